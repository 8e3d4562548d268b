/*
 * Starts a payment by POSTing ApyInitiatePaymentDto with encryption on, to an action path that
 * gets a UAT prefix in non-production UAT builds. The listener logs each outcome under the class
 * tag, the error message at error level or the DTO's toString at info level, and then posts an
 * InitiatePaymentEvent wrapping a PaymentHubResponse to the shared bus. The path logic lives on
 * the static Companion instance so the constructor can compute it inside the super call.
 */
package com.zalmevex.apblib.apy.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.apy.dto.ApyInitiatePaymentDto;
import com.zalmevex.apblib.apy.dto.PaymentHubResponseDto;
import com.zalmevex.apblib.apy.event.InitiatePaymentEvent;
import com.zalmevex.apblib.apy.response.PaymentHubResponse;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.android.volley.Request;
import com.android.volley.VolleyError;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
public final class ApyInitiatePaymentTask extends ApyBaseNetworkTask {

    private static final String ACTION = "apy/api/v1/initiatePayment";

    private static final String LOG_TAG = "ApyInitiatePaymentTask";

    /**
     * Set during class initialisation, so it exists before any constructor calls
     * Companion.getAction().
     */
    public static final Companion Companion = new Companion(null);

    private BaseVolleyResponseListener<PaymentHubResponseDto> mListener;

    public ApyInitiatePaymentTask(ApyInitiatePaymentDto apyInitiatePaymentDto) {
        super(Request.Method.POST, Companion.getAction(), apyInitiatePaymentDto, PaymentHubResponseDto.class,
                null, true);
        // Throws if the DTO is null, but only after super has already been given it.
        Intrinsics.checkNotNullParameter(apyInitiatePaymentDto, "apyInitiatePaymentDto");
        mListener = new BaseVolleyResponseListener<PaymentHubResponseDto>() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Intrinsics.checkNotNullParameter(error, "error");
                LogUtils.errorLog(LOG_TAG, error.getMessage());
                BusProvider.getInstance().post(new InitiatePaymentEvent(new PaymentHubResponse(error)));
            }

            @Override
            public void onResponse(PaymentHubResponseDto response) {
                Intrinsics.checkNotNullParameter(response, "response");
                LogUtils.infoLog(LOG_TAG, response.toString());
                BusProvider.getInstance().post(new InitiatePaymentEvent(new PaymentHubResponse(response)));
            }
        };
        // Connects the callbacks above to the request; mListener on its own is only a field.
        setResponseListener(mListener);
    }

    public final BaseVolleyResponseListener<PaymentHubResponseDto> getMListener() {
        return mListener;
    }

    /**
     * Only reassigns the field; it does not call setResponseListener, so the listener registered
     * in the constructor stays the one attached to the request.
     */
    public final void setMListener(BaseVolleyResponseListener<PaymentHubResponseDto> listener) {
        Intrinsics.checkNotNullParameter(listener, "<set-?>");
        mListener = listener;
    }

    /**
     * This is companion objects for Creating static data
     **/
    public static final class Companion {
        private Companion() {
        }

        /**
         * The shared instance is built through this overload with a null marker, which is never
         * read.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Example: non-production with IS_UAT_ENVIRONMENT true gives
         * "fineserve/UAT/apy/api/v1/initiatePayment"; production, or non-production with the flag
         * false, gives "apy/api/v1/initiatePayment".
         */
        public final String getAction() {
            return !APBLibApp.isProduction() && APBLibApp.IS_UAT_ENVIRONMENT ?
                    "fineserve/UAT/" + ACTION : ACTION;
        }
    }
}
