/*
 * Sets up a request for the esign-documents action in the constructor, with the payload as its
 * body. isProduction is checked on each construction to choose the base URL. The headers carry the
 * session id twice, as contentId and as feSessionId, plus the channel.
 */
package com.garnerex.retailer.feature.retonboarding.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.util.Util;
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask;
import com.zalmevex.apblib.onboarding.dto.GetEsignDocsRequestDto;
import com.garnerex.retailer.feature.retonboarding.dto.RetESignDocsResponseDTO;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

/**
 * Asks for the documents the retailer signs with eSign and parses the reply into RetESignDocsResponseDTO.
 */
public final class RetESignDocsTask extends BaseNetworkTask<RetESignDocsResponseDTO> {

  private static final String ACTION = "ret/api/v1/retailers/esign-documents";
  /**
   * Evaluated once, at class initialization, and shared by all non-production instances.
   */
  private static final String SIT_BASE_URL = APBLibApp.getBaseIP();

  public RetESignDocsTask(GetEsignDocsRequestDto payload,
      BaseVolleyResponseListener<RetESignDocsResponseDTO> listener) {
    // 1 is Volley's Request.Method.POST.
    super(1, ACTION, payload, RetESignDocsResponseDTO.class, listener, true);
    // Both checks run after the base constructor, so a null argument reaches super before these
    // throw.
    Intrinsics.checkNotNullParameter(payload, "payload");
    Intrinsics.checkNotNullParameter(listener, "listener");
    if (APBLibApp.isProduction()) {
      setBaseURL(APBLibApp.getBaseUrl());
    } else {
      setBaseURL(SIT_BASE_URL);
    }

    HashMap<String, String> merchantHeaders = new HashMap<>();
    String sessionId = Util.sessionId();
    // Throws on a null session id before any header is stored.
    Intrinsics.checkNotNullExpressionValue(sessionId, "sessionId()");
    merchantHeaders.put("contentId", sessionId);
    merchantHeaders.put("channel", "RAPP");
    merchantHeaders.put("feSessionId", sessionId);
    addHeaders(merchantHeaders);
  }
}
