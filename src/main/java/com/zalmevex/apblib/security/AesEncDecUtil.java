/*
 * AES-GCM helpers in which the key, the nonce and the ciphertext all move as standard Base64
 * strings. Both directions decode the same IV constant and use a 128-bit authentication tag.
 * decrypt therefore succeeds only on text made with the same key and IV, and it throws when the
 * tag does not match.
 */
package com.zalmevex.apblib.security;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesEncDecUtil {

    public static final String IV = "d80/cxLQY5GGHOo4";
    private static final int TAG_LEN = 128;


    public static String  encrypt(String plainText, String privateKey) throws Exception {
        // getBytes uses the platform default charset, as does the String constructor in decrypt,
        // so both sides agree.
        byte[] plainTextArr = plainText.getBytes();
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        GCMParameterSpec gcmParameterSpec = new GCMParameterSpec(TAG_LEN, decode(IV));
        cipher.init(Cipher.ENCRYPT_MODE, getKey(privateKey), gcmParameterSpec);

        return encode(cipher.doFinal(plainTextArr));
    }


    public static String decrypt(String cipherText, String privateKey) throws Exception{

        byte[] secretBytes = decode(cipherText);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        GCMParameterSpec gcmParameterSpec = new GCMParameterSpec(TAG_LEN, decode(IV));
        cipher.init(Cipher.DECRYPT_MODE, getKey(privateKey), gcmParameterSpec);

        byte[] decryptedTextArr = cipher.doFinal(secretBytes);

        return new String(decryptedTextArr);
    }

    /**
     * The key string must decode to 16, 24 or 32 bytes; SecretKeySpec accepts other lengths, but
     * cipher.init then rejects them.
     */
    private static SecretKey getKey(String secretKeyBase64) {
        byte[] secretKeyArr = decode(secretKeyBase64);
        return new SecretKeySpec(secretKeyArr, 0, secretKeyArr.length, "AES");
    }

    public static byte[] decode(String secretBase64){
        return Base64.getDecoder().decode(secretBase64);
    }

    public static String encode(byte[] arr){
        return (Base64.getEncoder().encodeToString(arr));
    }

}
