/*
 * Exposes the validate-QR call to the UI as LiveData. One stream carries the DataDTO from a
 * successful response, and the other carries an error string. doVerifyLinkQr subscribes to the
 * repository Single and adds the subscription to a CompositeDisposable. It then routes the wrapped
 * result by isSuccessful(). postValue is used because the callback thread is not fixed here.
 */
package com.garnerex.retailer.feature.retlinkQR.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.zalmevex.apblib.response.APBCommonRestResponse;
import com.garnerex.retailer.feature.retlinkQR.dto.ValidateQrRequestDTO;
import com.garnerex.retailer.feature.retlinkQR.dto.ValidateQrResponseDTO;
import com.garnerex.retailer.feature.retlinkQR.repository.ValidateQrRepository;

import androidx.lifecycle.MutableLiveData;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public final class ValidateQrViewModel extends ViewModel {
    private final MutableLiveData<ValidateQrResponseDTO.DataDTO> mValidateQrResponseDTO = new MutableLiveData<>();
    private final MutableLiveData<String> mValidateQreErrorLiveData = new MutableLiveData<>();

    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private final ValidateQrRepository mValidateQrRepository = new ValidateQrRepository();

    /**
     * Each call starts an independent request. Overlapping calls are not cancelled, so every
     * result is posted in whatever order it arrives.
     */
    public final void doVerifyLinkQr(ValidateQrRequestDTO dto) {
        mValidateQrRepository.doValidateQr(dto).subscribe(new SingleObserver<APBCommonRestResponse<ValidateQrResponseDTO.DataDTO>>() {
            @Override
            public void onSuccess(APBCommonRestResponse<ValidateQrResponseDTO.DataDTO> response) {
                if (response.isSuccessful()) {
                    mValidateQrResponseDTO.postValue(response.getData());
                } else {
                    // Unlike the link view model, a failed validation posts the wrapper's error
                    // message, so observers here receive text instead of a code.
                    mValidateQreErrorLiveData.postValue(response.getErrorMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                // This runs only if creating or starting the task throws. Volley failures reach
                // the branch above.
                mValidateQreErrorLiveData.postValue(e.getMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }
        });
    }

    public final LiveData<String> getErrorLiveData() {
        return mValidateQreErrorLiveData;
    }

    public final LiveData<ValidateQrResponseDTO.DataDTO> getLinkQrLiveData() {
        return mValidateQrResponseDTO;
    }

    @Override
    protected void onCleared() {
        // Clearing disposes every tracked subscription before the base teardown runs. A later
        // callback then reaches a disposed emitter and is ignored.
        mCompositeDisposable.clear();
        super.onCleared();
    }
}
