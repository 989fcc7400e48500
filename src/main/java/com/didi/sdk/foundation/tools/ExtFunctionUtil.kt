/*
 * Extension helpers that turn resource ids and numbers into strings, colors, drawables and pixel
 * sizes, inflate layouts and fetch ViewModels. Resource reads go through the application context
 * from SpiDepsApi. The extensions are members of ExtFunctionUtil, so they are callable only where
 * an instance is in scope, such as inside with(ExtFunctionUtil()) { }.
 */
package com.didi.sdk.foundation.tools

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.didi.sdk.foundation.tts.SpiDepsApi

class ExtFunctionUtil {

    companion object {
        @JvmStatic
        private val layoutInflater: LayoutInflater by lazy {
            LayoutInflater.from(SpiDepsApi.getAppContext())
        }
    }

    fun Int.getAsString(): String {
        // Ids of zero or below give an empty string, with no lookup.
        if (this <= 0) return ""

        return SpiDepsApi.getAppContext().getString(this)
    }

    fun Int.getAsString(vararg params: Any?): String {
        if (this <= 0) return ""

        return SpiDepsApi.getAppContext().resources.getString(this, *params)
    }

    fun Int.getAsColor(): Int {
        if (this <= 0) return 0

        return SpiDepsApi.getAppContext().resources.getColor(this)
    }

    fun String?.parseAsColor(default: Int = 0): Int {
        if (this == null) return default

        // Color.parseColor throws on a bad format, and runCatching turns that into default. So
        // "#FF0000" gives 0xFFFF0000 and "oops" gives default.
        return runCatching { Color.parseColor(this) }
            .getOrDefault(default)
    }

    fun Int.getAsDrawable(): Drawable {
        return SpiDepsApi.getAppContext().resources.getDrawable(this)
    }

    fun Int.getAsPixels(): Int =
        SpiDepsApi.getAppContext().resources.getDimensionPixelSize(this)

    /**
     * Uses the system display metrics and truncates, so 1.5 dp at density 1.5 gives 2, from 2.25.
     */
    fun Number.dp2px(): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            this.toFloat(),
            Resources.getSystem().displayMetrics
        ).toInt()
    }


    fun inflate(layout: Int, parent: ViewGroup? = null, attachToParent: Boolean = false): View {
        return layoutInflater.inflate(layout, parent, attachToParent)
    }

    /**
     * When attachToParent is true, the inflater returns this parent, so T must match the parent's
     * type.
     */
    fun <T : View> ViewGroup.inflate(layout: Int, attachToParent: Boolean = false): T {
        return layoutInflater.inflate(layout, this, attachToParent) as T
    }

    inline fun <reified T : ViewModel> getViewModel(
        owner: ViewModelStoreOwner, configLiveData: T.() -> Unit = {}
    ): T {
        // Returns the owner's existing instance of T if there is one, and runs configLiveData on
        // every call.
        return ViewModelProvider(owner)[T::class.java].apply(configLiveData)
    }

    inline fun <reified T : ViewModel> ViewModelStoreOwner.getSelfViewModel(
        configLiveData: T.() -> Unit = {}
    ): T {
        return ViewModelProvider(this)[T::class.java].apply(configLiveData)
    }
}
