package com.didi.sdk.map.common.base.poi.model;

import com.sdk.poibase.model.RpcPoi;

/** A POI shown on the map. */
public class PoiWrapper {
    private final RpcPoi rpcPoi;

    /**
     * Stored as given; null is not rejected.
     */
    public PoiWrapper(RpcPoi rpcPoi) {
        this.rpcPoi = rpcPoi;
    }

    public RpcPoi getRpcPoi() {
        return rpcPoi;
    }
}
