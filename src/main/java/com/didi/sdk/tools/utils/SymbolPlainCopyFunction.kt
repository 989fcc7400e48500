/*
 * A singleton Function3 with no state that hands each span and range to
 * SymbolSpanHelper.applyPlain.
 */
package com.didi.sdk.tools.utils

import android.text.SpannableString
import kotlin.jvm.functions.Function3

object SymbolPlainCopyFunction: Function3<SpannableString, Int, Int, SpannableString> {
    override fun invoke(srcSpanNoEmpty: SpannableString, startIndex: Int, endIndex: Int): SpannableString {
        // It has no fields, so one shared instance serves all callers.
        return SymbolSpanHelper.applyPlain(srcSpanNoEmpty, startIndex, endIndex)
    }
}
