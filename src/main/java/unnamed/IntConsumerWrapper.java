/*
 * Int consumer that passes each value to FailableIntConsumers.acceptNothing and lets any
 * throwable, checked or not, escape from accept.
 */
package unnamed;

import org.apache.commons.lang3.function.FailableIntConsumer;

public final class IntConsumerWrapper implements FailableIntConsumer {
    @Override
    public final void accept(int value) {
        try {
            FailableIntConsumers.acceptNothing(value);
        } catch (Throwable th) {
            rethrow(th);
        }
    }

    @Override public FailableIntConsumer andThen(FailableIntConsumer failableIntConsumer) {
        return FailableIntConsumers.andThen(this, failableIntConsumer);
    }

    /**
     * The unchecked cast to a type variable lets checked exceptions be thrown without being
     * declared.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
