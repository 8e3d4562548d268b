package unnamed;

final class PriorityRunnable2 implements Runnable {
  private final Runnable delegate;
  private final int priority;

  public PriorityRunnable2(Runnable delegate, int priority) {
    this.delegate = delegate;
    this.priority = priority;
  }

  @Override
  public final void run() {
    // Sets the calling thread to the given Android priority before running the delegate.
    android.os.Process.setThreadPriority(priority);
    delegate.run();
  }
}
