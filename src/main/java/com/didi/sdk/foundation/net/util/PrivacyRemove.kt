/*
 * Extension functions that strip privacy-marked headers or parameters from a request map. Both
 * return the receiver unchanged when it is null, privacy handling is off, or the configured rule
 * does not match the URL. Otherwise they copy every entry the rule keeps into a new map that
 * preserves insertion order.
 */
package com.didi.sdk.foundation.net.util

import com.didi.sdk.foundation.net.NetRequestManager

/**
 * 移除 Header 中的隐私参数
 *
 * @receiver Request Header
 * @param url 请求 URL
 * @return 移除隐私参数的 Request Header
 */
fun MutableMap<String, Any?>?.removePrivacyHeader(url: String): Map<String, Any?>? {
    if (this == null) {
        return this
    }

    if (!NetRequestManager.get().isPrivacyEnabled) {
        return this
    }

    val rule = NetRequestManager.get().config?.privacyRule
    if (rule != null && rule.matchHeaderUrl(url)) {
        // Building a new map rather than removing entries from the receiver leaves the caller's
        // map untouched.
        val newHeaders = LinkedHashMap<String, Any?>()
        for ((key, value) in this) {
            if (!rule.removeHeader(key, url)) {
                newHeaders[key] = value
            }
        }
        return newHeaders
    } else {
        return this
    }
}

/**
 * 移除参数中的隐私参数
 *
 * @receiver 请求参数
 * @param url 请求 URL
 * @return 移除隐私后的参数
 */
fun MutableMap<String, Any?>?.removePrivacyParam(url: String): Map<String, Any?>? {
    if (this == null) {
        return this
    }

    if (!NetRequestManager.get().isPrivacyEnabled) {
        return this
    }

    val rule = NetRequestManager.get().config?.privacyRule
    if (rule != null && rule.matchParamUrl(url)) {
        // As with headers, a missing rule or a URL that does not match returns the original map
        // object, not a copy.
        val newParams = LinkedHashMap<String, Any?>()
        for ((key, value) in this) {
            if (!rule.removeParam(key, url)) {
                newParams[key] = value
            }
        }
        return newParams
    } else {
        return this
    }
}
