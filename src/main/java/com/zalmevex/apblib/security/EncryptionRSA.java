package com.zalmevex.apblib.security;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA encryption of a request's AES key and IV with the bank's public key (X.509, DER bytes).
 */
public final class EncryptionRSA {

    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    private EncryptionRSA() {
    }

    /** The text encrypted with the public key, in base64 without line breaks. */
    public static String encrypt(String plainText, byte[] publicKeyBytes) throws Exception {
        PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(publicKeyBytes));
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, key);
        byte[] encrypted = cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }
}
