/*
 * Shows a list of pending utility transactions for a chosen date range, lets the user filter the
 * loaded rows, and starts refunds from a row tap. Requests are built here and submitted as tasks
 * on a single-threaded executor, and their results come back as Otto bus events to the @Subscribe
 * handlers. That is why the fragment registers with the bus in onCreateView and unregisters in
 * onDestroyView. The range lives in two pairs of fields: Date objects for the day-difference
 * checks and ddMMyyy strings for the request. Each picker callback moves the other end when the
 * gap exceeds 30 days or, in most cases, turns negative. The tapped record is kept in item, which
 * the OTP and refund handlers later read and update.
 */
package com.garnerex.utilities.feature.refund.fragment;

import android.app.DatePickerDialog;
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
import com.zalmevex.apblib.event.GenerateOTPEvent;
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
import com.garnerex.utilities.feature.refund.event.PendingListEvent;
import com.garnerex.utilities.feature.refund.event.RefundEvent;
import com.garnerex.utilities.feature.refund.response.PendingListResponse;
import com.garnerex.utilities.feature.refund.task.PendingListTask;
import com.garnerex.utilities.feature.refund.task.RefundTask;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import androidx.lifecycle.viewmodel.CreationExtras;
import com.squareup.otto.Subscribe;

public class FragmentUtilityTranxHistory extends TransactionHistoryParentFragment {
    View header;
    ListView lvTransactionHistory;
    RelativeLayout rlHeaderMain;
    RelativeLayout rlHeaderInner;
    /**
     * Null until the first successful list response. Whether it is null decides if a response
     * creates a new adapter or appends to this one. The search button sets it back to null so the
     * next response replaces the list.
     */
    RechargeTranxHistoryAdapter mAdapter;
    LinearLayout llHeaderOuter;
    TextView tvModify, tvCancel, tvFromDate, tvToDate, tvSearch, tvEmptyView, tvSummary;



    /**
     * Captured once when the fragment is created. Its time seeds the initial from date and the
     * starting day of both pickers, so the first range is a single day: today.
     */
    Calendar mCalendar=Calendar.getInstance();
    boolean bInit = true;
    /**
     * The range in ddMMyyy form. These strings are sent in the list request and compared when
     * searching.
     */
    String mFromDate="";
    String mToDate="";


    /**
     * Date counterparts of mFromDate and mToDate, used only for Util.getDaysDifference. Any change
     * to one end must also update its string and its label, as the picker callbacks do.
     */
    private Date mFrom, mTo;
    private DatePickerDialog mFromDatePicker;
    private DatePickerDialog mToDatePicker;


    /**
     * Record of the last tapped row. onClickListener sets it before calling generateOTP or
     * makeRefundRequest, which both dereference it, and the OTP and refund event handlers read it
     * again.
     */
    private PendingListResponseDto.TxnRecord item;


    private EditText searchEt;


    /**
     * Asks for an OTP for the tapped record. The result arrives in onOtpGenerated, which also
     * hides the progress dialog shown here.
     */
    private void generateOTP() {
        GenerateOTPRequestDTO dto = new GenerateOTPRequestDTO();
        dto.setChannel("RAPP");
        dto.setFeSessionId(Util.sessionId());
        String customerId = item.getCustomerId();
        // Only the last 10 characters of the customer id are sent. For example, a 12-character id
        // gives substring(2, 12); ids of 10 or fewer characters pass unchanged.
        dto.setCustomerId(customerId.length() > 10 ? customerId.substring(customerId.length() - 10, customerId.length()) : customerId);
        dto.setPartnerId("RETAPP");
        dto.setVer(Constants.DEFAULT_VERSION);
        dto.setUcid("UTILITY-REFUND");
        showProgressDialog(true);
        ThreadUtils.getSingleThreadedExecutor().submit(new GenerateOTPTask(dto));
    }



