/*
 * Binder interface, as an IInterface, for a measurement service covering events, user properties
 * and conditional user properties, plus per-app reset, removal and uninstall calls. Every method
 * declares RemoteException, since a call may cross to another process. Some methods name their
 * target by a zzh argument and others by an appId string, so callers pick the variant matching
 * what they hold.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzad;
import com.google.android.gms.measurement.internal.zzfh;
import com.google.android.gms.measurement.internal.zzh;
import com.google.android.gms.measurement.internal.zzl;

import java.util.List;

public interface MeasurementService extends IInterface {
    List<zzfh> getUserProperties(zzh app, boolean includeAll)
            throws RemoteException;

    void resetData(zzh app)
            throws RemoteException;

    void removeAppData(zzh app)
            throws RemoteException;

    void setConditionalEventTime(long timestamp, String appId, String name, String value)
            throws RemoteException;

    void onAppUninstalled(zzh app)
            throws RemoteException;

    void logEvent(zzad event, String appId, String origin)
            throws RemoteException;

    void handleEvent(zzad event, zzh app)
            throws RemoteException;

    byte[] computeEventBytes(zzad event, String appId)
            throws RemoteException;

    List<zzfh> getUserPropertiesByName(String origin, String name, boolean includeAll, zzh app)
            throws RemoteException;

    /**
     * Paired with getConditionalUserPropertiesForApp, which takes an appId string where this one
     * takes a zzh.
     */
    List<zzl> getConditionalUserProperties(String origin, String name, zzh app)
            throws RemoteException;

    List<zzl> getConditionalUserPropertiesForApp(String appId, String origin, String name)
            throws RemoteException;

    void clearConditionalUserProperty(zzl property)
            throws RemoteException;

    void setUserProperty(zzfh property, zzh app)
            throws RemoteException;

    String getAppInstanceId(zzh app)
            throws RemoteException;

    List<zzfh> getUserPropertiesFiltered(String appId, String origin, String name, boolean includeAll)
            throws RemoteException;

    void setConditionalUserPropertyForApp(zzl property, zzh app)
            throws RemoteException;
}
