/*
 * Sends an onboarding POST and reports the outcome on the event bus as an AUAOnBoardingEvent. The
 * constructor fills the customer id into the URL path. call() checks connectivity, serializes the
 * DTO with Gson and queues a Volley request whose success and error callbacks share one listener,
 * so every outcome, offline included, reaches subscribers as an event wrapping an
 * AUAOnBoardingResponse.
 */
package com.zalmevex.apblib.onboarding.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.network.OnBoardingRequestWrapper;
import com.zalmevex.apblib.onboarding.dto.AUAOnBoardingRequestDto;
import com.zalmevex.apblib.onboarding.event.AUAOnBoardingEvent;
import com.zalmevex.apblib.onboarding.response.AUAOnBoardingResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.NetworkUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public class AUAOnBoardingTask implements Callable<Void> {

	private final static String LOG_TAG = AUAOnBoardingTask.class
			.getSimpleName();

	/**
	 * Read once when the class is initialized, so this class does not pick up a later change to
	 * the base address.
	 */
	private static final String BASE_URL = APBLibApp
			.getBaseIP();

	private static final String ACTION = "api/v1/sba/customers/{phoneNumber}/authRequest/aua";
	private String URL = BASE_URL + ACTION;

	private AUAOnBoardingRequestDto data;

	public AUAOnBoardingTask(AUAOnBoardingRequestDto data) {
		this.data = data;
		// For customer id "abc" the path becomes api/v1/sba/customers/abc/authRequest/aua; a null
		// id makes String.replace throw NullPointerException.
		URL = URL.replace("{phoneNumber}", data.getCustomerId());
	}

	private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {

		@Override
		public void onErrorResponse(VolleyError error) {
			LogUtils.errorLog(LOG_TAG, error.getMessage());
			BusProvider.getInstance().post(
					new AUAOnBoardingEvent(new AUAOnBoardingResponse(error)));
		}

		@Override
		public void onResponse(JSONObject response) {
			LogUtils.errorLog(LOG_TAG, response.toString());
			BusProvider.getInstance().post(
					new AUAOnBoardingEvent(new AUAOnBoardingResponse(response)));
		}

	};

	@Override
	public Void call() throws Exception {
		if (!NetworkUtils.isOnline()) {
			mListener.onErrorResponse(new NotOnlineError());
			return null;
		}

		Gson gson = new Gson();
		String json = gson.toJson(data);

		Request<JSONObject> jsObjRequest = new OnBoardingRequestWrapper(
				Request.Method.POST, URL, json, mListener, mListener,
				APBLibApp.context);

		// A 50000 ms initial timeout, one retry and a multiplier of 1.0; Volley adds the timeout
		// times the multiplier before retrying, so the retry waits up to 100000 ms.
		jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(
				50000, 1, 1.0f));

		APBLibApp.getInstance().addToRequestQueue(jsObjRequest);
		return null;
	}

}
