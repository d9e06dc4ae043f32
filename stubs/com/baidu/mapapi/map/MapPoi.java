// Stand-in for the Baidu map SDK's clicked base-map POI; the plain stand-in map has none.
package com.baidu.mapapi.map;

/**
 * Empty here; the SDK's MapPoi also carries the POI's name and position.
 */
public class MapPoi {
}
