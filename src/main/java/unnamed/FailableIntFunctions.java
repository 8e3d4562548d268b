package unnamed;

import org.apache.commons.lang3.function.FailableIntFunction;

public final class FailableIntFunctions<R, E extends Throwable> {
   static {
      FailableIntFunction function = FailableIntFunction.NOP;
   }

   // Body of the no-op function: ignores its input and yields null
   public static Object returnNull(int value) throws Throwable {
      return null;
   }

   /**
    * Returns the shared NOP instance on every call, so no new function is created.
    */
   public static <R, E extends Throwable> FailableIntFunction<R, E> nop() {
      return FailableIntFunction.NOP;
   }
}
