// Stand-in for the Baidu riding navigation SDK's route plan error.
package com.baidu.mapapi.bikenavi.model;

public enum BikeRoutePlanError {
    /**
     * The SDK's enum also names other plan failures.
     */
    DISTANCE_LESS_THAN_30M
}
