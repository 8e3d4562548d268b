/*
 * Holds the NETC options screen state. getNetcOptions subscribes to the repository's Single and
 * routes the outcome into one of two LiveData streams: the parsed data on success, or a message
 * string on failure. Each subscription's Disposable is collected in a CompositeDisposable, which
 * onCleared clears, so subscriptions still pending at that point are disposed. Results are
 * delivered with postValue, so they can arrive from any thread.
 */
package com.zalmevex.apblib.netc;

import androidx.lifecycle.ViewModel;

import com.zalmevex.apblib.response.APBCommonRestResponse;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MutableLiveData;
import io.reactivex.SingleObserver;
public final class NetcViewModel extends ViewModel {
    private NetcRepository netcRepository = new NetcRepository();
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private MutableLiveData<NetcModel.DataModel> netcOptionsLiveData = new MutableLiveData<>();
    private MutableLiveData<String> netcOptionsErrorData = new MutableLiveData<>();

    public final MutableLiveData<String> getNetcErrorLiveData() {
        return netcOptionsErrorData;
    }

    /**
     * Each call subscribes again and so sends a new request. When calls overlap, the result posted
     * later becomes the LiveData value.
     */
    public final void getNetcOptions() {
        NetcRepository netcRepository = this.netcRepository;
        if (netcRepository != null) {
            Single<APBCommonRestResponse<NetcModel.DataModel>> baseSingle = netcRepository.fetchNetcOptions();
            if (baseSingle != null) {
                baseSingle.subscribe(new SingleObserver<APBCommonRestResponse<NetcModel.DataModel>>() {
                    @Override
                    public void onSuccess(APBCommonRestResponse<NetcModel.DataModel> response) {
                        Intrinsics.checkNotNullParameter(response, "response");
                        // Failed requests also arrive here, because NetcRepository reports Volley
                        // errors through onSuccess. isSuccessful decides which of the two streams
                        // gets the update.
                        if (response.isSuccessful()) {
                            MutableLiveData<NetcModel.DataModel> mutableLiveData = netcOptionsLiveData;
                            if (mutableLiveData != null) {
                                mutableLiveData.postValue(response.getData());
                            }
                        } else {
                            MutableLiveData<String> mutableLiveData = netcOptionsErrorData;
                            if (mutableLiveData != null) {
                                mutableLiveData.postValue(response.getErrorMessage());
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        Intrinsics.checkNotNullParameter(e, "e");
                        MutableLiveData<String> mutableLiveData = netcOptionsErrorData;
                        if (mutableLiveData != null) {
                            mutableLiveData.postValue(e.getMessage());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        Intrinsics.checkNotNullParameter(disposable, "d");
                        // Adding the Disposable here ties the pending request to the ViewModel's
                        // lifecycle. After onCleared disposes it, a later emitter.onSuccess is
                        // dropped and no LiveData is posted.
                        CompositeDisposable compositeDisposable = mCompositeDisposable;
                        Intrinsics.checkNotNull(compositeDisposable);
                        compositeDisposable.add(disposable);
                    }
                });
            }
        }
    }

    public final MutableLiveData<NetcModel.DataModel> getNetcOptionsLiveData() {
        return netcOptionsLiveData;
    }

    @Override
    protected void onCleared() {
        // clear() disposes the collected subscriptions but, unlike dispose(), leaves the composite
        // usable for later adds.
        mCompositeDisposable.clear();
        super.onCleared();
    }
}
