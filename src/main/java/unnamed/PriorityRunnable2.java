package unnamed;

final class PriorityRunnable2 implements Runnable {
  private final Runnable delegate;

  public PriorityRunnable2(Runnable delegate, int priority) {
    this.delegate = delegate;
  }

  @Override
  public final void run() {
    // Sets the calling thread to the default Android priority (0) before running the delegate.
    android.os.Process.setThreadPriority(0);
    delegate.run();
  }
}
