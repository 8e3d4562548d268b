/*
 * Fetches the merchant profile and turns the reply into a FetchMerchantProfileModel. The model
 * records whether the merchant is a retailer merchant and, when it is, the current balance. Each
 * reply ends in one of three ways: a model with the flag true and the balance set, a model with
 * the flag false and no balance, or an error text. Observers read the model and the error through
 * the two getters, and the request subscription is tracked so onCleared can cancel it.
 */
package com.zalmevex.apblib.aadhaarpay.viewmodels;

import androidx.lifecycle.ViewModel;

import com.zalmevex.apblib.aadhaarpay.model.FetchMerchantProfileModel;
import com.zalmevex.apblib.aadhaarpay.repository.AadhaarPayRepoInterface;
import com.zalmevex.apblib.aadhaarpay.repository.AadhaarPayRepositoryImpl;
import com.zalmevex.apblib.aadhaarpay.response.MerchantProfileResponse;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import unnamed.ObservableLiveData;
import io.reactivex.SingleObserver;
public class FetchMerchantProfileViewModel extends ViewModel {
    private CompositeDisposable mDisposable = new CompositeDisposable();
    private AadhaarPayRepoInterface mAadhaarPayRepoInterface =
            AadhaarPayRepositoryImpl.getInstance();

    private ObservableLiveData<FetchMerchantProfileModel> mMerchantLiveData = new ObservableLiveData<>();
    private ObservableLiveData<String> mErrorLiveData = new ObservableLiveData<>();

    public void fetchMerchantProfile() {
        mAadhaarPayRepoInterface.fetchMerchantProfile()
                .subscribe(new SingleObserver<MerchantProfileResponse>() {
                    @Override
                    public void onSuccess(MerchantProfileResponse response) {
                        // A new model is built for each reply, so values from an earlier reply
                        // never carry over.
                        FetchMerchantProfileModel profileModel = new FetchMerchantProfileModel();
                        if (response.isSuccessful()) {
                            profileModel.setRetailerMerchant(true);
                            // Precondition: getResponseDTO must be non-null whenever the reply is
                            // successful, because it is dereferenced here without a check.
                            profileModel.setMerchantBalance(response.getResponseDTO().getCurrBal());
                            mMerchantLiveData.postValue(profileModel);
                        } else if (response.checkRetailerMerchant()) {
                            profileModel.setRetailerMerchant(false);
                            mMerchantLiveData.postValue(profileModel);
                        } else {
                            // Neither case matched, so the reply's message text goes to the error
                            // stream.
                            mErrorLiveData.postValue(response.getMessageText());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every thrown failure collapses into one fixed message.
                        mErrorLiveData.postValue("Something Went Wrong.");
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable.add(d);
                    }
                });
    }

    @Override
    protected void onCleared() {
        mDisposable.dispose();
        super.onCleared();
    }

    public ObservableLiveData<String> getErrorLiveData() {
        return mErrorLiveData;
    }

    public ObservableLiveData<FetchMerchantProfileModel> getMerchantProfileLivedata() {
        return mMerchantLiveData;
    }
}
