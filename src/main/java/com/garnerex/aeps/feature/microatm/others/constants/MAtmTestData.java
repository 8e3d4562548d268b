package com.garnerex.aeps.feature.microatm.others.constants;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Three constant strings, read directly or through Companion. They are assigned once in the static
 * initializer and never change.
 */
final public class MAtmTestData {
    public static final String IPEK;
    public static final String IKSN;
    public static final String KCV;

    static {
        IPEK = "YOUR_IPEK_HERE";
        IKSN = "FFFF4150424393900001";
        KCV = "851F56";
    }

    public final static Companion Companion = new Companion(null);

    final public static class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final String getIPEK() {
            return MAtmTestData.IPEK;
        }

        public final String getIKSN() {
            return MAtmTestData.IKSN;
        }

        public final String getKCV() {
            return MAtmTestData.KCV;
        }
    }
}
