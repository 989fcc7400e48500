package com.didi.sdk.tools.utils

import android.text.SpannableString
import kotlin.math.roundToInt

/** The span styles the Symbol*Function objects put on a symbol of a text. */
object SymbolSpanHelper {

    /**
     * Each setter returns whatever the extension returns for [src].
     */
    fun setColor(src: SpannableString, startIndex: Int, endIndex: Int, color: Int): SpannableString =
        src.applyHighLightStyle(startIndex, endIndex, color)

    fun setFontSize(src: SpannableString, startIndex: Int, endIndex: Int, fontSize: Int, isDp: Boolean): SpannableString =
        src.applyFontSizeStyle(startIndex, endIndex, fontSize, isDp)

    /**
     * Rounded to whole pixels, so 14.5f becomes 15.
     */
    fun setFontSizePx(src: SpannableString, startIndex: Int, endIndex: Int, fontSizePx: Float): SpannableString =
        src.applyFontSizeStyle(startIndex, endIndex, fontSizePx.roundToInt(), false)

    /** The plain style: the text stays as it is. */
    fun applyPlain(src: SpannableString, startIndex: Int, endIndex: Int): SpannableString = src

    /**
     * Scale is relative to the surrounding text size.
     */
    fun setScale(src: SpannableString, startIndex: Int, endIndex: Int, scale: Float): SpannableString =
        src.applyScaleStyle(startIndex, endIndex, scale)
}
