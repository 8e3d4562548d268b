/*
 * Binds JNI routines from the nativeencryption-utils library and wraps them with Base64 string
 * helpers. An app-name string is looked up in APP_NAME to choose the native routine.
 * decryptFromNative runs Base64 decode, native decrypt, then UTF-8 decode and trim.
 * encryptFromNative runs getBytes, native encrypt, then Base64 encode.
 */
package com.zalmevex.agilelabs.utils;

import android.content.Context;
import android.util.Base64;

import java.nio.charset.Charset;
import java.util.HashMap;

public class NativeEncryptionUtil {
    static {
        // Runs when the class is first initialised; if the library cannot be loaded,
        // UnsatisfiedLinkError is thrown and no native method here can be called.
        System.loadLibrary("nativeencryption-utils");
    }

    public enum APP_NAME {
        SIM_SWAP_NEW("SIM_SWAP_NEW"),
        SIM_SWAP("SIM_SWAP"),
        ECAF("ECAF"),
        EVERIFY("EVERIFY"),
        MITRA("MITRA");

        /**
         * Filled in the enum's static block, which runs after every constant is constructed, so
         * values() already holds all five.
         */
        private static HashMap<String, APP_NAME> hashMap;

        static {
            hashMap = new HashMap<>();
            for (APP_NAME app : APP_NAME.values()) {
                hashMap.put(app.appName, app);
            }
        }

        private String appName;

        APP_NAME(String appName) {
            this.appName = appName;
        }

        /**
         * Matching is exact and case-sensitive: "ECAF" finds ECAF, while "ecaf" or null gives
         * null.
         */
        public static APP_NAME getAppName(String appName) {
            return hashMap.get(appName);
        }

        public String getAppNameString() {
            return appName;
        }
    }

    public static native byte[] decryptMitra(Context context, byte[] in);

    public static native byte[] encryptSimSwap(Context context, byte[] data);

    public static native byte[] encryptSimSwapData(Context context, byte[] data);

    public static native byte[] encryptEcaf(Context context, byte[] data);

    public static native byte[] encryptEcafData(Context context, byte[] data);

    public static native byte[] encryptEverify(Context context, byte[] data);

    public static native byte[] encryptData(Context context, byte[] data);

    public static native byte[] encryptRecharge(byte[] in);

    public static native byte[] decryptSimSwap(Context context, byte[] data);

    public static native byte[] decryptSimSwapData(Context context, byte[] data);

    public static native byte[] decryptEcaf(Context context, byte[] data);

    public static native byte[] decryptEcafData(Context context, byte[] data);

    public static native byte[] decryptEverify(Context context, byte[] data);

    public static native byte[] decryptData(Context context, byte[] out);

    public static native byte[] getKey(Context context, byte[] appName);

    /**
     * The first count bytes are decoded as UTF-8. trim strips chars up to U+0020 at both ends,
     * for example {0x41,0x42,0x00} gives "AB". count must not exceed out.length.
     */
    private static String bytes2String(int count, byte[] out) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(new String(out, 0, count, Charset.forName("UTF-8")));
        return stringBuilder.toString().trim();
    }

    /**
     * Returns null instead of throwing on bad Base64, an unknown app name or a native failure,
     * because the whole pipeline sits inside the try.
     */
    public static String decryptFromNative(Context context, String in, String appName) {
        byte[] out;
        String dataToReturn = null;
        try {
            // Flag 0 is Base64.DEFAULT; malformed input throws IllegalArgumentException, which is
            // caught below.
            byte[] decodeOut = Base64.decode(in, 0);
            // An unknown name makes getAppName return null, and switching on null throws
            // NullPointerException, which is caught.
            switch (APP_NAME.getAppName(appName)) {
                case ECAF:
                    out = decryptEcafData(context, decodeOut);
                    break;

                case EVERIFY:
                    out = decryptEverify(context, decodeOut);
                    break;

                case SIM_SWAP:
                    out = decryptSimSwapData(context, decodeOut);
                    break;

                case SIM_SWAP_NEW:
                    out = decryptSimSwap(context, decodeOut);
                    break;

                case MITRA:
                    out = decryptData(context, decodeOut);
                    break;

                default:
                    out = null;
                    break;
            }
            // The count is the ciphertext length, not out.length. If out is shorter, the String
            // constructor throws and null is returned. If it is longer, the tail is dropped. For
            // example, 32 ciphertext bytes and a 32-byte result ending in zero padding give the
            // text with the padding trimmed off.
            dataToReturn = bytes2String(decodeOut.length, out);
        } catch (Exception e) {
        }
        return dataToReturn;
    }

    /**
     * Unlike decryption, the switch is outside the try, so an unknown app name throws
     * NullPointerException to the caller. The input is encoded with the platform charset.
     */
    public static String encryptFromNative(Context context, String in, String appName) {
        byte[] encryptedData;
        String dataToReturn = null;
        switch (APP_NAME.getAppName(appName)) {
            case ECAF:
                encryptedData = encryptEcafData(context, in.getBytes());
                break;

            case EVERIFY:
                encryptedData = encryptEverify(context, in.getBytes());
                break;

            case SIM_SWAP:
                encryptedData = encryptSimSwapData(context, in.getBytes());
                break;

            case SIM_SWAP_NEW:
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
            // Base64.DEFAULT wraps the output with line breaks; a null result from the native call
            // throws here, is caught, and gives null.
            dataToReturn = Base64.encodeToString(encryptedData, 0);
        } catch (Exception e) {
        }
        return dataToReturn;
    }

    public static String encryptJava(String input) {
        // Nothing is caught here, so a null or failing native result propagates to the caller.
        byte[] cipherdata = encryptRecharge(input.getBytes());
        return Base64.encodeToString(cipherdata, 0);
    }

}
