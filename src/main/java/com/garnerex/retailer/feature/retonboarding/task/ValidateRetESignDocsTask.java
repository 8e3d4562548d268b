/*
 * Builds the request that sends a RegisterRetailerRequestDTO to the document-validation endpoint
 * and returns a RegisterRetailerResponseDTO to the listener. Construction hands everything to
 * BaseNetworkTask and chooses the production or non-production base URL. It then adds contentId
 * and feSessionId headers, each taken from a separate Util.sessionId() call.
 */
package com.garnerex.retailer.feature.retonboarding.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.util.Util;
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask;
import com.garnerex.retailer.feature.retonboarding.dto.RegisterRetailerRequestDTO;
import com.garnerex.retailer.feature.retonboarding.dto.RegisterRetailerResponseDTO;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ValidateRetESignDocsTask extends
    BaseNetworkTask<RegisterRetailerResponseDTO> {

  public static final Companion Companion = new Companion(null);
  private static final String ACTION = "ret/api/v1/retailers/validateDocuments";
  /**
   * Captured from getBaseIP() once, at class initialization, and used only when not in production.
   */
  private static final String SIT_BASE_URL = APBLibApp.getBaseIP();

  public ValidateRetESignDocsTask(RegisterRetailerRequestDTO dto,
      BaseVolleyResponseListener<RegisterRetailerResponseDTO> listener) {
    super(1, "ret/api/v1/retailers/validateDocuments", dto,
        RegisterRetailerResponseDTO.class, listener, true);
    // Only the listener is null-checked; dto is passed to super without a check.
    Intrinsics.checkNotNullParameter(listener, "listener");
    if (APBLibApp.isProduction()) {
      setBaseURL(APBLibApp.getBaseUrl());
    } else {
      setBaseURL(SIT_BASE_URL);

    }

    HashMap<String, String> merchantHeaders = new HashMap<>();
    String sessionData = Util.sessionId();
    Intrinsics.checkNotNullExpressionValue(sessionData, "sessionId()");
    merchantHeaders.put("contentId", sessionData);
    String feSessionId = Util.sessionId();
    Intrinsics.checkNotNullExpressionValue(feSessionId, "sessionId()");
    merchantHeaders.put("feSessionId", feSessionId);

    addHeaders(merchantHeaders);
  }

  public static final class Companion {

    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
