package unnamed;

/**
 * Outcome of a step that reports back one result ("success", or what went wrong instead).
 * The second type parameter names the callers' error type.
 */
public interface ResultCallback3<T, E> {

    void onResult(T result);
}
