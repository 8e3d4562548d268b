package unnamed;

import java.util.concurrent.CancellationException;
import kotlinx.coroutines.Job;

/**
 * Adds access to a cancellation exception on top of Job.
 */
public interface CoroutineJob extends Job {
   CancellationException getCancellationException();
}
