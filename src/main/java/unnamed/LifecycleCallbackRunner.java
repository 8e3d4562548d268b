/*
 * Runnable that brings a LifecycleCallback level with a LifecycleFragment. It first passes the
 * saved sub-bundle under bundleKey, or null, then makes one call per state threshold the fragment
 * has reached.
 */
package unnamed;

import com.google.android.gms.common.api.internal.LifecycleCallback;

final class LifecycleCallbackRunner implements Runnable {
  final String bundleKey;
final LifecycleCallback callback;
final LifecycleFragment lifecycleFragment;

  // Replays the lifecycle calls up to the state the host has already reached.
  @Override
public final void run() {
    // At state 0 or below, no callback method runs at all.
    if (LifecycleFragment.getState(lifecycleFragment) <= 0) return;
    callback.f(LifecycleFragment.getSavedBundle(lifecycleFragment) != null ? LifecycleFragment.getSavedBundle(lifecycleFragment).getBundle(bundleKey) : null);
    // Thresholds are checked in rising order and the state is re-read each time; for example,
    // state 3 runs f, j and h but not k or g.
    if (LifecycleFragment.getState(lifecycleFragment) >= 2) {
      callback.j();
    }
  
    if (LifecycleFragment.getState(lifecycleFragment) >= 3) {
      callback.h();
    }
  
    if (LifecycleFragment.getState(lifecycleFragment) >= 4) {
      callback.k();
    }
  
    if (LifecycleFragment.getState(lifecycleFragment) >= 5) {
      callback.g();
    }
  
  }

  LifecycleCallbackRunner(LifecycleFragment lifecycleFragment, LifecycleCallback callback, String bundleKey) {
    this.lifecycleFragment = lifecycleFragment;
    this.callback = callback;
    this.bundleKey = bundleKey;
  }

  
}
