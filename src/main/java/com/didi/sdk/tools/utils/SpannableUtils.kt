/*
 * Extension helpers that attach one style span to a character range of a SpannableString and
 * return the same instance, so calls chain, e.g. s.applyBoldStyle(0, 3).applyHighLightStyle(0, 3,
 * color); a nullable CharSequence emptiness check delegates to StringUtils.
 */
package com.didi.sdk.tools.utils

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import com.didi.sdk.tools.utils.span.VerticalCenterAlignSpan

fun CharSequence?.isNullOrEmpty(): Boolean {
    return StringUtils.isNullOrEmpty(this)
}

fun SpannableString.applyScaleStyle(
    startIndex: Int,
    endIndex: Int,
    scale: Float
): SpannableString {
    // With SPAN_INCLUSIVE_EXCLUSIVE, text inserted at startIndex takes the span and text inserted
    // at endIndex does not; endIndex is exclusive, and out-of-range indices make setSpan throw.
    setSpan(
        RelativeSizeSpan(scale),
        startIndex,
        endIndex,
        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
    )
    return this
}

/**
 * Set symbol font size
 *
 * @param symbolFontSize font size, in dp if [isDp] is true, otherwise in px
 */
fun SpannableString.applyFontSizeStyle(
    startIndex: Int,
    endIndex: Int,
    symbolFontSize: Int,
    isDp: Boolean = false
): SpannableString {
    // With isDp true the size is read as dp and scaled by screen density; otherwise it is raw
    // pixels.
    setSpan(
        AbsoluteSizeSpan(symbolFontSize, isDp),
        startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
    )
    return this
}

/**
 * Set bold style
 */
fun SpannableString.applyBoldStyle(startIndex: Int, endIndex: Int): SpannableString {
    setSpan(
        StyleSpan(Typeface.BOLD),
        startIndex,
        endIndex,
        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
    )
    return this
}

/***
 * 垂直居中
 */
fun SpannableString.applyVerticalCenterAlignStyle(startIndex: Int, endIndex: Int, symbolFontSizeInPx: Float): SpannableString{
    // The pixel font size is passed to the span unchanged, so the caller converts from dp first.
    setSpan(
        VerticalCenterAlignSpan(symbolFontSizeInPx),
        startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
    )
    return this
}

/**
 * 将指定区间的文本设置为高亮颜色。
 */
fun SpannableString.applyHighLightStyle(startIndex: Int, endIndex: Int, color: Int): SpannableString{
    setSpan(
        ForegroundColorSpan(color),
        startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
    )
    return this
}
