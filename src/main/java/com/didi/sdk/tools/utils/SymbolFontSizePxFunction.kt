/*
 * Wraps a Float pixel font size as a Function3 and hands each call to
 * SymbolSpanHelper.setFontSizePx.
 */
package com.didi.sdk.tools.utils

import android.text.SpannableString
import kotlin.jvm.functions.Function3

class SymbolFontSizePxFunction(val symbolFontSizeInPx: Float):
    Function3<SpannableString, Int, Int, SpannableString> {
    override fun invoke(
        srcSpanNoEmpty: SpannableString,
        startIndex: Int,
        endIndex: Int
    ): SpannableString {
        // Unlike the setFontSize calls, no unit flag is sent here; only the Float size is passed.
        return SymbolSpanHelper.setFontSizePx(
            srcSpanNoEmpty,
            startIndex,
            endIndex,
            this.symbolFontSizeInPx
        )
    }
}
