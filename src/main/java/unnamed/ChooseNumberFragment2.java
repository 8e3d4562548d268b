/*
 * Lets the user search for phone numbers by category, pick one, and record it in the shared
 * TransactionBean. The spinner category, the vanity radio choice and the pre-booked checkbox
 * together set searchType, vanityOption, freeNumbersAllowed and preBookedMode, and a Show tap
 * sends these to EcafApiClient with this fragment as the callback. Results come back through
 * onWebServiceSuccess or onWebServiceFailed and fill the grid. Outside pre-booked mode, a tapped
 * number becomes pendingNumber and is committed only after Next reserves it. In pre-booked mode a
 * tap commits it at once. onCreateView must run before any callback, because every view field is
 * bound there.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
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
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.agilelab.eactivation.R;
import com.zalmevex.agilelab.eactivation.beans.TransactionBean;
import com.zalmevex.agilelab.eactivation.form.network.RequestConfig;
import com.zalmevex.agilelab.eactivation.login.beans.ParsedExternalAppResult;
import com.zalmevex.agilelab.eactivation.number.beans.NumberBean;
import com.zalmevex.agilelab.eactivation.number.beans.orion.responseBean.NMSSearchResponseBean;
import com.zalmevex.agilelab.eactivation.number.beans.orion.responseBean.ReserverNumberResponseBean;
import com.zalmevex.agilelab.eactivation.other.activities.MyApplication;
import com.zalmevex.agilelab.eactivation.other.constants.Fragments;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import org.json.JSONException;

/**
 * One object handles clicks, radio and checkbox changes and web-service results, so each callback
 * branches on the view id or the RequestConfig to tell its sources apart.
 */
