/*
 * Sends a commission-banner request built from four identifiers through the repository and reports
 * the outcome on two LiveData streams: a true value when the response succeeds, or an error
 * message when it fails or the call errors. The subscription's Disposable is held in a
 * CompositeDisposable that onCleared clears, so a request still running when the ViewModel is
 * destroyed stops delivering results.
 */
package com.zalmevex.apblib.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.zalmevex.apblib.dto.CommissionBannerRequestDTO;
import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.zalmevex.apblib.repository.CommissionBannerRepo;
import com.zalmevex.apblib.response.APBCommonRestResponse;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import unnamed.ObservableLiveData;
import io.reactivex.SingleObserver;

public final class CommissionBannerViewModel extends ViewModel {

    private CommissionBannerRepo mCommissionBannerRepo = new CommissionBannerRepo();
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    /**
     * Only ever receives true; a failed request leaves this stream unchanged and posts to
     * mErrorData instead.
     */
    private ObservableLiveData<Boolean> mBannerLiveData = new ObservableLiveData<>();
    private ObservableLiveData<String> mErrorData = new ObservableLiveData<>();

    public final void commissionBannerApi(@NonNull String customerId, @NonNull String retailerId, @NonNull String feature, @NonNull String deeplink) {

        CommissionBannerRequestDTO requestDTO = new CommissionBannerRequestDTO(customerId, retailerId, feature, deeplink);

        Single<APBCommonRestResponse<CommonResponseDTO<?>>> commissionBanner = mCommissionBannerRepo.commissionBannerApi(requestDTO);

        // When the repository returns null, nothing is subscribed and neither stream is posted to,
        // so observers get no result for this call.
        if (commissionBanner != null) {

            commissionBanner.subscribe(new SingleObserver<APBCommonRestResponse<CommonResponseDTO<?>>>() {

                @Override
                public void onSuccess(@NonNull APBCommonRestResponse<CommonResponseDTO<?>> response) {
                    // A response that arrives but is not successful counts as an error, and its
                    // own error message is forwarded.
                    if (response.isSuccessful()) {
                        mBannerLiveData.postValue(true);
                    } else {
                        mErrorData.postValue(response.getErrorMessage());
                    }
                }

                @Override
                public void onError(@NonNull Throwable e) {
                    // getMessage() may be null, in which case a null value is posted to the error
                    // stream.
                    mErrorData.postValue(e.getMessage());
                }

                @Override
                public void onSubscribe(Disposable d) {
                    // Registering the Disposable here is what lets onCleared cancel a request that
                    // is still in flight.
                    mCompositeDisposable.add(d);
                }
            });
        }
    }

    public final LiveData<Boolean> getBannerStatus() {
        return mBannerLiveData;
    }

    public final LiveData<String> getErrorLiveData() {
        return mErrorData;
    }

    @Override
    protected void onCleared() {
        // clear() disposes every held subscription so no callback posts after the ViewModel is
        // gone, and unlike dispose() it leaves the container usable.
        mCompositeDisposable.clear();
        super.onCleared();
    }

}
