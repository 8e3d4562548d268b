/*
 * Broadcasts start, stop and destroy events to registered listeners. Listeners are held weakly, so
 * registering does not keep one alive. Two flags record the last event, so a listener added late
 * learns the current state at once.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

class LifecyclePubSub implements ObservableLifecycle {
    private final Set<LifecycleEventListener> listeners =
      Collections.newSetFromMap(new WeakHashMap<LifecycleEventListener, Boolean>());
    private boolean isStarted;
    private boolean isDestroyed;

    @Override
    public void registerObserver(LifecycleEventListener lifecycleListener) {
        // Replays the state right away: destroyed wins over started, and a registry never started
        // or since stopped reports onStop.
        listeners.add(lifecycleListener);
        if (isDestroyed) {
            lifecycleListener.onDestroy();
        } else if (isStarted) {
            lifecycleListener.onStart();
        } else {
            lifecycleListener.onStop();
        }


    }

    void dispatchDestroy() {
        // isStarted is left unchanged; registerObserver checks isDestroyed first anyway.
        isDestroyed = true;
        for (LifecycleEventListener lifecycleListener :
          ImageUtils.snapshot(listeners)) {
            lifecycleListener.onDestroy();
        }
    }

    void dispatchStart() {
        isStarted = true;
        for (LifecycleEventListener lifecycleListener :
          ImageUtils.snapshot(listeners)) {
            lifecycleListener.onStart();
        }
    }

    void dispatchStop() {
        isStarted = false;
        for (LifecycleEventListener lifecycleListener :
          ImageUtils.snapshot(listeners)) {
            lifecycleListener.onStop();
        }
    }

    @Override
    public void unregisterObserver(LifecycleEventListener lifecycleListener) {
        listeners.remove(lifecycleListener);
    }
}
