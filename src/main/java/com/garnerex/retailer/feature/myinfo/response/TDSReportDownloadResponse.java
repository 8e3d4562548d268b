/*
 * Maps only the "data" object of a JSON reply into a TDSReportDownloadResponseDTO, on top of
 * whatever MetaResponse reads itself. Only the JSONObject constructor fills the DTO; the String,
 * Exception and Parcel constructors leave it null.
 */
package com.garnerex.retailer.feature.myinfo.response;

import android.os.Parcel;

import com.zalmevex.apblib.response.MetaResponse;
import com.garnerex.retailer.feature.myinfo.dto.TDSReportDownloadResponseDTO;
import com.google.gson.Gson;

import org.json.JSONObject;

public class TDSReportDownloadResponse extends MetaResponse {

    private TDSReportDownloadResponseDTO responseDTO;

    public TDSReportDownloadResponse(String jsonString) {
        super(jsonString);
    }

    public TDSReportDownloadResponse(JSONObject json) {
        super(json);
        parseJsonResponse(json);
    }

    public TDSReportDownloadResponse(Exception error) {
        super(error);
    }

    public TDSReportDownloadResponse(Parcel in) {
        super(in);
    }

    private void parseJsonResponse(JSONObject json) {
        Gson gson = new Gson();
        try {
            // Unlike the sibling responses, a failure here does not change the response code, so
            // only the null DTO shows that the data could not be read.
            responseDTO = gson.fromJson(json.getJSONObject("data").toString(), TDSReportDownloadResponseDTO.class);
        } catch (Exception e) {
            // Missing or malformed "data" leaves responseDTO null
        }
    }

    public TDSReportDownloadResponseDTO getResponseDTO() {
        return responseDTO;
    }
}
