/*
 * Declares a single cancel operation that is allowed to throw any exception.
 */
package unnamed;

public interface Cancellable {
    void cancel() throws Exception;
}
