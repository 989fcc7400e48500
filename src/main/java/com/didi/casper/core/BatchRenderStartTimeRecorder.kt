package com.didi.casper.core

import com.didi.casper.core.business.model.CACasperCardModel
import kotlin.jvm.internal.Ref

class BatchRenderStartTimeRecorder(private val renderStartTime: Ref.LongRef) :
    (CACasperCardModel, Long) -> Long {
    // Keeps the first batch start time reported; later calls return the stored value
    override fun invoke(card: CACasperCardModel, batchRenderStartTime: Long): Long {
        // Zero means unset, so a genuine start time of 0 would be overwritten by the next call.
        if (renderStartTime.element == 0L) {
            renderStartTime.element = batchRenderStartTime
        }
        // Example: calls with 500 then 900 both return 500.
        return renderStartTime.element
    }
}
