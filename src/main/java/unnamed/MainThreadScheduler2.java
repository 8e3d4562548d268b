/*
 * Supplies a shared main-thread TaskScheduler backed by a Handler on the main Looper, passed
 * through SchedulerHooks when it is built and again on each lookup.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;

/**
 * A class containing lazy binding for referring to the main thread scheduler.
 */
public final class MainThreadScheduler2 {
  private final static TaskScheduler scheduler = SchedulerHooks.initMainScheduler(new Callable<TaskScheduler>() {
    @Override
    public TaskScheduler call() throws Exception {
      return MainSchedulerHolder.scheduler;
    }
  });

  public static TaskScheduler getMainScheduler() {
    return SchedulerHooks.applyMainScheduler(scheduler);
  }

  /**
   * Holder class whose Handler is created only when call() first reads this field.
   */
  private static final class MainSchedulerHolder {
    static final TaskScheduler scheduler = new HandlerTaskScheduler(new Handler(Looper.getMainLooper()), false);
  }
}
