/*
 * A singleton Function3 with no settings; each call passes the span and index range to
 * SymbolSpanHelper.applyPlain.
 */
package com.didi.sdk.tools.utils

import android.text.SpannableString
import kotlin.jvm.functions.Function3

object SymbolPlainFunction: Function3<SpannableString, Int, Int, SpannableString> {
    override fun invoke(
        srcSpanNoEmpty: SpannableString,
        startIndex: Int,
        endIndex: Int
    ): SpannableString {
        // As an object, it is referenced directly instead of being constructed.
        return SymbolSpanHelper.applyPlain(srcSpanNoEmpty, startIndex, endIndex)
    }
}
