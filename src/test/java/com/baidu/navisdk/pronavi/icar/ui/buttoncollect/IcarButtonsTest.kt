/*
 * Checks two car-mode button logics and the dynamic button layer against one RGUiContext with a
 * FixedButtonComponent registered on it. The setting button's visibility depends on the context's
 * hidden flag and on BNSettingManager. Its click resets the guide state machine, reopens the fixed
 * area unless locked, posts 5005 to RGNewBottomComponent and notifies the navi listener. The
 * dynamic layer reports its visible button ids through the callback given to attach, redraws on a
 * map-mode change only in displayMode 2, and puts tripShare first when a trip-share type is
 * configured. The singletons touched here are reset after every test.
 */
package com.baidu.navisdk.pronavi.icar.ui.buttoncollect

import android.app.Application
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.baidu.navisdk.comapi.setting.BNSettingManager
import com.baidu.navisdk.embed.R
import com.baidu.navisdk.module.cloudconfig.CloudConfigManager
import com.baidu.navisdk.pronavi.data.model.MapModeDataModel
import com.baidu.navisdk.pronavi.icar.ui.buttoncollect.btnlogic.IcarNaviStateLogic
import com.baidu.navisdk.pronavi.icar.ui.buttoncollect.btnlogic.IcarSettingButtonLogic
import com.baidu.navisdk.pronavi.icar.ui.buttoncollect.dynamic.IcarDynamicButtonLayer
import com.baidu.navisdk.pronavi.logic.service.mutilmap.enums.MapMode
import com.baidu.navisdk.pronavi.ui.base.RGUiContext
import com.baidu.navisdk.pronavi.ui.buttoncollect.data.ButtonData
import com.baidu.navisdk.pronavi.ui.buttoncollect.fixed.FixedButtonComponent
import com.baidu.navisdk.ui.adapter.wrapper.UiAdapterWrapper
import com.baidu.navisdk.ui.routeguide.fsm.RouteGuideFSM
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IcarButtonsTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val ctx = RGUiContext(activity, UiAdapterWrapper(1f))
    /**
     * Registering the component on the context lets the logic and the layer reach the same
     * instance whose visibility the tests read.
     */
    private val fixed = FixedButtonComponent(ctx).also { ctx.addComponent(it) }

    @After
    fun reset() {
        BNSettingManager.settingButtonVisible = true
        CloudConfigManager.getInstance().tripShareConfig.type = null
        RouteGuideFSM.getInstance().currentState = RouteGuideFSM.DEFAULT_STATE
    }

    @Test
    fun settingButtonShowRuleAndClick() {
        val logic = IcarSettingButtonLogic()
        // With no context only the global setting applies, so null displays until
        // settingButtonVisible is false.
        assertTrue(logic.canDisplay(ctx) && logic.canDisplay(null))
        ctx.isSettingHidden = true
        assertFalse(logic.canDisplay(ctx))
        BNSettingManager.settingButtonVisible = false
        assertFalse(logic.canDisplay(null))

        val messages = ArrayList<Int>()
        var settingClicks = 0
        ctx.messageCenter.register("RGNewBottomComponent") { messages.add(it) }
        ctx.naviListener = RGUiContext.NaviListener { settingClicks++ }
        // Starting from "DynamicLayer" shows that the click returns the state machine to its
        // default state.
        RouteGuideFSM.getInstance().currentState = "DynamicLayer"
        fixed.setVisibility(View.GONE)
        assertTrue(logic.onClick(ctx, View(activity), null))
        assertEquals(RouteGuideFSM.DEFAULT_STATE, RouteGuideFSM.getInstance().currentState)
        assertEquals(View.VISIBLE, fixed.visibility)
        // Exactly one message reaches the component registered as RGNewBottomComponent.
        assertEquals(listOf(5005), messages)
        assertEquals(1, settingClicks)

        // a locked fixed area is left alone, and a missing listener still counts as handled
        ctx.isFixedButtonLocked = true
        ctx.naviListener = null
        fixed.setVisibility(View.GONE)
        // The click still reports handled with no listener. With the area locked, the fixed
        // buttons stay hidden.
        assertTrue(logic.onClick(ctx, View(activity), null))
        assertEquals(View.GONE, fixed.visibility)
    }

    @Test
    fun dynamicButtonsFollowMapMode() {
        val mapSwitch = IcarNaviStateLogic()
        // The map switch is hidden without a context and in displayMode 0, and appears in mode 2.
        assertFalse(mapSwitch.canDisplay(null) || mapSwitch.canDisplay(ctx))
        ctx.displayMode = 2
        assertTrue(mapSwitch.canDisplay(ctx))
        ctx.displayMode = 0

        val updates = ArrayList<Pair<List<String>, Boolean>>()
        val layer = IcarDynamicButtonLayer()
        layer.attach(ctx) { shown: List<ButtonData>, changed -> updates.add(shown.map { it.id } to changed) }
        val order = listOf("parkBtn", "saveParkBtn", "bridgeOnUnder", "mainAuxiliaryRoad", "tripShare", "weatherBtn", "scenicBroadcast")
        // attach reports the initial list once, with changed false, and without mapSwitch in mode
        // 0.
        assertEquals(listOf(order to false), updates)
        val data = layer.findButtonLogic("mapSwitch", IcarNaviStateLogic::class.java).data
        // Before any mode change the switch shows the split icon at title index 0.
        assertEquals(listOf(R.drawable.nsdk_drawable_map_mode_split, 0), listOf(data.icon, data.titleIndex))
        assertEquals(listOf("分屏", "全屏"), data.titles.map { it.toString() })

        // not displayed in mode 0: the data follows the map mode, nothing is redrawn
        val model = ctx.getDataModel(MapModeDataModel::class.java)
        model.liveData.value = MapModeDataModel.ModeData(MapMode.FULL)
        // The data follows the mode even while the button is not displayed, and no redraw is
        // reported.
        assertEquals(listOf(R.drawable.nsdk_drawable_map_mode_full, 1), listOf(data.icon, data.titleIndex))
        assertEquals(1, updates.size)
        ctx.displayMode = 2
        model.liveData.value = MapModeDataModel.ModeData(MapMode.SPLIT)
        // In mode 2 a mode change redraws with mapSwitch third, after the two parking buttons, and
        // changed true.
        assertEquals(listOf(order.take(2) + "mapSwitch" + order.drop(2), true), updates.last().toList())

        layer.onPanelChanged(1)
        // Panel 1 hides the fixed buttons and adds one more report, the third in all.
        assertEquals(View.GONE, fixed.visibility)
        assertEquals(3, updates.size)

        CloudConfigManager.getInstance().tripShareConfig.type = "share"
        // A null callback is accepted. With a trip-share type set, tripShare moves ahead of
        // parkBtn and takes order 0.
        val pinned = IcarDynamicButtonLayer().apply { attach(ctx, null) }
        assertEquals(listOf("tripShare", "parkBtn"), pinned.buttonLogics.take(2).map { it.data.id })
        assertEquals(0, pinned.buttonLogics[0].data.order)
    }
}
