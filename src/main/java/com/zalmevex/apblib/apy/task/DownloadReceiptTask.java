/*
 * Requests an APY receipt by POSTing ApyDownloadReceiptRequestDto, with encryption on, to the
 * fetchAPYReceipt action, then posts a BusEvent wrapping ApyDownloadReceiptResponse, built from
 * the DTO on success or from the VolleyError on failure.
 */
package com.zalmevex.apblib.apy.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.apy.dto.ApyDownloadReceiptRequestDto;
import com.zalmevex.apblib.apy.dto.DownloadReceiptResponseDto;
import com.zalmevex.apblib.apy.response.ApyDownloadReceiptResponse;
import com.zalmevex.apblib.event.BusEvent;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.util.BusProvider;
import com.android.volley.Request;
import com.android.volley.VolleyError;

public class DownloadReceiptTask extends ApyBaseNetworkTask {

    private static final String ACTION = "apy/api/v1/fetchAPYReceipt";

    /**
     * Initialised after super returns but before the constructor body, so the registration in the
     * constructor never sees null.
     */
    private BaseVolleyResponseListener<DownloadReceiptResponseDto> mListener = new BaseVolleyResponseListener<DownloadReceiptResponseDto>() {
        @Override
        public void onResponse(DownloadReceiptResponseDto dto) {
            BusProvider.getInstance().post(new BusEvent<>
                    (new ApyDownloadReceiptResponse(dto)));
        }

        @Override
        public void onErrorResponse(VolleyError e) {
            BusProvider.getInstance().post(new BusEvent<>(new ApyDownloadReceiptResponse(e)));
        }
    };

    public DownloadReceiptTask(ApyDownloadReceiptRequestDto requestDTO) {
        super(Request.Method.POST, getAction(), requestDTO, DownloadReceiptResponseDto.class, null, true);
        // Null was passed to super as the listener; this call attaches the real one.
        setResponseListener(mListener);
    }

    /*
     * This method returns ACTION to differentiate between UAT and PROD environments
     * */
    static String getAction(){
        // Example: non-production with IS_UAT_ENVIRONMENT true gives
        // "fineserve/UAT/apy/api/v1/fetchAPYReceipt"; any other combination gives
        // "apy/api/v1/fetchAPYReceipt".
        if(APBLibApp.isProduction()){
            return ACTION;
        }else{
            if (APBLibApp.IS_UAT_ENVIRONMENT) {
                return "fineserve/UAT/" + ACTION;
            }else{
                return ACTION;
            }
        }
    }

}
