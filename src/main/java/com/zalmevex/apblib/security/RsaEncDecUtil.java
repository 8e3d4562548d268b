/*
 * RSA-OAEP helpers that exchange ciphertext as Base64 text and load the RSA key from an app asset
 * file on every call. hashAlgo sets the OAEP digest and the MGF1 digest and is also part of the
 * transformation name, so the three stay in step. Both public methods return an empty string for
 * empty input and also whenever a step inside their try throws, logging the exception under a tag
 * that names the method and the kind of exception.
 */
package com.zalmevex.apblib.security;

import android.content.Context;

import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.Util;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.MGF1ParameterSpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;

public class RsaEncDecUtil {

    /**
     * One setting shared by the parameter specs and the transformation string in both directions;
     * encrypt and decrypt must agree on it.
     */
    private static String hashAlgo = "MD5";

    public static String encrypt(String plainText, Context context) {

        // Null input throws here, outside the try, because isEmpty is called on it.
        if(plainText.isEmpty()) return "";

        try {

            // PSource.PSpecified.DEFAULT means an empty OAEP label, which the decrypting side must
            // use as well.
            OAEPParameterSpec oaepParams = new OAEPParameterSpec(hashAlgo, "MGF1",
                    new MGF1ParameterSpec(hashAlgo), PSource.PSpecified.DEFAULT);

            Cipher cipher = Cipher.getInstance("RSA/ECB/OAEPwith" + hashAlgo + "andMGF1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, getPublicKeyFromFile(context), oaepParams);
            // OAEP limits the plaintext to the modulus size minus twice the digest length minus 2
            // bytes; for example a 2048-bit key with a 16-byte digest allows 256 − 32 − 2 = 222
            // bytes, and longer input ends in a caught exception.
            byte[] encryptedTextArr = cipher.doFinal(plainText.getBytes());

            // The basic java.util.Base64 encoder gives a single line with no breaks.
            return (Base64.getEncoder().encodeToString(encryptedTextArr));
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {

            LogUtils.debugLog("RsaEncDec | encrypt NoS","" + e);

        } catch (InvalidKeyException e) {

            LogUtils.debugLog("RsaEncDec | encrypt Inv","" + e);

        } catch (InvalidKeySpecException e) {

            LogUtils.debugLog("RsaEncDec | encrypt In","" + e);

        } catch (IOException e) {

            LogUtils.debugLog("RsaEncDec | encrypt IO","" + e);

        } catch (IllegalBlockSizeException e) {

            LogUtils.debugLog("RsaEncDec | encrypt Ill","" + e);

        } catch (BadPaddingException e) {

            LogUtils.debugLog("RsaEncDec | encrypt Bad","" + e);

        } catch (Exception e) {

            // The catch-all also takes unchecked failures, such as a null context reaching
            // getAssets.
            LogUtils.debugLog("RsaEncDec | encrypt Exc","" + e);

        }
        return "";
    }

    private PrivateKey getPrivateKeyFromFile(Context context)
            throws IOException, NoSuchAlgorithmException, InvalidKeySpecException {
        byte[] keyBytes = Util.getBytes(context.getAssets().open("public_key.der"));

        PKCS8EncodedKeySpec spec = new PKCS8EncodedKeySpec(keyBytes);
        KeyFactory kf = KeyFactory.getInstance("RSA");
        return kf.generatePrivate(spec);
    }

    private static PublicKey getPublicKeyFromFile(Context context)
            throws IOException, NoSuchAlgorithmException, InvalidKeySpecException {

        byte[] keyBytes = Util.getBytes(context.getAssets().open("public_key.der"));

        // The asset bytes are parsed as an X.509 public-key encoding; a file in another format
        // fails with InvalidKeySpecException.
        X509EncodedKeySpec spec = new X509EncodedKeySpec(keyBytes);
        KeyFactory kf = KeyFactory.getInstance("RSA");
        return kf.generatePublic(spec);
    }

    /**
     * Unlike encrypt, this is an instance method, so callers need an RsaEncDecUtil object.
     */
    public String decrypt(String encrypedPwdBase64, Context context) {

        if(encrypedPwdBase64.isEmpty()) return "";

        try {

            OAEPParameterSpec oaepParams = new OAEPParameterSpec(hashAlgo, "MGF1",
                    new MGF1ParameterSpec(hashAlgo), PSource.PSpecified.DEFAULT);
            Cipher cipher = Cipher.getInstance("RSA/ECB/OAEPwith" + hashAlgo + "andMGF1Padding");
            cipher.init(Cipher.DECRYPT_MODE, getPrivateKeyFromFile(context), oaepParams);
            // Malformed Base64 makes decode throw IllegalArgumentException, which the final
            // Exception catch handles.
            byte[] decryptedTextArr = cipher.doFinal(Base64.getDecoder().decode(encrypedPwdBase64));
            // The decrypted bytes become a String with the platform default charset, mirroring
            // getBytes in encrypt.
            return (new String(decryptedTextArr));
        } catch (BadPaddingException e) {

            LogUtils.debugLog("RsaEncDec | decrypt Ba","" + e);

        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {

            LogUtils.debugLog("RsaEncDec | decrypt NoS","" + e);

        } catch (IllegalBlockSizeException e) {

            LogUtils.debugLog("RsaEncDec | decrypt Ill","" + e);

        } catch (InvalidKeyException e) {

            LogUtils.debugLog("RsaEncDec | decrypt Inv","" + e);

        } catch (InvalidKeySpecException e) {

            LogUtils.debugLog("RsaEncDec | decrypt Inv","" + e);

        } catch (IOException e) {

            LogUtils.debugLog("RsaEncDec | decrypt IO","" + e);

        } catch (Exception e) {

            LogUtils.debugLog("RsaEncDec | decrypt Ex","" + e);

        }
        return "";
    }
}
