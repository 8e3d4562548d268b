/*
 * Exposes two account-based MCash calls, a calculation and a profile lookup, as RxJava Single
 * values. Each public method checks the account number, then returns a Single whose create lambda
 * builds the library task from an MCashRequestDTO and a listener made by the matching private
 * factory, and sends it. The listener turns the Volley callback into one emission on the
 * SingleEmitter, so the subscriber receives a single APBCommonRestResponse whether the call
 * succeeded or failed.
 */
package com.garnerex.retailer.feature.myprofile.repository;

import com.zalmevex.apblib.dto.MCashRequestDTO;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.response.APBCommonRestResponse;
import com.zalmevex.apblib.response.ResponseRestError;
import com.zalmevex.apblib.task.CalculateMCashTask;
import com.zalmevex.apblib.task.MCashProfileTask;
import com.android.volley.VolleyError;
import com.garnerex.retailer.feature.myprofile.model.response.CalculateMCashResponseDTO;
import com.garnerex.retailer.feature.myprofile.model.response.MCashProfileResponseDTO;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps the two MCash calls as Single values built with Single.b. The task is created and sent inside
 * the lambda, not when calculateMCash or getProfileMCashInfo is called.
 */
public final class MCashRepository {
    /**
     * Makes a fresh listener bound to one emitter, so each subscription gets its own callback and
     * concurrent calls share no listener state.
     */
    private BaseVolleyResponseListener<CalculateMCashResponseDTO> calculateMCashResponseHandler(final SingleEmitter<APBCommonRestResponse<com.garnerex.retailer.feature.myprofile.model.response.CalculateMCashResponseDTO.DataDTO>> emitter){
       return new BaseVolleyResponseListener<CalculateMCashResponseDTO> (){

            @Override
            public void onErrorResponse(VolleyError error) {
                Exception f = new Exception(ResponseRestError.UNKOWN_ERROR.getMessage());
                // Failures go out through onSuccess as a response that wraps the VolleyError, so
                // subscribers must inspect the wrapper; these handlers never call onError.
                emitter.onSuccess(new APBCommonRestResponse<>(error));
            }

            @Override
            public void onResponse(CalculateMCashResponseDTO response) {
                // A Single finishes after its first onSuccess, so the emitter ignores any later
                // callback on this listener.
                emitter.onSuccess(new APBCommonRestResponse<>(response));
            }
        };
    }

    /**
     * Same bridging as calculateMCashResponseHandler, typed for the profile response.
     */
    private BaseVolleyResponseListener<MCashProfileResponseDTO> profileMCashResponseHandler(final SingleEmitter<APBCommonRestResponse<MCashProfileResponseDTO.DataDTO>> emitter){
        return new BaseVolleyResponseListener<MCashProfileResponseDTO> (){

            @Override
            public void onErrorResponse(VolleyError error) {
                Exception f = new Exception(ResponseRestError.UNKOWN_ERROR.getMessage());
                emitter.onSuccess(new APBCommonRestResponse<>(error));
            }

            @Override
            public void onResponse(MCashProfileResponseDTO response) {
                emitter.onSuccess(new APBCommonRestResponse<>(response));
            }
        };
    }

    
    /**
     * Rejects a null account number when the Single is built, before anything is subscribed.
     */
    public final Single<APBCommonRestResponse<CalculateMCashResponseDTO.DataDTO>> calculateMCash(final String accountNo) {
        Intrinsics.checkNotNullParameter(accountNo,"accountNo");
        // Nothing is sent until subscription, and each subscribe runs this lambda again and issues
        // a new request.
        return Single.create((emitter) -> {
            Intrinsics.checkNotNullParameter(accountNo,"$accountNo");
            Intrinsics.checkNotNullParameter(this,"this$0");
            Intrinsics.checkNotNullParameter(emitter,"singleEmitter");
            // request() only starts the call, and the Single stays pending until the listener
            // fires; an exception thrown here is routed by Single.create to the subscriber's
            // onError.
            new CalculateMCashTask(new MCashRequestDTO(accountNo), this.calculateMCashResponseHandler(emitter)).request();
        });
    }

    
    /**
     * Mirrors calculateMCash but sends MCashProfileTask, so the Single resolves with the profile
     * payload.
     */
    public final Single<APBCommonRestResponse<MCashProfileResponseDTO.DataDTO>> getProfileMCashInfo(final String accountNo) {
        Intrinsics.checkNotNullParameter(accountNo,"accountNo");
        return Single.create((emitter) -> {
            Intrinsics.checkNotNullParameter(accountNo,"$accountNo");
            Intrinsics.checkNotNullParameter(this,"this$0");
            Intrinsics.checkNotNullParameter(emitter,"singleEmitter");
            new MCashProfileTask(new MCashRequestDTO(accountNo), this.profileMCashResponseHandler(emitter)).request();
        });
    }

}
