/*
 * Shows an acquisition log for a date range the user picks, at most 30 days long and never past
 * today, and lists the rows returned. The range lives in two linked forms: mFrom and mTo as Date
 * objects for checks, and mFromDate and mToDate as dd-MMM-yyyy strings sent in the request. A
 * fetch runs only after checkLocation passes. It is submitted to a single-threaded executor, and
 * its result comes back through the Otto bus to onAcquisitionLogFetched, which fills the list. The
 * fragment registers on the bus in onCreateView before init, because init already starts the first
 * fetch. It unregisters in onDestroyView.
 */
package com.garnerex.retailer.feature.myinfo.fragment;

import android.Manifest;
import android.app.DatePickerDialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.garnerex.retailer.feature.myinfo.LogDetailListDialog;
import com.garnerex.retailer.feature.myinfo.adapter.AcquisitionLogAdapter;
import com.garnerex.retailer.feature.myinfo.dto.FetchAcquisitionResponseDTO;
import com.garnerex.retailer.feature.myinfo.dto.FetchCommissionRequestDTO;
import com.garnerex.retailer.feature.myinfo.response.FetchAcquisitionResponse;
import com.garnerex.retailer.feature.myinfo.task.FetchAcquisitionLogTask;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import androidx.lifecycle.viewmodel.CreationExtras;
import com.squareup.otto.Subscribe;

public class FragmentAcquisitionLog extends FragmentAPBBase{

	/**
	 * Holds the rows from the last successful fetch. showLogDetailDialog indexes into it, so it
	 * must stay the same list the adapter shows.
	 */
	ArrayList<FetchAcquisitionResponseDTO.AcquisitionLogObject> arraylist ;
	private View mView;
	private ListView lvCommission;
	private TextView tvTitle, tvCancel, tvModify, tvSearch, tvFromDate, tvToDate, tvSummary, tvEmptyView;
	private DatePickerDialog mFromDatePicker, mToDatePicker;
	/**
	 * Set once when the fragment is created. It provides the first date shown in both pickers and
	 * the first from date.
	 */
	private Calendar mCalendar = Calendar.getInstance();
	private String mFromDate, mToDate;
	private RelativeLayout rlHeaderInner;
	private LinearLayout llHeaderOuter;
	private View dateRangeSelector;
	private Date mFrom, mTo;
	private List<FetchModeCasesResponseDTO.EntryList> entryList;
	private AcquisitionLogAdapter mAdapter;
	private AdapterView.OnItemClickListener onItemClickListener;

