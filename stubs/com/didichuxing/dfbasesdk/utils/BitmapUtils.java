package com.didichuxing.dfbasesdk.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * Stand-in for the dfbase image SDK (outside): bitmap helpers.
 */
public class BitmapUtils {

    /**
     * Rotates clockwise by degrees. A multiple of 360 returns the bitmap itself; otherwise the
     * source is recycled and the rotated copy returned.
     */
    public static Bitmap rotate(Bitmap bitmap, int degrees) {
        if (bitmap == null || degrees % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        if (rotated != bitmap) {
            bitmap.recycle();
        }
        return rotated;
    }
}
