/*
 * Looks up details for a pin code through PincodeLookUpRepo and publishes them on a data stream,
 * or publishes a message on the error stream. getPinCodeData starts one Single per call and
 * records its disposable in the shared CompositeDisposable. onCleared clears it to cancel lookups
 * still running. Overlapping calls each post their own outcome.
 */
package com.garnerex.retailer.feature.retonboarding.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.zalmevex.apblib.response.APBCommonRestResponse;
import com.garnerex.retailer.feature.retonboarding.dto.PincodeResponseDTO;
import com.garnerex.retailer.feature.retonboarding.repository.PincodeLookUpRepo;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ObservableLiveData;
import io.reactivex.SingleObserver;

public final class PinCodeLookUpViewModel extends ViewModel {

  private final ObservableLiveData<PincodeResponseDTO.DataDTO> mPinCodeLookUpLiveData = new ObservableLiveData<>();
  private final ObservableLiveData<String> mPinCodeLookUpErrorLiveData = new ObservableLiveData<>();
  private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();
  private final PincodeLookUpRepo mPinCodeRepository = new PincodeLookUpRepo();

  public final LiveData<String> getErrorLiveData() {
    return this.mPinCodeLookUpErrorLiveData;
  }

  /**
   * pinCode is passed to the repository unchanged, with no null check.
   */
  public final void getPinCodeData(String pinCode) {
    this.mPinCodeRepository.pincodeLookUp(pinCode).subscribe(
        new SingleObserver<APBCommonRestResponse<PincodeResponseDTO.DataDTO>>() {
          @Override
          public void onError(Throwable e) {
            Intrinsics.checkNotNullParameter(e, "e");
            // e.getMessage() may be null, and observers then receive null.
            PinCodeLookUpViewModel.this.mPinCodeLookUpErrorLiveData.postValue(e.getMessage());
          }

          @Override
          public void onSubscribe(Disposable d) {
            Intrinsics.checkNotNullParameter(d, "d");
            PinCodeLookUpViewModel.this.mCompositeDisposable.add(d);
          }

          @Override
          public void onSuccess(APBCommonRestResponse<PincodeResponseDTO.DataDTO> response) {
            Intrinsics.checkNotNullParameter(response, "response");
            // Only successful responses reach the data stream; all others post their error
            // message.
            if (response.isSuccessful()) {
              PinCodeLookUpViewModel.this.mPinCodeLookUpLiveData.postValue(response.getData());
            } else {
              PinCodeLookUpViewModel.this.mPinCodeLookUpErrorLiveData
                  .postValue(response.getErrorMessage());
            }

          }
        });

  }

  public final LiveData<PincodeResponseDTO.DataDTO> getPinCodeLookUpLiveData() {
    return this.mPinCodeLookUpLiveData;
  }

  @Override
  protected void onCleared() {
    // clear() cancels pending lookups and keeps the composite open for later additions.
    this.mCompositeDisposable.clear();
    super.onCleared();
  }
}
