package com.baidu.navisdk.pronavi.icar.ui.buttoncollect.dynamic;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.LiveData;

import com.baidu.navisdk.embed.R;
import com.baidu.navisdk.module.cloudconfig.CloudConfigManager;
import com.baidu.navisdk.pronavi.data.model.MapModeDataModel;
import com.baidu.navisdk.pronavi.icar.ui.buttoncollect.btnlogic.IcarNaviStateLogic;
import com.baidu.navisdk.pronavi.logic.service.mutilmap.enums.MapMode;
import com.baidu.navisdk.pronavi.ui.base.RGUiContext;
import com.baidu.navisdk.pronavi.ui.buttoncollect.btnlogic.BaseButtonLogic;
import com.baidu.navisdk.pronavi.ui.buttoncollect.btnlogic.MapSwitchLogic;
import com.baidu.navisdk.pronavi.ui.buttoncollect.btnlogic.ParkLogic;
import com.baidu.navisdk.pronavi.ui.buttoncollect.btnlogic.SaveParkLogic;
import com.baidu.navisdk.pronavi.ui.buttoncollect.btnlogic.ScenicBroadcastLogic;
import com.baidu.navisdk.pronavi.ui.buttoncollect.btnlogic.WeatherLogic;
import com.baidu.navisdk.pronavi.ui.buttoncollect.btnlogic.mab.BridgeSwitchLogic;
import com.baidu.navisdk.pronavi.ui.buttoncollect.btnlogic.mab.MainAuxiliaryRoadLogic;
import com.baidu.navisdk.pronavi.ui.buttoncollect.btnlogic.mab.TripShareLogic;
import com.baidu.navisdk.pronavi.ui.buttoncollect.data.ButtonData;
import com.baidu.navisdk.pronavi.ui.buttoncollect.dynamic.DynamicButtonLayer;
import com.baidu.navisdk.pronavi.ui.buttoncollect.fixed.FixedButtonComponent;
import com.baidu.navisdk.util.jar.JarUtils;

import java.util.Objects;

import kotlin.collections.ArraysKt;

import unnamed.Triple;

/**
 * Icar button layer: builds the dynamic buttons in a fixed order and keeps the map switch button
 * in step with the map mode.
 */
public final class IcarDynamicButtonLayer extends DynamicButtonLayer {

    @Override
    public int getOrder() {
        return 3;
    }

    @Override
    public void observeLiveData() {
        super.observeLiveData();
        // icar模式扩展，监听地图模式变化
        RGUiContext rgUiContext = getUiContext();
        // Without a context and lifecycle owner no observer is added, and the map switch button
        // keeps its build-time split-mode display.
        if (rgUiContext != null && rgUiContext.getLifecycleOwner() != null){
            MapModeDataModel mapModeData = rgUiContext.getDataModel(MapModeDataModel.class);
            if (mapModeData != null) {
                LiveData<MapModeDataModel.ModeData> mapModeLiveData = mapModeData.getLiveData();
                if (mapModeLiveData != null) {
                    // Bound to the lifecycle owner. Each emitted mode goes to updateMapSwitch.
                    mapModeLiveData.observe(rgUiContext.getLifecycleOwner(), data -> {
                        updateMapSwitch(data.getMapMode());
                    });
                }
            }
        }
    }

