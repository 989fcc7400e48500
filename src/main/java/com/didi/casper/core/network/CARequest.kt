package com.didi.casper.core.network

/**
 * A network request of the Casper SDK.
 */
class CARequest {
    var url: String = ""
        private set

    fun setUrl(url: String) {
        this.url = url
    }
}
