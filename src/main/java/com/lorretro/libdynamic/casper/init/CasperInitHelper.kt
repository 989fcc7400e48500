package com.lorretro.libdynamic.casper.init

import android.util.SparseArray
import com.didi.casper.core.base.protocol.CasperBaseProtocol
import com.didi.casper.core.base.protocol.CasperNavProtocol
import com.didi.casper.core.business.CACasperPreviewRequestModel
import com.didi.casper.core.business.PreviewDownloader
import com.didi.casper.core.fragment.CasperFragmentHost
import com.didi.casper.core.manager.CasperManager
import com.didi.casper.core.model.CasperPreviewContext
import com.didi.casper.core.model.CasperRequest
import com.didi.casper.core.loader.cache.CasperCache
import com.didi.casper.core.network.service.CasperNetworkService
import com.didi.casper.hummermodule.HummerInitializer
import com.lorretro.libdynamic.KfDynamicConfig
import com.lorretro.libdynamic.casper.CasperConfigProtocol
import com.lorretro.libdynamic.casper.CasperFragmentAdapter
import com.lorretro.libdynamic.casper.CasperNetworkAdapter
import com.lorretro.libdynamic.casper.CasperPageProtocol
import com.lorretro.libdynamic.lifecycle.ActivityChangeListener
import com.lorretro.libdynamic.lifecycle.ActivityTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Singleton grouping the one-time Casper wiring; JvmStatic on init lets Java callers use it as a
 * static method.
 */
object CasperInitHelper {

    /**
     * Registration runs in order: preview context, Hummer setup, base config, network, fragment
     * host, then navigation. A missing previewInfo or name falls back to an empty name. Steps 0 to
     * 5 run synchronously on the caller's thread, so services registered here are in place once
     * init returns.
     */
    @JvmStatic
    fun init(config: KfDynamicConfig) {
        // 常用的注册区域
        CasperManager.let {
            // 0. 设置预览信息
            it.register(CasperPreviewContext(config.application, CasperRequest(name = config.previewInfo?.name ?: "")))
            // 1.初始化 Hummer
            HummerInitializer().init()
            // 2.注册 CasperManager 基础参数提供者
            it.register(CasperConfigProtocol(config), CasperBaseProtocol::class.java)
            // 3.注册网络请求支持
            it.register(CasperNetworkAdapter(), CasperNetworkService::class.java)
            // 4.注册 CasperFragmentHost
            it.register(CasperFragmentAdapter(), CasperFragmentHost::class.java)
            // 5.注册页面跳转协议
            it.register(CasperPageProtocol(config), CasperNavProtocol::class.java)
            // 6. 预加载 Cache
            GlobalScope.launch(Dispatchers.Main) {
                // Runs in a GlobalScope coroutine, so init returns before the preload completes,
                // and the work is not cancelled with any Activity or ViewModel.
                CasperCache.preloadCache()
            }
            // 7. 注册 ActivityTracker, 监听 Activity 变化
            config.application?.let { application ->
                ActivityTracker.register(application, object : ActivityChangeListener {
                    // ActivityTracker calls this with the tracked stack and a flag for whether the
                    // app is in the foreground; it is registered only when config.application is
                    // non-null.
                    override fun onActivityChanged(stack: SparseArray<String>, isFront: Boolean) {
                        if (!isFront) {
                            GlobalScope.launch(Dispatchers.Main) {
                            }
                        }
                    }
                })
            }
        }
    }

    /**
     * 下载预览卡片
     */
    private fun casperCardsPreviewDownload() {
        // Starts the download on the main dispatcher in GlobalScope and returns immediately
        // without waiting for the result.
        GlobalScope.launch(Dispatchers.Main) {
            PreviewDownloader.downloadPreview {
                // The request model is built inside the lambda, so it is created only when
                // PreviewDownloader invokes it.
                CACasperPreviewRequestModel()
            }
        }
    }
}
