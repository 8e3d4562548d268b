/*
 * Short string codes for scanner environments, kept as static constants; INSTANCE holds no state.
 */
package com.garnerex.core.biometric.utils;

public final class ScannerEnvironmentType {
    private ScannerEnvironmentType() {
    }

    public static final ScannerEnvironmentType INSTANCE = new ScannerEnvironmentType();

    public static final String PRODUCTION = "P";

    public static final String PRE_PRODUCTION = "PP";

    public static final String STAGING = "S";
}
