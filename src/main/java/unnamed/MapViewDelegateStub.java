/*
 * Client-side binder proxy for the map view delegate interface named in the constructor. Each
 * method obtains a request parcel from BaseBinderProxy, writes its arguments through ParcelWriter
 * and sends a numbered transaction. The lifecycle calls are one-way, while onSaveInstanceState and
 * getMap wait for a reply parcel, read it and then recycle it.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class MapViewDelegateStub extends BaseBinderProxy implements MapViewDelegate {
    MapViewDelegateStub(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.internal.IMapViewDelegate");
    }

    @Override
    public final void onCreate(Bundle bundle) throws RemoteException {
        Parcel parcel = obtainRequest();
        ParcelWriter.writeParcelable(parcel, bundle);
        // Each method sends its own fixed transaction code. The remote object dispatches on that
        // number, so codes here cannot be renumbered without changing the other side.
        transactWithoutReply(2, parcel);
    }

    @Override
    public final void onDestroy() throws RemoteException {
        transactWithoutReply(5, obtainRequest());
    }

    @Override
    public final void onDestroyView() throws RemoteException {
        transactWithoutReply(3, obtainRequest());
    }

    @Override
    public final void onLowMemory() throws RemoteException {
        transactWithoutReply(6, obtainRequest());
    }

    @Override
    public final void onPause() throws RemoteException {
        transactWithoutReply(4, obtainRequest());
    }

    @Override
    public final void onResume() throws RemoteException {
        transactWithoutReply(12, obtainRequest());
    }

    @Override
    public final void onStop() throws RemoteException {
        transactWithoutReply(13, obtainRequest());
    }

    @Override
    public final void getMapAsync(MapReadyCallbackBinder onMapReadyCallback) throws RemoteException {
        Parcel parcel = obtainRequest();
        // The callback is written as a strong binder interface, so the remote side can call back
        // into this process when the map is ready.
        ParcelWriter.writeStrongInterface(parcel, onMapReadyCallback);
        transactWithoutReply(9, parcel);
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) throws RemoteException {
        Parcel parcel = obtainRequest();
        ParcelWriter.writeParcelable(parcel, bundle);
        Parcel reply = transactWithReply(7, parcel);
        // A non-zero leading int means a Bundle follows, and it is read into the caller's bundle
        // in place. Zero leaves the caller's bundle unchanged.
        if (reply.readInt() != 0) {
            bundle.readFromParcel(reply);
        }
        reply.recycle();
    }

    @Override
    public final ImageFrame getMap() throws RemoteException {
        Parcel reply = transactWithReply(8, obtainRequest());
        // The binder is read and wrapped before the reply is recycled, because the parcel cannot
        // be read after recycling.
        ImageFrame frame = ImageFrame.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return frame;
    }
}
