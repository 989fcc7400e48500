/*
 * Callback with no arguments, fired when a report happens.
 */
package com.didi.sdk.business.core.locationreport.api.interfaces

interface IReportListener {
    fun onReport()
}
