/*
 * Holds two FailableFunctions and acts as one FailableFunction by passing both, with the input, to
 * ComposedFunctions.applyComposed. compose and andThen also go through ComposedFunctions static
 * helpers with this pair as the operand, instead of the interface defaults.
 */
package unnamed;

import org.apache.commons.lang3.function.FailableFunction;

public final class ComposedFailableFunction2 implements FailableFunction {

    public final FailableFunction first;

    public final FailableFunction second;

    public ComposedFailableFunction2(FailableFunction failableFunction, FailableFunction failableFunction2) {
        this.first = failableFunction;
        this.second = failableFunction2;
    }

    @Override
    public FailableFunction compose(FailableFunction failableFunction) {
        return ComposedFunctions.compose(this, failableFunction);
    }

    @Override
    public final Object apply(Object obj) throws Throwable {
        return ComposedFunctions.applyComposed(this.first, this.second, obj);
    }

    @Override
    public FailableFunction andThen(FailableFunction failableFunction) {
        return ComposedFunctions.andThen(this, failableFunction);
    }
}
