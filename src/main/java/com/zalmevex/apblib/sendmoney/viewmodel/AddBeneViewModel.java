/*
 * Sends an add-beneficiary request for a number through the repository and turns its single
 * outcome into two LiveData streams: the status stream gets true when the response reports
 * success, and the error stream gets the server's error message or the throwable's message
 * otherwise. Each subscription is kept in a composite disposable that is disposed when the
 * ViewModel is cleared. A cancelled request then delivers nothing to either stream.
 */
package com.zalmevex.apblib.sendmoney.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.zalmevex.apblib.response.APBCommonRestResponse;
import com.zalmevex.apblib.sendmoney.dto.AddBeneRequestDTO;
import com.zalmevex.apblib.sendmoney.repo.SendMoneySingleOtpRepo;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ObservableLiveData;
import io.reactivex.SingleObserver;
public final class AddBeneViewModel extends ViewModel {
    private SendMoneySingleOtpRepo mSendMoneySingleOtpRepo = new SendMoneySingleOtpRepo();
   private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private ObservableLiveData<Boolean> mBeneAddStatusLiveData = new ObservableLiveData<>();
    private ObservableLiveData<String> mErrorData = new ObservableLiveData<>();
    public final void addBene(String number,AddBeneRequestDTO dto) {
        Intrinsics.checkNotNullParameter(number, "number");
        Intrinsics.checkNotNullParameter(dto, "dto");
        // If the repository returns null, nothing is subscribed and neither stream changes, so the
        // screen gets no callback at all.
        Single<APBCommonRestResponse<CommonResponseDTO<?>>>  mResultObservable =  this.mSendMoneySingleOtpRepo.addBene(number,dto);
        // postValue is used in every callback because no scheduler is set here, so results may
        // arrive off the main thread and are handed to observers on it.
        if (mResultObservable != null) mResultObservable.subscribe(new SingleObserver<APBCommonRestResponse<CommonResponseDTO<?>>>() {
            @Override
            public void onSuccess(APBCommonRestResponse<CommonResponseDTO<?>> response) {
                Intrinsics.checkNotNullParameter(response, "response");
                // A failed response never posts false; the status stream only ever carries true,
                // and every failure goes to the error stream.
                if(response.isSuccessful())
                {
                    mBeneAddStatusLiveData.postValue(true);
                } else {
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
                // Registering the disposable here is what lets onCleared cancel a request still in
                // flight.
                mCompositeDisposable.add(d);
            }
        });
    }
    public final LiveData<String> getErrorLiveData() {
        return mErrorData;
    }

    public final LiveData<Boolean> isBeneAddedData() {
        return mBeneAddStatusLiveData;
    }

    @Override
    protected void onCleared() {
        // dispose, unlike clear, leaves the composite unusable: a later addBene would have its
        // subscription disposed as soon as it is added.
        mCompositeDisposable.dispose();
        super.onCleared();
    }
}
