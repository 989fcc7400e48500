/*
 * Handles a home card button tap by notifying the holder's listener, opening the card action's URL
 * as an H5 page, then reporting the button's tracking data.
 */
package com.didi.sdk.business.core.home.component.viewholder.homecard

import android.view.View
import com.didi.sdk.business.api.H5Service
import com.didi.sdk.business.core.home.model.HomeCardInfo
import com.didi.sdk.business.core.home.util.LogUtils
import com.didi.sdk.foundation.tools.ContextHolder

class HomeCardButtonClickListener(
    private val card: HomeCardInfo.Card,
    private val holder: HomeCardViewHolder,
    private val button: HomeCardInfo.Card
) : View.OnClickListener {

    override fun onClick(view: View?) {
        holder.listenerOf()?.onCardButtonClicked()
        // The URL comes from the card, while tracking comes from the button; a missing action or
        // URL skips the page but still logs.
        card.action()?.url()?.let { url ->
            H5Service.instance().openH5Page(
                ContextHolder.context().applicationContext, url
            )
        }
        LogUtils.reportCardClick(button.tracking()?.data())
    }
}
