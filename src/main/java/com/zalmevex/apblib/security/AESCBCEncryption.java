/*
 * AES-CBC helpers with PKCS5 padding that exchange ciphertext as Base64 text. encrypt always uses
 * the class's IV constant, while decrypt takes the IV from its caller, so decrypting encrypt's
 * output needs that same IV string passed in. generatekey builds a key string from the tails of
 * two input strings.
 */
package com.zalmevex.apblib.security;

import android.util.Base64;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESCBCEncryption {

    public static final String  ENCODING      = "utf-8";

    private static final String CIPHER_ALGORITHM    = "AES/CBC/PKCS5Padding";
    private static final String KEY_ALGORITHM       = "AES";
    private static final String ivParameter         =  "2010782720223649";
    public static String    sKey                    = "";


    /**
     * Joins the last 8 characters of epk with the last 8 of rkey; for example "ABCDEFGHIJ" and
     * "0123456789" give "CDEFGHIJ23456789", 16 characters that encode to the 16 bytes AES-128
     * needs when all are ASCII. Null input, or input shorter than 8 characters, throws inside the
     * try and returns null.
     */
    public static String generatekey(String epk, String rkey) {

        String key = null;

        try{

            key  = epk.substring(epk.length()-8);
            String temp = rkey.substring(rkey.length()-8);
            key  = key.concat(temp);


        }catch(Exception e){

            return null;
        }

        return key;
    }


    public static String encrypt(String input, String key) throws Exception {
        String output = null;
        byte[] inputBuffer  = input.getBytes("utf-8");
        // The key bytes go to SecretKeySpec unchanged, so the key must encode to 16, 24 or 32
        // bytes or cipher.init throws.
        byte[] keyBytes     = key.getBytes(ENCODING);
        Cipher cipher       = Cipher.getInstance(CIPHER_ALGORITHM);
        IvParameterSpec ivSpec = new IvParameterSpec(ivParameter.getBytes(ENCODING));
        Key keySpec = new SecretKeySpec(keyBytes, KEY_ALGORITHM);
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);

        byte[] result       = cipher.doFinal(inputBuffer);
        // Base64.DEFAULT wraps long output across lines and ends it with a newline.
        output              = new String(Base64.encodeToString(result, Base64.DEFAULT));
        return output;
    }
    public static String decrypt(String input, String key, String ivParameter) throws Exception {
        String output = null;
        byte[] inputBuffer      = null;
        byte[] keyBytes         = null ;
        Cipher cipher           = null;
        Key keySpec             = null;
        byte[] result           = null;

        inputBuffer     = Base64.decode(input.getBytes(), Base64.DEFAULT);
        keyBytes        = key.getBytes(ENCODING);
        cipher          = Cipher.getInstance(CIPHER_ALGORITHM);
        // The IV argument must encode to 16 bytes in UTF-8, or the CBC init rejects it.
        IvParameterSpec ivSpec = new IvParameterSpec(ivParameter.getBytes(ENCODING));
        keySpec         = new SecretKeySpec(keyBytes, KEY_ALGORITHM);
        cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
        result          = cipher.doFinal(inputBuffer);
        // The plaintext is read back as UTF-8, matching how encrypt encodes it.
        output          = new String(result, ENCODING);
        return output;

    }

}
