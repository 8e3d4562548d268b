/*
 * Runs a callable, and on SecurityException retries it once with the caller's identity cleared.
 */
package unnamed;

import android.os.Binder;

public final class BinderUtils {

   public static <V> V callWithClearedIdentity(BinderCallable<V> callable) {
      Object result;
      try {
         result = callable.call();
      } catch(SecurityException e) {
         // Retry with the caller's identity cleared
         long token = Binder.clearCallingIdentity();
         try {
            result = callable.call();
         } finally {
            // Restored even if the retry throws, which then propagates.
            Binder.restoreCallingIdentity(token);
         }
      }
      return (V) result;
   }

}
