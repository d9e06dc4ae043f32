// Stand-in for the Baidu walking navigation SDK's route plan error.
package com.baidu.mapapi.walknavi.model;

public enum WalkRoutePlanError {
    DISTANCE_LESS_THAN_30M
}
