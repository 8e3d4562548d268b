/*
 * Shows a date-filtered history of transactions, fetched through CMSTransHistoryTask and listed in
 * a RecyclerView with local text search, and can open an email receipt dialog for a single entry.
 * init() wires up the views, sets both dates to today, fires the first request and builds two
 * DatePickerDialogs that keep the from/to range in step with each other. The fromDate and toDate
 * fields are shared by the pickers, the summary label and makeTranxHistoryRequest(). Each result
 * is appended to lstTransRecords, the master list that performSearch() filters and restores. The
 * search button and retry paths send a request only after location permission, location services
 * and both LocationUtil checks pass.
 */
package com.zalmevex.apblib.cms.fragment;

import androidx.lifecycle.viewmodel.CreationExtras;
import android.Manifest;
import android.app.DatePickerDialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.cms.adapter.CMSTransHistoryAdapter;
import com.zalmevex.apblib.cms.dto.CmsSendMoneyResponseDto;
import com.zalmevex.apblib.cms.dto.CmsTransactionDTO;
import com.zalmevex.apblib.cms.task.CMSTransHistoryTask;
import com.zalmevex.apblib.dto.CMSPhTransHistoryDTO;
import com.zalmevex.apblib.dto.PhTransactionHistoryDTO;
import com.zalmevex.apblib.fragment.TransactionHistoryParentFragment;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LocationUtil;
import com.zalmevex.apblib.util.PermissionUtil;
import com.zalmevex.apblib.util.TextUtils;
import com.zalmevex.apblib.util.Util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.SingleObserver;

/**
 * Acts as the adapter's SendReceiptListener so that a row can ask this fragment to open the
 * receipt dialog for its record.
 */
public class CMSTrxHistoryFragment extends TransactionHistoryParentFragment implements CMSTransHistoryAdapter.SendReceiptListener {

    private TextView tvToDate, tvFromDate, tvRecordCount, tvModify, tvSummary;
    private LinearLayout llSummary, llPeriod;

    private RecyclerView rvTrxHistory;
    private RelativeLayout llSearch;
    private Button btnSearch;
    private EditText etSearch;

    /**
     * Read once, in init(), for the starting dates and for the initial day shown by both date
     * pickers.
     */
    private Calendar mCalendar = Calendar.getInstance();
    /**
     * Grows by 50 each time the scroll listener sees the last row while no load is pending and the
     * list is not filtered.
     */
    private int minRecordsCount = 0;
    private DatePickerDialog toDatePicker, fromDatePicker;
    private LinearLayoutManager layoutManager;
    /**
     * Master list of every record fetched so far. The adapter is pointed at this list, or at a
     * filtered copy of it while a search is active.
     */
    private List<PhTransactionHistoryDTO> lstTransRecords = new ArrayList<>();
    private ImageView imgSearch;
    private DateFormat dateFormat;

    /**
     * Shared by both picker callbacks and by makeTranxHistoryRequest(). Each picker may overwrite
     * the other date to keep the range valid.
     */
    private Date fromDate;
    private Date toDate;

    private CMSTransHistoryAdapter cmsTransHistoryAdapter;

    private boolean isLoading = false;
    private boolean isAllDataLoaded = false;
    /**
     * True while the adapter shows a search result instead of the master list. The scroll listener
     * does nothing while this is set.
     */
    private boolean isDataFiltered = false;

    /**
     * Holds every request subscription so that onDestroyView() can drop them all when the view
     * goes away.
     */
    private final CompositeDisposable historyDisposables = new CompositeDisposable();

