/*
 * A frame layout that inflates a layout holding an error view, a loading view and a close control.
 * showLoading and showErrView switch which of the first two is visible, using INVISIBLE so the
 * hidden view keeps its space in the layout. The caller supplies the close control's click
 * handling.
 */
package com.didi.casper.core.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.didi.casper.core.R

class CADialogErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val errorView: View
    private val loadingView: View
    private val closeDialogView: View

    /**
     * Inflation has to happen first, because the three views are looked up inside the layout it
     * adds.
     */
    init {
        inflate(context, R.layout.ca_layout_dialog_retry_half, this)
        errorView = findViewById(R.id.error_view)
        loadingView = findViewById(R.id.loading_view)
        closeDialogView = findViewById(R.id.close_dialog_view)
    }

    fun showLoading() {
        errorView.visibility = View.INVISIBLE
        loadingView.visibility = View.VISIBLE
    }

    fun showErrView() {
        errorView.visibility = View.VISIBLE
        loadingView.visibility = View.INVISIBLE
    }

    fun setCloseDialogViewClickListener(listener: OnClickListener) {
        closeDialogView.setOnClickListener(listener)
    }
}
