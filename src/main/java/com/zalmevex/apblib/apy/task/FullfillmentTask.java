/*
 * Queries fulfillment status by POSTing FullFillmentREquestDto with encryption on, to an action
 * that takes a UAT prefix outside production, and posts a BusEvent wrapping
 * FullFillmentValidationResponse built from the DTO or the VolleyError. It also holds
 * REQUEST_DELAY, a static array shared by every instance; the class-level static accessors forward
 * to the Companion instance, which reads and writes the field. Nothing in this class reads the
 * array for its own use.
 */
package com.zalmevex.apblib.apy.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.apy.dto.FullFillmentREquestDto;
import com.zalmevex.apblib.apy.dto.FullFillmentResponseDto;
import com.zalmevex.apblib.apy.response.FullFillmentValidationResponse;
import com.zalmevex.apblib.event.BusEvent;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.util.BusProvider;
import com.android.volley.Request;
import com.android.volley.VolleyError;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
public final class FullfillmentTask extends ApyBaseNetworkTask {
    private static final String ACTION = "api/v1/apy/fulfillmentStatus";

    public static final Companion Companion = new Companion(null);

    /**
     * Six increasing values; the field is not final, so a setter call replaces the array for every
     * later reader.
     */
    private static int[] REQUEST_DELAY = new int[]{2000, 5000, 7000, 12000, 15000, 19000};

    private BaseVolleyResponseListener<FullFillmentResponseDto> mListener;

    public FullfillmentTask(FullFillmentREquestDto fulfillmentRequestDto) {
        super(Request.Method.POST, Companion.getAction(), fulfillmentRequestDto, FullFillmentResponseDto.class,
                null, true);
        // Throws if the request is null, after super has already received it.
        Intrinsics.checkNotNullParameter(fulfillmentRequestDto, "apyJunkNameRequestDto");
        mListener = new BaseVolleyResponseListener<FullFillmentResponseDto>() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Intrinsics.checkNotNullParameter(error, "error");
                BusProvider.getInstance().post(new BusEvent<FullFillmentValidationResponse>
                        (new FullFillmentValidationResponse(error)));
            }

            @Override
            public void onResponse(FullFillmentResponseDto response) {
                Intrinsics.checkNotNullParameter(response, "response");
                BusProvider.getInstance().post(new BusEvent<>(new FullFillmentValidationResponse(response)));
            }
        };
        // Swaps the null listener given to super for the callbacks above.
        setResponseListener(mListener);
    }

    /**
     * Returns the live array, not a copy, so writes to its elements are seen by every caller.
     */
    public static final int[] getREQUEST_DELAY() {
        return Companion.getREQUEST_DELAY();
    }

    public static final void setREQUEST_DELAY(int[] array) {
        Companion.setREQUEST_DELAY(array);
    }

    public final BaseVolleyResponseListener<FullFillmentResponseDto> getMListener() {
        return mListener;
    }

    /**
     * Only reassigns the field; the listener registered in the constructor stays attached to the
     * request.
     */
    public final void setMListener(BaseVolleyResponseListener<FullFillmentResponseDto> listener) {
        Intrinsics.checkNotNullParameter(listener, "<set-?>");
        mListener = listener;
    }

    /**
     * This is companion objects for Creating static data
     **/
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Non-production with IS_UAT_ENVIRONMENT true gives
         * "fineserve/UAT/api/v1/apy/fulfillmentStatus"; otherwise "api/v1/apy/fulfillmentStatus".
         */
        public final String getAction() {
            return !APBLibApp.isProduction() && APBLibApp.IS_UAT_ENVIRONMENT ?
                    "fineserve/UAT/" + ACTION : ACTION;
        }

        /**
         * @return the requestDelay
         */
        public final int[] getREQUEST_DELAY() {
            return REQUEST_DELAY;
        }

        /**
         * @param array requestDelay to set
         */
        public final void setREQUEST_DELAY(int[] array) {
            // Rejects null, so this path never leaves REQUEST_DELAY null; an empty array is
            // accepted as is.
            Intrinsics.checkNotNullParameter(array, "<set-?>");
            REQUEST_DELAY = array;
        }
    }

}
