/*
 * Builds its view in code: a vertical layout holding the optional header, a horizontal container
 * for the wheels and the optional footer, styled from PickerDialogParams. initView then fills the
 * container. One column is built, from getData(null). Selected indexes are kept in lastIndexes
 * across view creations, and onStart shapes the window into a bottom sheet.
 */
package com.didi.sdk.view.picker

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.NumberPicker
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.peltelin.driver.R

/**
 * A bottom dialog with one wheel of items between a header and a footer view. The items come from
 * [setPickerData] and show as their toString(); the wheel keeps its selection from one showing to
 * the next. [onConfirm] hands the picked items and their indexes to [onSelectConfirm].
 */
abstract class FreePicker<T> : DialogFragment() {

    /**
     * Header, footer and params are read only in onCreateView, so a change made after the view
     * exists shows only when the view is next created.
     */
    private var headerView: View? = null
    private var footerView: View? = null
    private var dialogParams = PickerDialogParams()
    private var dataInject: IPickerDataInject<T>? = null
    private var columns: List<List<T>> = emptyList()
    private var lastIndexes = IntArray(0)

    protected lateinit var rootView: View
        private set

    /** The wheels, one a column, while the view exists. */
    protected var pickers: List<NumberPicker>? = null
        private set

    fun setHeaderView(view: View) {
        headerView = view
    }

    fun setFooterView(view: View) {
        footerView = view
    }

    fun setDialogParams(params: PickerDialogParams) {
        dialogParams = params
    }

    fun setPickerData(inject: IPickerDataInject<T>) {
        dataInject = inject
        // Before the view exists the data is only stored, and onCreateView builds from it. After
        // that the wheels are rebuilt at once.
        if (pickers != null) {
            buildPickers()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val ctx = inflater.context
        val root = LinearLayout(ctx).apply { orientation = LinearLayout.VERTICAL }
        // A zero backgroundRes falls back to white. The drawable is mutated before its corner
        // radius is set so other users of the resource keep theirs, and only a GradientDrawable
        // gets the radius.
        root.background = ContextCompat.getDrawable(ctx, dialogParams.backgroundRes.takeIf { it != 0 }
            ?: android.R.color.white)?.mutate()?.also {
            if (it is GradientDrawable) it.cornerRadius = dialogParams.cornerRadius.toFloat()
        }
        // A header still inside an earlier root is detached first, because addView fails for a
        // view that already has a parent.
        headerView?.let { (it.parent as? ViewGroup)?.removeView(it); root.addView(it) }
        root.addView(LinearLayout(ctx).apply {
            id = R.id.time_picker
            orientation = LinearLayout.HORIZONTAL
        }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        footerView?.let { (it.parent as? ViewGroup)?.removeView(it); root.addView(it) }
        rootView = root
        initView()
        return root
    }

    /** Fills the wheels; subclasses adjust [rootView] first. */
    open fun initView() {
        buildPickers()
    }

    private fun buildPickers() {
        val container = rootView.findViewById<ViewGroup>(R.id.time_picker)
        container.removeAllViews()
        val inject = dataInject
        columns = if (inject == null) emptyList() else listOf(inject.getData(null))
        pickers = columns.mapIndexed { i, items ->
            NumberPicker(rootView.context).apply {
                descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
                displayedValues = null
                minValue = 0
                maxValue = maxOf(0, items.size - 1)
                if (items.isNotEmpty()) displayedValues = items.map { it.toString() }.toTypedArray()
                wrapSelectorWheel = false
                // The saved index is clamped into the new range: a saved 7 over 5 items becomes 4.
                // A column with no saved index starts at 0.
                value = lastIndexes.getOrElse(i) { 0 }.coerceIn(minValue, maxValue)
                container.addView(this, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f))
            }
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(Gravity.BOTTOM)
            // A 1080 px screen with margin 24 gives a 1032 px dialog.
            val width = resources.displayMetrics.widthPixels - 2 * dialogParams.margin
            setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    /** The index picked in each column. */
    fun getSelectIndexes(): IntArray = pickers?.map { it.value }?.toIntArray() ?: lastIndexes

    /** Hands the picked items and their indexes to [onSelectConfirm]. */
    fun onConfirm() {
        val indexes = getSelectIndexes()
        lastIndexes = indexes
        // Empty columns are dropped, so the data can be shorter than the indexes. Each index is
        // clamped into its column, and a missing index counts as 0.
        val data = columns.withIndex().filter { it.value.isNotEmpty() }
            .map { (i, items) -> items[indexes.getOrElse(i) { 0 }.coerceIn(items.indices)] }.toMutableList()
        onSelectConfirm(data, indexes)
    }

    abstract fun onSelectConfirm(columnData: MutableList<T>?, columnIndex: IntArray?)

    override fun onDestroyView() {
        // Saved before the wheels are dropped, so the next view restores the selection and
        // getSelectIndexes still answers in the meantime.
        lastIndexes = getSelectIndexes()
        pickers = null
        super.onDestroyView()
    }
}
