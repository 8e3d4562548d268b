/*
 * Holds a Meta and a Data for one response; the constructor rejects null for either and both
 * fields are final, so the getters return the instances passed in.
 */
package com.garnerex.aeps.feature.microatm.modal.response.keyinjection;

import com.garnerex.aeps.feature.microatm.modal.response.Meta;

import kotlin.jvm.internal.Intrinsics;

final public class KeyInjectionResponse {
    private final Meta meta;
    private final Data data;

    public KeyInjectionResponse(Meta meta, Data data) {
        Intrinsics.checkNotNullParameter(meta, "meta");
        Intrinsics.checkNotNullParameter(data, "data");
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
