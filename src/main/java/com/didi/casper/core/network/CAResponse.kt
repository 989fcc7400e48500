package com.didi.casper.core.network

/**
 * A network answer of the Casper SDK: status code and body text.
 */
class CAResponse(val code: Int = 0, val body: String? = null)
