/*
 * Extends Continuation with hooks for registering cancellation handlers, resuming with an
 * onCancellation callback, resuming on a given dispatcher, and two tryResume variants that take an
 * idempotence object, plus completeResume, which takes a token.
 */
package unnamed;



import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
public interface CancellableResumable<T> extends Continuation<T> {
    void invokeOnCancellation(Function1<? super Throwable, KotlinUnit> handler);

    void resume(T value, Function1<? super Throwable, KotlinUnit> onCancellation);

    void resumeUndispatched(CoroutineContext2 dispatcher, T value);

    Object tryResume(T value, Object idempotent);

    Object tryResumeWithCancellation(T value, Object idempotent, Function1<? super Throwable, KotlinUnit> onCancellation);

    void completeResume(Object token);
}
