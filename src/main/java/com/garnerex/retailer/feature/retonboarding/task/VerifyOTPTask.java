/*
 * Builds the mobile-dedupe OTP verification request, whose action path embeds the payload's
 * customer id and whose result arrives as a VerifyOTPResponseDTO. The Companion helper formats the
 * path inside the super call, so the path exists before the base URL and headers are set. Unlike
 * the other tasks here, the non-production base URL is a fixed string rather than a value read
 * from APBLibApp. The headers carry the segment, the channel, the pin code and the payload's
 * front-end session id.
 */
package com.garnerex.retailer.feature.retonboarding.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.util.Util;
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask;
import com.garnerex.retailer.feature.retonboarding.dto.VerifyOTPRequestDTO;
import com.garnerex.retailer.feature.retonboarding.dto.VerifyOTPResponseDTO;

import java.util.Arrays;
import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

public final class VerifyOTPTask extends BaseNetworkTask<VerifyOTPResponseDTO> {

  private static final String ACTION = "api/v1/mobileDedupe/%s";
  public static final Companion Companion = new Companion(null);
  private static final String SIT_BASE_URL = "https://uat.onboarding.example/ret150/";

  public VerifyOTPTask(VerifyOTPRequestDTO payload, String pinCode,
      BaseVolleyResponseListener<VerifyOTPResponseDTO> listener) {
    // getCustomerId() runs here, before the null checks below, so a null payload fails at this
    // call rather than at checkNotNullParameter.
    super(1, Companion.getActionUrl(payload.getCustomerId()), payload,
        VerifyOTPResponseDTO.class, listener, true);
    Intrinsics.checkNotNullParameter(payload, "payload");
    Intrinsics.checkNotNullParameter(pinCode, "pincode");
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
    merchantHeaders.put("segment", "SCM");
    merchantHeaders.put("channel", "RAPP");
    // The pin code travels as a header, not inside the payload.
    merchantHeaders.put("pinCode", pinCode);
    merchantHeaders.put("feSessionId", payload.getFeSessionId());
    addHeaders(merchantHeaders);
  }

  public static final class Companion {

    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    /**
     * Example: customerId "C42" gives "api/v1/mobileDedupe/C42", and a null id gives
     * "api/v1/mobileDedupe/null" because %s prints null as that word.
     */
    private final String getActionUrl(String customerId) {
      StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
      String actionUrl = String.format("api/v1/mobileDedupe/%s", Arrays.copyOf(new Object[]{customerId}, 1));
      Intrinsics.checkNotNullExpressionValue(actionUrl, "format(format, *args)");
      return actionUrl;
    }
  }
}
