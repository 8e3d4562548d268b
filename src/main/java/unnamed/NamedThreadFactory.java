/*
 * Thread factory that delegates to the executors' default factory, wrapping each task in
 * PriorityRunnable2 with 0 and renaming the thread.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import com.google.android.gms.common.internal.Preconditions;

public class NamedThreadFactory implements ThreadFactory {
    private final ThreadFactory defaultFactory = Executors.defaultThreadFactory();
    private final String threadName;

    public NamedThreadFactory(String threadName) {
        // A null name is rejected when the factory is built, not when threads are made.
        Preconditions.checkNotNull(threadName, "Name must not be null");
        this.threadName = threadName;
    }

    @Override
    public final Thread newThread(Runnable r) {
        Thread backingThread = defaultFactory.newThread(new PriorityRunnable2(r, 0));
        // Every thread from this factory gets the same name, replacing the default name the
        // backing factory gave it.
        backingThread.setName(threadName);

        return backingThread;
    }
}
