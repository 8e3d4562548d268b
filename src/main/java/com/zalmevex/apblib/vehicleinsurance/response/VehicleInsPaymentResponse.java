package com.zalmevex.apblib.vehicleinsurance.response;

import com.android.volley.VolleyError;
import com.zalmevex.apblib.response.APBCommonResponse;
import com.zalmevex.apblib.vehicleinsurance.dto.VehicleInsPaymentResponseDto;

/**
 * The reply of the VehicleInsPayment call, read from VehicleInsPaymentResponseDto, or the Volley error when the call
 * failed.
 */
public class VehicleInsPaymentResponse extends com.zalmevex.apblib.response.APBCommonRestResponse<VehicleInsPaymentResponseDto.DataBean> {

    public VehicleInsPaymentResponse(VehicleInsPaymentResponseDto response) {
        super(response);
    }

    public VehicleInsPaymentResponse(VolleyError error) {
        super(error);
    }
}
