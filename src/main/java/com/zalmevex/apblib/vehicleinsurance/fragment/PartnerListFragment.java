/*
 * Shows the insurance partner list in a vertical RecyclerView and opens a web page for the partner
 * that is tapped. onCreateView registers the fragment on the event bus, and init starts
 * PartnerListFetchTask. The result comes back through onPartnerListResponse, which keeps only
 * items whose access flag is "T" and hands them to the adapter. A tap stores its position and code
 * in shared fields. It then either opens the product directly or, when the app-wide training check
 * is on, looks up the training map first and may show a training dialog whose proceed button opens
 * the training page.
 */
package com.zalmevex.apblib.vehicleinsurance.fragment;

import androidx.lifecycle.viewmodel.CreationExtras;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.FragmentAPBBase;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.apy.fragments.APBPensionTransHistoryFragment;
import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.event.BusEvent;
import com.zalmevex.apblib.sendmoney.adapter.SimpleDividerDecoration;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.Util;
import com.zalmevex.apblib.vehicleinsurance.adapter.PartnerListAdapter;
import com.zalmevex.apblib.vehicleinsurance.dto.PartnerListResponseDto;
import com.zalmevex.apblib.vehicleinsurance.response.PartnerListResponse;
import com.zalmevex.apblib.vehicleinsurance.task.PartnerListFetchTask;
import com.garnerex.retailer.feature.myinfo.fragment.FragmentWebView;
import com.garnerex.retailer.feature.training.dialog.DialogTraining;
import com.garnerex.retailer.feature.training.dto.FetchTrainingFlagResponseDto;
import com.garnerex.retailer.feature.training.provider.TrainingNetworkProvider;

import java.util.ArrayList;
import java.util.HashMap;

