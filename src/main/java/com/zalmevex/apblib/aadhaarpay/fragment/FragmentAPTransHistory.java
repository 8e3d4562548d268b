/*
 * Shows a paged transaction history list that can be filtered by a date range, a status and, in
 * one mode, a transaction type. The integer option passed to getInstance picks the mode: the value
 * AEPS_TRANS_HISTORY queries with the selected type and channel "RAPP", and any other value
 * queries with service "AP" and channel "MAPP". onCreate registers the LiveData observers, then
 * onCreateView runs init, which builds the views and date pickers and makes the first request. The
 * pickers, spinners and scroll listener write shared fields such as the date strings, filters and
 * record window, and getTransactionHistory reads them on each request. The pagination flag set for
 * each request tells the observer how to apply the next response.
 */
package com.zalmevex.apblib.aadhaarpay.fragment;

import androidx.lifecycle.viewmodel.CreationExtras;
import android.Manifest;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.aadhaarpay.adapter.AadhaarPayTransHistoryAdapter;
import com.zalmevex.apblib.aadhaarpay.dto.AadhaarPayTransHistoryResponseDTO;
import com.zalmevex.apblib.aadhaarpay.viewmodels.AadhaarPayTransHistoryViewModel;
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.recylerview.util.EndlessRecyclerViewScrollListener;
import com.zalmevex.apblib.util.DateUtils;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.LocationUtil;
import com.zalmevex.apblib.util.PermissionUtil;
import com.zalmevex.apblib.util.TextUtils;
import com.zalmevex.apblib.util.Util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import androidx.lifecycle.Observer;
/**
 * Fragment class to show AadhaarPay transaction history
 */
public class FragmentAPTransHistory extends FragmentBaseAadhaar implements View.OnClickListener {

    /**
     * Bundle key that carries the history mode from getInstance to onCreate.
     */
    private static final String TRANSACTION_HISTORY_TYPE = "TransactionHistoryType";
    /**
     * Any mode value other than AEPS_TRANS_HISTORY, including the -1 default read in onCreate,
     * takes this AadhaarPay path in init and getTransactionHistory.
     */
    public static final int AADHAAR_PAY_TRANS_HISTORY = 1;
    public static final int AEPS_TRANS_HISTORY = 2;
    private View mView;
    private RecyclerView mRecyclerView;
    private TextView tvFromDate, tvToDate, mErrorViewMsg;
    /**
     * Dates kept as yyyyMMdd strings. getTransactionHistory converts them to yyyy-MM-dd before the
     * request.
     */
    private String mFromDate = "", mToDate = "";
    private Calendar mCalendar = Calendar.getInstance();
    private DatePickerDialog mFromDatePicker, mToDatePicker;
    private DateFormat dateFormat;
    private Spinner mSpinnerStatusType, mSpinnerTransType;
    private LinearLayout mLinearLayoutTransFilter;
    private FrameLayout mFrameErrorLayout;
    private AadhaarPayTransHistoryAdapter mAdapter;
    private EndlessRecyclerViewScrollListener scrollListener;
    private LinearLayoutManager mLinearLayoutManager;
    private String mStrTranStatus = "";
    private String mStrTransType = "";
    private CardView mCvTransHistory;
    private AadhaarPayTransHistoryViewModel mViewModel;
    /**
     * Date objects kept next to the strings, so the picker listeners can measure the span with
     * getDaysDifference.
     */
    private Date mFrom, mTo;
    /**
     * Record window sent with each request. The first page covers 0 to 50. Each scroll-triggered
     * page moves the window up by 50.
     */
    private int minRecordsCount = 0;
    private int maxRecordsCount = 50;
    /**
     * Holds the kind of the request most recently sent. The observer reads it when a response
     * arrives.
     */
    private boolean mIsPaginationCall;
    private int mTransHistoryOption;

    /**
     * Get the instance of FragmentAPTransHistory
     */
    public static FragmentAPTransHistory getInstance(int transHistoryOption) {
        // The mode goes into the arguments Bundle rather than a field, so onCreate can read it
        // again when the system recreates the fragment.
        FragmentAPTransHistory fragmentAPTransHistory = new FragmentAPTransHistory();
        Bundle args = new Bundle();
        args.putInt(TRANSACTION_HISTORY_TYPE, transHistoryOption);
        fragmentAPTransHistory.setArguments(args);
        return fragmentAPTransHistory;
    }

