/*
 * Lets a host supply its own dialog container; by default none is supplied, as the method returns
 * null.
 */
package com.didi.casper.core.dialog

import androidx.constraintlayout.widget.ConstraintLayout

interface CACasperDialogContainerViewDelegate {
    fun createDialogContainer(): ConstraintLayout? = null
}
