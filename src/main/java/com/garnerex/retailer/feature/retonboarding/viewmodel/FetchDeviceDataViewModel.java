/*
 * Fetches device data for retailer onboarding and sorts the outcome onto a data stream or a string
 * error stream. A response is published only if isSuccessful() is true and getAuthStatus() equals
 * 200. Failed responses, auth-status mismatches and thrown errors all end on the same error
 * stream, so observers can tell them apart only by the message text. Subscriptions are collected
 * in a CompositeDisposable that onCleared clears.
 */
package com.garnerex.retailer.feature.retonboarding.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.zalmevex.apblib.response.APBCommonRestResponse;
import com.garnerex.retailer.feature.retonboarding.dto.FetchDeviceDataResponseDTO;
import com.garnerex.retailer.feature.retonboarding.dto.FetchDevicedataRequestDTO;
import com.garnerex.retailer.feature.retonboarding.model.RetailerErrorModel;
import com.garnerex.retailer.feature.retonboarding.repository.RetailerOnboardRepository;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ObservableLiveData;
import io.reactivex.SingleObserver;

public final class FetchDeviceDataViewModel extends ViewModel {

  private final ObservableLiveData<FetchDeviceDataResponseDTO.DataDTO> mRetailerfetchDevicedataLiveData = new ObservableLiveData<>();
  private final ObservableLiveData<String> mRetailerFetchDeviceDataErrorLiveData = new ObservableLiveData<>();
  private final ObservableLiveData<RetailerErrorModel> mRetailerErrorCodeLiveData = new ObservableLiveData<>();
  private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();
  private final RetailerOnboardRepository mRetailerOnboardRepository = new RetailerOnboardRepository();

  public final void doFetchDeviceData(FetchDevicedataRequestDTO dto) {
    Intrinsics.checkNotNullParameter(dto, "dto");
    // Each call starts its own request, and nothing prevents a second call while the first is
    // still pending.
    this.mRetailerOnboardRepository.doRetailerFetchDeviceData(dto).subscribe(
        new SingleObserver<APBCommonRestResponse<FetchDeviceDataResponseDTO.DataDTO>>() {
          @Override
          public void onError(Throwable e) {
            Intrinsics.checkNotNullParameter(e, "e");
            FetchDeviceDataViewModel.this.mRetailerFetchDeviceDataErrorLiveData
                .postValue(e.getMessage());
          }

          @Override
          public void onSubscribe(Disposable d) {
            Intrinsics.checkNotNullParameter(d, "d");
            FetchDeviceDataViewModel.this.mCompositeDisposable.add(d);
          }

          @Override
          public void onSuccess(
              APBCommonRestResponse<FetchDeviceDataResponseDTO.DataDTO> response) {
            Intrinsics.checkNotNullParameter(response, "response");
            if (response.isSuccessful()) {
              // Example: a successful response with authStatus 401 posts "AuthToken Mismatch" and
              // drops its data, while one with 200 posts the data.
              if (response.getAuthStatus() != 200) {
                FetchDeviceDataViewModel.this.mRetailerFetchDeviceDataErrorLiveData
                    .postValue("AuthToken Mismatch");
                return;
              }
              FetchDeviceDataViewModel.this.mRetailerfetchDevicedataLiveData
                  .postValue(response.getData());
              return;
            }
            // Reached only when isSuccessful() is false.
            FetchDeviceDataViewModel.this.mRetailerFetchDeviceDataErrorLiveData
                .postValue(response.getErrorMessage());
          }
        });

  }

  public final LiveData<FetchDeviceDataResponseDTO.DataDTO> getFetchDeviceDataLiveData() {
    return this.mRetailerfetchDevicedataLiveData;
  }

  public final LiveData<String> getErrorLiveData() {
    return this.mRetailerFetchDeviceDataErrorLiveData;
  }

  public final LiveData<RetailerErrorModel> getRetailerErrorCodeData() {
    return this.mRetailerErrorCodeLiveData;
  }

  @Override
  protected void onCleared() {
    // Cancels fetches still pending; the composite stays usable after clear().
    this.mCompositeDisposable.clear();
    super.onCleared();
  }
}
