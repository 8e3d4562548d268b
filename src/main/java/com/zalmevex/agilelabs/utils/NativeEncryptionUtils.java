/*
 * Declares JNI routines from the same nativeencryption-utils library, keyed by an APP_NAME enum
 * rather than a string. decryptFromNative runs Base64 decode, native decrypt, then decode and
 * trim. encryptFromNative runs getBytes, native encrypt, then Base64 encode. Both use the Decoder
 * package's BASE64 classes. Byte-to-text conversion uses the platform charset in both directions.
 */
package com.zalmevex.agilelabs.utils;

import Decoder.BASE64Decoder;
import Decoder.BASE64Encoder;

import android.content.Context;

public class NativeEncryptionUtils {
    static {
        System.loadLibrary("nativeencryption-utils");
    }

    public enum APP_NAME {
        /**
         * Has no SIM_SWAP_NEW constant, and each constant maps to a single native routine.
         */
        SIM_SWAP, ECAF, EVERIFY, MITRA
    }

    public static native byte[] decryptMitra(Context context, byte[] in);

    public static native byte[] encryptSimSwap(Context context, byte[] data);

    public static native byte[] encryptEcaf(Context context, byte[] data);

    public static native byte[] encryptEverify(Context context, byte[] data);

    public static native byte[] encryptData(Context context, byte[] data);

    public static native byte[] encryptRecharge(byte[] in);

    public static native byte[] decryptSimSwap(Context context, byte[] data);

    public static native byte[] decryptEcaf(Context context, byte[] data);

    public static native byte[] decryptEverify(Context context, byte[] data);

    public static native byte[] decryptData(Context context, byte[] out);

    public static native byte[] getKey(Context context, byte[] appName);

    /**
     * Decodes the bytes with the platform charset used by getBytes(), then trims; count must
     * not exceed out.length.
     */
    private static String bytes2String(int count, byte[] out) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(new String(out, 0, count));
        return stringBuilder.toString().trim();
    }

    /**
     * ECAF and SIM_SWAP go to decryptEcaf and decryptSimSwap here, whereas NativeEncryptionUtil
     * routes them to decryptEcafData and decryptSimSwapData. Bad Base64, a native failure or a
     * null appName ends in the catch and returns null.
     */
    public static String decryptFromNative(Context context, String in, APP_NAME appName) {
        BASE64Decoder decoder = new BASE64Decoder();
        byte[] out;
        String dataToReturn = null;
        try {
            byte[] decodeOut = decoder.decodeBuffer(in);
            switch (appName) {
                case ECAF:
                    out = decryptEcaf(context, decodeOut);
                    break;

                case EVERIFY:
                    out = decryptEverify(context, decodeOut);
                    break;

                case SIM_SWAP:
                    out = decryptSimSwap(context, decodeOut);
                    break;

                case MITRA:
                    out = decryptData(context, decodeOut);
                    break;

                default:
                    out = null;
                    break;
            }
            // As in NativeEncryptionUtil, the count is the ciphertext length, so a shorter result
            // makes this throw and the method returns null.
            dataToReturn = bytes2String(decodeOut.length, out);
        } catch (Exception e) {
        }
        return dataToReturn;
    }

    /**
     * The switch sits outside the try, so a null appName throws NullPointerException to the
     * caller.
     */
    public static String encryptFromNative(Context context, String in, APP_NAME appName) {
        byte[] encryptedData;
        String dataToReturn = null;
        switch (appName) {
            case ECAF:
                encryptedData = encryptEcaf(context, in.getBytes());
                break;

            case EVERIFY:
                encryptedData = encryptEverify(context, in.getBytes());
                break;

            case SIM_SWAP:
                encryptedData = encryptSimSwap(context, in.getBytes());
                break;

            case MITRA:
                encryptedData = encryptData(context, in.getBytes());
                break;

            default:
                encryptedData = null;
                break;
        }
        try {
            BASE64Encoder encoder = new BASE64Encoder();
            // A null native result or an encoder error is swallowed here, and the method returns
            // null.
            dataToReturn = encoder.encode(encryptedData);
        } catch (Exception e) {
        }
        return dataToReturn;
    }

    public static String encryptJava(String input) {
        // Nothing is caught here, so native or encoder failures reach the caller.
        byte[] cipherdata = encryptRecharge(input.getBytes());
        BASE64Encoder encoder = new BASE64Encoder();
        return encoder.encode(cipherdata);
    }

}
