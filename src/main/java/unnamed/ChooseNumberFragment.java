/*
 * Lets the user search for available mobile numbers, pick one from a grid, and record it in the
 * shared TransactionBean as the transaction's number. A spinner choice goes through
 * applySearchType, which sets searchType and shapes the search field. The show-numbers click
 * validates the input and calls fetchNumbers, and results come back asynchronously through
 * onWebServiceSuccess or onWebServiceFailed before showNumbers fills the grid. In normal mode a
 * pick only selects the number, and Next sends a reserve call whose success ends in
 * reserveNumber(). In pre-booked mode, toggled by a checkbox, a pick is committed at once by
 * selectNumber. Both paths write TransactionBean, set the draft flag, broadcast completion and
 * notify childFragmentListener, so setListener must run before any of them.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.postpaid_jk.MyApplication;
import com.android.postpaid_jk.beans.OtherParameters;
import com.android.postpaid_jk.beans.TransactionBean;
import com.android.postpaid_jk.network.RequestConfig;
import com.android.postpaid_jk.number.beans.GetNumbersRequestBean;
import com.android.postpaid_jk.number.beans.NumberBean;
import com.android.postpaid_jk.number.beans.butteryfly.GetAvailableResponseBean;
import com.android.postpaid_jk.number.beans.butteryfly.ReserverNumberResponseBean;
import com.android.postpaid_jk.other.Fragments;
import com.android.postpaid_jk.other.MySharedPrefs;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import org.json.JSONException;

/**
 * Acts as its own listener for clicks, the vanity radio group, the pre-booked checkbox and
 * web-service callbacks, so every handler reads and writes the same instance fields below.
 */