import com.squareup.otto.Subscribe;
public class PartnerListFragment extends FragmentAPBBase implements DialogTraining.TrainingDialogListener,
        PartnerListAdapter.OnItemClickListeners {

    /**
     * Result codes of isTrainingRequired; REQUEST_PENDING means the provider has not yet supplied
     * a training map.
     */
    private static final int TRAINING_STATUS_NOT_REQUIRED = 1;
    private static final int TRAINING_STATUS_REQUIRED     = 0;
    private static final int TRAINING_STATUS_REQUEST_PENDING = 2;
    private RecyclerView mPartnerRecyclerView;
    protected View mView;
    /**
     * Code of the last tapped partner, written by onItemClick before the training check reads it.
     */
    private String mSelectedOptionKey                      = "";
    private boolean mIsOpenFragmentPending               = false;
    /**
     * Rows the adapter shows, in the same order, because onItemClick, openFragment and
     * getSelectedTrainingItem all index into this list by adapter position.
     */
    private ArrayList<PartnerListResponseDto.RetailerRoleItem> partnerItemArrayList = new ArrayList<>();
    /**
     * Access value an item must carry, compared ignoring case, to be listed.
     */
    private String SHOW_PRODUCT_WITH_ACCESS = "T";
    protected View progressView;
    private TextView tvEmptyView;
    private PartnerListAdapter mAdapter;
    /**
     * Position of the last tap, kept so openProceedTraining can still find the training URL after
     * the dialog returns.
     */
    private int selectedItemIdPosition = 0;
    private View mRecyclerItemView;
    /**
     * Training state keyed by partner code; null until the provider hands over a map.
     */
    private HashMap<String, FetchTrainingFlagResponseDto.TrainingFlagItem> mTrainingFlagItemHashMap;
    private TrainingNetworkProvider mTrainingProvider =
            APBLibApp.getInstance().getTrainingNetworkProvider();

    /**
     * Opens the selected product, going through the training check when it is required.
     */
    private void checkFeaturePermission(int position) {
        if (APBLibApp.IS_TRAINING_FLAG_CHECK_REQUIRED) {
            openFragmentWithTrainingCheck(false, position);
        } else {
            openFragment(false, position);
        }
    }

    /**
     * Returns null when no map is loaded or the row's code has no entry in it.
     */
    private FetchTrainingFlagResponseDto.TrainingFlagItem getSelectedTrainingItem(int position){
        if(mTrainingFlagItemHashMap != null){
            return mTrainingFlagItemHashMap.get(partnerItemArrayList.get(position).getCode());
        }
        return null;
    }

    /**
     * Replaces the cached map only once the provider reports its set flag, so an earlier map is
     * kept otherwise. For example, a code mapped to an item whose training is incomplete gives
     * REQUIRED, while a code missing from the map gives NOT_REQUIRED.
     */
    private int isTrainingRequired(String partnerCode) {
        if (mTrainingProvider.getTrainingSetFlag()) {
            mTrainingFlagItemHashMap = mTrainingProvider.getTrainingHashMap();
        }
        if (mTrainingFlagItemHashMap == null) {
            return TRAINING_STATUS_REQUEST_PENDING;
        }
        FetchTrainingFlagResponseDto.TrainingFlagItem product = mTrainingFlagItemHashMap.get(partnerCode);
        if (product != null && !product.isTrainingComplete()) {
            return TRAINING_STATUS_REQUIRED;
        }
        return TRAINING_STATUS_NOT_REQUIRED;
    }

    /**
     * Shows the spinner and fires the GET; the answer arrives later on the bus, not as a return
     * value.
     */
    private void makePartnerListRequest(){
        showProgressDialog(true);

        PartnerListFetchTask vehicleInsuranceTask = new PartnerListFetchTask();
        vehicleInsuranceTask.request();
    }

    private void openFragmentWithTrainingCheck(boolean hasServerResponded,
                                               int selectedOptionIndex) {

        // The status is looked up by mSelectedOptionKey, but the dialog data is read by index, so
        // both refer to the same row only when onItemClick has just set them together.
        int partnerListDataValue = isTrainingRequired(mSelectedOptionKey);
        // A PENDING status matches neither branch, so the tap has no effect until the training map
        // exists.
        if (partnerListDataValue == TRAINING_STATUS_REQUIRED) {
            showTrainingDialog(getSelectedTrainingItem(selectedOptionIndex).getProductName(),
                    getSelectedTrainingItem(selectedOptionIndex).getProductKey(),
                    getSelectedTrainingItem(selectedOptionIndex).getTrainingUrl());
        } else if (partnerListDataValue == TRAINING_STATUS_NOT_REQUIRED) {
            openFragment(hasServerResponded, selectedOptionIndex);
        }
    }

    /**
     * Opens the training page of the row in selectedItemIdPosition in a FragmentWebView stacked
     * over this list under the tag "MY TRAINING".
     */
    private void openProceedTraining() {
        Bundle mBundle = new Bundle();
        mBundle.putInt("whichFragmentToLoad", 28);
        mBundle.putString("keypad", "soft");
        mBundle.putString("js_interface", "enable");
        mBundle.putString("clear_cache", "enable");
        mBundle.putString("training_url",
                getSelectedTrainingItem(selectedItemIdPosition).getTrainingUrl());
        FragmentWebView fragWebView = new FragmentWebView();
        mBundle.putString("from", "MY TRAINING");
        replaceFragment(fragWebView, mBundle, "MY TRAINING");
    }

    /**
     * Sets this fragment as listener, so the dialog's proceed button comes back to
     * onProceedBtnClick.
     */
    private void showTrainingDialog(String productName, String productKey, String trainingUrl) {
        DialogTraining trainingDialog = new DialogTraining();
        Bundle bundle = new Bundle();
        bundle.putString("product_name", productName);
        trainingDialog.setArguments(bundle);
        trainingDialog.setListener(this);
        trainingDialog.show(getActivity().getSupportFragmentManager(), "Training");
    }

    @Override
    public void onProceedBtnClick() {
        openProceedTraining();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Must run after mView is inflated: it looks up the views, installs a vertical layout manager
     * with dividers, then starts the request.
     */
    protected void init() {
        mPartnerRecyclerView = mView.findViewById(R.id.dash_recyclerview);
        mPartnerRecyclerView.addItemDecoration(new SimpleDividerDecoration(getActivity()));
        progressView = mView.findViewById(R.id.progress_dialog);
        tvEmptyView = mView.findViewById(R.id.tv_empty_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mPartnerRecyclerView.setLayoutManager(layoutManager);
        makePartnerListRequest();

        // Takes whatever map the provider already holds, which may be null; isTrainingRequired
        // refreshes it again on each tap.
        mTrainingFlagItemHashMap = mTrainingProvider.getTrainingHashMap();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's XML layout params are not resolved against
        // the container.
        mView = inflater.inflate(R.layout.frag_partner_list_layout, null);
        // Registering before init means the subscriber is in place before the request is sent;
        // onDestroyView unregisters to match.
        BusProvider.getInstance().register(this);
        init();
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.getInstance().unregister(this);
    }

    @Override
    public void onItemClick(View view, int position) {
        // Stores the tap state that later steps read: the position for the training URL, and the
        // code for the training lookup.
        selectedItemIdPosition = position;
        mSelectedOptionKey = partnerItemArrayList.get(position).getCode();
        mRecyclerItemView = view;
        checkFeaturePermission(position);

    }

    /**
     * Bus subscriber for the partner list. A null event or a failed call (no data) shows a server
     * error toast. Matching items are appended to partnerItemArrayList without clearing it first.
     * The empty view is only updated when the adapter is first created over that same list.
     */
    @Subscribe
    public void onPartnerListResponse(BusEvent<PartnerListResponse> event) {
        showProgressDialog(false);
        if (event != null && event.getResponse().getData() != null) {
            for (PartnerListResponseDto.RetailerRoleItem roleItem : event.getResponse().getData().partnerItemArrayList) {
                // Example: items with access "T" or "t" are kept, and any other value is skipped.
                if (roleItem.getAccess().equalsIgnoreCase(SHOW_PRODUCT_WITH_ACCESS)) {
                    partnerItemArrayList.add(roleItem);
                }
            }
            // The first response builds the adapter and attaches it to the view; later responses
            // only pass the list to addItems.
            if (mAdapter == null) {
                mAdapter = new PartnerListAdapter(partnerItemArrayList,
                        getContext(), this);
                mPartnerRecyclerView.setAdapter(mAdapter);
                mAdapter.notifyDataSetChanged();
                if(mAdapter.getItemCount() > 0){
                    tvEmptyView.setVisibility(View.GONE);
                } else {
                    tvEmptyView.setVisibility(View.VISIBLE);
                }
            } else {
                if (!Util.isEmpty(partnerItemArrayList)) {
                    mAdapter.addItems(partnerItemArrayList);
                    mAdapter.notifyDataSetChanged();
                }
            }
        } else {
            Toast.makeText(getContext(), getString(R.string.server_error), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens the partner at position in InsuranceWebView. The URL comes from
     * APBLibApp.getInsuranceCommonProductUrl for that row's code, and the same code is passed
     * under the POS_INSURANCE_PRODUCT key.
     */
    public void openFragment(boolean isAddedfrag, int position) {
        Bundle mBundle = new Bundle();
        mBundle.putString("keypad", "soft");
        mBundle.putString("js_interface", "enable");
        mBundle.putString("clear_cache", "enable");
        mBundle.putString("url", APBLibApp.getInsuranceCommonProductUrl(partnerItemArrayList.get(position).getCode()));

        mBundle.putString(Constants.APBTitleBarHeading.POS_INSURANCE_PRODUCT, partnerItemArrayList.get(position).getCode());
        InsuranceWebView fragWebView = new InsuranceWebView();
        mBundle.putString("from", Constants.APBTitleBarHeading.POS_INSURANCE_PRODUCT);
        replaceFragment(fragWebView, mBundle, Constants.APBTitleBarHeading.POS_INSURANCE_PRODUCT);
    }

    /**
     * Despite its name, this adds the fragment on top of frag_container and pushes it on the back
     * stack under tag, so Back returns to this list. commitAllowingStateLoss lets it commit even
     * after state is saved. A null fragment does nothing, and a null bundle leaves the arguments
     * unset.
     */
    public void replaceFragment(Fragment fragment, Bundle bundle, String tag) {
        FragmentTransaction ft;
        if (fragment != null) {
            if (bundle != null) {
                fragment.setArguments(bundle);
            }
            ft = getActivity().getSupportFragmentManager().beginTransaction();
            ft.addToBackStack(tag);
            ft.add(R.id.frag_container, fragment, tag);
            ft.commitAllowingStateLoss();
        }
    }

    /**
     * Does nothing until init has found progressView, because before that there is no view to
     * toggle.
     */
    protected void showProgressDialog(boolean show) {
        if (progressView != null) {
            if (show) {
                progressView.setVisibility(View.VISIBLE);
            } else {
                progressView.setVisibility(View.GONE);
            }
        }
    }

    public static APBPensionTransHistoryFragment getInstance() {
        return new APBPensionTransHistoryFragment();
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
    }

    @Override
    public FirebaseJourneyName getEventJourneyName() {
        return FirebaseJourneyName.TRANSACTION;
    }

    @Override
    public FirebaseScreenName getEventScreenName() {
        return FirebaseScreenName.PENSIONS;
    }

    /**
     * Listener that only cancels the dialog it is attached to.
     */
    DialogInterface.OnClickListener okClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.cancel();
        }
    };


}
