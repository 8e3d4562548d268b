/*
 * Binder proxy for the named telemetry service interface: sendTelemetryData writes the
 * TelemetryData into a fresh request parcel and passes it to transactOneWay with transaction code
 * 1.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.internal.TelemetryData;

public final class ClientTelemetryServiceProxy extends RemoteServiceProxy {
    public final void sendTelemetryData(TelemetryData telemetryData) throws RemoteException {
        Parcel parcelObtainAndWriteInterfaceToken = newRequestParcel();
        ParcelWriter.writeParcelable(parcelObtainAndWriteInterfaceToken, telemetryData);
        transactOneWay(1, parcelObtainAndWriteInterfaceToken);
    }

    ClientTelemetryServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.common.internal.service.IClientTelemetryService");
    }
}
