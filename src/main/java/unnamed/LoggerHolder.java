/*
 * Holds a volatile executor factory, starting with a SingleThreadSchedulerFactory.
 */
package unnamed;

public final class LoggerHolder {
  private static final ExecutorFactory2 noOp = new SingleThreadSchedulerFactory();
  private static volatile ExecutorFactory2 instance = noOp;

  public static ExecutorFactory2 getInstance() {
    return instance;
  }
}
