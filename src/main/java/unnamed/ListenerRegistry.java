/*
 * Contract to register a TransportEvent and to dispatch one along with an ExceptionCallback.
 */
package unnamed;

public interface ListenerRegistry<T> {

    public void addListener(TransportEvent<T> event);
    public void dispatch(TransportEvent<T> event, ExceptionCallback exceptionCallback);

}
