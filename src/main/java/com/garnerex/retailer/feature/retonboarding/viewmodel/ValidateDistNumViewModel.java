/*
 * Verifies a distributor number through RetailerOnboardRepository and reports the outcome as text
 * on two observable streams. doVerifyDistNum subscribes to the repository's Single. A successful
 * response posts its success message and a failed one posts its error message. A thrown error
 * posts its message to that same error stream. Subscriptions are kept in a CompositeDisposable
 * that onCleared clears.
 */
package com.garnerex.retailer.feature.retonboarding.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.zalmevex.apblib.response.APBCommonRestResponse;
import com.garnerex.retailer.feature.retonboarding.dto.ValidateDistNumRequestDTO;
import com.garnerex.retailer.feature.retonboarding.repository.RetailerOnboardRepository;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import unnamed.ObservableLiveData;
import io.reactivex.SingleObserver;

public final class ValidateDistNumViewModel extends ViewModel {

    /**
     * Holds the server's success message rather than any response data; it is read through
     * getRetailerValidateNumLiveData.
     */
    private final ObservableLiveData<String> mValidateDistNumLiveData;
    private final ObservableLiveData<String> mValidateDistNumErrorLiveData;
    private final CompositeDisposable mCompositeDisposable;
    private final RetailerOnboardRepository mRetailerOnboardRepository;

    public ValidateDistNumViewModel() {
        this.mCompositeDisposable = new CompositeDisposable();
        this.mRetailerOnboardRepository = new RetailerOnboardRepository();
        mValidateDistNumLiveData = new ObservableLiveData<>();
        mValidateDistNumErrorLiveData = new ObservableLiveData<>();
    }

    /**
     * Each call sends a separate verification and does not cancel earlier ones.
     */
    public final void doVerifyDistNum(ValidateDistNumRequestDTO dto) {

        // The payload type is a wildcard because only the wrapper's messages are read.
        mRetailerOnboardRepository.doVerifyDistNum(dto)
                .subscribe(new SingleObserver<APBCommonRestResponse<CommonResponseDTO<?>>>() {
                    @Override
                    public void onSuccess(APBCommonRestResponse<CommonResponseDTO<?>> response) {

                        if (response.isSuccessful()) {
                            // Only the message is forwarded; the response body is dropped.
                            mValidateDistNumLiveData.postValue(response.getSuccessMessage());
                        } else {
                            mValidateDistNumErrorLiveData.postValue(response.getErrorMessage());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Thrown errors and server failures share this stream, and
                        // Throwable.getMessage may be null.
                        mValidateDistNumErrorLiveData.postValue(e.getMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registered so a pending check can be cancelled when the view model is
                        // cleared.
                        mCompositeDisposable.add(d);
                    }
                });
    }


    public final LiveData<String> getRetailerValidateNumLiveData() {
        return mValidateDistNumLiveData;
    }


    public final LiveData<String> getErrorLiveData() {
        return mValidateDistNumErrorLiveData;
    }

    @Override
    protected void onCleared() {
        // clear cancels any pending check while leaving the container reusable.
        mCompositeDisposable.clear();
        super.onCleared();
    }

}
