/*
 * Holds the reply to a DBT status check. Built from a JSON body, it is parsed with Gson into a
 * DBTStatusResponseDto. Built from an Exception or a String, it leaves parsing to MetaResponse and
 * keeps no DTO.
 */
package com.zalmevex.apblib.dbt.response;

import com.zalmevex.apblib.onboarding.dbtConsent.dto.DBTStatusResponseDto;
import com.zalmevex.apblib.response.meta.MetaResponse;
import com.google.gson.Gson;

import org.json.JSONObject;

public final class DBTStatusResponse extends MetaResponse {
    private DBTStatusResponseDto responseDTO;

    public DBTStatusResponse(JSONObject jsonObject) {
        super(jsonObject);
        // Runs after the base constructor has handled the meta fields. If parsing fails,
        // getResponseDTO() returns null.
        parseJsonResponse(jsonObject);
    }

    public DBTStatusResponse(Exception exc) {
        super(exc);
    }

    public DBTStatusResponse(String str) {
        super(str);
    }

    public final DBTStatusResponseDto getResponseDTO() {
        return this.responseDTO;
    }

    public final void setResponseDTO(DBTStatusResponseDto responseDTO) {
        this.responseDTO = responseDTO;
    }

    private void parseJsonResponse(JSONObject jsonObject) {
        try {
            // The JSONObject is turned back into a string because Gson reads JSON text here, not
            // org.json objects.
            this.responseDTO = new Gson().fromJson(jsonObject.toString(), DBTStatusResponseDto.class);
        } catch (Exception unused) {
            // responseDTO stays unset when the body cannot be parsed
        }
    }
}
