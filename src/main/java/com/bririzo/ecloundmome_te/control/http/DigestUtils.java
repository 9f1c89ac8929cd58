/*
 * Gives MD5 digests of a string or a stream as lowercase hex, and Base64 encoding and decoding
 * through android.util.Base64. Text is always turned into UTF-8 bytes before hashing.
 */
package com.bririzo.ecloundmome_te.control.http;

import android.util.Base64;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * md5 摘要(小写十六进制)与 Base64 编解码
 */
public class DigestUtils {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    public static String md5(String text) {
        MessageDigest digest = md5Digest();
        return hex(digest.digest(text.getBytes(UTF_8)));
    }

    /**
     * Reads the stream to its end but does not close it; the caller still owns the stream.
     */
    public static String md5(InputStream is) throws IOException {
        MessageDigest digest = md5Digest();
        byte[] buffer = new byte[8192];
        int length;
        while ((length = is.read(buffer)) != -1) {
            digest.update(buffer, 0, length);
        }
        return hex(digest.digest());
    }

    public static String encodeBase64(byte[] bytes) {
        // NO_WRAP keeps the whole output on one line, with no line breaks inserted.
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    public static byte[] decodeBase64(String text) {
        // DEFAULT decoding also accepts input that contains line breaks.
        return Base64.decode(text, Base64.DEFAULT);
    }

    private static MessageDigest md5Digest() {
        try {
            // Every Java platform must provide MD5, so the catch below is not expected to run.
            return MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder builder = new StringBuilder();
        for (byte b : bytes) {
            // The mask turns the signed byte into 0 to 255 before formatting; for example, byte -1
            // becomes "ff" and byte 10 becomes "0a". Each byte gives two characters, so an MD5
            // result is 32 characters long.
            builder.append(String.format("%02x", b & 0xff));
        }
        return builder.toString();
    }
}
