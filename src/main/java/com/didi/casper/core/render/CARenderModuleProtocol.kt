/*
 * Declares an internal module contract whose one hook, initTask, does nothing unless overridden.
 */
package com.didi.casper.core.render

internal interface CARenderModuleProtocol {

    /**
     * Initialize module
     */
    fun initTask() {}
}
