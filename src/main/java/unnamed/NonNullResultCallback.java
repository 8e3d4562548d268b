/*
 * Callback interface whose single method receives a NonNullHolder result.
 */
package unnamed;

public interface NonNullResultCallback {

    public void onResult(NonNullHolder result);
}
