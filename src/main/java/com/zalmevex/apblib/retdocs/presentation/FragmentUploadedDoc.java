/*
 * Shows the already uploaded documents in a vertical list, reusing the same layout as the pending
 * screen, and shows an empty-state view when the list is empty. newInstance keeps the list source
 * and upload handler in fields. onCreateView sets up the list and adapter before subscribing,
 * since each emitted list is converted and written straight into that adapter.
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

public class FragmentUploadedDoc extends FragmentDocUploadBase {

    private UploadedListFetcher mUploadedListFetcher;
    private RecyclerView mDocRV;
    private View mEmptyView;

    /**
     * Stores the new adapter in the inherited mDocsListAdapter field, with this fragment as the
     * adapter's second argument.
     */
    private void init(View v) {
        mEmptyView = v.findViewById(R.id.upload_docs_empty_view);
        mDocRV = v.findViewById(R.id.view_list_docs);
        mDocRV.setLayoutManager(new LinearLayoutManager(getActivity()));
        mDocsListAdapter = new DocListAdapter(getActivity(), this);
        mDocRV.setAdapter(mDocsListAdapter);
    }

    /**
     * Subscribes only if a fetcher was set; without one the list stays empty.
     */
    private void initObserver(){
        if(mUploadedListFetcher != null) {
            mUploadedListFetcher.getUploadedList().observe(this, list -> {
                // Both branches pass the list to the adapter, so clearing works too; only the
                // empty view's visibility depends on the size.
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

    public FragmentUploadedDoc(){

    }

    /**
     * The fetcher and the handler are held in fields only, not in the arguments bundle.
     */
    public static FragmentUploadedDoc newInstance(UploadedListFetcher uploadedListFetcher,
                                            DocUploadHandler docUploadHandler){
        FragmentUploadedDoc fragmentUploadedDoc = new FragmentUploadedDoc();

        fragmentUploadedDoc.setUploadedListFetcher(uploadedListFetcher);
        fragmentUploadedDoc.setDocUploadHandler(docUploadHandler);

        return fragmentUploadedDoc;
    }

    public void setUploadedListFetcher(UploadedListFetcher uploadedListFetcher) {
        this.mUploadedListFetcher = uploadedListFetcher;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentUploadedView = inflater.inflate(R.layout.fragment_docs_pending_uploaded, null);
        init(fragmentUploadedView);
        initObserver();
        return fragmentUploadedView;
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
    }

    /**
     * Supplies the observable list of uploaded documents shown here.
     */
    public interface UploadedListFetcher{
        ObservableLiveData<List<RetDocDetailModel>> getUploadedList();
    }
}
