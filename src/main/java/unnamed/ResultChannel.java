/*
 * Lifecycle listener carrying a nested callback that reports visibility changes as a boolean.
 */
package unnamed;

public interface ResultChannel extends LifecycleListener {
    interface VisibilityCallback {
        void onVisibilityChanged(boolean visible);
    }
}
