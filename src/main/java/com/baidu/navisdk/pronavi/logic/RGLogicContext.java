/*
 * Adds one flag to the base context, fixed at construction, so a context built for one screen can
 * never later report the other.
 */
package com.baidu.navisdk.pronavi.logic;

import com.baidu.navisdk.pronavi.logic.base.RGBaseLogicContext;

/**
 * Logic context of the guidance page, for the phone or the car (iCar) screen.
 */
public class RGLogicContext extends RGBaseLogicContext {
    private final boolean iCarMode;

    public RGLogicContext(boolean iCarMode) {
        this.iCarMode = iCarMode;
    }

    public boolean isICarMode() {
        return iCarMode;
    }
}
