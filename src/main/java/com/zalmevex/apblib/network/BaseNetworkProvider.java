package com.zalmevex.apblib.network;

/**
 * The base of the providers that run a feature's requests and post their results on the bus.
 */
public abstract class BaseNetworkProvider {
}
