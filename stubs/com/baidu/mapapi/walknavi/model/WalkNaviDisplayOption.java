// Stand-in for the Baidu walking navigation SDK's guidance display options (recorded only).
package com.baidu.mapapi.walknavi.model;

public class WalkNaviDisplayOption {
    private boolean imageToAr;
    private boolean calorieLayout;
    private boolean locationImage;

    public WalkNaviDisplayOption showImageToAr(boolean show) {
        imageToAr = show;
        return this;
    }

    public WalkNaviDisplayOption showCalorieLayoutEnable(boolean show) {
        calorieLayout = show;
        return this;
    }

    public WalkNaviDisplayOption showLocationImage(boolean show) {
        locationImage = show;
        return this;
    }
}
