package unnamed;

import java.util.Objects;

import org.apache.commons.lang3.function.FailableIntConsumer;

/**
 * Provides utility methods for {@link FailableIntConsumer} instances.
 */
public final class FailableIntConsumers<E extends Throwable> {
    static {
        // Reads the shared no-op instance; the value is not kept.
        FailableIntConsumer consumer = FailableIntConsumer.NOP;
    }

    /**
     * Returns a consumer that passes each value to {@code failableIntConsumer} first and then to
     * {@code after}.
     *
     * @param failableIntConsumer the operation to perform first.
     * @param after the operation to perform after {@code failableIntConsumer}.
     * @return a composed {@link FailableIntConsumer}.
     * @throws NullPointerException if after is null.
     */
    public static FailableIntConsumer andThen(final FailableIntConsumer failableIntConsumer, final FailableIntConsumer after) {
        // Only after is checked here; a null failableIntConsumer is passed on as is and is not
        // rejected by this method.
        Objects.requireNonNull(after);
        return new ComposedIntConsumer(failableIntConsumer, after);
    }

    /**
     * Passes the value to both consumers, in order.
     *
     * @param failableIntConsumer the first consumer.
     * @param after the second consumer.
     * @param value the value to accept.
     * @throws Throwable thrown by either consumer.
     */
    public static void acceptBoth(final FailableIntConsumer failableIntConsumer, final FailableIntConsumer after,
            final int value) throws Throwable {
        // after runs only if the first consumer returns normally; a throw from the first skips it.
        failableIntConsumer.accept(value);
        after.accept(value);
    }

    /**
     * Does nothing.
     * @param value Is not used.
     * @throws Throwable declared only.
     */
    public static void acceptNothing(final int value) throws Throwable {
        // Does nothing
    }

    /**
     * Gets the NOP singleton.
     *
     * @param <E> The kind of failable thrown.
     * @return the NOP singleton.
     */
    @SuppressWarnings("unchecked")
    public static <E extends Throwable> FailableIntConsumer<E> nop() {
        // The same shared instance is returned for every E; the unchecked cast is what allows
        // this.
        return FailableIntConsumer.NOP;
    }
}
