/*
 * Produces a lower-case hex MD5 digest of a string for the ID reader package.
 */
package com.veltefen.idocr.reader;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

class Md5Helper {

    /**
     * MD5 of the UTF-8 bytes as lower-case hex, "" if MD5 is unavailable.
     */
    static String hash(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff turns a negative byte such as -1 into 255, so each byte
                // becomes exactly two hex digits, e.g. "ff". A 16-byte digest therefore gives 32
                // characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }
}
