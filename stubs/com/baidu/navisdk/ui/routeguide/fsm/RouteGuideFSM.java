// Stand-in for the navigation SDK's guidance state machine (com.baidu.navisdk.ui.routeguide.fsm.RouteGuideFSM):
// keeps the current state; an exit event ("退出…状态") goes back to the default state.
package com.baidu.navisdk.ui.routeguide.fsm;

public final class RouteGuideFSM {
    public static final String DEFAULT_STATE = "Car3D";
    private static final RouteGuideFSM INSTANCE = new RouteGuideFSM();

    private volatile String currentState = DEFAULT_STATE;

    private RouteGuideFSM() {
    }

    public static RouteGuideFSM getInstance() {
        return INSTANCE;
    }

    public String getCurrentState() {
        return currentState;
    }

    public void setCurrentState(String state) {
        currentState = state;
    }

    public void run(String event) {
        if (event.startsWith("退出") && event.endsWith("状态")) {
            currentState = DEFAULT_STATE;
        }
    }
}
