/*
 * Exposes a device-validation call to the UI as two LiveData streams, one for successful responses
 * and one for error text. validateDevice passes its five strings to the repository and subscribes
 * to the Single it returns. A successful response goes to the success stream, while an
 * unsuccessful response or a thrown error posts a message to the error stream. Each subscription's
 * Disposable is kept in one shared CompositeDisposable, which onCleared disposes so that results
 * still pending are not delivered after the ViewModel is cleared.
 */
package com.garnerex.retailer.feature.login.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.zalmevex.apblib.response.APBResponse;
import com.garnerex.retailer.feature.login.repository.DeviceValidationRepo;

import unnamed.ObservableLiveData;
import io.reactivex.disposables.CompositeDisposable;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.disposables.Disposable;
import io.reactivex.SingleObserver;

public final class DeviceValidationViewModel extends ViewModel {

    private final ObservableLiveData<APBResponse> mDeviceValidationLiveData = new ObservableLiveData<>();
    private final ObservableLiveData<String> mDeviceValidationErrorLiveData = new ObservableLiveData<>();
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private final DeviceValidationRepo mDeviceValidationRepo = new DeviceValidationRepo();

    /**
     * The return type is LiveData, so callers get only the read-only API and cannot post to the
     * stream.
     */
    public final LiveData<String> getDeviceValidationErrorLiveData() {
        return this.mDeviceValidationErrorLiveData;
    }

    public final LiveData<APBResponse> getDeviceValidationLiveData() {
        return this.mDeviceValidationLiveData;
    }


    /**
     * Any null argument makes the Kotlin null checks throw before the repository is called, so it
     * is not reported through the error stream.
     */
    public final void validateDevice(String verificationToken, String customerId, String otpCode, String imeiNumber, String ipAddress) {
        Intrinsics.checkNotNullParameter(verificationToken, "verificationToken");
        Intrinsics.checkNotNullParameter(customerId, "customerId");
        Intrinsics.checkNotNullParameter(otpCode, "otpCode");
        Intrinsics.checkNotNullParameter(imeiNumber, "imeiNumber");
        Intrinsics.checkNotNullParameter(ipAddress, "ipAddress");

        // No scheduler is chosen here, so the callbacks run on whatever thread the Single emits
        // on, and postValue is used because it works from any thread.
        this.mDeviceValidationRepo.validateDevice(verificationToken, customerId, otpCode, imeiNumber,
                ipAddress).subscribe(new SingleObserver<APBResponse>() {
            @Override
            public void onSuccess(APBResponse apbResponse) {
                Intrinsics.checkNotNullParameter(apbResponse, "response");
                if (apbResponse.isSuccessful()) {
                    DeviceValidationViewModel.this.mDeviceValidationLiveData.postValue(apbResponse);
                    return;
                }
                // A reply that arrived but is not successful is handled like a failure, and
                // observers get only its message text.
                DeviceValidationViewModel.this.mDeviceValidationErrorLiveData.postValue(apbResponse.getMessageText());
            }

            @Override
            public void onError(Throwable e) {
                Intrinsics.checkNotNullParameter(e, "e");
                // Throwable.getMessage() can be null, so error observers must accept a null
                // string.
                DeviceValidationViewModel.this.mDeviceValidationErrorLiveData.postValue(e.getMessage());
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                Intrinsics.checkNotNullParameter(disposable, "d");
                DeviceValidationViewModel.this.mCompositeDisposable.add(disposable);
            }
        });
    }

    @Override
    protected void onCleared() {
        // After dispose, RxJava disposes any Disposable added to the container at once, so a later
        // validateDevice call would not deliver.
        this.mCompositeDisposable.dispose();
        super.onCleared();
    }

}
