// Stand-in for the Baidu map SDK's coordinate type choice.
package com.baidu.mapapi;

public enum CoordType {
    BD09LL,
    GCJ02
}
