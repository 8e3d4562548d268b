/*
 * Executor that queues each runnable on the main thread's looper; execute returns at once and the
 * task runs later on the main thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

final class MainThreadExecutor2 implements Executor {

    private final Handler handler = new LooperHandler(Looper.getMainLooper());

    public MainThreadExecutor2() {

    }

    @Override
    public final void execute(Runnable r) {
        handler.post(r);
    }
}
