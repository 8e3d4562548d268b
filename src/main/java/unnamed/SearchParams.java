/*
 * Request parameter holder that adds an @ApiField-marked includeGeoResults flag to RequestData.
 * set forwards to a, which stores the value through RequestData.set. copy and c both clone through
 * RequestData.copy and cast the results back to SearchParams.
 */
package unnamed;

import com.google.android.gms.internal.firebase_ml.zzjf;

public final class SearchParams extends RequestData {
   @ApiField
   private Boolean includeGeoResults;

   public final zzjf a(String key, Object value) {
      return (SearchParams)super.set(key, value);
   }

   public final zzjf c() {
      try {
         return (SearchParams)this.clone();
      } catch (Throwable thrown) {
         // Any throwable from clone, including CloneNotSupportedException, is rethrown unchecked.
         throw sneakyThrow(thrown);
      }
   }

   public final Object clone() throws CloneNotSupportedException {
      // super.copy runs RequestData's own version, not this class's override, so the chain copy,
      // clone, super.copy does not loop.
      return (SearchParams)super.copy();
   }

   public final RequestData set(String key, Object value) {
      return (SearchParams)this.a(key, value);
   }

   public final RequestData copy() {
      try {
         return (SearchParams)this.clone();
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
