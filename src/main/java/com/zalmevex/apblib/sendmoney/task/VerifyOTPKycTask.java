/*
 * Posts a VerifyKycOtpRequestDTO to the verifyOtp endpoint under the same base as
 * VerifyKycAadharTask and reports the reply or failure as a VerifyOTPKycEvent on the shared bus.
 * The listener built in the constructor handles both outcomes, and call() only checks
 * connectivity, serializes the DTO and queues an APBRequest2 with the app context. The result
 * therefore reaches subscribers asynchronously, never through call()'s return value.
 */
package com.zalmevex.apblib.sendmoney.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.APBRequest2;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.sendmoney.dto.VerifyKycOtpRequestDTO;
import com.zalmevex.apblib.sendmoney.event.VerifyOTPKycEvent;
import com.zalmevex.apblib.sendmoney.response.VerifyOTPKycResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.NetworkUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public class VerifyOTPKycTask implements Callable<Void> {

	private static final String LOG_TAG = "GenerateTask";
	private static final String BASE_URL = APBLibApp.getBaseUrlDMTAadharVerification();
	private static final String ACTION = "verifyOtp";
	/**
	 * The base is read once at class initialization; for example, a base ending in a slash
	 * followed by verifyOtp forms the full path, and a base without a trailing slash would run the
	 * two together.
	 */
	private static final String URL = BASE_URL + ACTION;
	private BaseVolleyResponseListener<JSONObject> mListener;
	private VerifyKycOtpRequestDTO data;

    public VerifyOTPKycTask(VerifyKycOtpRequestDTO data) {
		this.data = data;
		mListener = new BaseVolleyResponseListener<JSONObject>() {

			@Override
			public void onErrorResponse(VolleyError error) {
				LogUtils.errorLog(LOG_TAG, error.getMessage());
				BusProvider.getInstance().post(
						new VerifyOTPKycEvent(new VerifyOTPKycResponse(
								error)));
			}

			@Override
			public void onResponse(JSONObject response) {
				LogUtils.errorLog(LOG_TAG,
						response.toString());
				BusProvider.getInstance().post(
						new VerifyOTPKycEvent(new VerifyOTPKycResponse(
								response)));
			}
		};
	}

	@Override
	public Void call() throws Exception {
		// Offline, the error callback fires at once with a NotOnlineError and the request is never
		// built.
		if(!NetworkUtils.isOnline()) {
			mListener.onErrorResponse(new NotOnlineError());
			return null;
		}
		String data = new Gson().toJson(this.data);
		Request apbRequest = new APBRequest2(Request.Method.POST, URL, data, mListener, mListener, APBLibApp.context);
		// Volley adds timeout times multiplier after a failed try, so the retry waits 240 s after
		// a 120 s first try.
		apbRequest.setRetryPolicy(
                new DefaultRetryPolicy(120000,
                        1,
                        1f));
		APBLibApp.getInstance().addToRequestQueue(apbRequest);
		return null;
	}
}
