/*
 * Static helpers for the Apache Commons Lang FailableLongUnaryOperator. andThen and compose wrap
 * two operators into one, applyAndThen and applyCompose run the pair straight away, and identity,
 * nop, returnInput and returnZero give fixed behaviours. andThen runs operator1 first, while
 * compose runs operator2 first.
 */
package unnamed;

import java.util.Objects;

import org.apache.commons.lang3.function.FailableLongUnaryOperator;

public final class FailableLongUnaryOperators<E extends Throwable> {

    static {
        final FailableLongUnaryOperator NOP = FailableLongUnaryOperator.NOP;
    }

    
    public static FailableLongUnaryOperator andThen(FailableLongUnaryOperator operator1, FailableLongUnaryOperator operator2) { Objects.requireNonNull(operator2); return new AndThenLongOperator(operator1, operator2); }

    
    public static FailableLongUnaryOperator compose(FailableLongUnaryOperator operator1, FailableLongUnaryOperator operator2) { Objects.requireNonNull(operator2); return new ComposedLongOperator(operator1, operator2); }

    
    /**
     * With operator1 adding 1 and operator2 doubling, operand 3 gives (3 + 1) * 2 = 8 here, while
     * applyCompose gives 3 * 2 + 1 = 7.
     */
    public static long applyAndThen(FailableLongUnaryOperator operator1, FailableLongUnaryOperator operator2, long operand) throws Throwable { return operator2.applyAsLong(operator1.applyAsLong(operand)); }

    
    public static long applyCompose(FailableLongUnaryOperator operator1, FailableLongUnaryOperator operator2, long operand) throws Throwable { return operator1.applyAsLong(operator2.applyAsLong(operand)); }

    
    public static <E extends Throwable> FailableLongUnaryOperator<E> identity() { return new SneakyLongUnaryOperator(); }

    
    public static long returnInput(long input) throws Throwable { return input; }

    
    public static long returnZero(long input) throws Throwable { return 0; }

    
    /**
     * Returns the library's shared NOP constant rather than a new object.
     */
    public static <E extends Throwable>FailableLongUnaryOperator<E> nop() { return FailableLongUnaryOperator.NOP; }
}
