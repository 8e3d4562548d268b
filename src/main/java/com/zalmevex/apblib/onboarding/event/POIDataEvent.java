/*
 * Carries the outcome of the proof-of-identity call: either a parsed response or an error text,
 * with isSuccessful telling which constructor built it.
 */
package com.zalmevex.apblib.onboarding.event;

import com.zalmevex.apblib.onboarding.ekyc.dto.PoiResponseDTO;
import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;

public class POIDataEvent {
	private PoiResponseDTO responseDTO;
	private String errorMsg;
	private boolean isFail;
	public POIDataEvent(VolleyError error) {
		this.isFail = true;
		// A missing network response gives a generic message; otherwise the message is only the
		// HTTP status, so a 500 reply yields "500".
		NetworkResponse response = error.networkResponse;
		if(response==null){
			errorMsg = "Something went wrong!!!";
			return;
		}
		this.errorMsg = String.valueOf(response.statusCode);
	}

	public POIDataEvent(PoiResponseDTO response) {
		this.isFail = false;
		this.responseDTO = response;
	}

	public String getErrorMsg() {
		return errorMsg;
	}

	public PoiResponseDTO getResponse() {
		return responseDTO;
	}

	public boolean isSuccessful() {
		return !isFail;
	}

	/**
	 * Replacing the response leaves the success flag unchanged.
	 */
	public void setResponse(PoiResponseDTO responseDTO) {
		this.responseDTO = responseDTO;
	}

}
