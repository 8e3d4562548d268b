/*
 * Sends g messages through a transport that is created lazily from a deferred factory. logEvent
 * first calls ensureTransport, which builds and caches the transport on the first call where the
 * factory is available. Until then, each event is dropped with a warning.
 */
package unnamed;

import com.google.firebase.perf.v1.g;

final class FlgEventLogger {
    private static final AppLogger2 logger = AppLogger2.getInstance();
    private final String transportName;
    private final SimpleProvider<EventTransportFactory> transportFactory;
    private ListenerRegistry<g> transport;

    FlgEventLogger(SimpleProvider<EventTransportFactory> transportFactoryDeferred, String transportName) {
        this.transportName = transportName;
        this.transportFactory = transportFactoryDeferred;
    }

    /**
     * While transport is null, this asks the factory again on every call, so events logged before
     * the factory appears are lost rather than queued.
     */
    private boolean ensureTransport() {
        if (this.transport == null) {
            EventTransportFactory transportFactory = this.transportFactory.get();
            if (transportFactory != null) {
                // The transport is named transportName, uses "proto" payload encoding and converts
                // each message with the method reference passed last.
                this.transport =
                        transportFactory.getTransport(transportName, g.class, PayloadEncoding.of("proto"), com.google.protobuf.a::u);
            } else {
                logger.warn("Flg TransportFactory is not available at the moment");
            }
        }

        return this.transport != null;
    }

    public void logEvent(g message) {
        if (ensureTransport()) {
            transport.addListener(TransportEvent.ofDefault(message));
        } else {
            logger.warn("Unable to dispatch event because Flg Transport is not available");
        }
    }
}
