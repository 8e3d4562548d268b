/*
 * Runs a retailer KUA onboarding request through RetailerOnboardRepository and splits its single
 * result over three observable streams. doRetailerKUA subscribes to the repository's Single. A
 * successful response with data goes to the data stream. A failed response carrying one of three
 * listed codes goes to the error-model stream. Any other failure, or a thrown error, goes to the
 * plain error-text stream. Each subscription is held in a shared CompositeDisposable that
 * onCleared empties, so results still pending at that point are never delivered.
 */
package com.garnerex.retailer.feature.retonboarding.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.zalmevex.apblib.response.APBCommonRestResponse;
import com.garnerex.retailer.feature.retonboarding.dto.RetKUAOnBoardingRequestDTO;
import com.garnerex.retailer.feature.retonboarding.dto.RetailerKUAResponseDTO;
import com.garnerex.retailer.feature.retonboarding.model.RetailerErrorModel;
import com.garnerex.retailer.feature.retonboarding.repository.RetailerOnboardRepository;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import unnamed.ObservableLiveData;
import io.reactivex.SingleObserver;

public final class RetailerKUAViewModel extends ViewModel {

    /**
     * Successful KUA data, with the response's meta token copied onto it before posting.
     */
    private final ObservableLiveData<RetailerKUAResponseDTO.DataDTO> mRetailerKUALiveData;
    /**
     * Error model posted only for the three response codes handled specially in onSuccess; the
     * flag passed is always true.
     */
    private final ObservableLiveData<RetailerErrorModel> mRetailerErrorCodeLiveData;
    /**
     * Plain error text for every other failure, including errors thrown by the Single.
     */
    private final ObservableLiveData<String> mRetailerKUAErrorLiveData;
    private final RetailerOnboardRepository mRetailerOnboardRepository;
    /**
     * Holds one subscription per doRetailerKUA call so onCleared can cancel any that are still
     * running.
     */
    private final CompositeDisposable mCompositeDisposable;

    public RetailerKUAViewModel() {
        this.mCompositeDisposable = new CompositeDisposable();
        this.mRetailerOnboardRepository = new RetailerOnboardRepository();
        mRetailerKUALiveData = new ObservableLiveData<>();
        mRetailerKUAErrorLiveData = new ObservableLiveData<>();
        mRetailerErrorCodeLiveData = new ObservableLiveData<>();
    }

    /**
     * Each call starts a new request and does not cancel earlier ones, so two quick calls can post
     * two results in arrival order. onboardNo is handed to the repository unchanged.
     */
    public final void doRetailerKUA(RetKUAOnBoardingRequestDTO dto, String onboardNo) {
        mRetailerOnboardRepository.doRetailerKUA(dto, onboardNo)
                .subscribe(new SingleObserver<APBCommonRestResponse<RetailerKUAResponseDTO.DataDTO>>() {
                    @Override
                    public void onSuccess(APBCommonRestResponse<RetailerKUAResponseDTO.DataDTO> response) {
                        // Success alone is not enough: a successful response with null data falls
                        // through to the error branch below.
                        if (response.isSuccessful() && response.getData() != null) {
                            // A missing meta token is replaced with an empty string, so observers
                            // never read null from it.
                            response.getData().setMetaToken(response.getMetaToken() != null ? response.getMetaToken() : "");
                            mRetailerKUALiveData.postValue(response.getData());
                        } else {
                            // The constant is compared first, so a null code simply fails to match
                            // and goes to the text stream. For example, code 2501-F produces
                            // RetailerErrorModel(true, message), while any unlisted code posts
                            // only the message.
                            if ("4501-V".equals(response.getCode()) || "2502-F".equals(response.getCode()) || "2501-F".equals(response.getCode())) {
                                RetailerErrorModel retailerErrorModel = new RetailerErrorModel(true, response.getErrorMessage());
                                mRetailerErrorCodeLiveData.postValue(retailerErrorModel);
                            } else {
                                mRetailerKUAErrorLiveData.postValue(response.getErrorMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport or mapping failures arrive here instead of onSuccess;
                        // Throwable.getMessage can return null.
                        mRetailerKUAErrorLiveData.postValue(e.getMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the disposable lets onCleared cancel a request that is still
                        // running when the screen goes away.
                        mCompositeDisposable.add(d);
                    }
                });
    }


    public final LiveData<RetailerKUAResponseDTO.DataDTO> getRetailerKUALiveData() {
        return mRetailerKUALiveData;
    }

    public final LiveData<RetailerErrorModel> getRetailerErrorCodeData() {
        return mRetailerErrorCodeLiveData;
    }

    public final LiveData<String> getErrorLiveData() {
        return mRetailerKUAErrorLiveData;
    }

    @Override
    protected void onCleared() {
        // clear disposes every held request but leaves the container usable.
        mCompositeDisposable.clear();
        super.onCleared();
    }
}
