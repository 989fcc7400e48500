package com.didi.casper.core.render

/**
 * A render engine of Casper cards, registered by name.
 */
interface CARenderEngineProtocol
