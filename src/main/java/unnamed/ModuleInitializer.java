package unnamed;

/**
 * Entry point of the postpaid module's network requests: starts the multipart upload of an image
 * to a URL (see RequestBuilder.Multipart).
 */
public final class ModuleInitializer {

    private ModuleInitializer() {
    }

    public static RequestBuilder.Multipart createRequest(String url) {
        return new RequestBuilder.Multipart(url);
    }
}
