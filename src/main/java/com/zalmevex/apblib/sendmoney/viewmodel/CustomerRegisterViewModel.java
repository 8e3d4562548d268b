/*
 * Registers a customer by sending the request object through the repository and reporting the
 * single result on two LiveData streams: the registration stream gets true on a successful
 * response, and the error stream gets the response's error message or the exception message
 * otherwise. Subscriptions are collected in a composite disposable that onCleared empties. Any
 * request still running is then cancelled before its callbacks fire.
 */
package com.zalmevex.apblib.sendmoney.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.zalmevex.apblib.response.APBCommonRestResponse;
import com.zalmevex.apblib.sendmoney.dto.CustomerRegisterRequestDTO;
import com.zalmevex.apblib.sendmoney.repo.SendMoneySingleOtpRepo;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ObservableLiveData;
import io.reactivex.SingleObserver;
public final class CustomerRegisterViewModel extends ViewModel {
    private SendMoneySingleOtpRepo mSendMoneySingleOtpRepo = new SendMoneySingleOtpRepo();
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private ObservableLiveData<Boolean> mCustomerRegisterLiveData = new ObservableLiveData<>();
    private ObservableLiveData<String> mErrorData = new ObservableLiveData<>();
    public final LiveData<String> getErrorLiveData() {
        return mErrorData;
    }

    public final LiveData<Boolean> isCustomerRegistered() {
        return mCustomerRegisterLiveData;
    }
    public final void registerCustomer(CustomerRegisterRequestDTO dto) {
        Intrinsics.checkNotNullParameter(dto, "dto");
        // A null Single from the repository means no request is made and no value is ever posted.
        Single<APBCommonRestResponse<CommonResponseDTO<?>>>  mResultObservable = mSendMoneySingleOtpRepo.registerCustomer(dto);
        if (mResultObservable != null) mResultObservable.subscribe(new SingleObserver<APBCommonRestResponse<CommonResponseDTO<?>>>() {
            @Override
            public void onSuccess(APBCommonRestResponse<CommonResponseDTO<?>> response) {
                Intrinsics.checkNotNullParameter(response, "response");
                // The registration stream never receives false; an unsuccessful response is
                // reported only through the error stream.
                if(response.isSuccessful())
                {
                    mCustomerRegisterLiveData.postValue(true);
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
                // Adding the disposable here ties the request's lifetime to this ViewModel, so
                // onCleared can cancel it.
                mCompositeDisposable.add(d);
            }
        });
    }

    @Override
    protected void onCleared() {
        // clear cancels the current requests but keeps the composite usable, so a later
        // registerCustomer can still subscribe normally.
        mCompositeDisposable.clear();
        super.onCleared();
    }

}
