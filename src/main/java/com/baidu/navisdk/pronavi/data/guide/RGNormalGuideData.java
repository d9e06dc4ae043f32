package com.baidu.navisdk.pronavi.data.guide;

import android.os.Bundle;

import androidx.annotation.DrawableRes;

import com.baidu.navisdk.comapi.routeguide.RouteGuideParams;
import com.baidu.navisdk.embed.R;
import com.baidu.navisdk.ui.util.UiStyleUtils;
import com.baidu.navisdk.util.common.LogModule;

import kotlin.Metadata;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import unnamed.Nullable;

@Metadata(d1 = {"\0:\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0004\n\u0002\u0010\b\n\u0002\b\u000f\n\u0002\u0010\u000b\n\u0002\b\u001d\n\u0002\u0010\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0007\u0018\0 E2\u00020\u0001:\u0001EB\u0005\u00a2\u0006\u0002\u0010\u0002J\u0006\u00106\u001a\u000207J\b\u00108\u001a\u00020\u0004H\u0016J\u0010\u00109\u001a\u0002072\b\u0010:\u001a\u0004\u0018\u00010\u0004J&\u0010;\u001a\u0002072\b\u0010<\u001a\u0004\u0018\u00010=2\u0014\u0010>\u001a\u0010\u0012\u0006\u0012\u0004\u0018\u00010\u0004\u0012\u0004\u0012\u00020\t0?J\u000e\u0010@\u001a\u0002072\u0006\u0010A\u001a\u00020\u0019J2\u0010B\u001a\u0002072\b\u0010'\u001a\u0004\u0018\u00010\u00042\b\u0010\u0011\u001a\u0004\u0018\u00010\u00042\u0014\u0010>\u001a\u0010\u0012\u0006\u0012\u0004\u0018\u00010\u0004\u0012\u0004\u0012\u00020\t0?H\u0002J&\u0010C\u001a\u0002072\b\u0010<\u001a\u0004\u0018\u00010=2\u0014\u0010>\u001a\u0010\u0012\u0006\u0012\u0004\u0018\u00010\u0004\u0012\u0004\u0012\u00020\t0?J$\u0010D\u001a\u0002072\b\u0010<\u001a\u0004\u0018\u00010=2\u0012\u0010>\u001a\u000e\u0012\u0004\u0012\u00020\u0004\u0012\u0004\u0012\u00020\t0?R\u001e\u0010\u0005\u001a\u00020\u00042\u0006\u0010\u0003\u001a\u00020\u0004@BX\u0086\u000e\u00a2\u0006\b\n\0\u001a\u0004\b\u0006\u0010\u0007R\u001a\u0010\b\u001a\u00020\tX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\n\u0010\u000b\"\u0004\b\f\u0010\rR\u001a\u0010\u000e\u001a\u00020\tX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u000f\u0010\u000b\"\u0004\b\u0010\u0010\rR\u001c\u0010\u0011\u001a\u0004\u0018\u00010\u0004X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0012\u0010\u0007\"\u0004\b\u0013\u0010\u0014R\u001a\u0010\u0015\u001a\u00020\u0004X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0016\u0010\u0007\"\u0004\b\u0017\u0010\u0014R\u001a\u0010\u0018\u001a\u00020\u0019X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0018\u0010\u001a\"\u0004\b\u001b\u0010\u001cR\u001a\u0010\u001d\u001a\u00020\u0019X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u001d\u0010\u001a\"\u0004\b\u001e\u0010\u001cR\u001a\u0010\u001f\u001a\u00020\u0019X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u001f\u0010\u001a\"\u0004\b \u0010\u001cR\u001a\u0010!\u001a\u00020\u0019X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\"\u0010\u001a\"\u0004\b#\u0010\u001cR\u001a\u0010$\u001a\u00020\tX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b%\u0010\u000b\"\u0004\b&\u0010\rR\u001a\u0010'\u001a\u00020\u0004X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b(\u0010\u0007\"\u0004\b)\u0010\u0014R\u001a\u0010*\u001a\u00020\tX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b+\u0010\u000b\"\u0004\b,\u0010\rR\u001a\u0010-\u001a\u00020\tX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b.\u0010\u000b\"\u0004\b/\u0010\rR\u001a\u00100\u001a\u00020\tX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b1\u0010\u000b\"\u0004\b2\u0010\rR\u001e\u00103\u001a\u00020\t8\u0006@\u0006X\u0087\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b4\u0010\u000b\"\u0004\b5\u0010\r\u00a8\u0006F"}, d2 = {"Lcom/baidu/navisdk/pronavi/data/guide/RGNormalGuideData;", "", "()V", "<set-?>", "", "curRoadName", "getCurRoadName", "()Ljava/lang/String;", "gpAddDist", "", "getGpAddDist", "()I", "setGpAddDist", "(I)V", "gpLength", "getGpLength", "setGpLength", "iconName", "getIconName", "setIconName", "(Ljava/lang/String;)V", "indoorParkFloor", "getIndoorParkFloor", "setIndoorParkFloor", "isFirstDataOk", "", "()Z", "setFirstDataOk", "(Z)V", "isHideRemainDist", "setHideRemainDist", "isStraight", "setStraight", "mIsRightRudder", "getMIsRightRudder", "setMIsRightRudder", "mTurnKind", "getMTurnKind", "setMTurnKind", "nextRoad", "getNextRoad", "setNextRoad", "remainDist", "getRemainDist", "setRemainDist", "remainTime", "getRemainTime", "setRemainTime", "startDist", "getStartDist", "setStartDist", "turnToResId", "getTurnToResId", "setTurnToResId", "clear", "", "toString", "updateCurRoadName", "roadName", "updateFirstGuideInfo", "bundle", "Landroid/os/Bundle;", "getTurnIconRes", "Lkotlin/Function1;", "updateIsFirstDataOk", "isOk", "updateNextRoadData", "updateNextRoadFromFuzzyGuide", "updateNormalGuideData", "Companion", "business-pronavi_release"}, k = 1, mv = {1, 6, 0}, xi = 48)
public final class RGNormalGuideData {
    private static final String TAG = "RGNormalGuideData";
    @DrawableRes
    public int turnToResId;
    public int remainDist;
    public boolean isStraight;
    @NotNull
    public String nextRoad = "";
    @NotNull
    public String curRoadName;
    @Nullable
    public String iconName = RouteGuideParams.gTurnIconName[1];
    public boolean isHideRemainDist;
    public boolean isFirstDataOk;
    public int turnKind;
    public int gpLength;
    public int gpAddDist;
    @NotNull
    public String indoorParkFloor = "";

