/*
 * Holds the default log file name and log tag, visible only within this module.
 */
package com.didi.sdk.foundation.logger

internal const val DEFAULT_LOG_FILE = "default_main"

internal const val DEFAULT_LOG_TAG = "default"
