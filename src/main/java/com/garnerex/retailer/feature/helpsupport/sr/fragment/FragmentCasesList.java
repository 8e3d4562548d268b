/*
 * Shows a list of support cases for a date range: either the user's own cases, or a customer's
 * cases after the customer is verified in a dialog. init builds a list header with from/to date
 * pickers, which are kept within 30 days of each other. It then either fetches own cases at once
 * or opens the customer dialog, depending on the "query" argument. Each fetch runs as a
 * FetchModeCasesTask on a single-threaded executor, and its result returns as a
 * FetchModeCasesEvent on the Otto bus to onCaseLogsFetched, which fills the list; the dialog hands
 * its result to the same handler through onSuccess. Tapping a row opens FragmentCaseDetail in a
 * child container under the tag "detail", which doBack and onActivityResult look up.
 */
package com.garnerex.retailer.feature.helpsupport.sr.fragment;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.TextUtils;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.garnerex.retailer.feature.helpsupport.fragment.FragmentPastQueries;
import com.garnerex.retailer.feature.helpsupport.sr.adapter.FetchModeCaseListAdapter;
import com.garnerex.retailer.feature.helpsupport.sr.dialog.DialogPastCustomerQueries;
import com.garnerex.retailer.feature.helpsupport.sr.dto.FetchModeCasesRequestDTO;
import com.garnerex.retailer.feature.helpsupport.sr.dto.FetchModeCasesResponseDTO;
import com.garnerex.retailer.feature.helpsupport.sr.event.FetchModeCasesEvent;
import com.garnerex.retailer.feature.helpsupport.sr.response.FetchModeCasesResponse;
import com.garnerex.retailer.feature.helpsupport.sr.task.FetchModeCasesTask;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import com.squareup.otto.Subscribe;

/**
 * Serves as the list's item-click listener and as the customer dialog's listener. The bus
 * registration made in onCreateView is undone in onDestroyView, so events are only delivered while
 * the views built by init exist.
 */
public class FragmentCasesList extends Fragment implements AdapterView.OnItemClickListener, DialogPastCustomerQueries.CustomerDialogEventListener {
	private View mView;
	private View header;
	/**
	 * Rows of the last successful fetch; onItemClick indexes into it with the list position minus
	 * one, because of the header.
	 */
	private List<FetchModeCasesResponseDTO.EntryList> entryList;

	private ListView lvSRLogs;
	TextView tvFromDate, tvToDate, tvEmptyView, tvSummary, tvCancel, tvModify, tvSearch;
	RelativeLayout rlHeaderInner, rlHeaderMain;
	LinearLayout llHeaderOuter;
	FetchModeCaseListAdapter mAdapter;
	private DatePickerDialog mFromDatePicker, mToDatePicker;
	/**
	 * which holds the "query" argument; isSelf is true only when it is 0, and it selects own-case
	 * or customer-case behaviour everywhere else.
	 */
	private int which;
	private boolean isSelf;
	/**
	 * The customer ID, OTP and verification code come from the dialog through onSuccess. custToken
	 * is taken from customer-mode responses; while it is null, a search reopens the dialog instead
	 * of fetching.
	 */
	private String customerID, otp, verificationCode, custToken;
	Calendar mCalendar = Calendar.getInstance();
	/**
	 * mFrom and mTo are the picked dates used for the 30-day checks; mFromDate and mToDate hold
	 * the same range as request strings.
	 */
	private Date mFrom, mTo;
	boolean bInit = true;
	String mFromDate, mToDate;
	
