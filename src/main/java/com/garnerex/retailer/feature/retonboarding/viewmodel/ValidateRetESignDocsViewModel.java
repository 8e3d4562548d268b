/*
 * Validates a retailer's e-sign documents through RetailerOnboardRepository and exposes the result
 * as two observable streams. validateESignDocs subscribes to the repository's Single. When a
 * successful response carries data, the response's meta token is copied onto that data and the
 * data is posted. Anything else posts error text, from the response or from the thrown error.
 * Subscriptions are held in a CompositeDisposable that onCleared clears.
 */
package com.garnerex.retailer.feature.retonboarding.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.zalmevex.apblib.response.APBCommonRestResponse;
import com.garnerex.retailer.feature.retonboarding.dto.RegisterRetailerRequestDTO;
import com.garnerex.retailer.feature.retonboarding.dto.RegisterRetailerResponseDTO;
import com.garnerex.retailer.feature.retonboarding.repository.RetailerOnboardRepository;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import unnamed.ObservableLiveData;
import io.reactivex.SingleObserver;

public final class ValidateRetESignDocsViewModel extends ViewModel {

    /**
     * Posted data always carries a non-null meta token, copied from the response wrapper.
     */
    private final ObservableLiveData<RegisterRetailerResponseDTO.DataDTO> mValidateRetESignDocsLiveData;
    /**
     * Error text from a failed response, a successful response with no data, or a thrown error.
     */
    private final ObservableLiveData<String> mValidateRetESignDocsErrorLiveData;
    private final CompositeDisposable mCompositeDisposable;
    private final RetailerOnboardRepository mRetailerOnboardRepository;

    public ValidateRetESignDocsViewModel() {
        this.mCompositeDisposable = new CompositeDisposable();
        this.mRetailerOnboardRepository = new RetailerOnboardRepository();
        mValidateRetESignDocsLiveData = new ObservableLiveData<>();
        mValidateRetESignDocsErrorLiveData = new ObservableLiveData<>();
    }

    public final void validateESignDocs(RegisterRetailerRequestDTO dto) {
        // A new request is made for each call; overlapping calls are not cancelled, and each posts
        // its own result.
        mRetailerOnboardRepository.validateESignDocs(dto)
                .subscribe(new SingleObserver<APBCommonRestResponse<RegisterRetailerResponseDTO.DataDTO>>() {
                    @Override
                    public void onSuccess(APBCommonRestResponse<RegisterRetailerResponseDTO.DataDTO> response) {
                        // Both success and non-null data are required; a successful response
                        // without data is reported through the error stream with the response's
                        // error message.
                        if (response.isSuccessful() && response.getData() != null) {
                            // For example, a response whose meta token is null sets an empty
                            // string on the data.
                            response.getData().setMetaToken(response.getMetaToken() != null ? response.getMetaToken() : "");
                            mValidateRetESignDocsLiveData.postValue(response.getData());
                        } else {
                            mValidateRetESignDocsErrorLiveData.postValue(response.getErrorMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Throwable.getMessage may return null, so observers of the error stream
                        // should expect null text.
                        mValidateRetESignDocsErrorLiveData.postValue(e.getMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so onCleared can cancel a validation still in progress.
                        mCompositeDisposable.add(d);
                    }
                });
    }


    public final LiveData<RegisterRetailerResponseDTO.DataDTO> getValidateRetESignDocsLiveData() {
        return mValidateRetESignDocsLiveData;
    }

    public final LiveData<String> getErrorLiveData() {
        return mValidateRetESignDocsErrorLiveData;
    }

    @Override
    protected void onCleared() {
        // clear disposes pending work but keeps the container usable.
        mCompositeDisposable.clear();
        super.onCleared();
    }
}
