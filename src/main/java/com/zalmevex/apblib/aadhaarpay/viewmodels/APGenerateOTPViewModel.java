/*
 * Requests an Aadhaar Pay OTP through the shared repository and reports the outcome on two
 * observable streams: one carries the response DTO and one carries an error text. A caller
 * observes both getters and then calls generateAadhaarPayOTP. Each call starts its own request,
 * and its subscription goes into the composite so onCleared can cancel it if the view model goes
 * away before the reply arrives.
 */
package com.zalmevex.apblib.aadhaarpay.viewmodels;

import androidx.lifecycle.ViewModel;

import com.zalmevex.apblib.aadhaarpay.dto.AadhaarPayGenerateOTPReqDTO;
import com.zalmevex.apblib.aadhaarpay.dto.AadhaarPayGenerateOTPResponseDTO;
import com.zalmevex.apblib.aadhaarpay.repository.AadhaarPayRepoInterface;
import com.zalmevex.apblib.aadhaarpay.repository.AadhaarPayRepositoryImpl;
import com.zalmevex.apblib.aadhaarpay.response.APGenerateOTPResponse;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import unnamed.ObservableLiveData;
import io.reactivex.SingleObserver;
public class APGenerateOTPViewModel extends ViewModel {
    /**
     * Holds every request subscription so that onCleared can cancel any still in flight.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private AadhaarPayRepoInterface mAadhaarPayRepoInterface = AadhaarPayRepositoryImpl.getInstance();

    private ObservableLiveData<AadhaarPayGenerateOTPResponseDTO> mGenerateOTPLiveData =
            new ObservableLiveData<>();
    private ObservableLiveData<String> mGenerateOTPErrorLiveData = new ObservableLiveData<>();

    public void generateAadhaarPayOTP() {
        // The request DTO is sent with no fields set.
        AadhaarPayGenerateOTPReqDTO aadhaarPayGenerateOTPReqDTO = new AadhaarPayGenerateOTPReqDTO();

        mAadhaarPayRepoInterface.generateOTP(aadhaarPayGenerateOTPReqDTO).subscribe(new SingleObserver<APGenerateOTPResponse>() {
            @Override
            public void onSuccess(APGenerateOTPResponse response) {
                // A reply that arrives but reports failure sends the server's message text to the
                // error stream instead of the data stream.
                if (response.isSuccessful()) {
                    mGenerateOTPLiveData.postValue(response.getResponseDTO());
                } else {
                    mGenerateOTPErrorLiveData.postValue(response.getMessageText());
                }
            }

            @Override
            public void onError(Throwable e) {
                // The exception is dropped and one fixed text is sent, so observers cannot tell
                // failure causes apart.
                mGenerateOTPErrorLiveData.postValue("Something Went Wrong.");
            }

            @Override
            public void onSubscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }
        });
    }

    @Override
    protected void onCleared() {
        // clear cancels pending requests but leaves the composite usable, so later adds are still
        // tracked.
        mCompositeDisposable.clear();
        super.onCleared();
    }

    public ObservableLiveData<String> getGenerateOTPErrorLiveData() {
        return mGenerateOTPErrorLiveData;
    }

    public ObservableLiveData<AadhaarPayGenerateOTPResponseDTO> getGenerateOTPLiveData() {
        return mGenerateOTPLiveData;
    }
}
