/*
 * Supplies the map-switch button's display info, taken from MapMode through a singleton Companion.
 */
package com.baidu.navisdk.pronavi.ui.buttoncollect.btnlogic;

import com.baidu.navisdk.embed.R;
import com.baidu.navisdk.pronavi.logic.service.mutilmap.enums.MapMode;

import unnamed.Triple;

/**
 * The button that switches the map mode.
 */
public class MapSwitchLogic extends BaseButtonLogic {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        /**
         * Index i of TITLES and of ICONS belongs to the MapMode with ordinal i, so both arrays
         * must match the enum's order and length.
         */
        private static final CharSequence[] TITLES = {"分屏", "全屏"};
        private static final int[] ICONS = {R.drawable.nsdk_drawable_map_mode_split, R.drawable.nsdk_drawable_map_mode_full};

        private Companion() {
        }

        /**
         * Icon of the mode, the titles of all modes (in MapMode order) and the index of the mode's
         * title; defaultMode stands in when mapMode is null.
         */
        public Triple<Integer, CharSequence[], Integer> getDisplayInfo(MapMode mapMode, MapMode defaultMode) {
            // Example: with mapMode null and defaultMode FULL, the ordinal is 1, giving the FULL
            // icon, a copy of both titles and index 1. If both are null, the call throws
            // NullPointerException.
            MapMode mode = mapMode != null ? mapMode : defaultMode;
            // clone gives each caller its own titles array, so changing that array cannot alter
            // TITLES.
            return new Triple<>(ICONS[mode.ordinal()], TITLES.clone(), mode.ordinal());
        }
    }
}
