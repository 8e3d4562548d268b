/*
 * Posts a beneficiary account verification request, built from a VerifyBeniAccountRequestDTO, to
 * the verifyBeneAccountEnc action and reports the result as a VerifyBeniAccountEvent on the shared
 * bus. It builds the request with APBRequest2, which is also given the app context, unlike the
 * APBRequest-based tasks. The constructor prepares one listener for both outcomes, while call()
 * only checks connectivity, serializes the DTO and enqueues, so results come back asynchronously.
 */
package com.zalmevex.apblib.sendmoney.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.APBRequest2;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.sendmoney.dto.VerifyBeniAccountRequestDTO;
import com.zalmevex.apblib.sendmoney.event.VerifyBeniAccountEvent;
import com.zalmevex.apblib.sendmoney.response.VerifyBeniAccountResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.NetworkUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public class VerifyBeniAccountTask implements Callable<Void> {

	private static final String LOG_TAG = "VerifyBeniAccountTask";
	private static final String BASE_URL = APBLibApp.getBaseUrlDMT();
	private static final String ACTION = "verifyBeneAccountEnc.action";
	private static final String URL = BASE_URL + ACTION;
	private BaseVolleyResponseListener<JSONObject> mListener;
	private VerifyBeniAccountRequestDTO data;

    public VerifyBeniAccountTask(VerifyBeniAccountRequestDTO data) {
		this.data = data;
		// The same object is passed twice to APBRequest2, so its two callbacks are the only ways
		// this request reports back.
		mListener = new BaseVolleyResponseListener<JSONObject>() {

			@Override
			public void onErrorResponse(VolleyError error) {
				LogUtils.errorLog(LOG_TAG, error.getMessage());
				BusProvider.getInstance().post(
						new VerifyBeniAccountEvent(new VerifyBeniAccountResponse(
								error)));
			}

			@Override
			public void onResponse(JSONObject response) {
				LogUtils.errorLog(LOG_TAG,
						response.toString());
				BusProvider.getInstance().post(
						new VerifyBeniAccountEvent(new VerifyBeniAccountResponse(
								response)));
			}
		};
	}

	@Override
	public Void call() throws Exception {
		// Offline, no request is built; the error callback runs at once with a NotOnlineError and
		// call() returns null.
		if(!NetworkUtils.isOnline()) {
			mListener.onErrorResponse(new NotOnlineError());
			return null;
		}
		String data = new Gson().toJson(this.data);
		String url = URL;
		Request apbRequest = new APBRequest2(Request.Method.POST, url, data, mListener, mListener, APBLibApp.context);
		// Volley's DefaultRetryPolicy with one retry and multiplier 1 waits 120 s on the first try
		// and 240 s on the retry.
		apbRequest.setRetryPolicy(
                new DefaultRetryPolicy(120000,
                        1,
                        1f));
		APBLibApp.getInstance().addToRequestQueue(apbRequest);
		return null;
	}
}
