/*
 * Client-side binder proxy that asks a remote creator to build a barcode detector. It writes the
 * options parcel into a request, sends transaction code 1, and turns the binder in the reply into
 * a RemoteBarcodeDetector.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.firebase.ml.vision.barcode.internal.BarcodeDetectorOptionsParcel;

public final class BarcodeDetectorCreatorProxy extends RemoteProxy implements BarcodeDetectorCreator {
    @Override
    public final RemoteBarcodeDetector newBarcodeDetector(BarcodeDetectorOptionsParcel barcodeDetectorOptionsParcel) throws RemoteException {
        Parcel newRequestParcel = newRequestParcel();
        MlParcelUtils.writeParcelable(newRequestParcel, barcodeDetectorOptionsParcel);
        Parcel transactAndReadReply = transactAndReadReply(1, newRequestParcel);
        IBinder readStrongBinder = transactAndReadReply.readStrongBinder();
        RemoteBarcodeDetector detector = null;
        // If the reply holds a null binder, the result stays null, so callers must handle a null
        // detector.
        if (readStrongBinder != null) {
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.firebase.ml.vision.barcode.internal.IBarcodeDetector");
            // When the binder lives in this process, queryLocalInterface returns the local object
            // and it is used directly; otherwise calls go through a new proxy wrapping the binder.
            detector = queryLocalInterface instanceof RemoteBarcodeDetector ? (RemoteBarcodeDetector) queryLocalInterface : new RemoteBarcodeDetectorProxy(readStrongBinder);
        }
        // The reply is recycled only after the binder has been read from it, because a recycled
        // parcel must not be read.
        transactAndReadReply.recycle();
        return detector;
    }

    BarcodeDetectorCreatorProxy(IBinder iBinder) {
        super(iBinder, "com.google.firebase.ml.vision.barcode.internal.IBarcodeDetectorCreator");
    }
}
