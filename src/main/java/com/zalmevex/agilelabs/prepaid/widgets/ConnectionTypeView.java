/*
 * A compound form for choosing how a prepaid connection is taken: normal (sku), mobile number
 * porting (mnp), CYN, reconnect or recreation, with an optional eSIM. It collects the mobile, SIM,
 * IMSI and tariff plan, plus donor operator, circle, UPC code and date when porting, and checks
 * the required photo files exist. The view binds its children in onFinishInflate, and the host
 * then calls init, which needs the listener and which reads the eSIM flag set earlier by
 * setIsEsimEnabled. numberSelection rebuilds the fields for each radio choice. Text watchers and
 * pickers call back through ConnectionTypeListener for operator lookup, IMSI enabling, plan
 * dialogs, uploads and a faulty-SIM service check.
 */
package com.zalmevex.agilelabs.prepaid.widgets;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TableRow;
import android.widget.TextView;

import com.zalmevex.agilelabs.prepaid.PrepaidModule;
import com.zalmevex.agilelabs.prepaid.R;
import com.zalmevex.agilelabs.prepaid.fragment.BaseFragment;
import com.zalmevex.agilelabs.prepaid.model.AadhaarOperatorResponseBean;
import com.zalmevex.agilelabs.prepaid.model.ClickToSelectStringItem;
import com.zalmevex.agilelabs.prepaid.model.FaultySimCheckResponse;
import com.zalmevex.agilelabs.prepaid.model.KonnectBean;
import com.zalmevex.agilelabs.prepaid.model.MnpDetailsBean;
import com.zalmevex.agilelabs.prepaid.model.NpitBean;
import com.zalmevex.agilelabs.prepaid.model.TransactionBean;
import com.zalmevex.agilelabs.prepaid.model.frc.FRPricePoint;
import com.zalmevex.agilelabs.prepaid.model.simswap.CustomerProfileNonAadhaarRequest;
import com.zalmevex.agilelabs.prepaid.model.staticdata.CircleList;
import com.zalmevex.agilelabs.prepaid.model.staticdata.OperatorList;
import com.zalmevex.agilelabs.prepaid.model.staticdata.SimSwapReason;
import com.zalmevex.agilelabs.prepaid.network.PrepaidNetworkController;
import com.zalmevex.agilelabs.prepaid.network.WebResponseWrapper;
import com.zalmevex.agilelabs.prepaid.utils.ConnectionValidationUtils;
import com.zalmevex.agilelabs.prepaid.utils.Utils;
import com.google.android.material.textfield.TextInputLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;

import unnamed.ValidationHelper;

public class ConnectionTypeView extends LinearLayout {
	private View.OnClickListener onClickListener;
	private String requestType;
	private int mFrcMaxAmount;
	private List<SimSwapReason> simSwapReasons;
	/**
	 * Starts as "sku" and is rewritten by numberSelection ("sku", "mnp", "CYN"), setIsReconnect
	 * ("reconnect") and initRecreation ("recreation"); every comparison against it ignores case.
	 */
	private String connectionType = "sku";
	private RadioGroup connectionTypeRadioGroup;
	private RadioButton radioButtonNormal;
	private RadioButton radioButtonMnp;
	private RadioButton radioButtonCYN;
	private CheckBox radioButtoneSIM;
	private TextInputLayout containerMobileNumber;
	private TextInputLayout containerMobileNumber2;
	private TextInputLayout containerSimNumber;
	private TextInputLayout containerIMSINumber;

	private TextInputLayout containerUpcCode;
	private TextInputLayout containerUpcGenerated;
	private TextInputLayout containerPreviousOperator;
	private TextInputLayout containerPreviousCircle;
	private TextInputLayout containerPreviousType;
	private ClickToSelectEditText<ClickToSelectStringItem> connectionPreviousType;
	private ClickToSelectEditText<OperatorList> etPreviousOperatorName;
	private ClickToSelectEditText<CircleList> etPreviousCircle;
    private TextWatcher simTextWatcher;

	/**
	 * These three prefixes, together with preprefixCode below, are joined as preprefixCode +
	 * operatorPrefix + circlePrefix each time one of them changes; for example "C", "X" and "Y"
	 * make the UPC field "CXY".
	 */
	private String circlePrefix = "";
	private String operatorPrefix = "";
	private String preprefixCode = "";

	/**
	 * Set only from the operator lookup result and returned by getDonorOperator, so it stays null
	 * until a lookup returns a prefix.
	 */
	private String upcCodePrefix;
	private TextInputLayout containerTariffPlan;
	private DatePickerEditText etUPCGeneratedDate;
	private EditText tvMobileNumber;
	private View selectTypeView;
	private TableRow containerNewMobile;

	private TextView containerFRCMandatory;

	private EditText tvSimNumber;
	private EditText tvIMSINumber;

	private ProgressImageView authorisationLetterImage;
	private TextView tvAuthorisationLetter;

	private ConnectionTypeListener listener;

	private LinearLayout upcPhotoContainer;
	private ProgressImageView upcPhoto;

	private View imgIMSIMobile;
	private ImageView imgBarcodeMobile;
	private View imgBarcodeSim;

	private View rlImsiNumber;
	private View rlSimNumber;

	private TextView tvNpdBillReceipt;
	private ProgressImageView npdBillReceipt;
	private TextView unpaidAmountTV;

	private View eSimContainer;
	private EditText etUPCcode;
	private String previousCircleCode;
	private String previousOperatorId;
	/**
	 * Filled by setCircleNames and searched by setOperatorInfo to find how many days back a circle
	 * allows the UPC date; each call to setCircleNames adds to it rather than replacing it.
	 */
	private List<CircleList> circleList = new ArrayList<>();

	private boolean isRepush;
	/**
	 * Read by setData, hideESim and showESim, so it must be set before init for the eSIM checkbox
	 * to get its listener.
	 */
	private boolean enableESIM;
	private FRPricePoint selectedPlan;
	private String interactionId;
    private boolean isBlankSim;
    private boolean isReconnect;

    /**
     * SIM numbers the service reported as faulty; as a set, the same number reported twice counts
     * once toward the check limit.
     */
    private HashSet<String> faultySimCount = new HashSet<>();
	/**
	 * Counts failed faulty-SIM calls; checks stop once it exceeds the retry limit, e.g. a limit of
	 * 2 stops after the third failure.
	 */
	private int nwErrorCounter = 0;

