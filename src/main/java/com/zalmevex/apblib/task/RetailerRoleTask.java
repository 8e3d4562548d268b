/*
 * Builds a GET for the retailer's role access on top of BaseNetworkTask, with no body and the
 * reply read as RetailerRoleAccessResponseDTO. The constructor adds a contentId header carrying
 * the current session id, taken from Util.sessionId() when the task is built.
 */
package com.zalmevex.apblib.task;

import com.zalmevex.apblib.dto.RetailerRoleAccessResponseDTO;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.util.Util;
import com.android.volley.Request;
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask;

import java.util.HashMap;

public class RetailerRoleTask extends BaseNetworkTask<RetailerRoleAccessResponseDTO> {

    private static final String ACTION = "api/v1/roles";
    private static final String CONTENTID = "contentId";

    public RetailerRoleTask(BaseVolleyResponseListener listener) {
        // The body is null because this is a GET; the headers can only be added after the
        // superclass is built.
        super(Request.Method.GET, ACTION, null, RetailerRoleAccessResponseDTO.class, listener, false);
        HashMap<String, String> headers = new HashMap<>();
        headers.put(CONTENTID, Util.sessionId());
        addHeaders(headers);
    }
}
