/*
 * Declares a registry contract that supplies scenes keyed by class.
 */
package com.didi.sdk.app.scene

/**
 * 场景注册器
 */
interface ISceneRegistry {
    fun getSceneMap(): Map<Class<*>, Scene>
}
