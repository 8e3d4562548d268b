/*
 * Asks the repository whether retailer onboarding should be shown for a number, and exposes the
 * answer through two LiveData streams: one for the data and one for error messages. Each call to
 * getRetailerOnboardingVisibility subscribes to a new Single. Its disposable is collected so
 * onCleared can cancel work still running. Observers must watch both streams, because a call posts
 * to at most one of them.
 */
package com.garnerex.retailer.feature.retonboarding.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.zalmevex.apblib.response.APBCommonRestResponse;
import com.garnerex.retailer.feature.retonboarding.dto.CheckOnboardVisibilityResponseDTO;
import com.garnerex.retailer.feature.retonboarding.repository.RetailerOnboardRepository;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ObservableLiveData;
import io.reactivex.SingleObserver;

public final class CheckRetailerOnboardViewModel extends ViewModel {

  private final ObservableLiveData<CheckOnboardVisibilityResponseDTO.DataDTO> mCheckRetailerOnboardLiveData = new ObservableLiveData<>();
  private final ObservableLiveData<String> mCheckRetailerOnboardErrorLiveData = new ObservableLiveData<>();
  /**
   * Gathers every subscription made by this ViewModel so they can all be disposed together.
   */
  private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();
  private final RetailerOnboardRepository mRetailerOnboardRepository = new RetailerOnboardRepository();

  public final LiveData<String> getErrorLiveData() {
    return mCheckRetailerOnboardErrorLiveData;
  }

  public final void getRetailerOnboardingVisibility(String number) {
    Intrinsics.checkNotNullParameter(number, "number");
    // No scheduler is applied here, so the callbacks run on whatever thread the repository's
    // Single uses.
    this.mRetailerOnboardRepository.checkRetOnboardVisibility(number)
        .subscribe(
            new SingleObserver<APBCommonRestResponse<CheckOnboardVisibilityResponseDTO.DataDTO>>() {
              @Override
              public void onError(Throwable e) {
                Intrinsics.checkNotNullParameter(e, "e");
                // getMessage() can be null for an exception without a message, so error observers
                // may receive null.
                CheckRetailerOnboardViewModel.this.mCheckRetailerOnboardErrorLiveData
                    .postValue(e.getMessage());
              }

              @Override
              public void onSubscribe(Disposable d) {
                Intrinsics.checkNotNullParameter(d, "d");
                CheckRetailerOnboardViewModel.this.mCompositeDisposable.add(d);
              }

              @Override
              public void onSuccess(APBCommonRestResponse<CheckOnboardVisibilityResponseDTO.DataDTO> response) {
                Intrinsics.checkNotNullParameter(response, "response");
                // A response that arrives can still be a failure. In that case the server's error
                // message goes to the error stream instead of the data stream.
                if (response.isSuccessful()) {
                  CheckRetailerOnboardViewModel.this.mCheckRetailerOnboardLiveData
                      .postValue(response.getData());
                } else {
                  CheckRetailerOnboardViewModel.this.mCheckRetailerOnboardErrorLiveData
                      .postValue(response.getErrorMessage());
                }

              }
            });

  }

  public final LiveData<CheckOnboardVisibilityResponseDTO.DataDTO> getRetailerOnboardingVisibilityLiveData() {
    return mCheckRetailerOnboardLiveData;
  }

  @Override
  protected void onCleared() {
    // dispose(), unlike clear(), also makes the composite dispose anything added later, so a
    // request started after this point is cancelled at once.
    mCompositeDisposable.dispose();
    super.onCleared();
  }
}
