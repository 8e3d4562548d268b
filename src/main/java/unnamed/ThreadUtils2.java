/*
 * Tells whether the calling thread's looper is the main looper, meaning the caller runs on the
 * main thread.
 */
package unnamed;

import android.os.Looper;

public final class ThreadUtils2 {
    public static boolean isOnMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }
}
