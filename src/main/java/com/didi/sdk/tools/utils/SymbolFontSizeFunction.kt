/*
 * Captures a font size and the isDp flag as a Function3, so one sizing rule can be applied to any
 * span range.
 */
package com.didi.sdk.tools.utils

import android.text.SpannableString
import kotlin.jvm.functions.Function3

class SymbolFontSizeFunction(val symbolFontSize: Int,val isDp: Boolean):
    Function3<SpannableString, Int, Int, SpannableString> {
    override fun invoke(
        srcSpanNoEmpty: SpannableString,
        startIndex: Int,
        endIndex: Int
    ): SpannableString {
        // Both stored values go straight to the helper, and its result is returned as is.
        return SymbolSpanHelper.setFontSize(
            srcSpanNoEmpty,
            startIndex,
            endIndex,
            this.symbolFontSize,
            this.isDp
        )
    }
}
