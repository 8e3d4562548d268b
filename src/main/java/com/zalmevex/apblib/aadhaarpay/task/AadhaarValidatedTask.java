/*
 * Sets up a GET to the isAadhaarValidated action with no request body, expecting
 * AadhaarValidatedResponseDTO. It runs against the production or test base URL and adds a
 * User-Agent header built by Util.
 */
package com.zalmevex.apblib.aadhaarpay.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.aadhaarpay.dto.AadhaarValidatedResponseDTO;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.util.Util;
import com.android.volley.Request;
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask;

import java.util.HashMap;

public class AadhaarValidatedTask extends BaseNetworkTask
{

	private static final String ACTION = "aadhaarPayApi/isAadhaarValidated";
	private static final String SIT_BASE_URL = "https://uat.payments.example/";

	public AadhaarValidatedTask(BaseVolleyResponseListener listener)
	{

		super(Request.Method.GET, ACTION, null, AadhaarValidatedResponseDTO.class, listener, false);
		if (APBLibApp.isProduction())
		{
			setBaseURL(APBLibApp.getBaseUrl());
		} else
		{
			setBaseURL(SIT_BASE_URL);
		}

		HashMap<String, String> headers = new HashMap<>();
		headers.put("User-Agent", Util.getUserAgentString());
		// Each task gets a fresh map holding only the User-Agent entry.
		addHeaders(headers);
	}
}
