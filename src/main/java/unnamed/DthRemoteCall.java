/*
 * Base for a Google Play services call bound to ServiceApis.API. Subclasses supply execute. r
 * casts the client to RemoteClient and passes client.B() and client.G(), the latter cast to
 * RemoteRequest, to execute. f turns a failure Status into a StatusResult.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.b;

abstract class DthRemoteCall extends b {
  public DthRemoteCall(GoogleApiClient client) {
    super(ServiceApis.API, client);
  }

  protected abstract void execute(Context context, RemoteRequest request) throws RemoteException;

  protected static ResultHolder.Result createFailedResult(Status status) {
    return (new StatusResult(status));
  }

  @Override
  protected TaskResult f(Status status) {
    return createFailedResult(status);
  }

  @Override
  protected void r(com.google.android.gms.common.api.a.b anyClient) throws RemoteException {
    // The casts throw ClassCastException if the client or its G() value is of another type.
    com.google.android.gms.common.internal.b client = (RemoteClient) anyClient;
    execute(client.B(), (RemoteRequest) client.G());
  }
}
