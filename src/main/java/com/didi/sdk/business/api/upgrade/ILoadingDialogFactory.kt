package com.didi.sdk.business.api.upgrade

import android.app.Dialog

/**
 * 加载框 工厂方法 接口定义
 */
interface ILoadingDialogFactory {
    /**
     * 获取加载框
     *
     * @return 加载框对象
     */
    fun create(): Dialog?
}
