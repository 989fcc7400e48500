package com.peltelin.driver.order_serving.serving.component.drunkwake.model

import com.didi.sdk.foundation.net.BaseNetResponse

/**
 * Answer of the drunk-wake reminder request: the tip to show and where its button leads.
 */
class DrunkWakeInfo : BaseNetResponse() {
    /**
     * Null when the answer has no data; each text and the link may also be null.
     */
    val data: Data? = null

    class Data {
        val tipText: String? = null
        val buttonText: String? = null
        val jumpUrl: String? = null
    }
}
