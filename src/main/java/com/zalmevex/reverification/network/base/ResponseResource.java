/*
 * Wraps the outcome of a network call as a status, optional data, a message and a numeric code.
 * Instances come from the factory methods: success sets only the data and leaves message and code
 * null, while error and errorWithData set the ERROR status with a message and code, and
 * errorWithData also sets data. The static methods on the class forward to the shared Companion
 * instance, so both call styles build the same values.
 */
package com.zalmevex.reverification.network.base;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ResponseResource<T> {
    /**
     * Single shared factory instance that the static helpers below delegate to.
     */
    public static final ResponseResourceFactory Companion = new ResponseResourceFactory(null);
    private final Integer code;
    private final T data;
    private final String message;
    private final StatusType status;

    public enum StatusType {
        SUCCESS,
        ERROR,
        SESSION_EXPIRED
    }

    public static final class ResponseResourceFactory {
        private ResponseResourceFactory() {
        }

        public ResponseResourceFactory(DefaultConstructorMarker marker) {
            this();
        }

        public final <T> ResponseResource<T> success(T data) {
            return new ResponseResource<>(StatusType.SUCCESS, data, null, null);
        }

        /**
         * Same as errorWithData with null data, so getData returns null for plain errors.
         */
        public final <T> ResponseResource<T> error(String message, Integer code) {
            return errorWithData(message, null, code);
        }

        public final <T> ResponseResource<T> errorWithData(String message, T data, Integer code) {
            return new ResponseResource<>(StatusType.ERROR, data, message, code);
        }


    }

    /** The factory methods as the Kotlin callers call them, on the class itself. */
    public static <T> ResponseResource<T> success(T data) {
        return Companion.success(data);
    }

    public static <T> ResponseResource<T> error(String message, Integer code) {
        return Companion.error(message, code);
    }

    /**
     * The data may be the whole error body the server sent, which callers pass as it came, so it
     * is taken as any object and handed on as the resource's data.
     */
    @SuppressWarnings("unchecked")
    public static <T> ResponseResource<T> errorWithData(String message, Object data, Integer code) {
        return Companion.errorWithData(message, (T) data, code);
    }

    public ResponseResource(StatusType status, T data, String message, Integer code) {
        // Status is the one required field and a null status throws here, while data, message and
        // code may each be null.
        Intrinsics.checkNotNullParameter(status, "status");
        this.status = status;
        this.data = data;
        this.message = message;
        this.code = code;
    }

    public final Integer getCode() {
        return this.code;
    }

    public final T getData() {
        return this.data;
    }

    public final String getMessage() {
        return this.message;
    }

    public final StatusType getStatus() {
        return this.status;
    }

    @Override
    public String toString() {
        return "ResponseResource{status=" + this.status + ", message='" + this.message + "', data=" + this.data + ", code=" + this.code + "}";
    }
}
