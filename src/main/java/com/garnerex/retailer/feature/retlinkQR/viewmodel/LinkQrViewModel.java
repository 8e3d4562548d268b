/*
 * Exposes the link-QR call to the UI as two LiveData streams: one for a successful
 * LinkQrResponseDTO and one for an error string. doVerifyLinkQr subscribes to the repository's
 * Single, tracks the subscription in a CompositeDisposable and posts whichever result arrives.
 * onCleared clears that container, so a response that arrives afterwards is dropped by the
 * disposed emitter.
 */
package com.garnerex.retailer.feature.retlinkQR.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.zalmevex.apblib.response.APBCommonRestResponse;
import com.garnerex.retailer.feature.retlinkQR.dto.LinkQrRequestDTO;
import com.garnerex.retailer.feature.retlinkQR.dto.LinkQrResponseDTO;
import com.garnerex.retailer.feature.retlinkQR.repository.ValidateQrRepository;

import androidx.lifecycle.MutableLiveData;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public final class LinkQrViewModel extends ViewModel {
    private final MutableLiveData<LinkQrResponseDTO> mLinkQrResponseDTO = new MutableLiveData<>();
    private final MutableLiveData<String> mLinkQreErrorLiveData = new MutableLiveData<>();

    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private final ValidateQrRepository mValidateQrRepository = new ValidateQrRepository();

    public final void doVerifyLinkQr(LinkQrRequestDTO dto) {
        mValidateQrRepository.doLinkQr(dto).subscribe(new SingleObserver<APBCommonRestResponse<LinkQrResponseDTO>>() {
            @Override
            public void onSuccess(APBCommonRestResponse<LinkQrResponseDTO> response) {
                // Network failures also end up here, because the repository wraps them as results.
                // When the call fails, the error stream gets the response code rather than a
                // message.
                if (response.isSuccessful()) {
                    mLinkQrResponseDTO.postValue(response.getData());
                } else {
                    mLinkQreErrorLiveData.postValue(response.getCode());
                }
            }

            @Override
            public void onError(Throwable e) {
                // This runs only when building or starting the task throws, because the
                // repository's listeners report every other outcome through onSuccess.
                mLinkQreErrorLiveData.postValue(e.getMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {
                // Single.create calls onSubscribe before it runs the task, so the disposable is
                // tracked before the request goes out.
                mCompositeDisposable.add(d);
            }
        });
    }

    public final LiveData<String> getErrorLiveData() {
        return mLinkQreErrorLiveData;
    }

    public final LiveData<LinkQrResponseDTO> getLinkQrLiveData() {
        return mLinkQrResponseDTO;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        mCompositeDisposable.clear();
    }
}
