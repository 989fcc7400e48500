package com.peltelin.driver.message.holder

import android.view.View
import com.didi.sdk.business.core.msg.api.hundredsixtysevenwraauan.Holder
import com.didi.sdk.business.core.msg.api.hundredsixtysevenwraauan.ICardFactory

/**
 * The message centre's card for a Text message.
 */
class TextHolder(itemView: View, callBack: ICardFactory.ViewHolderCallBack) : Holder(itemView)
