/*
 * Declares a task API call on a LoggerClient with a Void result. Its execution body only throws
 * AbstractMethodError, and its constructor hands null, false and 0 to TaskApiCall.
 */
package unnamed;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.tasks.TaskCompletionSource;

final class ApiCallStub extends TaskApiCall<LoggerClient, Void> {
  protected void doExecute(
      Api.AnyClient
          client,
      TaskCompletionSource taskCompletionSource) {
    throw new AbstractMethodError();
  }

  protected ApiCallStub() {
    super(null, false, 0);
  }
}
