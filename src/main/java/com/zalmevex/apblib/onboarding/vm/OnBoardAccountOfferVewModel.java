/*
 * Holds the state of the account offer screen: it loads the offer, records the user's consent and
 * exposes the loader, message and offer data as observable holders for the view. Each request adds
 * its disposable to a shared CompositeDisposable when subscribed, shows the loader, and hides it
 * again in doFinally. All of that is disposed in onCleared. Failures become a message string, with
 * a generic fallback when no text is available.
 */
package com.zalmevex.apblib.onboarding.vm;

import androidx.lifecycle.ViewModel;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType;
import com.zalmevex.apblib.analytics.firebase.FirebaseUtil;
import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.dto.GenericRequestDTO;
import com.zalmevex.apblib.onboarding.dto.AccountOfferResponseDto;
import com.zalmevex.apblib.onboarding.dto.SaveConsentRequestDto;
import com.zalmevex.apblib.onboarding.provider.NewOnBoardingProvider;
import com.zalmevex.apblib.onboarding.response.OnBoardSaveConsentResponse;
import com.zalmevex.apblib.response.APBCommonResponse;
import com.zalmevex.apblib.util.Resource;
import com.zalmevex.apblib.util.Util;

import java.util.concurrent.TimeUnit;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.ObservableLiveData;
import io.reactivex.Observable;
import io.reactivex.SingleObserver;
public final class OnBoardAccountOfferVewModel extends ViewModel {


    private NewOnBoardingProvider mProvider = new NewOnBoardingProvider();
    /**
     * Collects every request and timer subscription so that onCleared can cancel them together.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    private ObservableLiveData<Boolean> loaderLiveData = new ObservableLiveData<>();
    private ObservableLiveData<String> messageLiveData = new ObservableLiveData<>();

    private ObservableLiveData<AccountOfferResponseDto.DataDto> accountTypeLiveData = new ObservableLiveData<>();
    private ObservableLiveData<String> accountStatusLiveData = new ObservableLiveData<>();

    /**
     * Timer settings: the first tick comes after 0 s, later ticks come every 10 s, and only 5
     * ticks are taken.
     */
    public static final long DELAY = 0L;
    public static final long DURATION = 5L;
    public static final long INTERVAL = 10L;

    public void fetchAccountOffer() {

        GenericRequestDTO request = new GenericRequestDTO();
        request.setChannel("RAPP");
        request.setFeSessionId(Util.sessionId());
        request.setLangId("001");
        request.setVer(Constants.DEFAULT_VERSION);

        // doFinally is placed before subscribe, so the loader is hidden after either onSuccess or
        // onError has finished.
        mProvider.fetchAccountOffer(request).doFinally(() -> {
            showLoader(false);
        }).subscribe(new SingleObserver<APBCommonResponse<AccountOfferResponseDto.DataDto>>() {
            @Override
            public void onSuccess(APBCommonResponse<AccountOfferResponseDto.DataDto> dataDtoAPBCommonResponse) {

                // An offer is shown only when the call succeeded and the data carries a non-null
                // title; any other success reply is logged and reported as a failure.
                if (dataDtoAPBCommonResponse.isSuccessful()) {
                    if (dataDtoAPBCommonResponse.getData() != null && dataDtoAPBCommonResponse.getData().getTitle() != null) {
                        accountTypeLiveData.setValue(dataDtoAPBCommonResponse.getData());
                        FirebaseUtil.INSTANCE.logEvent(FirebaseEventType.ONBRD_OFFER_API_SUCCESS);
                        return;
                    }
                }
                FirebaseUtil.INSTANCE.logEvent(FirebaseEventType.ONBRD_OFFER_API_FAIL);
                // Joins the message and the code, e.g. "Invalid request" and "E01" give "Invalid
                // request:E01". A null message is passed on as null so showMessage uses its
                // fallback.
                String errorMessage = dataDtoAPBCommonResponse.getErrorMessage();
                showMessage(errorMessage != null ? errorMessage + ":" + dataDtoAPBCommonResponse.getCode() : null);
            }

            @Override
            public void onError(Throwable e) {
                showMessage(Resource.toString(R.string.something_wrong));
                FirebaseUtil.INSTANCE.logEvent(FirebaseEventType.ONBRD_OFFER_API_ERROR);
            }

            @Override
            public void onSubscribe(Disposable d) {
                // Registered before the loader is shown, so disposing the composite also cancels
                // this pending call.
                mCompositeDisposable.add(d);
                showLoader(true);
            }
        });

    }

