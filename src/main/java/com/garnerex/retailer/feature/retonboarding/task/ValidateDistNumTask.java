/*
 * Builds the request that asks the backend to validate a distributor described by a
 * ValidateDistNumRequestDTO, and returns a CommonResponseDTO whose payload type is left open. The
 * constructor forwards the path, payload and listener to BaseNetworkTask. It then sets the base
 * URL by environment and adds headers for the content session, the channel and the payload's own
 * front-end session id.
 */
package com.garnerex.retailer.feature.retonboarding.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.util.Util;
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask;
import com.garnerex.retailer.feature.retonboarding.dto.ValidateDistNumRequestDTO;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ValidateDistNumTask extends BaseNetworkTask<CommonResponseDTO<?>> {

  public static final Companion Companion = new Companion(null);
  private static final String ACTION = "ret/api/v1/retailers/validate-distributor";
  private static final String SIT_BASE_URL = APBLibApp.getBaseIP();

  public ValidateDistNumTask(ValidateDistNumRequestDTO payload,
      BaseVolleyResponseListener<CommonResponseDTO<?>> listener) {
    // A class literal cannot carry a type argument, so the raw CommonResponseDTO.class is passed
    // for the CommonResponseDTO<?> result.
    super(1, "ret/api/v1/retailers/validate-distributor", payload, CommonResponseDTO.class,
        listener, true);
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
    // This header comes from the payload, not from Util.sessionId(), so the caller must set it on
    // the DTO before building the task. It is not null-checked here.
    merchantHeaders.put("feSessionId", payload.getFeSessionId());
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
