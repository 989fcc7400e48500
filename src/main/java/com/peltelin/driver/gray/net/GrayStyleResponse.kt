package com.peltelin.driver.gray.net

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName

/**
 * Answer of getIndexGrayStyle: whether the app shows in grey.
 */
class GrayStyleResponse : BaseNetResponse() {

    @SerializedName("data")
    var data: Data? = null

    class Data {
        @SerializedName("is_gray_style")
        var isGrayStyle: Int = 0

        /**
         * Only 1 means grey. 0, a missing field or any other number means normal.
         */
        fun isGrayStyleEnabled(): Boolean = isGrayStyle == 1
    }
}
