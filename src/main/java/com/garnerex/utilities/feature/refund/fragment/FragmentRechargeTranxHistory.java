/*
 * Shows recharge transactions for a chosen date range and lets the user refund one of them. init
 * builds the list header, which holds From/To date pickers, a summary line and a numeric search
 * box. onCreateView registers the fragment on the event bus, and onRechargeSelect then sends the
 * first list request; its answer reaches onTranxHistoryFetched, which fills
 * RechargeTranxHistoryAdapter. Tapping a row stores the record in item and then either requests an
 * OTP, whose answer onOtpGenerated uses to open the refund dialog, or sends the refund directly,
 * whose answer is handled in onRefundComplete. The pickers, the search button and the request
 * builder all share the Date fields mFrom/mTo and their "ddMMyyy" strings mFromDate/mToDate.
 */
package com.garnerex.utilities.feature.refund.fragment;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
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
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.dto.GenerateOTPRequestDTO;
import com.zalmevex.apblib.dto.GenerateOTPResponseDTO;
import com.zalmevex.apblib.fragment.TransactionHistoryParentFragment;
import com.zalmevex.apblib.merchant.dialog.DialogRefund;
import com.zalmevex.apblib.response.APBResponse;
import com.zalmevex.apblib.response.GenerateOTPResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.LocationUtil;
import com.zalmevex.apblib.util.PermissionUtil;
import com.zalmevex.apblib.util.TextUtils;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.garnerex.retailer.feature.cashdeposit.GenerateOTPTask;
import com.garnerex.utilities.feature.refund.adapter.RechargeTranxHistoryAdapter;
import com.garnerex.utilities.feature.refund.dto.PendingListRequestDto;
import com.garnerex.utilities.feature.refund.dto.PendingListResponseDto;
import com.garnerex.utilities.feature.refund.dto.RefundRequestDto;
import com.garnerex.utilities.feature.refund.event.GenerateOtpRefundRechargeEvent;
import com.garnerex.utilities.feature.refund.event.PendingListRechargeEvent;
import com.garnerex.utilities.feature.refund.event.RefundEvent;
import com.garnerex.utilities.feature.refund.response.PendingListResponse;
import com.garnerex.utilities.feature.refund.task.PendingListTask;
import com.garnerex.utilities.feature.refund.task.RefundTask;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import androidx.lifecycle.viewmodel.CreationExtras;
import com.squareup.otto.Subscribe;

public class FragmentRechargeTranxHistory extends TransactionHistoryParentFragment {

    /**
     * The row last tapped. onClickListener sets it, and generateOTP, makeRefundRequest and both
     * result handlers read it, so a second tap before a response arrives changes which record
     * those handlers update.
     */
    private PendingListResponseDto.TxnRecord item;
    /**
     * Builds the compact date strings used for mFromDate, mToDate and the request end date; init
     * creates it before any of them is formatted.
     */
    private DateFormat dateFormat;

    private EditText searchEt;

    /**
     * Null until the first list response. Setting it back to null before a new search makes
     * onTranxHistoryFetched build a fresh adapter instead of appending to the old one.
     */
    RechargeTranxHistoryAdapter mAdapter;

    ListView lvTransactionHistory;

    TextView tvEmptyView;
    RelativeLayout rlHeaderMain;
    RelativeLayout rlHeaderInner;
    LinearLayout llHeaderOuter;
    TextView tvCancel;
    TextView tvModify;
    TextView tvSearch;
    TextView tvFromDate;
    TextView tvToDate;
    TextView tvSummary;

    /**
     * List header inflated in init. The date, summary and search widgets are looked up in it, so
     * they scroll with the list.
     */
    View header;

    /**
     * Seeds the initial day of both picker dialogs. makeTranxHistoryRequest later reuses it to
     * compute the day after mTo, so its value changes with every request.
     */
    Calendar mCalendar = Calendar.getInstance();

    boolean bInit = true;

    private DatePickerDialog mToDatePicker;
    private DatePickerDialog mFromDatePicker;

