/*
 * Binder interface to a remote barcode detector: callers pass a wrapped frame with its metadata
 * and get back detected barcodes, plainly or with tracking, then release it; every call may throw
 * RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.vision.zzp;
import com.google.android.gms.vision.barcode.Barcode;

public interface BarcodeDetectorService extends IInterface
{
	Barcode[] detectBarcodes(final ObjectWrapper frame, final zzp metadata) throws RemoteException;
	
	Barcode[] detectBarcodesWithTracking(final ObjectWrapper frame, final zzp metadata) throws RemoteException;
	
	void release() throws RemoteException;
}
