/*
 * Runs a remote call on a Google API client by casting it to CommonCallbacksClient and registering
 * a StatusCallback2 that wraps this operation with its service.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.GoogleApiClient;

final class RemoteCallOperation extends ApiCallOperation {
   @Override
   protected final void doExecute(com.google.android.gms.common.api.a.b client) throws RemoteException {
      ((CommonCallbacksProxy)((CommonCallbacksClient)client).getService()).registerCallback(new StatusCallback2(this));
   }

   RemoteCallOperation(RemoteCallRequest request, GoogleApiClient apiClient) {
      super(apiClient);
   }
}
