package unnamed;

import kotlinx.coroutines.CancelHandlerBase;
import kotlinx.coroutines.NotCompleted;

/**
 * Declares nothing of its own; it only joins CancelHandlerBase and NotCompleted.
 */
public abstract class BaseDialogFragment2 extends CancelHandlerBase implements NotCompleted {

}
