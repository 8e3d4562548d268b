/*
 * FailableLongConsumer whose accept forwards the value to FailableLongConsumers.noOp and rethrows
 * anything thrown there without wrapping; andThen chains through FailableLongConsumers.andThen.
 */
package unnamed;

import org.apache.commons.lang3.function.FailableLongConsumer;

public final class UncheckedLongConsumer implements FailableLongConsumer
{
    private static <T extends Throwable> RuntimeException rethrow(final Throwable throwable) throws T {
        throw (T)throwable;
    }

    @Override
    public final void accept(final long n) {
        try {
            FailableLongConsumers.noOp(n);
        }
        catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public FailableLongConsumer andThen(FailableLongConsumer after) {
        return FailableLongConsumers.andThen(this, after);
    }
}
