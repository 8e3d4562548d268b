/*
 * Runs a reverification form whose customer details come from an eKYC scan. onViewCreated reads
 * session values through fetchArg, then starts the customer auth view. That view's success
 * callback fills the name, date of birth, gender, care-of and permanent address fields and records
 * the UID token. Ticking the customer declaration either shows both declarations, once images have
 * matched, or starts image upload for validation; validateImages then marks the images as matched.
 * Submission goes through submitFormtoServer, which may first update the date of birth through
 * EkycSdk; onSuccess then calls submitForm, which posts the full KYC and navigates to the success
 * page.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import com.zalmevex.agilelab.ekyc.repo.model.Attributes;
import com.zalmevex.agilelab.ekyc.repo.model.EkycResponseData;
import com.zalmevex.agilelab.ekyc.repo.model.UpdateDOBRequest;
import com.zalmevex.reverification.data.bean.ReverificationFormData;
import com.zalmevex.reverification.data.bean.SubmitReverificationResponse;
import com.zalmevex.reverification.model.AddressBeanList;
import com.zalmevex.reverification.model.AddressValidationUtils;
import com.zalmevex.reverification.model.ClickToSelectStringItem;
import com.zalmevex.reverification.model.DeclarationBean;
import com.zalmevex.reverification.model.PersonalBean;
import com.zalmevex.reverification.model.ReverificationConstants;
import com.zalmevex.reverification.model.UploadImageWrapper;
import com.zalmevex.reverification.model.revstaticdata.PoaPoiList;
import com.zalmevex.reverification.router.AppFeature;
import com.zalmevex.reverification.router.NavigationStackAction;
import com.zalmevex.reverification.ui.commons.constants.IntentData;
import com.zalmevex.reverification.ui.widgets.EkycAuthViewReverification;
import com.zalmevex.reverification.ui.widgets.ProgressImageView;
import com.zalmevex.reverification.util.OutstationValidationUtils;
import com.zalmevex.reverification.util.PersonalValidationUtils;
import com.library.applicationcontroller.constants.TypeCard;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang.StringEscapeUtils;

/**
 * Implements EkycSdk.UpdateDobCallback so the date-of-birth update started in submitFormtoServer
 * reports back through onSuccess and onFail.
 */
public class EkycDeclarationFragment2 extends ReverificationFormFragment implements EkycSdk.UpdateDobCallback {

  /**
   * Session interaction id, set in fetchArg. It is passed to the customer auth scan, returned by
   * getUniqueId and sent in the date-of-birth update request.
   */
  private String uniqueKey;

  /**
   * Read from the fragment arguments in fetchArg and sent as the POS entry in
   * buildDeclarationList.
   */
  private String declarationData;
  /**
   * Bound only in initView; onViewCreated, the validators and getCustomerDeclaration all
   * dereference it.
   */
  private EkycAuthViewReverification customerAuthView;
  private String customerLanguage = "";

  /**
   * Filled in fetchArg from the session's device model value, then passed to the auth scan and set
   * as the form's POS onboarding id in submitForm.
   */
  private String posOnboardingId;
  /**
   * Taken from ReverificationSession.customerAddress in fetchArg and handed to the POS declaration
   * view by setupPosData.
   */
  private String posAadhaarNumber;
  /**
   * Filled from the session's POS agent name and passed as the last argument to the customer and
   * referee name validators.
   */
  private String validationPattern;
  /**
   * Filled from the session flow type and passed to setPosUidToken in setupPosData.
   */
  private String posDeclarationType;
  private String posSelectedLanguage;

  // Method to set Calendar year based on Yob
  private void applyYearOfBirth(String yearStr) {
    // For example, "1990" gives yob 1990 and bounds the picker between dateMillis(1, 0, 1990) and
    // dateMillis(31, 11, 1990). Any input that is not a plain integer, including null, makes
    // parseInt throw, and the catch clears the eKYC date of birth and hides its layout.
    try {
      int yob = Integer.parseInt(yearStr);
      dobEkycPicker.setYob(yob);
      dobEkycPicker.setMax(DobValidator.INSTANCE.dateMillis(31, 11, yob));
      dobEkycPicker.setMin(DobValidator.INSTANCE.dateMillis(1, 0, yob));
    } catch (Exception e) {
      clearDateOfBirth();
    }
  }

  private void navigateToSuccess2(SubmitReverificationResponse data) {
    // Dismisses the progress dialog first, so it does not stay over the success page.
    dialogUtils.dismissProgress();
    Bundle b = new Bundle();
    b.putString(ReverificationConstants.MSISDN, mobileNumber);
    b.putString(ReverificationConstants.CAF_NO, data.getResult().getCafNumber());
    // The mobile number and the CAF number from the response travel in the bundle. REPLACE_CURRENT
    // swaps this form out of its slot on the navigation stack.
    appRouter.navigate(AppFeature.SUCCESS_PAGE, ResourceIds3.home_container, b, NavigationStackAction.REPLACE_CURRENT);
  }

  private void extractUidToken(ArrayList<Attributes> list) {
    // Stops at the first attribute whose name matches "UID TOKEN" ignoring case. If none matches,
    // the interaction id keeps its earlier value.
    for (int index = 0; index < list.size(); index++) {
      Attributes attr = list.get(index);
      if (attr.getName().equalsIgnoreCase("UID TOKEN")) {
        setInteractionId(attr.getValue());
        break;
      }
    }
  }

