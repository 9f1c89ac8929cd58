// Stand-in for the school's backend: the wire codec (md5 hex, 3DES/ECB/PKCS5 with the first 24 bytes
// of md5(salt + APP_SECRET), Base64 without line breaks), written with the JDK alone.
package com.bririzo.ecloundmome_te.stub;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

public final class Codec {

    public static final String APP_SECRET = "YOUR_APP_SECRET";
    public static final String VERSION = "1.0";

    private Codec() {
    }

    public static String md5(String text) {
        return hex(digest().digest(text.getBytes(StandardCharsets.UTF_8)));
    }

    public static String md5(InputStream in) throws IOException {
        MessageDigest d = digest();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) != -1; ) d.update(buf, 0, n);
        return hex(d.digest());
    }

    /** data = Base64(3DES(md5(salt + APP_SECRET), json)) */
    public static String encrypt(String salt, String json) {
        try {
            return Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE, salt).doFinal(json.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Inverse of encrypt; throws on a bad key or bad Base64. */
    public static String decrypt(String salt, String data) throws Exception {
        return new String(cipher(Cipher.DECRYPT_MODE, salt).doFinal(Base64.getMimeDecoder().decode(data)), StandardCharsets.UTF_8);
    }

    /** token = md5(service + time + data + salt + "1.0" + APP_SECRET) */
    public static String token(String service, String time, String data, String salt) {
        return md5(service + time + data + salt + VERSION + APP_SECRET);
    }

    private static Cipher cipher(int mode, String salt) throws Exception {
        byte[] key = md5(salt + APP_SECRET).getBytes(StandardCharsets.UTF_8);
        Cipher c = Cipher.getInstance("DESede/ECB/PKCS5Padding");
        c.init(mode, SecretKeyFactory.getInstance("DESede").generateSecret(new DESedeKeySpec(key)));
        return c;
    }

    private static MessageDigest digest() {
        try {
            return MessageDigest.getInstance("MD5");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) sb.append(String.format("%02x", b & 0xff));
        return sb.toString();
    }
}