    /**
     * Sends the refund for item with an empty OTP field. On the OTP path, the verification token
     * was stored on item by onOtpGenerated. The loading dialog shown here is dismissed in
     * onRefundComplete.
     */
    private void makeRefundRequest() {
        RefundRequestDto dto = new RefundRequestDto();
        dto.setFeSessionId(Util.sessionId());
        dto.setLangId("001");
        dto.setChannel("RAPP");
        dto.setVer(Constants.DEFAULT_VERSION);
        dto.setCustomerId(item.getCustomerId());
        dto.setPartnerId("RETAPP");
        dto.setVerificationToken(item.verificationToken);
        dto.setOtp("");
        dto.setVoltTxnId(item.getVoltTxnId());
        dto.setAmount(item.getTxnAmount());
        dto.setTxnType(item.getTxnType());
        DialogUtil.showLoadingDialog(requireActivity());
        ThreadUtils.getSingleThreadedExecutor().submit(new RefundTask(dto));
    }

    /**
     * Both dates are expected in the ddMMyyy form kept in mFromDate and mToDate. The response is
     * handled by onTranxHistoryFetched.
     */
    private void makeTranxHistoryRequest(String fromDate, String toDate) {
        PendingListRequestDto dto = new PendingListRequestDto();
        dto.setFeSessionId(Util.sessionId());
        dto.setLangId("001");
        dto.setChannel("RAPP");
        dto.setVer(Constants.DEFAULT_VERSION);
        dto.setStartDate(fromDate);
        dto.setEndDate(toDate);
        showProgressDialog(true);
        // Hides any error layout left from an earlier failure. onTranxHistoryFetched shows it
        // again if this attempt fails too.
        hideErrorLayout();
        ThreadUtils.getSingleThreadedExecutor().submit(new PendingListTask(dto, 100));
    }




    /**
     * Called from onViewCreated, after init has set mToDate to today.
     */
    private void onLegderSelect() {
            if (mAdapter == null){
                // The first load asks only for today, passing today as both start and end. Once a
                // list exists, a rebuilt list view is given it again instead.
                makeTranxHistoryRequest(mToDate, mToDate);
            } else {
                lvTransactionHistory.setAdapter(mAdapter);
            }
    }





    /**
     * Does nothing before the first list response has created an adapter. The filtering itself is
     * done by the adapter.
     */
    private void performSearch(String query) {
        if (mAdapter != null)
            mAdapter.updateListQuery(query);
    }

