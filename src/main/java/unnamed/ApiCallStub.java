package unnamed;

import com.google.android.gms.common.api.internal.h;

/**
 * Typed for a LoggerClient client and a Void result.
 */
final class ApiCallStub extends h<LoggerClient, Void> {
  protected void b(
      com.google.android.gms.common.api.a.b
          client,
      TaskCompletionSource taskCompletionSource) {
    throw new AbstractMethodError();
  }

  protected ApiCallStub() {
    super(null, false, 0);
  }
}
