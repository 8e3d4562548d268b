/*
 * Gives an operation a decision that is made once, without locks. The decision is published
 * through a compare-and-set on the volatile field, so every caller of apply completes the target
 * with the same winning decision.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class ConsensusOperation<T> extends OperationDescriptor {
    private static final AtomicReferenceFieldUpdater CONSENSUS_UPDATER = AtomicReferenceFieldUpdater.newUpdater(ConsensusOperation.class, Object.class, "_consensus");
    private volatile Object _consensus = AtomicDecision.UNDECIDED;

    @Override
    public final Object apply(Object target) {
        Object decision = this._consensus;
        if (decision == AtomicDecision.UNDECIDED) {
            // Several threads may each run prepareOperation, but decide keeps only the first
            // result published. The others adopt that winner.
            decision = decide(prepareOperation((T) target));
        }
        completeOperation((T) target, decision);
        return decision;
    }

    // Only the first decision is stored; later calls return that one.
    public final Object decide(Object decision) {
        Object current = this._consensus;
        Object undecided = AtomicDecision.UNDECIDED;
        if (current != undecided) {
            return current;
        }
        // If the compare-and-set loses, the field already holds another thread's decision, so it
        // is read again and returned.
        return CONSENSUS_UPDATER.compareAndSet(this, undecided, decision) ? decision : this._consensus;
    }

    @Override
    public ConsensusOperation<?> asOperation() {
        return this;
    }

    public abstract void completeOperation(T t, Object obj);

    public long getPriority() {
        return 0L;
    }

    public abstract Object prepareOperation(T t);
}