  private void setDeclarationLanguage() {
    // Both declaration views are started with the session line of business as the argument.
    customerDeclarationView.startScan(ReverificationSession.companion.getLob());
    posDeclarationView.startScan(ReverificationSession.companion.getLob());
  }

  private void setupPosData() {
    posDeclarationView.setPosAadhaarNumber(posAadhaarNumber);
    posDeclarationView.setPosSelectedLanguage(posSelectedLanguage);
    setPosUidToken(posDeclarationType);
  }

  /**
   * Walks every eKYC attribute and matches names case-insensitively. Name, gender and care-of are
   * applied only when the attribute is visible, and each field's editability follows the
   * attribute.
   */
  private void populateFromEkycResult(EkycResponseData.Result result) {
    ArrayList<Attributes> list = result.getAttributes();
    for (int index = 0; index < list.size(); index++) {
      Attributes attr = list.get(index);
      if (attr.getName().equalsIgnoreCase("NAME")) {
        if (attr.getVisible()) {
          customerNameLayout.getEditText().setText(attr.getValue());
          customerNameLayout.setEnabled(attr.getEditable());
          // The POS declaration view gets the same name, so both declarations show the eKYC name.
          posDeclarationView.setName(attr.getValue());
        }
      }

      if (attr.getName().equalsIgnoreCase("DATE OF BIRTH")) {
        // An invalid or unparseable date goes to clearDateOfBirth, which makes buildPersonalBean
        // fall back to the manual date field.
        if (DobValidator.isValidDate(attr.getValue())) {
          ekycDob = attr.getValue();

          // Whether the date of birth is updated through eKYC before submitting
          skipValidation = Boolean.TRUE == result.getUpdateDobViaEkyc();

          dobEkycLayout.setVisibility(View.VISIBLE);
          dobEkycLayout.setHint(getString(StringResourceIds3.date_of_birth));
          // The picker shows the eKYC value through a formatted string resource before
          // applyYearOfBirth sets its year bounds.
          dobEkycPicker.setText(getString(StringResourceIds3.hint_date_with_year, ekycDob));
          applyYearOfBirth(ekycDob);
        } else {
          clearDateOfBirth();
        }
      }
      if (attr.getName().equalsIgnoreCase("GENDER")) {
        if (attr.getVisible()) {
          genderLayout.getEditText().setText(attr.getValue());
          genderLayout.setEnabled(attr.getEditable());
        }
      }
      if (attr.getName().equalsIgnoreCase("CARE OF")) {
        if (attr.getVisible()) {
          fatherNameLayout.getEditText().setText(attr.getValue());
          fatherNameLayout.setEnabled(attr.getEditable());
        }
      }
    }
  }

  /**
   * The extras bundle becomes the fragment arguments. fetchArg reads EKYC_DECLARATION_DATA from
   * it, so it must carry that key.
   */
  public static EkycDeclarationFragment2 newInstance9(Bundle extras) {
    EkycDeclarationFragment2 fragment = new EkycDeclarationFragment2();
    fragment.setArguments(extras);
    return fragment;
  }

  // Non-English declarations are shown below the English text
  private String getCustomerDeclarationText(String code) {
    // A missing content map yields an empty declaration rather than an exception.
    if (ReverificationSession.companion.getWebTextContent() == null) return "";

    if (code.equalsIgnoreCase("english")) {
      return ReverificationSession.companion.getWebTextContent().get(code);
    } else {
      return ReverificationSession.companion.getWebTextContent().get("english") + " <br> <br> " + StringEscapeUtils.unescapeJava(ReverificationSession.companion.getWebTextContent().get(code));
    }
  }

  private String getPosDeclarationText(String code) {
    // Same layout as the customer text, but read from the translations cache. Comparing from the
    // "english" literal keeps a null code out of a method call on null.
    if (ReverificationSession.companion.getTranslationsCache() == null) return "";

    if ("english".equalsIgnoreCase(code)) {
      return ReverificationSession.companion.getTranslationsCache().get(code);
    } else {
      return ReverificationSession.companion.getTranslationsCache().get("english") + " <br> <br> " + StringEscapeUtils.unescapeJava(ReverificationSession.companion.getTranslationsCache().get(code));
    }
  }

  private List<DeclarationBean> buildDeclarationList() {
    // Always two entries: the customer declaration text held by the auth view, and the POS
    // declaration passed in the arguments.
    List<DeclarationBean> list = new ArrayList<>();
    list.add(new DeclarationBean(ReverificationConstants.Customer_EKYC, getCustomerDeclaration()));
    list.add(new DeclarationBean(ReverificationConstants.Pos_EKYC, getDeclarationData()));
    return list;
  }

  private void clearDateOfBirth() {
    // Clearing skipValidation as well stops submitFormtoServer from trying a date-of-birth update
    // for a date that is no longer shown.
    ekycDob = "";
    skipValidation = false;
    dobEkycLayout.setVisibility(View.GONE);
  }

