package com.didi.casper.core.loader.hundredsixtysevenwraauan

import com.didi.casper.core.hundredsixtysevenwraauan.CACasperCacheConfig

/**
 * 自定义内存 JS 缓存处理
 */
interface CALoaderMemoryCacheProtocol {

    /**
     * 保存 JS 内容
     */
    fun save(key: String, value: String)

    /**
     * 获取 JS 内容
     */
    fun get(key: String): String?

    /**
     * 移除 JS 内容
     */
    fun remove(key: String)

    /**
     * 清除全部 JS 内容
     */
    fun clear()

    /**
     * 当前缓存大小（个数）
     */
    fun size(): Int

    /**
     * Settings that govern the cache; implementations are expected to honor them. The protocol
     * itself enforces no size limit, and size() counts entries rather than bytes.
     */
    var config: CACasperCacheConfig

}
