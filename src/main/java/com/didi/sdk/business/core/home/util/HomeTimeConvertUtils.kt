/*
 * Formats milliseconds as a zero-padded minutes:seconds countdown and drops whole hours.
 */
package com.didi.sdk.business.core.home.util

object HomeTimeConvertUtils {

    fun getFormattedCountdown(ms: Long): String {
        val totalSeconds = ms / 1000
        val seconds = totalSeconds % 60
        // Example: 3,725,000 ms gives "02:05".
        val minutes = totalSeconds / 60 % 60

        return String.format("%02d:%02d", minutes, seconds)
    }
}
