package com.zalmevex.agilelabs.prepaid.network;

import java.nio.charset.StandardCharsets;
import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.PBEParameterSpec;

import org.apache.commons.net.util.Base64;

/**
 * Password-based cipher of the request and response signatures (hash codes and random tokens):
 * PBEWithMD5AndDES with the app's fixed salt and iteration count, Base64 text. Returns null when
 * the text can't be encrypted or decrypted.
 */
public class NumberAmountCrypt {

    private static final byte[] SALT = {0, 0, 0, 0, 0, 0, 0, 0};
    private static final int ITERATIONS = 19;
    private static final String HASH_KEY = "HASH_KEY_PLACEHOLDER";

    private NumberAmountCrypt() {
    }

    private static Cipher cipher(int mode, String password) throws Exception {
        PBEKeySpec keySpec = new PBEKeySpec(password.toCharArray(), SALT, ITERATIONS);
        Key key = SecretKeyFactory.getInstance("PBEWithMD5AndDES").generateSecret(keySpec);
        Cipher cipher = Cipher.getInstance(key.getAlgorithm());
        cipher.init(mode, key, new PBEParameterSpec(SALT, ITERATIONS));
        return cipher;
    }

    public static String encrypt(String text, String password) {
        try {
            byte[] encrypted = cipher(Cipher.ENCRYPT_MODE, password).doFinal(text.getBytes(StandardCharsets.UTF_8));
            return new Base64().encodeToString(encrypted).trim();
        } catch (Exception e) {
            return null;
        }
    }

    /** Encrypts with the app's own hash key, as the request signatures do. */
    public static String encrypt(String text) {
        return encrypt(text, HASH_KEY);
    }

    public static String decrypt(String text, String password) {
        try {
            byte[] decrypted = cipher(Cipher.DECRYPT_MODE, password).doFinal(Base64.decodeBase64(text.trim()));
            return new String(decrypted, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