    static {
        new Companion(null);
    }

    public final int getTurnToResId() {
        return turnToResId;
    }

    public final int getRemainDist() {
        return remainDist;
    }

    @NotNull
    public final String getNextRoad() {
        return nextRoad;
    }

    public final boolean isStraight() {
        return isStraight;
    }

    @Nullable
    public final String getIconName() {
        return iconName;
    }

    public final boolean isHideRemainDist() {
        return isHideRemainDist;
    }

    public final int getTurnKind() {
        return turnKind;
    }

    public final int getGpAddDist() {
        return gpAddDist;
    }

    public final int getGpLength() {
        return gpLength;
    }

    @NotNull
    public final String getIndoorParkFloor() {
        return indoorParkFloor;
    }

    @NotNull
    public final String getCurRoadName() {
        return curRoadName;
    }

    public final void updateNormalGuideData(@Nullable Bundle bundle, @NotNull Function1<? super String, Integer> getTurnIconRes) {
        if (LogModule.PRO_NAV.isOpen()) {
            LogModule.PRO_NAV.e(TAG, "updateNormalGuideData: " + bundle);
        }
        if (bundle == null) {
            return;
        }
        updateIsFirstDataOk(true);
        String nextRoad = bundle.getString("road_name", null);
        String iconName = bundle.getString("icon_name", null);
        isHideRemainDist = bundle.getBoolean("remain_dist_hide", false);
        isStraight = bundle.getInt("straight", 0) > 0;
        if (iconName != null && iconName.length() != 0) {
            int resId = getTurnIconRes.invoke(iconName);
            if (resId != 0) {
                this.iconName = iconName;
                turnToResId = resId;
            }
        }
        if (nextRoad != null && nextRoad.length() != 0) {
            if (StringsKt.contains(nextRoad, ",", false)) {
                this.nextRoad = StringsKt.replace(nextRoad, ",", " ", false);
            } else {
                this.nextRoad = nextRoad;
            }
        }
        remainDist = bundle.getInt("remain_dist");
        // these values are read but not kept
        bundle.getInt("start_dist");
        bundle.getInt("remain_time", 0);
        turnKind = bundle.getInt("TurnKind", 0);
        if (bundle.containsKey("isRightRudder")) {
            bundle.getInt("isRightRudder");
        }
        String indoorParkFloor = bundle.getString("parking_floor", null);
        if (indoorParkFloor != null && indoorParkFloor.length() != 0) {
            this.indoorParkFloor = indoorParkFloor;
        }
        gpAddDist = bundle.getInt("nGPAddDist", 0);
        gpLength = bundle.getInt("nGPLength", 0);
        if (bundle.containsKey("cur_road_name")) {
            updateCurRoadName(bundle.getString("cur_road_name"));
        }
    }

