/*
 * Stand-in for the Baidu Map SDK class com.baidu.mapapi.search.core.SearchResult: a small replacement
 * for this build. Base of the search results, with the error code the app checks.
 */
package com.baidu.mapapi.search.core;

public class SearchResult {

    public ERRORNO error = ERRORNO.NO_ERROR;

    public enum ERRORNO {
        NO_ERROR
    }
}
