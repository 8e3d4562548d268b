/*
 * Represents the state of a micro-ATM call as one of four closed cases, Loading, Success, Error
 * and DoNothing, each carrying optional data, message, code and hash. The private constructor
 * keeps other subclasses out, and the masked constructor fills in defaults.
 */
package com.garnerex.aeps.feature.microatm.api;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class MAtmResult<T> {
    private final String code;
    private final T data;
    private final String hash;
    private final String message;

    private MAtmResult(T data, String message, String code, String hash) {
        this.data = data;
        this.message = message;
        this.code = code;
        this.hash = hash;
    }

    /**
     * Each mask bit nulls one argument: 1 for data, 2 for message, 4 for code and 8 for hash. So
     * 15 nulls all four, and 8 nulls only hash.
     */
    public /* synthetic */ MAtmResult(Object data, String message, String code, String hash, int mask, DefaultConstructorMarker marker) {
        this(((mask & 1) != 0 ? null : data), ((mask & 2) != 0 ? null : message), ((mask & 4) != 0 ? null : code), ((mask & 8) != 0 ? null : hash), null);
    }

    public final String getCode() {
        return this.code;
    }

    public final T getData() {
        return this.data;
    }

    public final String getHash() {
        return this.hash;
    }

    public final String getMessage() {
        return this.message;
    }

    public /* synthetic */ MAtmResult(Object data, String message, String code, String hash, DefaultConstructorMarker defaultConstructorMarker) {
        this((T) data, message, code, hash);
    }


    public static final class Loading<T> extends MAtmResult<T> {
        public Loading() {
            super(null, null, null, null, 15, null);
        }
    }

    public static final class Success<T> extends MAtmResult<T> {
        public Success(T data, String hash) {
            // Success sets message and code to empty strings, not null, so they can be read
            // without a null check.
            super(data, "", "", hash, null);
        }
    }

    public static final class Error<T> extends MAtmResult<T> {

        public Error(String message, T data, String code) {
            super(data, message, code, null, 8, null);
        }

        /**
         * Bit 2 nulls data and bit 4 nulls code, so mask 6 yields an Error that carries only its
         * message.
         */
        public /* synthetic */ Error(String message, Object data, String code, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            this(message, (T) ((mask & 2) != 0 ? null : data), ((mask & 4) != 0 ? null : code));
        }
    }

    public static final class DoNothing<T> extends MAtmResult<T> {
        public DoNothing() {
            super(null, null, null, null, 15, null);
        }
    }
}