    /**
     * Builds the history request from the current fromDate and toDate and starts it with the
     * progress dialog showing. The locals named fromDate and toDate shadow the fields and hold the
     * formatted strings.
     */
    private void makeTranxHistoryRequest() {
        hideErrorLayout();
        final Calendar ctoDate = Calendar.getInstance();
        ctoDate.setTime(toDate);
        ctoDate.add(Calendar.DATE, 0);
        Date toDateValue = ctoDate.getTime();
        // The start date is moved back to 00:00:00.000 so that the whole first day is included.
        // The end date keeps its time of day.
        final Calendar cFromDate = Calendar.getInstance();
        cFromDate.setTime(fromDate);
        cFromDate.set(Calendar.MILLISECOND, 0);
        cFromDate.set(Calendar.SECOND, 0);
        cFromDate.set(Calendar.MINUTE, 0);
        cFromDate.set(Calendar.HOUR_OF_DAY, 0);
        Date fromDateValue = cFromDate.getTime();
        String fromDate = dateFormat.format(fromDateValue);
        String toDate = dateFormat.format(toDateValue);

        CmsTransactionDTO request = new CmsTransactionDTO();
        request.setFeSessionId(Util.sessionId());
        request.setFromDate(fromDate);
        request.setToDate(toDate);
        // The mobile number comes from shared preferences under "mobileNo". It is null if nothing
        // was saved under that key.
        request.setMsisdn(APBSharedPrefrenceUtil.getString("mobileNo", null));
        request.setMerchantName("All");
        showProgressDialog(true);
        CMSTransHistoryTask(request);
    }

    /**
     * Filters the master list by the search box text and shows the matches. Nothing is filtered
     * when the list is empty, but the keyboard is still hidden.
     */
    private void performSearch() {
        if (lstTransRecords != null && lstTransRecords.size() > 0) {
            String Query = etSearch.getText().toString();
            // A query of 0 or 1 characters restores the full list, so only queries of 2 or more
            // characters filter.
            if (Query.length() > 1) {
                List<PhTransactionHistoryDTO> lstFilterdRecords = new ArrayList<>();
                // A match is a case-insensitive prefix on any of five fields, checked in a fixed
                // order. For example, "tx" matches an ID of "TX123" but not "ATX1". Each continue
                // stops a record from being added twice when several fields match.
                for (PhTransactionHistoryDTO request : lstTransRecords) {                                                                   //check for each record in records
                    if (request.getBillerName() != null && request.getBillerName().toLowerCase().startsWith(Query.toLowerCase())) {         //check for characters in query
                        lstFilterdRecords.add(request);
                        continue;
                    }
                    if (request.getAmount() != null && request.getAmount().toLowerCase().startsWith(Query.toLowerCase())) {
                        lstFilterdRecords.add(request);
                        continue;
                    }
                    if (request.getTransactionID() != null && request.getTransactionID().toLowerCase().startsWith(Query.toLowerCase())) {
                        lstFilterdRecords.add(request);
                        continue;
                    }
                    if (request.getTransactionStatus() != null && request.getTransactionStatus().toLowerCase().startsWith(Query.toLowerCase())) {
                        lstFilterdRecords.add(request);
                        continue;
                    }
                    if (request.getReferenceID() != null && request.getReferenceID().toLowerCase().startsWith(Query.toLowerCase())) {
                        lstFilterdRecords.add(request);
                    }
                }
                cmsTransHistoryAdapter.setData(lstFilterdRecords);
                cmsTransHistoryAdapter.notifyDataSetChanged();
                tvRecordCount.setText(lstFilterdRecords.size() + getString(R.string.record_count));
                // Setting this flag stops the scroll listener from acting while the filtered list
                // is shown.
                isDataFiltered = true;
            } else {
                cmsTransHistoryAdapter.setData(lstTransRecords);
                cmsTransHistoryAdapter.notifyDataSetChanged();
                tvRecordCount.setText(lstTransRecords.size() + getString(R.string.record_count));
                isDataFiltered = false;
            }
        }
        Util.hideSoftKeyPad(getActivity());
    }

