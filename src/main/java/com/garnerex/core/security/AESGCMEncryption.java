/*
 * Encrypts and decrypts UTF-8 text with AES in GCM mode, passing ciphertext and nonce around as
 * Base64 strings. The key is the UTF-8 bytes of a string, and decode turns the nonce string into
 * bytes before use. encryptData makes its own key and nonce and returns only the Base64 result.
 */
package com.garnerex.core.security;

import Decoder.BASE64Decoder;

import android.util.Base64;

import java.io.IOException;
import java.security.SecureRandom;
import java.sql.Timestamp;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESGCMEncryption {

    // algorithm
    private static final String KEY_ALGORITHM = "AES";
    private static final String CIPHER_ALGORITHM = "AES/GCM/NoPadding";

    // encoding for bytes
    public static final String ENCODING = "utf-8";

    /**
     * Authentication tag length in bits: GCM appends a 16-byte tag to each ciphertext, and
     * decryption fails if the tag doesn't match.
     */
    private static final int TAG_LEN = 128;

    public static String sKey = "";

    /**
     * Returns an empty array instead of throwing when the decoder reports an IOException.
     */
    public static byte[] decode(String key) {

        byte[] result = new byte[0];
        try {
            BASE64Decoder decoder = new BASE64Decoder();
            result = decoder.decodeBuffer(key);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String decrypt(String key, String enString, String iv) throws Exception {

        byte[] enBytes = android.util.Base64.decode(enString.getBytes(), 0);
        // AES accepts only 16, 24 or 32 key bytes, so the key string must encode to one of these
        // lengths or init throws.
        byte[] keyBytes = key.getBytes(ENCODING);
        Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
        GCMParameterSpec spec = new GCMParameterSpec(TAG_LEN, decode(iv));
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(keyBytes, KEY_ALGORITHM), spec);
        byte[] plantBytes = cipher.doFinal(enBytes);
        return new String(plantBytes, ENCODING);
    }

    public static String encrypt(String key, String plantText, String iv) throws Exception {

        byte[] plantBytes = plantText.getBytes(ENCODING);
        byte[] keyBytes = key.getBytes(ENCODING);

        Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
        GCMParameterSpec spec = new GCMParameterSpec(TAG_LEN, decode(iv));
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyBytes, KEY_ALGORITHM), spec);
        byte[] encryptedText = cipher.doFinal(plantBytes);

        String encodedData = android.util.Base64.encodeToString(encryptedText, 0);

        return new String(encodedData);
    }

    public static String encryptData(String key) {

        String encryptedText = null;
        // A UUID string has 36 characters, so the first 32 keep four hyphens and give a 32-byte
        // AES-256 key.
        String KEY = UUID.randomUUID().toString().substring(0, 32);
        // A 13-digit millisecond value plus three random digits makes 16 characters, which
        // Base64-decode to a 12-byte nonce.
        String IV = new Timestamp(System.currentTimeMillis()).getTime() + getRandomNumberString();
        try {
            encryptedText = AESGCMEncryption.encrypt(KEY, key, IV);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return encryptedText;
    }

    public static String getRandomNumberString() {
        // Random number from 0 to 998
        SecureRandom rnd = new SecureRandom();
        int number = rnd.nextInt(999);

        // zero-padded to 3 characters
        return String.format("%03d", number);

    }
}
