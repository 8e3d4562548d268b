/*
 * Network task that asks whether onboarding is visible for a number, using GET. The constructor
 * only configures: it formats the path, picks the base URL by environment and adds headers;
 * sending is left to the caller through the inherited request method. The reply is parsed into
 * CheckOnboardVisibilityResponseDTO and delivered to the given listener.
 */
package com.garnerex.retailer.feature.retonboarding.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.util.Util;
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask;
import com.garnerex.retailer.feature.retonboarding.dto.CheckOnboardVisibilityResponseDTO;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

/**
 * GETs whether retailer onboarding is offered to the given number. The number goes in the path;
 * the reply's data carries the onboardingVisibility flag.
 */
public final class CheckRetailerOnboardFlagTask extends BaseNetworkTask<CheckOnboardVisibilityResponseDTO> {

  private static final String ACTION = "ret/api/v1/retailers/%s/onboarding-visibility";
  /**
   * Read once at class load, while the production base is read in each constructor.
   */
  private static final String SIT_BASE_URL = APBLibApp.getBaseIP();

  public CheckRetailerOnboardFlagTask(String number,
      BaseVolleyResponseListener<CheckOnboardVisibilityResponseDTO> listener) {
    // Method 0 is Volley's Request.Method.GET; super must run first, so the null checks below come
    // after the path is formatted.
    super(0, String.format(ACTION, number), null, CheckOnboardVisibilityResponseDTO.class, listener, true);
    // Throws when number or listener is null.
    Intrinsics.checkNotNullParameter(number, "number");
    Intrinsics.checkNotNullParameter(listener, "listener");
    if (APBLibApp.isProduction()) {
      setBaseURL(APBLibApp.getBaseUrl());
    } else {
      setBaseURL(SIT_BASE_URL);
    }

    HashMap<String, String> merchantHeaders = new HashMap<>();
    String sessionId = Util.sessionId();
    Intrinsics.checkNotNullExpressionValue(sessionId, "sessionId()");
    // The same session id is sent under both contentId and feSessionId.
    merchantHeaders.put("contentId", sessionId);
    merchantHeaders.put("channel", "RAPP");
    merchantHeaders.put("feSessionId", sessionId);
    addHeaders(merchantHeaders);
  }
}
