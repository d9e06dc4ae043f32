// Stand-in for the Baidu map SDK's indoor route result; the stand-in search never plans this kind.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

public class IndoorRouteResult extends SearchResult {
}
