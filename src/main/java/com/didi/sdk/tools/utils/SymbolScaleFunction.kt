/*
 * Turns one scale factor into a reusable Function3 over span ranges and leaves the work to
 * SymbolSpanHelper.setScale.
 */
package com.didi.sdk.tools.utils

import android.text.SpannableString
import kotlin.jvm.functions.Function3

class SymbolScaleFunction(val symbolScale: Float):
    Function3<SpannableString, Int, Int, SpannableString> {
    override fun invoke(
        srcSpanNoEmpty: SpannableString,
        startIndex: Int,
        endIndex: Int
    ): SpannableString {
        // The factor is set at construction and used by every call.
        return SymbolSpanHelper.setScale(srcSpanNoEmpty, startIndex, endIndex, this.symbolScale)
    }
}
