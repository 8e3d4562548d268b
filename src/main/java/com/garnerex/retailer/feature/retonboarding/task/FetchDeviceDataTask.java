/*
 * Sets up a request for the device-data action in the constructor, with the payload as its body.
 * It chooses the production base URL or the value read from getBaseIP, then adds three headers.
 * contentId and feSessionId both carry the current session id.
 */
package com.garnerex.retailer.feature.retonboarding.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.util.Util;
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask;
import com.garnerex.retailer.feature.retonboarding.dto.FetchDeviceDataResponseDTO;
import com.garnerex.retailer.feature.retonboarding.dto.FetchDevicedataRequestDTO;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

/**
 * Looks up the record of a biometric device by its serial and parses the reply into FetchDeviceDataResponseDTO.
 */
public final class FetchDeviceDataTask extends BaseNetworkTask<FetchDeviceDataResponseDTO> {

  private static final String ACTION = "ret/api/v1/retailers/device-data";
  /**
   * Read once, when the class is first initialized, so every later non-production task uses that
   * same value.
   */
  private static final String SIT_BASE_URL = APBLibApp.getBaseIP();

  public FetchDeviceDataTask(FetchDevicedataRequestDTO payload,
      BaseVolleyResponseListener<FetchDeviceDataResponseDTO> listener) {
    // Method code 1 is POST in Volley's Request.Method.
    super(1, ACTION, payload, FetchDeviceDataResponseDTO.class, listener, true);
    // These checks throw on a null payload or listener, but only after super has already been
    // given them.
    Intrinsics.checkNotNullParameter(payload, "payload");
    Intrinsics.checkNotNullParameter(listener, "listener");
    if (APBLibApp.isProduction()) {
      setBaseURL(APBLibApp.getBaseUrl());
    } else {
      setBaseURL(SIT_BASE_URL);
    }

    HashMap<String, String> merchantHeaders = new HashMap<>();
    String sessionId = Util.sessionId();
    // Throws if sessionId() returned null, so neither session header can hold null.
    Intrinsics.checkNotNullExpressionValue(sessionId, "sessionId()");
    merchantHeaders.put("contentId", sessionId);
    merchantHeaders.put("channel", "RAPP");
    merchantHeaders.put("feSessionId", sessionId);
    addHeaders(merchantHeaders);
  }
}
