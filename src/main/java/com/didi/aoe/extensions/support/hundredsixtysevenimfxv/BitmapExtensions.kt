/*
 * Reports how much memory a Bitmap's pixels take, using what the running Android version offers.
 */
package com.didi.aoe.extensions.support.hundredsixtysevenimfxv

import android.graphics.Bitmap
import android.os.Build

/**
 * 获取 Bitmap 占用内存大小的相关计算
 */

fun Bitmap.getCompatAllocationByteCount(): Int {
    // From KitKat, allocationByteCount covers the whole buffer, which can exceed byteCount.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
        allocationByteCount
    } else {
        byteCount
    }
}
