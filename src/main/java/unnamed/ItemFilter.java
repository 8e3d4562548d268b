/*
 * Three yes-or-no checks on a Disposable item: whether it is handled, accepted or rejected.
 */
package unnamed;

public interface ItemFilter {

  boolean canHandle(Disposable item);

  boolean isAccepted(Disposable item);

  boolean isRejected(Disposable item);
}
