package unnamed;

import java.util.Objects;

import org.apache.commons.lang3.function.FailableBiFunction;
import org.apache.commons.lang3.function.FailableFunction;

/**
 * The bodies behind FailableBiFunction.andThen: the composed function applies the bi-function,
 * then the function to its result.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class FailableBiFunctionSupport {
    private FailableBiFunctionSupport() {
    }

    public static FailableBiFunction andThen(FailableBiFunction function, FailableFunction after) {
        Objects.requireNonNull(after);
        return new ComposedFailableBiFunction(function, after);
    }

    public static Object applyAndThen(FailableBiFunction first, FailableFunction second, Object t, Object u) throws Throwable {
        return second.apply(first.apply(t, u));
    }
}