    @Override
    public void buildButtons() {
        // 分享
        ButtonData data3 =
                new ButtonData("tripShare");
        // Pinned only when the cloud config type equals "share"; a null type leaves it unpinned.
        if (Objects.equals(CloudConfigManager.getInstance().tripShareConfig.type, "share")) {
            data3.setPinned(true);
        }
        String tmpText = CloudConfigManager.getInstance().tripShareConfig.text;
        String tmpUrl = CloudConfigManager.getInstance().tripShareConfig.url;
        // Remote title and icon URL are used only when both are non-empty; otherwise the local
        // title and icon are used.
        if (!TextUtils.isEmpty(tmpText) && !TextUtils.isEmpty(tmpUrl)) {
            data3.setTitle(tmpText);
            data3.setIconUrl(tmpUrl);
            data3.setPlaceholderIcon(R.drawable.nsdk_drawable_dynamic_trip_share);
        } else {
            // 显示文本和图标
            data3.setTitle("行程分享");
            data3.setIcon(R.drawable.nsdk_drawable_dynamic_trip_share);
        }
        BaseButtonLogic logic3 = new TripShareLogic();
        logic3.setData(data3);
        // Trip share is added exactly once: here with order 0 when pinned, or later with order 6
        // after the main and auxiliary road button.
        if (data3.isPinned()) {
            data3.setOrder(0);
            getButtonLogics().add(logic3);
        }

        // 停车场
        ButtonData data1 =
                new ButtonData("parkBtn");
        data1.setTitle("停车场");
        data1.setIcon(R.drawable.nsdk_drawable_common_ic_park);
        data1.setOrder(1);
        BaseButtonLogic logic1 =
                new ParkLogic();
        logic1.setData(data1);
        getButtonLogics().add(logic1);

        // 记录车位
        ButtonData data2 =
                new ButtonData("saveParkBtn");
        data2.setTitle("记录车位");
        data2.setIcon(R.drawable.nsdk_drawable_common_ic_save_park);
        data2.setOrder(2);
        BaseButtonLogic logic2 =
                new SaveParkLogic();
        logic2.setData(data2);
        getButtonLogics().add(logic2);

        // 地图模式切换
        ButtonData data4 =
                new ButtonData("mapSwitch");
        // Starts with the split-mode display until the first map mode emission. The triple holds
        // the icon id, a title array whose first entry is the title, and the title index. The
        // array must have at least one entry.
        MapMode splitMode = MapMode.SPLIT;
        Triple<Integer, CharSequence[], Integer> triple =
                MapSwitchLogic.Companion.getDisplayInfo(splitMode, splitMode);
        data4.setTitle(triple.getSecond()[0].toString());
        data4.setTitles(ArraysKt.toList(triple.getSecond()));
        // 负责更新icon
        data4.setIcon(triple.getFirst());
        // 负责更新title显示
        data4.setTitleIndex(triple.getThird());
        data4.setOrder(3);
        BaseButtonLogic logic4 =
                new IcarNaviStateLogic();
        logic4.setData(data4);
        getButtonLogics().add(logic4);

        // 桥上桥下
        ButtonData data5 =
                new ButtonData("bridgeOnUnder");
        String bridgeTxt = JarUtils.getResources().getString(R.string.nsdk_string_rg_on_bridge);
        data5.setTitle(bridgeTxt);
        data5.setIcon(R.drawable.nsdk_drawable_switch_on_bridge);
        data5.setOrder(4);
        BaseButtonLogic logic5 = new BridgeSwitchLogic();
        logic5.setData(data5);
        getButtonLogics().add(logic5);

        // 主辅路切换
        ButtonData data6 =
                new ButtonData("mainAuxiliaryRoad");
        String auxroadTxt = JarUtils.getResources().getString(R.string.nsdk_string_rg_in_main_road);
        data6.setTitle(auxroadTxt);
        data6.setIcon(R.drawable.nsdk_drawable_switch_main_road);
        data6.setOrder(5);
        BaseButtonLogic logic6 = new MainAuxiliaryRoadLogic();
        logic6.setData(data6);
        getButtonLogics().add(logic6);

        // Unpinned trip share goes between the road switch and weather buttons.
        if (!data3.isPinned()) {
            // 行程分享
            data3.setOrder(6);
            getButtonLogics().add(logic3);
        }

        // 天气
        ButtonData data7 =
                new ButtonData("weatherBtn");
        data7.setTitle("天气");
        data7.setIcon(R.drawable.nsdk_drawable_common_ic_weather);
        data7.setOrder(7);
        BaseButtonLogic logic7 = new WeatherLogic();
        logic7.setData(data7);
        getButtonLogics().add(logic7);

        // 景点介绍
        ButtonData data8 =
                new ButtonData("scenicBroadcast");
        data8.setTitle("景区介绍");
        data8.setIcon(R.drawable.nsdk_drawable_audio_play);
        data8.setOrder(8);
        BaseButtonLogic logic8 =
                new ScenicBroadcastLogic();
        logic8.setData(data8);
        getButtonLogics().add(logic8);

        // Refreshes once, after every logic has been added in order.
        refreshButtons();
    }

    private void updateMapSwitch(MapMode mapMode) {
        BaseButtonLogic logic =
                findButtonLogic("mapSwitch", IcarNaviStateLogic.class);
        if (logic != null) {
            Triple<Integer, CharSequence[], Integer> triple = MapSwitchLogic.Companion.getDisplayInfo(mapMode, mapMode);
            ButtonData data1 = logic.getData();
            // Each field is set only when the logic still has data.
            if (data1 != null) {
                data1.setIcon(triple.getFirst());
            }
            ButtonData data2 = logic.getData();
            if (data2 != null) {
                data2.setTitle(triple.getSecond()[0].toString());
            }
            ButtonData data3 = logic.getData();
            if (data3 != null) {
                data3.setTitles(ArraysKt.toList(triple.getSecond()));
            }
            ButtonData data4 = logic.getData();
            if (data4 != null) {
                data4.setTitleIndex(triple.getThird());
            }
            RGUiContext uiContext = getUiContext();
            // Redraws only under display mode 2, the same condition IcarNaviStateLogic needs to
            // show the button. Otherwise the new data waits for the next refresh.
            boolean isPlaying = uiContext != null && uiContext.getDisplayMode() == 2;
            if (isPlaying) {
                updateButtons(true);
            }
        }
    }

    @Override
    public void onPanelChanged(int panel) {
        super.onPanelChanged(panel);
        // Refreshes the buttons on every panel change, then hides the fixed button component
        // again.
        refreshButtons();
        RGUiContext uiContext = getUiContext();
        if (uiContext != null) {
            FixedButtonComponent fixedComponent = uiContext.getComponent(FixedButtonComponent.class);
            if (fixedComponent != null) {
                fixedComponent.setVisibility(View.GONE);
            }
        }
    }
}
