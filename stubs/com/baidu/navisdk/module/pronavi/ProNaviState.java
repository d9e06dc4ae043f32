// Stand-in for the navigation SDK's guidance state holder (com.baidu.navisdk.module.pronavi.ProNaviState).
package com.baidu.navisdk.module.pronavi;

public final class ProNaviState {
    /** State of the car logo on the map; 2 pins it to the route. */
    public static int carLogoState;

    private ProNaviState() {
    }
}
