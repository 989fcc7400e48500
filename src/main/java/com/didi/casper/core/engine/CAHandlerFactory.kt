/*
 * One mutable map holds handlers keyed by protocol class and engine classes keyed by name, and
 * registering an existing key replaces its earlier entry.
 */
package com.didi.casper.core.engine

import com.didi.casper.core.render.CARenderEngineProtocol

object CAHandlerFactory {
    private val handlers: MutableMap<Any, Any> = mutableMapOf()

    fun registerHandler(handler: Any, protocol: Class<*>) {
        handlers[protocol] = handler
    }

    fun handlerForProtocol(protocol: Class<*>): Any? {
        return handlers[protocol]
    }

    fun registerRenderEngine(engine: String, clazz: Class<out CARenderEngineProtocol>) {
        handlers[engine] = clazz
    }

    fun classForEngineName(engine: String): Class<*>? {
        // Gives null when the name is absent or its value is not a Class.
        return handlers[engine] as? Class<*>
    }
}
