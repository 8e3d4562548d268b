package unnamed;

import android.os.Process;

/**
 * Short class that sets the priority for a runnable.
 */
public abstract class PriorityRunnable implements Runnable {

    @Override
    public final void run() {
        // This changes the priority of the thread running it. A pooled thread keeps the background
        // priority after run returns.
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        execute();
    }

    /**
     * This is where subclasses should perform their work. When the run method is invoked, we set the
     * threads priority and then leave the bulk of the work for this method.
     */
    protected abstract void execute();

}
