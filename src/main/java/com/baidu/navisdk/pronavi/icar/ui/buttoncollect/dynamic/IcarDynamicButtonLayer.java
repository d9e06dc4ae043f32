/*
 * Builds the icar variant of the dynamic button layer. buildButtons creates each button's data and
 * logic, appends the logics to the inherited list in display order, and refreshes once at the end.
 * The map switch button starts with split-mode display info. An observer on MapModeDataModel,
 * registered in observeLiveData, then keeps that button in step through updateMapSwitch, which
 * rewrites its icon and titles. Trip share goes first or sixth depending on cloud config. On a
 * panel change the layer refreshes its buttons and hides the fixed button component.
 */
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

public final class IcarDynamicButtonLayer extends DynamicButtonLayer {

    @Override
    public int getOrder() {
        return 3;
    }

    @Override
    public void observeLiveData() {
        // Base observers are registered first. The map mode observer is added only when a
        // lifecycle owner exists, because LiveData.observe needs one.
        super.observeLiveData();
        // icar模式扩展，监听地图模式变化
        RGUiContext rgUiContext = getUiContext();
        if (rgUiContext != null && rgUiContext.getLifecycleOwner() != null){
            MapModeDataModel mapModeData = rgUiContext.getDataModel(MapModeDataModel.class);
            if (mapModeData != null) {
                LiveData<MapModeDataModel.ModeData> mapModeLiveData = mapModeData.getLiveData();
                if (mapModeLiveData != null) {
                    // Because the observer is bound to the context's lifecycle owner, LiveData
                    // stops delivering mode changes once that owner is destroyed.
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
        ButtonData tripShareData =
                new ButtonData("tripShare");
        // The button is pinned only when the cloud config type is exactly "share". Objects.equals
        // also tolerates a null type, which leaves the button unpinned.
        if (Objects.equals(CloudConfigManager.getInstance().tripShareConfig.type, "share")) {
            tripShareData.setPinned(true);
        }
        String remoteTitle = CloudConfigManager.getInstance().tripShareConfig.text;
        String remoteIconUrl = CloudConfigManager.getInstance().tripShareConfig.url;
        // Remote title and icon are used only when both are non-empty. The local trip share
        // drawable is kept as the placeholder icon. If either value is empty, both fall back to
        // the local title and drawable.
        if (!TextUtils.isEmpty(remoteTitle) && !TextUtils.isEmpty(remoteIconUrl)) {
            tripShareData.setTitle(remoteTitle);
            tripShareData.setIconUrl(remoteIconUrl);
            tripShareData.setPlaceholderIcon(R.drawable.nsdk_drawable_dynamic_trip_share);
        } else {
            // 显示文本和图标
            tripShareData.setTitle("行程分享");
            tripShareData.setIcon(R.drawable.nsdk_drawable_dynamic_trip_share);
        }
        BaseButtonLogic tripShareLogic = new TripShareLogic();
        tripShareLogic.setData(tripShareData);
        // A pinned trip share is appended first with order 0. Otherwise the same logic is appended
        // later with order 6. Either way it is added exactly once.
        if (tripShareData.isPinned()) {
            tripShareData.setOrder(0);
            getButtonLogics().add(tripShareLogic);
        }

        // 停车场
        ButtonData parkData =
                new ButtonData("parkBtn");
        parkData.setTitle("停车场");
        parkData.setIcon(R.drawable.nsdk_drawable_common_ic_park);
        // Orders 1 to 8 match the sequence in which the logics are appended below.
        parkData.setOrder(1);
        BaseButtonLogic parkLogic =
                new ParkLogic();
        parkLogic.setData(parkData);
        getButtonLogics().add(parkLogic);

        // 记录车位
        ButtonData saveParkData =
                new ButtonData("saveParkBtn");
        saveParkData.setTitle("记录车位");
        saveParkData.setIcon(R.drawable.nsdk_drawable_common_ic_save_park);
        saveParkData.setOrder(2);
        BaseButtonLogic saveParkLogic =
                new SaveParkLogic();
        saveParkLogic.setData(saveParkData);
        getButtonLogics().add(saveParkLogic);

        // 地图模式切换
        ButtonData mapSwitchData =
                new ButtonData("mapSwitch");
        // SPLIT is passed as both arguments for the initial state. updateMapSwitch later
        // recomputes the info from the mode that is actually observed.
        MapMode splitMode = MapMode.SPLIT;
        Triple<Integer, CharSequence[], Integer> triple =
                MapSwitchLogic.Companion.getDisplayInfo(splitMode, splitMode);
        // The button first shows element 0 of the title array. The full list and the index from
        // the triple are stored alongside it.
        mapSwitchData.setTitle(triple.getSecond()[0].toString());
        mapSwitchData.setTitles(ArraysKt.toList(triple.getSecond()));
        // 负责更新icon
        mapSwitchData.setIcon(triple.getFirst());
        // 负责更新title显示
        mapSwitchData.setTitleIndex(triple.getThird());
        mapSwitchData.setOrder(3);
        BaseButtonLogic mapSwitchLogic =
                new IcarNaviStateLogic();
        mapSwitchLogic.setData(mapSwitchData);
        getButtonLogics().add(mapSwitchLogic);

        // 桥上桥下
        ButtonData bridgeData =
                new ButtonData("bridgeOnUnder");
        // The bridge and main road titles come from SDK string resources through JarUtils rather
        // than from literals.
        String bridgeTxt = JarUtils.getResources().getString(R.string.nsdk_string_rg_on_bridge);
        bridgeData.setTitle(bridgeTxt);
        bridgeData.setIcon(R.drawable.nsdk_drawable_switch_on_bridge);
        bridgeData.setOrder(4);
        BaseButtonLogic bridgeLogic = new BridgeSwitchLogic();
        bridgeLogic.setData(bridgeData);
        getButtonLogics().add(bridgeLogic);

        // 主辅路切换
        ButtonData mainAuxiliaryRoadData =
                new ButtonData("mainAuxiliaryRoad");
        String auxroadTxt = JarUtils.getResources().getString(R.string.nsdk_string_rg_in_main_road);
        mainAuxiliaryRoadData.setTitle(auxroadTxt);
        mainAuxiliaryRoadData.setIcon(R.drawable.nsdk_drawable_switch_main_road);
        mainAuxiliaryRoadData.setOrder(5);
        BaseButtonLogic mainAuxiliaryRoadLogic = new MainAuxiliaryRoadLogic();
        mainAuxiliaryRoadLogic.setData(mainAuxiliaryRoadData);
        getButtonLogics().add(mainAuxiliaryRoadLogic);

        // When trip share is not pinned, the logic built earlier is appended here, between
        // main/auxiliary road and weather.
        if (!tripShareData.isPinned()) {
            // 行程分享
            tripShareData.setOrder(6);
            getButtonLogics().add(tripShareLogic);
        }

        // 天气
        ButtonData weatherData =
                new ButtonData("weatherBtn");
        weatherData.setTitle("天气");
        weatherData.setIcon(R.drawable.nsdk_drawable_common_ic_weather);
        weatherData.setOrder(7);
        BaseButtonLogic weatherLogic = new WeatherLogic();
        weatherLogic.setData(weatherData);
        getButtonLogics().add(weatherLogic);

        // 景点介绍
        ButtonData scenicBroadcastData =
                new ButtonData("scenicBroadcast");
        scenicBroadcastData.setTitle("景区介绍");
        scenicBroadcastData.setIcon(R.drawable.nsdk_drawable_audio_play);
        scenicBroadcastData.setOrder(8);
        BaseButtonLogic scenicBroadcastLogic =
                new ScenicBroadcastLogic();
        scenicBroadcastLogic.setData(scenicBroadcastData);
        getButtonLogics().add(scenicBroadcastLogic);

        // The layer refreshes a single time, after every logic has been appended.
        refreshButtons();
    }

    /**
     * Rewrites the map switch data from getDisplayInfo for the new mode: the icon, title 0, the
     * title list and the title index. The change is pushed through updateButtons(true) only in
     * display mode 2, the same condition IcarNaviStateLogic uses. Nothing happens if no logic with
     * that key and class exists.
     */
    private void updateMapSwitch(MapMode mapMode) {
        BaseButtonLogic logic =
                findButtonLogic("mapSwitch", IcarNaviStateLogic.class);
        if (logic != null) {
            // The mode is passed twice, just as buildButtons passes SPLIT twice.
            Triple<Integer, CharSequence[], Integer> triple = MapSwitchLogic.Companion.getDisplayInfo(mapMode, mapMode);
            // getData is read again and null-checked before each field is set.
            ButtonData data1 = logic.getData();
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
            boolean isPlaying = uiContext != null && uiContext.getDisplayMode() == 2;
            if (isPlaying) {
                updateButtons(true);
            }
        }
    }

    @Override
    public void onPanelChanged(int panel) {
        super.onPanelChanged(panel);
        // The buttons are refreshed after the base panel handling. The fixed button component is
        // then hidden for every panel value.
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
