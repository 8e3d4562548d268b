/*
 * Receiving side of a binder interface for geofence callbacks. Incoming transactions are decoded
 * from the Parcel and dispatched to the abstract callback methods that subclasses implement. The
 * constructor passes the interface descriptor to the base stub.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class GeofencerCallbacksStub extends BinderStub implements GeofencerCallbacks {

    public GeofencerCallbacksStub() {
        super("com.google.android.gms.location.internal.IGeofencerCallbacks");
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes 1 and 2 read an int, then a string array; code 3 reads an int, then a
        // PendingIntent. The read order must match the order the sender wrote.
        switch (code) {
            case 1:
                onGeofencesAdded(data.readInt(), data.createStringArray());
                break;
            case 2:
                onGeofencesRemovedByIds(data.readInt(), data.createStringArray());
                break;
            case 3:
                onGeofencesRemovedByIntent(data.readInt(), ParcelReader.readParcelable(data, PendingIntent.CREATOR));
                break;
            default:
                // Unknown codes return false, reporting the transaction as unhandled.
                return false;
        }
        return true;
    }
}
