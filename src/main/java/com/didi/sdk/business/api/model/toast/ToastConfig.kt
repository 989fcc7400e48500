/*
 * Carries the Application and toast style used for toast setup. The companion's build runs a
 * caller block on a fresh Builder, whose chained setters fill its fields, then calls build.
 */
package com.didi.sdk.business.api.model.toast

import android.app.Application

/**
 * Toast 初始化配置类对象
 */
class ToastConfig(val app: Application, @ToastStyle val toastStyle: Int) {
    class Builder {
        /**
         * Must be set before build, or reading it throws UninitializedPropertyAccessException.
         */
        private lateinit var app: Application

        @ToastStyle
        private var toastStyle: Int = ToastStyle.HH

        fun app(app: Application) = apply {
            this.app = app
        }

        fun toastStyle(@ToastStyle toastStyle: Int) = apply {
            this.toastStyle = toastStyle
        }

        fun setApplication(app: Application) = app(app)

        fun setStyle(@ToastStyle toastStyle: Int) = toastStyle(toastStyle)

        fun build() = ToastConfig(app, toastStyle)
    }

    companion object {
        inline fun build(block: Builder.() -> Unit) = Builder().apply(block).build()
    }
}
