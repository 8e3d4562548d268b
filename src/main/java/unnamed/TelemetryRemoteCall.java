/*
 * Remote call that sends one TelemetryData object through ClientTelemetryServiceProxy and then
 * completes the pending task.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.internal.b;

public final class TelemetryRemoteCall implements RemoteTaskCall {
  public final TelemetryData telemetryData;

  public TelemetryRemoteCall(TelemetryData telemetryData) {
    this.telemetryData = telemetryData;
  }

  @Override
  public final void accept(Object api, Object task) throws RemoteException {
    TelemetryData data = telemetryData;
    b client = (TelemetryServiceClient) api;
    PendingTaskResult resultTaskSource =
      (PendingTaskResult) task;

    int apiVersion = TelemetryLogClient.apiVersion;
    ((ClientTelemetryServiceProxy)client.G()).sendTelemetryData(data);
    // Completes with a null result only after the send returns; a RemoteException from the send
    // skips this step and propagates.
    resultTaskSource.setResult(null);
  }
}
