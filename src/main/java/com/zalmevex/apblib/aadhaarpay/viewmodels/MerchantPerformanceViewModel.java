/*
 * Fetches merchant performance figures for a date range from the shared repository, then reports
 * the returned data block or an error text on two observable streams. getMerchantPerformanceData
 * passes fromDate and toDate to the repository as given. Each call starts another request, and
 * each request's subscription joins the composite so onCleared can cancel any that are still
 * pending.
 */
package com.zalmevex.apblib.aadhaarpay.viewmodels;

import androidx.lifecycle.ViewModel;

import com.zalmevex.apblib.aadhaarpay.dto.MerchantPerformanceResponseDTO;
import com.zalmevex.apblib.aadhaarpay.repository.AadhaarPayRepoInterface;
import com.zalmevex.apblib.aadhaarpay.repository.AadhaarPayRepositoryImpl;
import com.zalmevex.apblib.response.APBCommonRestResponse;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import unnamed.ObservableLiveData;
import io.reactivex.SingleObserver;
public class MerchantPerformanceViewModel extends ViewModel {

    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private ObservableLiveData<MerchantPerformanceResponseDTO.DataDTO> mMerchantPerformanceLiveData =
            new ObservableLiveData<>();
    private ObservableLiveData<String> mMerchantPerformanceErrorLiveData =
            new ObservableLiveData<>();
    private AadhaarPayRepoInterface mAadhaarPayRepoInterface = AadhaarPayRepositoryImpl.getInstance();

    public void getMerchantPerformanceData(String fromDate, String toDate) {
        // The date strings are not parsed or checked here; their format is whatever the repository
        // expects.
        mAadhaarPayRepoInterface.getMerchantPerformance(fromDate, toDate)
                .subscribe(new SingleObserver<APBCommonRestResponse<MerchantPerformanceResponseDTO.DataDTO>>() {
                    @Override
                    public void onSuccess(APBCommonRestResponse<MerchantPerformanceResponseDTO.DataDTO> response) {
                        // Only the inner data block reaches the data stream; an unsuccessful reply
                        // sends the wrapper's error message instead.
                        if (response.isSuccessful()) {
                            mMerchantPerformanceLiveData.postValue(response.getData());
                        } else {
                            mMerchantPerformanceErrorLiveData.postValue(response.getErrorMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Thrown failures lose their details and become this fixed message.
                        mMerchantPerformanceErrorLiveData.postValue("Something Went Wrong.");
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }
                });
    }


    public ObservableLiveData<String> getMerchantPerformanceErrorLiveData() {
        return mMerchantPerformanceErrorLiveData;
    }

    public ObservableLiveData<MerchantPerformanceResponseDTO.DataDTO> getMerchantPerformanceLiveData() {
        return mMerchantPerformanceLiveData;
    }

    @Override
    protected void onCleared() {
        // clear cancels pending requests without disposing the composite itself, so it can still
        // accept new subscriptions.
        mCompositeDisposable.clear();
        super.onCleared();
    }
}
