/*
 * Joins two FailableLongConsumer instances into one. accept passes the value to
 * FailableLongConsumers.acceptBoth together with both consumers, and andThen chains another
 * consumer through the same helper.
 */
package unnamed;

import org.apache.commons.lang3.function.FailableLongConsumer;

public final class ComposedLongConsumer implements FailableLongConsumer {
   public final FailableLongConsumer first;
   public final FailableLongConsumer second;

   public ComposedLongConsumer(FailableLongConsumer first, FailableLongConsumer second) {
      this.first = first;
      this.second = second;
   }

   public FailableLongConsumer andThen(FailableLongConsumer after) {
      return FailableLongConsumers.andThen(this, after);
   }

   public final void accept(long value) {
      try {
         FailableLongConsumers.acceptBoth(this.first, this.second, value);
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   // rethrows any throwable without having to declare it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // T is erased, so this cast is never checked at runtime and the original throwable, checked
      // or not, escapes unwrapped. The RuntimeException return type only lets callers write throw
      // rethrow(...).
      throw (T) thrown;
   }
}
