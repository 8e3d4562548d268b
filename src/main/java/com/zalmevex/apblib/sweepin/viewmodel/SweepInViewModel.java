/*
 * Starts a sweep-in through SweepInRepository and exposes the outcome on two live-data streams:
 * data from a successful reply, or an error message from a failed reply or a Single error.
 * Subscriptions go into a CompositeDisposable that is cleared in onCleared. The view model creates
 * its own repository instance; the repository keeps no instance state, so this behaves like the
 * shared one.
 */
package com.zalmevex.apblib.sweepin.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;

import com.zalmevex.apblib.response.APBCommonRestResponse;
import com.zalmevex.apblib.sweepin.dto.SweepInResponseDTO;
import com.zalmevex.apblib.sweepin.repository.SweepInRepository;
import com.garnerex.core.biometric.pidblock.PIDDataClass;

import org.jetbrains.annotations.NotNull;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ObservableLiveData;
import io.reactivex.SingleObserver;
public final class SweepInViewModel extends ViewModel {

    private ObservableLiveData<SweepInResponseDTO.DataDTO> mSweepInLiveData = new ObservableLiveData<>();
    private ObservableLiveData<String> mSweepInErrorLiveData = new ObservableLiveData<>();
    private SweepInRepository mSweepInRepository = new SweepInRepository();
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public final ObservableLiveData<String> getSweepInErrorLiveData() {
        return mSweepInErrorLiveData;
    }

    public final ObservableLiveData<SweepInResponseDTO.DataDTO> getSweepInLiveData() {
        return mSweepInLiveData;
    }

    /**
     * The repository parses the amount before returning its Single, so a null or non-numeric
     * amount throws out of this method and is not posted to the error stream.
     */
    public final void sweepInAmount(String sweepInReferralID, @NonNull String consent, String amountSweepIn, PIDDataClass pidBlockData) {
        Intrinsics.checkNotNullParameter(consent, "consent");
        mSweepInRepository.sweepInAmount(sweepInReferralID, consent, amountSweepIn, pidBlockData).subscribe(new SingleObserver<APBCommonRestResponse<SweepInResponseDTO.DataDTO>>() {
            @Override
            public void onSuccess(@NotNull APBCommonRestResponse<SweepInResponseDTO.DataDTO> response) {
                Intrinsics.checkNotNullParameter(response, "response");
                // The repository's listener also wraps Volley errors and emits them through
                // onSuccess, so this check is what separates them, and server failures, from a
                // good reply.
                if (response.isSuccessful()) {
                    ObservableLiveData<SweepInResponseDTO.DataDTO> observableLiveData = mSweepInLiveData;
                    if (observableLiveData != null) {
                        observableLiveData.postValue(response.getData());
                    }
                } else {
                    ObservableLiveData<String> observableErrorLiveData = mSweepInErrorLiveData;
                    if (observableErrorLiveData != null) {
                        observableErrorLiveData.postValue(response.getErrorMessage());
                    }
                }
            }

            @Override
            public void onError(@NotNull Throwable e) {
                // Reached when building or starting the task throws inside Single.create, not for
                // a failed server reply.
                Intrinsics.checkNotNullParameter(e, "e");
                ObservableLiveData<String> observableErrorLiveData = mSweepInErrorLiveData;
                if (observableErrorLiveData != null) {
                    observableErrorLiveData.postValue(e.getMessage());
                }
            }

            @Override
            public void onSubscribe(@NotNull Disposable d) {
                Intrinsics.checkNotNullParameter(d, "d");
                CompositeDisposable compositeDisposable = mCompositeDisposable;
                if (compositeDisposable != null) {
                    compositeDisposable.add(d);
                }
            }
        });
    }

    @Override
    protected void onCleared() {
        // clear disposes pending subscriptions but leaves the composite usable; once disposed, the
        // emitter drops a late reply.
        mCompositeDisposable.clear();
        super.onCleared();
    }

}
