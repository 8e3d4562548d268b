/*
 * Saves a shop address through RetailerOnboardRepository and reports the result on two observable
 * string streams. On success only the response's meta token is posted, not the body. On failure
 * the server error message, or the thrown error's message, is posted. onCleared disposes the
 * CompositeDisposable rather than clearing it.
 */
package com.garnerex.retailer.feature.retonboarding.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.zalmevex.apblib.response.APBCommonRestResponse;
import com.garnerex.retailer.feature.retonboarding.dto.RetAddressReqDTO;
import com.garnerex.retailer.feature.retonboarding.repository.RetailerOnboardRepository;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import unnamed.ObservableLiveData;
import io.reactivex.SingleObserver;

public final class UpdateAddressViewModel extends ViewModel {

    /**
     * Carries the meta token from a successful save; it is read through getRetailerKUALiveData.
     */
    private final ObservableLiveData<String> mUpdateAddressLiveData;
    private final ObservableLiveData<String> mUpdateAddressErrorLiveData;
    private final CompositeDisposable mCompositeDisposable;
    private final RetailerOnboardRepository mRetailerOnboardRepository;

    public UpdateAddressViewModel() {
        this.mCompositeDisposable = new CompositeDisposable();
        this.mRetailerOnboardRepository = new RetailerOnboardRepository();
        mUpdateAddressLiveData = new ObservableLiveData<>();
        mUpdateAddressErrorLiveData = new ObservableLiveData<>();
    }

    public final void updateShopAddress(RetAddressReqDTO dto) {

        // The response body is never read; success is judged only by isSuccessful.
        mRetailerOnboardRepository.saveShopAddress(dto)
                .subscribe(new SingleObserver<APBCommonRestResponse<CommonResponseDTO<Object>>>() {
                    @Override
                    public void onSuccess(APBCommonRestResponse<CommonResponseDTO<Object>> response) {

                        if (response.isSuccessful()) {
                            // The meta token is posted as it is, with no empty-string fallback, so
                            // a successful save without a token posts null.
                            mUpdateAddressLiveData.postValue(response.getMetaToken());
                        } else {
                            mUpdateAddressErrorLiveData.postValue(response.getErrorMessage());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Thrown errors land in the same stream as server-reported failures.
                        mUpdateAddressErrorLiveData.postValue(e.getMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Held so a save still in flight can be cancelled in onCleared.
                        mCompositeDisposable.add(d);
                    }
                });
    }

    public final LiveData<String> getRetailerKUALiveData() {
        return mUpdateAddressLiveData;
    }


    public final LiveData<String> getErrorLiveData() {
        return mUpdateAddressErrorLiveData;
    }

    @Override
    protected void onCleared() {
        // dispose ends the container for good: any disposable added afterwards is disposed at
        // once, so no later request on this instance would deliver.
        mCompositeDisposable.dispose();
        super.onCleared();
    }
}
