/*
 * Shows a retailer's ledger of transactions for a chosen date range of at most 30 days. It has a
 * collapsible header for picking the dates and a search box that filters the rows already loaded.
 * init builds the header, the load-more footer and two linked date pickers. A Search tap checks
 * the range, drops any adapter and calls checkLocation, which only runs makeTranxHistoryRequest
 * after the location checks pass. The request runs on a background executor behind a loading
 * dialog. onRetailerSOAReceived, subscribed on the event bus, then fills or extends the adapter,
 * or offers a Retry dialog.
 */
package com.garnerex.retailer.feature.myinfo.fragment;

import android.Manifest;
import android.app.DatePickerDialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.zalmevex.apblib.FragmentAPBBase;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.dialog.DialogGeneric;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.LocationUtil;
import com.zalmevex.apblib.util.PermissionUtil;
import com.zalmevex.apblib.util.TextUtils;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.garnerex.retailer.feature.myinfo.adapter.InstantLedgerAdapter;
import com.garnerex.retailer.feature.myinfo.dto.RetailerSOARequestDTO;
import com.garnerex.retailer.feature.myinfo.dto.RetailerSOAResponseDTO;
import com.garnerex.retailer.feature.myinfo.event.RetailerSOAEvent;
import com.garnerex.retailer.feature.myinfo.response.RetailerSOAResponse;
import com.garnerex.retailer.feature.myinfo.task.RetailerSOATask;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import com.squareup.otto.Subscribe;

/**
 * Implements GenericDialogCallBack so that the Retry and Cancel buttons of the fetch-error dialog
 * call back into this fragment.
 */
public class FragmentMyInfoLedger extends FragmentAPBBase implements View.OnClickListener, DialogGeneric.GenericDialogCallBack {
    View header;
    ListView lvTransactionHistory;
    InstantLedgerAdapter mAdapter;
    LinearLayout llHeaderOuter;
    RelativeLayout rlHeaderMain;
    RelativeLayout rlHeaderInner;
    TextView tvModify;
    TextView tvFromDate;
    TextView tvToDate;
    TextView tvCancel;
    TextView tvSummary;
    TextView tvSearch;
    TextView tvEmptyView;
    /**
     * Request-format strings (yyyy-MM-dd) sent to the server; init and both date listeners set
     * them together with the matching Date fields mTo and mFrom.
     */
    String mToDate;
    String mFromDate;
    private View mFooterView;
    private View mView;
    private DatePickerDialog mFromDatePicker;
    private DatePickerDialog mToDatePicker;
    /**
     * Created with the fragment, so it holds the moment of construction; init uses it as the first
     * from-date and as the day both pickers open on.
     */
    Calendar mCalendar = Calendar.getInstance();
    /**
     * Date copies of the range, used only for day-difference checks; getDaysDifference treats a
     * null here as a difference of 0.
     */
    private Date mTo;
    private Date mFrom;
    boolean bInit = true;
    /**
     * Starts at 1 and is reset to 1 by a new search.
     */
    private int minRecordsCount = 1;

    private EditText searchEt;

    /**
     * The footer is attached only while the count is 1, so it is added once: the first call adds
     * it and moves the count to 21, and the next call only moves it to 41.
     */
    private void addFooterView() {
        if (minRecordsCount == 1) {
            lvTransactionHistory.addFooterView(mFooterView);
        }
        minRecordsCount += 20;
    }

