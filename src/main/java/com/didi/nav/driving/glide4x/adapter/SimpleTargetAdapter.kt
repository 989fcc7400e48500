/*
 * Adapts a Glide SimpleTarget to a TargetWrapper by forwarding each load and lifecycle callback to
 * it. Most overrides run the base SimpleTarget handling first, then call the wrapper. A null
 * wrapper leaves only that base handling.
 */
package com.didi.nav.driving.glide4x.adapter

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.didi.nav.driving.glidewrapper.target.TargetWrapper

internal class SimpleTargetAdapter<Z>(
    private val mTargetWrapper: TargetWrapper<Z>?
) : SimpleTarget<Z>() {
    override fun onLoadStarted(placeholder: Drawable?) {
        super.onLoadStarted(placeholder)
        mTargetWrapper?.onLoadStarted(placeholder)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        super.onLoadCleared(placeholder)
        mTargetWrapper?.onLoadCleared(placeholder)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        super.onLoadFailed(errorDrawable)
        mTargetWrapper?.onLoadFailed(errorDrawable)
    }

    /**
     * There is no super call here, and the transition argument is not forwarded, so the wrapper
     * receives only the loaded resource.
     */
    override fun onResourceReady(resource: Z & Any, transition: Transition<in Z>?) {
        mTargetWrapper?.onResourceReady(resource)
    }

    override fun onStart() {
        super.onStart()
        mTargetWrapper?.onStart()
    }

    override fun onStop() {
        super.onStop()
        mTargetWrapper?.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        mTargetWrapper?.onDestroy()
    }
}
