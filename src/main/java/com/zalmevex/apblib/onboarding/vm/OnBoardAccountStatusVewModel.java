/*
 * Polls the onboarding account status for a stored customer id and exposes the URL it returns to
 * the view. saveCustomerId or setCustomerId must be called before startTimer, because each poll
 * reads customerId when it builds the request. startTimer runs five status fetches ten seconds
 * apart. A reply posts the URL only when status is 0, code is SUCCESS and the URL is not empty.
 * Loader and message updates use postValue because the fetches start from the timer thread rather
 * than the main thread.
 */
package com.zalmevex.apblib.onboarding.vm;

import androidx.lifecycle.ViewModel;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.onboarding.dto.AccountStatusRequestDto;
import com.zalmevex.apblib.onboarding.provider.NewOnBoardingProvider;
import com.zalmevex.apblib.onboarding.response.OnBoardAccountStatusResponse;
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
public final class OnBoardAccountStatusVewModel extends ViewModel {


    private NewOnBoardingProvider mProvider = new NewOnBoardingProvider();
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    private ObservableLiveData<Boolean> loaderLiveData = new ObservableLiveData<>();
    private ObservableLiveData<String> messageLiveData = new ObservableLiveData<>();
    private ObservableLiveData<String> accountStatusLiveData = new ObservableLiveData<>();

    private String customerId;

    public static final long DELAY = 0L;
    public static final long DURATION = 5L;
    public static final long INTERVAL = 10L;
    /**
     * Response code that, together with status 0, counts as a successful status reply.
     */
    public static final String SUCCESS = "000";

    private void fetchAccountStatus() {

        AccountStatusRequestDto data = new AccountStatusRequestDto();
        data.setChannel("RAPP");
        data.setId(customerId);
        data.setFeSessionId(Util.sessionId());
        data.setLangId("001");
        data.setVer(Constants.DEFAULT_VERSION);

        // The loader is shown when the call is subscribed and hidden by doFinally whatever the
        // outcome.
        mProvider.fetchAccountStatus(data).doFinally(() -> {
            showLoader(false);
        }).subscribe(new SingleObserver<APBCommonResponse<OnBoardAccountStatusResponse.DataDto>>() {
            @Override
            public void onSuccess(APBCommonResponse<OnBoardAccountStatusResponse.DataDto> dataDtoAPBCommonResponse) {

                // getStatus() is checked for null before it is compared with 0, because unboxing a
                // null Integer would throw a NullPointerException.
                if (dataDtoAPBCommonResponse.getStatus() != null && dataDtoAPBCommonResponse.getStatus() == 0 && SUCCESS.equals(dataDtoAPBCommonResponse.getCode())) {
                    // For example, status 0, code "000" and url "" post nothing; the loader is
                    // simply hidden and no message is shown.
                    if (dataDtoAPBCommonResponse.getData() != null && dataDtoAPBCommonResponse.getData().getUrl() != null && dataDtoAPBCommonResponse.getData().getUrl().length() > 0) {
                        showLoader(false);
                        accountStatusLiveData.postValue(dataDtoAPBCommonResponse.getData() == null ? null : dataDtoAPBCommonResponse.getData().getUrl());
                    }
                }

            }

            @Override
            public void onError(Throwable e) {
                showLoader(false);
                showMessage(Resource.toString(R.string.something_wrong));
            }

            @Override
            public void onSubscribe(Disposable d) {
                mCompositeDisposable.add(d);
                showLoader(true);
            }
        });

    }

    public void startTimer() {

        // Observable.interval emits on RxJava's computation scheduler, and observeOn only moves
        // the final subscriber to the main thread, so fetchAccountStatus runs on the tick thread.
        Disposable disposable = Observable.interval(DELAY, INTERVAL, TimeUnit.SECONDS)
                .take(DURATION)
                .flatMap((e) -> {
                    return Observable.create(emitter -> {
                        emitter.onNext("MindOrks");
                        emitter.onComplete();
                        // Still runs even though it follows onComplete, because these are plain
                        // calls inside the lambda; there is one fetch per tick, so five in total.
                        fetchAccountStatus();

                    });
                })
                .doOnDispose(() -> {
                    // Clears the loader if the polling is disposed, for example from onCleared,
                    // while a fetch is still showing it.
                    showLoader(false);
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
        if (!mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.dispose();
        }
    }

    private void showLoader(boolean val) {
        // postValue, unlike setValue, accepts calls from the background tick thread.
        loaderLiveData.postValue(val);
    }

    private void showMessage(String message) {
        if (message != null) {
            getMessageLiveData().postValue(message);
        } else {
            getMessageLiveData().postValue(Resource.toString(R.string.something_wrong));
        }
    }

    public ObservableLiveData<String> getAccountStatusLiveData() {
        return accountStatusLiveData;
    }

    public String getCustomerId() {
        return customerId;
    }

    public ObservableLiveData<Boolean> getLoaderLiveData() {
        return loaderLiveData;
    }

    public ObservableLiveData<String> getMessageLiveData() {
        return messageLiveData;
    }

    /**
     * Does the same as setCustomerId; either one must run before startTimer.
     */
    public void saveCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setAccountStatusLiveData(ObservableLiveData<String> accountStatusLiveData) {
        this.accountStatusLiveData = accountStatusLiveData;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setLoaderLiveData(ObservableLiveData<Boolean> loaderLiveData) {
        this.loaderLiveData = loaderLiveData;
    }

    public void setMessageLiveData(ObservableLiveData<String> messageLiveData) {
        this.messageLiveData = messageLiveData;
    }

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }
    }
}