    /**
     * Get the AadhaarPay Transaction history list from API
     *
     * @param mIsPaginationCall Boolean for pagination call
     */
    private void getTransactionHistory(boolean mIsPaginationCall) {
        //Show loading dialog
        DialogUtil.showLoadingDialog(getActivity());
        //Call API with the parameter required
        String from = DateUtils.changeDateFormat(mFromDate, "yyyyMMdd", "yyyy-MM-dd");
        // Example: a stored value of "20240105" becomes "2024-01-05".
        String to = DateUtils.changeDateFormat(mToDate, "yyyyMMdd", "yyyy-MM-dd");
        // The field must be stored before the request, because the success observer reads it when
        // the response arrives.
        this.mIsPaginationCall = mIsPaginationCall;
        // A fresh query resets the window to its first page. A pagination call keeps the window
        // that onLoadMore just advanced.
        if (!mIsPaginationCall) {
            minRecordsCount = 0;
            maxRecordsCount = 50;
        }
        String mServiceType;
        String mChannel;
        if (mTransHistoryOption == AEPS_TRANS_HISTORY) {
            mServiceType = mStrTransType;
            // An "ALL" choice becomes an empty string, which sends no type filter. This only
            // happens in the AEPS mode.
            if (mServiceType.equalsIgnoreCase("ALL"))
                mServiceType = "";
            mChannel = "RAPP";
        } else {
            mServiceType = "AP";
            mChannel = "MAPP";
        }
        // This overwrites the field itself. A later request still sends an empty status until the
        // spinner listener writes a new value.
        if (mStrTranStatus.equalsIgnoreCase("ALL"))
            mStrTranStatus = "";
        mViewModel.getAadhaarPayTransactionHistory(from, to, mStrTranStatus, mServiceType, minRecordsCount, maxRecordsCount, mChannel);
    }

