/*
 * Runs the SIM replacement form for an existing mobile number, for both the lost-SIM and
 * damaged-SIM journeys. Once the reason is chosen, typing a ten-digit number starts a server check
 * that returns the CAF number and may also fetch an SMS template; only then can the customer photo
 * be taken and the details validated. Validation uploads the queued images, runs a face check and
 * then looks up the customer profile, which fills both declarations and locks the identity fields.
 * A name match moves straight on, and a mismatch opens a dialog that offers accept, reject or
 * recreation. The customer declaration and then the POS declaration unlock submit, and submit
 * builds the swap request from the form, the fetched customer bean and the SIM swap bean.
 */
package com.zalmevex.agilelabs.prepaid.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zalmevex.agilelabs.prepaid.PrepaidModule;
import com.zalmevex.agilelabs.prepaid.R;
import com.zalmevex.agilelabs.prepaid.model.AadhaarCreateCafRequestVO;
import com.zalmevex.agilelabs.prepaid.model.AadhaarCreateCafResponseVO;
import com.zalmevex.agilelabs.prepaid.model.AddressBeanList;
import com.zalmevex.agilelabs.prepaid.model.ClickToSelectStringItem;
import com.zalmevex.agilelabs.prepaid.model.CustomerDetailsBean;
import com.zalmevex.agilelabs.prepaid.model.GenderItem;
import com.zalmevex.agilelabs.prepaid.model.OcrQrDataDto;
import com.zalmevex.agilelabs.prepaid.model.PersonalBean;
import com.zalmevex.agilelabs.prepaid.model.ProofDocumentData;
import com.zalmevex.agilelabs.prepaid.model.QRSIMBean;
import com.zalmevex.agilelabs.prepaid.model.SimSwapNumberResponseBean;
import com.zalmevex.agilelabs.prepaid.model.SimSwapSmsTemplateRequest;
import com.zalmevex.agilelabs.prepaid.model.SimSwapSmsTemplateResponseBean;
import com.zalmevex.agilelabs.prepaid.model.TransactionBean;
import com.zalmevex.agilelabs.prepaid.model.TransactionMasterRef;
import com.zalmevex.agilelabs.prepaid.model.UploadImageWrapper;
import com.zalmevex.agilelabs.prepaid.model.facevalidation.FaceValidationResponseWrapper;
import com.zalmevex.agilelabs.prepaid.model.facevalidation.Result;
import com.zalmevex.agilelabs.prepaid.model.frc.FRPricePoint;
import com.zalmevex.agilelabs.prepaid.model.recreationinitiate.RecreationInitiateResponse;
import com.zalmevex.agilelabs.prepaid.model.simswap.CustomerProfileNonAadhaarRequest;
import com.zalmevex.agilelabs.prepaid.model.simswap.CustomerProfileNonAadhaarResponse;
import com.zalmevex.agilelabs.prepaid.model.simswap.SimSwapBean;
import com.zalmevex.agilelabs.prepaid.model.simswap.SimSwapGetCityResponseBean;
import com.zalmevex.agilelabs.prepaid.model.staticdata.PoaPoiList;
import com.zalmevex.agilelabs.prepaid.model.staticdata.SimSwapReason;
import com.zalmevex.agilelabs.prepaid.model.uploadimage.UploadImageResponse;
import com.zalmevex.agilelabs.prepaid.model.uploadimage.UploadImageWhiteBGResponse;
import com.zalmevex.agilelabs.prepaid.model.validateposimage.ValidatePosImageResponse;
import com.zalmevex.agilelabs.prepaid.network.PrepaidNetworkController;
import com.zalmevex.agilelabs.prepaid.network.WebResponseWrapper;
import com.zalmevex.agilelabs.prepaid.reciever.SmsReceiver;
import com.zalmevex.agilelabs.prepaid.utils.CamManager;
import com.zalmevex.agilelabs.prepaid.utils.ConnectionValidationUtils;
import com.zalmevex.agilelabs.prepaid.utils.PersonalValidationUtils;
import com.zalmevex.agilelabs.prepaid.utils.PrepaidConstants;
import com.zalmevex.agilelabs.prepaid.utils.QROCRScanner;
import com.zalmevex.agilelabs.prepaid.utils.Spanny;
import com.zalmevex.agilelabs.prepaid.utils.Utils;
import com.zalmevex.agilelabs.prepaid.utils.XMLPullParserHandler;
import com.zalmevex.agilelabs.prepaid.widgets.ClickToSelectEditText;
import com.zalmevex.agilelabs.prepaid.widgets.ConnectionTypeView;
import com.zalmevex.agilelabs.prepaid.widgets.CustomerAddressView;
import com.zalmevex.agilelabs.prepaid.widgets.DatePickerEditText;
import com.zalmevex.agilelabs.prepaid.widgets.DeclarationOtpView;
import com.zalmevex.agilelabs.prepaid.widgets.ProgressImageView;
import com.zalmevex.agilelabs.prepaid.widgets.ProofDocumentView;
import com.zalmevex.agilelabs.prepaid.widgets.SimpleTextWatcher;
import com.github.javiersantos.materialstyleddialogs.enums.Style;
import com.google.android.material.textfield.TextInputLayout;
import com.library.applicationcontroller.constants.TypeCard;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import unnamed.DialogUtils;
import unnamed.Log2;
import com.github.javiersantos.materialstyleddialogs.MaterialStyledDialog;
import unnamed.ValidationHelper;
import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * Acts as the listener for the proof, address, connection-type, declaration and camera widgets.
 * The address, tariff and copy callbacks do nothing or return null or 0 here, since the form has
 * no address or plan section. Most lookups (location, interaction id, declarations, POI list,
 * reasons, handsets, states, templates, image uploads) cast getParentFragment() to
 * PrepaidContainerFragment, so the fragment must be hosted inside one.
 */
public class SimSwapCAFFragment extends BaseFragment implements View.OnClickListener, ProofDocumentView.ProofDocListener, CustomerAddressView.CustomerAddressListener, ConnectionTypeView.ConnectionTypeListener, DeclarationOtpView.DeclarationOtpListener, CamManager.CamListener {

    /**
     * Serves as the file stem, the image type and the CamManager queue key for the damaged-SIM
     * photo. isCustomerDetailsValid looks for "<stem>.jpg" in pictureSaveFolderPath to decide
     * whether that photo exists.
     */
    public static final String DAMAGE_SIM_IMAGE = "damage_sim_image";
    /**
     * Lost-or-damaged choice. Its checked id drives which section is visible, the journey type
     * sent for templates and declarations, and the isDamageSim flag. While nothing is checked it
     * returns -1, and executeNumberValidateAPI then refuses to validate the number.
     */
    private RadioGroup simswapReason;
    /**
     * Lost inside or outside India. It is checked to lost_in_india in onViewCreated, so
     * getSimSwapBean reports isLostInIndia as true unless the user switches it, even on the
     * damaged journey.
     */
    private RadioGroup simLostLocation;
    private LinearLayout mainContainer, mainContainer1;
    private ProgressImageView customerImage;
    private ProofDocumentView identityProof;
    private ConnectionTypeView connectionType;
    private DeclarationOtpView declarationPos, declarationCustomer;
    private RelativeLayout containerAccept;
    private Button btnAccept, btnReject;
    /**
     * customerMobileNo is the number being swapped. Reaching ten characters triggers validation,
     * and it is locked after a successful check. alternateMobileNumber also becomes the customer
     * declaration's OTP target.
     */
    private TextInputLayout customerMobileNo, customerName, fatherName, gender, dateOfBirth, alternateMobileNumber, emaiId;
    private TextInputLayout lastRechargeAmount, lastHandsetModelName, lostCity, lostState, customerFetchedName;
    private TextInputLayout lastHandset, damageSimNumber;
    private TextInputLayout containerSimSwapReason;
    /**
     * Reason dropdown, shown only for a damaged SIM. It is separate from the simswapReason radio
     * group, whose name differs only in case. Its text feeds getSimSwapReason, and its selected
     * item is kept in selectedSimSwapReason.
     */
    private ClickToSelectEditText<SimSwapReason> simSwapReason;
    private Button submitForm, valiDateDetails;
    /**
     * Shown over the identity fields once the profile has been fetched. A null click listener is
     * set on it in setFetchedDetails.
     */
    private View disableLayer;
    /**
     * Filled by a QR scan or by the OCR of both POI images, and dropped when the proof type is
     * reselected. getOcrQrData compares it with the typed values to mark which fields the user
     * changed.
     */
    private OcrQrDataDto mOcrQrDataDto;
    /**
     * The app's internal files directory, assigned in onViewCreated before deleteFiles runs. Every
     * photo existence check resolves against it.
     */
    private File pictureSaveFolderPath;
    private ProgressImageView damageSimImage;
    /**
     * Null until a reason is picked from the dropdown, and reset to null each time the
     * lost/damaged choice changes.
     */
    private SimSwapReason selectedSimSwapReason;

    /**
     * CAF Variables
     */
    private CustomerDetailsBean customerDetailsBean;
    /**
     * Rebuilt by getSimSwapBean each time the details are validated. getCAFRequest sends this
     * stored instance, so the submitted lost/damaged data is what the fields held at validation
     * time, not at submit.
     */
    private SimSwapBean mSimSwapBean;
    private String productType;
    /**
     * Set true once a QR scan result has been applied. It is sent in the transaction bean and
     * passed to the OCR scan.
     */
    private boolean isQRcodeScanned;
    /**
     * CAF number from the number check. The customer photo cannot be taken without it,
     * setFetchedDetails aborts without it, and it is also used for recreation and for
     * getCafNumber.
     */
    private String cafNumberString;
    /**
     * Defaults to "" and is overwritten from the arguments. It is passed to the connection view
     * and to POS image validation.
     */
    private String posOnboardingInteractionId = "";

    //Keys
    private int SCAN_AADHAAR_DATA = 1002;
    //Camera Manager
    public CamManager camManager;
    private UploadImageWrapper frontImageWrapper, backImageWrapper;

    /**
     * SMS template returned by fetchSmsTemplate. While it is null, the OTP receiver falls back to
     * the parent's POS template.
     */
    private String posSmsTemplate;

