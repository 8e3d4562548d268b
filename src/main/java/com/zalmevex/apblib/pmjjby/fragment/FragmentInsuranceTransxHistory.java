/*
 * Lists the user's insurance transactions, lets them filter the list, and lets them act on a
 * single entry. The history request is sent as a task on a single-threaded executor. The result
 * arrives at the Otto subscriber onInsuranceHistoryFetched, which builds or extends the adapter
 * and switches between the list, the empty view and the error layout. mAdapter is the shared
 * state: it stays null until the first successful response and is reset when the view is
 * destroyed. The bus is registered in onCreateView and unregistered in onDestroyView. Row actions
 * come back through onHistoryClickListener, which either opens a product screen or confirms and
 * sends a policy-SMS request.
 */
package com.zalmevex.apblib.pmjjby.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.fragment.TransactionHistoryParentFragment;
import com.zalmevex.apblib.pmjjby.adapter.InsuranceHistoryAdapter;
import com.zalmevex.apblib.pmjjby.dto.InsuranceHistoryListDto;
import com.zalmevex.apblib.pmjjby.dto.InsuranceSendPolicySMSRequestDto;
import com.zalmevex.apblib.pmjjby.response.InsuranceGetPolicySMSResponse;
import com.zalmevex.apblib.pmjjby.response.InsuranceHistoryListResponse;
import com.zalmevex.apblib.pmjjby.task.InsuranceHistoryListTask;
import com.zalmevex.apblib.pmjjby.task.InsuranceSendPolicySMSTask;
import com.zalmevex.apblib.sendmoney.adapter.SimpleDividerDecoration;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LocationUtil;
import com.zalmevex.apblib.util.PermissionUtil;
import com.zalmevex.apblib.util.Resource;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.zalmevex.apblib.vehicleinsurance.fragment.InsuranceWebView;
import com.garnerex.utilities.feature.refund.dto.PendingListRequestDto;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

/**
 * Hands itself to InsuranceHistoryAdapter as the row callback, so taps on a history row come back
 * through onHistoryClickListener.
 */
