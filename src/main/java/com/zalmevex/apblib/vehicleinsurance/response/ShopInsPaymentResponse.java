package com.zalmevex.apblib.vehicleinsurance.response;

import com.android.volley.VolleyError;
import com.zalmevex.apblib.response.APBCommonResponse;
import com.zalmevex.apblib.vehicleinsurance.dto.VehicleInsPaymentResponseDto;

/**
 * The reply of the ShopInsPayment call, read from VehicleInsPaymentResponseDto, or the Volley error when the call
 * failed.
 */
public class ShopInsPaymentResponse extends com.zalmevex.apblib.response.APBCommonRestResponse<VehicleInsPaymentResponseDto.DataBean> {

    public ShopInsPaymentResponse(VehicleInsPaymentResponseDto response) {
        super(response);
    }

    public ShopInsPaymentResponse(VolleyError error) {
        super(error);
    }
}
