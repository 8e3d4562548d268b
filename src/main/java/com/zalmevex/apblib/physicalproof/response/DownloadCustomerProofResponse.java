/*
 * Holds the reply to a customer proof download. The parent keeps the key, the JSON or the error,
 * and only the JSON constructor also fills the typed DTO.
 */
package com.zalmevex.apblib.physicalproof.response;

import com.zalmevex.apblib.physicalproof.data.DownloadCustomerProofResponseDto;
import com.zalmevex.apblib.response.meta.MetaResponse;
import com.google.gson.Gson;

import org.json.JSONObject;

public final class DownloadCustomerProofResponse extends MetaResponse {
    private DownloadCustomerProofResponseDto responseDto;

    private final void parseJsonResponse(JSONObject response) {
        Gson gson = new Gson();
        try {
            responseDto = gson.fromJson(response.toString(), DownloadCustomerProofResponseDto.class);
        } catch (Exception e) {
            // malformed payload leaves responseDto unset
        }
    }

    public DownloadCustomerProofResponse(String key) {
        super(key);
    }

    /**
     * Parsing runs after super, so the parent state is already set even when Gson rejects the
     * payload. The key and exception constructors leave the DTO null until setResponseDto is
     * called.
     */
    public DownloadCustomerProofResponse(JSONObject response) {
        super(response);
        parseJsonResponse(response);
    }

    public DownloadCustomerProofResponse(Exception exception) {
        super(exception);
    }

    public final DownloadCustomerProofResponseDto getResponseDto() {
        return responseDto;
    }

    public final void setResponseDto(DownloadCustomerProofResponseDto responseDto) {
        this.responseDto = responseDto;
    }
}
