/*
 * Single-method callback that is handed an Exception through onError.
 */
package unnamed;

public interface ExceptionCallback {
    void onError(Exception exception);
}
