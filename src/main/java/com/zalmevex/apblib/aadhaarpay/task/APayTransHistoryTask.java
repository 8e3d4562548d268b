/*
 * Sets up a BaseNetworkTask POST to the transactions action, carrying the transaction-history
 * request DTO and expecting AadhaarPayTransHistoryResponseDTO. The base URL is the app-wide one in
 * production and the fixed test host otherwise.
 */
package com.zalmevex.apblib.aadhaarpay.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.aadhaarpay.dto.AadhaarPayTransHistoryReqDTO;
import com.zalmevex.apblib.aadhaarpay.dto.AadhaarPayTransHistoryResponseDTO;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.android.volley.Request;
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask;

public class APayTransHistoryTask extends BaseNetworkTask
{

	private static final String ACTION = "aadhaarPayApi/transactions";
	private static final String SIT_BASE_URL = "https://uat.payments.example/";

	public APayTransHistoryTask(AadhaarPayTransHistoryReqDTO requestDTO, BaseVolleyResponseListener listener)
	{

		super(Request.Method.POST, ACTION, requestDTO, AadhaarPayTransHistoryResponseDTO.class, listener, true);
		// The choice is made once, in the constructor, so it reflects the production flag at the
		// moment the task is created.
		if (APBLibApp.isProduction())
		{
			setBaseURL(APBLibApp.getBaseUrl());
		} else
		{
			setBaseURL(SIT_BASE_URL);
		}
	}
}
