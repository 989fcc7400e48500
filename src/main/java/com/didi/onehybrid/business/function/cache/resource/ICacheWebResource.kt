package com.didi.onehybrid.business.function.cache.resource

/**
 * A resource the hybrid cache serves.
 */
interface ICacheWebResource
