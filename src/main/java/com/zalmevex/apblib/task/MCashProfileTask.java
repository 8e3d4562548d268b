package com.zalmevex.apblib.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.dto.MCashRequestDTO;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.android.volley.Request;
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask;
import com.garnerex.retailer.feature.myprofile.model.response.MCashProfileResponseDTO;

import org.jetbrains.annotations.NotNull;

public final class MCashProfileTask extends BaseNetworkTask<MCashProfileResponseDTO> {

    @NotNull
    private static final String ACTION = "RetailerPerformance/v1/mcash/profile";

    public static final Companion Companion = new Companion();

    public MCashProfileTask(@NotNull MCashRequestDTO payload, @NotNull BaseVolleyResponseListener<MCashProfileResponseDTO> listener) {
        super(Request.Method.POST, ACTION, payload, MCashProfileResponseDTO.class, listener);

        if (APBLibApp.isProduction())
            setBaseURL(APBLibApp.getBaseUrl());
        else
            setBaseURL("https://uat.example/ret150/");
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
