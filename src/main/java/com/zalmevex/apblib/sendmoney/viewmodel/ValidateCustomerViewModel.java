/*
 * Checks whether a customer with the given number is registered and maps the repository's single
 * response to three outcomes. True goes to the registration stream on success, false on code
 * "RS015", and any other failure's message goes to the error stream. An exception's message also
 * goes to the error stream. Subscriptions are disposed together when the ViewModel is cleared.
 */
package com.zalmevex.apblib.sendmoney.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.zalmevex.apblib.response.APBCommonRestResponse;
import com.zalmevex.apblib.sendmoney.repo.SendMoneySingleOtpRepo;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ObservableLiveData;
import io.reactivex.SingleObserver;
public final class ValidateCustomerViewModel extends ViewModel {
    private SendMoneySingleOtpRepo mSendMoneySingleOtpRepo = new SendMoneySingleOtpRepo();
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /**
     * Unlike the other outcome streams in this package, this one carries both true and false.
     */
    private ObservableLiveData<Boolean>  mSendMoneySingleOtpLiveData= new ObservableLiveData<>();

    private ObservableLiveData<String> mErrorData = new ObservableLiveData<>();
    public final LiveData<String> getErrorLiveData() {
        return mErrorData;
    }

    public final LiveData<Boolean> isCustomerRegistered() {
        return mSendMoneySingleOtpLiveData;
    }
    public final void validateCustomer(String number) {
        Intrinsics.checkNotNullParameter(number, "number");
        // A null Single from the repository leaves all streams untouched, so the caller gets no
        // answer.
        Single<APBCommonRestResponse<CommonResponseDTO<?>>>  mResultObservable =  this.mSendMoneySingleOtpRepo.validateCustomer(number);
        if (mResultObservable != null) mResultObservable.subscribe(new SingleObserver<APBCommonRestResponse<CommonResponseDTO<?>>>() {
            @Override
            public void onSuccess(APBCommonRestResponse<CommonResponseDTO<?>> response) {
                Intrinsics.checkNotNullParameter(response, "response");
                // The code is compared only after isSuccessful is false. For example, a failed
                // response with code "RS015" posts false, while one with any other code posts its
                // error message.
                if(response.isSuccessful())
                {
                    ValidateCustomerViewModel.this.mSendMoneySingleOtpLiveData.postValue(true);
                } else if(Intrinsics.areEqual(response.getCode(), "RS015")) {
                    // Customer not registered yet
                    mSendMoneySingleOtpLiveData.postValue(false);
                } else {
                    // This branch also covers a null code, because areEqual compares null values
                    // without throwing.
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
                // Keeping the disposable lets onCleared stop delivery of a result that arrives
                // after the screen is gone.
                mCompositeDisposable.add(d);
            }
        });
    }

    @Override
    protected void onCleared() {
        // dispose makes the composite unusable, so any validateCustomer call after clearing is
        // cancelled immediately.
        mCompositeDisposable.dispose();
        super.onCleared();
    }
}
