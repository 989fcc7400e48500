/*
 * Shows a no-network item in a multitype RecyclerView row, filling title and content from
 * StateDetectNoNet and wiring the button to open the network settings screen. Binding records a
 * tracker event with the fixed arguments 1 and 1. Tapping the button records the same pair plus a
 * text label, so taps can be told apart from binds.
 */
package com.didi.sdk.business.core.statedetection.viewbinder.strongblock.network

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.core.statedetection.data.StateDetectNoNet
import com.didi.sdk.business.core.statedetection.tracker.StateDetectTracker
import com.didi.sdk.business.core.statedetection.databinding.HhStateDetectionItemNoNetLayoutBinding
import com.didi.sdk.tools.utils.NetworkSettingsUtils
import me.drakeet.multitype.ItemViewBinder

/**
 *@description 网络提示view binder
 **/
class NetWorkBlockViewBinder : ItemViewBinder<StateDetectNoNet, NetWorkBlockViewBinder.ViewHolder>() {
    class ViewHolder(val binding: HhStateDetectionItemNoNetLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = HhStateDetectionItemNoNetLayoutBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: StateDetectNoNet) {
        // Fires on every bind, including rebinding after scrolling, not once per item.
        StateDetectTracker.track(1, 1)
        with(holder.binding) {

            txTitle.text = item.title
            txContent.text = item.content
            // Each bind sets a new listener in place of the old one, so a recycled holder keeps no
            // click handler from an earlier item.
            btSetting.setOnClickListener {
                // Opens settings with the application context from ContextProviderService rather
                // than the row's view context.
                NetworkSettingsUtils.open(ContextProviderService.getInstance().appContext, null)
                StateDetectTracker.track(1, 1, "网络设置")
            }
        }
    }

}
