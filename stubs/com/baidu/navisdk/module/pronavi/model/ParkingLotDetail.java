// Stand-in for the navigation SDK's parking-lot model (com.baidu.navisdk.module.pronavi.model.ParkingLotDetail).
package com.baidu.navisdk.module.pronavi.model;

import org.json.JSONException;
import org.json.JSONObject;

public class ParkingLotDetail {
    /** Empty spaces left. */
    public int left;
    /** All spaces, -1 when not given. */
    public int total = -1;

    public void fillParkLotDetailData(JSONObject json) throws JSONException {
        left = json.getInt("left");
        total = json.optInt("total", -1);
    }
}
