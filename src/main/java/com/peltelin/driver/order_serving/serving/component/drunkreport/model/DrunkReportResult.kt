/*
 * Models a network response whose optional payload gives an icon URL, message text and display
 * duration, with fallbacks applied when the values are read.
 */
package com.peltelin.driver.order_serving.serving.component.drunkreport.model

import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName
import com.peltelin.driver.R
import java.io.Serializable

class DrunkReportResult(
    @SerializedName("data")
    val data: Data?
) : BaseNetResponse() {

    /**
     * The default of 3 applies only to Kotlin constructor calls, so a deserialized payload can
     * still hold null here.
     */
    class Data(
        @SerializedName("icon_url")
        val iconUrl: String?,
        @SerializedName("content")
        val content: String?,
        @SerializedName("show_time")
        val showDurationInSecond: Int? = 3
    ) : Serializable {
        /**
         * A null content falls back to a localized string resource, while an empty string is
         * returned unchanged.
         */
        fun contentOrDefault() = content ?: ContextProviderService.getInstance().context.getString(R.string.hh_main_drunk_report_succeed_tips)

        // Falls back to 3 seconds when the duration is missing or not positive
        fun showDurationOrDefault() = showDurationInSecond?.takeIf { it > 0 } ?: 3
    }
}
