/*
 * Process-wide entry point for the SDK that stores the config and passes engine and handler
 * registration on to CAHandlerFactory. Render engines are registered by name as classes.
 * getRenderEngineInstance looks a class up by name and hands it to newRenderEngineInstance to get
 * an engine.
 */
package com.didi.casper.core.engine

import com.didi.casper.core.config.CACasperConfig
import com.didi.casper.core.render.CARenderEngineProtocol
import com.didi.casper.core.render.newRenderEngineInstance

object CACasperSDKEngine {

    private lateinit var config: CACasperConfig

    fun initSDKEnvironmentWithConfig(cfg: CACasperConfig) {
        config = cfg
    }

    /**
     * initSDKEnvironmentWithConfig must run before this call, since reading the lateinit config
     * earlier throws UninitializedPropertyAccessException.
     */
    fun getCACasperConfig(): CACasperConfig = config

    fun registerRenderEngine(engineName: String, renderEngineClazz: Class<out CARenderEngineProtocol>) {
        CAHandlerFactory.registerRenderEngine(engineName, renderEngineClazz)
    }

    fun getRenderEngineInstance(engineName: String): CARenderEngineProtocol? {
        val engineClass = CAHandlerFactory.classForEngineName(engineName)
        // engineClass is null for an unregistered name; newRenderEngineInstance then gives null.
        return engineClass.newRenderEngineInstance()
    }

    fun registerHandler(handler: Any, protocol: Class<*>) {
        CAHandlerFactory.registerHandler(handler, protocol)
    }

    fun handlerForProtocol(protocol: Class<*>): Any? {
        return CAHandlerFactory.handlerForProtocol(protocol)
    }
}
