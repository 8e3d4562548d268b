/*
 * Answers each of the eight logger callbacks declared here by throwing
 * UnsupportedOperationException. Because every override is final, no subclass can replace them, so
 * any result delivered through one of these callbacks ends in that exception.
 */
package unnamed;

import com.google.android.gms.clearcut.zzc;
import com.google.android.gms.clearcut.zze;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;

class ClearcutCallbackAdapter extends ClearcutLoggerCallbacksStub {
   @Override
   public final void onDataLoaded(DataHolder holder) {
      // The throw comes before any argument is read, so a null holder or status changes nothing.
      // The same holds for every callback below.
      throw new UnsupportedOperationException();
   }

   @Override
   public final void onDeleted(Status status) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final void onFlushed(Status status) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final void onLogEventDetails(Status status, zzc result) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final void onLogEventsListed(Status status, zze[] events) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final void onLogEventsSubmitted(Status status, zzc result) {
      throw new UnsupportedOperationException();
   }

   /**
    * The time value is never examined. Any status, including a successful one, still reaches the
    * throw.
    */
   @Override
   public final void onNextEventTime(Status status, long time) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final void onRecordCount(Status status, long count) {
      throw new UnsupportedOperationException();
   }
}
