/*
 * Shows a merchant's performance totals for a date range chosen with two date pickers. init starts
 * both ends at the current day and loads the totals at once. Each picker keeps the range within 30
 * days and in order: when a pick breaks this, it moves the other end. Each end is kept as a Date
 * for the day-difference check and as a yyyyMMdd string, and the view model receives those strings
 * on load and whenever Go is pressed. Observers registered in onCreate fill four totals or show an
 * error toast, and both dismiss the loading dialog that each request opens.
 */
package com.zalmevex.apblib.aadhaarpay.fragment;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.aadhaarpay.dto.MerchantPerformanceResponseDTO;
import com.zalmevex.apblib.aadhaarpay.viewmodels.MerchantPerformanceViewModel;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.TextUtils;
import com.zalmevex.apblib.util.Util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import androidx.lifecycle.Observer;
public class FragmentMerchantPerformance extends FragmentBaseAadhaar implements View.OnClickListener {

    private View mView;
    private TextView mTvFromDate;
    private TextView mTvToDate;
    private TextView mTvTotalTransactions;
    private TextView mTvTotalTransactionAmt;
    private TextView mTvTotalCost;
    private TextView mTvNetEarning;
    /**
     * yyyyMMdd formatter used for the request strings; display text uses a separate "dd MMM yyyy"
     * format.
     */
    private DateFormat mDateFormat;
    private DatePickerDialog mToDatePicker;
    private DatePickerDialog mFromDatePicker;
    /**
     * Date objects for the range ends; getDaysDifference compares them after every pick.
     */
    private Date mFrom;
    private Date mTo;
    /**
     * Captured when the fragment is constructed; it supplies the initial From date and both
     * pickers' initial dates.
     */
    private Calendar mCalendar = Calendar.getInstance();
    /**
     * Request strings in yyyyMMdd form, kept in step with mFrom and mTo by every picker callback.
     */
    private String mFromDate = "";
    private String mToDate = "";
    private MerchantPerformanceViewModel mMerchantPerformanceViewModel;

