/*
 * Asks the shared repository whether the Aadhaar is validated, then reports the returned data
 * block or an error text on two observable streams. isAadhaarValidated takes no input. Each call
 * issues one request whose subscription joins the composite, so onCleared can cancel it if the
 * view model is cleared before the reply arrives.
 */
package com.zalmevex.apblib.aadhaarpay.viewmodels;

import androidx.lifecycle.ViewModel;

import com.zalmevex.apblib.aadhaarpay.dto.AadhaarValidatedResponseDTO;
import com.zalmevex.apblib.aadhaarpay.repository.AadhaarPayRepoInterface;
import com.zalmevex.apblib.aadhaarpay.repository.AadhaarPayRepositoryImpl;
import com.zalmevex.apblib.response.APBCommonRestResponse;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import unnamed.ObservableLiveData;
import io.reactivex.SingleObserver;
public class AadhaarValidateViewModel extends ViewModel {
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private AadhaarPayRepoInterface mAadhaarPayRepoInterface = AadhaarPayRepositoryImpl.getInstance();
    private ObservableLiveData<String> mAadhaarValidateErrorLiveData = new ObservableLiveData<>();
    private ObservableLiveData<AadhaarValidatedResponseDTO.DataDTO>
            mAadhaarValidateData = new ObservableLiveData<>();

    public ObservableLiveData<AadhaarValidatedResponseDTO.DataDTO> getAadhaarValidateData() {
        return mAadhaarValidateData;
    }

    public ObservableLiveData<String> getAadhaarValidateErrorLiveData() {
        return mAadhaarValidateErrorLiveData;
    }

    public void isAadhaarValidated() {
        mAadhaarPayRepoInterface.validateAadhaar().subscribe(new SingleObserver<APBCommonRestResponse<AadhaarValidatedResponseDTO.DataDTO>>() {
            @Override
            public void onSuccess(APBCommonRestResponse<AadhaarValidatedResponseDTO.DataDTO> response) {
                // Only the data block inside the common wrapper reaches observers; a reply marked
                // unsuccessful sends the wrapper's error message instead.
                if (response.isSuccessful()) {
                    AadhaarValidatedResponseDTO.DataDTO validatedResponseData = response.getData();
                    mAadhaarValidateData.postValue(validatedResponseData);
                } else {
                    mAadhaarValidateErrorLiveData.postValue(response.getErrorMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Every thrown failure maps to the same fixed message, so the error stream carries
                // both server text and this generic text.
                mAadhaarValidateErrorLiveData.postValue("Something Went Wrong.");
            }

            @Override
            public void onSubscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }
        });
    }

    @Override
    protected void onCleared() {
        // dispose cancels in-flight requests, and any subscription added after this point is
        // disposed at once rather than held.
        mCompositeDisposable.dispose();
        super.onCleared();
    }
}
