/*
 * Calls cancelConsumer on the emitter, then collects the flow into it. It passes the suspension
 * marker through when collection suspends and returns Unit once collection has finished.
 */
package unnamed;


import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

final class EmitAllKt {
    public static final <T> Object emitAll(Emitter<? super T> emitter, Flow<? extends T> flow, Continuation<? super KotlinUnit> continuation) {
        FlowUtilsKt.cancelConsumer(emitter);
        Object collect = flow.collect(emitter, continuation);
        if (collect == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return collect;
        }
        return KotlinUnit.INSTANCE;
    }
}