    /**
     * Read from module flags in fetchArguments. enableESIM configures the connection view, and
     * enabledBlankSim makes a scanned SIM number keep its raw form and toggles the IMSI field.
     */
    private boolean enableESIM, enabledBlankSim;
    private Boolean imageValidated = false;
    private View damageSimContainer, lostSimContainer;
    /**
     * Holds the last mismatch dialog built by showRedAlert so that a failed recreation request can
     * show it again.
     */
    private MaterialStyledDialog.Builder redAlert;
    /**
     * City suggestions for the selected state. It stays null until a state's cities load, so
     * checking lost_in_india before that attaches nothing.
     */
    private ArrayAdapter<String> adapter;
    private AutoCompleteTextView lostCityTv;
    private View enableContainer;
    private GenderItem selectedGender;
    /**
     * Bridge shared by both declaration views. onNext enforces the order: finishing the customer
     * declaration enables the POS declaration and hooks up its image click, and finishing the POS
     * declaration enables submit. The other methods give the views the customer number,
     * interaction id, location and loader/alert access.
     */
    private DeclarationOtpView.OtpListener otpListener = new DeclarationOtpView.OtpListener() {

        @Override
        public void onNext(String type) {
            if ("DECLARATION_CUSTOMER".equals(type)) {
                declarationPos.setEnabled(true);
                declarationPos.getPosImage().setOnClickListener(SimSwapCAFFragment.this);
            } else if ("DECLARATION_POS".equals(type)) {
                submitForm.setEnabled(true);
            }
        }


        @Override
        public String getCustomerMobileNumber() {
            return customerMobileNo.getEditText().getText().toString();
        }

        @Override
        public BaseFragment getFragment() {
            return SimSwapCAFFragment.this;
        }


        @Override
        public String getInteractionId() {
            return getUniqueId();
        }


        @Override
        public Location getOtpLocation() {
            return getLocation();
        }


        @Override
        public void hideLoader() {
            SimSwapCAFFragment.this.hideLoader();
        }


        @Override
        public void showAlert(String body) {
            SimSwapCAFFragment.this.showAlert(body);
        }


        @Override
        public void showLoader(String message) {
            SimSwapCAFFragment.this.showLoader(message);
        }
    };
    /**
     * Local receiver for "OTP_BROADCAST_ACTION". SmsReceiver.getOTP extracts the code from the
     * broadcast's "OTP" extra using the SMS template and the customer number, and the result goes
     * only into the POS declaration.
     */
    private BroadcastReceiver otpReciever = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast that arrives after the fragment has detached is dropped.
            if (getActivity() == null) {
                return;
            }
            try {
                declarationPos.setOtp(SmsReceiver.getOTP(intent.getExtras().getString("OTP"),
                        posSmsTemplate == null ? getPOSMessageTemplate() : posSmsTemplate,
                        customerMobileNo.getEditText().getText().toString()));
            } catch (Exception e) {

            }
        }
    };
    /**
     * Request stored by executeMatchCustomerDetails after its 200 ms delay. validateImages later
     * passes it to validateForm, so it must be set before the image check succeeds.
     */
    private CustomerProfileNonAadhaarRequest customerProfileNonAadhaarRequest;


    /**
     * Stores the interaction id under the same key that fetchArg and fetchArguments read back.
     */
    public static BaseFragment get(String posOnboardingInteractionId) {
        SimSwapCAFFragment fragment = new SimSwapCAFFragment();
        Bundle bundle = new Bundle();
        bundle.putString("posOnboardingInteractionId", posOnboardingInteractionId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Acts only on status "2": it resets the image view, removes the entry from the upload queue
     * and deletes the file named by the wrapper. Any other status leaves the image alone. An image
     * type missing from the queue yields a null wrapper, and validateImages wraps each call in a
     * try for that reason.
     */
    private void changeColor(String imageType, String status) {
        UploadImageWrapper wrapper = camManager.getQueue().get(imageType);
        if ("2".equalsIgnoreCase(status)) {
            wrapper.getImageView().reset();
            camManager.getQueue().remove(imageType);
            new File(wrapper.getImageName()).delete();
        }
    }


    /**
     * Removes the customer photo plus the proof and connection images. It runs at view creation,
     * to clear files left from an earlier form, and after a successful submit. The label is only
     * logged, and errors are ignored.
     */
    private void deleteFiles(String from) {
        try {
            Utils.log("deleteFiles from " + from);
            new File(pictureSaveFolderPath, Utils.getViewName(customerImage) + ".jpg").delete();
            identityProof.deleteFiles();
            connectionType.deleteFiles();
        } catch (Exception e) {

        }
    }

    /**
     * Entry point of the validate button. It runs only when isCustomerDetailsValid passes, builds
     * the profile request from the name, father's name, date of birth, number and the freshly
     * built SimSwapBean, and then starts the image upload.
     */
    private void executeMatchCustomerDetails() {
        if (!isCustomerDetailsValid()) {
            return;
        }

        final CustomerProfileNonAadhaarRequest customerProfileNonAadhaarRequest = new CustomerProfileNonAadhaarRequest();
        customerProfileNonAadhaarRequest.setDob(dateOfBirth.getEditText().getText().toString());
        customerProfileNonAadhaarRequest.setMsisdn(customerMobileNo.getEditText().getText().toString());
        customerProfileNonAadhaarRequest.setName(customerName.getEditText().getText().toString());
        customerProfileNonAadhaarRequest.setFatherName(fatherName.getEditText().getText().toString());
        customerProfileNonAadhaarRequest.setSimSwapBean(getSimSwapBean());
        // Retailer number and circle are added only when the app name is not "ECAF".
        if (!"ECAF".equalsIgnoreCase(PrepaidModule.APP_NAME)) {
            customerProfileNonAadhaarRequest.setRetailerLapuNumber(PrepaidModule.get().getParentUserIdentifier());
            customerProfileNonAadhaarRequest.setRetailerNdsCircleCode(PrepaidModule.get().getCircleId());
        }
        customerProfileNonAadhaarRequest.setAppName(PrepaidModule.APP_NAME);

        showLoader("Uploading images...");
        // The request is kept for the image validation step; the queued images upload after a short delay
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The request is stored before the upload starts because validateImages reads this
                // field once the face check succeeds.
                SimSwapCAFFragment.this.customerProfileNonAadhaarRequest = customerProfileNonAadhaarRequest;
                camManager.uploadQueue();
            }
        }, 200);
    }


    /**
     * Called only when SIM charges are enabled, with the product type from the number check passed
     * as the department id. A status other than 200, or no status at all, shows a toast and leaves
     * the validate button disabled. Success stores the template, enables validation and locks the
     * number field.
     */
    private void fetchSmsTemplate(String departmentID, Boolean jk10) {
        showLoader();
        PrepaidNetworkController.get().fetchSmsSimSwapTemplate(new SimSwapSmsTemplateRequest(departmentID,
                getJourneyType(), "ecaf", jk10, "simswap.non.aadhaar.otp.send.message"),
                new WebResponseWrapper<SimSwapSmsTemplateResponseBean>(this) {
                    @Override
                    public void onWebserviceSuccess(SimSwapSmsTemplateResponseBean response) {
                        hideLoader();

                        if (response.getStatus() == null || !"200".equalsIgnoreCase(response.getStatus().getCode())) {
                            Utils.toast(response.getStatus() == null ? "Something went wrong.Please try again" : response.getStatus().getMessage());
                            return;
                        }
                        posSmsTemplate = response.getResult();
                        valiDateDetails.setEnabled(true);
                        customerMobileNo.setEnabled(false);
                        customerMobileNo.setError(null);

                    }
                });
    }


    /**
     * Order matters: getOcrQrData reads the personal bean back from cafRequestVO, so it must run
     * after setPersonalBean. The SIM swap bean is the one stored at validation time.
     */
    private AadhaarCreateCafRequestVO getCAFRequest() {
        AadhaarCreateCafRequestVO cafRequestVO = new AadhaarCreateCafRequestVO();
        // PersonalBean
        cafRequestVO.setPersonalBean(getPersonalBean());
        // TransactionBean
        cafRequestVO.setTransactionBean(getTransactionBean());
        // TransactionMaster
        cafRequestVO.setTransactionMasterRef(getReportingBean());
        // CustomerDetail
        cafRequestVO.setCustomerDetailsBean(getCustomerDetailsBean());
        cafRequestVO.setSimSwapBean(mSimSwapBean);
        cafRequestVO.setOcrQrData(getOcrQrData(cafRequestVO));
        return cafRequestVO;
    }


    /**
     * Writes the current reason, alternate number and email into the bean fetched by
     * setFetchedDetails, so the server's fields travel together with what the user typed.
     */
    private CustomerDetailsBean getCustomerDetailsBean() {
        customerDetailsBean.setSimSwapReason(getSimSwapReason());
        customerDetailsBean.setAlternateNumber(alternateMobileNumber.getEditText().getText().toString());
        customerDetailsBean.setEmail(emaiId.getEditText().getText().toString());
        return customerDetailsBean;
    }


    /**
     * Built fresh from the form on each call, with the transaction id left null.
     */
    private PersonalBean getPersonalBean() {

        PersonalBean personalBean = new PersonalBean();

        personalBean.setTxnId(null);

        personalBean.setDob(dateOfBirth.getEditText().getText().toString());
        personalBean.setEmail(emaiId.getEditText().getText().toString());
        personalBean.setAlternateNumber(alternateMobileNumber.getEditText().getText().toString());

        // Utils.splitName's result is read as first, middle and last name at indexes 0 to 2. The
        // father's name is split the same way below.
        String[] name = Utils.splitName(customerName.getEditText().getText().toString());

        personalBean.setFirstName(name[0]);
        personalBean.setMiddleName(name[1]);
        personalBean.setLastName(name[2]);

        String[] fatherName1 = Utils.splitName(fatherName.getEditText().getText().toString());

        personalBean.setFatherFirstName(fatherName1[0]);
        personalBean.setFatherMiddleName(fatherName1[1]);
        personalBean.setFatherLastName(fatherName1[2]);

        ProofDocumentData proofDocumentData = identityProof.getProofDocumentData();
        // When no proof data is available, the POI fields stay unset instead of failing.
        if (proofDocumentData != null) {

            personalBean.setPoiNumber(proofDocumentData.getProofNumber());
            personalBean.setPoiType(proofDocumentData.getProofType());
            personalBean.setPoiIssueDate(proofDocumentData.getProofIssuedDate());
            personalBean.setPoiIssueAuthority(proofDocumentData.getIssuingAuthority());
            personalBean.setPoiPlace(proofDocumentData.getProofIssuedLocation());
            personalBean.setPoiExpiryDate(proofDocumentData.getProofExpiryDate());
        }

        return personalBean;
    }


    /**
     * Coordinates come from getLocation, which gives 0.0/0.0 when there is no parent fragment, and
     * each is passed through Utils.roundTo3Decimal. LAC and cell id come from Utils.
     */
    private TransactionMasterRef getReportingBean() {

        Location location = getLocation();

        TransactionMasterRef transactionMasterRef = new TransactionMasterRef();

        transactionMasterRef.setLatitude(Utils.roundTo3Decimal(location.getLatitude()));
        transactionMasterRef.setLongitude(Utils.roundTo3Decimal(location.getLongitude()));

        transactionMasterRef.setLac(Utils.getLacId());
        transactionMasterRef.setCellId(Utils.getOnlyCellId());

        // The device number is added only when the SIM swap compliance flag is on.
        if (PrepaidModule.get().isSimswapComplaince())
            transactionMasterRef.setDeviceMsisdn(PrepaidModule.get().getDeviceMsisdn());

        return transactionMasterRef;
    }


    /**
     * Replaces mSimSwapBean on every call, so the field always reflects the last validation.
     * isDamageSim is true only when the damaged radio is checked, and every text value is trimmed.
     */
    private SimSwapBean getSimSwapBean() {
        mSimSwapBean = new SimSwapBean();

        mSimSwapBean.setDamageSimNumber(damageSimNumber.getEditText().getText().toString().trim());
        mSimSwapBean.setIsDamageSim(simswapReason.getCheckedRadioButtonId() == R.id.damaged_sim);
        mSimSwapBean.setIsLostInIndia(simLostLocation.getCheckedRadioButtonId() == R.id.lost_in_india);

        mSimSwapBean.setLastHandset(lastHandset.getEditText().getText().toString().trim());
        mSimSwapBean.setLastHandsetModelName(lastHandsetModelName.getEditText().getText().toString().trim());
        mSimSwapBean.setLastRechargeAmount(lastRechargeAmount.getEditText().getText().toString().trim());
        mSimSwapBean.setLostCity(lostCity.getEditText().getText().toString().trim());
        mSimSwapBean.setLostState(lostState.getEditText().getText().toString().trim());

        return mSimSwapBean;
    }


    /**
     * Connection type "sim_swap", plan "conventional" and customer type "LOC" are fixed. Both
     * selection dates are today, and the field agent is the parent user.
     */
    private TransactionBean getTransactionBean() {
        TransactionBean tVo = new TransactionBean();
        //  sim swap
        tVo.setConnectionType("sim_swap");
        tVo.isQRcodeScanned(isQRcodeScanned);
        tVo.setCafNum(cafNumberString);

        tVo.setSelectedMSISDN(customerMobileNo.getEditText().getText().toString().trim());
        tVo.setSimNumber(connectionType.getSimNumber().trim());
        tVo.setProductType(productType);
        tVo.setImsiNumber(connectionType.getImsiNumber().trim());
        tVo.setPlanType("conventional");
        tVo.setCustomerType("LOC");
        tVo.setMyPlanSelectionDate(Utils.getCurrentDate());
        tVo.setNumberSelectionDate(Utils.getCurrentDate());
        tVo.setFieldAgent(PrepaidModule.get().getParentUserIdentifier());
        tVo.setInteractionId(getUniqueId());
        // The SIM category is set to "eSIM" only when the eSIM box is checked and is otherwise
        // left unset.
        if (connectionType.getCheckBoxeSIM().isChecked()) {
            tVo.setSimCategory("eSIM");
        }

        tVo.setApkVersion(Utils.getAppVersion());


        return tVo;
    }


    /**
     * Null-safe read of the interaction id. fetchArguments reads the same key without a null
     * check, relying on get() having set the arguments.
     */
    @Override
    public void fetchArg() {
        super.fetchArg();
        Bundle bundle = getArguments();
        if (bundle != null) {
            this.posOnboardingInteractionId = bundle.getString("posOnboardingInteractionId");
        }
    }


    /**
     * Runs first in onViewCreated because setupConnectionTypeView needs both flags and the
     * interaction id.
     */
    void fetchArguments() {
        enabledBlankSim = PrepaidModule.get().isBlankSim();
        enableESIM = PrepaidModule.get().isEnableESIMInSS();
        Bundle bundle = getArguments();
        posOnboardingInteractionId = bundle.getString("posOnboardingInteractionId");
    }


    /**
     * Without a parent fragment it returns an empty GPS Location whose latitude and longitude are
     * 0.0.
     */
    @Override
    public Location getLocation() {
        if (getParentFragment() == null) {
            return new Location(LocationManager.GPS_PROVIDER);
        } else {
            return ((PrepaidContainerFragment) getParentFragment()).getLocation();
        }
    }


    /**
     * Casts the parent without a check, so this fragment only works when hosted in
     * PrepaidContainerFragment.
     */
    @Override
    public String getUniqueId() {
        return ((PrepaidContainerFragment) getParentFragment()).getUniqueId();
    }


    /**
     * Empty on the lost journey, because switching reasons clears the dropdown text.
     */
    private String getSimSwapReason() {
        return simSwapReason.getText().toString().trim();
    }


    /**
     * Marks each QR/OCR field as edited when scanning was valid and the typed value differs. With
     * no scan data or no request, the stored DTO is returned unchanged.
     */
    public OcrQrDataDto getOcrQrData(AadhaarCreateCafRequestVO aadhaarCreateCafRequestVO) {
        if (mOcrQrDataDto == null || aadhaarCreateCafRequestVO == null) {
            return mOcrQrDataDto;
        }
        PersonalBean personalBean = aadhaarCreateCafRequestVO.getPersonalBean();
        boolean isValidated = false;
        try {
            // When the QR validation flag is off, the scan counts as valid. When it is on, the
            // "isQrDataValid" attribute decides, and a missing or non-boolean value throws, which
            // leaves isValidated false and therefore every edited flag false.
            if (PrepaidModule.get().isValidateQR()) {
                isValidated = (boolean) mOcrQrDataDto.getAdditionalAttributes().get("isQrDataValid");
            } else {
                isValidated = true;
            }
        } catch (Exception e) {
        }

        if (personalBean != null) {
            // Example: valid scan data with first name "ANIL" and a typed first name "ANIL KUMAR"
            // that Utils.isSameString treats as different gives firstNameEdited true. Gender is
            // compared with the gender field's text, not with the bean.
            mOcrQrDataDto.setFirstNameEdited(isValidated && !Utils.isSameString(mOcrQrDataDto.getFirstName(), personalBean.getFirstName()));
            mOcrQrDataDto.setMiddleNameEdited(isValidated && !Utils.isSameString(mOcrQrDataDto.getMiddleName(), personalBean.getMiddleName()));
            mOcrQrDataDto.setLastNameEdited(isValidated && !Utils.isSameString(mOcrQrDataDto.getLastName(), personalBean.getLastName()));
            mOcrQrDataDto.setProofNumberEdited(isValidated && !Utils.isSameString(mOcrQrDataDto.getProofNumber(), personalBean.getPoiNumber()));
            mOcrQrDataDto.setDobEdited(isValidated && !Utils.isSameString(mOcrQrDataDto.getDob(), personalBean.getDob()));
            mOcrQrDataDto.setFatherFirstNameEdited(isValidated && !Utils.isSameString(mOcrQrDataDto.getFatherFirstName(), personalBean.getFatherFirstName()));
            mOcrQrDataDto.setFatherMiddleNameEdited(isValidated && !Utils.isSameString(mOcrQrDataDto.getFatherMiddleName(), personalBean.getFatherMiddleName()));
            mOcrQrDataDto.setFatherLastNameEdited(isValidated && !Utils.isSameString(mOcrQrDataDto.getFatherLastName(), personalBean.getFatherLastName()));
            mOcrQrDataDto.setGenderEdited(isValidated && !Utils.isSameString(mOcrQrDataDto.getGender(), gender.getEditText().getText().toString()));
        }
        // Only the first address entry is compared, and careOfEdited is always set to false when
        // it exists.
        if (aadhaarCreateCafRequestVO.getAddressBeanList() != null && aadhaarCreateCafRequestVO.getAddressBeanList().size() != 0) {
            AddressBeanList addressBeanList = aadhaarCreateCafRequestVO.getAddressBeanList().get(0);

            if (addressBeanList != null) {
                mOcrQrDataDto.setCareOfEdited(false);
                mOcrQrDataDto.setHouseNoEdited(isValidated && !Utils.isSameString(mOcrQrDataDto.getHouseNo(), addressBeanList.getHouseNo()));
                mOcrQrDataDto.setStreetNameEdited(isValidated && !Utils.isSameString(mOcrQrDataDto.getStreetName(), addressBeanList.getStreetName()));
                mOcrQrDataDto.setLandmarkEdited(isValidated && !Utils.isSameString(mOcrQrDataDto.getLandmark(), addressBeanList.getLandmark()));
                mOcrQrDataDto.setLocalityEdited(isValidated && !Utils.isSameString(mOcrQrDataDto.getLocality(), addressBeanList.getLocality()));
                mOcrQrDataDto.setPincodeEdited(isValidated && !Utils.isSameString(mOcrQrDataDto.getPincode(), addressBeanList.getPinCode()));
            }
            return mOcrQrDataDto;
        }
        return mOcrQrDataDto;
    }

    private List<ClickToSelectStringItem> getLastHandset() {
        return ((PrepaidContainerFragment) getParentFragment()).getLastHandset();
    }

    private List<ClickToSelectStringItem> getLostStates() {
        return ((PrepaidContainerFragment) getParentFragment()).getLostStates();
    }

    /**
     * Binds every view field. It must run before any listener or setup code touches them.
     */
    private void initView(View view) {
        customerName = view.findViewById(R.id.ss_customer_name);
        dateOfBirth = view.findViewById(R.id.ss_customer_dob);
        fatherName = view.findViewById(R.id.ss_father_name);
        customerMobileNo = view.findViewById(R.id.simswap_customer_mobile_no);
        alternateMobileNumber = view.findViewById(R.id.alternateNumberInputLayout);
        customerFetchedName = view.findViewById(R.id.customerFullNameInputLayout);
        emaiId = view.findViewById(R.id.emailInputLayout);
        disableLayer = view.findViewById(R.id.disable_layer);
        valiDateDetails = view.findViewById(R.id.validate_details);
        customerImage = view.findViewById(R.id.customer_image);
        identityProof = view.findViewById(R.id.identity_proof);
        connectionType = view.findViewById(R.id.connection_type);
        declarationPos = view.findViewById(R.id.declaration_pos);
        declarationCustomer = view.findViewById(R.id.declaration_customer);
        submitForm = view.findViewById(R.id.submit_form);
        btnAccept = view.findViewById(R.id.btn_accept_na);
        btnReject = view.findViewById(R.id.btn_reject_na);
        containerAccept = view.findViewById(R.id.containerAccept);
        gender = view.findViewById(R.id.gender);
        mainContainer = view.findViewById(R.id.otherDetails);
        mainContainer1 = view.findViewById(R.id.otherDetails1);
        enableContainer = view.findViewById(R.id.enable_container);
        simswapReason = view.findViewById(R.id.simswap_reason);
        lastRechargeAmount = view.findViewById(R.id.last_recharge_amount);
        lastHandset = view.findViewById(R.id.last_handset);
        lastHandsetModelName = view.findViewById(R.id.last_handset_model_name);
        simLostLocation = view.findViewById(R.id.sim_lost_location);
        lostState = view.findViewById(R.id.lost_state);
        lostCity = view.findViewById(R.id.lost_city);
        lostSimContainer = view.findViewById(R.id.lost_sim_container);
        damageSimContainer = view.findViewById(R.id.damage_sim_container);
        damageSimImage = view.findViewById(R.id.damage_sim_image);
        damageSimNumber = view.findViewById(R.id.damage_sim_number);
        containerSimSwapReason = view.findViewById(R.id.containerSimSwapReason);
        simSwapReason = view.findViewById(R.id.spinner_simswap_reason);

    }


    /**
     * Checks run in order and stop at the first failure, in this sequence: customer photo file,
     * identity proof, customer number, customer name, damaged-SIM reason, date of birth, father's
     * name, damaged-SIM photo and number, queued images. The field utilities return an error
     * message, and a non-blank result means invalid.
     */
    private boolean isCustomerDetailsValid() {
        if (!new File(pictureSaveFolderPath, Utils.getViewName(customerImage) + ".jpg").exists()) {
            showAlert("Please take customer image");
            return false;
        }
        if (!identityProof.isValid()) {
            return false;
        }
        if (ValidationHelper.isNotBlank(ConnectionValidationUtils.isFieldValid(ConnectionValidationUtils.FIELD.MOBILE_NO, customerMobileNo.getEditText().getText().toString()))) {
            customerMobileNo.setError("Please enter valid customer mobile no.");
            customerMobileNo.requestFocus();
            return false;
        } else {
            customerMobileNo.setError(null);
        }



        // The customer name is checked with the FATHER_NAME rule, the same rule applied to the
        // father's name below.
        if (ValidationHelper.isNotBlank(PersonalValidationUtils.isFieldValid(PersonalValidationUtils.FIELD.FATHER_NAME, customerName.getEditText().getText().toString()))) {
            customerName.setError("Please enter valid customer name.");
            customerName.requestFocus();
            return false;
        } else {
            customerName.setError(null);
        }

        // A damaged SIM requires a reason from the dropdown. The lost journey skips this check.
        if (simswapReason.getCheckedRadioButtonId() == R.id.damaged_sim ) {
            if (!Utils.isValidString(simSwapReason.getText().toString()) ) {
                containerSimSwapReason.setError("Please select sim swap reason");
                containerSimSwapReason.requestFocus();
                return false;
            } else {
                containerSimSwapReason.setError(null);
            }
        }




        if (!ValidationHelper.isNotBlank(dateOfBirth.getEditText().getText().toString())) {
            dateOfBirth.setError("Please select Date of Birth.");
            dateOfBirth.requestFocus();
            return false;
        } else {
            dateOfBirth.setError(null);
        }


        if (ValidationHelper.isNotBlank(PersonalValidationUtils.isFieldValid(PersonalValidationUtils.FIELD.FATHER_NAME, fatherName.getEditText().getText().toString()))) {
            fatherName.setError("Please enter father name.");
            fatherName.requestFocus();
            return false;
        } else {
            fatherName.setError(null);
        }
        // Whenever the lost-SIM section is hidden, which is the damaged journey, a photo of the
        // damaged SIM and a valid damaged SIM number are both required.
        if (lostSimContainer.getVisibility() != View.VISIBLE) {
            if (!new File(pictureSaveFolderPath, DAMAGE_SIM_IMAGE+".jpg").exists()) {
                showAlert("Please take Damaged SIM image");
                return false;
            }
            if(!Utils.isTextValid(damageSimNumber)){
                return false;
            }
        }



        // The last gate requires more than two images in the upload queue.
        return checkImagesInHashMap();
    }

    /**
     * Runs when the customer declaration is ticked, and a false result unticks it. Unlike
     * isCustomerDetailsValid it covers the alternate number, email, date consistency, POS identity
     * and the connection form.
     */
    private boolean isValid() {
        // On the lost journey the alternate number may not equal the customer number.
        if (simswapReason.getCheckedRadioButtonId() == R.id.lost_sim &&
                customerMobileNo.getEditText().getText().toString().trim().equalsIgnoreCase(alternateMobileNumber.getEditText().getText().toString().trim())) {
            alternateMobileNumber.setError("Customer mobile number & Alternate mobile number cannot be same.");
            return false;
        } else {
            alternateMobileNumber.setError(null);
        }

        if (ValidationHelper.isNotBlank(PersonalValidationUtils.isFieldValid(PersonalValidationUtils.FIELD.ALTERNATE_NUM, alternateMobileNumber.getEditText().getText().toString(), "true"))) {
            alternateMobileNumber.setError("Please enter alternate mobile no.");
            alternateMobileNumber.requestFocus();
            return false;
        } else {
            alternateMobileNumber.setError(null);
        }




        // The email rule receives the eSIM checkbox state as its third argument, so whether email
        // is required follows the eSIM choice, matching onEsimSelection showing the field only for
        // eSIM.
        String fieldValid = PersonalValidationUtils.isFieldValid(PersonalValidationUtils.FIELD.EMAIL, emaiId.getEditText().getText().toString(), String.valueOf(connectionType.getCheckBoxeSIM().isChecked()));
        if (ValidationHelper.isNotBlank(fieldValid)) {
            emaiId.setError(fieldValid);
            emaiId.requestFocus();
            return false;
        } else {
            emaiId.setError(null);
        }


        if (!ValidationHelper.isNotBlank(dateOfBirth.getEditText().getText().toString())) {
            dateOfBirth.setError("Please select Date of Birth.");
            dateOfBirth.requestFocus();
            return false;
        } else {
            dateOfBirth.setError(null);
        }



        // The date of birth is checked against the proof issue date only when that layout is
        // valid; otherwise null is passed for it.
        if (!Utils.isDateValid(dateOfBirth, null, Utils.isValidLayout(identityProof.proofIssuedDate) ? identityProof.proofIssuedDate : null)) {
            return false;
        }




        // The alternate number may match neither the logged-in POS identifier nor its parent
        // identifier.
        if (Utils.isSameString(alternateMobileNumber.getEditText().getText().toString().trim(), PrepaidModule.get().getUserIdentifier()) ||
                Utils.isSameString(alternateMobileNumber.getEditText().getText().toString().trim(), PrepaidModule.get().getParentUserIdentifier())) {
            alternateMobileNumber.setError("POS number & Customer alternate number cannot be same.");
            alternateMobileNumber.requestFocus();
            showAlert("POS number & Customer alternate number cannot be same.");
            return false;
        } else {
            alternateMobileNumber.setError(null);
        }

        if (!connectionType.validateForm()) {
            return false;
        }

        // Applies only to the DAMAGE_SMS_NOT_WORKING reason. For the SMS-working reasons,
        // onSimSwapReasonSelected copies the customer number into the alternate field, so this
        // rule would always fail there.
        if (simswapReason.getCheckedRadioButtonId() == R.id.damaged_sim && "DAMAGE_SMS_NOT_WORKING".equalsIgnoreCase(selectedSimSwapReason.getId())) {
            if (alternateMobileNumber.getEditText().getText().toString().trim().equalsIgnoreCase(customerMobileNo.getEditText().getText().toString().trim())) {
                alternateMobileNumber.setError("Customer Mobile number & Customer Alternate number cannot be same.");
                alternateMobileNumber.requestFocus();
                showAlert("Customer Mobile number & Customer Alternate number cannot be same.");
                return false;
            } else {
                alternateMobileNumber.setError(null);
            }
        }

        return true;
    }


    /**
     * Recreation path from the mismatch dialog. The server is asked to start recreation for this
     * CAF number, interaction id and mobile number. On success the loader stays up for one second
     * before the parent opens the new-connection form with the fetched bean, the request and the
     * proof data.
     */
    private void openPrepaidForm(final CustomerDetailsBean customerDetailsBean, final CustomerProfileNonAadhaarRequest customerProfile) {
        showLoader();
        PrepaidNetworkController.get().executeRecreationInitiate(cafNumberString, getUniqueId(), customerMobileNo.getEditText().getText().toString(), new WebResponseWrapper<RecreationInitiateResponse>(this) {

            // On a network failure the base handler runs and the mismatch dialog is shown again so
            // the user can choose once more.
            @Override public void onWebserviceFailed(String failReason) {
                hideLoader();
                super.onWebserviceFailed(failReason);
                redAlert.show();
            }

            @Override
            public void onWebserviceSuccess(RecreationInitiateResponse response) {

                // An error code other than SUCCESS shows the server message and stays on this
                // form.
                if (!"SUCCESS".equalsIgnoreCase(response.getError().getErrorCode())) {
                    hideLoader();
                    Utils.toast(response.getError().getErrorMessage());
                    return;
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hideLoader();
                        ((PrepaidContainerFragment) getParentFragment()).openPrepaidFromSimSwap(customerDetailsBean, customerProfile, identityProof.getProofDocumentData());
                    }
                }, 1000);

            }
        });
    }


    /**
     * Clears the loader shown before the launch, then routes by request code: a camera result goes
     * to CamManager, 1002 carries identity QR data, and any other code is treated as a barcode
     * scan (0, 1 or 2) for qrScanner.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (getActivity() == null) return;
        hideLoader();

        if (requestCode == PrepaidConstants.REQUEST_CODE_TAKE_PICTURE && resultCode == Activity.RESULT_OK) {

            camManager.processImage(null);

        } else if (requestCode == SCAN_AADHAAR_DATA) {
            if (resultCode == Activity.RESULT_OK) {

                // The scanner fills name, father's name, date of birth, gender and proof. onFinish
                // keeps its data for the edited-field comparison later.
                QROCRScanner.get().scanQRSimSwap(intent.getStringExtra("qrdata"), customerName, fatherName, dateOfBirth, gender, identityProof, new QROCRScanner.ScannerListener() {
                    @Override
                    public void onFinish(OcrQrDataDto ocrQrDataDto) {
                        isQRcodeScanned = true;
                        mOcrQrDataDto = ocrQrDataDto;
                    }

                    @Override
                    public void hideLoader() {
                        SimSwapCAFFragment.this.hideLoader();
                    }

                    @Override
                    public void showAlert(String message, DialogInterface.OnClickListener positive) {
                        SimSwapCAFFragment.this.showAlert(message, positive);
                    }

                    @Override
                    public void showLoader(String message) {
                        SimSwapCAFFragment.this.showLoader(message);
                    }
                });

            }
        } else {
            qrScanner(requestCode, intent);
        }
    }

    /**
     * @param qrData   encoded string
     * @param scanType 0-for mobileBarcode,1-for simSerialNum,2-for imsiNum
     */
    private void populateQRData(String qrData, int scanType) {
        // Parsing as XML happens only when the payload contains both "PrintLetterBarcodeData" and
        // "simNo"; any other text asks the user to rescan.
        EditText etMobileNumber = connectionType.getEtMobileNumber();
        TextView etSimNumber = connectionType.getEtSimNumber();
        TextView etIMSINumber = connectionType.getEtIMSINumber();
        if (!Utils.isStringEmpty(qrData) && qrData.contains("PrintLetterBarcodeData")
                && qrData.contains("simNo")) {
            QRSIMBean qrsimBean = XMLPullParserHandler.parse(new ByteArrayInputStream(qrData.getBytes()));
            if (!Utils.isStringEmpty(qrsimBean.getSimNo())) {
                try {
                    // In blank-SIM mode the raw SIM number is kept and also decides whether IMSI
                    // entry is allowed. Otherwise every character except digits and dots is
                    // removed. If that throws, the raw value is written anyway.
                    if (enabledBlankSim) {
                        enableDisableIMSIField(qrsimBean.getSimNo());
                        etSimNumber.setText(qrsimBean.getSimNo());
                    } else {
                        etSimNumber.setText(qrsimBean.getSimNo().replaceAll("[^\\d.]", ""));
                    }
                } catch (Exception e) {
                    Log2.error2("AndroidUtils", "AndroidUtils", e);
                    etSimNumber.setText(qrsimBean.getSimNo());
                }
            }
            if (!Utils.isStringEmpty(qrsimBean.getImsiNo())) {
                etIMSINumber.setText(qrsimBean.getImsiNo());
            }
            // The QR's mobile number is applied only when the connection type is "sku".
            if (!Utils.isStringEmpty(qrsimBean.getMobileNo()) && connectionType.getSelectedConnectionType().equalsIgnoreCase("sku")) {
                etMobileNumber.setText(qrsimBean.getMobileNo());
            }
            etMobileNumber.requestFocus();
        } else {
            // scanType is used as the new request code so the rescan returns to the same branch of
            // qrScanner.
            openScannerActivity(scanType);
        }
    }

    /**
     * Retry prompt. OK relaunches the plain barcode scanner with the same request code, and Cancel
     * just dismisses.
     */
    private void openScannerActivity(final int requestCode) {
        showAlert(null, "Data Fetching Failed. Please retry.", "Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startActivityForResult(PrepaidModule.get().getScannerActivity(getActivity(), false), requestCode);
            }
        }, "Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
    }

    /**
     * The request code 1 is the SIM number, 2 the IMSI, 0 the mobile number. A plain barcode of
     * the expected length goes straight into the field, and any other length is treated as a QR
     * payload. Exceptions are ignored.
     */
    private void qrScanner(int requestCode, Intent data) {
        EditText etMobileNumber = connectionType.getEtMobileNumber();
        EditText etSimNumber = connectionType.getEtSimNumber();
        EditText etIMSINumber = connectionType.getEtIMSINumber();
        try {
            if (requestCode == 1) {
                String barcode = data.getStringExtra("qrdata");
                if (!Utils.isStringEmpty(barcode)) {
                    // Example: a 20-character scan is taken as the SIM number directly, while a
                    // 300-character one is passed on as a QR payload. IMSI expects 15 characters
                    // and the mobile number 10.
                    if (barcode.length() == 19 || barcode.length() == 20) {
                        etSimNumber.setText(barcode);
                    } else {
                        populateQRData(barcode, 1);
                    }
                    etSimNumber.requestFocus();
                }
            } else if (requestCode == 2) {
                String barcode = data.getStringExtra("qrdata");
                if (!Utils.isStringEmpty(barcode)) {
                    if (barcode.length() == 15) {
                        etIMSINumber.setText(barcode);
                    } else {
                        populateQRData(barcode, 2);
                    }
                    etIMSINumber.requestFocus();
                }
            } else if (requestCode == 0) {
                String barcode = data.getStringExtra("qrdata");
                if (!Utils.isStringEmpty(barcode)) {
                    if (barcode.length() == 10) {
                        etMobileNumber.setText(barcode);
                    } else {
                        populateQRData(barcode, 0);
                    }
                    etMobileNumber.requestFocus();
                }
            }
        } catch (Exception e) {
        }
    }


    /**
     * Only toggles the enableContainer overlay: disabling shows it over the form and enabling
     * hides it. Tapping the overlay asks whether to edit the form.
     */
    private void setEnableView(ViewGroup group, boolean enable) {
        if (!enable) {
            enableContainer.setVisibility(View.VISIBLE);
        } else {
            enableContainer.setVisibility(View.GONE);
        }
    }


    /**
     * Enforces the declaration order. Unticking the customer declaration also unticks the POS one,
     * removes the overlay and resets the POS photo. Ticking it needs isValid to pass, and then the
     * form is covered.
     */
    @Override
    public void onCheckChange(boolean b, int id) {
        if (id == declarationCustomer.getId()) {
            if (!b) {
                declarationCustomer.disableView();
                declarationPos.getCheckBox().setChecked(false);
                setEnableView(mainContainer, true);
                camManager.resetPosImage();
            } else {
                if (isValid()) {
                    declarationCustomer.enableView();
                    setEnableView(mainContainer, false);
                } else {
                    declarationCustomer.getCheckBox().setChecked(false);
                }
            }
        } else if (id == declarationPos.getId()) {
            // The POS declaration may be ticked only after the customer declaration is ticked and
            // its validation has completed, and only once the POS photo has uploaded, unless POS
            // photos are disabled by the module.
            if (!b) {
                declarationPos.disableView();
            } else if (declarationCustomer.isChecked() && declarationCustomer.isValidationCompleted()) {

                if (!camManager.isPosImageUploadSuccess() && !PrepaidModule.get().disablePosImage()) {
                    Utils.toast("Please capture POS Image.");
                    declarationPos.getCheckBox().setChecked(false);
                } else {
                    declarationPos.enableView();
                }
            } else {
                Utils.toast("Please complete Declaration by Customer");
                declarationPos.getCheckBox().setChecked(false);
            }
        }
    }


    /**
     * Central click handler for the photo views, submit, validate and the accept/reject buttons.
     * The posImage view is the POS declaration's image, wired up in otpListener.onNext and
     * showEditFormAlert.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.customer_image) {
            // The customer photo is blocked until the number check has produced a CAF number.
            if (!Utils.isValid(cafNumberString)) {
                showAlert("Please enter Customer mobile number");
                customerMobileNo.setError("Please enter Customer mobile number.");
            } else {
                camManager.takeCustomerPic(view);
            }
        } else if (id == R.id.posImage) {
            camManager.takePosPic(view);
        } else if (id == R.id.submit_form) {
            submitFormtoServer();
        } else if (id == R.id.validate_details) {
            executeMatchCustomerDetails();
        } else if (id == R.id.btn_accept_na) {
            // Accept reveals the remaining detail sections. The match path and the mismatch dialog
            // both reach this through performClick.
            containerAccept.setVisibility(View.GONE);
            mainContainer.setVisibility(View.VISIBLE);
            mainContainer1.setVisibility(View.VISIBLE);
        } else if (id == R.id.btn_reject_na) {
            PrepaidModule.get().goBack(getActivity());
        } else if (id == R.id.damage_sim_image) {
            // The damaged-SIM photo uses the constant as its file name, image type and queue key.
            camManager.takePic((ProgressImageView) view, DAMAGE_SIM_IMAGE+".jpg", DAMAGE_SIM_IMAGE, DAMAGE_SIM_IMAGE, TypeCard.OTHER);
        }
    }


    /**
     * The email field is visible only while eSIM is selected.
     */
    @Override
    public void onEsimSelection(boolean b) {
        emaiId.setVisibility(b ? View.VISIBLE : View.GONE);
    }

    /**
     * The loader shown here is cleared in onActivityResult when the camera returns.
     */
    @Override
    public void onImageClick(String frontImageType, ProgressImageView frntImg, String type, String imageType, TypeCard typeCard) {
        showLoader();
        camManager.takePic(frntImg, frontImageType, type, imageType, typeCard);
    }


    /**
     * Pairs with onResume so the OTP receiver is registered only while the fragment is in the
     * foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(otpReciever);
    }


    @Override
    public void onResume() {
        super.onResume();
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(otpReciever, new IntentFilter("OTP_BROADCAST_ACTION"));
    }


    /**
     * Called after the profile fetch with the current dropdown choice. DAMAGE_SMS_NOT_WORKING
     * restores the fetched alternate number and unlocks the field. DAMAGE_SMS_WORKING and
     * UPGRADE_TO copy the customer number and lock it. Null or any other id changes nothing.
     * Choosing a reason afterwards only updates selectedSimSwapReason.
     */
    public void onSimSwapReasonSelected(SimSwapReason item) {
        if (item == null) {
            return;
        }
        switch (item.getId()) {
            case "DAMAGE_SMS_NOT_WORKING":
                alternateMobileNumber.getEditText().setText(customerDetailsBean.getAlternateNumber());
                alternateMobileNumber.setEnabled(true);
                break;
            case "DAMAGE_SMS_WORKING":
            case "UPGRADE_TO":
                alternateMobileNumber.getEditText().setText(customerMobileNo.getEditText().getText().toString().trim());
                alternateMobileNumber.setEnabled(false);
                break;
        }
    }


    /**
     * Scanned data is discarded, and the fields it filled are reset, when its POI flag equals
     * whether "POI" is now selected. The proof fields are then re-enabled.
     */
    @Override
    public void onTypeSelect(boolean isPoI, String selectType) {
        if (mOcrQrDataDto != null) {
            if (mOcrQrDataDto.isPOI() == selectType.equalsIgnoreCase("POI")) {
                QROCRScanner.get().reset(mOcrQrDataDto.isPOI(), customerName, fatherName, dateOfBirth, gender, identityProof, null, null);
                mOcrQrDataDto = null;
            }
        }
        setAadhaarFieldsEnable(true, isPoI);
    }


    /**
     * Setup order matters: arguments first, then view binding, then the camera manager. The files
     * directory is assigned before deleteFiles clears old photos, and the connection view is
     * configured using the flags fetchArguments read.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fetchArguments();
        initView(view);
        camManager = new CamManager(this, this);
        identityProof.setType("POI");
        identityProof.setListener(this);
        identityProof.hideSameAsPOA();
        identityProof.proofIssuedLocation.setEnabled(true);
        customerImage.setOnClickListener(this);

        pictureSaveFolderPath = view.getContext().getFilesDir();
        // POI items, the declaration texts and the reasons all come from the parent fragment, so
        // it must already be attached here.
        identityProof.setItems(getPOIItems());
        identityProof.isSimSwap();


        // Both declarations start disabled and share otpListener. The POS declaration's texts are
        // replaced later by the server declarations in setFetchedDetails.
        declarationPos.setSimSwap(true);
        declarationPos.setType("DECLARATION_POS");
        declarationPos.setTitle("Declaration by POS");
        declarationPos.setDeclaration(getPosDecl());
        declarationPos.disableView();
        declarationPos.setOnCheckedChangeListener(this);
        declarationPos.setListener(otpListener);

        declarationCustomer.setType("DECLARATION_CUSTOMER");
        declarationCustomer.setTitle("Declaration by Customer");
        declarationCustomer.setDeclaration(getCustomerDecl());
        declarationCustomer.disableView();
        declarationCustomer.setOnCheckedChangeListener(this);
        declarationCustomer.setListener(otpListener);
        declarationCustomer.setSimSwap(true);
        setupConnectionTypeView();
        deleteFiles("onViewCreated");

        // Caps the date picker at 16 years before today, so a customer born after that date cannot
        // be selected.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, -16);
        ((DatePickerEditText) dateOfBirth.getEditText()).setMax(calendar.getTimeInMillis());

        // Keeps the customer declaration's OTP number in sync with the alternate number. The POS
        // declaration uses the logged-in user identifier.
        alternateMobileNumber.getEditText().addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                declarationCustomer.setMobileNumber(s.toString());
            }
        });
        declarationPos.setMobileNumber(PrepaidModule.get().getUserIdentifier());
        valiDateDetails.setOnClickListener(this);
        btnAccept.setOnClickListener(this);
        btnReject.setOnClickListener(this);
        submitForm.setOnClickListener(this);

        enableContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showEditFormAlert();
            }
        });

        enableContainer.setVisibility(View.GONE);


        //Populate Gender dropdown

        ((ClickToSelectEditText<GenderItem>) gender.getEditText()).setItems(new ArrayList<>(CreateCAFFragment.getGenderItems().values()));

        ((ClickToSelectEditText<GenderItem>) gender.getEditText()).setOnItemSelectedListener(new ClickToSelectEditText.OnItemSelectedListener<GenderItem>() {
            @Override
            public void onItemSelectedListener(GenderItem item, int pos, boolean itemAtPos) {
                selectedGender = item;
                Utils.log(selectedGender.toString());

            }
        });


        // Each change that leaves exactly ten characters starts a new number check, so editing a
        // digit within a complete number validates again.
        customerMobileNo.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 10) {
                    executeNumberValidateAPI(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        if (PrepaidModule.get().disablePosImage()) {
            declarationPos.disablePosView();
        }

        damageSimImage.setOnClickListener(this);



        // City suggestions appear after two typed characters.
        lostCityTv = (AutoCompleteTextView) lostCity.getEditText();
        lostCityTv.setThreshold(2);

        // Inside India the state picker is enabled and the city suggestions are attached. Outside
        // India both are removed, leaving the city as free text.
        simLostLocation.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                if(checkedId == R.id.lost_in_india){
                    lostState.setEnabled(true);
                    lostCityTv.setAdapter(adapter);

                }
                else if(checkedId == R.id.lost_outside_india){
                    lostState.setEnabled(false);
                    lostCityTv.setAdapter(null);
                }

            }
        });

        // Sets the default, which also runs the listener above while the adapter is still null.
        simLostLocation.check(R.id.lost_in_india);



        // Switching journeys swaps the visible section and clears the reason dropdown through
        // setSSReasonVisiblity, so a reason from the other journey cannot carry over.
        simswapReason.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                if(checkedId == R.id.lost_sim){
                    lostSimContainer.setVisibility(View.VISIBLE);
                    damageSimContainer.setVisibility(View.GONE);
                    setSSReasonVisiblity(false);

                }
                else if(checkedId == R.id.damaged_sim){
                    lostSimContainer.setVisibility(View.GONE);
                    damageSimContainer.setVisibility(View.VISIBLE);
                    setSSReasonVisiblity(true);

                }

            }
        });



        ((ClickToSelectEditText<ClickToSelectStringItem>)lastHandset.getEditText()).setItems(getLastHandset());
        ((ClickToSelectEditText<ClickToSelectStringItem>)lostState.getEditText()).setItems(getLostStates());

        ((ClickToSelectEditText<ClickToSelectStringItem>) lostState.getEditText())
                .setOnItemSelectedListener(new ClickToSelectEditText.OnItemSelectedListener<ClickToSelectStringItem>() {

                    @Override
                    public void onItemSelectedListener(ClickToSelectStringItem item, int position, boolean isSelected) {
                        // Cities are requested using the selected state's label.
                        fetchCities(item.getLabel());
                    }

                    private void fetchCities(final String stateCode) {
                        showLoader("Fetching cities list...");
                        PrepaidNetworkController.get().executeFetchCities(stateCode, new WebResponseWrapper<SimSwapGetCityResponseBean>(SimSwapCAFFragment.this) {
                            @Override
                            public void onWebserviceSuccess(SimSwapGetCityResponseBean response) {
                                hideLoader();
                                // An error code other than SUCCESS, or a missing response, shows a
                                // toast. A null list is also rejected, and otherwise a fresh
                                // adapter replaces the previous one.
                                if (response == null || response.getError() == null || !"SUCCESS".equalsIgnoreCase(response.getError().getErrorCode())) {
                                    Utils.toast(response == null || response.getError() == null ? "Something went wrong.Please try again" : response.getError().getErrorMessage());
                                    return;
                                }

                                List<String> result = response.getResult();
                                if (result == null) {
                                    Utils.toast("Internal server error. Please try again later.");
                                    return;
                                }
                                adapter = new ArrayAdapter<String>(PrepaidModule.get().getContext(),
                                        R.layout.select_dialog_item, result);

                                lostCityTv.setAdapter(adapter);
                            }
                        });
                    }

                });

        setupSimSwapReasons();
    }

    /**
     * Passes the eSIM flag, the reasons, the barcode click listener and the interaction id to the
     * connection view.
     */
    private void setupConnectionTypeView() {
        connectionType.setIsEsimEnabled(enableESIM);
        connectionType.setSimSwapReasons(getSimSwapReasons());
        connectionType.init(onBarCodeClickListener, "SIMCAFCREATE", 0, this, posOnboardingInteractionId);
    }

    /**
     * The dropdown listener only records the chosen item; its effect on the alternate number is
     * applied in onSimSwapReasonSelected.
     */
    private void setupSimSwapReasons() {
        simSwapReason.setItems(getSimSwapReasons());
        simSwapReason.setOnItemSelectedListener(new ClickToSelectEditText.OnItemSelectedListener<SimSwapReason>() {
            @Override
            public void onItemSelectedListener(SimSwapReason selectedItem, int position, boolean isUserSelection) {
                selectedSimSwapReason = selectedItem;
            }
        });
    }

    /**
     * Builds a non-cancelable mismatch dialog. Accept and Reject click the hidden buttons, so both
     * routes run the same handling in onClick. A Recreation button appears only when
     * showRecreation is true, and the builder is kept in redAlert so it can be shown again.
     */
    private void showRedAlert(Spanny message, boolean showRecreation, MaterialDialog.SingleButtonCallback recreationCallback) {
        if (getActivity() == null) {
            return;
        }
        MaterialStyledDialog.Builder builder = redAlert = new MaterialStyledDialog.Builder(getActivity())
                .setTitle("Mismatch!")
                .setDescription(message)
                .setHeaderColor(R.color.aadhaarRed)
                .setCancelable(Boolean.FALSE)
                .setStyle(Style.HEADER_WITH_TITLE)
                .setPositiveText("Accept")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        btnAccept.performClick();
                    }
                })
                .setNegativeText("Reject")
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        btnReject.performClick();
                    }
                });
        if (showRecreation) {
            builder.setNeutralText("Recreation").onNeutral(recreationCallback);
        }
        redAlert.show();
    }

    /**
     * Besides toggling visibility, it always clears the reason text and the selected item.
     */
    public void setSSReasonVisiblity(boolean visiblity){
        containerSimSwapReason.setVisibility(visiblity? View.VISIBLE:View.GONE);
        simSwapReason.setText("");
        selectedSimSwapReason = null;

    }

    /**
     * Called for each uploaded image. OCR starts only when OCR is enabled, the image is a POI
     * front or back, the chosen proof id is "Uid Card (Adhaar Card)", both sides are queued and
     * both are SYNCED, so it fires on whichever side finishes syncing second.
     */
    @Override
    public void performOCR(UploadImageWrapper uploadImageWrapper) {

        if (!PrepaidModule.get().isOCREnabled()) {
            return;
        }
        if (!"poi_front_image".equalsIgnoreCase(uploadImageWrapper.getImageType()) && !"poi_back_image".equalsIgnoreCase(uploadImageWrapper.getImageType())) {
            return;
        }

        PoaPoiList item = identityProof.selectedProofType;

        if (!"Uid Card (Adhaar Card)".equalsIgnoreCase(item.getId())) {
            return;
        }


        if (camManager.getQueue().get("poi_front_image") == null) {
            return;

        }
        if (camManager.getQueue().get("poi_back_image") == null) {
            return;
        }

        UploadImageWrapper POIFont = camManager.getQueue().get("poi_front_image");
        UploadImageWrapper POIBack = camManager.getQueue().get("poi_back_image");


        if (POIFont.getStatus() == UploadImageWrapper.STATUS.SYNCED && POIBack.getStatus() == UploadImageWrapper.STATUS.SYNCED) {
            QROCRScanner.get().scanOCR(this, getUniqueId(), "poi_front_image", "poi_back_image", item.getName(),
                    true, customerName, fatherName, dateOfBirth, gender, identityProof,
                    null, null, isQRcodeScanned, "simswap", POIFont.getDeviceOCRBean(), POIBack.getDeviceOCRBean(), new QROCRScanner.ScannerListener() {
                        @Override
                        public void hideLoader() {
                            SimSwapCAFFragment.this.hideLoader();
                        }

                        @Override
                        public void onFinish(OcrQrDataDto ocrQrDataDto) {
                            mOcrQrDataDto = ocrQrDataDto;
                        }

                        @Override
                        public void showAlert(String message, DialogInterface.OnClickListener onClickListener) {
                            SimSwapCAFFragment.this.showAlert(message, onClickListener);
                        }

                        @Override
                        public void showLoader(String message) {
                            SimSwapCAFFragment.this.showLoader(message);
                        }

                        @Override
                        public void showRetryAlert(String message, DialogInterface.OnClickListener retry) {
                            SimSwapCAFFragment.this.showAlert("", message, "Cancel", null, "Retry", retry);
                        }
                    }, "");
        }
    }

    /**
     * Removes both sides from the upload queue so that they no longer count toward
     * checkImagesInHashMap.
     */
    @Override
    public void removeImages(String front, String back) {
        camManager.getQueue().remove(front);
        camManager.getQueue().remove(back);
    }

    /**
     * Launches the QR scanner with code 1002 only for proof types marked scannable.
     */
    @Override
    public void scanAadhaarData(String s, PoaPoiList item, String front, String back) {
        if (!item.isScannable())
            return;
        startActivityForResult(PrepaidModule.get().getScannerActivity(getActivity(), true), SCAN_AADHAAR_DATA);
    }


    @Override
    public void executeOperatorInfoTask(String mobileNo) {
    }


    @Override
    public ProofDocumentData onCopy() {
        return null;
    }


    /**
     * Applies the profile lookup. An error goes to showCurrentError. Both declaration texts and a
     * CAF number are required, and without a CAF number the fetched bean is dropped again. On
     * success the identity fields are locked, the declarations are configured, and the match or
     * mismatch path is chosen.
     */
    public void setFetchedDetails(CustomerProfileNonAadhaarResponse response, final CustomerProfileNonAadhaarRequest customerProfileNonAadhaarRequest) {

        if (response == null || response.getError() == null ||
                !"SUCCESS".equalsIgnoreCase(response.getError().getErrorCode())) {
            showCurrentError(response.getError().getErrorCode(), response.getError().getErrorMessage());
            return;
        }

        CustomerProfileNonAadhaarResponse.Result result = response.getResult();
        if (result == null) {
            Utils.toast("Internal server error. Please try again later.");
            return;
        }

        if (!Utils.isValidString(result.getCustomerDeclaration())) {
            showAlert("Customer declaration not found. Please contact administrator. Click OK to exit.");
            return;
        }

        if (!Utils.isValidString(result.getPosDeclaration())) {
            showAlert("POS declaration not found. Please contact administrator. Click OK to exit.");
            return;
        }

        declarationCustomer.setDeclaration(result.getCustomerDeclaration());
        declarationPos.setDeclaration(result.getPosDeclaration());
        customerDetailsBean = result.getCustomerDetails();

        if (!Utils.isValid(cafNumberString)) {
            customerDetailsBean = null;
            showAlert("Caf number not generated. Please contact administrator. Click OK to exit.");
            return;
        }
        // The fetched details section and the blocking layer appear only after every required
        // value was present.
        getView().findViewById(R.id.ll_fetched_details).setVisibility(View.VISIBLE);
        disableLayer.setVisibility(View.VISIBLE);
        disableLayer.setOnClickListener(null);

        customerName.setEnabled(false);
        customerMobileNo.setEnabled(false);

        dateOfBirth.setEnabled(false);
        dateOfBirth.setClickable(false);
        ((DatePickerEditText) dateOfBirth.getEditText()).disable(true);

        fatherName.setEnabled(false);

        // A null customer bean makes this throw, and the exception is ignored, leaving productType
        // unchanged.
        try {
            productType = customerDetailsBean.getProductType();
        } catch (Exception e) {

        }
        declarationCustomer.setProductType(productType);
        declarationPos.setProductType(productType);
        // Both declarations get "LOST" for the lost journey and "DAMAGED" otherwise.
        if(simswapReason.getCheckedRadioButtonId() == R.id.lost_sim) {
            declarationCustomer.setJourneyType("LOST");
            declarationPos.setJourneyType("LOST");
        } else {
            declarationCustomer.setJourneyType("DAMAGED");
            declarationPos.setJourneyType("DAMAGED");
        }

        customerFetchedName.getEditText().setText(customerDetailsBean.getCustomerName());
        alternateMobileNumber.getEditText().setText(customerDetailsBean.getAlternateNumber());
        emaiId.getEditText().setText(customerDetailsBean.getEmail());
        gender.setEnabled(false);

        // On a match, the swap history is shown when the vanity flag is set, and Accept is clicked
        // automatically.
        if (customerDetailsBean.getMatchFound()) {

            if (PrepaidModule.get().isSimswapVanity()) {
                showAlert(getSIMSwapStatus(customerDetailsBean.getLastSimswapDate(), customerDetailsBean.getLastSimswapStatus(), customerDetailsBean.getNoOfSimswaps()));
            }
            Utils.toast("Customer Information is matched");
            btnAccept.performClick();
        } else {
            // On a mismatch, the dialog asks the retailer to confirm verification, with the swap
            // history appended when the vanity flag is set. The accept container stays visible for
            // a decision.
            Spanny alertText = PrepaidModule.get().isSimswapVanity() ?
                    new Spanny("\"Customer name entered, does not match with customer name in our system.\"", new StyleSpan(android.graphics.Typeface.BOLD)).
                            append("\n\nI confirm that I have verified the customer as per details available in our system and I provide my consent to go ahead with sim change for this request."
                            ).append("\n\n").append(getSIMSwapStatus(
                            customerDetailsBean.getLastSimswapDate(),
                            customerDetailsBean.getLastSimswapStatus(),
                            customerDetailsBean.getNoOfSimswaps()))
                    : new Spanny("\"Customer name entered, does not match with customer name in our system.\"", new StyleSpan(android.graphics.Typeface.BOLD)).
                    append("\n\nI confirm that I have verified the customer as per details available in our system and I provide my consent to go ahead with sim change for this request."
                    );

            showRedAlert(alertText, customerDetailsBean.isRecreationjourney(),
                    new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    openPrepaidForm(customerDetailsBean, customerProfileNonAadhaarRequest);
                }
            });

            containerAccept.setVisibility(View.VISIBLE);
        }

        // Validation cannot be run again after a result, and the reason's alternate-number rule is
        // applied last.
        valiDateDetails.setVisibility(View.GONE);

        onSimSwapReasonSelected(selectedSimSwapReason);

    }

    /**
     * Example: ("2024-01-02", "SUCCESS", "1") gives three lines: "Last SIM Swap Date: 2024-01-02",
     * "Last SIM Swap Status: SUCCESS", "No. of SIM Swaps in last 30 days: 1".
     */
    private String getSIMSwapStatus(String lastSimswapDate, String lastSimswapStatus, String noOfSimswaps) {
        return "Last SIM Swap Date: "+lastSimswapDate+"\n"+"Last SIM Swap Status: "+lastSimswapStatus+"\n"+
                "No. of SIM Swaps in last 30 days: "+noOfSimswaps;
    }


    /**
     * Launches the barcode scanner using codeScan as the request code, so the click handler must
     * set codeScan first.
     */
    private void executeCameraPermision() {
        startActivityForResult(PrepaidModule.get().getScannerActivity(getActivity(), false), codeScan);
    }

    /**
     * 0 for the mobile number, 1 for the SIM number and 2 for the IMSI, matching the branches in
     * qrScanner.
     */
    private int codeScan;


    private View.OnClickListener onBarCodeClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.imgIMSIMobile) {
                codeScan = 2;
                executeCameraPermision();
            } else if (id == R.id.imgBarcodeMobile) {
                // For the "cyn" connection type, the parent's number chooser fills the mobile
                // number instead of the scanner.
                if (connectionType.getSelectedConnectionType().equalsIgnoreCase("cyn")) {
                    ((PrepaidContainerFragment) getParentFragment()).openCynFragment(new PrepaidModule.CynListener() {
                        @Override
                        public void onComplete(String number) {
                            connectionType.getEtMobileNumber().setText(number);
                        }
                    });
                } else {
                    codeScan = 0;
                    executeCameraPermision();
                }
            } else if (id == R.id.imgBarcodeSim) {
                codeScan = 1;
                executeCameraPermision();
            }
        }
    };


    /**
     * Refuses until a lost/damaged reason is chosen, because the journey type affects the template
     * and the declarations, and ignores numbers that are not exactly ten characters long.
     */
    public void executeNumberValidateAPI(String mobileNumber) {
        if (simswapReason.getCheckedRadioButtonId()==-1){
            showAlert("Please select Reason for SIM SWAP");
            return;
        }
        if (mobileNumber.length() != 10) {
            return;
        }
        showLoader();
        PrepaidNetworkController.get().executeValidateMsisdn(mobileNumber, new WebResponseWrapper<SimSwapNumberResponseBean>(this) {
            @Override
            public void onWebserviceSuccess(SimSwapNumberResponseBean response) {
                hideLoader();
                try {
                    // Any exception while handling the response becomes an internal-error toast.
                    handleNumberInfoResponse(response);
                } catch (Exception e) {
                    Log2.error2("AndroidUtils", "AndroidUtils", e);
                    Utils.toast(getActivity().getResources().getString(R.string.mInternalServerError));
                }
            }
        });
    }

    /**
     * A failed check disables validation and shows the server message. A success must carry a CAF
     * number, which is stored along with the JK10 flag on both declarations. With SIM charges
     * enabled, validation unlocks only after the SMS template arrives; otherwise it unlocks right
     * away.
     */
    void handleNumberInfoResponse(SimSwapNumberResponseBean response) {
        if (response == null || response.getError() == null || !"SUCCESS".equalsIgnoreCase(response.getError().getErrorCode())) {
            valiDateDetails.setEnabled(false);
            DialogUtils.showMessageDialog(getActivity(), response.getError().getErrorMessage());
            return;
        } else {
            if (!Utils.isValid(response.getResult().getCafNumber())) {
                DialogUtils.showMessageDialog(getActivity(), "Invalid CAF number");
                return;
            }

            cafNumberString = response.getResult().getCafNumber();
            declarationCustomer.setJK10(response.getResult().isJK10());
            declarationPos.setJK10(response.getResult().isJK10());

            if (PrepaidModule.get().isSimChargesEnabled()) {
                fetchSmsTemplate(response.getResult().getProductType(), response.getResult().isJK10());
            } else {
                valiDateDetails.setEnabled(true);
                cafNumberString = response.getResult().getCafNumber();
                customerMobileNo.setEnabled(false);
                customerMobileNo.setError(null);
            }
        }
    }


    /**
     * Acts only on 19- or 20-character numbers; other lengths leave the IMSI field as it is.
     * Example: "8991000012345678901" has "000" at indexes 4 to 6, so the IMSI field is disabled
     * and cleared and its scanner is detached.
     */
    @Override
    public void enableDisableIMSIField(String number) {
        if (!Utils.isStringEmpty(number) && (number.length() == 19 || number.length() == 20)) {
            // "000" in digits 5-7 of the SIM number marks a blank SIM without IMSI
            if ("000".equals(number.substring(4, 7))) {
                connectionType.getEtIMSINumber().setEnabled(false);
                connectionType.setBlankSim(true);
                connectionType.getImgBarcodeIMSI().setOnClickListener(null);
                connectionType.getEtIMSINumber().setText("");
                connectionType.getImgBarcodeIMSI().setAlpha(0.5F);
            } else {
                connectionType.setBlankSim(false);
                connectionType.getEtIMSINumber().setEnabled(true);
                connectionType.getImgBarcodeIMSI().setOnClickListener(onBarCodeClickListener);
                connectionType.getImgBarcodeIMSI().setAlpha(1.0F);
            }
        }
    }


    private String getPosDecl() {
        return ((PrepaidContainerFragment) getParentFragment()).getPosDecl();
    }


    private String getCustomerDecl() {
        return ((PrepaidContainerFragment) getParentFragment()).getCustomerDecl();
    }


    private List<PoaPoiList> getPOIItems() {
        return ((PrepaidContainerFragment) getParentFragment()).getPoiList();
    }


    private List<SimSwapReason> getSimSwapReasons() {
        return ((PrepaidContainerFragment) getParentFragment()).getSimSwapReasons();
    }


    /**
     * The photo file is named after the view, with the image type used as both type and key.
     */
    @Override
    public void onImageUpload(ProgressImageView imageView, final String imageType) {
        camManager.takePic(imageView, Utils.getViewName(imageView) + ".jpg", imageType, imageType, TypeCard.OTHER);
    }


    /**
     * A random UUID followed by the current epoch milliseconds, generated fresh for each submit
     * call.
     */
    private String generateUniqueId() {
        return UUID.randomUUID().toString() + (System.currentTimeMillis());
    }


    /**
     * Any state other than lost, including nothing checked, counts as "damaged".
     */
    private String getJourneyType() {
        if (simswapReason.getCheckedRadioButtonId() == R.id.lost_sim) {
            return "lost";
        } else {
            return "damaged";
        }
    }


    private String getPOSMessageTemplate() {
        return ((PrepaidContainerFragment) getParentFragment()).getPOSMessageSSTemplate();
    }


    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sim_swap_na, container, false);
    }


    /**
     * Only isEnable reaches the proof view.
     */
    private void setAadhaarFieldsEnable(final boolean isEnable, boolean isIdentityProof) {
        identityProof.setEnableAadhaar(isEnable);
    }


    /**
     * Confirming "Yes" unticks both declarations, disables submit, resets the POS photo and
     * reattaches its click handler, so the declarations must be completed again.
     */
    private void showEditFormAlert() {

        showAlert(null, "Do you want to edit form", "Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                declarationCustomer.getCheckBox().setChecked(false);
                declarationPos.getCheckBox().setChecked(false);
                submitForm.setEnabled(false);
                camManager.resetPosImage();
                declarationPos.getPosImage().setOnClickListener(SimSwapCAFFragment.this);
            }
        }, "No", null);


    }


    @Override
    public int passportExpiryDays() {
        return 0;
    }


    @Override
    public AddressBeanList copyAddress() {
        return null;
    }


    @Override
    public void pincodeTextWatch(int id, String pincode) {

    }


    @Override
    public void selectedCityState(String city, String state, String pincode) {

    }


    @Override
    public void showFrcDialogFragment() {

    }


    @Override
    public String getCafNumber() {
        return cafNumberString;
    }


    @Override
    public BaseFragment getFragment() {
        return this;
    }


    @Override
    public ArrayList<FRPricePoint> getTariffPlans() {
        return null;
    }


    private String getPosOnboardingInteractionId() {
        return posOnboardingInteractionId;
    }


    /**
     * When POS image validation is off, the listener succeeds immediately. Otherwise a status
     * other than 200 fails with the server message, result "0" fails with the face message, and
     * "1" or "2" succeed. Any other result calls neither callback.
     */
    @Override
    public void validatePosImage(PrepaidConstants.PosImageValidateListener listener) {
        if (!PrepaidModule.get().isValidatePosImage()) {
            listener.onValidate();
            return;
        }

        showLoader("Validation POS Image...");
        PrepaidNetworkController.get().executeValidatePosImage(this.getUniqueId(), getPosOnboardingInteractionId()
                , new WebResponseWrapper<ValidatePosImageResponse>(this) {
                    @Override
                    public void onWebserviceFailed(String failReason) {
                        super.onWebserviceFailed(failReason);
                        listener.onFail(null);
                    }


                    @Override
                    public void onWebserviceSuccess(ValidatePosImageResponse response) {
                        hideLoader();
                        if (!response.getStatus().getCode().equalsIgnoreCase("200")) {
                            listener.onFail(response.getStatus().getMessage());
                            return;
                        }

                        switch (response.getResult().getStatus()) {
                            case "0":
                                listener.onFail(response.getResult().getFaceAuthMessage());
                                break;
                            case "1":
                            case "2":
                                listener.onValidate();
                                break;
                        }
                    }
                });
    }


    @Override
    public void uploadImages(UploadImageWrapper wrapper, String interactionId, WebResponseWrapper<UploadImageResponse> listener) {
        ((PrepaidContainerFragment) getParentFragment()).uploadImages(wrapper, interactionId, listener);
    }


    @Override
    public void uploadImageForWhiteBG(File file, String fileName, WebResponseWrapper<UploadImageWhiteBGResponse> listener) {
        ((PrepaidContainerFragment) getParentFragment()).imageUploaderForWhiteBG(file, fileName, listener);
    }


    /**
     * Accepts either "image-result-success-001" or "200" as success. Any failure unticks the
     * customer declaration. Every result with status "2" is removed from the queue and named in
     * the alert, and only when none were rejected does the stored profile request go to
     * validateForm.
     */
    @Override
    public void validateImages() {
        showLoader("Validating Images...");
        PrepaidNetworkController.get().getFaceDedupeStatus(getUniqueId(), identityProof.isSame(), "Simswap", new WebResponseWrapper<FaceValidationResponseWrapper>(this) {
            @Override
            public void onWebserviceSuccess(FaceValidationResponseWrapper response) {
                hideLoader();
                if (!"image-result-success-001".equalsIgnoreCase(response.getStatus().getCode()) && !"200".equalsIgnoreCase(response.getStatus().getCode())) {
                    declarationCustomer.getCheckBox().setChecked(false);
                    Utils.toast(response.getStatus().getMessage());
                    return;
                }
                List<Result> results = response.getResult();
                if (results == null) {
                    declarationCustomer.getCheckBox().setChecked(false);
                    Utils.toast("Internal server error!!");

                    return;
                }
                StringBuilder imageNames = new StringBuilder();

                for (Result result : results
                ) {
                    if ("2".equalsIgnoreCase(result.isStatus())) {
                        imageNames.append(result.getImageType()).append(", ");
                    }
                    try {
                        changeColor(result.getImageType(), result.isStatus());
                    } catch (Exception e) {

                    }
                }

                if ("".equalsIgnoreCase(imageNames.toString())) {
                    validateForm(customerProfileNonAadhaarRequest);

                } else {
                    // The trailing ", " is cut off. For example, "customer_image, poi_back_image,
                    // " becomes "customer_image, poi_back_image".
                    showAlert("Live Photo vs POA/POI mismatch. Please click " + imageNames.substring(0, imageNames.length() - 2) + " again.");

                }
            }
        });


    }


    /**
     * Sends the profile request and passes the result, together with the same request, to
     * setFetchedDetails. Any exception there becomes an internal-error toast.
     */
    private void validateForm(final CustomerProfileNonAadhaarRequest customerProfileNonAadhaarRequest) {
        PrepaidNetworkController.get().executeGetSimSwapInfo(customerProfileNonAadhaarRequest, new WebResponseWrapper<CustomerProfileNonAadhaarResponse>(SimSwapCAFFragment.this) {
            @Override
            public void onWebserviceSuccess(CustomerProfileNonAadhaarResponse response) {
                hideLoader();
                try {
                    setFetchedDetails(response, customerProfileNonAadhaarRequest);
                } catch (Exception e) {
                    Log2.error2("AndroidUtils", "AndroidUtils", e);
                    Utils.toast(getActivity().getResources().getString(R.string.mInternalServerError));
                }
            }
        });
    }


    interface UploadListener {

        void onComplete();
    }


    /**
     * Requires more than two queued images. For example, the customer photo plus the POI front and
     * back make three and pass, while two show a wait toast.
     */
    public boolean checkImagesInHashMap() {

        if (camManager.getQueue().values().size() > 2) {
            return true;
        } else {
            Utils.toast("Syncing image. Please wait.");
            return false;
        }
    }


    /**
     * Builds a new request and id on each call. An error code other than SUCCESS shows the message
     * followed by the code in parentheses. Success opens the summary screen and then deletes the
     * local images.
     */
    private void submitForm() {
        PrepaidNetworkController.get().executeSimSwapRequest(getCAFRequest(), "sim_swap", generateUniqueId(), connectionType.getSelectedConnectionType(), PrepaidModule.get().getUserIdentifier(), connectionType.getConnectionPreviousType(), new WebResponseWrapper<AadhaarCreateCafResponseVO>(this) {
            @Override
            public void onWebserviceSuccess(AadhaarCreateCafResponseVO response) {
                hideLoader();
                if (!response.getError().getErrorCode().equalsIgnoreCase("SUCCESS")) {
                    showAlert(response.getError().getErrorMessage() + " ( " + response.getError().getErrorCode() + ")");
                    return;
                }
                Utils.toast("Successfully submitted...");
                PrepaidModule.get().openSummaryFragment(getActivity(), response.getResult(), connectionType.getMobileNumber(),
                        alternateMobileNumber.getEditText().getText().toString(),
                        "sim_swap", getUniqueId(), 0, "0", true, false, connectionType.getDonorOperator(),
                        connectionType.getDonorCircle(), getTariffPlans());
                deleteFiles("executeCafRequest");
            }
        });
    }


    /**
     * The loader shown here is hidden in the submit success callback.
     */
    private void submitFormtoServer() {
        showLoader("Submitting data...");
        submitForm();
    }
}
