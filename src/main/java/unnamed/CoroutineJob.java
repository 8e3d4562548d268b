package unnamed;

import java.util.concurrent.CancellationException;

/**
 * Adds access to a cancellation exception on top of CoroutineJob2.
 */
public interface CoroutineJob extends CoroutineJob2 {
   CancellationException getCancellationException();
}
