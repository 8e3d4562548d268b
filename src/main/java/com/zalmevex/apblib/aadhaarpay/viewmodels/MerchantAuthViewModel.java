/*
 * Authenticates a merchant by passing the merchant id, the captured biometric PID data and an
 * encrypted Aadhaar value to the shared repository. It then reports the returned data block or an
 * error text on two observable streams. The caller prepares the PID data and the encrypted value
 * before calling authenticateMerchant, and this class forwards them as given. Each call makes one
 * request whose subscription is tracked and cancelled in onCleared.
 */
package com.zalmevex.apblib.aadhaarpay.viewmodels;

import androidx.lifecycle.ViewModel;

import com.zalmevex.apblib.aadhaarpay.dto.MerchantAuthResponseDTO;
import com.zalmevex.apblib.aadhaarpay.repository.AadhaarPayRepoInterface;
import com.zalmevex.apblib.aadhaarpay.repository.AadhaarPayRepositoryImpl;
import com.zalmevex.apblib.response.APBCommonRestResponse;
import com.garnerex.core.biometric.pidblock.PIDDataClass;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import unnamed.ObservableLiveData;
import io.reactivex.SingleObserver;
public class MerchantAuthViewModel extends ViewModel {
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private AadhaarPayRepoInterface mAadhaarPayRepoInterface = AadhaarPayRepositoryImpl.getInstance();
    private ObservableLiveData<MerchantAuthResponseDTO.DataDTO> mMerchantAuthLiveData =
            new ObservableLiveData<>();
    private ObservableLiveData<String> mMerchantAuthErrorLiveData = new ObservableLiveData<>();

    public void authenticateMerchant(String merchantId, PIDDataClass pidDataClass,
                                     String encryptedAadhaar) {
        // All three arguments go to the repository unchanged, and no validation happens at this
        // layer.
        mAadhaarPayRepoInterface.authenticateMerchant(merchantId, pidDataClass, encryptedAadhaar)
                .subscribe(new SingleObserver<APBCommonRestResponse<MerchantAuthResponseDTO.DataDTO>>() {
                    @Override
                    public void onSuccess(APBCommonRestResponse<MerchantAuthResponseDTO.DataDTO> response) {
                        // An unsuccessful reply publishes the wrapper's error message and leaves
                        // the data stream unchanged, so observers must watch both streams to see
                        // the result.
                        if (response.isSuccessful()) {
                            mMerchantAuthLiveData.postValue(response.getData());
                        } else {
                            mMerchantAuthErrorLiveData.postValue(response.getErrorMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The exception is discarded, and observers get only this fixed text.
                        mMerchantAuthErrorLiveData.postValue("Something Went Wrong.");
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }
                });
    }

    public ObservableLiveData<String> getMerchantAuthErrorLiveData() {
        return mMerchantAuthErrorLiveData;
    }

    public ObservableLiveData<MerchantAuthResponseDTO.DataDTO> getMerchantAuthLiveData() {
        return mMerchantAuthLiveData;
    }

    @Override
    protected void onCleared() {
        // dispose cancels a pending authentication, and anything added to the composite later is
        // disposed at once.
        mCompositeDisposable.dispose();
        super.onCleared();
    }
}
