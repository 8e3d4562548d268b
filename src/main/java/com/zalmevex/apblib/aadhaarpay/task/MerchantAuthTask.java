/*
 * Sets up a POST to the validateAadhaar action with any request object, expecting
 * MerchantAuthResponseDTO. It uses the production or test base URL and adds a User-Agent header
 * built by Util.
 */
package com.zalmevex.apblib.aadhaarpay.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.aadhaarpay.dto.MerchantAuthResponseDTO;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.util.Util;
import com.android.volley.Request;
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask;

import java.util.HashMap;

public class MerchantAuthTask extends BaseNetworkTask
{

	private static final String ACTION = "aadhaarPayApi/validateAadhaar";
	private static final String SIT_BASE_URL = "https://uat.payments.example/";

	public MerchantAuthTask(Object requestDTO, BaseVolleyResponseListener listener)
	{

		super(Request.Method.POST, ACTION, requestDTO, MerchantAuthResponseDTO.class, listener, true);
		if (APBLibApp.isProduction())
		{
			setBaseURL(APBLibApp.getBaseUrl());
		} else
		{
			setBaseURL(SIT_BASE_URL);
		}

		HashMap<String, String> headers = new HashMap<>();
		headers.put("User-Agent", Util.getUserAgentString());
		// Each task gets a fresh map carrying only the User-Agent entry.
		addHeaders(headers);
	}
}
