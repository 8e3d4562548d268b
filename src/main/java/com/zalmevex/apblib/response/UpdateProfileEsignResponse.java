/*
 * Wraps a profile update reply whose JSON is first processed by APBResponse and then mapped by
 * Gson onto UpdateProfileMetaResponseDTO.
 */
package com.zalmevex.apblib.response;

import com.zalmevex.apblib.dto.UpdateProfileMetaResponseDTO;
import com.google.gson.Gson;

import org.json.JSONObject;

public class UpdateProfileEsignResponse extends APBResponse {

    private UpdateProfileMetaResponseDTO responseDTO;

    public UpdateProfileEsignResponse(Exception error) {
        super(error);
    }

    /**
     * If the Gson mapping fails, mCode is set to -1, replacing the parent's code, and responseDTO
     * is left null.
     */
    private void parseJsonResponse(final JSONObject response
    ) {

        Gson gson = new Gson();
        try {
            responseDTO = gson.fromJson(response.toString(),
                    UpdateProfileMetaResponseDTO.class);
        } catch (Exception e) {
            mCode = -1;
        }
    }

    public UpdateProfileEsignResponse(String message) {
        super(message);
    }

    /**
     * Java runs super first, so parsing always follows the parent's handling of the same object.
     */
    public UpdateProfileEsignResponse(JSONObject response) {
        super(response);
        //Parse the response to the the APB Specific Fields
        parseJsonResponse(response);
    }

    public UpdateProfileMetaResponseDTO getResponseDTO() {
        return responseDTO;
    }
}
