/*
 * Callback for a network request: onResponse gets the parsed T, onError gets the ANError.
 */
package com.zalmevex.agilelab.nonAadhaar;

import com.androidnetworking.error.ANError;

public interface ThorParsedRequestListener<T> {
    void onError(ANError paramANError);

    void onResponse(T paramT);
}
