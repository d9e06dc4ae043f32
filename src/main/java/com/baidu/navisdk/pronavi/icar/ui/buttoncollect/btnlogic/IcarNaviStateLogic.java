/*
 * Narrows the inherited map-switch display rule: the button shows only when the parent logic
 * allows it and a non-null context reports display mode 2.
 */
package com.baidu.navisdk.pronavi.icar.ui.buttoncollect.btnlogic;

import com.baidu.navisdk.pronavi.ui.base.RGUiContext;
import com.baidu.navisdk.pronavi.ui.buttoncollect.btnlogic.MapSwitchLogic;

import unnamed.Nullable;

public final class IcarNaviStateLogic extends MapSwitchLogic {

    @Override
    public boolean canDisplay(@Nullable RGUiContext rgUiContext) {
        boolean canDisplay = super.canDisplay(rgUiContext);
        if (canDisplay) {
            canDisplay = rgUiContext != null && rgUiContext.getDisplayMode() == 2;
        }
        return canDisplay;
    }
}
