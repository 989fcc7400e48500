/*
 * Keeps a Float scale factor and, when invoked, passes it with the span and index range to
 * SymbolSpanHelper.setScale.
 */
package com.didi.sdk.tools.utils

import android.text.SpannableString
import kotlin.jvm.functions.Function3

class SymbolScaleCopyFunction(val symbolScale: Float):
    Function3<SpannableString, Int, Int, SpannableString> {
    override fun invoke(
        srcSpanNoEmpty: SpannableString,
        startIndex: Int,
        endIndex: Int
    ): SpannableString {
        // Returns the helper's result unchanged.
        return SymbolSpanHelper.setScale(srcSpanNoEmpty, startIndex, endIndex, this.symbolScale)
    }
}
