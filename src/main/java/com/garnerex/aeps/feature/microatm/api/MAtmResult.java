package com.garnerex.aeps.feature.microatm.api;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Result wrapper. Loading, Success, Error and DoNothing differ only by type and by which of data,
 * message, code and hash they fill.
 */
public abstract class MAtmResult<T> {
    private final String code;
    private final T data;
    private final String hash;
    private final String message;

    private MAtmResult(T t, String str, String str2, String str3) {
        this.data = t;
        this.message = str;
        this.code = str2;
        this.hash = str3;
    }

    /**
     * Mask bits 1, 2, 4 and 8 force data, message, code and hash to null; 15 nulls all four.
     */
    public /* synthetic */ MAtmResult(Object obj, String str, String str2, String str3, int i, DefaultConstructorMarker r9) {
        this(((i & 1) != 0 ? null : obj), ((i & 2) != 0 ? null : str), ((i & 4) != 0 ? null : str2), ((i & 8) != 0 ? null : str3), null);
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

    public /* synthetic */ MAtmResult(Object obj, String str, String str2, String str3, DefaultConstructorMarker defaultConstructorMarker) {
        this((T) obj, str, str2, str3);
    }


    public static final class Loading<T> extends MAtmResult<T> {
        public Loading() {
            super(null, null, null, null, 15, null);
        }
    }

    public static final class Success<T> extends MAtmResult<T> {
        public Success(T t, String str) {
            // Message and code become empty strings rather than null.
            super(t, "", "", str, null);
        }
    }

    public static final class Error<T> extends MAtmResult<T> {

        public Error(String str, T t, String str2) {
            // Mask 8 leaves hash null. In the overload below, bits 2 and 4 null the data and code.
            super(t, str, str2, null, 8, null);
        }

        public /* synthetic */ Error(String str, Object obj, String str2, int i, DefaultConstructorMarker defaultConstructorMarker) {
            this(str, (T) ((i & 2) != 0 ? null : obj), ((i & 4) != 0 ? null : str2));
        }
    }

    public static final class DoNothing<T> extends MAtmResult<T> {
        public DoNothing() {
            super(null, null, null, null, 15, null);
        }
    }
}
