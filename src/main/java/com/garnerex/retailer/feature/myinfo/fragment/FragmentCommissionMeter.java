/*
 * Shows a commission report for a user-chosen date range of at most 30 days that ends no later
 * than yesterday. init wires the views and two DatePickerDialogs that share state. Each picker
 * updates a Date (mFrom/mTo, used for day arithmetic) and a yyyy-MM-dd string (mFromDate/mToDate,
 * sent in the request), and may move the other end of the range. Search checks the range, clears
 * the old list and goes through checkLocation to makeFetchCommissionCall, which shows a loading
 * dialog and runs FetchCommissionTask on a single-threaded executor. Results come back as a
 * FetchCommissionEvent on the Otto bus in commissionFetched, which fills the list or shows the
 * empty view.
 */
package com.garnerex.retailer.feature.myinfo.fragment;

import android.Manifest;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmevex.apblib.FragmentAPBBase;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.LocationUtil;
import com.zalmevex.apblib.util.PermissionUtil;
import com.zalmevex.apblib.util.TextUtils;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.garnerex.retailer.feature.helpsupport.sr.dto.FetchModeCasesResponseDTO;
import com.garnerex.retailer.feature.myinfo.adapter.CommissionListAdapter;
import com.garnerex.retailer.feature.myinfo.dto.FetchCommissionRequestDTO;
import com.garnerex.retailer.feature.myinfo.dto.FetchCommissionResponseDTO;
import com.garnerex.retailer.feature.myinfo.event.FetchCommissionEvent;
import com.garnerex.retailer.feature.myinfo.response.FetchCommissionResponse;
import com.garnerex.retailer.feature.myinfo.task.FetchCommissionTask;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import androidx.lifecycle.viewmodel.CreationExtras;
import com.squareup.otto.Subscribe;

public class FragmentCommissionMeter extends FragmentAPBBase {
    private View mView;
    private TextView tvTitle;
    private ListView lvCommission;
    private TextView tvToDate, tvCancel, tvFromDate, tvSummary, tvModify, tvSearch, tvEmptyView;
    private RelativeLayout rlHeaderInner;
    private LinearLayout llHeaderOuter;

    /**
     * Chosen range as Date values for getDaysDifference; they can carry a time of day, so they are
     * never compared as strings.
     */
    private Date mFrom, mTo;
    /**
     * Same range as yyyy-MM-dd strings; these are what the request carries and what Search
     * compares for order.
     */
    private String mFromDate, mToDate;
    private DatePickerDialog mToDatePicker, mFromDatePicker;
    private CommissionListAdapter mAdapter;

    private View dateRangeSelector;

    private List<FetchModeCasesResponseDTO.EntryList> entryList;

