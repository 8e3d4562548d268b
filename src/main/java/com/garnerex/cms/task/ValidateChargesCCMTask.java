/*
 * Network task that sends the given JSON to the CMS v3 charges-fetch endpoint and parses the reply
 * into a common response object.
 */
package com.garnerex.cms.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.zalmevex.apblib.task.BaseNetworkRxTask;
import com.google.gson.JsonObject;

public class ValidateChargesCCMTask extends BaseNetworkRxTask<CommonResponseDTO> {

    private final String ACTION="/forms/fetch/ccm/charges";
    private final String URL= APBLibApp.getBaseIP() +"v3/cms"+ACTION;
    public ValidateChargesCCMTask(JsonObject param) {
        super(1, "", param, CommonResponseDTO.class, true);
        setURL(URL);
    }
}
