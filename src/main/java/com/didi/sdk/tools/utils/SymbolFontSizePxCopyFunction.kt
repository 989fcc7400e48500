/*
 * Applies one pixel font size, held as a Float, to whatever span range it is invoked with.
 */
package com.didi.sdk.tools.utils

import android.text.SpannableString
import kotlin.jvm.functions.Function3

class SymbolFontSizePxCopyFunction(val symbolFontSizeInPx: Float):
    Function3<SpannableString, Int, Int, SpannableString> {
    override fun invoke(
        srcSpanNoEmpty: SpannableString,
        startIndex: Int,
        endIndex: Int
    ): SpannableString {
        // The size is passed on with no rounding or unit conversion.
        return SymbolSpanHelper.setFontSizePx(srcSpanNoEmpty, startIndex, endIndex, this.symbolFontSizeInPx)
    }
}
