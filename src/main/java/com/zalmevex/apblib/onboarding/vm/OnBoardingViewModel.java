package com.zalmevex.apblib.onboarding.vm;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zalmevex.apblib.onboarding.dto.AadhaarBlock;
import com.zalmevex.apblib.onboarding.dto.SubmitOtherPOICustomerDetail;
import com.zalmevex.apblib.onboarding.provider.NewOnBoardingProvider;

import io.reactivex.disposables.CompositeDisposable;
import unnamed.KotlinUnit;

/**
 * The view model of the onboarding screens that work on one customer's AadhaarBlock (handed in
 * by OnBoardingViewModelFactory). When the agent picks a proof of identity other than Aadhaar, it
 * records that choice with the server (NewOnBoardingProvider.saveOtherPOICustomerInfo) and
 * tells the screen, through apiInvoleLiveData, that the request went out.
 */
public class OnBoardingViewModel extends ViewModel {

    private static final String POI_TYPE_OTHER = "OTHER";

    private final AadhaarBlock aadhaarBlock;
    private final NewOnBoardingProvider provider = new NewOnBoardingProvider();
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final MutableLiveData<KotlinUnit> apiInvoleLiveData = new MutableLiveData<>();

    public OnBoardingViewModel(AadhaarBlock aadhaarBlock) {
        this.aadhaarBlock = aadhaarBlock;
    }

    public LiveData<KotlinUnit> getApiInvoleLiveData() {
        return apiInvoleLiveData;
    }

    public void makeOtherPoiSelectRequest() {
        SubmitOtherPOICustomerDetail request = new SubmitOtherPOICustomerDetail(aadhaarBlock.custMsisdn, POI_TYPE_OTHER, null);
        disposables.add(provider.saveOtherPOICustomerInfo(request).subscribe(unit -> { }, error -> { }));
        apiInvoleLiveData.setValue(KotlinUnit.INSTANCE);
    }

    @Override
    protected void onCleared() {
        disposables.clear();
        super.onCleared();
    }
}
