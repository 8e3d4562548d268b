/*
 * Pairs a FailableBiFunction with a FailableFunction. apply hands both of them, with its two
 * arguments, to FailableBiFunctionSupport.applyAndThen. andThen passes this instance and the next
 * function to FailableBiFunctionSupport.andThen, so chaining is handled there. Because raw types
 * are used throughout, arguments and results are plain Object.
 */
package unnamed;

import org.apache.commons.lang3.function.FailableBiFunction;
import org.apache.commons.lang3.function.FailableFunction;

@SuppressWarnings({ "rawtypes", "unchecked" })
public final class ComposedFailableBiFunction implements FailableBiFunction {
    
    public final FailableBiFunction first;
    
    public final FailableFunction second;
    
    public ComposedFailableBiFunction(final FailableBiFunction first, final FailableFunction second) {
        this.first = first;
        this.second = second;
    }
    
    @Override
    public FailableBiFunction andThen(final FailableFunction failableFunction) {
        return FailableBiFunctionSupport.andThen(this, failableFunction);
    }
    
    @Override
    public Object apply(final Object t, final Object u) throws Throwable {
        return FailableBiFunctionSupport.applyAndThen(this.first, this.second, t, u);
    }
}
