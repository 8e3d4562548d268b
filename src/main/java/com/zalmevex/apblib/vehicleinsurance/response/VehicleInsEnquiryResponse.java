package com.zalmevex.apblib.vehicleinsurance.response;

import com.android.volley.VolleyError;
import com.zalmevex.apblib.response.APBCommonResponse;
import com.zalmevex.apblib.vehicleinsurance.dto.VehicleInsEnquiryResponseDto;

/**
 * The reply of the VehicleInsEnquiry call, read from VehicleInsEnquiryResponseDto, or the Volley error when the call
 * failed.
 */
public class VehicleInsEnquiryResponse extends APBCommonResponse<VehicleInsEnquiryResponseDto> {

    public VehicleInsEnquiryResponse(VehicleInsEnquiryResponseDto response) {
        super(response);
    }

    public VehicleInsEnquiryResponse(VolleyError error) {
        super(error);
    }
}
