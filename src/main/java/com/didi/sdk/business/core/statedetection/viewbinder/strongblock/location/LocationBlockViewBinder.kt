/*
 * Renders each StrongInfo item as a RecyclerView row through a view-binding layout for the
 * multitype adapter. Creating a holder inflates the layout; binding reports the item to the shared
 * StateDetectReporter, fills the title and content, and styles the always-visible button, whose
 * click calls UiUtils.show and reports again with the button text.
 */
package com.didi.sdk.business.core.statedetection.viewbinder.strongblock.location

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.core.statedetection.R
import com.didi.sdk.business.core.statedetection.data.StateDetectBean
import com.didi.sdk.business.core.statedetection.report.StateDetectReporter
import com.didi.sdk.business.core.statedetection.databinding.HhStateDetectionItemStrongButtonStateDetectLayoutBinding
import com.didi.sdk.tools.utils.UiUtils

import me.drakeet.multitype.ItemViewBinder

class LocationBlockViewBinder
    : ItemViewBinder<StateDetectBean.StrongInfo, LocationBlockViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // Passing false leaves attaching the row to the RecyclerView.
        val binding = HhStateDetectionItemStrongButtonStateDetectLayoutBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: StateDetectBean.StrongInfo) {
        // Runs on every bind, so a recycled row bound again reports again.
        StateDetectReporter.reporter.report(1, item.type)
        holder.binding.run {
            txTitle.text = item.title
            txContent.text = item.content

            txButton.run {
                visibility = View.VISIBLE
                setTextColor(resources.getColor(R.color.white))
                // With no button, the text becomes null.
                text = item.button?.text
                setBackgroundResource(R.drawable.hh_state_detection_bg_item_strong_solid_button)
                setOnClickListener {
                    UiUtils.show(ContextProviderService.getInstance().appContext, null)
                    // Each bind replaces the listener, so it uses the latest item. A missing
                    // button or text is reported as an empty string.
                    StateDetectReporter.reporter.report(1, item.type,item.button?.text ?: "")
                }

            }

        }
    }


    class ViewHolder(val binding: HhStateDetectionItemStrongButtonStateDetectLayoutBinding)
        : RecyclerView.ViewHolder(binding.root)

}
