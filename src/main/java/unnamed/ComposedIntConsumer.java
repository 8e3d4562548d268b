package unnamed;

import org.apache.commons.lang3.function.FailableIntConsumer;

/**
 * Both delegates are public final fields, set once by the constructor.
 */
public final class ComposedIntConsumer implements FailableIntConsumer {

    /**
     * Creates a consumer composed of the two given consumers.
     *
     * @param first   The first consumer to run.
     * @param second  The second consumer to run.
     */
    public ComposedIntConsumer(final FailableIntConsumer first, final FailableIntConsumer second) {
        this.first = first;
        this.second = second;
    }

    /** The first consumer to run. */
    public final FailableIntConsumer first;

    /** The second consumer to run. */
    public final FailableIntConsumer second;

    @Override
    public void accept(final int value) throws Throwable {
        // The order and failure handling of first and second are left to FailableIntConsumers.acceptBoth.
        FailableIntConsumers.acceptBoth(first, second, value);
    }

    @Override
    public FailableIntConsumer andThen(FailableIntConsumer after) {
        return FailableIntConsumers.andThen(this, after);
    }
}
