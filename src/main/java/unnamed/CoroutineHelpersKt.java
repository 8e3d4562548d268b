/*
 * Runs a coroutine block with a context's thread-local elements in place, and adapts flow
 * collectors to a context. withCoroutineContext installs the thread context and invokes the block
 * with a continuation tied to that context. It then restores the previous thread state. The
 * $default variant supplies the thread elements when the caller leaves them out.
 */
package unnamed;



import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class CoroutineHelpersKt {
   /**
    * Returns either the block's direct result or the suspended marker; in the second case the real
    * result arrives later through the wrapped continuation.
    */
   public static final <T, V> Object withCoroutineContext(CoroutineContext context, V value, Object oldValue, Function2<? super V, ? super Continuation<? super T>, ? extends Object> factory, Continuation<? super T> continuation) {
      Object prevValue = ThreadContext.updateThreadContext(context, oldValue);
      Object result;

      try {
         DelegatingContinuation wrappedContinuation = new DelegatingContinuation(continuation, context);
         result = ((Function2)TypeIntrinsics.beforeCheckcastToFunctionOfArity(factory, 2)).invoke(value, wrappedContinuation);
      } finally {
         ThreadContext.restoreThreadContext(context, prevValue);
      }

      // Suspension is reported to DebugProbes with the caller's original continuation, not the
      // wrapper.
      if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
         DebugProbes.probeCoroutineSuspended(continuation);
      }

      return result;
   }

   public static Object withCoroutineContext$default(CoroutineContext context, Object value, Object oldValue, Function2 factory, Continuation continuation, int mask, Object marker) {
      // Bit 4 marks oldValue as left out: mask 4 replaces it with
      // ThreadContext.threadContextElements(context), while mask 0 passes the caller's value
      // through unchanged.
      if ((mask & 4) != 0) {
         oldValue = ThreadContext.threadContextElements(context);
      }

      return withCoroutineContext(context, value, oldValue, factory, continuation);
   }

   private static final <T> Emitter<T> createIntercepted(Emitter<? super T> collector, CoroutineContext context) {
      // A collector that is already an IntrinsicContinuation is returned as it is; any other
      // collector is wrapped together with the context.
      return (Emitter)(collector instanceof IntrinsicContinuation ? collector : new UndispatchedCollector(collector, context));
   }

   public static final <T> Emitter<T> intercepted(Emitter<? super T> collector, CoroutineContext context) {
      return createIntercepted(collector, context);
   }
}