	private void init() {
		mView.findViewById(R.id.tv_frag_sr_log_title).setVisibility(View.GONE);	
		lvSRLogs = mView.findViewById(R.id.lv_mer_srlog);
		tvEmptyView = mView.findViewById(android.R.id.empty);
		header = requireActivity().getLayoutInflater().inflate(R.layout.sr_logs_header, null);
		lvSRLogs.addHeaderView(header);

		rlHeaderInner = header.findViewById(R.id.rl_header_inner);
		rlHeaderMain = header.findViewById(R.id.rl_header_main);
		llHeaderOuter = header.findViewById(R.id.ll_header_outer);
		tvCancel = header.findViewById(R.id.tv_cancel);
		tvModify = header.findViewById(R.id.tv_modify);
		tvSearch = header.findViewById(R.id.tv_search);
		// Reassigned to the header's empty text, replacing the android.R.id.empty view found
		// above; this is the view onCaseLogsFetched shows and hides.
		tvEmptyView = header.findViewById(R.id.tv_empty_view);
		tvFromDate = header.findViewById(R.id.tv_from_date);
		tvToDate = header.findViewById(R.id.tv_to_date);
		tvSummary = header.findViewById(R.id.tv_summary);
		tvEmptyView.setText("No Cases are found for selected date limit");
		tvCancel.setTypeface(Util.getTondoBoldTypeFace(getContext()));
		tvModify.setTypeface(Util.getTondoBoldTypeFace(getContext()));
		tvSearch.setTypeface(Util.getTondoBoldTypeFace(getContext()));
		tvFromDate.setTypeface(Util.getTondoBoldTypeFace(getContext()));
		tvToDate.setTypeface(Util.getTondoBoldTypeFace(getContext()));
		tvSummary.setTypeface(Util.getTondoRegularTypeFace(getContext()));
		// The first format is what requests carry, and the search check compares it as text; the
		// second is the format shown on screen.
		final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		final SimpleDateFormat dateFormat2 = new SimpleDateFormat("dd MMM yyyy");

		final Date getDate = new Date();
		// The initial range ends now.
		mToDate = dateFormat.format(getDate);
		llHeaderOuter.setVisibility(View.VISIBLE);
		rlHeaderInner.setVisibility(View.GONE);
		tvEmptyView.setVisibility(View.GONE);
		final Date cDate = new Date();
		setToDate(cDate, dateFormat2);
		mTo = cDate;

		//To Date picker
		mToDatePicker = new DatePickerDialog(requireActivity(), new DatePickerDialog.OnDateSetListener() {
			public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
				final Date date = TextUtils.getDate(selectedYear, selectedMonth, selectedDay);
				mTo = date;
				setToDate(mTo, new SimpleDateFormat("dd MMM yyyy"));
				mToDate = dateFormat.format(date);
				final int days = getDaysDifference(mFrom, mTo);
				// The test amounts to days > 30 or days < 0. A to date more than 30 days after
				// from, or before it, moves from to 30 days before the new to date. For example,
				// if from was 45 days earlier, it becomes 30 days earlier and the from picker is
				// moved to match.
				if ((days < -30 || days > 30)
						||
						(days < 0 && days >= -30)) {
					final Calendar c = TextUtils.getCustomDate(selectedYear, selectedMonth, selectedDay, Calendar.DAY_OF_MONTH, -30);
					final Date uDate = c.getTime();
					mFrom = uDate;
					setFromDate(mFrom, new SimpleDateFormat("dd MMM yyyy"));
					mFromDate = dateFormat.format(mFrom);
					mFromDatePicker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
				}
			}
		}, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH));
		// Neither picker accepts a date after today.
		mToDatePicker.getDatePicker().setMaxDate(new Date().getTime());

		// From Date Picker
		final Date dDate = mCalendar.getTime();
		final Calendar helperCalendar = Calendar.getInstance();
		helperCalendar.set(Calendar.YEAR, mCalendar.get(Calendar.YEAR));
		helperCalendar.set(Calendar.MONTH, mCalendar.get(Calendar.MONTH));
		helperCalendar.set(Calendar.DAY_OF_MONTH, mCalendar.get(Calendar.DAY_OF_MONTH));
		helperCalendar.set(Calendar.HOUR_OF_DAY, 0);
		helperCalendar.set(Calendar.MINUTE, 0);
		helperCalendar.set(Calendar.SECOND, 0);
		// For the request string the range starts at midnight today, while mFrom, used only for
		// day counts, is the time mCalendar was created.
		final Date yesterday = helperCalendar.getTime();
		mFrom = dDate;
		mFromDate = dateFormat.format(yesterday);
		setFromDate(mFrom, dateFormat2);
		mFromDatePicker = new DatePickerDialog(requireActivity(), new DatePickerDialog.OnDateSetListener() {
			public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
				final Date date = TextUtils.getDate(selectedYear, selectedMonth, selectedDay);
				mFrom = date;
				setFromDate(mFrom, new SimpleDateFormat("dd MMM yyyy"));
				mFromDate = dateFormat.format(date);
				final int days = getDaysDifference(mFrom, mTo);
				// The same rule from the other side: a from date more than 30 days before to, or
				// after it, sets to 30 days after from.
				if ((days > 30 || days < -30)
						||
						(days < 0 && days >= -30)
						) {
					final Calendar c = TextUtils.getCustomDate(selectedYear, selectedMonth, selectedDay, Calendar.DAY_OF_MONTH, 30);
			
					// The new to date is capped at the current time, since a date 30 days after
					// from may lie in the future.
					final Date uDate = (c.getTime().compareTo(new Date()) > 0)?new Date():c.getTime();
					mTo = uDate;
					setToDate(mTo, new SimpleDateFormat("dd MMM yyyy"));
					mToDate = dateFormat.format(mTo);
					mToDatePicker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
				}
			}
		}, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH));
		mFromDatePicker.getDatePicker().setMaxDate(new Date().getTime());

		// Must run after setFromDate and setToDate, because the summary is built from their label
		// text.
		setSummary();

		setViewsOnClickListeners();

		// Arguments must carry "query": 0 fetches own cases right away, and any other value asks
		// for customer details first.
		Bundle bundle = getArguments();
		which = bundle.getInt("query");

		if (which == 0) {
			isSelf = true;
			makeFetchSelfCasesCall();
		} else {
			isSelf = false;
			openCustomerDialog();
		}
	}

	/**
	 * flag is 0 for own cases and 1 for customer cases. The loading dialog shown here is dismissed
	 * in onCaseLogsFetched when the result event arrives.
	 */
	private void makeFetchModeCasesCall(FetchModeCasesRequestDTO mFetchModeCasesRequestDTO, int flag) {
		DialogUtil.showLoadingDialog(requireActivity());
		ThreadUtils.getSingleThreadedExecutor().submit(new FetchModeCasesTask(mFetchModeCasesRequestDTO,flag));
	}

	/**
	 * Reuses the OTP, verification code and customer ID stored by onSuccess. A request is only
	 * sent once a custToken has been received; otherwise the dialog is shown again.
	 */
	private void makeFetchOtherCasesCall() {

		FetchModeCasesRequestDTO mFetchModeCasesRequestDTO = new FetchModeCasesRequestDTO();
		mFetchModeCasesRequestDTO.setChannel("RAPP");
		mFetchModeCasesRequestDTO.setFeSessionId(Util.sessionId());
		mFetchModeCasesRequestDTO.setVer(Constants.DEFAULT_VERSION);
		mFetchModeCasesRequestDTO.setEndDate(mToDate);
		mFetchModeCasesRequestDTO.setFromDate(mFromDate);
		mFetchModeCasesRequestDTO.setOtp(otp);
		mFetchModeCasesRequestDTO.setVerificationToken(verificationCode);
		mFetchModeCasesRequestDTO.setCustomerId(customerID);
		mFetchModeCasesRequestDTO.setPartner("RAPP");
		if(custToken != null) {
			mFetchModeCasesRequestDTO.setCustToken(custToken);
			makeFetchModeCasesCall(mFetchModeCasesRequestDTO, 1);
		}
		else {
			openCustomerDialog();
		}
	}


	/**
	 * An own-case request needs only the channel, session, version and the current range.
	 */
	private void makeFetchSelfCasesCall() {
		FetchModeCasesRequestDTO mFetchModeCasesRequestDTO = new FetchModeCasesRequestDTO();
		mFetchModeCasesRequestDTO.setChannel("RAPP");
		mFetchModeCasesRequestDTO.setFeSessionId(Util.sessionId());
		mFetchModeCasesRequestDTO.setVer(Constants.DEFAULT_VERSION);
		mFetchModeCasesRequestDTO.setEndDate(mToDate);
		mFetchModeCasesRequestDTO.setFromDate(mFromDate);

		makeFetchModeCasesCall(mFetchModeCasesRequestDTO, 0);
	}

	/**
	 * Passes the current range to the dialog, which reports back to this fragment through the
	 * listener methods onSuccess and onCancelClicked.
	 */
	private void openCustomerDialog() {
		DialogPastCustomerQueries mCustomerEventDialog = new DialogPastCustomerQueries();
		Bundle bundle = new Bundle();
		bundle.putString("queryToDate", mToDate);
		bundle.putString("queryFromDate", mFromDate);
		mCustomerEventDialog.setArguments(bundle);
		mCustomerEventDialog.setListener(this);
		mCustomerEventDialog.show(getChildFragmentManager(), "CustomerOTPDialog");
	}

	/**
	 * Modify swaps the collapsed summary row (llHeaderOuter) for the editing row (rlHeaderInner);
	 * Cancel and a valid Search swap them back.
	 */
	private void setViewsOnClickListeners() {

		tvModify.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				rlHeaderInner.setVisibility(View.VISIBLE);
				llHeaderOuter.setVisibility(View.GONE);
			}
		});

		tvCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Cancel keeps whatever dates were picked and only refreshes the summary from the
				// date labels.
				setSummary();
				llHeaderOuter.setVisibility(View.VISIBLE);
				rlHeaderInner.setVisibility(View.GONE);
			}
		});

		tvFromDate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				mFromDatePicker.show();
			}
		});

		tvToDate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				mToDatePicker.show();
			}
		});

		tvSearch.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Comparing the strings as text orders them by time, because the request format
				// runs from year down to second in fixed-width fields.
				if (mToDate.compareTo(mFromDate) < 0) {
					Toast.makeText(requireActivity(), getString(R.string.message_history_date_compare), Toast.LENGTH_SHORT).show();
				}
				else if (getDaysDifference(mFrom, mTo) > 30) {
					Toast.makeText(requireActivity(), getString(R.string.message_transaction_history_range_exceed), Toast.LENGTH_SHORT).show();
				}
				else {
					setSummary();
					llHeaderOuter.setVisibility(View.VISIBLE);
					rlHeaderInner.setVisibility(View.GONE);

					// Removing the old adapter empties the list while the new fetch runs.
					if (mAdapter != null) {
						mAdapter = null;
						lvSRLogs.setAdapter(mAdapter);
					}

					// A customer search only goes out if a custToken is held; otherwise it reopens
					// the dialog.
					if (isSelf)
						makeFetchSelfCasesCall();
					else
						makeFetchOtherCasesCall();


				}

			}
		});
	}

	/**
	 * Returns false only when no case detail is showing. If the detail fragment does not consume
	 * back itself, its back-stack entry is popped; in both cases true tells the caller that back
	 * was handled.
	 */
	public boolean doBack() {
		FragmentManager fm = getChildFragmentManager();
		Fragment f = fm.findFragmentByTag("detail");
		if (f != null && f instanceof FragmentCaseDetail) {
			boolean isBack = ((FragmentCaseDetail) f).doBack();
			if (!isBack) {
				fm.popBackStack();
				LogUtils.errorLog("","Fragment CaseDetails Popped : True Return");
				return true;
			} else
				return isBack;
		}
		return false;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results are forwarded to the detail fragment, since it lives in this fragment's child
		// manager.
		Fragment f = getChildFragmentManager().findFragmentByTag("detail");
		if(f != null){
			f.onActivityResult(requestCode,resultCode,data);
		}else{
			LogUtils.errorLog("","FragmentDetails NULL");
		}
	}
	@Override
	public void onCancelClicked() {
		// Leaves this screen by popping the parent's child back stack when the dialog is
		// cancelled; under any other parent, nothing happens.
		if (getParentFragment() instanceof FragmentPastQueries) {
			((FragmentPastQueries) getParentFragment()).getChildFragmentManager().popBackStack();
			Toast.makeText(getContext(), "FragmentPastQueries", Toast.LENGTH_SHORT).show();
		}
	}

	@Subscribe
	public void onCaseLogsFetched(FetchModeCasesEvent receivedEvent) {
		DialogUtil.dismissLoadingDialog();
		FetchModeCasesResponse mFetchModeCasesResponse = receivedEvent.getResponse();
		if (mFetchModeCasesResponse != null) {
			FetchModeCasesResponseDTO mFetchModeCasesResponseDTO = mFetchModeCasesResponse.getResponseDTO();

			// custToken is kept only in customer mode and only when the response carries one, so
			// later customer searches can reuse it.
			if (mFetchModeCasesResponseDTO != null && mFetchModeCasesResponseDTO.getCustToken() != null) {
				if(!isSelf) {
					custToken = mFetchModeCasesResponseDTO.getCustToken();
				}
			}

			// Success needs code 0 and a non-null entry list. An empty list still replaces the
			// adapter and shows the empty text.
			if (mFetchModeCasesResponse.getCode() == 0 && mFetchModeCasesResponseDTO != null && mFetchModeCasesResponseDTO.getSummary() != null && mFetchModeCasesResponseDTO.getSummary().getEntryList() != null) {
				entryList = mFetchModeCasesResponseDTO.getSummary().getEntryList();
				// Set adapter to populate
				mAdapter = new FetchModeCaseListAdapter(requireActivity(), entryList);
				lvSRLogs.setAdapter(mAdapter);
				lvSRLogs.setOnItemClickListener(this);

				if (entryList != null && entryList.size() > 0) {
					tvEmptyView.setVisibility(View.GONE);
				} else if (entryList.size() == 0) {
					tvEmptyView.setVisibility(View.VISIBLE);
				}
			}
			else if(mFetchModeCasesResponse.getCode() != 0 && !isSelf) {
				String s = mFetchModeCasesResponse.getErrorCode();
				if (s.equalsIgnoreCase("56765") && !isSelf) {
					openCustomerDialog();
				}
			}
			else
				Toast.makeText(getContext(), "Error fetching Case logs : " + mFetchModeCasesResponse.getMessageText(), Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(getContext(), "Cases logs doesn't fetched", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflator, ViewGroup view, Bundle savedInstance) {
		// Registration on the bus comes before init, so any fetch that init starts already has a
		// subscriber waiting for its event.
		mView = inflator.inflate(R.layout.frag_sr_log, view, false);
		BusProvider.getInstance().register(this);
		init();
		return mView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		BusProvider.getInstance().unregister(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (entryList != null) {
			if (position > 0) {
				// A missing nested value in the entry throws here and is only logged, so the tap
				// opens nothing.
				try {
					LogUtils.errorLog("", "Position Clicked : " + position);

					// position 0 is the list header
					FetchModeCasesResponseDTO.EntryList mEntry = entryList.get(position - 1);
					String caseId = mEntry.getNameValueList().getId().getValue();
					String caseIDNumber = mEntry.getNameValueList().getCaseNumber().getValue();
					String titleName = mEntry.getNameValueList().getName().getValue();

					Fragment mFragmentCaseDetails = new FragmentCaseDetail();
					Bundle bundle = new Bundle();
					bundle.putBoolean("dtIsSelf", isSelf);
					// Type repeats dtIsSelf as a number: 0 for own cases, 1 for customer cases.
					if(isSelf)
						bundle.putInt("Type", 0);
					else
						bundle.putInt("Type", 1);
					bundle.putString("caseID", caseId);
					bundle.putString("caseIDNumber", caseIDNumber);
					bundle.putString("srtitleName", titleName);
					mFragmentCaseDetails.setArguments(bundle);
					FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
					// The "detail" tag is the one doBack and onActivityResult look up.
					transaction.addToBackStack("detail");
					transaction.replace(R.id.frag_container_past, mFragmentCaseDetails, "detail");
					transaction.commit();

				} catch (Exception e) {
					LogUtils.errorLog("", e.getMessage());
				}
			}
		}
	}

	@Override
	public void onSuccess(String customerID, String otp, String verificationCode, FetchModeCasesEvent fetchModeConsumerTokenResponseDTO) {
		// Stores the verified customer details for later searches, then handles the dialog's fetch
		// result just like a bus event; that handling is also where custToken gets captured.
		this.customerID = customerID;
		this.otp = otp;
		this.verificationCode = verificationCode;
		onCaseLogsFetched(fetchModeConsumerTokenResponseDTO);
	}

	public void setFromDate(Date resultdate, SimpleDateFormat simpleDateFormat) {

		// Produces "FROM", a newline, then the date; "FROM" is grey and the rest bold. setSummary
		// strips the first five characters, so this prefix must stay five characters long.
		final String value = "FROM\n" + simpleDateFormat.format(resultdate);
		final SpannableString content = new SpannableString(value);
		content.setSpan(new ForegroundColorSpan(requireActivity().getResources().getColor(R.color.tv_hint_color_grey1)), 0, 4, 0);
		content.setSpan(new StyleSpan(Typeface.BOLD), 4, value.length(), 0);
		tvFromDate.setText(content);
	}

	public void setSummary() {
		// The from date is the from label minus "FROM\n" and the to date is the to label minus
		// "TO\n". The fixed offsets treat the first 17 characters as a small grey lead-in, the
		// from date as bold starting at index 18, the 4 characters after it as small and grey, and
		// everything after those as bold.
		String s = getString(R.string.message_sr_logs_header, tvFromDate.getText().toString().substring(5), tvToDate.getText().toString().substring(3));
		SpannableString content = new SpannableString(s);
		content.setSpan(new RelativeSizeSpan(0.8F), 0, 17, 0); // set size
		content.setSpan(new ForegroundColorSpan(requireActivity().getResources().getColor(R.color.tv_color_grey3)), 0, 17, 0);
		content.setSpan(new StyleSpan(Typeface.BOLD), 18, 18 + tvFromDate.getText().toString().substring(5).length(), 0);
		content.setSpan(new StyleSpan(Typeface.BOLD), 22 + tvFromDate.getText().toString().substring(5).length(), s.length(), 0);
		content.setSpan(new RelativeSizeSpan(0.8F), 18 + tvFromDate.getText().toString().substring(5).length(), 22 + tvFromDate.getText().toString().substring(5).length(), 0);
		content.setSpan(new ForegroundColorSpan(requireActivity().getResources().getColor(R.color.tv_color_grey3)), 18 + tvFromDate.getText().toString().substring(5).length(), 22 + tvFromDate.getText().toString().substring(5).length(), 0);
		tvSummary.setText(content);
	}

	public void setToDate(Date resultdate, SimpleDateFormat simpleDateFormat) {

		// Produces "TO", a newline, then the date; "TO" is grey and the rest bold. setSummary
		// strips the first three characters.
		final String label = "TO\n" + simpleDateFormat.format(resultdate);
		final SpannableString resultStr = new SpannableString(label);
		resultStr.setSpan(new ForegroundColorSpan(requireActivity().getResources().getColor(R.color.tv_hint_color_grey1)), 0, 2, 0);
		resultStr.setSpan(new StyleSpan(Typeface.BOLD), 2, label.length(), 0);
		tvToDate.setText(resultStr);
	}

	/**
	 * Counts whole days from fromDate to toDate, truncated toward zero: 36 hours gives 1, and
	 * minus 36 hours gives -1. A null date gives 0, which lets the range checks pass.
	 */
	public static int getDaysDifference(Date fromDate, Date toDate) {
		if (fromDate == null || toDate == null)
			return 0;

		return (int) ((toDate.getTime() - fromDate.getTime()) / (1000 * 60 * 60 * 24));
	}

}
