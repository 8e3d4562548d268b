package unnamed;

/**
 * Adds boolean-returning hooks for errors and values to Call2.
 */
public interface ErrorFilteringObserver<T> extends Call2<T> {
    boolean handleError(Throwable error);

    boolean acceptValue(T value);

}
