/*
 * POSTs the prId request to the prid generate path and reports the outcome on the BusProvider bus.
 * The listener set in the constructor wraps either the parsed VehicleInsPrIdResponseDto or the
 * VolleyError in a VehicleInsPrIdResponse. It posts that response inside a plain BusEvent, unlike
 * the payment tasks, which use InsPaymentEvent, so subscribers pick this result out by the wrapped
 * response type.
 */
package com.zalmevex.apblib.vehicleinsurance.task;

import com.zalmevex.apblib.event.BusEvent;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.vehicleinsurance.dto.VehicleInsGenPrIdRequestDto;
import com.zalmevex.apblib.vehicleinsurance.dto.VehicleInsPrIdResponseDto;
import com.zalmevex.apblib.vehicleinsurance.response.VehicleInsPrIdResponse;
import com.android.volley.Request;
import com.android.volley.VolleyError;

/**
 * Asks for a payment request id (prId) for the premium that the insurer's page wants paid; posts
 * a BusEvent of VehicleInsPrIdResponse (the reply or the error).
 */
public class VehicleInsGenPrIdTask extends VehicleInsBaseTask {

    private final BaseVolleyResponseListener<VehicleInsPrIdResponseDto> mListener = new BaseVolleyResponseListener<VehicleInsPrIdResponseDto>() {
        @Override
        public void onResponse(VehicleInsPrIdResponseDto response) {
            BusProvider.getInstance().post(new BusEvent<>(new VehicleInsPrIdResponse(response)));
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            // Failures are posted as well, as a VehicleInsPrIdResponse built from the error, so a
            // subscriber waiting for the prId hears back on both outcomes.
            BusProvider.getInstance().post(new BusEvent<>(new VehicleInsPrIdResponse(error)));
        }
    };

    public VehicleInsGenPrIdTask(VehicleInsGenPrIdRequestDto requestDto) {
        super(Request.Method.POST, "api/v1/insurance/prid/generate", requestDto, VehicleInsPrIdResponseDto.class, null, true);
        setResponseListener(mListener);
    }
}
