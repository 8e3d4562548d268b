/*
 * Wraps a profile update reply: APBResponse reads the JSON, then Gson maps the full object onto
 * UpdateProfileResponseDTO.
 */
package com.zalmevex.apblib.response;

import com.zalmevex.apblib.dto.UpdateProfileResponseDTO;
import com.google.gson.Gson;

import org.json.JSONObject;

public class UpdateProfileResponse extends APBResponse {

    private UpdateProfileResponseDTO responseDTO;

    public UpdateProfileResponse(Exception error) {
        super(error);
    }

    /**
     * Any exception from Gson sets mCode to -1 and leaves responseDTO null; JSON fields without a
     * matching DTO field are ignored.
     */
    private void parseJsonResponse(final JSONObject response
    ) {

        Gson gson = new Gson();
        try {
            responseDTO = gson.fromJson(response.toString(),
                    UpdateProfileResponseDTO.class);
        } catch (Exception e) {
            mCode = -1;
        }
    }

    public UpdateProfileResponse(String message) {
        super(message);
    }

    public UpdateProfileResponse(JSONObject response) {
        super(response);
        //Parse the response to the the APB Specific Fields
        parseJsonResponse(response);
    }

    /**
     * Null unless the JSONObject constructor parsed successfully.
     */
    public UpdateProfileResponseDTO getResponseDTO() {
        return responseDTO;
    }
}
