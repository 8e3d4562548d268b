/*
 * A FailableFunction that holds two functions and hands them, with each input, to
 * FailableFunctions.applyComposed. andThen and compose pass this object on to FailableFunctions,
 * and apply lets any throwable out unwrapped through rethrow$.
 */
package unnamed;

import org.apache.commons.lang3.function.FailableFunction;

public final class ComposedFailableFunction implements FailableFunction {
   public final FailableFunction first;
   public final FailableFunction second;

   public ComposedFailableFunction(FailableFunction first, FailableFunction second) {
      super();
      this.first = first;
      this.second = second;
   }

   @Override
   public FailableFunction andThen(FailableFunction function) {
      return FailableFunctions.andThen(this, function);
   }

   @Override
   public final Object apply(Object input) {
      try {
         return FailableFunctions.applyComposed(this.first, this.second, input);
      }
      catch(Throwable undeclared$) {
         // Checked exceptions leave apply as they are, without being wrapped in a
         // RuntimeException.
         throw rethrow$(undeclared$);
      }
   }

   @Override
   public FailableFunction compose(FailableFunction function) {
      return FailableFunctions.compose(this, function);
   }

   /**
    * Because the generic cast is erased, the original throwable is thrown unchanged. The
    * RuntimeException return type only lets callers write throw rethrow$(...).
    */
   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
