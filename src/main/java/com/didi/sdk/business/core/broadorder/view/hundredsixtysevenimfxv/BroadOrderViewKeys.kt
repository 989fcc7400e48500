/*
 * Holds the string keys for the strived and passenger-cancel order views. The title, subtitle and
 * tts keys have identical values in both groups, so only the card-text keys differ.
 */
package com.didi.sdk.business.core.broadorder.view.hundredsixtysevenimfxv

class BroadOrderViewKeys {

    companion object {

        const val STRIVED_TITLE = "title"


        const val STRIVED_TTS = "tts"

        const val STRIVED_SUBTITLE = "subtitle"

        const val STRIVED_CARD_TEXT = "hhdriver_strived_card_text"

        const val CANCEL_TITLE = "title"
        const val CANCEL_SUBTITLE = "subtitle"

        const val CANCEL_TTS = "tts"


        const val CANCEL_CARD_TEXT = "hhdriver_passenger_cancel_card_text"
    }

}
