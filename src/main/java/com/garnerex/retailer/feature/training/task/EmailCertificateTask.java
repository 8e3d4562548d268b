/*
 * Sends the given JSON body by POST and parses the reply as a raw CommonResponseDTO.
 */
package com.garnerex.retailer.feature.training.task;

import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.android.volley.Request;
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask;
import com.google.gson.JsonObject;

/*
NetworkProvider Task to mail the retailer's training certificate to the given address
 */
public class EmailCertificateTask extends BaseNetworkTask<CommonResponseDTO> {

    private static final String ACTION = "MitraTraining/v1/emailCertificate";

    public EmailCertificateTask(JsonObject requestDto, BaseVolleyResponseListener responseListener) {
        // The raw class leaves the reply's data untyped; callers read only the common fields or
        // cast.
        super(Request.Method.POST, ACTION, requestDto, CommonResponseDTO.class, responseListener, false);
    }
}
