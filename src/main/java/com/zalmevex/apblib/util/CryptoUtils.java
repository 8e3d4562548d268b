package com.zalmevex.apblib.util;

import android.content.Context;
import android.util.Base64;

import com.zalmevex.apblib.security.EncryptionRSA;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES encryption of the wallet requests under a per-call key (the AES key and IV are derived from
 * it with SHA-256), and RSA encryption of that key with the bank's public key from the assets.
 */
public class CryptoUtils {

    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final String PUBLIC_KEY_ASSET = "apbpublic.key";

    private final SecretKeySpec key;
    private final IvParameterSpec iv;

    public CryptoUtils(String secret) throws Exception {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(secret.getBytes(StandardCharsets.UTF_8));
        key = new SecretKeySpec(Arrays.copyOfRange(digest, 0, 16), "AES");
        iv = new IvParameterSpec(Arrays.copyOfRange(digest, 16, 32));
    }

    /** The text encrypted with the key, in base64 without line breaks. */
    public String encrypt(String plainText) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, key, iv);
        return Base64.encodeToString(cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    /** The key encrypted with the bank's public key (assets/apbpublic.key). */
    public static String rsaEncrypt(Context context, String secret) throws Exception {
        try (InputStream in = context.getAssets().open(PUBLIC_KEY_ASSET)) {
            return EncryptionRSA.encrypt(secret, Util.getBytes(in));
        }
    }
}
