/*
 * Decides whether the settings button shows and handles its tap. A tap leaves the dynamic layer
 * state, then updates the fixed button component unless it is locked, then messages the bottom
 * component and finally notifies the navigation listener.
 */
package com.baidu.navisdk.pronavi.icar.ui.buttoncollect.btnlogic;

import android.view.View;

import com.baidu.navisdk.comapi.setting.BNSettingManager;
import com.baidu.navisdk.pronavi.ui.base.RGUiContext;
import com.baidu.navisdk.pronavi.ui.buttoncollect.btnlogic.BaseButtonLogic;
import com.baidu.navisdk.pronavi.ui.buttoncollect.fixed.FixedButtonComponent;
import com.baidu.navisdk.ui.routeguide.fsm.RouteGuideFSM;

import unnamed.NonNull;
import unnamed.Nullable;

/*
 * 设置按钮逻辑
 */
public final class IcarSettingButtonLogic extends BaseButtonLogic {

    @Override
    public boolean canDisplay(@Nullable RGUiContext rgUiContext) {
        // A null context does not hide the button, so visibility then depends only on the global
        // setting.
        return !(rgUiContext != null && rgUiContext.isSettingHidden()) && BNSettingManager.isSettingButtonVisible();
    }

    @Override
    public boolean onClick(@NonNull RGUiContext rgUiContext, @NonNull View itemView, @Nullable Object data) {
        // 处理点击逻辑
        if (rgUiContext.isInFsmState(new String[]{"DynamicLayer"})) {
            // The dynamic layer state is exited before the rest of the click runs.
            RouteGuideFSM.getInstance().run("退出动态图层状态");
        }
        if (!rgUiContext.isFixedButtonLocked()) {
            FixedButtonComponent fixedComponent = rgUiContext.getComponent(FixedButtonComponent.class);
            if (fixedComponent != null) {
                fixedComponent.updateState(true);
            }
        }
        rgUiContext.getMessageCenter().target("RGNewBottomComponent").what(5005).send();
        if (rgUiContext.getNaviListener() != null) {
            rgUiContext.getNaviListener().onSettingClick();
        }
        // Every path returns true, so the click always counts as handled.
        return true;
    }
}
