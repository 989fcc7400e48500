/*
 * Shows a picker dialog for choosing an order sort type, built on FreePicker with a custom title
 * header, a cancel/confirm footer and rounded dialog params, all set up in the constructor. The
 * companion show creates it, loads the list through refreshData and attaches it to a
 * FragmentManager. setSelection moves the pickers immediately while the dialog is visible;
 * otherwise it parks the index in mTempSelectIndex, and onViewCreated applies it after layout.
 * onSelectConfirm forwards the first column's item and index to the listener, and cancel keeps the
 * opening index so a later showing restores it.
 */
package com.didi.sdk.business.core.orderselector.view.widgets.hundredsixtysevenwraauan

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager

import com.didi.sdk.business.core.orderselector.R
import com.didi.sdk.business.core.orderselector.model.OrderSelectorSortType
import com.didi.sdk.foundation.tools.ResourceTools
import com.didi.sdk.tools.widgets.KfTextView
import com.didi.sdk.view.picker.FreePicker
import com.didi.sdk.view.picker.IPickerDataInject
import com.didi.sdk.view.picker.PickerDialogParams

class OrderSortTypeDialog(
    private var selectedListener: OnSelectedListener? = null
) : FreePicker<OrderSelectorSortType>(), View.OnClickListener {

    /**
     * Index in effect when the view was created, either the pending index or the first column's
     * current one; cancel copies it back into mTempSelectIndex.
     */
    private var mInitSelectIndex: Int? = null
    /**
     * Pending index recorded while the dialog is not visible; onViewCreated applies it and then
     * clears it.
     */
    private var mTempSelectIndex: Int? = null

    private val mCancelBtn: KfTextView
    private val mConfirmBtn: KfTextView

    interface OnSelectedListener {
        fun onSortTypeSelected(item: OrderSelectorSortType, index: Int): Any?
    }

    init {
        val headerView: View = ResourceTools.inflate(R.layout.hh_orderselector_layout_order_sort_type_dialog_header, null, false)
        headerView.findViewById<KfTextView>(R.id.titleView).text = ResourceTools.getString(R.string.hh_orderselector_pls_select_order_rank_type)
        setHeaderView(headerView)

        val footerView = ResourceTools.inflate(R.layout.hh_orderselector_layout_reserve_picker_dialog_bottom, null, false)
        mCancelBtn = footerView.findViewById<KfTextView>(R.id.cancelBtn).apply {
            setOnClickListener(this@OrderSortTypeDialog)
            com.didi.sdk.business.view.tools.ViewStyleTools.applyBackground(this, R.drawable.hh_shape_bg_btn_normal, false, 3)
        }
        mConfirmBtn = footerView.findViewById<KfTextView>(R.id.confirmBtn).apply {
            text = resources?.getString(R.string.confirm)
            setOnClickListener(this@OrderSortTypeDialog)
            com.didi.sdk.business.view.tools.ViewStyleTools.applyBackground(this, R.drawable.hh_shape_bg_btn_highlight, false, 3)
        }
        setFooterView(footerView)
        setCancelable(true)

        // params
        val params = PickerDialogParams().apply {
            backgroundRes = R.drawable.hh_bg_intercept_dialog
            margin = 0
            cornerRadius = ResourceTools.getDimensionPixelSize(R.dimen._17_5_dp)
        }
        setDialogParams(params)
    }

    /**
     * The time_picker container gets a fixed height before super.initView runs; if that view is
     * missing or not a ViewGroup, the resize is skipped.
     */
    override fun initView() {
        (rootView.findViewById<View>(R.id.time_picker) as? ViewGroup)?.apply {
            val layoutParams = this.layoutParams
            layoutParams.height = ResourceTools.getDimensionPixelSize(R.dimen._167_5_dp)
            this.layoutParams = layoutParams
        }

        super.initView()

    }

    fun setSelectListener(listener: OnSelectedListener? = null) {
        selectedListener = listener
    }

    fun refreshData(data: List<OrderSelectorSortType>) {
        setPickerData(RefreshDataInjector(data))
    }

    /**
     * Every picker column receives the same index. For example, setSelection(2) before the dialog
     * is shown only stores mTempSelectIndex = 2, which onViewCreated later applies.
     */
    fun setSelection(selectIndex: Int) {
        if (isVisible && !isRemoving) {
            pickers?.forEach {
                it.setValue(selectIndex)
            }
        } else {
            mTempSelectIndex = selectIndex
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.setCanceledOnTouchOutside(false)

        // The local copy stays non-null inside the posted lambda, and posting defers the selection
        // until after the view's pending layout pass.
        val tempSelectIndex = mTempSelectIndex
        if (tempSelectIndex != null) {
            mInitSelectIndex = tempSelectIndex
            view.post {
                setSelection(tempSelectIndex)
                mTempSelectIndex = null
            }
        } else {
            // With no pending index, the opening index is whatever the first column currently
            // shows.
            mInitSelectIndex = getSelectIndexes()[0]
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.confirmBtn -> {
                dismiss()
                onConfirm()
            }
            R.id.cancelBtn -> {
                // restore the selection the dialog was opened with
                mTempSelectIndex = mInitSelectIndex
                dismiss()
            }
        }
    }

    override fun onSelectConfirm(columnData: MutableList<OrderSelectorSortType>?, columnIndex: IntArray?) {
        // Only the first column is read; both arrays are asserted non-null, so a null argument
        // throws here.
        selectedListener?.onSortTypeSelected(columnData!![0], columnIndex!![0])

    }

    override fun dismiss() {
        // Dismisses only while attached and not hidden, and any exception thrown by super.dismiss
        // is swallowed by runCatching.
        if (isAdded && !isHidden) {
            runCatching {
                super.dismiss()
            }
        }
    }

    companion object {
        /**
         * Data is loaded before show is called, and the dialog is added under the tag
         * "orderRankDialog".
         */
        fun show(fragmentManager: FragmentManager, data: List<OrderSelectorSortType>, selectedListener: OnSelectedListener): OrderSortTypeDialog {
            return OrderSortTypeDialog(selectedListener).apply {
                refreshData(data)
                show(fragmentManager, "orderRankDialog")
            }
        }
    }

    private class RefreshDataInjector(private val data: List<OrderSelectorSortType>) : IPickerDataInject<OrderSelectorSortType> {
        /**
         * The list argument is ignored, so the picker always receives the list given to
         * refreshData.
         */
        override fun getData(list: List<OrderSelectorSortType>?): List<OrderSelectorSortType> {
            return data
        }
    }
}
