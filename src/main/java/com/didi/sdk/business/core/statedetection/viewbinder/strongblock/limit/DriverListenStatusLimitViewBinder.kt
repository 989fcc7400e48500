/*
 * Shows a strong-block item from StateDetectBean.StrongInfo as a title and content row in a
 * multitype RecyclerView list. A tracker event is recorded each time a row is bound. The view
 * holder keeps the generated binding so views are reached without lookups. The setting button is
 * hidden, so the row offers no action.
 */
package com.didi.sdk.business.core.statedetection.viewbinder.strongblock.limit

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.core.statedetection.data.StateDetectBean
import com.didi.sdk.business.core.statedetection.tracker.StateDetectTracker
import com.didi.sdk.business.core.statedetection.databinding.HhStateDetectionItemStrongButtonStateDetectLayoutBinding
import me.drakeet.multitype.ItemViewBinder

class DriverListenStatusLimitViewBinder :
    ItemViewBinder<StateDetectBean.StrongInfo, DriverListenStatusLimitViewBinder.ViewHolder>() {
    class ViewHolder(val binding: HhStateDetectionItemStrongButtonStateDetectLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        /**
         * Passing false leaves attaching to the RecyclerView; attaching here would give the row
         * two parents.
         */
        val binding = HhStateDetectionItemStrongButtonStateDetectLayoutBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: StateDetectBean.StrongInfo) {
        // Runs on every bind, including rebinding a recycled row after scrolling, so one item can
        // fire this event many times.
        StateDetectTracker.track(1,item.type)
        with(holder.binding) {
            txTitle.text = item.title
            txContent.text = item.content
            btSetting.visibility = View.GONE
        }
    }

}
