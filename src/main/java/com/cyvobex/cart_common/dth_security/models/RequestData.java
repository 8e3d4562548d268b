/*
 * An immutable pair of data and key strings, with newline characters removed when the pair is
 * built.
 */
package com.cyvobex.cart_common.dth_security.models;

public final class RequestData {
    private final String data;

    private final String key;


    /**
     * Newlines are stripped from both values before they are stored.
     */
    public RequestData(final String data, final String key) {
        // The pattern matches only \n, so \r is kept. A null data or key throws here.
        final String cleanData = data.replaceAll("[\n]", "");
        final String cleanKey = key.replaceAll("[\n]", "");
        this.data = cleanData;
        this.key = cleanKey;
    }


    public String getData() {
        return data;
    }

    public String getKey() {
        return key;
    }
}
