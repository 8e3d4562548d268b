/*
 * Encrypts request values with a random per-instance key through SecurityApp and RSA-encrypts that
 * key with a public key read from a raw Android resource. with() returns one instance built at
 * class load; getTimeStamp and getEncryptData pass text through its SecurityApp, and getPublicKey
 * sends the key through RSAEncrypt, which reads the key bytes via getInputStreamFromRawAsset and
 * getBytes, draining the stream with copy and copyLarge.
 */
package com.zalmevex.agilelab.eCafCore.network;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.util.Base64;

import com.zalmevex.agilelab.eCafCore.dslEncryption.SecurityApp;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashMap;
import java.util.UUID;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

@SuppressWarnings("unused")
public class ApiWrapper {

    public static final String JSON = "json";
    /**
     * Built at class load, so every caller of with() shares one key for the life of the class.
     */
    static private ApiWrapper mApiWrapper = new ApiWrapper();
    private final String mSecretKey;
    private final SecurityApp securityApp;
    private HashMap<String, String> headers;
    private String randomToken;
    private int connectionTimeOut;
    private int readTimeOut;
    private String requestBody;

    public ApiWrapper() {
        headers = new HashMap<>();
        connectionTimeOut = 60;
        readTimeOut = 60;
        // A whole random UUID string. It keys SecurityApp and is sent RSA-encrypted by
        // getPublicKey.
        mSecretKey = UUID.randomUUID().toString();
        securityApp = new SecurityApp(mSecretKey);
    }

    public static synchronized ApiWrapper with() {
        return mApiWrapper;
    }

    /**
     * Expects the raw resource public_java to hold an X.509 encoded RSA public key; PKCS#1 padding
     * caps the UTF-8 input at the key's byte length minus 11, such as 245 bytes for a 2048-bit
     * key.
     */
    @TargetApi(8)
    public static String RSAEncrypt(final String plain, Context context) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, IllegalBlockSizeException, BadPaddingException, IOException, InvalidKeySpecException, ClassNotFoundException, Resources.NotFoundException {

        InputStream publicKeyStream = getInputStreamFromRawAsset("public_java", context);
        byte[] publicKeyAsBytes;
        try {
            publicKeyAsBytes = getBytes(publicKeyStream);
        } finally {
            publicKeyStream.close();
        }
        X509EncodedKeySpec keySpecPublic = new X509EncodedKeySpec(publicKeyAsBytes);

        Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        c.init(Cipher.ENCRYPT_MODE, KeyFactory.getInstance("RSA").generatePublic(keySpecPublic));
        byte[] encodedBytes = c.doFinal(plain.getBytes("UTF-8"));
        String output = Base64.encodeToString(encodedBytes, Base64.DEFAULT);
        // Base64.DEFAULT breaks lines every 76 characters and ends with a newline, so both kinds
        // of line ending are stripped to give a single line.
        String withoutNewlines = output.replace("\n", "");
        return withoutNewlines.replace("\r", "");
    }

    public static long copyLarge(InputStream input, OutputStream output) throws IOException {
        return copyLarge(input, output, new byte[4096]);
    }

    /**
     * Drains the stream until read returns -1 and counts bytes in a long; neither stream is closed
     * here.
     */
    public static long copyLarge(InputStream input, OutputStream output, byte[] buffer) throws IOException {
        long count = 0;
        int n;
        while (-1 != (n = input.read(buffer))) {
            output.write(buffer, 0, n);
            count += n;
        }
        return count;
    }

    public static byte[] getBytes(InputStream inputStream) throws IOException {

        ByteArrayOutputStream output = new ByteArrayOutputStream();
        copy(inputStream, output);
        return output.toByteArray();
    }

    public static int copy(InputStream input, OutputStream output) throws IOException {
        long count = copyLarge(input, output);
        // All bytes are still written when the count exceeds int range; only the return value
        // becomes -1, and getBytes ignores it.
        if (count > Integer.MAX_VALUE) {
            return -1;
        }
        return (int) count;
    }

    public static InputStream getInputStreamFromRawAsset(String assetName, Context mContext) throws Resources.NotFoundException {
        // getIdentifier returns 0 when no raw resource has this name, and openRawResource then
        // throws Resources.NotFoundException.
        int stringId = mContext.getResources().getIdentifier(assetName, "raw", mContext.getPackageName());
        return mContext.getResources().openRawResource(stringId);
    }

    public String getTimeStamp() {
        // Truncates to whole seconds and appends "000": 12,345,678 ms gives 12345, so "12345000"
        // is encrypted.
        Long tsLong = System.currentTimeMillis() / 1000;
        return securityApp.encrypt(tsLong.toString() + "000");
    }

    public String getEncryptData(String data) {
        return securityApp.encrypt(data);
    }

    public String getPublicKey(Context context) {

        try {
            // Each listed checked exception yields null, so callers must expect it;
            // Resources.NotFoundException is unchecked and propagates.
            return RSAEncrypt(mSecretKey, context);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException | IllegalBlockSizeException | BadPaddingException | ClassNotFoundException | InvalidKeySpecException | IOException e) {
            return null;
        }
    }
}
