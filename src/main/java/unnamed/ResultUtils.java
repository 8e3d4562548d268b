package unnamed;

import kotlin.Result;

public final class ResultUtils {
    // Turns a failed state back into a failure result, any other state into a success result.
    public static final <T> Object sanitizeResult(Object state, Resumable<? super T> continuation) {
        Object result;
        if (state instanceof FailedState) {
            Result.a companion = Result.b;
            result = Result.a(FailureFactory.create(((FailedState) state).cause));
        } else {
            result = Result.a(state);
        }
        return result;
    }

    public static final <T> Object toFailureResult(Object result, CancellableResumable<?> continuation) {
        Throwable error = Result.c(result);
        // A non-null throwable becomes a FailedState; otherwise the result is returned as is.
        return error != null ? new FailedState(error, false, 2, null) : result;
    }

    // Wraps a successful value together with its handler, or a failure into a failed state.
    public static final <T> Object wrapWithHandler(Object result, UnaryFunction<? super Throwable, UnitValue> handler) {
        Throwable error = Result.c(result);
        if (error == null) {
            // With no handler, a success value is returned unwrapped.
            if (handler != null) {
                result = new ValueWithCancelHandler(result, handler);
            }
        } else {
            result = new FailedState(error, false, 2, null);
        }
        return result;
    }

    // Bit 0 of the mask means the handler was not given.
    public static Object wrapWithHandlerDefault(Object result, UnaryFunction handler, int mask, Object marker) {
        // Only bit 0 counts; other mask bits and the marker are ignored.
        return wrapWithHandler(result, (mask & 1) != 0 ? null : handler);
    }
}
