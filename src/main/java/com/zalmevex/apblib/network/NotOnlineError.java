package com.zalmevex.apblib.network;

import com.android.volley.VolleyError;

/**
 * The error that a request hands to its listener instead of going out when the device is offline.
 */
public class NotOnlineError extends VolleyError {

    public NotOnlineError() {
        super("No internet connection");
    }
}
