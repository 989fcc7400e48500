/*
 * Packages a fixed color as a Function3 that takes a span and an index range.
 */
package com.didi.sdk.tools.utils

import android.text.SpannableString
import kotlin.jvm.functions.Function3

class SymbolColorCopyFunction(val color: Int): Function3<SpannableString, Int, Int, SpannableString> {
    override fun invoke(srcSpanNoEmpty: SpannableString, startIndex: Int, endIndex: Int): SpannableString {
        // Returns whatever SymbolSpanHelper.setColor gives back for this range and color.
        return SymbolSpanHelper.setColor(srcSpanNoEmpty, startIndex, endIndex, color)
    }
}
