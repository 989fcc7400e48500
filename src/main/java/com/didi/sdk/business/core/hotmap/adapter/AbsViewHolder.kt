package com.didi.sdk.business.core.hotmap.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A row of the hot-map list, bound to one item. */
abstract class AbsViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Runs on every bind and rebind, so it must set every view the row shows.
     */
    abstract fun bind(item: T)
}
