/*
 * Builds PidOptions XML request strings, makes an eight-digit random number, and computes a WADH
 * value as the Base64 SHA-256 hash of a fixed string. createPidOptionForAuth and
 * createPidOptionForKUA on Companion fill a template with the transaction id, the purpose auth and
 * the env code; the KUA variant adds a wadh attribute taken from getWADH.
 */
package com.garnerex.core.faceauth.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.random.RandomKt;

public final class Utils {

    private Utils(){}

    /**
     * This single Companion instance holds all the helpers; Utils itself cannot be created.
     */
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    public final static class Companion {
        // Base64 (no wrap) of the SHA-256 hash of the given value
        private final String getWADHValue(String wadh) throws NoSuchAlgorithmException {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] encodedHash = digest.digest(wadh.getBytes(StandardCharsets.UTF_8));
            // A 32-byte digest encodes to 44 characters ending in one '='; NO_WRAP keeps the
            // result on one line for use inside an attribute.
            return Base64.encodeToString(encodedHash, Base64.NO_WRAP);
        }

        public final String getRandomNumber() {
            // nextInt(90000000) gives 0 to 89999999, and adding 10000000 yields 10000000 to
            // 99999999, so the result always has eight digits.
            int ran = RandomKt.Random(System.nanoTime()).nextInt(90000000) +10000000;
            return String.valueOf(ran);
        }

        private Companion(){ }

        public Companion(DefaultConstructorMarker $constructor_marker) {
           this();
        }
        private final String createPidOptions(String txnNum, String purpose, String buildType) {
            // Arguments are concatenated as given. For example, txnNum 12345678, purpose auth and
            // buildType P give env="P" and a txnId Param with value 12345678; Opts attributes
            // other than pidVer stay empty.
            String argsP = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" +
                    "<PidOptions ver=\"1.0\" env=\""+buildType+"\">\n" +
                    "   <Opts fCount=\"\" fType=\"\" iCount=\"\" iType=\"\" pCount=\"\" pType=\"\" format=\"\" pidVer=\"2.0\" timeout=\"\" otp=\"\"  posh=\"\" />\n" +
                    "   <CustOpts>\n" +
                    "      <Param name=\"txnId\" value=\""+txnNum+"\"/>\n" +
                    "      <Param name=\"purpose\" value=\""+purpose+"\"/>\n" +
                    "      <Param name=\"language\" value=\"en\"/>\n" +
                    "   </CustOpts>\n" +
                    "</PidOptions>";
            return argsP;
        }

        private final String createPidOptionsKUA(String txnNum, String purpose, String wadh,String buildType) {
            // Uses the createPidOptions template, with a wadh attribute added to Opts.
            String argsP = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" +
                    "<PidOptions ver=\"1.0\" env=\""+buildType+"\">\n" +
                    "   <Opts fCount=\"\" fType=\"\" iCount=\"\" iType=\"\" pCount=\"\" pType=\"\" format=\"\" pidVer=\"2.0\" timeout=\"\" otp=\"\" wadh=\""+wadh+"\" posh=\"\" />\n" +
                    "   <CustOpts>\n" +
                    "      <Param name=\"txnId\" value=\""+txnNum+"\"/>\n" +
                    "      <Param name=\"purpose\" value=\""+purpose+"\"/>\n" +
                    "      <Param name=\"language\" value=\"en\"/>\n" +
                    "   </CustOpts>\n" +
                    "</PidOptions>";
            return argsP;
        }

        public final String createPidOptionForAuth(String txnId, String buildType) {
            return this.createPidOptions(txnId, "auth", buildType);

        }

        public final String createPidOptionForKUA(String txnId, String buildType) throws NoSuchAlgorithmException {
            // A NoSuchAlgorithmException from the digest passes up to the caller.
            String wadh = this.getWADH();

            return this.createPidOptionsKUA(txnId, "auth",wadh, buildType);
        }

        public final String getWADH() throws NoSuchAlgorithmException {
            // The input is always 2.5PYNNN, so every call returns the same value.
            return this.getWADHValue("2.5" + "P" + "YNNN");
        }
    }
}
