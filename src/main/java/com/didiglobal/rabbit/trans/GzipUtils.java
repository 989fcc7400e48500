/*
 * Compresses and decompresses whole byte arrays in memory with the gzip format; each call builds
 * its own streams, so no state is shared, and null input returns null.
 */
package com.didiglobal.rabbit.trans;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class GzipUtils {

    /**
     * 不管压缩多小的数据，最小也有20个字节
     */
    public static byte[] compress(byte[] data) throws IOException {
        if (data == null)
            return null;
        ByteArrayOutputStream bout = new ByteArrayOutputStream();
        GZIPOutputStream gout = new GZIPOutputStream(bout);
        gout.write(data);
        // Closing the gzip stream finishes it and writes the trailer, so reading bout before this
        // would give an incomplete gzip stream.
        gout.close();
        return bout.toByteArray();
    }

    public static byte[] decompress(byte[] data) throws IOException {
        if (data == null)
            return null;
        ByteArrayOutputStream bout = new ByteArrayOutputStream();
        ByteArrayInputStream bin = new ByteArrayInputStream(data);
        GZIPInputStream gin = new GZIPInputStream(bin);
        try {
            byte[] temp = new byte[256];
            int len;
            // Copies inflated bytes through a 256-byte buffer until read returns -1 at end of
            // stream; input that is not valid gzip surfaces as IOException.
            while ((len = gin.read(temp)) >= 0) {
                bout.write(temp, 0, len);
            }
            bout.flush();
            return bout.toByteArray();
        } finally {
            bout.close();
            bin.close();
            gin.close();
        }
    }

}
