/*
 * Describes one number entry by id and type, together with a count;
 * ReservePatternNumberResponseBean holds a list of these.
 */
package com.zalmevex.cocp.data.model;

public final class NumberDetail {

    private String id;
    private String numberType;
    /**
     * Boxed Integer starting at 0, so the getter returns 0 before any set, but setCount can store
     * null.
     */
    private Integer count = 0;

    public final Integer getCount() {
        return count;
    }

    public final String getId() {
        return id;
    }

    public final String getNumberType() {
        return numberType;
    }

    public final void setCount(Integer count) {
        this.count = count;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setNumberType(String numberType) {
        this.numberType = numberType;
    }
}
