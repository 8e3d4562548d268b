/*
 * Builds a GET request with no body to the forced upload path, naming
 * ForceUploadCheckModel.ResponseDTO as the reply type. ForceUploadCheckItemConverter turns that
 * reply's DataDTO into a ForceUploadCheckItem.
 */
package com.zalmevex.apblib.retdocs.repository.remote.tasks;

import com.zalmevex.apblib.retdocs.domain.model.ForceUploadCheckModel;
import com.zalmevex.apblib.task.BaseNetworkRxTask;
import com.android.volley.Request;

/**
 * Asks the server for whether the retailer must upload documents now.
 */
public class ForceUploadCheckTask extends BaseNetworkRxTask<ForceUploadCheckModel.ResponseDTO> {

    /**
     * A relative path. Unlike the retailer address tasks, this class adds no base URL.
     */
    private static final String ACTION = "api/v1/retailer/documents/forceUpload";

    public ForceUploadCheckTask() {
        super(Request.Method.GET, ACTION, null, ForceUploadCheckModel.ResponseDTO.class);
    }
}
