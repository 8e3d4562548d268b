/*
 * Throws IllegalArgumentException when a condition fails, formatting the message with
 * MessageFormatter only on failure.
 */
package unnamed;

public final class Preconditions {
   public static void checkArgument(boolean condition, String message, Object... args) {
      if(!condition) {
         throw new IllegalArgumentException(MessageFormatter.format(message, args));
      }
   }
}
