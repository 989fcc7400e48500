/*
 * Serializable fields of a common address: its POI id, its address text and its coordinates.
 */
package com.sdk.poibase.model.common;

import java.io.Serializable;

/**
 * A common address (home or company).
 */
public class RpcCommonPoi implements Serializable {

    private static final long serialVersionUID = 1L;

    public String poi_id;
    public String address;
    public double latitude;
    public double longitude;
}
