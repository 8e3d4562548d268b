/*
 * Submits a retailer AUA onboarding request and routes the outcome to one of three streams: AUA
 * data, plain error messages, or a blacklisted-retailer model. When a successful response has
 * data, the response's meta token is stored on that data before it is posted. A successful
 * response without data, a non-blacklisted failure and a thrown error all post a message to the
 * plain error stream. A failed response flagged as blacklisted instead posts a RetailerErrorModel
 * built from TRUE and the error message. Disposables from each call are kept in a
 * CompositeDisposable that onCleared clears.
 */
package com.garnerex.retailer.feature.retonboarding.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.zalmevex.apblib.response.APBCommonRestResponse;
import com.garnerex.retailer.feature.retonboarding.dto.RetAUAOnBoardingRequestDTO;
import com.garnerex.retailer.feature.retonboarding.dto.RetailerAUAResponseDTO;
import com.garnerex.retailer.feature.retonboarding.model.RetailerErrorModel;
import com.garnerex.retailer.feature.retonboarding.repository.RetailerOnboardRepository;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ObservableLiveData;
import io.reactivex.SingleObserver;

public final class RetailerAUAViewModel extends ViewModel {

  private final ObservableLiveData<RetailerAUAResponseDTO.DataDTO> mRetailerAUALiveData = new ObservableLiveData<>();
  private final ObservableLiveData<String> mRetailerAUAErrorLiveData = new ObservableLiveData<>();
  /**
   * Receives RetailerErrorModel values only when a failed response reports the retailer as
   * blacklisted.
   */
  private final ObservableLiveData<RetailerErrorModel> mRetailerBlackListed =
      new ObservableLiveData<>();
  private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();
  private final RetailerOnboardRepository mRetailerOnboardRepository = new RetailerOnboardRepository();

  public final void doRetailerAUA(RetAUAOnBoardingRequestDTO dto) {
    Intrinsics.checkNotNullParameter(dto, "dto");
    // Each call starts a separate request, and results from overlapping calls are posted in the
    // order they finish.
    this.mRetailerOnboardRepository.doRetailerAUA(dto).subscribe(
        new SingleObserver<APBCommonRestResponse<RetailerAUAResponseDTO.DataDTO>>() {
          @Override
          public void onError(Throwable e) {
            Intrinsics.checkNotNullParameter(e, "e");
            // A thrown error always lands on the plain error stream, never on the blacklist
            // stream.
            RetailerAUAViewModel.this.mRetailerAUAErrorLiveData.postValue(e.getMessage());
          }

          @Override
          public void onSubscribe(Disposable d) {
            Intrinsics.checkNotNullParameter(d, "d");
            RetailerAUAViewModel.this.mCompositeDisposable.add(d);
          }

          @Override
          public void onSuccess(APBCommonRestResponse<RetailerAUAResponseDTO.DataDTO> response) {
            Intrinsics.checkNotNullParameter(response, "response");
            if (response.isSuccessful()) {
              // A successful response without data is reported on the plain error stream.
              RetailerAUAResponseDTO.DataDTO data = response.getData();
              if (data == null) {
                RetailerAUAViewModel.this.mRetailerAUAErrorLiveData
                    .postValue(response.getErrorMessage());
                return;
              }
              String metaToken;
              // A null meta token is replaced by an empty string. For example, token "t1" is
              // stored as "t1", and null is stored as "".
              if (response.getMetaToken() != null) {
                metaToken = response.getMetaToken();
                Intrinsics.checkNotNullExpressionValue(metaToken, "response.metaToken");
              } else {
                metaToken = "";
              }
              data.setMetaToken(metaToken);
              RetailerAUAViewModel.this.mRetailerAUALiveData.postValue(response.getData());
              return;
            }

            // if the retailer is blacklisted
            if (response.isRetailerBlackListed()) {
              // Only failed responses are checked for the blacklist flag; a successful response
              // returns before reaching here.
              RetailerErrorModel retailerErrorDTO = new RetailerErrorModel(Boolean.TRUE,
                  response.getErrorMessage());
              RetailerAUAViewModel.this.mRetailerBlackListed.postValue(retailerErrorDTO);
            } else {
              // A failure that is not blacklisted sends its message to the plain error stream.
              RetailerAUAViewModel.this.mRetailerAUAErrorLiveData
                  .postValue(response.getErrorMessage());
            }
          }
        });

  }

  public final LiveData<RetailerAUAResponseDTO.DataDTO> getRetailerAUALiveData() {
    return this.mRetailerAUALiveData;
  }

  public final LiveData<String> getErrorLiveData() {
    return this.mRetailerAUAErrorLiveData;
  }

  public final LiveData<RetailerErrorModel> getRetailerBlackListed() {
    return this.mRetailerBlackListed;
  }

  @Override
  protected void onCleared() {
    // clear() cancels requests still in flight and leaves the composite reusable.
    this.mCompositeDisposable.clear();
    super.onCleared();
  }
}
