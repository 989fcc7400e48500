/*
 * Checks under Robolectric that getCompatAllocationByteCount reports an ARGB_8888 bitmap's size in
 * bytes.
 */
package com.didi.aoe.extensions.support.hundredsixtysevenimfxv;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Bitmap byte size. */
@RunWith(RobolectricTestRunner.class)
public class BitmapExtensionsTest {
    @Test
    public void argbBitmapOf10x10Takes400Bytes() {
        Bitmap b = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        // ARGB_8888 uses 4 bytes per pixel, so 10 × 10 pixels give 400 bytes.
        assertEquals(400, BitmapExtensionsKt.getCompatAllocationByteCount(b));
    }
}
