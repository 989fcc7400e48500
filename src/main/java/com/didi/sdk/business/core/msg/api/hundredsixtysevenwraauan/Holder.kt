package com.didi.sdk.business.core.msg.api.hundredsixtysevenwraauan

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A card of the message centre's list, as a card factory makes it.
 */
abstract class Holder(itemView: View) : RecyclerView.ViewHolder(itemView)
