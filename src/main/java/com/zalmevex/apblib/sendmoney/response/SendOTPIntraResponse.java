package com.zalmevex.apblib.sendmoney.response;

import com.android.volley.VolleyError;
import com.zalmevex.apblib.response.APBCommonResponse;
import com.zalmevex.apblib.sendmoney.dto.SendOTPIntraResponseDTO;

/**
 * The reply of the SendOTPIntra call, read from SendOTPIntraResponseDTO, or the Volley error when the call
 * failed.
 */
public class SendOTPIntraResponse extends APBCommonResponse<SendOTPIntraResponseDTO.DataDTO> {

    public SendOTPIntraResponse(SendOTPIntraResponseDTO response) {
        super(response);
    }

    public SendOTPIntraResponse(VolleyError error) {
        super(error);
    }

    /**
     * Whether the OTP also goes out by an IVR call: the "isIvr" header of the reply says so.
     */
    public boolean getIVRHeader() {
        java.util.Map<String, String> headers = getHeaders();
        return headers != null && "true".equalsIgnoreCase(headers.get("isIvr"));
    }
}
