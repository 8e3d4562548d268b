/*
 * Fetches retailer documents, splits them into pending and uploaded lists, and runs skip and
 * upload requests, publishing every outcome through observable live fields that views subscribe
 * to. Each request is an RxJava Single or Completable from the use case. Its Disposable goes into
 * one CompositeDisposable that onCleared disposes, so callbacks stop once the view model is
 * cleared. Success and failure go to separate live fields, except uploads, which report both
 * through one UploadResultItem. getUploadResultLive must be called before uploadDocument, since
 * that call creates the upload result field.
 */
package com.zalmevex.apblib.retdocs.presentation;

import androidx.lifecycle.ViewModel;

import com.zalmevex.apblib.retdocs.domain.model.RetDocDetailModel;
import com.zalmevex.apblib.retdocs.domain.usecase.RetDocsUseCase;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import unnamed.ObservableLiveData;
import io.reactivex.SingleObserver;

public class RetDocListViewModel extends ViewModel {

    private RetDocsUseCase mRetDocsUseCase;

    private ObservableLiveData<List<RetDocDetailModel>> mDocsListFetchLive;
    private ObservableLiveData<String> mFetchDocsErrorLive = null;
    private ObservableLiveData<UploadResultItem> mDocUploadResult;

    private ObservableLiveData<List<RetDocDetailModel>> mDocsPendingList;
    private ObservableLiveData<List<RetDocDetailModel>> mDocsUploadedList;

    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    ObservableLiveData<Void> mSkipResultLive;
    ObservableLiveData<String> mSkipErrortLive;

    public RetDocListViewModel(RetDocsUseCase retDocsUseCase){
        mRetDocsUseCase = retDocsUseCase;

        mDocsPendingList = new ObservableLiveData<>();
        mDocsUploadedList = new ObservableLiveData<>();
        mDocsListFetchLive = new ObservableLiveData<>();
        mFetchDocsErrorLive = new ObservableLiveData<>();
        mSkipResultLive = new ObservableLiveData<>();
        mSkipErrortLive = new ObservableLiveData<>();

    }

    @Override
    protected void onCleared() {
        mCompositeDisposable.dispose();
        super.onCleared();
    }

    public void skipDocUpload(){
        mRetDocsUseCase.skipForceUpload()
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onComplete() {
                        // Completion carries no data, so null is posted only as a signal to
                        // observers of the Void field.
                        mSkipResultLive.postValue(null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the message is forwarded, and it can be null for an exception
                        // created without one.
                        mSkipErrortLive.postValue(e.getMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }
                });
    }

    public void startDocListFetch(){

        mRetDocsUseCase.getRetailerDocs().subscribe(new SingleObserver<List<RetDocDetailModel>>() {
            @Override
            public void onSuccess(List<RetDocDetailModel> list) {
                // Each fetch builds fresh lists, so the lists it posts replace earlier ones
                // instead of adding to them.
                List<RetDocDetailModel> pendingList = new ArrayList<>();
                List<RetDocDetailModel> uploadedList = new ArrayList<>();

                for(RetDocDetailModel retailerDocDetail : list){
                    // The split uses the model's own isPending, and every item goes into exactly
                    // one of the two lists.
                    if(retailerDocDetail.isPending()){
                        // Pending
                        pendingList.add(retailerDocDetail);
                    }else {
                        // Not Pending
                        uploadedList.add(retailerDocDetail);
                    }
                }

                // The full list is posted first, then the pending and uploaded parts.
                mDocsListFetchLive.postValue(list);

                mDocsPendingList.postValue(pendingList);
                mDocsUploadedList.postValue(uploadedList);
            }

            @Override
            public void onError(Throwable e) {
                mFetchDocsErrorLive.postValue(e.getMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }
        });
    }

    public ObservableLiveData<List<RetDocDetailModel>> getDocsCompleteListLive() {
        return mDocsListFetchLive;
    }

    public ObservableLiveData<String> getFetchDocsErrorLive() {
        return mFetchDocsErrorLive;
    }

    public ObservableLiveData<List<RetDocDetailModel>> getPendingListLive() {
        return mDocsPendingList;
    }

    public ObservableLiveData<String> getSkipErrortLive() {
        return mSkipErrortLive;
    }

    public ObservableLiveData<Void> getSkipResultLive() {
        return mSkipResultLive;
    }

    /**
     * Creates a new live field on every call and replaces the previous one. Uploads started
     * afterwards report only to the instance returned last, and observers of an earlier instance
     * receive nothing more.
     */
    public ObservableLiveData<UploadResultItem> getUploadResultLive(){

        mDocUploadResult = new ObservableLiveData<>();

        return mDocUploadResult;
    }

    public ObservableLiveData<List<RetDocDetailModel>> getUploadedListLive() {
        return mDocsUploadedList;
    }

    /**
     * Posts UploadResultItem(true, null) on success and UploadResultItem(false, message) on
     * failure to the field from the latest getUploadResultLive call.
     */
    public void uploadDocument(String keyName, List<File> docs, String mode, String accountID) {
        mRetDocsUseCase.uploadDocs(keyName, docs, mode, accountID).subscribe(new CompletableObserver() {
            @Override
            public void onComplete() {
                mDocUploadResult.postValue(new UploadResultItem(true, null));
            }

            @Override
            public void onError(Throwable e) {
                mDocUploadResult.postValue(new UploadResultItem(false, e.getMessage()));
            }

            @Override
            public void onSubscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }
        });
    }
}
