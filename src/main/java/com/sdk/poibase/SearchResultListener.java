/*
 * Receives a SearchResult through its single callback method.
 */
package com.sdk.poibase;

import com.sdk.poibase.model.search.SearchResult;

public interface SearchResultListener {
    void onSearchResult(SearchResult searchResult);
}
