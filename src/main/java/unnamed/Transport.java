/*
 * Contract for sending a request with its response, receiving a response, and registering a
 * listener.
 */
package unnamed;

public interface Transport {

    void send(Request3 request, Response2 response);

    Response2 receive(Request3 request);

    void setListener(Listener listener);
}
