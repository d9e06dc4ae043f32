/*
 * Collects button logics into one layer and turns them into a sorted list for a listener. attach
 * stores the page context and listener, then runs buildButtons before observeLiveData, so the
 * logics exist before any observer fires. refreshButtons is updateButtons with dataChanged false.
 */
package com.baidu.navisdk.pronavi.ui.buttoncollect.dynamic;

import com.baidu.navisdk.pronavi.ui.base.RGUiContext;
import com.baidu.navisdk.pronavi.ui.buttoncollect.btnlogic.BaseButtonLogic;
import com.baidu.navisdk.pronavi.ui.buttoncollect.data.ButtonData;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * A layer of dynamic buttons. Attached to a page it builds its button logics and follows the page's
 * data; each update hands the buttons that can show, in order, to the listener that draws them.
 */
public abstract class DynamicButtonLayer {
    /**
     * Filled by subclasses through getButtonLogics, which returns this live list; its order breaks
     * ties between buttons with equal orders.
     */
    private final List<BaseButtonLogic> buttonLogics = new ArrayList<>();
    private RGUiContext uiContext;
    /**
     * Null before attach; updates then still build the list but report it to no one.
     */
    private OnButtonsUpdateListener updateListener;

    public abstract int getOrder();

    public abstract void buildButtons();

    public void attach(RGUiContext uiContext, OnButtonsUpdateListener listener) {
        this.uiContext = uiContext;
        this.updateListener = listener;
        buildButtons();
        observeLiveData();
    }

    public void observeLiveData() {
    }

    public RGUiContext getUiContext() {
        return uiContext;
    }

    public List<BaseButtonLogic> getButtonLogics() {
        return buttonLogics;
    }

    public void refreshButtons() {
        updateButtons(false);
    }

    /** dataChanged: what a shown button displays changed, not only which buttons show. */
    public void updateButtons(boolean dataChanged) {
        List<ButtonData> shown = new ArrayList<>();
        for (BaseButtonLogic logic : buttonLogics) {
            // Logics without data are skipped; canDisplay receives uiContext, which is null before
            // attach.
            if (logic.getData() != null && logic.canDisplay(uiContext)) {
                shown.add(logic.getData());
            }
        }
        // Example: orders 3, 1, 3 come out as 1, 3, 3, with the two 3s keeping their list order.
        shown.sort(Comparator.comparingInt(ButtonData::getOrder));
        if (updateListener != null) {
            updateListener.onButtonsUpdate(shown, dataChanged);
        }
    }

    public <T extends BaseButtonLogic> T findButtonLogic(String id, Class<T> logicClass) {
        for (BaseButtonLogic logic : buttonLogics) {
            // Requires all three: data set, an equal id and a logic of logicClass. The first match
            // wins, and a null id throws NullPointerException.
            if (logic.getData() != null && id.equals(logic.getData().getId()) && logicClass.isInstance(logic)) {
                return logicClass.cast(logic);
            }
        }
        return null;
    }

    /** The guidance panel changed. */
    public void onPanelChanged(int panel) {
    }

    public interface OnButtonsUpdateListener {
        void onButtonsUpdate(List<ButtonData> shownButtons, boolean dataChanged);
    }
}
