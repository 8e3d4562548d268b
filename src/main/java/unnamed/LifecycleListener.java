/*
 * Declares how LifecycleObserver instances are registered and removed.
 */
package unnamed;

public interface LifecycleListener {
  void registerObserver(LifecycleObserver observer);

  void unregisterObserver(LifecycleObserver observer);
}
