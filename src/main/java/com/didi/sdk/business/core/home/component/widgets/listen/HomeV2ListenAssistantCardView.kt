package com.didi.sdk.business.core.home.component.widgets.listen

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.didi.sdk.business.core.home.R

/**
 * The listen-assistant card on the home page: a top line and the normal card under it.
 */
class HomeV2ListenAssistantCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
        // The layout is attached to this view, so the ids used below are found under it.
        LayoutInflater.from(context).inflate(R.layout.hh_home_listen_assistant_card, this, true)
    }

    companion object {
        /** The card is showing when it is on screen with its normal card visible. */
        @JvmStatic
        fun isCardShowing(v: View): Boolean {
            // isShown is true only when every ancestor is visible too. v must contain
            // listen_card_normal, or reading its visibility throws.
            return v.isShown && v.findViewById<View>(R.id.listen_card_normal).visibility == View.VISIBLE
        }

        /** Brings back the top line and the normal card. */
        @JvmStatic
        fun resetCardState(v: View) {
            v.findViewById<View>(R.id.listen_assistant_top_view).visibility = View.VISIBLE
            v.findViewById<View>(R.id.listen_card_normal).visibility = View.VISIBLE
        }
    }
}
