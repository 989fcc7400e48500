/*
 * Keeps a shared running maximum of render durations and records it for each card.
 */
package com.didi.casper.core

import com.didi.casper.core.business.model.CACasperCardModel
import kotlin.jvm.internal.Ref
import kotlin.math.max

class MaxRenderTimeRecorder(
    private val maxRenderTime: Ref.LongRef,
    private val sdkRenderDurationParams: MutableMap<CACasperCardModel, Long>
) :
    (CACasperCardModel, Long) -> Unit {
    override fun invoke(cardModel: CACasperCardModel, renderDuration: Long) {
        maxRenderTime.element = max(maxRenderTime.element, renderDuration)
        // Stores the running maximum, not this card's own duration: durations 30 then 20 both map
        // to 30.
        sdkRenderDurationParams[cardModel] = maxRenderTime.element
    }
}