    /**
     * Must run after mView is inflated and the fragment is on the bus. The default range is
     * yesterday to yesterday, so the first request covers one day. It ends by attaching listeners,
     * which also starts the first fetch.
     */
    private void init() {
        tvTitle = mView.findViewById(R.id.tv_frag_sr_log_title);
        tvTitle.setText("Reports - Commission Meter");
        lvCommission = mView.findViewById(R.id.lvCommission);

        dateRangeSelector = mView.findViewById(R.id.dateRangeSelector);
        rlHeaderInner = dateRangeSelector.findViewById(R.id.rl_header_inner);
        llHeaderOuter = dateRangeSelector.findViewById(R.id.ll_header_outer);
        tvCancel = (TextView) dateRangeSelector.findViewById(R.id.tv_cancel);
        tvModify = (TextView) dateRangeSelector.findViewById(R.id.tv_modify);
        tvSearch = (TextView) dateRangeSelector.findViewById(R.id.tv_search);
        tvEmptyView = (TextView) dateRangeSelector.findViewById(R.id.tv_empty_view);
        tvFromDate = (TextView) dateRangeSelector.findViewById(R.id.tv_from_date);
        tvToDate = (TextView) dateRangeSelector.findViewById(R.id.tv_to_date);
        tvSummary = (TextView) dateRangeSelector.findViewById(R.id.tv_summary);


        tvCancel.setTypeface(Util.getTondoBoldTypeFace(getContext()));
        tvModify.setTypeface(Util.getTondoBoldTypeFace(getContext()));
        tvSearch.setTypeface(Util.getTondoBoldTypeFace(getContext()));
        tvFromDate.setTypeface(Util.getTondoBoldTypeFace(getContext()));
        tvToDate.setTypeface(Util.getTondoBoldTypeFace(getContext()));
        tvSummary.setTypeface(Util.getTondoRegularTypeFace(getContext()));

        // isoDate feeds the request and the order check; apiDate is the "dd MMM yyyy" text shown
        // on the date buttons.
        final SimpleDateFormat isoDate = new SimpleDateFormat("yyyy-MM-dd");
        final SimpleDateFormat apiDate = new SimpleDateFormat("dd MMM yyyy");
        mToDate = isoDate.format(new Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1)));

        // Start collapsed: the summary header is shown and the editing row with the pickers and
        // Search is hidden.
        llHeaderOuter.setVisibility(View.VISIBLE);
        rlHeaderInner.setVisibility(View.GONE);
        tvEmptyView.setVisibility(View.GONE);

        // calendar is yesterday at the current time of day and seeds both pickers' initial
        // selection.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        Date to = new Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1));
        setToDate(to, apiDate);
        mTo = to;

        mToDatePicker = new DatePickerDialog(requireActivity(),
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int yr1, int mon1, int d1) {

                        Date date = TextUtils.getDate(yr1, mon1, d1);
                        mTo = date;
                        setToDate(date, new SimpleDateFormat("dd MMM yyyy"));
                        mToDate = isoDate.format(date);
                        int days = getDaysDifference(mFrom, mTo);
                        // Resets From when the difference is above 30, below -30, or between -29
                        // and -1. In those cases the range is too long or From lies after To. From
                        // is then derived from the picked To date by TextUtils.getCustomDate, and
                        // the From picker is moved so that reopening it shows the new value.
                        if (days < -30 || days > 30 || days < 0 && days > -30) {
                            Calendar fromCal = com.zalmevex.apblib.util.TextUtils.getCustomDate(yr1, mon1, d1, 5, -30);
                            Date fromDate = fromCal.getTime();
                            mFrom = fromDate;
                            setFromDate(fromDate, new SimpleDateFormat("dd MMM yyyy"));
                            mFromDate = isoDate.format(fromCal.getTime());
                            mFromDatePicker.updateDate(fromCal.get(Calendar.YEAR),
                                    fromCal.get(Calendar.MONTH),
                                    fromCal.get(Calendar.DAY_OF_MONTH));
                        }
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // Neither picker allows today or later; both stop at 24 hours before now.
        mToDatePicker.getDatePicker().setMaxDate(new Date().getTime() - TimeUnit.DAYS.toMillis(1));
        Date from = calendar.getTime();
        // temp is yesterday with hours, minutes and seconds zeroed. It only feeds mFromDate, which
        // formats to the same day string that mFrom would give.
        Calendar temp = Calendar.getInstance();
        temp.set(Calendar.YEAR, calendar.get(Calendar.YEAR));
        temp.set(Calendar.MONTH, calendar.get(Calendar.MONTH));
        temp.set(Calendar.DATE, calendar.get(Calendar.DATE));
        temp.set(Calendar.HOUR_OF_DAY, 0);
        temp.set(Calendar.MINUTE, 0);
        temp.set(Calendar.SECOND, 0);
        Date fromDate = temp.getTime();
        mFrom = from;
        mFromDate = isoDate.format(fromDate);
        setFromDate(from, apiDate);
        mFromDatePicker = new DatePickerDialog(requireActivity(),
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int yr, int mon, int d) {
                        Date date = TextUtils.getDate(yr, mon, d);
                        mFrom = date;
                        setFromDate(date, new SimpleDateFormat("dd MMM yyyy"));
                        mFromDate = isoDate.format(date);
                        int days = getDaysDifference(mFrom, mTo);
                        // Mirrors the To picker: on the same conditions, To is derived from the
                        // picked From date by getCustomDate, then capped below.
                        if (days > 30 || days < -30 || days < 0 && days > -30) {
                            Calendar toCal = TextUtils.getCustomDate(yr, mon, d, 5, 30);

                            Date toDate = toCal.getTime();
                            // A From date within 30 days of now would push To past yesterday; To
                            // is capped at yesterday.
                            if (toDate.compareTo(new Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1))) > 0)
                                toDate = new Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1));
                            mTo = toDate;
                            setToDate(toDate, new SimpleDateFormat("dd MMM yyyy"));
                            mToDate = isoDate.format(toDate);
                            mToDatePicker.updateDate(toCal.get(Calendar.YEAR),
                                    toCal.get(Calendar.MONTH),
                                    toCal.get(Calendar.DAY_OF_MONTH));
                        }
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        mFromDatePicker.getDatePicker().setMaxDate(new Date().getTime() - TimeUnit.DAYS.toMillis(1));
        // setSummary reads the texts that setFromDate and setToDate just wrote, so it must come
        // after both.
        setSummary();
        setViewsOnClickListeners();
    }

    /**
     * Fetches only when fine-location permission is granted, location services are on, and both
     * LocationUtil checks return true. If the LocationUtil checks fail, an error alert is shown
     * and nothing is fetched. Without permission or enabled location, the base class's
     * initiateLocation(true) is called instead.
     */
    private void checkLocation() {
        if (PermissionUtil.checkPermission(requireActivity()
                , Manifest.permission.ACCESS_FINE_LOCATION)
                && Util.isLocationEnabled(requireActivity())) {
            if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                makeFetchCommissionCall();
            } else {
                Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
            }
        } else {
            initiateLocation(true);
        }
    }


    /**
     * Reads mFromDate and mToDate at call time; channel, language id and version are fixed values.
     */
    private void makeFetchCommissionCall() {
        FetchCommissionRequestDTO request = new FetchCommissionRequestDTO();
        request.setChannel("RAPP");
        request.setFeSessionId(Util.sessionId());
        request.setVer(Constants.DEFAULT_VERSION);
        request.setToDate(mToDate);
        request.setFromDate(mFromDate);
        request.setLangId("001");
        makeFetchCommissionCall(request);
    }

    /**
     * Modify and Cancel switch between the summary header and the editing row. Cancel re-reads the
     * button texts into the summary and does not restore earlier dates, so dates picked before
     * cancelling stay in effect for the next search.
     */
    private void setViewsOnClickListeners() {
        tvModify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                eventClick(FirebaseEventType.MODIFY_DT.name());
                rlHeaderInner.setVisibility(View.VISIBLE);
                llHeaderOuter.setVisibility(View.GONE);
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setSummary();
                eventClick(FirebaseEventType.CANCEL.name());
                llHeaderOuter.setVisibility(View.VISIBLE);
                rlHeaderInner.setVisibility(View.GONE);
            }
        });
        tvFromDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                eventClick(FirebaseEventType.FROM_DT.name());
                mFromDatePicker.show();
            }
        });
        tvToDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                eventClick(FirebaseEventType.TO_DT.name());
                mToDatePicker.show();
            }
        });
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                eventClick(FirebaseEventType.SEARCH.name());
                // Plain string comparison works because zero-padded yyyy-MM-dd strings sort in
                // calendar order; a negative result means To is before From.
                if (mToDate.compareTo(mFromDate) < 0) {
                    Toast.makeText(requireActivity(), getString(R.string.message_history_date_compare), Toast.LENGTH_SHORT).show();
                } else {
                    // Ranges over 30 whole days are rejected. From at midnight on the 1st to any
                    // time on the 31st gives 30 and passes.
                    int diff = getDaysDifference(mFrom, mTo);
                    if (diff > 30) {
                        Toast.makeText(requireActivity(), getString(R.string.message_transaction_history_range_exceed), Toast.LENGTH_SHORT).show();
                    } else {
                        setSummary();
                        llHeaderOuter.setVisibility(View.VISIBLE);
                        rlHeaderInner.setVisibility(View.GONE);
                        tvEmptyView.setVisibility(View.GONE);
                        // Drops the previous results before refetching. The adapter leaves the bus
                        // and the list gets a null adapter, so it shows nothing until the new
                        // event arrives.
                        if (mAdapter != null) {
                            mAdapter.unregisterBus();
                            mAdapter = null;
                            lvCommission.setAdapter(mAdapter);
                        }
                        checkLocation();
                    }
                }
            }
        });
        // Runs once as init attaches the listeners, so the default one-day range is fetched as
        // soon as the view is built.
        checkLocation();
    }

    /**
     * Otto calls this for each FetchCommissionEvent posted while the fragment is registered, and
     * it closes the loading dialog opened by makeFetchCommissionCall. A non-empty txn list
     * replaces the adapter, and a null or empty list shows the empty view. An unsuccessful
     * response or a null DTO shows a toast and leaves the list unchanged.
     */
    @Subscribe
    public void commissionFetched(final FetchCommissionEvent event) {
        DialogUtil.dismissLoadingDialog();
        FetchCommissionResponse response = event.getResponse();
        if (response.isSuccessful() && response.getResponseDTO() != null) {
            FetchCommissionResponseDTO dto = response.getResponseDTO();
            if (dto.getTxnList() != null && dto.getTxnList().size() != 0) {
                mAdapter = new CommissionListAdapter(requireActivity(), dto.getTxnList());
                lvCommission.setAdapter(mAdapter);
            } else {
                tvEmptyView.setVisibility(View.VISIBLE);
            }
        } else {
            Toast.makeText(getContext(), "Something went wrong!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE on the activity window blocks screenshots and display on non-secure screens;
        // it applies to the whole window and is not cleared here.
        requireActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_commision, container, false);
        // Registration has to come before init, because init ends in checkLocation and can start a
        // fetch whose event would otherwise be missed.
        BusProvider.getInstance().register(this);
        init();
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both the fragment and any live adapter leave the bus so neither receives events after
        // the view is gone.
        BusProvider.getInstance().unregister(this);
        if (mAdapter != null) {
            mAdapter.unregisterBus();
        }
    }

    /**
     * Renders "FROM\n<date>" with the four-letter label in grey and the newline plus date in bold.
     * setSummary strips the first five characters of this text, so the prefix must stay five
     * characters long.
     */
    public void setFromDate(Date date, SimpleDateFormat apiDate) {
        String fromDate = "FROM\n" + apiDate.format(date);
        SpannableString span = new SpannableString(fromDate);
        span.setSpan(new ForegroundColorSpan(requireActivity().getResources().getColor(R.color.tv_hint_color_grey1)), 0, 4, 0);
        span.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 4, fromDate.length(), 0);
        tvFromDate.setText(span);
    }

    /**
     * Fills the summary resource with both dates, taken from the button texts after dropping
     * "FROM\n" (5 chars) and "TO\n" (3 chars). Styling uses fixed offsets: 20 chars of lead text,
     * the from date at index 21, four chars between the dates, then the to date to the end. With
     * an 11-character date the from date is bold over 21..32, the gap 32..36 is small and grey,
     * and the to date is bold from 36.
     */
    public void setSummary() {
        String summary = getString(R.string.message_summary_header,
                tvFromDate.getText().toString().substring(5),
                tvToDate.getText().toString().substring(3));
        SpannableString span = new SpannableString(summary);
        span.setSpan(new RelativeSizeSpan(0.8f), 0, 20, 0); // set size
        span.setSpan(new ForegroundColorSpan(requireActivity().getResources().getColor(R.color.tv_color_grey3)), 0, 20, 0);
        span.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 21, tvFromDate.getText().toString().substring(5).length() + 21, 0);
        span.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), tvFromDate.getText().toString().substring(5).length() + 25, summary.length(), 0);
        span.setSpan(new RelativeSizeSpan(0.8f), tvFromDate.getText().toString().substring(5).length() + 21, tvFromDate.getText().toString().substring(5).length() + 25, 0); // set size
        span.setSpan(new ForegroundColorSpan(requireActivity().getResources().getColor(R.color.tv_color_grey3)), 21 + tvFromDate.getText().toString().substring(5).length(), 25 + tvFromDate.getText().toString().substring(5).length(), 0);
        tvSummary.setText(span);
    }

    /**
     * Same layout as setFromDate with "TO\n": grey covers the two-letter label, and setSummary
     * strips three characters.
     */
    public void setToDate(Date date, SimpleDateFormat apiDate) {
        String toDate = "TO\n" + apiDate.format(date);
        SpannableString span = new SpannableString(toDate);
        span.setSpan(new ForegroundColorSpan(requireActivity().getResources().getColor(R.color.tv_hint_color_grey1)), 0, 2, 0);
        span.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 2, toDate.length(), 0);
        tvToDate.setText(span);
    }

    /**
     * The loading dialog shown here is dismissed only in commissionFetched. The single-threaded
     * executor runs submitted tasks one after another in submission order.
     */
    private void makeFetchCommissionCall(FetchCommissionRequestDTO request) {
        DialogUtil.showLoadingDialog(requireActivity());
        ThreadUtils.getSingleThreadedExecutor().submit(new FetchCommissionTask(request));
    }


    /**
     * Whole days from fromDate to toDate: the millisecond gap divided by 86,400,000, truncated
     * toward zero; a null argument gives 0. For example, 30 days and 23 hours apart gives 30, and
     * To 12 hours before From gives 0, not -1.
     */
    public static int getDaysDifference(Date fromDate, Date toDate) {
        if (fromDate == null || toDate == null)
            return 0;
        return (int) ((toDate.getTime() - fromDate.getTime()) / (1000 * 60 * 60 * 24));
    }

    @NonNull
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
        return FirebaseScreenName.COMMISSION_METER;
    }
}