    /**
     * Runs the request and handles the single reply. Meta code "0" means success, and any other
     * code shows the server's description in the error layout.
     */
    void CMSTransHistoryTask(CmsTransactionDTO request) {
        CMSTransHistoryTask reqTransHis = new CMSTransHistoryTask(request);
        reqTransHis.requestRx().subscribe(new SingleObserver<CMSPhTransHistoryDTO>() {
            @Override
            public void onSuccess(CMSPhTransHistoryDTO result) {
                // The success path also clears isDataFiltered, because the adapter is switched
                // back to the master list below.
                if (result != null && result.getMeta().getCode().equalsIgnoreCase("0")) {
                    isLoading = false;
                    isDataFiltered = false;
                    showProgressDialog(false);
                    // If data is null on success, only the progress dialog is hidden and the list
                    // stays as it was.
                    if (result.getData() != null) {
                        if (result.getData().getPhTransactionHistoryList().size() > 0) {
                            rvTrxHistory.setVisibility(View.VISIBLE);
                            // The new records are appended rather than replacing the old ones, and
                            // only the inserted range is reported to the adapter. For example,
                            // with 10 rows held and 5 received, it reports an insert at position
                            // 10 with a count of 5.
                            int size = lstTransRecords.size();
                            lstTransRecords.addAll(result.getData().getPhTransactionHistoryList());
                            cmsTransHistoryAdapter.setData(lstTransRecords);
                            cmsTransHistoryAdapter.notifyItemRangeInserted(size, lstTransRecords.size() - size);
                            llSearch.setVisibility(View.VISIBLE);
                            tvRecordCount.setVisibility(View.VISIBLE);
                            tvRecordCount.setText(lstTransRecords.size() + getString(R.string.record_count));
                        } else {
                            llSearch.setVisibility(View.GONE);
                            tvRecordCount.setVisibility(View.GONE);
                            showErrorLayout("Sorry! No transactions were found.");
                        }
                    }
                } else {
                    showProgressDialog(false);
                    isLoading = false;
                    showErrorLayout(result.getMeta().getDescription());
                }
            }

            @Override
            public void onError(Throwable e) {
                showProgressDialog(false);
                isLoading = false;
                showErrorLayout("Something went wrong. Please try again.");
            }

            // Adding the Disposable here lets historyDisposables.clear() in onDestroyView() cut
            // off callbacks that arrive after the view is gone.
            @Override
            public void onSubscribe(Disposable d) {
                historyDisposables.add(d);
            }
        });
    }

