/*
 * Exposes four string values through native methods on one shared instance, backed by a library
 * loaded once when the class initializes.
 */
package com.garnerex.retailer.core;

public final class Keys {

    public static final Keys INSTANCE = new Keys();

    static {
        System.loadLibrary("onebank-module");
    }

    private Keys() {
    }

    public final native String aesSafetyNetKey();

    public final native String basicAuthKey();

    public final native String cryptKey();

    public final native String apiKey();


}
