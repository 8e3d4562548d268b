/*
 * Helpers to create a coroutine scope, run a block in a new scope, and cancel a scope. createScope
 * makes sure the context holds a job. cancelScope depends on that, because it finds the scope's
 * job by key and throws IllegalStateException when there is none. withScope starts the block
 * undispatched in the caller's context and returns either its result or the suspension marker. The
 * $default methods are Kotlin default-argument bridges that replace an omitted cause with null.
 */
package unnamed;



import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import java.util.concurrent.CancellationException;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class ScopeUtilsKt {
    public static final void cancelScope(CoroutineScopeHolder $this$cancelScope, CancellationException cause) {
        CoroutineJob2 coroutineJob;
        CoroutineJob2 coroutineJob2 = $this$cancelScope.getCoroutineContext().get(CoroutineJob2.KEY);
        if (coroutineJob2 != null) {
            coroutineJob = coroutineJob2;
        } else {
            // The message includes the scope's string form to show which scope had no job.
            throw new IllegalStateException((Intrinsics.stringPlus("Scope cannot be cancelled because it does not have a job: ", $this$cancelScope)).toString());
        }
        coroutineJob.cancel(cause);
    }

    public static final <R> Object withScope(Function2<? super CoroutineScopeHolder, ? super Continuation<? super R>, ? extends Object> function2, Continuation<? super R> $completion) {
        UndispatchedCoroutine uCont = new UndispatchedCoroutine($completion.getContext(), $completion);
        Object result = CoroutineUtilsKt.startUndispatchedOrReturn(uCont, uCont, function2);
        // The completion is reported to the debug probes only when the block actually suspended. A
        // block that finishes at once returns its value directly.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            DebugProbes.probeCoroutineCreated($completion);
        }
        return result;
    }

    public static final CoroutineScopeHolder createScope(CoroutineContext start) {
        // A context without a job gets a fresh one added. A context that already has a job is used
        // as it is, so cancelling the scope cancels that existing job.
        return new CoroutineScopeImpl(start.get(CoroutineJob2.KEY) == null ? start.plus(JobKt.Job$default(null, 1, null)) : start);
    }

    public static final void cancelScopeWithCause(CoroutineScopeHolder $this$cancelScopeWithCause, String msg, Throwable cause) {
        cancelScope($this$cancelScopeWithCause, ExceptionsKt.CancellationException(msg, cause));
    }

    public static /* synthetic */ void cancelScopeWithCause$default(CoroutineScopeHolder coroutineScopeHolder, String str, Throwable th, int i, Object obj) {
        // The 2 bit marks the cause argument as omitted, so it becomes null.
        if ((i & 2) != 0) {
            th = null;
        }
        cancelScopeWithCause(coroutineScopeHolder, str, th);
    }

    public static /* synthetic */ void cancelScope$default(CoroutineScopeHolder coroutineScopeHolder, CancellationException cancellationException, int i, Object obj) {
        // The 1 bit marks the exception argument as omitted, so cancellation proceeds with a null
        // cause.
        if ((i & 1) != 0) {
            cancellationException = null;
        }
        cancelScope(coroutineScopeHolder, cancellationException);
    }
}
