/*
 * One shared instance, built the way a Kotlin object is, gives out the keyboard warning text
 * through a getter.
 */
package com.garnerex.retailer.core.secureView;

/**
 * Texts of the secure-input checks.
 */
public final class SecureConst {

    public static final SecureConst INSTANCE = new SecureConst();

    private static final String GBOARD_MSG = "For your security, please switch to Gboard or the phone's own keyboard to continue.";

    private SecureConst() {
    }

    public String getGBOARD_MSG() {
        return GBOARD_MSG;
    }
}
