package unnamed;

import java.io.IOException;

/**
 * API client that refuses to load when the client library version is too old.
 */
public final class VisionRequest extends JsonApiClient {

    static {
      // Only major version 1 with minor 15 or above passes. Any other major version also fails.
      final boolean hasAtLeastOneMajorVersionNumber =
          ClientVersion.MAJOR.intValue() == 1 && ClientVersion.MINOR.intValue() >= 15;
      //noinspection PointlessBooleanExpression,ConstantConditions
      if (!hasAtLeastOneMajorVersionNumber) {
        // Thrown from the static initializer, so the first use of the class fails with
        // ExceptionInInitializerError and later uses with NoClassDefFoundError.
        throw new IllegalStateException(MessageFormatter.format(
            "You are currently running with version %s of google-api-client. " +
            "You need at least version 1.15 of google-api-client to run version " +
            "1.25.0-SNAPSHOT of the Cloud Vision API library.", new Object[] {ClientVersion.VERSION}));
      }
    }

  /**
  * Creates the client from the given options.
  * @param request client options
  */
  VisionRequest(VisionClientOptions request) {
    super(request);
  }

  @Override
  protected final void initialize(ExceptionFactory<?> exceptionFactory) throws IOException {
    super.initialize(exceptionFactory);
  }
}
