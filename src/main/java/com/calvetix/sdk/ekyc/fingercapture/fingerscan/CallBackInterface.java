/*
 * Receives a capture's PID block, or null with an error code and message.
 */
package com.calvetix.sdk.ekyc.fingercapture.fingerscan;

import com.calvetix.sdk.ekyc.fingercapture.pidblock.PIDBean;

public interface CallBackInterface {
	public void pidData(PIDBean pidXML, int errorCode, String errorMsg);

}
