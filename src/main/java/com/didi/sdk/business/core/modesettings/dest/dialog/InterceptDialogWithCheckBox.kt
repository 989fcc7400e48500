/*
 * Bottom-style intercept dialog that hides the base message view and hands itself to a caller
 * callback once its view is created. It also sets the content container's top margin after the
 * base class lays out the buttons. The callback must be registered before the view is created.
 */
package com.didi.sdk.business.core.modesettings.dest.dialog

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.core.modesettings.R
import com.didi.sdk.business.view.dialog.kf.bottom_style.KfDialogFragment

/**
 * 拦截弹框，带勾选框。
 */

class InterceptDialogWithCheckBox(dialogInfo: DialogServiceProvider.DialogInfo) : KfDialogFragment(dialogInfo) {

    /**
     * Lateinit with no default: if the setter is not called before onViewCreatedImpl, reading it
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mOnInterceptPageInitcallback: OnInterceptPageInitCallBack

    fun setOnInterceptPageInitCallBack(callback: OnInterceptPageInitCallBack) {
        this.mOnInterceptPageInitcallback = callback
    }

    override fun onViewCreatedImpl(view: View, savedInstanceState: Bundle?) {
        mOnInterceptPageInitcallback.onViewInit(this)
    }

    override fun refreshMsgView(
        content: String?,
        highlightColor: String?,
        contentGravity: Int,
        contentMaxLineCount: Int,
        titleViewShown: Boolean
    ): Boolean {
        //mock 基类的方法，把msg给干掉了
        getMsgView()?.visibility = View.GONE
        // Returns false whatever content is passed, after hiding the message view.
        return false
    }

    override fun refreshButtonViews(
        button: List<DialogServiceProvider.DialogInfo.DialogButtonInfo>,
        titleViewShown: Boolean,
        msgViewShown: Boolean
    ) {
        super.refreshButtonViews(button, titleViewShown, msgViewShown)

        val contentContainer = getContentContainer()
        val layoutParams = contentContainer?.layoutParams
        if (layoutParams is LinearLayout.LayoutParams) {
            // Top margin is 34dp when the message view is reported shown and 0dp otherwise; it is
            // applied only for LinearLayout params.
            layoutParams.topMargin = resources.getDimensionPixelSize(
                if (msgViewShown) {
                    R.dimen._34_dp
                } else {
                    R.dimen._0_dp
                }
            )
            // Reassigning the params makes the view request a new layout so the margin change
            // takes effect.
            getContentContainer()?.layoutParams = layoutParams
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    interface OnInterceptPageInitCallBack {
        fun onViewInit(dialog: InterceptDialogWithCheckBox)
    }
}
