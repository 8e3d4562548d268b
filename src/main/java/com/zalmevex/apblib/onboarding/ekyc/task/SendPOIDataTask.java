/*
 * Sends the proof-of-identity request object as part REQ_BODY together with front and back image
 * files in one multipart request, whose reply is parsed into PoiResponseDTO for the listener.
 * Parts, headers and timeout are set in the constructor in the same order as the other upload
 * tasks here.
 */
package com.zalmevex.apblib.onboarding.ekyc.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.onboarding.ekyc.dto.PoiRequestDTO;
import com.zalmevex.apblib.onboarding.ekyc.dto.PoiResponseDTO;
import com.zalmevex.apblib.util.Util;
import com.garnerex.retailer.feature.myinfo.task.BaseMultiPartNetworkTask;

import java.io.File;
import java.util.HashMap;

public class SendPOIDataTask extends BaseMultiPartNetworkTask {

	private static final String LOG_TAG = "SendPOIDataTask";
	private static final String ACTION = "api/v1/sba/customers/identities";
	private static final String POI_FRONT_IMAGE = "POI_FRONT_IMAGE";
	private static final String POI_BACK_IMAGE = "POI_BACK_IMAGE";
	private static final String REQUEST_BODY_NAME = "REQ_BODY";
	private static final String QR_DATA = "QR_DATA";
	/**
	 * Fixed at class initialisation, so a later base-address change does not reach this task.
	 */
	private static final String BASE_URL = APBLibApp.getBaseIP();

	public SendPOIDataTask(PoiRequestDTO requestDTO, File aadhaarFrontImage, File aadhaarBackImage, BaseVolleyResponseListener listener) {
		super(BASE_URL, ACTION, PoiResponseDTO.class, listener);
		addRequestBody(REQUEST_BODY_NAME, requestDTO);
		addPart(POI_FRONT_IMAGE, aadhaarFrontImage);
		addPart(POI_BACK_IMAGE, aadhaarBackImage);

		// User-Agent and ContentId are computed from Util each time a task is constructed, not
		// when the request is sent.
		HashMap<String, String> headers = new HashMap<>();
		headers.put("User-Agent", Util.getUserAgentString());
		headers.put("ContentId", Util.sessionId());
		headers.put("Channel", "RAPP");
		addHeaders(headers);
		setTimeOut(60000);
	}

}
