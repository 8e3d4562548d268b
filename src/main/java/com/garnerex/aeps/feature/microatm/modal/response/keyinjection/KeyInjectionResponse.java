package com.garnerex.aeps.feature.microatm.modal.response.keyinjection;

import com.garnerex.aeps.feature.microatm.modal.response.Meta;

import unnamed.ou3;

/**
 * Immutable pair of meta and data from a key-injection response; both are final and set once in
 * the constructor.
 */
final public class KeyInjectionResponse {
    private final Meta meta;
    private final Data data;

    public KeyInjectionResponse(Meta meta, Data data) {
        ou3.g(meta, "meta");
        ou3.g(data, "data");
        this.meta = meta;
        this.data = data;
    }

    public final Data getData() {
        return this.data;
    }

    public final Meta getMeta() {
        return this.meta;
    }
}
