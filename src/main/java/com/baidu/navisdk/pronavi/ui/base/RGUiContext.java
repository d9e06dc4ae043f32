/*
 * Shared state of one guidance page, handed to its frames and components. Data models are created
 * lazily, one per class. Components are kept in the order they were added and looked up by type. A
 * small message center passes int codes to handlers registered by name. The lists and maps are
 * guarded by the instance lock, unlike the plain flag fields.
 */
package com.baidu.navisdk.pronavi.ui.base;

import android.app.Activity;

import androidx.lifecycle.LifecycleOwner;

import com.baidu.navisdk.pageframe.ui.PageUiContext;
import com.baidu.navisdk.ui.adapter.wrapper.UiAdapterWrapper;
import com.baidu.navisdk.ui.routeguide.fsm.RouteGuideFSM;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * UI context of the guidance page: its activity, screen adapter, components, data models, display
 * state and the message center between components.
 */
public class RGUiContext extends PageUiContext {
    private final Activity activity;
    private final UiAdapterWrapper uiAdapterWrapper;
    private final List<Object> components = new ArrayList<>();
    private final Map<Class<?>, Object> dataModels = new HashMap<>();
    private final MessageCenter messageCenter = new MessageCenter();
    /**
     * Null until setNaviListener is called, and getNaviListener returns it unchanged, so callers
     * must check it.
     */
    private NaviListener naviListener;
    private int displayMode;
    private boolean settingHidden;
    private boolean fixedButtonLocked;

    public RGUiContext(Activity activity, UiAdapterWrapper uiAdapterWrapper) {
        this.activity = activity;
        this.uiAdapterWrapper = uiAdapterWrapper;
    }

    public Activity getActivity() {
        return activity;
    }

    public UiAdapterWrapper getUiAdapterWrapper() {
        return uiAdapterWrapper;
    }

    /** The activity's lifecycle, null when the activity has none. */
    public LifecycleOwner getLifecycleOwner() {
        return activity instanceof LifecycleOwner ? (LifecycleOwner) activity : null;
    }

    public int getDisplayMode() {
        return displayMode;
    }

    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }

    public boolean isSettingHidden() {
        return settingHidden;
    }

    public void setSettingHidden(boolean settingHidden) {
        this.settingHidden = settingHidden;
    }

    public boolean isFixedButtonLocked() {
        return fixedButtonLocked;
    }

    public void setFixedButtonLocked(boolean fixedButtonLocked) {
        this.fixedButtonLocked = fixedButtonLocked;
    }

    /** Whether the guidance state machine is in one of the states. */
    public boolean isInFsmState(String[] states) {
        // Reads the state machine's current state on every call instead of caching it. Each
        // candidate is compared with equals, so a null current state matches nothing and an empty
        // array gives false. Example: for states {A, B} with current B, the second pass returns
        // true.
        String current = RouteGuideFSM.getInstance().getCurrentState();
        for (String state : states) {
            if (state.equals(current)) return true;
        }
        return false;
    }

    /**
     * Duplicates are kept, and the order of adding decides which match getComponent returns.
     */
    public synchronized void addComponent(Object component) {
        components.add(component);
    }

    /** The first component of that class, null when none was added. */
    public synchronized <T> T getComponent(Class<T> componentClass) {
        for (Object component : components) {
            // isInstance also matches subclasses, so asking for a base class returns the first
            // added component of any subtype.
            if (componentClass.isInstance(component)) return componentClass.cast(component);
        }
        return null;
    }

    /** The page's data model of that class, made on first use. */
    public synchronized <T> T getDataModel(Class<T> modelClass) {
        // Uses the same lazy, lock-guarded creation as RGBaseLogicContext.getModel, but over this
        // page's own map, so the two contexts hold separate instances of a model class.
        Object model = dataModels.get(modelClass);
        if (model == null) {
            try {
                // Needs a no-argument constructor; a missing, inaccessible or throwing one is
                // rethrown as IllegalArgumentException.
                model = modelClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("model needs a no-arg constructor: " + modelClass, e);
            }
            dataModels.put(modelClass, model);
        }
        return modelClass.cast(model);
    }

    public MessageCenter getMessageCenter() {
        return messageCenter;
    }

    public NaviListener getNaviListener() {
        return naviListener;
    }

    public void setNaviListener(NaviListener naviListener) {
        this.naviListener = naviListener;
    }

    /** The host's answers to guidance UI actions. */
    public interface NaviListener {
        void onSettingClick();
    }

    /**
     * Receives only the int code; a message carries no other payload.
     */
    public interface MessageHandler {
        void handleMessage(int what);
    }

    /** Delivers messages to the handler registered under the target component's name. */
    public static final class MessageCenter {
        private final Map<String, MessageHandler> handlers = new HashMap<>();

        public synchronized void register(String target, MessageHandler handler) {
            // A second register under the same name replaces the first handler.
            handlers.put(target, handler);
        }

        public synchronized Message target(String target) {
            // Looks the handler up now, not at send time, so a handler registered after target()
            // does not receive that message.
            return new Message(handlers.get(target));
        }
    }

    public static final class Message {
        private final MessageHandler handler;
        private int what;

        Message(MessageHandler handler) {
            this.handler = handler;
        }

        /**
         * Returns this so the calls chain, as in target(name).what(3).send().
         */
        public Message what(int what) {
            this.what = what;
            return this;
        }

        /** False when nothing is registered under the target. */
        public boolean send() {
            if (handler == null) return false;
            // Runs the handler synchronously on the calling thread, with no lock held.
            handler.handleMessage(what);
            return true;
        }
    }
}
