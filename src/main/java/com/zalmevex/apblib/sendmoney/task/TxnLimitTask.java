/*
 * Posts a transaction-limit request built from a TxnLimitRequestDTO and delivers the reply, or any
 * failure, as a TxnLimitEvent on the shared bus. The listener made in the constructor is passed as
 * both the Volley response listener and the error listener, so every outcome takes the same route
 * to the bus. call() returns null right away; the real result comes later through that listener,
 * once the queued request completes.
 */
package com.zalmevex.apblib.sendmoney.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.APBRequest;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.sendmoney.dto.TxnLimitRequestDTO;
import com.zalmevex.apblib.sendmoney.event.TxnLimitEvent;
import com.zalmevex.apblib.sendmoney.response.TxnLimitResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.NetworkUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public class TxnLimitTask implements Callable<Void> {

	private static final String LOG_TAG = "TxnLimitTask";
	private static final String BASE_URL = APBLibApp.getBaseUrlDMT();
	private static final String ACTION = "txnLimit.action";
	private static final String URL = BASE_URL + ACTION;
	private BaseVolleyResponseListener<JSONObject> mListener;
	private TxnLimitRequestDTO data;

    public TxnLimitTask(TxnLimitRequestDTO data) {
		this.data = data;
		mListener = new BaseVolleyResponseListener<JSONObject>() {

			@Override
			public void onErrorResponse(VolleyError error) {
				LogUtils.errorLog(LOG_TAG, error.getMessage());
				BusProvider.getInstance().post(
						new TxnLimitEvent(new TxnLimitResponse(
								error)));
			}

			@Override
			public void onResponse(JSONObject response) {
				LogUtils.errorLog(LOG_TAG,
						response.toString());
				BusProvider.getInstance().post(
						new TxnLimitEvent(new TxnLimitResponse(
								response)));
			}
		};
	}

	@Override
	public Void call() throws Exception {
		if(!NetworkUtils.isOnline()) {
			mListener.onErrorResponse(new NotOnlineError());
			return null;
		}
		// Gson turns the DTO into the JSON body; by Gson's default, fields that are null are left
		// out of the output.
		String data = new Gson().toJson(this.data);
		String url = URL;
		Request apbRequest = new APBRequest(Request.Method.POST, url, data, mListener, mListener, true, false);
		// One retry is allowed here: Volley's DefaultRetryPolicy adds timeout times multiplier
		// after each failed try, so the first try waits 120 s and the retry waits 240 s.
		apbRequest.setRetryPolicy(
                new DefaultRetryPolicy(120000,
                        1,
                        1f));
		APBLibApp.getInstance().addToRequestQueue(apbRequest);
		return null;
	}
}
