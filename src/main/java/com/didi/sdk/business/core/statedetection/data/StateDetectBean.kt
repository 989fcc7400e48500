package com.didi.sdk.business.core.statedetection.data

/**
 * A state-detection result. Its strong-block items are the rows that stop the driver from taking
 * orders; each is shown with its title, content and, when present, an action button.
 */
class StateDetectBean {

    /**
     * Every field has a default, so the class also gets a no-argument constructor.
     */
    data class StrongInfo(
        val type: Int = 0,
        val title: String? = null,
        val content: String? = null,
        val button: Button? = null
    )

    data class Button(val text: String? = null)
}
