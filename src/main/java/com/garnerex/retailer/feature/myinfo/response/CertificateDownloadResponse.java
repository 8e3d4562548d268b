/*
 * Maps a JSON reply into a CertificateDownloadResponseDTO with Gson after the base class has read
 * the same JSON. Only the JSONObject constructor does this mapping; the String and Exception
 * constructors leave getResponseDTO returning null.
 */
package com.garnerex.retailer.feature.myinfo.response;

import com.zalmevex.apblib.response.APBResponse;
import com.garnerex.retailer.feature.myinfo.dto.CertificateDownloadResponseDTO;
import com.google.gson.Gson;

import org.json.JSONObject;

public class CertificateDownloadResponse extends APBResponse {

    private CertificateDownloadResponseDTO responseDTO;

    public CertificateDownloadResponse(String jsonString) {
        super(jsonString);
    }

    public CertificateDownloadResponse(JSONObject json) {
        super(json);
        parseJsonResponse(json);
    }

    public CertificateDownloadResponse(Exception error) {
        super(error);
    }

    private void parseJsonResponse(JSONObject json) {
        Gson gson = new Gson();
        try {
            responseDTO = gson.fromJson(json.toString(), CertificateDownloadResponseDTO.class);
        } catch (Exception e) {
            // Runs after super(json), so a mapping failure replaces the base class's code with -1
            // and leaves responseDTO null.
            mCode = -1;
        }
    }

    public CertificateDownloadResponseDTO getResponseDTO() {
        return responseDTO;
    }
}
