/*
 * Lifecycle contract for a request: begin, clear and recycle it, query its state, and compare it
 * with another request.
 */
package unnamed;

public interface Request2 {

    void begin();
    void clear();
    boolean isCancelled();
    boolean isFailed();
    boolean isResourceSet();
    boolean isEquivalentTo(Request2 other);
    boolean isComplete();
    boolean isRunning();
    void recycle();

}
