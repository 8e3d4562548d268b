/*
 * applyAsDouble passes its operand to FailableDoubleUnaryOperators.applyIdentity. andThen and
 * compose pass this operator to that class's helpers as one side of the composition.
 */
package unnamed;

import org.apache.commons.lang3.function.FailableDoubleUnaryOperator;

/**
 * The identity operator of FailableDoubleUnaryOperators.identity: returns its operand unchanged.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class IdentityOperator implements FailableDoubleUnaryOperator {

    @Override
    public FailableDoubleUnaryOperator andThen(FailableDoubleUnaryOperator after) {
        return FailableDoubleUnaryOperators.andThen(this, after);
    }

    @Override
    public FailableDoubleUnaryOperator compose(FailableDoubleUnaryOperator before) {
        return FailableDoubleUnaryOperators.compose(this, before);
    }

    @Override
    public final double applyAsDouble(double operand) {
        try {
            return FailableDoubleUnaryOperators.applyIdentity(operand);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // The unchecked cast to T lets any Throwable, even a checked one, leave applyAsDouble
    // unwrapped. The RuntimeException return type only lets callers write throw; nothing is ever
    // returned.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
