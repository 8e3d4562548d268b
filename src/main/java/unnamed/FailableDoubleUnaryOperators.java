/*
 * Static helpers that build and apply FailableDoubleUnaryOperators: chaining two operators in
 * either order, identity, a function returning zero, and the shared NOP. andThen and compose
 * return wrapper objects, and the apply methods spell out each order.
 */
package unnamed;

import java.util.Objects;

import org.apache.commons.lang3.function.FailableDoubleUnaryOperator;

public final class FailableDoubleUnaryOperators<E extends Throwable> {
    static {
        FailableDoubleUnaryOperator operator = FailableDoubleUnaryOperator.NOP;
    }

    public static FailableDoubleUnaryOperator andThen(final FailableDoubleUnaryOperator op1, final FailableDoubleUnaryOperator op2) {
        Objects.requireNonNull(op2);
        return new AndThenOperator(op1, op2);
    }

    /**
     * Runs op1 first, then op2 on its result: with op1 = x + 1 and op2 = x * 2, operand 3 gives (3
     * + 1) * 2 = 8.
     */
    public static double applyAndThen(FailableDoubleUnaryOperator op1, final FailableDoubleUnaryOperator op2, double operand) throws Throwable {
        return op2.applyAsDouble(op1.applyAsDouble(operand));
    }

    public static FailableDoubleUnaryOperator compose(final FailableDoubleUnaryOperator op1, final FailableDoubleUnaryOperator op2) {
        Objects.requireNonNull(op2);
        return new ComposeOperator(op1, op2);
    }

    /**
     * Reverse order, op2 first: the same operators on operand 3 give 3 * 2 + 1 = 7.
     */
    public static double applyCompose(FailableDoubleUnaryOperator op1, final FailableDoubleUnaryOperator op2, double operand) throws Throwable {
        return op1.applyAsDouble(op2.applyAsDouble(operand));
    }

    public static <E extends Throwable> FailableDoubleUnaryOperator<E> identity() {
        return new IdentityOperator();
    }

    public static double applyIdentity(double operand) throws Throwable {
        return operand;
    }

    public static double applyZero(double operand) throws Throwable {
        return 0.0D;
    }

    public static <E extends Throwable> FailableDoubleUnaryOperator<E> nop() {
        return FailableDoubleUnaryOperator.NOP;
    }
}
