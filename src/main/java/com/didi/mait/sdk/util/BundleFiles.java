package com.didi.mait.sdk.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/** File access of installed bundles. */
public class BundleFiles {

    /** The UTF-8 text of the file, or null when it cannot be read. */
    public static String readFile(String path) {
        File file = new File(path);
        byte[] buf = new byte[(int) file.length()];
        try (FileInputStream in = new FileInputStream(file)) {
            int off = 0;
            while (off < buf.length) {
                int n = in.read(buf, off, buf.length - off);
                if (n < 0) {
                    break;
                }
                off += n;
            }
            return new String(buf, 0, off, StandardCharsets.UTF_8);
        } catch (IOException e) {
            LogUtil.log("BundleFiles", "read failed: " + path + " " + e);
            return null;
        }
    }
}
