/*
 * Immutable response holding a Meta from the shared response package and this package's config
 * Data.
 */
package com.garnerex.aeps.feature.microatm.modal.response.config;

import com.garnerex.aeps.feature.microatm.modal.response.Meta;

import kotlin.jvm.internal.Intrinsics;

public final class MAtmConfigResponse {

    private final Data data;
    private final Meta meta;

    public MAtmConfigResponse(Meta meta, Data data) {
        // These checks throw if either argument is null, so neither getter can return null.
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
