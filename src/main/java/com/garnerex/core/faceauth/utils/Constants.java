/*
 * Shared constants: element and attribute names that FacePIdParser matches ignoring case, result
 * keys, environment codes, store links, capture intent action and extra keys, and the values
 * behind the WADH input.
 */
package com.garnerex.core.faceauth.utils;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Constants {
    /**
     * These are compile-time constants, so javac inlines them at each use; changing one needs its
     * users recompiled.
     */
    public static final int RE_INSTALL_APP = 860;
    public static final int UPGRADE_APP = 850;
    public static final int INSTALL_APP = 103;

    public static final String FACE_RD_ERROR_CODE = "FACE_RD_ERROR_CODE";
    public static final String FACE_RD_ERROR_MESSAGE = "FACE_RD_ERROR_MESSAGE";
    public static final String FACE_RD_SUCCESS = "FACE_RD_SUCCESS";
    public static final String FACE_RD_FAILURE = "FACE_RD_FAILURE";

    /**
     * Utils.getWADH hashes a literal equal to VERSION, RESIDENT_AUTHENTICATION_TYPE,
     * RESIDENT_CONSENT, PRINT_FORMAT, DECRYPTION and LOCAL_LANGUAGE_IR joined in order. It does
     * not read these fields, so editing them leaves the hash unchanged.
     */
    public static final String VERSION = "2.5";
    public static final String PRE_PRODUCTION = "PP";
    public static final String PRODUCTION = "P";
    public static final String STAGING = "S";
    public static final String RESIDENT_AUTHENTICATION_TYPE = "P";
    public static final String LANGUAGE = "en";

    public static final String RESIDENT_CONSENT = "Y";
    public static final String PRINT_FORMAT = "N";
    public static final String DECRYPTION = "N";
    public static final String LOCAL_LANGUAGE_IR = "N";

    /**
     * ERRFTYPE and FTYPE hold the same value, fType.
     */
    public static final String WADH = "wadh";
    public static final String ERRCODE = "errCode";
    public static final String ERRINFO = "errInfo";
    public static final String ERRFTYPE = "fType";
    public static final String DC = "dc";
    public static final String MI = "mi";
    public static final String MC = "mc";
    public static final String DPID = "dpId";
    public static final String RDSVER = "rdsVer";
    public static final String RDSID = "rdsId";
    /**
     * This is the same algorithm name that Utils passes to MessageDigest as a literal.
     */
    public static final String SHA_256 = "SHA-256";
    public static final String NAME = "name";
    public static final String VALUE = "value";
    public static final String PARAM = "Param";

    /**
     * Element names of the PidData children; because matching ignores case, "resp" also matches
     * RESP.
     */
    public static final String RESP = "Resp";
    public static final String CUST_OPTS = "CustOpts";
    public static final String PIDDATA = "PidData";
    public static final String DEVICEINFO = "DeviceInfo";
    public static final String SKEY = "Skey";
    public static final String HMAC = "Hmac";
    public static final String DATA = "Data";

    public static final String PLAY_STORE_LINK = "https://play.google.com/store/apps/details?id=in.gov.uidai.facerd";
    public static final String FACE_RD_MARKET_LINK = "market://details?id=in.gov.uidai.facerd";

    /**
     * Companion has only a private constructor and a constructor that takes a marker.
     */
    public static final Companion Companion = new Companion(null);
    public static final String FTYPE = "fType";
    private static final String PACKAGE = "in.gov.uidai.facerd";
    public static final String CAPTURE_INTENT = "in.gov.uidai.rdservice.face.CAPTURE";
    public static final String CAPTURE_INTENT_REQUEST = "request";
    public static final String CAPTURE_INTENT_RESPONSE_DATA = "response";

    public static final class Companion {

        private Companion() {
        }

        /**
         * The marker argument is ignored; it only tells this constructor apart from the private
         * one.
         */
        public Companion(DefaultConstructorMarker $constructor_marker) {

            this();
        }
    }
}
