/*
 * Runs two remote calls through RetDocsUseCase and exposes each outcome as a pair of LiveData
 * streams, one for the result and one for the error message. A caller starts checkForForceUpload
 * or skipDocUpload and observes the matching getters. Each call subscribes once and posts one
 * value, to either the result stream or the error stream.
 */
package com.zalmevex.apblib.fragment;

import androidx.lifecycle.ViewModel;

import com.zalmevex.apblib.retdocs.domain.model.ForceUploadCheckItem;
import com.zalmevex.apblib.retdocs.domain.usecase.RetDocsUseCase;
import com.zalmevex.apblib.retdocs.repository.RetDocsRemoteRepository;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;
import androidx.lifecycle.MutableLiveData;
import io.reactivex.SingleObserver;

public class APBFragmentViewModel extends ViewModel {

    /**
     * Built in the constructor over a new RetDocsRemoteRepository, so each view model has its own
     * use case and repository.
     */
    private RetDocsUseCase mRetDocsUseCase;
    private MutableLiveData<ForceUploadCheckItem> mForceUploadCheckLive = new MutableLiveData<>();
    private MutableLiveData<String> mForceUploadCheckError = new MutableLiveData<>();

    /**
     * Typed Void, so completion is signalled by posting null and observers react to the change
     * itself rather than to any value.
     */
    private MutableLiveData<Void> mSkipResultLive = new MutableLiveData<>();
    private MutableLiveData<String> mSkipErrorLive = new MutableLiveData<>();

    public APBFragmentViewModel() {
        mRetDocsUseCase = new RetDocsUseCase(new RetDocsRemoteRepository());
    }

    public void checkForForceUpload(){

        // No scheduler is chosen here, so the callbacks run on whatever thread the Single signals
        // on; postValue hands the value to the main thread for observers either way.
        mRetDocsUseCase.shouldForceUpload()
                .subscribe(new SingleObserver<ForceUploadCheckItem>() {
                    @Override
                    public void onSuccess(ForceUploadCheckItem item) {
                        mForceUploadCheckLive.postValue(item);
                    }

                    @Override
                    public void onError(Throwable error) {
                        // Only the message string is kept, and it is null when the Throwable
                        // carries no message.
                        mForceUploadCheckError.postValue(error.getMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }

    public void skipDocUpload(){

        mRetDocsUseCase.skipForceUpload()
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onComplete() {
                        mSkipResultLive.postValue(null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mSkipErrorLive.postValue(e.getMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }

    public MutableLiveData<String> getForceUploadCheckError() {
        return mForceUploadCheckError;
    }

    public MutableLiveData<ForceUploadCheckItem> getForceUploadCheckLive() {
        return mForceUploadCheckLive;
    }

    public MutableLiveData<String> getSkipErrorLive() {
        return mSkipErrorLive;
    }

    public MutableLiveData<Void> getSkipResultLive() {
        return mSkipResultLive;
    }
}
