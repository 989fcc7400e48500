package com.didi.sdk.walknavigationline.model

/** A point of a walking route, in degrees. */
data class DoubleGeo(val lat: Double, val lng: Double)
