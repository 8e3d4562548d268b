/*
 * Checks a name by POSTing ApyJunkNameRequestDto to the nameValidation action and posting the
 * result to the shared bus as a plain BusEvent wrapping ApyJunkNameValidationResponse. Unlike the
 * other tasks here it uses the five-argument base constructor, so isEncryptionNeeded is false.
 * Success and failure produce the same wrapper type, built from the DTO or from the VolleyError.
 */
package com.zalmevex.apblib.apy.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.apy.dto.ApyJunkNameRequestDto;
import com.zalmevex.apblib.apy.dto.ApyJunkNameValidationResponseDto;
import com.zalmevex.apblib.apy.response.ApyJunkNameValidationResponse;
import com.zalmevex.apblib.event.BusEvent;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.util.BusProvider;
import com.android.volley.Request;
import com.android.volley.VolleyError;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
public final class ApyJunkNameCheckTask extends ApyBaseNetworkTask {
    private static final String ACTION = "apy/api/v1/nameValidation";
    public static final Companion Companion = new Companion(null);
    private BaseVolleyResponseListener<ApyJunkNameValidationResponseDto> mListener;

    public ApyJunkNameCheckTask(ApyJunkNameRequestDto apyJunkNameRequestDto) {
        // Companion.getAction() works inside the super call because the static Companion field is
        // set when the class initialises, before any instance exists.
        super(Request.Method.POST, Companion.getAction(), apyJunkNameRequestDto, ApyJunkNameValidationResponseDto.class,
                null);
        // Throws if the request DTO is null, after super has already received it.
        Intrinsics.checkNotNullParameter(apyJunkNameRequestDto, "apyJunkNameRequestDto");
        mListener = new BaseVolleyResponseListener<ApyJunkNameValidationResponseDto>() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Intrinsics.checkNotNullParameter(error, "error");
                BusProvider.getInstance().post(new BusEvent<ApyJunkNameValidationResponse>
                        (new ApyJunkNameValidationResponse(error)));
            }

            @Override
            public void onResponse(ApyJunkNameValidationResponseDto response) {
                Intrinsics.checkNotNullParameter(response, "response");
                BusProvider.getInstance().post(new BusEvent<>(new ApyJunkNameValidationResponse(response)));
            }
        };
        // Replaces the null listener passed to super with the callbacks defined just above.
        setResponseListener(mListener);
    }

    public final BaseVolleyResponseListener<ApyJunkNameValidationResponseDto> getMListener() {
        return mListener;
    }

    /**
     * Only swaps the field; the listener already registered with setResponseListener is left in
     * place.
     */
    public final void setMListener(BaseVolleyResponseListener<ApyJunkNameValidationResponseDto> listener) {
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
         * Returns "fineserve/UAT/apy/api/v1/nameValidation" only when not in production and
         * IS_UAT_ENVIRONMENT is true; otherwise the bare action.
         */
        public final String getAction() {
            return !APBLibApp.isProduction() && APBLibApp.IS_UAT_ENVIRONMENT ?
                    "fineserve/UAT/" + ACTION : ACTION;
        }
    }
}
