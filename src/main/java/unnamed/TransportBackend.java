/*
 * Sends a transport request and returns the backend's response, and transformRequest maps one
 * payload to another.
 */
package unnamed;

import com.google.android.datatransport.runtime.backends.BackendResponse;

public interface TransportBackend {
    BackendResponse send(TransportRequest transportRequest);

    ContentPayload2 transformRequest(ContentPayload2 payload);
}