  @Override
  public PersonalBean buildPersonalBean() {
    PersonalBean personalBean = new PersonalBean();

    // Use the eKYC date of birth when it is valid and not updated separately
    String _date;

    // Example: with skipValidation false and a valid ekycDob, the picker text is formatted and
    // used. When skipValidation is true or ekycDob is empty, the manual date field is read, even
    // though onViewCreated hides that field.
    if (skipValidation || !DobValidator.isValidDate(ekycDob)) {
      _date = dateOfBirthLayout.getEditText().getText().toString();
    } else {
      _date = DobValidator.INSTANCE.formatDob(String.valueOf(dobEkycPicker.getText()));
    }

    personalBean.setDob(_date);

    personalBean.setEmail(emailOtpView.getEmailEditText().getText().toString());
    personalBean.setAlternateNumber(alternateMobileLayout.getEditText().getText().toString());
    // The title is fixed and not taken from any field.
    personalBean.setTitle("Mr");
    personalBean.setGender(genderLayout.getEditText().getText().toString());


    // splitFullName's result is read at indexes 0, 1 and 2 as first, middle and last name, for the
    // father and for the customer alike.
    String[] fatherNames = AppUtils4.splitFullName(fatherNameLayout.getEditText().getText().toString());
    personalBean.setFatherFirstName(fatherNames[0]);
    personalBean.setFatherMiddleName(fatherNames[1]);
    personalBean.setFatherLastName(fatherNames[2]);

    String[] names = AppUtils4.splitFullName(customerNameLayout.getEditText().getText().toString());

    personalBean.setFirstName(names[0]);
    personalBean.setMiddleName(names[1]);
    personalBean.setLastName(names[2]);

    personalBean.setCountry(countrySelector.getText().toString());
    personalBean.setNationality(nationalitySelector.getText().toString());
    personalBean.setCallingPartyNumber(callingPartyLayout.getEditText().getText().toString());

    return personalBean;
  }

  @Override
  public boolean isJourneyDataValid() {
    // The form counts as complete only once the customer auth view reports itself locked, i.e.
    // after eKYC.
    if (!customerAuthView.isLocked()) {
      showAlert("Please complete Customer Auth");
      return false;
    }

    return true;
  }

  @Override
  public void captureProofImage(String fileName, ProgressImageView progressImageView, String proofType, String dObType, TypeCard card) {
    // "POA".toLowerCase gives "poa", and contains is case-sensitive. So "referee_poa_front" shows
    // the loader, while an upper-case "POA_FRONT" does not.
    if (proofType.contains("POA".toLowerCase(Locale.ENGLISH))) showLoader("Loading...");
    uploadImageManager.prepareCapture(progressImageView, fileName, proofType, dObType, card);
  }

  @Override
  public void fetchProofDetails(String proofCaption, PoaPoiList proofItem, String NA, String stepProofPosition) {
    // The selection is stored even when nothing is scanned, so later steps can read the chosen
    // document type.
    selectedDocumentType = proofCaption;
    selectedPoaPoi = proofItem;

    if (null != selectedPoaPoi && selectedPoaPoi.isScannable()) {
      // Only scannable proofs open the scanner. Request code 1002 identifies this launch in the
      // activity result.
      startActivityForResult(ReverificationSession.companion.getScannerActivity(getHostActivity(), true), 1002);
    }
  }

  @Override
  public void onEditFormConfirmed() {
    // Editing the form puts both declarations back to their placeholder, so they must be accepted
    // again.
    posDeclarationView.showPlaceholderDeclaration();
    customerDeclarationView.showPlaceholderDeclaration();
  }

  @Override
  public void customerIsLocal() {
    super.customerIsLocal();
    localAddressView.setVisibility(View.GONE);
  }

  @Override
  public void customerIsOutstation() {
    super.customerIsOutstation();
    localAddressView.setVisibility(View.VISIBLE);
    // The GAD views are enabled when reverification is done on Prepaid or the face matched on
    // Postpaid. The same condition gates the referee proof checks in isReferreDataValid and the
    // image copy in onCheckChange.
    if ((ReverificationSession.companion.getReverificationDone() && ReverificationSession.companion.getLob().equalsIgnoreCase("Prepaid")) || (ReverificationSession.companion.getFaceMatched() && ReverificationSession.companion.getLob().equalsIgnoreCase("Postpaid"))) {
      refereePoiProofView.setupGADView(true);
      refereePoaProofView.setupGADView(true);
    } else {
      refereePoiProofView.setupGADView(false);
      refereePoaProofView.setupGADView(false);
    }
  }

  /**
   * Runs from onViewCreated right after super. It must come before startScan, which uses uniqueKey
   * and posOnboardingId, and before setupPosData.
   */
  public void fetchArg() {
    declarationData = getArguments().getString(IntentData.EKYC_DECLARATION_DATA.name());
    posOnboardingId = ReverificationSession.companion.getDeviceModel();
    uniqueKey = ReverificationSession.companion.getInteractionId();
    validationPattern = ReverificationSession.companion.getPosAgentName();
    posDeclarationType = ReverificationSession.companion.getFlowType();
    posSelectedLanguage = ReverificationSession.companion.getLanguage();
    posAadhaarNumber = ReverificationSession.customerAddress;
  }

