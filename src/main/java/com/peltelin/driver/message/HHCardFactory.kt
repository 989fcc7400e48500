/*
 * Builds the holders for message-box list items. createCard maps a view type code to one of four
 * layouts and holder classes. Each layout is inflated against the parent without attaching it, and
 * every holder gets the same callback.
 */
package com.peltelin.driver.message

import android.view.LayoutInflater
import android.view.ViewGroup
import com.didi.sdk.business.core.msg.api.hundredsixtysevenwraauan.Holder
import com.didi.sdk.business.core.msg.api.hundredsixtysevenwraauan.ICardFactory
import com.peltelin.driver.R
import com.peltelin.driver.message.holder.ImageHolder
import com.peltelin.driver.message.holder.ServiceNoticeHolder
import com.peltelin.driver.message.holder.SpeakerHolder
import com.peltelin.driver.message.holder.TextHolder

class HHCardFactory : ICardFactory {
    override fun createCard(parent: ViewGroup, viewType: Int, callBack: ICardFactory.ViewHolderCallBack): Holder? {
        // Codes 0 to 3 select the text, speaker, image and service-notice items. For example,
        // viewType 2 inflates the image layout into an ImageHolder.
        when (viewType) {
            0 -> {
                return TextHolder(LayoutInflater.from(parent.context).inflate(R.layout.hh_main_msgbox_list_item_text, parent, false), callBack)
            }

            1 -> {
                return SpeakerHolder(LayoutInflater.from(parent.context).inflate(R.layout.hh_main_msgbox_list_item_speaker, parent, false), callBack)
            }

            2 -> {
                return ImageHolder(LayoutInflater.from(parent.context).inflate(R.layout.hh_main_msgbox_list_item_image, parent, false), callBack)
            }

            3 -> {
                return ServiceNoticeHolder(LayoutInflater.from(parent.context).inflate(R.layout.hh_main_msgbox_list_item_service_notice, parent, false), callBack)
            }
            else -> {
            }
        }
        // Any other view type, such as 4 or -1, returns null, so the caller must handle an
        // unsupported type.
        return null
    }
}
