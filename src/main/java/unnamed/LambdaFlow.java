/*
 * Turns a suspending Kotlin block into a BaseFlow by running the block each time the flow is
 * collected.
 */
package unnamed;



import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

// Flow whose collection runs the given suspending block against the emitter
final class LambdaFlow<T> extends BaseFlow<T> {
    private final Function2<Emitter<? super T>, Continuation<? super Unit>, Object> block;

    public LambdaFlow(Function2<? super Emitter<? super T>, ? super Continuation<? super Unit>, ? extends Object> block) {
        this.block = (Function2<Emitter<? super T>, Continuation<? super Unit>, Object>) (Function2) block;
    }

    @Override
    public Object collectTo(Emitter<? super T> emitter, Continuation<? super Unit> continuation) {
        Object result = block.invoke(emitter, continuation);
        // Passing the suspension marker up lets the caller suspend too; any other result means the
        // block finished, so Unit is returned.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
