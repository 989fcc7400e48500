/*
 * Formats a number of seconds as minutes plus leftover seconds, using a format string read from
 * the shared app context.
 */
package com.didi.sdk.foundation.map.util

import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.foundation.map.R
import java.util.concurrent.TimeUnit

object TimeUtil {
    @JvmStatic
    fun changeTimeToStr(timeUnitSecond: Long): String {
        var timeUnitSecond = timeUnitSecond
        // Negative input is clamped to zero, so neither number shown is ever negative.
        if (timeUnitSecond < 0) {
            timeUnitSecond = 0
        }
        val minutes = TimeUnit.SECONDS.toMinutes(timeUnitSecond)
        // Leftover seconds after whole minutes: for example, 125 gives 2 minutes and 5 seconds.
        val second = timeUnitSecond - TimeUnit.MINUTES.toSeconds(minutes)
        return String.format(ContextProviderService.getInstance().context.getString(R.string.common_txt_minute_second), minutes, second)
    }
}
