/*
 * Holds the mutable route-state flags (car logo free, pre-yaw, yaw, fake yaw, route calculation
 * failure) behind plain getters and setters. Reading the car-logo flag also depends on the global
 * ProNaviState.carLogoState, and clear resets every flag to false.
 */
package com.baidu.navisdk.pronavi.data.guide;

import com.baidu.navisdk.module.pronavi.ProNaviState;

import org.jetbrains.annotations.NotNull;

public final class RGRouteStateData {
    /**
     * Raw stored value: the public field bypasses the carLogoState override in isCarLogoFree, so
     * reading it directly can disagree with the getter.
     */
    public boolean carLogoFree;
    /**
     * 是否头前偏航
     */
    public boolean isPreYawing;
    /**
     * 是否偏航
     */
    public boolean isYawing;
    /**
     * 是否执行假偏航流程
     */
    public boolean isFakeYawing;

    public boolean isCalcRouteFail;

    public final boolean isCalcRouteFail() {
        return isCalcRouteFail;
    }

    public final void setCalcRouteFail(boolean calcRouteFail) {
        isCalcRouteFail = calcRouteFail;
    }

    public final boolean isCarLogoFree() {
        if (ProNaviState.carLogoState == 2) {
            // in state 2 the car logo is never reported as free
            return false;
        }
        return carLogoFree;
    }

    public final void setCarLogoFree(boolean carLogoFree) {
        this.carLogoFree = carLogoFree;
    }

    public final boolean isFakeYawing() {
        return isFakeYawing;
    }

    public final void setFakeYawing(boolean fakeYawing) {
        isFakeYawing = fakeYawing;
    }

    public final boolean isPreYawing() {
        return isPreYawing;
    }

    public final void setPreYawing(boolean preYawing) {
        isPreYawing = preYawing;
    }

    public final boolean isYawing() {
        return isYawing;
    }

    public final void setYawing(boolean yawing) {
        isYawing = yawing;
    }

    @NotNull
    @Override
    public String toString() {
        // Calls isCarLogoFree() instead of reading the field, so the printed value includes the
        // carLogoState override.
        return "RGRouteStateData(isCarLogoFree=" + isCarLogoFree() + ", isPreYawing=" + isPreYawing + ", isYawing=" + isYawing +
                ", isFakeYawing=" + isFakeYawing + ", isCalcRouteFail=" + isCalcRouteFail + ")";
    }

    /**
     * Resets only this object's five flags; the global carLogoState is left as it is.
     */
    public final void clear() {
        carLogoFree = false;
        isPreYawing = false;
        isYawing = false;
        isFakeYawing = false;
        isCalcRouteFail = false;
    }
}
