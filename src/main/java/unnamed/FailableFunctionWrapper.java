/*
 * Adapts FailableFunctionHelper into a raw FailableFunction: apply delegates to convert, while
 * andThen and compose leave chaining to the helper with this function as one side.
 */
package unnamed;

import org.apache.commons.lang3.function.FailableFunction;

public final class FailableFunctionWrapper implements FailableFunction {
   @Override
   public FailableFunction andThen(FailableFunction function) {
      return FailableFunctionHelper.andThen(this, function);
   }

   @Override
   public final Object apply(Object object) {
      try {
         return FailableFunctionHelper.convert(object);
      } catch (Throwable thrown) {
         // Any throwable leaves apply unchanged; the RuntimeException return type only lets this
         // throw statement compile, since rethrow itself throws.
         throw rethrow(thrown);
      }
   }

   @Override
   public FailableFunction compose(FailableFunction function) {
      return FailableFunctionHelper.compose(this, function);
   }

   // Rethrows a checked exception without declaring it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