public class FragmentInsuranceTransxHistory extends TransactionHistoryParentFragment implements
        InsuranceHistoryAdapter.InsuranceHistoryCallback {
    /**
     * Its null state picks between two paths in onInsuranceHistoryFetched: null builds a new
     * adapter, non-null appends. Searches are ignored while it is null.
     */
    private InsuranceHistoryAdapter mAdapter;
    private EditText searchEt;
    private RecyclerView mInsuranceHistoryRecyclerView;
    private TextView tvEmptyView;
    /**
     * transactionHistoryContainer is shown when the first successful response builds the adapter
     * and is hidden on any failed response.
     */
    private LinearLayout transactionHistoryContainer, llHeaderOuter, llSummaryContainer;
    private RelativeLayout rlHeaderMain;

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup group,
            @Nullable Bundle savedInstanceState
    ) {
        // The layout is inflated with a null parent, so it is not attached here; the fragment
        // framework adds the returned view.
        mView = layoutInflater.inflate(R.layout.frag_insurance_trasx_history, null);
        // Registering here pairs with the unregister in onDestroyView, so bus events reach this
        // instance only while it owns a view.
        BusProvider.getInstance().register(this);
        // Must run after mView is assigned, because init and initHeader find every view through
        // mView.
        init();
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // mAdapter is cleared in onDestroyView, so every new view requests the history and gets
        // its own adapter.
        if (mAdapter == null) {
            // Empty strings are passed as the start and end dates, so the request carries no date
            // range.
            makeInsuranceHistoryRequest("", "");
        }
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Setting empty text fires the TextWatcher, which restores the search icon and calls
        // performSearch(""), dropping any filter restored with the view state.
        searchEt.setText("");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.getInstance().unregister(this);
        // Without this reset, the next view would skip its request, and a later response would
        // append to an adapter bound to the old RecyclerView.
        mAdapter = null;
    }

    @Override
    protected void init() {
        // The parent's init runs first, then initHeader, which needs tvEmptyView and searchEt
        // before any response can arrive.
        super.init();
        initHeader();
        transactionHistoryContainer = mView.findViewById(R.id.ll_transx_history_layout);

        // Set up RecyclerView
        mInsuranceHistoryRecyclerView = mView.findViewById(R.id.rv_insurance_transx_history);
        // The vertical list gets a divider decoration here; its adapter is only attached once the
        // first successful response arrives.
        mInsuranceHistoryRecyclerView.addItemDecoration(new SimpleDividerDecoration(getActivity()));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mInsuranceHistoryRecyclerView.setLayoutManager(layoutManager);
    }

    @Override
    protected void onRetryClicked() {
        // A retry needs both the fine-location permission and enabled location services; otherwise
        // location setup is started again through initiateLocation(true).
        if (PermissionUtil.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) && Util.isLocationEnabled(getActivity())) {
            // The history is requested again only when both LocationUtil checks return true;
            // otherwise an alert shows latlon_not_match and nothing is sent.
            if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()
            ) {
                eventClick(FirebaseEventType.RETRY.name());
                makeInsuranceHistoryRequest("","");
            } else {
                Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
            }
        } else {
            initiateLocation(true);
        }
    }

    @Subscribe
    public void onInsuranceHistoryFetched(InsuranceHistoryListResponse insuranceHistoryListResponse) {
        // Closes the progress dialog opened by makeInsuranceHistoryRequest, whatever the outcome.
        showProgressDialog(false);
        // Success needs all three: a non-null response, code 0 and a non-null DTO. Anything else
        // falls through to the error branch.
        if (insuranceHistoryListResponse != null && insuranceHistoryListResponse.getCode() == 0 && insuranceHistoryListResponse.getResponseDTO() != null) {
            ArrayList<InsuranceHistoryListDto.InsuranceHistoryItem> insuranceHistoryList = insuranceHistoryListResponse.getResponseDTO().getInsuranceHistoryList();
            // The first response builds the adapter even from an empty list. Later responses
            // append only non-empty lists, so an empty reply leaves the existing rows as they are.
            if (mAdapter == null) {
                mAdapter = new InsuranceHistoryAdapter(insuranceHistoryList, this);
                mInsuranceHistoryRecyclerView.setAdapter(mAdapter);
                showTransxHistoryLayout();
            } else if (!Util.isEmpty(insuranceHistoryList)) {
                mAdapter.addItems(insuranceHistoryList);
                mAdapter.notifyDataSetChanged();
            }
            // The empty view follows the adapter count after either path. For example, a first
            // response with zero items makes the list container visible and also shows
            // tvEmptyView.
            if (mAdapter.getItemCount() > 0) {
                tvEmptyView.setVisibility(View.GONE);
            } else {
                tvEmptyView.setVisibility(View.VISIBLE);
            }
        } else {
            // A null response shows the generic server_error text; otherwise the server's own
            // message text is shown. The list container is hidden so only the error layout
            // remains.
            showErrorLayout(insuranceHistoryListResponse != null
                    ? insuranceHistoryListResponse.getMessageText() : getString(R.string.server_error));
            transactionHistoryContainer.setVisibility(View.GONE);
        }
    }

    private void initHeader() {
        Typeface font = Util.getTondoRegularTypeFace(getContext());
        llSummaryContainer = mView.findViewById(R.id.ll_summary_container);
        // The summary block is hidden from the start, and nothing else in this fragment shows it
        // again.
        llSummaryContainer.setVisibility(View.GONE);
        rlHeaderMain = mView.findViewById(R.id.rl_header_main);
        tvEmptyView = mView.findViewById(R.id.tv_empty_view);
        tvEmptyView.setVisibility(View.GONE);
        searchEt = mView.findViewById(R.id.et_instant_ledger_header);
        searchEt.setTypeface(font);
        tvEmptyView.setTypeface(font);
        // Search input is limited to a numeric keyboard.
        searchEt.setInputType(EditorInfo.TYPE_CLASS_NUMBER);
        // The icon goes in the right-hand slot, index 2 of getCompoundDrawables(), which the touch
        // listener below checks to detect a tap on the clear icon.
        searchEt.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(android.R.drawable.ic_menu_search), null);

        searchEt.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void beforeTextChanged(
                            CharSequence s,
                            int start,
                            int count,
                            int after
                    ) {
                    }

                    @Override
                    public void onTextChanged(
                            CharSequence s,
                            int start,
                            int before,
                            int count
                    ) {
                        // Swaps the right icon to a delete mark while text is present and back to
                        // the search icon when it is empty.
                        if (s.length() > 0) {
                            searchEt.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(android.R.drawable.ic_delete), null);
                        } else {
                            searchEt.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(android.R.drawable.ic_menu_search), null);
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        String s1 = s.toString();
                        // Filters on every edit, including the programmatic setText("") calls, so
                        // clearing the text also clears the filter.
                        performSearch(s1);
                    }
                });

        searchEt.setOnTouchListener(
                new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(
                            View v,
                            MotionEvent event
                    ) {
                        // On release, a tap counts as hitting the right icon when its x, measured
                        // inside the view, is at least the view width minus the icon width. For
                        // example, with width 400 and icon 48, x ≥ 352 clears the text.
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            // Check if the touched position is within the bounds of the drawable
                            if (searchEt.getCompoundDrawables()[2] != null &&
                                    event.getX() >= (searchEt.getRight() - searchEt.getLeft() - searchEt.getCompoundDrawables()[2].getBounds().width())) {
                                // Clear the search text
                                searchEt.setText("");
                            }
                        }
                        // Returning false lets the EditText still handle the touch itself, for
                        // example placing the cursor and taking focus.
                        return false;
                    }
                });

        searchEt.setOnEditorActionListener(
                new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(
                            TextView v,
                            int actionId,
                            KeyEvent event
                    ) {
                        // The keyboard's search action logs an analytics event and reapplies the
                        // current text. Returning true consumes the action; any other action
                        // returns false and is left to default handling.
                        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                            eventClick(FirebaseEventType.SEARCH.name());
                            performSearch();
                            return true;
                        }
                        return false;
                    }
                });
    }

    private void performSearch() {
        performSearch(searchEt.getText().toString());
    }

    private void performSearch(String s) {
        // Text typed before the first response is not applied when the adapter is later built; it
        // only takes effect on the next edit.
        if (mAdapter != null) {
            mAdapter.updateListQuery(s);
        }
    }

    private void makeInsuranceHistoryRequest(
            String fromDate, String toDate
    ) {
        // Uses the same fixed language id "001" and channel "RAPP" as the SMS request in
        // callSendSmsApi.
        PendingListRequestDto pendingListRequestDto = new PendingListRequestDto();
        pendingListRequestDto.setFeSessionId(Util.sessionId());
        pendingListRequestDto.setLangId("001");
        pendingListRequestDto.setChannel("RAPP");
        pendingListRequestDto.setVer(Constants.DEFAULT_VERSION);
        pendingListRequestDto.setStartDate(fromDate);
        pendingListRequestDto.setEndDate(toDate);
        // The progress dialog is shown and the old error hidden before the task is submitted.
        // Because the executor is single-threaded, queued requests run one at a time in submission
        // order.
        showProgressDialog(true);
        hideErrorLayout();
        InsuranceHistoryListTask insuranceHistoryListTask = new InsuranceHistoryListTask(pendingListRequestDto);
        ThreadUtils.getSingleThreadedExecutor().submit(insuranceHistoryListTask);
    }

    private void showTransxHistoryLayout() {
        hideErrorLayout();
        transactionHistoryContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onHistoryClickListener(
            String action,
            InsuranceHistoryListDto.InsuranceHistoryItem data
    ) {
        // "start_retry" dispatches on the insurance type and "get_sms" asks for confirmation
        // before sending the policy SMS. Any other action string is ignored.
        switch (action) {
            case "start_retry":
                try {
                    // Switching on a null type throws a NullPointerException, which the catch
                    // turns into a server_error toast. BAXA_2W and VBD_GI only log an event, and
                    // unlisted types do nothing.
                    switch (data.getInsuranceType()) {
                        case "PMJJBY_LI":
                            eventClick(FirebaseEventType.PMJJBY.name());
                            openPmjjbySection();
                            break;
                        case "BAXA_2W":
                            eventClick(FirebaseEventType.TWO_WHEELAR.name());
                            break;
                        case "SJBY_LI":
                            eventClick(FirebaseEventType.SJBY.name());
                            openSjbySection();
                            break;
                        case "VBD_GI":
                            eventClick(FirebaseEventType.VBD.name());
                            break;
                        case "AB_LI":
                            eventClick(FirebaseEventType.ANMOL_BACHAT.name());
                            openAnBSection();
                            break;
                        case "HOME_GI":
                            eventClick(FirebaseEventType.HOME_INSURANCE.name());
                            openHiSection();
                            break;
                    }
                } catch (Exception e) {
                    Util.showToastS(getContext(), getString(R.string.server_error));
                }
                break;
            case "get_sms":
                showConfirmationDialog(data);
                break;
        }
    }

    /**
     * Each open method first pops the whole back stack, then replaces frag_container with one new
     * entry named by its title. The bundle keys configure the InsuranceWebView that is opened.
     */
    private void openSjbySection() {
        Bundle bundle = new Bundle();
        bundle.putString("keypad", "soft");
        bundle.putString("js_interface", "enable");
        bundle.putString("clear_cache", "enable");
        bundle.putString("url",
                APBLibApp.getBaseIP() + "retailerUserVerification/");
        Fragment insuranceWebView = new InsuranceWebView();
        String tittle = Constants.APBTitleBarHeading.CHILD_SJBY;
        bundle.putString("from", tittle);
        insuranceWebView.setArguments(bundle);
        // Popping with a null name and POP_BACK_STACK_INCLUSIVE removes every entry, so the new
        // screen becomes the only back-stack entry.
        getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        getActivity().getSupportFragmentManager().beginTransaction().addToBackStack(tittle).replace(R.id.frag_container, insuranceWebView).commit();
    }

    private void openHiSection() {
        Bundle bundle = new Bundle();
        bundle.putString("keypad", "soft");
        bundle.putString("js_interface", "enable");
        bundle.putString("clear_cache", "enable");
        bundle.putString(
                "url", APBLibApp.getWebUrlHomeInsurance()
        );
        Fragment insuranceWebView = new InsuranceWebView();
        String tittle = Constants.APBTitleBarHeading.HOME_INSURANCE;
        bundle.putString("from", tittle);
        insuranceWebView.setArguments(bundle);
        getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        getActivity().getSupportFragmentManager().beginTransaction().addToBackStack(tittle).replace(R.id.frag_container, insuranceWebView).commit();
    }

    private void openAnBSection() {
        Bundle bundle = new Bundle();
        bundle.putString("keypad", "soft");
        bundle.putString("js_interface", "enable");
        bundle.putString("clear_cache", "enable");
        bundle.putString("url",
                APBLibApp.getBaseIP() + "anmolBachat");
        Fragment insuranceWebView = new InsuranceWebView();
        String tittle = Constants.APBTitleBarHeading.ANMOL_BACHAT_INSURANCE;
        bundle.putString("from", tittle);
        insuranceWebView.setArguments(bundle);
        getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        getActivity().getSupportFragmentManager().beginTransaction().addToBackStack(tittle).replace(R.id.frag_container, insuranceWebView).commit();
    }


    private void openPmjjbySection() {
        Fragment fragmentPmjjbyContainer = new FragmentPmjjbyContainer();
        Bundle bundle = new Bundle();
        String tittle = "Pmjjby Otp Generation";
        bundle.putString("from", tittle);
        getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        getActivity().getSupportFragmentManager().beginTransaction().addToBackStack(tittle).replace(R.id.frag_container, fragmentPmjjbyContainer).commit();
    }

    private void showConfirmationDialog(InsuranceHistoryListDto.InsuranceHistoryItem data) {
        Typeface font = Util.getTondoRegularTypeFace(getContext());
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.label_please_confirm));
        builder.setMessage(getString(R.string.label_confirm_policy_details));
        builder.setPositiveButton(
                "Yes",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(
                            DialogInterface dialogInterface,
                            int i
                    ) {
                        // The dialog is dismissed before the request starts, so the progress
                        // dialog shown by callSendSmsApi is not stacked under the confirmation.
                        dialogInterface.dismiss();
                        callSendSmsApi(data);
                    }
                });
        builder.setNegativeButton(
                "No",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(
                            DialogInterface dialogInterface,
                            int i
                    ) {
                        dialogInterface.dismiss();
                    }
                });

        // Fonts are applied after show(), once the dialog's window content exists. Before that,
        // the findViewById lookups below would find no views.
        Dialog alertDialog = builder.create();
        alertDialog.show();

        //  To make text font to tondo regular
        TextView messageText = alertDialog.getWindow().findViewById(android.R.id.message);
        // alertTitle is looked up with the app's R.id rather than android.R.id, matching the
        // AppCompat dialog layout that the builder uses.
        TextView alertTitle = alertDialog.getWindow().findViewById(R.id.alertTitle);
        Button positiveButton = alertDialog.getWindow().findViewById(android.R.id.button1);
        Button negativeButton = alertDialog.getWindow().findViewById(android.R.id.button2);
        messageText.setTypeface(font);
        alertTitle.setTypeface(font);
        positiveButton.setTypeface(font);
        negativeButton.setTypeface(font);
    }

    private void callSendSmsApi(InsuranceHistoryListDto.InsuranceHistoryItem data) {
        // When the fragment is not attached to an activity, nothing is shown and no request is
        // sent.
        if (getActivity() != null) {
            showProgressDialog(true);
            InsuranceSendPolicySMSRequestDto dto = new InsuranceSendPolicySMSRequestDto();
            // The row's mobile number is sent as the customer id, its purpose code as the insurer
            // id and its insurance number as the policy number.
            dto.setCustomerId(data.getMobileNo());
            dto.setInsurerId(data.getPurposeCode());
            dto.setPolicyNo(data.getInsuranceNo());
            dto.setFeSessionId(Util.sessionId());
            dto.setLangId("001");
            dto.setChannel("RAPP");
            dto.setVer(Constants.DEFAULT_VERSION);
            InsuranceSendPolicySMSTask task = new InsuranceSendPolicySMSTask(dto);
            ThreadUtils.getSingleThreadedExecutor().submit(task);
        }
    }

    @Subscribe
    public void onGetSMSResponse(InsuranceGetPolicySMSResponse response) {
        // Closes the progress dialog from callSendSmsApi. A null response ends there silently;
        // otherwise the server's message, or default_error_policy_sms when that message is empty,
        // is shown as a long toast.
        showProgressDialog(false);
        if (response != null) {
            Util.showToastL(
                    (!TextUtils.isEmpty(response.getMessageText())) ? response.getMessageText() : Resource.toString(R.string.default_error_policy_sms)
            );
        }
    }

    public FragmentInsuranceTransxHistory() {
    }

    /**
     * Returns a new instance with no arguments; nothing here reads fragment arguments.
     */
    public static FragmentInsuranceTransxHistory getInstance() {
        return new FragmentInsuranceTransxHistory();
    }

    @NonNull
    @Override
    public FirebaseScreenName getEventScreenName() {
        // Reported as the screen name for this fragment's analytics events, such as the retry,
        // search and product clicks logged through eventClick.
        return FirebaseScreenName.INSURANCE;
    }

    @NonNull
    @Override
    public FirebaseJourneyName getEventJourneyName() {
        // Groups these analytics events under the transaction journey.
        return FirebaseJourneyName.TRANSACTION;
    }
}
