/*
 * Wraps each payload in an AnnotateImageRequest bound to this factory and enqueues it on the
 * dispatcher before returning it, so an enqueue failure returns nothing.
 */
package unnamed;

import java.io.IOException;

public final class CallFactory {
    final VisionRequest dispatcher;

    public CallFactory(VisionRequest dispatcher) {
        this.dispatcher = dispatcher;
    }

    public final AnnotateImageRequest newCall(BatchRequest payload) throws IOException {
        AnnotateImageRequest request = new AnnotateImageRequest(this, payload);
        dispatcher.enqueue(request);
        return request;
    }
}
