/*
 * Shows the pension transaction history in a list, with a numeric search field that filters it.
 * onCreateView inflates the layout, registers with the event bus and runs init. init sets up the
 * header and the list, then sends the history request. The result comes back through
 * onPensionHistoryFetched, which either shows the error layout or builds or extends the adapter.
 * onDestroyView unregisters from the bus and drops the adapter, so the next view builds a fresh
 * one.
 */
package com.zalmevex.apblib.apy.fragments;

import android.Manifest;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.apy.adapter.PensionHistoryAdapter;
import com.zalmevex.apblib.apy.dto.PensionHistoryResponseDto;
import com.zalmevex.apblib.apy.dto.PensionTransxHistoryRequestDto;
import com.zalmevex.apblib.apy.response.PensionTransxHistoryResponse;
import com.zalmevex.apblib.apy.task.PensionTransxHistoryTask;
import com.zalmevex.apblib.event.BusEvent;
import com.zalmevex.apblib.fragment.TransactionHistoryParentFragment;
import com.zalmevex.apblib.response.APBCommonResponse;
import com.zalmevex.apblib.sendmoney.adapter.SimpleDividerDecoration;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LocationUtil;
import com.zalmevex.apblib.util.PermissionUtil;
import com.zalmevex.apblib.util.Util;

import java.util.ArrayList;

import androidx.lifecycle.viewmodel.CreationExtras;
import com.squareup.otto.Subscribe;
public class APBPensionTransHistoryFragment extends TransactionHistoryParentFragment {

    private RecyclerView mPensionHistoryRecyclerView;
    /**
     * Stays null until the first successful response; whether it is null decides if a response
     * creates the list or appends to it.
     */
    private PensionHistoryAdapter mAdapter;
    private LinearLayout pensionTransxHistoryContainer;
    private LinearLayout llSummaryContainer;
    private EditText searchEt;
    /**
     * Made visible only by the first successful response, and only when that response brought no
     * items.
     */
    private TextView tvEmptyView;

