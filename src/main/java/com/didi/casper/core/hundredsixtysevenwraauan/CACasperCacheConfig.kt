package com.didi.casper.core.hundredsixtysevenwraauan

/**
 * Settings of a Casper JS cache.
 */
class CACasperCacheConfig
