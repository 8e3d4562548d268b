/*
 * Requests commission details and delivers the result on the event bus. call() checks
 * connectivity, turns the DTO into JSON with Gson and enqueues a POST APBRequest using one
 * listener for both success and error. The listener logs and then posts a CommissionDetailEvent
 * holding a CommissionDetailResponse built from the JSON reply or from the VolleyError. Without a
 * connection, the listener gets a NotOnlineError and no request is queued.
 */
package com.garnerex.retailer.feature.myinfo.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.APBRequest;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.NetworkUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.garnerex.retailer.feature.myinfo.dto.CommissionDetailRequestDTO;
import com.garnerex.retailer.feature.myinfo.event.CommissionDetailEvent;
import com.garnerex.retailer.feature.myinfo.response.CommissionDetailResponse;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public class CommissionDetailTask implements Callable<Void> {

	private static final String LOG_TAG = "CommissionDetailTask";
	private static final String BASE_URL = APBLibApp.getBaseUrl();
	private static final String ACTION = "commissionMeterDetails.action";
	/**
	 * Built once when the class loads, so a base URL changed afterwards is not used.
	 */
	private static final String URL = BASE_URL + ACTION;

	private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {
		@Override
		public void onErrorResponse(VolleyError error) {
			LogUtils.errorLog(LOG_TAG, error.getMessage());
			BusProvider.getInstance().post(new CommissionDetailEvent(new CommissionDetailResponse(error)));
		}

		@Override
		public void onResponse(JSONObject response) {
			LogUtils.errorLog(LOG_TAG, response.toString());
			BusProvider.getInstance().post(new CommissionDetailEvent(new CommissionDetailResponse(response)));
		}
	};

	private CommissionDetailRequestDTO data;

	public CommissionDetailTask(CommissionDetailRequestDTO data) {
		this.data = data;
	}

	@Override
	public Void call() throws Exception {
		if (!NetworkUtils.isOnline()) {
			// Called synchronously on the calling thread, unlike the network outcomes, which
			// arrive through the queue.
			mListener.onErrorResponse(new NotOnlineError());
			return null;
		}
		String payload = new Gson().toJson(data);
		Request<JSONObject> request = new APBRequest(Request.Method.POST, URL, payload, mListener, mListener, true, false);
		// Each attempt may take 120000 ms, and one retry follows a failed attempt.
		request.setRetryPolicy(
				new DefaultRetryPolicy(120000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)
		);
		APBLibApp.getInstance().addToRequestQueue(request);
		// Always null; the response reaches callers only through the bus.
		return null;
	}
}
