/*
 * Keeps the service-area list and the parking-lot details keyed by string in two final
 * collections, created empty. The getters hand out the live collections, so callers fill and clear
 * them in place and every holder of this model sees the same contents.
 */
package com.baidu.navisdk.pronavi.data.model;

import com.baidu.navisdk.module.pronavi.model.ParkingLotDetail;
import com.baidu.navisdk.module.pronavi.model.ServiceAreaInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Highway service panel data: the service areas ahead and their empty parking spaces by uid.
 */
public class RGHighServicePanelM {
    private final Map<String, ParkingLotDetail> emptyParkSpaceInfoMap = new HashMap<>();
    private final List<ServiceAreaInfo> emptyParkSpaceServiceAreaList = new ArrayList<>();

    public Map<String, ParkingLotDetail> getEmptyParkSpaceInfoMap() {
        return emptyParkSpaceInfoMap;
    }

    public List<ServiceAreaInfo> getEmptyParkSpaceServiceAreaList() {
        return emptyParkSpaceServiceAreaList;
    }
}
