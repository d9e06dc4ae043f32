/*
 * Holds the current map mode as LiveData, so observers are told of each change. The value is null
 * until first set, and each ModeData wraps one mode that cannot be changed afterwards.
 */
package com.baidu.navisdk.pronavi.data.model;

import androidx.lifecycle.MutableLiveData;

import com.baidu.navisdk.pronavi.logic.service.mutilmap.enums.MapMode;

/**
 * The current map mode, observed by the UI.
 */
public class MapModeDataModel {
    private final MutableLiveData<ModeData> liveData = new MutableLiveData<>();

    public MutableLiveData<ModeData> getLiveData() {
        return liveData;
    }

    public static final class ModeData {
        private final MapMode mapMode;

        public ModeData(MapMode mapMode) {
            this.mapMode = mapMode;
        }

        public MapMode getMapMode() {
            return mapMode;
        }
    }
}
