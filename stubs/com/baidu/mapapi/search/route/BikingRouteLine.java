// Stand-in for the Baidu map SDK's biking route line.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.RouteLine;

public class BikingRouteLine extends RouteLine {
    BikingRouteLine(int distance, int duration) {
        super(distance, duration);
    }
}
