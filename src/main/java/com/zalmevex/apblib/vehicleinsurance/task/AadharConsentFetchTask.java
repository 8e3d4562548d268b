/*
 * Builds a POST network task for the consent fetch; its reply is parsed into
 * AadharConsentResponseDto, and the address it calls is set right after construction.
 */
package com.zalmevex.apblib.vehicleinsurance.task;

import com.zalmevex.apblib.task.BaseNetworkRxTask;
import com.zalmevex.apblib.vehicleinsurance.dto.AadharConsentRequestDto;
import com.zalmevex.apblib.vehicleinsurance.dto.AadharConsentResponseDto;
import com.android.volley.Request;

/**
 * Fetches the Aadhaar consent the retailer is to give before an insurance journey.
 */
public class AadharConsentFetchTask extends BaseNetworkRxTask<AadharConsentResponseDto> {

    public AadharConsentFetchTask(AadharConsentRequestDto requestDto) {
        super(Request.Method.POST, "", requestDto, AadharConsentResponseDto.class, true);
        // Replaces the empty address given to super with the vehicle insurance base address, read
        // from VehicleInsBaseTask when the task is built, followed by the consent fetch path.
        setURL(VehicleInsBaseTask.getVehicleInsBaseURL() + "consent/api/v1/fetch");
    }
}
