/*
 * Weak reference that records its referent's hash code at construction, so the hash stays
 * available after the referent has been collected.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public final class WeakKeyReference<T> extends WeakReference<T> {
   public final int hashCodeValue;

   public WeakKeyReference(T referent, ReferenceQueue<T> queue) {
      super(referent, queue);
      // A null referent records a hash of 0.
      this.hashCodeValue = referent == null?0:referent.hashCode();
   }
}
