package com.didi.sdk.view.picker

import androidx.annotation.DrawableRes

/** How a picker dialog looks: its background, its side margin and its corner radius (px). */
class PickerDialogParams {
    @DrawableRes
    var backgroundRes: Int = 0
    var margin: Int = 0
    var cornerRadius: Int = 0
}
