/*
 * Uploads one customer photo file as part CUSTOMER_IMAGE alongside the request object under
 * REQ_BODY, with the reply parsed into UploadPhotoResponseDTO for the listener.
 */
package com.zalmevex.apblib.onboarding.ekyc.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.onboarding.ekyc.dto.UploadPhotoRequestDTO;
import com.zalmevex.apblib.onboarding.ekyc.dto.UploadPhotoResponseDTO;
import com.zalmevex.apblib.util.Util;
import com.garnerex.retailer.feature.myinfo.task.BaseMultiPartNetworkTask;

import java.io.File;
import java.util.HashMap;

public class UploadCustPhotoTask extends BaseMultiPartNetworkTask {

	private static final String LOG_TAG = "UploadCustPhotoTask";
	private static final String ACTION = "/api/v1/sba/customers/identities/image";
	private static final String CUSTOMER_IMAGE = "CUSTOMER_IMAGE";
	private static final String REQUEST_BODY_NAME = "REQ_BODY";
	/**
	 * Read once at class initialisation, so later base-address changes are not picked up.
	 */
	private static final String BASE_URL = APBLibApp.getBaseIP();

	public UploadCustPhotoTask(UploadPhotoRequestDTO requestDTO, File custPhoto, BaseVolleyResponseListener listener) {
		super(BASE_URL, ACTION, UploadPhotoResponseDTO.class, listener);
		addRequestBody(REQUEST_BODY_NAME, requestDTO);
		addPart(CUSTOMER_IMAGE, custPhoto);

		// The header set matches the other upload tasks; its values are taken from Util at
		// construction time.
		HashMap<String, String> headers = new HashMap<>();
		headers.put("User-Agent", Util.getUserAgentString());
		headers.put("ContentId", Util.sessionId());
		headers.put("Channel", "RAPP");
		addHeaders(headers);
		setTimeOut(60000);
	}

}
