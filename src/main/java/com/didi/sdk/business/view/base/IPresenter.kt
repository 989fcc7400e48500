package com.didi.sdk.business.view.base

import android.content.Context
import android.os.Bundle

/**
 * A page part's presenter; the part that owns it sets its [view] before [onCreatePage].
 */
abstract class IPresenter<V : Any>(context: Context) {
    /**
     * lateinit, so reading view before the owner sets it throws.
     */
    lateinit var view: V

    open fun onCreatePage(arguments: Bundle?) {}

    open fun onDestroyPage() {}
}
