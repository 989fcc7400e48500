/*
 * Receives all tracked activity states and the background flag after each lifecycle change.
 */
package com.lorretro.libdynamic.hundredsixtysevenfmvxqo

import android.util.SparseArray

interface OnBackgroundObserver {
    fun onActivityChanged(stack: SparseArray<String>, background: Boolean)
}
