/*
 * Adapts a location callback stub to a PendingResultCallback of Status. Availability notifications
 * are dropped, so only location results ever reach the wrapped callback.
 */
package unnamed;

import com.google.android.gms.internal.location.zzac;

/** Passes the status of each result on to the callback. */
final class StatusResultCallback3
    extends LocationCallbackStub  {
  private final PendingResultCallback<com.google.android.gms.common.api.Status> callback;

  public StatusResultCallback3(PendingResultCallback<com.google.android.gms.common.api.Status> callback) {
    this.callback = callback;
  }

  @Override
  public final void onLocationAvailability() {}

  @Override
  public final void onLocationResult(zzac result) {
    callback.a(result.G());
  }
}
