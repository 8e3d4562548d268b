/*
 * Shows a paged, filterable list of remittance transactions and starts the refund flow for a
 * chosen record. init builds the view: two date pickers move the other date when a pick leaves the
 * allowed gap, spinners choose transaction type and status, and a search box filters the loaded
 * rows locally. Each request passes through checkLocation, is built in makeTranxHistoryRequest and
 * runs on a single-threaded executor. Results return as a RemmitanceHistoryEvent over the Otto
 * bus, registered in onCreateView before init and unregistered in onDestroyView. Paging shares
 * minRecordsCount and mAdapter: full pages of 50 keep a Load More footer, which advances the
 * offset by 50.
 */
package com.zalmevex.apblib.sendmoney.fragment;

import androidx.lifecycle.viewmodel.CreationExtras;
import android.Manifest;
import android.app.DatePickerDialog;
import android.app.DatePickerDialog.OnDateSetListener;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.dto.GenerateOTPResponseDTO;
import com.zalmevex.apblib.fragment.TransactionHistoryParentFragment;
import com.zalmevex.apblib.response.GenerateOTPResponse;
import com.zalmevex.apblib.sendmoney.adapter.RemmitanceHistoryAdapter;
import com.zalmevex.apblib.sendmoney.dialog.DialogRemmitanceRefund;
import com.zalmevex.apblib.sendmoney.dto.RemmitanceHistoryResponseDTO;
import com.zalmevex.apblib.sendmoney.dto.SendOtpRequestDTO;
import com.zalmevex.apblib.sendmoney.event.GenerateRemmitanceOTPEvent;
import com.zalmevex.apblib.sendmoney.event.RemmitanceHistoryEvent;
import com.zalmevex.apblib.sendmoney.response.RemmitanceHistoryResponse;
import com.zalmevex.apblib.sendmoney.task.RemmitanceGenerateOTPTask;
import com.zalmevex.apblib.sendmoney.task.RemmitanceTranHistoryTask;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LocationUtil;
import com.zalmevex.apblib.util.PermissionUtil;
import com.zalmevex.apblib.util.TextUtils;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.garnerex.utilities.feature.refund.dto.PendingListRequestDto;
import com.google.android.material.textfield.TextInputLayout;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import com.squareup.otto.Subscribe;
/**
 * A fragment used to get request parameters required for returning transaction
 * history list. Used to list the previous transaction from ledger
 */
public class FragmentRemmitanceTranxHistory extends TransactionHistoryParentFragment {
    /**
     * The Constant REMMITANCE_DATA.
     */
    public static final String REMMITANCE_DATA = "REMMITANCE_DATA";

    /**
     * The from date picker.
     */
    private DatePickerDialog mFromDatePicker;

    /**
     * The to date picker.
     */
    private DatePickerDialog mToDatePicker;

    /**
     * The from text.
     */
    private TextView tvFromDate;

    /**
     * The to text.
     */
    private TextView tvToDate;

    /**
     * Optional customer mobile number filter; its raw text is sent as the customer id, and the
     * Search button accepts it only when empty or exactly 10 characters long.
     */
    private EditText mEdtMobileNo;
    /**
     * The summary text.
     */
    private TextView tvSummary;

    /**
     * The rl header inner.
     */
    private RelativeLayout rlHeaderInner;

    /**
     * The rl header main.
     */
    private RelativeLayout rlHeaderMain;

    /**
     * The ll parent.
     */
    private LinearLayout llParent;

    /**
     * The ll header outer.
     */
    private LinearLayout llHeaderOuter;

    /**
     * The tv cancel.
     */
    private TextView tvCancel;

    /**
     * The tv modify.
     */
    private TextView tvModify;

    /**
     * The tv search.
     */
    private TextView tvSearch;

    /**
     * The search EditText.
     */
    private EditText searchEt;

    /**
     * The ll_tran_status
     */
    private LinearLayout ll_tran_status;

    /**
     * The tv empty view.
     */
    private TextView tvEmptyView;

    /**
     * Index of the end side drawable of the search EditText
     */
    private static final int RIGHT = 2;

    /**
     * The lv transaction history.
     */
    private ListView lvTransactionHistory;

    /**
     * The m adapter.
     */
    private RemmitanceHistoryAdapter mAdapter;

    /**
     * The date format.
     */
    private DateFormat dateFormat;

    /**
     * The Calendar.
     */
    private Calendar mCalendar = Calendar.getInstance();

    /**
     * The fromDateLong.
     */
    private Date mFrom;

    /**
     * Selected from date
     */
    private String mFromDate = "";

    /**
     * Selected to date
     */
    private String mToDate = "";
    /**
     * Sent as the transaction type; starts as "IMPS" and is replaced by the selected spinner text
     * once the type spinner reports a selection.
     */
    private String strTranType = "IMPS";
    /**
     * Selected status label, mapped through statusType before it is sent; the empty default maps
     * to an empty status.
     */
    private String strTranStatus = "";

