/*
 * Builds one section of a connection form as a custom layout. The section covers the mobile number
 * (new, port-in, or prepaid-to-postpaid), the SIM and IMSI with barcode scanning, an eSIM option,
 * plan choice, and port-in details: UPC code and date, previous operator and circle, and bill and
 * corporate-letter photos. Input arrives through click handlers, text watchers and activity
 * results that the host forwards. Network calls go out through EcafApiClient2 with this view as
 * listener, and onWebServiceSuccess routes each reply by task code to an old-API or new-API
 * handler. State is shared with the host through the TransactionBean,
 * TransactionEcafButterflyBean, FloatingBean and TempDetailsBean singletons and through
 * module-completion broadcasts. The host must call setAdditionalParam before anything that shows
 * dialogs or broadcasts, and validateDetails before trusting the values in the transaction.
 */
package com.android.postpaid_jk.nonadhaarbutterfly.connectionDetails;

import com.android.postpaid_jk.R;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.android.postpaid_jk.MyApplication;
import com.android.postpaid_jk.activites.ChooseButterflyNumberActivity;
import com.android.postpaid_jk.beans.AddressBean;
import com.android.postpaid_jk.beans.FloatingBean;
import com.android.postpaid_jk.beans.GetOTPResponseBean;
import com.android.postpaid_jk.beans.GetOpertorResponseBean;
import com.android.postpaid_jk.beans.GetP2PDetails;
import com.android.postpaid_jk.beans.ImageDetailsBean;
import com.android.postpaid_jk.beans.MNPBean;
import com.zalmevex.agilelab.eactivation.beans.OTPResponseBean;
import com.android.postpaid_jk.beans.OperatorBean;
import com.zalmevex.agilelab.eactivation.beans.OperatorRequestBean;
import com.android.postpaid_jk.beans.PerToPostNumberResponseBean;
import com.android.postpaid_jk.beans.PersonalDetailsBean;
import com.android.postpaid_jk.beans.PreToPostBean;
import com.android.postpaid_jk.beans.QRSIMBean;
import com.android.postpaid_jk.beans.ReconnectionValidationResponseBean;
import com.android.postpaid_jk.beans.SelectedMyPlanBean;
import com.android.postpaid_jk.beans.TOCValidationDetails;
import com.android.postpaid_jk.beans.TempDetailsBean;
import com.android.postpaid_jk.beans.TocDetailBean;
import com.android.postpaid_jk.beans.TransactionBean;
import com.android.postpaid_jk.beans.TransactionEcafButterflyBean;
import com.android.postpaid_jk.customForm.adapter.SpinnerCircleButterflyAdapter;
import com.android.postpaid_jk.customForm.adapter.SpinnerPreviousButterflyAdapter;
import com.android.postpaid_jk.customForm.beans.CircleLovBean;
import com.android.postpaid_jk.customForm.customerKycDetailsForm.NumberValidateUtils;
import com.android.postpaid_jk.network.RequestConfig;
import com.android.postpaid_jk.other.Fragments;
import com.android.postpaid_jk.plan.PlanActivity;
import com.android.postpaid_jk.plan.other.constants.PlanFragments;
import com.android.postpaid_jk.utils.other.utils.MySharedPrefs;
import com.google.android.material.textfield.TextInputLayout;
import com.zalmevex.cocp.helper.SimpleScannerActivity;

import java.io.ByteArrayInputStream;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import org.json.JSONException;

import unnamed.PlanChildInteractionListener;
import unnamed.ChildFragmentListener2;
import unnamed.ModuleInteractionListener;
import unnamed.TransactionFlowChecks;
import unnamed.DrawableIds;
import unnamed.ProgressDialogUtils;
import unnamed.QrDataParser;
import unnamed.MasterLovCache;
import unnamed.PbeStringCipher;
import unnamed.ViewIds9;
import unnamed.ValidationHelper;
import unnamed.LayoutIds12;
import unnamed.StringUtils2;
import unnamed.AppUtils;
import unnamed.WebServiceListener2;
import unnamed.UiUtils;
import unnamed.ResponseChecker;
import unnamed.StringResources5;
import unnamed.EcafApiClient2;
import unnamed.DebugLog;
import unnamed.CapturingAlertDialogBuilder;
import unnamed.DialogUtils6;

/**
 * A RelativeLayout that inflates its own form and serves as its own listener for clicks, checkbox
 * changes, web-service replies and plan or child-fragment callbacks. This keeps every callback on
 * this object's fields and on the shared singletons.
 */