	/**
	 * A fetch goes ahead only when location permission is granted, location is enabled and both
	 * LocationUtil checks return true. If permission is missing or location is off,
	 * initiateLocation(true) runs instead. If the LocationUtil checks fail, an error alert is
	 * shown and nothing is fetched.
	 */
	private void checkLocation() {
		if (PermissionUtil.checkPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
			if (Util.isLocationEnabled(requireActivity())) {
				if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
					makeFetchAcquisitionLogCall();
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
	/**
	 * Binds the views and sets the starting range to today for both ends. It builds the two
	 * pickers, then attaches the listeners. The last step, through setViewsOnClickListeners,
	 * starts the first fetch.
	 */
	private void init() {
		tvTitle = mView.findViewById(R.id.tv_frag_sr_log_title);
		tvTitle.setText("Reports - Acquisition Log");
		lvCommission = mView.findViewById(R.id.lvCommission);
		// The header counts as list position 0, so every row position is shifted by one. The click
		// handler and showLogDetailDialog both account for this.
		View header = View.inflate(requireActivity(), R.layout.header_acquisition, null);
		lvCommission.addHeaderView(header);
		dateRangeSelector = mView.findViewById(R.id.dateRangeSelector);
		rlHeaderInner = dateRangeSelector.findViewById(R.id.rl_header_inner);
		llHeaderOuter = dateRangeSelector.findViewById(R.id.ll_header_outer);
		tvCancel = dateRangeSelector.findViewById(R.id.tv_cancel);
		tvModify = dateRangeSelector.findViewById(R.id.tv_modify);
		tvSearch = dateRangeSelector.findViewById(R.id.tv_search);
		tvEmptyView = dateRangeSelector.findViewById(R.id.tv_empty_view);
		tvFromDate = dateRangeSelector.findViewById(R.id.tv_from_date);
		tvToDate = dateRangeSelector.findViewById(R.id.tv_to_date);
		tvSummary = dateRangeSelector.findViewById(R.id.tv_summary);
		tvCancel.setTypeface(Util.getTondoBoldTypeFace(getContext()));
		tvModify.setTypeface(Util.getTondoBoldTypeFace(getContext()));
		tvSearch.setTypeface(Util.getTondoBoldTypeFace(getContext()));
		tvFromDate.setTypeface(Util.getTondoBoldTypeFace(getContext()));
		tvToDate.setTypeface(Util.getTondoBoldTypeFace(getContext()));
		tvSummary.setTypeface(Util.getTondoRegularTypeFace(getContext()));
		final SimpleDateFormat simpleFormat= new SimpleDateFormat("dd-MMM-yyyy");
		SimpleDateFormat format = new SimpleDateFormat("dd MMM yyyy");
		mToDate = simpleFormat.format(new Date());
		llHeaderOuter.setVisibility(View.VISIBLE);
		rlHeaderInner.setVisibility(View.GONE);
		tvEmptyView.setVisibility(View.GONE);
		Date date = new Date();
		setToDate(date, format);
		mTo = date;

		// When a new to date is picked, mTo is updated first and the difference is then measured
		// against the current mFrom. If the difference is above 30, or negative other than exactly
		// -30, mFrom is moved to 30 days before the new to date. For example, a from date 40 days
		// before gives a difference of 40, so from is reset to 30 days before.
		mToDatePicker = new DatePickerDialog(requireActivity(), new DatePickerDialog.OnDateSetListener() {

			@Override
			public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
				Date date1 = TextUtils.getDate(year, month, dayOfMonth);
				mTo = date1;
				setToDate(date1, new SimpleDateFormat("dd MMM yyyy"));
				mToDate = simpleFormat.format(date1);
				int diff = getDaysDifference(mFrom, mTo);
				if (diff < -30 || diff > 30 || (diff < 0 && diff > -30)) {
					Calendar calendar = TextUtils.getCustomDate(year, month, dayOfMonth, Calendar.DAY_OF_MONTH,
							-30 );
					date1 = calendar.getTime();
					mFrom = date1;
					SimpleDateFormat format = new SimpleDateFormat("dd MMM yyyy");
					setFromDate(date1, format);
					mFromDate = simpleFormat.format(date1);
					mFromDatePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
							calendar.get(Calendar.DAY_OF_MONTH));
				}
			}
		}, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH),
		mCalendar.get(Calendar.DAY_OF_MONTH));
		// Blocks picking any to date after the moment the dialog was built.
		mToDatePicker.getDatePicker().setMaxDate(new Date().getTime());
		// mFrom keeps the current time of day, while mFromDate is formatted from a midnight copy.
		// Because the string format holds only the date, both give the same day.
		Date date1 = mCalendar.getTime();
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.YEAR, mCalendar.get(Calendar.YEAR));
		calendar.set(Calendar.MONTH, mCalendar.get(Calendar.MONTH));
		calendar.set(Calendar.DAY_OF_MONTH, mCalendar.get(Calendar.DAY_OF_MONTH));
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		Date startOfDay = calendar.getTime();
		mFrom = date1;
		mFromDate = simpleFormat.format(startOfDay);
		setFromDate(date1, format);
		// The from picker mirrors the to picker. A from date more than 30 days before mTo, or
		// after it, moves the to date to 30 days after from, capped at now. For example, picking
		// from 45 days ago gives a difference of 45, so to becomes 15 days ago. The to picker's
		// displayed date is taken from the uncapped calendar.
		mFromDatePicker = new DatePickerDialog(requireActivity(), new DatePickerDialog.OnDateSetListener() {

			@Override
			public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
				Date date1 = TextUtils.getDate(year, month, dayOfMonth);
				mFrom = date1;
				setFromDate(date1, new SimpleDateFormat("dd MMM yyyy"));
				mFromDate = simpleFormat.format(date1);
				int diff = getDaysDifference(mFrom, mTo);
				if (diff > 30 || diff < -30 || (diff < 0 && diff > -30)) {
					Calendar calendar = TextUtils.getCustomDate(year, month, dayOfMonth, Calendar.DAY_OF_MONTH,
							30);
					date1 = calendar.getTime();
					if (date1.compareTo(new Date()) > 0)
						date1 = new Date();
					mTo = date1;
					setToDate(date1, new SimpleDateFormat("dd MMM yyyy"));
					mToDate = simpleFormat.format(date1);
					mToDatePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
							calendar.get(Calendar.DAY_OF_MONTH));
				}
			}
		}, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH),
		mCalendar.get(Calendar.DAY_OF_MONTH));
		mFromDatePicker.getDatePicker().setMaxDate(new Date().getTime());
		// Must run after setFromDate and setToDate, because it reads the text those methods wrote.
		setSummary();
		setViewsOnClickListeners();
		lvCommission.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Taps on the header are ignored, so the dialog is only opened for real rows.
				if (position < lvCommission.getHeaderViewsCount()) {
					return;
				}
				showLogDetailDialog(position);
			}
		});
	}

	/**
	 * Builds the request from the string dates, not the Date fields. This means only the day part
	 * of the range reaches the request.
	 */
	private void makeFetchAcquisitionLogCall(){
		FetchCommissionRequestDTO requestDTO = new FetchCommissionRequestDTO();
		requestDTO.setChannel("RAPP");
		requestDTO.setFeSessionId(Util.sessionId());
		requestDTO.setVer(Constants.DEFAULT_VERSION);
		requestDTO.setToDate(mToDate);
		requestDTO.setFromDate(mFromDate);
		requestDTO.setLangId("001");
		makeFetchAcquisitionLogCall(requestDTO);
	}

	/**
	 * Besides wiring the buttons, this method ends by calling checkLocation, which makes the first
	 * fetch when the view is created.
	 */
	private void setViewsOnClickListeners() {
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
			public void onClick(View v) {
				eventClick(FirebaseEventType.SEARCH.name());
				// Checks run in order: a to date before from is rejected first, then a range
				// longer than 30 days. Only a range that passes both checks reaches the fetch.
				if (mTo.compareTo(mFrom) < 0) {
					Toast.makeText(requireActivity(), getString(R.string.message_history_date_compare),
							Toast.LENGTH_SHORT).show();
				} else if (getDaysDifference(mFrom, mTo) > 30) {
					Toast.makeText(requireActivity(),
							getString(R.string.message_transaction_history_range_exceed),
							Toast.LENGTH_SHORT).show();
				} else {
					setSummary();
					llHeaderOuter.setVisibility(View.VISIBLE);
					rlHeaderInner.setVisibility(View.GONE);
					// Removes the old adapter before fetching, so rows from the previous range are
					// not shown while the new ones load.
					if (mAdapter != null) {
						mAdapter = null;
						lvCommission.setAdapter(mAdapter);
					}
					checkLocation();

				}
			}
		});
		checkLocation();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// FLAG_SECURE keeps this window's content out of screenshots and off non-secure displays.
		requireActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
				WindowManager.LayoutParams.FLAG_SECURE);
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.fragment_commision, container, false);
		// Registering before init is needed because init can post a fetch whose result event must
		// find this subscriber.
		BusProvider.getInstance().register(this);
		init();
		return mView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		BusProvider.getInstance().unregister(this);
	}

	/**
	 * Builds the text FROM, a newline, then the formatted date. The first 4 characters, FROM, are
	 * greyed, and everything from the newline on is bold. setSummary strips the first 5 characters
	 * of this text, so the prefix must stay exactly FROM plus a newline.
	 */
	public void setFromDate(Date dateTime, SimpleDateFormat format) {
		String sb =
				"FROM" + "\n" +
						format.format(dateTime);
		Spannable wordToSpan = new SpannableString(sb);
		wordToSpan.setSpan(
				new ForegroundColorSpan(requireActivity().getResources().getColor
						(R.color.tv_hint_color_grey1)), 0, 4, 0);
		wordToSpan.setSpan(new android.text.style.StyleSpan(android.graphics.Typeface.BOLD), 4, sb.length(), 0);
		tvFromDate.setText(wordToSpan);
	}

	/**
	 * substring(5) drops FROM plus a newline, and substring(3) drops TO plus a newline, leaving
	 * just the two dates for the header string. The span offsets assume the formatted string has a
	 * 20-character lead-in, then the from date at index 21, then a 4-character joiner before the
	 * to date. With an 11-character date such as dd MMM yyyy, the spans work out as follows: 21 to
	 * 32 is bold, 32 to 36 is shrunk and grey, and 36 to the end is bold.
	 */
	public void setSummary() {
		String sb =
				getString(R.string.message_summary_header,
						tvFromDate.getText().toString().substring(5),
						tvToDate.getText().toString().substring(3));
		Spannable wordToSpan = new SpannableString(sb);
		wordToSpan.setSpan(new RelativeSizeSpan((float)0.8), 0, 20, 0);
		wordToSpan.setSpan(new ForegroundColorSpan(requireActivity().getResources().getColor(R.color.tv_color_grey3)), 0, 20, 0);
		wordToSpan.setSpan(new android.text.style.StyleSpan(Typeface.BOLD), 21,
				tvFromDate.getText().toString().substring(5).length()+21, 0);
		wordToSpan.setSpan(new android.text.style.StyleSpan(Typeface.BOLD),
				25+tvFromDate.getText().toString().substring(5).length(), sb.length(), 0);
		wordToSpan.setSpan(new RelativeSizeSpan((float)0.8),
				tvFromDate.getText().toString().substring(5).length()+21,
				(tvFromDate.getText().toString().substring(5).length())+25,
				0);
		wordToSpan.setSpan(new ForegroundColorSpan(requireActivity().getResources().getColor(R.color.tv_color_grey3)),
				(21+tvFromDate.getText().toString().substring(5).length()),
				(25+tvFromDate.getText().toString().substring(5).length()),
				0);
		tvSummary.setText(wordToSpan);
	}

	/**
	 * Subtracts 1 because one header view sits above the rows.
	 */
	private void showLogDetailDialog(int position){
		FetchAcquisitionResponseDTO.AcquisitionLogObject obj = arraylist.get(position-1);
		new LogDetailListDialog(requireActivity(), obj.getDate()).show();
	}

	/**
	 * Always dismisses the loading dialog shown by the fetch. The list is shown only for a
	 * successful response with at least one row; an empty list, a null list or a failure shows the
	 * empty view instead. arraylist and the adapter are given the same list, so tapped positions
	 * match.
	 */
	@Subscribe
	public void onAcquisitionLogFetched(FetchAcquisitionResponse response) {
		DialogUtil.dismissLoadingDialog();
		if (response.isSuccessful()) {
			if (response.getResponseDTO().getTxnList() != null && response.getResponseDTO().getTxnList().size() > 0) {
				tvEmptyView.setVisibility(View.GONE);
				lvCommission.setVisibility(View.VISIBLE);
				arraylist = response.getResponseDTO().getTxnList();
				mAdapter = new AcquisitionLogAdapter(requireActivity(), response.getResponseDTO().getTxnList());
				lvCommission.setAdapter(mAdapter);
			} else {
				tvEmptyView.setVisibility(View.VISIBLE);
				lvCommission.setVisibility(View.GONE);
			}
		} else {
			tvEmptyView.setVisibility(View.VISIBLE);
			lvCommission.setVisibility(View.GONE);
		}
	}

	/**
	 * Same layout as setFromDate, with a 2-character TO prefix greyed at 0 to 2 and bold from 2
	 * on. setSummary relies on this 3-character prefix, including the newline.
	 */
	public void setToDate(Date dateTime, SimpleDateFormat format) {
		String sb =
				"TO" + "\n" +
						format.format(dateTime);
		Spannable wordToSpan = new SpannableString(sb);
		wordToSpan.setSpan(
				new ForegroundColorSpan(requireActivity().getResources().getColor
						(R.color.tv_hint_color_grey1)), 0, 2, 0);
		wordToSpan.setSpan(new android.text.style.StyleSpan(android.graphics.Typeface.BOLD), 2, sb.length(), 0);
		tvToDate.setText(wordToSpan);
	}

	/**
	 * The loading dialog shown here is closed only in onAcquisitionLogFetched. The single-threaded
	 * executor runs queued fetches one at a time, in submission order.
	 */
	private void makeFetchAcquisitionLogCall(final FetchCommissionRequestDTO requestDTO) {
		DialogUtil.showLoadingDialog(requireActivity());
		ThreadUtils.getSingleThreadedExecutor().submit(new FetchAcquisitionLogTask(requestDTO));
	}

	/**
	 * Returns the number of whole days from fromDate to toDate. The millisecond gap is divided by
	 * 86,400,000, and integer division truncates toward zero, so 30 days and 23 hours gives 30 and
	 * passes the over-30 check. The result is negative when toDate is earlier, and either date
	 * being null gives 0.
	 */
	public static int getDaysDifference(Date fromDate, Date toDate)
	{
		if(fromDate == null|| toDate == null)
			return 0;
		return (int)( (toDate.getTime() - fromDate.getTime()) / (1000 * 60 * 60 * 24));

	}

	@Override
	public CreationExtras getDefaultViewModelCreationExtras() {
		return super.getDefaultViewModelCreationExtras();
	}
	/**
	 * Supplies the journey and screen names used when this screen reports analytics events.
	 */
	@Override
	public FirebaseJourneyName getEventJourneyName() {
		return FirebaseJourneyName.INFO;
	}

	@Override
	public FirebaseScreenName getEventScreenName() {
		return FirebaseScreenName.ACQUISITION_LOG;
	}

}