    public final void updateNextRoadFromFuzzyGuide(@Nullable Bundle bundle, @NotNull Function1<? super String, Integer> getTurnIconRes) {
        if (LogModule.PRO_NAV.isOpen()) {
            LogModule.PRO_NAV.e(TAG, "updateNextRoadFromFuzzyGuide: " + bundle);
        }
        if (bundle == null) {
            return;
        }
        updateIsFirstDataOk(true);
        iconName = bundle.getString("icon_name", "turn_back.png");
        nextRoad = bundle.getString("road_name", "");
        remainDist = bundle.getInt("remain_dist", 0);
        updateNextRoadData(nextRoad, iconName, getTurnIconRes);
    }

    private final void updateNextRoadData(String nextRoad, String iconName, Function1<? super String, Integer> getTurnIconRes) {
        if (nextRoad == null || nextRoad.length() == 0) {
            this.nextRoad = "";
        } else if (StringsKt.contains(nextRoad, ",", false)) {
            this.nextRoad = StringsKt.replace(nextRoad, ",", " ", false);
        } else {
            this.nextRoad = nextRoad;
        }
        int resId = getTurnIconRes.invoke(iconName);
        turnToResId = resId;
        if (resId == 0 || resId == -1) {
            turnToResId = 0;
        }
    }

    @NotNull
    @Override
    public String toString() {
        return "RGNormalGuideData(turnToResId=" + turnToResId + ", remainDist=" + remainDist + ", nextRoad='" + nextRoad
                + "', isStraight=" + isStraight + ", iconName=" + iconName + ")";
    }

    public final void clear() {
        if (LogModule.PRO_NAV.isOpen()) {
            LogModule.PRO_NAV.e(TAG, "clear: ");
        }
        turnToResId = 0;
        remainDist = 0;
        nextRoad = "";
        isStraight = false;
        iconName = RouteGuideParams.gTurnIconName[1];
        isHideRemainDist = false;
        isFirstDataOk = false;
        turnKind = 0;
        gpLength = 0;
        gpAddDist = 0;
        indoorParkFloor = "";
    }

    public final void updateIsFirstDataOk(boolean isOk) {
        if (LogModule.PRO_NAV.isOpen()) {
            LogModule.PRO_NAV.e(TAG, "updateIsFirstDataOk: " + isFirstDataOk + " -> " + isOk);
        }
        if (isFirstDataOk != isOk) {
            isFirstDataOk = isOk;
        }
    }

    public RGNormalGuideData() {
        super();
        curRoadName = UiStyleUtils.getString(R.string.nsdk_string_rg_sg_cur_road_word);
    }

    public final void updateFirstGuideInfo(@Nullable Bundle bundle, @NotNull Function1<? super String, Integer> getTurnIconRes) {
        if (LogModule.PRO_NAV.isOpen()) {
            LogModule.PRO_NAV.e(TAG, "updateFirstGuideInfo: " + bundle);
        }
        if (bundle == null) {
            return;
        }
        updateIsFirstDataOk(true);
        iconName = bundle.getString("icon_name", "turn_back.png");
        nextRoad = bundle.getString("road_name", "");
        remainDist = bundle.getInt("remain_dist", 0);
        updateNextRoadData(nextRoad, iconName, getTurnIconRes);
    }

    public final void updateCurRoadName(@Nullable String roadName) {
        if (LogModule.PRO_NAV.isOpen()) {
            LogModule.PRO_NAV.e("RGRouteGuideM", "updateCurRoadName:" + roadName);
        }
        if (roadName == null || roadName.length() == 0) {
            roadName = UiStyleUtils.getString(R.string.nsdk_string_rg_sg_cur_road_word);
        }
        curRoadName = roadName;
    }

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
