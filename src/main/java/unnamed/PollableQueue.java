package unnamed;

/**
 * Redeclares poll so that it returns the element type T.
 */
public interface PollableQueue<T> extends QueueBase<T> {
    @Override
    T poll();
}