    @Override
    protected void init() {
        super.init();
        tvFromDate = (TextView) mView.findViewById(R.id.tvFromDate);
        tvToDate = (TextView) mView.findViewById(R.id.tvToDate);
        rvTrxHistory = (RecyclerView) mView.findViewById(R.id.rvTrxHistory);
        btnSearch = (Button) mView.findViewById(R.id.btnSearch);
        etSearch = (EditText) mView.findViewById(R.id.etSearch);
        imgSearch = (ImageView) mView.findViewById(R.id.imgSearch);
        llSearch = (RelativeLayout) mView.findViewById(R.id.llSearch);
        tvRecordCount = (TextView) mView.findViewById(R.id.tvRecordCount);

        llSummary = (LinearLayout) mView.findViewById(R.id.ll_summary_container);
        tvSummary = (TextView) mView.findViewById(R.id.tv_summary);
        tvModify = (TextView) mView.findViewById(R.id.tv_modify);
        llPeriod = (LinearLayout) mView.findViewById(R.id.llPeriod);

        btnSearch.setOnClickListener(this);
        tvFromDate.setOnClickListener(this);
        tvToDate.setOnClickListener(this);
        tvModify.setOnClickListener(this);

        // The format sent to the server: date, time and one fraction-of-second digit, always with
        // English digits and names.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S", Locale.ENGLISH);

        fromDate = mCalendar.getTime();
        toDate = mCalendar.getTime();
        setFromDate(new Date());
        setToDate(new Date());
        makeTranxHistoryRequest();
        setSummary();
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvTrxHistory.setLayoutManager(layoutManager);
        rvTrxHistory.setAdapter(cmsTransHistoryAdapter = new CMSTransHistoryAdapter(getActivity(), CMSTrxHistoryFragment.this));


        // After a new start date is picked, the end date is reset when the difference from
        // Util.getDaysDifference is above 30 or is negative (other than exactly -30). Differences
        // from 0 to 30 leave the end date as it is.
        fromDatePicker = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker picker, int selectedYear, int monthOfYear, int dayOfMonth) {
                fromDate = TextUtils.getDate(selectedYear, monthOfYear, dayOfMonth);
                setFromDate(fromDate);
                int days = Util.getDaysDifference(fromDate, toDate);
                if (days > 30 || days < -30 || (days < 0 && days > -30)) {
                    // The new end date comes from TextUtils.getCustomDate for the picked day. It
                    // is capped at the current moment, and the end-date dialog is moved to the
                    // same day so that both stay in step.
                    Calendar c = TextUtils.getCustomDate(selectedYear, monthOfYear, dayOfMonth, 5, 30);
                    Date d = c.getTime();
                    if (d.compareTo(new Date()) > 0)
                        d = new Date();
                    toDate = d;
                    setToDate(toDate);
                    toDatePicker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
                }
            }
        }, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH));
        // Days in the future cannot be picked. This uses the time at which init() runs.
        fromDatePicker.getDatePicker().setMaxDate(new Date().getTime());
        // This mirrors the start-date callback. When the same difference check fails, the start
        // date is reset through TextUtils.getCustomDate and the start-date dialog is moved to
        // match.
        toDatePicker = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker picker, int selectedYear, int monthOfYear, int dayOfMonth) {

                toDate = TextUtils.getDate(selectedYear, monthOfYear, dayOfMonth);
                setToDate(toDate);
                int days = Util.getDaysDifference(fromDate, toDate);
                if (days < -30 || days > 30 || (days < 0 && days > -30)) {
                    Calendar c = TextUtils.getCustomDate(selectedYear, monthOfYear, dayOfMonth, 5, -30);
                    Date d = c.getTime();
                    fromDate = d;
                    setFromDate(fromDate);
                    fromDatePicker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
                }
            }
        }, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH));
        toDatePicker.getDatePicker().setMaxDate(new Date().getTime());

        // The magnifier icon runs the local filter only. It sends no request, unlike btnSearch.
        imgSearch.setImageDrawable(getResources().getDrawable(android.R.drawable.ic_menu_search));
        imgSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eventClick(FirebaseEventType.SEARCH.name());
                performSearch();
            }
        });

        // The keyboard's search action filters in the same way. Other actions return false so that
        // the system handles them.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    performSearch();
                    return true;
                } else {
                    return false;
                }
            }
        });

        // Reacts only when the last item is fully in view, the list is not filtered, and no load
        // is pending or complete. When it does, it raises minRecordsCount by 50.
        rvTrxHistory.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int totalItemCount = layoutManager.getItemCount();
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                if (!isDataFiltered && (!isAllDataLoaded && !isLoading && totalItemCount == lastVisibleItem + 1)) {
                    minRecordsCount = minRecordsCount + 50;

                }
            }
        });

        hideRetry();

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.btnSearch) {
            eventClick(FirebaseEventType.SEARCH.name());
            // A request is sent only if location permission is granted, location is on, and both
            // LocationUtil checks return true. A missing permission or disabled location calls
            // initiateLocation(true), and a failed coordinate check shows an alert.
            if (PermissionUtil.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
                if (Util.isLocationEnabled(getActivity())) {
                    if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                        // A new search starts clean. Paging is reset, and the adapter is given a
                        // fresh empty list before the request so that results are not added to the
                        // old ones.
                        isAllDataLoaded = false;
                        minRecordsCount = 0;
                        lstTransRecords = new ArrayList<>();
                        cmsTransHistoryAdapter.setData(lstTransRecords);
                        cmsTransHistoryAdapter.notifyDataSetChanged();
                        makeTranxHistoryRequest();
                        etSearch.setText("");
                        // After a search the period pickers are hidden and the summary line is
                        // shown. tv_modify reverses this.
                        setSummary();
                        llSummary.setVisibility(View.VISIBLE);
                        llPeriod.setVisibility(View.GONE);
                    } else {
                        Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
                    }
                } else {
                    initiateLocation(true);
                }
            } else {
                initiateLocation(true);
            }
        } else if (v.getId() == R.id.tvFromDate) {
            eventClick(FirebaseEventType.FROM_DT.name());
            fromDatePicker.show();
        } else if (v.getId() == R.id.tvToDate) {
            eventClick(FirebaseEventType.TO_DT.name());
            toDatePicker.show();
        } else if (v.getId() == R.id.tv_modify) {
            eventClick(FirebaseEventType.MODIFY_DT.name());
            llPeriod.setVisibility(View.VISIBLE);
            llSummary.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_cms_trans_history, null);
        BusProvider.getInstance().register(this);
        init();
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        historyDisposables.clear();
        BusProvider.getInstance().unregister(this);
    }

    @Override
    protected void onRetryClicked() {
        eventClick(FirebaseEventType.RETRY.name());
        if (PermissionUtil.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
            if (Util.isLocationEnabled(getActivity())) {
                if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                    makeTranxHistoryRequest();
                } else {
                    Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
                }
            } else {
                initiateLocation(true);
            }
        } else {
            initiateLocation(true);
        }
    }


    @Override
    public void sendEmailReceipt(PhTransactionHistoryDTO phTransactionHistoryDTO) {
        CmsSendMoneyResponseDto cmsSendMoneyResponseDto = new CmsSendMoneyResponseDto();
        List<CmsSendMoneyResponseDto.DataBean> data = new ArrayList<CmsSendMoneyResponseDto.DataBean>();
        CmsSendMoneyResponseDto.DataBean dataBean = new CmsSendMoneyResponseDto.DataBean();
        dataBean.setLabel(getString(R.string.volt_txn_id));
        dataBean.setValue(phTransactionHistoryDTO.getTransactionID());
        data.add(dataBean);
        dataBean = new CmsSendMoneyResponseDto.DataBean();
        dataBean.setLabel(getString(R.string.merchant_name));
        dataBean.setValue(phTransactionHistoryDTO.getBillerName());
        data.add(dataBean);
        cmsSendMoneyResponseDto.setData(data);
        CMSSendEmailReceiptDialog emailReceiptDialog = new CMSSendEmailReceiptDialog();

        //Use bundle to pass data
        Bundle bundle = new Bundle();
        // The dialog reads the result from the arguments under this key, so the key string must
        // match on both sides.
        bundle.putParcelable("EXTRA_CMS_RESULT_FORM",
                cmsSendMoneyResponseDto);
        emailReceiptDialog.setArguments(bundle);
        emailReceiptDialog.show(getActivity().getSupportFragmentManager(), "SendEmailReceiptDialog");
    }

    /**
     * Shows "FROM", a line break and the date as dd MMM yyyy. The first 4 characters, "FROM", are
     * coloured as a label. setSummary() depends on this exact prefix.
     */
    public void setFromDate(Date fromDate) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
        String strFromDate = "FROM\n" + sdf.format(fromDate);
        SpannableString spannableString = new SpannableString(strFromDate);
        spannableString.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.text_label)), 0, 4, 0);
        tvFromDate.setText(spannableString);
    }

    public void setSummary() {
        // substring(5) strips "FROM\n" and substring(3) strips "TO\n", so only the two formatted
        // dates go into the header string.
        String summ = getString(R.string.message_history_header, tvFromDate.getText().toString().substring(5), tvToDate.getText().toString().substring(3));

        SpannableString spannableString = new SpannableString(summ);
        // The first 25 characters of the header are shown smaller and grey. The span ranges assume
        // the header resource starts with a prefix of that length.
        spannableString.setSpan(new RelativeSizeSpan(0.8f), 0, 25, 0);
        spannableString.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.tv_color_grey3)), 0, 25, 0);
        // The from-date is bold from index 26, and the 4 characters after it are small and grey. A
        // date in dd MMM yyyy form has 11 characters, so the from-date spans 26 to 37, the smaller
        // text spans 37 to 41, and the to-date is bold from 41 to the end.
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 26, tvFromDate.getText().toString().substring(5).length() + 26, 0);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), tvFromDate.getText().toString().substring(5).length() + 30, summ.length(), 0);
        spannableString.setSpan(
                new RelativeSizeSpan(0.8f),
                tvFromDate.getText().toString().substring(5).length() + 26,
                tvFromDate.getText().toString().substring(5).length() + 30, 0);
        spannableString.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.tv_color_grey3)),
                tvFromDate.getText().toString().substring(5).length() + 26,
                tvFromDate.getText().toString().substring(5).length() + 30, 0);
        tvSummary.setText(spannableString);
    }

    /**
     * Shows "TO", a line break and the date as dd MMM yyyy. The first 2 characters are coloured,
     * and setSummary() strips this 3-character prefix.
     */
    public void setToDate(Date toDate) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
        String strToDate = "TO\n" + sdf.format(toDate);
        SpannableString spannableString = new SpannableString(strToDate);
        spannableString.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.text_label)), 0, 2, 0);
        tvToDate.setText(spannableString);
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
        return FirebaseScreenName.CMS;
    }
}
