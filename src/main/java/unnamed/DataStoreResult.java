/*
 * Carries one generic result value on top of BaseResponse. equals and hashCode look only at
 * result, so two instances with equal results match whatever BaseResponse state they hold.
 */
package unnamed;

public final class DataStoreResult<T> extends BaseResponse {

   private T result;


   public final T getResult() {
      return this.result;
   }


   @Override
   public String toString() {
      return "BaseDSLResponse(result=" + this.result + ")";
   }


   @Override
   public int hashCode() {
      Object result = this.result;
      // A null result hashes to 0, and two null results compare equal.
      return result == null ? 0 : result.hashCode();
   }


   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof DataStoreResult)) {
         return false;
      } else {
         DataStoreResult that = (DataStoreResult)other;
         if(!Intrinsics.areEqual(this.result, that.result)) {
            return false;
         } else {
            return true;
         }
      }
   }
}