    /**
     * The selected range as Date objects. getDaysDifference compares these, while the string
     * fields below carry the same days for the request.
     */
    private Date mFrom;
    private Date mTo;

    /**
     * The range as "ddMMyyy" strings. They are empty until init fills them and are what the search
     * check and getDayMonthYearSeparated parse.
     */
    String mFromDate = "";
    String mToDate = "";

    /**
     * Set after the search button sends a request. When true, init rebuilds the labels and pickers
     * from the stored strings instead of resetting both dates to today.
     */
    private boolean isRequestTabChange;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.frag_utility_tranx_history, null);

        // Registering before init and onRechargeSelect means the subscriber methods are in place
        // when the first PendingListTask result is posted.
        BusProvider.getInstance().register(this);
        init();
        setViewsOnClickListeners();
        onRechargeSelect();
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // From here on, results of tasks still running are no longer delivered to this fragment.
        BusProvider.getInstance().unregister(this);
    }

    @Override
    protected void init() {
        super.init();
        lvTransactionHistory = mView.findViewById(R.id.lv_utility_tranx_history);
        tvEmptyView = mView.findViewById(android.R.id.empty);
        // The header is a separate view attached to the list, so the controls below are found
        // through header, not mView.
        header = requireActivity().getLayoutInflater().inflate(R.layout.instant_ledger_header, null);
        lvTransactionHistory.addHeaderView(header);

        rlHeaderInner = header.findViewById(R.id.rl_header_inner);
        rlHeaderMain = header.findViewById(R.id.rl_header_main);
        llHeaderOuter = header.findViewById(R.id.ll_header_outer);

        tvCancel = header.findViewById(R.id.tv_cancel);
        tvModify = header.findViewById(R.id.tv_modify);
        tvSearch = header.findViewById(R.id.tv_search);
        // This reassigns tvEmptyView from the list layout's empty view to the header's own empty
        // text; every later show or hide acts on the header one.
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

        SimpleDateFormat sdf = new SimpleDateFormat("ddMMyyy", Locale.ENGLISH);
        SimpleDateFormat sdf1 = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);

        // Starts collapsed: the outer summary row is visible and the inner date-editing row is
        // hidden. tvModify and tvCancel switch between the two.
        llHeaderOuter.setVisibility(View.VISIBLE);
        rlHeaderInner.setVisibility(View.GONE);
        tvEmptyView.setVisibility(View.GONE);
        dateFormat = new SimpleDateFormat("ddMMyyy", Locale.ENGLISH);

        Date d = new Date();

        // Restore path: only the To label is rebuilt from the stored string, and mTo keeps its
        // existing value. A parse failure is ignored and the label stays as the layout left it.
        if (isRequestTabChange) {
            SimpleDateFormat formatter = new SimpleDateFormat("ddMMyyy", Locale.ENGLISH);
            Date date;
            try {
                date = formatter.parse(mToDate);
                setToDate(date, sdf1);
            } catch (ParseException e) {

            }
        } else {
            // Fresh path: mToDate and mTo become today, and mCalendar is set to now so both
            // dialogs first open on today.
            mToDate = sdf.format((new Date()));
            mToDate = dateFormat.format(d).toString();
            mCalendar.setTime(d);

            Date datee = new Date();
            setToDate(datee, sdf1);
            mTo = datee;
        }

        // On each pick this listener updates mTo, the To label and mToDate, then keeps the range
        // within bounds by moving From to 30 days before the new To.
        mToDatePicker = new DatePickerDialog(requireActivity(), new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear,
                                      int dayOfMonth) {
                    Date date = TextUtils.getDate(year, monthOfYear, dayOfMonth);
                    mTo = date;

                    SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
                    setToDate(date, sdf);
                    SimpleDateFormat sdfField = new SimpleDateFormat("ddMMyyy", Locale.ENGLISH);
                    mToDate = sdfField.format(date);

                    // Validate From and To Date
                    int diff = getDaysDifference(mFrom, mTo);
                    // A difference of 0 to 30 leaves From alone. Otherwise From is moved. Example:
                    // From 1 Jan and picked To 15 Feb give diff 45, so From becomes 16 Jan.
                    if(diff < -30 || diff > 30 || diff < 0 && diff > -30) {

                        Calendar toDateCal = TextUtils.getCustomDate(year, monthOfYear, dayOfMonth, Calendar.DAY_OF_MONTH, -30);
                        Date newFrom = toDateCal.getTime();
                        mFrom = newFrom;

                        setFromDate(newFrom, sdf);
                        SimpleDateFormat sdfField1 = new SimpleDateFormat("ddMMyyy", Locale.ENGLISH);
                        mFromDate = sdfField1.format(newFrom);
                        // Keeps the From dialog in step so reopening it shows the adjusted day.
                        mFromDatePicker.updateDate(toDateCal.get(Calendar.YEAR), toDateCal.get(Calendar.MONTH), toDateCal.get(Calendar.DAY_OF_MONTH));
                    }
                }
            }, mCalendar.get(Calendar.YEAR), mCalendar
                .get(Calendar.MONTH), mCalendar
                .get(Calendar.DATE));
        // Days after today cannot be chosen.
        mToDatePicker.getDatePicker().setMaxDate(new Date().getTime());

        // The same restore-or-reset choice as above, applied to the From date.
        if (isRequestTabChange) {
            SimpleDateFormat formatter = new SimpleDateFormat("ddMMyyy", Locale.ENGLISH);
            Date date;
            try {
                date = formatter.parse(mFromDate);
                setFromDate(date, sdf1);
            } catch (ParseException e) {

            }
        } else {
            // mCalendar was reset to now above, although makeTranxHistoryRequest later moves it to
            // mTo plus one day.
            mFrom = mCalendar.getTime();
            // On a fresh start both strings hold today, so the first load covers today up to the
            // day after.
            mFromDate = dateFormat.format(d).toString();
            setFromDate(mFrom, sdf1);
        }

        // The mirror of the To picker: a From pick that is out of range moves To to 30 days later,
        // but never past the current time.
        mFromDatePicker = new DatePickerDialog(requireActivity(), new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear,
                                      int dayOfMonth) {

                    Date date = TextUtils.getDate(year, monthOfYear, dayOfMonth);
                    mFrom = date;

                    SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
                    setFromDate(date, sdf);
                    SimpleDateFormat sdfField = new SimpleDateFormat("ddMMyyy", Locale.ENGLISH);
                    mFromDate = sdfField.format(date);

                    int diff = getDaysDifference(mFrom, mTo);
                    if(diff > 30 || diff < -30 || (diff < 0 && diff > -30)) {
                        Calendar newToDate = TextUtils.getCustomDate(year, monthOfYear, dayOfMonth, Calendar.DAY_OF_MONTH, 30);
                        Date datee = newToDate.getTime();
                        Date currentDate = new Date();
                        // Example: mTo is 20 May and the picked From is 1 Jun, giving diff -12.
                        // The new To would be 1 Jul; if that is after now, To becomes now instead.
                        if (datee.compareTo(currentDate) > 0) {
                            datee = new Date();
                        }

                        mTo = datee;
                        setToDate(datee, sdf);
                        SimpleDateFormat sdfField1 = new SimpleDateFormat("ddMMyyy", Locale.ENGLISH);
                        mToDate = sdfField1.format(datee);
                        // Moves the To dialog's selection to the fields of newToDate.
                        mToDatePicker.updateDate(newToDate.get(Calendar.YEAR), newToDate.get(Calendar.MONTH), newToDate.get(Calendar.DAY_OF_MONTH));
                    }
                }
            }, mCalendar.get(Calendar.YEAR), mCalendar
                .get(Calendar.MONTH), mCalendar
                .get(Calendar.DATE));
        mFromDatePicker.getDatePicker().setMaxDate(new Date().getTime());

        // setSummary reads the label text just set, so it must run after setFromDate and
        // setToDate.
        setSummary();

        searchEt = header.findViewById(R.id.et_instant_ledger_header);
        // Numeric keyboard, since the search text is matched against numeric row values.
        searchEt.setInputType(InputType.TYPE_CLASS_NUMBER);

        Resources resources = getResources();
        final Drawable x = resources.getDrawable(android.R.drawable.ic_menu_search);

        searchEt.setCompoundDrawablesWithIntrinsicBounds(null, null, x, null);

        // Switches the right icon between search (empty) and clear (non-empty). Every change,
        // including clearing the box, refilters the adapter in afterTextChanged.
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (s.length() > 0) {
                    searchEt.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(android.R.drawable.ic_delete), null);
                } else {
                    searchEt.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(android.R.drawable.ic_menu_search), null);
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                performSearch(s.toString());
            }
        });

        // A release over the right icon clears the text. The width is getRight()-getLeft(), so for
        // a 400 px field with a 48 px icon, any x of 352 or more counts. Returning false lets the
        // EditText still take focus and place the cursor.
        searchEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (searchEt.getCompoundDrawables()[2] == null) {
                        return false;
                    }
                    if (event.getX() >= searchEt.getRight() - searchEt.getLeft() - searchEt.getCompoundDrawables()[2].getBounds().width()) {
                        searchEt.setText("");
                    }
                }
                return false;
            }
        });

        // The keyboard search action logs an analytics event and refilters. Returning true
        // consumes the action; other actions fall through.
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    eventClick(FirebaseEventType.SEARCH.name());
                    performSearch();
                    return true;
                }
                return false;
            }
        });

        // The dialogs were built on mCalendar's day, so on restore they are moved to the stored
        // dates. The month is decremented because the array holds a 1-based month and DatePicker
        // expects 0-based.
        if (isRequestTabChange) {
            int[] fromDateArray = getDayMonthYearSeparated(mFromDate);
            mFromDatePicker.updateDate(fromDateArray[2], fromDateArray[1] - 1
                    , fromDateArray[0]);
            int[] toDateArray = getDayMonthYearSeparated(mToDate);
            mToDatePicker.updateDate(toDateArray[2], toDateArray[1] - 1
                    , toDateArray[0]);
        }
    }

    /**
     * Parses a "ddMMyyy" string, reformats it as dd/MM/yyyy and splits it, returning {day, 1-based
     * month, year}. For example, "05032024" gives {5, 3, 2024}. An unparseable or empty string
     * prints the stack trace and returns {0, 0, 0}.
     */
    public int[] getDayMonthYearSeparated(String inDate) {
        int daymonthyear[] = new int[3];
        SimpleDateFormat df = new SimpleDateFormat("ddMMyyy", Locale.ENGLISH);
        Date newDate = null;
        try {
            newDate = df.parse(inDate);
            SimpleDateFormat newfor = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
            String newDateString = newfor.format(newDate).toString();
            String dateSplit[] = newDateString.split("/");

            daymonthyear[0] = Integer.parseInt(dateSplit[0]);
            daymonthyear[1] = Integer.parseInt(dateSplit[1]);
            daymonthyear[2] = Integer.parseInt(dateSplit[2]);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return daymonthyear;
    }

    /**
     * Only fromDate is sent as passed; the end date is the day after mTo, so mTo of 15 Mar sends
     * an end of 16 Mar in "ddMMyyy" form. This overwrites mCalendar. The answer is handled in
     * onTranxHistoryFetched.
     */
    private void makeTranxHistoryRequest(String fromDate, String toDate) {
        mCalendar.setTime(mTo);
        mCalendar.add(Calendar.DATE, 1);

        // DateFormat.format(Object) accepts the millisecond Long as well as a Date.
        String to = dateFormat.format(mCalendar.getTimeInMillis()).toString();

        PendingListRequestDto pendingListRequestDTO = new PendingListRequestDto();

        pendingListRequestDTO.setFeSessionId(Util.sessionId());
        pendingListRequestDTO.setLangId("001");
        pendingListRequestDTO.setChannel("RAPP");
        pendingListRequestDTO.setVer(Constants.DEFAULT_VERSION);
        pendingListRequestDTO.setStartDate(fromDate);
        pendingListRequestDTO.setEndDate(to);
        pendingListRequestDTO.setRechargeType("ALL");

        // The spinner is turned off at the start of onTranxHistoryFetched.
        showProgressDialog(true);
        hideErrorLayout();

        ThreadUtils.getSingleThreadedExecutor().submit(new PendingListTask(pendingListRequestDTO, 101));

    }

    /**
     * Filtering happens inside the adapter. Before the first list arrives mAdapter is null, so the
     * query has no effect, although the text stays in searchEt.
     */
    private void performSearch(String s) {
        if (mAdapter != null) {
            mAdapter.updateListQuery(s);
        }
    }

    private void performSearch() {
        performSearch(searchEt.getText().toString());
    }

    /**
     * The customer id is cut to its last 10 characters; for example, "ABCDEFGHIJKL" becomes
     * "CDEFGHIJKL". Null ids and ids of 10 characters or fewer pass unchanged. The answer is
     * handled in onOtpGenerated.
     */
    private void generateOTP() {
        GenerateOTPRequestDTO generateOTPRequestDTO = new GenerateOTPRequestDTO();

        generateOTPRequestDTO.setChannel("RAPP");
        generateOTPRequestDTO.setFeSessionId(Util.sessionId());

        String cusId = item.getCustomerId();
        if(cusId != null && cusId.length() > 10) {
            cusId = cusId.substring(cusId.length() - 10, cusId.length());
        }
        generateOTPRequestDTO.setCustomerId(cusId);
        generateOTPRequestDTO.setPartnerId("RETAPP");
        generateOTPRequestDTO.setVer(Constants.DEFAULT_VERSION);
        generateOTPRequestDTO.setUcid("RECHARGE-REFUND");
        showProgressDialog(true);

        ThreadUtils.getSingleThreadedExecutor().submit(new GenerateOTPTask(generateOTPRequestDTO, 203));
    }

    /**
     * Sends the refund for item with the full customer id, an empty OTP and whatever
     * verificationToken the record holds, which onOtpGenerated sets on the OTP path. It uses
     * DialogUtil's loading dialog, which onRefundComplete dismisses.
     */
    private void makeRefundRequest() {

        RefundRequestDto refundRequestDto = new RefundRequestDto();
        refundRequestDto.setFeSessionId(Util.sessionId());
        refundRequestDto.setLangId("001");
        refundRequestDto.setChannel("RAPP");
        refundRequestDto.setVer(Constants.DEFAULT_VERSION);
        refundRequestDto.setCustomerId(item.getCustomerId());
        refundRequestDto.setPartnerId("RETAPP");
        refundRequestDto.setVerificationToken(item.verificationToken);
        refundRequestDto.setOtp("");
        refundRequestDto.setVoltTxnId(item.getVoltTxnId());
        refundRequestDto.setAmount(item.getTxnAmount());
        refundRequestDto.setTxnType(item.getTxnType());

        DialogUtil.showLoadingDialog(requireActivity());
        ThreadUtils.getSingleThreadedExecutor().submit(new RefundTask(refundRequestDto));

    }

    /**
     * On code 0 with records, the first response creates the adapter and later ones append to it.
     * On code 0 with no records, the empty view shows only if there is no adapter yet. A null DTO,
     * a non-zero code or a null response shows the error layout with any server message.
     */
    @Subscribe
    public void onTranxHistoryFetched(PendingListRechargeEvent pendingListEvent) {
        showProgressDialog(false);
        PendingListResponse response = pendingListEvent.getResponse();

        if(response != null && response.getCode() == 0) {
            PendingListResponseDto pendingListResponseDTO = response.getResponseDTO();
            if(pendingListResponseDTO != null && pendingListResponseDTO.getTxnRecords() != null && pendingListResponseDTO.getTxnRecords().size() > 0) {
                if(mAdapter == null) {
                    lvTransactionHistory.setVisibility(View.VISIBLE);
                    mAdapter = new RechargeTranxHistoryAdapter(requireActivity(), pendingListResponseDTO.getTxnRecords(), onClickListener);
                    lvTransactionHistory.setAdapter(mAdapter);
                    tvEmptyView.setVisibility(View.GONE);
                } else {
                    if(pendingListResponseDTO.getTxnRecords() != null) {
                        // This branch runs when an adapter survives, for example on retry, so the
                        // new records are added after those already shown.
                        mAdapter.addItems(pendingListResponseDTO.getTxnRecords());
                        tvEmptyView.setVisibility(View.GONE);
                    }
                }
            } else if (pendingListResponseDTO != null && (pendingListResponseDTO.getTxnRecords() == null || pendingListResponseDTO.getTxnRecords().size() == 0)) {
                // If an adapter already exists, an empty result leaves the current list as it is.
                if(mAdapter == null) {
                    lvTransactionHistory.setVisibility(View.VISIBLE);
                    mAdapter = new RechargeTranxHistoryAdapter(requireActivity(), new ArrayList<PendingListResponseDto.TxnRecord>(), onClickListener);
                    lvTransactionHistory.setAdapter(mAdapter);
                    tvEmptyView.setVisibility(View.VISIBLE);
                }
            } else {
                String msg = "Error in Fetching Transaction list. ";
                // response is known to be non-null here because its code was checked above.
                msg += response.getMessageText() != null ? response.getMessageText() : "";
                showErrorLayout(msg);
            }

        } else {
            String msg = "Error in Fetching Transaction list. ";
            msg += response != null && response.getMessageText() != null ? response.getMessageText() : "";
            showErrorLayout(msg);
        }
    }

    /**
     * The cast relies on the adapter tagging each row view with its TxnRecord. An OTP is requested
     * unless the type matches one of the five listed prepaid types or the record allows refund
     * without OTP. Any exception, such as a null type, shows a generic toast.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            try {
                item = (PendingListResponseDto.TxnRecord) v.getTag();

                if(!item.getTxnType().equalsIgnoreCase("AIRTELPREPAID") && !item.getTxnType().equalsIgnoreCase("VODAFONEPREPAID") &&
                        !item.getTxnType().equalsIgnoreCase("JIOPREPAID") && !item.getTxnType().equalsIgnoreCase("BSNLPREPAID") && !item.getTxnType().equalsIgnoreCase("MTNLPREPAID") && !item.isRefundWithoutOTP()) {
                    generateOTP();
                } else {
                    makeRefundRequest();
                }
            } catch (Exception e) {
                Toast.makeText(getContext(), R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * On success the verification token is stored on item and the record is handed to
     * DialogRefund, which is shown over the activity. Failures show a toast.
     */
    @Subscribe
    public void onOtpGenerated(GenerateOtpRefundRechargeEvent generateOtpRefundEvent) {
        showProgressDialog(false);
        GenerateOTPResponse response = generateOtpRefundEvent.getResponse();

        if(response != null) {
            if (response.getCode() == 0 && response.getResponseDTO() != null) {
                GenerateOTPResponseDTO generateOTPResponseDTO = response.getResponseDTO();
                DialogRefund dialog = new DialogRefund();
                item.verificationToken = generateOTPResponseDTO.getVerificationToken();

                dialog.setItem(item);
                dialog.show(requireActivity().getSupportFragmentManager(), "DialogRefund");
            } else {
                Toast.makeText(getContext(), "OTP not generated." + response.getMessageText(), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getContext(), "OTP not generated.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Updates the tapped record in place: code 0 marks success, a request timeout marks timeout
     * with a fixed message, and anything else marks failure with the server text. The list is then
     * redrawn and the server message is shown.
     */
    @Subscribe
    public void onRefundComplete(RefundEvent refundEvent) {
        DialogUtil.dismissLoadingDialog();
        // With no tapped record there is nothing to update, so only the loading dialog is closed.
        if(item == null) {
            return;
        }
        APBResponse response = refundEvent.getResponse();

        Bundle args = new Bundle();
        if(response.getCode() == 0) {
            item.setTxnStatus("REFUND_SUCCESS");
            item.isSucess = true;
            item.errMsg = "";
        } else {
            item.isSucess = false;
            if(response.isVoltRequestTimeOut()) {
                item.setTxnStatus("REFUND_TIMEOUT");
                item.isTimeout = true;
                item.errMsg = getString(R.string.refund_timeout_msg);
            } else {
                item.setTxnStatus("REFUND_FAILED");
                item.errMsg = response.getMessageText();
            }
        }
        if(mAdapter != null)
            mAdapter.notifyDataSetChanged();

        args.putParcelable("refundObject", item);
        Toast.makeText(requireActivity(), response.getMessageText(), Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onRetryClicked() {
        // The adapter is not cleared here, so records from a successful retry are appended to any
        // rows already shown.
        eventClick(FirebaseEventType.RETRY.name());
        // Retry sends the chosen From date. The end date still comes from mTo.
        makeTranxHistoryRequest(mFromDate, mToDate);
    }

    /**
     * Whole days from fromDate to toDate, truncated toward zero: 1 Jan 00:00 to 31 Jan 00:00 gives
     * 30, 36 hours gives 1, and a later fromDate gives a negative value. A null date gives 0,
     * which passes every range check.
     */
    public static int getDaysDifference(Date fromDate,Date toDate)
    {
        if(fromDate==null||toDate==null)
            return 0;

        return (int)( (toDate.getTime() - fromDate.getTime()) / (1000 * 60 * 60 * 24));
    }

    /**
     * The labels read "FROM\n<date>" and "TO\n<date>", so substring(5) and substring(3) leave just
     * "dd MMM yyyy". The spans make the first 25 characters small and grey, bold the From date
     * from index 26, grey the 4 characters after it, and bold the rest. For "01 Jan 2024" (11
     * characters) that gives bold 26–37, grey 37–41 and bold from 41.
     */
    public void setSummary() {

        String summary = getString(R.string.message_history_header, tvFromDate.getText().toString().substring(5), tvToDate.getText().toString().substring(3));

        SpannableString ss1 = new SpannableString(summary);
        ss1.setSpan(new RelativeSizeSpan(0.8f), 0, 25, 0); // set size
        ss1.setSpan(new ForegroundColorSpan(requireActivity().getResources().getColor(R.color.tv_color_grey3)), 0, 25, 0); // set color
        ss1.setSpan(new StyleSpan(Typeface.BOLD), 26, 26 + tvFromDate.getText().toString().substring(5).length(), 0);
        ss1.setSpan(new StyleSpan(Typeface.BOLD), 30 + tvFromDate.getText().toString().substring(5).length(), summary.length(), 0);

        ss1.setSpan(new RelativeSizeSpan(0.8f), 26 + tvFromDate.getText().toString().substring(5).length(), 30 + tvFromDate.getText().toString().substring(5).length(), 0); // set size
        ss1.setSpan(new ForegroundColorSpan(requireActivity().getResources().getColor(R.color.tv_color_grey3)), 26 + tvFromDate.getText().toString().substring(5).length(), 30 + tvFromDate.getText().toString().substring(5).length(), 0); // set color

        tvSummary.setText(ss1);
    }

    /**
     * "TO" is grey (0–2), and everything from the newline onward is bold. setSummary relies on
     * this exact prefix.
     */
    public void setToDate(Date date, SimpleDateFormat sdf) {

        SpannableString ss1 = new SpannableString("TO\n" + sdf.format(date));
        ss1.setSpan(new ForegroundColorSpan(requireActivity().getResources().getColor(R.color.tv_hint_color_grey1)), 0, 2, 0); // set color
        ss1.setSpan(new StyleSpan(Typeface.BOLD), 2, ss1.length(), 0);
        tvToDate.setText(ss1);
    }

    /**
     * "FROM" is grey (0–4), and the rest is bold. setSummary skips these 5 characters, including
     * the newline.
     */
    public void setFromDate(Date date, SimpleDateFormat sdf) {

        SpannableString ss1 = new SpannableString("FROM" + "\n" + sdf.format(date));
        ss1.setSpan(new ForegroundColorSpan(requireActivity().getResources().getColor(R.color.tv_hint_color_grey1)), 0, 4, 0); // set color
        ss1.setSpan(new StyleSpan(Typeface.BOLD), 4, ss1.length(), 0);

        tvFromDate.setText(ss1);
    }

    /**
     * Modify opens the date editor. Cancel collapses it and redraws the summary from the current
     * labels, so picked dates are kept, not reverted. Search validates and then reloads.
     */
    public void setViewsOnClickListeners() {
        tvModify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                eventClick(FirebaseEventType.MODIFY_DT.name());

                rlHeaderInner.setVisibility(View.VISIBLE);
                llHeaderOuter.setVisibility(View.GONE);

            }
        });


        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                eventClick(FirebaseEventType.CANCEL.name());

                setSummary();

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

                // Search needs fine-location permission and location turned on; otherwise location
                // setup is started and the search stops.
                if(!PermissionUtil.checkPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION) ||
                        !Util.isLocationEnabled(requireActivity())) {
                    initiateLocation(true);
                    return;
                }

                // The LocationUtil coordinate checks can block the search with an alert.
                if(!LocationUtil.isLatLongNegative() || !LocationUtil.isLatLongOutOfRangeIndia()) {
                    Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
                    return;
                }

                // Converting both dates to "yyyy-MM-dd HH:mm:ss" lets a plain string comparison
                // order them by date; for example, "2024-03-01 ..." sorts before "2024-03-15 ...".
                String td = TextUtils.getFormattedDateString("ddMMyyy", "yyyy-MM-dd HH:mm:ss", mToDate);
                String fd = TextUtils.getFormattedDateString("ddMMyyy", "yyyy-MM-dd HH:mm:ss", mFromDate);
                if(td.compareTo(fd) < 0 ) {

                    Toast.makeText(requireActivity(), getString(R.string.message_history_date_compare), Toast.LENGTH_SHORT).show();
                    return;
                }

                // The limit is checked on the Date fields: 1 Jan to 31 Jan (30 days) passes, and 1
                // Jan to 1 Feb (31 days) is rejected.
                int diff = getDaysDifference(mFrom, mTo);
                if(diff > 30) {
                    Toast.makeText(requireActivity(), getString(R.string.message_transaction_history_range_exceed), Toast.LENGTH_SHORT).show();
                    return;
                }

                setSummary();

                llHeaderOuter.setVisibility(View.VISIBLE);
                rlHeaderInner.setVisibility(View.GONE);

                // Dropping the adapter makes the coming response build a new list instead of
                // appending to rows from the previous range.
                if(mAdapter != null) {
                    mAdapter = null;
                    lvTransactionHistory.setAdapter(mAdapter);
                }

                makeTranxHistoryRequest(mFromDate, mToDate);
                // Set after the request, so a later init restores this range rather than resetting
                // to today.
                isRequestTabChange = true;

            }
        });
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
    }

    /**
     * Journey and screen names tag the analytics events logged through eventClick.
     */
    @Override
    public FirebaseJourneyName getEventJourneyName() {
        return FirebaseJourneyName.TRANSACTION;
    }

    @Override
    public FirebaseScreenName getEventScreenName() {
        return FirebaseScreenName.RECHARGE;
    }

    /**
     * With no adapter, this sends the first list request. Otherwise it reattaches the existing
     * adapter without a new request.
     */
    public void onRechargeSelect() {
        if (mAdapter == null){
            makeTranxHistoryRequest(mFromDate, mToDate);
        } else {
            lvTransactionHistory.setAdapter(mAdapter);
        }
    }
}
