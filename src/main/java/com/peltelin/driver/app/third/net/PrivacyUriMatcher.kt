package com.peltelin.driver.app.third.net

import android.net.Uri

/**
 * Whether a privacy-config key applies to a uri: the same rule as [NetInitHelper.matchUri] ("*",
 * the authority, the path, or both joined).
 */
object PrivacyUriMatcher {

    /**
     * Only delegates, so both matchers keep the same rule, null key included.
     */
    fun matches(authorityPath: String?, uri: Uri): Boolean = NetInitHelper.matchUri(authorityPath, uri)
}
