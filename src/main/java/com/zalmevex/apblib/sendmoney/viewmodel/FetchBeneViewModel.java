/*
 * Fetches the beneficiary list for a number and publishes it, saving the beneficiary limit and
 * count from the same response into shared preferences before the list is posted. An unsuccessful
 * response or an exception puts a message on the error stream instead. Requests are tracked in a
 * composite disposable that onCleared empties. Pending callbacks after that point are cancelled.
 */
package com.zalmevex.apblib.sendmoney.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.zalmevex.apblib.response.APBCommonRestResponse;
import com.zalmevex.apblib.sendmoney.dto.FetchBeneResponseDTO;
import com.zalmevex.apblib.sendmoney.repo.SendMoneySingleOtpRepo;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;

import java.util.ArrayList;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ObservableLiveData;
import io.reactivex.SingleObserver;
public final class FetchBeneViewModel extends ViewModel {
    private SendMoneySingleOtpRepo mSendMoneySingleOtpRepo = new SendMoneySingleOtpRepo();
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /**
     * Holds the latest list posted from a successful fetch; each new successful fetch replaces it.
     */
    private ObservableLiveData<ArrayList<FetchBeneResponseDTO.BeneData>>  mFetchBeneLiveData= new ObservableLiveData<>();
    private ObservableLiveData<String> mErrorData = new ObservableLiveData<>();

    public final void fetchBeneList(String number) {
        Intrinsics.checkNotNullParameter(number, "number");
        // When the repository returns null, no fetch happens, and the stored limit and count keep
        // whatever values they had.
        Single<APBCommonRestResponse<FetchBeneResponseDTO.DataDTO>>  mResultObservable = mSendMoneySingleOtpRepo.fetchBeneList(number);
        if (mResultObservable != null) mResultObservable.subscribe(new SingleObserver<APBCommonRestResponse<FetchBeneResponseDTO.DataDTO>>() {
            @Override
            public void onSuccess(APBCommonRestResponse<FetchBeneResponseDTO.DataDTO> response) {
                Intrinsics.checkNotNullParameter(response, "response");
                if(response.isSuccessful())
                {
                    // On success, data is read directly and its fields are used without a check,
                    // so the response must carry a data object whenever isSuccessful is true.
                    FetchBeneResponseDTO.DataDTO dto = response.getData();
                    dto.getBeneCount();
                    dto.getBeneLimit()     ;
                    // The limit and count are written to shared preferences, so they outlive this
                    // ViewModel. They are written before the list is posted, so an observer
                    // reacting to the list can already read them.
                    APBSharedPrefrenceUtil.putInteger("beneLimit",dto.getBeneLimit());
                    APBSharedPrefrenceUtil.putInteger("beneCount",dto.getBeneCount());
                    // The list is posted exactly as received, so observers must handle an empty or
                    // null list themselves.
                    mFetchBeneLiveData.postValue(response.getData().getBeneList());

                }else {
                    mErrorData.postValue(response.getErrorMessage());
                }
            }
            @Override
            public void onError(Throwable e) {
                Intrinsics.checkNotNullParameter(e, "e");
                mErrorData.postValue(e.getMessage());
            }
            @Override
            public void onSubscribe(Disposable d) {
                Intrinsics.checkNotNullParameter(d, "d");
                mCompositeDisposable.add(d);
            }
        });
    }

    public final LiveData<ArrayList<FetchBeneResponseDTO.BeneData>> getBeneLivedata() {
        return mFetchBeneLiveData;
    }

    public final LiveData<String> getErrorLiveData() {
        return mErrorData;
    }

    @Override
    protected void onCleared() {
        // clear cancels requests in flight but leaves the composite open, so fetchBeneList can be
        // called again on the same ViewModel.
        mCompositeDisposable.clear();
        super.onCleared();
    }
}
