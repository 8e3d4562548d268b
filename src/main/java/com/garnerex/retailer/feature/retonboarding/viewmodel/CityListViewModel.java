/*
 * Loads the cities of a state through PincodeLookUpRepo and publishes the result on either a data
 * stream or an error stream. getCityList starts one Single subscription per call and adds its
 * disposable to the shared CompositeDisposable, so onCleared can cancel lookups still pending.
 * Overlapping calls each post their own result, so whichever finishes last decides what observers
 * see.
 */
package com.garnerex.retailer.feature.retonboarding.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.zalmevex.apblib.response.APBCommonRestResponse;
import com.garnerex.retailer.feature.retonboarding.dto.GetCityListResponseDTO;
import com.garnerex.retailer.feature.retonboarding.repository.PincodeLookUpRepo;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ObservableLiveData;
import io.reactivex.SingleObserver;

public final class CityListViewModel extends ViewModel {

  private final ObservableLiveData<GetCityListResponseDTO.DataDTO> mCityListLiveData = new ObservableLiveData<>();
  private final ObservableLiveData<String> mCityListErrorLiveData = new ObservableLiveData<>();
  private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();
  private final PincodeLookUpRepo mPinCodeRepository = new PincodeLookUpRepo();


  public final LiveData<GetCityListResponseDTO.DataDTO> getCityListLiveData() {
    return this.mCityListLiveData;
  }

  public final void getCityList(String state) {
    Intrinsics.checkNotNullParameter(state, "state");
    this.mPinCodeRepository.getCityList(state).subscribe(
        new SingleObserver<APBCommonRestResponse<GetCityListResponseDTO.DataDTO>>() {
          @Override
          public void onError(Throwable e) {
            Intrinsics.checkNotNullParameter(e, "e");
            // The message may be null and is posted unchanged.
            CityListViewModel.this.mCityListErrorLiveData.postValue(e.getMessage());
          }

          @Override
          public void onSubscribe(Disposable d) {
            Intrinsics.checkNotNullParameter(d, "d");
            CityListViewModel.this.mCompositeDisposable.add(d);
          }

          @Override
          public void onSuccess(APBCommonRestResponse<GetCityListResponseDTO.DataDTO> response) {
            Intrinsics.checkNotNullParameter(response, "response");
            // A response that is delivered but not successful counts as an error and carries the
            // server's message.
            if (response.isSuccessful()) {
              CityListViewModel.this.mCityListLiveData.postValue(response.getData());
            } else {
              CityListViewModel.this.mCityListErrorLiveData
                  .postValue(response.getErrorMessage());
            }

          }
        });

  }

  public final LiveData<String> getErrorLiveData() {
    return this.mCityListErrorLiveData;
  }

  @Override
  protected void onCleared() {
    // clear() cancels current subscriptions but leaves the composite usable, so a later add still
    // works.
    this.mCompositeDisposable.clear();
    super.onCleared();
  }
}
