/*
 * Sends a split-transaction request as a JSON POST and reports the outcome as a SplitTxnEvent on
 * the shared bus instead of returning it. The constructor stores the request DTO and builds one
 * listener that serves as both the success and the error callback. call() checks connectivity,
 * serializes the DTO with Gson and adds the request to the app-wide Volley queue, so results
 * arrive later through that listener.
 */
package com.zalmevex.apblib.sendmoney.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.APBRequest;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.sendmoney.dto.SplitTxnRequestDTO;
import com.zalmevex.apblib.sendmoney.event.SplitTxnEvent;
import com.zalmevex.apblib.sendmoney.response.SplitTxnResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.NetworkUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public class SplitTxnTask implements Callable<Void> {

	private static final String LOG_TAG = "SplitTxnTask";
	/**
	 * Computed once when the class is first initialized, so URL keeps whatever base URL was in
	 * effect at that moment.
	 */
	private static final String BASE_URL = APBLibApp.getBaseUrlDMT();
	private static final String ACTION = "splitTxn.action";
	private static final String URL = BASE_URL + ACTION;
	private BaseVolleyResponseListener<JSONObject> mListener;
	private SplitTxnRequestDTO data;

    public SplitTxnTask(SplitTxnRequestDTO data) {
		this.data = data;
		// Both callbacks post the same event type, so a single subscriber receives success and
		// failure alike.
		mListener = new BaseVolleyResponseListener<JSONObject>() {

			@Override
			public void onErrorResponse(VolleyError error) {
				LogUtils.errorLog(LOG_TAG, error.getMessage());
				BusProvider.getInstance().post(
						new SplitTxnEvent(new SplitTxnResponse(
								error)));
			}

			@Override
			public void onResponse(JSONObject response) {
				LogUtils.errorLog(LOG_TAG,
						response.toString());
				BusProvider.getInstance().post(
						new SplitTxnEvent(new SplitTxnResponse(
								response)));
			}
		};
	}

	@Override
	public Void call() throws Exception {
		// When offline, the error callback runs at once on the calling thread with a
		// NotOnlineError, so subscribers still get one event and nothing is queued.
		if(!NetworkUtils.isOnline()) {
			mListener.onErrorResponse(new NotOnlineError());
			return null;
		}
		String data = new Gson().toJson(this.data);
		String url = URL;
		Request apbRequest = new APBRequest(Request.Method.POST, url, data, mListener, mListener, true, false);
		// Timeout is 120 s with no retry, so the POST is sent only once.
		apbRequest.setRetryPolicy(
                new DefaultRetryPolicy(120000,
                        0,
                        1f));
		APBLibApp.getInstance().addToRequestQueue(apbRequest);
		return null;
	}
}
