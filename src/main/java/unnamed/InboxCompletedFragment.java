/*
 * Shows completed inbox records for several journeys (Prepaid, Postpaid, homes and the cocp
 * family), using search criteria and date ranges picked on screen, and opens follow-up screens for
 * rejected, failed or draft rows. Radio buttons and the fetch button set the shared journey and
 * filter fields, then call InboxPresenter. The presenter answers through the InboxView callbacks,
 * which fill the RecyclerView, show alerts, update the result range or open the status-update
 * dialog. Paging reuses the startDate, endDate and pageNumber kept from the last page shown, with
 * the loading and requestBlocked flags controlling scroll loads. Row taps go to a handler chosen
 * by journey, which routes onward through the host's FragmentNavigator.
 */
package unnamed;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.agilelab.eactivation.R;
import com.zalmevex.agilelab.eactivation.inbox.beans.COCPStatusUpdateResponse;
import com.zalmevex.agilelab.eactivation.inbox.beans.IInboxDetailsClickListner;
import com.zalmevex.agilelab.eactivation.inbox.beans.InboxDetailBean;
import com.zalmevex.agilelab.eactivation.inbox.beans.InboxPersonalDetailsBean;
import com.zalmevex.agilelab.eactivation.other.constants.Fragments;
import com.android.postpaid_jk.MyApplication;
import com.android.postpaid_jk.beans.TransactionBean;
import com.android.postpaid_jk.beans.TransactionEcafButterflyBean;
import com.android.postpaid_jk.homes.HomesWebActivity;
import com.android.postpaid_jk.homes.model.ParentOrderBean;
import com.android.postpaid_jk.homes.model.SubOrderBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;

/**
 * Plays three roles. It receives row clicks from InboxAdapter (IInboxDetailsClickListner),
 * receives results from InboxPresenter (InboxView), and receives page, close and retry events from
 * StatusUpdateDialogFragment (StatusUpdateListener).
 */
public class InboxCompletedFragment extends NavigationFragment implements IInboxDetailsClickListner, InboxView, StatusUpdateDialogFragment.StatusUpdateListener {

    /**
     * pageNumber holds the page number of the last inbox page shown, as text, and is parsed with
     * Integer.valueOf for the next, previous and scroll loads. journey picks which request
     * requestInbox makes, which row handler onInboxClick uses and which type setDataWithType
     * receives.
     */
    private String pageNumber, journey;

    /**
     * loading is set when a scroll load starts and cleared by every result or failure callback, so
     * only one scroll load runs at a time. requestBlocked is set only by showErrorAlert and
     * cleared only by clearResults, which stops scroll loading after an error. bulkMode comes from
     * fetchMsisdns and decides how showStatusUpdate feeds an open dialog.
     */
    private boolean loading, requestBlocked, bulkMode;
    /**
     * Created by the first status response and reused for later ones until onCloseRequested sets
     * it back to null.
     */
    StatusUpdateDialogFragment statusUpdateDialog;

    /**
     * Assigned in onCreate; read for the JWT used by the homes screen and for the
     * disable_repush_inbox and enable_cocp switches.
     */
    private LocationPreferences prefs;

    /**
     * startDate and endDate come from the presenter through showInboxPage and drive paging.
     * pickedFromDate and pickedToDate hold what the user chose in the date dialogs and stay null
     * until a date is picked.
     */
    private Calendar startDate, endDate, pickedFromDate, pickedToDate;
    /**
     * Assigned in setListeners, not onCreateView, so every list method depends on setListeners
     * having run first.
     */
    RecyclerView recyclerView;
    private LinearLayout dateRangeContainer;
    private TextView containerIdView;
    /**
     * cafNumberField serves the Prepaid and Postpaid searches. The other four serve the
     * cocp-family searches, and requestInbox checks which of them is visible.
     */
    private EditText cafNumberField, cocpSearchField, cafSearchField, billingIdSearchField, reinspectionSearchField;
    private Spinner searchCriteriaSpinner, rejectedStatusSpinner, cocpSpinner;
    /**
     * These filters persist between requests and go into every requestCompletedInbox call, so the
     * paging and scroll loads repeat the last search.
     */
    private String cafFilter, msisdnFilter, cocpFilter, reinspectionFilter, billingIdFilter;
    /**
     * Replaced with a new list on each requestInbox or requestHomes call. It is null for the first
     * request made in onViewCreated.
     */
    private List<String> statusFilters;
    private View rootView;
    /**
     * The manager the scroll listener measures. It is created in setListeners and is not the one
     * that setupHomesList installs.
     */
    private LinearLayoutManager layoutManager;
    private RecyclerView.OnScrollListener scrollListener;
    /**
     * Created in onCreate with this fragment as its view, so all presenter results come back
     * through the overridden InboxView methods below.
     */
    InboxPresenter presenter;

    private FragmentNavigator activityListener;
    private RelativeLayout cocpLayout, cocpContainer, cafContainer;

    private final String logTag = "InboxCompletedFrag";
    /**
     * Passed to every ExceptionReporter call in this class.
     */
    private boolean debugLogging = true;

    /**
     * Starts with scroll loading allowed and status responses handled in single-record mode.
     */
    public InboxCompletedFragment() {
        //required public default constructor
        requestBlocked = false;
        bulkMode = false;
    }

