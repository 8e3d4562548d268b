/*
 * Static wrappers that forward emitting, flow building, consumer cancelling and flowOn calls to
 * the matching helper classes. Each one passes its arguments, including any continuation, through
 * unchanged and returns the helper's result as is.
 */
package unnamed;

public final class FlowUtilsKt {
    public static final <T> Object emitAllFromFlow(final Emitter<? super T> emitter, final ValueStream<? extends T> flow, final ResumeHandle<? super KotlinUnit> continuation) {
        return EmitAllKt.emitAll(emitter, flow, continuation);
    }
    
    public static final <T> Object emitAllFromChannel(final Emitter<? super T> emitter, final InboundChannel<? extends T> receiveChannel, final ResumeHandle<? super KotlinUnit> continuation) {
        return ChannelEmitKt.emitAll(emitter, receiveChannel, continuation);
    }
    
    /**
     * Does nothing beyond handing the emitter to ThrowableUtils.rethrowFailure.
     */
    public static final void cancelConsumer(final Emitter<?> emitter) {
        ThrowableUtils.rethrowFailure(emitter);
    }
    
    public static final <T> ValueStream<T> buildFlow(final TwoArgFunction<? super Emitter<? super T>, ? super ResumeHandle<? super KotlinUnit>, ? extends Object> function2) {
        return FlowBuilderKt.build(function2);
    }
    
    public static final <T> ValueStream<T> flowOn(final ValueStream<? extends T> flow, final ExecutionContext coroutineContext) {
        return FlowContextKt.flowOn(flow, coroutineContext);
    }
}
