/*
 * Sends a POST whose JSON body is the serialized InsuranceSendPolicySMSRequestDto and reports the
 * outcome on the shared event bus. The task runs when call() is invoked: it queues the request and
 * returns null at once, and the answer arrives later through the listener. That listener wraps
 * either the JSON reply or the VolleyError in an InsuranceGetPolicySMSResponse and posts it for
 * subscribers.
 */
package com.zalmevex.apblib.pmjjby.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.APBRequest2;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.pmjjby.dto.InsuranceSendPolicySMSRequestDto;
import com.zalmevex.apblib.pmjjby.response.InsuranceGetPolicySMSResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.NetworkUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

import org.json.JSONObject;

/**
 * Send insurance policy SMS task
 */
public class InsuranceSendPolicySMSTask implements Callable<Void>{
	private static final String LOG_TAG = "InsuranceGetPolicySMS";


	/**
	 * Evaluated once when the class is initialized, so URL keeps whatever base address was current
	 * at that moment.
	 */
	private static final String BASE_URL = APBLibApp.getBaseIP();
	private static final String URL = BASE_URL + "v1/insurance/retailer/communication/";
	private InsuranceSendPolicySMSRequestDto data;

	/**
	 * Insurance send policy SMS volley task
	 * 
	 * @param data request body
	 */
	public InsuranceSendPolicySMSTask(InsuranceSendPolicySMSRequestDto data) {
		this.data = data;
	}
	/**
	 * One object serves as both success and error listener, so every outcome ends up as the same
	 * response type on the bus.
	 */
	private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {

		@Override
		public void onResponse(JSONObject response) {
			BusProvider.getInstance().post(new InsuranceGetPolicySMSResponse(response));
		}

		@Override
		public void onErrorResponse(VolleyError error) {
			// A null error is dropped here, so no response is posted for it.
			if (error != null) {
				BusProvider.getInstance().post(new InsuranceGetPolicySMSResponse(error));
			}
		}



	};

	@Override
	public Void call() throws Exception {

		// The offline case goes through the same listener, so subscribers see it as an ordinary
		// error response and no request is queued.
		if (!NetworkUtils.isOnline()) {
			mListener.onErrorResponse(new NotOnlineError());
			return null;
		}

		String json = new Gson().toJson(data);

		// No extra headers are passed (null), unlike the sibling tasks that add a channel header.
		Request<JSONObject> request = new APBRequest2(Request.Method.POST, URL, json, mListener, mListener, null, APBLibApp.context);
		// Each attempt may wait 120 * 1000 = 120000 ms, with Volley's default retry count and
		// backoff multiplier.
		request.setRetryPolicy(new DefaultRetryPolicy(120 * 1000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		APBLibApp.getInstance().addToRequestQueue(request);
		return null;
	}
}
