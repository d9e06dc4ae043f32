// Stand-in for the Baidu map SDK's route line: length in metres and travel time in seconds.
package com.baidu.mapapi.search.core;

public class RouteLine {
    private final int distance;
    private final int duration;

    public RouteLine(int distance, int duration) {
        this.distance = distance;
        this.duration = duration;
    }

    public int getDistance() {
        return distance;
    }

    public int getDuration() {
        return duration;
    }
}
