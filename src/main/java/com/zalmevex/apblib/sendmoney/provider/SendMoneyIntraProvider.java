/*
 * Sends the intra-bank OTP and beneficiary-verification requests, and delivers their outcomes
 * through the application event bus instead of return values. Each public method builds a task
 * around a request DTO and a newly created listener, then calls request(). When the network call
 * finishes, the listener wraps either the response DTO or the VolleyError in a response object. It
 * posts that object as an event on BusProvider.getInstance(). Callers get results only by
 * subscribing to SendOTPIntraEvent or VerifyBeneIntraEvent.
 */
package com.zalmevex.apblib.sendmoney.provider;

import com.zalmevex.apblib.network.BaseNetworkProvider;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.sendmoney.dto.SendOTPIntraRequestDTO;
import com.zalmevex.apblib.sendmoney.dto.SendOTPIntraResponseDTO;
import com.zalmevex.apblib.sendmoney.dto.VerifyBeneIntraRequestDTO;
import com.zalmevex.apblib.sendmoney.dto.VerifyBeneIntraResponseDTO;
import com.zalmevex.apblib.sendmoney.event.SendOTPIntraEvent;
import com.zalmevex.apblib.sendmoney.event.VerifyBeneIntraEvent;
import com.zalmevex.apblib.sendmoney.response.SendOTPIntraResponse;
import com.zalmevex.apblib.sendmoney.response.VerifyBeneIntraResponse;
import com.zalmevex.apblib.sendmoney.task.SendOTPIntraTask;
import com.zalmevex.apblib.sendmoney.task.VerifyBeneIntraTask;
import com.zalmevex.apblib.util.BusProvider;
import com.android.volley.VolleyError;

/**
 * <h1>SendMoneyIntraProvider</h1>
 * This SendMoneyIntraProvider is the provider class to handle SendMoneyIntra
 * operation's response object.
 */
public class SendMoneyIntraProvider extends BaseNetworkProvider {

    /**
     * Returns a new listener on each call, so OTP requests never share handler state.
     */
    private BaseVolleyResponseListener sendOTPIntraResponseHandler() {
        return new BaseVolleyResponseListener<SendOTPIntraResponseDTO>() {
            @Override
            public void onResponse(SendOTPIntraResponseDTO sendOTPIntraResponseDTO) {
                SendOTPIntraResponse sendOTPIntraResponse =
                        new SendOTPIntraResponse(sendOTPIntraResponseDTO);
                BusProvider.getInstance().post(new SendOTPIntraEvent(sendOTPIntraResponse));
            }

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Failures are not thrown but posted as the same event type as successes, so
                // subscribers must tell them apart through the wrapped response.
                BusProvider.getInstance().post(new SendOTPIntraEvent(new SendOTPIntraResponse(volleyError)));
            }
        };
    }

    /**
     * Builds the beneficiary-verification listener, which follows the OTP pattern but posts
     * VerifyBeneIntraEvent.
     */
    private BaseVolleyResponseListener verifyOTPIntraResponseHandler() {
        return new BaseVolleyResponseListener<VerifyBeneIntraResponseDTO>() {
            @Override
            public void onResponse(VerifyBeneIntraResponseDTO verifyBeneIntraResponseDTO) {
                VerifyBeneIntraResponse verifyBeneIntraResponse =
                        new VerifyBeneIntraResponse(verifyBeneIntraResponseDTO);
                BusProvider.getInstance().post(new VerifyBeneIntraEvent(verifyBeneIntraResponse));
            }

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                BusProvider.getInstance().post(new VerifyBeneIntraEvent(new VerifyBeneIntraResponse(volleyError)));
            }
        };
    }

    public void sendOTPIntra(SendOTPIntraRequestDTO sendOTPIntraRequestDTO) {
        // Returns at once, and the outcome comes only as a posted event.
        new SendOTPIntraTask(sendOTPIntraRequestDTO, sendOTPIntraResponseHandler()).request();
    }

    public void verifyOTPIntra(final VerifyBeneIntraRequestDTO verifyBeneIntraRequestDTO,
                               final String beneAccNo) {
        // beneAccNo is handed to the task separately from the request DTO.
        new VerifyBeneIntraTask(verifyBeneIntraRequestDTO, verifyOTPIntraResponseHandler(), beneAccNo).request();
    }

}
