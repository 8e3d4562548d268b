/*
 * Turns a reply from the location service into the outcome of a pending task. A success code
 * completes the task with true. A missing or failing status fails the task with an ApiException.
 * Availability notifications are ignored.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ApiExceptionUtil;
import com.google.android.gms.internal.location.zzac;

final class LocationStatusCallback extends FusedLocationCallbackStub {
  private final TaskCompletionSource completer;

  LocationStatusCallback(FusedLocationClient fusedLocationClient, TaskCompletionSource taskCompletionSource) {
    this.completer = taskCompletionSource;
  }

  @Override
  public final void onLocationAvailability() {
  }

  @Override
  public final void onLocationResult(zzac result) throws RemoteException {
    Status status = result.G();
    if (status == null) {
      // A null status is reported as status code 8 with a fixed message, so callers still receive
      // an ApiException.
      this.completer.trySetException(new ApiException(new Status(8, "Got null status from location service")));
    } else if (status.getStatusCode() == 0) {
      // Status code 0 counts as success, and the task completes with Boolean.TRUE.
      this.completer.setResult(Boolean.TRUE);
    } else {
      // Any nonzero code becomes an ApiException that carries the same status.
      this.completer.trySetException(ApiExceptionUtil.fromStatus(status));
    }
  }
}
