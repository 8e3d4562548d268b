/*
 * Wraps a new single-thread executor in a SerialExecutor on every call.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

abstract class ExecutorFactory3 {
  static Executor createExecutor() {
    return new SerialExecutor(Executors.newSingleThreadExecutor());
  }
}
