/*
 * Supplies a relative path through Companion.getUrl. The DEBUG check picks between two branches
 * that both return "matm/v1/", so debug and release builds get the same path.
 */
package com.garnerex.aeps.feature.microatm.others.constants;

import com.zalmevex.apblib.BuildConfig;

import kotlin.jvm.internal.DefaultConstructorMarker;

final public class MAtmUrlUtils {

    public MAtmUrlUtils() {
    }

    public final static Companion Companion = new Companion(null);

    final public static class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final String getUrl() {
            return BuildConfig.DEBUG ? "matm/v1/" : "matm/v1/";
        }
    }
}
