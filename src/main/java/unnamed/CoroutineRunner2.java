/*
 * Runs a suspending block to completion on the calling thread and returns its result. runBlocking
 * decides which CoroutineScopeHolder the BlockingFuture uses, adds IoDispatchers to the context,
 * starts the block and then waits in get(). runBlockingDefault fills in an omitted context before
 * delegating.
 */
package unnamed;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.CoroutineStart;

final class CoroutineRunner2 {
    public static final <T> T runBlocking(ra1 completingContext, qa3<? super CoroutineBlockScope, ? super b91<? super T>, ? extends Object> function2) throws InterruptedException {
        CoroutineScopeHolder coroutineScopeHolder;
        Thread currentThread = Thread.currentThread();
        // The holder depends on whether the context already has an element under d91.N1. Without
        // one, a holder from ThreadLocalSessionHolder.getOrCreate is added to the context.
        d91 continuationInterceptor = completingContext.get(d91.N1);
        if (continuationInterceptor == null) {
            coroutineScopeHolder = ThreadLocalSessionHolder.INSTANCE.getOrCreate();
            completingContext = sa1.e(IoDispatchers.INSTANCE, completingContext.plus(coroutineScopeHolder));
        } else {
            coroutineScopeHolder = null;
            CoroutineScopeHolder candidate = continuationInterceptor instanceof CoroutineScopeHolder ? (CoroutineScopeHolder) continuationInterceptor : null;
            // An existing element is reused only if it is a CoroutineScopeHolder whose
            // getBlocking() is true; otherwise ThreadLocalSessionHolder.current() supplies the
            // holder.
            if (candidate != null && candidate.getBlocking()) {
                coroutineScopeHolder = candidate;
            }
            if (coroutineScopeHolder == null) {
                coroutineScopeHolder = ThreadLocalSessionHolder.INSTANCE.current();
            }
            completingContext = sa1.e(IoDispatchers.INSTANCE, completingContext);
        }
        BlockingFuture blockingFuture = new BlockingFuture<>(completingContext, currentThread, coroutineScopeHolder);
        blockingFuture.start(CoroutineStart.DEFAULT, blockingFuture, function2);
        // Blocks the thread captured above until the started block finishes.
        return (T) blockingFuture.get();
    }

    public static Object runBlockingDefault(ra1 coroutineContext, qa3 function2, int mask, Object ignored) throws InterruptedException {
        // Bit 1 of mask means the caller omitted the context, so mask 1 runs with
        // EmptyCoroutineContext. The last argument is unused.
        if ((mask & 1) != 0) {
            coroutineContext = EmptyCoroutineContext.INSTANCE;
        }
        return i00.c(coroutineContext, function2);
    }
}