  @Override
  public ArrayList<AddressBeanList> getAddressBeanList() {
    // Order of the list: the local address, unless the same-address box is ticked; then the built
    // customer address for non-"LOC" customers or when the referee OTP view is visible; then the
    // POS address, always last. Example: a "LOC" customer with the box ticked and the OTP view
    // hidden gets a one-element list holding only the POS address.
    ArrayList<AddressBeanList> addressBeanLists = new ArrayList<>();

    if (!localAddressView.getIsSameCheckBox().isChecked()) {
      addressBeanLists.add(localAddressView.getData());
    }
    if (!"LOC".equalsIgnoreCase(customerType) || refereeOtpView.getVisibility() == View.VISIBLE) {
      addressBeanLists.add(buildAddressBean());
    }

    AddressBeanList posAddressBeanLists = ReverificationSession.communicator.getPosAddress();
    addressBeanLists.add(posAddressBeanLists);

    return addressBeanLists;
  }

  @Override
  public void initView(View view) {
    super.initView(view);


    // Looked up after super.initView, so it is in place before onViewCreated configures it.
    customerAuthView = view.findViewById(ResourceIds3.customer_auth_view);
  }

  @Override
  public boolean isCustomerAddressDataValid() {

    // Validating father's name
    if (!(PersonalValidationUtils.validateFieldWithLayout(PersonalValidationUtils.FIELD.FATHER_NAME, fatherNameLayout))) {
      return false;
    }

    // Validating alternatee number
    String alternateStr = alternateMobileLayout.getEditText().getText().toString().trim();
    // A blank alternate number skips this block. A number that passes the phone check is compared
    // with two session values, and equality with either rejects it.
    if (AppUtils4.isNotBlank(alternateStr) && AppUtils4.validatePhoneNumber(alternateMobileLayout)) {
      if (AppUtils4.isSameOrBothEmpty(alternateStr, ReverificationSession.companion.getDeviceOs()) || AppUtils4.isSameOrBothEmpty(alternateStr, ReverificationSession.companion.getFullName())) {
        alternateMobileLayout.setError("POS number & Customer alternate number cannot be same.");
        alternateMobileLayout.requestFocus();
        showAlert("POS number & Customer alternate number cannot be same.");
        return false;
      }
      // Clears any earlier error once the number is accepted.
      alternateMobileLayout.setError(null);
    }

    // Validating PWD data
    if (!isPWDDataValid()) {
      return false;
    }

    // Validating local address
    if (!localAddressView.validate()) {
      return false;
    }

    return true;
  }

  @Override
  public boolean isCustomerDataValid() {
    // The validator returns an error message, or a blank string when the name passes. A non-blank
    // result is shown on the field and in a toast.
    String nameStr = CustomerNameValidation.companion.validate(customerNameLayout.getEditText().getText().toString(), ReverificationSession.companion.getPosName(), validationPattern);

    if (StringChecks.isNotBlank(nameStr)) {
      customerNameLayout.getEditText().setError(nameStr);
      customerNameLayout.getEditText().requestFocus();
      AppUtils4.showLongToast(nameStr);
      return false;
    }
    return true;
  }

  @Override
  public boolean isCustomerProofDataValid() {
    // The customer photo must exist in fileDirectory as the image view's resource name plus
    // ".jpg"; a view named X needs "X.jpg".
    File croppedFile = new File(fileDirectory, AppUtils4.getViewResourceName(customerImageView) + ".jpg");
    if (!croppedFile.exists()) {
      showAlert("Please take Customer Image");
      return false;
    }

    // Country and nationality must both be filled. Each error is cleared once its check passes.
    if (!AppUtils4.validateRequiredField(getView().findViewById(ResourceIds3.select_country_container))) {
      return false;
    } else {
      countrySelector.setError(null);
    }

    if (!AppUtils4.validateRequiredField(getView().findViewById(ResourceIds3.select_nationality_container))) {
      return false;
    } else {
      nationalitySelector.setError(null);
    }


    return true;
  }

