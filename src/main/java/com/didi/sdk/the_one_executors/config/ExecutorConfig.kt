package com.didi.sdk.the_one_executors.config

/**
 * Sizes and priorities of the app's executors: CPU core option, IO pool size, CPU cache size,
 * keep-alive time (ms), tracing, CPU and IO thread priorities, and the scheduling strategy.
 */
data class ExecutorConfig(
    val cpuCoreOpt: Int,
    val ioMaxSize: Int,
    val cpuCacheSize: Int,
    val keepAliveTime: Long,
    val trace: Boolean,
    val cpuPriority: Int,
    val ioPriority: Int,
    val strategy: Int
)
