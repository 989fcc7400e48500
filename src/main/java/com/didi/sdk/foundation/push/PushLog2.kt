package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.DriverInfoServiceProvider
import com.didi.sdk.business.api.LocationService
import com.didi.sdk.business.api.LogService
import com.didi.sdk.business.api.RequestEnvService
import java.util.Locale

/**
 * What the push stack reads from the rest of the app: its log, the driver's login state, the
 * current city and the server address.
 */
object PushLog2 {

    /**
     * The same listener instance must be passed to unregister for it to be removed.
     */
    @JvmStatic
    fun registerLoginStateChangedListener(listener: DriverInfoServiceProvider.LoginStateChangedListener) {
        DriverInfoService.getInstance().addLoginStateChangedListener(listener)
    }

    @JvmStatic
    fun unregisterLoginStateChangedListener(listener: DriverInfoServiceProvider.LoginStateChangedListener) {
        DriverInfoService.getInstance().removeLoginStateChangedListener(listener)
    }

    @JvmStatic
    fun isDebug(): Boolean = AppInfoService.getInstance().isDebug

    @JvmStatic
    fun isLogin(): Boolean = DriverInfoService.getInstance().isLogin

    @JvmStatic
    fun info(tag: String, msg: String) = LogService.getInstance().info(tag, msg)

    @JvmStatic
    fun debug(tag: String, msg: String) = LogService.getInstance().debug(tag, msg)

    @JvmStatic
    fun log(tag: String, msg: String) = LogService.getInstance().log(tag, msg)

    /**
     * No throwable is passed, so only the message text is logged.
     */
    @JvmStatic
    fun w(tag: String, msg: String) = LogService.getInstance().warn(tag, msg, null)

    @JvmStatic
    fun error(tag: String, msg: String) = LogService.getInstance().error(tag, msg, null)

    /**
     * Short name for error.
     */
    @JvmStatic
    fun e(tag: String, msg: String) = error(tag, msg)

    /** The bytes in reverse order, as a new array. */
    @JvmStatic
    fun reverseBytes(bytes: ByteArray): ByteArray = bytes.reversedArray()

    /** The current city id, -1 while none is known. */
    @JvmStatic
    fun getCityId(): Int = LocationService.getInstance().cityId.takeIf { it > 0 } ?: -1

    /**
     * The country of the default locale. It is empty when that locale names no country.
     */
    @JvmStatic
    fun getCountry(): String = Locale.getDefault().country

    /**
     * Read on every call and never cached here.
     */
    @JvmStatic
    fun baseUrl(): String = RequestEnvService.getInstance().baseUrl
}
