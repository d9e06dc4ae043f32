// Stand-in for the Baidu map SDK's walking route line.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.RouteLine;

public class WalkingRouteLine extends RouteLine {
    WalkingRouteLine(int distance, int duration) {
        super(distance, duration);
    }
}
