package com.zalmevex.apblib.retdocs.repository.remote.tasks;

import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.zalmevex.apblib.task.BaseNetworkRxTask;
import com.android.volley.Request;

/**
 * Asks the server for that the retailer skips the forced upload this time.
 */
public class SkipForceUploadTask extends BaseNetworkRxTask<CommonResponseDTO> {

    private static final String ACTION = "api/v1/retailer/documents/skip";

    public SkipForceUploadTask() {
        super(Request.Method.POST, ACTION, null, CommonResponseDTO.class);
    }
}
