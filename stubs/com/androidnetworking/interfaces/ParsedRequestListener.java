/*
 * A stand-in for Fast Android Networking (com.amitshekhar.android:android-networking), not the
 * library: the listener that gets a response parsed into an object, or the error.
 */
package com.androidnetworking.interfaces;

import com.androidnetworking.error.ANError;

public interface ParsedRequestListener<T> {
    void onResponse(T response);

    void onError(ANError anError);
}
