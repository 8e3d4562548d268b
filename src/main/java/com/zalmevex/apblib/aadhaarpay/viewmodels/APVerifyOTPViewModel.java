/*
 * Sends an OTP and its verification token to the shared repository for checking, then reports
 * either the verify response DTO or an error text on two observable streams. Observers subscribe
 * through the getters before verifyAadharPayOTP is called. Every call issues its own request and
 * registers the subscription so onCleared can cancel it.
 */
package com.zalmevex.apblib.aadhaarpay.viewmodels;

import androidx.lifecycle.ViewModel;

import com.zalmevex.apblib.aadhaarpay.dto.AadhaarPayVerifyOTPReqDTO;
import com.zalmevex.apblib.aadhaarpay.dto.AadhaarPayVerifyOTPResponseDTO;
import com.zalmevex.apblib.aadhaarpay.repository.AadhaarPayRepoInterface;
import com.zalmevex.apblib.aadhaarpay.repository.AadhaarPayRepositoryImpl;
import com.zalmevex.apblib.aadhaarpay.response.APVerifyOTPResponse;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import unnamed.ObservableLiveData;
import io.reactivex.SingleObserver;
public class APVerifyOTPViewModel extends ViewModel {
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private AadhaarPayRepoInterface mAadhaarPayRepoInterface = AadhaarPayRepositoryImpl.getInstance();

    private ObservableLiveData<AadhaarPayVerifyOTPResponseDTO> mVerifyOTPLiveData =
            new ObservableLiveData<>();
    private ObservableLiveData<String> mVerifyOTPErrorLiveData = new ObservableLiveData<>();

    public void verifyAadharPayOTP(String otp, String verificationToken) {
        // Both values are copied into the request as given, with no check here for null or empty
        // input.
        AadhaarPayVerifyOTPReqDTO verifyOTPReqDTO = new AadhaarPayVerifyOTPReqDTO();
        verifyOTPReqDTO.setOtp(otp);
        verifyOTPReqDTO.setVerificationToken(verificationToken);

        mAadhaarPayRepoInterface.verifyOTP(verifyOTPReqDTO).subscribe(new SingleObserver<APVerifyOTPResponse>() {
            @Override
            public void onSuccess(APVerifyOTPResponse response) {
                // A delivered reply flagged unsuccessful sends its message text to the error
                // stream and leaves the data stream untouched.
                if (response.isSuccessful()) {
                    mVerifyOTPLiveData.postValue(response.getResponseDTO());
                } else {
                    mVerifyOTPErrorLiveData.postValue(response.getMessageText());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Any thrown failure is reduced to one fixed message, and the Throwable itself is
                // discarded.
                mVerifyOTPErrorLiveData.postValue("Something Went Wrong.");
            }

            @Override
            public void onSubscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }
        });
    }

    public ObservableLiveData<String> getVerifyOTPErrorLiveData() {
        return mVerifyOTPErrorLiveData;
    }

    public ObservableLiveData<AadhaarPayVerifyOTPResponseDTO> getVerifyOTPLiveData() {
        return mVerifyOTPLiveData;
    }

    @Override
    protected void onCleared() {
        // dispose cancels pending requests, and the composite then disposes at once any
        // subscription added later, which fits because the view model is finished.
        mCompositeDisposable.dispose();
        super.onCleared();
    }
}
