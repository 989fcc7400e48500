/*
 * Shows a panel with a permission name and description, and removes it again. The panel can sit on
 * top of an Activity's window decor view or inside a ViewGroup the caller supplies. The two modes
 * keep separate state, so hiding one leaves the other in place. Both show calls inflate the same
 * layout and fill its two TextViews. They attach the panel only when name and desc are both
 * non-empty.
 */
package com.didi.map.lib.permission

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.didi.map.lib.R

/**
 * Holds at most one shown view per mode; a second show call removes the earlier view first.
 */
object MapPermissionDescUtil {
    /**
     * Window root the panel was added to. Hiding sets it to null, so a second hide removes
     * nothing.
     */
    private var decorView: ViewGroup? = null
    /**
     * Panel inflated for window mode. It is not cleared on hide, but removal only happens while
     * decorView is set.
     */
    private var rootView: View? = null
    /**
     * Panel for parent mode, cleared whenever hidePermissionDescInParent runs.
     */
    private var rootViewInParent: View? = null
    fun showPermissionDesc(context: Context?, name: String?, desc: String?) {
        // Any other Context is ignored, because this mode needs the Activity window's decor view.
        if (context is Activity) {
            // Detaches the earlier window panel before its references are overwritten. Otherwise
            // it would stay on screen with no stored handle to remove it.
            hidePermissionDesc()
            decorView = context.window.decorView as ViewGroup
            rootView = LayoutInflater.from(context)
                    .inflate(R.layout.map_publib_permission_toast_view, decorView, false)
            val tvName = rootView?.findViewById<TextView>(R.id.permission_name)
            val tvDesc = rootView?.findViewById<TextView>(R.id.permission_desc)
            // If name or desc is empty, the panel is still inflated and stored but never added, so
            // nothing appears.
            if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(desc) && null != decorView) {
                tvName?.text = name
                tvDesc?.text = desc
                decorView?.addView(rootView)
            }
        }
    }

    fun hidePermissionDesc() {
        decorView?.removeView(rootView)
        decorView = null
    }

    fun showPermissionDescInParent(context: Context?, name: String?, desc: String?, viewGroup: ViewGroup?) {
        if (viewGroup == null) {
            return
        }
        // Unlike window mode, any non-null Context works here, since the caller supplies the
        // parent.
        if (context != null) {
            // Removal uses the viewGroup given in this call.
            hidePermissionDescInParent(viewGroup)
            rootViewInParent = LayoutInflater.from(context)
                    .inflate(R.layout.map_publib_permission_toast_view, viewGroup, false)
            val tvName = rootViewInParent?.findViewById<TextView>(R.id.permission_name)
            val tvDesc = rootViewInParent?.findViewById<TextView>(R.id.permission_desc)
            if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(desc)) {
                tvName?.text = name
                tvDesc?.text = desc
                viewGroup.addView(rootViewInParent)
            }
        }
    }

    fun hidePermissionDescInParent(viewGroup: ViewGroup?) {
        viewGroup?.removeView(rootViewInParent)
        rootViewInParent = null
    }
}
