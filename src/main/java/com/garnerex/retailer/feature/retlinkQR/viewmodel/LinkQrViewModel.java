package com.garnerex.retailer.feature.retlinkQR.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.zalmevex.apblib.response.APBCommonRestResponse;
import com.garnerex.retailer.feature.retlinkQR.dto.LinkQrRequestDTO;
import com.garnerex.retailer.feature.retlinkQR.dto.LinkQrResponseDTO;
import com.garnerex.retailer.feature.retlinkQR.repository.ValidateQrRepository;

import unnamed.PostableLiveData;
import unnamed.ResultObserver;
import unnamed.SubscriptionPool;
import unnamed.SubscriptionToken;

/**
 * Exposes the link result and link errors as two separate streams. Each completed call posts to
 * exactly one of them.
 */
public final class LinkQrViewModel extends ViewModel {
    private final PostableLiveData<LinkQrResponseDTO> mLinkQrResponseDTO = new PostableLiveData<>();
    private final PostableLiveData<String> mLinkQreErrorLiveData = new PostableLiveData<>();

    private final SubscriptionPool mCompositeDisposable = new SubscriptionPool();
    private final ValidateQrRepository mValidateQrRepository = new ValidateQrRepository();

    public final void doVerifyLinkQr(LinkQrRequestDTO dto) {
        mValidateQrRepository.doLinkQr(dto).subscribe(new ResultObserver<APBCommonRestResponse<LinkQrResponseDTO>>() {
            @Override
            public void onSuccess(APBCommonRestResponse<LinkQrResponseDTO> response) {
                if (response.isSuccessful()) {
                    mLinkQrResponseDTO.postValue(response.getData());
                } else {
                    // A failure posts the response code here rather than a message, so error
                    // observers receive a code string.
                    mLinkQreErrorLiveData.postValue(response.getCode());
                }
            }

            @Override
            public void onError(Throwable e) {
                // The repository handlers never call onError, so this runs only for errors raised
                // elsewhere in the subscription.
                mLinkQreErrorLiveData.postValue(e.getMessage());
            }

            @Override
            public void onSubscribe(SubscriptionToken d) {
                // The subscription is held in this ViewModel's pool.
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
}
