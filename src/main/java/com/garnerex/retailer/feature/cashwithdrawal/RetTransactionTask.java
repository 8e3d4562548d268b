/*
 * Sends one cash-out request to the server and reports the outcome on the shared event bus. The
 * constructor stamps the request DTO with the current time in milliseconds and fixes the URL.
 * call() serialises the DTO with Gson and queues a POST through Volley, or reports a
 * NotOnlineError at once when offline. Success and failure both arrive at subscribers as a
 * RetTransactionEvent.
 */
package com.garnerex.retailer.feature.cashwithdrawal;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.dto.RetTransactionRequestDTO;
import com.zalmevex.apblib.event.RetTransactionEvent;
import com.zalmevex.apblib.network.APBRequest2;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.response.RetTransactionResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.NetworkUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public class RetTransactionTask implements Callable<Void> {

	/**
	 * Read once when the class loads, so every task uses the base URL that APBLibApp reported at
	 * that moment.
	 */
	private static final String BASE_URL = APBLibApp.getBaseUrl();

	private static final String LOG_TAG = "RetTransactionTask";

	private RetTransactionRequestDTO data;

	public static final int CASH_WITHDRAWAL_BIOMETRIC_BTN_CODE = 101;
	public static final int CASH_WITHDRAWAL_PROCEED_BTN_CODE = 102;

	private String action = "";
	private String URL = "";


	/**
	 * Both outcomes are wrapped in a RetTransactionResponse and posted, so subscribers handle
	 * network errors and server replies through the same event.
	 */
	private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {
		@Override
		public void onErrorResponse(VolleyError error) {
			LogUtils.errorLog(LOG_TAG, "Error : " + error.getMessage());
			BusProvider.getInstance().post(new RetTransactionEvent(new RetTransactionResponse(error)));
		}

		@Override
		public void onResponse(JSONObject response) {
			LogUtils.errorLog(LOG_TAG, action + ": Response is: " + response.toString());
			BusProvider.getInstance().post(new RetTransactionEvent(new RetTransactionResponse(response)));
		}
	};

	public RetTransactionTask(RetTransactionRequestDTO data) {
		this.data = data;
		// Changes the caller's DTO: each new task overwrites its timestamp, so a resent DTO
		// carries the time of the latest task.
		this.data.setTs(System.currentTimeMillis() + "");
		action = "encRetCashOut.action";
		URL = BASE_URL + action;
	}

	@Override
	public Void call() throws Exception {
		if (NetworkUtils.isOnline()) {
			Gson gson = new Gson();
			String body = gson.toJson(data);
			LogUtils.errorLog(LOG_TAG, "url = " + URL);
			LogUtils.errorLog(LOG_TAG, "Body = " + body);
			Request<JSONObject> requestObj = new APBRequest2(
					Request.Method.POST, URL, body, mListener, mListener, APBLibApp.getRetailerContext());
			// Volley waits up to 120000 ms, then retries once with the same timeout because the
			// backoff multiplier is 1.0.
			requestObj.setRetryPolicy(new DefaultRetryPolicy(
					120000, 1, 1.0f));
			APBLibApp.getInstance().addToRequestQueue(requestObj);
		} else  {
			// Offline, the error event is posted from the thread running call(), whereas queued
			// requests report through Volley's response delivery.
			mListener.onErrorResponse(new NotOnlineError());
		}
		return null;
	}
}