public class ChooseNumberFragment extends Fragment implements
		View.OnClickListener, RadioGroup.OnCheckedChangeListener,
		CompoundButton.OnCheckedChangeListener, WebServiceListener2{

	/**
	 * Set through setListener and nulled in onDetach. It is dereferenced without a check on back,
	 * on a pre-booked pick and after the reserve dialog's Ok.
	 */
	private ChildFragmentListener2 childFragmentListener;
	private Spinner numberTypeSpinner;
	private RecyclerView numbers_recycler;
	/**
	 * The number last committed to TransactionBean, by selectNumber in pre-booked mode or by
	 * reserveNumber() after a server reserve. resetNumberView clears it.
	 */
	private NumberBean reservedNumber;
	/**
	 * True when either AppUtils3 plan check passes in onCreateView. Such users are refused when
	 * vanityFlag is "Y", both on a grid click and on Next.
	 */
	private boolean isRestrictedUser;
	private EditText searchEditText;
	/**
	 * The current grid pick. Next refuses to reserve while it is null, and hideNumberList and
	 * resetNumberView clear it.
	 */
	private NumberBean selectedNumber;
	/**
	 * Mirrors the pre-booked checkbox. It switches the spinner items, the Lucky Number input
	 * filter and validation, the isPrebooked request flag, and whether a pick commits without a
	 * reserve call.
	 */
	private boolean isPreBookedMode;

	private RadioGroup vanityRadioGroup;

	/**
	 * Replaced only by a non-empty server result, so showNumbers can rebuild the grid from the
	 * last good list.
	 */
	private List<NumberBean> numbersList;
	private View rootView;
	private String[] numberTypes;
	private String[] preBookedNumberTypes;
	/**
	 * The criteria type sent with each search: "PatternAndNumber", "SumLastFive" or "SumAll", set
	 * by applySearchType.
	 */
	private String searchType;

	private Button backButton;
	private Button nextButton;
	/**
	 * "Y" or "N", set from the radio group together with freeNumberFlag. Both are passed to the
	 * number search request.
	 */
	private String vanityFlag;
	private String viewId;
	private MySharedPrefs sharedPrefs;
	private final String TAG = "ChooseNumberFrag";

	private boolean loggingEnabled = true;
	/**
	 * Starts at "Y" to match the default vanityFlag "N" set in onCreateView, which is the same
	 * pair the free-number radio choice gives.
	 */
	private String freeNumberFlag="Y";

	private void enableNextButton() {
		backButton.setAlpha(1.0F);
		backButton.setEnabled(true);
	}

	/**
	 * Unlike resetNumberView, this keeps reservedNumber and the displayed MSISDN and only drops
	 * the grid and the current pick.
	 */
	private void hideNumberList() {
		rootView.findViewById(ViewIds9.numcontainer).setVisibility(View.GONE);
		numbers_recycler.removeAllViews();
		selectedNumber = null;
	}

	private void hidePreBookedNumberList() {
		rootView.findViewById(ViewIds9.numcontainer).setVisibility(View.GONE);
		numbers_recycler.removeAllViews();
		selectedNumber = null;
	}

	/**
	 * Used whenever the search inputs change (spinner, radio group, checkbox), so results found
	 * under other criteria cannot stay selectable. A number already stored in TransactionBean is
	 * put back on screen so an earlier commitment stays visible.
	 */
	private void resetNumberView(){
		rootView.findViewById(ViewIds9.numcontainer)
				.setVisibility(View.GONE);
		numbers_recycler.removeAllViews();
		selectedNumber = null;
		reservedNumber = null;
		if(!TextUtils.isEmpty(TransactionBean.getInstance().getSelectedMSISDN())){
			((TextView) rootView.findViewById(ViewIds9.selectednumber))
					.setText(TransactionBean.getInstance().getSelectedMSISDN());
		}
	}

	/**
	 * Handles the legacy response shape. A null response or an empty success list hides the grid;
	 * the empty list also shows a message. A non-empty list becomes numbersList and is shown. Any
	 * other outcome shows the server's error description in an alert.
	 */
	private void handleNumbersLegacyResponse(GetAvailableResponseBean response){
		if (UiUtils.isNull(response)){
			hideNumberList();
		} else if (ResponseChecker.isSuccess(response)) {
			if (response == null || (response.getSuccessResponse() != null
					&& response.getSuccessResponse().size() == 0)) {
				hideNumberList();
				DialogUtils6.showMessage(getActivity(), "No number found.");
			} else {
				if (response != null
						&& response.getSuccessResponse() != null
						&& response.getSuccessResponse().size() != 0) {
					numbersList = response.getSuccessResponse();
					showNumbers();
				} else {
					DialogUtils6.showMessage(getActivity(),
							"No Numbers found for you.");
					hideNumberList();
				}
			}
		} else {
			// For a non-success legacy response, the message shown comes from the error part of
			// the bean.
			String message = response.getErrorResponse()
					.getDescription();
			UiUtils.showAlertDialog(getActivity(), message, null);
			hideNumberList();
		}
	}

	/**
	 * Handles the status-based response shape. A status code of "Success" or "200", compared
	 * case-insensitively, counts as success. Only a non-empty result list replaces numbersList and
	 * redraws the grid; an empty one leaves the screen as it was without a message.
	 */
	private void handleNumbersResponse(GetAvailableResponseBean response){

		if (!UiUtils.hasValidStatus(response)) {
			UiUtils.showTitledMessage(getActivity(), "APP_01", "Invalid Response from server ");
			return;
		}
		if (response.getStatus().getCode().equalsIgnoreCase("Success") || response.getStatus().getCode().equalsIgnoreCase("200")) {
			try {
				if (response.getResult() != null && response.getResult().getNumberResponse() != null && response.getResult().getNumberResponse().size() > 0) {
					numbersList = response.getResult().getNumberResponse();
					showNumbers();
				}

			} catch (Exception e) {
				DebugLog.logError("eCaf", "ChooseNumberFrag >> onSuccess >> Exception: " + e, loggingEnabled, e);
			}

		} else {
			// The server's status code becomes the dialog title and its status message the body.
			UiUtils.showTitledMessage(getActivity(), response.getStatus().getCode(), response.getStatus().getMessage());
		}

	}

	private void onReserveFailed() {

	}

	/**
	 * On a success code, the viewId returned by the server is stored in TransactionBean before
	 * reserveNumber() commits the selection locally.
	 */
	private void handleReserveResponse(ReserverNumberResponseBean reserveResponse) {
		if (!UiUtils.hasValidStatus(reserveResponse)) {
			UiUtils.showTitledMessage(getActivity(), "APP_01", "Invalid Response from server ");
			return;
		}
		if (reserveResponse.getStatus().getCode().equalsIgnoreCase("Success") || reserveResponse.getStatus().getCode().equalsIgnoreCase("200")) {
			TransactionBean
					.getInstance()
					.setViewId(reserveResponse.getResult().getViewId());
			reserveNumber();
		} else {
			UiUtils.showTitledMessage(getActivity(), reserveResponse.getStatus().getCode(), reserveResponse.getStatus().getMessage());
		}
	}

	/**
	 * In the legacy reserve path a null response is ignored without any message. The viewId is
	 * read from the success part instead of the result part.
	 */
	private void handleReserveLegacyResponse(ReserverNumberResponseBean reserveResponse){
		if (!UiUtils.isNull(reserveResponse) ) {
			if (ResponseChecker.isSuccess(reserveResponse)){
				TransactionBean
						.getInstance()
						.setViewId(
								reserveResponse.getSuccessResponse().getViewId());
				reserveNumber();
			}
			else{
				String message = reserveResponse
						.getErrorResponse().getDescription();
				UiUtils.showAlertDialog(getActivity(), message, null);
			}
		}
	}

	/**
	 * Reads the store id from preferences as the channel and shows a progress dialog, which
	 * onWebServiceSuccess dismisses. The call is always tagged NMS_NUMBERS, even for pre-booked
	 * searches, which are told apart only by isPrebooked. The current freeNumberFlag field is sent
	 * along with the given vanityFlag.
	 */
	private void fetchNumbers(String searchVal, String searchCriteriaType, String vanityFlag, boolean isPrebooked) throws JSONException {
		String channel = MySharedPrefs.getInstance(getActivity(), "eCaf_prefs",
				Context.MODE_PRIVATE).getString("store_id");
		ProgressDialogUtils.showProgressDialog(getActivity());
		GetNumbersRequestBean requestBean =new GetNumbersRequestBean();
		requestBean.setSearchCriteriaType(searchCriteriaType);
		requestBean.setSearchCriteriaValue(searchVal);
		requestBean.setIsVanity(vanityFlag);
		try {
			EcafApiClient2 ecafApiClient =new EcafApiClient2(getActivity());
			ecafApiClient.requestAvailableNumbers(RequestConfig.NMS_NUMBERS,this, searchCriteriaType,searchVal,vanityFlag,freeNumberFlag,isPrebooked, channel,getActivity());
		} catch (JSONException e) {

		}
	}

	/**
	 * Builds a new adapter on every call. The column count comes from an integer resource, and the
	 * pre-booked notice is shown only in pre-booked mode. Exceptions are logged so a bad result
	 * cannot break the screen.
	 */
	private void showNumbers() {

		try {
			if (numbersList == null) {
				return;
			}
			if (isPreBookedMode) {
				rootView.findViewById(ViewIds9.tv_prebooked_message).setVisibility(View.VISIBLE);
			} else {
				rootView.findViewById(ViewIds9.tv_prebooked_message).setVisibility(View.GONE);
			}
			// The adapter receives vanityNumberClickListener and the current vanityFlag as well as
			// the plain click listener attached below.
			NumberListAdapter numberListAdapter = new NumberListAdapter(getActivity(), numbersList, vanityNumberClickListener,vanityFlag);
			GridLayoutManager manager = new GridLayoutManager(getActivity(), getActivity().getResources().getInteger(DimensionIds.btr_number_gridview_count));
			numbers_recycler.setLayoutManager(manager);
			numbers_recycler.setAdapter(numberListAdapter);
			numberListAdapter.setNumberClickListener(new NumberListAdapter.NumberClickListener() {
				@Override
				public void onNumberClick(NumberBean item) {
					// Restricted users may not pick while vanity numbers are being searched.
					// Otherwise any earlier vanity parameters are cleared so they do not carry
					// over to this pick.
					if (isRestrictedUser && ChooseNumberFragment.this.vanityFlag != null && ChooseNumberFragment.this.vanityFlag.equalsIgnoreCase("Y")) {
						DialogUtils6.showMessage(getActivity(),
								"Please select a non-chargeable mobile number to proceed further.");
					} else {
						MyApplication.getInstance().setOtherParameters(null);
						selectNumber(item);
					}
				}
			});
			rootView.findViewById(ViewIds9.numcontainer).setVisibility(View.VISIBLE);
		} catch (Exception e) {
			DebugLog.logError("eCaf", "ChooseNumberFrag >> showNumbers >> Exception: " + e, loggingEnabled, e);
		}
	}

	/**
	 * Always records the pick. Outside pre-booked mode nothing else happens, because committing
	 * waits for the Next/reserve round trip. In pre-booked mode the number is committed straight
	 * away with reserved set to false, as no reserve call is made.
	 */
	private void selectNumber(NumberBean  item) {
		this.selectedNumber = item;
		this.viewId = item.getViewId();
		DebugLog.log("eCaf", "ChooseNumberFrag >> onItemClick\nNumber: " + this.selectedNumber.getNumber() + "\nPrice: " + this.selectedNumber.getPrice(), this.loggingEnabled);
		if (this.isPreBookedMode) {
			this.reservedNumber = this.selectedNumber;
			TextView selectedMsisdn = (TextView) this.rootView.findViewById(ViewIds9.selectednumber);
			selectedMsisdn.setText(this.reservedNumber.getNumber());
			// Vanity parameters are created only when the eligibility check passes, no parameters
			// are set yet, and the search was for vanity numbers.
			if (AppUtils.updateAadhaarEligibility() && MyApplication.getInstance().getOtherParameters() == null) {
				if (StringUtils2.isNotBlank(this.vanityFlag) && this.vanityFlag.equalsIgnoreCase("Y")) {
					OtherParameters otherParameters = new OtherParameters();
					otherParameters.setVanityFlag("Y");
					otherParameters.setVanityCode(this.selectedNumber.getVanityCode());
					MyApplication.getInstance().setOtherParameters(otherParameters);
				}
			}
			TransactionBean transaction = TransactionBean.getInstance();
			if (this.reservedNumber != null) {
				transaction.setSelectedMSISDN(this.reservedNumber.getNumber());
				DebugLog.log("eCaf", "ChooseNumberFrag >> Number Org Price: " + this.reservedNumber.getPrice(), this.loggingEnabled);
				// The price is stored only in encrypted form, with the number itself passed as the
				// second argument to PbeStringCipher.encrypt.
				transaction.setNumberAmountEncrypted(PbeStringCipher.encrypt(String.valueOf(this.reservedNumber.getPrice()), this.reservedNumber.getNumber()));
				DebugLog.log("eCaf", "ChooseNumberFrag >> Number Encrypt Price: " + transaction.getNumberAmountEncrypted(), this.loggingEnabled);
				transaction.setReserved(false);

				String number_type = this.reservedNumber.getNumberType();
				transaction.setNumberType(number_type);
				DebugLog.log("eCaf", "ChooseNumberFrag >> NumberType: " + this.reservedNumber.getNumberType(), this.loggingEnabled);
				String formattedDate = AppUtils.formatDate(System.currentTimeMillis(), 3);
				TransactionBean.getInstance().setNumberSelectionDate(formattedDate);
				// Turns on saving a draft, since the transaction now holds a number.
				this.sharedPrefs.putBoolean("is_save_draft_enabled", true);
				// Broadcasts the module-completion action with notify type "number_notify" so
				// receivers know the number step is finished.
				Intent intent = new Intent("com.zalmevex.agilelab.ecaf.module.completion");
				Bundle bundle = new Bundle();
				bundle.putString("module_notify_type", "number_notify");
				intent.putExtras(bundle);
				getActivity().sendBroadcast(intent);
				this.childFragmentListener.onChildFragmentInteraction(Fragments.CHOOSE_NUMBER_FRAGMENT, null, null);
			}
		}
	}

	/**
	 * Used for items that carry vanity details; the clicked view's tag holds its NumberBean.
	 * Outside pre-booked mode the number is selected first. A WaiverDiscountDialog then opens with
	 * number, code and amount, and numberSelectClickListener serves as its callback.
	 */
	View.OnClickListener vanityNumberClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			final NumberBean number = (NumberBean) v.getTag();
			MyApplication.getInstance().setOtherParameters(null);
			if (!ChooseNumberFragment.this.isPreBookedMode) {
				ChooseNumberFragment.this.selectNumber(number);
			}
			Bundle bundle = new Bundle();
			bundle.putString("VANITY_NUMBER", number.getNumber());
			bundle.putString("VANITY_CODE", number.getVanityCode());
			// The price is divided by 100 before display, so a price of 2500 becomes "25.0".
			bundle.putString("VANITY_AMOUNT", String.valueOf(number.getPrice() / 100.0D));
			WaiverDiscountDialog vanityDialog = new WaiverDiscountDialog();
			vanityDialog.setArguments(bundle);
			vanityDialog.setDiscountCallback(ChooseNumberFragment.this.numberSelectClickListener, number);
			vanityDialog.show(ChooseNumberFragment.this.getChildFragmentManager(), "vanity_discount");
		}
	};

	/**
	 * Called back from the discount dialog with a view tagged by the NumberBean. In pre-booked
	 * mode this second selectNumber is what commits the number.
	 */
	View.OnClickListener numberSelectClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			NumberBean actualEntry = (NumberBean) v.getTag();
			ChooseNumberFragment.this.selectNumber(actualEntry);
		}
	};

	/**
	 * Maps the spinner text to a searchType and configures the search field. Text that matches no
	 * branch leaves both unchanged.
	 */
	private void applySearchType(String value){
		if(value.equalsIgnoreCase("Lucky Number")) {
			searchType="PatternAndNumber";
			searchEditText.setText("");
			searchEditText.setHint("12345");
			searchEditText.setEnabled(false);
			searchEditText.setEnabled(true);
			searchEditText.setOnClickListener(null);
			searchEditText.setFocusable(true);
			searchEditText.setFocusableInTouchMode(true);
			searchEditText.setClickable(false);
			// Pre-booked lucky searches take digits only, at most 10. Otherwise % is also allowed
			// as a pattern wildcard, entered through a text keyboard.
			if (isPreBookedMode) {
				searchEditText.setFilters(new InputFilter[]{digitsOnlyFilter,
						new InputFilter.LengthFilter(10)});
				searchEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
			} else {
				searchEditText.setFilters(new InputFilter[]{digitsAndPercentFilter,
						new InputFilter.LengthFilter(10)});
				searchEditText.setInputType(InputType.TYPE_CLASS_TEXT|
						InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
			}
		} else if (value.equalsIgnoreCase("Top 10")) {
			searchType = "PatternAndNumber";
			searchEditText.setEnabled(false);
			searchEditText.setText("");
			searchEditText.setHint("");
			searchEditText.setFocusable(false);
			searchEditText.setOnClickListener(null);
			searchEditText.setClickable(false);
		} else if ((value.equalsIgnoreCase("Anniversary")) || (value.equalsIgnoreCase("Birthday"))) {
			searchType = "PatternAndNumber";
			searchEditText.setText("");
			searchEditText.setHint("ddmmyy");
			searchEditText.setEnabled(true);
			searchEditText.setClickable(true);
			searchEditText.setFocusable(false);
			searchEditText
					.setFilters(new InputFilter[]{new InputFilter.LengthFilter(
							6)});
			// The date is picked from a dialog instead of typed in
			searchEditText
					.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {


							// The last picked date is kept as the field's tag, so the picker
							// reopens on it; the first time it starts at today.
							Calendar cal = (GregorianCalendar) v.getTag();
							if (cal == null) {
								cal = new GregorianCalendar();
							}
							int year = cal.get(Calendar.YEAR);
							int month = cal.get(Calendar.MONTH);
							int day = cal.get(Calendar.DAY_OF_MONTH);

							DatePickerDialog dpd = new DatePickerDialog(
									getActivity(),
									new DatePickerDialog.OnDateSetListener() {
										@Override
										public void onDateSet(DatePicker view,
															  int year, int monthOfYear, int dayOfMonth) {
											// Builds ddmmyy from the picked date. For example, day
											// 5, monthOfYear 2 and year 1998 give "05" + "03" +
											// "98", which is "050398". The month is zero-based,
											// hence the +1.
											searchEditText
													.setText((padTwoDigits(dayOfMonth)
															+ padTwoDigits(monthOfYear + 1)
															+ padTwoDigits(year % 100)));
											searchEditText
													.setTag(new GregorianCalendar(year,
															monthOfYear, dayOfMonth));
										}
									}, year, month, day);
							// Future dates cannot be picked, and the calendar grid is hidden so
							// only the picker fields show.
							dpd.getDatePicker().setMaxDate(new Date().getTime());
							dpd.getDatePicker().setCalendarViewShown(false);
							dpd.show();
							return;
						}
					});
		} else if (value.equalsIgnoreCase("Sum of Last 5 Digits")) {
			// Accepts one typed digit through a length filter only, so unlike "Sum of All Digits"
			// a 0 can be entered.
			searchType = "SumLastFive";
			searchEditText.setText("");
			searchEditText.setHint("");
			searchEditText.setEnabled(true);
			searchEditText.setOnClickListener(null);
			searchEditText.setFocusable(true);
			searchEditText.setFocusableInTouchMode(true);
			searchEditText.setClickable(false);
			searchEditText
					.setFilters(new InputFilter[]{new InputFilter.LengthFilter(
							1)});
			searchEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
		} else if (value.equalsIgnoreCase("Sum of All Digits")) {
			// singleDigitSumFilter narrows the single character to 1–9.
			searchType = "SumAll";
			searchEditText.setText("");
			searchEditText.setHint("");
			searchEditText.setEnabled(true);
			searchEditText.setOnClickListener(null);
			searchEditText.setFocusable(true);
			searchEditText.setFocusableInTouchMode(true);
			searchEditText.setClickable(false);
			searchEditText.setFilters(new InputFilter[]{singleDigitSumFilter,
					new InputFilter.LengthFilter(1)});
			searchEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
		}
	}

	/**
	 * Zero-pads values below 10, for example 7 gives "07" and 12 gives "12".
	 */
	private String padTwoDigits(int number){
		if(number > 9)
			return String.valueOf(number);
		return ("0" + number);
	}

	/**
	 * Returns an error message for the current spinner type, or null if the search may run. The
	 * pre-booked lucky check comes first and needs the full 10 digits. In normal mode a shorter
	 * value passes only if it holds %, so "98%" is accepted and "98" is not. Top 10 and unknown
	 * types always pass.
	 */
	private String validateSearchInput() {
		String searchText = searchEditText.getText().toString();
		String selectedType = numberTypeSpinner.getSelectedItem().toString();
		if (selectedType.equalsIgnoreCase("Lucky Number")
				&& (AppUtils.isBlank(searchText) || searchText.length()<10) && isPreBookedMode) {
			return "Please enter 10 digit";
		} else if (selectedType.equalsIgnoreCase("Lucky Number")
				&& (AppUtils.isBlank(searchText) || (searchText.length()<10
				&& !searchText.contains("%")))) {
			return "Please enter 10 digit or search pattern with %";
		} else if (((selectedType.equalsIgnoreCase("Anniversary")) || (selectedType
				.equalsIgnoreCase("Birthday")))
				&& AppUtils.isBlank(searchText)) {
			return "Please select a date";
		} else if (selectedType.equalsIgnoreCase("Sum of Last 5 Digits")
				&& AppUtils.isBlank(searchText)) {
			return "Please enter a digit";
		} else if (selectedType.equalsIgnoreCase("Sum of All Digits")
				&& AppUtils.isBlank(searchText)) {
			return "Please enter a digit";
		} else {
			return null;
		}
	}

	/**
	 * Keeps only digits and % from the inserted text, so pasting "9a8%" inserts "98%". The result
	 * is always a new String, even when nothing was dropped.
	 */
	private InputFilter digitsAndPercentFilter = new InputFilter() {
		@Override
		public CharSequence filter(CharSequence source, int start, int end,
								   android.text.Spanned dest, int dstart,
								   int dend) {
			StringBuilder sb = new StringBuilder();
			for (int i = start; i < end; i++) {
				char c = source.charAt(i);
				if (Character.isDigit(c) || Character.toString(c).equals("%")) {
					sb.append(c);
				}
			}
			return sb.toString();
		}
	};

	/**
	 * Keeps only digits from the inserted text, for example "98-76" becomes "9876".
	 */
	private InputFilter digitsOnlyFilter = new InputFilter() {
		@Override
		public CharSequence filter(CharSequence source, int start, int end,
								   android.text.Spanned dest, int dstart,
								   int dend) {
			StringBuilder sb = new StringBuilder();
			for (int i = start; i < end; i++) {
				char c = source.charAt(i);
				if (Character.isDigit(c)) {
					sb.append(c);
				}
			}
			return sb.toString();
		}
	};

	// Accepts only a single digit from 1 to 9
	private InputFilter singleDigitSumFilter = new InputFilter() {
		@Override
		public CharSequence filter(CharSequence source, int start, int end,
								   android.text.Spanned dest, int dstart,
								   int dend) {
			DebugLog.log("eCaf", TAG + " >> SumOfAll: " + source.toString()
					+ ", Length: " + source.length(), loggingEnabled);
			// Only the first inserted character is checked. getNumericValue gives -1 for
			// non-digits and 10 or more for letters such as 'a', and both are rejected along with
			// 0.
			StringBuilder sb = new StringBuilder();
			if (source.length() > 0) {
				int digit =  Character.getNumericValue(source.charAt(0));
				DebugLog.log("eCaf", TAG
						+ " >> Number After Conv: " + digit, loggingEnabled);
				if (digit > 0 && digit < 10) {
					DebugLog.log("eCaf", TAG
							+ " >> Char After Conv: " + String.valueOf(digit),
							loggingEnabled);
					sb.append(digit);
				}
			}
			return sb.toString();
		}
	};

	/**
	 * A spinner change reconfigures the field and resets the grid. Every other control routes to
	 * this fragment's own handlers.
	 */
	private void setListeners() {
		numberTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view,
									   int pos, long id) {
				String selectedRadioText = adapterView.getAdapter().getItem(pos).toString();
				applySearchType(selectedRadioText);
				resetNumberView();
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
		rootView.findViewById(ViewIds9.shownums).setOnClickListener(this);
		((CheckBox)rootView.findViewById(ViewIds9.showPreBookedNos)).setOnCheckedChangeListener(this);
		vanityRadioGroup.setOnCheckedChangeListener(this);
		backButton.setOnClickListener(this);
		nextButton.setOnClickListener(this);
	}

	/**
	 * Binds views and sets defaults equal to the Top 10 state: searchType "PatternAndNumber",
	 * vanityFlag "N" and a disabled search field. The whole setup runs in a try block, so a
	 * failure is logged and the view is returned as far as it got.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, final ViewGroup container,
							 Bundle savedInstanceState) {
		try {

			rootView = inflater.inflate(LayoutIds12.fragment_choose_number_butterfly, container, false);
			numberTypeSpinner = (Spinner)rootView.findViewById(ViewIds9.spinner_number_type);
			numbers_recycler = (RecyclerView)rootView.findViewById(ViewIds9.numbersgrid);
			searchEditText = (EditText)rootView.findViewById(ViewIds9.et_search_data);
			backButton = (Button)rootView.findViewById(ViewIds9.backbtn);
			nextButton = (Button)rootView.findViewById(ViewIds9.nextbtn);
			vanityRadioGroup = (RadioGroup)rootView.findViewById(ViewIds9.vanityCheckCont);
			// The vanity/free radio group is hidden when the application's CAF number equals one
			// particular value.
			if (StringUtils2.isNotBlank(MyApplication
					.getInstance().getCafNumber()) && MyApplication
					.getInstance().getCafNumber()
					.equalsIgnoreCase("Mitra")){
				vanityRadioGroup.setVisibility(View.GONE);
			}else{
				vanityRadioGroup.setVisibility(View.VISIBLE);
			}
			sharedPrefs = MySharedPrefs.getInstance(getActivity(), "eCaf_prefs", 0);
			numberTypes = getActivity().getResources().getStringArray(ArrayIds.btr_number_types);
			preBookedNumberTypes = getActivity().getResources().getStringArray(ArrayIds.btr_pre_booked_number_types);
			searchType="PatternAndNumber";
			vanityFlag ="N";
			searchEditText.setEnabled(false);
			searchEditText.setText("");
			searchEditText.setHint("");
			searchEditText.setFocusable(false);
			searchEditText.setOnClickListener(null);
			searchEditText.setClickable(false);
			backButton.setVisibility(View.VISIBLE);
			nextButton.setText("Reserve");

			if(AppUtils3.isBudgetPostpaidPlan() || AppUtils3.isJk10Plan()){
				isRestrictedUser = true;
			}
			boolean isFilterShow =false;
			if(getArguments() !=null){
				isFilterShow = getArguments().getBoolean("is_back_enable");
			}
			// A number already in TransactionBean is shown with the grid container visible. With
			// no stored number and no "is_back_enable" argument, the back button is only dimmed;
			// it stays enabled.
			if(!AppUtils.isBlank(TransactionBean.getInstance().getSelectedMSISDN())) {
				((TextView) rootView.findViewById(ViewIds9.selectednumber))
						.setText(TransactionBean.getInstance().getSelectedMSISDN());
				rootView.findViewById(ViewIds9.numcontainer).setVisibility(View.VISIBLE);
			} else if (!isFilterShow){
				backButton.setEnabled(true);
				backButton.setAlpha(0.5f);
				backButton.setTextColor(getResources().getColor(R.color.aadhaarGray));
			}
			setListeners();
			// Runs the show-numbers path once, so a search is attempted as soon as the view opens.
			// onClick catches and logs any failure there.
			rootView.findViewById(ViewIds9.shownums).performClick();
		} catch (Exception e) {
			DebugLog.logError("eCaf", "ChooseNumberFrag >> onCreateView >> Exception: " + e, loggingEnabled, e);
		}
		return rootView;
	}


	@Override
	public void onDetach() {
		super.onDetach();
		childFragmentListener = null;
	}


	/**
	 * Dispatches on view id: show numbers, Next (reserve) or back.
	 */
	@Override
	public void onClick(View v) {
		try {
			v.getId();
			if (v.getId() == ViewIds9.shownums) {
				AppUtils.hideKeyboard(getActivity());
				String validaionError = validateSearchInput();
				if (validaionError == null) {
					String number = searchEditText.getText().toString();
					String selectedType = numberTypeSpinner.getSelectedItem()
							.toString();
					// Birthday and anniversary dates are wrapped in % on both sides, so "050398"
					// is sent as "%050398%" to match anywhere in the number. The isPrebooked flag
					// is always false for these.
					if ((selectedType.equalsIgnoreCase("Anniversary") || selectedType
							.equalsIgnoreCase("Birthday"))
							&& !AppUtils.isBlank(number)) {
						fetchNumbers("%" + number + "%", searchType, vanityFlag, false);
					}else if(selectedType.equalsIgnoreCase("Top 10"))
					{
						// In pre-booked mode Top 10 still sends the field text, with an empty
						// criteria type.
						if(isPreBookedMode)
							fetchNumbers(number, "",vanityFlag,true);
						else
							fetchNumbers("", "", vanityFlag,isPreBookedMode);
					}
					else {
						if(isPreBookedMode)
							fetchNumbers(number, searchType, vanityFlag,true);
						else
							fetchNumbers(number, searchType, vanityFlag,isPreBookedMode);
					}
				} else {
					AppUtils.showToast(getActivity(), validaionError, 2, 1);
				}
			} else if (v.getId() == ViewIds9.nextbtn) {
				{
					AppUtils.hideKeyboard(getActivity());
					if (selectedNumber != null) {
						String channel = MySharedPrefs
								.getInstance(getActivity(), "eCaf_prefs",
										Context.MODE_PRIVATE).getString(
										"store_id");
						if (isRestrictedUser) {
							if (vanityFlag != null
									&& vanityFlag.equalsIgnoreCase("Y")) {
								DialogUtils6
										.showMessage(getActivity(),
												"Please select a non-chargeable mobile number to proceed further.");
								return;
							}
						}
						ProgressDialogUtils.showProgressDialog(getActivity());
						EcafApiClient2 ecafApiClient =new EcafApiClient2(getActivity());
						ecafApiClient.reserveNumber(RequestConfig.NMS_RESERVE_NUMBER,this, selectedNumber.getNumber(), channel,getActivity(),selectedNumber.getViewId());
					} else {
						AppUtils.showToast(getActivity(),"Please select a number", 2, 1);
					}
				}
			} else {
				// Back notifies the parent without touching the transaction.
				if (v.getId() == ViewIds9.backbtn) {
					childFragmentListener.onChildFragmentInteraction(Fragments.CHOOSE_NUMBER_FRAGMENT, null, null);
					return;
				}
			}
		} catch (Exception e) {
			DebugLog.logError("eCaf", "ChooseNumberFrag >> onClick >> Exception: " + e, loggingEnabled, e);
		}
	}

	/**
	 * Finishes a reservation after the server confirms it. It copies selectedNumber into
	 * reservedNumber and TransactionBean with reserved set to true, restores the back button and
	 * broadcasts completion. A non-cancellable dialog then makes the user press Ok before the
	 * parent is notified.
	 */
	public void reserveNumber()
	{
		try{
			backButton.setEnabled(true);
			backButton.setAlpha(1.0F);
			backButton.setTextColor(getResources().getColor(R.color.white));

			reservedNumber = selectedNumber;
			TextView selectedMsisdn = (TextView)rootView.findViewById(ViewIds9.selectednumber);
			selectedMsisdn.setText(reservedNumber.getNumber());
			TransactionBean transaction = TransactionBean.getInstance();
			if (reservedNumber != null) {
				transaction.setSelectedMSISDN(reservedNumber.getNumber());
				DebugLog.log("eCaf", "ChooseNumberFrag >> Number Org Price: "
						+ reservedNumber.getPrice(), loggingEnabled);
				transaction.setNumberAmountEncrypted(PbeStringCipher.encrypt(String
						.valueOf(reservedNumber.getPrice()), reservedNumber
						.getNumber()));

				DebugLog.log("eCaf", "ChooseNumberFrag >> Number Encrypt Price: "
						+ transaction.getNumberAmountEncrypted(), loggingEnabled);
				transaction.setReserved(true);

				String number_type = reservedNumber.getNumberType();
				transaction.setNumberType(number_type);
				DebugLog.log("eCaf", "ChooseNumberFrag >> NumberType: "
						+ reservedNumber.getNumberType(), loggingEnabled);
				String formattedDate = AppUtils.formatDate(
						System.currentTimeMillis(), 3);
				TransactionBean.getInstance().setNumberSelectionDate(formattedDate);
				sharedPrefs.putBoolean("is_save_draft_enabled", true);
				Intent intent = new Intent("com.zalmevex.agilelab.ecaf.module.completion");
				Bundle bundle = new Bundle();
				bundle.putString("module_notify_type", "number_notify");
				intent.putExtras(bundle);
				getActivity().sendBroadcast(intent);

				new CapturingAlertDialogBuilder(getActivity())
						.setMessage("Selected Number successfully reserved.")
						.setCancelable(false).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						// Same vanity-parameter rule as selectNumber: no existing parameters,
						// vanityFlag "Y" and a passing eligibility check.
						if(MyApplication.getInstance().getOtherParameters() == null)
							if(StringUtils2.isNotBlank(vanityFlag)
									&& vanityFlag.equalsIgnoreCase("Y")){
								if(AppUtils.updateAadhaarEligibility()){
									OtherParameters otherParameters =new OtherParameters();
									otherParameters.setVanityFlag("Y");
									otherParameters.setVanityCode(selectedNumber.getVanityCode());
									MyApplication.getInstance().setOtherParameters(otherParameters);
								}
							}
						childFragmentListener.onChildFragmentInteraction(Fragments.CHOOSE_NUMBER_FRAGMENT, null, null);
					}
				}).create().show();
			}
		}catch (Exception e)
		{
			DebugLog.logError("eCaf", "ChooseNumberFrag >> ReserveNumberTask(onSuccess) >> Exception: " + e, loggingEnabled, e);
		}
	}


	/**
	 * Vanity sets vanityFlag/freeNumberFlag to Y/N, free sets N/Y and both sets Y/Y. The grid is
	 * reset so results found under the old filter cannot be picked.
	 */
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		try{
			AppUtils.hideKeyboard(getActivity());
			if (checkedId == ViewIds9.vanityCheck) {
				vanityFlag = "Y";
				freeNumberFlag = "N";
			} else if (checkedId == ViewIds9.freeCheck) {
				vanityFlag = "N";
				freeNumberFlag = "Y";
			} else if (checkedId == ViewIds9.bothCheck) {
				if (AppUtils.updateAadhaarEligibility()) {
					vanityFlag = "Y";
				} else {
					vanityFlag = "Y";
				}
				freeNumberFlag = "Y";
			}
			resetNumberView();
		}catch (Exception e){
			DebugLog.logError("eCaf", "ChooseNumberFrag >> onCheckedChanged >> Exception: " + e, loggingEnabled, e);
		}
	}

	/**
	 * Swaps the spinner items for the chosen mode and resets the grid. Next is greyed out and
	 * disabled in pre-booked mode, because a pick there commits without reserving.
	 * enableNextButton then sets the back button to full opacity and enabled.
	 */
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		try{
			resetNumberView();
			if(isChecked)
			{
				isPreBookedMode =true;
				ArrayAdapter<String> dropdwnAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item,preBookedNumberTypes);
				dropdwnAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				numberTypeSpinner.setAdapter(dropdwnAdapter);
				nextButton.setAlpha(0.5f);
				nextButton.setEnabled(false);
				nextButton.setTextColor(getResources().getColor(R.color.aadhaarGray));
			}
			else
			{
				isPreBookedMode =false;
				ArrayAdapter<String> dropdwnAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item,numberTypes);
				dropdwnAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				numberTypeSpinner.setAdapter(dropdwnAdapter);
				nextButton.setAlpha(1.0f);
				nextButton.setEnabled(true);
				nextButton.setTextColor(getResources().getColor(R.color.white));
			}
			enableNextButton();
		}catch (Exception e){
			DebugLog.logError("eCaf", "ChooseNumberFrag >> onCheckedChanged >> Exception: " + e, loggingEnabled, e);
		}
	}

	/**
	 * List failures hide the grid and clear the pick. Reserve failures go to onReserveFailed, and
	 * other request types are ignored.
	 */
	@Override
	public void onWebServiceFailed(RequestConfig requestConfig, String errorCode, String title) {
		try{
			switch (requestConfig){
				case NMS_NUMBERS:
					hideNumberList();
					break;
				case NMS_PRE_BOOKED_NUMBERS:
					hidePreBookedNumberList();
					break;
				case NMS_RESERVE_NUMBER:
					onReserveFailed();
					break;
				default:
					break;
			}
		}catch (Exception e)
		{
			DebugLog.logError("eCaf", "ChooseNumberFrag >> onWebServiceFailed >> Exception: " + e, loggingEnabled, e);
		}
	}

	/**
	 * Dismisses the progress dialog before anything else, so it closes even if handling throws.
	 * Normal and pre-booked number results share one handler. isNewApiEnabled chooses between the
	 * status-based and legacy response shapes, and a failed cast is caught and logged.
	 */
	@Override
	public void onWebServiceSuccess(RequestConfig requestConfig, Object object) {
		ProgressDialogUtils.dismissProgressDialog(getActivity());
		try{
			switch (requestConfig){
				case NMS_NUMBERS:
				case NMS_PRE_BOOKED_NUMBERS:
					if (MyApplication.getInstance().isNewApiEnabled()){
						handleNumbersResponse(
								(GetAvailableResponseBean)object);
					}else{
						handleNumbersLegacyResponse(
								(GetAvailableResponseBean)object);
					}
					break;
				case NMS_RESERVE_NUMBER:
					if (MyApplication.getInstance().isNewApiEnabled()){
						handleReserveResponse(
								(ReserverNumberResponseBean)object);
					}else{
						handleReserveLegacyResponse(
								(ReserverNumberResponseBean)object);
					}
					break;
				default:
					break;
			}
		} catch (Exception e) {
			DebugLog.logError("eCaf", "ChooseNumberFrag >> onWebServiceSuccess >> Exception: " + e, loggingEnabled, e);
		}
	}

	/**
	 * Must be called before the user can go back, make a pre-booked pick or confirm a reservation,
	 * since those paths call the listener without a null check.
	 */
	public void setListener(ChildFragmentListener2 childFragmentListener) {
		this.childFragmentListener = childFragmentListener;
	}
}
