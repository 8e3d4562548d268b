/*
 * Holds a CertificateEmailResponseDTO that Gson maps from the whole JSON reply, in addition to
 * what the base class reads from it. The String and Exception constructors skip the mapping, so
 * their getResponseDTO is null.
 */
package com.garnerex.retailer.feature.myinfo.response;

import com.zalmevex.apblib.response.APBResponse;
import com.garnerex.retailer.feature.myinfo.dto.CertificateEmailResponseDTO;
import com.google.gson.Gson;

import org.json.JSONObject;

public class CertificateEmailResponse extends APBResponse {

    private CertificateEmailResponseDTO responseDTO;

    public CertificateEmailResponse(String jsonString) {
        super(jsonString);
    }

    public CertificateEmailResponse(JSONObject json) {
        super(json);
        parseJsonResponse(json);
    }

    public CertificateEmailResponse(Exception error) {
        super(error);
    }

    private void parseJsonResponse(JSONObject json) {
        Gson gson = new Gson();
        try {
            responseDTO = gson.fromJson(json.toString(), CertificateEmailResponseDTO.class);
        } catch (Exception e) {
            // Because this runs after the base constructor, -1 overrides the code it stored; the
            // DTO stays null.
            mCode = -1;
        }
    }

    public CertificateEmailResponseDTO getResponseDTO() {
        return responseDTO;
    }

}
