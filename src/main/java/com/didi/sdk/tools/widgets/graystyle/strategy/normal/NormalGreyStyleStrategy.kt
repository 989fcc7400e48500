package com.didi.sdk.tools.widgets.graystyle.strategy.normal

import android.app.Activity
import android.app.Application
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import com.didi.sdk.business.api.SimpleActivityLifecycleCallbacks
import com.didi.sdk.tools.widgets.graystyle.GreyStyleManager
import com.didi.sdk.tools.widgets.graystyle.strategy.GreyStyleStrategy

/**
 * Draws white-listed activities without colour: their decor view gets a hardware layer whose paint
 * has saturation 0.
 */
class NormalGreyStyleStrategy : GreyStyleStrategy {

    override var whitePage: List<String> = emptyList()

    /**
     * Hooks each activity created from now on, through [GreyStyleManager.hookActivity], so the
     * stored flag is read again for each one.
     */
    override fun apply(app: Application) {
        // Only activities created after this call are hooked; ones already open keep their
        // colours.
        app.registerActivityLifecycleCallbacks(object : SimpleActivityLifecycleCallbacks() {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                GreyStyleManager.hookActivity(activity)
            }
        })
    }

    override fun hookActivity(activity: Activity) {
        // Matching is by simple name, so activities with the same name in different packages all
        // match.
        if (!whitePage.contains(activity.javaClass.simpleName)) {
            return
        }
        // Saturation 0 turns every colour into its grey. The filter sits on the decor view's layer
        // paint, so the whole window is drawn grey, but dialogs in other windows are not.
        val matrix = ColorMatrix()
        matrix.setSaturation(0f)
        val paint = Paint()
        paint.colorFilter = ColorMatrixColorFilter(matrix)
        activity.window.decorView.setLayerType(View.LAYER_TYPE_HARDWARE, paint)
    }
}
