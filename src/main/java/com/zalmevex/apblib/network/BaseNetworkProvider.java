package com.zalmevex.apblib.network;

import com.zalmevex.apblib.util.BusProvider;

/**
 * The base of the providers that run a feature's requests and post their results on the bus.
 */
public abstract class BaseNetworkProvider {

    /**
     * Posts a result event on the bus, for the screens that subscribe to it.
     */
    protected void postOnBus(Object event) {
        BusProvider.getInstance().post(event);
    }
}
