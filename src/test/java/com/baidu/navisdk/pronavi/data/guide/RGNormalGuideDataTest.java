/*
 * Feeds Bundles into RGNormalGuideData and checks the fields it keeps. The icon-to-resource lookup
 * is passed in as a lambda, so no drawables are needed. A normal update copies keyed values, turns
 * commas in road names into spaces and skips an empty current road name. The fuzzy update sets its
 * own icon and clears the next road, and clear restores the defaults. The second test shows that
 * RGRouteStateData's car-logo getter also depends on the static ProNaviState.carLogoState, while
 * the field keeps what was set.
 */
package com.baidu.navisdk.pronavi.data.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;

import com.baidu.navisdk.module.pronavi.ProNaviState;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// Java: the class carries Kotlin metadata that names members it does not have, which a Kotlin
// caller compiled against the built class would trust.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RGNormalGuideDataTest {

    @Test
    public void guideDataFollowsBundles() {
        RGNormalGuideData data = new RGNormalGuideData();
        // A fresh object already has a current road name before any bundle arrives.
        assertEquals("当前道路", data.getCurRoadName());
        Bundle bundle = new Bundle();
        bundle.putString("road_name", "A,B");
        bundle.putString("icon_name", "x.png");
        bundle.putInt("remain_dist", 120);
        bundle.putInt("straight", 1);
        bundle.putInt("TurnKind", 3);
        bundle.putString("parking_floor", "B2");
        bundle.putInt("nGPAddDist", 5);
        bundle.putInt("nGPLength", 9);
        bundle.putString("cur_road_name", "");
        data.updateNormalGuideData(bundle, icon -> icon.equals("x.png") ? 42 : 0);
        // The comma in "A,B" comes back as a space.
        assertEquals("A B", data.getNextRoad());
        assertEquals(42, data.getTurnToResId());
        // isFirstDataOk is a field that the first update sets and clear resets.
        assertTrue(data.isStraight() && data.isFirstDataOk);
        assertEquals(Arrays.asList(120, 3, 5, 9), Arrays.asList(data.getRemainDist(), data.getTurnKind(), data.getGpAddDist(), data.getGpLength()));
        assertEquals("B2", data.getIndoorParkFloor());
        // An empty cur_road_name leaves the default in place, while "G4" below replaces it.
        assertEquals("当前道路", data.getCurRoadName());
        // toString lists only five of the fields, with nextRoad quoted.
        assertEquals("RGNormalGuideData(turnToResId=42, remainDist=120, nextRoad='A B', isStraight=true, iconName=x.png)", data.toString());

        // an unknown icon keeps the last one; the fuzzy guide turns a failed lookup into 0
        Bundle next = new Bundle();
        next.putString("icon_name", "y.png");
        next.putString("cur_road_name", "G4");
        data.updateNormalGuideData(next, icon -> 0);
        assertEquals(42, data.getTurnToResId());
        assertEquals("G4", data.getCurRoadName());
        Bundle fuzzy = new Bundle();
        fuzzy.putInt("remain_dist", 7);
        // The bundle holds only remain_dist, yet the icon becomes turn_back.png and the next road
        // is cleared.
        data.updateNextRoadFromFuzzyGuide(fuzzy, icon -> -1);
        assertEquals(Arrays.asList("turn_back.png", "", 0, 7), Arrays.asList(data.getIconName(), data.getNextRoad(), data.getTurnToResId(), data.getRemainDist()));

        // clear resets the icon to turn_front.png, the distance to 0 and the first-data flag to
        // false.
        data.clear();
        assertFalse(data.isFirstDataOk);
        assertEquals("turn_front.png", data.getIconName());
        assertEquals(0, data.getRemainDist());
    }

    /**
     * The getter returns false in state 2 whatever the field holds, and follows the field again in
     * state 0.
     */
    @Test
    public void carLogoIsNeverFreeInState2() {
        RGRouteStateData state = new RGRouteStateData();
        state.setCarLogoFree(true);
        // carLogoState is static, so the value set here outlives the test; it ends reset to 0.
        ProNaviState.carLogoState = 2;
        assertFalse(state.isCarLogoFree());
        assertTrue(state.carLogoFree);
        ProNaviState.carLogoState = 0;
        assertTrue(state.isCarLogoFree());
    }
}
