/*
 * Holds one selected point: the POI, its city and two int tags, and is serializable so it can
 * travel with the selection parameters. hasValidPoi is the test PoiSelectParam uses to decide
 * whether a start or end point is set.
 */
package com.sdk.poibase;

import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.city.RpcCity;

import java.io.Serializable;

public class PoiSelectPointPair implements Serializable ,Cloneable{

    private static final long serialVersionUID = -8924097149589702118L;
    public int addressType;
    /**
     * 原起终点对象
     */
    public RpcPoi rpcPoi;

    public int sourceType;


    public RpcCity rpcCity;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return this.copyPair();
    }

    public PoiSelectPointPair() {
    }

    public PoiSelectPointPair(RpcPoi rpcPoi) {
        this.rpcPoi = rpcPoi;
    }

    public boolean hasValidPoi() {
        // A pair with no POI counts as unset, just like one whose POI reports itself invalid.
        return rpcPoi != null && rpcPoi.isValid();
    }

    public PoiSelectPointPair copyPair() {
        PoiSelectPointPair copy = null;
        try {
            // Object.clone copies fields shallowly, so the copy shares rpcPoi and rpcCity with the
            // original; because the class implements Cloneable, the null path is not reached.
            copy = (PoiSelectPointPair) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return copy;
    }

    @Override
    public String toString() {
        final StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("PoiSelectPointPair{");
        stringBuilder.append("addressType=").append(addressType);
        stringBuilder.append(", rpcPoi=").append(rpcPoi);
        stringBuilder.append(", sourceType=").append(sourceType);
        stringBuilder.append(", rpcCity=").append(rpcCity);
        stringBuilder.append('}');
        return stringBuilder.toString();
    }
}
