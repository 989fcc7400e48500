/*
 * Keeps one grey-style strategy and a stored on/off flag. init gives the page list to the strategy
 * and applies it at once if the stored flag is already on. It then asks the request to update that
 * flag. hookActivity reads the flag, so a reply affects only later hookActivity calls and never
 * calls apply.
 */
package com.didi.sdk.tools.widgets.graystyle

import android.app.Activity
import android.app.Application
import com.didi.sdk.tools.widgets.graystyle.net.GreyStyleFlagRequest
import com.didi.sdk.tools.widgets.graystyle.storage.GreyStyleFlagStorage
import com.didi.sdk.tools.widgets.graystyle.strategy.GreyStyleStrategy
import com.didi.sdk.tools.widgets.graystyle.strategy.normal.NormalGreyStyleStrategy

object GreyStyleManager {

    @JvmStatic
    fun init(
        app: Application,
        bizRequest: GreyStyleFlagRequest,
        bizStorage: GreyStyleFlagStorage,
        whitePage: List<String>
    ) {
        // With an empty list mBizStorage stays null, so hookActivity does nothing.
        if (whitePage.isEmpty()) {
            return
        }
        // 设置白名单
        mStyleStrategy.whitePage = whitePage
        // 本地标记是否生效
        mBizStorage = bizStorage
        // 直接应用策略
        if (bizStorage.isEnabled) {
            mStyleStrategy.apply(app)
        }

        // 从服务端读取是否生效并且标记下来
        bizRequest.request(object : GreyStyleFlagRequest.Callback {
            override fun onNeedApplyGreyStyle() {
                bizStorage.isEnabled = true
            }

            override fun onNoNeedApplyGreyStyle() {
                bizStorage.isEnabled = false
            }

        })
    }

    @JvmStatic
    fun hookActivity(activity: Activity) {
        // Null storage counts as off.
        if (mBizStorage?.isEnabled == true) {
            mStyleStrategy.hookActivity(activity)
        }
    }

    private var mBizStorage: GreyStyleFlagStorage? = null
    private fun getGreyStyleStrategy(): NormalGreyStyleStrategy {
        return NormalGreyStyleStrategy()
    }
    /**
     * Created on first use; init and hookActivity share this instance.
     */
    private val mStyleStrategy: GreyStyleStrategy by lazy { getGreyStyleStrategy() }
}
