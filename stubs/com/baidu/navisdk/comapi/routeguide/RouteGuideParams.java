// Stand-in for the navigation SDK's guidance constants (com.baidu.navisdk.comapi.routeguide.RouteGuideParams).
package com.baidu.navisdk.comapi.routeguide;

public final class RouteGuideParams {
    private RouteGuideParams() {
    }

    /** Turn icon file names; index 1 is straight ahead. */
    public static String[] gTurnIconName = {"turn_back.png", "turn_front.png", "turn_right_front.png", "turn_right.png",
            "turn_right_back.png", "turn_left_back.png", "turn_left.png", "turn_left_front.png"};
}
