package com.zalmevex.apblib.vehicleinsurance.response;

import com.android.volley.VolleyError;
import com.zalmevex.apblib.response.APBCommonResponse;
import com.zalmevex.apblib.vehicleinsurance.dto.VehicleInsPrIdResponseDto;

/**
 * The reply of the VehicleInsPrId call, read from VehicleInsPrIdResponseDto, or the Volley error when the call
 * failed.
 */
public class VehicleInsPrIdResponse extends APBCommonResponse<VehicleInsPrIdResponseDto.DataBean> {

    public VehicleInsPrIdResponse(VehicleInsPrIdResponseDto response) {
        super(response);
    }

    public VehicleInsPrIdResponse(VolleyError error) {
        super(error);
    }
}
