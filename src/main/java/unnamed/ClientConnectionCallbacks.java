/*
 * Connects a GoogleApiClient's connection events to a ClientConnectionHelper. Each of the three
 * callbacks gets the helper through requireCallbacks and passes the event on. setCallbacks must
 * run before the client connects, because every callback checks that a helper is attached.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Api;

public final class ClientConnectionCallbacks implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
   public final Api apiClient;
   private final boolean autoManage;
   private ClientConnectionHelper callbacks;

   public ClientConnectionCallbacks(Api apiClient, boolean autoManage) {
      this.apiClient = apiClient;
      this.autoManage = autoManage;
   }

   private final ClientConnectionHelper requireCallbacks() {
      Checks.checkNotNull(this.callbacks, "Callbacks must be attached to a ClientConnectionHelper instance before connecting the client.");
      return this.callbacks;
   }

   public final void setCallbacks(ClientConnectionHelper callbacks) {
      this.callbacks = callbacks;
   }

   @Override
   public final void onConnected(Bundle bundle) {
      this.requireCallbacks().onConnected(bundle);
   }

   @Override
   public final void onConnectionFailed(ConnectionResult result) {
      this.requireCallbacks().onApiConnectionFailed(result, this.apiClient, this.autoManage);
   }

   @Override
   public final void onConnectionSuspended(int cause) {
      this.requireCallbacks().onConnectionSuspended(cause);
   }
}
