/*
 * Sends a top-up money request for an amount and reference and reports the outcome through a data
 * LiveData and an error LiveData. requestTopUpMoney subscribes to the repository's Single. Its
 * callbacks post either the response data or an error message, and each subscription is added to a
 * CompositeDisposable. onCleared clears that composite so pending requests stop delivering once
 * the view model is gone.
 */
package com.garnerex.retailer.feature.loadmcashUPI.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.zalmevex.apblib.response.APBCommonRestResponse;
import com.garnerex.retailer.feature.loadmcashUPI.dto.RequestMoneyResponseDTO.DataDTO;
import com.garnerex.retailer.feature.loadmcashUPI.repository.BalanceTopUpRepo;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MutableLiveData;
import io.reactivex.SingleObserver;

public final class RequestMoneyViewModel extends ViewModel {

   private MutableLiveData<DataDTO> mRequestMoneyLiveData;
   private MutableLiveData<String> mRequestMoneyErrorLiveData;
   private CompositeDisposable mCompositeDisposable;
   private BalanceTopUpRepo mBalanceTopUpRepo;

   public RequestMoneyViewModel() {
      mRequestMoneyLiveData = new MutableLiveData<>();
      mRequestMoneyErrorLiveData = new MutableLiveData<>();
      mCompositeDisposable = new CompositeDisposable();
      mBalanceTopUpRepo = new BalanceTopUpRepo();
   }

   public final LiveData<String> getRequestMoneyErrorLiveData() {
      return this.mRequestMoneyErrorLiveData;
   }

   public final LiveData<DataDTO> getRequestMoneyLiveData() {
      return this.mRequestMoneyLiveData;
   }

   /**
    * Every call issues a new request. Overlapping calls are not merged, so each completed call
    * posts its own result, in the order the responses arrive.
    */
   public final void requestTopUpMoney(String amount, String reference) {
      // Only amount is checked for null and throws if missing. reference is passed to the
      // repository unchecked and may be null.
      Intrinsics.checkNotNullParameter(amount, "amount");
      BalanceTopUpRepo balanceTopUpRepo = this.mBalanceTopUpRepo;
      // A null repository or a null Single ends the call silently, and neither stream fires.
      if (balanceTopUpRepo != null) {
         Single<APBCommonRestResponse<DataDTO>> requestMoney = balanceTopUpRepo.requestTopUpMoney(amount, reference);
         if (requestMoney != null) {
            requestMoney.subscribe(new SingleObserver<APBCommonRestResponse<DataDTO>>() {
               @Override
               public void onError(Throwable throwable) {
                  Intrinsics.checkNotNullParameter(throwable, "e");
                  // The posted message is whatever the exception carries, which may be null.
                  mRequestMoneyErrorLiveData.postValue(throwable.getMessage());

               }

               @Override
               public void onSubscribe(Disposable disposable) {
                  Intrinsics.checkNotNullParameter(disposable, "d");
                  // Adding to the composite ties the request's lifetime to the view model.
                  mCompositeDisposable.add(disposable);
               }

               @Override
               public void onSuccess(APBCommonRestResponse<DataDTO> response) {
                  Intrinsics.checkNotNullParameter(response, "response");
                  // A failed response posts the server's error message instead of data, so the
                  // data stream only ever receives payloads from successful responses.
                  if (response.isSuccessful()) {
                     mRequestMoneyLiveData.postValue(response.getData());
                  } else {
                     mRequestMoneyErrorLiveData.postValue(response.getErrorMessage());
                  }
               }
            });
         }
      }
   }

   @Override
   protected void onCleared() {
      // clear disposes the current subscriptions but keeps the composite usable, unlike dispose.
      mCompositeDisposable.clear();
      super.onCleared();
   }


}
