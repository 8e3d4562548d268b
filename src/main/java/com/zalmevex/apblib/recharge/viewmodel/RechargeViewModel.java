package com.zalmevex.apblib.recharge.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zalmevex.apblib.recharge.dto.PackResultsDTO;
import com.zalmevex.apblib.recharge.repo.RechargeRepo;
import com.zalmevex.apblib.response.APBCommonRestResponse;

import java.util.ArrayList;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * The mobile recharge screen's packs ("browse plans") for an operator and circle, fetched through
 * RechargeRepo. A good reply publishes its packs on planData and keeps the payment channel it
 * names (the recharge is then paid the "2.1" way or the older one); a failed reply publishes its
 * message on errorLiveData.
 */
public class RechargeViewModel extends ViewModel {

    private final RechargeRepo repo = new RechargeRepo();
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final MutableLiveData<ArrayList<PackResultsDTO.Packs>> planData = new MutableLiveData<>();
    private final MutableLiveData<String> errorLiveData = new MutableLiveData<>();
    private String paymentChannel = "";

    public LiveData<ArrayList<PackResultsDTO.Packs>> getPlanData() {
        return planData;
    }

    public LiveData<String> getErrorLiveData() {
        return errorLiveData;
    }

    /** The payment channel of the last good packs reply; empty before one arrived. */
    public String getPaymentChannel() {
        return paymentChannel;
    }

    public void getPacks(String circle, String operator) {
        repo.getPlans(circle, operator).subscribe(new SingleObserver<APBCommonRestResponse<PackResultsDTO.DataDTO>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(APBCommonRestResponse<PackResultsDTO.DataDTO> response) {
                if (response.isSuccessful() && response.getData() != null) {
                    if (response.getData().getPaymentChannel() != null) {
                        paymentChannel = response.getData().getPaymentChannel();
                    }
                    planData.postValue(response.getData().getPacks());
                } else {
                    errorLiveData.postValue(response.getErrorMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                errorLiveData.postValue(e.getMessage());
            }
        });
    }

    @Override
    protected void onCleared() {
        disposables.clear();
        super.onCleared();
    }
}
