/*
 * Helper whose public method always throws UnsupportedOperationException for local property
 * references, so its Void result is never produced.
 */
package unnamed;

public final class UnsupportedPropertyReferenceKt {
   public static final Void unsupportedReference() {
      return failLocalReference();
   }

   private static final Void failLocalReference() {
      throw new UnsupportedOperationException("Not supported for local property reference.");
   }
}
