package unnamed;

import java.util.Objects;

import org.apache.commons.lang3.function.FailableConsumer;

/**
 * The bodies behind FailableConsumer.andThen: the chained consumer runs the first, then the second.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class FailableConsumers {
    private FailableConsumers() {
    }

    public static FailableConsumer andThen(FailableConsumer consumer, FailableConsumer after) {
        Objects.requireNonNull(after);
        return new ChainedConsumer(consumer, after);
    }

    public static void accept(FailableConsumer first, FailableConsumer second, Object value) throws Throwable {
        first.accept(value);
        second.accept(value);
    }
}
