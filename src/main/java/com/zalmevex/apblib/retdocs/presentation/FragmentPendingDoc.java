/*
 * Shows the pending documents in a vertical list and shows an empty-state view whenever that list
 * has no items. newInstance stores the list source and the upload handler in fields. onCreateView
 * inflates the layout, builds the RecyclerView and adapter in init, and only then subscribes to
 * the source in initObserver, because the observer writes to the adapter and empty view that init
 * creates. Each list the source emits is converted with RetDocModelConvertor and handed to the
 * adapter.
 */
package com.zalmevex.apblib.retdocs.presentation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.retdocs.domain.model.RetDocDetailModel;

import java.util.List;

import androidx.lifecycle.viewmodel.CreationExtras;
import unnamed.ObservableLiveData;

public class FragmentPendingDoc extends FragmentDocUploadBase {

    private PendingListFetcher mPendingListFetcher;
    private RecyclerView mDocRV;
    private View mEmptyView;

    /**
     * Stores the new adapter in the inherited mDocsListAdapter field and passes this fragment as
     * the adapter's second argument.
     */
    private void init(View v) {
        mEmptyView = v.findViewById(R.id.upload_docs_empty_view);
        mDocRV = v.findViewById(R.id.view_list_docs);
        mDocRV.setLayoutManager(new LinearLayoutManager(getActivity()));
        mDocsListAdapter = new DocListAdapter(getActivity(), this);
        mDocRV.setAdapter(mDocsListAdapter);
    }

    /**
     * Nothing is observed when no fetcher was set, so an instance made only through the
     * no-argument constructor never fills its list.
     */
    private void initObserver(){
        if(mPendingListFetcher != null) {
            mPendingListFetcher.getPendingList().observe(this, list -> {
                // The adapter is updated in both branches, so an empty list also replaces whatever
                // the adapter showed before; only the empty view's visibility differs.
                if(list.size() > 0){
                    mEmptyView.setVisibility(View.GONE);
                    mDocsListAdapter.updateList(RetDocModelConvertor.convertList(list));
                }else{
                    mEmptyView.setVisibility(View.VISIBLE);
                    mDocsListAdapter.updateList(RetDocModelConvertor.convertList(list));
                }
            });
        }
    }

    public FragmentPendingDoc(){

    }

    /**
     * Both dependencies are kept only in fields, not in the fragment's arguments bundle.
     */
    public static FragmentPendingDoc newInstance(PendingListFetcher pendingListFetcher,
                                            DocUploadHandler docUploadHandler){
        FragmentPendingDoc fragmentPendingDoc = new FragmentPendingDoc();

        fragmentPendingDoc.setPendingListFetcher(pendingListFetcher);
        fragmentPendingDoc.setDocUploadHandler(docUploadHandler);

        return fragmentPendingDoc;
    }

    public void setPendingListFetcher(PendingListFetcher pendingListFetcher) {
        this.mPendingListFetcher = pendingListFetcher;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentPendingView = inflater.inflate(R.layout.fragment_docs_pending_uploaded, null);
        init(fragmentPendingView);
        initObserver();
        return fragmentPendingView;
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Supplies the observable list of documents that this fragment displays.
     */
    public interface PendingListFetcher{
        ObservableLiveData<List<RetDocDetailModel>> getPendingList();
    }
}