    /**
     * The todateLong.
     */
    private Date mTo;

    /**
     * The footer view.
     */
    private View mFooterView;

    /**
     * The RemmitanceHistoryResponseDTO object.
     */
    private RemmitanceHistoryResponseDTO responseDTO;

    /**
     * mInputLayoutMobileNo reference
     */
    private TextInputLayout inputLayoutMobileNo;


    /**
     * Minimum records count for web service request.
     */
    private int minRecordsCount = 0;

    /**
     * The selected transaction record.
     */
    private RemmitanceHistoryResponseDTO.TxnRecord item;

    /**
     * Transaction type and status filters.
     */
    private Spinner mSpnTranType, mSpnTranStatus;
    /**
     * Display labels from string array resources, used to fill the type and status spinners in
     * init.
     */
    private String[] str_tran_type, str_tran_status;

    /**
     * Click listener for the refund action of a list item
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        // Shared by every row the adapter builds, so the clicked view's tag is the only link to
        // the tapped record.
        @Override
        public void onClick(View view) {

            // Only the row's status view is handled; clicks on any other id fall through and do
            // nothing.
            switch (view.getId()) {
                case R.id.tv_item_utility_status:
                    try {
                        // The record is kept in the item field because onOtpGenerated reads it
                        // later to attach the verification token, so item must be set before the
                        // OTP request is sent.
                        item = (RemmitanceHistoryResponseDTO.TxnRecord) view.getTag();
                        generateOTP();
                    } catch (Exception e) {
                        // Catches a missing or wrongly typed tag and any exception thrown while
                        // generateOTP builds and submits the request, such as a record without a
                        // customer id.
                        Toast.makeText(getContext(), "Something went wrong!!", Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    };

    /**
     * Adds the load more footer while the first page is shown.
     */
    private void addFooterView() {
        // The footer is added only while the first page is shown (offset 0); later full pages skip
        // this because the footer is already attached.
        if (minRecordsCount == 0) {
            lvTransactionHistory.addFooterView(mFooterView);
        }
    }

