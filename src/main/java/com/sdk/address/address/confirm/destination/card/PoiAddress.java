package com.sdk.address.address.confirm.destination.card;

import com.sdk.poibase.model.RpcPoi;

/**
 * One address row of the destination guide card: the POI and whether it is the selected one.
 */
public class PoiAddress {

    public RpcPoi poi;
    /**
     * False unless set, so a new row starts unselected.
     */
    public boolean isSelected;
}
