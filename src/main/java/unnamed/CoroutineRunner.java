/*
 * Coroutine object that, at construction, stores a continuation built from the block with this
 * object passed in twice, and starts it through CoroutineStarts.startCancellable only when onStart
 * runs.
 */
package unnamed;



import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
final class CoroutineRunner extends vs6 {
   private final Continuation<KotlinUnit> continuation;

   public CoroutineRunner(CoroutineContext parentContext, Function2<? super CoroutineScope, ? super Continuation<? super KotlinUnit>, ? extends Object> block) {
      super(parentContext, false);
      this.continuation = kotlin.coroutines.intrinsics.a.a(block, this, this);
   }

   @Override
   protected void onStart() {
      CoroutineStarts.startCancellable(this.continuation, this);
   }
}
