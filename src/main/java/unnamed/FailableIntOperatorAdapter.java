/*
 * Adapts FailableIntOperators to the FailableIntUnaryOperator interface. applyAsInt delegates to
 * the static applyAsInt. andThen and compose pass this adapter and the other operator to the
 * matching static helpers.
 */
package unnamed;

import org.apache.commons.lang3.function.FailableIntUnaryOperator;

public final class FailableIntOperatorAdapter implements FailableIntUnaryOperator {
    @Override
    public final int applyAsInt(int i) {
        int result;
        try {
            result = FailableIntOperators.applyAsInt(i);
            return result;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
        throw (T) e;
    }

    @Override
    public FailableIntUnaryOperator andThen(FailableIntUnaryOperator after) {
        return FailableIntOperators.andThen(this, after);
    }

    @Override
    public FailableIntUnaryOperator compose(FailableIntUnaryOperator before) {
        return FailableIntOperators.compose(this, before);
    }
}
