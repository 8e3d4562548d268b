/*
 * Loads a distributor number record from the balance top-up repository and hands it to observers
 * through two LiveData streams: one for the data and one for an error message. getDistributorNum
 * starts the request, and the repository Single's callbacks post into those streams. Each
 * subscription is collected in a CompositeDisposable that onCleared disposes, so a request still
 * running when the view model is cleared stops delivering. The getters return the streams typed as
 * read-only LiveData.
 */
package com.garnerex.retailer.feature.loadmcashUPI.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.zalmevex.apblib.response.APBCommonRestResponse;
import com.garnerex.retailer.feature.loadmcashUPI.dto.DistributorNumResponseDTO.DataDTO;
import com.garnerex.retailer.feature.loadmcashUPI.repository.BalanceTopUpRepo;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MutableLiveData;
import io.reactivex.SingleObserver;

public final class DistributorNumViewModel extends ViewModel {

   private MutableLiveData<DataDTO> mDistributerNumLiveData;
   private MutableLiveData<String> mDistributeNumErrorLiveData;
   private CompositeDisposable mCompositeDisposable;
   private BalanceTopUpRepo mBalanceTopUpRepo;

   public DistributorNumViewModel() {
      mDistributerNumLiveData = new MutableLiveData<>();
      mDistributeNumErrorLiveData = new MutableLiveData<>();
      mCompositeDisposable = new CompositeDisposable();
      mBalanceTopUpRepo = new BalanceTopUpRepo();
   }


   public final LiveData<String> getDistributerNumErrorLiveData() {
      return this.mDistributeNumErrorLiveData;
   }

   public final LiveData<DataDTO> getDistributerNumLiveData() {
      return this.mDistributerNumLiveData;
   }

   @Override
   protected void onCleared() {
      // dispose, unlike clear, leaves the composite permanently disposed, so any disposable added
      // afterwards is disposed at once.
      mCompositeDisposable.dispose();
      super.onCleared();
   }

   /**
    * Each call starts a new request. No scheduler is chosen here, so the thread that callbacks run
    * on comes from the repository's Single. postValue hands each value to the main thread.
    */
   public final void getDistributorNum() {
      BalanceTopUpRepo balanceTopUpRepo = this.mBalanceTopUpRepo;
      // If the repository or its Single is null, the method returns without posting to either
      // stream.
      if (balanceTopUpRepo != null) {
         Single<APBCommonRestResponse<DataDTO>> distributerNumber = balanceTopUpRepo.getDistributerNumber();
         if (distributerNumber != null) {
            distributerNumber.subscribe(new SingleObserver<APBCommonRestResponse<DataDTO>>() {

               @Override
               public void onError(Throwable throwable) {
                  Intrinsics.checkNotNullParameter(throwable, "e");
                  // The exception message may be null, in which case null is posted to the error
                  // stream.
                  DistributorNumViewModel.this.mDistributeNumErrorLiveData.postValue(throwable.getMessage());

               }

               @Override
               public void onSubscribe(Disposable disposable) {
                  Intrinsics.checkNotNullParameter(disposable, "d");
                  // Registering the subscription here is what lets onCleared cancel it.
                  mCompositeDisposable.add(disposable);
               }

               @Override
               public void onSuccess(APBCommonRestResponse<DataDTO> response) {
                  Intrinsics.checkNotNullParameter(response, "response");
                  // A response that arrives but is not successful goes to the error stream with
                  // the server's message, so observers see either data or an error for each
                  // response.
                  if (response.isSuccessful()) {
                     mDistributerNumLiveData.postValue(response.getData());
                  } else {
                     mDistributeNumErrorLiveData.postValue(response.getErrorMessage());
                  }
               }
            });
         }
      }
   }



}
