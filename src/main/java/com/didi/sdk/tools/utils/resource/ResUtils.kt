/*
 * Kotlin extensions that turn dp numbers into pixels and turn resource ids or color strings into
 * values, reading through the globals set by setupAppContext.
 */
package com.didi.sdk.tools.utils.resource

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.didi.sdk.tools.utils.ScreenUtils

/**
 * Converts dp to px with the system display metrics rather than the app's; at density 1.5, an
 * input of 3 gives 4.5f.
 */
inline val Number.pxFloat: Float
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(),
        Resources.getSystem().displayMetrics
    )

/**
 * toInt truncates, so 3.px at density 1.5 yields 4.
 */
inline val Number.px: Int get() = this.pxFloat.toInt()

inline val screenHeight get() = ScreenUtils.screenHeight()
inline val screenWidth get() = ScreenUtils.screenWidth()
inline val statusBarHeight get() = ScreenUtils.statusBarHeight()
/**
 * Ids of 0 or below return an empty string without any resource lookup.
 */
val @receiver:StringRes Int.string: String
    get() = if (this <= 0) "" else appContext.getString(this)
fun @receiver:StringRes Int.string(vararg params: Any?): String =
    if (this <= 0) "" else appResource.getString(this, *params)

val @receiver:DrawableRes Int.drawable: Drawable? get() = ContextCompat.getDrawable(appContext, this)

val @receiver:DimenRes Int.dimensionPixelSize: Int get() = appResource.getDimensionPixelSize(this)

@get:ColorInt
val @receiver:ColorRes Int.color: Int
    get() = if (this <= 0) Color.TRANSPARENT else ContextCompat.getColor(appContext, this)

@get:ColorInt
val String?.color: Int get() = color()

/**
 * parseColor throws IllegalArgumentException on an unknown format; runCatching turns that failure,
 * like a null string, into default.
 */
@ColorInt
fun String?.color(default: Int = Color.TRANSPARENT): Int {
    return this?.let {
        runCatching {
            Color.parseColor(this)
        }.getOrDefault(default)
    } ?: default
}

/**
 * Parses the color string; on failure or null falls back to the color resource [default].
 */
@ColorInt
fun String?.color2(@ColorRes default: Int = android.R.color.transparent): Int =
    this?.let {
        // On a parse failure or a null string, default is resolved as a resource id through
        // Int.color, so an id of 0 or below yields transparent.
        runCatching {
            Color.parseColor(this)
        }.getOrElse {
            default.color
        }
    } ?: default.color
