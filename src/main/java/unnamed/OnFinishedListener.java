/*
 * Callback with a single no-argument completion method.
 */
package unnamed;

public interface OnFinishedListener {

    void onFinished();

}
