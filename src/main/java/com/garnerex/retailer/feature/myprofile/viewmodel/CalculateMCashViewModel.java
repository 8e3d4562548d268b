/*
 * Fetches a calculated MCash value for an account through MCashRepository and publishes the
 * outcome on two LiveData streams, one for the response data and one for an error message. A
 * caller observes both getters, then calls getMCashValue. Each call subscribes once, and onCleared
 * cancels any request still pending.
 */
package com.garnerex.retailer.feature.myprofile.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.zalmevex.apblib.response.APBCommonRestResponse;
import com.garnerex.retailer.feature.myprofile.model.response.CalculateMCashResponseDTO;
import com.garnerex.retailer.feature.myprofile.repository.MCashRepository;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import unnamed.ObservableLiveData;
import io.reactivex.SingleObserver;

public final class CalculateMCashViewModel extends ViewModel {

    private MCashRepository mCashRepository;
    private CompositeDisposable mCompositeDisposable;

    /**
     * These are the backing streams. The getters hand them out typed as plain LiveData, so only
     * this ViewModel posts values to them.
     */
    private ObservableLiveData<CalculateMCashResponseDTO.DataDTO> mMCashValueLiveData;
    private ObservableLiveData<String> mMCashPredictErrorData;

    public CalculateMCashViewModel() {
        this.mCashRepository = new MCashRepository();
        this.mCompositeDisposable = new CompositeDisposable();

        this.mMCashValueLiveData = new ObservableLiveData<>();
        this.mMCashPredictErrorData = new ObservableLiveData<>();
    }

    public final LiveData<CalculateMCashResponseDTO.DataDTO> getMCashValueLiveData() {
        return mMCashValueLiveData;
    }

    public final LiveData<String> getMCashPredictErrorData() {
        return mMCashPredictErrorData;
    }

    @Override
    protected void onCleared() {
        // clear() disposes every pending request so no callback posts into a ViewModel that is
        // being torn down, while the container itself stays usable.
        mCompositeDisposable.clear();
        super.onCleared();
    }

    /**
     * The result comes back only through the two LiveData streams, never as a return value. If the
     * repository returns a null Single, neither stream is updated.
     */
    public final void getMCashValue(String accountNo) {

        if (mCashRepository != null) {
            Single<APBCommonRestResponse<CalculateMCashResponseDTO.DataDTO>> accountNumberList = mCashRepository.calculateMCash(accountNo);
            if (accountNumberList != null) {
                accountNumberList.subscribe(new SingleObserver<APBCommonRestResponse<CalculateMCashResponseDTO.DataDTO>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Adding the Disposable here is what lets onCleared cancel this request.
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(APBCommonRestResponse<CalculateMCashResponseDTO.DataDTO> response) {
                        // A response that arrives can still be a failure. When isSuccessful is
                        // false, its error message goes to the error stream instead of the data
                        // stream.
                        if (response.isSuccessful()) {
                            CalculateMCashResponseDTO.DataDTO data = response.getData();
                            if (mMCashValueLiveData != null) {
                                // postValue rather than setValue lets this run on whatever thread
                                // the Single emits on.
                                mMCashValueLiveData.postValue(data);
                            }
                        } else {
                            if (mMCashPredictErrorData != null) {
                                mMCashPredictErrorData.postValue(response.getErrorMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mMCashPredictErrorData != null) {
                            // Failures of the request itself land here. getMessage returns null
                            // for exceptions built without a message, so observers may receive
                            // null.
                            mMCashPredictErrorData.postValue(e.getMessage());
                        }
                    }
                });
            }
        }
    }
}
