/*
 * Turns encoded image bytes into a size-capped, rotated JPEG file. saveCompressedImage decodes the
 * bytes and scales any image over 1080×720 pixels in area to exactly 720×1080 or 1080×720. It then
 * rotates the image by the given angle, compresses it at quality 75 and writes it to filePath. It
 * returns that file, or null on any exception, and its finally block closes both streams and
 * recycles the current bitmap.
 */
package com.didi.safety.shannon.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.didichuxing.dfbasesdk.utils.BitmapUtils;
import com.didichuxing.dfbasesdk.utils.LogUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片压缩
 */
public class ImageCompressor {

    /**
     * These are the two sides of the target size. Their product, 777,600, is the pixel-count
     * threshold for scaling.
     */
    public static final int LONG_SIDE = 1080;
    public static final int SHORT_SIDE = 720;

    /**
     * 输出压缩图片
     *
     * @param imageData   原始图片数据
     * @param rotateAngle 生成bitmap旋转角度
     */
    public static File saveCompressedImage(Context context, byte[] imageData, int rotateAngle, File filePath) {
        FileOutputStream fos = null;
        Bitmap bm = null;
        ByteArrayOutputStream baos = null;
        try {
            // Opening the stream first creates or truncates the file. After any later failure, the
            // file may be empty or partial, and null is returned.
            fos = new FileOutputStream(filePath);
            // decodeByteArray yields null for data it cannot decode. The next getWidth call then
            // throws, and the catch returns null.
            bm = BitmapFactory.decodeByteArray(imageData, 0, imageData.length);

            // 超过尺寸时缩放
            int size = bm.getWidth() * bm.getHeight();
            // A 4000x3000 image has 12,000,000 pixels, which is over 777,600. Since it is wider
            // than tall, it becomes 1080x720. A 1000x1000 square also exceeds the limit, and since
            // its width is not less than its height, it becomes 1080x720 too.
            if (size > (SHORT_SIDE * LONG_SIDE)) {
                Bitmap scaledBm;
                if (bm.getWidth() < bm.getHeight()) {
                    scaledBm = Bitmap.createScaledBitmap(bm, SHORT_SIDE, LONG_SIDE, false);
                } else {
                    scaledBm = Bitmap.createScaledBitmap(bm, LONG_SIDE, SHORT_SIDE, false);
                }

                LogUtils.log("create scaled bitmap...");

                // createScaledBitmap can return the source bitmap itself. Recycling only a
                // distinct source keeps the bitmap still in use valid.
                if (scaledBm != null && scaledBm != bm) {
                    bm.recycle();
                    bm = scaledBm;
                }
            }

            // 生成bitmap
            bm = BitmapUtils.rotate(bm, rotateAngle);
            baos = new ByteArrayOutputStream();

            // The whole JPEG is buffered in memory before it is written to the file.
            bm.compress(Bitmap.CompressFormat.JPEG, 75, baos);
            byte[] bitmapBytes = baos.toByteArray();

            // 输出文件
            fos.write(bitmapBytes);
        } catch (Exception e) {
            // A failed decode, compress or write returns null, not the path of a bad file.
            e.printStackTrace();
            return null;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (baos != null) {
                try {
                    baos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // This runs on both success and failure and frees the last bitmap held in bm. The
            // isRecycled check avoids recycling it twice.
            if (bm != null && !bm.isRecycled()) {
                try {
                    bm.recycle();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return filePath;
    }
}
