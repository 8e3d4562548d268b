/*
 * Carries the TDS download result over the Otto bus to FragmentTDSReport.onTdsDownloaded, which
 * passes it to show(MetaResponse), so TDSReportDownloadResponse must stay assignable to
 * MetaResponse.
 */
package com.garnerex.retailer.feature.myinfo.event;

import com.garnerex.retailer.feature.myinfo.response.TDSReportDownloadResponse;

/**
 * Posted on the bus with the TDSReportDownloadResponse of the call.
 */
public class RetailerTDSDownloadEvent {

    private TDSReportDownloadResponse response;

    public RetailerTDSDownloadEvent(TDSReportDownloadResponse response) {
        this.response = response;
    }

    public TDSReportDownloadResponse getResponse() {
        return response;
    }

    public void setResponse(TDSReportDownloadResponse response) {
        this.response = response;
    }
}
