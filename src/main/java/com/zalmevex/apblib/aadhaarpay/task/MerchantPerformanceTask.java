/*
 * Typed BaseNetworkTask that POSTs a request object to the merchantPerformance action and delivers
 * a MerchantPerformanceResponseDTO to a matching typed listener, choosing the production or test
 * base URL.
 */
package com.zalmevex.apblib.aadhaarpay.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.aadhaarpay.dto.MerchantPerformanceResponseDTO;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.android.volley.Request;
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask;

public class MerchantPerformanceTask  extends BaseNetworkTask<MerchantPerformanceResponseDTO>
{
	private static final String ACTION = "aadhaarPayApi/merchantPerformance";
	private static final String SIT_BASE_URL = "https://uat.payments.example/";

	public MerchantPerformanceTask(Object requestDTO, BaseVolleyResponseListener<MerchantPerformanceResponseDTO> listener)
	{

		// Only the response class is fixed; the request is typed Object, so nothing here checks
		// its shape.
		super(Request.Method.POST, ACTION, requestDTO, MerchantPerformanceResponseDTO.class, listener, true);
		if (APBLibApp.isProduction())
		{
			setBaseURL(APBLibApp.getBaseUrl());
		} else
		{
			setBaseURL(SIT_BASE_URL);
		}
	}
}
