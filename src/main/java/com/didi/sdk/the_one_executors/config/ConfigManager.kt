/*
 * Builds executor settings from fixed defaults, an Apollo toggle, or a private SharedPreferences
 * file. saveConfig2Sp fetches the Apollo values and stores them, and getConfigFromSp reads them
 * back, so remote values reach the file only after a save has run. Both read paths catch any
 * exception and return the defaults instead.
 */
package com.didi.sdk.the_one_executors.config

import android.content.Context
import android.content.SharedPreferences
import com.didi.sdk.the_one_executors.util.ExecutorLogger
import com.didichuxing.apollo.sdk.hundredsixtyseventatcvhkq
import com.didichuxing.apollo.sdk.hundredsixtysevenvqweakgti

object ConfigManager {

    /**
     * Used both as the Apollo toggle name and as the SharedPreferences file name.
     */
    const val SP_CONFIG_NAME: String = "the_one_executors_config"
    /**
     * These keys name only the SharedPreferences entries; the Apollo reads for io size, cache
     * size, keep-alive and both priorities use separate camelCase names, so renaming a key here
     * does not change what is fetched remotely.
     */
    private const val KEY_CPU_CORE_OPT: String = "cpuCoreOpt"
    private const val KEY_IO_MAX_SIZE: String = "io_max_size"
    private const val KEY_CPU_CACHE_SIZE: String = "cpu_cache_size"
    private const val KEY_KEEP_ALIVE_TIME: String = "keep_alive_time"
    private const val KEY_TRACE: String = "trace"
    private const val KEY_CPU_P: String = "cpu_priority"
    private const val KEY_IO_P: String = "io_priority"
    private const val KEY_STRATEGY: String = "strategy"

    fun getDefaultConfig(): ExecutorConfig {
        // Positional order matches the other constructor calls: cpuCoreOpt, ioMaxSize,
        // cpuCacheSize, keepAliveTime, trace, cpuPriority, ioPriority, strategy.
        return ExecutorConfig(
            -1,
            128,
            128,
            15000L,
            false,
            -1,
            -1,
            -1
        )
    }

    /**
     * 从Apollo获取配置
     */
    fun getConfigFromApollo(): ExecutorConfig {
        try {
            val toggle: hundredsixtysevenvqweakgti = com.didichuxing.apollo.sdk.hundredsixtysevenwraauan_2.hundredsixtysevenwraauan(SP_CONFIG_NAME)
            // When hundredsixtysevenimfxv returns false, no parameters are read and the defaults
            // are returned.
            if (toggle.hundredsixtysevenimfxv()) {
                val parameter: hundredsixtyseventatcvhkq = toggle.hundredsixtysevenwgliqqcmu()
                // Each value is force-cast, so a type mismatch, such as an Int where keepAliveTime
                // expects Long, throws and the catch returns a full default config.
                val cpuCoreOpt = parameter.hundredsixtysevenwraauan(KEY_CPU_CORE_OPT, -1) as Int
                val ioMaxSize = parameter.hundredsixtysevenwraauan("ioMaxSize", 128) as Int
                val cpuCacheSize = parameter.hundredsixtysevenwraauan("cpuCacheSize", 128) as Int
                val keepAliveTime = parameter.hundredsixtysevenwraauan("keepAliveTime", 15000L) as Long
                // The remote value is an integer but the local one is a boolean: 0 gives false,
                // while any other value, such as 1, gives true.
                val traceValue = parameter.hundredsixtysevenwraauan(KEY_TRACE, 0) as Int?
                val trace = traceValue != 0
                val cpuPriority = parameter.hundredsixtysevenwraauan("cpuPriority", -1) as Int
                val ioPriority = parameter.hundredsixtysevenwraauan("ioPriority", -1) as Int
                val strategy = parameter.hundredsixtysevenwraauan(KEY_STRATEGY, -1) as Int
                return ExecutorConfig(
                    cpuCoreOpt,
                    ioMaxSize,
                    cpuCacheSize,
                    keepAliveTime,
                    trace,
                    cpuPriority,
                    ioPriority,
                    strategy
                )
            }
            return getDefaultConfig()
        } catch (e: Exception) {
            ExecutorLogger.e("Apollo getConfig error: " + e.message)
        }
        return getDefaultConfig()
    }


    fun saveConfig2Sp(context: Context) {
        // Apollo is queried on every save, so a disabled toggle or failed fetch overwrites
        // previously stored values with defaults.
        val config: ExecutorConfig = getConfigFromApollo()
        ExecutorLogger.d("save to sp : $config")
        val sp: SharedPreferences = context.getSharedPreferences(SP_CONFIG_NAME, Context.MODE_PRIVATE)
        val editor: SharedPreferences.Editor = sp.edit()
        editor.putInt(KEY_CPU_CORE_OPT, config.cpuCoreOpt)
        editor.putInt(KEY_IO_MAX_SIZE, config.ioMaxSize)
        editor.putInt(KEY_CPU_CACHE_SIZE, config.cpuCacheSize)
        editor.putLong(KEY_KEEP_ALIVE_TIME, config.keepAliveTime)
        editor.putBoolean(KEY_TRACE, config.trace)
        editor.putInt(KEY_CPU_P, config.cpuPriority)
        editor.putInt(KEY_IO_P, config.ioPriority)
        editor.putInt(KEY_STRATEGY, config.strategy)
        // apply() updates the in-memory prefs at once and writes to disk in the background, so an
        // immediate read sees the new values.
        editor.apply()
    }

    fun getConfigFromSp(context: Context): ExecutorConfig {
        try {
            val sp: SharedPreferences = context.getSharedPreferences(SP_CONFIG_NAME, Context.MODE_PRIVATE)
            // These fallbacks equal getDefaultConfig, so an empty file yields the same config as
            // the error path.
            val cpuCoreOpt = sp.getInt(KEY_CPU_CORE_OPT, -1)
            val ioMaxSize = sp.getInt(KEY_IO_MAX_SIZE, 128)
            val cpuCacheSize = sp.getInt(KEY_CPU_CACHE_SIZE, 128)
            val keepAliveTime = sp.getLong(KEY_KEEP_ALIVE_TIME, 15000L)
            val trace = sp.getBoolean(KEY_TRACE, false)
            val cpuPriority = sp.getInt(KEY_CPU_P, -1)
            val ioPriority = sp.getInt(KEY_IO_P, -1)
            val strategy = sp.getInt(KEY_STRATEGY, -1)
            val config = ExecutorConfig(
                cpuCoreOpt,
                ioMaxSize,
                cpuCacheSize,
                keepAliveTime,
                trace,
                cpuPriority,
                ioPriority,
                strategy
            )
            ExecutorLogger.d("readFromSp: $config")
            return config
        } catch (e: Exception) {
            ExecutorLogger.e("getConfigSP failed " + e.message)
        }
        return getDefaultConfig()
    }
}
