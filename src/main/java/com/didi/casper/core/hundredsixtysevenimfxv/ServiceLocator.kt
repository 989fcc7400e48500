package com.didi.casper.core.hundredsixtysevenimfxv

import com.didi.casper.core.engine.CAHandlerFactory

/**
 * Other name of the handler lookup of {@link CAHandlerFactory}.
 */
object ServiceLocator {
    @JvmStatic
    fun getOrNull(protocol: Class<*>): Any? = CAHandlerFactory.handlerForProtocol(protocol)
}
