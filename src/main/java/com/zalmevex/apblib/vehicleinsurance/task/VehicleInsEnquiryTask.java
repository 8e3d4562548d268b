package com.zalmevex.apblib.vehicleinsurance.task;

import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.vehicleinsurance.dto.VehicleInsEnquiryResponseDto;
import com.zalmevex.apblib.vehicleinsurance.dto.VehicleInsPaymentResponseDto;
import com.zalmevex.apblib.vehicleinsurance.event.InsEnquiryEvent;
import com.zalmevex.apblib.vehicleinsurance.response.VehicleInsEnquiryResponse;
import com.android.volley.Request;
import com.android.volley.VolleyError;

/**
 * Asks the insurer's enquiry address (given by the insurer's page with the payment) whether the
 * policy of a paid premium has been issued: a GET of enquiryUrl + action (purpose code, purpose
 * reference and payment request id). Posts an InsEnquiryEvent of VehicleInsEnquiryResponse.
 */
public class VehicleInsEnquiryTask extends VehicleInsBaseTask {

    private final BaseVolleyResponseListener<VehicleInsEnquiryResponseDto> mListener = new BaseVolleyResponseListener<VehicleInsEnquiryResponseDto>() {
        @Override
        public void onResponse(VehicleInsEnquiryResponseDto response) {
            BusProvider.getInstance().post(new InsEnquiryEvent<>(new VehicleInsEnquiryResponse(response)));
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            BusProvider.getInstance().post(new InsEnquiryEvent<>(new VehicleInsEnquiryResponse(error)));
        }
    };

    public VehicleInsEnquiryTask(VehicleInsPaymentResponseDto.DataBean paymentData, String enquiryUrl, String action) {
        super(Request.Method.GET, action, null, VehicleInsEnquiryResponseDto.class, null, true, enquiryUrl);
        setResponseListener(mListener);
    }
}
