/*
 * Sets up a GET for a receipt, putting the RRN into the action's query string and expecting
 * PrintReceiptDTO, on the production or test base URL.
 */
package com.zalmevex.apblib.aadhaarpay.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.aadhaarpay.dto.PrintReceiptDTO;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.android.volley.Request;
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask;

public class PrintReceiptTask extends BaseNetworkTask
{

	private static final String ACTION = "aadhaarPayApi/receiptFE?RRN=%s";
	private static final String SIT_BASE_URL = "https://uat.payments.example/";

	public PrintReceiptTask(String rrn, BaseVolleyResponseListener listener)
	{

		super(Request.Method.GET, getActionUrl(rrn), rrn, PrintReceiptDTO.class, listener, false);
		if (APBLibApp.isProduction())
		{
			setBaseURL(APBLibApp.getBaseUrl());
		} else
		{
			setBaseURL(SIT_BASE_URL);
		}
	}

	/**
	 * Static because it runs inside the super(...) argument list, before the instance exists. An
	 * rrn of "123" gives aadhaarPayApi/receiptFE?RRN=123, and null gives RRN=null.
	 */
	private static String getActionUrl(String rrn)
	{
		return String.format(ACTION, rrn);
	}
}