    private void init() {
        mTvFromDate = mView.findViewById(R.id.tv_from_date);
        mTvToDate = mView.findViewById(R.id.tv_to_date);
        mTvTotalTransactions = mView.findViewById(R.id.tv_total_trans_value);
        mTvTotalTransactionAmt = mView.findViewById(R.id.tv_total_amt_value);
        mTvTotalCost = mView.findViewById(R.id.tv_total_cost_value);
        mTvNetEarning = mView.findViewById(R.id.tv_net_earning_value);

        mView.findViewById(R.id.btn_go).setOnClickListener(this);
        mView.findViewById(R.id.btn_done).setOnClickListener(this);
        // The filter icon is hidden on this screen.
        mView.findViewById(R.id.iv_filter).setVisibility(View.GONE);
        mTvFromDate.setTypeface(Util.getTondoBoldTypeFace(getContext()));
        mTvToDate.setTypeface(Util.getTondoBoldTypeFace(getContext()));
        mTvFromDate.setOnClickListener(this);
        mTvToDate.setOnClickListener(this);

        mDateFormat = new SimpleDateFormat("yyyyMMdd");
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMM yyyy");

        /** Set To Date Picker Object */
        Date toDate = new Date();
        mToDate = mDateFormat.format(toDate).toString();
        setToDate(toDate, simpleDateFormat);
        mTo = toDate;
        // A To pick that leaves From more than 30 days earlier, or later than To, resets From to
        // To minus 30 days. For example, From 40 days before To gives a difference of 40, so From
        // moves to 30 days before To. Differences of 0 to 30 leave From unchanged.
        mToDatePicker = new DatePickerDialog(getActivity(), (datePicker, year, month, day) -> {

            /** To Date selected from calender */
            Date selectedDate = TextUtils.getDate(year, month, day);
            mTo = selectedDate;
            setToDate(selectedDate, new SimpleDateFormat("dd MMM yyyy"));
            mToDate = new SimpleDateFormat("yyyyMMdd").format(selectedDate);

            int datediff = getDaysDifference(mFrom, mTo);

            /**
             * After selecting to date, if date difference is greater than 30 or negative
             * then update From date accordingly, i.e. (To date - 30 Days)
             */
            if (datediff < -30 || datediff > 30 || (datediff < 0)) {
                Calendar calendar = TextUtils.getCustomDate(year, month, day, 5, -30);
                Date newFromDate = calendar.getTime();
                mFrom = newFromDate;
                setFromDate(newFromDate, new SimpleDateFormat("dd MMM yyyy"));
                mFromDate = new SimpleDateFormat("yyyyMMdd").format(newFromDate);

                /** Set From DatePicker object */
                mFromDatePicker.updateDate(calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH));
            }
        }, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH));

        // Days after the current day cannot be picked as the To date.
        mToDatePicker.getDatePicker().setMaxDate(new Date().getTime());


        /** Set From Date Picker Object */
        Date fromDate = mCalendar.getTime();
        mFrom = fromDate;
        mFromDate = mDateFormat.format(toDate).toString();
        setFromDate(fromDate, simpleDateFormat);
        // A From pick that leaves To more than 30 days later, or earlier than From, moves To to
        // From plus 30 days, capped at the current moment. For example, From 10 days ago gives To
        // of now rather than 20 days ahead.
        mFromDatePicker = new DatePickerDialog(getActivity(), (datePicker, year, month, day) -> {

            /** From Date selected from calender */
            Date selectedDate = TextUtils.getDate(year, month, day);
            mFrom = selectedDate;
            setFromDate(selectedDate, new SimpleDateFormat("dd MMM yyyy"));
            mFromDate = new SimpleDateFormat("yyyyMMdd").format(selectedDate);
            int dateDiff = getDaysDifference(mFrom, mTo);

            /**
             * After selecting from date, if date difference is greater than 30 or negative
             * then update To date accordingly, i.e. (From Date + 30 Days), capped at today
             */
            if (dateDiff > 30 || dateDiff < -30 || (dateDiff < 0)) {
                Calendar calendar = TextUtils.getCustomDate(year, month, day, 5, 30);
                Date newToDate = calendar.getTime();
                // A result later than now is clamped to now, so the request never covers future
                // days.
                if (newToDate.compareTo(new Date()) > 0) {
                    newToDate = new Date();
                }
                mTo = newToDate;
                setToDate(newToDate, new SimpleDateFormat("dd MMM yyyy"));
                mToDate = new SimpleDateFormat("yyyyMMdd").format(newToDate);

                /** Set To DatePicker object */
                mToDatePicker.updateDate(calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH));
            }
        }, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH));

        // From also cannot be set after the current day.
        mFromDatePicker.getDatePicker().setMaxDate(new Date().getTime());
        // The first load fires as soon as the view is built, so each recreation of the view
        // triggers a new request.
        DialogUtil.showLoadingDialog(getActivity());
        mMerchantPerformanceViewModel.getMerchantPerformanceData(mFromDate, mToDate);
    }

    /**
     * Registered with the fragment as lifecycle owner in onCreate, so they exist before init's
     * first request.
     */
    private void observeViewModel() {
        mMerchantPerformanceViewModel.getMerchantPerformanceLiveData()
                .observe(this, new Observer<MerchantPerformanceResponseDTO.DataDTO>() {
                    @Override
                    public void onChanged(MerchantPerformanceResponseDTO.DataDTO merchantPerformanceResponseDTO) {
                        DialogUtil.dismissLoadingDialog();
                        // A null result only dismisses the dialog and leaves the previous totals
                        // on screen.
                        if (merchantPerformanceResponseDTO != null) {
                            MerchantPerformanceResponseDTO.MerchantPerformanceDTO merchantPerformanceDTO =
                                    merchantPerformanceResponseDTO.getPerformance();
                            mTvTotalTransactions.setText(String.valueOf(merchantPerformanceDTO.getTotalTransactions()));
                            // The three amounts are prefixed with the rupee sign and a space; the
                            // transaction count is shown as a plain number.
                            mTvTotalTransactionAmt.setText("\u20B9" + " " + String.valueOf(merchantPerformanceDTO.getTotalTransactionAmount()));
                            mTvTotalCost.setText("\u20B9" + " " + String.valueOf(merchantPerformanceDTO.getTotalCostToMerchant()));
                            mTvNetEarning.setText("\u20B9" + " " + String.valueOf(merchantPerformanceDTO.getNetEarnings()));
                        }
                    }
                });
        mMerchantPerformanceViewModel.getMerchantPerformanceErrorLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String errorMessage) {
                DialogUtil.dismissLoadingDialog();
                Util.showToastL(errorMessage);
            }
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_from_date) {
            mFromDatePicker.show();
        } else if (id == R.id.tv_to_date) {
            mToDatePicker.show();
        } else if (id == R.id.btn_go) {
            DialogUtil.showLoadingDialog(getActivity());
            mMerchantPerformanceViewModel.getMerchantPerformanceData(mFromDate, mToDate);
        } else if (id == R.id.btn_done) {
            // Done pops the back stack; getActivity() is used unchecked, so the fragment must be
            // attached.
            getActivity().getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requireActivity().getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
        );
        mMerchantPerformanceViewModel = ViewModelProviders.of(this).get(MerchantPerformanceViewModel.class);
        observeViewModel();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.frag_merchant_performance, null);
        init();
        return mView;
    }

    /**
     * Builds "FROM\n" plus the formatted date, greys the four letters of "FROM" and bolds the
     * rest, from the newline to the end. Needs an attached activity for the colour lookup.
     */
    public void setFromDate(Date date, SimpleDateFormat sdf) {

        String from = "FROM\n" + sdf.format(date);

        SpannableString s = new SpannableString(from);
        s.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.tv_hint_color_grey1)), 0, 4, 0);
        s.setSpan(new StyleSpan(Typeface.BOLD), 4, from.length(), 0);

        mTvFromDate.setText(s);
    }

    /**
     * Same layout as setFromDate with "TO", so the grey span covers only its first two characters.
     */
    public void setToDate(Date date , SimpleDateFormat sdf) {

        String from = "TO\n" + sdf.format(date);

        SpannableString s = new SpannableString(from);
        s.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.tv_hint_color_grey1)), 0, 2, 0);
        s.setSpan(new StyleSpan(Typeface.BOLD), 2, from.length(), 0);

        mTvToDate.setText(s);
    }

    /**
     * Whole days from dateStart to dateStop: the millisecond difference divided by 86,400,000 and
     * truncated toward zero, so 36 hours gives 1 and -36 hours gives -1. A null on either side
     * returns 0, which keeps both pickers from adjusting the other date.
     */
    public static int getDaysDifference(Date dateStart, Date dateStop) {

        if(dateStart == null || dateStop == null) {
            return 0;
        }

        long diff = (dateStop.getTime() - dateStart.getTime()) / (1000 * 60 * 60 * 24);
        return (int) diff;
    }

    /**
     * Returns null, so this fragment supplies no analytics journey name or screen name.
     */
    @Override
    public FirebaseJourneyName getEventJourneyName() {
        return null;
    }

    @Override
    public FirebaseScreenName getEventScreenName() {
        return null;
    }
}