	/**
	 * Runs only when exactly 10 characters are entered in MNP mode. It re-enables the donor
	 * pickers, which setOperatorInfo may have locked, and asks the listener to look up the
	 * number's operator, so listener must be set before typing starts.
	 */
	private TextWatcher mobileNumberWatcher = new SimpleTextWatcher() {
		@Override
		public void afterTextChanged(Editable s) {
			if (s.toString() != null && s.toString().length() == 10 && connectionType != null && connectionType.equalsIgnoreCase("mnp")) {
				etPreviousOperatorName.setEnabled(true);
				etPreviousCircle.setEnabled(true);
				listener.executeOperatorInfoTask(s.toString());
			}
		}
	};

	public ConnectionTypeView(Context context) {
		super(context);
		init(context);
	}

	public ConnectionTypeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public ConnectionTypeView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	/**
	 * Inflates the layout with this view as parent; the child fields are only looked up in
	 * onFinishInflate, so they stay null until then.
	 */
	private void init(Context context) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.connection_type_view, this);
	}

	private void initView() {
		connectionTypeRadioGroup = findViewById(R.id.radioGroup);
		radioButtonNormal = findViewById(R.id.radioButtonNormal);
		radioButtonMnp = findViewById(R.id.radioButtonMnp);
		radioButtonCYN = findViewById(R.id.radioButtonCYN);
		radioButtoneSIM = findViewById(R.id.radioButtoneSIM);
		containerPreviousOperator = findViewById(R.id.containerPreviousOperator);
		containerPreviousCircle = findViewById(R.id.containerPreviousCircle);
		containerPreviousType = findViewById(R.id.containerPreviousType);
		connectionPreviousType = findViewById(R.id.connectionPreviousType);
		containerUpcCode = findViewById(R.id.containerUpcCode);
		etUPCcode = findViewById(R.id.etUPCcode);
		containerUpcGenerated = findViewById(R.id.containerUpcGenerated);
		etUPCGeneratedDate = findViewById(R.id.etUPCGeneratedDate);
		containerTariffPlan = findViewById(R.id.containerTariffPlan);
		containerNewMobile = findViewById(R.id.containerNewMobile);
		containerMobileNumber = findViewById(R.id.containerMobileNumber);
		containerMobileNumber2 = findViewById(R.id.containerMobileNumber_2);
		imgBarcodeMobile = findViewById(R.id.imgBarcodeMobile);
		containerSimNumber = findViewById(R.id.containerSimNumber);
		imgBarcodeSim = findViewById(R.id.imgBarcodeSim);
		containerIMSINumber = findViewById(R.id.containerIMSINumber);
		tvIMSINumber = findViewById(R.id.tvIMSINumber);
		imgIMSIMobile = findViewById(R.id.imgIMSIMobile);
		rlImsiNumber = findViewById(R.id.rlImsiNumber);
		rlSimNumber = findViewById(R.id.rlSimNumber);
		tvMobileNumber = findViewById(R.id.tvMobileNumber);
		tvSimNumber = findViewById(R.id.tvSimNumber);
		etPreviousCircle = findViewById(R.id.etPreviousCircle);
		etPreviousOperatorName = findViewById(R.id.etPreviousOperatorName);
		eSimContainer = findViewById(R.id.esim_container);
		containerFRCMandatory = findViewById(R.id.containerFRCMandatory);
		authorisationLetterImage = findViewById(R.id.authorisation_letter_image);
		tvAuthorisationLetter = findViewById(R.id.tv_authorisation_letter_image);
		upcPhotoContainer = findViewById(R.id.upc_code_photo_container);
		upcPhoto = findViewById(R.id.upc_code_image);
		selectTypeView = findViewById(R.id.select_type);
		npdBillReceipt = findViewById(R.id.npd_bill_receipt);
		tvNpdBillReceipt = findViewById(R.id.tv_npd_bill_receipt);
		unpaidAmountTV = findViewById(R.id.unpaidAmountTV);
	}

	/**
	 * Stores the host callbacks and settings before setData and setUpFRC run, because both read
	 * them, and setUpFRC calls listener.getTariffPlans straight away, so listener must not be null
	 * here.
	 */
	public void init(OnClickListener onClickListener, String requestType, int frcMaxAmount, ConnectionTypeListener
			listener, String interactionId) {
		this.onClickListener = onClickListener;
		this.requestType = requestType;
		mFrcMaxAmount = frcMaxAmount;
		this.listener = listener;
		this.interactionId = interactionId;
		setData();
		setUpFRC();
	}

	/**
	 * Fills the previous-type picker from the lookup's product names, or from the three defaults
	 * when the lookup gave none, and picks the only entry on its own when the list has one item.
	 * The selection listener drives the Corporate prefix and the authorisation letter.
	 */
	private void setAdapter(String[] array) {
		connectionPreviousType.removeSelection();
		ArrayList<ClickToSelectStringItem> arrayList = new ArrayList<>();
		if (array != null)
			for (String str : array) {
				arrayList.add(new ClickToSelectStringItem(str));
			}
		else {
			arrayList.add(new ClickToSelectStringItem("Prepaid"));
			arrayList.add(new ClickToSelectStringItem("Postpaid"));
			arrayList.add(new ClickToSelectStringItem("Corporate"));
		}
		connectionPreviousType.setItems(arrayList);
		if (arrayList.size() == 1) {
			connectionPreviousType.selectItemAtIndex(0);
		}
		connectionPreviousType.setOnItemSelectedListener(new ClickToSelectEditText.OnItemSelectedListener<ClickToSelectStringItem>() {
			@Override
			public void onItemSelectedListener(ClickToSelectStringItem clickToSelectStringItem, int position, boolean selected) {
				// Corporate adds the "C" prefix and shows the authorisation letter only when the
				// module enables it; any other type drops the prefix and always hides the letter.
				// The UPC text is then rebuilt, e.g. "" + "A" + "B" gives "AB".
				if ("Corporate".equalsIgnoreCase(clickToSelectStringItem.getLabel())) {
					preprefixCode = "C";
					if (PrepaidModule.get().isAuthorisationLetterEnable()) {
						authorisationLetterImage.setVisibility(View.VISIBLE);
						tvAuthorisationLetter.setVisibility(View.VISIBLE);
					}
					
				} else {
					preprefixCode = "";
					authorisationLetterImage.setVisibility(View.GONE);
					tvAuthorisationLetter.setVisibility(View.GONE);
				}
				etUPCcode.setText(preprefixCode + operatorPrefix + circlePrefix);
			}
		});
	}

	/**
	 * The five donor fields (UPC code, UPC date, circle, type, operator) are always shown or
	 * hidden together.
	 */
	private void setMNPVisibility(int visibility) {
		containerUpcCode.setVisibility(visibility);
		containerUpcGenerated.setVisibility(visibility);
		containerPreviousCircle.setVisibility(visibility);
		containerPreviousType.setVisibility(visibility);
		containerPreviousOperator.setVisibility(visibility);
	}

	/**
	 * With no plan list the tariff field becomes a free numeric entry about six ems wide; with
	 * plans, tapping it opens the listener's plan dialog and the text arrives through setPlan.
	 */
	private void setUpFRC() {
		List<FRPricePoint> frPricePoints = listener.getTariffPlans();
		if (frPricePoints == null || frPricePoints.size() == 0) {
			containerTariffPlan.getEditText().setEnabled(true);
			containerTariffPlan.getEditText().setFocusable(true);
			containerTariffPlan.getEditText().setFocusableInTouchMode(true);
			containerTariffPlan.getEditText().setMaxEms(6);
		} else {
			containerTariffPlan.getEditText().setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					listener.showFrcDialogFragment();
				}
			});

		}
	}

	private void showFRC() {
		containerFRCMandatory.setVisibility(View.VISIBLE);
		containerTariffPlan.setVisibility(View.VISIBLE);
	}

	/**
	 * Each call adds the mobile and SIM watchers again, so a repeated call makes every edit fire
	 * their callbacks once per call.
	 */
	public void setData() {
		simTextWatcher = new SIMTextWatcher();
		etUPCGeneratedDate.setInputType(InputType.TYPE_CLASS_TEXT);
		etUPCGeneratedDate.setEnabled(true);
		// Not focusable in touch mode, so a tap does not raise the keyboard, while the field stays
		// enabled and clickable.
		etUPCGeneratedDate.setFocusableInTouchMode(false);
		etUPCGeneratedDate.setClickable(true);
		tvMobileNumber.addTextChangedListener(mobileNumberWatcher);
		tvSimNumber.addTextChangedListener(simTextWatcher);
		radioButtonNormal.setVisibility(View.VISIBLE);
		radioButtonCYN.setVisibility(View.VISIBLE);
		// Checking the normal button and running numberSelection with the checked id sets up the
		// sku layout and clears the fields.
		radioButtonNormal.setChecked(true);
		numberSelection(connectionTypeRadioGroup.getCheckedRadioButtonId());
		// For this request type the type selector, radio group, new-mobile row and tariff field
		// are all hidden.
		if ("SIMCAFCREATE".equalsIgnoreCase(requestType)) {
			findViewById(R.id.select_type).setVisibility(View.GONE);
			connectionTypeRadioGroup.setVisibility(View.GONE);
			containerNewMobile.setVisibility(View.GONE);
			containerTariffPlan.setVisibility(View.GONE);
		}
		// A positive maximum turns on the mandatory-recharge note; validateForm enforces the same
		// amount through FRC_MANDATORY.
		if (mFrcMaxAmount > 0) {
			containerFRCMandatory.setText("Recharge value should be either 0 or >= Rs. " +
					mFrcMaxAmount);
			containerFRCMandatory.setVisibility(VISIBLE);
		}
		// The checkbox listener exists only when eSIM was enabled before this call; it swaps the
		// SIM and IMSI rows and reports the choice to the listener.
		if (enableESIM) {
			radioButtoneSIM.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
					switchImsiSIMView();
					if (listener != null)
						listener.onEsimSelection(b);
				}
			});
		}
	}

	/**
	 * Both branches clear the SIM and IMSI text; clearing the SIM text fires SIMTextWatcher, which
	 * passes the empty string to enableDisableIMSIField.
	 */
	public void switchImsiSIMView() {
		if (radioButtoneSIM.isChecked()) {
			rlImsiNumber.setVisibility(View.GONE);
			rlSimNumber.setVisibility(View.GONE);
			tvSimNumber.setText("");
			tvIMSINumber.setText("");
		} else {

			rlImsiNumber.setVisibility(View.VISIBLE);
			rlSimNumber.setVisibility(View.VISIBLE);
			tvSimNumber.setText("");
			tvIMSINumber.setText("");
		}


	}

	/**
	 * Clears the entered values but not selectedPlan, so getPlan still returns a plan set earlier
	 * by setPlan even after the tariff text is emptied.
	 */
	public void resetConnectionView() {
		etUPCcode.setText("");
		etUPCGeneratedDate.setText("");
		etPreviousCircle.setText("");
		etPreviousOperatorName.setText("");
		setMobileNumber("");
		containerMobileNumber2.getEditText().setText("");
		tvIMSINumber.setText("");
		tvSimNumber.setText("");
		containerTariffPlan.getEditText().setText("");

	}

	public void setSimSwapReasons(List<SimSwapReason> simSwapReasons) {
		this.simSwapReasons = simSwapReasons;
	}

	/**
	 * reconnect and recreation both check the normal button, so numberSelection sets
	 * connectionType to "sku" for them.
	 */
	public void setCheck(String connectionType, NpitBean npitBean) {
		if ("cyn".equalsIgnoreCase(connectionType)) {
			connectionTypeRadioGroup.check(radioButtonCYN.getId());
		} else if ("mnp".equalsIgnoreCase(connectionType)) {
			connectionTypeRadioGroup.check(radioButtonMnp.getId());
		} else if ("sku".equalsIgnoreCase(connectionType)) {
			connectionTypeRadioGroup.check(radioButtonNormal.getId());
		} else if ("reconnect".equalsIgnoreCase(connectionType)) {
			connectionTypeRadioGroup.check(radioButtonNormal.getId());
		} else if ("recreation".equalsIgnoreCase(connectionType)) {
			connectionTypeRadioGroup.check(radioButtonNormal.getId());
		}
		// numberSelection runs after the check, so the layout, hint, cleared fields and
		// connectionType all follow the checked button; the reconnect setup is applied afterwards
		// so it is kept. An unrecognized type leaves the current button checked.
		numberSelection(connectionTypeRadioGroup.getCheckedRadioButtonId());
		if ("reconnect".equalsIgnoreCase(connectionType)) {
			setIsReconnect(npitBean);
		}
		// These run after numberSelection, so even in MNP mode the UPC photo and the authorisation
		// letter end up hidden.
		setUPCPhotoLayoutVisibility(View.GONE);
		authorisationLetterImage.setVisibility(View.GONE);
		tvAuthorisationLetter.setVisibility(View.GONE);
	}

	/**
	 * The value stored here can be overwritten inside setCheck; e.g. "recreation" ends as "sku",
	 * "cyn" ends as "CYN", and "reconnect" stays only when setIsReconnect gets a non-null bean.
	 */
	public void setSelectedConnectionType(String connectionType, NpitBean npitBean) {
		this.connectionType = connectionType;
		setCheck(connectionType, npitBean);
	}

	public String getSelectedConnectionType() {
		return connectionType;
	}

	public void setMobileNumber(String mobileNo) {
		tvMobileNumber.setText(mobileNo);
	}

	public void setSimNumber(String simNo) {
		tvSimNumber.setText(simNo);
	}

	public void setImsiNumber(String imsiNo) {
		tvIMSINumber.setText(imsiNo);
	}

	/**
	 * CYN mode allows up to 50 characters, so a value with a dash is cut at the first one:
	 * "9876543210-abc" returns "9876543210".
	 */
	public String getMobileNumber() {
		if (tvMobileNumber.getText().toString().contains("-")) {
			return tvMobileNumber.getText().toString().split("-")[0];
		}
		return tvMobileNumber.getText().toString();
	}

	public String getSimNumber() {
		return tvSimNumber.getText().toString();
	}

	public String getImsiNumber() {
		return tvIMSINumber.getText().toString();
	}

	public CheckBox getCheckBoxeSIM() {
		return radioButtoneSIM;
	}

	public ClickToSelectEditText getContainerMNPType() {
		return connectionPreviousType;
	}

	public EditText getEtMobileNumber() {
		return tvMobileNumber;
	}

	public EditText getTvMobileNumber() {
		return tvMobileNumber;
	}

	public EditText getEtSimNumber() {
		return tvSimNumber;
	}

	public EditText getEtIMSINumber() {
		return tvIMSINumber;
	}

	public View getImgBarcodeIMSI() {
		return imgIMSIMobile;
	}

	public EditText getEtUpcCode() {
		return etUPCcode;
	}

	public EditText getEtUpcGenreatedDate() {
		return etUPCGeneratedDate;
	}

	public EditText getEtPreviousCircle() {
		return etPreviousCircle;
	}

	public EditText getEtPreviousOperatorName() {
		return etPreviousOperatorName;
	}

	public void setUPCPhotoLayoutVisibility(int visibility) {
		upcPhotoContainer.setVisibility(visibility);
	}

	/**
	 * True only when the picked previous type is Corporate, ignoring case.
	 */
	public boolean getConnectionPreviousType() {
		return "Corporate".equalsIgnoreCase(connectionPreviousType.getText().toString());
	}

	/**
	 * Reads the radio group, not connectionType, so it stays true for a reconnect or recreation
	 * flow only if the MNP button is checked.
	 */
	public boolean isMNP() {
		return connectionTypeRadioGroup.getCheckedRadioButtonId() == radioButtonMnp.getId();
	}

	public RadioButton getRadioButtonMnp() {
		return radioButtonMnp;
	}

	public RadioButton getRadioButtonNomal() {
		return radioButtonNormal;
	}

	public RadioGroup getConnectionTypeRadio() {
		return connectionTypeRadioGroup;
	}

	/**
	 * Every call re-attaches the barcode and IMSI clicks to the host's onClickListener and clears
	 * the mobile number before the branch runs; an id matching none of the three buttons does only
	 * that. Each branch sets the mobile field's length, input type and hint, resets the fields and
	 * shows the FRC section.
	 */
	public void numberSelection(int checkedId) {
		imgBarcodeMobile.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				onClickListener.onClick(view);
			}
		});
		imgBarcodeSim.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				onClickListener.onClick(view);
			}
		});

		imgIMSIMobile.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				onClickListener.onClick(view);
			}
		});
		setMobileNumber("");
		if (checkedId == R.id.radioButtonNormal) {
			// hideESim unchecks the eSIM box when eSIM is enabled, which fires its listener and
			// clears the SIM and IMSI fields.
			hideESim();
			containerMobileNumber2.setVisibility(GONE);
			imgBarcodeMobile.setVisibility(VISIBLE);
			imgBarcodeMobile.setImageResource(R.drawable.ic_srch);
			setMNPVisibility(GONE);
			connectionType = "sku";
			tvMobileNumber.setEnabled(true);
			tvMobileNumber.setClickable(true);
			tvMobileNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
			tvMobileNumber.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
			resetConnectionView();
			containerMobileNumber.setHint("Enter Mobile Number*");
			showFRC();
			setUPCPhotoLayoutVisibility(View.GONE);
			authorisationLetterImage.setVisibility(View.GONE);
			tvAuthorisationLetter.setVisibility(View.GONE);
		} else if (checkedId == R.id.radioButtonMnp) {
			showESim();
			containerMobileNumber2.setVisibility(VISIBLE);
			connectionType = "mnp";
			imgBarcodeMobile.setVisibility(GONE);
			tvMobileNumber.setEnabled(true);
			tvMobileNumber.setClickable(true);
			setMNPVisibility(VISIBLE);
			tvMobileNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
			tvMobileNumber.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
			resetConnectionView();
			containerMobileNumber.setHint("Existing Mobile Number*");
			showFRC();
			setUPCPhotoLayoutVisibility(View.VISIBLE);
			// resetConnectionView leaves the previous-type picker untouched, so a Corporate pick
			// made earlier still brings back the authorisation letter here.
			if ("Corporate".equalsIgnoreCase(connectionPreviousType.getText().toString().trim())) {
				if (PrepaidModule.get().isAuthorisationLetterEnable()) {
					authorisationLetterImage.setVisibility(View.VISIBLE);
					tvAuthorisationLetter.setVisibility(View.VISIBLE);
				}
			} else {
				authorisationLetterImage.setVisibility(View.GONE);
				tvAuthorisationLetter.setVisibility(View.GONE);
			}
		} else if (checkedId == R.id.radioButtonCYN) {
			containerMobileNumber2.setVisibility(GONE);
			showESim();
			imgBarcodeMobile.setVisibility(VISIBLE);
			imgBarcodeMobile.setImageResource(R.mipmap.number_icon);
			tvMobileNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
			tvMobileNumber.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
			containerMobileNumber.setHint("New Mobile Number*");
			connectionType = "CYN";
			tvMobileNumber.setEnabled(false);
			tvMobileNumber.setClickable(false);
			setMNPVisibility(GONE);
			resetConnectionView();
			showFRC();
			setUPCPhotoLayoutVisibility(View.GONE);
			authorisationLetterImage.setVisibility(View.GONE);
			tvAuthorisationLetter.setVisibility(View.GONE);
		}
	}

	/**
	 * The NE and JK circles get a 30-day window for the UPC date, written onto the passed objects
	 * themselves. A null list leaves both the picker and the stored list as they were.
	 */
	public void setCircleNames(List<CircleList> allCircles) {
		if (allCircles == null) {
			return;
		}

		for (CircleList circleList : allCircles) {
			if ("NE".equalsIgnoreCase(circleList.getCircleCode()) || "JK".equalsIgnoreCase(circleList
					.getCircleCode()))
				circleList.setSysDate(30);
		}
		this.circleList.addAll(allCircles);
		etPreviousCircle.setItems(allCircles);

	}

	public void setOperatorNames(List<OperatorList> operatorList) {
		etPreviousOperatorName.setItems(operatorList);
	}

	/**
	 * Fills the form from a saved transaction. A null MNP bean disables the whole view. The SIM
	 * watcher is removed first so filling the SIM fires no IMSI callback or faulty-SIM check.
	 */
	public void setRepushData(TransactionBean bean, NpitBean npitBean, MnpDetailsBean mnpDetailsBean) {

		if (mnpDetailsBean == null) {
			disableView();
		}
		tvSimNumber.removeTextChangedListener(simTextWatcher);
		getConnectionTypeRadio().setEnabled(false);
		final String connectionType;
		// Transaction types map to the form's types; any other value gives "", which setCheck does
		// not match, so the currently checked button stays.
		if ("retail_new".equalsIgnoreCase(bean.getConnectionType())) {
			connectionType = "sku";
		} else if ("retail_cyn".equalsIgnoreCase(bean.getConnectionType())) {
			connectionType = "cyn";
		} else if ("retail_mnp".equalsIgnoreCase(bean.getConnectionType())) {
			connectionType = "mnp";
		} else if ("reconnection".equalsIgnoreCase(bean.getConnectionType())) {
			connectionType = "reconnect";
		} else {
			connectionType = "";
		}
		// The type is set first because numberSelection clears the fields; the MNP data, plan and
		// numbers are filled in afterwards so they are kept.
		setSelectedConnectionType(connectionType, npitBean);
		setMNPData(mnpDetailsBean);
		selectTypeView.setVisibility(GONE);
		setPlan(bean.getMyPlanId());
		setMobileNumber(bean.getSelectedMSISDN());
		setSimNumber(bean.getSimNumber());
		setImsiNumber(bean.getImsiNumber());
		// If this changes the checkbox state and eSIM is enabled, its listener clears the SIM and
		// IMSI just filled above.
		getCheckBoxeSIM().setChecked("eSIM".equalsIgnoreCase(bean.getSimCategory()));
		// The re-entry field gets the same number so the MNP match check in validateForm passes,
		// and is then hidden.
		containerMobileNumber2.getEditText().setText(bean.getSelectedMSISDN());
		containerMobileNumber2.setVisibility(GONE);

		containerMobileNumber.setEnabled(false);
		containerSimNumber.setEnabled(false);
		containerIMSINumber.setEnabled(false);
		containerTariffPlan.setEnabled(false);

		connectionTypeRadioGroup.setEnabled(false);
		Utils.setViewAndChildrenEnabled(connectionTypeRadioGroup, false);
		// Only set here; nothing shown in this view reads it.
		isRepush = true;
	}

	/**
	 * Applies the operator lookup for a ported number. A null result only shows a toast. Each
	 * donor value that is present fills and locks its picker, and the circle code sets the
	 * earliest UPC date from the matching circle.
	 */
	public void setOperatorInfo(AadhaarOperatorResponseBean bean) {
		if (bean.getResult() == null) {
			Utils.toast("Something went wrong. Please try again later.");
			return;
		}
		// If the product list has one entry, setAdapter picks it and rebuilds the UPC text from
		// the old prefixes; the prefix written below replaces that text.
		setAdapter(bean.getResult().getExistingProduct());
		etUPCGeneratedDate.setText("");
		AadhaarOperatorResponseBean.Result result = bean.getResult();
		if (Utils.isValid(result.getCircle())) {
			etPreviousCircle.setText(result.getCircle());
			etPreviousCircle.setEnabled(false);
		}
		if (Utils.isValid(result.getOperatorName())) {
			etPreviousOperatorName.setText(result.getOperatorName());
			etPreviousOperatorName.setEnabled(false);
		}
		if (Utils.isValid(result.getCircleCode())) {
			previousCircleCode =
					result.getCircleCode();
			// The earliest allowed date is today minus the circle's day count, e.g. 30 days back
			// for NE; if no circle matches, the earlier limit stays.
			for (CircleList circleList : circleList) {
				if (previousCircleCode.equalsIgnoreCase(circleList.getCircleCode())) {
					Calendar maxMinCalendar = Calendar.getInstance();
					maxMinCalendar.add(Calendar.DATE, -circleList.getSysDate());
					etUPCGeneratedDate.setMin(maxMinCalendar.getTimeInMillis());
				}
			}
		}
		if (Utils.isValid(result.getOperatorId())) {
			previousOperatorId = result.getOperatorId();
		}
		if (Utils.isValid(result.getUpcCodePrefix())) {
			upcCodePrefix = result.getUpcCodePrefix();
			etUPCcode.setText(result.getUpcCodePrefix());
			// Only a two-character prefix is split, first character for the operator and second
			// for the circle: "AB" gives "A" and "B". Other lengths leave the old parts in place,
			// although the field still shows the whole prefix.
			char[] chars = result.getUpcCodePrefix().toCharArray();
			if (chars.length == 2) {
				operatorPrefix = String.valueOf(chars[0]);
				circlePrefix = String.valueOf(chars[1]);
			}
		}
	}

	/**
	 * Restores saved donor details for a repush. It shows the UPC photo, hides the three barcode
	 * buttons, and switches the mobile field back to plain signed digits so the number is not
	 * masked.
	 */
	public void setMNPData(MnpDetailsBean npitBean) {
		if (npitBean == null) {
			return;
		}
		getEtUpcCode().setText(npitBean.getUpcCode());
		getEtUpcGenreatedDate().setText(npitBean.getUpcGeneratedDate());
		getEtPreviousCircle().setText(npitBean.getpreviousCircle());
		getEtPreviousOperatorName().setText(npitBean.getpreviousOperatorName());
		getContainerMNPType().setText(npitBean.getexistingProduct());
		previousOperatorId = npitBean.getPreviousOperatorId();
		previousCircleCode = npitBean.getPreviousCircleCode();
		upcPhotoContainer.setVisibility(View.VISIBLE);
		tvMobileNumber.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
		imgBarcodeMobile.setVisibility(GONE);
		imgBarcodeSim.setVisibility(GONE);
		imgIMSIMobile.setVisibility(GONE);
		if ("Corporate".equalsIgnoreCase(npitBean.getexistingProduct())) {
			if (PrepaidModule.get().isAuthorisationLetterEnable()) {
				authorisationLetterImage.setVisibility(View.VISIBLE);
				tvAuthorisationLetter.setVisibility(View.VISIBLE);
				authorisationLetterImage.setEnabled(true);
				tvAuthorisationLetter.setEnabled(true);
			}
		}
	}

	private void showUnpaidAmount(String amount) {
		unpaidAmountTV.setVisibility(View.VISIBLE);
		unpaidAmountTV.setText("Unpaid amount" + "of donor operator" + ": ₹" + amount);
	}

	/**
	 * Wraps the text in a new price point so getPlan returns it even if the tariff field is edited
	 * later.
	 */
	public void setPlan(String plan) {
		selectedPlan = new FRPricePoint();
		selectedPlan.setPrice(plan);
		containerTariffPlan.getEditText().setText(plan);
	}

	/**
	 * Falls back to the typed text only while no plan was ever set through setPlan.
	 */
	public String getPlan() {
		if (selectedPlan == null) {
			return containerTariffPlan.getEditText().getText().toString();
		}
		return selectedPlan.getPrice();
	}

	/**
	 * Builds a new bean from what is on screen each call; the postpaid bill flag is always false.
	 */
	public MnpDetailsBean getMNPData() {
		MnpDetailsBean mnpDetailsBean = new MnpDetailsBean();
		mnpDetailsBean.setUpcCode(getEtUpcCode().getText().toString());
		mnpDetailsBean.setUpcGeneratedDate(getEtUpcGenreatedDate().getText().toString());
		mnpDetailsBean.setpreviousCircle(getEtPreviousCircle().getText().toString());
		mnpDetailsBean.setpreviousOperatorName(getEtPreviousOperatorName().getText().toString());
		mnpDetailsBean.setexistingProduct(getContainerMNPType().getText().toString());
		mnpDetailsBean.setisPostpaidBillAttached(false);
		mnpDetailsBean.setPreviousOperatorId(previousOperatorId);
		mnpDetailsBean.setPreviousCircleCode(previousCircleCode);
		return mnpDetailsBean;
	}

	/**
	 * connectionType is set last because setCheck runs numberSelection, which would otherwise
	 * leave it as "sku".
	 */
	public void initRecreation(CustomerProfileNonAadhaarRequest request) {
		setCheck("recreation", null);
		setMobileNumber(request.getMsisdn());
		imgBarcodeMobile.setVisibility(GONE);
		containerMobileNumber.setEnabled(false);
		connectionTypeRadioGroup.setEnabled(false);
		connectionType = "recreation";
	}

	/**
	 * A null bean for setCheck means a reconnect type from here gets the normal layout without the
	 * reconnect setup.
	 */
	public void initKonnect(KonnectBean bean) {
		setCheck(bean.getConnectionType(), null);
	}

	public String getDonorCircle() {
		return previousCircleCode;
	}

	public String getDonorOperator() {
		return upcCodePrefix;
	}

	public void hideESim() {
		if (enableESIM) {
			radioButtoneSIM.setChecked(false);
			eSimContainer.setVisibility(View.GONE);
		}
	}

	/**
	 * Unlike hideESim, this leaves the checkbox state as it is.
	 */
	public void showESim() {
		if (enableESIM) {
			eSimContainer.setVisibility(View.VISIBLE);
		}
	}

	public void setIsEsimEnabled(boolean enableESIM) {
		this.enableESIM = enableESIM;
	}

	public void setListener(ConnectionTypeListener listener) {
		this.listener = listener;
	}

	/**
	 * Checks fields in a fixed order and stops at the first error, showing it on its field and
	 * moving focus there; each check that passes clears its old error. The mobile and FRC checks
	 * apply only to aadhaarCreate, the SIM check is skipped for eSIM, and the IMSI check for eSIM
	 * or a blank SIM.
	 */
	public boolean validateForm() {
		boolean isESimSelected = radioButtoneSIM.isChecked();

		String error = ConnectionValidationUtils.isFieldValid(ConnectionValidationUtils.FIELD.MOBILE_NO,
				tvMobileNumber.getText().toString().trim());
		if ("aadhaarCreate".equalsIgnoreCase(requestType) && Utils
				.isValidString(error)) {
			containerMobileNumber.setError(error);
			setVisibility(VISIBLE);
			requestFocus();
			containerMobileNumber.requestFocus();
			return false;
		} else {
			containerMobileNumber.setError(null);
		}
		error = ConnectionValidationUtils.isFieldValid(ConnectionValidationUtils.FIELD.SIM_NO, tvSimNumber.getText
				().toString().trim());
		if (!isESimSelected && Utils.isValidString(error)) {
			containerSimNumber.setError(error);
			setVisibility(VISIBLE);
			requestFocus();
			containerSimNumber.requestFocus();
			return false;
		} else {
			containerSimNumber.setError(null);
		}
		error = ConnectionValidationUtils.isFieldValid(ConnectionValidationUtils.FIELD.IMSI_NO, tvIMSINumber.getText
				().toString().trim());
		if (!isESimSelected && !isBlankSim && Utils.isValidString(error)) {
			containerIMSINumber.setError(error);
			setVisibility(VISIBLE);
			requestFocus();
			containerIMSINumber.requestFocus();
			return false;
		} else {
			containerIMSINumber.setError(null);
		}
		error = ConnectionValidationUtils.isFieldValid(ConnectionValidationUtils.FIELD.FRC, containerTariffPlan
				.getEditText().getText().toString().trim());
		if ("aadhaarCreate".equalsIgnoreCase(requestType) && Utils
				.isValidString(error)) {
			containerTariffPlan.setError(error);
			setVisibility(VISIBLE);
			requestFocus();
			containerTariffPlan.requestFocus();
			return false;
		} else {
			containerTariffPlan.setError(null);
		}
		// The mandatory check passes the typed recharge and the maximum as text, e.g. "50" against
		// "100"; the error text comes from ConnectionValidationUtils.
		if (mFrcMaxAmount > 0 && "aadhaarCreate".equalsIgnoreCase(requestType)) {
			error = ConnectionValidationUtils.isFieldValid(ConnectionValidationUtils.FIELD.FRC_MANDATORY,
					containerTariffPlan.getEditText().getText().toString().trim(), String.valueOf(mFrcMaxAmount));

			if (Utils.isValidString(error)) {
				containerTariffPlan.setError(error);
				setVisibility(VISIBLE);
				requestFocus();
				containerTariffPlan.requestFocus();
				return false;
			} else {
				containerTariffPlan.setError(null);
			}
		}
		// Donor checks run only in MNP mode. A previous-type error is shown as a toast, as that
		// picker has no wrapping container.
		if ("mnp".equalsIgnoreCase(connectionType)) {
			error = ConnectionValidationUtils.isFieldValid(ConnectionValidationUtils.FIELD.PREV_CONN,
					(connectionPreviousType.getText().toString().trim()));

			if (Utils.isValidString(error)) {
				Utils.toast(error);
				connectionPreviousType.requestFocus();
				return false;
			} else {
				connectionPreviousType.setError(null);
			}
			error = ConnectionValidationUtils.isFieldValid(ConnectionValidationUtils.FIELD.UPC_CODE, (etUPCcode
							.getText().toString().trim()),
					getContainerMNPType().getText().toString().trim());

			if (ValidationHelper.isNotBlank(error)) {
				containerUpcCode.setError(error);
				setVisibility(VISIBLE);
				requestFocus();
				containerUpcCode.requestFocus();
				return false;
			} else {
				containerUpcCode.setError(null);
			}
			error = ConnectionValidationUtils.isFieldValid(ConnectionValidationUtils.FIELD.UPC_CODE, (etUPCcode
							.getText().toString().trim()),
					(connectionPreviousType.getText().toString().trim()));

			if (Utils.isValidString(error)) {
				containerUpcCode.setError(error);
				setVisibility(VISIBLE);
				requestFocus();
				containerUpcCode.requestFocus();
				return false;
			} else {
				containerUpcCode.setError(null);
			}
			error = ConnectionValidationUtils.isFieldValid(ConnectionValidationUtils.FIELD.UPC_DATE,
					etUPCGeneratedDate.getText().toString().trim());
			if (Utils.isValidString(error)) {
				containerUpcGenerated.setError(error);
				setVisibility(VISIBLE);
				requestFocus();
				containerUpcGenerated.requestFocus();
				return false;
			} else {
				containerUpcGenerated.setError(null);
			}


			error = ConnectionValidationUtils.isFieldValid(ConnectionValidationUtils.FIELD.PREV_CIRCLE,
					etPreviousCircle.getText().toString().trim());


			if (Utils.isValidString(error)) {
				containerPreviousCircle.setError(error);
				setVisibility(VISIBLE);
				requestFocus();
				containerPreviousCircle.requestFocus();
				return false;
			} else {
				containerPreviousCircle.setError(null);
			}
			error = ConnectionValidationUtils.isFieldValid(ConnectionValidationUtils.FIELD.PREV_OPERATOR,
					etPreviousOperatorName.getText()
							.toString().trim());
			if (Utils.isValidString(error)) {
				containerPreviousOperator.setError(error);
				setVisibility(VISIBLE);
				requestFocus();
				containerPreviousOperator.requestFocus();
				return false;
			} else {
				containerPreviousOperator.setError(null);
			}

			// Both mobile entries must match ignoring case and spaces at either end; on a mismatch
			// both are cleared and marked.
			if (!containerMobileNumber.getEditText().getText().toString().trim().equalsIgnoreCase
					(containerMobileNumber2.getEditText().getText().toString().trim())) {
				Utils.toast("New mobile number and Re-enter mobile number should be same.");
				setMobileNumber("");
				containerMobileNumber.getEditText().setError("New mobile number and Re-enter mobile number should " +
						"be same.");
				containerMobileNumber2.getEditText().setText("");
				containerMobileNumber2.getEditText().setError("New mobile number and Re-enter mobile number " +
						"should be same.");
				requestFocus();
				containerMobileNumber.requestFocus();
				return false;
			}

			containerMobileNumber.getEditText().setError(null);
			containerMobileNumber2.getEditText().setError(null);

			// A photo counts as taken when a file named after the image view plus ".jpg" exists in
			// the app's files directory, the same name deleteFiles removes.
			if (upcPhotoContainer.getVisibility() == View.VISIBLE) {
				if (PrepaidModule.get().isUPCPhotoMandatory()) {
					File file = new File(getContext().getFilesDir(), Utils.getViewName(upcPhoto) + ".jpg");
					if (!file.exists()) {
						listener.showAlert("Please take UPC code Image");
						return false;
					}
				}

			}

			if (authorisationLetterImage.getVisibility() == View.VISIBLE) {
				File file = new File(getContext().getFilesDir(), Utils.getViewName(authorisationLetterImage) + ".jpg");
				if (!file.exists()) {
					listener.showAlert("Please take NPIT Authorisation letter Image");
					return false;
				}
			}

		}

		// Runs for every connection type, but the receipt is only shown by setIsReconnect.
		if (npdBillReceipt.getVisibility() == View.VISIBLE) {
			File file = new File(getContext().getFilesDir(), Utils.getViewName(npdBillReceipt) + ".jpg");
			if (!file.exists()) {
				listener.showAlert("Please take Bill Receipt Image");
				return false;
			}
		}
		return true;
	}

	/**
	 * Binds the child views, then limits the UPC date to between 15 days ago and now until a
	 * circle sets its own window. It also wires the donor pickers and the three photo uploads,
	 * each upload with its own file key.
	 */
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		initView();
		final Calendar maxMinCalendar = Calendar.getInstance();
		etUPCGeneratedDate.setMax(maxMinCalendar.getTimeInMillis());
		maxMinCalendar.add(Calendar.DATE, -15);
		etUPCGeneratedDate.setMin(maxMinCalendar.getTimeInMillis());

		etPreviousCircle.setOnItemSelectedListener(new ClickToSelectEditText.OnItemSelectedListener<CircleList>() {
			@Override
			public void onItemSelectedListener(CircleList circleList, int position, boolean selected) {
				// Picking a circle updates its code and prefix, rebuilds the UPC text, moves the
				// earliest date back by the circle's day count, and clears the date so a value
				// outside the new window is not kept.
				previousCircleCode = circleList.getCircleCode();

				circlePrefix = circleList.getUpcPrefix() == null ? "" : circleList.getUpcPrefix();
				etUPCcode.setText(preprefixCode + operatorPrefix + circlePrefix);
				final Calendar maxMinCalendar = Calendar.getInstance();
				maxMinCalendar.add(Calendar.DATE, -circleList.getSysDate());
				etUPCGeneratedDate.setMin(maxMinCalendar.getTimeInMillis());
				etUPCGeneratedDate.setText("");
			}
		});
		etPreviousOperatorName.setOnItemSelectedListener(new ClickToSelectEditText.OnItemSelectedListener<OperatorList>() {
			@Override
			public void onItemSelectedListener(OperatorList operatorList, int position, boolean selected) {
				// A null operator prefix becomes "", so the UPC text never contains "null".
				previousOperatorId = operatorList.getOperatorId();
				operatorPrefix = operatorList.getUpcPrefix() == null ? "" : operatorList.getUpcPrefix();
				etUPCcode.setText(preprefixCode + operatorPrefix + circlePrefix);
			}
		});
		authorisationLetterImage.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				if (listener != null) {
					listener.onImageUpload(authorisationLetterImage, "corporate_letter_image");
				}
			}
		});

		upcPhoto.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				if (listener != null) {
					listener.onImageUpload(upcPhoto, "UPC_CODE_IMAGE");
				}
			}
		});

		npdBillReceipt.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				if (listener != null) {
					listener.onImageUpload(npdBillReceipt, "reconnection_letter_image");
				}
			}
		});
	}

	/**
	 * Removes the three photo files by the same names validateForm checks; File.delete returns
	 * false for a missing file without throwing.
	 */
	public void deleteFiles() {
		File upcCodeImage = new File(getContext().getFilesDir(), Utils.getViewName(authorisationLetterImage) + "" +
				".jpg");
		upcCodeImage.delete();

		File billReceipt = new File(getContext().getFilesDir(), Utils.getViewName(npdBillReceipt) + ".jpg");
		billReceipt.delete();
		File upcPhotoFile = new File(getContext().getFilesDir(), Utils.getViewName(upcPhoto) + ".jpg");
		upcPhotoFile.delete();
	}

	public void setBlankSim(boolean isBlankSim) {
		this.isBlankSim = isBlankSim;
	}

	/**
	 * A null bean changes nothing, leaving the normal layout and "sku". Otherwise it hides the
	 * type choice, locks the number to the bean's MSISDN and shows the bill receipt and unpaid
	 * amount.
	 */
	public void setIsReconnect(NpitBean npitBean) {
        if (npitBean == null) return;
	    isReconnect = true;
	    connectionTypeRadioGroup.setVisibility(View.GONE);
	    selectTypeView.setVisibility(View.GONE);
	    imgBarcodeMobile.setVisibility(View.GONE);
	    tvMobileNumber.setEnabled(false);
	    setMobileNumber(npitBean.getMsisdn());
        connectionType = "reconnect";
        npdBillReceipt.setVisibility(View.VISIBLE);
        tvNpdBillReceipt.setVisibility(View.VISIBLE);
        showUnpaidAmount(npitBean.getAmount());
    }


	/**
	 * Guards run in order: feature flag, connectivity (clearing the SIM when offline), host
	 * fragment, then the faulty-count and network-failure limits. A result code of "0" leaves the
	 * SIM as entered; any other code records it, clears the field and shows the service text.
	 */
	private void checkForFaultySim(final String simNo, final String interactionId) {
		if (!PrepaidModule.get().isFaultySimCheckEnabled()) return;

		if (!Utils.isConnectedToInternet()) {
			Utils.toast("Please connect to internet to proceed");
			tvSimNumber.setText("");
			return;
		}

		BaseFragment step = listener.getFragment();
		if (step == null) {
			return;
		}

		int limit = PrepaidModule.get().getFaultySimCheckLimit();
		int nwFailureRetryLimit = PrepaidModule.get().getFaultySimCheckNwFailureRetryLimit();

		if (faultySimCount.size() >= limit || nwErrorCounter > nwFailureRetryLimit)
			return;

		if (listener == null) return;

		PrepaidNetworkController.get().checkFaultySim(simNo, interactionId, new
				WebResponseWrapper<FaultySimCheckResponse>(step) {
					@Override
					public void onWebserviceSuccess(FaultySimCheckResponse response) {
						listener.getFragment().hideLoader();
						if (response.getResult().getFaultySimCode().equals("0")) {
							return;
						}
						faultySimCount.add(simNo);
						showFaultySIMError(response.getResult().getText());
					}

					@Override
					public void onWebserviceFailed(String errorMsg) {
						// A failed call counts toward the retry limit and clears the SIM so it has
						// to be entered again.
						nwErrorCounter++;
						tvSimNumber.setText("");
						listener.getFragment().hideLoader();
						super.onWebserviceFailed(errorMsg);
					}
				});
	}

	private void showFaultySIMError(String text) {
		tvSimNumber.setText("");
		listener.showAlert(text);
	}

	public void disableView() {
		Utils.setViewAndChildrenEnabled(this, false);
	}

	/**
	 * Each change reports the SIM text to the listener; from 20 characters on, every further
	 * change starts another faulty-SIM check.
	 */
	private class SIMTextWatcher implements TextWatcher {

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			if (listener != null)
				listener.enableDisableIMSIField(s.toString());
			if (s.length() > 19) {
				checkForFaultySim(getSimNumber(), interactionId);
			}
		}

		@Override
		public void afterTextChanged(Editable s) {

		}
	}

	/**
	 * The host's callbacks: IMSI enabling from the SIM text, alerts, the plan dialog and list,
	 * operator lookup for a 10-digit MNP number, eSIM choice, photo capture by file key, and the
	 * fragment used for network calls.
	 */
	public interface ConnectionTypeListener {

		void enableDisableIMSIField(String simNumber);

		void showAlert(String alert);

		void showFrcDialogFragment();

		List<FRPricePoint> getTariffPlans();

		void executeOperatorInfoTask(String mobileNumber);

		void onEsimSelection(boolean isChecked);

		void onImageUpload(ProgressImageView upcImageView, String fileName);

		BaseFragment getFragment();
	}
}
