/*
 * TaskScheduler that posts Runnables to a main-looper Handler, so tasks run on the main thread
 * after delayMillis; cancelTask removes pending posts of that same Runnable.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public class MainThreadScheduler implements TaskScheduler {
    private final Handler handler = HandlerFactory.create(Looper.getMainLooper());

    @Override // unnamed.TaskScheduler
    public void cancelTask(Runnable runnable) {
        this.handler.removeCallbacks(runnable);
    }

    @Override // unnamed.TaskScheduler
    public void scheduleTask(long delayMillis, Runnable runnable) {
        this.handler.postDelayed(runnable, delayMillis);
    }
}
