/*
 * Represents the outcome of a channel operation as a single raw Object: either the value itself,
 * the shared FAILED marker, or a Closed marker that carries an optional cause. Most logic lives in
 * static *_impl methods that take that raw object, so callers can work without allocating a
 * wrapper; box wraps it in a ChannelResult instance and unbox_impl reads it back out. Companion
 * builds the three kinds of raw value. Because Closed extends Failed, an instanceof Failed check
 * matches both failure kinds, while instanceof Closed matches only the closed case.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ChannelResult<T> {
   /**
    * The raw representation: a success value (possibly null), the FAILED marker or a Closed
    * instance.
    */
   private final Object holder;
   public static final ChannelResult.Companion Companion = new ChannelResult.Companion((DefaultConstructorMarker)null);
   /**
    * One shared marker for every plain failure; failed_impl hands out this same instance each
    * time.
    */
   private static final ChannelResult.Failed FAILED = new ChannelResult.Failed();

   /**
    * A Closed marker prints through its own toString, for example "Closed(null)"; anything else is
    * printed as "Value(" + value + ")", so 5 becomes "Value(5)".
    */
   public static String toString_impl(Object value) {
      return value instanceof ChannelResult.Closed ? value.toString() : "Value(" + value + ')';
   }

   public static int hashCode_impl(Object value) {
      // A null success value hashes to 0, so null can be stored as a success without a
      // NullPointerException.
      return value != null ? value.hashCode() : 0;
   }

   public static final Object getOrThrow_impl(Object value) {
      try {
         // The Failed check runs first because Closed is a subclass; any value that is not a
         // marker, including null, is returned unchanged.
         if (value instanceof ChannelResult.Failed) {
            if (value instanceof ChannelResult.Closed) {
               Throwable cause = ((ChannelResult.Closed)value).cause;
               // A Closed marker with a non-null cause rethrows that cause itself; a Closed marker
               // with a null cause falls through to the IllegalStateException, just as a plain
               // FAILED marker does.
               if (cause != null) {
                  throw cause;
               }
            }

            throw new IllegalStateException(("Trying to call 'getOrThrow' on a failed channel result: " + value).toString());
         } else {
            return value;
         }
      } catch (Throwable thrown) {
         // Both the cause and the IllegalStateException pass through this catch, and rethrow lets
         // a checked cause escape without wrapping and without a throws clause.
         throw rethrow(thrown);
      }
   }

   public static final boolean isClosed_impl(Object value) {
      return value instanceof ChannelResult.Closed;
   }

   public static final Throwable exceptionOrNull_impl(Object value) {
      // Only a Closed marker can carry an exception; a plain FAILED marker and every success value
      // both yield null.
      ChannelResult.Closed closed = value instanceof ChannelResult.Closed ? (ChannelResult.Closed)value : null;
      return closed != null ? closed.cause : null;
   }

   public static final Object getOrNull_impl(Object value) {
      // Both failure kinds map to null, so a stored null success value cannot be told apart from a
      // failure through this call.
      return value instanceof ChannelResult.Failed ? null : value;
   }

   @Override
   public String toString() {
      return toString_impl(this.holder);
   }

   private ChannelResult(Object holder) {
      this.holder = holder;
   }

   /**
    * Boxing is needed only where an object of type ChannelResult is required, such as for equals
    * and toString; the static methods work on the raw value.
    */
   public static final ChannelResult box(Object v) {
      return new ChannelResult<>(v);
   }

   public static final ChannelResult.Failed getFAILED$kotlinx_coroutines_core() {
      return FAILED;
   }

   @Override
   public int hashCode() {
      return hashCode_impl(this.holder);
   }

   @Override
   public boolean equals(Object other) {
      return equals_impl(this.holder, other);
   }

   public final Object unbox_impl() {
      return this.holder;
   }

   /**
    * The identity function: the raw holder is the value itself, so success_impl(x) simply returns
    * x.
    */
   public static <T> Object constructor_impl(Object holder) {
      return holder;
   }

   public static boolean equals_impl(Object value, Object other) {
      // The other object must be a boxed ChannelResult; a raw value passed as other never compares
      // equal, even when it is the same object.
      return other instanceof ChannelResult && Checks.areEqual(value, ((ChannelResult)other).unbox_impl());
   }

   // Rethrows any throwable without declaring it
   @SuppressWarnings("unchecked")
   private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
      // Generics are erased, so this cast does nothing at run time and the original throwable
      // propagates unchanged. The RuntimeException return type lets callers write "throw
      // rethrow(t)" so the compiler treats that path as ending.
      throw (E) thrown;
   }

   public static final class Companion {
      private Companion() {
      }

      /**
       * The marker argument is ignored; the static Companion field passes null for it.
       */
      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      public final <E> Object success_impl(E value) {
         return ChannelResult.constructor_impl(value);
      }

      public final <E> Object failed_impl() {
         return ChannelResult.constructor_impl(ChannelResult.getFAILED$kotlinx_coroutines_core());
      }

      public final <E> Object closed_impl(Throwable cause) {
         return ChannelResult.constructor_impl(new ChannelResult.Closed(cause));
      }
   }

   /**
    * Base marker for failure; instances other than FAILED are never created here, but Closed
    * inherits from this type.
    */
   public static class Failed {
      @Override
      public String toString() {
         return "Failed";
      }
   }

   public static final class Closed extends ChannelResult.Failed {
      /**
       * May be null, which getOrThrow turns into an IllegalStateException instead of throwing the
       * cause.
       */
      public final Throwable cause;

      /**
       * Two Closed markers are equal when their causes compare equal, so two markers with null
       * causes are equal to each other.
       */
      @Override
      public boolean equals(Object other) {
         return other instanceof ChannelResult.Closed && Checks.areEqual(this.cause, ((ChannelResult.Closed)other).cause);
      }

      @Override
      public int hashCode() {
         Throwable cause = this.cause;
         return cause != null ? cause.hashCode() : 0;
      }

      @Override
      public String toString() {
         return "Closed(" + this.cause + ')';
      }

      public Closed(Throwable cause) {
         this.cause = cause;
      }
   }
}
