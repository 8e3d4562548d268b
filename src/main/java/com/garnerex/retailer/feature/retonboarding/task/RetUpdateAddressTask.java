/*
 * Sets up a request for the update-address action in the constructor, with the payload as its body
 * and CommonResponseDTO as the reply type. It differs from the other onboarding tasks in where its
 * feSessionId header comes from: the payload, not the current session.
 */
package com.garnerex.retailer.feature.retonboarding.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.util.Util;
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask;
import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.garnerex.retailer.feature.retonboarding.dto.RetAddressReqDTO;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

/**
 * Saves the retailer's shop address, entity type and language. The reply carries no data, only its meta block.
 */
public final class RetUpdateAddressTask extends BaseNetworkTask<CommonResponseDTO<Object>> {

  private static final String ACTION = "ret/api/v1/retailers/update-address";
  /**
   * Fixed at class initialization; later calls to getBaseIP are not seen here.
   */
  private static final String SIT_BASE_URL = APBLibApp.getBaseIP();

  public RetUpdateAddressTask(RetAddressReqDTO payload,
      BaseVolleyResponseListener<CommonResponseDTO<Object>> listener) {
    // A class literal cannot carry a type argument, so the raw CommonResponseDTO class is passed
    // and the data part stays untyped.
    super(1, ACTION, payload, CommonResponseDTO.class, listener, true);
    Intrinsics.checkNotNullParameter(payload, "payload");
    Intrinsics.checkNotNullParameter(listener, "listener");
    if (APBLibApp.isProduction()) {
      setBaseURL(APBLibApp.getBaseUrl());
    } else {
      setBaseURL(SIT_BASE_URL);
    }

    HashMap<String, String> merchantHeaders = new HashMap<>();
    String sessionId = Util.sessionId();
    Intrinsics.checkNotNullExpressionValue(sessionId, "sessionId()");
    merchantHeaders.put("contentId", sessionId);
    merchantHeaders.put("channel", "RAPP");
    // Unlike contentId, this value is not null-checked, and HashMap accepts a null value.
    merchantHeaders.put("feSessionId", payload.getFeSessionId());
    addHeaders(merchantHeaders);
  }
}
