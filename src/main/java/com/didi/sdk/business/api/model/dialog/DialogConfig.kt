/*
 * Holds the application, dialog style and optional callback used for dialog display. Instances
 * come from Builder, either chained by hand or through the build DSL, which runs a block on a new
 * Builder and then builds it. The style defaults to DialogStyle.HH when dialogStyle is not called.
 */
package com.didi.sdk.business.api.model.dialog

import android.app.Activity
import android.app.Application

import com.didi.sdk.business.api.DialogServiceProvider

/**
 * @param app 设置 app
 * @param dialogStyle 弹窗样式，Builder 默认：2
 */
class DialogConfig(
    val app: Application,
    val dialogStyle: Int,
    val callback: Callback?
) {

    companion object {
        /**
         * Because build() is called right after the block, the block must call app(), or building
         * fails.
         */
        inline fun build(block: Builder.() -> Unit) : DialogConfig {
            val builder = Builder()
            builder.block()
            return builder.build()
        }
    }

    class Builder {
        /**
         * This is lateinit, so build() before app() throws UninitializedPropertyAccessException.
         */
        private lateinit var app: Application
        private var dialogStyle: Int = DialogStyle.HH
        private var callback: Callback? = null

        fun app(app: Application) : Builder {
            this.app = app
            return this
        }

        fun dialogStyle(dialogStyle: Int) : Builder {
            this.dialogStyle = dialogStyle
            return this
        }

        fun callback(callback: Callback) : Builder {
            this.callback = callback
            return this
        }

        fun build(): DialogConfig {
            return DialogConfig(app, dialogStyle, callback)
        }

    }

    /**
     * 当按钮上有链接时，手动处理 block scheme
     */
    interface Callback {
        fun handleButtonSchemeClick(activity: Activity, buttonInfo: DialogServiceProvider.DialogInfo.DialogButtonInfo)

        fun notifyDialogAction(params: Map<String, Any?>)
    }

}
