/*
 * Builds the request that submits a retailer KUA onboarding payload and returns a
 * RetailerKUAResponseDTO to the listener. The constructor passes the path, payload, response class
 * and listener to BaseNetworkTask. It then picks the base URL by environment and attaches the
 * session headers, so all setup is finished once the object exists.
 */
package com.garnerex.retailer.feature.retonboarding.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.util.Util;
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask;
import com.garnerex.retailer.feature.retonboarding.dto.RetKUAOnBoardingRequestDTO;
import com.garnerex.retailer.feature.retonboarding.dto.RetailerKUAResponseDTO;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RetailerOnBoardKUATask extends BaseNetworkTask<RetailerKUAResponseDTO> {

  public static final Companion Companion = new Companion(null);
  private static final String ACTION = "ret/api/v1/retailers/kua";
  /**
   * Read once, when the class is initialized, and used only outside production, so later changes
   * to getBaseIP() are not seen here.
   */
  private static final String SIT_BASE_URL = APBLibApp.getBaseIP();

  public RetailerOnBoardKUATask(
      RetKUAOnBoardingRequestDTO payload, String number,
      BaseVolleyResponseListener<RetailerKUAResponseDTO> listener) {
    super(1, "ret/api/v1/retailers/kua", payload, RetailerKUAResponseDTO.class, listener, true);
    // These checks run after super has already received the arguments, and each one throws if its
    // argument is null.
    Intrinsics.checkNotNullParameter(payload, "payload");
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
    // contentId and feSessionId each come from their own sessionId() call. A null result throws
    // before addHeaders is reached.
    merchantHeaders.put("contentId", sessionId);
    String feSessionId = Util.sessionId();
    Intrinsics.checkNotNullExpressionValue(feSessionId, "sessionId()");
    merchantHeaders.put("feSessionId", feSessionId);
    addHeaders(merchantHeaders);
  }

  /**
   * Holds no state or methods. The marker constructor lets the static Companion field be created
   * with a null argument.
   */
  public static final class Companion {

    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
