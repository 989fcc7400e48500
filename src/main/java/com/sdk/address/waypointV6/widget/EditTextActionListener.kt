/*
 * Callbacks for an edit-text clear action and for changes in its drawable's visibility.
 */
package com.sdk.address.waypointV6.widget

interface EditTextActionListener {
    fun onClear()
    fun onDrawableVisibleChanged(visible: Boolean)

}
