/*
 * Fetches a page of Aadhaar Pay transaction history for a date range, a transaction id and a
 * transaction type, then reports the returned data block or an error text on two observable
 * streams. getTransType first maps the type label chosen on screen to a short code. That code goes
 * to the repository together with the paging and direction arguments, which are passed on
 * unchanged. Each call creates a separate request whose subscription is tracked so onCleared can
 * cancel it.
 */
package com.zalmevex.apblib.aadhaarpay.viewmodels;

import androidx.lifecycle.ViewModel;

import com.zalmevex.apblib.aadhaarpay.dto.AadhaarPayTransHistoryResponseDTO;
import com.zalmevex.apblib.aadhaarpay.repository.AadhaarPayRepoInterface;
import com.zalmevex.apblib.aadhaarpay.repository.AadhaarPayRepositoryImpl;
import com.zalmevex.apblib.response.APBCommonRestResponse;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import unnamed.ObservableLiveData;
import io.reactivex.SingleObserver;
public class AadhaarPayTransHistoryViewModel extends ViewModel {
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private AadhaarPayRepoInterface mAadhaarPayRepoInterface = AadhaarPayRepositoryImpl.getInstance();

    private ObservableLiveData<AadhaarPayTransHistoryResponseDTO.DataDTO> mAPTransHistoryLiveData = new ObservableLiveData<>();
    private ObservableLiveData<String> mAPTransHistoryErrorLiveData = new ObservableLiveData<>();

    @Override
    protected void onCleared() {
        super.onCleared();
        // This runs after super.onCleared; clear cancels all tracked requests and keeps the
        // composite reusable.
        mCompositeDisposable.clear();
    }

    public ObservableLiveData<String> getAPTransHistoryErrorLiveData() {
        return mAPTransHistoryErrorLiveData;
    }

    public ObservableLiveData<AadhaarPayTransHistoryResponseDTO.DataDTO> getAPTransHistoryLiveData() {
        return mAPTransHistoryLiveData;
    }

    public void getAadhaarPayTransactionHistory(String fromDate, String toDate, String trasactionID,
                                                String tranTypeID, int startPageNo, int pageSize,
                                                String direction) {
        // startPageNo, pageSize and direction pass through untouched; only the type label is
        // converted.
        mAadhaarPayRepoInterface.getAPTransactionHistory(fromDate, toDate, trasactionID,
                getTransType(tranTypeID), startPageNo, pageSize, direction)
                .subscribe(new SingleObserver<APBCommonRestResponse<AadhaarPayTransHistoryResponseDTO.DataDTO>>() {
                    @Override
                    public void onSuccess(APBCommonRestResponse<AadhaarPayTransHistoryResponseDTO.DataDTO> response) {
                        // On success only the inner data block is published, not the wrapper
                        // response.
                        if (response.isSuccessful()) {
                            AadhaarPayTransHistoryResponseDTO.DataDTO homeTransData = response.getData();
                            mAPTransHistoryLiveData.postValue(homeTransData);
                        } else {
                            // A server-side failure uses the wrapper's error message, while a
                            // thrown failure below uses a fixed text.
                            mAPTransHistoryErrorLiveData.postValue(response.getErrorMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mAPTransHistoryErrorLiveData.postValue("Something Went Wrong.");
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }
                });
    }

    /**
     * Maps a display label to the code the repository receives: "Cash Deposit" gives "CD", "Cash
     * Withdrawal" gives "CW", and "AP" stays "AP". Matching is exact and case sensitive, so any
     * other label, such as "cash deposit", gives an empty string. A null label throws
     * NullPointerException because equals is called on it.
     */
    private String getTransType(String tranTypeID) {
        String txnType = "";
        if (tranTypeID.equals("Cash Deposit"))
            txnType = "CD";
        else if (tranTypeID.equals("Cash Withdrawal"))
            txnType = "CW";
        else if (tranTypeID.equals("AP"))
            txnType = "AP";

        return txnType;
    }
}
