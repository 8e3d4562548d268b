package unnamed;

import android.os.SystemClock;
import android.view.Choreographer;

import androidx.collection.SimpleArrayMap;
import java.util.ArrayList;

/**
 * This handler handles the timing pulse that is shared by all active animation callbacks
 * on a thread, so that all of them share the same frame time.
 * <p>
 * The handler uses the Choreographer for doing periodic callbacks.
 * </p>
 */
class AnimationHandler {

  /**
   * A per-thread instance of {@link AnimationHandler}.
   */
  public static final ThreadLocal<AnimationHandler> threadInstance = new ThreadLocal<>();

  /**
   * An internal per-callback map of the uptime before which the callback is not run.
   */
  private final SimpleArrayMap<AnimationFrameCallback, Long> lastFrameTimes =
      new SimpleArrayMap<>();

  /**
   * May hold null entries between a removal and the next cleanUpCallbacks.
   */
  final ArrayList<AnimationFrameCallback> callbacks = new ArrayList<>();
  private final FrameTickRunnable frameRunnable = new FrameTickRunnable();
  long lastFrameTime = 0L;
  // Set when a removed callback was nulled out in the list and the list needs compacting.
  private boolean hasDirtyCallbacks = false;
  private FrameScheduler frameScheduler;

  /**
   * Method to remove all the elements that were marked dirty from the callbacks list.
   */
  private void cleanUpCallbacks() {
    // Walks backwards so each removal does not shift indices still to be visited.
    if (hasDirtyCallbacks) {
      for (int i = callbacks.size() - 1; i >= 0; i--) {
        if (callbacks.get(i) == null) {
          callbacks.remove(i);
        }
      }
      hasDirtyCallbacks = false;
    }
  }

  public static AnimationHandler getInstance() {
    // Lazily creates one handler per thread. Callers on different threads never share state.
    if (threadInstance.get() == null) {
      threadInstance.set(new AnimationHandler());
    }
    return threadInstance.get();
  }

  /**
   * A callback with no entry is due. Once its time has strictly passed, the entry is dropped, so a
   * delay applies only once.
   */
  private boolean isCallbackDue(AnimationFrameCallback callback, long currentTime) {
    Long lastFrameTime = lastFrameTimes.get(callback);
    if (lastFrameTime == null) {
      return true;
    }
    if (lastFrameTime < currentTime) {
      lastFrameTimes.remove(callback);
      return true;
    }
    return false;
  }

  /**
   * Register to get a callback on the next frame after the delay.
   */
  public void addAnimationFrameCallback(final AnimationFrameCallback callback, long delay) {
    // Invariant: whenever the list is non-empty, a frame is already pending. Only the first
    // registration starts the pulse; nulled entries still count toward size.
    if (callbacks.size() == 0) {
      getFrameScheduler().scheduleFrame();
    }

    // Duplicates are ignored, but a new delay still replaces the old one.
    if (!callbacks.contains(callback)) {
      this.callbacks.add(callback);
    }

    // A delay of zero or less adds no entry, so any earlier pending delay stays in force.
    if (delay > 0) {
      lastFrameTimes.put(callback, (SystemClock.uptimeMillis() + delay));
    }
  }

  /**
   * Mark this callback for removal. It will not be run again.
   */
  public void removeCallback(AnimationFrameCallback callback) {
    lastFrameTimes.remove(callback);

    int id = this.callbacks.indexOf(callback);
    if (id >= 0) {
      // Nulled instead of removed, so a removal during doAnimationFrame does not shift the loop's
      // indices.
      this.callbacks.set(id, null);
      hasDirtyCallbacks = true;
    }
  }

  void doAnimationFrame(long frameTime) {
    long currentTime = SystemClock.uptimeMillis();
    // size() is re-read on every pass, so callbacks added during this frame also run in it.
    for (int i = 0; i < this.callbacks.size(); i++) {
      final AnimationFrameCallback callback = this.callbacks.get(i);
      if (callback == null) {
        continue;
      }
      if (isCallbackDue(callback, currentTime)) {
        // The boolean returned by onFrame is ignored.
        callback.onFrame(frameTime);
      }
    }
    cleanUpCallbacks();
  }

  FrameScheduler getFrameScheduler() {
    if (frameScheduler == null) {
      // Choreographer.getInstance needs a thread with a Looper, so the first call must happen on
      // one.
      frameScheduler = new ChoreographerFrameScheduler(frameRunnable);
    }

    return frameScheduler;
  }

  interface AnimationFrameCallback {
    /**
     * Run animation based on the frame time.
     *
     * @param frameTime The frame start time, in the {@link SystemClock#uptimeMillis()} time base.
     */
    boolean onFrame(long frameTime);
  }

  abstract static class FrameScheduler {
    final FrameTickRunnable frameTickRunnable;

    FrameScheduler(FrameTickRunnable frameTickRunnable) {
      this.frameTickRunnable = frameTickRunnable;
    }

    abstract void scheduleFrame();
  }


  /**
   * Default provider of timing pulse that uses Choreographer for frame callbacks.
   */
  private static class ChoreographerFrameScheduler extends FrameScheduler {
    private final Choreographer choreographer = Choreographer.getInstance();
    private final Choreographer.FrameCallback frameCallback =
        new Choreographer.FrameCallback() {
          @Override
          public void doFrame(long frameTimeNanos) {
            // frameTimeNanos is ignored; the tick takes its own uptime reading instead.
            frameTickRunnable.doFrame2();
          }
        };

    ChoreographerFrameScheduler(FrameTickRunnable frameTickRunnable) {
      super(frameTickRunnable);
    }

    @Override
    void scheduleFrame() {
      choreographer.postFrameCallback(frameCallback);
    }
  }

  /**
   * Records the frame time, runs the due {@link AnimationFrameCallback}s and schedules the
   * next frame while callbacks remain.
   */
  class FrameTickRunnable {
    void doFrame2() {
      // Recorded before the callbacks run, so all of them see the same frame time.
      lastFrameTime = SystemClock.uptimeMillis();
      doAnimationFrame(lastFrameTime);
      // Checked after cleanup, so the pulse stops once every callback has been removed.
      if (callbacks.size() > 0) {
        getFrameScheduler().scheduleFrame();
      }
    }
  }
}
