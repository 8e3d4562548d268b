/*
 * Loads an account's MCash profile through MCashRepository and publishes it to observers, with
 * profile data on one LiveData stream and an error message on another. Callers observe both
 * getters and then call getMCashProfile. Each call subscribes once, and the subscription is
 * tracked so onCleared can cancel it.
 */
package com.garnerex.retailer.feature.myprofile.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.zalmevex.apblib.response.APBCommonRestResponse;
import com.garnerex.retailer.feature.myprofile.model.response.MCashProfileResponseDTO;
import com.garnerex.retailer.feature.myprofile.repository.MCashRepository;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import unnamed.ObservableLiveData;
import io.reactivex.SingleObserver;

public final class MCashProfileViewModel extends ViewModel {
    private MCashRepository mCashRepository;
    private CompositeDisposable mCompositeDisposable;

    /**
     * This stream is kept private and exposed through its getter as plain LiveData, so only this
     * ViewModel posts values.
     */
    private ObservableLiveData<MCashProfileResponseDTO.DataDTO> mMCashProfileLiveData;
    private ObservableLiveData<String> mMCashProfileErrorData;

    public MCashProfileViewModel() {

        this.mCashRepository = new MCashRepository();
        this.mCompositeDisposable = new CompositeDisposable();

        this.mMCashProfileLiveData = new ObservableLiveData<>();
        this.mMCashProfileErrorData = new ObservableLiveData<>();
    }

    public final LiveData<MCashProfileResponseDTO.DataDTO> getMCashProfileLiveData() {
        return mMCashProfileLiveData;
    }

    public final LiveData<String> getMCashProfileErrorData() {
        return mMCashProfileErrorData;
    }

    /**
     * Nothing is returned, and the outcome arrives later on the streams. Repeated calls start
     * independent requests, and whichever finishes last sets the final value a stream holds.
     */
    public final void getMCashProfile(String accountNo) {

        if (mCashRepository != null) {
            Single<APBCommonRestResponse<MCashProfileResponseDTO.DataDTO>> profileMCashDTOBaseSingle = mCashRepository.getProfileMCashInfo(accountNo);
            if (profileMCashDTOBaseSingle != null) {
                profileMCashDTOBaseSingle.subscribe(new SingleObserver<APBCommonRestResponse<MCashProfileResponseDTO.DataDTO>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Tracking the Disposable in the composite lets onCleared cancel a request
                        // still in flight.
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(APBCommonRestResponse<MCashProfileResponseDTO.DataDTO> response) {
                        // A server-side failure still arrives through onSuccess, with isSuccessful
                        // false. Its error message is posted to the error stream and the data
                        // stream is left untouched.
                        if (response.isSuccessful()) {
                            MCashProfileResponseDTO.DataDTO data = response.getData();
                            if (mMCashProfileLiveData != null) {
                                // postValue is used so delivery does not depend on the thread the
                                // Single emits on.
                                mMCashProfileLiveData.postValue(data);
                            }
                        } else {
                            if (mMCashProfileErrorData != null) {
                                mMCashProfileErrorData.postValue(response.getErrorMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mMCashProfileErrorData != null) {
                            // Any thrown error is reduced to its message, which is null for
                            // exceptions created without one.
                            mMCashProfileErrorData.postValue(e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onCleared() {
        // dispose() cancels pending requests and also marks the composite as disposed, so any
        // Disposable added to it afterwards is disposed at once.
        mCompositeDisposable.dispose();
        super.onCleared();
    }
}
