/*
 * Typed BaseNetworkTask that POSTs a request object to the MDR action and delivers an
 * ApplicableMDRResponseDTO to a listener of the same type, on the production or test base URL.
 */
package com.zalmevex.apblib.aadhaarpay.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.aadhaarpay.dto.ApplicableMDRResponseDTO;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.android.volley.Request;
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask;

public class ApplicableMDRTask extends BaseNetworkTask<ApplicableMDRResponseDTO>
{

	private static final String ACTION = "aadhaarPayApi/MDR";
	private static final String SIT_BASE_URL = "https://uat.payments.example/";

	/**
	 * The request is typed Object, so nothing here checks its shape; only the response type is
	 * fixed.
	 */
	public ApplicableMDRTask(Object requestDTO, BaseVolleyResponseListener<ApplicableMDRResponseDTO> listener)
	{

		super(Request.Method.POST, ACTION, requestDTO, ApplicableMDRResponseDTO.class, listener, true);
		if (APBLibApp.isProduction())
		{
			setBaseURL(APBLibApp.getBaseUrl());
		} else
		{
			setBaseURL(SIT_BASE_URL);
		}
	}
}
