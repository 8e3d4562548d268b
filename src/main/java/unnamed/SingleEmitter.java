/*
 * Receives one success value or an error, and reports whether it is disposed.
 */
package unnamed;

public interface SingleEmitter<T> {
    boolean isDisposed();

    void onError(Throwable th);

    void onSuccess(T t);
}
