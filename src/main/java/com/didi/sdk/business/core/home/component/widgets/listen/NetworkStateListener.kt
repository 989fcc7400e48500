/*
 * Reacts to network changes for the given listen-assistant card. When the network returns, the
 * card isn't showing and the driver is online, it hides two child views and shows sidecar scene
 * 32. When the network drops while online, it resets the card's state.
 */
package com.didi.sdk.business.core.home.component.widgets.listen

import android.view.View

import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.home.SidecarShowConfig
import com.didi.sdk.tools.utils.UiThreadHandler
import com.didichuxing.tracklib.cache.network.INetworkManager

class NetworkStateListener(private val cardView: HomeV2ListenAssistantCardView) : INetworkManager.NetworkStateListener {
    override fun onAvailable() {
        // Nothing is hidden or shown if the card is already showing.
        if (HomeV2ListenAssistantCardView.isCardShowing(cardView)) {
            return
        }
        val onlineStateService = OnlineStateBusinessService.getInstance()
        if (onlineStateService.isOnline()) {
            // Only the view changes are posted to the UI thread, while showScene runs at once on
            // the caller's thread.
            UiThreadHandler.post {
                cardView.findViewById<View>(R.id.listen_assistant_top_view).visibility = View.GONE
                cardView.findViewById<View>(R.id.listen_card_normal).visibility = View.GONE
            }
            SidecarShowConfig.showScene(32)
        }
    }

    override fun onUnavailable() {
        val onlineStateService = OnlineStateBusinessService.getInstance()
        if (onlineStateService.isOnline()) {
            HomeV2ListenAssistantCardView.resetCardState(cardView)
        }
    }
}
