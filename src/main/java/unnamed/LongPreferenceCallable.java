/*
 * Wraps one long lookup in SharedPreferences as a Callable, so the read happens only when call()
 * runs rather than when the object is built.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.concurrent.Callable;

final class LongPreferenceCallable implements Callable {
   private final SharedPreferences preferences;
   private final String key;
   private final Long defaultValue;

   LongPreferenceCallable(SharedPreferences preferences, String key, Long defaultValue) {
      this.preferences = preferences;
      this.key = key;
      this.defaultValue = defaultValue;
   }

   public final Object call() throws Exception {
      // defaultValue must be non-null, because it is unboxed here before the lookup. The primitive
      // long result is autoboxed into the returned Object.
      return this.preferences.getLong(this.key, this.defaultValue.longValue());
   }
}
