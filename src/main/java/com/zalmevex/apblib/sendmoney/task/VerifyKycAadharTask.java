/*
 * Posts a VerifyKycAadharRequestDTO as JSON to the endpoint given by
 * getBaseUrlDMTAadharVerification and publishes the reply or failure as a VerifyKycAadharEvent on
 * the shared bus. The listener created in the constructor is the single route for both outcomes.
 * call() checks connectivity first, then serializes with Gson and queues an APBRequest2 carrying
 * the app context, returning null before any reply arrives.
 */
package com.zalmevex.apblib.sendmoney.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.APBRequest2;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.sendmoney.dto.VerifyKycAadharRequestDTO;
import com.zalmevex.apblib.sendmoney.event.VerifyKycAadharEvent;
import com.zalmevex.apblib.sendmoney.response.VerifyKycAadharResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.NetworkUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public class VerifyKycAadharTask implements Callable<Void> {

	private static final String LOG_TAG = "GenerateTask";
	private static final String BASE_URL = APBLibApp.getBaseUrlDMTAadharVerification();
	private static final String ACTION = "aadharVerification";
	/**
	 * The request goes to the base URL exactly as returned, with nothing appended to it.
	 */
	private static final String URL = BASE_URL;
	private BaseVolleyResponseListener<JSONObject> mListener;
	private VerifyKycAadharRequestDTO data;

    public VerifyKycAadharTask(VerifyKycAadharRequestDTO data) {
		this.data = data;
		mListener = new BaseVolleyResponseListener<JSONObject>() {

			@Override
			public void onErrorResponse(VolleyError error) {
				LogUtils.errorLog(LOG_TAG, error.getMessage());
				BusProvider.getInstance().post(
						new VerifyKycAadharEvent(new VerifyKycAadharResponse(
								error)));
			}

			@Override
			public void onResponse(JSONObject response) {
				LogUtils.errorLog(LOG_TAG,
						response.toString());
				BusProvider.getInstance().post(
						new VerifyKycAadharEvent(new VerifyKycAadharResponse(
								response)));
			}
		};
	}

	@Override
	public Void call() throws Exception {
		// If the device is offline, the listener's error path runs synchronously, so subscribers
		// get a VerifyKycAadharEvent without a network call.
		if(!NetworkUtils.isOnline()) {
			mListener.onErrorResponse(new NotOnlineError());
			return null;
		}
		String data = new Gson().toJson(this.data);
		Request apbRequest = new APBRequest2(Request.Method.POST, URL, data, mListener, mListener, APBLibApp.context);
		// One retry with multiplier 1 gives a 120 s first try and a 240 s second try under
		// Volley's DefaultRetryPolicy.
		apbRequest.setRetryPolicy(
                new DefaultRetryPolicy(120000,
                        1,
                        1f));
		APBLibApp.getInstance().addToRequestQueue(apbRequest);
		return null;
	}
}
