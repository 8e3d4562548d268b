/*
 * Combines two FailableConsumer instances into one consumer. Its accept hands both, with the
 * value, to FailableConsumers.accept, and its andThen extends the chain through
 * FailableConsumers.andThen.
 */
package unnamed;

import org.apache.commons.lang3.function.FailableConsumer;

public final class ChainedConsumer implements FailableConsumer {

    public final FailableConsumer first;
    public final FailableConsumer second;

    public ChainedConsumer(FailableConsumer first, FailableConsumer second) {
        this.first = first;
        this.second = second;
    }

    @Override // org.apache.commons.lang3.function.FailableConsumer
    public final void accept(Object obj) {
        try {
            FailableConsumers.accept(this.first, this.second, obj);
        } catch (Throwable th) {
            // accept declares no throws clause, so any Throwable from the helper, checked or not,
            // is rethrown unchanged instead of being wrapped.
            throw sneakyThrow(th);
        }
    }

    @Override // org.apache.commons.lang3.function.FailableConsumer
    public FailableConsumer andThen(FailableConsumer failableConsumer) {
        return FailableConsumers.andThen(this, failableConsumer);
    }

    // Rethrows the throwable unchanged without wrapping it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is inferred as an unchecked type at the call site, checked throwables escape
        // without being declared. The return type only lets callers write throw.
        throw (T) thrown;
    }
}
