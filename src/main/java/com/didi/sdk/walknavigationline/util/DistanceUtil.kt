/*
 * Computes the great-circle distance in meters between two points with the haversine formula on a
 * 6371 km sphere. It has two overloads, one for DoubleGeo and one for LatLng, and both use the
 * private degree-to-radian helper.
 */
package com.didi.sdk.walknavigationline.util

import com.didi.common.map.model.LatLng
import com.didi.sdk.walknavigationline.model.DoubleGeo
import kotlin.math.PI
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * 计算距离的工具类
 */
object DistanceUtil {

    /**
     * 计算两点之间距离, 单位为米
     */
    fun distanceBetween(target1: DoubleGeo?, target2: DoubleGeo?): Double {
        // A null point yields 0.0, the same result as two identical points.
        if (target1 == null || target2 == null) {
            return 0.0
        }
        val r = 6371.0
        // Coordinates are narrowed to Float here, then widened back to Double for the math.
        val lat1 = target1.lat.toFloat()
        val lng1 = target1.lng.toFloat()
        val lat2 = target2.lat.toFloat()
        val lng2 = target2.lng.toFloat()
        val dLat = rad(lat2.toDouble() - lat1)
        val dLng = rad(lng2.toDouble() - lng1)
        val a = sin(dLat / 2) * sin(dLat / 2) + sin(dLng / 2) * sin(dLng / 2) * cos(rad(lat1.toDouble())) * cos(rad(lat2.toDouble()))
        val c = 2 * atan2(sqrt(a), sqrt((1 - a)))
        // Multiplying kilometres by 1000 gives meters; e.g. points 0.001° of latitude apart give
        // c≈1.745e-5 and a distance of about 111 m.
        return r * c * 1000
    }

    /**
     * 计算两点之间距离, 单位为米
     */
    fun distanceBetween(target1: LatLng?, target2: LatLng?): Double {
        if (target1 == null || target2 == null) {
            return 0.0
        }
        val r = 6371.0
        val lat1 = target1.latitude
        val lng1 = target1.longitude
        val lat2 = target2.latitude
        val lng2 = target2.longitude
        val dLat = rad(lat2 - lat1)
        val dLng = rad(lng2 - lng1)
        val a = sin(dLat / 2) * sin(dLat / 2) + sin(dLng / 2) * sin(dLng / 2) * cos(rad(lat1)) * cos(rad(lat2))
        val c = 2 * atan2(sqrt(a), sqrt((1 - a)))
        return r * c * 1000
    }

    /**
     * Converts degrees to radians, e.g. 180 gives π.
     */
    private fun rad(d: Double): Double {
        return d * PI / 180.0
    }
}
