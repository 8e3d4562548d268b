/*
 * Lets onNext and a terminal signal from another thread share one wip counter and one
 * AtomicThrowable, so that at most one terminal event reaches downstream and it never overlaps
 * onNext.
 */
package unnamed;

import io.reactivex.internal.util.AtomicThrowable;

import io.reactivex.plugins.RxJavaPlugins;
import java.util.concurrent.atomic.AtomicInteger;
import org.reactivestreams.Subscriber;

public final class EmitterSerializer {

  public static <T> void emitItemAndDrain(
      Subscriber<? super T> downstream, T item, AtomicInteger wip, AtomicThrowable error) {
    // Emits only when no other signal holds wip; if a terminal call arrives during onNext it
    // raises wip to 2, the decrement leaves 1, and this thread then delivers the stored error or
    // completion.
    if (wip.get() == 0 && wip.compareAndSet(0, 1)) {
      downstream.onNext(item);
      if (wip.decrementAndGet() != 0) {
        Throwable ex = error.terminate();
        if (ex != null) {
          downstream.onError(ex);
        } else {
          downstream.onComplete();
        }
      }
    }
  }

  public static void emitErrorOnce(
      Subscriber<?> downstream, Throwable t, AtomicInteger wip, AtomicThrowable error) {
    if (error.addThrowable(t)) {
      // Zero means no onNext is running; otherwise the emitting thread delivers the error once its
      // onNext returns.
      if (wip.getAndIncrement() == 0) {
        downstream.onError(error.terminate());
      }
    } else {
      // Errors that cannot be stored go to RxJavaPlugins.onError, not downstream.
      RxJavaPlugins.onError(t);
    }
  }

  public static void drainTerminal(Subscriber<?> downstream, AtomicInteger wip, AtomicThrowable error) {
    if (wip.getAndIncrement() == 0) {
      Throwable ex = error.terminate();
      if (ex != null) {
        downstream.onError(ex);
      } else {
        downstream.onComplete();
      }
    }
  }
}
