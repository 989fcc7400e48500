/*
 * Wraps a no-argument lambda as a Callable whose call runs it and returns its result.
 */
package com.didi.sdk.tools.utils

import java.util.concurrent.Callable

internal class FunctionCallable(private val block: () -> Any?) : Callable<Any?> {
    override fun call(): Any? = block.invoke()
}
