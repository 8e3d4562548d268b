/*
 * Wraps an optional interceptor. A response first passes through the delegate, if one is set, and
 * is then checked: when the response's j() is false and the settings' t() is true, the exception
 * built by the factory is thrown.
 */
package unnamed;

import com.google.android.gms.internal.firebase_ml.j0;
import com.google.android.gms.internal.firebase_ml.k0;

import java.io.IOException;

final class ErrorCheckingInterceptor implements Interceptor2 {
  private final ExceptionFactory exceptionFactory;
  private final Interceptor2 delegate;
  private final j0 settings;

  @Override
  public final void intercept(k0 response) throws IOException {
    Interceptor2 interceptor = this.delegate;
    if (interceptor != null) {
      interceptor.intercept(response);
    }
    if (!response.j() && this.settings.t()) {
      throw this.exceptionFactory.createException(response);
    }
  }

  ErrorCheckingInterceptor(ExceptionFactory exceptionFactory, Interceptor2 delegate, j0 settings) {
    this.exceptionFactory = exceptionFactory;
    this.delegate = delegate;
    this.settings = settings;
  }
}
