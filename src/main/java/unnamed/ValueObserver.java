package unnamed;

/**
 * Callbacks for a subscribed source: first a disposal handle, then items, then an error or
 * completion.
 */
public interface ValueObserver<T> {

  /**
   * Called when the subscription starts, with a handle to dispose it.
   */
  void onSubscribe(Disposable d);

  /**
   * Receives an emitted item.
   *
   * @param t
   *          the emitted item
   */
  void onNext(T t);

  /**
   * Called when the source fails.
   *
   * @param t
   *          the error that occurred
   */
  void onError(Throwable t);

  /**
   * Called when the source completes.
   */
  void onComplete();
}
