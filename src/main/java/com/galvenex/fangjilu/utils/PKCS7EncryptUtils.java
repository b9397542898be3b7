/*
 * Encrypts and decrypts strings with AES in CBC mode, using a fixed UTF-8 key and IV, and
 * exchanges the ciphertext as unwrapped Base64. Every failure is logged and turned into an empty
 * string.
 */
package com.galvenex.fangjilu.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 与 H5 交互数据的加解密：AES/CBC/PKCS7 填充（Java 中为 PKCS5Padding），结果做 Base64
 */
public class PKCS7EncryptUtils {
    private static final String KEY = "Cg7WWORg13MKBQDC";
    private static final String IV = "EFs2kj5xF2JGXQEh";
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

    /**
     * 加密，失败返回空字符串
     */
    public static String encode(String content) {
        try {
            byte[] encrypted = getCipher(Cipher.ENCRYPT_MODE).doFinal(content.getBytes(StandardCharsets.UTF_8));
            // NO_WRAP keeps the Base64 output on one line with no line breaks.
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 解密，失败返回空字符串
     */
    public static String decode(String content) {
        try {
            // Mirrors encode in reverse order: Base64 decoding first, then decryption. Bad input
            // or wrong padding throws into the catch.
            byte[] decrypted = getCipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(content, Base64.NO_WRAP));
            return new String(decrypted, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    private static Cipher getCipher(int mode) throws Exception {
        // A new Cipher is created on each call because Cipher instances hold state and are not
        // thread-safe.
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(mode, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(IV.getBytes(StandardCharsets.UTF_8)));
        return cipher;
    }
}
