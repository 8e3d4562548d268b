/*
 * Callback contract for inner queued observers: each item, readiness, errors and completion.
 */
package unnamed;

import io.reactivex.internal.observers.InnerQueuedObserver;

public interface InnerQueueListener<T> {
  void onComplete();

  void onError(InnerQueuedObserver<T> observer, Throwable error);

  void onInnerNext(InnerQueuedObserver<T> observer, T value);

  void onInnerReady(InnerQueuedObserver<T> observer);
}
