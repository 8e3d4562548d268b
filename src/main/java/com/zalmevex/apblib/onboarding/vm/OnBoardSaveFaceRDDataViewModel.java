/*
 * Sends a face capture's error code, error text and transaction id to the bank through
 * NewOnBoardingProvider, along with the call type and tracking data. It only logs the outcome.
 * Each subscription is kept in a CompositeDisposable that onCleared empties.
 */
package com.zalmevex.apblib.onboarding.vm;

import androidx.lifecycle.ViewModel;

import com.garnerex.core.faceauth.model.CaptureResponse;
import com.zalmevex.apblib.onboarding.dto.SaveFaceRDDataRequest;
import com.zalmevex.apblib.onboarding.provider.NewOnBoardingProvider;
import com.zalmevex.apblib.onboarding.response.OnBoardSaveFaceRDResponse;
import com.zalmevex.apblib.response.APBCommonResponse;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.Util;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Logs each face capture of a web journey with the bank (the RD service's result with the
 * journey's tracking data). Nothing waits for the answer.
 */
public final class OnBoardSaveFaceRDDataViewModel extends ViewModel {

    private static final String TAG = "OnBoardSaveFaceRDDataVM";

    private final NewOnBoardingProvider mProvider = new NewOnBoardingProvider();
    /**
     * Holds each pending save so that onCleared can dispose it.
     */
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public void logsFaceRDData(CaptureResponse faceResponse, String callType, String trackData) {
        SaveFaceRDDataRequest request = new SaveFaceRDDataRequest();
        request.setErrCode(faceResponse.getErrCode());
        request.setErrInfo(faceResponse.getErrInfo());
        request.setTxnId(faceResponse.getTxnID());
        request.setCallType(callType);
        request.setTrackData(trackData);
        // Each request carries the current session id and the fixed channel code.
        request.setFeSessionId(Util.sessionId());
        request.setChannel("RAPP");
        mProvider.saveFaceRDData(request).subscribe(new SingleObserver<APBCommonResponse<OnBoardSaveFaceRDResponse>>() {
            @Override
            public void onSubscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }

            @Override
            public void onSuccess(APBCommonResponse<OnBoardSaveFaceRDResponse> response) {
                // The reply is only logged; the caller gets no result back.
                LogUtils.debugLog(TAG, "face RD data logged: " + response.isSuccessful());
            }

            @Override
            public void onError(Throwable e) {
                // A failed save is logged and dropped; nothing retries it.
                LogUtils.errorLog(TAG, "face RD data not logged", e);
            }
        });
    }

    @Override
    protected void onCleared() {
        // Disposes any save still in flight, so no callback runs after the view model is gone.
        mCompositeDisposable.clear();
        super.onCleared();
    }
}
