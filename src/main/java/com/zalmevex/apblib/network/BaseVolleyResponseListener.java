/*
 * Joins Volley's success and error callbacks into one listener type.
 */
package com.zalmevex.apblib.network;

import com.android.volley.Response;

public interface BaseVolleyResponseListener<T> extends Response.Listener<T>, Response.ErrorListener {

}
