/*
 * Wraps the LogUtils debug, error, info, verbose and warn levels behind one-letter methods that
 * take a class name, a message and an exception. Each static method forwards to the matching
 * Companion method. That method rejects a null class name or message, prefixes the message with
 * "value = " and passes the exception through without a null check.
 */
package com.garnerex.aeps.feature.microatm.others.util;

import com.zalmevex.apblib.util.LogUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MAtmLogger {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * For example, d("Home", "start", null) calls LogUtils.debugLog("Home", "value = start",
         * null). A null className or value throws before anything is logged.
         */
        public final void d(String className, String value, Exception e) {
            Intrinsics.checkNotNullParameter(className, "className");
            Intrinsics.checkNotNullParameter(value, "value");
            LogUtils.debugLog(className, Intrinsics.stringPlus("value = ", value), e);
        }

        /**
         * Uses the same checks and prefix as d but routes to LogUtils.errorLog; the remaining
         * levels follow the same pattern.
         */
        public final void e(String className, String value, Exception e) {
            Intrinsics.checkNotNullParameter(className, "className");
            Intrinsics.checkNotNullParameter(value, "value");
            LogUtils.errorLog(className, Intrinsics.stringPlus("value = ", value), e);
        }

        public final void i(String className, String value, Exception e) {
            Intrinsics.checkNotNullParameter(className, "className");
            Intrinsics.checkNotNullParameter(value, "value");
            LogUtils.infoLog(className, Intrinsics.stringPlus("value = ", value), e);
        }

        public final void v(String className, String value, Exception e) {
            Intrinsics.checkNotNullParameter(className, "className");
            Intrinsics.checkNotNullParameter(value, "value");
            LogUtils.verboseLog(className, Intrinsics.stringPlus("value = ", value), e);
        }

        public final void w(String className, String value, Exception e) {
            Intrinsics.checkNotNullParameter(className, "className");
            Intrinsics.checkNotNullParameter(value, "value");
            LogUtils.warnLog(className, Intrinsics.stringPlus("value = ", value), e);
        }
    }

    /**
     * Lets callers write MAtmLogger.d(...) directly instead of MAtmLogger.Companion.d(...). Each
     * wrapper adds no logic of its own.
     */
    public static final void d(String className, String value, Exception e) {
        Companion.d(className, value, e);
    }

    public static final void e(String className, String value, Exception e) {
        Companion.e(className, value, e);
    }

    public static final void i(String className, String value, Exception e) {
        Companion.i(className, value, e);
    }

    public static final void v(String className, String value, Exception e) {
        Companion.v(className, value, e);
    }

    public static final void w(String className, String value, Exception e) {
        Companion.w(className, value, e);
    }
}
