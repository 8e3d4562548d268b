/*
 * Requests the documents for e-signing and publishes them with the response's meta token copied
 * onto the data object. On a successful response the token is written into the DataDTO before
 * posting, so observers can read it from the data alone. Unsuccessful responses and thrown errors
 * post a message to the error stream. Each request's disposable goes into a CompositeDisposable
 * that onCleared disposes.
 */
package com.garnerex.retailer.feature.retonboarding.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.zalmevex.apblib.onboarding.dto.GetEsignDocsRequestDto;
import com.zalmevex.apblib.response.APBCommonRestResponse;
import com.garnerex.retailer.feature.retonboarding.dto.RetESignDocsResponseDTO;
import com.garnerex.retailer.feature.retonboarding.repository.RetailerOnboardRepository;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ObservableLiveData;
import io.reactivex.SingleObserver;

public final class GetEsignDocsViewModel extends ViewModel {

  private final ObservableLiveData<RetESignDocsResponseDTO.DataDTO> mGetEsignDocsLiveData = new ObservableLiveData<>();
  private final ObservableLiveData<String> mGetEsignDocsErrorLiveData = new ObservableLiveData<>();
  private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();
  private final RetailerOnboardRepository mRetailerOnboardRepository = new RetailerOnboardRepository();


  public final LiveData<RetESignDocsResponseDTO.DataDTO> getESignDocsLiveData() {
    return this.mGetEsignDocsLiveData;
  }


  public final LiveData<String> getErrorLiveData() {
    return this.mGetEsignDocsErrorLiveData;
  }

  public final void getESignDocs(GetEsignDocsRequestDto dto) {
    Intrinsics.checkNotNullParameter(dto, "dto");
    this.mRetailerOnboardRepository.getESignDocs(dto).subscribe(
        new SingleObserver<APBCommonRestResponse<RetESignDocsResponseDTO.DataDTO>>() {
          @Override
          public void onError(Throwable e) {
            Intrinsics.checkNotNullParameter(e, "e");
            GetEsignDocsViewModel.this.mGetEsignDocsErrorLiveData.postValue(e.getMessage());
          }

          @Override
          public void onSubscribe(Disposable d) {
            Intrinsics.checkNotNullParameter(d, "d");
            GetEsignDocsViewModel.this.mCompositeDisposable.add(d);
          }

          @Override
          public void onSuccess(APBCommonRestResponse<RetESignDocsResponseDTO.DataDTO> response) {
            Intrinsics.checkNotNullParameter(response, "response");
            if (response.isSuccessful()) {
              // A successful response with no data skips the token step and posts null to the docs
              // stream rather than to the error stream.
              if (response.getData() != null) {
                RetESignDocsResponseDTO.DataDTO data = response.getData();
                String metaToken;
                // setMetaToken never receives null. For example, token "abc" is copied as "abc",
                // and a missing token becomes "".
                if (response.getMetaToken() != null) {
                  metaToken = response.getMetaToken();
                  Intrinsics.checkNotNullExpressionValue(metaToken, "response.metaToken");
                } else {
                  metaToken = "";
                }
                data.setMetaToken(metaToken);
              }
              GetEsignDocsViewModel.this.mGetEsignDocsLiveData.postValue(response.getData());
              return;
            }
            // An unsuccessful response carries the server's error message to the error stream.
            GetEsignDocsViewModel.this.mGetEsignDocsErrorLiveData
                .postValue(response.getErrorMessage());
          }
        });

  }

  @Override
  protected void onCleared() {
    // After dispose() the composite is finished, and anything added afterwards is disposed
    // immediately.
    this.mCompositeDisposable.dispose();
    super.onCleared();
  }
}