    /**
     * method to initialize view
     */
    @Override
    protected void init() {
        super.init();
        // The header is inflated without a parent and added as a list header, so the date
        // controls, summary and search box scroll with the rows.
        lvTransactionHistory = mView.findViewById(R.id.lv_utility_tranx_history);
        tvEmptyView = (TextView) mView.findViewById(android.R.id.empty);
        header = requireActivity().getLayoutInflater().inflate(R.layout.instant_ledger_header, null);
        lvTransactionHistory.addHeaderView(header);

        rlHeaderInner = header.findViewById(R.id.rl_header_inner);
        rlHeaderMain = header.findViewById(R.id.rl_header_main);
        llHeaderOuter = header.findViewById(R.id.ll_header_outer);
        tvCancel = (TextView) header.findViewById(R.id.tv_cancel);
        tvModify = (TextView) header.findViewById(R.id.tv_modify);
        tvSearch = (TextView) header.findViewById(R.id.tv_search);
        // Replaces the lookup above with the header's empty-state view; that header view is the
        // one the rest of the fragment shows and hides.
        tvEmptyView = (TextView) header.findViewById(R.id.tv_empty_view);
        tvFromDate = (TextView) header.findViewById(R.id.tv_from_date);
        tvToDate = (TextView) header.findViewById(R.id.tv_to_date);
        tvSummary = (TextView) header.findViewById(R.id.tv_summary);

        tvCancel.setTypeface(Util.getTondoBoldTypeFace(getContext()));
        tvModify.setTypeface(Util.getTondoBoldTypeFace(getContext()));
        tvSearch.setTypeface(Util.getTondoBoldTypeFace(getContext()));
        tvFromDate.setTypeface(Util.getTondoBoldTypeFace(getContext()));
        tvToDate.setTypeface(Util.getTondoBoldTypeFace(getContext()));
        tvSummary.setTypeface(Util.getTondoRegularTypeFace(getContext()));



        // In SimpleDateFormat, a year field whose length is not 2 prints the full year, so the
        // server strings are day, month and four-digit year. The display pattern gives 11
        // characters in English, such as two-digit day, space, three-letter month, space, year.
        SimpleDateFormat mServerSimpleDateFormat = new SimpleDateFormat("ddMMyyy", Locale.ENGLISH);
        SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
        mToDate = mServerSimpleDateFormat.format(new Date());
        mFromDate = mServerSimpleDateFormat.format(mCalendar.getTime());


        // Starts with the collapsed header showing the summary. The edit panel with the date
        // fields stays hidden until Modify is tapped.
        llHeaderOuter.setVisibility(View.VISIBLE);
        rlHeaderInner.setVisibility(View.GONE);
        tvEmptyView.setVisibility(View.GONE);

        Date date = new Date();
        setToDate(date,mSimpleDateFormat);
        mTo = date;
        // Callback for a newly picked end date. It updates mTo, the label and mToDate, then
        // repairs the start if the range became invalid.
        mToDatePicker = new DatePickerDialog(requireActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                Date date = TextUtils.getDate(year, monthOfYear, dayOfMonth);
                mTo = date;
                setToDate(date, new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH));
                mToDate = new SimpleDateFormat("ddMMyyy", Locale.ENGLISH).format(date);
                int diff = Util.getDaysDifference(mFrom, mTo);
                // A difference from 0 to 30 keeps the start date. Above 30, or any negative value
                // other than exactly -30, moves the start to 30 days before the new end date. For
                // example, a gap of 45 is cut back to 30.
                if (diff < -30 || diff > 30 || (diff < 0 && diff > -30)) {
                    Calendar cal = TextUtils.getCustomDate(year, monthOfYear, dayOfMonth, Calendar.DAY_OF_MONTH, -30);
                    Date fromDt = cal.getTime();
                    mFrom = fromDt;
                    setFromDate(fromDt, new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH));

                    mFromDate = new SimpleDateFormat("ddMMyyy", Locale.ENGLISH).format(fromDt);

                    // Syncs the from picker so that its next opening starts on the moved date.
                    mFromDatePicker.updateDate(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
                            cal.get(Calendar.DAY_OF_MONTH));
                }
            }
        }, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH),
                mCalendar.get(Calendar.DAY_OF_MONTH));
        // Neither picker allows a day after today.
        mToDatePicker.getDatePicker().setMaxDate(new Date().getTime());


        mFrom = mCalendar.getTime();

        setFromDate(mFrom,mSimpleDateFormat);
        // Callback for a newly picked start date, mirroring the to-date callback. When the gap
        // leaves the kept range, the end date is moved 30 days after the new start.
        mFromDatePicker = new DatePickerDialog(requireActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                Date date = TextUtils.getDate(year, monthOfYear, dayOfMonth);
                mFrom = date;
                setFromDate(date, new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH));

                mFromDate = new SimpleDateFormat("ddMMyyy", Locale.ENGLISH).format(date);

                int diff = Util.getDaysDifference(mFrom, mTo);
                if (diff > 30 || diff < -30 || (diff < 0 && diff > -30)) {
                    Calendar cal = TextUtils.getCustomDate(year, monthOfYear, dayOfMonth, Calendar.DAY_OF_MONTH, 30);
                    Date toDt = cal.getTime();
                    // Caps the moved end date at the current moment. For example, a start picked
                    // 10 days ago would give an end 20 days in the future, so the end becomes now.
                    if (toDt.compareTo(new Date()) > 0) {
                        toDt = new Date();
                    }
                    mTo = toDt;
                    setToDate(toDt, new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH));
                    mToDate = new SimpleDateFormat("ddMMyyy", Locale.ENGLISH).format(toDt);
                    mToDatePicker.updateDate(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
                            cal.get(Calendar.DAY_OF_MONTH));
                }
            }
        }, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH),
                mCalendar.get(Calendar.DAY_OF_MONTH));
        mFromDatePicker.getDatePicker().setMaxDate(new Date().getTime());

        // Must run after setFromDate and setToDate because it reads those labels' text.
        setSummary();


        searchEt = header.findViewById(R.id.et_instant_ledger_header);
        // The keyboard offers digits only, so the filter query is numeric.
        searchEt.setInputType(InputType.TYPE_CLASS_NUMBER);
        searchEt.setCompoundDrawablesWithIntrinsicBounds(null, null,
                getResources().getDrawable(android.R.drawable.ic_menu_search), null);
        searchEt.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // With text present, the end icon becomes a delete icon that the touch listener
                // below treats as a clear button. With no text, it shows a search icon.
                if (s.length() > 0)
                    searchEt.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            getResources().getDrawable(android.R.drawable.ic_delete),
                            null);
                else
                    searchEt.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            getResources().getDrawable(android.R.drawable.ic_menu_search),
                            null);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Filters after every edit, including the clear done by the touch listener.
                performSearch(s.toString());
            }
        });
        searchEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {

                    if (searchEt.getCompoundDrawables()[2] != null) {
                        // getRight minus getLeft is the view's width, so a tap within the
                        // drawable's width of the right edge counts. For example, with a width of
                        // 600 and an icon 48 wide, x values of 552 or more clear the box.
                        if (event.getX() >= (searchEt.getRight() - searchEt.getLeft() - searchEt
                                .getCompoundDrawables()[2].getBounds().width())) {
                            // tap on the end drawable clears the query
                            searchEt.setText("");
                        }
                    }
                }
                // Returns false so the EditText still handles the touch itself, such as focus and
                // cursor placement.
                return false;
            }
        });

        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // The keyboard's search action filters on the current text and is consumed; other
                // actions fall through to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    performSearch();
                    handled = true;
                }
                return handled;
            }
        });


    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.frag_utility_tranx_history, null);
        // Registration here pairs with unregistration in onDestroyView, so events are delivered
        // only while a view exists. The first request goes out later, from onViewCreated.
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

    /**
     * Result of generateOTP. On code 0 with a body, it opens the refund dialog for item; otherwise
     * it shows a toast.
     */
    @Subscribe
    public void onOtpGenerated(GenerateOTPEvent event) {
        showProgressDialog(false);
                GenerateOTPResponse response = event.getResponse();
        if(response != null) {
            if (response.getCode() == 0 && response.getResponseDTO() != null) {
                GenerateOTPResponseDTO responseDTO = response.getResponseDTO();
                DialogRefund dialogFragment = new DialogRefund();
                // Stores the token on item itself, so DialogRefund, which gets the same record,
                // carries it forward.
                item.verificationToken = responseDTO.getVerificationToken();
                dialogFragment.setItem(item);
                dialogFragment.show(requireActivity().getSupportFragmentManager(), "DialogRefund");
            } else {
                // The server message is appended directly after the fixed text, with no separator.
                Toast.makeText(getContext(), "OTP not generated." + response.getMessageText(), Toast.LENGTH_SHORT).show();
            }
        }else
            Toast.makeText(getContext(), "OTP not generated.", Toast.LENGTH_SHORT).show();

    }

    @Subscribe
    public void onRefundComplete(RefundEvent event) {
        // Dismisses the loading dialog before the null check, so the spinner is removed even when
        // there is no record to update.
        DialogUtil.dismissLoadingDialog();
        if (item == null)
            return;
        APBResponse response = event.getResponse();
        Bundle bundle = new Bundle();
        // Code 0 marks success. Otherwise a request timeout is told apart from other failures, and
        // its message comes from a string resource instead of the server.
        if (response.getCode() == 0) {
            item.setTxnStatus("REFUND_SUCCESS");
            item.isSucess = true;
            item.errMsg = "";
        } else {
            item.isSucess = false;
            if (response.isVoltRequestTimeOut()) {
                item.setTxnStatus("REFUND_TIMEOUT");
                item.isTimeout = true;
                item.errMsg = getString(R.string.refund_timeout_msg);
            } else {
                item.setTxnStatus("REFUND_FAILED");
                item.errMsg = response.getMessageText();
            }
        }
        // The status fields were changed on the record taken from the row's tag. Redrawing lets
        // the list show them.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        bundle.putParcelable("refundObject", item);
        Toast.makeText(requireActivity(), response.getMessageText(), Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onRetryClicked() {
        // Logs the retry as an analytics event.
        eventClick(FirebaseEventType.RETRY.name());
        // Retry sends the range picked in the header.
        makeTranxHistoryRequest(mFromDate, mToDate);
    }

    /**
     * Handles the list response in three cases: records present, an empty or missing record list,
     * and a missing body or failed response.
     */
    @Subscribe
    public void onTranxHistoryFetched(PendingListEvent event) {
        showProgressDialog(false);
        PendingListResponse response = event.getResponse();

        if (response != null && response.getCode() == 0) {
            PendingListResponseDto responseDTO = response.getResponseDTO();
            if (responseDTO != null && responseDTO.getTxnRecords() != null && responseDTO.getTxnRecords().size() > 0) {
                // The first non-empty response creates the adapter with the row click listener.
                if (mAdapter == null) {
                    lvTransactionHistory.setVisibility(View.VISIBLE);
                    mAdapter = new RechargeTranxHistoryAdapter(requireActivity(), responseDTO.getTxnRecords(), onClickListener);
                    lvTransactionHistory.setAdapter(mAdapter);
                    tvEmptyView.setVisibility(View.GONE);

                } else {
                    if (responseDTO.getTxnRecords() != null) {

                        // Appends when an adapter already exists. The search button clears the
                        // adapter first, so a new range replaces the old rows and does not append.
                        mAdapter.addItems(responseDTO.getTxnRecords());
                        tvEmptyView.setVisibility(View.GONE);
                    }
                }
            } else if (responseDTO != null && (responseDTO.getTxnRecords() == null || responseDTO.getTxnRecords().size() == 0)) {
                // An empty result creates an empty adapter and shows the empty view only when no
                // adapter exists. Otherwise the current rows are left as they are.
                if (mAdapter == null) {
                    lvTransactionHistory.setVisibility(View.VISIBLE);
                    mAdapter = new RechargeTranxHistoryAdapter(requireActivity(), new ArrayList<>(), onClickListener);
                    lvTransactionHistory.setAdapter(mAdapter);
                    tvEmptyView.setVisibility(View.VISIBLE);
                }
            } else {
                // Code 0 with no body is treated as an error.
                tvEmptyView.setVisibility(View.GONE);
                showErrorLayout("Error in Fetching Transaction list. " +
                        (response.getMessageText() != null ? response.getMessageText() : ""));
            }
        } else {
            tvEmptyView.setVisibility(View.GONE);
            // Checks the response for null before reading its message, since this branch also
            // covers a missing response.
            showErrorLayout("Error in Fetching Transaction list. " +
                    (response != null && response.getMessageText() != null ? response.getMessageText() : ""));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has called init, so mToDate and the list view are ready.
        onLegderSelect();
    }

    /**
     * Label is "FROM", a newline, then the date. For an 11-character date the text is 16 long: 0
     * to 4 is grey and 4 to 16 is bold.
     */
    public void setFromDate(Date date, SimpleDateFormat simpleDateFormat) {
        String fromText = "FROM\n"+simpleDateFormat.format(date);
        SpannableString ss = new SpannableString(fromText);
        ss.setSpan(new ForegroundColorSpan(requireActivity().getResources().getColor(R.color.tv_hint_color_grey1)), 0, 4, 0);
        ss.setSpan(new StyleSpan(Typeface.BOLD), 4, fromText.length(), 0);
        tvFromDate.setText(ss);
    }


    public void setSummary(){
        // substring(5) strips "FROM" plus its newline, and substring(3) strips "TO" plus its
        // newline, leaving only the two display dates for the resource string.
        String summaryText = getString(R.string.message_history_header,tvFromDate.getText().toString().substring(5),tvToDate.getText().toString().substring(3));
        SpannableString ss = new SpannableString(summaryText);
        // Fixed offsets follow the layout of the resource text. The first 25 characters are small
        // and grey, and the from date is bold from 26. The next 4 characters are small and grey,
        // and the to date is bold to the end. With 11-character dates, that is bold 26 to 37, grey
        // 37 to 41, and bold 41 to the end.
        ss.setSpan(new RelativeSizeSpan(0.8f), 0,25, 0); // set size
        ss.setSpan(new ForegroundColorSpan(requireActivity().getResources().getColor(R.color.tv_color_grey3)), 0,25, 0);// set color
        ss.setSpan(new StyleSpan(Typeface.BOLD), 26,26+(tvFromDate.getText().toString().substring(5).length()), 0);
        ss.setSpan(new StyleSpan(Typeface.BOLD), 26+(tvFromDate.getText().toString().substring(5).length())+4, summaryText.length(), 0);
        ss.setSpan(new RelativeSizeSpan(0.8f), 26+(tvFromDate.getText().toString().substring(5).length()),30+(tvFromDate.getText().toString().substring(5).length()), 0); // set size
        ss.setSpan(new ForegroundColorSpan(requireActivity().getResources().getColor(R.color.tv_color_grey3)), 26+(tvFromDate.getText().toString().substring(5).length()),30+(tvFromDate.getText().toString().substring(5).length()), 0);// set color
        tvSummary.setText(ss);
    }

    /**
     * Label is "TO", a newline, then the date, 14 characters for an 11-character date: 0 to 2 is
     * grey and the rest is bold.
     */
    public void setToDate(Date date,SimpleDateFormat simpleDateFormat) {
        String toText = "TO\n"+simpleDateFormat.format(date);
        SpannableString ss = new SpannableString(toText);
        ss.setSpan(new ForegroundColorSpan(requireActivity().getResources().getColor(R.color.tv_hint_color_grey1)), 0, 2, 0);
        ss.setSpan(new StyleSpan(Typeface.BOLD),2,toText.length(),0);
        tvToDate.setText(ss);
    }

    public void setViewsOnClickListeners() {
        // Modify switches the header into edit mode, showing the date fields and search button and
        // hiding the summary.
        tvModify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eventClick(FirebaseEventType.MODIFY_DT.name());
                rlHeaderInner.setVisibility(View.VISIBLE);
                llHeaderOuter.setVisibility(View.GONE);
            }
        });
        // Cancel only refreshes the summary and collapses the header. Dates already picked stay in
        // the fields and are used by the next retry or search.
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
        // Search needs fine location permission and location turned on; otherwise
        // initiateLocation(true) is called. After that, both LocationUtil checks must return true
        // or an alert is shown. Only then are the dates validated and a fresh list requested.
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eventClick(FirebaseEventType.SEARCH.name());
                boolean isLocationPermissionGranted = PermissionUtil.checkPermission(requireActivity(),
                        android.Manifest.permission.ACCESS_FINE_LOCATION);
                if (isLocationPermissionGranted && Util.isLocationEnabled(requireActivity())) {

                    if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                        // Rewrites both ddMMyyy strings as year-first strings, so compareTo on the
                        // strings matches date order. The day-first form would not; a later day in
                        // an earlier month could sort first.
                        String toDateS = TextUtils.getFormattedDateString("ddMMyyy", "yyyy-MM-dd HH:mm:ss", mToDate);
                        String fromDateS = TextUtils.getFormattedDateString("ddMMyyy", "yyyy-MM-dd HH:mm:ss", mFromDate);
                        if (toDateS.compareTo(fromDateS) < 0) {
                            Toast.makeText(requireActivity(), getString(R.string.message_history_date_compare), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Rejects ranges whose day difference exceeds 30, as Util reports it.
                        int diff = Util.getDaysDifference(mFrom, mTo);
                        if (!(diff <= 30)) {
                            Toast.makeText(requireActivity(), getString(R.string.message_transaction_history_range_exceed), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        setSummary();
                        llHeaderOuter.setVisibility(View.VISIBLE);
                        rlHeaderInner.setVisibility(View.GONE);
                        // Drops the current adapter and detaches it so that onTranxHistoryFetched
                        // builds a new list for the new range.
                        if (mAdapter!=null){
                            mAdapter = null;
                            lvTransactionHistory.setAdapter(null);
                        }
                        makeTranxHistoryRequest(mFromDate, mToDate);
                    } else {

                        Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
                    }
                } else {
                    initiateLocation(true);
                }

            }
        });

    }


    /**
     * Runs the filter on whatever is in the search box.
     */
    private void performSearch() {
        performSearch(searchEt.getText().toString());
    }
    /**
     * Row click handler. The row's tag carries its record, and the record decides between a direct
     * refund and an OTP step first.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                item = (PendingListResponseDto.TxnRecord) v.getTag();
                if (item.isRefundWithoutOTP()) {
                    eventClick(FirebaseEventType.REFUND_REQ.name());
                    makeRefundRequest();
                } else {
                    eventClick(FirebaseEventType.SEND_OTP.name());
                    generateOTP();
                }

            } catch (Exception e) {
                Toast.makeText(getContext(), R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Delegates to the parent with no change.
     */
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
        return FirebaseScreenName.UTILITY;
    }

    /**
     * Delegates to the parent's click handling with no change.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
    }
}
