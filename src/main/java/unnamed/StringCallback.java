/*
 * Callback with a single method that hands over a string result.
 */
package unnamed;

public interface StringCallback {
    void onResult(String response);
}
