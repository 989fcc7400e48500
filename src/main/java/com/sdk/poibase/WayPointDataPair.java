/*
 * Describes one stop on the route: its POI and city, an address type, whether it has already been
 * passed and whether it can still be edited. sourceType is a free string, and SUG and REC are the
 * two tag values declared here.
 */
package com.sdk.poibase;

import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.city.RpcCity;

import java.io.Serializable;

/**
 * 经停点对象
 */
public class WayPointDataPair implements Serializable {

    private static final long serialVersionUID = 44383079964702234L;
    public int addressType;

    /**
     * 原起终点对象
     */
    public RpcPoi rpcPoi;
    public RpcCity rpcCity;
    public boolean isHasPass = false;
    public boolean isEnableEdit = true;
    public String sourceType="";

    public static String SUG="sug";
    public static String REC="rec";

    public WayPointDataPair(){
    }

    /**
     * This constructor sets only the type, the passed flag and the POI, so rpcCity stays null,
     * isEnableEdit stays true and sourceType stays "".
     */
    public WayPointDataPair(int addressType,boolean isHasPass,RpcPoi rpcPoi){
        this.addressType=addressType;
        this.isHasPass=isHasPass;
        this.rpcPoi=rpcPoi;
    }

    @Override
    public String toString() {
        final StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("WayPointDataPair{");
        stringBuilder.append("addressType=").append(addressType);
        // toString prints only the address type and the POI, leaving out the city and the flags.
        stringBuilder.append(", mRpcPoi=").append(rpcPoi == null ? "null" : rpcPoi);
        stringBuilder.append('}');
        return stringBuilder.toString();
    }
}