    /**
     * Must run after mView is inflated and before setViewsOnClickListeners, which uses the header
     * views, the footer and the pickers created here.
     */
    private void init() {
        lvTransactionHistory = mView.findViewById(R.id.lv_my_info_ledger);
        tvEmptyView = mView.findViewById(android.R.id.empty);
        // Inflated with no parent and added as a ListView header, so the date controls and search
        // box scroll with the rows.
        header = getActivity().getLayoutInflater().inflate(R.layout.instant_ledger_header, null);
        lvTransactionHistory.addHeaderView(header);
        mFooterView = getActivity().getLayoutInflater().inflate(R.layout.tranx_list_footer, null);
        rlHeaderInner = header.findViewById(R.id.rl_header_inner);
        rlHeaderMain = header.findViewById(R.id.rl_header_main);
        llHeaderOuter = header.findViewById(R.id.ll_header_outer);
        tvCancel = header.findViewById(R.id.tv_cancel);
        tvModify = header.findViewById(R.id.tv_modify);
        tvSearch = header.findViewById(R.id.tv_search);
        tvEmptyView = header.findViewById(R.id.tv_empty_view);
        tvFromDate = header.findViewById(R.id.tv_from_date);
        tvToDate = header.findViewById(R.id.tv_to_date);
        tvSummary = header.findViewById(R.id.tv_summary);

        tvCancel.setTypeface(Util.getTondoBoldTypeFace(getContext()));
        tvModify.setTypeface(Util.getTondoBoldTypeFace(getContext()));
        tvSearch.setTypeface(Util.getTondoBoldTypeFace(getContext()));
        tvFromDate.setTypeface(Util.getTondoBoldTypeFace(getContext()));
        tvToDate.setTypeface(Util.getTondoBoldTypeFace(getContext()));
        tvSummary.setTypeface(Util.getTondoRegularTypeFace(getContext()));
        ((Button) mFooterView.findViewById(R.id.btn_tranx_list_footer_load_more)).setTypeface(Util.getTondoRegularTypeFace(getContext()));

        // yyyy-MM-dd strings sort in the same order as the dates they hold, which the Search
        // handler relies on when it compares mToDate with mFromDate.
        DateFormat dateFormatRequest = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat dateFormatDisplay = new SimpleDateFormat("dd MMM yyyy");

        // add & set to-date
        mToDate = dateFormatRequest.format(new Date());
        // Starts collapsed: the summary row is shown and the date editor is hidden until Modify is
        // tapped.
        llHeaderOuter.setVisibility(View.VISIBLE);
        rlHeaderInner.setVisibility(View.GONE);
        tvEmptyView.setVisibility(View.GONE);
        Date toDate = new Date();
        setToDate(toDate, dateFormatDisplay);
        mTo = toDate;
        mToDatePicker = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                Date toDate = TextUtils.getDate(year, monthOfYear, dayOfMonth);
                mTo = toDate;
                setToDate(toDate, new SimpleDateFormat("dd MMM yyyy"));
                mToDate = new SimpleDateFormat("yyyy-MM-dd").format(toDate);
                // diff is to minus from in whole days. The reset fires when it is above 30, or
                // negative other than exactly -30. For example, a from-date 45 days before the new
                // to-date gives 45, so from moves to 30 days before it.
                int diff = getDaysDifference(mFrom, mTo);
                if (diff < -30 || diff > 30 || (diff < 0 && diff > -30)) {
                    Calendar ca = TextUtils.getCustomDate(year, monthOfYear, dayOfMonth, Calendar.DATE, -30);
                    Date fromDate = ca.getTime();
                    mFrom = fromDate;
                    setFromDate(fromDate, new SimpleDateFormat("dd MMM yyyy"));
                    mFromDate = new SimpleDateFormat("yyyy-MM-dd").format(fromDate);
                    // The from-picker is moved as well, so it next opens on the adjusted day.
                    mFromDatePicker.updateDate(ca.get(Calendar.YEAR), ca.get(Calendar.MONTH), ca.get(Calendar.DAY_OF_MONTH));
                }
            }
        }, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH));

        // Both pickers are capped at the current moment, so a future day cannot be chosen.
        mToDatePicker.getDatePicker().setMaxDate(new Date().getTime());

        // add & set from-date
        Date fromDate = mCalendar.getTime();
        mFrom = fromDate;
        mFromDate = dateFormatRequest.format(fromDate);
        setFromDate(fromDate, dateFormatDisplay);
        mFromDatePicker = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                Date fromDate = TextUtils.getDate(year, monthOfYear, dayOfMonth);
                mFrom = fromDate;
                setFromDate(fromDate, new SimpleDateFormat("dd MMM yyyy"));
                mFromDate = new SimpleDateFormat("yyyy-MM-dd").format(fromDate);
                int diff = getDaysDifference(mFrom, mTo);
                // Here the reset moves the to-date to 30 days after the new from-date, but never
                // past now. For example, with to 40 days ago and from picked as 20 days ago, diff
                // is -20. The computed to-date would be 10 days ahead, so it becomes now.
                if (diff > 30 || diff < -30 || (diff < 0 && diff > -30)) {
                    Calendar ca = TextUtils.getCustomDate(year, monthOfYear, dayOfMonth, Calendar.DATE, 30);
                    Date toDate = ca.getTime();
                    if (toDate.compareTo(new Date()) > 0) {
                        toDate = new Date();
                    }
                    mTo = toDate;
                    setToDate(toDate, new SimpleDateFormat("dd MMM yyyy"));
                    mToDate = new SimpleDateFormat("yyyy-MM-dd").format(toDate);
                    mToDatePicker.updateDate(ca.get(Calendar.YEAR), ca.get(Calendar.MONTH), ca.get(Calendar.DATE));
                }
            }
        }, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DATE));

        mFromDatePicker.getDatePicker().setMaxDate(new Date().getTime());
        // setSummary reads the two date labels, so it must come after setToDate and setFromDate
        // have filled them.
        setSummary();
        searchEt = header.findViewById(R.id.et_instant_ledger_header);
        // The icon goes in the right slot, index 2 of the compound drawables, which the touch
        // listener reads to find the tap target.
        searchEt.setCompoundDrawablesWithIntrinsicBounds(null,                     // Left
                null,
                getResources().getDrawable(android.R.drawable.ic_menu_search),      // Right
                null);
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Swaps the right icon: a delete icon while there is text, and the search icon
                // when the box is empty.
                if (s.length() > 0) {
                    searchEt.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(android.R.drawable.ic_delete), null);
                } else {
                    searchEt.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(android.R.drawable.ic_menu_search), null);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filters on every edit; performSearch does nothing until an adapter exists.
                performSearch(s.toString());
            }
        });

        searchEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (searchEt.getCompoundDrawables()[2] != null) {
                        //check if the clear button is "pressed"
                        if (event.getX() >= (searchEt.getRight() - searchEt.getLeft() - searchEt.getCompoundDrawables()[2].getBounds().width())) {
                            searchEt.setText("");
                        }
                    }
                }
                // Returning false lets the EditText still handle the touch for focus and cursor
                // placement.
                return false;
            }
        });
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's search action reapplies the current text and consumes the event;
                // other actions fall through to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    performSearch();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Builds the statement request from the current range strings, the session id and fixed
     * language and channel values.
     */
    private void makeTranxHistoryRequest() {
        RetailerSOARequestDTO requestDTO = new RetailerSOARequestDTO();
        requestDTO.setFeSessionId(Util.sessionId());
        requestDTO.setToDate(mToDate);
        requestDTO.setFromDate(mFromDate);
        requestDTO.setLangId("001");
        requestDTO.setChannel("RAPP");
        requestDTO.setVer(Constants.DEFAULT_VERSION);
        // The loading dialog is shown before submitting; onRetailerSOAReceived dismisses it
        // whatever the outcome.
        DialogUtil.showLoadingDialog(getActivity());

        // A single-threaded executor runs these requests one at a time, in the order they are
        // submitted.
        ThreadUtils.getSingleThreadedExecutor().submit(new RetailerSOATask(requestDTO));
    }

    private void performSearch(String searchString) {
        if (mAdapter != null) {
            mAdapter.updateListQuery(searchString);
        }
    }

    public void checkLocation() {
        try {
            if (PermissionUtil.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) && Util.isLocationEnabled(getActivity())) {
                // The request is only sent when both LocationUtil checks return true; otherwise
                // the user gets an alert and nothing is fetched.
                if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                    makeTranxHistoryRequest();
                } else {
                    Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
                }
            } else {
                // When permission is missing or location is off, the base class's initiateLocation
                // is called instead, and no request is made here.
                initiateLocation(true);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE is set on the host activity's window, so screenshots and non-secure displays
        // are blocked for the whole activity, not just this fragment.
        requireActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.frag_my_info_ledger, null);
        // Registration is paired with the unregister in onDestroyView, so bus events are only
        // delivered while this view hierarchy exists.
        BusProvider.getInstance().register(this);
        init();
        setViewsOnClickListeners();

        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.getInstance().unregister(this);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Fetches only when nothing has been loaded yet, so returning to the ledger keeps the current
     * list instead of refetching.
     */
    public void onLegderSelect() {
        if (mAdapter == null) {
            checkLocation();
        }
    }

    @Subscribe
    public void onRetailerSOAReceived(RetailerSOAEvent event) {
        // Dismissed first, so every branch below ends with the spinner cleared.
        DialogUtil.dismissLoadingDialog();
        RetailerSOAResponse response = event.getResponse();
        DialogGeneric dialogGeneric = new DialogGeneric();
        // A code of 0 is a success. Within it, a non-empty list fills the list, an empty list
        // shows the empty state or ends paging, and a null DTO falls to the error dialog.
        if (response != null && response.getCode() == 0) {
            RetailerSOAResponseDTO responseDTO = response.getResponseDTO();
            if (responseDTO != null && responseDTO.getTxnList() != null && responseDTO.getTxnList().size() > 0) {
                // The first page creates the adapter; later responses, from the load-more footer
                // or Retry, are appended to it.
                if (mAdapter == null) {
                    lvTransactionHistory.setVisibility(View.VISIBLE);
                    mAdapter = new InstantLedgerAdapter(getActivity(), responseDTO.getTxnList());
                    lvTransactionHistory.setAdapter(mAdapter);
                    tvEmptyView.setVisibility(View.GONE);
                } else {
                    if (responseDTO.getTxnList() != null) {
                        mAdapter.addItems(responseDTO.getTxnList());
                        tvEmptyView.setVisibility(View.GONE);
                    }
                }
            } else if (responseDTO != null && (responseDTO.getTxnList() == null || responseDTO
                    .getTxnList().size() == 0)) {
                // An empty first response still installs an empty adapter, so the list is set and
                // the empty message is shown.
                if (mAdapter == null) {
                    lvTransactionHistory.setVisibility(View.VISIBLE);
                    mAdapter = new InstantLedgerAdapter(getActivity(), new ArrayList<>());
                    lvTransactionHistory.setAdapter(mAdapter);
                    tvEmptyView.setVisibility(View.VISIBLE);
                } else {
                    // An empty response after earlier pages means there is nothing more, so the
                    // load-more footer is removed.
                    lvTransactionHistory.removeFooterView(mFooterView);
                }
            } else {
                // Reached with code 0 but no DTO; response is non-null in this branch, so its
                // message text can be read directly.
                dialogGeneric.config("Error in Fetching Transaction list. " + (response.getMessageText() != null ? response.getMessageText() : ""),
                        "Retry", "Cancel", true, getActivity().getResources().getColor(R.color.error_dialog_textcolor)
                        , getActivity().getResources().getColor(R.color.error_dialog_bgcolor), this);
                dialogGeneric.show(getActivity().getSupportFragmentManager(), "Transaction History Error " + "Dialog");
            }
        } else {
            // A null response or a non-zero code. The message text is only read when the response
            // exists, and Retry comes back through oneFirstButtonClick.
            dialogGeneric.config("Error in Fetching Transaction list. " + (response != null && response.getMessageText() != null ? response.getMessageText() : ""),
                    "Retry", "Cancel", true, getActivity().getResources().getColor(R.color.error_dialog_textcolor)
                    , getActivity().getResources().getColor(R.color.error_dialog_bgcolor), this);
            dialogGeneric.show(getActivity().getSupportFragmentManager(), "Transaction History Error " + "Dialog");
        }

    }

    @Override
    public void oneFirstButtonClick(DialogGeneric dialogGeneric) {
        // Retry repeats the fetch with the same dates. The adapter is kept, so rows that arrive
        // are appended.
        dialogGeneric.dismiss();
        checkLocation();
    }

    @Override
    public void onSecondButtonClick(DialogGeneric dialogGeneric) {
        dialogGeneric.dismiss();
    }

    /**
     * The label prefix "FROM\n" is 5 characters, which setSummary strips with substring(5). The
     * grey span covers "FROM", and the bold span runs from index 4, over the newline and the date.
     */
    public void setFromDate(Date fromDate, SimpleDateFormat format) {
        String fromDateText = "FROM" + "\n" + format.format(fromDate);
        SpannableString spannableString = new SpannableString(fromDateText);
        spannableString.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.tv_hint_color_grey1)), 0, 4, 0);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 4, fromDateText.length(), 0);
        tvFromDate.setText(spannableString);
    }

    public void setSummary() {
        // Removes the label prefixes from both date TextViews and passes the bare dates into the
        // header string resource.
        String message = getString(R.string.message_history_header, tvFromDate.getText().toString().substring(5), tvToDate.getText().toString().substring(3));
        SpannableString spannableString = new SpannableString(message);
        // These fixed offsets assume the resource text's first 25 characters are a lead-in, with
        // the from-date starting at index 26 and 4 characters between it and the to-date.
        spannableString.setSpan(new RelativeSizeSpan(0.8f), 0, 25, 0); // set size
        spannableString.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.tv_color_grey3)), 0, 25, 0);

        // With "dd MMM yyyy" the from-date is 11 characters, so it is bold over 26 to 37, the
        // 4-character link is small and grey over 37 to 41, and the to-date is bold from 41 to the
        // end.
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 26, 26 + tvFromDate.getText().toString().substring(5).length(), 0);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 26 + tvFromDate.getText().toString().substring(5).length() + 4,
                message.length(),
                0);

        spannableString.setSpan(new RelativeSizeSpan(0.8f), 26 + tvFromDate.getText().toString().substring(5).length(), 26 + tvFromDate.getText().toString().substring(5).length() + 4, 0); // set size
        spannableString.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.tv_color_grey3)), 26 + tvFromDate.getText().toString().substring(5).length(), 26 + tvFromDate.getText().toString().substring(5).length() + 4, 0);
        tvSummary.setText(spannableString);
    }

    /**
     * The prefix "TO\n" is 3 characters, matching setSummary's substring(3). The grey span covers
     * "TO", and the bold span runs from index 2 to the end.
     */
    public void setToDate(Date toDate, SimpleDateFormat format) {
        String toDateText = "TO" + "\n" + format.format(toDate);
        SpannableString spannableString = new SpannableString(toDateText);
        spannableString.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.tv_hint_color_grey1)), 0, 2, 0);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 2, toDateText.length(), 0);
        tvToDate.setText(spannableString);
    }

    public void setViewsOnClickListeners() {
        mFooterView.findViewById(R.id.btn_tranx_list_footer_load_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Load-more refetches with the current dates; a non-empty result is appended, and
                // an empty one removes this footer.
                checkLocation();

            }
        });
        tvModify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each header action logs its own analytics event through eventClick before
                // changing the view.
                eventClick(FirebaseEventType.MODIFY_DT.name());
                rlHeaderInner.setVisibility(View.VISIBLE);
                llHeaderOuter.setVisibility(View.GONE);

            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only collapses the editor. Dates picked before it stay in effect, and the
                // summary is redrawn to show them.
                setSummary();
                eventClick(FirebaseEventType.CANCEL.name());
                llHeaderOuter.setVisibility(View.VISIBLE);
                rlHeaderInner.setVisibility(View.GONE);
            }
        });
        tvFromDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eventClick(FirebaseEventType.FROM_DT.name());
                mFromDatePicker.show();
            }
        });
        tvToDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eventClick(FirebaseEventType.TO_DT.name());
                mToDatePicker.show();
            }
        });
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eventClick(FirebaseEventType.SEARCH.name());
                // The yyyy-MM-dd strings compare in date order, so a negative result means the
                // to-date is earlier than the from-date.
                if (mToDate.compareTo(mFromDate) < 0) {
                    Toast.makeText(getActivity(), getString(R.string.message_history_date_compare), Toast.LENGTH_SHORT).show();
                } else if (getDaysDifference(mFrom, mTo) > 30) {
                    Toast.makeText(getActivity(), getString(R.string.message_transaction_history_range_exceed), Toast.LENGTH_SHORT).show();
                } else {
                    setSummary();
                    llHeaderOuter.setVisibility(View.VISIBLE);
                    rlHeaderInner.setVisibility(View.GONE);
                    // Dropping the adapter and resetting the count makes the next response build a
                    // fresh list instead of appending to the old range's rows.
                    if (mAdapter != null) {
                        mAdapter = null;
                        lvTransactionHistory.setAdapter(null);
                        minRecordsCount = 1;
                    }
                    checkLocation();
                }
            }
        });

    }

    private void performSearch() {
        performSearch(searchEt.getText().toString());
    }

    /**
     * Whole days from d1 to d2, negative when d2 is earlier; if either date is null it returns 0.
     */
    public static int getDaysDifference(Date d1, Date d2) {
        if (d1 == null || d2 == null) {
            return 0;
        }
        // Integer division truncates toward zero. For example, 2,678,400,000 ms / 86,400,000 = 31,
        // while 23 hours gives 0.
        return (int) ((d2.getTime() - d1.getTime()) / (1000 * 60 * 60 * 24));
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
    }

    @Override
    public FirebaseJourneyName getEventJourneyName() {
        return FirebaseJourneyName.INFO;
    }

    @Override
    public FirebaseScreenName getEventScreenName() {
        return FirebaseScreenName.LEDGER;
    }
}
