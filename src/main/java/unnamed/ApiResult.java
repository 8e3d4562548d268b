/*
 * Holds the outcome of a remote call as one of two final nested subclasses: Success carries data
 * and response headers with no error, and Failure carries a WrapperError with no data or headers.
 * The private constructor means these two nested classes are the only subclasses, so callers can
 * tell the outcome by its type or by which getter returns non-null.
 */
package unnamed;

import com.zalmevex.agilelab.ekyc.remote.WrapperError;

import java.util.Map;

public abstract class ApiResult<T> {
    private final T data;
    private final Map<String, String> headers;
    private final WrapperError error;

    private ApiResult(T data,  Map<String, String> headers, WrapperError error) {
        this.data = data;
        this.headers = headers;
        this.error = error;
    }

    public T getData() {
        return data;
    }

    public WrapperError getError() {
        return error;
    }

    public final static class Success<T> extends ApiResult<T> {
        public Success(T data, Map<String, String> headers) {
            super(data, headers, null);
        }
    }

    public final static class Failure<T> extends ApiResult<T> {
        public Failure(WrapperError exception) {
            super(null, null, exception);
            Intrinsics.checkNotNullParameter(exception, "exception");
        }

    }
}
