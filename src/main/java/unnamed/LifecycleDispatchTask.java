/*
 * Runs once to bring a callback level with its host. It reads the host's state number and makes
 * one call for each step that state has reached, in rising order.
 */
package unnamed;

import com.google.android.gms.common.api.internal.LifecycleCallback;

/** Replays the host's lifecycle events, up to its current state, on a callback. */
final class LifecycleDispatchTask implements Runnable {
    final LifecycleHost owner;
    final LifecycleCallback callback;
    final String bundleKey;

    @Override
    public final void run() {
        // State is read again before each step. With state 3, only the first three calls run; with
        // state 0 or below, none run.
        if (LifecycleHost.getState(owner) > 0) {
            // Hands over the bundle saved under bundleKey, or null when the host has no saved
            // state.
            callback.f(LifecycleHost.getSavedState(owner) != null ? LifecycleHost.getSavedState(owner).getBundle(bundleKey) : null);
        }
        if (LifecycleHost.getState(owner) >= 2) {
            callback.j();
        }
        if (LifecycleHost.getState(owner) >= 3) {
            callback.h();
        }
        if (LifecycleHost.getState(owner) >= 4) {
            callback.k();
        }
        if (LifecycleHost.getState(owner) >= 5) {
            callback.g();
        }
    }

    LifecycleDispatchTask(LifecycleHost owner, LifecycleCallback callback, String bundleKey) {
        this.owner = owner;
        this.callback = callback;
        this.bundleKey = bundleKey;
    }
}
