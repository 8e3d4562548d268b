/*
 * Encrypts and decrypts strings with a caller-chosen Cipher transformation, storing the result as
 * Base64 text. It either takes a supplied key and IV, or builds both from the stored imei and
 * mobileNo preference values. The MATM methods rebuild that key and IV on every call, so text
 * decrypts correctly only while those stored values are unchanged.
 */
package com.garnerex.retailer.core.utils;

import Decoder.BASE64Decoder;
import Decoder.BASE64Encoder;

import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class SharedPrefEncDec {

    /**
     * Because an IV is always passed to init, the transformation must accept one; otherwise init
     * throws InvalidAlgorithmParameterException.
     */
    public static String encryptSharePref(String transformation, String message, SecretKey secretKey, IvParameterSpec ivParameterSpec)
            throws NoSuchPaddingException, NoSuchAlgorithmException, InvalidAlgorithmParameterException, InvalidKeyException,
            BadPaddingException, IllegalBlockSizeException {
        Cipher cipher = Cipher.getInstance(transformation);
        cipher.init(Cipher.ENCRYPT_MODE, secretKey, ivParameterSpec);
        // getBytes here and new String in decryption use the platform default charset, so both
        // sides must share it.
        byte[] cryptoText = cipher.doFinal(message.getBytes());

        BASE64Encoder encoder = new BASE64Encoder();
        return encoder.encode(cryptoText);
    }

    public static String decryptSharePref(String transformation, String cryptoText, SecretKey secretKey,
                                          IvParameterSpec ivParameterSpec) throws Exception {
        Cipher cipher = Cipher.getInstance(transformation);
        cipher.init(Cipher.DECRYPT_MODE, secretKey, ivParameterSpec);

        BASE64Decoder decoder = new BASE64Decoder();
        // Reverses the Base64 step of encryption before the cipher runs.
        byte[] decoded = decoder.decodeBuffer(cryptoText);
        byte[] utf8 = cipher.doFinal(decoded);

        return new String(utf8);
    }

    private static String getMATMKey() {
        String string = APBSharedPrefrenceUtil.getString("imei", "")+"_"+
                APBSharedPrefrenceUtil.getString("mobileNo", "");
        // Pads with zeros, then cuts to 16 characters: imei "ABC" and mobileNo "99" give "ABC_99",
        // which becomes "ABC_990000000000". Longer values are truncated, and with both values
        // empty the result is "_" followed by zeros.
        return (string + "0000000000000000").substring(0, 16);
    }

    public static IvParameterSpec generateMATMIv() {
        // The IV is the same bytes as the key.
        return new IvParameterSpec(getMATMKey().getBytes());
    }

    private static SecretKey getMATMSecretKey(String string) {
        // The key length is the string's byte length, so 16 single-byte characters give a 128-bit
        // AES key, while multi-byte characters give a longer or invalid key.
        SecretKeySpec secretKeySpec = new SecretKeySpec(string.getBytes(), 0, string.getBytes().length, "AES");
        return secretKeySpec;
    }

    public static String encryptSharePrefMATM(String transformation, String message)
            throws NoSuchPaddingException, NoSuchAlgorithmException, InvalidAlgorithmParameterException, InvalidKeyException,
            BadPaddingException, IllegalBlockSizeException {
        Cipher cipher = Cipher.getInstance(transformation);
        // The key and IV are read again from preferences on each call, not cached.
        cipher.init(Cipher.ENCRYPT_MODE, getMATMSecretKey(getMATMKey()), generateMATMIv());
        byte[] cryptoText = cipher.doFinal(message.getBytes());

        BASE64Encoder encoder = new BASE64Encoder();
        return encoder.encode(cryptoText);
    }

    public static String decryptSharePrefMATM(String transformation, String cryptoText) throws Exception {
        Cipher cipher = Cipher.getInstance(transformation);
        cipher.init(Cipher.DECRYPT_MODE, getMATMSecretKey(getMATMKey()), generateMATMIv());

        BASE64Decoder decoder = new BASE64Decoder();
        byte[] decoded = decoder.decodeBuffer(cryptoText);
        byte[] utf8 = cipher.doFinal(decoded);

        return new String(utf8);
    }
}
