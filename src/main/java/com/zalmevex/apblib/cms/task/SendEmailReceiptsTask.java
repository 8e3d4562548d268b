/*
 * Same send-email POST as SendEmailReceiptTask, but built on BaseNetworkRxTask with no bus
 * listener attached; the base gets an empty path and the full URL is set right after.
 */
package com.zalmevex.apblib.cms.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.zalmevex.apblib.task.BaseNetworkRxTask;
import com.android.volley.Request;
import com.google.gson.JsonObject;

public class SendEmailReceiptsTask extends BaseNetworkRxTask<CommonResponseDTO> {
    private final String ACTION = "/cmscomm/sendEmail";
    private final String URL = APBLibApp.getBaseIP() + "v3/cms" + ACTION;

    public SendEmailReceiptsTask(JsonObject jsonObject) {
        super(Request.Method.POST, "", jsonObject, CommonResponseDTO.class, true);
        setURL(URL);
    }

}
