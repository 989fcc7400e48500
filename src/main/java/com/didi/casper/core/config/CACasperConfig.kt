package com.didi.casper.core.config

/**
 * The Casper SDK's environment, handed over at start.
 */
class CACasperConfig
