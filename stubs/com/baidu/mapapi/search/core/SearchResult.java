// Stand-in for the Baidu map SDK's search result base: the error code of a search.
package com.baidu.mapapi.search.core;

public class SearchResult {
    /**
     * The SDK's ERRORNO has many more codes, such as network and key errors.
     */
    public enum ERRORNO {
        NO_ERROR,
        RESULT_NOT_FOUND,
        AMBIGUOUS_ROURE_ADDR
    }

    public ERRORNO error = ERRORNO.NO_ERROR;
}
