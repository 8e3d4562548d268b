/*
 * Fetches the certificate with a GET request, and the reply is parsed into
 * DownloadCertificateResponseDto.
 */
package com.garnerex.retailer.feature.training.task;

import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.android.volley.Request;
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask;
import com.garnerex.retailer.feature.training.dto.DownloadCertificateResponseDto;

/*
NetworkProvider Task to download the retailer's training certificate
 */
public class DownloadCertificateTask extends BaseNetworkTask<DownloadCertificateResponseDto> {

    private static final String ACTION = "MitraTraining/v1/downloadCertificate";

    public DownloadCertificateTask(BaseVolleyResponseListener responseListener) {
        // GET carries no body, hence the null payload. Unlike the onboarding tasks, no base URL or
        // headers are set here.
        super(Request.Method.GET, ACTION, null, DownloadCertificateResponseDto.class, responseListener, false);
    }
}
