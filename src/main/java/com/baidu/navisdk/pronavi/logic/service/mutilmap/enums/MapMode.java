/*
 * The ordinals matter: MapSwitchLogic indexes its icon and title arrays by them, with SPLIT at 0
 * and FULL at 1.
 */
package com.baidu.navisdk.pronavi.logic.service.mutilmap.enums;

/**
 * How the car screen shows the map: split with the guide panel, or the map alone.
 */
public enum MapMode {
    SPLIT,
    FULL
}
