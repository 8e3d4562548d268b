/*
 * Double consumer that passes each value to FailableDoubleConsumers.acceptNothing and lets any
 * throwable, checked or not, escape from accept.
 */
package unnamed;

import org.apache.commons.lang3.function.FailableDoubleConsumer;

public final class DoubleConsumerWrapper implements FailableDoubleConsumer {
    @Override
    public final void accept(double d) {
        try {
            FailableDoubleConsumers.acceptNothing(d);
        } catch (Throwable th) {
            rethrow(th);
        }
    }

    @Override public FailableDoubleConsumer andThen(FailableDoubleConsumer failableDoubleConsumer) {
        return FailableDoubleConsumers.andThen(this, failableDoubleConsumer);
    }

    /**
     * The unchecked cast to a type variable lets checked exceptions be thrown without being
     * declared.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
