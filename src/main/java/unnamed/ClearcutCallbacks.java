/*
 * Binder callback interface for results from the Google Play services Clearcut logging API. Most
 * methods carry a Status together with loaded data, event details, event lists, a record count or
 * the next event time. Each method declares RemoteException because IInterface calls may cross to
 * another process.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.clearcut.zzc;
import com.google.android.gms.clearcut.zze;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;

public interface ClearcutCallbacks extends IInterface {
    void onDataLoaded(DataHolder dataHolder) throws RemoteException;

    void onDeleted(Status status) throws RemoteException;

    void onFlushed(Status status) throws RemoteException;

    void onLogEventDetails(Status status, zzc details) throws RemoteException;

    void onLogEventsListed(Status status, zze[] events) throws RemoteException;

    void onLogEventsSubmitted(Status status, zzc details) throws RemoteException;

    void onNextEventTime(Status status, long time) throws RemoteException;

    void onRecordCount(Status status, long count) throws RemoteException;

    void onStatusOnly(Status status) throws RemoteException;
}
