/*
 * Wraps one validation reply. The meta parent keeps the key, raw JSON or exception form, and the
 * JSON form is also mapped by Gson into a typed DTO.
 */
package com.zalmevex.apblib.physicalproof.response;

import com.zalmevex.apblib.physicalproof.data.AuthResponseDto;
import com.zalmevex.apblib.response.meta.MetaResponse;
import com.google.gson.Gson;

import org.json.JSONObject;

public final class AuthResponse extends MetaResponse {
    private AuthResponseDto responseDTO;

    /**
     * Any Gson failure is swallowed, so a reply that does not fit the DTO leaves it null instead
     * of failing construction.
     */
    private final void parseJsonResponse(JSONObject response) {
        Gson gson = new Gson();
        try {
            responseDTO = gson.fromJson(response.toString(), AuthResponseDto.class);
        } catch (Exception e) {
            // malformed payload leaves responseDTO unset
        }
    }

    public AuthResponse(String key) {
        super(key);
    }

    public AuthResponse(JSONObject response) {
        super(response);
        parseJsonResponse(response);
    }

    public AuthResponse(Exception exception) {
        super(exception);
    }

    public final AuthResponseDto getResponseDTO() {
        return responseDTO;
    }

    public final void setResponseDTO(AuthResponseDto responseDTO) {
        this.responseDTO = responseDTO;
    }
}