  @Override
  public boolean isReferreDataValid() {
    // Local customers need no referee, so everything below applies only to outstation customers.
    if ("LOC".equalsIgnoreCase(customerType)) {
      return true;
    }

    // POA proof inputs must validate when location is enabled or the Prepaid or Postpaid condition
    // used in customerIsOutstation holds.
    if ((ReverificationSession.companion.getLocationEnabled() || (ReverificationSession.companion.getReverificationDone() && ReverificationSession.companion.getLob().equalsIgnoreCase("Prepaid")) || (ReverificationSession.companion.getFaceMatched() && ReverificationSession.companion.getLob().equalsIgnoreCase("Postpaid"))) && !refereePoaProofView.validateInputs()) {
      return false;
    }

    if ((ReverificationSession.companion.getReverificationDone() && ReverificationSession.companion.getLob().equalsIgnoreCase("Prepaid")) || (ReverificationSession.companion.getFaceMatched() && ReverificationSession.companion.getLob().equalsIgnoreCase("Postpaid"))) {
      // Rejects different POA and POI types that share a number. Spaces are removed and case is
      // ignored, so types A and B with "AB 12 34" and "ab1234" fail.
      if (!refereePoiProofView.isSameChecked() && refereePoaProofView.getSelectedProofType() != null && refereePoiProofView.getSelectedProofType() != null && !refereePoaProofView.getSelectedProofType().getId().equalsIgnoreCase(refereePoiProofView.getSelectedProofType().getId()) && AppUtils4.isNotEmpty(refereePoaProofView.getProofDocumentData().getProofNumber()) && AppUtils4.isNotEmpty(refereePoiProofView.getProofDocumentData().getProofNumber()) && refereePoaProofView.getProofDocumentData().getProofNumber().replaceAll("\\s", "").equalsIgnoreCase(refereePoiProofView.getProofDocumentData().getProofNumber().replaceAll("\\s", ""))) {
        showAlert("You have selected different POA and POI type, please enter different POA and POI proof number");
        return false;
      }
      if (AppUtils4.isNotBlank(refereePoaProofView.getProofImageNumber()) && AppUtils4.isNotBlank(refereePoiProofView.getProofImageNumber())) {
        // When the POI is not marked same but both proofs have the same type, their image numbers
        // must match, ignoring case.
        if (!refereePoiProofView.isSameChecked() && refereePoiProofView.getSelectedProofType().getId().equalsIgnoreCase(refereePoaProofView.getSelectedProofType().getId())) {
          if (!refereePoaProofView.getProofImageNumber().equalsIgnoreCase(refereePoiProofView.getProofImageNumber())) {
            showAlert("Referee POA and POI number must be same");
            return false;
          }
        }
      }
    }

    // Referee details are checked when neither session condition holds, when the POI is marked
    // same as the POA, or when POI inputs validate. Otherwise the method ends with false.
    if (!(ReverificationSession.companion.getLocationEnabled() || (ReverificationSession.companion.getReverificationDone() && ReverificationSession.companion.getLob().equalsIgnoreCase("Prepaid")) || (ReverificationSession.companion.getFaceMatched() && ReverificationSession.companion.getLob().equalsIgnoreCase("Postpaid"))) || refereePoiProofView.isSameChecked() || refereePoiProofView.validateInputs()) {
      if (!(PersonalValidationUtils.validateFieldWithLayout(PersonalValidationUtils.FIELD.REFEREE_NAME, refereeNameLayout))) {
        return false;
      }

      // Calling the Validation for refree name here
      String nameVAlidationStr = OutstationValidationUtils.validateRefName(refereeNameLayout.getEditText().getText().toString(), customerNameLayout.getEditText().getText().toString(), ReverificationSession.companion.getPosName(), validationPattern);

      if (StringChecks.isNotBlank(nameVAlidationStr)) {
        refereeNameLayout.getEditText().setError(nameVAlidationStr);
        refereeNameLayout.getEditText().requestFocus();
        AppUtils4.showLongToast(nameVAlidationStr);
        return false;
      } else {
        refereeNameLayout.getEditText().setError(null);
      }


      // Validations for referree address fields
      if (!AddressValidationUtils.isFieldValidView(AddressValidationUtils.FIELD.HOUSE_NO, refereeHouseNoLayout)) {
        return false;
      }

      if (!AddressValidationUtils.isFieldValidView(AddressValidationUtils.FIELD.STREET_NAME, refereeStreetNameLayout)) {
        return false;
      }

      if (!AddressValidationUtils.isFieldValidView(AddressValidationUtils.FIELD.LOCALITY, refereeLocalityLayout)) {
        return false;
      }

      if (!AddressValidationUtils.isFieldValidView(AddressValidationUtils.FIELD.PINCODE, refereePinCodeLayout)) {
        return false;
      }

      if (!AppUtils4.validateRequiredField(refereeCityLayout)) {
        return false;
      }

      if (!AppUtils4.validateRequiredField(refereeDistrictLayout)) {
        return false;
      }

      if (!AppUtils4.validateRequiredField(refereeStateLayout)) {
        return false;
      }

      // A device-bound session whose selected country needs OTP takes the referee number from the
      // OTP view, which must also be OTP-validated. Otherwise the plain referee mobile field is
      // used.
      if (ReverificationSession.companion.getDeviceBound() && selectedCountry.isRtvOtpRequired()) {

        if (!AppUtils4.isNotBlank(refereeOtpView.getEditText().getText().toString())) {
          refereeOtpView.getEnterMobileNumberContainer().setError("Please enter mobile number");
          refereeOtpView.getEnterMobileNumberContainer().requestFocus();
          return false;
        } else {
          refereeOtpView.getEditText().setError(null);
        }

        if (!refereeOtpView.isValidated()) {
          showAlert("Please complete Referee Number OTP Validation");
          return false;
        }

        // Cross-checks the calling party number against a session value, the MSISDN, the alternate
        // number and the referee number. A non-blank result is the error to show.
        String callingStr = OutstationValidationUtils.validateCpNumber(ReverificationSession.companion.getDeviceOs(), callingPartyLayout.getEditText().getText().toString(), ReverificationSession.getMsisdn(), alternateMobileLayout.getEditText().getText().toString(), refereeOtpView.getEditText().getText().toString());

        if (StringChecks.isNotBlank(callingStr)) {
          // On error the referee number is re-enabled and emptied, so it must be entered, and for
          // OTP verified, again.
          refereeOtpView.getEditText().setEnabled(true);
          refereeOtpView.getEditText().setText("");
          refereeOtpView.getEditText().setError(callingStr);
          refereeOtpView.getEditText().requestFocus();
          return false;
        } else {
          refereeOtpView.getEditText().setError(null);
        }


        // Throwing error here if the Calling party is invalid
        if (StringChecks.isNotBlank(callingStr)) {
          callingPartyLayout.getEditText().setError(callingStr);
          callingPartyLayout.getEditText().requestFocus();
          return false;
        } else {
          callingPartyLayout.getEditText().setError(null);
        }
      } else {
        if (!AppUtils4.isNotBlank(refereeMobileLayout.getEditText().getText().toString())) {
          refereeMobileLayout.getEditText().setError("Please enter mobile number");
          refereeMobileLayout.getEditText().requestFocus();
          return false;
        } else {
          refereeMobileLayout.getEditText().setError(null);
        }

        // Same cross-check as the OTP path, using the typed referee mobile number instead.
        String callingStr = OutstationValidationUtils.validateCpNumber(ReverificationSession.companion.getDeviceOs(), callingPartyLayout.getEditText().getText().toString(), ReverificationSession.getMsisdn(), alternateMobileLayout.getEditText().getText().toString(), refereeMobileLayout.getEditText().getText().toString());

        if (StringChecks.isNotBlank(callingStr)) {
          refereeMobileLayout.getEditText().setEnabled(true);
          refereeMobileLayout.getEditText().setText("");
          refereeMobileLayout.getEditText().setError(callingStr);
          refereeMobileLayout.getEditText().requestFocus();
          return false;
        } else {
          refereeMobileLayout.getEditText().setError(null);
        }
      }

      return true;
    }

    return false;


  }

