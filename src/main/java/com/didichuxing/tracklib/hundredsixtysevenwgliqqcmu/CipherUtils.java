/*
 * Computes MD5 digests as lowercase hex text and decrypts AES data in CFB mode without padding.
 * Both string overloads of md5 turn text into bytes and hand them to the byte-array overload,
 * which does the hashing and hex formatting. decrypt builds its key and IV from strings through
 * TrackUtils.toBytes. It reports the checked crypto exceptions through TrackLogger and returns
 * null instead of throwing them.
 */
package com.didichuxing.tracklib.hundredsixtysevenwgliqqcmu;

import android.text.TextUtils;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CipherUtils {

    private static final String TAG = "CipherUtils";

    /**
     * Does no empty check, so an empty string is hashed. An unknown charset name throws
     * UnsupportedEncodingException to the caller.
     */
    public static String md5(final String content, final String charsetName) throws UnsupportedEncodingException {
        return md5(content.getBytes(charsetName));
    }

    /**
     * Returns null for null or empty text instead of a digest, and always encodes as UTF-8.
     */
    public static String md5(final String content) {
        String ret = null;
        if (!TextUtils.isEmpty(content)) {
            ret = md5(content.getBytes(Charset.forName("utf-8")));
        }
        return ret;
    }

    /**
     * Returns an empty string instead of null if the digest cannot be made.
     */
    public static String md5(final byte[] data) {
        final StringBuilder md5String = new StringBuilder();
        try {
            final MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(data);
            final byte[] md5 = messageDigest.digest();
            for (byte b : md5) {
                // Each byte gives two hex digits, high nibble first, so a 16-byte digest becomes
                // 32 characters. The masks drop sign extension: byte 0xA5 (-91) gives 'a' then
                // '5'.
                md5String.append(Character.forDigit((b & 0xF0) >> 4, 16));
                md5String.append(Character.forDigit((b & 0xF), 16));
            }
        } catch (NoSuchAlgorithmException e) {
            Log.e(TAG, "no md5 algorithm", e);
        } catch (Exception e) {
            Log.e(TAG, "fail to encrypt content with md5 algorithm", e);
        }
        return md5String.toString();
    }

    public static byte[] decrypt(final byte[] data, final String secret, final String iv) {
        // Null data or an empty secret or IV returns null before any cipher work.
        if (data == null || TextUtils.isEmpty(secret) || TextUtils.isEmpty(iv)) {
            return null;
        }

        byte[] ret = null;
        try {
            // CFB runs as a stream mode here, so with NoPadding the output is as long as the
            // input.
            final Cipher cipher = Cipher.getInstance("AES/CFB/NoPadding");
            // The key bytes must be a valid AES length (16, 24 or 32) and the IV must be 16 bytes.
            // Otherwise init throws, and the catches below leave ret null.
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(TrackUtils.toBytes(secret), "AES"),
                    new IvParameterSpec(TrackUtils.toBytes(iv)));
            ret = cipher.doFinal(data);
        } catch (NoSuchAlgorithmException e) {
            TrackLogger.error(TAG, "[decrypt] no aes algorithm", e);
        } catch (NoSuchPaddingException e) {
            TrackLogger.error(TAG, "[decrypt] no such padding", e);
        } catch (InvalidKeyException e) {
            TrackLogger.error(TAG, "[decrypt] invalid key present", e);
        } catch (InvalidAlgorithmParameterException e) {
            TrackLogger.error(TAG, "[decrypt] invalid algorithm parameter", e);
        } catch (IllegalBlockSizeException e) {
            TrackLogger.error(TAG, "[decrypt] invalid block size", e);
        } catch (BadPaddingException e) {
            TrackLogger.error(TAG, "[decrypt] padding is not supported", e);
        }
        return ret;
    }
}