public class ConnectionDetailsCustomViewBtr extends RelativeLayout implements View.OnClickListener,
                                                                              CompoundButton.OnCheckedChangeListener,
                                                                              WebServiceListener2,
                                                                              PlanChildInteractionListener,
                                                                              ModuleInteractionListener,
                                                                              ChildFragmentListener2 {

  /**
   * Passed as the enable flag to DebugLog.log when a scanned payload is logged in populateQRData.
   */
  private final boolean showClassLog = true;
  /**
   * Request code for the SIM scanner. All request codes in this class (1, 2, 3, 101, 102, 201,
   * 204, 205, 206) must stay distinct, because onActivityResult tells the results apart only by
   * this number.
   */
  private static final int SIM_BARCODE = 101;
  /**
   * Shown by handleMnpResponse whenever the validation reply is code 200 with a result whose
   * eligible flag is anything other than "true".
   */
  public static final String CHECK_ELIGIBILITY_MESSAGE =
      "Customer is not eligible for MNP, due to entered port-in number \"Request is in progress\" or \"Trying to port within 90 days\"";
  private static final int IMSI_BARCODE = 102;
  /**
   * Camera request codes. On return, the image is read from a URI stored in TransactionBean, not
   * from the result Intent, so whatever launches the camera must store that URI first.
   */
  private static final int CAM_INTENT_POSTPAID_BILL = 201;
  private static final int CAM_INTENT_CORPORATE_LETTER = 204;
  /**
   * PLAN_STEP and NUMBER_STEP are sent by onClick when it opens the plan and number screens.
   * P2P_NUMBER_STEP is only matched in onActivityResult, so another component must start that
   * screen with it.
   */
  private static final int PLAN_STEP = 1;
  private static final int NUMBER_STEP = 2;
  private static final int P2P_NUMBER_STEP = 3;
  /**
   * Null means no corporate letter has been captured. validateDetails blocks submission when the
   * letter panel is visible and this is still null, and showCorporateLetter sets it back to null
   * when the panel hides.
   */
  private Uri corporateImageURI;
  /**
   * Set from TransactionBean after a bill photo, or from the saved image map in setDefaultData.
   * Unchecking the bill checkbox resets it to null, and validateDetails requires it while that box
   * is checked.
   */
  private Uri postpaidImageUri;
  private static final int CAM_INTENT_RECONNECTION_LETTER = 206;
  private static final int CAM_INTENT_UPC_IMAGE = 205;
  /**
   * reconnectionURI and upcImageURI are only used to show previews. validateDetails does not check
   * either of them.
   */
  private Uri reconnectionURI;
  private Uri upcImageURI;
  /**
   * Used as the prefix of each error-log message written by this class.
   */
  private static String CLASS_NAME;
  /**
   * An outside listener set through seteSimChangeListener. It is called before this view applies
   * its own eSIM changes.
   */
  private CompoundButton.OnCheckedChangeListener eSimChangeListener;
  /**
   * The host activity, set only in setAdditionalParam. Dialogs, progress indicators, broadcasts
   * and startActivityForResult all go through it, so it is null between construction and that
   * call.
   */
  private Activity activity;
  /**
   * IMSI of the customer's existing SIM, taken from a prepaid-to-postpaid reply or from
   * TransactionBean. getOldImsi returns it; it is separate from the et_imsi field.
   */
  private String imsiNumber;
  private FloatingBean floatingBean;
  /**
   * The last TextInputLayout that validateDetails marked with an error. resetMNPFields clears its
   * error when port-in mode is turned off.
   */
  private TextInputLayout textInputLayout;
  /**
   * The TransactionBean singleton, obtained in initView. Selected number, SIM, IMSI and number
   * flags are written here for the rest of the flow.
   */
  TransactionBean txn;

  private Uri upload_front_uri;
  private Bitmap upload_front_bitMap;
  private CheckBox cbEsim;
  /**
   * Flipped by toggleMNPFields only after setMNPFields has run with the negated value. The port-in
   * checks at the end of validateDetails run only while this is true.
   */
  private boolean isMNPEnabled = false;
  private Spinner existingProductSpinner;
  /**
   * Port-in details loaded for editing or rebuilt by validateDetails. When non-null,
   * getMNPDetailsFromForm updates this same object instead of a new one, and setMNPFields keeps
   * the typed number.
   */
  private MNPBean mnpDetails;
  SelectedMyPlanBean selectedMyPlanBean;
  /**
   * Donor operator id from the fetch reply or from saved data. getMNPDetailsFromForm uses it as
   * the operator id when updateAadhaarEligibility is false.
   */
  private String opertorId;
  private String upcCode;
  /**
   * Kept in AppUtils.isoDateTimeFormat, while et_upc_date shows AppUtils.dateFormatSlash. Every
   * path that sets one of them converts between the two formats.
   */
  private String upcGenreatedDate;
  /**
   * Created on first plan choice so that the plan's parent id and parent MSISDN have somewhere to
   * go.
   */
  private PersonalDetailsBean personalDetails;
  Spinner spinnerExistingOperator;
  private EditText et_reenter_number;
  private MobileNumberTextWatcher mobileNumberTextWatcher;
  Spinner spinnerExistingCircle;
  private TextInputLayout til_reenter_mobile_number;

  private View currentView;

  private String mConnectionType;
  /**
   * Index 0 is the placeholder that getMNPDetailsFromForm ignores. Index 2, "Corporate", is
   * checked by position in setupCorporateLetter, so reordering this array changes that check.
   */
  String[] existingProducts;
  /**
   * The corporate-letter panel appears only while both this flag and isUpcCodeStartWithC are true.
   */
  private boolean isCorporateSelected;
  private boolean isUpcCodeStartWithC;
  /**
   * Reset to false by every edit of et_number while the port-in watcher is attached, and set true
   * after a successful operator fetch or validation, or when edit data is loaded. validateDetails
   * requires it under updateAadhaarEligibility.
   */
  private boolean isMnpSuccess;
  /**
   * Set true by the pre-to-post success handlers and the restore methods, and false by
   * resetOTPScreen. validateDetails requires it for prepaid-to-postpaid connections.
   */
  private boolean isOtpVerified;
  private TextView tvOutstandingAmount;
  /**
   * The last error description from an old-API operator fetch. validateDetails shows it in place
   * of the generic "fetch" message.
   */
  private String mnpFailureMessage;
  private boolean simInsertedFlag;
  /**
   * btnSendOtp's label also holds state. "SEND OTP" requests an OTP, "Verify OTP" submits it, and
   * "SUBMIT" marks the verified state. onClick chooses its action by reading this label.
   */
  private Button btnSendOtp, btnValidate;
  private boolean isResendOTP;

  /**
   * A no-op selection listener attached to the previous-operator spinner in
   * showMnpOperatorCircleList.
   */
  AdapterView.OnItemSelectedListener spinnerOperatorItemSelectedListner =
      new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int position, long rowId) {
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {
        }
      };

  // Any edit that leaves fewer than 10 digits invalidates the OTP verification
  TextWatcher textWatcherP2PNumber = new TextWatcher() {
    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
      if (charSequence != null && charSequence.length() < 10) {
        resetOTPScreen();
      }
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
  };

  /**
   * Each constructor calls initView, which inflates the form and wires listeners. No constructor
   * sets activity, so setAdditionalParam must follow before any network, dialog or broadcast path
   * runs.
   */
  public ConnectionDetailsCustomViewBtr(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView();
  }

  public ConnectionDetailsCustomViewBtr(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initView();
  }

  /**
   * Only the context is used. The offers callback and address arguments are not stored.
   */
  public ConnectionDetailsCustomViewBtr(final Activity context,
                                        Handler.Callback fetchOffers,
                                        AddressBean address) {
    super(context);
    initView();
  }

  /**
   * Reacts only to a non-blank serial of 19 or 20 characters; other input leaves the IMSI field as
   * it is. Example: for the 20-character string "12340001234567890123", substring(4, 7) is "000",
   * so the IMSI field is disabled, cleared and dimmed. For "12349991234567890123" it is enabled
   * again.
   */
  private void enableDisableIMSIField(String simNo) {
    if (!AppUtils.isBlank(simNo)) {
      if (simNo.length() == 19 || simNo.length() == 20) {
        if ("000".equals(simNo.substring(4, 7))) {
          // Without braces, only the setSimCategory call depends on enableEsim. The enabling,
          // clearing and dimming lines after it run either way.
          if(MyApplication.getInstance().getPosPaidRequest().enableEsim())
          txn.setSimCategory("blank");
          currentView.findViewById(ViewIds9.et_imsi).setEnabled(false);
          currentView.findViewById(ViewIds9.img_barcode_imsi).setOnClickListener(null);
          ((EditText) currentView.findViewById(ViewIds9.et_imsi)).setText("");
          currentView.findViewById(ViewIds9.til_imsi_number).setAlpha(0.5f);
          currentView.findViewById(ViewIds9.img_barcode_imsi).setAlpha(0.5f);
        } else {
          if (MyApplication.getInstance().getPosPaidRequest().enableEsim())
          txn.setSimCategory("normal");
          currentView.findViewById(ViewIds9.et_imsi).setEnabled(true);
          currentView.findViewById(ViewIds9.img_barcode_imsi).setOnClickListener(this);
          currentView.findViewById(ViewIds9.til_imsi_number).setAlpha(1f);
          currentView.findViewById(ViewIds9.img_barcode_imsi).setAlpha(1f);
        }
      }
    }
  }

  /**
   * In a repush journey, locks every field that decides the number, SIM, IMSI, plan and eSIM
   * choice, so saved values cannot change. Otherwise it re-enables them. The else branch leaves
   * et_number, et_P2P_number and et_old_sim_number as they were.
   */
  private void enableDisableRepushFields() {
    if (AppUtils.isRepushJourney()) {
      currentView.findViewById(ViewIds9.et_number).setEnabled(false);
      currentView.findViewById(ViewIds9.et_number).setEnabled(false);
      currentView.findViewById(ViewIds9.et_P2P_number).setEnabled(false);
      findViewById(ViewIds9.et_old_sim_number).setEnabled(false);
      currentView.findViewById(ViewIds9.et_sim).setEnabled(false);
      currentView.findViewById(ViewIds9.img_barcode_sim).setOnClickListener(null);
      currentView.findViewById(ViewIds9.img_barcode_sim).setEnabled(false);
      currentView.findViewById(ViewIds9.img_barcode_sim).setAlpha(0.5f);
      currentView.findViewById(ViewIds9.et_imsi).setEnabled(false);
      currentView.findViewById(ViewIds9.img_barcode_imsi).setEnabled(false);
      currentView.findViewById(ViewIds9.img_barcode_imsi).setOnClickListener(null);
      currentView.findViewById(ViewIds9.img_barcode_imsi).setAlpha(0.5f);
      currentView.findViewById(ViewIds9.btn_my_plan).setOnClickListener(null);
      currentView.findViewById(ViewIds9.btn_my_plan).setAlpha(0.5f);
      currentView.findViewById(ViewIds9.btn_my_plan).setEnabled(false);
      currentView.findViewById(ViewIds9.btn_mobile).setEnabled(false);
      currentView.findViewById(ViewIds9.btn_mobile).setOnClickListener(null);
      currentView.findViewById(ViewIds9.btn_mobile).setAlpha(0.5f);
      // The listener is removed as well as the box disabled, so a later setChecked from code does
      // not run onCheckedChanged here. enableEsim calls it directly for that reason.
      cbEsim.setOnCheckedChangeListener(null);
      cbEsim.setEnabled(false);
      cbEsim.setAlpha(0.5f);
    } else {
      currentView.findViewById(ViewIds9.et_imsi).setEnabled(true);
      currentView.findViewById(ViewIds9.img_barcode_imsi).setOnClickListener(this);
      currentView.findViewById(ViewIds9.img_barcode_imsi).setAlpha(1f);
      currentView.findViewById(ViewIds9.img_barcode_sim).setEnabled(true);
      currentView.findViewById(ViewIds9.et_sim).setEnabled(true);
      currentView.findViewById(ViewIds9.img_barcode_sim).setOnClickListener(this);
      currentView.findViewById(ViewIds9.img_barcode_sim).setAlpha(1f);
      currentView.findViewById(ViewIds9.img_barcode_imsi).setEnabled(true);
      currentView.findViewById(ViewIds9.btn_my_plan).setOnClickListener(this);
      currentView.findViewById(ViewIds9.btn_my_plan).setAlpha(1f);
      currentView.findViewById(ViewIds9.btn_my_plan).setEnabled(true);
      currentView.findViewById(ViewIds9.btn_mobile).setEnabled(true);
      currentView.findViewById(ViewIds9.btn_mobile).setOnClickListener(this);
      currentView.findViewById(ViewIds9.btn_mobile).setAlpha(1f);
      cbEsim.setOnCheckedChangeListener(this);
      cbEsim.setEnabled(true);
      cbEsim.setAlpha(1f);
    }
  }

  /**
   * Linear, case-insensitive search of the cached circle list by id. Returns the matching index,
   * or 0 when nothing matches, so the spinner falls back to its first entry. Example: ids [A, B,
   * C] with "b" gives 1, and "Z" gives 0. The circle must be non-null; every caller checks for
   * blank first.
   */
  private int getItemCircle(String circle) {
    int cirID = 0;
    List<CircleLovBean> circleList = MasterLovCache.getInstance().getCircleLovs();
    for (int i = 0; i < circleList.size(); i++) {
      if (circle.equalsIgnoreCase(circleList.get(i).getId())) {
        cirID = i;
        break;
      }
    }

    return cirID;
  }

  /**
   * Same search over the cached operator list, matched on operatorId. Returns 0 when no operator
   * matches.
   */
  private int getItemOperator(String operator) {
    int cirID = 0;
    List<OperatorBean> circleList = MasterLovCache.getInstance().getOperatorLovs();
    for (int i = 0; i < circleList.size(); i++) {
      if (operator.equalsIgnoreCase(circleList.get(i).getOperatorId())) {
        cirID = i;
        break;
      }
    }

    return cirID;
  }

  /**
   * Old-API handler for the donor-operator fetch. A null response only closes the progress dialog.
   * On success it fills the UPC date, product, circle, operator and UPC code, then either starts a
   * second validation call or marks the fetch successful. On failure it resets both spinners and
   * keeps the error text for validateDetails.
   */
  private void handleButterflyFetchOperatorResponse(GetOpertorResponseBean response) {
    ProgressDialogUtils.dismissProgressDialog(activity);

    if (!UiUtils.isNull(response)) {
      OperatorBean success = response.getSuccessResponse();

      if (ResponseChecker.isSuccessResponse(response)) {
        String circle = success.getCircle();
        opertorId = success.getOperatorId();
        upcCode = success.getUpcCode();
        // A reply without a date keeps the previously held date. The new-API path overwrites it
        // even with null.
        if(success.getUpcGenerationDate()!=null){
          upcGenreatedDate = success.getUpcGenerationDate();
        }

        // Stored in ISO form but shown with slashes, matching what the date picker writes.
        if (!AppUtils.isBlank(upcGenreatedDate)) {
          ((EditText) currentView.findViewById(ViewIds9.et_upc_date)).setText(AppUtils.convertDateFormat(upcGenreatedDate,
                                                                                                      AppUtils.isoDateTimeFormat,
                                                                                                      AppUtils.dateFormatSlash));
        }

        String productType = success.getProductType();
        if (!AppUtils.isBlank(productType)) {
          for (int i = 0; i < existingProducts.length - 1; i++) {
            if (existingProducts[i].equalsIgnoreCase(productType.toUpperCase())) {
              existingProductSpinner.setSelection(i);
              break;
            }
          }
        }

        if (!AppUtils.isBlank(circle)) {
          spinnerExistingCircle.setSelection(getItemCircle(circle));
        }

        if (!AppUtils.isBlank(opertorId)) {
          spinnerExistingOperator.setSelection(getItemOperator(opertorId));
        }
        if (!AppUtils.isBlank(success.getUpcCode())) {
          ((EditText) currentView.findViewById(ViewIds9.et_upc_code)).setText(success.getUpcCode());
        }

        // With validation enabled, isMnpSuccess stays false until handleMnpResponse gets an
        // eligible reply. The number typed in et_number is sent again as the key.
        if (MyApplication.getInstance().getPosPaidRequest().enableValidateMnp()) {
          ProgressDialogUtils.showProgressDialog(activity);
          new EcafApiClient2(activity)
              .requestMnpValidation(RequestConfig.VALIDATE_MNP_MSISDN,
                                    ((EditText) currentView.findViewById(ViewIds9.et_number)).getText().toString(),
                                    this);
        } else {
          isMnpSuccess = true;
        }
      } else {
        // Resetting to index 0 means a stale operator or circle from an earlier number cannot be
        // submitted with this one.
        spinnerExistingOperator.setSelection(0);
        spinnerExistingCircle.setSelection(0);
        String errMsg = response.getErrorResponse().getDescription();
        mnpFailureMessage = response.getErrorResponse().getDescription();
        UiUtils.showAlertDialog(activity, errMsg, null);
      }
    }
  }

  /**
   * Clears the free-text previous operator and circle, which are the fields used when
   * updateAadhaarEligibility is false.
   */
  private void handleFailedFetchOperator() {
    ((EditText) currentView.findViewById(ViewIds9.et_prev_circle)).setText("");
    ((EditText) currentView.findViewById(ViewIds9.et_prev_op_name)).setText("");
  }

  private void handleFailedMNPOffers() {

  }

  /**
   * True when the caf number equals "Mitra" ignoring case, or when P2P is on. This chooses between
   * the send-OTP button and the validate button, and which branch of validateDetails runs.
   * getCafNumber must not return null.
   */
  private boolean isMitra() {

    return MyApplication.getInstance().getCafNumber().equalsIgnoreCase("Mitra")
        || MyApplication.getInstance().getPosPaidRequest().isP2POn();
  }

  /**
   * Only code "200" with a result whose eligible value is "true" sets isMnpSuccess. Code 200 with
   * no result does nothing. A missing status or code leaves the flag false without any message, so
   * validateDetails later asks the user to fetch operator details.
   */
  private void handleMnpResponse(ReconnectionValidationResponseBean response) {
    ProgressDialogUtils.dismissProgressDialog(activity);

    if (!UiUtils.isNull(response)) {

      if (response.getStatus() != null && response.getStatus().getCode() != null) {
        if (response.getStatus().getCode().equalsIgnoreCase("200")) {
          if (response.getResult() != null) {
            if (response.getResult().isEligible() != null
                && response.getResult().isEligible().equalsIgnoreCase("true")) {
              isMnpSuccess = true;
            } else {
              UiUtils.showAlertDialog(activity, CHECK_ELIGIBILITY_MESSAGE, null);
            }
          }
        } else if (!response.getStatus().getCode().equalsIgnoreCase("200")) {
          UiUtils.showAlertDialog(activity, response.getStatus().getMessage(), null);
        }

      }

    }
  }

  /**
   * New-API fetch handler. Codes "Success" and "200" count as success; any other code is shown
   * with the code as the title. The response and its status are used without a null check, so a
   * missing status throws into onWebServiceSuccess's catch and is only logged.
   */
  private void handleNewButterflyFetchOperatorResponse(GetOpertorResponseBean response) {
    ProgressDialogUtils.dismissProgressDialog(activity);
    ProgressDialogUtils.dismissProgressDialog(activity);
    if (!response.getStatus().getCode().equalsIgnoreCase("Success")
        && !response.getStatus().getCode().equalsIgnoreCase("200")) {
      UiUtils.showTitledMessage(activity,
                                response.getStatus().getCode(),
                                response.getStatus().getMessage());
    } else {
      try {
        handleButterflyFetchOperatorSuccessResponse(response.getResult());
      } catch (Exception ex) {
        DebugLog.logError("eCaf",
                          CLASS_NAME + " >> " + "onSuccess" + " >> Exception: " + ex,
                          true,
                          ex);
      }
    }
  }

  /**
   * New-API OTP request handler. On success it shows the OTP entry, relabels the button to "Verify
   * OTP" so the next tap verifies, and stores the OTP token as the tag of et_P2P_number. onClick
   * reads that tag back when verifying.
   */
  private void handleNewP2POtpResponse(GetOTPResponseBean response) {
    ProgressDialogUtils.dismissProgressDialog(activity);

    if (!UiUtils.hasValidStatus(response)) {
      UiUtils.showTitledMessage(activity, "APP_01", "Invalid Response from server ");
      return;
    }
    if (!response.getStatus().getCode().equalsIgnoreCase("Success")
        && !response.getStatus().getCode().equalsIgnoreCase("200")) {
      UiUtils.showTitledMessage(activity,
                                response.getStatus().getCode(),
                                response.getStatus().getMessage());
    } else {
      try {
        findViewById(ViewIds9.containerVerifyOTP).setVisibility(View.VISIBLE);
        findViewById(ViewIds9.tvOTPMessage).setVisibility(View.VISIBLE);
        btnSendOtp.setText("Verify OTP");
        findViewById(ViewIds9.et_P2P_number).setTag(response.getResult()
                                                                           .getOtpToken());
      } catch (Exception ex) {
        DebugLog.logError("eCaf",
                          CLASS_NAME + " >> " + "onSuccess" + " >> Exception: " + ex,
                          true,
                          ex);
      }
    }
  }

  /**
   * Old-API version of the OTP request handler with the same visible result. The token comes from
   * getSuccessResponse instead of getResult.
   */
  private void handleP2POtpResponse(GetOTPResponseBean response) {
    ProgressDialogUtils.dismissProgressDialog(activity);

    if (!UiUtils.isNull(response)) {
      OTPResponseBean success = response.getSuccessResponse();

      if (ResponseChecker.isSuccessResponse(response)) {
        findViewById(ViewIds9.containerVerifyOTP).setVisibility(View.VISIBLE);
        findViewById(ViewIds9.tvOTPMessage).setVisibility(View.VISIBLE);
        btnSendOtp.setText("Verify OTP");
        findViewById(ViewIds9.et_P2P_number).setTag(success.getOtpToken());
      } else {
        String errMsg = response.getErrorResponse().getDescription();
        UiUtils.showAlertDialog(activity, errMsg, null);
      }
    }
  }

  /**
   * Inflates the form and adds it as the only child, then finds the views that later code depends
   * on. The spinners must be found before setupCorporateLetter and showMnpOperatorCircleList run,
   * since both use them. activity is still null here, so nothing in this method may use it.
   */
  private void initView() {
    addView(currentView =
                inflate(getContext(), LayoutIds12.custom_view_connection_details_form_btr, null));
    txn = TransactionBean.getInstance();
    floatingBean = FloatingBean.getInstance();
    // The order of these entries matters. Index 0 is ignored as a placeholder, and index 2 is
    // taken to mean a corporate product.
    existingProducts = new String[] {"Select Product", "Postpaid", "Corporate", "Prepaid"};

    til_reenter_mobile_number =
        (TextInputLayout) currentView.findViewById(ViewIds9.til_reenter_mobile_number);
    et_reenter_number = (EditText) currentView.findViewById(ViewIds9.et_reenter_number);
    cbEsim = (CheckBox) currentView.findViewById(ViewIds9.cb_esim);
    spinnerExistingOperator = (Spinner) findViewById(ViewIds9.cor_spinner_previousOperator);
    spinnerExistingCircle = (Spinner) findViewById(ViewIds9.cor_spinner_previousCircle);
    existingProductSpinner = (Spinner) findViewById(ViewIds9.spinner_existing_product);
    btnValidate = (Button) findViewById(ViewIds9.btn_validate_otp);
    btnSendOtp = (Button) findViewById(ViewIds9.btn_send_otp);
    ArrayAdapter<String> orderTypeAdapter =
        new ArrayAdapter<String>(getContext(),
                                 android.R.layout.simple_spinner_item,
                                 existingProducts);
    orderTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    existingProductSpinner.setAdapter(orderTypeAdapter);
    // Wires the product spinner and UPC watcher that together decide whether the corporate-letter
    // panel shows.
    setupCorporateLetter();

    ((CheckBox) currentView.findViewById(ViewIds9.cb_isPostpaidBillAttached)).setOnCheckedChangeListener(this);

    // The eSIM checkbox and its container appear only when the request config enables eSIM.
    // validateDetails still reads isChecked either way.
    if (MyApplication.getInstance().getPosPaidRequest().enableEsim()) {
      cbEsim.setVisibility(View.VISIBLE);
      currentView.findViewById(ViewIds9.esim_container).setVisibility(View.VISIBLE);
    } else {
      cbEsim.setVisibility(View.GONE);
      currentView.findViewById(ViewIds9.esim_container).setVisibility(View.GONE);
    }

    cbEsim.setOnCheckedChangeListener(this);

    // A prepaid-to-postpaid connection replaces the normal number entry and the number-picker
    // button with the verification block, where the user enters the existing number and verifies
    // it by OTP or by old SIM.
    if (TransactionFlowChecks.isP2pConnection()) {
      findViewById(ViewIds9.containerButterfly).setVisibility(View.VISIBLE);
      findViewById(ViewIds9.et_P2P_number).setOnClickListener(this);
      findViewById(ViewIds9.til_mobile_number).setVisibility(View.GONE);
      findViewById(ViewIds9.btn_mobile).setVisibility(View.GONE);
      btnSendOtp.setOnClickListener(this);
      btnValidate.setOnClickListener(this);
      setP2PButtonVisibility();

      findViewById(ViewIds9.tvResend).setOnClickListener(this);

      ((EditText) findViewById(ViewIds9.et_P2P_number)).addTextChangedListener(textWatcherP2PNumber);
      TransactionFlowChecks.isRetailHomesFlow();
    } else if (TransactionFlowChecks.isTocFlow()) {
      findViewById(ViewIds9.btn_mobile).setVisibility(View.GONE);
    }

    // The IMSI input starts hidden. The port-in paths show it again only when
    // updateAadhaarEligibility is false.
    findViewById(ViewIds9.til_imsi_number).setVisibility(View.GONE);
    findViewById(ViewIds9.img_barcode_imsi).setVisibility(View.GONE);
    // An exception from any flow check is swallowed here, which leaves the port-in button in its
    // layout default visibility.
    try {
      if (TransactionFlowChecks.isEligibleFlow() || TransactionFlowChecks.isRetailHomesFlow()) {
        currentView.findViewById(ViewIds9.btn_mnp).setVisibility(View.INVISIBLE);
      } else if (AppUtils.isRepushJourney()) {
        currentView.findViewById(ViewIds9.btn_mnp).setVisibility(View.INVISIBLE);
        findViewById(ViewIds9.et_P2P_number).setEnabled(false);

      } else {
        currentView.findViewById(ViewIds9.btn_mnp).setVisibility(View.VISIBLE);
      }
    } catch (Exception e) {
    }

    currentView.findViewById(ViewIds9.btn_mnp).setOnClickListener(this);
    currentView.findViewById(ViewIds9.btn_mobile).setOnClickListener(this);

    // In retail create or homes flows the plan button stays dimmed and has no click listener.
    // enableDisableRepushFields, which runs below, can still re-attach it outside a repush
    // journey.
    if (TransactionFlowChecks.isRetailCreateOrHomes()) {
      currentView.findViewById(ViewIds9.btn_my_plan).setOnClickListener(null);
      currentView.findViewById(ViewIds9.btn_my_plan).setAlpha(0.5f);
    } else {
      currentView.findViewById(ViewIds9.btn_my_plan).setOnClickListener(this);
      currentView.findViewById(ViewIds9.btn_my_plan).setAlpha(1f);
    }

    currentView.findViewById(ViewIds9.img_barcode_sim).setOnClickListener(this);
    currentView.findViewById(ViewIds9.img_barcode_imsi).setOnClickListener(this);
    // Opens a date picker for the UPC date. The field's tag holds the last chosen
    // GregorianCalendar, so the picker reopens on that date. Without a tag it opens on today.
    currentView.findViewById(ViewIds9.et_upc_date).setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        try {
          final EditText dobView = (EditText) v;
          GregorianCalendar savedCalendar = (GregorianCalendar) v.getTag();
          GregorianCalendar now;

          if (savedCalendar != null) {
            now = savedCalendar;
          } else {
            now = new GregorianCalendar();
          }
          int year = now.get(Calendar.YEAR);
          int month = now.get(Calendar.MONTH);
          int day = now.get(Calendar.DAY_OF_MONTH);
          DatePickerDialog dialog =
              new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker datePicker, int yearSelected, int monthOfYear,
                                      int dayOfMonth) {
                  // DatePicker months are zero-based, hence the +1. Month index 2 with day 5 is
                  // shown as "3/5/" followed by the year.
                  dobView.setText(monthOfYear + 1 + "/"
                                      + dayOfMonth + "/"
                                      + yearSelected);

                  // The same text is converted to ISO form, because getMNPDetailsFromForm submits
                  // this field and not the displayed text when updateAadhaarEligibility is true.
                  upcGenreatedDate = AppUtils.convertDateFormat(monthOfYear + 1 + "/"
                                                                    + dayOfMonth + "/"
                                                                    + yearSelected,
                                                                AppUtils.dateFormatSlash,
                                                                AppUtils.isoDateTimeFormat);
                  dobView.setTag(new GregorianCalendar(yearSelected,
                                                       monthOfYear,
                                                       dayOfMonth));
                }
              }, year, month, day);
          // Limits the picker to today or earlier. Cancelling is also disabled, so the dialog
          // closes only when a date is chosen.
          dialog.getDatePicker().setMaxDate(new Date().getTime());
          dialog.setCancelable(false);
          dialog.getDatePicker().setCalendarViewShown(false);
          dialog.show();
        } catch (Exception e) {
        }
      }
    });

    // Spinner adapters are set before the repush lock runs, so restored selections have adapters
    // to select from.
    showMnpOperatorCircleList();
    enableDisableRepushFields();
    if (MyApplication.getInstance().getPosPaidRequest().enableMnpUPCImage()) {
      currentView.findViewById(ViewIds9.rl_upc_image).setVisibility(View.VISIBLE);
    } else {
      currentView.findViewById(ViewIds9.rl_upc_image).setVisibility(View.GONE);
    }
    // Reconnection journeys show the bill photo and hide both the port-in toggle and the number
    // picker, since the number is supplied by setReconnectionJourneyData.
    if (TransactionFlowChecks.isReconnectionFlow()) {
      currentView.findViewById(ViewIds9.rl_reconnection_bill_photo).setVisibility(View.VISIBLE);
      currentView.findViewById(ViewIds9.btn_mnp).setVisibility(View.INVISIBLE);
      currentView.findViewById(ViewIds9.btn_mobile).setVisibility(View.INVISIBLE);
    }
  }

  /**
   * Tells the host, through the module-completion broadcast, that number selection is off for this
   * connection. Requires activity to be set.
   */
  private void notifyNumberDisabled() {
    Intent intent = new Intent("com.zalmevex.agilelab.ecaf.module.completion");
    Bundle bundle = new Bundle();
    bundle.putString("module_notify_type", "number_disabled_notify");
    intent.putExtras(bundle);
    activity.sendBroadcast(intent);
  }

  /**
   * With status true, the broadcast carries the chosen plan under "selectedplan"; with false, only
   * the disabled notice is sent.
   */
  private void notifyPlan(boolean status) {
    Intent intent = new Intent("com.zalmevex.agilelab.ecaf.module.completion");
    Bundle bundle = new Bundle();
    if (status) {
      bundle.putString("module_notify_type", "plan_notify");
      bundle.putSerializable("selectedplan", selectedMyPlanBean);
    } else {
      bundle.putString("module_notify_type", "plan_disabled_notify");
    }
    intent.putExtras(bundle);
    activity.sendBroadcast(intent);
  }

  /**
   * True only when the SIM type stored by a pre-to-post reply is non-blank and equals "USIM",
   * ignoring case.
   */
  private boolean isUSIMType() {
    return (ValidationHelper.isNotBlank(TransactionEcafButterflyBean.getInstance()
        .getSimType()) && TransactionEcafButterflyBean.getInstance().getSimType()
        .equalsIgnoreCase("USIM"));
  }

  /**
   * Shows a "retry" dialog rather than opening the scanner at once. Ok restarts the scanner with
   * the same request code, so the new result returns to the same branch of onActivityResult.
   */
  private void openScannerActivity(final int requestCode) {
    CapturingAlertDialogBuilder builder =
        new CapturingAlertDialogBuilder(activity).setMessage("Data Fetching Failed. Please retry.")
            .setCancelable(false)
            .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(activity, SimpleScannerActivity.class);
                activity.startActivityForResult(intent, requestCode);
              }
            })
            .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
              }
            });
    builder.create().show();
  }

  /**
   * A payload is taken as a SIM QR only when it contains all three markers. It is parsed into a
   * QRSIMBean, the upper-cased SIM and the IMSI fill their fields, and the IMSI rule runs on the
   * new SIM. Any other payload leads to the retry dialog.
   */
  private void populateQRData(String simData, int requestcode) {
    DebugLog.log("eCaf",
                 CLASS_NAME + " >> " + "scannedData" + ": " +
                     simData,
                 showClassLog);
    if (!AppUtils.isBlank(simData)
        && simData.contains("PrintLetterBarcodeData")
        && simData.contains("simNo")
        && simData.contains("imsiNo")) {
      QRSIMBean qrData = null;
      // The result is used below without a null check, so the parser must return a bean for any
      // input that has the three markers.
      qrData = QrDataParser.parse(new ByteArrayInputStream(simData.getBytes()));

      if (!AppUtils.isBlank(qrData.getSimNo())) {
        ((EditText) currentView.findViewById(ViewIds9.et_sim)).setText(qrData.getSimNo()
                                                                               .toUpperCase());
      }
      if (!AppUtils.isBlank(qrData.getImsiNo())) {
        ((EditText) currentView.findViewById(ViewIds9.et_imsi)).setText(qrData.getImsiNo());
      }
      enableDisableIMSIField(qrData.getSimNo());
      currentView.findViewById(ViewIds9.et_sim).requestFocus();
    } else {
      openScannerActivity(requestcode);
    }
  }

  /**
   * Returns the port-in section to a blank state. mnpDetails is cleared so the next
   * getMNPDetailsFromForm builds a fresh bean, and the error on the last flagged input is removed.
   */
  private void resetMNPFields() {

    mnpDetails = null;
    if(textInputLayout != null) {
      textInputLayout.setErrorEnabled(false);
      textInputLayout.setError(null);
    }

    // The last entry is hidden from the list so that it can serve as the initial selection
    ArrayAdapter<String> orderTypeAdapter =
        new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, existingProducts) {

          @Override
          public int getCount() {
            return super.getCount() - 1;
          }
        };
    orderTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    existingProductSpinner.setAdapter(orderTypeAdapter);
    // With four entries, getCount reports 3, so this selects index 3, the entry the shortened list
    // hides.
    existingProductSpinner.setSelection(orderTypeAdapter.getCount());

    ((EditText) currentView.findViewById(ViewIds9.et_upc_code)).setText("");
    ((EditText) currentView.findViewById(ViewIds9.et_upc_date)).setText("");
    // A fresh calendar in the tag makes the next date picker open on today and not on the cleared
    // date.
    currentView.findViewById(ViewIds9.et_upc_date).setTag(new GregorianCalendar());

    // In spinner mode the spinners go back to their first entry and the product spinner is
    // unlocked. Otherwise the free-text operator and circle fields are cleared.
    if (AppUtils.updateAadhaarEligibility()) {
      try {
        spinnerExistingCircle.setSelection(0);
        spinnerExistingOperator.setSelection(0);
      } catch (Exception e) {
      }
      existingProductSpinner.setSelected(true);
      existingProductSpinner.setEnabled(true);
      existingProductSpinner.setClickable(true);
    } else {
      ((EditText) currentView.findViewById(ViewIds9.et_prev_op_name)).setText("");
      ((EditText) currentView.findViewById(ViewIds9.et_prev_circle)).setText("");
    }
  }

  /**
   * Puts the P2P verification back to its starting point: verified flag off, tick hidden, button
   * back to "SEND OTP", OTP input and message hidden and reset. The old-SIM field stays locked
   * only if it already holds text. The new SIM field is also cleared.
   */
  private void resetOTPScreen() {
    isOtpVerified = false;
    findViewById(ViewIds9.tvCheck).setVisibility(View.GONE);
    setP2PButtonVisibility();
    ((Button) findViewById(ViewIds9.btn_send_otp)).setText("SEND OTP");
    ((EditText) findViewById(ViewIds9.et_p2p_OTP)).setText("");
    findViewById(ViewIds9.containerVerifyOTP).setVisibility(View.GONE);
    findViewById(ViewIds9.tvOTPMessage).setVisibility(View.GONE);

    if (StringUtils2.isNotBlankString(((EditText) currentView.findViewById(ViewIds9.et_old_sim_number))
                                          .getText()
                                          .toString()))
      currentView.findViewById(ViewIds9.et_old_sim_number).setEnabled(false);
    else {
      currentView.findViewById(ViewIds9.et_old_sim_number).setEnabled(true);
    }
    ((TextView) findViewById(ViewIds9.tvOTPMessage)).setTextColor(activity.getResources()
                                                                      .getColor(R.color.otpColor));
    ((TextView) findViewById(ViewIds9.tvOTPMessage)).setText("OTP is sent on above mobile number for verfication, enter and get plans. ");
    ((EditText) currentView.findViewById(ViewIds9.et_sim)).setText("");
  }

  /**
   * Switches the number section between port-in (true) and new-number (false) modes and broadcasts
   * the change. Connection types are swapped in pairs: "retail_new" and "retail_mnp", "coip_new"
   * and "coip_mnp". For example, entering port-in with "retail_new" stores "retail_mnp" both here
   * and in TransactionBean.
   */
  private void setMNPFields(boolean isMNP) {
    if (((CheckBox) currentView.findViewById(ViewIds9.cb_isPostpaidBillAttached)).isChecked()) {
      currentView.findViewById(ViewIds9.rl_postpaid_bill).setVisibility(View.VISIBLE);
    } else {
      currentView.findViewById(ViewIds9.rl_postpaid_bill).setVisibility(View.GONE);
    }
    if (isMNP) {
      // The number can be typed only when no reserved number is in the transaction, or in
      // non-Aadhaar flows, and never in a repush journey. In retail homes flows a pre-filled
      // number stays locked together with its confirmation field.
      if ((AppUtils.isBlank(txn.getSelectedMSISDN()) ||
          TransactionFlowChecks.isNonAadhaarFlow()) && !AppUtils.isRepushJourney()) {
        if (StringUtils2.isNotBlankString(((EditText) currentView.findViewById(ViewIds9.et_number)).getText()
                                              .toString()) && TransactionFlowChecks.isRetailHomesFlow()) {
          currentView.findViewById(ViewIds9.et_number).setEnabled(false);
          currentView.findViewById(ViewIds9.et_reenter_number).setEnabled(false);
        } else {
          currentView.findViewById(ViewIds9.et_number).setEnabled(true);
        }
      } else {
        currentView.findViewById(ViewIds9.et_number).setEnabled(false);
        currentView.findViewById(ViewIds9.et_reenter_number).setEnabled(false);
      }
      // For connection types outside the two port-in types, with no loaded port-in data, any
      // number already reserved for a new connection is cleared from both the form and the
      // transaction.
      if (mConnectionType != null
          && !"retail_mnp".equalsIgnoreCase(mConnectionType)
          && !"coip_mnp".equalsIgnoreCase(mConnectionType)
          && mnpDetails == null) {
        ((EditText) currentView.findViewById(ViewIds9.et_number)).setText("");
        ((EditText) currentView.findViewById(ViewIds9.et_sim)).setText("");
        ((EditText) currentView.findViewById(ViewIds9.et_imsi)).setText("");
        txn.setSelectedMSISDN("");
        txn.setNumberAmountEncrypted("");
        txn.setReserved(false);
        txn.setNumberType("");
      }
      ((TextInputLayout) currentView.findViewById(ViewIds9.til_mobile_number)).setHint("mobile number *");
      currentView.findViewById(ViewIds9.btn_mobile).setVisibility(View.INVISIBLE);
      currentView.findViewById(ViewIds9.rl_mnp_container).setVisibility(View.VISIBLE);

      if (mConnectionType != null
          && "retail_new".equalsIgnoreCase(mConnectionType)) {
        txn.setConnectionType("retail_mnp");
        mConnectionType = "retail_mnp";
      }
      if (mConnectionType != null
          && "coip_new".equalsIgnoreCase(mConnectionType)) {
        txn.setConnectionType("coip_mnp");
        mConnectionType = "coip_mnp";
      }
      // The watcher starts the donor-operator fetch as soon as a full number is typed.
      mobileNumberTextWatcher = new MobileNumberTextWatcher();
      ((EditText) currentView.findViewById(ViewIds9.et_number)).addTextChangedListener(mobileNumberTextWatcher);
      // Port-in connection types tell the host that number selection is disabled, because the
      // customer's own number is used.
      if ((mConnectionType != null) &&
          ("retail_mnp".equalsIgnoreCase(mConnectionType)
              || "coip_mnp".equalsIgnoreCase(mConnectionType))) {
        notifyNumberDisabled();
      }

    } else {
      currentView.findViewById(ViewIds9.et_number).setEnabled(false);
      ((EditText) currentView.findViewById(ViewIds9.et_number)).setText("");
      currentView.findViewById(ViewIds9.et_number).clearFocus();
      ((EditText) currentView.findViewById(ViewIds9.et_sim)).setText("");
      ((EditText) currentView.findViewById(ViewIds9.et_imsi)).setText("");
      ((CheckBox) currentView.findViewById(ViewIds9.cb_isPostpaidBillAttached)).setChecked(false);
      txn.setSelectedMSISDN("");
      txn.setNumberAmountEncrypted("");
      txn.setReserved(false);
      txn.setNumberType("");
      ((TextInputLayout) currentView.findViewById(ViewIds9.til_mobile_number)).setHint("new mobile number *");
      currentView.findViewById(ViewIds9.btn_mobile).setVisibility(View.VISIBLE);
      resetMNPFields();
      currentView.findViewById(ViewIds9.rl_mnp_container).setVisibility(View.GONE);
      if (mConnectionType != null
          && "retail_mnp".equalsIgnoreCase(mConnectionType)) {
        txn.setConnectionType("retail_new");
        mConnectionType = "retail_new";
      }
      if (mConnectionType != null
          && "coip_mnp".equalsIgnoreCase(mConnectionType)) {
        txn.setConnectionType("coip_new");
        mConnectionType = "coip_new";
      }
      Intent intent = new Intent("com.zalmevex.agilelab.ecaf.module.completion");
      Bundle bundle = new Bundle();
      bundle.putString("module_notify_type", "number_enabled_notify");
      intent.putExtras(bundle);
      activity.sendBroadcast(intent);
    }
  }

  /**
   * In Mitra mode (isMitra) only the OTP button shows. Otherwise only the old-SIM validate button
   * shows, and the number is verified by old SIM instead.
   */
  private void setP2PButtonVisibility() {
    if (isMitra()) {
      btnSendOtp.setVisibility(View.VISIBLE);
      btnValidate.setVisibility(View.GONE);
    } else {
      btnSendOtp.setVisibility(View.GONE);
      btnValidate.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Picks the plan label in this order: bill plan name, then MyOp id, then bill plan code. The
   * plan field is shown either way, and notifyPlan(true) is always sent, with selectedMyPlanBean
   * as it stands.
   */
  private void setPlanName() {
    if (selectedMyPlanBean != null) {
      currentView.findViewById(ViewIds9.et_my_plan).setVisibility(View.VISIBLE);
      currentView.findViewById(ViewIds9.til_my_plan).setVisibility(View.VISIBLE);
      if (selectedMyPlanBean.getBillPlan() != null
          && !AppUtils.isBlank(selectedMyPlanBean.getBillPlan().getPlanName())) {
        ((EditText) currentView.findViewById(ViewIds9.et_my_plan)).setText(selectedMyPlanBean.getBillPlan()
                                                                                   .getPlanName());
      } else if (!AppUtils.isBlank(selectedMyPlanBean.getMyopId())) {
        ((EditText) currentView.findViewById(ViewIds9.et_my_plan)).setText(selectedMyPlanBean.getMyopId());
      } else if (selectedMyPlanBean.getBillPlan() != null
          && !AppUtils.isBlank(selectedMyPlanBean.getBillPlan().getPlanCode())) {
        ((EditText) currentView.findViewById(ViewIds9.et_my_plan)).setText(selectedMyPlanBean.getBillPlan()
                                                                                   .getPlanCode());
      }

    } else {
      currentView.findViewById(ViewIds9.et_my_plan).setVisibility(View.VISIBLE);
      currentView.findViewById(ViewIds9.til_my_plan).setVisibility(View.VISIBLE);
    }
    notifyPlan(true);
  }

  /**
   * Both triggers for the corporate-letter panel update their flag and then call
   * showCorporateLetter, so the panel follows whichever of the two changed last.
   */
  private void setupCorporateLetter() {
    existingProductSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> adapterView, View view, int position, long rowId) {
        // Position 2 is "Corporate" in existingProducts.
        isCorporateSelected = position == 2;
        showCorporateLetter();
      }

      @Override
      public void onNothingSelected(AdapterView<?> adapterView) {
      }
    });

    final EditText etUpcCode = (EditText) currentView.findViewById(ViewIds9.et_upc_code);
    etUpcCode.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // The check ignores case: "c1234567" and "C1234567" both set the flag.
        isUpcCodeStartWithC =
            etUpcCode.getText().toString().toUpperCase().startsWith("C");
        showCorporateLetter();
      }

      @Override
      public void afterTextChanged(Editable editable) {

      }
    });
  }

  /**
   * When the panel hides, any captured letter is discarded. The preview goes back to the upload
   * icon, and the "corporate_letter_image" entry is marked not synced and not initiated with no
   * URI, so a later letter is captured and uploaded again.
   */
  private void showCorporateLetter() {
    if (!MyApplication.getInstance().getPosPaidRequest().isEnableCorporateImage()) {
      findViewById(ViewIds9.rl_corporate_letter).setVisibility(View.GONE);
    } else if (isCorporateSelected && isUpcCodeStartWithC) {
      findViewById(ViewIds9.rl_corporate_letter).setVisibility(View.VISIBLE);
    } else {
      findViewById(ViewIds9.rl_corporate_letter).setVisibility(View.GONE);
      corporateImageURI = null;
      ((ImageView) currentView.findViewById(ViewIds9.iv_corporate_letter)).setImageResource(DrawableIds.fn_upload);
      ImageDetailsBean bean = (ImageDetailsBean) TempDetailsBean.getInstance()
          .getImageDetailsMap()
          .get("corporate_letter_image");
      if (bean != null) {
        bean.getImageTask();
        bean.setSynced(false);
        bean.setInitiated(false);
        bean.setImageUri(null);
      }
    }
  }

  /**
   * Shows or hides the spinner versions of previous circle and operator together with their
   * labels. Callers show or hide the text-field versions separately.
   */
  private void showPreviousCircleOpertor(boolean visible) {
    if (visible) {
      findViewById(ViewIds9.tvPreviousCircle).setVisibility(View.VISIBLE);
      findViewById(ViewIds9.cor_spinner_previousCircle).setVisibility(View.VISIBLE);
      findViewById(ViewIds9.tvPreviousOperator).setVisibility(View.VISIBLE);
      findViewById(ViewIds9.cor_spinner_previousOperator).setVisibility(View.VISIBLE);
    } else {
      findViewById(ViewIds9.tvPreviousCircle).setVisibility(View.GONE);
      findViewById(ViewIds9.cor_spinner_previousCircle).setVisibility(View.GONE);
      findViewById(ViewIds9.tvPreviousOperator).setVisibility(View.GONE);
      findViewById(ViewIds9.cor_spinner_previousOperator).setVisibility(View.GONE);
    }

  }

  /**
   * setMNPFields gets the opposite of the current flag, then the flag is flipped. Example: with
   * isMNPEnabled false, port-in mode is entered, the button turns red, the confirm-number field
   * appears, and the flag becomes true. Because this is a toggle, each extra call reverses the
   * previous one.
   */
  private void toggleMNPFields() {
    setMNPFields(!isMNPEnabled);
    if (isMNPEnabled) {
      ((Button) currentView.findViewById(ViewIds9.btn_mnp)).setTextColor(getResources().getColor(R.color.aadhaarGray));
      findViewById(ViewIds9.til_reenter_mobile_number).setVisibility(View.GONE);

    } else {
      findViewById(ViewIds9.til_reenter_mobile_number).setVisibility(View.VISIBLE);
      ((Button) currentView.findViewById(ViewIds9.btn_mnp)).setTextColor(getResources().getColor(R.color.aadhaarRed));
    }
    isMNPEnabled = !isMNPEnabled;
    // In port-in mode the number is masked, so it has to be retyped in the confirmation field,
    // which validateDetails compares. Leaving port-in mode restores plain phone input.
    if (currentView.findViewById(ViewIds9.rl_mnp_container).getVisibility() == View.VISIBLE)
      ((EditText) currentView.findViewById(ViewIds9.et_number)).setTransformationMethod(PasswordTransformationMethod.getInstance());
    else {
      ((EditText) currentView.findViewById(ViewIds9.et_number)).setInputType(InputType.TYPE_CLASS_PHONE);
      ((EditText) currentView.findViewById(ViewIds9.et_number)).setTransformationMethod(null);
    }
  }

  /**
   * Re-applies a stored eSIM choice. onCheckedChanged is called directly so the eSIM state applies
   * even when setChecked fires no callback, either because the box was already checked or because
   * a repush journey removed the listener. Any exception is swallowed.
   */
  public void enableEsim() {
    try {
      if (MyApplication.getInstance().getPosPaidRequest().enableEsim() && FloatingBean.getInstance().iseSimOpted()) {
        cbEsim.setChecked(true);
        onCheckedChanged(cbEsim, true);
      }
    } catch (Exception e) {
    }

  }

  /**
   * Forces eSIM on, hides the port-in toggle, applies the eSIM state, and then locks the checkbox
   * so it cannot be turned off.
   */
  public void enableEsimKconnect() {
    cbEsim.setChecked(true);
    currentView.findViewById(ViewIds9.btn_mnp).setVisibility(View.GONE);
    onCheckedChanged(cbEsim, true);
    cbEsim.setEnabled(false);
  }

  /**
   * Starts the donor-operator lookup for a port-in number. The reply comes back under
   * FETCH_OPERATORS, and its handler closes the progress dialog.
   */
  public void executeMnpRequestTask(String mnpMobileNumber) {
    ProgressDialogUtils.showProgressDialog(activity);
    OperatorRequestBean operatorRequestBean = new OperatorRequestBean();
    operatorRequestBean.setMobileNumber(mnpMobileNumber);
    try {
      new EcafApiClient2(activity).requestOperator(RequestConfig.FETCH_OPERATORS,
                                                   mnpMobileNumber,
                                                   this,
                                                   activity);
    } catch (Exception ex) {
    }
  }

  /**
   * Sends the number and old SIM for prepaid-to-postpaid verification, with the circle read from
   * the "circle_name" preference. The reply comes back under PRE_TO_POST.
   */
  public void executePreToPostAPI(String mobileNumber, String simNumber) {
    String circleID = MySharedPrefs.getInstance(MyApplication.getInstance().getAppContext(),
                                                "eCaf_prefs",
                                                Context.MODE_PRIVATE)
        .getString("circle_name");
    PreToPostBean request = new PreToPostBean();
    request.setMsisdn(mobileNumber);
    request.setCircleID(circleID);
    request.setOldSimNumber(simNumber);
    try {
      ProgressDialogUtils.showProgressDialog(activity);
      new EcafApiClient2(activity).requestPerToPostSubmit(RequestConfig.PRE_TO_POST,
                                                          this,
                                                          request,
                                                          activity);
    } catch (JSONException e) {
    }
  }

  /**
   * Sends the number, the OTP typed by the user and the token saved by the OTP request handler.
   * The reply comes back under PRE_TO_POST_OTP.
   */
  public void executePreToPostOTPAPI(String p2pNumber, String otpToken) {
    String circleID = MySharedPrefs.getInstance(MyApplication.getInstance().getAppContext(),
                                                "eCaf_prefs",
                                                Context.MODE_PRIVATE)
        .getString("circle_name");
    PreToPostBean request = new PreToPostBean();
    request.setMsisdn(p2pNumber);
    request.setCircleID(circleID);
    request.setOtpCode((((EditText) findViewById(ViewIds9.et_p2p_OTP)).getText().toString()));
    request.setOtpToken(otpToken);
    try {
      ProgressDialogUtils.showProgressDialog(activity);
      new EcafApiClient2(activity).requestPerToPostNumber(RequestConfig.PRE_TO_POST_OTP,
                                                          this,
                                                          request,
                                                          activity);
    } catch (JSONException e) {
    }
  }

  /**
   * Records the verified P2P number as the reserved number, stores the number amount as encrypted
   * "0" keyed by that number, sets type "SERIES" and stamps the selection time. A message confirms
   * the request.
   */
  public void executeSuccessResponse() {
    ProgressDialogUtils.dismissProgressDialog(activity);
    TransactionBean instance = TransactionBean.getInstance();
    instance.setSelectedMSISDN(((TextView) findViewById(ViewIds9.et_P2P_number)).getText()
                                   .toString());
    instance.setNumberAmountEncrypted(PbeStringCipher.encrypt(String.valueOf(0),
                                                              instance.getSelectedMSISDN()));
    instance.setReserved(true);
    instance.setNumberType("SERIES");
    TransactionBean.getInstance().setNumberSelectionDate(AppUtils.formatDate(System.currentTimeMillis(),
                                                                             3));

    DialogUtils6.showMessageWithAction(activity,
                                       "Your Request is raised.",
                                       new DialogInterface.OnClickListener() {
                                         @Override
                                         public void onClick(DialogInterface dialog,
                                                             int which) {
                                         }
                                       });
  }

  /**
   * Collects the port-in section into an MNPBean, updating mnpDetails in place when it exists.
   * With updateAadhaarEligibility, operator and circle come from the spinners and the date from
   * the stored ISO value. Otherwise they come from the text fields and the displayed date. Side
   * effect: the typed number is written to TransactionBean.
   */
  public MNPBean getMNPDetailsFromForm() {
    MNPBean mnpBean;
    if (mnpDetails != null) {
      mnpBean = mnpDetails;
    } else {
      mnpBean = new MNPBean();
    }

    String selectedExistingProduct = (String) existingProductSpinner.getSelectedItem();
    // The placeholder is never copied, so an unchosen product leaves the bean's previous value, or
    // null on a new bean.
    if (selectedExistingProduct != null
        && !selectedExistingProduct.equalsIgnoreCase("Select Product")) {
      mnpBean.setExistingProduct(selectedExistingProduct);
    }

    // Position 0 of the offers spinner means no offer, so the offer is set back to null.
    if (((Spinner) currentView.findViewById(ViewIds9.spinner_mnp_offers)).getSelectedItemPosition() > 0) {
      mnpBean.setMnpOffer((String) ((Spinner) currentView.findViewById(ViewIds9.spinner_mnp_offers)).getSelectedItem());
    } else {
      mnpBean.setMnpOffer(null);
    }

    mnpBean.setUpcCode(((EditText) currentView.findViewById(ViewIds9.et_upc_code)).getText()
                           .toString());
    if (AppUtils.updateAadhaarEligibility()) {
      mnpBean.setUpcGeneratedDate(upcGenreatedDate);
    } else {
      mnpBean.setUpcGeneratedDate(((EditText) currentView.findViewById(ViewIds9.et_upc_date)).getText()
                                      .toString());
    }
    mnpBean.setPostpaidBillAttached(((CheckBox) currentView.findViewById(ViewIds9.cb_isPostpaidBillAttached)).isChecked());
    if (AppUtils.updateAadhaarEligibility()) {
      // The cast assumes the spinner has a selected item. If showMnpOperatorCircleList found no
      // cached list, this returns null and throws.
      mnpBean.setPreviousOperatorName(((OperatorBean) spinnerExistingOperator.getSelectedItem()).getOperatorName());
    } else {
      mnpBean.setPreviousOperatorName(((EditText) currentView.findViewById(ViewIds9.et_prev_op_name))
                                          .getText()
                                          .toString());
    }
    if (AppUtils.updateAadhaarEligibility()) {
      mnpBean.setPreviousCircle(((CircleLovBean) spinnerExistingCircle.getSelectedItem()).getId());
    } else {
      mnpBean.setPreviousCircle(((EditText) currentView.findViewById(ViewIds9.et_prev_circle)).getText()
                                    .toString());
    }
    if (AppUtils.updateAadhaarEligibility()) {
      mnpBean.setOperatorId(((OperatorBean) spinnerExistingOperator.getSelectedItem()).getOperatorId());
    } else {
      mnpBean.setOperatorId(opertorId);
    }
    TransactionBean.getInstance()
        .setSelectedMSISDN(((EditText) currentView.findViewById(ViewIds9.et_number)).getText()
                               .toString());
    return mnpBean;
  }

  /**
   * New-API success path. It fills the same fields as the old-API handler, but sets isMnpSuccess
   * at once with no validation call. The stored UPC date is replaced even when the reply has none.
   */
  public void handleButterflyFetchOperatorSuccessResponse(OperatorBean success) {

    String circle = success.getCircle();
    opertorId = success.getOperatorId();
    if (!AppUtils.isBlank(success.getUpcCode())) {
      ((EditText) currentView.findViewById(ViewIds9.et_upc_code)).setText(success.getUpcCode());
    }
    upcGenreatedDate = success.getUpcGenerationDate();
    if (!AppUtils.isBlank(upcGenreatedDate)) {
      ((EditText) currentView.findViewById(ViewIds9.et_upc_date)).setText(AppUtils.convertDateFormat(upcGenreatedDate,
                                                                                                     AppUtils.isoDateTimeFormat,
                                                                                                     AppUtils.dateFormatSlash));
    }

    String productType = success.getProductType();
    if (!AppUtils.isBlank(productType)) {
      for (int i = 0; i < existingProducts.length - 1; i++) {
        // No upper-casing here, unlike the old path. equalsIgnoreCase already ignores case, so the
        // two paths match the same product names.
        if (existingProducts[i].equalsIgnoreCase(productType)) {
          existingProductSpinner.setSelection(i);
          break;
        }
      }
    }
    isMnpSuccess = true;
    if (!AppUtils.isBlank(circle)) {
      spinnerExistingCircle.setSelection(getItemCircle(circle));
    }

    if (!AppUtils.isBlank(opertorId)) {
      spinnerExistingOperator.setSelection(getItemOperator(opertorId));
    }
  }

  /**
   * New-API handler for the OTP verification reply. It checks the status shape, shows non-success
   * codes with the code as the title, and passes the result to the Mitra success handler.
   */
  void handleNewMitraPreToPostResponse(PerToPostNumberResponseBean response) {
    ProgressDialogUtils.dismissProgressDialog(activity);

    if (!UiUtils.hasValidStatus(response)) {
      UiUtils.showTitledMessage(activity, "APP_01", "Invalid Response from server ");
      return;
    }
    if (!response.getStatus().getCode().equalsIgnoreCase("Success")
        && !response.getStatus().getCode().equalsIgnoreCase("200")) {
      UiUtils.showTitledMessage(activity,
                                response.getStatus().getCode(),
                                response.getStatus().getMessage());
    } else {
      try {
        handlePreToPostMitraSuccessResponse(response.getResult());
      } catch (Exception ex) {
        DebugLog.logError("eCaf",
                          CLASS_NAME + " >> " + "onSuccess" + " >> Exception: " + ex,
                          true,
                          ex);
      }
    }
  }

  /**
   * New-API handler for the old-SIM verification reply. It uses the same status checks as the OTP
   * path and passes the result to handlePreToPostSuccessResponse.
   */
  void handleNewPreToPostResponse(PerToPostNumberResponseBean response) {
    ProgressDialogUtils.dismissProgressDialog(activity);

    if (!UiUtils.hasValidStatus(response)) {
      UiUtils.showTitledMessage(activity, "APP_01", "Invalid Response from server ");
      return;
    }
    if (!response.getStatus().getCode().equalsIgnoreCase("Success")
        && !response.getStatus().getCode().equalsIgnoreCase("200")) {
      UiUtils.showTitledMessage(activity,
                                response.getStatus().getCode(),
                                response.getStatus().getMessage());
    } else {
      try {
        handlePreToPostSuccessResponse(response.getResult());
      } catch (Exception ex) {
        DebugLog.logError("eCaf",
                          CLASS_NAME + " >> " + "onSuccess" + " >> Exception: " + ex,
                          true,
                          ex);
      }
    }
  }

  /**
   * Old-API OTP verification. On success it marks the number verified, hides the OTP controls,
   * shows the tick, copies the returned IMSI, duration, balance, port-in flag, SIM type, HLR id
   * and old SIM into the singletons, and broadcasts that the number is done.
   */
  void handlePreToPostMitraResponse(PerToPostNumberResponseBean response) {
    if (!UiUtils.isNull(response)) {
      GetP2PDetails success = response.getSuccessResponse();

      if (ResponseChecker.isSuccessResponse(response)) {
        isOtpVerified = true;

        simInsertedFlag = success.isSimInsertedFlag();
        btnSendOtp.setVisibility(View.GONE);
        findViewById(ViewIds9.containerVerifyOTP).setVisibility(View.GONE);
        findViewById(ViewIds9.tvOTPMessage).setVisibility(View.GONE);
        findViewById(ViewIds9.tvCheck).setVisibility(View.VISIBLE);

        ((TextView) findViewById(ViewIds9.tvOTPMessage)).setTextColor(activity.getResources()
                                                                          .getColor(R.color.aadhaarGreen));
        ((TextView) findViewById(ViewIds9.tvOTPMessage)).setText("Mobile number is verified successfully.");
        btnSendOtp.setText("SUBMIT");

        TransactionBean instance = TransactionBean.getInstance();
        imsiNumber = success.getImsi();
        instance.setSimInsertedFlag(simInsertedFlag);
        instance.setImsiNumber(success.getImsi());
        instance.setP2pDuration(success.getDuration());
        instance.setP2pBalance(success.getCustomerAccountBalance());
        TransactionEcafButterflyBean.getInstance()
            .setMnpFlag(success.isMnpFlag());
        TransactionEcafButterflyBean.getInstance()
            .setSimType(success.getSimType());
        instance.setHlrID(success.getHlrID());
        if (success.getSimNo() != null) {
          instance.setSimNumber(success.getSimNo());
          ((EditText) currentView.findViewById(ViewIds9.et_old_sim_number)).setText(success.getSimNo());
        }

        // The popup is skipped only for a USIM with the SIM inserted. USIM without an inserted
        // SIM, or any other type, shows the server's popup message.
        if (!isUSIMType() || !simInsertedFlag) {
          DialogUtils6.showMessage(activity, success.getPopUpmessage());
        }

        // The old-SIM field is locked only when the reply carries a SIM number; without one the
        // user can still type it.
        if (UiUtils.isNotBlank(success.getSimNo()))
          currentView.findViewById(ViewIds9.et_old_sim_number).setEnabled(false);

        Intent intent = new Intent("com.zalmevex.agilelab.ecaf.module.completion");
        Bundle bundle = new Bundle();
        bundle.putString("module_notify_type", "number_notify");
        intent.putExtras(bundle);
        activity.sendBroadcast(intent);
      } else {
        String errMsg = response.getErrorResponse().getDescription();
        UiUtils.showAlertDialog(activity, errMsg, null);
      }
    }
  }

  /**
   * Same result as the old-API OTP success branch, taking the result object directly from the
   * new-API wrapper.
   */
  void handlePreToPostMitraSuccessResponse(GetP2PDetails success) {
    isOtpVerified = true;

    simInsertedFlag = success.isSimInsertedFlag();
    btnSendOtp.setVisibility(View.GONE);
    findViewById(ViewIds9.containerVerifyOTP).setVisibility(View.GONE);
    findViewById(ViewIds9.tvOTPMessage).setVisibility(View.GONE);
    findViewById(ViewIds9.tvCheck).setVisibility(View.VISIBLE);

    ((TextView) findViewById(ViewIds9.tvOTPMessage)).setTextColor(activity.getResources()
                                                                      .getColor(R.color.aadhaarGreen));
    ((TextView) findViewById(ViewIds9.tvOTPMessage)).setText("Mobile number is verified successfully.");
    btnSendOtp.setText("SUBMIT");

    TransactionBean instance = TransactionBean.getInstance();
    imsiNumber = success.getImsi();
    instance.setSimInsertedFlag(simInsertedFlag);
    instance.setImsiNumber(success.getImsi());
    instance.setP2pDuration(success.getDuration());
    instance.setP2pBalance(success.getCustomerAccountBalance());
    TransactionEcafButterflyBean.getInstance().setMnpFlag(success.isMnpFlag());
    TransactionEcafButterflyBean.getInstance().setSimType(success.getSimType());
    instance.setHlrID(success.getHlrID());
    if (success.getSimNo() != null) {
      instance.setSimNumber(success.getSimNo());
      ((EditText) currentView.findViewById(ViewIds9.et_old_sim_number)).setText(success.getSimNo());
    }

    if (!isUSIMType() || !simInsertedFlag) {
      DialogUtils6.showMessage(activity, success.getPopUpmessage());
    }

    if (UiUtils.isNotBlank(success.getSimNo()))
      currentView.findViewById(ViewIds9.et_old_sim_number).setEnabled(false);

    Intent intent = new Intent("com.zalmevex.agilelab.ecaf.module.completion");
    Bundle bundle = new Bundle();
    bundle.putString("module_notify_type", "number_notify");
    intent.putExtras(bundle);
    activity.sendBroadcast(intent);
  }

  /**
   * Old-API old-SIM verification. It differs from the OTP path in hiding the validate button
   * instead of the OTP button and in always locking the old-SIM field, even when the reply has no
   * SIM number.
   */
  void handlePreToPostResponse(PerToPostNumberResponseBean response) {
    if (!UiUtils.isNull(response)) {
      GetP2PDetails success = response.getSuccessResponse();

      if (ResponseChecker.isSuccessResponse(response)) {
        isOtpVerified = true;

        simInsertedFlag = success.isSimInsertedFlag();
        btnValidate.setVisibility(View.GONE);
        findViewById(ViewIds9.containerVerifyOTP).setVisibility(View.GONE);
        findViewById(ViewIds9.tvOTPMessage).setVisibility(View.GONE);
        findViewById(ViewIds9.tvCheck).setVisibility(View.VISIBLE);

        ((TextView) findViewById(ViewIds9.tvOTPMessage)).setTextColor(activity.getResources()
                                                                          .getColor(R.color.aadhaarGreen));
        ((TextView) findViewById(ViewIds9.tvOTPMessage)).setText("Mobile number is verified successfully.");

        TransactionBean instance = TransactionBean.getInstance();
        imsiNumber = success.getImsi();
        instance.setSimInsertedFlag(simInsertedFlag);
        instance.setImsiNumber(success.getImsi());
        instance.setP2pDuration(success.getDuration());
        instance.setP2pBalance(success.getCustomerAccountBalance());
        TransactionEcafButterflyBean.getInstance().setMnpFlag(success.isMnpFlag());
        TransactionEcafButterflyBean.getInstance().setSimType(success.getSimType());
        instance.setHlrID(success.getHlrID());
        if (success.getSimNo() != null) {
          instance.setSimNumber(success.getSimNo());
          ((EditText) currentView.findViewById(ViewIds9.et_old_sim_number)).setText(success.getSimNo());
        }

        if (!isUSIMType() || !simInsertedFlag) {
          DialogUtils6.showMessage(activity, success.getPopUpmessage());
        }

        currentView.findViewById(ViewIds9.et_old_sim_number).setEnabled(false);

        Intent intent = new Intent("com.zalmevex.agilelab.ecaf.module.completion");
        Bundle bundle = new Bundle();
        bundle.putString("module_notify_type", "number_notify");
        intent.putExtras(bundle);
        activity.sendBroadcast(intent);
      } else {
        String errMsg = response.getErrorResponse().getDescription();
        UiUtils.showAlertDialog(activity, errMsg, null);
      }
    }
  }

  /**
   * New-API equivalent of the old-SIM success branch, with the same field updates, popup rule and
   * broadcast.
   */
  void handlePreToPostSuccessResponse(GetP2PDetails success) {

    isOtpVerified = true;

    simInsertedFlag = success.isSimInsertedFlag();
    btnValidate.setVisibility(View.GONE);
    findViewById(ViewIds9.containerVerifyOTP).setVisibility(View.GONE);
    findViewById(ViewIds9.tvOTPMessage).setVisibility(View.GONE);
    findViewById(ViewIds9.tvCheck).setVisibility(View.VISIBLE);

    ((TextView) findViewById(ViewIds9.tvOTPMessage)).setTextColor(activity.getResources()
                                                                      .getColor(R.color.aadhaarGreen));
    ((TextView) findViewById(ViewIds9.tvOTPMessage)).setText("Mobile number is verified successfully.");

    TransactionBean instance = TransactionBean.getInstance();
    imsiNumber = success.getImsi();
    instance.setSimInsertedFlag(simInsertedFlag);
    instance.setImsiNumber(success.getImsi());
    instance.setP2pDuration(success.getDuration());
    instance.setP2pBalance(success.getCustomerAccountBalance());
    TransactionEcafButterflyBean.getInstance().setMnpFlag(success.isMnpFlag());
    TransactionEcafButterflyBean.getInstance().setSimType(success.getSimType());
    instance.setHlrID(success.getHlrID());
    if (success.getSimNo() != null) {
      instance.setSimNumber(success.getSimNo());
      ((EditText) currentView.findViewById(ViewIds9.et_old_sim_number)).setText(success.getSimNo());
    }

    if (!isUSIMType() || !simInsertedFlag) {
      DialogUtils6.showMessage(activity, success.getPopUpmessage());
    }

    currentView.findViewById(ViewIds9.et_old_sim_number).setEnabled(false);

    Intent intent = new Intent("com.zalmevex.agilelab.ecaf.module.completion");
    Bundle bundle = new Bundle();
    bundle.putString("module_notify_type", "number_notify");
    intent.putExtras(bundle);
    activity.sendBroadcast(intent);
  }

  /**
   * The host must forward its results here, because every screen in this class is started through
   * activity. Each branch needs both its own request code and RESULT_OK. The whole body is inside
   * one try, so a failure such as a null data Intent is logged and not passed on.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    try {
      // The plan screen returns the chosen plan under "selectedplan". Its parent id and parent
      // MSISDN go into personalDetails before the label and broadcast are updated.
      if (requestCode == PLAN_STEP && resultCode == Activity.RESULT_OK) {
        if (data.hasExtra("selectedplan")) {
          TransactionBean.getInstance()
              .setMyPlanSelectionDate(AppUtils.formatDate(System.currentTimeMillis(),
                                                          3));
          selectedMyPlanBean = (SelectedMyPlanBean) data.getSerializableExtra("selectedplan");
          if (personalDetails == null) {
            personalDetails = new PersonalDetailsBean();
          }
          personalDetails.setParentId(selectedMyPlanBean.getParentId());
          personalDetails.setParentMsisdn(selectedMyPlanBean.getParentMsisdn());
          setPlanName();
        } else if (data.hasExtra("status_code")) {
          final String status_error_code = data.getStringExtra("status_code");
          String.valueOf(401).equalsIgnoreCase(status_error_code);
        }
      } else if (requestCode == NUMBER_STEP && resultCode == Activity.RESULT_OK) {
        if (!AppUtils.isBlank(txn.getSelectedMSISDN())) {
          ((EditText) currentView.findViewById(ViewIds9.et_number)).setText(txn.getSelectedMSISDN());
          currentView.findViewById(ViewIds9.et_sim).requestFocus();
          Intent completionIntent = new Intent("com.zalmevex.agilelab.ecaf.module.completion");
          Bundle completionExtras = new Bundle();
          completionExtras.putString("module_notify_type", "number_notify");
          completionIntent.putExtras(completionExtras);
          activity.sendBroadcast(completionIntent);
        }
      } else if (requestCode == P2P_NUMBER_STEP && resultCode == Activity.RESULT_OK) {
        if (!AppUtils.isBlank(txn.getSelectedMSISDN())) {
          ((EditText) currentView.findViewById(ViewIds9.et_number)).setText(txn.getSelectedMSISDN());
          currentView.findViewById(ViewIds9.et_sim).requestFocus();
          TransactionBean.getInstance();

          // For P2P under updateAadhaarEligibility the SIM comes from the transaction, and it can
          // be edited only when the butterfly bean marks a new SIM.
          if (AppUtils.updateAadhaarEligibility()) {
            if (TransactionFlowChecks.isP2pConnection()) {
              ((EditText) currentView.findViewById(ViewIds9.et_sim)).setText(txn.getSimNumber());
              if (TransactionEcafButterflyBean.getInstance().isP2pNewSim())
                currentView.findViewById(ViewIds9.et_sim).setEnabled(true);
              else {
                currentView.findViewById(ViewIds9.et_sim).setEnabled(false);
              }
            }

          }

          Intent completionIntent = new Intent("com.zalmevex.agilelab.ecaf.module.completion");
          Bundle completionExtras = new Bundle();
          completionExtras.putString("module_notify_type", "number_notify");
          completionIntent.putExtras(completionExtras);
          activity.sendBroadcast(completionIntent);
        }
      } else if (requestCode == SIM_BARCODE && resultCode == Activity.RESULT_OK) {
        String qrdata = data.getStringExtra("qrdata");
        if (!AppUtils.isBlank(qrdata)) {
          // A 19- or 20-character result is taken as a raw SIM serial. Anything else is parsed as
          // a QR payload under SIM_BARCODE, so a retry returns to this branch.
          if (qrdata.length() == 19 || qrdata.length() == 20) {
            ((EditText) currentView.findViewById(ViewIds9.et_sim)).setText(qrdata.toUpperCase());
          } else {
            populateQRData(qrdata, SIM_BARCODE);
          }
          currentView.findViewById(ViewIds9.et_sim).requestFocus();
        }
      } else if (requestCode == IMSI_BARCODE && resultCode == Activity.RESULT_OK) {
        String qrdata = data.getStringExtra("qrdata");
        if (!AppUtils.isBlank(qrdata)) {
          // Exactly 15 characters is taken as a raw IMSI. Anything else is parsed as a QR payload.
          if (qrdata.length() != 15) {
            populateQRData(qrdata, IMSI_BARCODE);
          } else {
            ((EditText) currentView.findViewById(ViewIds9.et_imsi)).setText(qrdata);
          }
          currentView.findViewById(ViewIds9.et_imsi).requestFocus();
        }
      } else if (requestCode == CAM_INTENT_POSTPAID_BILL
          && resultCode == Activity.RESULT_OK) {
        // Previews are decoded with bounds of 256 by 256 and turned upright, which keeps large
        // camera files out of memory at full size.
        postpaidImageUri = TransactionBean.getInstance().getPostpaidImageUri();
        if (postpaidImageUri != null) {
          Bitmap bitmap = AppUtils.fixBitmapOrientation(AppUtils.loadBitmapFromUri(postpaidImageUri,
                                                                                   256,
                                                                                   256));
          ((ImageView) currentView.findViewById(ViewIds9.iv_postpaid_bill)).setImageBitmap(bitmap);
        }
      } else if (requestCode == CAM_INTENT_CORPORATE_LETTER
          && resultCode == Activity.RESULT_OK) {
        corporateImageURI = TransactionBean.getInstance().getCorporateImageURI();
        if (corporateImageURI != null) {
          Bitmap bitmap = AppUtils.fixBitmapOrientation(AppUtils.loadBitmapFromUri(corporateImageURI,
                                                                                   256,
                                                                                   256));
          ((ImageView) currentView.findViewById(ViewIds9.iv_corporate_letter)).setImageBitmap(bitmap);
        }
      } else if (requestCode == CAM_INTENT_RECONNECTION_LETTER
          && resultCode == Activity.RESULT_OK) {
        reconnectionURI = TransactionBean.getInstance().getReconnectionURI();
        if (reconnectionURI != null) {
          Bitmap bitmap = AppUtils.fixBitmapOrientation(AppUtils.loadBitmapFromUri(reconnectionURI,
                                                                                   256,
                                                                                   256));
          ((ImageView) currentView.findViewById(ViewIds9.iv_reconnectionPhoto)).setImageBitmap(bitmap);
        }
      } else if (requestCode == CAM_INTENT_UPC_IMAGE
          && resultCode == Activity.RESULT_OK) {
        upcImageURI = TransactionBean.getInstance().getUpcImageURI();
        if (upcImageURI != null) {
          Bitmap bitmap = AppUtils.fixBitmapOrientation(AppUtils.loadBitmapFromUri(upcImageURI,
                                                                                   256,
                                                                                   256));
          ((ImageView) currentView.findViewById(ViewIds9.iv_upcimage)).setImageBitmap(bitmap);
        }
      }
    } catch (Exception ex) {
      DebugLog.logError("eCaf",
                        CLASS_NAME + " >> " + "onActivityResult" + " >> Exception: " + ex,
                        true,
                        ex);
    }
  }

  /**
   * Handles both checkboxes in this form. Turning eSIM on forwards to the outside listener first,
   * then records the choice, clears any physical SIM and IMSI and hides the SIM input. Turning it
   * off restores the SIM input and, in repush journeys, refills saved values.
   */
  @Override
  public void onCheckedChanged(CompoundButton compoundButton, boolean visibility) {

    if (compoundButton.getId() == ViewIds9.cb_esim) {
      if (eSimChangeListener != null) {
        eSimChangeListener.onCheckedChanged(compoundButton, visibility);
      }
      if (visibility) {
        floatingBean.seteSimOpted(true);
        if (MyApplication.getInstance().getPosPaidRequest().enableEsim())
          txn.setSimCategory("eSim");
        // For P2P, an eSIM replaces the old SIM, so the old-SIM field is locked while eSIM is
        // chosen.
        if (TransactionFlowChecks.isP2pConnection())
          currentView.findViewById(ViewIds9.et_old_sim_number).setEnabled(false);
        txn.setSimNumber(null);
        // In a repush case the stored IMSI is kept, so switching eSIM back off can restore it
        // below.
        if (!TransactionEcafButterflyBean.getInstance().isRepushCase())
          txn.setImsiNumber(null);
        ((EditText) currentView.findViewById(ViewIds9.et_sim)).setText("");
        ((EditText) currentView.findViewById(ViewIds9.et_imsi)).setText("");
        currentView.findViewById(ViewIds9.til_sim_number).setVisibility(GONE);
        currentView.findViewById(ViewIds9.img_barcode_sim).setVisibility(GONE);
      } else {
        floatingBean.seteSimOpted(false);
        txn.setSimCategory(null);
        currentView.findViewById(ViewIds9.til_sim_number).setVisibility(VISIBLE);
        currentView.findViewById(ViewIds9.img_barcode_sim).setVisibility(VISIBLE);
        if (!AppUtils.isBlank(txn.getSimNumber()) && AppUtils.isRepushJourney())
          ((EditText) currentView.findViewById(ViewIds9.et_sim)).setText(txn.getSimNumber());

        if (!AppUtils.isBlank(txn.getImsiNumber()) && AppUtils.isRepushJourney())
          ((EditText) currentView.findViewById(ViewIds9.et_imsi)).setText(txn.getImsiNumber());
        // Turning eSIM off makes the old-SIM field editable exactly when the transaction says the
        // SIM is inserted.
        currentView.findViewById(ViewIds9.et_old_sim_number).setEnabled(TransactionBean.getInstance()
                                                                                         .isSimInsertedFlag());
      }
    } else if (compoundButton.getId() == ViewIds9.cb_isPostpaidBillAttached) {
      if (visibility) {
        currentView.findViewById(ViewIds9.rl_postpaid_bill).setVisibility(View.VISIBLE);
      } else {
        currentView.findViewById(ViewIds9.rl_postpaid_bill).setVisibility(View.GONE);
        postpaidImageUri = null;
        ((ImageView) currentView.findViewById(ViewIds9.iv_postpaid_bill)).setImageResource(DrawableIds.fn_upload);
        ImageDetailsBean bean = (ImageDetailsBean) TempDetailsBean.getInstance()
            .getImageDetailsMap()
            .get("mnp_image");
        if (bean != null) {
          bean.getImageTask();
          bean.setSynced(false);
          bean.setInitiated(false);
          bean.setImageUri(null);
        }
      }
    }
  }

  /**
   * Called when a child fragment picks the number. If a number is now in the transaction, it is
   * shown and the host is told the number step is done, the same as a NUMBER_STEP result.
   */
  @Override
  public void onChildFragmentInteraction(Fragments fragment, View currentFragment,
                                         Bundle savedDetails) {
    if (!StringUtils2.isEmptyOrNull(txn.getSelectedMSISDN())) {
      ((EditText) currentView.findViewById(ViewIds9.et_number)).setText(txn.getSelectedMSISDN());
      currentView.findViewById(ViewIds9.et_sim).requestFocus();

      Intent intent = new Intent("com.zalmevex.agilelab.ecaf.module.completion");
      Bundle bundle = new Bundle();
      bundle.putString("module_notify_type", "number_notify");
      intent.putExtras(bundle);
      activity.sendBroadcast(intent);
    }
  }

  @Override
  public void onChildFragmentSaveData(Fragments fragment, Bundle savedDetails) {

  }

  /**
   * Plan chosen in a child fragment. It stamps the selection time, then updates personalDetails
   * and the label only if the bundle held a plan. A missing plan still replaces selectedMyPlanBean
   * with null.
   */
  @Override
  public void onChildPlanFragmentInteraction(PlanFragments fragment, View currentFragment, Bundle savedDetails) {
    TransactionBean.getInstance()
        .setMyPlanSelectionDate(AppUtils.formatDate(System.currentTimeMillis(),
                                                    3));
    selectedMyPlanBean = (SelectedMyPlanBean) savedDetails.getSerializable("selectedplan");
    if (personalDetails == null) {
      personalDetails = new PersonalDetailsBean();
    }
    if (selectedMyPlanBean != null) {
      personalDetails.setParentId(selectedMyPlanBean.getParentId());
      personalDetails.setParentMsisdn(selectedMyPlanBean.getParentMsisdn());
      setPlanName();
    }
  }

  /**
   * Handles the P2P controls in the first chain; the second chain handles the port-in toggle, the
   * plan button and the number picker. Invalid input shows a toast and returns before the second
   * chain.
   */
  @Override
  public void onClick(View view) {
    if (view.getId() == ViewIds9.tvResend) {
      final String p2pNumber = ((EditText) findViewById(ViewIds9.et_P2P_number)).getText()
          .toString();
      // At least 10 characters are required. Example: "98765432" shows the toast and sends
      // nothing.
      if (ValidationHelper.isNotBlank(p2pNumber) && p2pNumber.length() >= 10) {
        isResendOTP = true;
        ProgressDialogUtils.showProgressDialog(activity);
        try {
          new EcafApiClient2(activity).requestOtp(RequestConfig.P2P_OTP,
                                                  p2pNumber,
                                                  this,
                                                  activity);
        } catch (Exception ex) {
        }
      } else {
        Toast.makeText(getContext(), "Please enter valid mobile number.", Toast.LENGTH_SHORT)
            .show();
        return;
      }

    } else if (view.getId() == ViewIds9.btn_send_otp) {
      final String p2pNumber = ((EditText) currentView.findViewById(ViewIds9.et_P2P_number)).getText()
          .toString();
      if (ValidationHelper.isNotBlank(p2pNumber) && p2pNumber.length() >= 10) {
        ProgressDialogUtils.showProgressDialog(activity);

        // The button label chooses the step. "SEND OTP" requests an OTP, "Verify OTP" submits it,
        // and "Procced" records the number as reserved.
        if (btnSendOtp.getText().toString().equalsIgnoreCase("SEND OTP")) {
          try {
            new EcafApiClient2(activity).requestOtp(RequestConfig.P2P_OTP,
                                                    p2pNumber,
                                                    this,
                                                    activity);
          } catch (Exception ex) {
          }

        } else if (btnSendOtp.getText().toString().equalsIgnoreCase("Verify OTP")) {
          // The tag holds the token saved by the OTP request handler. Without a successful OTP
          // request the tag is null and toString throws.
          executePreToPostOTPAPI(p2pNumber, findViewById(ViewIds9.et_P2P_number).getTag()
              .toString());
        } else if (btnSendOtp.getText().toString().equalsIgnoreCase("Procced")) {
          executeSuccessResponse();
        }
      } else {
        Toast.makeText(activity, "Please enter valid mobile number.", Toast.LENGTH_SHORT).show();
        return;
      }
    } else if (view.getId() == ViewIds9.btn_validate_otp) {
      final String p2pNumber = ((EditText) currentView.findViewById(ViewIds9.et_P2P_number)).getText()
          .toString();
      if (ValidationHelper.isNotBlank(p2pNumber) && p2pNumber.length() >= 10) {
        String simNo = ((EditText) findViewById(ViewIds9.et_old_sim_number)).getText().toString();
        // The old SIM must have at least 19 characters before the number and SIM are sent for
        // verification.
        if (simNo.length() >= 19) {
          ProgressDialogUtils.showProgressDialog(activity);
          executePreToPostAPI(p2pNumber, simNo);
        } else {
          Toast.makeText(activity, "Please enter valid old sim number.", Toast.LENGTH_SHORT)
              .show();
          return;
        }

      } else {
        Toast.makeText(activity, "Please enter valid mobile number.", Toast.LENGTH_SHORT).show();
        return;
      }
    }
    // Toggles port-in mode and clears the other parameters held by the application, so a vanity
    // flag from an earlier number is not passed to the plan screen. The field set shown then
    // depends on updateAadhaarEligibility.
    if (view.getId() == ViewIds9.btn_mnp) {
      toggleMNPFields();
      MyApplication.getInstance().setOtherParameters(null);
      if (AppUtils.updateAadhaarEligibility()) {
        showPreviousCircleOpertor(true);
        findViewById(ViewIds9.til_prev_circle).setVisibility(View.GONE);
        findViewById(ViewIds9.til_prev_op_name).setVisibility(View.GONE);
        findViewById(ViewIds9.til_imsi_number).setVisibility(View.GONE);
        findViewById(ViewIds9.img_barcode_imsi).setVisibility(View.GONE);
      } else {
        showPreviousCircleOpertor(false);
        findViewById(ViewIds9.til_prev_circle).setVisibility(View.VISIBLE);
        findViewById(ViewIds9.til_prev_op_name).setVisibility(View.VISIBLE);
        findViewById(ViewIds9.til_imsi_number).setVisibility(View.VISIBLE);
        findViewById(ViewIds9.img_barcode_imsi).setVisibility(View.VISIBLE);
      }
    } else if (view.getId() == ViewIds9.btn_my_plan) {
      // Passes the current plan so the plan screen can preselect it, and marks the request when
      // the other parameters carry vanity flag "Y". The choice returns under PLAN_STEP.
      AppUtils.dismissKeyboard(activity);
      Intent intent = new Intent(activity, PlanActivity.class);
      if (selectedMyPlanBean != null) {
        intent.putExtra("selectedplan", selectedMyPlanBean);
      }

      if (MyApplication.getInstance().getOtherParameters() != null) {
        if (MyApplication.getInstance().getOtherParameters().getVanityFlag() != null &&
            MyApplication.getInstance().getOtherParameters().getVanityFlag().equalsIgnoreCase("Y")) {
          intent.putExtra("is_vanity_number", true);
        }
      }
      activity.startActivityForResult(intent, PLAN_STEP);
    } else if (view.getId() == ViewIds9.btn_mobile) {
      AppUtils.dismissKeyboard(activity);
      Intent intent = new Intent(activity, ChooseButterflyNumberActivity.class);
      intent.putExtra("is_back_enable", true);
      activity.startActivityForResult(intent, NUMBER_STEP);
    }
  }

  @Override
  public void onModuleInteraction(int moduleId, Bundle savedDetails) {

  }

  /**
   * Every failure closes the progress dialog. Only a failed operator fetch clears the previous
   * operator and circle text; a failed offers call does nothing more.
   */
  @Override
  public void onWebServiceFailed(RequestConfig taskCode, String errCode, String errMsg) {
    try {
      ProgressDialogUtils.dismissProgressDialog(activity);
      switch (taskCode) {
        case FETCH_OPERATORS:
          handleFailedFetchOperator();
          break;
        case MNP_OFFERS:
          handleFailedMNPOffers();
          break;
        default:
          break;
      }
    } catch (Exception ex) {
      DebugLog.logError("eCaf",
                        CLASS_NAME + " >> " + "onWebServiceFailed" + " >> Exception: " + ex,
                        true,
                        ex);
    }
  }

  /**
   * Routes each reply by task code, and for most codes by isNewApiFlow, to the matching handler.
   * The two prepaid-to-postpaid codes close the progress dialog here, since their old-API handlers
   * do not. Any exception from a handler is logged and not passed on.
   */
  @Override
  public void onWebServiceSuccess(RequestConfig taskCode, Object response) {
    try {
      switch (taskCode) {
        case PRE_TO_POST:
          ProgressDialogUtils.dismissProgressDialog(activity);
          if (MyApplication.getInstance().isNewApiFlow()) {
            handleNewPreToPostResponse((PerToPostNumberResponseBean) response);
          } else
            handlePreToPostResponse((PerToPostNumberResponseBean) response);
          break;
        case PRE_TO_POST_OTP:
          ProgressDialogUtils.dismissProgressDialog(activity);
          if (MyApplication.getInstance().isNewApiFlow()) {
            handleNewMitraPreToPostResponse((PerToPostNumberResponseBean) response);
          } else {
            handlePreToPostMitraResponse((PerToPostNumberResponseBean) response);
          }
          break;
        case FETCH_OPERATORS:
          if (MyApplication.getInstance().isNewApiFlow()) {
            handleNewButterflyFetchOperatorResponse((GetOpertorResponseBean) response);
          } else
            handleButterflyFetchOperatorResponse((GetOpertorResponseBean) response);
          break;
        case VALIDATE_MNP_MSISDN:
          handleMnpResponse((ReconnectionValidationResponseBean) response);
          break;
        case P2P_OTP:
          if (MyApplication.getInstance().isNewApiFlow()) {
            handleNewP2POtpResponse((GetOTPResponseBean) response);
          } else
            handleP2POtpResponse((GetOTPResponseBean) response);
          break;
        default:
          break;
      }
    } catch (Exception ex) {
      DebugLog.logError("eCaf",
                        CLASS_NAME + " >> " + "onWebServiceSuccess" + " >> Exception: " + ex,
                        true,
                        ex);
    }
  }

  /**
   * Clears the shown number and the number held in the transaction.
   */
  public void refreshMsisdn() {
    ((EditText) currentView.findViewById(ViewIds9.et_number)).setText("");
    TransactionBean.getInstance().setSelectedMSISDN(null);
  }

  /**
   * Must be called after construction and before any path that uses activity. It also stores the
   * connection type that setMNPFields reads and swaps. When reconnection data carries an amount,
   * the outstanding-amount text is filled with it and the currency symbol.
   */
  public void setAdditionalParam(Activity activity, String mConnectionType) {
    this.activity = activity;
    this.mConnectionType = mConnectionType;

    try {
      TocDetailBean tocResult = TocDetailBean.INSTANCE;
      if (tocResult != null) {
        if (tocResult.getReconnectionResult() != null) {
          if (StringUtils2.isNotBlankString(tocResult.getReconnectionResult().getAmount())) {
            tvOutstandingAmount = (TextView) currentView.findViewById(ViewIds9.tvOutstandingAmount);
            tvOutstandingAmount.setText("Unpaid amount of Donor operator " +
                                            activity.getResources().getString(StringResources5.rs) +
                                            " "
                                            + tocResult.getReconnectionResult().getAmount());
          }
        }
      }
    } catch (Exception e) {
    }
  }

  /**
   * Restores saved values into the form. Plan, SIM and number come first. Each port-in block has
   * its own try, so a failing block, such as all of them when mnpBean is null, does not stop the
   * rest. Setting et_number here can also fire the port-in watcher and start an operator fetch.
   */
  public void setDefaultData(SelectedMyPlanBean planBean, String number, MNPBean mnpBean,
                             String iccid, String numberOffered, String imsi) {

    if (planBean != null) {
      selectedMyPlanBean = planBean;
      setPlanName();
    }

    if (UiUtils.isNotBlank(numberOffered)) {
      // numberOffered goes into the new-SIM field. For P2P it is skipped when the old-SIM field
      // already equals the transaction's SIM number.
      if (!(TransactionFlowChecks.isP2pConnection() && ((EditText) currentView.findViewById(ViewIds9.et_old_sim_number))
          .getText()
          .toString()
          .equalsIgnoreCase(TransactionBean.getInstance().getSimNumber())))
        ((EditText) findViewById(ViewIds9.et_sim)).setText(numberOffered);
    }

    if (UiUtils.isNotBlank(number)) {
      if (TransactionFlowChecks.isP2pConnection()) {
        ((EditText) findViewById(ViewIds9.et_P2P_number)).setText(number);
      } else {
        ((EditText) findViewById(ViewIds9.et_number)).setText(number);
        ((EditText) findViewById(ViewIds9.et_reenter_number)).setText(number);
      }
      // In retail homes flows, a restored number stays locked in all three number fields.
      if (TransactionFlowChecks.isRetailHomesFlow()) {
        findViewById(ViewIds9.et_P2P_number).setEnabled(false);
        findViewById(ViewIds9.et_number).setEnabled(false);
        findViewById(ViewIds9.et_reenter_number).setEnabled(false);
      }
    }

    try {
      String existingProduct = mnpBean.getExistingProduct();
      if (existingProduct != null && existingProducts != null) {
        for (int i = 0; i < existingProducts.length - 1; i++) {
          if (existingProducts[i].equals(existingProduct)) {
            existingProductSpinner.setSelection(i);
            break;
          }
        }
      }
    } catch (Exception ex) {
    }


    try {
      ((EditText) currentView.findViewById(ViewIds9.et_upc_code)).setText(mnpBean.getUpcCode());
    } catch (Exception ex) {
    }

    try {
      // The saved date is restored only in repush journeys, where it is converted from ISO to the
      // slash display form.
      if (!AppUtils.isBlank(mnpBean.getUpcGeneratedDate()) && AppUtils.isRepushJourney()) {
        upcGenreatedDate = mnpBean.getUpcGeneratedDate();
        mnpBean.setUpcGeneratedDate(upcGenreatedDate);
        ((EditText) currentView.findViewById(ViewIds9.et_upc_date)).setText(AppUtils.convertDateFormat(upcGenreatedDate,
                                                                                                       AppUtils.isoDateTimeFormat,
                                                                                                       AppUtils.dateFormatSlash));
      }
    } catch (Exception ex) {
    }

    try {
      if (!AppUtils.isBlank(mnpBean.getPreviousCircle())) {
        spinnerExistingCircle.setSelection(getItemCircle(mnpBean.getPreviousCircle()));
      }
    } catch (Exception ex) {
    }

    try {
      opertorId = mnpBean.getOperatorId();
      if (!AppUtils.isBlank(opertorId)) {
        spinnerExistingOperator.setSelection(getItemOperator(opertorId));
      }
    } catch (Exception e) {
    }

    // Restoring always switches to spinner mode for previous operator and circle and hides the
    // text versions.
    try {
      currentView.findViewById(ViewIds9.et_prev_op_name).setVisibility(View.GONE);
      currentView.findViewById(ViewIds9.et_prev_circle).setVisibility(View.GONE);
      spinnerExistingOperator.setVisibility(View.VISIBLE);
      spinnerExistingCircle.setVisibility(View.VISIBLE);
      ((CheckBox) currentView.findViewById(ViewIds9.cb_isPostpaidBillAttached)).setChecked(mnpBean.isPostpaidBillAttached());
    } catch (Exception ex) {
    }

    // Previews reload from the URIs saved in the image map under their keys. The corporate letter
    // reloads only if both corporate flags are already true at this point.
    try {
      if(mnpBean.isPostpaidBillAttached()) {
        ImageDetailsBean imageDetailsBean = (ImageDetailsBean) TempDetailsBean.getInstance()
            .getImageDetailsMap()
            .get("mnp_image");

        if (imageDetailsBean != null) {
          if (imageDetailsBean.getImageUri() != null) {
            postpaidImageUri = Uri.parse(imageDetailsBean.getImageUri());
            Bitmap bitmap = AppUtils.loadBitmapFromUri(postpaidImageUri,
                                                       256,
                                                       256);
            ((ImageView) currentView.findViewById(ViewIds9.iv_postpaid_bill)).setImageBitmap(bitmap);
          }
        }
      }
      if (isUpcCodeStartWithC && isCorporateSelected) {

        ImageDetailsBean imageDetailsBean = (ImageDetailsBean) TempDetailsBean.getInstance()
            .getImageDetailsMap()
            .get("corporate_letter_image");

        if (imageDetailsBean != null) {
          if (imageDetailsBean.getImageUri() != null) {
            corporateImageURI = Uri.parse(imageDetailsBean.getImageUri());
            Bitmap bitmap = AppUtils.loadBitmapFromUri(corporateImageURI,
                                                       256,
                                                       256);
            ((ImageView) currentView.findViewById(ViewIds9.iv_corporate_letter)).setImageBitmap(bitmap);
          }
        }
      }

      ImageDetailsBean imageDetailsBean = (ImageDetailsBean) TempDetailsBean.getInstance()
          .getImageDetailsMap()
          .get("UPC_CODE_IMAGE");

      if (imageDetailsBean != null) {
        if (imageDetailsBean.getImageUri() != null) {
          upcImageURI = Uri.parse(imageDetailsBean.getImageUri());
          Bitmap bitmap = AppUtils.loadBitmapFromUri(upcImageURI,
                                                     256,
                                                     256);
          ((ImageView) currentView.findViewById(ViewIds9.iv_upcimage)).setImageBitmap(bitmap);
        }
      }


    } catch (Exception ex) {
    }
  }

  void setLocalDefaultData(MNPBean mnpBean) {

  }

  /**
   * Loads port-in data for editing and marks the operator step as passed. Port-in mode is turned
   * on when there is data, or for port-in connections in non-Aadhaar or retail homes flows.
   * Because toggleMNPFields toggles, calling this while port-in is already on turns it off.
   */
  public void setMnpDetailsEditData(MNPBean mnpDetails) {
    this.mnpDetails = mnpDetails;
    isMnpSuccess = true;
    try {
      if (mnpDetails != null || (TransactionFlowChecks.isMnpConnection() && (TransactionFlowChecks.isNonAadhaarFlow() || TransactionFlowChecks.isRetailHomesFlow()))) {
        toggleMNPFields();
        MyApplication.getInstance().setOtherParameters(null);
        if (AppUtils.updateAadhaarEligibility()) {
          showPreviousCircleOpertor(true);
          findViewById(ViewIds9.til_prev_circle).setVisibility(View.GONE);
          findViewById(ViewIds9.til_prev_op_name).setVisibility(View.GONE);
          findViewById(ViewIds9.img_barcode_imsi).setVisibility(View.GONE);
        } else {
          showPreviousCircleOpertor(false);
          findViewById(ViewIds9.til_prev_circle).setVisibility(View.VISIBLE);
          findViewById(ViewIds9.til_prev_op_name).setVisibility(View.VISIBLE);
          findViewById(ViewIds9.til_imsi_number).setVisibility(View.VISIBLE);
          findViewById(ViewIds9.img_barcode_imsi).setVisibility(View.VISIBLE);
        }
      }

    } catch (Exception ex) {
    }
  }

  /**
   * Setting the number can fire the port-in watcher if it is attached.
   */
  public void setNumber(String mobile) {

    ((EditText) findViewById(ViewIds9.et_number)).setText(mobile);
  }

  /**
   * Restores a verified Mitra-mode P2P state from the singletons without calling the server. It
   * shows the tick and success text, locks the old SIM when one is stored, shows the saved number
   * and tells the host the number step is done.
   */
  public void setP2PDefaultMitraResponse() {
    isOtpVerified = true;
    imsiNumber = TransactionBean.getInstance().getImsiNumber();
    btnSendOtp.setVisibility(View.GONE);
    findViewById(ViewIds9.containerVerifyOTP).setVisibility(View.GONE);
    findViewById(ViewIds9.tvOTPMessage).setVisibility(View.GONE);
    findViewById(ViewIds9.tvCheck).setVisibility(View.VISIBLE);

    ((TextView) findViewById(ViewIds9.tvOTPMessage)).setTextColor(activity.getResources()
                                                                      .getColor(R.color.aadhaarGreen));
    ((TextView) findViewById(ViewIds9.tvOTPMessage)).setText("Mobile number is verified successfully.");
    btnSendOtp.setText("SUBMIT");

    if (UiUtils.isNotBlank(TransactionEcafButterflyBean.getInstance().getOldSim())) {
      ((EditText) currentView.findViewById(ViewIds9.et_old_sim_number)).setText(TransactionEcafButterflyBean.getInstance()
                                                                                    .getOldSim());
      currentView.findViewById(ViewIds9.et_old_sim_number).setEnabled(false);
    }

    ((EditText) findViewById(ViewIds9.et_P2P_number)).setText(txn.getSelectedMSISDN());
    Intent intent = new Intent("com.zalmevex.agilelab.ecaf.module.completion");
    Bundle bundle = new Bundle();
    bundle.putString("module_notify_type", "number_notify");
    intent.putExtras(bundle);
    activity.sendBroadcast(intent);
  }

  /**
   * Mitra mode uses the OTP restore. Otherwise the number counts as verified only when the stored
   * old SIM is non-blank with at least 19 characters; any shorter value resets the OTP screen,
   * which also clears et_sim. Both paths fill the number and broadcast completion.
   */
  public void setP2PDefaultResponse() {
    if (MyApplication.getInstance().getCafNumber().equalsIgnoreCase("Mitra"))
      setP2PDefaultMitraResponse();
    else {
      if (UiUtils.isNotBlank(TransactionEcafButterflyBean.getInstance().getOldSim())
          && TransactionEcafButterflyBean.getInstance().getOldSim().length() >= 19) {
        isOtpVerified = true;
        currentView.findViewById(ViewIds9.et_old_sim_number).setEnabled(false);
        ((EditText) currentView.findViewById(ViewIds9.et_old_sim_number)).setText(TransactionEcafButterflyBean.getInstance()
                                                                                      .getOldSim());
        btnValidate.setVisibility(View.GONE);
        findViewById(ViewIds9.containerVerifyOTP).setVisibility(View.GONE);
        findViewById(ViewIds9.tvOTPMessage).setVisibility(View.GONE);
        findViewById(ViewIds9.tvCheck).setVisibility(View.VISIBLE);

        ((TextView) findViewById(ViewIds9.tvOTPMessage)).setTextColor(activity.getResources()
                                                                          .getColor(R.color.aadhaarGreen));
        ((TextView) findViewById(ViewIds9.tvOTPMessage)).setText("Mobile number is verified successfully.");
      } else {
        resetOTPScreen();
      }

      imsiNumber = TransactionBean.getInstance().getImsiNumber();
      ((EditText) findViewById(ViewIds9.et_P2P_number)).setText(txn.getSelectedMSISDN());
      Intent intent = new Intent("com.zalmevex.agilelab.ecaf.module.completion");
      Bundle bundle = new Bundle();
      bundle.putString("module_notify_type", "number_notify");
      intent.putExtras(bundle);
      activity.sendBroadcast(intent);
    }
  }

  /**
   * Hides the port-in toggle and fills the reconnection number. et_number stays editable.
   */
  public void
  setReconnectionJourneyData(String msisdn) {
    currentView.findViewById(ViewIds9.btn_mnp).setVisibility(View.GONE);
    ((EditText) findViewById(ViewIds9.et_number)).setText(msisdn);
  }

  /**
   * Sets which previous operator and circle inputs show for port-in connections. It then builds
   * both spinners from the cached lists and selects the first entry. A null list leaves that
   * spinner without an adapter, which later spinner reads depend on.
   */
  public void showMnpOperatorCircleList() {
    try {
      if (AppUtils.updateAadhaarEligibility() && TransactionFlowChecks.isMnpConnection()) {
        showPreviousCircleOpertor(true);
        findViewById(ViewIds9.til_prev_circle).setVisibility(View.GONE);
        findViewById(ViewIds9.til_prev_op_name).setVisibility(View.GONE);
        findViewById(ViewIds9.til_imsi_number).setVisibility(View.GONE);
        findViewById(ViewIds9.img_barcode_imsi).setVisibility(View.GONE);
      } else if (TransactionFlowChecks.isMnpConnection()) {
        findViewById(ViewIds9.til_prev_circle).setVisibility(View.VISIBLE);
        findViewById(ViewIds9.til_prev_op_name).setVisibility(View.VISIBLE);
        findViewById(ViewIds9.til_imsi_number).setVisibility(View.VISIBLE);
        findViewById(ViewIds9.img_barcode_imsi).setVisibility(View.VISIBLE);
        showPreviousCircleOpertor(false);
      }
    } catch (Exception ex) {
    }

    List<CircleLovBean> circleModel = MasterLovCache.getInstance().getCircleLovs();
    if (circleModel != null) {
      ArrayAdapter<CircleLovBean> adapterPrevcircle =
          new SpinnerCircleButterflyAdapter(getContext(),
                                            android.R.layout.simple_spinner_item,
                                            circleModel);
      adapterPrevcircle.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
      spinnerExistingCircle.setAdapter(adapterPrevcircle);
      spinnerExistingCircle.setSelection(0);
    }

    List<OperatorBean> operatorModel = MasterLovCache.getInstance().getOperatorLovs();
    if (operatorModel != null) {
      ArrayAdapter<OperatorBean> adapterPrevOperator =
          new SpinnerPreviousButterflyAdapter(getContext(),
                                              android.R.layout.simple_spinner_item,
                                              operatorModel);
      adapterPrevOperator.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
      spinnerExistingOperator.setOnItemSelectedListener(spinnerOperatorItemSelectedListner);
      spinnerExistingOperator.setAdapter(adapterPrevOperator);
      spinnerExistingOperator.setSelection(0);
    }
  }

  /**
   * Locks number entry for TOC. Without TOC validation details it stops after locking, leaving the
   * number empty and sending no broadcast.
   */
  public void updateUiForToc() {
    currentView.findViewById(ViewIds9.btn_mnp).setVisibility(View.INVISIBLE);
    currentView.findViewById(ViewIds9.btn_mobile).setEnabled(false);
    currentView.findViewById(ViewIds9.et_number).setEnabled(false);
    TOCValidationDetails tocValidationDetails = TocDetailBean.INSTANCE.getTocValidationDetails();
    if (tocValidationDetails == null) {
      return;
    }
    notifyNumberDisabled();
    ((EditText) currentView.findViewById(ViewIds9.et_number)).setText(tocValidationDetails.getInputMsisdn());
  }

  /**
   * Checks the form in a fixed order and stops at the first failure, marking that input. It
   * rebuilds mnpDetails first, which also writes the typed number to the transaction. The SIM
   * field is copied to the transaction before any SIM check, so the transaction holds it even when
   * validation fails.
   */
  public boolean validateDetails(PersonalDetailsBean pdBean) {

    TransactionBean txn = TransactionBean.getInstance();
    mnpDetails = getMNPDetailsFromForm();
    if (AppUtils.isBlank(((EditText) currentView.findViewById(ViewIds9.et_number)).getText()
                             .toString())) {
      // An empty number blocks only non-P2P, non-port-in connections here. Port-in connections are
      // checked next with their own message, and P2P connections are checked on et_P2P_number
      // instead.
      if (!TransactionFlowChecks.isP2pConnection() && !TransactionFlowChecks.isMnpConnection()) {
        textInputLayout = (TextInputLayout) currentView.findViewById(ViewIds9.til_mobile_number);
        textInputLayout.setError("Please reserve mobile number");
        return false;
      }

    }
    if (AppUtils.isBlank(((EditText) currentView.findViewById(ViewIds9.et_number)).getText()
                             .toString()) && TransactionFlowChecks.isMnpConnection()) {
      textInputLayout = (TextInputLayout) currentView.findViewById(ViewIds9.til_mobile_number);
      textInputLayout.setError(getResources().getString(StringResources5.btr_no_mobile_no_msg));
      return false;
    }
    if (AppUtils.isBlank(((EditText) currentView.findViewById(ViewIds9.et_P2P_number)).getText()
                             .toString())
        && TransactionFlowChecks.isP2pConnection()) {
      textInputLayout = (TextInputLayout) currentView.findViewById(ViewIds9.til_mobile_p2p_number);
      textInputLayout.setError("Please enter valid mobile number.");
      return false;
    }

    // The message depends on whether the journey is select-plan.
    if (selectedMyPlanBean == null) {
      textInputLayout = (TextInputLayout) currentView.findViewById(ViewIds9.til_my_plan);
      if (TransactionFlowChecks.isSelectPlanJourney())
        textInputLayout.setError("Please select plan");
      else
        textInputLayout.setError("Please Choose myplan");
      return false;
    }
    txn.setSimNumber(((EditText) findViewById(ViewIds9.et_sim)).getText().toString());

    // A chosen eSIM skips the empty-SIM check. P2P connections also skip it here and check the SIM
    // in their own branch below.
    if (!cbEsim.isChecked()) {
      if (AppUtils.isBlank(txn.getSimNumber()) && !TransactionFlowChecks.isP2pConnection()) {
        textInputLayout = (TextInputLayout) currentView.findViewById(ViewIds9.til_sim_number);
        textInputLayout.setError(getResources().getString(StringResources5.btr_no_sim_no_msg));
        return false;
      }
    }
    // Mitra mode first requires OTP verification for P2P under updateAadhaarEligibility. It then
    // checks the old SIM length, that the old and new SIM differ, and the new SIM format.
    if (isMitra()) {
      if (AppUtils.updateAadhaarEligibility() && TransactionFlowChecks.isP2pConnection() &&
          !isOtpVerified) {
        textInputLayout =
            (TextInputLayout) currentView.findViewById(ViewIds9.til_old_sim_number);
        textInputLayout.setError("Please verify the mobile number");
        textInputLayout.requestFocus();
        return false;
      }
      if (!cbEsim.isChecked()) {
        if (AppUtils.updateAadhaarEligibility() && TransactionFlowChecks.isP2pConnection()) {
          if (((EditText) findViewById(ViewIds9.et_old_sim_number)).getText()
                  .toString().length() < 19) {
            textInputLayout =
                (TextInputLayout) currentView.findViewById(ViewIds9.til_old_sim_number);
            textInputLayout.setError(getResources().getString(StringResources5.btr_valid_sim_no_msg));
            return false;
          }

          // The old and new SIM are compared ignoring case, so reusing the same SIM in either case
          // is rejected.
          if (((EditText) findViewById(ViewIds9.et_old_sim_number)).getText()
              .toString()
              .equalsIgnoreCase(((EditText) findViewById(ViewIds9.et_sim)).getText()
                                    .toString())) {
            textInputLayout =
                (TextInputLayout) currentView.findViewById(ViewIds9.til_old_sim_number);
            textInputLayout.setError(getResources().getString(StringResources5.btr_valid_old_new_sim_msg));
            return false;
          } else if (!isUSIMType() || !TransactionBean.getInstance().isSimInsertedFlag()) {
            if (!NumberValidateUtils.is20AlphaNumericSIM(((EditText) findViewById(ViewIds9.et_sim)).getText()
                                                             .toString())
                && !NumberValidateUtils.is20DigitSIM(((EditText) findViewById(ViewIds9.et_sim)).getText()
                                                         .toString())
                ) {
              textInputLayout = (TextInputLayout) currentView.findViewById(ViewIds9.til_sim_number);
              textInputLayout.setError(getResources().getString(StringResources5.btr_valid_sim_no_msg));
              return false;
            } else {
              if (!isUSIMType()) {
                if (!NumberValidateUtils.is20AlphaNumericSIM(((EditText) findViewById(ViewIds9.et_sim)).getText()
                                                                 .toString())
                    && !NumberValidateUtils.is20DigitSIM(((EditText) findViewById(ViewIds9.et_sim)).getText()
                                                             .toString())
                    ) {
                  textInputLayout = (TextInputLayout) currentView.findViewById(ViewIds9.til_sim_number);
                  textInputLayout.setError(getResources().getString(StringResources5.btr_valid_sim_no_msg));
                  return false;
                }

              } else if (ValidationHelper.isNotBlank(((EditText) findViewById(ViewIds9.et_sim)).getText()
                                                         .toString())
                  && !NumberValidateUtils.is20AlphaNumericSIM(((EditText) findViewById(ViewIds9.et_sim)).getText()
                                                                  .toString())
                  && !NumberValidateUtils.is20DigitSIM(((EditText) findViewById(ViewIds9.et_sim)).getText()
                                                           .toString())
                  ) {
                textInputLayout = (TextInputLayout) currentView.findViewById(ViewIds9.til_sim_number);
                textInputLayout.setError(getResources().getString(StringResources5.btr_valid_sim_no_msg));
                return false;
              }

            }
          }
        }
      }


    } else {
      // Outside Mitra mode, P2P needs an old SIM of at least 19 characters and then verification.
      // The message names the number or the SIM according to isMitra.
      if (AppUtils.updateAadhaarEligibility() && TransactionFlowChecks.isP2pConnection()) {
        if (((EditText) findViewById(ViewIds9.et_old_sim_number)).getText()
                .toString().length() < 19) {
          textInputLayout =
              (TextInputLayout) currentView.findViewById(ViewIds9.til_old_sim_number);
          textInputLayout.setError(getResources().getString(StringResources5.btr_valid_sim_no_msg));
          return false;
        }
        if (!isOtpVerified) {
          textInputLayout =
              (TextInputLayout) currentView.findViewById(ViewIds9.til_old_sim_number);
          textInputLayout.setError(isMitra() ? "Please verify the mobile number" : "Please verify the sim number");
          textInputLayout.requestFocus();
          return false;
        }
      }
      if (!cbEsim.isChecked()) {
        // P2P with a physical SIM must use a different SIM from the old one and pass one of the
        // two SIM format checks. The USIM branch below only checks the format again when the field
        // is non-blank.
        if (AppUtils.updateAadhaarEligibility() && TransactionFlowChecks.isP2pConnection()) {
          if (((EditText) findViewById(ViewIds9.et_old_sim_number)).getText()
              .toString()
              .equalsIgnoreCase(((EditText) findViewById(ViewIds9.et_sim)).getText()
                                    .toString())) {
            textInputLayout =
                (TextInputLayout) currentView.findViewById(ViewIds9.til_old_sim_number);
            textInputLayout.setError(getResources().getString(StringResources5.btr_valid_old_new_sim_msg));
            return false;
          } else if (!NumberValidateUtils.is20AlphaNumericSIM(((EditText) findViewById(ViewIds9.et_sim)).getText()
                                                                  .toString())
              && !NumberValidateUtils.is20DigitSIM(((EditText) findViewById(ViewIds9.et_sim)).getText()
                                                       .toString())
              ) {
            textInputLayout = (TextInputLayout) currentView.findViewById(ViewIds9.til_sim_number);
            textInputLayout.setError(getResources().getString(StringResources5.btr_valid_sim_no_msg));
            return false;

          } else {
            if (!isUSIMType()) {
              if (!NumberValidateUtils.is20AlphaNumericSIM(((EditText) findViewById(ViewIds9.et_sim)).getText()
                                                               .toString())
                  && !NumberValidateUtils.is20DigitSIM(((EditText) findViewById(ViewIds9.et_sim)).getText()
                                                           .toString())
                  ) {
                textInputLayout = (TextInputLayout) currentView.findViewById(ViewIds9.til_sim_number);
                textInputLayout.setError(getResources().getString(StringResources5.btr_valid_sim_no_msg));
                return false;
              }

            } else if (ValidationHelper.isNotBlank(((EditText) findViewById(ViewIds9.et_sim)).getText()
                                                       .toString())
                && !NumberValidateUtils.is20AlphaNumericSIM(((EditText) findViewById(ViewIds9.et_sim)).getText()
                                                                .toString())
                && !NumberValidateUtils.is20DigitSIM(((EditText) findViewById(ViewIds9.et_sim)).getText()
                                                         .toString())
                ) {
              textInputLayout = (TextInputLayout) currentView.findViewById(ViewIds9.til_sim_number);
              textInputLayout.setError(getResources().getString(StringResources5.btr_valid_sim_no_msg));
              return false;
            }

          }


        } else if (!(NumberValidateUtils.is20AlphaNumericSIM(txn.getSimNumber()) ||
            NumberValidateUtils.is20DigitSIM(txn.getSimNumber())
        )
            ) {
          textInputLayout = (TextInputLayout) currentView.findViewById(ViewIds9.til_sim_number);
          textInputLayout.setError(getResources().getString(StringResources5.btr_valid_sim_no_msg));
          return false;
        }
      }

    }

    // Port-in checks run only in port-in mode with rebuilt details. The order is product, UPC
    // code, UPC format, number confirmation, UPC date, previous operator, previous circle, bill
    // photo, corporate letter, and finally the operator-fetch result.
    if (isMNPEnabled && mnpDetails != null) {
      if (AppUtils.isBlank(mnpDetails.getExistingProduct())) {
        AppUtils.showToast(activity, "Please select existing product.", 3, 0);
        return false;
      }
      if (AppUtils.isBlank(mnpDetails.getUpcCode())) {
        textInputLayout = (TextInputLayout) currentView.findViewById(ViewIds9.til_upc_code);
        textInputLayout.setError("Please enter upc code");
        return false;
      }
      // && binds tighter than ||, so a code shorter than 8 characters fails for any product, while
      // the pattern only applies to Prepaid or Postpaid. Example: "AB123456" passes. "AB123450"
      // fails for Prepaid, because the last six characters must be digits 1 to 9.
      if (mnpDetails.getUpcCode().length() < 8 || !mnpDetails.getUpcCode()
                                                       .matches("^[A-Za-z0-9]{2}[1-9]{6}$")
                                                       && (mnpDetails.getExistingProduct().equalsIgnoreCase(
              "Prepaid")
          || mnpDetails.getExistingProduct().equalsIgnoreCase("Postpaid"))
          ) {
        textInputLayout = (TextInputLayout) currentView.findViewById(ViewIds9.til_upc_code);
        textInputLayout.setError("Please enter a valid upc code");
        return false;

      }
      // For Corporate the code must be three letters then five digits. Example: "ABC12345" passes,
      // and "AB123456" fails when the product is Corporate.
      if (mnpDetails.getUpcCode().length() < 8 || !mnpDetails.getUpcCode().matches("^([a-zA-Z]){3}([0-9]){5}?$") && (mnpDetails.getExistingProduct().equalsIgnoreCase("Corporate"))
          ) {
        textInputLayout = (TextInputLayout) currentView.findViewById(ViewIds9.til_upc_code);
        textInputLayout.setError("Please enter a valid upc code");
        return false;
      }
      // Port-in requires the masked number and its re-entry to match exactly, including case.
      if (!((EditText) currentView.findViewById(ViewIds9.et_number)).getText().toString()
          .equalsIgnoreCase(((EditText) currentView.findViewById(ViewIds9.et_reenter_number)).getText().toString())) {
        textInputLayout = (TextInputLayout) currentView.findViewById(ViewIds9.til_reenter_mobile_number);
        textInputLayout.setError("New mobile number and Re-enter mobile number should be same");
        return false;
      }

      if (AppUtils.isBlank(mnpDetails.getUpcGeneratedDate())) {
        textInputLayout = (TextInputLayout) currentView.findViewById(ViewIds9.til_upc_date);
        textInputLayout.setError("Please enter upc date");
        return false;
      }

      if (AppUtils.isBlank(mnpDetails.getPreviousOperatorName())) {
        textInputLayout = (TextInputLayout) currentView.findViewById(ViewIds9.til_prev_op_name);
        textInputLayout.setError("Please enter previous operator name");
        return false;
      }
      if (AppUtils.isBlank(mnpDetails.getPreviousCircle())) {
        textInputLayout = (TextInputLayout) currentView.findViewById(ViewIds9.til_prev_circle);
        textInputLayout.setError("Please enter previous circle");
        return false;
      }
      if (((CheckBox) currentView.findViewById(ViewIds9.cb_isPostpaidBillAttached)).isChecked()
          && postpaidImageUri == null) {
        AppUtils.showToast(activity, "Please select bill photo.", 3, 1);
        return false;
      }
      // The corporate letter is required only while its panel is visible, which
      // showCorporateLetter allows for a corporate product with a UPC code starting with "C".
      if ((findViewById(ViewIds9.rl_corporate_letter)).getVisibility() == View.VISIBLE &&
          corporateImageURI == null) {
        AppUtils.showToast(activity, "Please select corporate letter photo.", 3, 1);
        return false;
      }
      // Under updateAadhaarEligibility the operator step must have succeeded. A saved fetch error
      // is shown when there is one, otherwise a prompt to fetch operator details.
      if (AppUtils.updateAadhaarEligibility() && !isMnpSuccess) {
        if (mnpFailureMessage != null) {
          DialogUtils6.showMessage(activity, mnpFailureMessage);

        } else {
          DialogUtils6.showMessage(activity, "Please fetch Operator Details.");
        }
        return false;
      }
    }

    return true;
  }

  /**
   * Each getter below reads the live field rather than the transaction, so it returns whatever is
   * on screen, whether or not it has been validated.
   */
  public String getP2PNumber() {
    return ((EditText) findViewById(ViewIds9.et_P2P_number)).getText()
        .toString();
  }

  public String getSimNumber() {
    return ((EditText) currentView.findViewById(ViewIds9.et_sim)).getText()
        .toString();
  }

  public String getOldSimNumber() {
    return ((EditText) currentView.findViewById(ViewIds9.et_old_sim_number)).getText()
        .toString();
  }

  public String getImsiNumber() {
    return ((EditText) currentView.findViewById(ViewIds9.et_imsi)).getText()
        .toString();
  }

  public boolean isEsim() {
    return cbEsim.isChecked();
  }

  public SelectedMyPlanBean getPlanSelectedbean() {
    return selectedMyPlanBean;
  }

  /**
   * The old SIM's IMSI, as stored by verification or restore, not the et_imsi field.
   */
  public String getOldImsi() {
    return imsiNumber;
  }

  /**
   * Returns the SIM field itself, so the caller can read it or attach listeners.
   */
  public EditText getSim() {
    return (EditText) currentView.findViewById(ViewIds9.et_sim);
  }

  public void seteSimChangeListener(CompoundButton.OnCheckedChangeListener eSimChangeListener) {
    this.eSimChangeListener = eSimChangeListener;
  }

  /**
   * Hides the port-in toggle but keeps its space in the layout.
   */
  public void setVisiblityGoneForNumber() {
    currentView.findViewById(ViewIds9.btn_mnp).setVisibility(View.INVISIBLE);
  }


  // Fetches the donor operator once a full 10-digit MNP number is entered, otherwise clears the UPC fields
  private class MobileNumberTextWatcher implements TextWatcher {

    /**
     * Every change clears isMnpSuccess. Exactly 10 characters on a port-in connection start the
     * operator fetch, unless the number starts with 0. Example: "9876543210" starts a fetch, and
     * "0876543210" shows a toast. Any other length unlocks the product spinner and clears the UPC
     * code and date, so details from an earlier number are dropped.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
      String number = s.toString();
      isMnpSuccess = false;
      if (!AppUtils.isBlank(number) && number.length() == 10 && TransactionFlowChecks.isMnpConnection()) {
        if (number.startsWith("0")) {
          AppUtils.showToast(activity, "Please enter a valid Mobile number", 3, 0);
        } else {
          executeMnpRequestTask(number);
        }
      } else {
        if (TransactionFlowChecks.isMnpConnection()) {
          if (existingProductSpinner != null) {
            existingProductSpinner.setSelected(true);
            existingProductSpinner.setEnabled(true);
            existingProductSpinner.setClickable(true);
          }
          ((EditText) currentView.findViewById(ViewIds9.et_upc_code)).setText("");
          ((EditText) currentView.findViewById(ViewIds9.et_upc_date)).setText("");
        }

      }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }
  }
}
