/*
 * A Play services call that, when r runs, casts the client to LocationApiClient2 and requests
 * location updates with the stored zzbe request, passing itself as the callback target.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.zzbe;

final class GeofenceApiCall extends BaseApiCall {
	 private final zzbe request;

	@Override
	protected final void r(com.google.android.gms.common.api.a.b client) throws RemoteException {
	        ((LocationApiClient2)client).requestLocationUpdates(this.request, this);
	    }

	 GeofenceApiCall(final CallbackHolder holder, GoogleApiClient apiClient, zzbe request) {
		 
	        super(apiClient);
	        this.request = request;
	    }
}
