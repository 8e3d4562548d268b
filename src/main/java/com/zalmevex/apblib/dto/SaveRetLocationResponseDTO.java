package com.zalmevex.apblib.dto;

import com.zalmevex.apblib.response.APBResponse;

import org.json.JSONObject;

/**
 * The reply to saving the retailer's location: its code and message, or the error that stopped it.
 */
public class SaveRetLocationResponseDTO extends APBResponse {

    public SaveRetLocationResponseDTO(Exception error) {
        super(error);
    }

    public SaveRetLocationResponseDTO(JSONObject response) {
        super(response);
    }
}