  @Override
  public boolean isValidConnectionCount() {
    // The existing connection count must equal the sum of the six per-operator counts. Existing 3
    // with counts 1 and 2 passes; existing 3 with counts 1 and 1 (sum 2) fails.
    if (this.getCountPerOperator(existingCountLayout) != (this.getCountPerOperator(airtelCountLayout)
            + this.getCountPerOperator(vodafoneCountLayout)
            + this.getCountPerOperator(bsnlCountLayout)
            + this.getCountPerOperator(jioCountLayout)
            + this.getCountPerOperator(ideaCountLayout)
            + this.getCountPerOperator(mtnlCountLayout))) {
      AppUtils4.showLongToast("Please select valid existing connection count");
      existingCountLayout.setError("Please select valid existing connection count");
      return false;
    } else {
      existingCountLayout.setError(null);
    }
    return true;
  }

  @Override
  public void onCheckChange(boolean isChecked, int compoundId) {
    // Handles the customer and POS declaration checkboxes. The POS box only takes effect after the
    // customer box has been accepted.
    if (compoundId == customerDeclarationView.getId()) {
      if (!isChecked) {
        // Unticking the customer box undoes acceptance: the form is editable again, the POS box is
        // unticked, uploads are cleared and submit is disabled.
        imagesMatched = false;
        customerDeclarationView.resetToSendState();

        setEnableVisibility(true);
        posDeclarationView.getCheckBox().setChecked(false);
        uploadImageManager.clearUploads();
        submitButton.setEnabled(false);
      } else {
        // A failed isValid leaves the box unticked.
        if (isValid()) {
          removeFocus();
          // Declaration texts are refreshed before either path, so later steps see the current
          // language.
          setPosDeclarationData();
          setCustDeclartionData();

          // After validateImages has set imagesMatched, ticking shows the full declaration and
          // locks the form. The first tick only starts the upload.
          if (imagesMatched) {
            // Referee terms are recorded only for outstation customers.
            if (!"LOC".equalsIgnoreCase(customerType)) {
              String mobNo = refereeMobileLayout.getEditText().getText().toString();
              // With a device-bound session and OTP required, the referee number is taken from the
              // OTP view, matching the number validated in isReferreDataValid.
              if (ReverificationSession.companion.getDeviceBound() && selectedCountry.isRtvOtpRequired()) mobNo = refereeOtpView.getEditText().getText().toString();
              posDeclarationView.setTnCData(refereeNameLayout.getEditText().getText().toString(), mobNo, callingPartyLayout.getEditText().getText().toString(), refereeOtpView.getSentTime(), refereeOtpView.getVerifyTime(), alternateRelationLayout.getEditText().getText().toString());
            }

            customerDeclarationView.showAllViews();
            setEnableVisibility(false);
          } else {
            // When the POI is marked same as the POA, the POA front and back uploads are copied
            // under POI keys that are missing. Keys are lower-cased while the image type keeps its
            // mixed case, and each copy is marked same and not started.
            if ((ReverificationSession.companion.getLocationEnabled() || (ReverificationSession.companion.getReverificationDone() && ReverificationSession.companion.getLob().equalsIgnoreCase("Prepaid")) || (ReverificationSession.companion.getFaceMatched() && ReverificationSession.companion.getLob().equalsIgnoreCase("Postpaid"))) && refereePoiProofView.isSameChecked()) {
              if (!uploadImageManager.getUploadedImages().containsKey("referee_POI_front_image".toLowerCase(Locale.ENGLISH))) {
                UploadImageWrapper wrapper = new UploadImageWrapper(uploadImageManager.getUploadedImages().get("referee_POA_front_image".toLowerCase(Locale.ENGLISH)));

                wrapper.setStatus(UploadImageWrapper.STATUS.NON_STARTED);
                wrapper.setImageType("referee_POI_front_image");
                wrapper.setSame(true);
                uploadImageManager.getUploadedImages().put("referee_POI_front_image".toLowerCase(Locale.ENGLISH), wrapper);
              }

              if (!uploadImageManager.getUploadedImages().containsKey("referee_POI_back_image".toLowerCase(Locale.ENGLISH))) {
                UploadImageWrapper wrapper = new UploadImageWrapper(uploadImageManager.getUploadedImages().get("referee_POA_back_image".toLowerCase(Locale.ENGLISH)));
                wrapper.setSame(true);
                wrapper.setStatus(UploadImageWrapper.STATUS.NON_STARTED);
                wrapper.setImageType("referee_POI_back_image");

                uploadImageManager.getUploadedImages().put("referee_POI_back_image".toLowerCase(Locale.ENGLISH), wrapper);
              }
            }

            // The box is unticked until validation finishes; validateImages ticks it again and
            // sets imagesMatched.
            customerDeclarationView.getCheckBox().setChecked(false);
            uploadImageWithDelayForValidation();
          }
        } else {
          customerDeclarationView.getCheckBox().setChecked(false);
        }
      }
    } else if (compoundId == posDeclarationView.getId()) {
      if (!isChecked) {
        posDeclarationView.resetToSendState();
      } else {
        // The POS declaration needs the customer consent ticked and validated first; otherwise the
        // tick is reverted.
        if (customerDeclarationView.isConsentChecked() && customerDeclarationView.isValidated()) {
          posDeclarationView.showAllViews();
          posDeclarationView.setEkycAuth();
        } else {
          AppUtils4.showLongToast("Please complete Declaration by Customer");
          posDeclarationView.getCheckBox().setChecked(false);
        }
      }
    }
  }


