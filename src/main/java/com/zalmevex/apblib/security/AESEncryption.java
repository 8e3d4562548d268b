/*
 * AES helpers in two independent styles. The String-key constructor derives an AES-128 key from a
 * SHA-1 digest of the key's UTF-8 bytes and prepares paired ECB ciphers, which encrypt and
 * decrypt(String) reuse to exchange single-line Base64 text. The other methods work with a
 * SecretKey: getSecretAESKey makes a random 128-bit key, and decrypt(byte[], SecretKey) builds a
 * new cipher on each call. The no-argument constructor leaves the paired ciphers unset, so only
 * the SecretKey methods fit an instance made that way.
 */
package com.zalmevex.apblib.security;

import android.text.TextUtils;
import android.util.Base64;

import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class AESEncryption {

    private final static String LOG_TAG     = "AESEncryption";
    private final static String UNICODE_FORMAT = "UTF-8";
    private final static String ALGORITHM   = "AES/ECB/PKCS5PADDING";

    private Cipher encipher;
    private Cipher decipher;

    public AESEncryption(String key) {
        doInit(key);
    }

    public AESEncryption() {

    }

    private void doInit(String secKey) {

        try {
            SecretKeySpec key;
            byte[] byteKey = secKey.getBytes(UNICODE_FORMAT);
            MessageDigest sha = MessageDigest.getInstance("SHA-1");
            // SHA-1 yields 20 bytes for any input length, so every key string maps to a digest
            // long enough to truncate.
            byteKey = sha.digest(byteKey);
            byteKey = Arrays.copyOf(byteKey, 16); // use only first 128 bit, for AES-128 (key size)
            key = new SecretKeySpec(byteKey, "AES");

            // Both ciphers share one key and are reused across calls; a Cipher object is not
            // thread-safe, so concurrent use of one instance needs outside locking.
            encipher = Cipher.getInstance(ALGORITHM);
            encipher.init(Cipher.ENCRYPT_MODE, key);

            decipher = Cipher.getInstance(ALGORITHM);
            decipher.init(Cipher.DECRYPT_MODE, key);

        } catch (Exception e) {

        }
    }

    public SecretKey getSecretAESKey() throws Exception {
        SecretKey key;

        key = getAESKey();

        return key;
    }

    private SecretKey getAESKey() throws Exception {
        SecretKey key;

        int outputKeyLength = 128;
        KeyGenerator keyGenerator = KeyGenerator.getInstance("AES");

        keyGenerator.init(outputKeyLength);
        key = keyGenerator.generateKey();

        return key;
    }


    public String decrypt(byte[] encryptedBytes, SecretKey key) throws Exception {
        return decryptText(encryptedBytes, key);
    }

    private String decryptText(byte[] bytes, SecretKey key) throws Exception {
        Cipher aesCipher;

        // Plain "AES" names no mode or padding, so the provider's defaults apply here, unlike the
        // ECB/PKCS5 ciphers above.
        aesCipher = Cipher.getInstance("AES");
        aesCipher.init(Cipher.DECRYPT_MODE,key );
        byte[] plainTextByte = aesCipher.doFinal(bytes);

        return new String(plainTextByte);
    }


    public String encrypt(String message) throws Exception {
        // TextUtils.isEmpty is true for both null and empty input, so both are rejected before any
        // cipher work.
        if (TextUtils.isEmpty(message)) {
            throw new IllegalArgumentException("Cannot encrypt an empty string");
        }
        byte[] cipherText = encipher.doFinal(message.getBytes(UNICODE_FORMAT));
        // NO_WRAP keeps the Base64 on one line with no trailing newline.
        return Base64.encodeToString(cipherText,0,cipherText.length,Base64.NO_WRAP);
    }

    public String decrypt(String encoded) throws Exception {
        if (TextUtils.isEmpty(encoded)) {
            throw new IllegalArgumentException("Cannot decrypt an empty string");
        }
        byte[] clearedTextByte = decipher.doFinal(Base64.decode(encoded.getBytes(UNICODE_FORMAT),0));
        // The String constructor uses the platform default charset, which on Android is UTF-8 and
        // so matches the UTF-8 bytes encrypt took.
        return new String(clearedTextByte);

    }
}
