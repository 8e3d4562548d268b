/*
 * Requests an OTP through SendOTPRepo and reports the outcome on two live-data streams. A
 * successful reply becomes an OTPViewModelIVR built from the reply data and its IVR header. A
 * server-side failure or a stream error posts a message to the error stream instead. Each
 * subscription is tracked in a CompositeDisposable that is cleared when the view model is cleared.
 */
package com.zalmevex.apblib.sweepin.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;

import com.zalmevex.apblib.repository.SendOTPRepo;
import com.zalmevex.apblib.sendmoney.dto.SendOTPIntraResponseDTO;
import com.zalmevex.apblib.sendmoney.response.SendOTPIntraResponse;
import com.garnerex.retailer.feature.retonboarding.model.OTPViewModelIVR;

import org.jetbrains.annotations.NotNull;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ObservableLiveData;
import io.reactivex.SingleObserver;
public final class OTPViewModel extends ViewModel {

    private final ObservableLiveData<OTPViewModelIVR> mOtpLiveData =
            new ObservableLiveData<>();
    private final ObservableLiveData<String> mOtpErrorLiveData =
            new ObservableLiveData<>();
    /**
     * Collects every sendOTP subscription so onCleared can dispose any that are still pending.
     */
    private final CompositeDisposable mCompositeDisposable =
            new CompositeDisposable();
    private final SendOTPRepo mSendOtpRepository = new SendOTPRepo();

    public final ObservableLiveData<String> getErrorLiveData() {
        return mOtpErrorLiveData;
    }

    public final ObservableLiveData<OTPViewModelIVR> getOtpLiveData() {
        return mOtpLiveData;
    }

    public final void sendOTP(String msisdn, int mCircleId,
                              @NonNull String feSessionId) {
        Intrinsics.checkNotNullParameter(feSessionId, "feSessionId");
        // No scheduler is applied here, so callbacks run on whatever thread the repository's
        // Single signals on; results are published with postValue.
        mSendOtpRepository.sendOTP(msisdn, mCircleId, feSessionId)
                .subscribe(new SingleObserver<SendOTPIntraResponse>() {
                    @Override
                    public void onSubscribe(@NotNull Disposable d) {
                        Intrinsics.checkNotNullParameter(d, "d");
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(@NotNull SendOTPIntraResponse response) {
                        Intrinsics.checkNotNullParameter(response, "response");
                        // isSuccessful separates a reply that carries OTP data from one that
                        // carries only an error message.
                        if (response.isSuccessful()) {
                            SendOTPIntraResponseDTO.DataDTO dto =
                                    response.getData();
                            // A successful reply with null data throws here instead of posting a
                            // value.
                            Intrinsics.checkNotNullExpressionValue(dto, "response.data");
                            OTPViewModelIVR viewModelIVR = new OTPViewModelIVR(dto,
                                    response.getIVRHeader());
                            mOtpLiveData.postValue(viewModelIVR);
                        } else {
                            mOtpErrorLiveData.postValue(response.getErrorMessage());
                        }
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        Intrinsics.checkNotNullParameter(e, "e");
                        // The throwable's message may be null, and it is posted as it is.
                        mOtpErrorLiveData.postValue(e.getMessage());
                    }
                });
    }

    @Override
    protected void onCleared() {
        mCompositeDisposable.clear();
        super.onCleared();
    }
}
