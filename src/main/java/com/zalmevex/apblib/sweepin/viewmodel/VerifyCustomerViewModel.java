/*
 * Runs customer verification through SweepInRepository and splits the result onto two live-data
 * streams: the verification data for a successful reply, or an error message for a failed reply or
 * a Single error. Pending subscriptions are held in a CompositeDisposable that is disposed, not
 * just cleared, when the view model is cleared.
 */
package com.zalmevex.apblib.sweepin.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;

import com.zalmevex.apblib.response.APBCommonRestResponse;
import com.zalmevex.apblib.sweepin.dto.VerifyCustomerResponseDTO;
import com.zalmevex.apblib.sweepin.repository.SweepInRepository;

import org.jetbrains.annotations.NotNull;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ObservableLiveData;
import io.reactivex.SingleObserver;
public final class VerifyCustomerViewModel extends ViewModel {

    private ObservableLiveData<VerifyCustomerResponseDTO.DataDTO> mVerifyCustomerLiveData =
            new ObservableLiveData<>();
    private ObservableLiveData<String> mVerifyCustomerErrorLiveData =
            new ObservableLiveData<>();
    private SweepInRepository mSweepInRepository = new SweepInRepository();
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public final ObservableLiveData<String> getVCErrorLiveData() {
        return mVerifyCustomerErrorLiveData;
    }

    public final ObservableLiveData<VerifyCustomerResponseDTO.DataDTO> getVerifyCustomerLiveData() {
        return mVerifyCustomerLiveData;
    }

    @Override
    protected void onCleared() {
        // Unlike clear, dispose also marks the composite so that any disposable added afterwards
        // is disposed at once; a verifyCustomer call after this still sends, but its reply is
        // dropped.
        mCompositeDisposable.dispose();
        super.onCleared();
    }

    /**
     * The otp code and the session id are fixed into the request DTO by this call, before the
     * Single is subscribed just below.
     */
    public final void verifyCustomer(String networkId, @NonNull String otpCode, String mobileNumber) {
        Intrinsics.checkNotNullParameter(otpCode, "otpCode");
        mSweepInRepository.verifyCustomer(networkId, otpCode, mobileNumber).subscribe(new SingleObserver<APBCommonRestResponse<VerifyCustomerResponseDTO.DataDTO>>() {
            @Override
            public void onSuccess(@NotNull APBCommonRestResponse<VerifyCustomerResponseDTO.DataDTO> response) {
                Intrinsics.checkNotNullParameter(response, "response");
                // Volley errors arrive here too, wrapped by the repository's listener, so this
                // check is what separates them from a good reply.
                if (response.isSuccessful()) {
                    ObservableLiveData<VerifyCustomerResponseDTO.DataDTO> observableLiveData = mVerifyCustomerLiveData;
                    if (observableLiveData != null) {
                        observableLiveData.postValue(response.getData());
                    }
                } else {
                    ObservableLiveData<String> observableErrorLiveData = mVerifyCustomerErrorLiveData;
                    if (observableErrorLiveData != null) {
                        observableErrorLiveData.postValue(response.getErrorMessage());
                    }
                }
            }

            @Override
            public void onError(@NotNull Throwable e) {
                Intrinsics.checkNotNullParameter(e, "e");
                ObservableLiveData<String> observableErrorLiveData = mVerifyCustomerErrorLiveData;
                if (observableErrorLiveData != null) {
                    observableErrorLiveData.postValue(e.getMessage());
                }
            }

            @Override
            public void onSubscribe(@NotNull Disposable d) {
                Intrinsics.checkNotNullParameter(d, "d");
                // The disposable is added so that onCleared can stop a reply that arrives after
                // the view model is gone.
                CompositeDisposable compositeDisposable = mCompositeDisposable;
                if (compositeDisposable != null) {
                    compositeDisposable.add(d);
                }
            }
        });
    }
}
