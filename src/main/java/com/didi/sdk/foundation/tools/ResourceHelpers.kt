package com.didi.sdk.foundation.tools

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.didi.sdk.tools.utils.resource.appContext
import com.didi.sdk.tools.utils.resource.px

/** The app context. */
object ContextHolder {
    @JvmStatic
    fun context(): Context = appContext
}

/** Sizes in pixels. */
object DisplayUtil {
    @JvmStatic
    fun getDimenPx(@DimenRes id: Int): Int = appContext.resources.getDimensionPixelSize(id)

    /**
     * Whole dp only; the conversion is done by the px extension.
     */
    @JvmStatic
    fun dp2px(dp: Int): Int = dp.px
}

/** Dimensions and gradients from the app's resources. */
object ResUtils {
    @JvmStatic
    fun getDimen(@DimenRes id: Int): Float = appContext.resources.getDimension(id)

    /** [drawable] filled with [colors] ("#RRGGBB", first to last; unreadable ones skipped) and rounded corners. */
    @JvmStatic
    fun gradient(
        drawable: GradientDrawable, colors: List<String>?, orientation: GradientDrawable.Orientation,
        topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float
    ): Drawable {
        // Color.parseColor throws on text it can't read. runCatching drops that entry, so
        // ["#FF0000", "bad", "#0000FF"] becomes two colours.
        val parsed = colors.orEmpty().mapNotNull { runCatching { Color.parseColor(it) }.getOrNull() }
        drawable.orientation = orientation
        when (parsed.size) {
            // No readable colour leaves whatever fill the drawable already had.
            0 -> Unit
            // A single colour is set as a solid fill, since a gradient's colour array needs at
            // least two entries.
            1 -> drawable.setColor(parsed[0])
            else -> drawable.colors = parsed.toIntArray()
        }
        // Eight values, an x and y radius per corner, clockwise from top-left, so each corner is
        // circular.
        drawable.cornerRadii = floatArrayOf(topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft)
        return drawable
    }
}

/** Texts of views. */
object TextHelper {
    /** Shows [text] in [view], or hides the view when there is no text. */
    @JvmStatic
    fun setText(view: TextView, text: CharSequence?) {
        view.text = text
        // GONE rather than INVISIBLE, so an empty text also frees its space in the layout. ""
        // hides the view just as null does.
        view.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    @JvmStatic
    fun getString(@StringRes id: Int): String = appContext.getString(id)
}

/** Other texts helper: a null view is ignored. */
object ViewUtils {
    @JvmStatic
    fun setText(view: TextView?, text: String?) {
        // A null view is ignored instead of throwing.
        view ?: return
        TextHelper.setText(view, text)
    }
}

/** The colour [color] ("#RRGGBB"), or the colour resource [default] when it cannot be read. */
fun parseColor(color: String?, @ColorRes default: Int): Int =
    color?.let { runCatching { Color.parseColor(it) }.getOrNull() } ?: ContextCompat.getColor(appContext, default)

fun getColor(color: String?, @ColorRes default: Int): Int = parseColor(color, default)

/**
 * Same rounding as DisplayUtil.getDimenPx.
 */
fun getDimension(@DimenRes id: Int): Int = appContext.resources.getDimensionPixelSize(id)

/** Fills this drawable from [startColor] to [endColor] with rounded corners. */
fun GradientDrawable.applyGradient(
    startColor: Int, endColor: Int, orientation: GradientDrawable.Orientation,
    topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float
): GradientDrawable {
    this.orientation = orientation
    // Always two colours, so this is always a gradient, never a solid fill.
    colors = intArrayOf(startColor, endColor)
    cornerRadii = floatArrayOf(topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft)
    return this
}

/**
 * Takes any Number so Java callers can pass ints. Each value is narrowed to Float.
 */
fun createGradientDrawable(
    drawable: GradientDrawable, startColor: Int, endColor: Int, orientation: GradientDrawable.Orientation,
    topLeft: Number, topRight: Number, bottomRight: Number, bottomLeft: Number
): GradientDrawable = drawable.applyGradient(
    startColor, endColor, orientation,
    topLeft.toFloat(), topRight.toFloat(), bottomRight.toFloat(), bottomLeft.toFloat()
)
