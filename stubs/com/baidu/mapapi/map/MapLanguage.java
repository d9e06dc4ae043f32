// Stand-in for the Baidu map SDK's map language choice.
package com.baidu.mapapi.map;

public enum MapLanguage {
    CHINESE,
    ENGLISH
}
