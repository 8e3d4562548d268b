/*
 * Looks up the state of one payment by id with a GET request and posts the outcome on the event
 * bus as a PaymentEnquiryResponse. The constructor fixes the target address, and call() checks
 * connectivity, builds the headers and queues the request. It then returns null without waiting.
 * The listener wraps either the JSON reply or the VolleyError, so subscribers get one response
 * type for success, failure and offline.
 */
package com.zalmevex.apblib.pmjjby.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.APBRequest;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.pmjjby.response.PaymentEnquiryResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.NetworkUtils;
import com.zalmevex.apblib.util.Util;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.concurrent.Callable;

import org.json.JSONObject;

/**
 * Payment enquiry task
 */
public class PaymentEnquiryTask implements Callable<Void>{

	private static final String BASE_URL = APBLibApp.getBaseIP();
	/**
	 * Not final, so it can be reassigned; each task reads it only in its constructor, so a change
	 * affects only tasks created afterwards.
	 */
	public static String URL = BASE_URL + "assisted-payment/api/v1/enquiry";
	public static final int[] REQUEST_DELAY = { 10000 };

	private String url;

	/**
	 * Payment enquiry volley task for the given id
	 * 
	 */
	public PaymentEnquiryTask(String id) {
		// The id becomes the last path segment: for id "42" the address is URL followed by "/42".
		url = URL + "/" + id;
	}
	private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {

		@Override
		public void onResponse(JSONObject response) {
			BusProvider.getInstance().post(new PaymentEnquiryResponse(response));
		}

		@Override
		public void onErrorResponse(VolleyError error) {
			// Errors are posted without a null check, so the response object receives whatever
			// Volley passes.
			BusProvider.getInstance().post(new PaymentEnquiryResponse(error));
		}



	};

	@Override
	public Void call() throws Exception {

		if (!NetworkUtils.isOnline()) {
			mListener.onErrorResponse(new NotOnlineError());
			return null;
		}
		String json = new Gson().toJson("");
		// Requests carry the channel header and the current session id as contentId, fetched anew
		// on each call.
		HashMap<String, String> headers = new HashMap<String, String>();
		headers.put("channel", "RAPP");
		headers.put("contentId", Util.sessionId());

		Request<JSONObject> request = new APBRequest(Request.Method.GET, url, json, mListener, mListener, headers, true, false);
		// Each attempt may wait 120000 ms, with Volley's default retry count and backoff.
		request.setRetryPolicy(new DefaultRetryPolicy(120 * 1000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		APBLibApp.getInstance().addToRequestQueue(request);
		return null;
	}
}
