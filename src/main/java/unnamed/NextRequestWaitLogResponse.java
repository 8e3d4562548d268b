/*
 * A NextRequestDelay value that holds one wait time in milliseconds. Equality compares that wait
 * with any NextRequestDelay, and hashCode and toString are derived from the same single number.
 */
package unnamed;

final class NextRequestWaitLogResponse extends NextRequestDelay {
   private final long nextRequestWaitMillis;

   NextRequestWaitLogResponse(long nextRequestWaitMillis) {
      this.nextRequestWaitMillis = nextRequestWaitMillis;
   }

   @Override
   public long getWaitMillis() {
      return this.nextRequestWaitMillis;
   }

   @Override
   public boolean equals(Object o) {
      if(o == this) {
         return true;
      } else if(!(o instanceof NextRequestDelay)) {
         return false;
      } else {
         NextRequestDelay other = (NextRequestDelay)o;
         return this.nextRequestWaitMillis == other.getWaitMillis();
      }
   }

   @Override
   public int hashCode() {
      long millis = this.nextRequestWaitMillis;
      // Folds the long's high half into its low half, then XORs the result with 1000003. For 5 ms:
      // 5 ^ 0 = 5, and 1000003 ^ 5 = 1000006.
      return 1000003 ^ (int)(millis ^ millis >>> 32);
   }

   @Override
   public String toString() {
      long millis = this.nextRequestWaitMillis;
      StringBuilder builder = new StringBuilder();
      // Produces text such as "LogResponse{nextRequestWaitMillis=500}".
      builder.append("LogResponse{nextRequestWaitMillis=");
      builder.append(millis);
      builder.append("}");
      return builder.toString();
   }
}
