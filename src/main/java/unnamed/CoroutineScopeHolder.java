/*
 * Exposes the CoroutineContext that work run under this holder uses.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface CoroutineScopeHolder {
    CoroutineContext getCoroutineContext();
}
