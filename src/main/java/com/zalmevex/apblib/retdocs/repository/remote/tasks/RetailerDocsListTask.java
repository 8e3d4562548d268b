/*
 * Builds a GET request with no body for the document list, naming RetDocModelDTO as the reply
 * type. Its retDocList is what RetDocDTOConvertor turns into domain models.
 */
package com.zalmevex.apblib.retdocs.repository.remote.tasks;

import com.zalmevex.apblib.retdocs.repository.remote.RetDocModelDTO;
import com.zalmevex.apblib.task.BaseNetworkRxTask;
import com.android.volley.Request;

/**
 * Asks the server for the retailer's document list.
 */
public class RetailerDocsListTask extends BaseNetworkRxTask<RetDocModelDTO> {

    /**
     * A relative path, as in ForceUploadCheckTask. This class adds no base URL.
     */
    private static final String ACTION = "api/v1/retailer/documents";

    public RetailerDocsListTask() {
        super(Request.Method.GET, ACTION, null, RetDocModelDTO.class);
    }
}
