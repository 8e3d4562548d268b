/*
 * Starts or resumes a coroutine through its interceptor with a Unit result. If that dispatch
 * throws, the failure goes to a completion continuation and the same throwable is rethrown.
 * startCoroutine first builds the coroutine from a two-argument block and its receiver, resumeUnit
 * dispatches an existing continuation, and both share resumeWithException for the error path.
 */
package unnamed;

import kotlin.Result;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.Continuation;

public final class CoroutineStartKt {
   private static final void resumeWithException(Continuation<?> completion, Throwable e) {
      Result.Companion companion = Result.Companion;
      completion.resumeWith(Result.a(ResultKt.createFailure(e)));
      // Completion receives the failure before the throw, so both it and the caller see e; the
      // RuntimeException return type lets this be written as a throw statement.
      throw sneakyThrow(e);
   }

   public static final void resumeUnit(Continuation<? super Unit> continuation, Continuation<?> fatalCompletion) {
      try {
         Continuation intercepted = IntrinsicsKt.intercepted(continuation);
         Result.Companion companion = Result.Companion;
         DispatchedContinuationKt.resumeCancellableWith$default(intercepted, Result.a(Unit.INSTANCE), null, 2, null);
      } catch (Throwable e) {
         resumeWithException(fatalCompletion, e);
      }
   }

   public static final <R, T> void startCoroutine(Function2<? super R, ? super Continuation<? super T>, ? extends Object> $this$startCoroutine, R receiver, Continuation<? super T> completion, Function1<? super Throwable, Unit> onCancellation) {
      try {
         Continuation intercepted = IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted($this$startCoroutine, receiver, completion));
         Result.Companion companion = Result.Companion;
         DispatchedContinuationKt.resumeCancellableWith(intercepted, Result.a(Unit.INSTANCE), onCancellation);
      } catch (Throwable e) {
         resumeWithException(completion, e);
      }
   }

   public static void startCoroutine$default(Function2 block, Object receiver, Continuation completion, Function1 onCancellation, int mask, Object handler) {
      // Bit 4 of mask marks onCancellation as omitted: mask 4 discards any passed value, mask 0
      // keeps it.
      if ((mask & 4) != 0) {
         onCancellation = null;
      }

      startCoroutine(block, receiver, completion, onCancellation);
   }

   // Rethrows a checked throwable without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast targets an erased type variable, so it never fails and the original throwable
      // propagates as is.
      throw (T) thrown;
   }
}
