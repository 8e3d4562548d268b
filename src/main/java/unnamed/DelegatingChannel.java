/*
 * Coroutine that is also a Channel: it forwards send, receive, poll and close to a wrapped channel
 * and ties cancellation of the coroutine to cancellation of that channel.
 */
package unnamed;


import kotlin.coroutines.Continuation;
import java.util.concurrent.CancellationException;

import kotlinx.coroutines.JobCancellationException;

public class DelegatingChannel<E> extends AbstractCoroutine<KotlinUnit> implements Channel<E> {

    private final Channel<E> delegate;

    public DelegatingChannel(CoroutineContext coroutineContext, Channel<E> channel, boolean initParentJob, boolean active) {
        super(coroutineContext, initParentJob, active);
        this.delegate = channel;
    }

    /**
     * Does nothing once already cancelled; a null cause is replaced by a JobCancellationException
     * built from this coroutine's cancellation message.
     */
    @Override
    public final void cancel(CancellationException cancellationException) {
        if (isCancelled()) {
            return;
        }
        if (cancellationException == null) {
            cancellationException = new JobCancellationException(TreeNode.getCancellationMessage(this), null, this);
        }
        onCancellation(cancellationException);
    }

    /**
     * The delegate is cancelled before the coroutine itself, both with the same exception derived
     * from the cause.
     */
    @Override
    public void onCancellation(Throwable cause) {
        CancellationException cancellationException = TreeNode.toCancellationException(this, cause, null, 1, null);
        this.delegate.cancel(cancellationException);
        cancelCoroutine(cancellationException);
    }

    protected final Channel<E> getDelegate() {
        return this.delegate;
    }

    @Override
    public Object receive(Continuation<? super ChannelResult<? extends E>> continuation) {
        Object result = this.delegate.receive(continuation);
        // Suspension marker lookup; its value is not needed here.
        kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        return result;
    }

    @Override
    public Object send(E element, Continuation<? super KotlinUnit> continuation) {
        return this.delegate.send(element, continuation);
    }

    @Override
    public Object pollValue() {
        return this.delegate.pollValue();
    }

    @Override
    public boolean close(Throwable cause) {
        return this.delegate.close(cause);
    }
}
