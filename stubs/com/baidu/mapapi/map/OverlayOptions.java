// Stand-in for the Baidu map SDK's base of overlay options; each builds the overlay the map draws.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
    int zIndex;

    abstract Overlay build();
}
