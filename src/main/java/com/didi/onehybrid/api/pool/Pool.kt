/*
 * Generic object pool in which acquire may return null and release reports a Boolean.
 */
package com.didi.onehybrid.api.pool

/**
 * 对象池
 *
 */
interface Pool<T> {

    fun release(instance: T): Boolean

    fun acquire(): T?

    fun destroy(size: Int)

    fun size(): Int
}
