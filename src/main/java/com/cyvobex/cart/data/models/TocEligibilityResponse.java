/*
 * Wraps the data part of an eligibility response on top of BaseResponse.
 */
package com.cyvobex.cart.data.models;

import com.cyvobex.utility.BaseResponse;

import kotlin.jvm.internal.Intrinsics;

public final class TocEligibilityResponse extends BaseResponse {
    private final TocDetailData data;

    public TocEligibilityResponse(TocDetailData data) {
        // A null data argument throws here, so getData never returns null for a constructed
        // instance.
        Intrinsics.checkNotNullParameter(data, "data");
        this.data = data;
    }

    public final TocDetailData getData() {
        return this.data;
    }
}
