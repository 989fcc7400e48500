package com.peltelin.driver.app.third.net

/**
 * One url's privacy config, read with Gson: the header and param names to remove from its
 * requests, and the ones to add.
 */
class PrivacyParamHandled(
    val remove: Names?,
    val add: Names?
) {
    /**
     * Either list may be null when absent from the JSON.
     */
    class Names(
        val headers: List<String>?,
        val params: List<String>?
    )
}
