/*
 * Holds the Application for the broad order business. It is built through a Builder whose setter
 * returns the builder itself, so calls can be chained.
 */
package com.didi.sdk.business.core.broadorder.api

import android.app.Application

class BroadOrderBusinessConfig(
        val app: Application,
) {
       class Builder {
               private lateinit var app: Application
               fun app(app: Application): Builder {
                       this.app = app
                       return this
               }
               /**
                * Throws UninitializedPropertyAccessException if app() was never called, because
                * app is lateinit.
                */
               fun build(): BroadOrderBusinessConfig {
                       return BroadOrderBusinessConfig(app)
               }
       }
       companion object {
               /**
                * Runs the block on a fresh Builder, then builds from it, as in build {
                * app(application) }.
                */
               inline fun build(block: Builder.() -> Unit): BroadOrderBusinessConfig {
                       return Builder().apply(block).build()
               }
       }
}
