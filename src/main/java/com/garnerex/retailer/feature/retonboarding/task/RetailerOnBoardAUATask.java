/*
 * Sets up a request for the aua action in the constructor, with the payload as its body and
 * RetailerAUAResponseDTO as the reply type. The constructor picks the base URL from isProduction
 * at construction time. It then attaches the channel header and the current session id as both
 * contentId and feSessionId.
 */
package com.garnerex.retailer.feature.retonboarding.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.util.Util;
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask;
import com.garnerex.retailer.feature.retonboarding.dto.RetAUAOnBoardingRequestDTO;
import com.garnerex.retailer.feature.retonboarding.dto.RetailerAUAResponseDTO;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

/**
 * Sends the AUA (Aadhaar authentication) step of onboarding with the captured fingerprint and parses the reply into RetailerAUAResponseDTO.
 */
public final class RetailerOnBoardAUATask extends BaseNetworkTask<RetailerAUAResponseDTO> {

  private static final String ACTION = "ret/api/v1/retailers/aua";
  /**
   * Assigned once, when the class is initialized; non-production tasks all reuse it.
   */
  private static final String SIT_BASE_URL = APBLibApp.getBaseIP();

  public RetailerOnBoardAUATask(RetAUAOnBoardingRequestDTO payload,
      BaseVolleyResponseListener<RetailerAUAResponseDTO> listener) {
    // Method 1 is POST in Volley's Request.Method.
    super(1, ACTION, payload, RetailerAUAResponseDTO.class, listener, true);
    // These run only after super has received the arguments, and they throw on null.
    Intrinsics.checkNotNullParameter(payload, "payload");
    Intrinsics.checkNotNullParameter(listener, "listener");
    if (APBLibApp.isProduction()) {
      setBaseURL(APBLibApp.getBaseUrl());
    } else {
      setBaseURL(SIT_BASE_URL);
    }

    HashMap<String, String> merchantHeaders = new HashMap<>();
    String sessionId = Util.sessionId();
    // Guards the header map against a null session id.
    Intrinsics.checkNotNullExpressionValue(sessionId, "sessionId()");
    merchantHeaders.put("contentId", sessionId);
    merchantHeaders.put("channel", "RAPP");
    merchantHeaders.put("feSessionId", sessionId);
    addHeaders(merchantHeaders);
  }
}
