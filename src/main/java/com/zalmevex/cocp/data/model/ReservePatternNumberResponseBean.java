/*
 * Wraps a list of NumberDetail entries, null until set; the getter returns the stored list itself,
 * not a copy.
 */
package com.zalmevex.cocp.data.model;

import java.util.List;

public final class ReservePatternNumberResponseBean {

    private List<NumberDetail> numberDetail;

    public final List<NumberDetail> getNumberDetail() {
        return this.numberDetail;
    }

    public final void setNumberDetail(List<NumberDetail> numberDetail) {
        this.numberDetail = numberDetail;
    }
}
