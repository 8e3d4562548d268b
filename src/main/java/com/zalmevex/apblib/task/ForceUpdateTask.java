/*
 * Builds the force-update status POST on top of BaseNetworkTask, answering through the listener
 * passed in. The base URL is chosen per instance at construction: the app's base URL in
 * production, otherwise a fixed non-production base.
 */
package com.zalmevex.apblib.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.dto.ForceUpdateRequestDTO;
import com.zalmevex.apblib.dto.ForceUpdateResponseDTO;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.android.volley.Request;
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask;

public class ForceUpdateTask extends BaseNetworkTask<ForceUpdateResponseDTO> {

    private static final String SIT_BASE_URL = "https://uat.example/ret150/";
    private final static String ACTION = "forceupdate/api/v1/AppStatus";

    public ForceUpdateTask(ForceUpdateRequestDTO data, BaseVolleyResponseListener mListener) {
        // The superclass receives the action path, the DTO and ForceUpdateResponseDTO.class for
        // the reply; setBaseURL must come after this call.
        super(Request.Method.POST, ACTION, data, ForceUpdateResponseDTO.class, mListener);
        if (APBLibApp.isProduction())
            setBaseURL(APBLibApp.getBaseUrl());
        else
            setBaseURL(SIT_BASE_URL);

    }
}
