/*
 * Helpers for Kotlin's boxed Result values. failure wraps a throwable in Result.Failure, and
 * throwOnFailure rethrows a failure's exception, even a checked one, without a throws clause.
 */
package unnamed;

import kotlin.Result;

public final class KotlinResultUtils {
   public static final Object failure(Throwable exception) {
      return new Result.Failure(exception);
   }

   public static final void throwOnFailure(Object result) {
      try {
         // Any value that is not a Result.Failure returns without effect.
         if (result instanceof Result.Failure) {
            throw ((Result.Failure)result).exception;
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
