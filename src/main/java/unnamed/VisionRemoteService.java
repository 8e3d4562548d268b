package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.internal.vision.zzf;

/**
 * createDetector throws RemoteException if the binder call fails.
 */
public interface VisionRemoteService extends IInterface {
  BarcodeDetectorService createDetector(ObjectWrapper wrapper, zzf options) throws RemoteException;
}
