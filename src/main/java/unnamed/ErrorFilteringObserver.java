package unnamed;

import retrofit2.Call;

/**
 * Adds boolean-returning hooks for errors and values to Call.
 */
public interface ErrorFilteringObserver<T> extends Call<T> {
    boolean handleError(Throwable error);

    boolean acceptValue(T value);

}