    /**
     * Method to initialise Views
     */
    private void init() {
        mLinearLayoutTransFilter = mView.findViewById(R.id.ll_tran_status);
        mSpinnerStatusType = mView.findViewById(R.id.spn_status_type);
        mSpinnerTransType = mView.findViewById(R.id.spn_txn_type);
        ImageView mImageFilter = mView.findViewById(R.id.iv_filter);
        mCvTransHistory = mView.findViewById(R.id.cv_trans_history);
        mFrameErrorLayout = mView.findViewById(R.id.error_layout);
        mErrorViewMsg = mView.findViewById(R.id.tv_error_message);
        // The shared error layout is only used for messages here, so its retry button stays
        // hidden.
        mView.findViewById(R.id.btn_retry).setVisibility(View.GONE);
        // The AEPS mode hides the title and shows the transaction type row. Every other mode does
        // the reverse.
        if (mTransHistoryOption == AEPS_TRANS_HISTORY) {
            mView.findViewById(R.id.tv_title).setVisibility(View.GONE);
            mView.findViewById(R.id.ll_trans_type).setVisibility(View.VISIBLE);
        } else {
            mView.findViewById(R.id.tv_title).setVisibility(View.VISIBLE);
            mView.findViewById(R.id.ll_trans_type).setVisibility(View.GONE);
        }

        mRecyclerView = mView.findViewById(R.id.rv_trans_history);
        mImageFilter.setVisibility(View.VISIBLE);
        mImageFilter.setOnClickListener(this);
        tvFromDate = mView.findViewById(R.id.tv_from_date);
        tvToDate = mView.findViewById(R.id.tv_to_date);
        mView.findViewById(R.id.btn_go).setOnClickListener(this);
        tvFromDate.setTypeface(Util.getTondoBoldTypeFace(getContext()));
        tvToDate.setTypeface(Util.getTondoBoldTypeFace(getContext()));
        tvFromDate.setOnClickListener(this);
        tvToDate.setOnClickListener(this);
        // The status and type spinners each get their own string array and start on their first
        // entry.
        ArrayAdapter<String> mArrayAdapter;
        String[] mTransHistoryFilter = getResources().getStringArray(R.array.ap_trans_history_filter_options);
        mArrayAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_item, mTransHistoryFilter);
        mSpinnerStatusType.setAdapter(mArrayAdapter);
        mSpinnerStatusType.setSelection(0);
        mTransHistoryFilter = getResources().getStringArray(R.array.ap_trans_type_options);
        mArrayAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_item, mTransHistoryFilter);
        mSpinnerTransType.setAdapter(mArrayAdapter);
        mSpinnerTransType.setSelection(0);

        dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH);
        SimpleDateFormat dateFormat1 = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
        Date currentDate = new Date();
        // The initial to date is today, in both the string field and the Date field.
        mToDate = dateFormat.format(currentDate).toString();
        setToDate(currentDate, dateFormat1);
        mTo = currentDate;

        // This listener reads mFromDatePicker, which is assigned further down in init. It only
        // runs after the user opens the dialog from a click, and by then init has finished.
        mToDatePicker = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Date mDateSelected = TextUtils.getDate(year, month, dayOfMonth);
                mTo = mDateSelected;
                setToDate(mDateSelected, new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH));
                mToDate = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH).format(mDateSelected);
                // Example: with from set to 10 days before the newly picked to date, daysDiff is
                // 10 and nothing else changes. With from 45 days before, daysDiff is 45, so the
                // from date is recomputed.
                int daysDiff = getDaysDifference(mFrom, mTo);
                // A span of 0 to 30 days is kept as picked. Any other span, including a from
                // date after the new to date, moves the from date to a date derived from the
                // picked day with offset -30.
                if (daysDiff < -30 || daysDiff > 30 || (daysDiff < 0)) {
                    Calendar mTempCal = TextUtils.getCustomDate(year, month, dayOfMonth, 5, -30);
                    mFrom = mTempCal.getTime();
                    setFromDate(mTempCal.getTime(), new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH));
                    mFromDate = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH).format(mTempCal.getTime());
                    // Moves the from dialog to the new from date, so reopening it starts there.
                    mFromDatePicker.updateDate(mTempCal.get(Calendar.YEAR), mTempCal.get(Calendar.MONTH), mTempCal.get(Calendar.DAY_OF_MONTH));
                }
            }
        }, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH));

        // Dates after today cannot be picked in either dialog.
        mToDatePicker.getDatePicker().setMaxDate(new Date().getTime());

        // mCalendar was created when the fragment was constructed, so the initial from date shown
        // is that moment, and the from string is today.
        Date mLastMonthDate = mCalendar.getTime();
        mFromDate = dateFormat.format(currentDate).toString();
        setFromDate(mLastMonthDate, dateFormat1);
        mFrom = mLastMonthDate;

        mFromDatePicker = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Date mDateSelected = TextUtils.getDate(year, month, dayOfMonth);
                mFrom = mDateSelected;
                setFromDate(mDateSelected, new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH));
                mFromDate = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH).format(mDateSelected);
                // Example: if the to date is 15 days after the newly picked from date, daysDiff is
                // 15 and the to date stays. If the to date is 60 days after, the to date is
                // recomputed from the picked day with offset 30.
                int daysDiff = getDaysDifference(mFrom, mTo);
                // Same range rule as the to picker: only 0 to 30 days leave the to date alone.
                if ((daysDiff > 30 || daysDiff < -30) || (daysDiff < 0)) {
                    Calendar mTempCal = TextUtils.getCustomDate(year, month, dayOfMonth, 5, 30);
                    Date mToSelected = mTempCal.getTime();
                    // The "to" date never goes past today
                    if (mToSelected.compareTo(new Date()) > 0) {
                        mToSelected = new Date();
                    }
                    mTo = mToSelected;
                    setToDate(mToSelected, new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH));
                    mToDate = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH).format(mToSelected);
                    // The dialog is updated from mTempCal, not from the capped date. If the cap to
                    // today applied, the to dialog can open on a later day than the one displayed,
                    // and its max date limits the selection.
                    mToDatePicker.updateDate(mTempCal.get(Calendar.YEAR), mTempCal.get(Calendar.MONTH), mTempCal.get(Calendar.DAY_OF_MONTH));
                }
            }
        }, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH));

        mFromDatePicker.getDatePicker().setMaxDate(new Date().getTime());


        mAdapter = new AadhaarPayTransHistoryAdapter(getActivity());
        mRecyclerView.setAdapter(mAdapter);
        // With nested scrolling off, scroll events go straight to this list and its scroll
        // listener.
        mRecyclerView.setNestedScrollingEnabled(false);
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mSpinnerStatusType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Stores the display text of the chosen entry. getTransactionHistory maps "ALL" to
                // an empty filter.
                mStrTranStatus = adapterView.getItemAtPosition(position).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        mSpinnerTransType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                mStrTransType = adapterView.getItemAtPosition(position).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // The first load runs as a fresh query with today as both from and to. It uses the status
        // and type fields as they stand at this point.
        getTransactionHistory(false);
    }

    /**
     * Method to observe history list
     */
    private void observeHistoryData() {
        //Observer to observe the success response
        mViewModel.getAPTransHistoryLiveData().observe(this, new Observer<AadhaarPayTransHistoryResponseDTO.DataDTO>() {
            @Override
            public void onChanged(@Nullable AadhaarPayTransHistoryResponseDTO.DataDTO data) {
                // Both the success and error paths dismiss the loading dialog that
                // getTransactionHistory showed.
                DialogUtil.dismissLoadingDialog();
                if (data != null) {
                    // An empty first page hides the card and shows the no-record message. A null
                    // result only dismisses the dialog.
                    if (data.getTxnRecordArrayList().size() == 0 && !mIsPaginationCall) {
                        mCvTransHistory.setVisibility(View.GONE);
                        mFrameErrorLayout.setVisibility(View.VISIBLE);
                        mErrorViewMsg.setText(getString(R.string.no_record_found));
                    } else {
                        mFrameErrorLayout.setVisibility(View.GONE);
                        mCvTransHistory.setVisibility(View.VISIBLE);
                        // Pagination responses go through setTxnRecordArrayList. A fresh query
                        // goes through replaceTxnRecordArrayList, so new filters don't mix with
                        // old rows. An empty pagination page also takes this branch.
                        if (mIsPaginationCall) {
                            mAdapter.setTxnRecordArrayList(data.getTxnRecordArrayList());
                        } else {
                            mAdapter.replaceTxnRecordArrayList(data.getTxnRecordArrayList());
                        }
                    }
                }
            }
        });
        //Observer to observe the error response
        mViewModel.getAPTransHistoryErrorLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String errorMsg) {
                DialogUtil.dismissLoadingDialog();
                // The error message is shown over the current content. The list card's visibility
                // is left as it was.
                mFrameErrorLayout.setVisibility(View.VISIBLE);
                mErrorViewMsg.setText(errorMsg);
            }
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_filter) {
            eventClick(FirebaseEventType.FILTER.name());
            // The filter icon toggles the status filter row between visible and gone.
            if (mLinearLayoutTransFilter.getVisibility() == View.GONE) {
                mLinearLayoutTransFilter.setVisibility(View.VISIBLE);
            } else {
                mLinearLayoutTransFilter.setVisibility(View.GONE);
            }
        } else if (id == R.id.tv_from_date) {
            eventClick(FirebaseEventType.FROM_DT.name());
            mFromDatePicker.show();
        } else if (id == R.id.tv_to_date) {
            eventClick(FirebaseEventType.TO_DT.name());
            mToDatePicker.show();
        } else if (id == R.id.btn_go) {
            eventClick(FirebaseEventType.PROCEED.name());
            // check permission for the GPS
            if (PermissionUtil.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) && Util.isLocationEnabled(getActivity())) {
                // Both LocationUtil checks must return true for the history to load. If either
                // fails, the alert with latlon_not_match is shown instead.
                if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                    getTransactionHistory(false);
                } else {
                    Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
                }
            } else {
                initiateLocation(true);
            }
        }
    }

    @Override
    public FirebaseJourneyName getEventJourneyName() {
        return FirebaseJourneyName.TRANSACTION;
    }

    @Override
    public FirebaseScreenName getEventScreenName() {
        return FirebaseScreenName.AEPS;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE is set on the host activity's window. Android then keeps its content out of
        // screenshots and non-secure displays while this flag stays set.
        requireActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        if (getArguments() != null) {
            // With no Bundle the mode stays 0, and with a missing key it is -1. Either way, the
            // AadhaarPay path is taken.
            mTransHistoryOption = getArguments().getInt(TRANSACTION_HISTORY_TYPE, -1);
        }

        // The ViewModel is scoped to this fragment, so the observers below bind to the instance
        // that receives the requests.
        mViewModel = ViewModelProviders.of(this).get(AadhaarPayTransHistoryViewModel.class);
        observeHistoryData();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.frag_ap_trans_history, null);
        // init must run first, because the scroll listener needs mLinearLayoutManager and
        // mAdapter, which init creates.
        init();
        setViewsOnClickListeners();
        return mView;
    }

    /**
     * Set the from date in Textview
     */
    public void setFromDate(Date date, SimpleDateFormat dateFormat1) {
        // Example: the text becomes "FROM", a line break, and then the date in "dd MMM yyyy" form.
        String dateStart = "FROM\n" + dateFormat1.format(date);
        SpannableString spanFrom = new SpannableString(dateStart);
        // The label characters 0 to 4 are grey. The bold span runs from index 4 to the end,
        // covering the line break and the date.
        spanFrom.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.tv_hint_color_grey1)), 0, "FROM".length(), 0);
        spanFrom.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), "FROM".length(), dateStart.length(), 0);
        tvFromDate.setText(spanFrom);
    }

    /**
     * Set the status spinner data
     */
    public void setSpinnerData() {
        ArrayAdapter<String> mArrayAdapter;
        String[] mTransHistoryFilter = getResources().getStringArray(R.array.ap_trans_history_filter_options);
        mArrayAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_item, mTransHistoryFilter);
        mSpinnerStatusType.setAdapter(mArrayAdapter);
        mSpinnerStatusType.setSelection(0);
    }

    /**
     * Set the To date in Textview
     */
    public void setToDate(Date date, SimpleDateFormat dateFormat1) {
        // Same layout as setFromDate, with the two-character "TO" label.
        String dateStart = "TO\n" + dateFormat1.format(date);
        SpannableString spanFrom = new SpannableString(dateStart);
        spanFrom.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.tv_hint_color_grey1)), 0, "TO".length(), 0);
        spanFrom.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), "TO".length(), dateStart.length(), 0);
        tvToDate.setText(spanFrom);
    }

    /**
     * Set Click events on views
     */
    public void setViewsOnClickListeners() {
        // The value 5 is passed as the constructor's first argument, together with the layout
        // manager that init created.
        scrollListener = new EndlessRecyclerViewScrollListener(5, mLinearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Loads the next page only when the adapter holds at least the current upper
                // bound. Example: a first page of 50 rows gives 50 >= 50, so the window becomes 51
                // to 100. A first page of 30 rows loads nothing more.
                if (mAdapter.getItemCount() >= maxRecordsCount) {
                    minRecordsCount = maxRecordsCount + 1;
                    maxRecordsCount = maxRecordsCount + 50;
                    getTransactionHistory(true);
                }
            }
        };
        mRecyclerView.addOnScrollListener(scrollListener);
    }

    /**
     * Method to get difference in days between two dates
     *
     * @return days difference
     */
    public static int getDaysDifference(Date startDate, Date endDate) {
        // A null date gives 0, which falls inside the 0 to 30 range that the picker listeners keep
        // as is.
        if (null == startDate || null == endDate)
            return 0;
        long difference = endDate.getTime() - startDate.getTime();
        // Integer division truncates toward zero, so 36 hours gives 1 and minus 36 hours gives -1.
        // A span shorter than a day, in either direction, gives 0.
        difference = difference / (long) (24 * 60 * 60 * 1000);
        return (int) difference;
    }

    @NonNull
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        // Returns the base class extras unchanged.
        return super.getDefaultViewModelCreationExtras();
    }
}
