/*
 * Lets callers supply their own KfLoadingDialog for a context and dim setting.
 */
package com.didi.sdk.tools.widgets.loading

import android.content.Context

/**
 * 允许自定义loading样式的工厂接口。
 */
interface KfLoadingDialogFactory {

    fun create(context: Context, dimEnable: Boolean): KfLoadingDialog
}