    /**
     * Must run after mView is inflated, because every view here is looked up from it.
     */
    private void initHeader() {
        llSummaryContainer = (LinearLayout) mView.findViewById(R.id.ll_summary_container);
        llSummaryContainer.setVisibility(View.GONE);
        tvEmptyView = (TextView) mView.findViewById(R.id.tv_empty_view);
        tvEmptyView.setVisibility(View.GONE);

        searchEt = (EditText) mView.findViewById(R.id.et_instant_ledger_header);
        searchEt.setInputType(InputType.TYPE_CLASS_NUMBER);
        searchEt.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(android.R.drawable.ic_menu_search),
                null);
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Swaps the right-hand icon to the delete icon while there is text and back to the
                // search icon when the field is empty; the touch listener below relies on this
                // icon to clear the field.
                if (s.length() > 0) {
                    searchEt.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(android.R.drawable.ic_delete),
                            null);
                } else {
                    searchEt.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(android.R.drawable.ic_menu_search),
                            null);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filters on every change, including the clears done by the touch listener and by
                // onViewStateRestored, so an empty string shows the list unfiltered.
                performSearch(s.toString());
            }
        });

        searchEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Index 2 of getCompoundDrawables is the right-hand drawable, so this only reacts
                // when a lifted touch ends with that icon present.
                if (event.getAction() == MotionEvent.ACTION_UP && searchEt.getCompoundDrawables()[2] != null) {
                    // X is measured from the view's left edge, so a tap counts when it lands
                    // within the icon's width of the right edge. With a 400 px wide field and a 48
                    // px icon, any x of 352 or more clears the text.
                    if (event.getX() >= (searchEt.getRight() - searchEt.getLeft() - searchEt.getCompoundDrawables()[2].getBounds().width())) {
                        searchEt.setText("");
                    }
                }
                // Returning false keeps the normal EditText touch handling, such as focus and
                // cursor placement.
                return false;
            }
        });


        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's search key runs the filter again with the current text; any other
                // action falls through to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    performSearch();
                    return true;
                }
                return false;
            }
        });


    }

    private void makePensionHistoryRequest() {
        // The request carries only the session id; the answer arrives later on the bus, not as a
        // return value.
        PensionTransxHistoryRequestDto requestDto = new PensionTransxHistoryRequestDto();
        requestDto.setFeSessionId(Util.sessionId());
        // Clears any earlier error and shows progress before sending; onPensionHistoryFetched
        // hides the progress again.
        hideErrorLayout();
        showProgressDialog(true);
        new PensionTransxHistoryTask(requestDto).request();
    }

    private void performSearch(String query) {
        // Searches typed before the first response are dropped, because there is no adapter yet to
        // filter.
        if (mAdapter != null) {
            mAdapter.updateListQuery(query);
        }
    }

    private void showPensionHistoryLayout() {
        hideErrorLayout();
        pensionTransxHistoryContainer.setVisibility(View.VISIBLE);
    }

    @Override
    protected void init() {
        // initHeader runs first because it sets tvEmptyView and searchEt. The request goes out
        // last, once the list view and its layout manager are ready to take the adapter.
        super.init();
        initHeader();
        pensionTransxHistoryContainer = (LinearLayout) mView.findViewById(R.id.ll_transx_history_layout);
        mPensionHistoryRecyclerView = (RecyclerView) mView.findViewById(R.id.rv_insurance_transx_history);
        mPensionHistoryRecyclerView.addItemDecoration(new SimpleDividerDecoration(getActivity()));
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        mPensionHistoryRecyclerView.setLayoutManager(llm);

        makePensionHistoryRequest();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent container. The bus is registered before init so the response to
        // the request sent from init can reach this fragment.
        mView = inflater.inflate(R.layout.frag_pension_transx_history, null);
        BusProvider.getInstance().register(this);
        init();
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.getInstance().unregister(this);
        // With the adapter gone, the first response after a view rebuild creates a new adapter for
        // the new RecyclerView instead of appending to the old one.
        mAdapter = null;
    }

    @Subscribe
    public void onPensionHistoryFetched(BusEvent<PensionTransxHistoryResponse> busEvent) {
        showProgressDialog(false);
        PensionTransxHistoryResponse transxHistoryResponse = busEvent.getResponse();

        // A null response, a status other than 0 or missing data all count as failure. The
        // server's error message is shown when there is a response, and the default message
        // otherwise.
        if(transxHistoryResponse == null || transxHistoryResponse.getStatus() !=0 || transxHistoryResponse.getData() == null){
            showErrorLayout(transxHistoryResponse != null ? transxHistoryResponse.getErrorMessage()
                    : getString(R.string.message_default_error));
            pensionTransxHistoryContainer.setVisibility(View.GONE);
            return;
        }

        ArrayList<PensionHistoryResponseDto.PensionHistoryItem> itemList = transxHistoryResponse.getData().getPensionHistoryList();

        // The first successful response creates the adapter and sets the empty view by item count.
        // Later responses only append when they bring items, and they leave the empty view as it
        // was.
        if (mAdapter == null) {
            mAdapter = new PensionHistoryAdapter(itemList);
            mPensionHistoryRecyclerView.setAdapter(mAdapter);
            showPensionHistoryLayout();
            if (mAdapter.getItemCount() > 0) {
                tvEmptyView.setVisibility(View.GONE);
            } else {
                tvEmptyView.setVisibility(View.VISIBLE);
            }
        } else if (!Util.isEmpty(itemList)) {
            mAdapter.addItems(itemList);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onRetryClicked() {
        eventClick(FirebaseEventType.RETRY.name());
        // Without fine location permission, or with location switched off, location setup is
        // started instead of a retry.
        if (!PermissionUtil.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) || !Util.isLocationEnabled(getActivity())) {
            initiateLocation(true);
        } else {
            // The request is sent again only when both LocationUtil checks return true; otherwise
            // an alert with the latlon_not_match message is shown.
            if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                makePensionHistoryRequest();
            } else {
                Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
            }
        }
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Clearing the field on restore also fires afterTextChanged, which resets any filter to
        // the full list.
        searchEt.setText("");
    }

    private void performSearch() {
        String query = searchEt.getText().toString();
        performSearch(query);
    }

    public static APBPensionTransHistoryFragment getInstance() {
        return new APBPensionTransHistoryFragment();
    }

    @NonNull
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
    }

    @Nullable
    @Override
    public FirebaseJourneyName getEventJourneyName() {
        // Analytics reports this screen under the TRANSACTION journey and the PENSIONS screen.
        return FirebaseJourneyName.TRANSACTION;
    }

    @Nullable
    @Override
    public FirebaseScreenName getEventScreenName() {
        return FirebaseScreenName.PENSIONS;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
