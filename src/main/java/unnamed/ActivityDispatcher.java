/*
 * Declares one dispatch operation that takes a transport context, a payload and an exception
 * callback.
 */
package unnamed;

public interface ActivityDispatcher {

    void dispatch(TransportContext context, ContentPayload2 payload, ExceptionCallback callback);

}
