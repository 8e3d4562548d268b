/*
 * Receives incoming binder calls for the measurement service interface and turns each transaction
 * code into a call on one abstract method. dispatchTransaction reads the arguments from the
 * request parcel, invokes the method, and then writes a no-exception header followed by any result
 * into the reply. Subclasses implement the methods that are called, while this class handles only
 * the unmarshalling and marshalling.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzad;
import com.google.android.gms.measurement.internal.zzfh;
import com.google.android.gms.measurement.internal.zzh;
import com.google.android.gms.measurement.internal.zzl;

import java.util.List;

public abstract class MeasurementServiceStub extends BinderStub implements MeasurementService {
    public MeasurementServiceStub() {
        super("com.google.android.gms.measurement.internal.IMeasurementService");
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flag) throws RemoteException {
        switch (code) {
            case 1:
                handleEvent(ParcelReader.readParcelable(data, zzad.CREATOR), ParcelReader.readParcelable(data, zzh.CREATOR));
                // The no-exception header always comes before any result, because the caller reads
                // the header first.
                reply.writeNoException();
                return true;
            case 2:
                setUserProperty(ParcelReader.readParcelable(data, zzfh.CREATOR), ParcelReader.readParcelable(data, zzh.CREATOR));
                reply.writeNoException();
                return true;
            case 4:
                removeAppData(ParcelReader.readParcelable(data, zzh.CREATOR));
                reply.writeNoException();
                return true;
            case 5:
                logEvent(ParcelReader.readParcelable(data, zzad.CREATOR), data.readString(), data.readString());
                reply.writeNoException();
                return true;
            case 6:
                onAppUninstalled(ParcelReader.readParcelable(data, zzh.CREATOR));
                reply.writeNoException();
                return true;
            case 7:
                // Result lists are written with writeTypedList, so their elements must be
                // Parcelable; the same holds for codes 14 to 17.
                List userProperties = getUserProperties(ParcelReader.readParcelable(data, zzh.CREATOR), ParcelReader.readBoolean(data));
                reply.writeNoException();
                reply.writeTypedList(userProperties);
                return true;
            case 9:
                // Code 9 answers with raw bytes, written as a length-prefixed byte array.
                byte[] computeEventBytes = computeEventBytes(ParcelReader.readParcelable(data, zzad.CREATOR), data.readString());
                reply.writeNoException();
                reply.writeByteArray(computeEventBytes);
                return true;
            case 10:
                // Code 10 takes a long followed by three strings, read in that order.
                setConditionalEventTime(data.readLong(), data.readString(), data.readString(), data.readString());
                reply.writeNoException();
                return true;
            case 11:
                // Code 11 is the only case that answers with a single string.
                String appInstanceId = getAppInstanceId(ParcelReader.readParcelable(data, zzh.CREATOR));
                reply.writeNoException();
                reply.writeString(appInstanceId);
                return true;
            case 12:
                setConditionalUserPropertyForApp(ParcelReader.readParcelable(data, zzl.CREATOR), ParcelReader.readParcelable(data, zzh.CREATOR));
                reply.writeNoException();
                return true;
            case 13:
                clearConditionalUserProperty(ParcelReader.readParcelable(data, zzl.CREATOR));
                reply.writeNoException();
                return true;
            case 14:
                List userPropertiesByName = getUserPropertiesByName(data.readString(), data.readString(), ParcelReader.readBoolean(data), ParcelReader.readParcelable(data, zzh.CREATOR));
                reply.writeNoException();
                reply.writeTypedList(userPropertiesByName);
                return true;
            case 15:
                List userPropertiesFiltered = getUserPropertiesFiltered(data.readString(), data.readString(), data.readString(), ParcelReader.readBoolean(data));
                reply.writeNoException();
                reply.writeTypedList(userPropertiesFiltered);
                return true;
            case 16:
                List conditionalUserProperties = getConditionalUserProperties(data.readString(), data.readString(), ParcelReader.readParcelable(data, zzh.CREATOR));
                reply.writeNoException();
                reply.writeTypedList(conditionalUserProperties);
                return true;
            case 17:
                List conditionalUserProperties2 = getConditionalUserPropertiesForPackage(data.readString(), data.readString(), data.readString());
                reply.writeNoException();
                reply.writeTypedList(conditionalUserProperties2);
                return true;
            case 18:
                resetData(ParcelReader.readParcelable(data, zzh.CREATOR));
                reply.writeNoException();
                return true;
            default:
                return false;
        }
    }
}
