/*
 * Client-side binder proxy for a remote text recognizer. detectText writes the bitmap wrapper and
 * then two parcelables to a request, sends transaction 3, and reads the reply back as a typed
 * array before recycling it. stop sends transaction 2 and reads no reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.vision.zzac;
import com.google.android.gms.internal.vision.zzae;
import com.google.android.gms.internal.vision.zzp;

public final class TextRecognizerClient extends BinderProxy implements TextRecognizerBinder {
    /**
     * Build a new proxy for this binder.
     */
    TextRecognizerClient(IBinder binder) {
        super(binder, "com.google.android.gms.vision.text.internal.client.INativeTextRecognizer");
    }

    @Override
    public final zzac[] detectText(
        ObjectWrapper bitmap, zzp frameMetadataParcel, zzae options)
        throws RemoteException {
      Parcel request = newRequestParcel();
      // Parcels are read by position, so the order of these writes has to match the order the
      // remote side reads them in.
      ParcelWriter.writeStrongInterface(request, bitmap);
      ParcelWriter.writeParcelable(request, frameMetadataParcel);
      ParcelWriter.writeParcelable(request, options);
      Parcel reply = transactForReply(3, request);
      zzac[] textLines =
          reply.createTypedArray(zzac.CREATOR);
      reply.recycle();
      return textLines;
    }

    @Override
    public final void stop() throws RemoteException {
        Parcel request = newRequestParcel();
        transactVoid(2, request);
    }
}
