/*
 * Callbacks for a chosen address, which may be null, and for map-select entrance taps.
 */
package com.sdk.address.waypointV6.widget

import com.sdk.poibase.model.RpcPoi

interface OnAddressSelectedListener {
    fun onAddressSelected(address: RpcPoi?, isRec: Boolean)

    fun onMapSelectEntranceClick(entranceType: String)
}
