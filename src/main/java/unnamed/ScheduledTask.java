/*
 * Abstract Runnable that carries a public delay in milliseconds and a callback; the no-argument
 * constructor uses zero delay and TaskDefaults.DEFAULT_CALLBACK.
 */
package unnamed;

public abstract class ScheduledTask implements Runnable {
    public long delayMillis;
    public TaskCallback callback;

    public ScheduledTask(long delayMillis, TaskCallback callback) {
        this.delayMillis = delayMillis;
        this.callback = callback;
    }

    public ScheduledTask() {
        this(0, TaskDefaults.DEFAULT_CALLBACK);
    }
}
