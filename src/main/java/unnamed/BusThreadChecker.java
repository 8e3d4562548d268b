package unnamed;

import android.os.Looper;

import com.squareup.otto.Bus;

/**
 * Strategy that can be configured to ensure an event occurs on the expected thread.
 */
public interface BusThreadChecker {
  void checkAccess(Bus bus);
  
  /** Performs no checks against the current thread on which an event is accessed. */
  public static final BusThreadChecker NO_OP = new BusThreadChecker() {
    @Override public void checkAccess(Bus bus) {}
  };
  
  /** Enforces that the thread accessing an event is the main thread. */
  public static final BusThreadChecker MAIN_THREAD_ONLY = new BusThreadChecker() {
    @Override public void checkAccess(Bus bus) {
      // Compares loopers, so a background thread with its own Looper still fails. A thread without
      // one has a null looper and also fails.
      if (Looper.myLooper() != Looper.getMainLooper()) {
        throw new IllegalStateException(
            "Event bus " + bus + " accessed from non-main thread " + Looper.myLooper());
      }
    }
  };
}
