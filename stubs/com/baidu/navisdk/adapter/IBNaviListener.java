// Stand-in for the Baidu navigation SDK's guidance listener. The stand-in guidance reports only
// onNaviGuideEnd (exit control or back); the rest are defaults.
package com.baidu.navisdk.adapter;

import android.graphics.Bitmap;
import android.text.SpannableStringBuilder;
import android.view.View;

import com.baidu.navisdk.adapter.struct.BNHighwayInfo;
import com.baidu.navisdk.adapter.struct.BNRoadCondition;
import com.baidu.navisdk.adapter.struct.BNaviInfo;
import com.baidu.navisdk.adapter.struct.BNaviLocation;
import com.baidu.navisdk.adapter.struct.GuidePanelMessage;

import java.util.List;

public interface IBNaviListener {
    enum MapStateMode { BROWSE, NAVI }

    enum DayNightMode { DAY, NIGHT }

    enum Action { SHOW, UPDATE, HIDE }

    default void onMapStateChange(MapStateMode mapStateMode) {}
    default void onLocationChange(BNaviLocation naviLocation) {}
    default void onDayNightChanged(DayNightMode style) {}
    default void onGuideInfoUpdate(BNaviInfo naviInfo, GuidePanelMessage guidePanelMessage) {}
    default void onRoadConditionInfoUpdate(double progress, List<BNRoadCondition> items) {}
    default void onOverSpeed(int speed, int speedLimit) {}
    default void onSpeedUpdate(int speed, int speedLimit) {}
    default void onArrivedWayPoint(int index) {}
    default void onYawingArriveViaPoint(int index) {}
    default void onStartYawing(String flag) {}
    default void onYawingSuccess() {}
    default void onPreferChanged(int prefer) {}
    default void onRoadNameUpdate(String name) {}
    default void onNotificationShow(String msg) {}
    default void onViaListRemainInfoUpdate(int[] remainDists, int[] remainTimes) {}
    default void onRemainInfoUpdate(int remainDistance, int remainTime) {}
    default void onHighWayInfoUpdate(Action action, BNHighwayInfo info) {}
    default void onMainSideBridgeUpdate(int type) {}
    default void onFastExitWayInfoUpdate(Action action, String name, int isLastFass, String id) {}
    default void onEnlargeMapUpdate(Action action, View enlargeMap, String remainDistance, int progress,
                                    String roadName, Bitmap turnIcon, SpannableStringBuilder stringBuilder) {}
    default void onHeavyTraffic() {}
    default void onArriveDestination() {}
    default void onNaviGuideEnd() {}
}
