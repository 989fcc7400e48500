/*
 * Creates an instance of the receiver class by reflection and returns it only if it is a
 * CARenderEngineProtocol. A null receiver or a non-matching type gives null. A thrown error is
 * passed to throwableWrapper, then null is returned.
 */
package com.didi.casper.core.render

fun Class<*>?.newRenderEngineInstance() = runCatching {
    this?.newInstance() as? CARenderEngineProtocol
}.onFailure {
    com.didi.casper.core.base.protocol.throwableWrapper(it)
}.getOrNull()
