/*
 * Verifies a retailer OTP through RetailerOnboardRepository and exposes the outcome as two
 * observable streams. The error stream carries the whole APBCommonRestResponse rather than a
 * string, so observers can read its code and details. Thrown errors are wrapped in a fresh
 * response whose error details hold only the exception message. On success, the response's meta
 * description is copied onto the data before it is posted.
 */
package com.garnerex.retailer.feature.retonboarding.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.zalmevex.apblib.response.APBCommonRestResponse;
import com.garnerex.retailer.feature.retonboarding.dto.VerifyOTPRequestDTO;
import com.garnerex.retailer.feature.retonboarding.dto.VerifyOTPResponseDTO;
import com.garnerex.retailer.feature.retonboarding.repository.RetailerOnboardRepository;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import unnamed.ObservableLiveData;
import io.reactivex.SingleObserver;

public final class VerifyOTPViewModel extends ViewModel {

    private final ObservableLiveData<VerifyOTPResponseDTO.DataDTO> mVerifyOTPLiveData;
    /**
     * Carries full failed responses, or the response built in onError, so error observers must
     * read its error details or code.
     */
    private final ObservableLiveData<APBCommonRestResponse<VerifyOTPResponseDTO.DataDTO>> mVerifyOTPErrorLiveData;
    private final CompositeDisposable mCompositeDisposable;
    private final RetailerOnboardRepository mRetailerOnboardRepository;



    public VerifyOTPViewModel() {
        this.mCompositeDisposable = new CompositeDisposable();
        this.mRetailerOnboardRepository = new RetailerOnboardRepository();
        mVerifyOTPLiveData = new ObservableLiveData<>();
        mVerifyOTPErrorLiveData = new ObservableLiveData<>();
    }

    /**
     * pincode is passed to the repository unchanged, and each call starts a separate request.
     */
    public final void doVerifyRetailerOTP(VerifyOTPRequestDTO dto, String pincode) {
        mRetailerOnboardRepository.doVerifyOTP(dto, pincode)
                .subscribe(new SingleObserver<APBCommonRestResponse<VerifyOTPResponseDTO.DataDTO>>() {
                    @Override
                    public void onSuccess(APBCommonRestResponse<VerifyOTPResponseDTO.DataDTO> response) {
                        // Non-null data is required; a successful response with no data is posted
                        // to the error stream as it is.
                        if (response.isSuccessful() && response.getData() != null) {
                            // A missing meta description becomes an empty string on the data.
                            response.getData().setMetadesc(response.getMetaDescription() != null ? response.getMetaDescription() : "");
                            mVerifyOTPLiveData.postValue(response.getData());
                        } else {
                            // Observers receive the entire response, not just its message.
                            mVerifyOTPErrorLiveData.postValue(response);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An empty response is built so thrown errors reach observers in the same
                        // shape as server failures, with only the message text set.
                        APBCommonRestResponse<VerifyOTPResponseDTO.DataDTO> apbCommonRestResponse = new APBCommonRestResponse<>();
                        // Assumes a newly built response already has an error-details object to
                        // write into.
                        apbCommonRestResponse.getErrorDetails().setMessageText(e.getMessage());

                        mVerifyOTPErrorLiveData.postValue(apbCommonRestResponse);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Held so a verification still pending is cancelled in onCleared.
                        mCompositeDisposable.add(d);
                    }
                });
    }

    /**
     * Observe this for successful verification data, with metadesc already set.
     */
    public final LiveData<VerifyOTPResponseDTO.DataDTO> getRetailerKUALiveData() {
        return mVerifyOTPLiveData;
    }


    public final LiveData<APBCommonRestResponse<VerifyOTPResponseDTO.DataDTO>> getErrorLiveData() {
        return mVerifyOTPErrorLiveData;
    }

    @Override
    protected void onCleared() {
        // clear cancels any pending verification and leaves the container reusable.
        mCompositeDisposable.clear();
        super.onCleared();
    }
}
