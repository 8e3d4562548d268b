/*
 * Sends a listener request through the proxy client, but only while isActive() is true. The
 * callback for that request comes from the owning client and is tied to the given task source.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.d;

@SuppressWarnings("all")
final class ApiCallExecutor extends FusedLocationClient.ListenerTask {
  private final FusedLocationClient api;

  private final d listenerHolder;

  @Override
  public final void accept(Object rawClient, Object rawTask) throws RemoteException {
    LocationApiClient2 proxyClient = (LocationApiClient2) rawClient;
    TaskResultSource taskCompletionSource = (TaskResultSource) rawTask;
    if (isActive()) {
      TaskResultCallback callback =
          this.api.createCallback(taskCompletionSource);

      try {
        proxyClient.sendListenerRequest(listenerHolder.b(), callback);
      } catch (RuntimeException exception) {
        // A RuntimeException from the send is reported as the task's failure and is not thrown to
        // the caller.
        taskCompletionSource.trySetException(exception);
      }
    }
  }

  ApiCallExecutor(FusedLocationClient api, d listenerHolder) {
    this.api = api;
    this.listenerHolder = listenerHolder;
  }
}