    /**
     * Checks location permission and range before requesting the history
     */
    public void checkLocation() {
        // A request needs both the fine location permission and enabled location services;
        // otherwise the parent class's initiateLocation(true) is called and no request is made
        // here.
        if (PermissionUtil.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                && Util.isLocationEnabled(getActivity())) {

            // The request goes out only when both LocationUtil checks return true; any other
            // result shows the latlon_not_match alert instead.
            if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                // Uses the stored from and to strings and the current minRecordsCount, so a retry
                // or Load More repeats the same filters with only the offset changed.
                makeTranxHistoryRequest(mFromDate, mToDate);
            } else {
                Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
            }
        } else {
            initiateLocation(true);
        }
    }

    /**
     * Prepares request parameters for the fetching the transaction history from
     * ledger.
     */
    private void makeTranxHistoryRequest(String fromDate, String toDate) {
        // Changes the shared mCalendar field; after this call it holds the day after mTo, not the
        // current time.
        mCalendar.setTime(mTo);
        // The end date is sent as the day after the selected to date, so a to date of day N sends
        // day N+1 in the "dd-MMM-yy" format.
        mCalendar.add(Calendar.DATE, 1);

        Date currentDate = mCalendar.getTime();
        long toTimeInMillis = currentDate.getTime();

        String endDate = dateFormat.format(toTimeInMillis).toString();
        PendingListRequestDto requestDTO = new PendingListRequestDto();
        requestDTO.setFeSessionId(Util.sessionId());
        requestDTO.setLangId("001");
        requestDTO.setChannel("RAPP");
        requestDTO.setVer(Constants.DEFAULT_VERSION);
        requestDTO.setStartDate(fromDate);
        requestDTO.setEndDate(endDate);
        // The status label is mapped here, for example "Refund Pending" becomes "REFUND_PENDING".
        requestDTO.setTxnStatus(statusType(strTranStatus));
        requestDTO.setTxnType(strTranType);
        // An empty field sends an empty customer id.
        requestDTO.setCustomerId(mEdtMobileNo.getText().toString());
        // Page size is fixed at 50; the footer logic in onRemmitanceTranxHistoryFetched compares
        // against the same 50.
        requestDTO.setMaxRecords(50 + "");
        // Offset of the page: 0 for the first page, then 50, 100 and so on as Load More is
        // pressed.
        requestDTO.setMinRecords(minRecordsCount + "");

        // The progress dialog is closed by onRemmitanceTranxHistoryFetched when the result event
        // arrives.
        showProgressDialog(true);
        hideErrorLayout();

        // Making an API call and fetch the transaction history.
        ThreadUtils.getSingleThreadedExecutor()
                .submit(new RemmitanceTranHistoryTask(requestDTO));
    }

    /**
     * This method is used to initialized all the views in {@link View} object
     * based on its ids.
     */
    @Override
    protected void init() {
        // Lets the parent class set up its own views first, such as the progress and error layouts
        // that hideErrorLayout and showErrorLayout use.
        super.init();
        lvTransactionHistory = mView.findViewById(R.id.lv_utility_tranx_history);
        llParent = mView
                .findViewById(R.id.ll_transx_history_layout);
        // Inflated without a parent so it can be attached to and removed from the list as a
        // footer.
        mFooterView = getActivity().getLayoutInflater().inflate(
                R.layout.tranx_list_footer, null);
        rlHeaderInner = mView.findViewById(R.id.rl_header_inner);
        rlHeaderMain = mView.findViewById(R.id.rl_header_main);
        llHeaderOuter = mView.findViewById(R.id.ll_header_outer);
        tvCancel = mView.findViewById(R.id.tv_cancel);
        tvModify = mView.findViewById(R.id.tv_modify);
        tvSearch = mView.findViewById(R.id.tv_search);
        tvEmptyView = mView.findViewById(R.id.tv_empty_view);
        tvFromDate = mView.findViewById(R.id.tv_from_date);
        tvToDate = mView.findViewById(R.id.tv_to_date);
        tvSummary = mView.findViewById(R.id.tv_summary);
        ll_tran_status = mView.findViewById(R.id.ll_tran_status);
        inputLayoutMobileNo = mView.findViewById(R.id.input_layout_mobile_no);
        mSpnTranType = mView.findViewById(R.id.spn_trns_type);
        mSpnTranStatus = mView.findViewById(R.id.spn_trns_status);
        mEdtMobileNo = mView.findViewById(R.id.edt_mobile_no);
        // The type spinner's first entry is selected, but strTranType keeps "IMPS" until the
        // spinner's listener, attached later in this method, fires.
        str_tran_type = getResources().getStringArray(R.array.tran_type);
        str_tran_status = getResources().getStringArray(R.array.tran_status);
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(getActivity(),
                R.layout.spinner_item, str_tran_type);
        mSpnTranType.setAdapter(dataAdapter);
        mSpnTranType.setSelection(0);

        ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<>(getActivity(),
                R.layout.spinner_item, str_tran_status);
        mSpnTranStatus.setAdapter(dataAdapter1);
        mSpnTranStatus.setSelection(0);

        tvCancel.setTypeface(Util.getTondoBoldTypeFace(getContext()));
        tvModify.setTypeface(Util.getTondoBoldTypeFace(getContext()));
        tvSearch.setTypeface(Util.getTondoBoldTypeFace(getContext()));
        tvFromDate.setTypeface(Util.getTondoBoldTypeFace(getContext()));
        tvToDate.setTypeface(Util.getTondoBoldTypeFace(getContext()));
        tvSummary.setTypeface(Util.getTondoRegularTypeFace(getContext()));
        // Display format for the date views ("dd MMM yyyy", always 11 characters); setSummary
        // relies on that fixed width.
        SimpleDateFormat DATEFORMAT_MMM_YYYY_ALL_CAPS = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
        // Request format: mFromDate and mToDate are kept in "dd-MMM-yy" and sent as they are.
        dateFormat = new SimpleDateFormat("dd-MMM-yy", Locale.ENGLISH);
        Date date = new Date();
        // The to date starts as today in request format.
        mToDate = dateFormat.format(date).toString();
        llHeaderOuter.setVisibility(View.VISIBLE);
        // Starts in summary mode: the outer header with the summary is shown and the inner editing
        // header is hidden until Modify is tapped.
        rlHeaderInner.setVisibility(View.GONE);
        // Hiding the empty view of the list.
        tvEmptyView.setVisibility(View.GONE);
        Date d = new Date();
        // The to view must be filled before setSummary runs, because setSummary cuts the date out
        // of this view's text.
        setToDate(d, DATEFORMAT_MMM_YYYY_ALL_CAPS);
        mTo = d;

        // Opens on mCalendar's day, which at this point still holds the time the fragment object
        // was created.
        mToDatePicker = new DatePickerDialog(getActivity(),
                new OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        // The picked date becomes the new to date in all three forms: the Date,
                        // the display view and the request string.
                        Date from = TextUtils.getDate(year, monthOfYear,
                                dayOfMonth);
                        mTo = from;

                        setToDate(
                                from,
                                new SimpleDateFormat(
                                        "dd MMM yyyy", Locale.ENGLISH));
                        mToDate = new SimpleDateFormat(
                                "dd-MMM-yy", Locale.ENGLISH)
                                .format(from);
                        // When the difference returned by Util.getDaysDifference is above 30 or
                        // below zero (other than exactly -30), the from date is moved to a date
                        // derived from the picked to date.
                        int daysDifference = Util.getDaysDifference(mFrom, mTo);
                        if (daysDifference < -30 || daysDifference > 30
                                || (daysDifference < 0 && daysDifference > -30)) {
                            // Called with Calendar.DATE and -30 to derive the new from date from
                            // the picked day.
                            Calendar calendar = TextUtils.getCustomDate(year,
                                    monthOfYear, dayOfMonth, Calendar.DATE, -30);
                            Date newFromDateLong = calendar.getTime();
                            mFrom = newFromDateLong;
                            setFromDate(
                                    newFromDateLong,
                                    new SimpleDateFormat(
                                            "dd MMM yyyy",
                                            Locale.ENGLISH));
                            mFromDate = new SimpleDateFormat(
                                    "dd-MMM-yy", Locale.ENGLISH)
                                    .format(newFromDateLong);
                            // Keeps the from picker's wheels in step, so reopening it shows the
                            // adjusted from date.
                            mFromDatePicker.updateDate(
                                    calendar.get(Calendar.YEAR),
                                    calendar.get(Calendar.MONTH),
                                    calendar.get(Calendar.DAY_OF_MONTH));
                        }
                    }
                }, mCalendar.get(Calendar.YEAR),
                mCalendar.get(Calendar.MONTH),
                mCalendar.get(Calendar.DAY_OF_MONTH));
        // Days after today cannot be picked.
        mToDatePicker.getDatePicker().setMaxDate(new Date().getTime());
        // Setting the default values of text of from and to date text views.
        mFrom = mCalendar.getTime();
        mFromDate = dateFormat.format(date).toString();
        // Fills the from view; together with the to view filled above, this lets setSummary run
        // further down.
        setFromDate(mFrom, DATEFORMAT_MMM_YYYY_ALL_CAPS);
        mFromDatePicker = new DatePickerDialog(
                getActivity(),
                new OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        // The picked date becomes the new from date in Date, display and request
                        // form.
                        Date from = TextUtils.getDate(year, monthOfYear,
                                dayOfMonth);
                        mFrom = from;

                        setFromDate(
                                from,
                                new SimpleDateFormat(
                                        "dd MMM yyyy", Locale.ENGLISH));
                        mFromDate = new SimpleDateFormat(
                                "dd-MMM-yy", Locale.ENGLISH)
                                .format(from);
                        // Uses the same gap test as the to picker; when it matches, the to date is
                        // derived from the picked from date.
                        int daysDifference = Util.getDaysDifference(mFrom, mTo);
                        if (daysDifference > 30 || daysDifference < -30
                                || (daysDifference < 0 && daysDifference > -30)) {
                            // Called with Calendar.DATE and +30 to derive the new to date from the
                            // picked day.
                            Calendar calendar = TextUtils.getCustomDate(year,
                                    monthOfYear, dayOfMonth, Calendar.DATE, +30);
                            Date newToDateLong = calendar.getTime();
                            // A derived to date after the current moment is replaced by the
                            // current date, so the range never ends in the future.
                            if (newToDateLong.compareTo(new Date()) > 0) {
                                newToDateLong = new Date();

                            }

                            mTo = newToDateLong;
                            setToDate(
                                    newToDateLong,
                                    new SimpleDateFormat(
                                            "dd MMM yyyy", Locale.ENGLISH));
                            mToDate = new SimpleDateFormat(
                                    "dd-MMM-yy", Locale.ENGLISH)
                                    .format(newToDateLong);

                            // Moves the to picker's wheels to the derived date in calendar, which
                            // has not been clamped to today.
                            mToDatePicker.updateDate(
                                    calendar.get(Calendar.YEAR),
                                    calendar.get(Calendar.MONTH),
                                    calendar.get(Calendar.DAY_OF_MONTH));
                        }

                    }
                }, mCalendar.get(Calendar.YEAR),
                mCalendar.get(Calendar.MONTH),
                mCalendar.get(Calendar.DAY_OF_MONTH));
        // Like the to picker, the from picker cannot select a day after today.
        mFromDatePicker.getDatePicker().setMaxDate(new Date().getTime());
        // Safe only here, after both date views have text; setSummary throws if either view is
        // shorter than its label prefix.
        setSummary();
        // Setting parameters for the search filter.
        searchEt = mView.findViewById(R.id.et_instant_ledger_header);
        // Numeric input only, so the search filters the loaded rows by digits.
        searchEt.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Adding search icon in end of the edit text
        searchEt.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                getResources().getDrawable(
                        android.R.drawable.ic_menu_search), null);


        // Setting the text change listener for the edit text to support
        // actionable UI
        searchEt.addTextChangedListener(new TextWatcher() {
            // Filters on every edit, including when the field is cleared, which passes an empty
            // query to the adapter.
            public void afterTextChanged(Editable s) {
                performSearch(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

                // Shows a delete icon while there is text and the search icon when empty; the
                // touch listener below uses whichever icon is present as a clear button.
                if (s.length() > 0) {
                    searchEt.setCompoundDrawablesWithIntrinsicBounds(
                            null,
                            null,
                            getResources().getDrawable(
                                    android.R.drawable.ic_delete), null);
                } else {
                    searchEt.setCompoundDrawablesWithIntrinsicBounds(
                            null,
                            null,
                            getResources().getDrawable(
                                    android.R.drawable.ic_menu_search), null);
                }
            }
        });

        /**
         * Listener for the Search EditText RIGHT side drawable, which displays
         * search icon initially and changes to delete icon when search keyword
         * is entered.
         */
        searchEt.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_UP) {

                    // Index 2 is the end (right) slot of the compound drawables array, which is
                    // ordered left, top, right, bottom.
                    if (searchEt.getCompoundDrawables()[RIGHT] != null) {
                        // The view's width (right minus left) less the icon width gives the x
                        // where the icon starts; a release at or past it clears the text and so
                        // resets the filter.
                        if (event.getX() >= (searchEt.getRight()
                                - searchEt.getLeft() - searchEt
                                .getCompoundDrawables()[RIGHT].getBounds()
                                .width())) {
                            searchEt.setText("");
                        }
                    }
                }
                // Returning false lets the EditText handle the touch as usual, so focus, cursor
                // placement and the keyboard still work.
                return false;
            }
        });

        /**
         * Listener for the action taken on the right hand corner button in
         * keypad.
         */
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                // Only the keyboard's search action is consumed; other actions return false and
                // keep their default behaviour.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    performSearch();
                    return true;
                }
                return false;
            }
        });

        // Fetches the first page for the default range; because the spinner listeners are attached
        // after this call, a request made from here uses the field defaults for type and status.
        checkLocation();

        mSpnTranType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Only stores the selection; it takes effect on the next request, not right away.
                strTranType = parent.getItemAtPosition(position).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        mSpnTranStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stores the display label; statusType converts it when the next request is built.
                strTranStatus = parent.getItemAtPosition(position).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        lvTransactionHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row record is read by position from the adapter and passed as a Parcelable
                // under REMMITANCE_DATA.
                item = mAdapter.getItemData(position);
                Fragment fragment = new FragmentRemmitanceHistoryDetails();
                Bundle args = new Bundle();
                args.putParcelable(REMMITANCE_DATA, item);
                fragment.setArguments(args);
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction;
                // Added on top of this fragment rather than replacing it, and placed on the back
                // stack so Back returns to the list with its loaded pages.
                fragmentTransaction = fragmentManager.beginTransaction().addToBackStack("Transaction - Details");
                fragmentTransaction.add(R.id.frag_container, fragment).commit();
            }
        });
    }

    /*Maps the selected status to the request status value*/
    public String statusType(String txnStatus) {

        // Matching ignores case, for example "success" and "SUCCESS" both give "SUCCESS"; "ALL"
        // gives an empty status.
        if (txnStatus.equalsIgnoreCase("ALL")) {
            return "";
        } else if (txnStatus.equalsIgnoreCase("Success")) {
            return "SUCCESS";
        } else if (txnStatus.equalsIgnoreCase("Failed")) {
            return "FAILED";
        } else if (txnStatus.equalsIgnoreCase("Timeout")) {
            return "TIMEOUT";
        } else if (txnStatus.equalsIgnoreCase("Refund Pending")) {
            return "REFUND_PENDING";
        } else if (txnStatus.equalsIgnoreCase("Refund Failed")) {
            return "REFUND_FAILED";
        }
        // Labels not listed above, including the empty default, are sent unchanged.
        return txnStatus;
    }

    /*
     * Prevents screenshots and screen recording of this screen.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag is set on the whole activity window, and this class never clears it.
        requireActivity().getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without a parent, so the layout's root layout parameters are not applied from a
        // container.
        mView = inflater.inflate(R.layout.frag_remmitance_tranx_history, null);
        // Registered before init because init can start a request whose result event must reach
        // this fragment.
        BusProvider.getInstance().register(this);
        init();
        setViewsOnClickListeners();
        return mView;
    }


    @Override
    public void onDestroyView() {

        super.onDestroyView();
        // Pairs with the register call in onCreateView, so events stop reaching this fragment once
        // its views are gone.
        BusProvider.getInstance().unregister(this);
        mAdapter = null;
        // Clearing the adapter and offset makes a recreated view start again from the first page
        // and add a fresh adapter.
        minRecordsCount = 0;
    }

    @Subscribe
    public void onOtpGenerated(GenerateRemmitanceOTPEvent event) {
        // A null event is ignored and leaves the progress dialog open.
        if (event == null) {
            return;
        }
        showProgressDialog(false);
        GenerateOTPResponse response = event.getResponse();
        if (response != null) {
            // A code of 0 with a DTO opens the dialog; any other code shows the server's message
            // text after "OTP not generated.".
            if (response.getCode() == 0 && response.getResponseDTO() != null) {
                GenerateOTPResponseDTO responseDTO = response.getResponseDTO();
                DialogRemmitanceRefund refundDialog = new DialogRemmitanceRefund();
                // Writes the token into the record stored by the status click; that record is what
                // the refund dialog receives.
                item.verificationToken = responseDTO.getVerificationToken();
                refundDialog.setItem(item);
                refundDialog.show(getActivity().getSupportFragmentManager(), "DialogRefund");
            } else {
                Toast.makeText(getContext(), "OTP not generated." + response.getMessageText(), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getContext(), "OTP not generated.", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Method called when the transaction history is fetched from ledger.
     */
    @Subscribe
    public void onRemmitanceTranxHistoryFetched(RemmitanceHistoryEvent event) {

        // Closes the dialog opened by makeTranxHistoryRequest before the result is examined.
        showProgressDialog(false);
        RemmitanceHistoryResponse response = event.getResponse();
        responseDTO = response.getResponseDTO();

        // Code 0 with records adds a page; code 0 without records shows the empty view. Code 3 is
        // treated as an empty result, and any other code shows the error layout.
        if (response.getCode() == 0) {
            if (responseDTO != null && responseDTO.getTxnRecords() != null && responseDTO
                    .getTxnRecords().getTxnRecord() != null && responseDTO
                    .getTxnRecords().getTxnRecord().size() > 0) {

                // A null adapter marks the first page, whether after a new view, after
                // onDestroyView or after a Search reset.
                if (mAdapter == null) {
                    // First load
                    lvTransactionHistory.setVisibility(View.VISIBLE);
                    mAdapter = new RemmitanceHistoryAdapter(getActivity(), responseDTO
                            .getTxnRecords().getTxnRecord(), onClickListener);
                    // Exactly 50 records means more may follow, so the Load More footer is shown;
                    // fewer means this is the only page.
                    if (responseDTO.getTxnRecords().getTxnRecord().size() == 50) {
                        addFooterView();
                    }
                    // The footer is added before the adapter is set on the list.
                    lvTransactionHistory.setAdapter(mAdapter);
                    tvEmptyView.setVisibility(View.GONE);
                } else {
                    // Request next feed
                    if (responseDTO.getTxnRecords() != null) {
                        // Appends the new page to the rows already loaded, so earlier pages stay
                        // visible.
                        mAdapter.addItems(responseDTO.getTxnRecords()
                                .getTxnRecord());
                        tvEmptyView.setVisibility(View.GONE);
                        // A page below 50 ends paging and removes the footer; a full page keeps
                        // it. For example, after a first page of 50, Load More fetches offset 50,
                        // and a reply of 20 rows is appended and the footer is removed.
                        if (responseDTO.getTxnRecords().getTxnRecord()
                                .size() < 50) {
                            lvTransactionHistory.removeFooterView(mFooterView);
                        } else if (responseDTO.getTxnRecords().getTxnRecord()
                                .size() == 50) {
                            addFooterView();
                        }
                    }
                }

            } else if (responseDTO != null && (responseDTO.getTxnRecords() == null || responseDTO.getTxnRecords().getTxnRecord() == null || responseDTO.getTxnRecords().getTxnRecord().size() == 0)) {
                // An empty first page still sets an empty adapter so the list is attached and the
                // empty view shows; on later pages only the footer is removed.
                if (mAdapter == null) {
                    lvTransactionHistory.setVisibility(View.VISIBLE);
                    mAdapter = new RemmitanceHistoryAdapter(getActivity(), new ArrayList<>(), onClickListener);
                    lvTransactionHistory.setAdapter(mAdapter);
                    tvEmptyView.setVisibility(View.VISIBLE);
                } else {
                    // Earlier pages stay as they are; only the Load More button goes away.
                    lvTransactionHistory.removeFooterView(mFooterView);

                }
            }
        } else if (response.getCode() == 3) {

            // Handled like an empty code-0 result when the record container is absent or its list
            // is empty.
            if (responseDTO != null && (responseDTO.getTxnRecords() == null || responseDTO.getTxnRecords().getTxnRecord().size() == 0)) {
                if (mAdapter == null) {
                    lvTransactionHistory.setVisibility(View.VISIBLE);
                    mAdapter = new RemmitanceHistoryAdapter(getActivity(), new ArrayList<>(), onClickListener);
                    lvTransactionHistory.setAdapter(mAdapter);
                    tvEmptyView.setVisibility(View.VISIBLE);
                } else {
                    lvTransactionHistory.removeFooterView(mFooterView);
                }
            }
        } else {
            tvEmptyView.setVisibility(View.GONE);
            // The server's message text, when present, is added after the fixed prefix.
            showErrorLayout("Error in Fetching Transaction list. " + (response.getMessageText() != null ? response.getMessageText() : ""));
        }
    }

    @Override
    protected void onRetryClicked() {
        eventClick(FirebaseEventType.RETRY.name());
        // Repeats the last request, keeping the dates, filters and current offset.
        checkLocation();
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Clears any search text the framework restored, which also passes an empty query to the
        // adapter through the text watcher.
        searchEt.setText("");
    }

    /**
     * Sets the from date.
     */
    public void setFromDate(Date date, SimpleDateFormat sdf) {
        // The text is "FROM", a line break, then the formatted date, so the label takes five
        // characters before the date starts.
        String fromDate = "FROM" + "\n"
                + sdf.format(date);
        SpannableString spannableString = new SpannableString(fromDate);
        // Only the four label letters are greyed.
        spannableString.setSpan(
                new ForegroundColorSpan(getActivity().getResources().getColor(
                        R.color.tv_hint_color_grey1)), 0, 4, 0);
        // Bold covers the line break and the date.
        spannableString.setSpan(
                new StyleSpan(Typeface.BOLD), 4,
                fromDate.length(), 0);
        tvFromDate.setText(spannableString);
    }

    /**
     * Sets the summary.
     */
    public void setSummary() {

        // substring(5) and substring(3) drop the "FROM\n" and "TO\n" prefixes written by
        // setFromDate and setToDate, so both date views must already hold text in that shape.
        String summary = getString(R.string.message_history_header,
                tvFromDate.getText().toString().substring(5),
                tvToDate.getText().toString().substring(3));
        SpannableString spannableString = new SpannableString(summary);
        // Offsets assume the header resource has 25 leading characters, one separator, the from
        // date, a 4-character joiner and then the to date.
        spannableString.setSpan(new RelativeSizeSpan((float) .8), 0, 25, 0);
        spannableString.setSpan(new ForegroundColorSpan(getActivity().getResources()
                .getColor(R.color.tv_color_grey3)), 0, 25, 0);
        // With the 11-character "dd MMM yyyy" date, the from date is bolded over indexes 26 to 37.
        spannableString.setSpan(
                new StyleSpan(Typeface.BOLD), 26,
                tvFromDate.getText().toString().substring(5).length() + 26, 0);
        // Using the same 11-character example, the to date is bolded from index 41 to the end.
        spannableString.setSpan(
                new StyleSpan(Typeface.BOLD),
                tvFromDate.getText().toString().substring(5).length() + 30,
                summary.length(), 0);
        // The 4-character joiner, indexes 37 to 41 in the example, is shrunk and greyed like the
        // leading text.
        spannableString
                .setSpan(new RelativeSizeSpan((float) .8),
                        tvFromDate.getText().toString().substring(5).length()
                                + 26,
                        tvFromDate.getText().toString().substring(5).length()
                                + 30, 0);
        spannableString.setSpan(
                new ForegroundColorSpan(getActivity().getResources().getColor(
                        R.color.tv_color_grey3)),
                tvFromDate.getText().toString().substring(5).length() + 26,
                tvFromDate.getText().toString().substring(5).length() + 30, 0);

        tvSummary.setText(spannableString);
    }

    /**
     * Sets the to date.
     */
    public void setToDate(Date date, SimpleDateFormat sdf) {
        // Same layout as setFromDate with the shorter label: "TO" plus a line break puts the date
        // at index 3.
        String toDate = "TO" + "\n" + sdf.format(date);
        SpannableString spannableString = new SpannableString(toDate);
        spannableString.setSpan(
                new ForegroundColorSpan(getActivity().getResources().getColor(
                        R.color.tv_hint_color_grey1)), 0, 2, 0);
        spannableString.setSpan(
                new StyleSpan(Typeface.BOLD), 2,
                toDate.length(), 0);
        tvToDate.setText(spannableString);
    }

    /**
     * This method will handle the click events on various buttons
     */
    public void setViewsOnClickListeners() {
        // This click listener is attached once, while the footer may be added to and removed from
        // the list many times.
        mFooterView
                .findViewById(R.id.btn_tranx_list_footer_load_more)
                .setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        eventClick(FirebaseEventType.LOADMORE.name());
                        // Setting minimum records count and making historical call again.
                        minRecordsCount = minRecordsCount + 50;
                        checkLocation();
                    }
                });

        tvModify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eventClick(FirebaseEventType.MODIFY_DT.name());
                // Switches to editing mode by showing the date and status editor and hiding the
                // summary header.
                rlHeaderInner.setVisibility(View.VISIBLE);
                ll_tran_status.setVisibility(View.VISIBLE);
                llHeaderOuter.setVisibility(View.GONE);
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eventClick(FirebaseEventType.CANCEL.name());
                // The summary is rebuilt from whatever dates the pickers set; Cancel does not
                // revert mFrom or mTo.
                setSummary();
                llHeaderOuter.setVisibility(View.VISIBLE);
                rlHeaderInner.setVisibility(View.GONE);
                ll_tran_status.setVisibility(View.GONE);
            }
        });

        tvFromDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eventClick(FirebaseEventType.FROM_DT.name());
                // The picker was created in init, so this listener must not run before init.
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
                // Both dates are turned into "yyyy-MM-dd HH:mm:ss" text; with year first and fixed
                // width, comparing the strings orders the dates by time.
                String to = TextUtils.getFormattedDateString(
                        "dd-MMM-yy",
                        "yyyy-MM-dd HH:mm:ss", mToDate);
                String from = TextUtils.getFormattedDateString(
                        "dd-MMM-yy",
                        "yyyy-MM-dd HH:mm:ss", mFromDate);
                // Checking whether the to date is before the from date
                if (to.compareTo(from) < 0) {

                    Toast.makeText(getActivity(),
                            getString(R.string.message_history_date_compare),
                            Toast.LENGTH_SHORT).show();
                } else {

                    // A span over 30 days is rejected here, using the same
                    // Util.getDaysDifference(mFrom, mTo) as the pickers.
                    int daysDifference = Util.getDaysDifference(
                            mFrom,
                            mTo);
                    // Checking number of days range between from and to
                    // date exceeds 30 or not.
                    if (daysDifference > 30) {
                        Toast.makeText(
                                getActivity(),
                                getString(R.string.message_transaction_history_range_exceed),
                                Toast.LENGTH_SHORT).show();
                    } else {

                        // Checking whether the entered mobile number is valid.
                        if (!mEdtMobileNo.getText().toString().equalsIgnoreCase("") && mEdtMobileNo.getText().length() != 10) {
                            // Reached only when the field has text that is not exactly 10
                            // characters long; an empty field passes and sends an empty customer
                            // id.
                            Util.setInputLayoutError(
                                    inputLayoutMobileNo,
                                    "Enter correct mobile number");
                        } else {
                            setSummary();
                            llHeaderOuter.setVisibility(View.VISIBLE);
                            rlHeaderInner.setVisibility(View.GONE);
                            // Dropping the adapter makes the next result go through the first-page
                            // path instead of being appended to the old rows.
                            if (mAdapter != null) {
                                mAdapter = null;
                                lvTransactionHistory
                                        .setAdapter(mAdapter);
                            }
                            // Resets paging so the new search starts at offset 0, which also lets
                            // addFooterView attach the footer again.
                            minRecordsCount = 0;
                            // Removes a footer left by earlier pages; the next first page adds it
                            // back only if it returns 50 rows.
                            if (mFooterView.getVisibility() == View.VISIBLE) {
                                lvTransactionHistory
                                        .removeFooterView(mFooterView);
                            }
                            // The new request uses the current mFromDate, mToDate, spinner values
                            // and mobile number.
                            checkLocation();
                        }
                    }

                }
            }
        });
    }

    /**
     * Method for sending otp
     */
    private void generateOTP() {
        // Builds the refund OTP request for the record stored in item by the status click.
        SendOtpRequestDTO otpRequestDTO = new SendOtpRequestDTO();
        otpRequestDTO.setVer(Constants.DEFAULT_VERSION);
        otpRequestDTO.setFeSessionId(Util.sessionId());
        otpRequestDTO.setLanguageId("001");
        otpRequestDTO.setChannel("RAPP");
        String custId = item.getCustomerId();
        // Customer ids longer than 10 characters keep only their last 10; for example, a
        // 12-character id drops its first two characters.
        if (custId.length() > 10) {
            otpRequestDTO.setCustomerId(custId.substring(custId.length() - 10, custId.length()));
        } else {
            otpRequestDTO.setCustomerId(custId);
        }
        // Marks the OTP as being for a refund and ties it to the record's transaction id and
        // amount.
        otpRequestDTO.setOtpReqFor("refund");
        otpRequestDTO.setTxnId(item.getVoltTxnId());
        otpRequestDTO.setAmount(item.getTxnAmount());
        showProgressDialog(true);
        // The result arrives as GenerateRemmitanceOTPEvent in onOtpGenerated, which closes this
        // progress dialog.
        ThreadUtils.getSingleThreadedExecutor().submit(new RemmitanceGenerateOTPTask(otpRequestDTO));

    }

    /**
     * Used by the keyboard search action; reads the current box text.
     */
    private void performSearch() {
        performSearch(searchEt.getText().toString());
    }

    /**
     * Filtering needs loaded rows; before the first result there is no adapter and the query is
     * dropped.
     */
    private void performSearch(String keyWord) {
        if (mAdapter != null) {
            mAdapter.updateListQuery(keyWord);
        }
    }

    /**
     * Returns the parent's extras without change.
     */
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
    }

    /**
     * Reports TRANSACTION as this screen's analytics journey.
     */
    @Override
    public FirebaseJourneyName getEventJourneyName() {
        return FirebaseJourneyName.TRANSACTION;
    }

    /**
     * Reports REMMITANCE as this screen's analytics screen name.
     */
    @Override
    public FirebaseScreenName getEventScreenName() {
        return FirebaseScreenName.REMMITANCE;
    }
}
