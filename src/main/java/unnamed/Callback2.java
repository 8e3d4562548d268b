/*
 * Reports an operation's outcome through onSuccess, or through onError with the exception.
 */
package unnamed;

public interface Callback2 {
    void onSuccess();
    void onError(Exception e);
}
