/*
 * Builds a multipart upload carrying the address-proof request object under the part name REQ_BODY
 * plus three image files as POA_IMAGE_1 to POA_IMAGE_3, with the reply parsed into
 * CorrespondAddrResponseDTO and handed to the given listener. Parts, headers and timeout are all
 * set in the constructor, so the request is fully described once the object exists.
 */
package com.zalmevex.apblib.onboarding.ekyc.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.onboarding.ekyc.dto.CorrespondAddrRequestDTO;
import com.zalmevex.apblib.onboarding.ekyc.dto.CorrespondAddrResponseDTO;
import com.zalmevex.apblib.util.Util;
import com.garnerex.retailer.feature.myinfo.task.BaseMultiPartNetworkTask;

import java.io.File;
import java.util.HashMap;

public class CorrespondAddrTask extends BaseMultiPartNetworkTask {

	private static final String LOG_TAG = "CorrespondAddrTask";
	private static final String ACTION = "/api/v1/sba/customers/identities/poa";
	private static final String POA_IMAGE_1 = "POA_IMAGE_1";
	private static final String POA_IMAGE_2 = "POA_IMAGE_2";
	private static final String POA_IMAGE_3 = "POA_IMAGE_3";
	private static final String REQUEST_BODY_NAME = "REQ_BODY";
	/**
	 * Evaluated once when the class is initialised, so a base address changed later through
	 * APBLibApp is not seen by this task.
	 */
	private static final String BASE_URL = APBLibApp.getBaseIP();

	public CorrespondAddrTask(CorrespondAddrRequestDTO requestDTO, File aadhaarFrontImage,
	                          File aadhaarBackImage, File aadhaarSignImage,
	                          BaseVolleyResponseListener listener) {
		super(BASE_URL, ACTION, CorrespondAddrResponseDTO.class, listener);
		addRequestBody(REQUEST_BODY_NAME, requestDTO);
		addPart(POA_IMAGE_1, aadhaarFrontImage);
		addPart(POA_IMAGE_2, aadhaarBackImage);
		addPart(POA_IMAGE_3, aadhaarSignImage);

		// The session id is read at construction time, so a task built before a session change
		// carries the old value.
		HashMap<String, String> headers = new HashMap<>();
		headers.put("User-Agent", Util.getUserAgentString());
		headers.put("ContentId", Util.sessionId());
		headers.put("Channel", "RAPP");
		addHeaders(headers);
		setTimeOut(60000);
	}

}
