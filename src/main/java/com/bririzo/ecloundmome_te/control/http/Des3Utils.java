/*
 * Encrypts a UTF-8 string to raw bytes and decrypts bytes back to a string with Triple DES,
 * building a new Cipher for every call from the given key. The two directions fail differently:
 * encoding wraps any error in an IllegalStateException, while decoding prints the error and
 * returns null.
 */
package com.bririzo.ecloundmome_te.control.http;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

/**
 * 3DES(DESede/ECB/PKCS5Padding) 加解密, 密钥取 key 的前 24 个字节
 */
public class Des3Utils {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    public static byte[] des3EncodeECB(String key, String data) {
        try {
            // An unusable key or data makes this throw instead of returning.
            return cipher(Cipher.ENCRYPT_MODE, key).doFinal(data.getBytes(UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static String des3DecodeECB(String key, byte[] data) {
        try {
            // A wrong key or corrupted data, including bad padding, makes this return null rather
            // than throw.
            return new String(cipher(Cipher.DECRYPT_MODE, key).doFinal(data), UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static Cipher cipher(int mode, String key) throws Exception {
        // DESedeKeySpec needs at least 24 key bytes and throws InvalidKeyException for a shorter
        // key.
        DESedeKeySpec spec = new DESedeKeySpec(key.getBytes(UTF_8));
        Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
        cipher.init(mode, SecretKeyFactory.getInstance("DESede").generateSecret(spec));
        return cipher;
    }
}