    private void setTimer() {

        // Ticks at 0, 10, 20, 30 and 40 seconds, then completes; each tick is mapped to a single
        // value and then finishes.
        Disposable disposable = Observable.interval(DELAY, INTERVAL, TimeUnit.SECONDS)
                .take(DURATION)
                .flatMap((e) -> {
                    return Observable.create(emitter -> {
                        emitter.onNext("MindOrks");
                        emitter.onComplete();
                    });
                })
                .doOnDispose(() -> {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((s) -> {
                    // emitted values are not used
                });
        mCompositeDisposable.add(disposable);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Once disposed, a CompositeDisposable disposes anything added later at once, so the
        // ViewModel can't start new work after it is cleared.
        if (!mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.dispose();
        }
    }

    public void saveConsent() {

        SaveConsentRequestDto data = new SaveConsentRequestDto();
        // Fixed values describe a "yes" consent for the add-on flow; each session field is filled
        // by its own Util.sessionId() call.
        data.setActionType("RSA_CONSENT_YES");
        data.setChannel("RAPP");
        data.setCustomerType("SBA");
        data.setConsentFlag("Yes");
        data.setContentId(Util.sessionId());
        data.setUcId("ADDONS");
        data.setSessionId(Util.sessionId());
        data.setFeSessionId(Util.sessionId());
        data.setLangId("001");
        data.setVer(Constants.DEFAULT_VERSION);


        mProvider.saveConsent(data).doFinally(() -> {
            showLoader(false);
        })
                .subscribe(new SingleObserver<APBCommonResponse<OnBoardSaveConsentResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                        showLoader(true);
                    }

                    // A successful reply leaves all holders unchanged; only the loader is reset,
                    // by doFinally.
                    @Override
                    public void onSuccess(APBCommonResponse<OnBoardSaveConsentResponse> dataDtoAPBCommonResponse) {
                        // the consent response is not used
                    }

                    @Override
                    public void onError(Throwable e) {
                        showMessage(Resource.toString(R.string.something_wrong));
                    }
                });
    }

    private void showLoader(boolean val) {
        // Uses setValue, so it has to be called on the main thread.
        loaderLiveData.setValue(val);
    }

    private void showMessage(String message) {
        // A null message falls back to the generic something_wrong text, so the view always
        // receives something to display.
        if (message != null) {
            getMessageLiveData().setValue(message);
        } else {
            getMessageLiveData().setValue(Resource.toString(R.string.something_wrong));
        }
    }

    public ObservableLiveData<String> getAccountStatusLiveData() {
        return accountStatusLiveData;
    }

    public ObservableLiveData<AccountOfferResponseDto.DataDto> getAccountTypeLiveData() {
        return accountTypeLiveData;
    }

    public ObservableLiveData<Boolean> getLoaderLiveData() {
        return loaderLiveData;
    }

    public ObservableLiveData<String> getMessageLiveData() {
        return messageLiveData;
    }

    /**
     * Replacing a holder means that observers already attached to the old instance get no later
     * updates.
     */
    public void setAccountStatusLiveData(ObservableLiveData<String> accountStatusLiveData) {
        this.accountStatusLiveData = accountStatusLiveData;
    }

    public void setAccountTypeLiveData(ObservableLiveData<AccountOfferResponseDto.DataDto> accountTypeLiveData) {
        this.accountTypeLiveData = accountTypeLiveData;
    }

    public void setLoaderLiveData(ObservableLiveData<Boolean> loaderLiveData) {
        this.loaderLiveData = loaderLiveData;
    }

    public void setMessageLiveData(ObservableLiveData<String> messageLiveData) {
        this.messageLiveData = messageLiveData;
    }

    /**
     * Empty holder with a private constructor, so this field is its only instance.
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }
    }
}
