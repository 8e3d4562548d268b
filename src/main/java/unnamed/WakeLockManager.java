/*
 * Creates wake locks with a prefixed tag and records each one in a weak map, so that the locks
 * still held can be logged later. An entry disappears from the map once its lock is garbage
 * collected, so the log only covers locks still referenced elsewhere.
 */
package unnamed;

import android.content.Context;
import android.os.PowerManager;
import android.os.PowerManager.WakeLock;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public class WakeLockManager {
    private static final String TAG = Logger2.makeLogTag("WakeLocks");
    /**
     * WeakHashMap is not synchronized, so every read and write locks on the map itself.
     */
    private static final WeakHashMap<WakeLock, String> activeWakeLocks = new WeakHashMap<WakeLock, String>();

    public static void logHeldWakeLocks() {
        // Copying under the lock lets isHeld and the logging run without holding the lock.
        Map<WakeLock, String> copy = new HashMap<WakeLock, String>();
        synchronized (activeWakeLocks) {
            copy.putAll(activeWakeLocks);
        }

        Iterator iterator = copy.keySet().iterator();

        while (true) {
            WakeLock wakeLock;
            // Skips null keys and returns when the copied keys run out.
            do {
                if (!iterator.hasNext()) {
                    return;
                }

                wakeLock = (WakeLock) iterator.next();
            } while (wakeLock == null);

            if (wakeLock.isHeld()) {
                String msg = String.format("WakeLock held for %s", copy.get(wakeLock));
                Logger2.getLogger().verbose(TAG, msg);
            }
        }
    }

    public static WakeLock createWakeLock(Context context, String tag) {
        PowerManager powerManager = (PowerManager) context.getApplicationContext().getSystemService("power");
        // The prefixed string is both the lock's tag and the value logged for it.
        tag = "WorkManager: " + tag;
        WakeLock wakeLock = powerManager.newWakeLock(1, tag);
        // The lock is registered before it is returned, and the caller is responsible for
        // acquiring and releasing it.
        synchronized (activeWakeLocks) {
            activeWakeLocks.put(wakeLock, tag);
            return wakeLock;
        }
    }
}
