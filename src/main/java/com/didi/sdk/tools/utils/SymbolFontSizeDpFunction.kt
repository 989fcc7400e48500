/*
 * Stores a font size and a unit flag, then passes both, with the caller's span and index range, to
 * SymbolSpanHelper.setFontSize.
 */
package com.didi.sdk.tools.utils

import android.text.SpannableString
import kotlin.jvm.functions.Function3

class SymbolFontSizeDpFunction(val symbolFontSize: Int, val isDp: Boolean):
    Function3<SpannableString, Int, Int, SpannableString> {
    override fun invoke(
        srcSpanNoEmpty: SpannableString,
        startIndex: Int,
        endIndex: Int
    ): SpannableString {
        // isDp is passed on unchanged; this class never reads it.
        return SymbolSpanHelper.setFontSize(
            srcSpanNoEmpty,
            startIndex,
            endIndex,
            this.symbolFontSize,
            this.isDp
        )
    }
}
