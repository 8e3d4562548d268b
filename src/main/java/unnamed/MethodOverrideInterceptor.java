package unnamed;

import com.google.android.gms.internal.firebase_ml.j0;

import java.io.IOException;

public final class MethodOverrideInterceptor
    implements HttpExecuteInterceptor, HttpRequestInitializer {

  private final boolean enabled;

  /**
   * Tunnels via POST, using the method override header, GET requests whose URL is longer than
   * 2048 characters and methods the transport does not support. POST is never overridden.
   */
  public MethodOverrideInterceptor() {
    this(false);
  }

  private MethodOverrideInterceptor(boolean enabled) {
    this.enabled = enabled;
  }

  @Override
  public final void writeTo(j0 request) throws IOException {
    String originalMethod = request.a();
    // POST is never rewritten. Other methods are rewritten when either condition below holds.
    boolean overrideUnspecifiedMethods = !originalMethod.equals("POST")
        && (originalMethod.equals("GET") && request.l().h().length() > 2048
        || !request.k().b(originalMethod));

    if (overrideUnspecifiedMethods) {
      request.j("POST");
      request.p().a("X-HTTP-Method-Override",
          originalMethod);

      // The clone is taken before clear(), so the body keeps the values that are removed from
      // request.l().
      if (originalMethod.equals("GET")) {
        request.b(new UrlEncodedContent(
                request.l().clone()));
        request.l().clear();
      } else if (request.m() == null) {
        request.b(new EmptyContent());
      }
    }
  }

  @Override
  public final void register(j0 request) {
    request.e(this);
  }
}
