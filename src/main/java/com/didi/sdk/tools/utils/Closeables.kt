package com.didi.sdk.tools.utils

import java.io.Closeable

/**
 * Closes this, ignoring any exception thrown while closing, and returns it.
 *
 * Example:
 *
 * ```java
 * InputStream in = ...
 * try {
 * // do stuff with in...
 * } finally {
 * closeQuietly(in);
 * }
 * ```
 */
fun Closeable?.closeQuietly(): Closeable? {
    // runCatching also swallows non-IO exceptions; null receivers skip closing and return null.
    this?.runCatching {
        close()  }
    return this
}
