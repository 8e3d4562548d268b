package unnamed;

import java.util.Objects;

import org.apache.commons.lang3.function.FailableLongConsumer;

/**
 * Utility methods for {@link org.apache.commons.lang3.function.FailableLongConsumer}.
 */
public final class FailableLongConsumers<E extends Throwable> {

    static {
        // Reads the NOP constant when this class is loaded
        FailableLongConsumer consumer = FailableLongConsumer.NOP;
    }

    /**
     * Returns a composed {@link org.apache.commons.lang3.function.FailableLongConsumer} that performs,
     * in sequence, the {@code left} operation followed by the {@code right} operation.
     *
     * @param left  the first operation to perform
     * @param right the operation to perform after the first operation
     * @return a composed {@link org.apache.commons.lang3.function.FailableLongConsumer} that performs
     * in sequence the {@code left} operation followed by the {@code right} operation
     * @throws NullPointerException if {@code right} is null
     */
    public static FailableLongConsumer andThen(final FailableLongConsumer left, final FailableLongConsumer right) {
        // Only right is checked. A null left is handed to ComposedLongConsumer as is.
        Objects.requireNonNull(right);
        return new ComposedLongConsumer(left, right);
    }

    /**
     * Accepts both given consumers.
     *
     * @param first The first consumer to accept.
     * @param second The second consumer to accept.
     * @param object the parameter for both consumers to accept
     *
     * @see FailableLongConsumer#accept(long)
     */
    public static void acceptBoth(final FailableLongConsumer first, final FailableLongConsumer second, final long object) throws Throwable {
        // second runs only if first returns normally. An exception from first skips second and
        // propagates to the caller.
        first.accept(object);
        second.accept(object);
    }

    /**
     * A No Op consumer.
     *
     * @param object first parameter.
     */
    public static void noOp(final long object) throws Throwable {
        // noop;
    }

    /**
     * Returns the NOP singleton.
     *
     * @param <E> The kind of thrown exception or error.
     * @return the NOP singleton.
     */
    public static <E extends Throwable> FailableLongConsumer<E> nop() {
        // The same shared instance is returned on every call, whatever E the caller picks.
        return FailableLongConsumer.NOP;
    }
}