    /**
     * Creates the listener on first use and returns that same instance afterwards.
     * removeOnScrollListener then finds the exact object added earlier, so a remove followed by an
     * add never leaves two copies attached.
     */
    private RecyclerView.OnScrollListener getScrollListener() {
        if (null == scrollListener) {
            scrollListener = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Only downward scrolls can start a load. Upward or sideways scrolls pass dy
                    // of zero or less and are ignored.
                    if (dy > 0) {
                        //check for scroll down
                        int visibleItemCount = layoutManager.getItemCount();
                        int pastVisibleItems = layoutManager.findFirstVisibleItemPosition();
                        int lastVisibleItems = layoutManager.findLastCompletelyVisibleItemPosition();
                        int currentVisibleCount = layoutManager.getChildCount();
                        if (!loading) {
                            // Loads when the visible window reaches the end of a list of at least
                            // nine rows. Example: 20 items, first visible row 12 and 8 rows
                            // attached gives 12 + 8 = 20 >= 20, so a load starts. A list of 8
                            // items never triggers one, and a negative last completely visible
                            // position, for example an empty layout, blocks it as well.
                            if (!requestBlocked && ((currentVisibleCount + pastVisibleItems) >= visibleItemCount) && lastVisibleItems >= 0 && visibleItemCount >= 9) {
                                //load more items
                                presenter.requestCompletedInbox(startDate.getTime().getTime(), endDate.getTime().getTime(), null, Integer.valueOf(pageNumber) + 1, journey, true, cafFilter, msisdnFilter, statusFilters, cocpFilter, reinspectionFilter, billingIdFilter, "");
                                // Set after the request is sent, so later scroll events wait until
                                // a callback such as showInboxPage or onLoadingFinished clears the
                                // flag.
                                loading = true;
                            }
                        }
                    }
                }
            };
        }
        return scrollListener;
    }

    /**
     * Switches the list to the homes adapter and asks the presenter for homes orders. Each date
     * defaults to the current time when it was not picked, so with neither date chosen both ends
     * of the range are the same instant. Unlike requestInbox, this path never reads the search
     * fields.
     */
    private void requestHomes() {
        try {
            setupHomesList();
            journey = "homes";
            // Cleared here as well, so a later page or scroll request does not carry status
            // filters from an earlier journey.
            statusFilters = new ArrayList<>();
            Long tempStartDate = Calendar.getInstance().getTimeInMillis();
            Long tempEndDate = tempStartDate;
            if (null != pickedFromDate) {
                tempStartDate = pickedFromDate.getTime().getTime();
            }
            if (null != pickedToDate) {
                tempEndDate = pickedToDate.getTime().getTime();
            }
            // The request is only sent when the presenter accepts the range. Otherwise nothing is
            // fetched and the homes list stays empty from setupHomesList.
            if (presenter.validateDateRange(tempStartDate, tempEndDate)) {
                presenter.requestHomesInboxOrders(tempStartDate, tempEndDate, false);
            }
        } catch (Exception e) {
            ExceptionReporter.reportError("eCaf", logTag + " >> initiateRequest >> Exception: " + e, debugLogging, e);
        }
    }

    /**
     * Rebuilds the default list, stores the journey, then builds the filters in one of two ways.
     * Prepaid, Postpaid and any journey outside the five cocp-family names use the search criteria
     * spinner, the rejected status spinner and cafNumberField. The cocp family uses whichever of
     * its search fields is currently visible. Both paths validate through the presenter before
     * requesting.
     */
    private void requestInbox(String journey) {
        try {
            setupDefaultList();
            this.journey = journey;
            // getView() must be non-null here. These two fields are also cleared by the id
            // searches below, which the date branch then relies on.
            EditText fromDate = (EditText) getView().findViewById(R.id.fromField);
            EditText toDate = (EditText) getView().findViewById(R.id.toField);
            // Matching ignores case, so "COCP" takes the cocp-family branch as well.
            if (!journey.equalsIgnoreCase("cocp_ba") && !journey.equalsIgnoreCase("cocp_ca") && !journey.equalsIgnoreCase("cocp") && !journey.equalsIgnoreCase("cocp_company_premises") && !journey.equalsIgnoreCase("update_info")) {
                statusFilters = new ArrayList<>();
                Long tempStartDate = null;
                Long tempEndDate = null;
                String rejectedStatus = "";
                String selectedSearchCriteria = searchCriteriaSpinner.getSelectedItem().toString();
                // The rejected status is read only while its spinner is on screen. A hidden
                // spinner leaves rejectedStatus blank and adds no status filters.
                if (rejectedStatusSpinner != null && rejectedStatusSpinner.isShown() && rejectedStatusSpinner.getSelectedItem() != null) {
                    rejectedStatus = rejectedStatusSpinner.getSelectedItem().toString();
                }
                if (ValidationHelper.isNotBlank(rejectedStatus)) {
                    // "Select" adds no filter. "Both" adds both rejection statuses, spelled in
                    // upper case for Postpaid and in the lower-case form for every other journey
                    // in this branch.
                    if ("Select".equalsIgnoreCase(rejectedStatus) || "Both".equalsIgnoreCase(rejectedStatus)) {
                        if ("Both".equalsIgnoreCase(rejectedStatus)) {
                            if ("Postpaid".equalsIgnoreCase(journey)) {
                                statusFilters.add("EV_REJECTED");
                                statusFilters.add("RTV_REJECTED");

                            } else {
                                //Prepaid journey
                                statusFilters.add("ev_failed");
                                statusFilters.add("rtv_negative");
                            }
                        }
                    } else {
                        // A specific status passes through unchanged for Postpaid. For other
                        // journeys "EV_REJECTED" becomes "ev_failed", and any other value becomes
                        // "rtv_negative".
                        if ("Postpaid".equalsIgnoreCase(journey)) {
                            statusFilters.add(rejectedStatus);
                        } else {
                            if ("EV_REJECTED".equalsIgnoreCase(rejectedStatus)) {
                                statusFilters.add("ev_failed");
                            } else {
                                statusFilters.add("rtv_negative");
                            }
                        }
                    }
                }
                // Stays null unless cafNumberField is visible, which searchCriteriaListener allows
                // only for the MSISDN, Caf_Number and Reinspection Id choices.
                String searchCriteriaInput = null;
                if (cafNumberField != null && cafNumberField.isShown() && cafNumberField.getText() != null) {
                    searchCriteriaInput = cafNumberField.getText().toString();
                }
                // Only the filter matching the selected criterion receives the input, and the
                // other one is reset to null, so switching from MSISDN to Caf_Number does not keep
                // sending the old MSISDN.
                if ("MSISDN".equalsIgnoreCase(selectedSearchCriteria)) {
                    msisdnFilter = searchCriteriaInput;
                } else {
                    msisdnFilter = null;
                }
                if ("Caf_Number".equalsIgnoreCase(selectedSearchCriteria)) {
                    cafFilter = searchCriteriaInput;
                } else {
                    cafFilter = null;
                }
                // Picked dates apply only when no search text was entered, because the next block
                // nulls them again when there is text.
                if (pickedFromDate != null) {
                    tempStartDate = pickedFromDate.getTime().getTime();
                }
                if (pickedToDate != null) {
                    tempEndDate = pickedToDate.getTime().getTime();
                }
                if (ValidationHelper.isNotBlank(searchCriteriaInput)) {
                    //if a full text search is needed, ignore any date range
                    tempStartDate = null;
                    tempEndDate = null;
                }
                // The presenter gets the raw spinner values and input so it can reject an
                // incomplete search. A false result sends no request.
                if (presenter.validateSearchCriteria(tempStartDate, tempEndDate, selectedSearchCriteria, rejectedStatus, searchCriteriaInput, journey)) {
                    presenter.requestCompletedInbox(tempStartDate, tempEndDate, null, null, journey, false, cafFilter, msisdnFilter, statusFilters, cocpFilter, reinspectionFilter, billingIdFilter, "");
                }
            } else {
                // The first visible search field wins, checked in this order: Bulk ID, CAF,
                // billing id, reinspection id. Visibility comes from cocpSpinnerListener. A
                // visible field wins even when its text is empty, because only a null text is
                // skipped.
                Long tempStartDate = null;
                Long tempEndDate = null;
                statusFilters = new ArrayList<>();
                if (cocpSearchField != null && cocpSearchField.isShown() && cocpSearchField.getText() != null) {
                    cocpFilter = cocpSearchField.getText().toString();
                    cafFilter = null;
                    reinspectionFilter = null;
                    billingIdFilter = null;
                    // An id search clears both date fields and hides the result range text. The
                    // date branch below reads the picked dates only when these fields still hold
                    // text.
                    fromDate.setText("");
                    toDate.setText("");
                    getView().findViewById(R.id.tvResultText).setVisibility(View.GONE);
                } else if (cafSearchField != null && cafSearchField.isShown() && cafSearchField.getText() != null) {
                    cafFilter = cafSearchField.getText().toString();
                    cocpFilter = null;
                    reinspectionFilter = null;
                    billingIdFilter = null;
                    fromDate.setText("");
                    toDate.setText("");
                    getView().findViewById(R.id.tvResultText).setVisibility(View.GONE);
                } else if (billingIdSearchField != null && billingIdSearchField.isShown() && billingIdSearchField.getText() != null) {
                    billingIdFilter = billingIdSearchField.getText().toString();
                    cocpFilter = null;
                    reinspectionFilter = null;
                    fromDate.setText("");
                    toDate.setText("");
                    getView().findViewById(R.id.tvResultText).setVisibility(View.GONE);
                } else if (reinspectionSearchField != null && reinspectionSearchField.isShown() && reinspectionSearchField.getText() != null) {
                    reinspectionFilter = reinspectionSearchField.getText().toString();
                    cocpFilter = null;
                    billingIdFilter = null;
                    fromDate.setText("");
                    toDate.setText("");
                    getView().findViewById(R.id.tvResultText).setVisibility(View.GONE);
                } else {
                    // With no id field visible, the search falls back to the date range. The
                    // picked calendars are used only if their text fields are non-blank, so dates
                    // cleared by an earlier id search are not reused.
                    getView().findViewById(R.id.tvResultText).setVisibility(View.VISIBLE);
                    cocpFilter = null;
                    cafFilter = null;
                    if (pickedFromDate != null && ValidationHelper.isNotBlank(fromDate.getText().toString())) {
                        tempStartDate = pickedFromDate.getTime().getTime();
                    }
                    if (pickedToDate != null && ValidationHelper.isNotBlank(toDate.getText().toString())) {
                        tempEndDate = pickedToDate.getTime().getTime();
                    }
                }
                // When both the Bulk ID and CAF fields are hidden, exactly one filled date is
                // rejected with a toast and no request. For example, a from date without a to date
                // stops here, while both filled or both empty go on.
                if (cocpSearchField != null && !cocpSearchField.isShown()&&cafSearchField!=null&&!cafSearchField.isShown()){
                    if (ValidationHelper.isNotBlank(fromDate.getText().toString()) && !ValidationHelper.isNotBlank(toDate.getText().toString())){
                        showToast("Please select valid Date");
                        return;
                    }else if (!ValidationHelper.isNotBlank(fromDate.getText().toString())&& ValidationHelper.isNotBlank(toDate.getText().toString())){
                        showToast("Please select valid Date");
                        return;
                    }
                }
                    // cafFilter is passed as the search input, so for a Bulk ID, billing id or
                    // reinspection search the presenter sees only the dates and the journey.
                    if (presenter.validateSearchCriteria(tempStartDate, tempEndDate, "", "", cafFilter, journey)) {

                        presenter.requestCompletedInbox(tempStartDate, tempEndDate, null, null, journey, false, cafFilter, msisdnFilter, statusFilters, cocpFilter, reinspectionFilter, billingIdFilter, "");
                    }

            }
        } catch (Exception e) {
            ExceptionReporter.reportError("eCaf", logTag + " >> initiateRequest >> Exception: " + e, debugLogging, e);
        }
    }

    /**
     * Installs an empty homes adapter with its own vertical layout manager. Tapping a sub order
     * acts only when its status is SUBMISSION_PENDING, ignoring case. It then opens the homes web
     * screen for that parent and sub order, passing the stored JWT.
     */
    private void setupHomesList() {
        ParentOrderAdapter parentOrderAdapter = new ParentOrderAdapter(getActivity(), new ArrayList<ParentOrderBean>(), new ParentOrderAdapter.OnSubOrderClickListener() {
            @Override
            public void onSubOrderClick(SubOrderBean subOrderBean) {
                if ("SUBMISSION_PENDING".equalsIgnoreCase(subOrderBean.getStatus())) {
                    // Records the homes journey constant through setLastMsisdn before the web
                    // screen opens.
                    MyApplication.getInstance().setLastMsisdn(Constants.HOMES_JOURNEY);
                    String jwtToken = prefs.getString("jwt_token");
                    Intent intent = HomesWebActivity.createSingleOrderIntent(rootView.getContext(), "https://service.example:9443/homes-web", jwtToken, subOrderBean.getParentOrderId(), subOrderBean.getSubOrderId());
                    // Started from the host activity, not the fragment, so result code 3121 is
                    // delivered to the activity's onActivityResult. Nothing happens if the
                    // fragment is already detached.
                    if (null != getActivity()) {
                        //open the homes web screen for the pending sub order
                        getActivity().startActivityForResult(intent, 3121);
                    }
                }
            }
        });
        // This local manager replaces the one the default list uses. The shared layoutManager
        // field is left unchanged.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        ((LinearLayoutManager) layoutManager).setReverseLayout(false);
        ((LinearLayoutManager) layoutManager).setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(parentOrderAdapter);
        // Homes orders arrive in one batch through showHomesOrders, so the paging scroll listener
        // is detached.
        recyclerView.removeOnScrollListener(getScrollListener());
    }

    /**
     * A fresh empty InboxAdapter replaces the previous list contents, with this fragment receiving
     * its row clicks. The remove-then-add keeps exactly one copy of the shared scroll listener
     * attached however often this runs.
     */
    private void setupDefaultList(){
        InboxAdapter inboxAdapter = new InboxAdapter(getActivity(), new ArrayList<InboxPersonalDetailsBean>(), this);
        recyclerView.setAdapter(inboxAdapter);
        recyclerView.removeOnScrollListener(getScrollListener());
        recyclerView.addOnScrollListener(getScrollListener());
    }

    /**
     * Opens a spinner-style date picker for the from or to field. It starts on the calendar stored
     * in the view's tag by a previous pick, or on today. The chosen date is written back to the
     * field text, its tag and the matching picked date.
     */
    private void showDateDialog(View view) {
        try {
            final DatePickerDialog dialog;
            final TextView dateTextView = (TextView) view;
            // The tag is only ever set to a GregorianCalendar below, so the cast holds for these
            // two fields.
            GregorianCalendar calendar = (GregorianCalendar) view.getTag();
            if (null == calendar) {
                calendar = new GregorianCalendar();
            }
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            dialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                    // The month arrives zero-based and is shown one-based without padding. Day 5
                    // with month index 2 is written as "5-3-" followed by the year.
                    dateTextView.setText(String.format("%s%s%s%s%s", dayOfMonth, "-", (month + 1), "-", year));
                    if (view.getId() == R.id.fromField) {
                        // The new calendar is at midnight of the chosen day, and those
                        // milliseconds become the range end sent to the presenter.
                        pickedFromDate = new GregorianCalendar(year, month, dayOfMonth);
                        dateTextView.setTag(pickedFromDate);
                    } else {
                        pickedToDate = new GregorianCalendar(year, month, dayOfMonth);
                        dateTextView.setTag(pickedToDate);
                    }
                }
            }, year, month, day);
            // Each picker is bounded by the other date already chosen, so the from date cannot
            // pass the to date and the to date cannot precede the from date.
            if (view.getId() == R.id.fromField && pickedToDate != null) {
                dialog.getDatePicker().setMaxDate(pickedToDate.getTime().getTime());
            } else if (view.getId() == R.id.toField && pickedFromDate != null) {
                dialog.getDatePicker().setMinDate(pickedFromDate.getTime().getTime());
            }
            // Cancel only closes the dialog, and no date is changed. Because the dialog is not
            // cancelable, back or an outside tap cannot close it, so Cancel is the way out.
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {

                }
            });
            dialog.setCancelable(false);
            dialog.getDatePicker().setCalendarViewShown(false);
            dialog.show();
        } catch (Exception e) {
            ExceptionReporter.reportError("eCaf", logTag + " >> showDateDialog >> Exception: " + e, debugLogging, e);
        }
    }

    /**
     * Besides showing the message, this blocks scroll loading until clearResults runs, so a
     * failing request is not repeated on every scroll.
     */
    @Override
    public void showErrorAlert(String message) {
        this.requestBlocked = true;
        this.loading = false;
        DialogUtils5.showMessage(getActivity(), message, null);
    }

    @Override
    public void showHomesOrders(List<ParentOrderBean> homesOrders) {
        try {
            rootView.findViewById(R.id.noDataTv).setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            ParentOrderAdapter parentOrderAdapter = (ParentOrderAdapter) recyclerView.getAdapter();
            parentOrderAdapter.setData(homesOrders);
        } catch (Exception e) {
            ExceptionReporter.reportError("eCaf", logTag + " >> createTableView >> Exception: " + e, debugLogging, e);
        }
    }

    @Override
    public void showInboxDetails(ArrayList<InboxDetailBean> inboxDetails) {
        InboxDetailDialogFragment editNameDialogFragemnt = new InboxDetailDialogFragment();
        editNameDialogFragemnt.setData(inboxDetails);
        editNameDialogFragemnt.show(getActivity().getSupportFragmentManager(), "DialogFragmentAbplEnterPin");
    }

    @Override
    public void clearResults() {
        if(rootView==null){
            return;
        }
        this.requestBlocked = false;
        this.loading = false;
        rootView.findViewById(R.id.noDataTv).setVisibility(View.VISIBLE);
        DataClearable adapter = (DataClearable) recyclerView.getAdapter();
        adapter.clearData();
    }

    @Override
    public void showInboxPage(Calendar startDate, Calendar endDate, String pageNumber, List<InboxPersonalDetailsBean> inbox) {
        this.startDate = startDate;
        this.endDate = endDate;
        this.pageNumber = pageNumber;
        this.loading = false;
        try {
            if (inbox != null) {
                rootView.findViewById(R.id.noDataTv).setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                InboxAdapter inboxAdapter = (InboxAdapter) recyclerView.getAdapter();
                // Casts to InboxAdapter, which holds after setupDefaultList. The journey is passed
                // along so rows can be shown for the current journey type.
                inboxAdapter.setDataWithType(inbox, this.journey);
            } else {
                rootView.findViewById(R.id.noDataTv).setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            ExceptionReporter.reportError("eCaf", logTag + " >> createTableView >> Exception: " + e, debugLogging, e);
        }
    }

    @Override
    public void showResultRange(Long fromDate, Long toDate) {

        if(rootView!=null) {
            if(null!=fromDate && null!=toDate) {
                TextView resultTextView = (TextView) rootView.findViewById(R.id.tvResultText);
                resultTextView.setText(String.format("%s%s%s%s", "Showing results from ", AppUtils2.formatDate(fromDate, 6), " to ", AppUtils2.formatDate(toDate, 6)));
            }else{
                TextView resultTextView = (TextView) rootView.findViewById(R.id.tvResultText);
                resultTextView.setText("Showing today's results " );
            }
        }
    }


    @Override
    public void showStatusUpdate(COCPStatusUpdateResponse statusUpdateResponse) {
        if (statusUpdateDialog != null) {
            if (bulkMode) {
                //bulkResponse fetch case
                statusUpdateDialog.showMsisdns(statusUpdateResponse.getSuccessResponse().getMsisdnList());
            } else {
                statusUpdateDialog.bindStatusResponse(statusUpdateResponse);
            }

        } else {
            statusUpdateDialog = new StatusUpdateDialogFragment(statusUpdateResponse, this);
            statusUpdateDialog.show(getChildFragmentManager(), "myFrag");
        }
    }

    /**
     * An editable row asks whether to repush and, on Repush, opens the cocp screen with the row's
     * ids and isRepush true. A draft row opens that screen at once with isDraft true and the
     * billing account number. A row that is neither gets no action.
     */
    void handleCocpRow(final InboxPersonalDetailsBean bean) {
        if (bean.isCOCPEditable()) {
            //Show the options - repush, skip
            AlertDialogUtils.showAlert(getActivity(), 0,
                    bean.getOrderFailureReason(),
                    "Repush", "Skip", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                            //start the fragment
                            Bundle args = new Bundle();
                            args.putBoolean("isCocp", true);
                            args.putString("journey", "cocp");
                            args.putString("cafNumber", bean.getCafNumber());
                            args.putString("interactionId", bean.getInteractionId());
                            args.putString("bulkRequestId", bean.getBulkRequestId());
                            args.putBoolean("isRepush", true);
                            args.putBoolean("isFetchBulk", bean.getIsFetchBulk());
                            activityListener.showFragment(Fragments.INBOX_COMPLETED, args);
                            return;
                        }
                    },
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                            //do nothing
                            return;
                        }
                    });
        } else if (bean.isDraft()) {
            //Resume the draft journey
            Bundle args = new Bundle();
            args.putBoolean("isCocp", true);
            args.putString("journey", "cocp");
            args.putString("cafNumber", bean.getCafNumber());
            args.putString("interactionId", bean.getInteractionId());
            args.putString("bulkRequestId", bean.getBulkRequestId());
            args.putString("billingAccountNumber", bean.getBillableId());
            args.putString("interactionId", bean.getInteractionId());
            args.putBoolean("isRepush", false);
            args.putBoolean("isDraft", true);
            args.putBoolean("isFetchBulk", bean.getIsFetchBulk());
            activityListener.showFragment(Fragments.INBOX_COMPLETED, args);
        }
    }

    /**
     * For BA rows the BA id goes in the bulkRequestId argument, and isFetchBulk is always false.
     * The draft path passes only the interaction id.
     */
    void handleBaRow(final InboxPersonalDetailsBean bean) {
        if (bean.isRepushEnable()) {
            //Show the options - repush, skip
            AlertDialogUtils.showAlert(getActivity(), 0,
                    bean.getEvRejectReason(),
                    "Repush", "Skip", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                            //start the fragment
                            Bundle args = new Bundle();
                            args.putBoolean("isCocp", true);
                            args.putString("journey", "cocp_ba");
                            args.putString("cafNumber", bean.getCafNumber());
                            args.putString("interactionId", bean.getInteractionId());
                            args.putString("bulkRequestId", bean.getBaId());
                            args.putBoolean("isRepush", true);
                            args.putBoolean("isFetchBulk", false);
                            activityListener.showFragment(Fragments.INBOX_COMPLETED, args);
                            return;
                        }
                    },
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                            //do nothing
                            return;
                        }
                    });
        } else if (bean.isDraft()) {
            //Resume the draft journey
            Bundle args = new Bundle();
            args.putBoolean("isCocp", true);
            args.putString("journey", "cocp_ba");
            args.putString("interactionId", bean.getInteractionId());
            args.putBoolean("isRepush", false);
            args.putBoolean("isDraft", true);
            activityListener.showFragment(Fragments.INBOX_COMPLETED, args);
        }
    }

    /**
     * A PROSPECT row is routed to the BA journey with baScreen set, and every other row to the CA
     * journey. The CA id travels as bulkRequestId in both the repush and draft paths.
     */
    void handleCaRow(final InboxPersonalDetailsBean bean) {
        if (bean.isRepushEnable()) {
            //Show the options - repush, skip
            AlertDialogUtils.showAlert(getActivity(), 0,
                    bean.getEvRejectReason(),
                    "Repush", "Skip", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                            //start the fragment
                            Bundle args = new Bundle();
                            args.putBoolean("isCocp", true);
                            if (bean.getStatus().equals("PROSPECT")) {
                                args.putString("journey", "cocp_ba");
                                args.putBoolean("baScreen", true);

                            } else {
                                args.putString("journey", "cocp_ca");
                            }
                            args.putString("cafNumber", bean.getCafNumber());
                            args.putString("interactionId", bean.getInteractionId());
                            args.putString("bulkRequestId", bean.getCaId());
                            args.putBoolean("isRepush", true);
                            args.putBoolean("isFetchBulk", false);
                            activityListener.showFragment(Fragments.INBOX_COMPLETED, args);
                            return;
                        }
                    },
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                            //do nothing
                            return;
                        }
                    });
        } else if (bean.isDraft()) {
            //Resume the draft journey
            Bundle args = new Bundle();
            args.putBoolean("isCocp", true);
            if (bean.getStatus().equals("PROSPECT")) {
                args.putString("journey", "cocp_ba");
                args.putBoolean("baScreen", true);
            } else {
                args.putString("journey", "cocp_ca");
            }
            args.putString("cafNumber", bean.getCafNumber());
            args.putString("interactionId", bean.getInteractionId());
            args.putString("bulkRequestId", bean.getCaId());
            args.putBoolean("isRepush", true);
            args.putBoolean("isFetchBulk", false);
            activityListener.showFragment(Fragments.INBOX_COMPLETED, args);
        }
    }

    @Override
    public void showAlert(String message) {
        this.loading = false;
        DialogUtils5.showMessage(getActivity(), message, null);
    }

    /**
     * Only rows with repush enabled react, using the row's reason as the dialog message. The
     * transaction id is sent as reinspectionId.
     */
    void handleCompanyPremisesRow(final InboxPersonalDetailsBean bean) {
        if (bean.isRepushEnable()) {
            //Show the options - repush, skip
            AlertDialogUtils.showAlert(getActivity(), 0,
                    bean.getReason(),
                    "Repush", "Skip", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                            //start the fragment
                            Bundle args = new Bundle();
                            args.putBoolean("isCocp", true);
                            args.putString("journey", "cocp_company_premises");
                            args.putString("interactionId", bean.getInteractionId());
                            args.putString("reinspectionId", bean.getTransactionId());
                            args.putString("billingAccountNumber", bean.getBillableId());
                            args.putString("reinspectionId", bean.getTransactionId());
                            args.putBoolean("isRepush", true);
                            activityListener.showFragment(Fragments.INBOX_COMPLETED, args);
                            return;
                        }
                    },
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                            //do nothing
                            return;
                        }
                    });
        }
    }

    /**
     * Rows with a failure reason take one of three paths. Outside Postpaid, a repush-eligible row
     * offers Repush to the prepaid screen. For Postpaid, an editable row offers Repush through the
     * presenter unless the disable_repush_inbox preference is set. Every other case just shows the
     * reason. Rows without a failure reason only fetch details, and only for butterfly rows.
     */
    void handleTxnRow(final InboxPersonalDetailsBean bean) {
        if (ValidationHelper.isNotBlank(bean.getTxnId().getFailureReason())) {
            if (!this.journey.equalsIgnoreCase("Postpaid") && bean.isRepushEligible()) {
                //Show retry option
                AlertDialogUtils.showAlert(getActivity(), 0,
                        bean.getTxnId().getFailureReason(),
                        "Repush", "Skip", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int which) {
                                //start the fragment
                                Bundle args = new Bundle();
                                args.putBoolean("isPrepaid", true);
                                args.putString("cafNumber", bean.getTxnId().getCafNum());
                                args.putString("interactionId", bean.getTxnId().getInteractionId());
                                args.putString("failureReason", bean.getTxnId().getFailureReason());
                                // The registered MSISDN is read from AnalyticsTracker when Repush
                                // is tapped, not when the dialog opens.
                                args.putString("registeredMsisdn", AnalyticsTracker.INSTANCE.getRegisteredMsisdn());
                                activityListener.showFragment(Fragments.INBOX_COMPLETED, args);
                                return;
                            }
                        },
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int which) {
                                //do nothing
                                return;
                            }
                        });

            } else if (!prefs.getBoolean("disable_repush_inbox") && this.journey.equalsIgnoreCase("Postpaid") && bean.isEditable()) {
                AlertDialogUtils.showAlert(getActivity(), 0,
                        bean.getTxnId().getFailureReason(),
                        "Repush", "Skip", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int which) {
                                // The presenter checks the CAF number first and fetches app
                                // details only when that check passes. The butterfly flag is
                                // passed so it can tell the two kinds of record apart.
                                if (presenter.validateCafNumber(bean.getTxnId()))
                                    presenter.initiateAppDetailsRequest(bean.getTxnId().getCafNum(), bean.isButterfly());

                            }
                        },
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int which) {
                                //do nothing
                                return;
                            }
                        });

            } else {
                //Show alert
                AlertDialogUtils.showOkDialog(getActivity(), bean.getTxnId().getFailureReason());
            }
        } else {
            // The detail request needs a butterfly row with an order id the presenter accepts. Its
            // result arrives in showInboxDetails.
            if (bean.isButterfly() && presenter.validateOrderId(bean.getTxnId())) {
                presenter.requestInboxDetail(bean.getTxnId().getOrderId());
            }
        }
    }

    @Override
    public void showFailure(String message) {
        if (statusUpdateDialog != null) {
            statusUpdateDialog.startLoading();
        }
        DialogUtils5.showMessage(getActivity(), message, null);
    }

    /**
     * Fills the search criteria and rejected status spinners from string resources and selects the
     * first entry of each. The getCount overrides return the inherited count unchanged.
     */
    public void setupSpinners() {
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, getResources().getStringArray(R.array.inbox_search_options)) {
            @Override
            public int getCount() {
                return super.getCount();
            }
        };
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        searchCriteriaSpinner.setAdapter(arrayAdapter);
        searchCriteriaSpinner.setSelection(0);

        ArrayAdapter<String> rejectSpinnerAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, getResources().getStringArray(R.array.rejected_reasons)) {
            @Override
            public int getCount() {
                return super.getCount();
            }
        };
        rejectSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        rejectedStatusSpinner.setAdapter(rejectSpinnerAdapter);
        rejectedStatusSpinner.setSelection(0);
    }

    /**
     * Switches the layout for the chosen criterion. An id-type choice hides the dates and rejected
     * spinner and shows an emptied cafNumberField. "Select" or "Status" shows the dates, resets
     * the rejected spinner to its first entry and hides the text field. Any other choice shows the
     * dates without that reset. requestInbox checks these visibilities to decide which inputs
     * apply.
     */
    private AdapterView.OnItemSelectedListener searchCriteriaListener = new AdapterView.OnItemSelectedListener() {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            String selectionText = parent.getAdapter().getItem(position).toString();
            if ("MSISDN".equalsIgnoreCase(selectionText) || "Caf_Number".equalsIgnoreCase(selectionText)) {
                dateRangeContainer.setVisibility(View.GONE);
                containerIdView.setVisibility(View.GONE);
                rejectedStatusSpinner.setVisibility(View.GONE);
                // The text is cleared on each switch, so input typed for one criterion is not sent
                // under another.
                cafNumberField.setText("");
                cafNumberField.setVisibility(View.VISIBLE);
            } else if ("Reinspection Id".equalsIgnoreCase(selectionText)) {
                dateRangeContainer.setVisibility(View.GONE);
                containerIdView.setVisibility(View.GONE);
                rejectedStatusSpinner.setVisibility(View.GONE);
                cafNumberField.setText("");
                cafNumberField.setVisibility(View.VISIBLE);

            } else if ("Select".equalsIgnoreCase(selectionText) || "Status".equalsIgnoreCase(selectionText)) {
                dateRangeContainer.setVisibility(View.VISIBLE);
                containerIdView.setVisibility(View.VISIBLE);
                rejectedStatusSpinner.setVisibility(View.VISIBLE);
                rejectedStatusSpinner.setSelection(0);
                cafNumberField.setVisibility(View.GONE);
            } else {
                dateRangeContainer.setVisibility(View.VISIBLE);
                containerIdView.setVisibility(View.VISIBLE);
                rejectedStatusSpinner.setVisibility(View.VISIBLE);
                cafNumberField.setVisibility(View.GONE);
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    };

    /**
     * Shows only the container for the chosen cocp search and hides the date range, or shows the
     * date range for any other choice. Because requestInbox checks which search field is visible,
     * this choice decides which filter branch wins there.
     */
    private AdapterView.OnItemSelectedListener cocpSpinnerListener = new AdapterView.OnItemSelectedListener() {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            String selectionText = parent.getAdapter().getItem(position).toString();
            if ("Bulk_ID".equalsIgnoreCase(selectionText)) {
                cocpSearchField.setText("");
                cocpContainer.setVisibility(View.VISIBLE);
                cafContainer.setVisibility(View.GONE);
                dateRangeContainer.setVisibility(View.GONE);
                containerIdView.setVisibility(View.GONE);
                rootView.findViewById(R.id.reinspection_container).setVisibility(View.GONE);
                rootView.findViewById(R.id.billingid_container).setVisibility(View.GONE);

            } else if ("Caf_Number".equalsIgnoreCase(selectionText)) {
                cafSearchField.setText("");
                cocpContainer.setVisibility(View.GONE);
                cafContainer.setVisibility(View.VISIBLE);
                dateRangeContainer.setVisibility(View.GONE);
                containerIdView.setVisibility(View.GONE);
                rootView.findViewById(R.id.reinspection_container).setVisibility(View.GONE);
                rootView.findViewById(R.id.billingid_container).setVisibility(View.GONE);
            } else if ("Billing ID".equalsIgnoreCase(selectionText)) {
                cafSearchField.setText("");
                cocpContainer.setVisibility(View.GONE);
                cafContainer.setVisibility(View.GONE);
                dateRangeContainer.setVisibility(View.GONE);
                containerIdView.setVisibility(View.GONE);
                rootView.findViewById(R.id.billingid_container).setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.reinspection_container).setVisibility(View.GONE);
            } else if ("Reinspection Id".equalsIgnoreCase(selectionText)) {
                cafSearchField.setText("");
                cocpContainer.setVisibility(View.GONE);
                cafContainer.setVisibility(View.GONE);
                dateRangeContainer.setVisibility(View.GONE);
                containerIdView.setVisibility(View.GONE);
                rootView.findViewById(R.id.reinspection_container).setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.billingid_container).setVisibility(View.GONE);
            } else {
                rootView.findViewById(R.id.reinspection_container).setVisibility(View.GONE);
                rootView.findViewById(R.id.billingid_container).setVisibility(View.GONE);
                cocpContainer.setVisibility(View.GONE);
                cafContainer.setVisibility(View.GONE);
                dateRangeContainer.setVisibility(View.VISIBLE);
                containerIdView.setVisibility(View.VISIBLE);

            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    };

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // The host activity must implement FragmentNavigator. Every repush and draft route
        // goes through it.
        if (activity instanceof FragmentNavigator) {
            activityListener = (FragmentNavigator) activity;
        } else {
            throw new ClassCastException(activity.toString() + " must implement IActivityFragmentInteraction");
        }
    }

    @Override
    public void onCafNUmberClick(int position) {
        InboxAdapter inboxAdapter = (InboxAdapter) recyclerView.getAdapter();
        InboxPersonalDetailsBean bean = inboxAdapter.getItem(position);
        if (journey.equalsIgnoreCase("cocp"))
            presenter.requestCompletedInbox(null, null, null, null, "cocp_status_update", true, bean.getCafNumber(), msisdnFilter, statusFilters, cocpFilter, reinspectionFilter, billingIdFilter, "");

    }

    @Override
    public void onCancelBulk(final int position) {
        InboxAdapter inboxAdapter = (InboxAdapter) recyclerView.getAdapter();
        final InboxPersonalDetailsBean bean = inboxAdapter.getItem(position);
        if (journey.equalsIgnoreCase("cocp")) {
            BulkCancellationDialog bulkCancellationDialog = new BulkCancellationDialog();
            bulkCancellationDialog.setOrderIdListener(new BulkCancellationDialog.OrderIdListener() {
                @Override
                public void onSuccess(String cancelReason) {
                    if (cancelReason == null || cancelReason.equals("")) {
                        Toast.makeText(getContext(), "Please Enter Valid Reason", Toast.LENGTH_SHORT).show();
                    } else {
                        presenter.requestBulkCancellation(bean.getCafNumber(), cancelReason);
                    }
                }
            });
            bulkCancellationDialog.show(getFragmentManager(), "orderId_Dialog");
        }
    }

    @Override
    public void onClick(View view) {
        HashMap<String, String> extraParams = new HashMap<>();
        try {
            switch (view.getId()) {
                case R.id.fromField:
                    showDateDialog(view);
                    break;
                case R.id.toField:
                    showDateDialog(view);
                    break;
                case R.id.fetchBtn:
                    //send request to fetch inbox details
                    if ("homes".equals(journey)) {
                        requestHomes();
                    } else {
                        requestInbox(this.journey);
                    }
                    break;
                // The journey buttons act as one group handled by hand: each case checks its own
                // button and unchecks the others before loading. Passing false to
                // setRejectedStatusVisible shows the rejected status container, which only Prepaid
                // and Postpaid do.
                case R.id.cb_show_prepaid:
                    ((RadioButton) rootView.findViewById(R.id.cb_show_prepaid)).setChecked(true);
                    ((RadioButton) rootView.findViewById(R.id.cb_show_postpaid)).setChecked(false);
                    ((RadioButton) rootView.findViewById(R.id.cb_show_homes)).setChecked(false);
                    ((RadioButton) rootView.findViewById(R.id.cb_show_cocp)).setChecked(false);
                    ((RadioButton) rootView.findViewById(R.id.cb_show_cocp_companypremises)).setChecked(false);
                    ((RadioButton) rootView.findViewById(R.id.cb_show_ca)).setChecked(false);
                    ((RadioButton) rootView.findViewById(R.id.cb_show_ba)).setChecked(false);
                    ((RadioButton) rootView.findViewById(R.id.cb_show_update_info)).setChecked(false);
                    setRejectedStatusVisible(false);
                    requestInbox("Prepaid");
                    cocpLayout.setVisibility(View.GONE);
                    break;
                case R.id.cb_show_postpaid:
                    ((RadioButton) rootView.findViewById(R.id.cb_show_prepaid)).setChecked(false);
                    ((RadioButton) rootView.findViewById(R.id.cb_show_postpaid)).setChecked(true);
                    ((RadioButton) rootView.findViewById(R.id.cb_show_homes)).setChecked(false);
                    ((RadioButton) rootView.findViewById(R.id.cb_show_cocp)).setChecked(false);
                    ((RadioButton) rootView.findViewById(R.id.cb_show_cocp_companypremises)).setChecked(false);
                    ((RadioButton) rootView.findViewById(R.id.cb_show_ca)).setChecked(false);
                    ((RadioButton) rootView.findViewById(R.id.cb_show_ba)).setChecked(false);
                    ((RadioButton) rootView.findViewById(R.id.cb_show_update_info)).setChecked(false);
                    setRejectedStatusVisible(false);
                    requestInbox("Postpaid");
                    cocpLayout.setVisibility(View.GONE);
                    break;
                case R.id.cb_show_homes:
                    ((RadioButton) rootView.findViewById(R.id.cb_show_prepaid)).setChecked(false);
                    ((RadioButton) rootView.findViewById(R.id.cb_show_postpaid)).setChecked(false);
                    ((RadioButton) rootView.findViewById(R.id.cb_show_homes)).setChecked(true);
                    ((RadioButton) rootView.findViewById(R.id.cb_show_cocp)).setChecked(false);
                    ((RadioButton) rootView.findViewById(R.id.cb_show_cocp_companypremises)).setChecked(false);
                    ((RadioButton) rootView.findViewById(R.id.cb_show_ca)).setChecked(false);
                    ((RadioButton) rootView.findViewById(R.id.cb_show_ba)).setChecked(false);
                    ((RadioButton) rootView.findViewById(R.id.cb_show_update_info)).setChecked(false);
                    setRejectedStatusVisible(true);
                    requestHomes();
                    cocpLayout.setVisibility(View.GONE);
                    break;
                case R.id.cb_show_cocp:
                    ((RadioButton) rootView.findViewById(R.id.cb_show_prepaid)).setChecked(false);
                    ((RadioButton) rootView.findViewById(R.id.cb_show_postpaid)).setChecked(false);
                    ((RadioButton) rootView.findViewById(R.id.cb_show_homes)).setChecked(false);
                    ((RadioButton) rootView.findViewById(R.id.cb_show_cocp)).setChecked(true);
                    ((RadioButton) rootView.findViewById(R.id.cb_show_cocp_companypremises)).setChecked(false);
                    ((RadioButton) rootView.findViewById(R.id.cb_show_ca)).setChecked(false);
                    ((RadioButton) rootView.findViewById(R.id.cb_show_ba)).setChecked(false);
                    ((RadioButton) rootView.findViewById(R.id.cb_show_update_info)).setChecked(false);
                    // The cocp and company premises cases each load their own option list into
                    // cocpSpinner. The CA, BA and update info cases keep whichever list was set
                    // last.
                    String[] inbox_cocp_search_options = getResources().getStringArray(R.array.inbox_cocp_search_options);
                    ArrayAdapter<String> arrayAdapter1 = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, inbox_cocp_search_options);
                    cocpSpinner.setAdapter(arrayAdapter1);
                    setRejectedStatusVisible(true);
                    cocpLayout.setVisibility(View.VISIBLE);
                    requestInbox("cocp");
                    break;
                case R.id.cb_show_cocp_companypremises:
                    ((RadioButton) rootView.findViewById(R.id.cb_show_prepaid)).setChecked(false);
                    ((RadioButton) rootView.findViewById(R.id.cb_show_postpaid)).setChecked(false);
                    ((RadioButton) rootView.findViewById(R.id.cb_show_homes)).setChecked(false);
                    ((RadioButton) rootView.findViewById(R.id.cb_show_cocp)).setChecked(false);
                    ((RadioButton) rootView.findViewById(R.id.cb_show_cocp_companypremises)).setChecked(true);
                    ((RadioButton) rootView.findViewById(R.id.cb_show_ca)).setChecked(false);
                    setRejectedStatusVisible(true);
                    cocpLayout.setVisibility(View.VISIBLE);
                    String[] inbox_cocp_company_search_options = getResources().getStringArray(R.array.inbox_cocp_company_search_options);
                    ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, inbox_cocp_company_search_options);
                    cocpSpinner.setAdapter(arrayAdapter);
                    requestInbox("cocp_company_premises");
                    break;
                case R.id.cb_show_ca:
                    ((RadioButton) rootView.findViewById(R.id.cb_show_prepaid)).setChecked(false);
                    ((RadioButton) rootView.findViewById(R.id.cb_show_postpaid)).setChecked(false);
                    ((RadioButton) rootView.findViewById(R.id.cb_show_homes)).setChecked(false);
                    ((RadioButton) rootView.findViewById(R.id.cb_show_cocp)).setChecked(false);
                    ((RadioButton) rootView.findViewById(R.id.cb_show_cocp_companypremises)).setChecked(false);
                    ((RadioButton) rootView.findViewById(R.id.cb_show_ca)).setChecked(true);
                    ((RadioButton) rootView.findViewById(R.id.cb_show_ba)).setChecked(false);
                    ((RadioButton) rootView.findViewById(R.id.cb_show_update_info)).setChecked(false);
                    setRejectedStatusVisible(true);
                    cocpLayout.setVisibility(View.VISIBLE);
                    requestInbox("cocp_ca");
                    break;
                case R.id.cb_show_ba:
                    ((RadioButton) rootView.findViewById(R.id.cb_show_prepaid)).setChecked(false);
                    ((RadioButton) rootView.findViewById(R.id.cb_show_postpaid)).setChecked(false);
                    ((RadioButton) rootView.findViewById(R.id.cb_show_homes)).setChecked(false);
                    ((RadioButton) rootView.findViewById(R.id.cb_show_cocp)).setChecked(false);
                    ((RadioButton) rootView.findViewById(R.id.cb_show_cocp_companypremises)).setChecked(false);
                    ((RadioButton) rootView.findViewById(R.id.cb_show_ca)).setChecked(false);
                    ((RadioButton) rootView.findViewById(R.id.cb_show_ba)).setChecked(true);
                    ((RadioButton) rootView.findViewById(R.id.cb_show_update_info)).setChecked(false);
                    setRejectedStatusVisible(true);
                    cocpLayout.setVisibility(View.VISIBLE);
                    requestInbox("cocp_ba");
                    break;
                case R.id.cb_show_update_info:
                    ((RadioButton) rootView.findViewById(R.id.cb_show_prepaid)).setChecked(false);
                    ((RadioButton) rootView.findViewById(R.id.cb_show_postpaid)).setChecked(false);
                    ((RadioButton) rootView.findViewById(R.id.cb_show_homes)).setChecked(false);
                    ((RadioButton) rootView.findViewById(R.id.cb_show_cocp)).setChecked(false);
                    ((RadioButton) rootView.findViewById(R.id.cb_show_cocp_companypremises)).setChecked(false);
                    ((RadioButton) rootView.findViewById(R.id.cb_show_ca)).setChecked(false);
                    ((RadioButton) rootView.findViewById(R.id.cb_show_ba)).setChecked(false);
                    ((RadioButton) rootView.findViewById(R.id.cb_show_update_info)).setChecked(true);
                    setRejectedStatusVisible(true);
                    cocpLayout.setVisibility(View.VISIBLE);
                    requestInbox("update_info");
                    break;
                case R.id.pagePreviousBtn:
                    // Moves one page back from the stored pageNumber using the stored dates and
                    // filters. For example, "2" requests page 1. startDate, endDate and pageNumber
                    // must already be set by showInboxPage.
                    presenter.requestCompletedInbox(startDate.getTime().getTime(), endDate.getTime().getTime(), null, Integer.valueOf(pageNumber) - 1, journey, false, cafFilter, msisdnFilter, statusFilters, cocpFilter, reinspectionFilter, billingIdFilter, "");
                    break;
                case R.id.pageNextBtn:
                    // Moves one page forward the same way, so "2" requests page 3.
                    presenter.requestCompletedInbox(startDate.getTime().getTime(), endDate.getTime().getTime(), null, Integer.valueOf(pageNumber) + 1, journey, false, cafFilter, msisdnFilter, statusFilters, cocpFilter, reinspectionFilter, billingIdFilter, "");
                    break;
                case R.id.btn_home:
                    // When opened with the cocp_inbox journey argument, home opens a flow with a
                    // fixed cafStatus extra. Otherwise the base class handles it.
                    if (getArguments().getString("journey") != null && getArguments().getString("journey").equalsIgnoreCase("cocp_inbox")) {
                        try {
                            extraParams.put("cafStatus", "Customer Authentic Biometric Failed");
                            AppUtils2.navigateToFlow(getActivity(), extraParams);
                        } catch (Exception ignored) {
                        }
                    } else {
                        super.onClick(view);
                    }
                    break;
                default:
                    super.onClick(view);
                    break;
            }
        } catch (Exception e) {
            ExceptionReporter.reportError("eCaf", logTag + " >> onClick >> Exception: " + e, debugLogging, e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            if (getArguments().getString("journey") != null && getArguments().getString("journey").equalsIgnoreCase("cocp_inbox")) {
                journey = "cocp";
            } else {
                journey = "Postpaid";
            }
            this.presenter = new InboxPresenter(this);
            LocationPreferences sharedPreferences = LocationPreferences.getInstance(getHostActivity(), "eCaf_prefs", Context.MODE_PRIVATE);
            prefs = sharedPreferences;
        } catch (Exception e) {
            ExceptionReporter.reportError("eCaf", logTag + " >> onCreate >> Exception: " + e, debugLogging, e);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_inbox_completed_butterfly, container, false);
        dateRangeContainer = (LinearLayout) rootView.findViewById(R.id.containerDateRange);
        containerIdView = (TextView) rootView.findViewById(R.id.containerID);
        cafNumberField = (EditText) rootView.findViewById(R.id.searchByCaf_Num);
        cocpSearchField = (EditText) rootView.findViewById(R.id.searchByCocp);
        cafSearchField = (EditText) rootView.findViewById(R.id.searchByCaf);
        billingIdSearchField = (EditText) rootView.findViewById(R.id.searchBybillingid);
        reinspectionSearchField = (EditText) rootView.findViewById(R.id.searchByReinspection);
        searchCriteriaSpinner = (Spinner) rootView.findViewById(R.id.search_criteria_spinner);
        rejectedStatusSpinner = (Spinner) rootView.findViewById(R.id.rejected_status_spinner);
        cocpSpinner = rootView.findViewById(R.id.search_cocp_spinner);
        cocpLayout = rootView.findViewById(R.id.cocp_lay);
        cocpContainer = rootView.findViewById(R.id.cocp_container);
        cafContainer = rootView.findViewById(R.id.caf_container);
        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.activityListener = null;
    }

    @Override
    public void onInboxClick(int position) {
        InboxAdapter inboxAdapter = (InboxAdapter) recyclerView.getAdapter();
        InboxPersonalDetailsBean bean = inboxAdapter.getItem(position);

        if (journey.equalsIgnoreCase("cocp")) {
            //If repush - call the eCAF flow
            handleCocpRow(bean);
        } else if (journey.equalsIgnoreCase("cocp_ca")) {
            if (bean.getIsRepushCase() && bean.getCaId() != null && !bean.getCaId().equals("")) {
                //call the repush for CA
                bean.setRepushEnable(true);
                handleCaRow(bean);
            } else if (bean.getBaRepushCase() && bean.getCaId() != null && !bean.getCaId().equals("")) {
                //resume the CA as a draft
                bean.setDraft(true);
                handleCaRow(bean);
            }
        } else if (journey.equalsIgnoreCase("update_info")) {
            //If repush - call the eCAF flow
            handleCocpRow(bean);
        } else if (journey.equalsIgnoreCase("cocp_ba")) {
            if (bean.getIsRepushCase() && bean.getBaId() != null && !bean.getBaId().equals("")) {
                //If repush - call the eCAF flow
                bean.setRepushEnable(true);
                handleBaRow(bean);
            }
        } else if (journey.equalsIgnoreCase("cocp_company_premises")) {
            //If repush - call the eCAF flow
            handleCompanyPremisesRow(bean);
        } else {
            handleTxnRow(bean);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            presenter.initialize();
            //Request for Inbox data
            presenter.requestCompletedInbox(null, null, null, null, journey, true, cafFilter, msisdnFilter, statusFilters, cocpFilter, reinspectionFilter, billingIdFilter, "");
            if (prefs.getBoolean("enable_cocp")) {
                rootView.findViewById(R.id.cb_show_cocp).setVisibility(View.VISIBLE);
            } else {
                rootView.findViewById(R.id.cb_show_cocp).setVisibility(View.GONE);
            }
            if (getArguments().getString("journey") != null && getArguments().getString("journey").equalsIgnoreCase("cocp_inbox")) {
                ((RadioButton) rootView.findViewById(R.id.cb_show_prepaid)).setChecked(false);
                ((RadioButton) rootView.findViewById(R.id.cb_show_postpaid)).setChecked(false);
                ((RadioButton) rootView.findViewById(R.id.cb_show_homes)).setChecked(false);
                ((RadioButton) rootView.findViewById(R.id.cb_show_cocp)).setChecked(true);
                setRejectedStatusVisible(true);
                cocpLayout.setVisibility(View.VISIBLE);
                requestInbox("cocp");
            }
        } catch (Exception e) {
            ExceptionReporter.reportError("eCaf", logTag + " >> onViewCreated >> Exception: " + e, debugLogging, e);
        }
    }

    @Override
    public void fetchMsisdns(String bulkRequestId, String Status, String cancelReason, int pageNumber, int pageSize, boolean isBulk) {

        bulkMode = isBulk;

        if (Status.equals("Status"))
            presenter.requestCompletedInbox(null, null, pageSize, pageNumber, "cocp_status_update", true, bulkRequestId, "", statusFilters, cocpFilter, reinspectionFilter, billingIdFilter, cancelReason);
        else
            presenter.requestCompletedInbox(null, null, pageSize, pageNumber, "cocp_status_update", true, bulkRequestId, cancelReason, statusFilters, cocpFilter, reinspectionFilter, billingIdFilter, "");
    }

    @Override
    public void setListeners() {
        //Clear the lead information references
        TransactionEcafButterflyBean.getInstance().setInstance(null);
        TransactionBean.getInstance().setInstance(null);
        rootView.findViewById(R.id.btn_headerback).setVisibility(View.GONE);
        rootView.findViewById(R.id.btn_savedraft).setVisibility(View.GONE);
        rootView.findViewById(R.id.btn_home).setOnClickListener(this);
        rootView.findViewById(R.id.btn_logout).setVisibility(View.GONE);
        rootView.findViewById(R.id.fetchBtn).setOnClickListener(this);
        searchCriteriaSpinner.setOnItemSelectedListener(searchCriteriaListener);
        cocpSpinner.setOnItemSelectedListener(cocpSpinnerListener);
        setupSpinners();
        recyclerView = (RecyclerView) rootView.findViewById(R.id.containerListData);
        layoutManager = new LinearLayoutManager(getActivity());
        ((LinearLayoutManager) layoutManager).setReverseLayout(false);
        ((LinearLayoutManager) layoutManager).setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        setupDefaultList();
        rootView.findViewById(R.id.fromField).setOnClickListener(this);
        rootView.findViewById(R.id.toField).setOnClickListener(this);
        rootView.findViewById(R.id.cb_show_prepaid).setOnClickListener(this);
        rootView.findViewById(R.id.cb_show_postpaid).setOnClickListener(this);
        rootView.findViewById(R.id.cb_show_homes).setOnClickListener(this);
        rootView.findViewById(R.id.cb_show_cocp).setOnClickListener(this);
        rootView.findViewById(R.id.cb_show_cocp_companypremises).setOnClickListener(this);
        rootView.findViewById(R.id.cb_show_ca).setOnClickListener(this);
        rootView.findViewById(R.id.cb_show_ba).setOnClickListener(this);
        rootView.findViewById(R.id.cb_show_update_info).setOnClickListener(this);
    }

    @Override
    public void openFragment(Bundle args) {
        if (args.getBoolean("isTocJourney", false)) {
            activityListener.showFragment(Fragments.TOC_REPUSH, args);
        } else {
            activityListener.showFragment(Fragments.INBOX_COMPLETED, args);
        }
    }

    // true hides the rejected status container, false shows it
    private void setRejectedStatusVisible(boolean isVisible) {
        rootView.findViewById(R.id.rejected_status_container).setVisibility(isVisible ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showProgress() {
        ProgressDialogUtils2.showProgressDialog(getActivity());
    }

    @Override
    public void hideProgress() {
        ProgressDialogUtils2.dismissProgressDialog(getActivity());
    }

    @Override
    public void onCloseRequested() {
        statusUpdateDialog = null;
    }

    @Override
    public Activity getHostActivity() {

        return getActivity();
    }

    @Override
    public void onRetryCocp() {
        requestInbox("cocp");
    }

    @Override
    public void onLoadingFinished() {
        loading = false;
    }

    @Override
    public void showToast(String message) {
        AppUtils2.showToast(getActivity(), message, 3, 0);
    }
}
