/*
 * Fixed single-letter flags and a version string kept as static constants; the class has no
 * instance members.
 */
package com.garnerex.core.biometric.utils;

public final class WadhConstantKt {

    public static final String DECRYPTION = "N";

    public static final String RESIDENT_CONSENT = "Y";

    public static final String LOCAL_LANGUAGE = "N";

    public static final String PRINT_FORMAT = "N";

    public static final String VERSION = "2.5";

    public static final String RESIDENT_AUTHENTICATION_TYPE = "F";
}
