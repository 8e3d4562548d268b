/*
 * Client-side binder proxy that asks a remote creator to build a native face detector. It writes
 * an object wrapper as a strong interface and then the options parcel, sends transaction code 1,
 * and turns the binder in the reply into a NativeFaceDetector.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.vision.face.internal.client.zzf;

public final class NativeFaceDetectorCreatorProxy extends BinderProxy implements NativeFaceDetectorCreator {
    @Override
    public final NativeFaceDetector newNativeFaceDetector(ObjectWrapper objectWrapper, zzf options) throws RemoteException {
        Parcel newRequestParcel = newRequestParcel();
        // The write order matters: the wrapper goes before the options, and parcels must be read
        // in the same order they were written.
        FaceParcelUtils.writeStrongInterface(newRequestParcel, objectWrapper);
        FaceParcelUtils.writeParcelable(newRequestParcel, options);
        Parcel transactAndReadReply = transactAndReadReply(1, newRequestParcel);
        IBinder readStrongBinder = transactAndReadReply.readStrongBinder();
        NativeFaceDetector detector = null;
        // If the reply holds a null binder, the result stays null, so callers must handle a null
        // detector.
        if (readStrongBinder != null) {
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.vision.face.internal.client.INativeFaceDetector");
            // When the binder lives in this process, the local object is used directly; otherwise
            // calls go through a new proxy wrapping the binder.
            detector = queryLocalInterface instanceof NativeFaceDetector ? (NativeFaceDetector) queryLocalInterface : new NativeFaceDetectorProxy(readStrongBinder);
        }
        // The reply is recycled only after its binder has been read.
        transactAndReadReply.recycle();
        return detector;
    }

    NativeFaceDetectorCreatorProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.vision.face.internal.client.INativeFaceDetectorCreator");
    }
}
