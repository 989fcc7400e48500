package com.sdk.poibase.model.search;

import java.io.Serializable;

/**
 * One search result delivered to a SearchResultListener.
 */
public class SearchResult implements Serializable {

    /**
     * A fixed version keeps serialized forms readable after compatible changes.
     */
    private static final long serialVersionUID = 1L;
}
