/*
 * Builds a FetchLeadRepositoryImpl from a Gson and a CartMainApi. The get method asks both
 * providers on every call and returns a new repository each time. The create method wraps
 * providers into a factory, and newInstance builds directly from values already in hand.
 */
package com.cyvobex.ecaf_cart.data;

import com.google.gson.Gson;

import unnamed.Factory;
import unnamed.ValueProvider;

public final class FetchLeadRepositoryImpl_Factory implements Factory<FetchLeadRepositoryImpl> {
    private final ValueProvider<Gson> gsonProvider;
    private final ValueProvider<CartMainApi> cartMainApiProvider;

    public FetchLeadRepositoryImpl_Factory(
            ValueProvider<Gson> gsonProvider,
            ValueProvider<CartMainApi> cartMainApiProvider
    ) {
        this.gsonProvider = gsonProvider;
        this.cartMainApiProvider = cartMainApiProvider;
    }

    @Override
    public FetchLeadRepositoryImpl get() {
        // The providers are asked in constructor order, Gson first and the API second.
        return newInstance(this.gsonProvider.get(), this.cartMainApiProvider.get());
    }

    public static FetchLeadRepositoryImpl_Factory create(
            ValueProvider<Gson> gsonProvider,
            ValueProvider<CartMainApi> cartMainApiProvider
    ) {
        return new FetchLeadRepositoryImpl_Factory(gsonProvider, cartMainApiProvider);
    }

    /**
     * Lets callers that already hold both values skip the providers.
     */
    public static FetchLeadRepositoryImpl newInstance(Gson gson, CartMainApi cartMainApi) {
        return new FetchLeadRepositoryImpl(gson, cartMainApi);
    }
}
