/*
 * Callable that posts a generate-OTP request. When offline it reports NotOnlineError and returns.
 * Otherwise it serializes the DTO with Gson, chooses the production or test URL, and queues an
 * APBRequest2 that carries the retailer context, with the same listener handling success and
 * error. Its return value is always null.
 */
package com.zalmevex.apblib.aadhaarpay.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.aadhaarpay.dto.AadhaarPayGenerateOTPReqDTO;
import com.zalmevex.apblib.network.APBRequest2;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.util.NetworkUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public class GenerateOTPTask implements Callable <Void> {

	private AadhaarPayGenerateOTPReqDTO data;
	private BaseVolleyResponseListener<JSONObject> mListener;
	/**
	 * Static final, so it takes the base URL once, at class initialization.
	 */
	private static final String BASE_URL = APBLibApp.getBaseUrl();
	private static final String ACTION = "generateOtpAadharPay.action";
	/**
	 * Static, so every instance shares and overwrites this value.
	 */
	private static String URL = "";

	public GenerateOTPTask(AadhaarPayGenerateOTPReqDTO data, BaseVolleyResponseListener<JSONObject> listener)
	{
		this.data = data;
		mListener = listener;
	}

	@Override
	public Void call() throws Exception
	{
		if (!NetworkUtils.isOnline())
		{
			mListener.onErrorResponse(new NotOnlineError());
			// Returning here queues nothing; the error callback is the only outcome.
			return null;
		}

		Gson gson = new Gson();
		String payload = gson.toJson(data);

		if (APBLibApp.isProduction()) {
			URL = BASE_URL + ACTION;
		} else {
			URL = "https://uat.payments.example:5050/sit4retp/" + ACTION;
		}

		APBRequest2 mRequest = new APBRequest2(Request.Method.POST, URL, payload, mListener, mListener, APBLibApp.getRetailerContext());

		// One retry after a 50,000 ms timeout; the multiplier of 1 raises the retry's timeout to
		// 100,000 ms.
		mRequest.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1f));
		APBLibApp.getInstance().addToRequestQueue(mRequest);
		return null;
    }
}