  @Override
  public void onDestroy() {
    // customerAuthView stays null if initView never ran, so the scan is reset only when the view
    // exists.
    if (customerAuthView != null) {
      customerAuthView.resetScan();
    }
    super.onDestroy();
  }

  @Override
  public void onFail(String message) {
    // Failure of the date-of-birth update started in submitFormtoServer: the form stays open and
    // the message is shown.
    hideLoader();
    showAlert(message);
  }

  @Override
  public void onSuccess() {
    // The date of birth was updated, so the normal submission runs.
    hideLoader();
    submitForm();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Must run before customerAuthView.startScan below, which reads uniqueKey and posOnboardingId.
    fetchArg();

    countrySelector.setEnabled(false);
    nationalitySelector.setEnabled(false);

    customerAuthView.setVisibility(View.VISIBLE);
    uploadImageManager.setFrontSide(true);

    customerAuthView.setLanguageSelection(false);
    // Callbacks from the auth view: a cancelled scan opens permission settings, a chosen language
    // updates the customer declaration, and eKYC success fills the form. Consent events do nothing
    // and biometrics are reported off.
    customerAuthView.setCallback(new EkycAuthViewReverification.EkycCallback() {
      @Override
      public void onScanCancelled() {
        openPermissionSettings();
      }

      @Override
      public void onLanguageSelected(String kycType) {
        customerDeclarationView.setDeclaration(getCustomerDeclarationText(kycType));
        customerLanguage = kycType;
      }

      @Override
      public void onEkycSuccess(boolean poi, String language, String aadhaar, EkycResponseData.Result result) {
        // Outstation status is updated before the fields are filled. The UID token and permanent
        // address are taken from the same attribute list.
        updateOutstationStatus(poi);
        populateFromEkycResult(result);
        extractUidToken(result.getAttributes());

        permanentAddressView.fillFromAttributes(result.getAttributes());
        customerDeclarationView.setCustomerAadhaarNumber(aadhaar);
        customerDeclarationView.setCustomerSelectedLanguage(language);

      }

      @Override
      public void onConsentGiven() {

      }

      @Override
      public void onConsentChanged(boolean isAutomation, CompoundButton v) {

      }

      @Override
      public boolean isBiometricEnabled() {
        return false;
      }

      @Override
      public void showAlert(String message) {
        EkycDeclarationFragment2.this.showAlert(message);
      }
    });

    // "english" is the default language. getCustomerAuthDeclaration and getLanguageList both
    // return null if the session read throws.
    customerAuthView.setLanguages(getLanguageList(), getCustomerAuthDeclaration(), "english");


    // The scan is started with the fixed values "cust" and "prepaid", whatever the session line of
    // business.
    customerAuthView.startScan("cust", "prepaid", uniqueKey, posOnboardingId, ReverificationSession.loginAgentId);
    customerAuthView.setAadharHint(getString(StringResourceIds3.enter_aadhaar_number));

    addressProofView.setVisibility(View.GONE);
    identityProofView.setVisibility(View.GONE);
    customerNameLayout.setEnabled(false);

    // These fields are hidden but can still hold values. Gender filled by eKYC is read by
    // buildPersonalBean, and so is the hidden date field when the eKYC date is not used.
    genderLayout.setVisibility(View.GONE);
    dateOfBirthLayout.setVisibility(View.GONE);
    alternateRelationLayout.setVisibility(View.GONE);
    alternateRelationNoteView.setVisibility(View.GONE);
    permanentAddressView.setVisibility(View.GONE);

    titlePoiPoaView.setVisibility(View.GONE);
    localAddressView.setEkycTitle();

    // Each declaration view's eKYC state comes from a different session flag for Prepaid and for
    // Postpaid. Any other line of business leaves both unset.
    if (ReverificationSession.companion.getLob().equalsIgnoreCase("Prepaid")) {
      posDeclarationView.setEkyc(ReverificationSession.companion.getKycCompleted());
      customerDeclarationView.setEkyc(ReverificationSession.companion.getAadhaarVerified());
    }
    if (ReverificationSession.companion.getLob().equalsIgnoreCase("Postpaid")) {
      posDeclarationView.setEkyc(ReverificationSession.companion.getConsentGiven());
      customerDeclarationView.setEkyc(ReverificationSession.companion.getOtpVerified());
    }

    posDeclarationView.setDeclaration(getPosDeclarationText(getPosDeclarationKey()));
    setupPosData();
    setDeclarationLanguage();
    AppUtils4.removeHintAsterisk(alternateMobileLayout);
  }

