package com.zalmevex.apblib.cms.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.cms.dto.CmsFundTransferResponseDto;
import com.zalmevex.apblib.task.BaseNetworkRxTask;
import com.android.volley.Request;
import com.google.gson.JsonObject;

/**
 * Posts one CMS fund transfer (one collected amount of a batch) and gives its reply.
 */
public class CmsFundTransferTask extends BaseNetworkRxTask<CmsFundTransferResponseDto> {
    private final String ACTION = "/fundtransfer";
    private final String URL = APBLibApp.getBaseIP() + "v3/cms" + ACTION;

    public CmsFundTransferTask(JsonObject jsonObject) {
        super(Request.Method.POST, "", jsonObject, CmsFundTransferResponseDto.class, true);
        setURL(URL);
    }
}
