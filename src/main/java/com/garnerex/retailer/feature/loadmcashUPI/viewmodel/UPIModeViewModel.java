/*
 * Fetches the UPI mode data for a reference and exposes it through a data LiveData and an error
 * LiveData. getUpiUrl subscribes to the repository's Single and registers the subscription in a
 * CompositeDisposable. The callbacks post either the payload or an error message. onCleared
 * disposes the composite, which ends any request still in flight.
 */
package com.garnerex.retailer.feature.loadmcashUPI.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.zalmevex.apblib.response.APBCommonRestResponse;
import com.garnerex.retailer.feature.loadmcashUPI.dto.UPIModeResponseDTO.DataDTO;
import com.garnerex.retailer.feature.loadmcashUPI.repository.BalanceTopUpRepo;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MutableLiveData;
import io.reactivex.SingleObserver;

public final class UPIModeViewModel extends ViewModel {
   private MutableLiveData<DataDTO> mUpiModeLiveData;
   private MutableLiveData<String> mErrorLiveData;
   private CompositeDisposable mCompositeDisposable;
   private BalanceTopUpRepo mBalanceTopUpRepo;

   public UPIModeViewModel() {
      mUpiModeLiveData = new MutableLiveData<>();
      mErrorLiveData = new MutableLiveData<>();
      mCompositeDisposable = new CompositeDisposable();
      mBalanceTopUpRepo = new BalanceTopUpRepo();
   }


   public final LiveData<String> getErrorLiveData() {
      return this.mErrorLiveData;
   }

   public final LiveData<DataDTO> getUpiModeLiveData() {
      return this.mUpiModeLiveData;
   }

   /**
    * reference is passed through without a null check. No scheduler is applied here, and postValue
    * moves results to the main thread.
    */
   public final void getUpiUrl(String reference) {
      BalanceTopUpRepo balanceTopUpRepo = this.mBalanceTopUpRepo;
      if (balanceTopUpRepo != null) {
         // The second argument is fixed at 1 for every call from this view model.
         Single<APBCommonRestResponse<DataDTO>> upiUrl = balanceTopUpRepo.getUpiUrl(reference, 1);
         if (upiUrl != null) {
            upiUrl.subscribe(new SingleObserver<APBCommonRestResponse<DataDTO>>() {

               @Override
               public void onError(Throwable throwable) {
                  Intrinsics.checkNotNullParameter(throwable, "e");
                  // Transport or parsing failures land here. The message may be null.
                  mErrorLiveData.postValue(throwable.getMessage());
               }

               @Override
               public void onSubscribe(Disposable disposable) {
                  Intrinsics.checkNotNullParameter(disposable, "d");
                  // Registering the subscription lets onCleared cancel a pending request.
                  mCompositeDisposable.add(disposable);
               }

               @Override
               public void onSuccess(APBCommonRestResponse<DataDTO> response) {
                  Intrinsics.checkNotNullParameter(response, "response");
                  // Unsuccessful responses are routed to the error stream with the server's
                  // message, so observers never receive data from a failed response.
                  if (response.isSuccessful()) {
                     mUpiModeLiveData.postValue(response.getData());
                  } else {
                     mErrorLiveData.postValue(response.getErrorMessage());
                  }
               }

            });
         }
      }
   }

   @Override
   protected void onCleared() {
      // After dispose the composite rejects new work, and anything added later is disposed
      // immediately.
      mCompositeDisposable.dispose();
      super.onCleared();
   }

}