  @Override
  public void submitForm() {

    // Base form data plus the POS onboarding id and POS code. The visa and passport fields are set
    // only when a foreign national bean exists.
    ReverificationFormData reverificationFormData = buildFormData();
    reverificationFormData.setPosOnboardingId(posOnboardingId);
    reverificationFormData.setPosCode(ReverificationSession.getSecondaryNumber());
    if (null != buildForeignNationalBean()) {
      reverificationFormData.setVisaExpiry(buildForeignNationalBean().getVisaExpiry());
      reverificationFormData.setVisaNumber(buildForeignNationalBean().getVisaNumber());
      reverificationFormData.setVisaType(buildForeignNationalBean().getVisaType());
      reverificationFormData.setPassportNumber(buildForeignNationalBean().getPassportNumber());
      reverificationFormData.setPassportValidTo(buildForeignNationalBean().getPassportValidTo());
    }


    // Posts the form with the documents, addresses, personal, family, referee and declaration
    // data. Every value the LiveData emits while the view is alive navigates to the success page.
    viewModel.submitFullKyc(reverificationFormData, buildDocumentDetails(), getAddressBeanList(), buildPersonalBean(), getFamilyDetailBeans(), buildRefereeDetailsBean(), buildDeclarationList(), isPosImageRequired())
            .observe(getViewLifecycleOwner(), data -> {navigateToSuccess2(data);});

  }

  @Override
  public void submitFormtoServer() {
    // A separate date-of-birth update is needed only when eKYC asked for it and the picker is on
    // screen; onSuccess or onFail continues the flow. Otherwise the form is submitted directly.
    if (skipValidation && dobEkycLayout.getVisibility() == View.VISIBLE) {
      showLoader(getString(StringResourceIds3.updating_dob_msg));
      EkycSdk.Companion.getInstance().updateDob(getHostActivity(), new UpdateDOBRequest(String.valueOf(dobEkycPicker.getText()), getUniqueId(), "cust"), this);
    } else {
      submitForm();
    }
  }

  @Override
  public boolean isPosImageRequired() {
    return true;
  }

  public HashMap<String, String> getCustomerAuthDeclaration() {
    // Any exception from the session read yields null.
    try {
      return ReverificationSession.companion.getTranslationMap();
    } catch (Exception e) {
      Bundle b = new Bundle();
      b.putString("crash_method", getClass().getName() + " - getCustomerAuthDeclaration");
      b.putString("crash_message", e.getMessage());
      b.putString("crash_cause_message", e.getCause() != null ? e.getCause().getMessage() : null);
      return null;
    }
  }

  @Override
  public boolean canCaptureCustomerImage() {
    // Capturing the customer photo is refused until eKYC has locked the auth view.
    if (!customerAuthView.isLocked()) {
      showAlert("Please complete Customer Kyc first");
      return false;
    } else {
      return true;
    }
  }

  @Override
  public String getUniqueId() {
    return uniqueKey;
  }

  @Override
  public boolean checkImagesInHashMap() {
    // Always true, so the stored image check always passes for this form.
    return true;
  }

  @Override
  public void validateImages() {
    // Marks images as matched before re-ticking the customer box, so onCheckChange takes the
    // matched path and shows the full declaration.
    imagesMatched = true;
    customerDeclarationView.getCheckBox().setChecked(true);
    customerDeclarationView.setEkycAuth();
  }

  public List<ClickToSelectStringItem> getLanguageList() {
    // Any exception from the session read yields null.
    try {
      return ReverificationSession.companion.getSelectItems();
    } catch (Exception e) {
      Bundle b = new Bundle();
      b.putString("crash_method", getClass().getName() + " - getLanguages");
      b.putString("crash_message", e.getMessage());
      b.putString("crash_cause_message", e.getCause() != null ? e.getCause().getMessage() : null);
      return null;
    }
  }

  private String getPosDeclarationKey() {
    // The same session language that fetchArg stores in posSelectedLanguage.
    return ReverificationSession.companion.getLanguage();
  }

  public String getDeclarationData() {
    return declarationData;
  }

  @Override
  public void setupRelationSelector() {
    // Starts the connection count setup at zero.
    setupConnectionCount(0);
  }

  public String getCustomerDeclaration() {
    return customerAuthView.getDeclaration();
  }

  @Override
  public void setCustDeclartionData() {
    // Uses the language last reported by the auth view.
    customerDeclarationView.setDeclaration(getCustomerDeclarationText(customerAuthView.getLanguage()));
  }

  @Override
  public void setPosDeclarationData() {
    // The POS declaration always follows the session language, unlike the customer text.
    posDeclarationView.setDeclaration(getPosDeclarationText(getPosDeclarationKey()));
  }
}
