package com.zalmevex.apblib.vehicleinsurance.task;

import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.zalmevex.apblib.task.BaseNetworkRxTask;
import com.zalmevex.apblib.vehicleinsurance.dto.SaveAadharConsentRequestDto;
import com.android.volley.Request;

/**
 * Records the Aadhaar consent the retailer gave (with MPIN) before an insurance journey.
 */
public class SaveAadharConsentTask extends BaseNetworkRxTask<CommonResponseDTO> {

    public SaveAadharConsentTask(SaveAadharConsentRequestDto requestDto) {
        super(Request.Method.POST, "", requestDto, CommonResponseDTO.class, true);
        setURL(VehicleInsBaseTask.getVehicleInsBaseURL() + "consent/api/v1/save");
    }
}
