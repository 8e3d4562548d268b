/*
 * Loads the applicable MDR data from the shared repository and reports it, or an error text, on
 * two observable streams that the screen reads through the getters. getApplicableMDRData takes no
 * arguments and starts a fresh request on each call. Its subscription is stored in the composite,
 * which onCleared disposes so that no callback runs after the view model is gone.
 */
package com.zalmevex.apblib.aadhaarpay.viewmodels;

import androidx.lifecycle.ViewModel;

import com.zalmevex.apblib.aadhaarpay.dto.ApplicableMDRResponseDTO;
import com.zalmevex.apblib.aadhaarpay.repository.AadhaarPayRepoInterface;
import com.zalmevex.apblib.aadhaarpay.repository.AadhaarPayRepositoryImpl;
import com.zalmevex.apblib.response.APBCommonRestResponse;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import unnamed.ObservableLiveData;
import io.reactivex.SingleObserver;
public class ApplicableMDRViewModel extends ViewModel {

    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private ObservableLiveData<ApplicableMDRResponseDTO.DataDTO> mApplicableMDRLiveData =
            new ObservableLiveData<>();
    private ObservableLiveData<String> mApplicableMDRErrorLiveData =
            new ObservableLiveData<>();
    private AadhaarPayRepoInterface mAadhaarPayRepoInterface =
            AadhaarPayRepositoryImpl.getInstance();

    public void getApplicableMDRData() {
        mAadhaarPayRepoInterface.getApplicableMDRData()
                .subscribe(new SingleObserver<APBCommonRestResponse<ApplicableMDRResponseDTO.DataDTO>>() {
                    @Override
                    public void onSuccess(APBCommonRestResponse<ApplicableMDRResponseDTO.DataDTO> response) {
                        // A successful wrapper publishes only its inner data; an unsuccessful one
                        // publishes the wrapper's error message.
                        if (response.isSuccessful()) {
                            mApplicableMDRLiveData.postValue(response.getData());
                        } else {
                            mApplicableMDRErrorLiveData.postValue(response.getErrorMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The exception is dropped and replaced by one fixed message.
                        mApplicableMDRErrorLiveData.postValue("Something Went Wrong.");
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }
                });
    }

    public ObservableLiveData<String> getApplicableMDRErrorLiveData() {
        return mApplicableMDRErrorLiveData;
    }

    public ObservableLiveData<ApplicableMDRResponseDTO.DataDTO> getApplicableMDRLiveData() {
        return mApplicableMDRLiveData;
    }

    @Override
    protected void onCleared() {
        // After dispose the composite holds no new subscriptions: anything added later is disposed
        // at once.
        mCompositeDisposable.dispose();
        super.onCleared();
    }
}
