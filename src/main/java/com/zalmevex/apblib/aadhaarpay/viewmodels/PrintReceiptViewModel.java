/*
 * Loads receipt data for one transaction id from the shared repository, then reports the returned
 * data block or an error text on two observable streams. The screen observes both getters and
 * calls getReceiptData with the id. Each call's subscription is tracked so onCleared can cancel
 * it.
 */
package com.zalmevex.apblib.aadhaarpay.viewmodels;

import androidx.lifecycle.ViewModel;

import com.zalmevex.apblib.aadhaarpay.dto.PrintReceiptDTO;
import com.zalmevex.apblib.aadhaarpay.repository.AadhaarPayRepoInterface;
import com.zalmevex.apblib.aadhaarpay.repository.AadhaarPayRepositoryImpl;
import com.zalmevex.apblib.response.APBCommonRestResponse;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import unnamed.ObservableLiveData;
import io.reactivex.SingleObserver;
public class PrintReceiptViewModel extends ViewModel {

    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private ObservableLiveData<PrintReceiptDTO.DataDTO> mReceiptLiveData =
            new ObservableLiveData<>();
    private ObservableLiveData<String> mReceiptErrorLiveData = new ObservableLiveData<>();
    private AadhaarPayRepoInterface mAadhaarPayRepoInterface = AadhaarPayRepositoryImpl.getInstance();

    public void getReceiptData(String txnId) {
        // The id is forwarded as given, with no check here for null or empty input.
        mAadhaarPayRepoInterface.getReceiptDataBytes(txnId).subscribe(new SingleObserver<APBCommonRestResponse<PrintReceiptDTO.DataDTO>>() {
            @Override
            public void onSuccess(APBCommonRestResponse<PrintReceiptDTO.DataDTO> response) {
                // A successful wrapper publishes only its data; an unsuccessful one publishes its
                // error message.
                if (response.isSuccessful()) {
                    mReceiptLiveData.postValue(response.getData());
                } else {
                    mReceiptErrorLiveData.postValue(response.getErrorMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                // The exception is dropped and replaced by one fixed message.
                mReceiptErrorLiveData.postValue("Something Went Wrong.");
            }

            @Override
            public void onSubscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }
        });
    }

    public ObservableLiveData<String> getReceiptErrorLiveData() {
        return mReceiptErrorLiveData;
    }

    public ObservableLiveData<PrintReceiptDTO.DataDTO> getReceiptLiveData() {
        return mReceiptLiveData;
    }

    @Override
    protected void onCleared() {
        // clear cancels pending requests and leaves the composite reusable.
        mCompositeDisposable.clear();
        super.onCleared();
    }
}
