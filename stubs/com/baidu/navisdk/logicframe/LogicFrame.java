// Stand-in for the navigation SDK's logic frame (com.baidu.navisdk.logicframe.LogicFrame): holds its
// context and hands each lifecycle step to a hook.
package com.baidu.navisdk.logicframe;

public abstract class LogicFrame<C> {
    protected final C frameContext;
    protected final String tag = getClass().getSimpleName();

    protected LogicFrame(C context) {
        this.frameContext = context;
    }

    public C getContext() {
        return frameContext;
    }

    public void create() {
        onCreate();
    }

    public void start() {
        onStart();
    }

    public void resume() {
        onResume();
    }

    public void pause() {
        onPause();
    }

    public void stop() {
        onStop();
    }

    public void destroy() {
        onDestroy();
    }

    protected void onCreate() {
    }

    protected void onStart() {
    }

    protected void onResume() {
    }

    protected void onPause() {
    }

    protected void onStop() {
    }

    protected void onDestroy() {
    }
}
