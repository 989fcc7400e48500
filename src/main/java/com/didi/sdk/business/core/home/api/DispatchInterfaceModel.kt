package com.didi.sdk.business.core.home.api

import android.content.Context

/** What the home page hands the dispatch module. */
class DispatchInterfaceModel {

    /** The navigation screen's input; points are "lat,lng" texts. */
    class DispatchNaviActivityModel(
        val context: Context,
        val startPoint: String?,
        val endPoint: String?,
        val endPointPoiId: String?,
        val endPointPoiName: String?,
        val driverInfo: String?,
        val cityId: Int,
        val isMultiRoute: Boolean,
        val dispatchId: String?
    )
}
