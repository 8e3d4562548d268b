/*
 * Loads the state list through PincodeLookUpRepo and exposes the outcome as two observable
 * streams, one for the returned data and one for error text. getStateList subscribes to the
 * repository's Single and routes the response by its success flag. The subscription is stored in a
 * CompositeDisposable that onCleared empties.
 */
package com.garnerex.retailer.feature.retonboarding.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.zalmevex.apblib.response.APBCommonRestResponse;
import com.garnerex.retailer.feature.retonboarding.dto.GetStateListResponseDTO;
import com.garnerex.retailer.feature.retonboarding.repository.PincodeLookUpRepo;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import unnamed.ObservableLiveData;
import io.reactivex.SingleObserver;

public final class StateListViewModel extends ViewModel {

    /**
     * Receives the response data whenever the response reports success, even if that data is null.
     */
    private final ObservableLiveData<GetStateListResponseDTO.DataDTO> mStateListLiveData;
    private final ObservableLiveData<String> mStateListErrorLiveData;
    private final CompositeDisposable mCompositeDisposable;
    private final PincodeLookUpRepo mPinCodeRepository;

    public StateListViewModel() {
        mCompositeDisposable = new CompositeDisposable();
        mPinCodeRepository = new PincodeLookUpRepo();
        mStateListLiveData = new ObservableLiveData<>();
        mStateListErrorLiveData = new ObservableLiveData<>();
    }

    public final void getStateList() {
        // Repeat calls are not guarded: each call issues a new request and posts its own result.
        mPinCodeRepository.getStateList()
                .subscribe(new SingleObserver<APBCommonRestResponse<GetStateListResponseDTO.DataDTO>>() {
                    @Override
                    public void onSuccess(APBCommonRestResponse<GetStateListResponseDTO.DataDTO> response) {

                        // Data is not checked for null here, so observers of the data stream must
                        // handle a null value.
                        if (response.isSuccessful()) {
                            mStateListLiveData.postValue(response.getData());
                        } else {
                            mStateListErrorLiveData.postValue(response.getErrorMessage());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Thrown errors share the error stream with server-reported failures, so
                        // observers cannot tell them apart by stream.
                        mStateListErrorLiveData.postValue(e.getMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so onCleared can cancel a request that is still pending.
                        mCompositeDisposable.add(d);
                    }
                });
    }


    public final LiveData<GetStateListResponseDTO.DataDTO> getStateListLiveData() {
        return mStateListLiveData;
    }

    public final LiveData<String> getErrorLiveData() {
        return mStateListErrorLiveData;
    }

    @Override
    protected void onCleared() {
        mCompositeDisposable.clear();
        super.onCleared();
    }
}
