/*
 * Checks that the location-report failure tracker emits an event when its run of consecutive
 * failures reaches the toggle's threshold, that a reset restarts the run, and that turning the
 * toggle off stops further events.
 */
package com.didi.sdk.business.core.locationreport.utils

import com.didichuxing.apollo.sdk.ApolloStore
import com.didichuxing.omega.sdk.init.OmegaSDK
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** An event after N failures in a row, N from the toggle; a reset starts the count again; off, nothing. */
@RunWith(RobolectricTestRunner::class)
class LocationReportTrackUtilTest {

    private fun events() = OmegaSDK.getRecorded().filter { it.eventId == "tech_loc_report_fail" }.map { it.allAttrs["err_type"] }

    @Test
    fun reportsEveryNthFailure() {
        OmegaSDK.clear()
        ApolloStore.set("kfdriver_mixing_err_report", true, mapOf("loc_report_err_count_down" to 3))

        LocationReportTrackUtil.trackLocReportErr(1)
        LocationReportTrackUtil.trackLocReportErr(1)
        LocationReportTrackUtil.resetLocReportErrCount()
        LocationReportTrackUtil.trackLocReportErr(1)
        LocationReportTrackUtil.trackLocReportErr(2)
        assertEquals(emptyList<Any>(), events())
        // With the threshold at 3, the calls after the reset count 1, 2 and 3, so this call is the
        // first to report and its type 4 is the only one recorded.
        LocationReportTrackUtil.trackLocReportErr(4)
        assertEquals(listOf<Any>(4), events())

        ApolloStore.set("kfdriver_mixing_err_report", false, null)
        repeat(3) { LocationReportTrackUtil.trackLocReportErr(1) }
        assertEquals(1, events().size)
    }
}
