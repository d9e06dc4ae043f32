// Stand-in for the Baidu map SDK's marker image factory; needs no Context (decoding is deferred).
package com.baidu.mapapi.map;

public final class BitmapDescriptorFactory {
    public static BitmapDescriptor fromResource(int resId) {
        return new BitmapDescriptor(resId);
    }
}
