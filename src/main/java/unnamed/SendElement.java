/*
 * A queued send that carries one value and the continuation of the suspended sender. A receiver
 * takes the value through getPollResult and resumes the sender in two steps, first tryResumeSend
 * and then completeResumeSend. If the receive side is closed, resumeReceiveClosed fails the sender
 * with the close cause instead.
 */
package unnamed;

import kotlin.Result;

import kotlinx.coroutines.internal.LockFreeLinkedListNode;

public class SendElement<E> extends AbstractSend {
    private final E value;

    public final CancellableResumable<KotlinUnit> continuation;

    public SendElement(E value, CancellableResumable<? super KotlinUnit> continuation) {
        this.value = value;
        this.continuation = (CancellableResumable<KotlinUnit>) continuation;
    }

    @Override
    public Symbol tryResumeSend(LockFreeLinkedListNode.PrepareOp idempotent) {
        Object token = this.continuation.tryResume(KotlinUnit.INSTANCE, idempotent == null ? null : idempotent.getDesc());
        // A null token means the continuation did not accept the resume, so null tells the caller
        // this send was not taken.
        if (token == null) {
            return null;
        } else {
            // finishPrepare runs only after a successful tryResume, which completes the prepare
            // step of the lock-free operation.
            if (idempotent != null) {
                idempotent.finishPrepare();
            }
            return ResumeSentinels.RESUME_TOKEN;
        }
    }

    @Override
    public E getPollResult() {
        return this.value;
    }

    @Override
    public void resumeReceiveClosed(Waiter<?> waiter) {
        Continuation continuation = this.continuation;
        Result.Companion companion = Result.Companion;
        Throwable cause = waiter.getCloseCause();
        // The sender resumes with a failure that carries the waiter's close cause.
        continuation.resumeWith(Result.a(ResultKt.failure(cause)));
    }

    @Override
    public String toString() {
        return DebugStrings.getClassSimpleName(this) + "@" + DebugStrings.getHexAddress(this) + "(" + this.getPollResult() + ")";
    }

    @Override
    public void completeResumeSend() {
        this.continuation.completeResume(ResumeSentinels.RESUME_TOKEN);
    }
}
