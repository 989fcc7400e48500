/*
 * Each Symbol*Function is invoked with a text and a range and returns the styled text. Here the
 * range 0 to 1 covers only the currency sign of "¥12". The screen helpers are read under
 * Robolectric qualifiers that fix a 400 by 700 dp screen at mdpi.
 */
package com.didi.sdk.tools.utils

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import com.didi.sdk.tools.utils.resource.screenHeight
import com.didi.sdk.tools.utils.resource.screenWidth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Span styling through the Symbol*Function objects, and the screen-size helpers. */
@RunWith(RobolectricTestRunner::class)
class SpanAndScreenTest {

    @Test
    fun symbolFunctionsStyleTheSymbol() {
        val scaled = SymbolScaleFunction(0.6f)(SpannableString("¥12"), 0, 1)
        val scale = scaled.getSpans(0, 3, RelativeSizeSpan::class.java).single()
        assertEquals(0.6f, scale.sizeChange)
        // With INCLUSIVE_EXCLUSIVE, text inserted at the span's start takes the scale, while text
        // inserted at its end does not.
        assertEquals(Spanned.SPAN_INCLUSIVE_EXCLUSIVE, scaled.getSpanFlags(scale))

        val colored = SymbolColorFunction(Color.RED)(SpannableString("¥12"), 0, 1)
        assertEquals(Color.RED, colored.getSpans(0, 3, ForegroundColorSpan::class.java).single().foregroundColor)

        val px = SymbolFontSizePxFunction(13.6f)(SpannableString("¥12"), 0, 1)
        val size = px.getSpans(0, 3, AbsoluteSizeSpan::class.java).single()
        // 13.6 px is expected to be rounded to 14 and set in pixels, not dip.
        assertEquals(14, size.size)
        assertEquals(false, size.dip)

        val plain = SpannableString("¥12")
        // The plain function returns the very same object and adds no span of any type.
        assertSame(plain, SymbolPlainFunction(plain, 0, 1))
        assertEquals(0, plain.getSpans(0, 3, Any::class.java).size)
    }

    @Test
    @Config(qualifiers = "w400dp-h700dp-mdpi")
    fun screenWidthIsTheWidth() {
        // At mdpi one dp is one pixel, so the qualifier's 400 by 700 dp gives 400 and 700.
        assertEquals(400, screenWidth)
        assertEquals(700, screenHeight)
    }
}
