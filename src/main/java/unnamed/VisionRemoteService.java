/*
 * Binder interface whose single call creates a barcode detector service from a wrapped object and
 * options, failing with RemoteException when the remote call fails.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.internal.vision.zzf;
import com.google.android.gms.dynamic.IObjectWrapper;

public interface VisionRemoteService extends IInterface {
  BarcodeDetectorService createDetector(IObjectWrapper wrapper, zzf options) throws RemoteException;
}
