/*
 * Adapts a java.util.Random, supplied by subclasses, to Kotlin's Random, routing all three
 * overridden draws to it.
 */
package unnamed;

import kotlin.random.Random;
import kotlin.random.RandomKt;

public abstract class JavaRandomAdapter extends Random {
   public abstract java.util.Random javaRandom();

   @Override
   public int nextBits(int bitCount) {
      // Keeps the top bitCount bits of one 32-bit draw.
      return RandomKt.takeUpperBits(this.javaRandom().nextInt(), bitCount);
   }

   @Override
   public int nextInt() {
      return this.javaRandom().nextInt();
   }

   @Override
   public int nextInt(int until) {
      return this.javaRandom().nextInt(until);
   }
}
