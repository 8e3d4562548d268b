/*
 * Holds Emitter.emit as a plain function taking an explicit continuation.
 */
package unnamed

import kotlin.coroutines.Continuation

internal val emitter =
    Emitter<Any>::emit as Function3<Emitter<Any>, Any, Continuation<Unit>, Any?>
