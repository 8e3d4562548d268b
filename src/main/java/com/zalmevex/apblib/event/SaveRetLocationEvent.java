package com.zalmevex.apblib.event;

import com.zalmevex.apblib.dto.SaveRetLocationResponseDTO;

/**
 * Posted on the bus with the result of the request: its SaveRetLocationResponseDTO.
 */
public class SaveRetLocationEvent {

    private final SaveRetLocationResponseDTO response;

    public SaveRetLocationEvent(SaveRetLocationResponseDTO response) {
        this.response = response;
    }

    public SaveRetLocationResponseDTO getResponse() {
        return response;
    }
}
