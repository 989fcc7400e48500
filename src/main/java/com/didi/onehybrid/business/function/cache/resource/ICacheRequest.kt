package com.didi.onehybrid.business.function.cache.resource

/**
 * A request to the hybrid resource cache.
 */
interface ICacheRequest
