/*
 * POSTs the vehicle payment request to the insurance payment path and posts the outcome on the
 * BusProvider bus. The listener registered in the constructor wraps the parsed
 * VehicleInsPaymentResponseDto, or the VolleyError on failure, in a VehicleInsPaymentResponse
 * inside an InsPaymentEvent. The shop payment task posts the same event type holding a
 * ShopInsPaymentResponse, so subscribers separate the two payments by the wrapped type.
 */
package com.zalmevex.apblib.vehicleinsurance.task;

import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.vehicleinsurance.dto.PaymentRequestDto;
import com.zalmevex.apblib.vehicleinsurance.dto.VehicleInsPaymentResponseDto;
import com.zalmevex.apblib.vehicleinsurance.event.InsPaymentEvent;
import com.zalmevex.apblib.vehicleinsurance.response.VehicleInsPaymentResponse;
import com.android.volley.Request;
import com.android.volley.VolleyError;

/**
 * Pays a vehicle insurance premium from the retailer's account, authorised by the retailer's mPIN; posts an InsPaymentEvent of VehicleInsPaymentResponse (the reply or the error).
 */
public class VehicleInsPaymentTask extends VehicleInsBaseTask {

    private final BaseVolleyResponseListener<VehicleInsPaymentResponseDto> mListener = new BaseVolleyResponseListener<VehicleInsPaymentResponseDto>() {
        @Override
        public void onResponse(VehicleInsPaymentResponseDto response) {
            BusProvider.getInstance().post(new InsPaymentEvent<>(new VehicleInsPaymentResponse(response)));
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            // The error path posts the same event type as the success path, so the response object
            // itself carries whether the call failed.
            BusProvider.getInstance().post(new InsPaymentEvent<>(new VehicleInsPaymentResponse(error)));
        }
    };

    public VehicleInsPaymentTask(PaymentRequestDto requestDto) {
        super(Request.Method.POST, "api/v1/insurance/payment", requestDto, VehicleInsPaymentResponseDto.class, null, true);
        setResponseListener(mListener);
    }
}