public class ChooseNumberFragment2 extends Fragment implements View.OnClickListener, RadioGroup.OnCheckedChangeListener,
		CompoundButton.OnCheckedChangeListener, WebServiceCallback
{

	private RadioGroup vanityRadioGroup;
	private Spinner numberTypeSpinner;
	/**
	 * Spinner entries used while the pre-booked checkbox is ticked; numberTypes is used otherwise.
	 * onCreateView loads both from array resources.
	 */
	private String[] preBookedNumberTypes;
	private String[] numberTypes;
	private RecyclerView numbersGrid;
	private EditText searchInput;
	private Button backButton;
	private Button nextButton;

	/**
	 * Holds the last non-empty search result; a search that returns no numbers leaves it
	 * unchanged.
	 */
	private List<NumberBean> numberList;
	private View rootView;
	/**
	 * Sent to searchNumber as the search kind; applySearchType sets it to PatternAndNumber,
	 * SumLastFive or SumAll.
	 */
	private String searchType;
	/**
	 * Either Y or N, set by the vanity radio group; onCreateView starts it at N.
	 */
	private String vanityOption;
	/**
	 * Either Y or N, paired with vanityOption by the radio group and sent with each normal search.
	 */
	private String freeNumbersAllowed;

	/**
	 * The number written into TransactionBean. It is set only by a pre-booked selection or by a
	 * successful reservation.
	 */
	private NumberBean selectedNumber;
	/**
	 * The last tapped number, waiting for Next to reserve it. Any reset or failed search sets it
	 * back to null.
	 */
	private NumberBean pendingNumber;
	private ChildFragmentListener listener;
	private LocationPreferences prefs;

	/**
	 * Copied from the tapped number's view id in selectNumber.
	 */
	private String selectedViewId;
	/**
	 * Mirrors the pre-booked checkbox. It decides the spinner entries, the Lucky Number input
	 * filter, which endpoint is searched, and whether a tap commits the number immediately.
	 */
	private boolean preBookedMode;

	private final String TAG = "ChooseNumberFrag";
	/**
	 * Passed to every ExceptionReporter call in this class.
	 */
	private boolean loggingEnabled = true;

	public ChooseNumberFragment2()
	{
		// Free numbers start allowed, which matches the vanityOption of N that onCreateView sets,
		// the same pair the free-only radio gives.
		freeNumbersAllowed = "Y";
	}

	/**
	 * Only the pre-booked checkbox registers for this callback. It clears current results and
	 * swaps the spinner entries. In pre-booked mode it dims and disables Next, because a tap there
	 * commits the number without a reservation.
	 */
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	{
		try
		{
			// Clears first so a pending number found in the other mode cannot be reserved after
			// the switch.
			resetNumberView();
			if (isChecked)
			{
				preBookedMode = true;

				ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item,
						preBookedNumberTypes);
				adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				numberTypeSpinner.setAdapter(adapter);
				nextButton.setAlpha((float) 0.5);
				nextButton.setEnabled(false);
				nextButton.setTextColor(getResources().getColor(com.zalmevex.agilelabs.prepaid.R.color.aadhaarGray));
			} else
			{
				preBookedMode = false;

				ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item,
						numberTypes);
				adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				numberTypeSpinner.setAdapter(adapter);
				nextButton.setAlpha((float) 1.0);
				nextButton.setEnabled(true);
				nextButton.setTextColor(getResources().getColor(com.zalmevex.agilelabs.simswap.R.color.white));
			}
			// Restores the back button in both branches, undoing the dimming onCreateView applies
			// when no number is committed yet.
			enableBackButton();
		} catch (Exception e)
		{
			ExceptionReporter.reportError("eCaf", "ChooseNumberFrag >> onCheckedChanged >> Exception: " + e,
					loggingEnabled, e);
		}
	}

	/**
	 * Shows the progress dialog, then requests pre-booked numbers; the reply arrives under
	 * NMS_PRE_BOOKED_NUMBERS. For Top 10, msisdn is passed as an empty string.
	 */
	private void fetchPreBookedNumbers(String msisdn, String vanityOption, String siteCode, boolean showVanityDialog)
			throws JSONException
	{
		ProgressDialogUtils2.showProgressDialog(getActivity());
		new EcafApiClient(getActivity()).searchPreBookedNumbers(RequestConfig.NMS_PRE_BOOKED_NUMBERS, this, msisdn, vanityOption,
				siteCode);
	}

	/**
	 * Reads the site code from the store_id preference and sends the normal search with the
	 * current free-number flag; the reply arrives under NMS_NUMBERS.
	 */
	private void fetchNumbers(String content, String searchType, String vanityOption, boolean showVanityDialog)
			throws JSONException
	{
		String siteCode = prefs.getString("store_id");
		ProgressDialogUtils2.showProgressDialog(getActivity());
		new EcafApiClient(getActivity()).searchNumber(RequestConfig.NMS_NUMBERS, this, searchType, content, vanityOption,
				freeNumbersAllowed, showVanityDialog, siteCode);
	}

	/**
	 * Given to NumberAdapter for vanity entries; the clicked view's tag carries the NumberBean.
	 */
	View.OnClickListener vanityClickListener = new View.OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			NumberBean number = (NumberBean) v.getTag();

			((MyApplication) getActivity().getApplicationContext()).setOtherParameters(null);

			// Pre-booked numbers are not selected here, because selectNumber would commit them to
			// the transaction before the discount dialog even appears.
			if (!preBookedMode)
				selectNumber(number);

			Bundle bundle = new Bundle();
			bundle.putString("VANITY_NUMBER", number.getNumber());
			bundle.putString("VANITY_CODE", number.getVanityCode());
			// The price is divided by 100.0 before being turned into text, so a price of 150000 is
			// sent as "1500.0".
			bundle.putString("VANITY_AMOUNT", String.valueOf(number.getPrice() / 100.0));
			WaiverDiscountDialogFragment dialog = new WaiverDiscountDialogFragment();
			dialog.setArguments(bundle);
			// numberClickListener reads a NumberBean from a clicked view's tag and passes it to
			// selectNumber.
			dialog.setCallbackAndNumber(numberClickListener, number);
			dialog.show(getChildFragmentManager(), "vanity_discount");
		}
	};

	View.OnClickListener numberClickListener = new View.OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			NumberBean selectedNumber = (NumberBean) v.getTag();
			selectNumber(selectedNumber);
		}
	};

	/**
	 * Always records the number as pending. Only in pre-booked mode does it commit the number: it
	 * writes the MSISDN, the encrypted price, the number type and the date, enables draft saving,
	 * broadcasts module completion and notifies the listener. Outside that mode the same writes
	 * happen later, in handleReserveSuccess.
	 */
	private void selectNumber(NumberBean selectedNumber)
	{
		pendingNumber = selectedNumber;
		selectedViewId = selectedNumber.getViewId();

		// The log label still reads onItemClick even though the call now comes from the adapter
		// and dialog listeners.
		ExceptionReporter.logDebug("eCaf",
				"ChooseNumberFrag >> onItemClick\n" + "Number: " + pendingNumber.getNumber() + "\n" + "Price: " +
						pendingNumber.getPrice(), loggingEnabled);

		if (preBookedMode)
		{
			this.selectedNumber = pendingNumber;
			((TextView) rootView.findViewById(R.id.selectednumber)).setText(this.selectedNumber.getNumber());

			// Setting values in transaction bean after reserving or selecting
			// the number.

			TransactionBean transactionBean = TransactionBean.getInstance();

			NumberBean selectedNumberBean = this.selectedNumber;

			if (selectedNumberBean != null)
			{
				transactionBean.setSelectedMSISDN(selectedNumberBean.getNumber());
				ExceptionReporter.logDebug("eCaf",
						"ChooseNumberFrag >> Number Org Price: " + this.selectedNumber.getPrice(), loggingEnabled);
				// The price is encrypted as text, with the number itself passed as the second
				// argument.
				transactionBean.setNumberAmountEncrypted(PbeStringCipher
						.encrypt(String.valueOf(this.selectedNumber.getPrice()), this.selectedNumber.getNumber()));
				ExceptionReporter.logDebug("eCaf", "ChooseNumberFrag >> Number Encrypt Price: " +
						transactionBean.getNumberAmountEncrypted(), loggingEnabled);
				// False marks a pre-booked commit; the reservation path in handleReserveSuccess
				// stores true instead.
				transactionBean.setReserved(false);
				transactionBean.setNumberType(selectedNumberBean.getNumberType());
				ExceptionReporter.logDebug("eCaf", "ChooseNumberFrag >> NumberType: " +
						selectedNumberBean.getNumberType(), loggingEnabled);

				TransactionBean.getInstance().setNumberSelectionDate(
						AppUtils2.formatDate(System.currentTimeMillis(), 3));

				// Lets the surrounding flow offer saving a draft once a number is chosen.
				prefs.putBoolean("is_save_draft_enabled", true);

				// START : Updating Module Completion Screen.
				Intent intent = new Intent("com.zalmevex.agilelab.ecaf.module.completion");
				Bundle bundle = new Bundle();
				bundle.putString("module_notify_type", "number_notify");
				intent.putExtras(bundle);
				getActivity().sendBroadcast(intent);
				// END : Updating Module Completion Screen.

				listener.onChildFragmentInteraction(Fragments.CHOOSE_NUMBER_FRAGMENT, null, null);

			}

		}
	}

	/**
	 * Hides and empties the grid and drops both the selected and the pending number. The label is
	 * refilled from TransactionBean only when an MSISDN is already committed; otherwise it keeps
	 * its current text.
	 */
	private void resetNumberView()
	{
		rootView.findViewById(R.id.numcontainer).setVisibility(View.GONE);
		numbersGrid.removeAllViews();
		selectedNumber = null;
		pendingNumber = null;
		if (!TextUtils.isEmpty(TransactionBean.getInstance().getSelectedMSISDN()))
			((TextView) rootView.findViewById(R.id.selectednumber))
					.setText(TransactionBean.getInstance().getSelectedMSISDN());
	}

	/**
	 * Maps the spinner's display text, ignoring case, to searchType and configures searchInput.
	 * Text matching no branch leaves both unchanged.
	 */
	private void applySearchType(String type)
	{
		if (type.equalsIgnoreCase("Lucky Number"))
		{
			searchType = "PatternAndNumber";

			searchInput.setText("");
			searchInput.setHint("12345");
			searchInput.setEnabled(false);
			searchInput.setEnabled(true);
			searchInput.setOnClickListener(null);
			searchInput.setFocusable(true);
			searchInput.setFocusableInTouchMode(true);
			searchInput.setClickable(false);

			if (preBookedMode)
			{
				// Filters run in order, so non-digits are removed before the ten-character limit
				// applies; pre-booked searches take only an exact number.
				searchInput.setFilters(new InputFilter[]{digitsFilter, new InputFilter.LengthFilter(10)});
				searchInput.setInputType(InputType.TYPE_CLASS_NUMBER);
			} else
			{
				// Normal Lucky Number searches also accept '%' so a pattern can be sent, for
				// example "98%".
				searchInput.setFilters(new InputFilter[]{patternFilter, new InputFilter.LengthFilter(10)});
				searchInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
			}
		} else if (type.equalsIgnoreCase("Top 10"))
		{
			searchType = "PatternAndNumber";

			// Top 10 needs no input; onClick sends "%%%%", or an empty MSISDN in pre-booked mode,
			// instead of any typed text.
			searchInput.setEnabled(false);
			searchInput.setText("");
			searchInput.setHint("");
			searchInput.setFocusable(false);
			searchInput.setOnClickListener(null);
			searchInput.setClickable(false);
		} else if (type.equalsIgnoreCase("Anniversary") || type.equalsIgnoreCase("Birthday"))
		{
			searchType = "PatternAndNumber";

			searchInput.setText("");
			searchInput.setHint("ddmmyy");
			searchInput.setEnabled(true);
			searchInput.setClickable(true);
			// Not focusable, so no keyboard opens; the date can only be entered through the click
			// listener below, and six characters fits ddmmyy.
			searchInput.setFocusable(false);
			searchInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
			searchInput.setOnClickListener(new View.OnClickListener()
			{

				@Override
				public void onClick(View view)
				{

					// The tag holds the last picked date so the picker reopens on it; with no tag
					// the picker starts at today.
					Calendar cal = (GregorianCalendar) view.getTag();
					if (cal == null)
					{
						cal = new GregorianCalendar();
					}
					int year = cal.get(Calendar.YEAR);
					int month = cal.get(Calendar.MONTH);
					int day = cal.get(Calendar.DAY_OF_MONTH);
					DatePickerDialog dialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener()
					{
						@Override
						public void onDateSet(DatePicker view, int year, int month, int day)
						{
							// DatePicker months start at zero, hence month + 1. For example, 5
							// March 1990 arrives as day 5, month 2, year 1990, and is written as
							// "050390".
							searchInput.setText(padTwoDigits(day) + padTwoDigits(month + 1) + padTwoDigits(year % 100));
							searchInput.setTag(new GregorianCalendar(year, month, day));
						}
					}, year, month, day);
					// Caps the picker at the current time so future dates cannot be chosen.
					dialog.getDatePicker().setMaxDate(new Date().getTime());
					dialog.getDatePicker().setCalendarViewShown(false);
					dialog.show();
				}
			});

		} else if (type.equalsIgnoreCase("Sum of Last 5 Digits"))
		{
			searchType = "SumLastFive";

			searchInput.setText("");
			searchInput.setHint("");
			searchInput.setEnabled(true);
			searchInput.setOnClickListener(null);
			searchInput.setFocusable(true);
			searchInput.setFocusableInTouchMode(true);
			searchInput.setClickable(false);
			// The sum of the last five digits is entered as a single numeric character.
			searchInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
			searchInput.setInputType(InputType.TYPE_CLASS_NUMBER);
		} else if (type.equalsIgnoreCase("Sum of All Digits"))
		{
			searchType = "SumAll";

			searchInput.setText("");
			searchInput.setHint("");
			searchInput.setEnabled(true);
			searchInput.setOnClickListener(null);
			searchInput.setFocusable(true);
			searchInput.setFocusableInTouchMode(true);
			searchInput.setClickable(false);
			// sumFilter runs first and keeps only the digits 1 to 9; the length filter then limits
			// the input to one character.
			searchInput.setFilters(new InputFilter[]{sumFilter, new InputFilter.LengthFilter(1)});
			searchInput.setInputType(InputType.TYPE_CLASS_NUMBER);

		}
	}

	/**
	 * Inflates and binds the views and loads preferences and spinner arrays. It sets the starting
	 * search state: PatternAndNumber, vanity N and a disabled input. Next is labelled Reserve and
	 * any committed number is shown. Listeners are registered, then an initial search is
	 * triggered. Exceptions are reported and rootView is still returned.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		try
		{
			rootView = inflater.inflate(R.layout.fragment_choose_number, container, false);

			numberTypeSpinner = (Spinner) rootView
					.findViewById(com.zalmevex.agilelabs.prepaid.R.id.spinner_number_type);
			numbersGrid = (RecyclerView) rootView.findViewById(R.id.numbersgrid);
			searchInput = (EditText) rootView.findViewById(R.id.et_search_data);
			backButton = (Button) rootView.findViewById(R.id.backbtn);
			nextButton = (Button) rootView.findViewById(R.id.nextbtn);
			vanityRadioGroup = (RadioGroup) rootView.findViewById(R.id.vanityCheckCont);

			// The radio group is hidden only when the flow check passes and the trimmed external
			// app name equals "vulcan" or "ecaf", ignoring case. In that case the defaults of
			// vanity N and free Y are never changed.
			if (FlowChecks.isVulcanOrDevicesFlow() && ("vulcan".equalsIgnoreCase(
					ParsedExternalAppResult.getValue().getAppName().trim()) || "ecaf".equalsIgnoreCase(
					ParsedExternalAppResult.getValue().getAppName().trim())))
				vanityRadioGroup.setVisibility(View.GONE);
			else
				vanityRadioGroup.setVisibility(View.VISIBLE);

			prefs = LocationPreferences.getInstance(getActivity(), "eCaf_prefs", 0);

			numberTypes = getActivity().getResources().getStringArray(R.array.number_types);
			preBookedNumberTypes = getActivity().getResources().getStringArray(R.array.pre_booked_number_types);
			searchType = "PatternAndNumber";

			vanityOption = "N";
			searchInput.setEnabled(false);
			searchInput.setText("");
			searchInput.setHint("");
			searchInput.setFocusable(false);
			searchInput.setOnClickListener(null);
			searchInput.setClickable(false);

			backButton.setVisibility(View.VISIBLE);
			nextButton.setText("Reserve");

			boolean is_back_enable = false;
			if (getArguments() != null)
				is_back_enable = getArguments().getBoolean("is_back_enable");

			if (!AppUtils2.isBlank(TransactionBean.getInstance().getSelectedMSISDN()))
			{
				((TextView) rootView.findViewById(R.id.selectednumber))
						.setText(TransactionBean.getInstance().getSelectedMSISDN());
				rootView.findViewById(R.id.numcontainer).setVisibility(View.VISIBLE);
			} else
			{
				if (!is_back_enable)
				{
					// When nothing is committed and the is_back_enable argument is absent or
					// false, the back button is only dimmed and greyed; it stays enabled.
					backButton.setEnabled(true);
					backButton.setAlpha((float) 0.5);
					backButton.setTextColor(getResources().getColor(com.zalmevex.agilelabs.prepaid.R.color.aadhaarGray));
				}
			}

			setListeners();
			// Runs the shownums branch of onClick at once, so a search for the spinner's current
			// category starts as soon as the view is built.
			rootView.findViewById(R.id.shownums).performClick();
		} catch (Exception e)
		{
			ExceptionReporter.reportError("eCaf", "ChooseNumberFrag >> onCreateView >> Exception: " + e, loggingEnabled,
					e);
		}
		return rootView;
	}

	private void setListeners()
	{

		// Each new category first reconfigures the input through applySearchType, then clears
		// results so numbers from the old category cannot be reserved.
		numberTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
		{

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
			{
				String selectedType = parent.getAdapter().getItem(position).toString();
				applySearchType(selectedType);
				resetNumberView();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent)
			{

			}
		});

		rootView.findViewById(R.id.shownums).setOnClickListener(this);
		((CheckBox) rootView.findViewById(R.id.showPreBookedNos)).setOnCheckedChangeListener(this);
		vanityRadioGroup.setOnCheckedChangeListener(this);
		backButton.setOnClickListener(this);
		nextButton.setOnClickListener(this);
	}

	/**
	 * Dispatches on view id. Show validates the input and starts the right search, Back notifies
	 * the listener, and Next reserves the pending number.
	 */
	@Override
	public void onClick(View v)
	{
		try
		{
			int id = v.getId();
			if (id == R.id.shownums)
			{
				AppUtils2.hideKeyboard(getActivity());

				String result = validateSearch();

				if (result == null)
				{
					String text = searchInput.getText().toString();
					String displayValue = numberTypeSpinner.getSelectedItem().toString();
					if (displayValue.equalsIgnoreCase("Anniversary") || displayValue.equalsIgnoreCase("Birthday"))
					{
						// Date searches are wrapped in '%' on both sides, so "050390" is sent as
						// "%050390%".
						if (!AppUtils2.isBlank(text))
							text = "%" + text + "%";
						fetchNumbers(text, searchType, vanityOption, false);
					} else if (displayValue.equalsIgnoreCase("Top 10"))
					{
						if (preBookedMode)
							fetchPreBookedNumbers("", vanityOption,
									prefs.getString("store_id"), true);
						else
							fetchNumbers("%%%%", searchType, vanityOption, false);
					} else
					{
						// For the other categories the typed text is sent unchanged, to the
						// pre-booked or the normal endpoint depending on preBookedMode.
						if (preBookedMode)
							fetchPreBookedNumbers(text, vanityOption,
									prefs.getString("store_id"), true);
						else
							fetchNumbers(text, searchType, vanityOption, false);
					}
				} else
				{
					AppUtils2.showToast(getActivity(), result, 2, 1);
				}

			} else if (id == R.id.backbtn)
			{

				listener.onChildFragmentInteraction(Fragments.CHOOSE_NUMBER_FRAGMENT, null, null);

			} else if (id == R.id.nextbtn)
			{
				AppUtils2.hideKeyboard(getActivity());
				// The reply comes back under NMS_RESERVE_NUMBER. The store_id preference and the
				// tapped number's view id go with the number.
				if (pendingNumber != null)
				{
					String siteCode = LocationPreferences
							.getInstance(getActivity(), "eCaf_prefs", 0)
							.getString("store_id");

					ProgressDialogUtils2.showProgressDialog(getActivity());
					new EcafApiClient(getActivity()).reserveNumber(RequestConfig.NMS_RESERVE_NUMBER, this,
							pendingNumber.getNumber(), prefs.getString("store_id"),
							pendingNumber.getViewId());

				} else
				{
					AppUtils2.showToast(getActivity(), "Please select a number", 2, 1);
				}
			}
		} catch (Exception e)
		{
			ExceptionReporter.reportError("eCaf", "ChooseNumberFrag >> onClick >> Exception: " + e, loggingEnabled, e);
		}
	}

	/**
	 * Restores the alpha and enabled state only; the text colour set elsewhere is left unchanged.
	 */
	private void enableBackButton()
	{
		backButton.setAlpha((float) 1.0);
		backButton.setEnabled(true);
	}

	/**
	 * Returns the first matching message, or null when the search may proceed. Top 10 never
	 * produces a message.
	 */
	private String validateSearch()
	{
		String text = searchInput.getText().toString();
		String displayValue = numberTypeSpinner.getSelectedItem().toString();

		// In pre-booked mode Lucky Number needs ten characters; "98765" gets "Please enter 10
		// digit". The input filters already cap the length at ten.
		if (displayValue.equalsIgnoreCase("Lucky Number") && (AppUtils2.isBlank(text) || text.length() < 10) &&
				preBookedMode)
		{
			return "Please enter 10 digit";
		}
		// Outside pre-booked mode, a shorter entry passes only if it contains '%'. "98%" passes,
		// while "98765" gets the pattern message.
		if (displayValue.equalsIgnoreCase("Lucky Number") && (AppUtils2.isBlank(text) ||
				((text.length() < 10) && !(text.contains("%"))))) {
			return "Please enter 10 digit or search pattern with %";
		}
		else if ((displayValue.equalsIgnoreCase("Anniversary") || displayValue.equalsIgnoreCase("Birthday")) &&
				AppUtils2.isBlank(text))
		{
			return "Please select a date";
		} else if (displayValue.equalsIgnoreCase("Sum of Last 5 Digits") && AppUtils2.isBlank(text))
		{
			return "Please enter a digit";
		} else if (displayValue.equalsIgnoreCase("Sum of All Digits") && AppUtils2.isBlank(text))
		{
			return "Please enter a digit";
		}
		return null;
	}

	/**
	 * Maps the three radios to a pair of values: vanity only gives Y/N, both gives Y/Y, and free
	 * only gives N/Y, written as vanityOption/freeNumbersAllowed. Any other id leaves both values
	 * as they were, but results are still cleared.
	 */
	@Override
	public void onCheckedChanged(RadioGroup radioGroup, int id)
	{
		try
		{
			AppUtils2.hideKeyboard(getActivity());
			if (id == R.id.vanityCheck)
			{
				vanityOption = "Y";
				freeNumbersAllowed = "N";
			} else if (id == R.id.bothCheck)
			{
				vanityOption = "Y";
				freeNumbersAllowed = "Y";
			} else if (id == R.id.freeCheck)
			{
				vanityOption = "N";
				freeNumbersAllowed = "Y";
			}

			resetNumberView();
		} catch (Exception e)
		{
			ExceptionReporter.reportError("eCaf", "ChooseNumberFrag >> onCheckedChanged >> Exception: " + e,
					loggingEnabled, e);
		}
	}

	private void showDialog(String errorCode, String message)
	{
		// The pieces are joined as message, "(", code, a space, then ")". A message "No numbers"
		// with code "E1" shows as "No numbers(E1 )".
		String messageToShow = String.format("%s%s%s %s", message, "(", errorCode, ")");
		DialogUtils2.showMessage(getActivity(), messageToShow);
	}

	@Override
	public void onDetach()
	{
		super.onDetach();

		// Drops the reference that setListener stored.
		listener = null;
	}

	/**
	 * Only a non-empty number list replaces numberList and redraws the grid. A missing or empty
	 * result leaves the grid as it was, which may be hidden after a reset.
	 */
	void handleSearchSuccess(NMSSearchResponseBean responseBean)
	{
		if (responseBean.getResult() != null && responseBean.getResult().getNumberResponse() != null
				&& responseBean.getResult().getNumberResponse().size() > 0)
		{
			numberList = responseBean.getResult().getNumberResponse();

			showNumbers();
		}
	}

	/**
	 * Builds a new adapter on every call, sized by the column-count integer resource. The
	 * pre-booked note is shown only in pre-booked mode. Taps reported through the adapter's
	 * listener clear the application's other parameters, then go to selectNumber.
	 */
	private void showNumbers()
	{
		try
		{

			if (numberList == null)
				return;

			if (preBookedMode)
				rootView.findViewById(R.id.tv_prebooked_message).setVisibility(View.VISIBLE);
			else
				rootView.findViewById(R.id.tv_prebooked_message).setVisibility(View.GONE);

			NumberAdapter adapter = new NumberAdapter(getActivity(), numberList, vanityClickListener, vanityOption);
			GridLayoutManager manager = new GridLayoutManager(getActivity(),
					getActivity().getResources().getInteger(com.zalmevex.agilelabs.simswap.R.integer.number_gridview_count));

			numbersGrid.setLayoutManager(manager);
			numbersGrid.setAdapter(adapter);

			adapter.setOnNumberSelectedListener(new NumberAdapter.OnNumberSelectedListener()
			{
				@Override
				public void onNumberSelected(NumberBean number)
				{
					((MyApplication) getActivity().getApplicationContext()).setOtherParameters(null);
					selectNumber(number);
				}
			});

			rootView.findViewById(R.id.numcontainer).setVisibility(View.VISIBLE);
		} catch (Exception e)
		{
			ExceptionReporter.reportError("eCaf", "ChooseNumberFrag >> showNumbers >> Exception: " + e, loggingEnabled,
					e);
		}
	}

	@Override
	public void onWebServiceFailed(RequestConfig config, Object response, String code, String msg)
	{
		try
		{
			switch (config)
			{
				case NMS_NUMBERS:
				case NMS_PRE_BOOKED_NUMBERS:

					// A search failure shows a status dialog when the response carries a status
					// code and a toast when it does not. A response of any other type shows
					// nothing, but the grid and pending number are still cleared.
					if (response instanceof NMSSearchResponseBean) {
						NMSSearchResponseBean t = (NMSSearchResponseBean) response;
						if (t.getStatus() != null && t.getStatus().getCode() != null)
							showDialog(t.getStatus().getCode(), t.getStatus().getMessage());
						else
							Toast.makeText(getActivity(), "Null Response", Toast.LENGTH_LONG).show();
					}

					rootView.findViewById(R.id.numcontainer).setVisibility(View.GONE);
					numbersGrid.removeAllViews();
					pendingNumber = null;

					break;

				case NMS_RESERVE_NUMBER:

					// Reservation failures are shown only when the code is "301". pendingNumber is
					// kept, so Next can try again.
					if (isCode301(code)) {
						ReserverNumberResponseBean t = (ReserverNumberResponseBean) response;
						if (t != null && t.getStatus() != null && t.getStatus().getCode() != null)
							showDialog(t.getStatus().getCode(), t.getStatus().getMessage());
						else
							Toast.makeText(getActivity(), "Null Response", Toast.LENGTH_LONG).show();
					}
					break;

				default:
					break;
			}
		} catch (Exception e)
		{
			ExceptionReporter.reportError("eCaf", "ChooseNumberFrag >> onWebServiceFailed >> Exception: " + e,
					loggingEnabled, e);
		}
	}

	@Override
	public void onWebServiceSuccess(RequestConfig config, Object response)
	{
		// Dismissed before the try block, so the progress dialog closes even if handling the
		// response throws.
		ProgressDialogUtils2.dismissProgressDialog(getActivity());

		try
		{
			switch (config)
			{
				case NMS_NUMBERS:
				case NMS_PRE_BOOKED_NUMBERS:
					NMSSearchResponseBean responseBean = (NMSSearchResponseBean) response;
					handleSearchSuccess(responseBean);
					break;

				case NMS_RESERVE_NUMBER:

					handleReserveSuccess((ReserverNumberResponseBean) response);
					break;

				default:
					break;
			}
		} catch (Exception e)
		{
			ExceptionReporter.reportError("eCaf", "ChooseNumberFrag >> onWebServiceFailed >> Exception: " + e,
					loggingEnabled, e);
		}
	}

	/**
	 * Commits pendingNumber as the selected number and takes the view id from the response when a
	 * result is present. It then makes the same transaction writes as a pre-booked selection, but
	 * with reserved set to true. It broadcasts module completion and shows a confirmation whose OK
	 * button notifies the listener.
	 */
	private void handleReserveSuccess(ReserverNumberResponseBean responseBean)
	{
		backButton.setEnabled(true);
		backButton.setAlpha((float) 1.0);
		backButton.setTextColor(getResources().getColor(com.zalmevex.agilelabs.simswap.R.color.white));

		selectedNumber = pendingNumber;

		((TextView) rootView.findViewById(R.id.selectednumber)).setText(selectedNumber.getNumber());

		// Setting values in transaction bean after reserving or selecting
		// the number.

		TransactionBean transactionBean = TransactionBean.getInstance();

		// The view id stored here comes from the reservation response, not from the tapped
		// NumberBean.
		if (responseBean.getResult() != null)
			transactionBean.setViewId(responseBean.getResult().getViewId());

		NumberBean selectedNumberBean = selectedNumber;

		if (selectedNumberBean != null)
		{
			transactionBean.setSelectedMSISDN(selectedNumberBean.getNumber());
			ExceptionReporter.logDebug("eCaf",
					"ChooseNumberFrag >> Number Org Price: " + selectedNumber.getPrice(), loggingEnabled);
			transactionBean.setNumberAmountEncrypted(PbeStringCipher
					.encrypt(String.valueOf(selectedNumber.getPrice()), selectedNumber.getNumber()));
			ExceptionReporter.logDebug("eCaf", "ChooseNumberFrag >> Number Encrypt Price: " +
					transactionBean.getNumberAmountEncrypted(), loggingEnabled);
			// True marks a number committed through reservation, unlike the false stored by a
			// pre-booked selection.
			transactionBean.setReserved(true);
			transactionBean.setNumberType(selectedNumberBean.getNumberType());
			ExceptionReporter.logDebug("eCaf", "ChooseNumberFrag >> NumberType: " +
					selectedNumberBean.getNumberType(), loggingEnabled);

			TransactionBean.getInstance().setNumberSelectionDate(AppUtils2.formatDate(System.currentTimeMillis(), 3));

			prefs.putBoolean("is_save_draft_enabled", true);

			// START : Updating Module Completion Screen.
			Intent intent = new Intent("com.zalmevex.agilelab.ecaf.module.completion");
			Bundle bundle = new Bundle();
			bundle.putString("module_notify_type", "number_notify");
			intent.putExtras(bundle);
			getActivity().sendBroadcast(intent);
			// END : Updating Module Completion Screen.

			new CapturingAlertDialogBuilder(getActivity()).setMessage("Selected Number successfully reserved.")
					.setCancelable(false)
					.setPositiveButton("Ok", new DialogInterface.OnClickListener()
					{

						@Override
						public void onClick(DialogInterface dialog, int which)
						{

							dialog.dismiss();

							listener.onChildFragmentInteraction(Fragments.CHOOSE_NUMBER_FRAGMENT, null, null);
						}
					}).create().show();

		}

	}

	/**
	 * True only for a non-blank code equal to "301". For example, "301" gives true and " 301"
	 * gives false, because the code is not trimmed.
	 */
	public boolean isCode301(String code)
	{
		return ValidationHelper.isNotBlank(code) && String.valueOf(301).equalsIgnoreCase(code);
	}

	/**
	 * Shared SumAllFilter instance used by the Sum of All Digits input.
	 */
	private ChooseNumberFragment2.SumAllFilter sumFilter = new ChooseNumberFragment2.SumAllFilter();

	/**
	 * Must be called before Back, a pre-booked selection or the reservation OK button is used,
	 * because each of those calls the listener.
	 */
	public void setListener(ChildFragmentListener listener)
	{
		this.listener = listener;
	}

	/**
	 * Keeps only the digits in the inserted range, so pasting "98-76" inserts "9876".
	 */
	private InputFilter digitsFilter = new InputFilter()
	{
		public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
				int dstart, int dend)
		{
			StringBuilder patternBuilder = new StringBuilder();
			for (int i = start; i < end; i++)
			{
				char pattern = source.charAt(i);
				if (Character.isDigit(pattern))
				{ patternBuilder.append(pattern);
				}
			}
			return patternBuilder.toString();
		}
	};

	/**
	 * Looks only at the first character of the source, ignoring start and end, and keeps it only
	 * if its numeric value is 1 to 9. "7" gives "7". "0" gives 0, and the letter 'a' gives 10, so
	 * both are rejected with an empty result that blocks the insertion.
	 */
	class SumAllFilter implements InputFilter
	{
		public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
				int dstart, int dend)
		{

			ExceptionReporter.logDebug("eCaf",
					"ChooseNumberFrag >> SumOfAll: " + source.toString() + ", " + "Length: " +
							source.length(), loggingEnabled);

			StringBuilder patternBuilder = new StringBuilder();
			if (source.length() > 0)
			{
				// fixed length = 1;
				for (int i = 0; i < 1; i++)
				{

					char pattern = source.charAt(0);
					int num = Character.getNumericValue(pattern);
					ExceptionReporter.logDebug("eCaf",
							"ChooseNumberFrag >> Number After Conv: " + num, loggingEnabled);
					if ((num > 0) && (num < 10))
					{
						ExceptionReporter.logDebug("eCaf",
								"ChooseNumberFrag >> Char After Conv: " + String.valueOf(num),
								loggingEnabled);
						patternBuilder.append(num);
					}
				}
			}
			return patternBuilder.toString();
		}
	}

	/**
	 * Keeps digits and '%' from the inserted range and drops everything else, so "9*8%" becomes
	 * "98%".
	 */
	private InputFilter patternFilter = new InputFilter()
	{
		public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
				int dstart, int dend)
		{
			StringBuilder numberBuilder = new StringBuilder();
			for (int i = start; i < end; i++)
			{
				char number = source.charAt(i);
				if (Character.isDigit(number) || Character.toString(number).equals("%")) {
					numberBuilder.append(number);
				}
			}
			return numberBuilder.toString();
		}
	};

	/**
	 * Values of 9 or less get a leading zero, so 7 becomes "07" and 12 stays "12"; used to build
	 * ddmmyy text.
	 */
	private String padTwoDigits(int num)
	{
		return (num <= 9) ? ("0" + num) : String.valueOf(num);
	}

}
