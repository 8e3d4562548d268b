/*
 * Callback that receives the Throwable from a failed operation.
 */
package unnamed;

public interface ErrorCallback {
    void onError(Throwable errorThing);
}
