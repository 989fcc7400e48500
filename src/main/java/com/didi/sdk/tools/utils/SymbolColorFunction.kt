/*
 * Holds one color and applies it through SymbolSpanHelper each time it is invoked with a span and
 * a range.
 */
package com.didi.sdk.tools.utils

import android.text.SpannableString
import kotlin.jvm.functions.Function3

class SymbolColorFunction(val color: Int): Function3<SpannableString, Int, Int, SpannableString> {
    override fun invoke(srcSpanNoEmpty: SpannableString, startIndex: Int, endIndex: Int): SpannableString {
        // Every call uses the same color, because it is a val.
        return SymbolSpanHelper.setColor(srcSpanNoEmpty, startIndex, endIndex, color)
    }
}
