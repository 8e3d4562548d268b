/*
 * Receives Binder transactions from the clearcut logging service and turns each one into a call on
 * a ClearcutCallbacks method. The transaction code selects the callback. The arguments are read
 * from the Parcel in the order the sender wrote them: usually a typed Status, sometimes followed
 * by a long or by typed payload objects. Subclasses supply the callback methods.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.clearcut.zzc;
import com.google.android.gms.clearcut.zze;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;

public abstract class ClearcutLoggerCallbacksStub extends BinderStub implements ClearcutCallbacks {
   public ClearcutLoggerCallbacksStub() {
      // The interface descriptor handed to BinderStub; it has to match the descriptor the remote
      // side uses for this interface.
      super("com.google.android.gms.clearcut.internal.IClearcutLoggerCallbacks");
   }

   /**
    * Returns true for codes 1 through 9 once the callback has run. Any other code returns false,
    * which leaves the transaction unhandled. Nothing is written to reply.
    */
   @Override
   protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      switch(code) {
      case 1:
         this.onLogResult(ParcelReader.readTyped(data, Status.CREATOR));
         break;
      case 2:
         this.onForceUploadResult(ParcelReader.readTyped(data, Status.CREATOR));
         break;
      case 3:
         // The Status is read before the long because Parcel reads are positional; swapping the
         // two reads would misparse the data.
         this.onStartCollectResult(ParcelReader.readTyped(data, Status.CREATOR), data.readLong());
         break;
      case 4:
         this.onStopCollectResult(ParcelReader.readTyped(data, Status.CREATOR));
         break;
      case 5:
         this.onCollectExpiryResult(ParcelReader.readTyped(data, Status.CREATOR), data.readLong());
         break;
      case 6:
         // The event array is read after the Status with createTypedArray, so it is a Parcel typed
         // array and not a single typed object.
         this.onLogEventsResult(ParcelReader.readTyped(data, Status.CREATOR), data.createTypedArray(zze.CREATOR));
         break;
      case 7:
         // This code is the only one whose payload carries no Status: its single argument is a
         // DataHolder.
         this.onLogEventsBufferResult(ParcelReader.readTyped(data, DataHolder.CREATOR));
         break;
      case 8:
         this.onTokensResult(ParcelReader.readTyped(data, Status.CREATOR), ParcelReader.readTyped(data, zzc.CREATOR));
         break;
      case 9:
         this.onTokensUpdated(ParcelReader.readTyped(data, Status.CREATOR), ParcelReader.readTyped(data, zzc.CREATOR));
         break;
      default:
         return false;
      }

      return true;
   }
}
