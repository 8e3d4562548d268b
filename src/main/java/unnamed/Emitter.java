/*
 * Suspending sink: emit takes a value and a Continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface Emitter<T> {
    Object emit(T value, Continuation<? super KotlinUnit> continuation);
}
