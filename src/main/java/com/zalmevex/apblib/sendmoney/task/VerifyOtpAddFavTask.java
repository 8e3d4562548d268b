/*
 * Posts a VerifyOtpAddFavRequestDTO to the verifyOTPAndAddFav action on the general base URL and
 * publishes the outcome as a VerifyOtpAddFavEvent on the shared bus. One listener, built in the
 * constructor, is handed to APBRequest as both the response and the error callback. call() checks
 * connectivity, serializes the DTO with Gson and queues the request, returning null at once, so
 * the event arrives asynchronously.
 */
package com.zalmevex.apblib.sendmoney.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.APBRequest;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.sendmoney.dto.VerifyOtpAddFavRequestDTO;
import com.zalmevex.apblib.sendmoney.event.VerifyOtpAddFavEvent;
import com.zalmevex.apblib.sendmoney.response.VerifyOtpAddFavResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.NetworkUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public class VerifyOtpAddFavTask implements Callable<Void> {

	private static final String LOG_TAG = "VerifyOtpAddFavTask";
	/**
	 * Uses getBaseUrl rather than getBaseUrlDMT and reads it once when the class is initialized.
	 */
	private static final String BASE_URL = APBLibApp.getBaseUrl();
	private static final String ACTION = "verifyOTPAndAddFav.action";
	private static final String URL = BASE_URL + ACTION;
	private BaseVolleyResponseListener<JSONObject> mListener;
	private VerifyOtpAddFavRequestDTO data;

    public VerifyOtpAddFavTask(VerifyOtpAddFavRequestDTO data) {
		this.data = data;
		mListener = new BaseVolleyResponseListener<JSONObject>() {

			@Override
			public void onErrorResponse(VolleyError error) {
				LogUtils.errorLog(LOG_TAG, error.getMessage());
				BusProvider.getInstance().post(
						new VerifyOtpAddFavEvent(new VerifyOtpAddFavResponse(
								error)));
			}

			@Override
			public void onResponse(JSONObject response) {
				LogUtils.errorLog(LOG_TAG, response.toString());
				BusProvider.getInstance().post(
						new VerifyOtpAddFavEvent(new VerifyOtpAddFavResponse(
								response)));
			}
		};
	}

	@Override
	public Void call() throws Exception {
		// When offline, the same event path is used with a NotOnlineError, so subscribers need no
		// separate offline handling.
		if(!NetworkUtils.isOnline()) {
			mListener.onErrorResponse(new NotOnlineError());
			return null;
		}
		String data = new Gson().toJson(this.data);
		String url = URL;
		Request apbRequest = new APBRequest(Request.Method.POST, url, data, mListener, mListener, true, false);
		// With one retry and multiplier 1, Volley's DefaultRetryPolicy waits 120 s on the first
		// try and 240 s on the retry, so the POST can reach the server twice.
		apbRequest.setRetryPolicy(
                new DefaultRetryPolicy(120000,
                        1,
                        1f));
		APBLibApp.getInstance().addToRequestQueue(apbRequest);
		return null;
	}
}
