/*
 * Builds a KfLoadingDialog, using the KfDialogWithoutDim style when dimming is off and the
 * single-argument constructor otherwise.
 */
package com.didi.sdk.tools.widgets.loading

import android.content.Context

import com.didi.sdk.tools.widgets.R

/**
 * 默认的Loading Dialog生成工厂。
 */
class DefaultKfLoadingDialogFactory : KfLoadingDialogFactory {

    override fun create(context: Context, dimEnable: Boolean): KfLoadingDialog {
        return if (dimEnable) KfLoadingDialog(context)
        else KfLoadingDialog(context, R.style.KfDialogWithoutDim)
    }
}
