package com.zalmevex.agilelabs.prepaid.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalmevex.agilelabs.prepaid.PrepaidModule;
import com.zalmevex.agilelabs.prepaid.R;
import com.zalmevex.agilelabs.prepaid.model.AadhaarCreateCafRequestVO;
import com.zalmevex.agilelabs.prepaid.model.AadhaarCreateCafResponseVO;
import com.zalmevex.agilelabs.prepaid.model.AadhaarOperatorResponseBean;
import com.zalmevex.agilelabs.prepaid.model.AadharGetPinCodeResponse;
import com.zalmevex.agilelabs.prepaid.model.AddressBeanList;
import com.zalmevex.agilelabs.prepaid.model.ClickToSelectStringItem;
import com.zalmevex.agilelabs.prepaid.model.FamilyDetailBean;
import com.zalmevex.agilelabs.prepaid.model.ForeignNationalBean;
import com.zalmevex.agilelabs.prepaid.model.GenderItem;
import com.zalmevex.agilelabs.prepaid.model.Id;
import com.zalmevex.agilelabs.prepaid.model.MnpDetailsBean;
import com.zalmevex.agilelabs.prepaid.model.OcrQrDataDto;
import com.zalmevex.agilelabs.prepaid.model.PersonalBean;
import com.zalmevex.agilelabs.prepaid.model.ProofDocumentData;
import com.zalmevex.agilelabs.prepaid.model.QRSIMBean;
import com.zalmevex.agilelabs.prepaid.model.TransactionBean;
import com.zalmevex.agilelabs.prepaid.model.TransactionMasterRef;
import com.zalmevex.agilelabs.prepaid.model.UploadImageWrapper;
import com.zalmevex.agilelabs.prepaid.model.WaterMarkBean;
import com.zalmevex.agilelabs.prepaid.model.checkeligibilty.CheckEligibiltyWrapper;
import com.zalmevex.agilelabs.prepaid.model.facevalidation.FaceValidationResponseWrapper;
import com.zalmevex.agilelabs.prepaid.model.facevalidation.Result;
import com.zalmevex.agilelabs.prepaid.model.frc.FRPricePoint;
import com.zalmevex.agilelabs.prepaid.model.frc.FrcPricePointsDialogFragment;
import com.zalmevex.agilelabs.prepaid.model.pincode.CityState;
import com.zalmevex.agilelabs.prepaid.model.pincode.PincodeWrapper;
import com.zalmevex.agilelabs.prepaid.model.staticdata.CircleList;
import com.zalmevex.agilelabs.prepaid.model.staticdata.Country;
import com.zalmevex.agilelabs.prepaid.model.staticdata.IncomeList;
import com.zalmevex.agilelabs.prepaid.model.staticdata.OperatorList;
import com.zalmevex.agilelabs.prepaid.model.staticdata.PoaPoiList;
import com.zalmevex.agilelabs.prepaid.model.staticdata.RelationList;
import com.zalmevex.agilelabs.prepaid.model.staticdata.VisaList;
import com.zalmevex.agilelabs.prepaid.model.uploadimage.UploadImageResponse;
import com.zalmevex.agilelabs.prepaid.model.uploadimage.UploadImageWhiteBGResponse;
import com.zalmevex.agilelabs.prepaid.model.validateposimage.ValidatePosImageResponse;
import com.zalmevex.agilelabs.prepaid.network.PrepaidNetworkController;
import com.zalmevex.agilelabs.prepaid.network.WebResponseWrapper;
import com.zalmevex.agilelabs.prepaid.reciever.SmsReceiver;
import com.zalmevex.agilelabs.prepaid.utils.AddressValidationUtils;
import com.zalmevex.agilelabs.prepaid.utils.CamManager;
import com.zalmevex.agilelabs.prepaid.utils.OutstationValidationUtils;
import com.zalmevex.agilelabs.prepaid.utils.PersonalValidationUtils;
import com.zalmevex.agilelabs.prepaid.utils.PrepaidConstants;
import com.zalmevex.agilelabs.prepaid.utils.QROCRScanner;
import com.zalmevex.agilelabs.prepaid.utils.Utils;
import com.zalmevex.agilelabs.prepaid.utils.XMLPullParserHandler;
import com.zalmevex.agilelabs.prepaid.widgets.ClickToSelectEditText;
import com.zalmevex.agilelabs.prepaid.widgets.ConnectionTypeView;
import com.zalmevex.agilelabs.prepaid.widgets.CustomerAddressView;
import com.zalmevex.agilelabs.prepaid.widgets.DatePickerEditText;
import com.zalmevex.agilelabs.prepaid.widgets.DeclarationOtpView;
import com.zalmevex.agilelabs.prepaid.widgets.EmailOtpView;
import com.zalmevex.agilelabs.prepaid.widgets.FamilyDetailsWrapperView;
import com.zalmevex.agilelabs.prepaid.widgets.ProgressImageView;
import com.zalmevex.agilelabs.prepaid.widgets.ProofDocumentView;
import com.zalmevex.agilelabs.prepaid.widgets.RefereeOtpView;
import com.zalmevex.agilelabs.prepaid.widgets.SimpleTextWatcher;
import com.google.android.material.textfield.TextInputLayout;
import com.library.applicationcontroller.constants.TypeCard;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import unnamed.CapturingAlertDialogBuilder;
import androidx.lifecycle.viewmodel.CreationExtras;
import unnamed.Log2;
import unnamed.ValidationHelper;

/**
 * The proof views, address views, connection view, declaration views and CamManager call back into
 * the fragment through these listener interfaces. That lets those widgets trigger lookups, uploads
 * and scans without holding their own network or navigation code.
 */
public class CreateCAFFragment extends BaseFragment implements
        View.OnClickListener, ProofDocumentView.ProofDocListener,
        CustomerAddressView.CustomerAddressListener, ConnectionTypeView.ConnectionTypeListener, DeclarationOtpView.DeclarationOtpListener, CamManager.CamListener {

    /**
     * Request code for the proof-document scanner started by scanAadhaarData. It differs from the
     * codeScan values 0, 1 and 2, so onActivityResult can tell a proof QR scan apart from a
     * mobile, SIM or IMSI barcode scan.
     */
    private final int SCAN_AADHAAR_DATA = 1002;
    /**
     * Request code set as the target of the FRC price dialog in showFrcDialogFragment.
     * onActivityResult reads the chosen plan from the "price" extra only when this code returns
     * with RESULT_OK.
     */
    private final int FRC_PLAN_CODE = 10012;
    /**
     * Becomes true only in the onFinish callback of a proof QR scan. It goes out with the
     * transaction bean and is passed to scanOCR, so the OCR step knows whether QR data already
     * filled the form.
     */
    public boolean isQRcodeScanned;
    /**
     * Set only by onCountryChange. The validation and bean-building methods read its flags (local,
     * outstation, FN, FNT, visa required, RTV OTP required) to decide which sections apply.
     */
    public Country countrySelected;
    /**
     * Holds "LOC", "OUT", "FN" or "FNT". Anything other than "LOC" makes the referee section
     * mandatory and adds referee data to the request. The lower-cased value is also part of the
     * declaration keys built in getCustDeclartionKey and getPosDeclartionkey, for example "OUT"
     * gives "v1.customer.out.declaration".
     */
    public String customerTypeString = "LOC";
    public DeclarationOtpView declarationCustomer;
    public DeclarationOtpView declarationPos;
    public ProgressImageView customerImage;
    public ClickToSelectEditText<Country> selectCountry;
    /**
     * Assigned the context's files directory in onViewCreated. Every image existence check and
     * every deletion in this class resolves its file name under this directory.
     */
    public File pictureSaveFolderPath;
    public ProofDocumentView identityProof;
    public ProofDocumentView addressProof;
    public TextInputLayout dateOfBirth, customerName, fatherName, gender, visaExpiryDate, visaNumber,
            businessNumber, homeNumber;
    public TextInputLayout visaType;
    public ClickToSelectEditText<ClickToSelectStringItem> selectNationality;
    public CustomerAddressView permanentAddress;
    public CustomerAddressView localAddress;
    public View refereeContainer, fnfntContainer;
    public TextInputLayout refereeName;
    public TextInputLayout refereeMobileNumber;
    public TextInputLayout callingPartyNumber;
    public ConnectionTypeView connectionType;
    public TextInputLayout alternateMobileNumber;
    public RefereeOtpView refereeMobileNumber1;
    public TextInputLayout typeOfCustomer;
    public ClickToSelectEditText<RelationList> alternateNumberRelation;
    public TextInputLayout alternateNumberRelationContainer;
    private View alternateNumberRelationNote;
    public TextInputLayout profession;
    public TextInputLayout refereeHouseNo;
    public TextInputLayout refereeStreetName;
    public TextInputLayout refereeLandmark, alternateContactNumber;
    public TextInputLayout refereeLocality;
    public TextInputLayout refereePinCode;
    public TextInputLayout refereeCity;
    public TextInputLayout refereeDistrict;
    public TextInputLayout refereeState;
    public Button submitForm;
    /**
     * Latest QR or OCR result. It stays null until a scan finishes, and onTypeSelect sets it back
     * to null when the proof side it came from is changed. getOcrQrData compares it with the form
     * to mark which scanned fields the user edited.
     */
    private OcrQrDataDto mOcrQrDataDto;
    public CamManager camManager;
    public EmailOtpView emailOtpView;
    /**
     * Proof type most recently passed to scanAadhaarData; it is only stored here.
     */
    public PoaPoiList selectedProofType;
    /**
     * "POI" or "POA" from the last scanAadhaarData call. onActivityResult passes whether it equals
     * "POI" to the QR scanner, which decides which proof the scanned data fills.
     */
    private String type;
    private TextInputLayout existingCount;
    private TextInputLayout existingCountAirtel;
    private TextInputLayout existingCountIdea;
    private TextInputLayout existingCountJio;
    private TextInputLayout existingCountMtnl;
    private TextInputLayout existingCountBsnl;
    private TextInputLayout existingCountVoda;
    private FamilyDetailsWrapperView familyDetailsWrapper;
    /**
     * True only after validateImages finds no flagged image. Unticking the customer declaration
     * sets it back to false, so any later tick re-uploads and re-validates the images before the
     * declaration can be enabled.
     */
    private boolean imageValidated;
    /**
     * Read from PrepaidModule in fetchArguments. When true, a scanned SIM number is kept as
     * scanned and the IMSI field is enabled or disabled by enableDisableIMSIField; otherwise
     * everything except digits and dots is stripped.
     */
    private boolean enabledBlankSim;
    private LinearLayout mainContainer;
    private View enableContainer;
    private View poaRefereeContainer;
    private View poiRefereeContainer;
    /**
     * Price points passed in through get and read back in fetchArg. getTariffPlans exposes them to
     * the summary screen and the FRC dialog, and a null or empty list makes getFrcMaximumAmount
     * return -1.
     */
    private ArrayList<FRPricePoint> frcPriceList;
    /**
     * Read from PrepaidModule in fetchArguments, which runs before setupConnectionTypeView hands
     * this value to the connection view.
     */
    private int frcMaximumAmount;
    /**
     * Passed to the connection view at init and used by validatePosImage for the POS image check.
     */
    private String posOnboardingInteractionId;
    /**
     * Local Address
     */
    public final TextWatcher localAddressWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            // Length 6 is the only trigger, so pasting a longer value or adding spaces around six
            // characters (which trim removes) behaves by trimmed length alone.
            if (s.toString().trim().length() == 6)
                getCityState(s.toString().trim(), (ClickToSelectEditText<CityState>) localAddress.getCityView().getEditText(), localAddress.getDistrictView().getEditText(), localAddress.getStateView().getEditText(), "local");

        }
    };
    /**
     * CAF number from the arguments. It is sent in the transaction bean and handed to the email
     * OTP view.
     */
    private String cafNumberString;
    private ProgressImageView proofImageFrontPoa;
    private ProgressImageView proofImageBackPoa;
    private ProgressImageView proofImageFrontPoi;
    private ProgressImageView proofImageBackPoi;
    private ProgressImageView visaFrontImageView;
    private ProgressImageView visaBackImageView;
    private ProgressImageView pwdProofImageFront, pwdProofImageBack;
    private GenderItem selectedGender;
    /**
     * Request code for the next barcode scan: 0 for mobile number, 1 for SIM number, 2 for IMSI.
     * executeCameraPermision starts the scanner with this value, and qrScanner branches on it when
     * the result returns.
     */
    private int codeScan;
    private RadioGroup pwdRadioGroup;
    private RelativeLayout pwdDocs, pwdLayout;
    private TextView pwdText;
    /**
     * Referee OTP
     */
    private final RefereeOtpView.OtpListener refereeListener = new RefereeOtpView.OtpListener() {
        @Override
        public BaseFragment getFragment() {
            return CreateCAFFragment.this;
        }

        @Override
        public boolean isRefereeValidated() {
            return refereeMobileNumber1.isValidationCompleted();
        }

        @Override
        public void showLoader(String message) {
            CreateCAFFragment.this.showLoader(message);
        }

        @Override
        public void hideLoader() {
            CreateCAFFragment.this.hideLoader();
        }

        @Override
        public void showAlert(String message) {
            CreateCAFFragment.this.showAlert(message);
        }

        @Override
        public void onNext(int optionId) {
            // Once the referee OTP step reports the next stage, OTP entry on that view is switched
            // off, so a verified referee number cannot be re-verified without the view re-enabling
            // it.
            refereeMobileNumber1.enableOtp(false);
        }

        @Override
        public String getInteractionId() {
            return getUniqueId();
        }

        @Override
        public Location getOtpLocation() {
            return getLocation();
        }
    };
    /**
     * Handles the three scan icons on the connection view. Each branch records which field the
     * scan should fill in codeScan before the scanner starts.
     */
    private final View.OnClickListener onBarCodeClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.imgIMSIMobile) {
                codeScan = 2;
                executeCameraPermision();
            } else if (id == R.id.imgBarcodeMobile) {
                // For connection type "cyn" the mobile icon opens the parent's CYN flow instead of
                // a scanner, and the number it returns is written straight into the mobile field.
                if (connectionType.getSelectedConnectionType().equalsIgnoreCase("cyn")) {
                    ((PrepaidContainerFragment) getParentFragment()).openCynFragment(new PrepaidModule.CynListener() {
                        @Override
                        public void onComplete(String mobileNumber) {
                            connectionType.getEtMobileNumber().setText(mobileNumber);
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
     * Adapts EmailOtpView to this fragment. isESimValidated reports whether the email OTP step has
     * been completed.
     */
    private final EmailOtpView.OtpListener eSimSelectListener = new EmailOtpView.OtpListener() {
        @Override
        public boolean isESimValidated() {
            return emailOtpView.isValidationCompleted();
        }

        @Override
        public void showLoader(String message) {
            CreateCAFFragment.this.showLoader(message);
        }

        @Override
        public void hideLoader() {
            CreateCAFFragment.this.hideLoader();
        }

        @Override
        public void showAlert(String message) {
            CreateCAFFragment.this.showAlert(message);
        }

        @Override
        public void onNext(int optionId) {
            // Disables further OTP entry once the email verification step moves on.
            emailOtpView.enableOtp(false);
        }
    };

    /**
     * Builds a new map on every call, keyed by the lower-cased label, for example "female" maps to
     * label Female, title Ms and short code F. getPersonalBean uses the same lower-casing on the
     * gender field text when no item was picked, so text filled by a scan must match one of the
     * three labels ignoring case.
     */
    public static HashMap<String, GenderItem> getGenderItems() {
        HashMap<String, GenderItem> genderItems = new HashMap<>();
        genderItems.put("MALE".toLowerCase(Locale.ENGLISH), new GenderItem("Male", "Mr", "M"));
        genderItems.put("FEMALE".toLowerCase(Locale.ENGLISH), new GenderItem("Female", "Ms", "F"));
        genderItems.put("TRANSGENDER".toLowerCase(Locale.ENGLISH), new GenderItem("Transgender", "Mx", "O"));
        return genderItems;
    }

    /**
     * Factory that stores the POS onboarding id, CAF number and price points under the keys
     * fetchArg reads back. The keys must stay in step with fetchArg.
     */
    public static BaseFragment get(String posOnboardingInteractionId, String cafNumber, ArrayList<FRPricePoint> framePricePoints) {
        CreateCAFFragment createCAFFragment = new CreateCAFFragment();
        Bundle bundle = new Bundle();
        bundle.putString("posOnboardingInteractionId", posOnboardingInteractionId);
        bundle.putString("CAF_NUMBER", cafNumber);
        bundle.putParcelableArrayList("FRC_PRICE_LIST", framePricePoints);
        createCAFFragment.setArguments(bundle);
        return createCAFFragment;
    }

    /**
     * Rebuilds the mandatory family rows from the existing-connection count, and only when the
     * family form is enabled. The count is first capped at 5. An "OWN" relation uses up one count
     * for a self row carrying the customer name and alternate number; a "Family" relation uses up
     * one for a family row prefilled with the alternate number. The rest become blank family rows.
     * Example: a count of 7 with "OWN" is capped to 5, gives one self row and then 4 blank rows.
     */
    private void addMandatoryFamilyForms(int existingConnection) {
        if (existingConnection > 5) {
            existingConnection = 5;
        }
        if (PrepaidModule.get().isFamilyDetailsFormEnabled()) {
            // contains is used here, while isValidConnectionCount compares "OWN" ignoring case, so
            // the two checks match the relation text in different ways.
            if (alternateNumberRelation.getText().toString().contains("OWN")) {
                familyDetailsWrapper.addSelfConnections(1, customerName.getEditText().getText().toString(), alternateMobileNumber.getEditText().getText().toString());
                existingConnection = existingConnection - 1;
                setMultipleAsTrue();
            } else if (alternateNumberRelation.getText().toString().contains("Family")) {
                familyDetailsWrapper.addSFamilyConnections(1, "", true, alternateMobileNumber.getEditText().getText().toString());
                existingConnection = existingConnection - 1;
                setMultipleAsTrue();
            }

            // A count of 0, or a count of 1 already used by the self or family row, adds no blank
            // rows.
            if (existingConnection > 0) {
                familyDetailsWrapper.addSFamilyConnections(existingConnection, "", true, "");
                setMultipleAsTrue();
            }
        }
    }

    /**
     * Shows a server validation status on one of the four referee proof images; types are compared
     * ignoring case, for example "POA_front_image" matches the first branch. Status "2" also
     * resets the image view, removes the entry from the upload queue and deletes the file, so that
     * image has to be captured again.
     */
    private void changeColor(String imageType, String status) {
        if ("poa_front_image".equalsIgnoreCase(imageType)) {
            proofImageFrontPoa.setIndicator(status);
        } else if ("poi_front_image".equalsIgnoreCase(imageType)) {
            proofImageFrontPoi.setIndicator(status);
        } else if ("poa_back_image".equalsIgnoreCase(imageType)) {
            proofImageBackPoa.setIndicator(status);
        } else if ("poi_back_image".equalsIgnoreCase(imageType)) {
            proofImageBackPoi.setIndicator(status);
        }

        // Every image type is looked up here, not only the four referee types, so a flagged
        // customer or proof image is also removed and deleted. A type missing from the queue makes
        // the wrapper null, and validateImages catches the resulting exception.
        UploadImageWrapper wrapper = camManager.getQueue().get(imageType);

        if ("2".equalsIgnoreCase(status)) {
            wrapper.getImageView().reset();
            camManager.getQueue().remove(imageType);
            new File(wrapper.getImageName()).delete();
        }
    }

    /**
     * Keeps the per-operator counts within the chosen total. Example with a total of 3: picks of 2
     * and 2 make 4, so the field just picked is cleared and an alert is shown. Picks of 2 and 1
     * make exactly 3, so every operator field still at 0 is disabled. A sum below 3 keeps all six
     * fields enabled.
     */
    private void checkConnectionCount(EditText connectionCount) {
        int airtel = getCountPerOperator(existingCountAirtel);
        int idea = getCountPerOperator(existingCountIdea);
        int vodafone = getCountPerOperator(existingCountVoda);
        int jio = getCountPerOperator(existingCountJio);
        int bsnl = getCountPerOperator(existingCountBsnl);
        int mtnl = getCountPerOperator(existingCountMtnl);

        int existingCount = getCountPerOperator(this.existingCount);
        int totalCount = airtel + idea + vodafone + jio + bsnl + mtnl;
        if (totalCount > existingCount) {
            connectionCount.setText("");
            showAlert("Selected count can not be greater than existing count");
        } else if (totalCount == existingCount) {
            enableViewAccordingToCount(airtel, existingCountAirtel);
            enableViewAccordingToCount(idea, existingCountIdea);
            enableViewAccordingToCount(vodafone, existingCountVoda);
            enableViewAccordingToCount(jio, existingCountJio);
            enableViewAccordingToCount(bsnl, existingCountBsnl);
            enableViewAccordingToCount(mtnl, existingCountMtnl);
        } else {
            enableConnectionCount(true);
        }
    }

    /**
     * Runs the eligibility check before the operator lookup. A null response or status goes
     * straight on to getOperatorInfo. A status code other than "200" shows the server message and
     * clears the mobile number. A result marked not eligible shows the server text, or a default
     * message when that is blank, and clears the number. Only an eligible result moves on to
     * getOperatorInfo.
     */
    private void checkEligibilty(final String mobileNumber) {
        showLoader();
        PrepaidNetworkController.get().checkEligibility(mobileNumber, new WebResponseWrapper<CheckEligibiltyWrapper>(this) {
            @Override
            public void onWebserviceSuccess(CheckEligibiltyWrapper eligibilty) {
                hideLoader();
                if (eligibilty == null || eligibilty.getStatus() == null) {
                    getOperatorInfo(mobileNumber);
                } else {
                    if (!"200".equalsIgnoreCase(eligibilty.getStatus().getCode())) {
                        showAlert(eligibilty.getStatus().getMessage(), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int i) {
                                connectionType.getEtMobileNumber().setText("");
                            }
                        });
                    } else {
                        if (!eligibilty.getResult().isIsEligible()) {
                            String response = Utils.isValid(eligibilty.getResult().getResponseMessage()) ? eligibilty.getResult().getResponseMessage() : "Customer is not eligible for MNP, due to entered port-in number \"Request is in progress\" or \"Trying to port within 90 days\"";
                            showAlert(response, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int i) {
                                    connectionType.getEtMobileNumber().setText("");
                                }
                            });
                        } else {
                            getOperatorInfo(mobileNumber);
                        }
                    }
                }
            }
        });
    }

    /**
     * Looks up the permanent address pin code with user type "perm" and classifies the customer.
     * An outstation result sets "OUT" and shows the local address and referee sections; any other
     * result sets "LOC" and offers "same as permanent" for the local address. A null result clears
     * the city, detaches the city picker and shows the server error. The customer type field is
     * shown only for FN or FNT countries.
     */
    private void checkForOutStation() {
        showLoader();
        PrepaidNetworkController.get().executeOutstationCheck(permanentAddress.getPinCode(), "perm", new WebResponseWrapper<PincodeWrapper>(this) {
            @Override
            public void onWebserviceSuccess(PincodeWrapper response) {
                hideLoader();

                if (response.getResult() == null) {
                    resetCityState();
                    ((ClickToSelectEditText<CityState>) permanentAddress.getCityView().getEditText()).removeClickListener();
                    // The null-result branch assumes the response carries an error object whose
                    // message is shown to the user.
                    showCurrentError(response.getError().getErrorMessage(), "");
                } else {
                    if (response.getResult().isIsOutstation()) {
                        showOutstationAlert();
                        customerTypeString = "OUT";
                        typeOfCustomer.getEditText().setText("Outstation");
                        customerIsOutstation();
                    } else {
                        customerTypeString = "LOC";
                        typeOfCustomer.getEditText().setText("Local");
                        customerIsLocal();
                    }
                    if (countrySelected.isIsFNT() || countrySelected.isIsFN()) {
                        typeOfCustomer.setVisibility(View.VISIBLE);
                    } else {
                        typeOfCustomer.setVisibility(View.GONE);
                    }

                    // The city options come from the same response, so the permanent city picker
                    // is refreshed on every classification.
                    permanentAddress.setCity(response.getResult().getCityStates());
                }
            }
        });
    }

    /**
     * Local customers get the local address section with its "same as permanent" box ticked and
     * shown, and the referee section hidden.
     */
    private void customerIsLocal() {
        localAddress.showView();
        localAddress.setChecked(true);
        localAddress.showIsSame();
        customerIsNotOutstation();
    }

    private void customerIsNotOutstation() {
        permanentAddress.setTitle("Address");
        refereeContainer.setVisibility(View.GONE);
    }

    /**
     * Switches all six per-operator count fields together; the single-field rule is in
     * enableViewAccordingToCount.
     */
    private void enableConnectionCount(boolean enabled) {
        existingCountAirtel.setEnabled(enabled);
        existingCountIdea.setEnabled(enabled);
        existingCountVoda.setEnabled(enabled);
        existingCountJio.setEnabled(enabled);
        existingCountBsnl.setEnabled(enabled);
        existingCountMtnl.setEnabled(enabled);
    }

    /**
     * Module-wide flags are read here rather than from the fragment arguments. onViewCreated calls
     * this inside a try that ignores failures, so a failure leaves the blank-SIM flag false and
     * the FRC amount 0.
     */
    private void fetchArguments() {
        enabledBlankSim = PrepaidModule.get().isBlankSim();
        frcMaximumAmount = PrepaidModule.get().getFrcAmount();
    }

    /**
     * Pin-code lookup shared by the local and referee address watchers. userType decides what is
     * cleared on a server error: "local" resets the local address city and anything else clears
     * the referee city, district and state. A single match fills all three fields; several matches
     * open the city picker so the user chooses; an empty list only shows a toast.
     */
    private void getCityState(final String pincode, final ClickToSelectEditText<CityState> cityView,
                              final EditText district, final EditText state, final String userType) {
        showLoader();
        PrepaidNetworkController.get().executeOutstationCheck(pincode, userType, new WebResponseWrapper<PincodeWrapper>(this) {
            @Override
            public void onWebserviceSuccess(PincodeWrapper response) {
                hideLoader();
                if (response.getResult() == null) {
                    resetLocalAndRefereeCityState(userType);
                    cityView.removeClickListener();
                    showCurrentError(response.getError().getErrorMessage(), "");
                } else {
                    List<CityState> items = response.getResult().getCityStates();
                    if (items == null || items.size() == 0) {
                        Utils.toast("Internal server error!!");
                    } else {
                        cityView.setItems(items);
                        if (items.size() == 1) {
                            cityView.setText(items.get(0).getCity());
                            district.setText(items.get(0).getDistrict());
                            state.setText(items.get(0).getState());
                        } else {
                            cityView.performClick();
                        }
                    }
                }
            }
        });
    }

    /**
     * Builds picker items "1" to offset; an offset of 0 gives an empty list. Example: 3 gives "1",
     * "2", "3".
     */
    private List<ClickToSelectStringItem> getConnectionItems(final int offset) {
        List<ClickToSelectStringItem> items = new ArrayList<>();
        for (int i = 1; i <= offset; i++) {
            items.add(new ClickToSelectStringItem(i + ""));
        }
        return items;
    }

    /**
     * Reads a count field as an int. Blank text or text that does not parse counts as 0, so
     * callers can add the fields without checking them.
     */
    private int getCountPerOperator(TextInputLayout connection) {
        if (!Utils.isValid(connection.getEditText().getText().toString().trim())) {
            return 0;
        }
        try {
            return Integer.parseInt(connection.getEditText().getText().toString().trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Builds the total-count picker from minimum up to a maximum of 8. With the isJkAsNesaCircle
     * flag the maximum drops to 4 for a "Family" relation and 5 otherwise. Example: minimum 1,
     * that flag on and a Family relation gives "1" to "4".
     */
    private List<ClickToSelectStringItem> getExistingConnectionCount(int minimum) {
        List<ClickToSelectStringItem> items = new ArrayList<>();

        int maximum = 8;
        if (PrepaidModule.get().isJkAsNesaCircle()) {
            if (alternateNumberRelation.getText().toString().contains("Family")) {
                maximum = 4;
            } else {
                maximum = 5;
            }
        }

        for (int i = minimum; i <= maximum; i++) {
            items.add(new ClickToSelectStringItem(i + ""));
        }
        return items;
    }

    /**
     * Builds the existing-operator text for the personal bean. Each operator with a count above 0
     * is appended as its label, a space, the count and ", ", and the final ", " is then cut off. A
     * total of 0 returns an empty string before any operator field is read.
     */
    private String getExistingOperator() {
        int existingCount = getCountPerOperator(this.existingCount);
        if (existingCount == 0) {
            return "";
        }
        int airtel = getCountPerOperator(existingCountAirtel);
        int idea = getCountPerOperator(existingCountIdea);
        int vodafone = getCountPerOperator(existingCountVoda);
        int jio = getCountPerOperator(existingCountJio);
        int bsnl = getCountPerOperator(existingCountBsnl);
        int mtnl = getCountPerOperator(existingCountMtnl);

        StringBuilder stringBuilder = new StringBuilder();

        if (airtel > 0) {
            stringBuilder.append("Airtel ").append(airtel).append(", ");
        }
        if (idea > 0) {
            stringBuilder.append("Idea ").append(idea).append(", ");
        }
        if (vodafone > 0) {
            stringBuilder.append("Vodafone ").append(vodafone).append(", ");
        }
        if (jio > 0) {
            stringBuilder.append("JIO ").append(jio).append(", ");
        }
        if (bsnl > 0) {
            stringBuilder.append("BSNL ").append(bsnl).append(", ");
        }
        if (mtnl > 0) {
            stringBuilder.append("MTNL ").append(mtnl).append(", ");
        }
        return stringBuilder.substring(0, stringBuilder.length() - 2).trim();
    }

    /**
     * Fetches donor operator details for a mobile number. Any exception while handling the
     * response is logged and shown as a generic server-error toast, so a malformed response does
     * not crash the form.
     */
    private void getOperatorInfo(final String MSISDN) {
        showLoader();
        PrepaidNetworkController.get().operatorInfoMNP(MSISDN, new WebResponseWrapper<AadhaarOperatorResponseBean>(this) {
            @Override
            public void onWebserviceSuccess(AadhaarOperatorResponseBean bean) {
                hideLoader();
                try {
                    handleOperatorResponse(bean);
                } catch (Exception e) {
                    Log2.error2("AndroidUtils", "AndroidUtils", e);
                    Utils.toast(getActivity().getResources().getString(R.string.mInternalServerError));
                }
            }
        });
    }

    /**
     * Builds the referee address bean from the referee fields and tags it with address type
     * "refree", spelled as the request expects it here.
     */
    private AddressBeanList getRefereeAddress() {
        AddressBeanList addr = new AddressBeanList();
        addr.setCityName(refereeCity.getEditText().getText().toString());
        addr.setHouseNo(refereeHouseNo.getEditText().getText().toString());
        addr.setLandmark(refereeLandmark.getEditText().getText().toString());
        addr.setLocality(refereeLocality.getEditText().getText().toString());
        addr.setPinCode(refereePinCode.getEditText().getText().toString());
        addr.setStateName(refereeState.getEditText().getText().toString());
        addr.setDistrict(refereeDistrict.getEditText().getText().toString());
        addr.setStreetName(refereeStreetName.getEditText().getText().toString());
        Id id = new Id();
        id.setAddressType("refree");
        addr.setId(id);
        return addr;
    }

    /**
     * Joins the eight referee fields with ", " in a fixed order; blank fields still add their
     * separator, so empty parts show up as ", , ".
     */
    private String getRefereeAddressString() {

        return refereeHouseNo.getEditText().getText().toString() + ", " +
                refereeStreetName.getEditText().getText().toString() + ", " +
                refereeLocality.getEditText().getText().toString() + ", " +
                refereeLandmark.getEditText().getText().toString() + ", " +
                refereeCity.getEditText().getText().toString() + ", " +
                refereeDistrict.getEditText().getText().toString() + ", " +
                refereeState.getEditText().getText().toString() + ", " +
                refereePinCode.getEditText().getText().toString();
    }

    /**
     * The response reports success through its error object: code "SUCCESS" (any case) passes the
     * data to the connection view. Any other code shows the server message, and a missing error
     * object shows the invalid-response message. A null bean is ignored silently.
     */
    private void handleOperatorResponse(final AadhaarOperatorResponseBean bean) {

        if (bean == null) {
            return;
        }

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogUtil.dismissDialog();
            }
        };
        if (bean.getError() != null) {
            if (bean.getError().getErrorCode().equalsIgnoreCase("SUCCESS")) {
                connectionType.setOperatorInfo(bean);
            } else {
                dialogUtil.showDialog(getActivity(), bean.getError().getErrorMessage(), "close", "", false, R.color.mpin_error_dialog_textcolor, R.color.mpin_error_dialog_bgcolor, onClickListener);
            }
        } else {
            dialogUtil.showDialog(getActivity(), getResources().getString(R.string.invalid_response), "close", "", false, R.color.mpin_error_dialog_textcolor, R.color.mpin_error_dialog_bgcolor, onClickListener);
        }
    }

    /**
     * Passes when the PWD feature is off. When it is on, the user must choose yes or no, and "yes"
     * requires pwd_front_image.jpg in the picture folder; the back image is not checked.
     */
    private boolean isPWDDataValid() {
        if (!PrepaidModule.get().isPWDEnabled()) {
            return true;
        } else if (pwdRadioGroup.getCheckedRadioButtonId() == -1) {
            showAlert(getResources().getString(R.string.pwd_select_error));
            return false;
        } else if (pwdRadioGroup.getCheckedRadioButtonId() == R.id.pwd_yes) {

            File pwdFront = new File(pictureSaveFolderPath, "pwd_front_image.jpg");

            if (!pwdFront.exists()) {
                showAlert(getResources().getString(R.string.pwd_front_image_error));
                return false;
            }
        }

        return true;
    }

    /**
     * Requires the per-operator counts to add up exactly to the chosen total; when the relation is
     * "OWN" the total must also be above 0. Example: a total of 2 with one operator at 1 fails and
     * marks the total field; a total of 0 with no picks passes unless the relation is OWN.
     */
    private boolean isValidConnectionCount() {
        int airtel = getCountPerOperator(existingCountAirtel);
        int idea = getCountPerOperator(existingCountIdea);
        int vodafone = getCountPerOperator(existingCountVoda);
        int jio = getCountPerOperator(existingCountJio);
        int bsnl = getCountPerOperator(existingCountBsnl);
        int mtnl = getCountPerOperator(existingCountMtnl);
        int totalCount = getCountPerOperator(existingCount);

        if (totalCount != airtel + idea + vodafone + jio + bsnl + mtnl) {
            Utils.toast("Please select valid existing connection count");
            existingCount.setError("Please select valid existing connection count");
            return false;
        } else if ("OWN".equalsIgnoreCase(alternateNumberRelation.getText().toString())) {
            if (getCountPerOperator(existingCount) == 0) {
                existingCount.setError("Please select valid existing connection count");
                return false;
            }
        }
        existingCount.setError(null);
        return true;
    }

    /**
     * Applies a newly confirmed country. A country with no nationalities is stored and nothing
     * else happens, so the referee widgets and FN/FNT sections stay as they were. One nationality
     * is filled in directly; several clear the field and open the picker.
     */
    private void onCountryChange(Country country) {
        countrySelected = country;
        if (countrySelected.getNationality().size() == 0) {
            return;
        }
        List<ClickToSelectStringItem> nationList = new ArrayList<>();

        for (String nationality : countrySelected.getNationality()) {
            nationList.add(new ClickToSelectStringItem(nationality));
        }
        selectNationality.setItems(nationList);

        if (countrySelected.getNationality().size() == 1) {
            selectNationality.setText(countrySelected.getNationality().get(0));
        } else {
            selectNationality.setText("");
            selectNationality.performClick();
        }

        // With RTV OTP on and required by the country, the OTP-verified referee field replaces the
        // plain one and the calling party number field is hidden; otherwise the plain field and
        // calling party number are shown.
        if (PrepaidModule.get().isRTVOTPEnabled() && countrySelected.isRtvOtpRequired()) {
            refereeMobileNumber1.setVisibility(View.VISIBLE);
            refereeMobileNumber.setVisibility(View.GONE);
            callingPartyNumber.getEditText().setVisibility(View.GONE);
        } else {
            refereeMobileNumber.setVisibility(View.VISIBLE);
            refereeMobileNumber1.setVisibility(View.GONE);
            callingPartyNumber.getEditText().setVisibility(View.VISIBLE);
        }

        // Must run after countrySelected is updated, because performFnfntChanges branches on the
        // new country's flags.
        performFnfntChanges();

        // With RTV OTP on, the calling party number is always prefilled with the POS user's
        // identifier, whatever the country.
        if (PrepaidModule.get().isRTVOTPEnabled()) {
            callingPartyNumber.getEditText().setText(PrepaidModule.get().getUserIdentifier());
        }
    }

    /**
     * Shown when scanned text cannot be used. Ok starts the same scanner again with the same
     * request code, so the new result goes back through qrScanner to the same target field.
     */
    private void openScannerActivity(final int scanCode) {

        new CapturingAlertDialogBuilder(getActivity())
                .setMessage("Data Fetching Failed. Please retry.")
                .setCancelable(false)
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        startActivityForResult(PrepaidModule.get().getScannerActivity(getActivity(), false), scanCode);
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create().show();
    }

    /**
     * Fills SIM, IMSI and mobile fields from an XML barcode payload. Text only counts as such a
     * payload when it contains both the "PrintLetterBarcodeData" and "simNo" markers; anything
     * else shows the retry dialog. Without the blank-SIM feature, everything except digits and
     * dots is removed from the SIM number, for example "SIM 123.45" becomes "123.45".
     */
    private void populateQRData(String qrData, int scanCode) {
        EditText mobileNumber = connectionType.getEtMobileNumber();
        TextView simNumber = connectionType.getEtSimNumber();
        TextView imsiNumber = connectionType.getEtIMSINumber();
        if (!Utils.isStringEmpty(qrData) && qrData.contains("PrintLetterBarcodeData") && qrData.contains("simNo")) {
            InputStream xmlStream = new ByteArrayInputStream(qrData.getBytes());
            QRSIMBean simBean = XMLPullParserHandler.parse(xmlStream);


            if (!Utils.isStringEmpty(simBean.getSimNo())) {
                try {
                    if (enabledBlankSim) {
                        // With blank-SIM enabled, the IMSI field state is updated from the parsed
                        // SIM number before the SIM field itself is filled.
                        enableDisableIMSIField(simBean.getSimNo());
                        simNumber.setText(simBean.getSimNo());
                    } else {
                        simNumber.setText(simBean.getSimNo().replaceAll("[^\\d.]", ""));
                    }
                } catch (Exception e) {
                    Log2.error2("AndroidUtils", "AndroidUtils", e);
                    simNumber.setText(simBean.getSimNo());
                }
            }

            if (!Utils.isStringEmpty(simBean.getImsiNo())) {
                imsiNumber.setText(simBean.getImsiNo());
            }

            // The mobile number is taken from the payload only for connection type "sku"; for
            // other types the operator enters or selects it.
            if (!Utils.isStringEmpty(simBean.getMobileNo()) && connectionType.getSelectedConnectionType().equalsIgnoreCase("sku")) {
                mobileNumber.setText(simBean.getMobileNo());
            }

            mobileNumber.requestFocus();
        } else {
            openScannerActivity(scanCode);
        }
    }

    /**
     * Routes a barcode result by the request code from codeScan. A SIM scan of 19 or 20
     * characters, an IMSI scan of 15 characters, or a mobile scan of 10 characters under "sku" is
     * written directly. Any other length is treated as an XML payload. A null intent or missing
     * extra throws inside the try and is dropped, so a cancelled scan changes nothing.
     */
    private void qrScanner(int requestCode, Intent data) {
        String scannedData = "";
        EditText mobileNumber = connectionType.getEtMobileNumber();
        EditText simNumber = connectionType.getEtSimNumber();
        EditText imsiNumber = connectionType.getEtIMSINumber();
        try {
            if (requestCode == 1) {
                scannedData = data.getStringExtra("qrdata");
                if (!Utils.isStringEmpty(scannedData)) {
                    if (scannedData.length() == 19 || scannedData.length() == 20) {
                        simNumber.setText(scannedData);
                    } else
                        populateQRData(scannedData, 1);
                    simNumber.requestFocus();
                }
            } else if (requestCode == 2) {
                // Only the IMSI branch trims the scanned text before checking its length.
                scannedData = data.getStringExtra("qrdata").trim();

                if (!Utils.isStringEmpty(scannedData)) {
                    Utils.log("scannedData:" + scannedData);

                    if (scannedData.length() == 15) {
                        imsiNumber.setText(scannedData);
                    } else {
                        populateQRData(scannedData, 2);
                    }
                    imsiNumber.requestFocus();
                }
            } else if (requestCode == 0) {
                scannedData = data.getStringExtra("qrdata");
                if (!Utils.isStringEmpty(scannedData)) {
                    if (scannedData.length() == 10 && connectionType.getSelectedConnectionType().equalsIgnoreCase("sku")) {
                        mobileNumber.setText(scannedData);
                    } else
                        populateQRData(scannedData, 0);
                    mobileNumber.requestFocus();
                }
            }
        } catch (Exception e) {
        }

    }

    /**
     * Clears focus from whichever view holds it, so an open keyboard or pending edit does not stay
     * on the form after the declarations are reset.
     */
    private void removeFocus() {
        View v = getActivity().getCurrentFocus();
        if (v != null) {
            v.clearFocus();
        }
    }

    /**
     * Removes both PWD proof images; the front image is the one isPWDDataValid requires.
     */
    private void removePWDDocs() {
        try {
            File pwdFront = new File(pictureSaveFolderPath, "pwd_front_image.jpg");
            File pwdBack = new File(pictureSaveFolderPath, "pwd_back_image.jpg");
            if (pwdFront.exists()) {
                pwdFront.delete();
            }
            if (pwdBack.exists()) {
                pwdBack.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unticks both declarations and disables submit, returning the form to editable state.
     * showEditFormAlert and a failed referee OTP check use it.
     */
    private void resetCheckBox() {
        declarationCustomer.getCheckBox().setChecked(false);
        submitForm.setEnabled(false);
        declarationPos.getCheckBox().setChecked(false);
        removeFocus();
    }

    /**
     * Clears only the per-operator fields; the total count field is cleared separately by its
     * callers.
     */
    private void resetConnectionCount() {
        existingCountAirtel.getEditText().setText("");
        existingCountIdea.getEditText().setText("");
        existingCountVoda.getEditText().setText("");
        existingCountJio.getEditText().setText("");
        existingCountBsnl.getEditText().setText("");
        existingCountMtnl.getEditText().setText("");
    }

    private void resetCustomerDetails() {
        customerName.getEditText().setText("");
        fatherName.getEditText().setText("");
        dateOfBirth.getEditText().setText("");
        gender.getEditText().setText("");
    }

    /**
     * Family rows are cleared before the mandatory rows are re-added, so repeated calls do not
     * pile up rows.
     */
    private void resetFamilyDetails(int existingCount) {
        familyDetailsWrapper.resetAll();
        addMandatoryFamilyForms(existingCount);
    }

    /**
     * "local" resets the local address city through its view; every other value is treated as the
     * referee address.
     */
    private void resetLocalAndRefereeCityState(String userType) {

        if (userType.equalsIgnoreCase("local")) {
            ((CustomerAddressView) localAddress).resetCity();
        } else {
            refereeCity.getEditText().setText("");
            refereeDistrict.getEditText().setText("");
            refereeState.getEditText().setText("");
        }
    }

    /**
     * Selects the first item whose country name matches ignoring case. An empty or missing list,
     * or no match, leaves the selection unchanged.
     */
    private void selectCountry(String country) {
        if (selectCountry.getmItems() == null || selectCountry.getmItems().size() == 0) {
            return;
        }
        for (int i = 0; i < selectCountry.getmItems().size(); i++) {
            if (country.equalsIgnoreCase(selectCountry.getmItems().get(i).getCountryName())) {
                selectCountry.selectItemAtIndex(i, true);
                break;
            }
        }
    }


    /**
     * Enables or locks the personal and permanent address fields together. Only the proof side
     * named by isIdentityProof has its proof-specific fields toggled.
     */
    private void setAadhaarFieldsEnable(boolean isEnable, boolean isIdentityProof) {
        customerName.setEnabled(isEnable);
        fatherName.setEnabled(isEnable);
        dateOfBirth.setEnabled(isEnable);
        gender.setEnabled(isEnable);
        permanentAddress.setEnableFields(isEnable);
        if (isIdentityProof) {
            identityProof.setEnableAadhaar(isEnable);
        } else {
            addressProof.setEnableAadhaar(isEnable);
        }
    }

    /**
     * Picks the customer declaration text. With RTV OTP on, it comes from the additional params
     * under a key built from customerTypeString, so it must run again after the customer type
     * changes. Otherwise it comes from the parent. Any failure navigates back and shows an error
     * toast.
     */
    private void setCustDeclartionData() {
        try {

            if (PrepaidModule.get().isRTVOTPEnabled()) {
                declarationCustomer.setDeclaration(getAdditionalParams().get(getCustDeclartionKey()));
            } else {
                declarationCustomer.setDeclaration(((PrepaidContainerFragment) getParentFragment()).getCustomerDecl());
            }
        } catch (Exception e) {
            e.printStackTrace();
            PrepaidModule.get().goBack(getActivity());
            Utils.toast("Something went wrong. Please retry(1001)");
        }
    }

    /**
     * Only toggles the overlay: disabling shows enableContainer over the form, enabling hides it.
     * The viewGroup argument is not read. Tapping the overlay opens showEditFormAlert.
     */
    private void setEnableView(ViewGroup viewGroup, boolean isEnable) {

        if (!isEnable) {
            enableContainer.setVisibility(View.VISIBLE);
        } else {
            enableContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Loads the family terms text from the parent; failure navigates back like the declaration
     * loaders.
     */
    private void setFamilyDeclaration() {
        try {

            familyDetailsWrapper.setDeclaration(((PrepaidContainerFragment) getParentFragment()).getFamilyDetailsTnc());
        } catch (Exception e) {
            e.printStackTrace();
            PrepaidModule.get().goBack(getActivity());
            Utils.toast("Something went wrong. Please retry(1001)");
        }
    }

    /**
     * Gives each operator field a picker from 1 up to the chosen total, so no single operator can
     * exceed it; checkConnectionCount then enforces the sum.
     */
    private void setMaxConnectionCount(int connectionCount) {

        setUpOperatorCount((ClickToSelectEditText<ClickToSelectStringItem>) existingCountAirtel.getEditText(), connectionCount);
        setUpOperatorCount((ClickToSelectEditText<ClickToSelectStringItem>) existingCountIdea.getEditText(), connectionCount);
        setUpOperatorCount((ClickToSelectEditText<ClickToSelectStringItem>) existingCountVoda.getEditText(), connectionCount);
        setUpOperatorCount((ClickToSelectEditText<ClickToSelectStringItem>) existingCountJio.getEditText(), connectionCount);
        setUpOperatorCount((ClickToSelectEditText<ClickToSelectStringItem>) existingCountBsnl.getEditText(), connectionCount);
        setUpOperatorCount((ClickToSelectEditText<ClickToSelectStringItem>) existingCountMtnl.getEditText(), connectionCount);
    }

    /**
     * Once any family row is added, the multiple-connection choice is set to yes and its radio
     * buttons are switched off so the user cannot change it.
     */
    private void setMultipleAsTrue() {
        familyDetailsWrapper.setMultipleConnectionRadio(true);
        familyDetailsWrapper.setRadioButtonState(false);
    }

    private void setPosDeclarationData() {
        try {
            if (PrepaidModule.get().isRTVOTPEnabled()) {
                declarationPos.setDeclaration(getAdditionalParams().get(getPosDeclartionkey()));
            } else {
                declarationPos.setDeclaration(((PrepaidContainerFragment) getParentFragment()).getPosDecl());
            }
        } catch (Exception e) {
            e.printStackTrace();
            PrepaidModule.get().goBack(getActivity());
            Utils.toast("Something went wrong. Please retry(1001)");
        }
    }

    /**
     * Runs only for the JK circle. It shows the referee POA and POI image containers and routes
     * their clicks to the camera, naming each file after its view, which gives the
     * referee_*_image.jpg names that isReferreDataValid and deleteFiles expect.
     */
    private void setUpJKView() {
        if (!PrepaidModule.get().isJKCircle()) {
            return;
        }
        poaRefereeContainer.setVisibility(View.VISIBLE);
        poiRefereeContainer.setVisibility(View.VISIBLE);

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String imageName = Utils.getViewName(v);
                camManager.takePic((ProgressImageView) v, imageName + ".jpg", imageName, imageName, TypeCard.OTHER);
            }
        };
        proofImageFrontPoa.setOnClickListener(onClickListener);
        proofImageBackPoa.setOnClickListener(onClickListener);
        proofImageFrontPoi.setOnClickListener(onClickListener);
        proofImageBackPoi.setOnClickListener(onClickListener);
    }

    /**
     * Each selection re-checks the total against the other operators and tells the family wrapper
     * the form changed, so its rules see the new counts.
     */
    private void setUpOperatorCount(final ClickToSelectEditText<ClickToSelectStringItem> connection, final int count) {
        connection.setItems(getConnectionItems(count));
        connection.setOnItemSelectedListener(new ClickToSelectEditText.OnItemSelectedListener<ClickToSelectStringItem>() {
            @Override
            public void onItemSelectedListener(ClickToSelectStringItem item, int position, boolean isLongClick) {
                checkConnectionCount(connection);
                familyDetailsWrapper.onFormValueChange();
            }
        });
    }

    /**
     * Fills the customer type picker from the given labels. A null or empty list leaves the picker
     * unchanged.
     */
    private void setUpTypeOfCustomer(List<String> customerType) {
        if (customerType == null || customerType.size() == 0) {
            return;
        }
        List<ClickToSelectStringItem> list = new ArrayList<>();
        for (String type : customerType) {
            list.add(new ClickToSelectStringItem(type));
        }
        if (typeOfCustomer.getEditText() != null) {
            ((ClickToSelectEditText<ClickToSelectStringItem>) typeOfCustomer.getEditText()).setItems(list);
            ((ClickToSelectEditText<ClickToSelectStringItem>) typeOfCustomer.getEditText()).setOnItemSelectedListener(new ClickToSelectEditText.OnItemSelectedListener<ClickToSelectStringItem>() {
                @Override
                public void onItemSelectedListener(ClickToSelectStringItem item, int position, boolean isLongClick) {
                    // Only these two labels change customerTypeString; picking any other label
                    // keeps the value set earlier, such as "OUT".
                    if ("Foreign National".equalsIgnoreCase(item.getLabel())) {
                        customerTypeString = "FN";
                    } else if ("Foreign National Tourist".equalsIgnoreCase(item.getLabel())) {
                        customerTypeString = "FNT";
                    }
                }
            });
        }

    }

    /**
     * Rebuilds the total-count picker whenever the relation changes. OWN starts at 1 because the
     * customer's own number counts as a connection; other relations start at 0. The current total
     * and operator picks are cleared so they cannot stay above a new maximum.
     */
    private void setupConnectionCount(final int minimum) {
        final ClickToSelectEditText connection = (ClickToSelectEditText) existingCount.getEditText();
        connection.setItems(getExistingConnectionCount(minimum));
        connection.setText("");
        resetConnectionCount();
        connection.setOnItemSelectedListener(new ClickToSelectEditText.OnItemSelectedListener<ClickToSelectStringItem>() {
            @Override
            public void onItemSelectedListener(ClickToSelectStringItem item, int position, boolean isLongClick) {
                resetConnectionCount();
                // A total of "0" disables every operator field; any other total enables them with
                // pickers capped at that number, and the family rows are rebuilt to match.
                enableConnectionCount(!"0".equalsIgnoreCase(item.getLabel()));
                setMaxConnectionCount(Integer.parseInt(item.getLabel()));
                resetFamilyDetails(Integer.parseInt(item.getLabel()));
            }
        });
    }

    /**
     * Only hides the PWD controls when the feature is off; nothing here makes them visible.
     */
    private void updatePWDVisibility() {
        if (!PrepaidModule.get().isPWDEnabled()) {
            pwdRadioGroup.setVisibility(View.GONE);
            pwdText.setVisibility(View.GONE);
            pwdLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Passes only when the CamManager queue holds more than two entries; otherwise the user is
     * asked to wait for image syncing and validation fails.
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
     * Copies the permanent address for the "same as permanent" option and tags the copy as
     * "local", so the request can tell the two addresses apart.
     */
    @Override
    public AddressBeanList copyAddress() {
        AddressBeanList addr = permanentAddress.getData();
        Id id = new Id();
        id.setAddressType("local");
        addr.setId(id);
        return addr;
    }

    /**
     * Outstation customers must give a separate local address, so the "same as permanent" option
     * is hidden and the referee section is shown.
     */
    public void customerIsOutstation() {
        permanentAddress.setTitle("Address");
        localAddress.hideIsSame();
        localAddress.showView();
        refereeContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Deletes every image file the form may have written: the customer and POS photos named after
     * their views, the visa and referee images, the proof and connection view images, and the PWD
     * images. Any exception is swallowed, so cleanup never blocks startup or the move to the
     * summary.
     */
    public void deleteFiles(String from) {
        try {
            Utils.log("deleteFiles from " + from);
            File file = new File(pictureSaveFolderPath, Utils.getViewName(customerImage) + ".jpg");
            file.delete();
            File file2 = new File(pictureSaveFolderPath, Utils.getViewName(declarationPos.getPosImage()) + ".jpg");
            file2.delete();
            new File(pictureSaveFolderPath, "VISA_FRONT_IMAGE.jpg").delete();
            new File(pictureSaveFolderPath, "VISA_BACK_IMAGE.jpg").delete();

            new File(pictureSaveFolderPath, "referee_poa_front_image.jpg").delete();
            new File(pictureSaveFolderPath, "referee_poi_front_image.jpg").delete();
            new File(pictureSaveFolderPath, "referee_poa_back_image.jpg").delete();
            new File(pictureSaveFolderPath, "referee_poi_back_image.jpg").delete();
            identityProof.deleteFiles();
            addressProof.deleteFiles();
            connectionType.deleteFiles();

            removePWDDocs();
        } catch (Exception e) {

        }
    }

    /**
     * Enable IMSI based in SimNumber
     *
     * @param simNumber Sim Number
     */
    @Override
    public void enableDisableIMSIField(String simNumber) {
        // Only SIM numbers of 19 or 20 characters are checked; other lengths leave the IMSI field
        // as it is. Characters 4 to 6 equal to "000" mark a blank SIM. For example, in
        // "12340001234567890123" the substring is "000", so the IMSI field is cleared and disabled
        // and its scan icon is disconnected and dimmed; any other triple restores them.
        if (!Utils.isStringEmpty(simNumber) && (simNumber.length() == 19 || simNumber.length() == 20)) {
            String blankSimKey = simNumber.substring(4, 7);

            if ("000".equals(blankSimKey)) {
                connectionType.getEtIMSINumber().setEnabled(false);
                connectionType.setBlankSim(true);
                connectionType.getImgBarcodeIMSI().setOnClickListener(null);
                connectionType.getEtIMSINumber().setText("");
                connectionType.getImgBarcodeIMSI().setAlpha(0.5f);
            } else {
                connectionType.setBlankSim(false);
                connectionType.getEtIMSINumber().setEnabled(true);
                connectionType.getImgBarcodeIMSI().setOnClickListener(onBarCodeClickListener);
                connectionType.getImgBarcodeIMSI().setAlpha(1f);
            }
        }
    }

    @Override
    public void executeOperatorInfoTask(String MSISDN) {
        // The module flag decides whether the MNP eligibility check runs before the operator
        // lookup.
        if (PrepaidModule.get().isCheckEligibilityEnabled()) {
            checkEligibilty(MSISDN);
        } else {
            getOperatorInfo(MSISDN);
        }
    }

    @Override
    public void fetchArg() {
        // Reads back the values stored by get under the same keys.
        posOnboardingInteractionId = getArguments().getString("posOnboardingInteractionId");
        cafNumberString = getArguments().getString("CAF_NUMBER");
        frcPriceList = getArguments().getParcelableArrayList("FRC_PRICE_LIST");
    }

    /**
     * Permanent address first, then local, then the referee address for non-local customers or
     * while the referee section is visible. getOcrQrData reads index 0 as the permanent address,
     * so this order must be kept.
     */
    public ArrayList<AddressBeanList> getAddressBeanList() {
        ArrayList<AddressBeanList> list = new ArrayList<AddressBeanList>();
        list.add(permanentAddress.getData());
        list.add(localAddress.getData());

        if (!"LOC".equalsIgnoreCase(customerTypeString) || refereeContainer.getVisibility() == View.VISIBLE) {
            AddressBeanList referee = getRefereeAddress();
            list.add(referee);
        }
        return list;
    }

    /**
     * Builds the full request. The address list and personal bean are set on caf before
     * getOcrQrData runs, because that method reads them back from caf to compute the edited flags.
     */
    public AadhaarCreateCafRequestVO getCAFRequest() {

        AadhaarCreateCafRequestVO caf = new AadhaarCreateCafRequestVO();
        caf.setAddressBeanList(getAddressBeanList());
        caf.setMnpDetailsBean(getMnpDetailsBean());
        caf.setPersonalBean(getPersonalBean());
        caf.setTransactionBean(getTransactionBean());
        caf.setTransactionMasterRef(getReportingBean());
        caf.setForeignNationalBean(getForeignNationalBean());
        caf.setOcrQrData(getOcrQrData(caf));
        caf.setFamilyDetailBeanList(getFamiyDetailsBean());
        caf.setWaterMarkBean(new WaterMarkBean(PrepaidModule.get().getPosCode(),
                PrepaidModule.get().getUserName()));

        return caf;
    }

    /**
     * Returns null for local or outstation countries and for countries without visa requirements,
     * so visa fields go out only when isFNFNTDataValid required them.
     */
    public ForeignNationalBean getForeignNationalBean() {

        if (countrySelected.isIsLocal() || countrySelected.isIsOutstation() || !countrySelected.isIsVisaRequired()) {
            return null;
        }

        ForeignNationalBean foreignNationalBean = new ForeignNationalBean();
        foreignNationalBean.setVisaExpiry(visaExpiryDate.getEditText().getText().toString());
        foreignNationalBean.setVisaNumber(visaNumber.getEditText().getText().toString());
        foreignNationalBean.setVisaType(visaType.getEditText().getText().toString());

        return foreignNationalBean;
    }

    /**
     * -1 means no tariff plans were passed in; otherwise the module FRC amount read in
     * fetchArguments is returned.
     */
    public int getFrcMaximumAmount() {
        if (getTariffPlans() == null || getTariffPlans().size() == 0) {
            return -1;
        }

        return frcMaximumAmount;
    }

    @Override
    public Location getLocation() {
        // Without a parent fragment, an empty Location with provider "gps" is returned, and the
        // reporting bean then gets its default latitude and longitude of 0.
        if (getParentFragment() == null) {
            return new Location("gps");
        }
        return ((PrepaidContainerFragment) getParentFragment()).getLocation();
    }

    public MnpDetailsBean getMnpDetailsBean() {
        // MNP details go out only for MNP connections; otherwise the field is null.
        if (!connectionType.isMNP()) {
            return null;
        }
        return connectionType.getMNPData();
    }

    /**
     * Marks which scanned fields the user changed before submit. With QR validation on, the scan's
     * "isQrDataValid" attribute decides; if it is missing or not a Boolean, the exception is
     * caught and every flag stays false. With validation off, any difference counts. Example:
     * scanned pin code "560001" and submitted "560002" with a valid QR set pincodeEdited to true.
     */
    public OcrQrDataDto getOcrQrData(AadhaarCreateCafRequestVO caf) {

        if (mOcrQrDataDto == null || caf == null) {
            return mOcrQrDataDto;
        }

        PersonalBean personalBean = caf.getPersonalBean();
        boolean isValidQR = false;

        try {
            if (PrepaidModule.get().isValidateQR()) {
                isValidQR = (Boolean) mOcrQrDataDto.getAdditionalAttributes().get("isQrDataValid");
            } else {
                isValidQR = true;
            }
        } catch (Exception e) {

        }

        if (personalBean != null) {
            mOcrQrDataDto.setFirstNameEdited(isValidQR && !Utils.isSameString(mOcrQrDataDto.getFirstName(), personalBean.getFirstName()));
            mOcrQrDataDto.setMiddleNameEdited(isValidQR && !Utils.isSameString(mOcrQrDataDto.getMiddleName(), personalBean.getMiddleName()));
            mOcrQrDataDto.setLastNameEdited(isValidQR && !Utils.isSameString(mOcrQrDataDto.getLastName(), personalBean.getLastName()));
            mOcrQrDataDto.setProofNumberEdited(isValidQR && !Utils.isSameString(mOcrQrDataDto.getProofNumber(), personalBean.getPoaNumber()));
            mOcrQrDataDto.setDobEdited(isValidQR && !Utils.isSameString(mOcrQrDataDto.getDob(), personalBean.getDob()));
            mOcrQrDataDto.setFatherFirstNameEdited(isValidQR && !Utils.isSameString(mOcrQrDataDto.getFatherFirstName(), personalBean.getFatherFirstName()));
            mOcrQrDataDto.setFatherMiddleNameEdited(isValidQR && !Utils.isSameString(mOcrQrDataDto.getFatherMiddleName(), personalBean.getFatherMiddleName()));
            mOcrQrDataDto.setFatherLastNameEdited(isValidQR && !Utils.isSameString(mOcrQrDataDto.getFatherLastName(), personalBean.getFatherLastName()));
            mOcrQrDataDto.setGenderEdited(isValidQR && !Utils.isSameString(mOcrQrDataDto.getGender(), gender.getEditText().getText().toString()));
        }

        if (caf.getAddressBeanList() == null || caf.getAddressBeanList().size() == 0) {
            return mOcrQrDataDto;
        }

        AddressBeanList addr = caf.getAddressBeanList().get(0);

        if (addr == null) {
            return mOcrQrDataDto;
        }
        // Care-of is always reported as unedited because the address bean comparison does not
        // cover it.
        mOcrQrDataDto.setCareOfEdited(false);
        mOcrQrDataDto.setHouseNoEdited(isValidQR && !Utils.isSameString(mOcrQrDataDto.getHouseNo(), addr.getHouseNo()));
        mOcrQrDataDto.setStreetNameEdited(isValidQR && !Utils.isSameString(mOcrQrDataDto.getStreetName(), addr.getStreetName()));
        mOcrQrDataDto.setLandmarkEdited(isValidQR && !Utils.isSameString(mOcrQrDataDto.getLandmark(), addr.getLandmark()));
        mOcrQrDataDto.setLocalityEdited(isValidQR && !Utils.isSameString(mOcrQrDataDto.getLocality(), addr.getLocality()));
        mOcrQrDataDto.setPincodeEdited(isValidQR && !Utils.isSameString(mOcrQrDataDto.getPincode(), addr.getPinCode()));
        return mOcrQrDataDto;

    }

    /**
     * Turns the form into the personal section of the request. Names are split into first, middle
     * and last parts, the relation key comes from the selected index, referee details are added
     * only for non-local customers, and both proof documents are copied field by field.
     */
    public PersonalBean getPersonalBean() {
        PersonalBean personalBean = new PersonalBean();
        personalBean.setTxnId(null);
        personalBean.setDob(dateOfBirth.getEditText().getText().toString());
        personalBean.setEmail(emailOtpView.getEmailEditText().getText().toString());
        personalBean.setAlternateNumber(alternateMobileNumber.getEditText().getText().toString());
        personalBean.setExistingNumCount(existingCount.getEditText().getText().toString());
        personalBean.setExistingOperator(getExistingOperator());

        // selectedGender stays null when the gender text was filled by a scan rather than the
        // picker, so the text is matched against the getGenderItems keys instead; text matching
        // none of the three labels gives a null item.
        if (selectedGender == null) {
            GenderItem genderItem = getGenderItems().get(gender.getEditText().getText().toString().toLowerCase(Locale.ENGLISH));
            personalBean.setTitle(genderItem.getTitle());
            personalBean.setGender(genderItem.getShortCode());
        } else {
            personalBean.setGender(selectedGender.getShortCode());
            personalBean.setTitle(selectedGender.getTitle());
        }

        // splitName must return at least three parts, because indices 0 to 2 are read without a
        // length check.
        String[] customerName = Utils.splitName(this.customerName.getEditText().getText().toString());
        personalBean.setFirstName(customerName[0]);
        personalBean.setMiddleName(customerName[1]);
        personalBean.setLastName(customerName[2]);

        String[] fatherName = Utils.splitName(this.fatherName.getEditText().getText().toString());
        personalBean.setFatherFirstName(fatherName[0]);
        personalBean.setFatherMiddleName(fatherName[1]);
        personalBean.setFatherLastName(fatherName[2]);
        personalBean.setCountry(selectCountry.getText().toString());
        personalBean.setNationality(selectNationality.getText().toString());
        // The relation is sent only when relation options exist, and it uses the key of the
        // selected item rather than the text shown.
        if (alternateNumberRelation.getmItems() != null && alternateNumberRelation.getmItems().size() != 0) {
            personalBean.setRelation(alternateNumberRelation.getmItems().get(alternateNumberRelation.getSelectedIndex()).getKey());
        }
        if (!"LOC".equalsIgnoreCase(customerTypeString)) {
            personalBean.setReferenceName(refereeName.getEditText().getText().toString());

            // With RTV OTP required, the referee number comes from the OTP-verified field;
            // otherwise from the plain field.
            if (PrepaidModule.get().isRTVOTPEnabled() && countrySelected.isRtvOtpRequired()) {
                if (!refereeMobileNumber1.isValidationCompleted()) {
                    showAlert("Referee OTP verification not done", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            resetCheckBox();
                        }
                    });
                } else {
                    personalBean.setReferenceNumber(refereeMobileNumber1.getEditText().getText().toString());
                }

            } else {
                personalBean.setReferenceNumber(refereeMobileNumber.getEditText().getText().toString());
            }
            personalBean.setReferenceAddress(getRefereeAddressString());
            personalBean.setCallingPartyNumber(callingPartyNumber.getEditText().getText().toString());
        }

        // Both proof sections read from their views as they are; isCustomerProofDataValid is what
        // makes sure they are filled.
        ProofDocumentData poi = identityProof.getProofDocumentData();
        personalBean.setPoiNumber(poi.getProofNumber());
        personalBean.setPoiType(poi.getProofType());
        personalBean.setPoiIssueDate(poi.getProofIssuedDate());
        personalBean.setPoiIssueAuthority(poi.getIssuingAuthority());
        personalBean.setPoiPlace(poi.getProofIssuedLocation());
        personalBean.setPoiPlace(poi.getProofIssuedLocation());
        personalBean.setPoiExpiryDate(poi.getProofExpiryDate());

        ProofDocumentData poa = addressProof.getProofDocumentData();
        personalBean.setPoaNumber(poa.getProofNumber());
        personalBean.setPoaType(poa.getProofType());
        personalBean.setPoaIssueDate(poa.getProofIssuedDate());
        personalBean.setPoaIssueAuthority(poa.getIssuingAuthority());
        personalBean.setPoaPlace(poa.getProofIssuedLocation());
        personalBean.setPoaExpiryDate(poa.getProofExpiryDate());

        personalBean.setProfession(profession.getEditText().getText().toString().trim());
        personalBean.setBusinessContact(businessNumber.getEditText().getText().toString().trim());
        personalBean.setHomeContact(homeNumber.getEditText().getText().toString().trim());
        personalBean.setMobileContact(alternateContactNumber.getEditText().getText().toString().trim());
        return personalBean;

    }

    /**
     * Location is rounded to three decimals. Declaration texts, the device number and the family
     * wrapper's income and multiple-connection reason are added for reporting.
     */
    public TransactionMasterRef getReportingBean() {
        Location location = getLocation();
        TransactionMasterRef reporting = new TransactionMasterRef();
        reporting.setLatitude(Utils.roundTo3Decimal(location.getLatitude()));
        reporting.setLongitude(Utils.roundTo3Decimal(location.getLongitude()));
        reporting.setLac(Utils.getLacId());
        reporting.setCellId(Utils.getOnlyCellId());
        reporting.setPosDeclaration(declarationPos.getTncText());
        reporting.setCustomerDeclaration(declarationCustomer.getTncText());
        reporting.setDeviceMsisdn(PrepaidModule.get().getDeviceMsisdn());
        reporting.setIndividualYIncome(familyDetailsWrapper.getIndividualIncome());
        reporting.setFamilyYIncome(familyDetailsWrapper.getFamilyIncome());
        reporting.setReasonForMultipleConnection(familyDetailsWrapper.getMultipleConnectionReason());


        return reporting;
    }

    /**
     * Connection type "mnp" maps to "retail_mnp", "CYN" to "retail_cyn" and anything else to
     * "retail_new", all compared ignoring case. Plan and number selection dates both use the
     * current date at build time.
     */
    public TransactionBean getTransactionBean() {
        TransactionBean tran = new TransactionBean();
        if ("mnp".equalsIgnoreCase(connectionType.getSelectedConnectionType())) {
            tran.setConnectionType("retail_mnp");
        } else if ("CYN".equalsIgnoreCase(connectionType.getSelectedConnectionType())) {
            tran.setConnectionType("retail_cyn");
        } else {
            tran.setConnectionType("retail_new");
        }
        tran.setCafNum(cafNumberString);
        tran.isQRcodeScanned(isQRcodeScanned);
        tran.setMyPlanId(connectionType.getPlan());
        tran.setSelectedMSISDN(connectionType.getMobileNumber().trim());
        tran.setSimNumber(connectionType.getSimNumber());
        tran.setProductType("Prepaid");
        tran.setImsiNumber(connectionType.getImsiNumber());
        tran.setRequestor(PrepaidModule.get().getUserIdentifier());
        tran.setPlanType("conventional");
        tran.setCustomerType(customerTypeString);
        tran.setMyPlanSelectionDate(Utils.getCurrentDate());
        tran.setNumberSelectionDate(Utils.getCurrentDate());
        tran.setFieldAgent(PrepaidModule.get().getParentUserIdentifier());
        tran.setInteractionId(getUniqueId());
        // eSIM category is set only when the eSIM box is ticked; otherwise it stays unset.
        if (connectionType.getCheckBoxeSIM().isChecked()) {
            tran.setSimCategory("eSIM");
        }
        tran.setPosAgentName(PrepaidModule.get().getName());
        tran.setApkVersion(Utils.getAppVersion());
        tran.setHasMultipleConnection(familyDetailsWrapper.isMultipleConnection());
        tran.setPwd(isPWDOptionSelected());
        tran.setUniquePosCode(PrepaidModule.get().getUniquePosCode());
        return tran;
    }

    /**
     * Binds every view and hooks up the family wrapper. Its communicator gives the wrapper live
     * access to operator counts, names and option lists from the parent. Must run before any other
     * setup in onViewCreated, which dereferences these fields.
     */
    public void initView(View v) {
        familyDetailsWrapper = v.findViewById(R.id.familyDetailsWrapper);
        familyDetailsWrapper.setViewCommunicator(new FamilyDetailsWrapperView.ViewCommunicator() {

            @Override
            public BaseFragment getFragment() {
                return CreateCAFFragment.this;
            }

            @Override
            public HashMap<String, Integer> getOperatorCounts() {
                // Keys are lower-case operator labels, built the same way each time from the
                // current field values.
                HashMap<String, Integer> operatorCounts = new HashMap<>();
                operatorCounts.put("Airtel".toLowerCase(), getCountPerOperator(existingCountAirtel));
                operatorCounts.put("Vodafone".toLowerCase(), getCountPerOperator(existingCountVoda));
                operatorCounts.put("BSNL".toLowerCase(), getCountPerOperator(existingCountBsnl));
                operatorCounts.put("Jio".toLowerCase(), getCountPerOperator(existingCountJio));
                operatorCounts.put("MTNL".toLowerCase(), getCountPerOperator(existingCountMtnl));
                operatorCounts.put("Idea".toLowerCase(), getCountPerOperator(existingCountIdea));
                return operatorCounts;
            }

            @Override
            public String getCustomerName() {
                return customerName.getEditText().getText().toString();
            }

            @Override
            public String getFatherName() {
                return fatherName.getEditText().getText().toString();
            }

            @Override
            public List<IncomeList> getIncomeOptions() {
                return getIncomeList();
            }

            @Override
            public List<RelationList> getRelationOptions() {
                return getFamilyRelationList();
            }

            @Override
            public String getFamilyDetailsTnc() {
                return ((PrepaidContainerFragment) getParentFragment()).getFamilyDetailsTnc();
            }
        });
        if (PrepaidModule.get().isFamilyDetailsFormEnabled()) {
            familyDetailsWrapper.setVisibility(View.VISIBLE);
        } else {
            familyDetailsWrapper.setVisibility(View.GONE);
        }
        customerImage = v.findViewById(R.id.customer_image);
        selectCountry = v.findViewById(R.id.select_country);
        selectNationality = v.findViewById(R.id.select_nationality);
        identityProof = v.findViewById(R.id.identity_proof);
        addressProof = v.findViewById(R.id.address_proof);
        customerName = v.findViewById(R.id.customer_name);
        dateOfBirth = v.findViewById(R.id.date_of_birth);
        gender = v.findViewById(R.id.gender);
        fatherName = v.findViewById(R.id.father_name);
        alternateMobileNumber = v.findViewById(R.id.alternate_mobile_number);
        alternateNumberRelation = v.findViewById(R.id.et_alternate_relation);
        alternateNumberRelationContainer = v.findViewById(R.id.alternate_number_relation);
        alternateNumberRelationNote = v.findViewById(R.id.alternate_number_relation_note);
        permanentAddress = v.findViewById(R.id.permanent_address);
        localAddress = v.findViewById(R.id.local_address);
        refereeName = v.findViewById(R.id.referee_name);
        refereeMobileNumber = v.findViewById(R.id.referee_mobile_number);
        refereeMobileNumber1 = v.findViewById(R.id.referee_mobile_number_1);
        callingPartyNumber = v.findViewById(R.id.calling_party_number);
        connectionType = v.findViewById(R.id.connection_type);
        typeOfCustomer = v.findViewById(R.id.type_of_customer);
        existingCount = v.findViewById(R.id.existing_count);
        existingCountAirtel = v.findViewById(R.id.existing_count_airtel);
        existingCountBsnl = v.findViewById(R.id.existing_count_bsnl);
        existingCountIdea = v.findViewById(R.id.existing_count_idea);
        existingCountJio = v.findViewById(R.id.existing_count_jio);
        existingCountVoda = v.findViewById(R.id.existing_count_vodafone);
        existingCountMtnl = v.findViewById(R.id.existing_count_mtnl);
        profession = v.findViewById(R.id.profession);
        visaType = v.findViewById(R.id.visa_type);
        visaNumber = v.findViewById(R.id.visa_number);
        visaExpiryDate = v.findViewById(R.id.visa_expiry_date);
        visaFrontImageView = v.findViewById(R.id.visa_image_front);
        visaBackImageView = v.findViewById(R.id.visa_image_back);
        declarationPos = v.findViewById(R.id.declaration_pos);
        declarationCustomer = v.findViewById(R.id.declaration_customer);

        refereeHouseNo = v.findViewById(R.id.referee_house_no);
        refereeStreetName = v.findViewById(R.id.referee_street_name);
        refereeLandmark = v.findViewById(R.id.referee_landmark);
        refereeLocality = v.findViewById(R.id.referee_locality);
        refereePinCode = v.findViewById(R.id.referee_pin_code);
        refereeCity = v.findViewById(R.id.referee_city);
        refereeDistrict = v.findViewById(R.id.referee_district);
        refereeState = v.findViewById(R.id.referee_state);
        refereeContainer = v.findViewById(R.id.referee_container);
        fnfntContainer = v.findViewById(R.id.fnfnt_container);
        submitForm = v.findViewById(R.id.submit_form);
        proofImageFrontPoa = v.findViewById(R.id.referee_poa_front_image);
        proofImageBackPoa = v.findViewById(R.id.referee_poa_back_image);
        proofImageFrontPoi = v.findViewById(R.id.referee_poi_front_image);
        proofImageBackPoi = v.findViewById(R.id.referee_poi_back_image);
        poaRefereeContainer = v.findViewById(R.id.poa_referee_container);
        poiRefereeContainer = v.findViewById(R.id.poi_referee_container);
        mainContainer = v.findViewById(R.id.main_container);
        enableContainer = v.findViewById(R.id.enable_container);
        emailOtpView = v.findViewById(R.id.email_otp_view);

        homeNumber = v.findViewById(R.id.home_number);
        businessNumber = v.findViewById(R.id.business_number);
        alternateContactNumber = v.findViewById(R.id.alternate_contact_number);

        pwdRadioGroup = v.findViewById(R.id.rg_pwd);
        pwdDocs = v.findViewById(R.id.rl_pwd_document);
        pwdProofImageFront = v.findViewById(R.id.pwd_proof_image_front);
        pwdProofImageBack = v.findViewById(R.id.pws_proof_image_back);
        pwdLayout = v.findViewById(R.id.rl_pwd_document);
        pwdText = v.findViewById(R.id.tv_pdw);
    }

    /**
     * Checks customer type, total count and count split first. Then, when eSIM is ticked, the
     * email must be valid and email OTP verification completed. Without eSIM, the email is
     * optional, but any non-empty value must be a valid address.
     */
    public boolean isCustomerAdditionalDataValid() {

        if (!Utils.isTextValid(typeOfCustomer)) {
            return false;
        } else if (!Utils.isTextValid(existingCount)) {
            return false;
        } else if (!isValidConnectionCount()) {
            return false;
        }

        if (connectionType.getCheckBoxeSIM().isChecked()) {
            if (!Utils.isTextValid(emailOtpView.getEmailLayout()) && !Utils.isValidEmail(emailOtpView.getEmailEditText().getText().toString())) {
                emailOtpView.getEmailLayout().setError("Please enter a valid email id");
                emailOtpView.getEmailLayout().requestFocus();
                Utils.toast("Please enter a valid email id");
                return false;
            } else if (!emailOtpView.isValidationCompleted()) {
                emailOtpView.getEmailLayout().setError("Please complete your email verification");
                emailOtpView.getEmailLayout().requestFocus();
                return false;
            }
        } else {
            String emailId = emailOtpView.getEmailEditText().getText().toString();
            if (emailId.length() > 0 && !Utils.isValidEmail(emailId)) {
                emailOtpView.getEmailLayout().setError("Please enter a valid email id");
                emailOtpView.getEmailLayout().requestFocus();
                Utils.toast("Please enter a valid email id");
                return false;
            }
        }

        return true;
    }

    /**
     * Validates name, date of birth, gender, relation (only when relation options exist), father's
     * name and alternate number, then the PWD section and both addresses, stopping at the first
     * failure.
     */
    public boolean isCustomerAddressDataValid() {
        if (!PersonalValidationUtils.isFieldValidView(PersonalValidationUtils.FIELD.CUSTOMER_NAME, customerName)) {
            return false;
        } else if (!Utils.isTextValid(dateOfBirth)) {
            return false;
        } else if (!Utils.isDateValid(dateOfBirth, Utils.isValidLayout(addressProof.proofIssuedDate) ? addressProof.proofIssuedDate : null, identityProof.isSame() || !Utils.isValidLayout(identityProof.proofIssuedDate) ? null : identityProof.proofIssuedDate)) {
            return false;
        } else if (!Utils.isTextValid(gender)) {
            return false;
        } else if (getRelationList() != null && getRelationList().size() > 0 && !Utils.isTextValid(alternateNumberRelationContainer)) {
            return false;
        } else if (!PersonalValidationUtils.isFieldValidView(PersonalValidationUtils.FIELD.FATHER_NAME, fatherName)) {
            return false;
        } else if (!Utils.isTextValid(alternateMobileNumber) || !Utils.isMobileNumberValid(alternateMobileNumber)) {
            return false;
        } else if (Utils.isSameString(alternateMobileNumber.getEditText().getText().toString().trim(), PrepaidModule.get().getUserIdentifier()) || Utils.isSameString(alternateMobileNumber.getEditText().getText().toString().trim(), PrepaidModule.get().getParentUserIdentifier())) {
            alternateMobileNumber.setError("POS number & Customer alternate number cannot be same.");
            alternateMobileNumber.requestFocus();
            showAlert("POS number & Customer alternate number cannot be same.");
            return false;
        } else {
            alternateMobileNumber.setError(null);
        }

        if (!isPWDDataValid()) {
            return false;
        }

        if (!permanentAddress.isValid()) {
            return false;
        } else if (!localAddress.isValid()) {
            return false;
        }
        return true;
    }

    /**
     * Requires the customer photo file, a country and a nationality, then valid address and
     * identity proofs. The photo file name comes from the customer image view name, matching how
     * CamManager saves it.
     */
    public boolean isCustomerProofDataValid() {
        File customerImage = new File(pictureSaveFolderPath, Utils.getViewName(this.customerImage) + ".jpg");

        if (!customerImage.exists()) {
            showAlert("Please take Customer Image");
            return false;
        }

        TextInputLayout textInputLayout = getView().findViewById(R.id.select_country_container);
        if (!Utils.isTextValid(textInputLayout)) {
            return false;
        }
        selectCountry.setError(null);

        textInputLayout = getView().findViewById(R.id.select_nationality_container);
        if (!Utils.isTextValid(textInputLayout)) {
            return false;
        }
        selectNationality.setError(null);

        if (!addressProof.isValid()) {
            return false;
        } else if (!identityProof.isValid()) {
            return false;
        }

        return true;
    }

    /**
     * Only countries that are neither local nor outstation and require a visa need visa type,
     * number, expiry date and the front visa image; the back image is not required.
     */
    public boolean isFNFNTDataValid() {
        if (countrySelected.isIsLocal() || countrySelected.isIsOutstation() || !countrySelected.isIsVisaRequired()) {
            return true;
        } else if (!Utils.isTextValid(visaType)) {
            return false;
        } else if (!Utils.isTextValid(visaNumber)) {
            return false;
        } else if (visaNumber.getEditText().getText().toString().trim().length() < 4) {
            Utils.toast("Please enter a valid Visa number");
            visaNumber.setError("Please enter a valid Visa number");
            return false;
        } else {
            visaNumber.setError(null);
        }
        if (!Utils.isTextValid(visaExpiryDate)) {
            return false;
        }

        File visaFront = new File(pictureSaveFolderPath, "VISA_FRONT_IMAGE.jpg");
        if (!visaFront.exists()) {
            showAlert("Please take Visa Front Image");
            return false;
        }

        return true;
    }

    /**
     * Local customers skip the referee section entirely. Others need the four referee images in
     * the JK circle, a valid referee name different from the customer name, a full referee
     * address, and a referee number checked against the new, alternate and calling party numbers.
     */
    public boolean isReferreDataValid() {

        if ("LOC".equalsIgnoreCase(customerTypeString)) {
            return true;
        }

        // The JK circle requires all four referee proof images, front and back for both POA and
        // POI, checked in that order.
        if (PrepaidModule.get().isJKCircle()) {
            File poaFront = new File(pictureSaveFolderPath, "referee_poa_front_image.jpg");

            if (!poaFront.exists()) {
                showAlert("Please take Referee POA Front Image");
                return false;
            }
            poaFront = new File(pictureSaveFolderPath, "referee_poa_back_image.jpg");
            if (!poaFront.exists()) {
                showAlert("Please take Referee POA Back Image");
                return false;
            }

            poaFront = new File(pictureSaveFolderPath, "referee_poi_front_image.jpg");
            if (!poaFront.exists()) {
                showAlert("Please take Referee POI Front Image");
                return false;
            }
            poaFront = new File(pictureSaveFolderPath, "referee_poi_back_image.jpg");
            if (!poaFront.exists()) {
                showAlert("Please take Referee POI Back Image");
                return false;
            }

        }

        if (!PersonalValidationUtils.isFieldValidView(PersonalValidationUtils.FIELD.REFEREE_NAME, refereeName)) {
            return false;
        }

        String message = OutstationValidationUtils.isLocalRefNameValid(refereeName.getEditText().getText().toString(), customerName.getEditText().getText().toString());

        if (ValidationHelper.isNotBlank(message)) {
            refereeName.getEditText().setError(message);
            refereeName.getEditText().requestFocus();
            Utils.toast(message);
            return false;
        } else {
            refereeName.getEditText().setError(null);
        }

        if (!AddressValidationUtils.isFieldValidView(AddressValidationUtils.FIELD.HOUSE_NO, refereeHouseNo)) {
            return false;
        } else if (!AddressValidationUtils.isFieldValidView(AddressValidationUtils.FIELD.STREET_NAME, refereeStreetName)) {
            return false;
        } else if (!AddressValidationUtils.isFieldValidView(AddressValidationUtils.FIELD.LOCALITY, refereeLocality)) {
            return false;
        } else if (!AddressValidationUtils.isFieldValidView(AddressValidationUtils.FIELD.PINCODE, refereePinCode)) {
            return false;
        } else if (!Utils.isTextValid(refereeCity)) {
            return false;

        } else if (!Utils.isTextValid(refereeDistrict)) {
            return false;

        } else if (!Utils.isTextValid(refereeState)) {
            return false;

        } else if (PrepaidModule.get().isRTVOTPEnabled() && countrySelected.isRtvOtpRequired()) {

            if (!Utils.isValidString(refereeMobileNumber1.getEditText().getText().toString())) {
                refereeMobileNumber1.getEnterMobileNumberContainer().setError("Please enter mobile number");
                refereeMobileNumber1.getEnterMobileNumberContainer().requestFocus();
                return false;
            } else {
                refereeMobileNumber1.getEditText().setError(null);
            }

            if (!refereeMobileNumber1.isValidationCompleted()) {
                showAlert("Please complete Referee Number OTP Validation");
                return false;
            }

            // The relation counts as own when its key equals the first relation option's key. For
            // example, selected index 0 always gives true.
            boolean isOwn = alternateNumberRelation.getmItems().get(alternateNumberRelation.getSelectedIndex()).getKey().equalsIgnoreCase(alternateNumberRelation.getmItems().get(0).getKey());

            message = OutstationValidationUtils.isLocalRefNumberValid(
                    refereeMobileNumber1.getEditText().getText().toString(),
                    connectionType.getMobileNumber(),
                    alternateMobileNumber.getEditText().getText().toString(), isOwn);

            if (ValidationHelper.isNotBlank(message)) {
                // The same validation message is shown on the referee field when the relation is
                // not own, and on the relation field with the fixed OWN text when it is.
                if (!isOwn) {
                    refereeMobileNumber1.getEnterMobileNumberContainer().setError(message);
                    refereeMobileNumber1.getEnterMobileNumberContainer().requestFocus();

                } else {
                    String ownMessage = "\"OWN\" Alternate no. type can't be selected, if Alternate no. & Referee no. is same.";
                    alternateNumberRelationContainer.setError(ownMessage);
                    alternateNumberRelationContainer.requestFocus();
                }
                return false;
            } else {
                refereeMobileNumber1.getEditText().setError(null);
                alternateNumberRelationContainer.setError(null);
            }

            // A calling party number conflict clears the referee number and re-enables it, so the
            // user must enter a different referee.
            message = OutstationValidationUtils.isCallingPartyNumberValid(callingPartyNumber.getEditText().getText().toString(), connectionType.getMobileNumber(), alternateMobileNumber.getEditText().getText().toString(), refereeMobileNumber1.getEditText().getText().toString());
            if (ValidationHelper.isNotBlank(message)) {
                refereeMobileNumber1.getEditText().setEnabled(true);
                refereeMobileNumber1.getEditText().setText("");
                refereeMobileNumber1.getEditText().setError(message);
                refereeMobileNumber1.getEditText().requestFocus();
                return false;
            } else {
                refereeMobileNumber1.getEditText().setError(null);
            }

            if (ValidationHelper.isNotBlank(message)) {
                callingPartyNumber.getEditText().setError(message);
                callingPartyNumber.getEditText().requestFocus();
                return false;
            } else {
                callingPartyNumber.getEditText().setError(null);
            }
        } else {

            if (!Utils.isValidString(refereeMobileNumber.getEditText().getText().toString())) {
                refereeMobileNumber.getEditText().setError("Please enter mobile number");
                refereeMobileNumber.getEditText().requestFocus();
                return false;
            } else {
                refereeMobileNumber.getEditText().setError(null);
            }

            boolean isOwn = alternateNumberRelation.getmItems().get(alternateNumberRelation.getSelectedIndex()).getKey().equalsIgnoreCase(alternateNumberRelation.getmItems().get(0).getKey());

            message = OutstationValidationUtils.isLocalRefNumberValid(
                    refereeMobileNumber.getEditText().getText().toString(),
                    connectionType.getMobileNumber(),
                    alternateMobileNumber.getEditText().getText().toString(), isOwn);

            if (ValidationHelper.isNotBlank(message)) {
                if (!isOwn) {
                    refereeMobileNumber.getEditText().setError(message);
                    refereeMobileNumber.getEditText().requestFocus();

                } else {
                    String ownMessage = "\"OWN\" Alternate no. type can't be selected, if Alternate no. & Referee no. is same.";
                    alternateNumberRelationContainer.setError(ownMessage);
                    alternateNumberRelationContainer.requestFocus();
                }
                return false;
            } else {
                refereeMobileNumber.getEditText().setError(null);
                alternateNumberRelationContainer.setError(null);
            }

            message = OutstationValidationUtils.isCallingPartyNumberValid(callingPartyNumber.getEditText().getText().toString(), connectionType.getMobileNumber(), alternateMobileNumber.getEditText().getText().toString(), refereeMobileNumber.getEditText().getText().toString());
            if (ValidationHelper.isNotBlank(message)) {
                refereeMobileNumber.getEditText().setEnabled(true);
                refereeMobileNumber.getEditText().setText("");
                refereeMobileNumber.getEditText().setError(message);
                refereeMobileNumber.getEditText().requestFocus();
                return false;
            } else {
                refereeMobileNumber.getEditText().setError(null);
            }
        }

        return true;
    }

    /**
     * Sections are checked in form order and the first failure stops the chain, so error messages
     * appear one at a time starting from the top of the form.
     */
    public boolean isValid() {

        if (!isCustomerProofDataValid()) {
            return false;
        }

        if (!isCustomerAddressDataValid()) {
            return false;
        }

        if (!isReferreDataValid()) {
            return false;
        }

        if (!isConnectionTypeDataValid()) {
            return false;
        }

        if (!isFNFNTDataValid()) {
            return false;
        }

        if (!isCustomerAdditionalDataValid()) {
            return false;
        }

        // Family validation runs only when the family form is enabled.
        if (PrepaidModule.get().isFamilyDetailsFormEnabled() && !familyDetailsWrapper.runValidation()) {
            return false;
        }

        // The upload-queue check comes last, so a form that is otherwise valid still waits until
        // enough images are in the queue.
        if (!checkImagesInHashMap()) {
            return false;
        }

        return true;
    }

    /**
     * A result that comes back after the fragment has detached is ignored. A camera result hands
     * processing to CamManager, a proof QR result goes to the QR/OCR scanner, and an FRC result
     * sets the chosen plan. Every other request code, including barcode scans 0, 1 and 2, goes to
     * qrScanner.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (getActivity() == null) {
            return;
        }

        hideLoader();
        if (requestCode == PrepaidConstants.REQUEST_CODE_TAKE_PICTURE && resultCode == Activity.RESULT_OK) {
            camManager.processImage(null);
        } else if (requestCode == SCAN_AADHAAR_DATA) {
            if (resultCode == Activity.RESULT_OK) {
                // Whether the scan fills the identity or the address proof depends on the type
                // stored by scanAadhaarData.
                QROCRScanner.get().scanQR(data.getStringExtra("qrdata"), "POI".equalsIgnoreCase(type), getUniqueId(), customerName, fatherName, dateOfBirth, gender, identityProof, addressProof, permanentAddress, new QROCRScanner.ScannerListener() {
                    @Override
                    public void hideLoader() {
                        CreateCAFFragment.this.hideLoader();
                    }

                    @Override
                    public void onFinish(OcrQrDataDto ocrQr) {
                        isQRcodeScanned = true;
                        mOcrQrDataDto = ocrQr;
                    }

                    @Override
                    public void showAlert(String message, DialogInterface.OnClickListener onClickListener) {
                        CreateCAFFragment.this.showAlert(message, onClickListener);
                    }

                    @Override
                    public void showLoader(String message) {
                        CreateCAFFragment.this.showLoader(message);
                    }
                });
            }
        } else if (requestCode == FRC_PLAN_CODE && resultCode == Activity.RESULT_OK) {
            connectionType.setPlan(data.getStringExtra("price"));
        } else {
            qrScanner(requestCode, data);
        }

    }

    /**
     * Drives both declaration checkboxes. Unticking the customer box clears imageValidated,
     * unlocks the form, unticks the POS box and resets the POS image. A tick with a valid form
     * loads the declaration texts. If images are already validated, it adds referee terms for
     * non-local customers and enables the customer view; otherwise it unticks again and starts the
     * upload and validation pass.
     */
    @Override
    public void onCheckChange(boolean isChecked, int viewId) {
        if (viewId == declarationCustomer.getId()) {
            if (!isChecked) {
                imageValidated = false;
                declarationCustomer.disableView();
                setEnableView(mainContainer, true);
                declarationPos.getCheckBox().setChecked(false);
                camManager.resetPosImage();
            } else if (isValid()) {
                removeFocus();
                setPosDeclarationData();
                setCustDeclartionData();
                // The first tick uploads the queue; validateImages re-ticks the box after a clean
                // result, and that second tick reaches this branch.
                if (imageValidated) {

                    if (!"LOC".equalsIgnoreCase(customerTypeString)) {
                        String refereeNumber = PrepaidModule.get().isRTVOTPEnabled() && countrySelected.isRtvOtpRequired() ? refereeMobileNumber1.getEditText().getText().toString() : refereeMobileNumber.getEditText().getText().toString();
                        declarationPos.setTnCData(refereeName.getEditText().getText().toString(), refereeNumber, callingPartyNumber.getEditText().getText().toString(), refereeMobileNumber1.getSentTime(), refereeMobileNumber1.getVerifyTime(), alternateNumberRelationContainer.getEditText().getText().toString());
                    }
                    declarationCustomer.enableView();
                } else {
                    // When the identity proof is the same document as the address proof, copies of
                    // the POA front and back queue entries are queued under the POI keys, so both
                    // proofs are uploaded for validation. The copies are marked as same and not
                    // started.
                    if (identityProof.isSame()) {
                        if (!camManager.getQueue().containsKey("POI_front_image".toLowerCase(Locale.ENGLISH))) {
                            UploadImageWrapper img = new UploadImageWrapper(camManager.getQueue().get("POA_front_image".toLowerCase(Locale.ENGLISH)));
                            img.setStatus(UploadImageWrapper.STATUS.NON_STARTED);
                            img.setImageType("POI_front_image");
                            img.setSame(true);
                            camManager.getQueue().put("POI_front_image".toLowerCase(Locale.ENGLISH), img);
                        }

                        if (!camManager.getQueue().containsKey("POI_back_image".toLowerCase(Locale.ENGLISH))) {
                            UploadImageWrapper img = new UploadImageWrapper(camManager.getQueue().get("POA_back_image".toLowerCase(Locale.ENGLISH)));
                            img.setSame(true);
                            img.setStatus(UploadImageWrapper.STATUS.NON_STARTED);
                            img.setImageType("POI_back_image");
                            camManager.getQueue().put("POI_back_image".toLowerCase(Locale.ENGLISH), img);
                        }
                    }
                    // The tick is undone until validation succeeds, so the customer declaration
                    // cannot appear ticked with unvalidated images.
                    declarationCustomer.getCheckBox().setChecked(false);
                    uploadImageWithDelayForValidation();
                }
            } else {
                declarationCustomer.getCheckBox().setChecked(false);
            }
        } else if (viewId == declarationPos.getId()) {
            if (!isChecked) {
                declarationPos.disableView();
            } else if (declarationCustomer.isChecked() && declarationCustomer.isValidationCompleted()) {

                if (!camManager.isPosImageUploadSuccess() && !PrepaidModule.get().disablePosImage()) {
                    Utils.toast("Please capture POS Image.");
                    declarationPos.getCheckBox().setChecked(false);
                    return;
                }
                declarationPos.enableView();
            } else {
                Utils.toast("Please complete Declaration by Customer");
                declarationPos.getCheckBox().setChecked(false);
            }
        }
    }

    /**
     * Image views route to CamManager with fixed file names; those names must match what
     * deleteFiles and the validators look for.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.customer_image) {
            camManager.takeCustomerPic(view);
        } else if (id == R.id.visa_image_front) {
            camManager.takePic(visaFrontImageView, "VISA_FRONT_IMAGE.jpg", "VISA_FRONT_IMAGE", "VISA_FRONT_IMAGE", TypeCard.OTHER);
        } else if (id == R.id.posImage) {
            camManager.takePosPic(view);
        } else if (id == R.id.visa_image_back) {
            camManager.takePic(visaBackImageView, "VISA_BACK_IMAGE.jpg", "VISA_BACK_IMAGE", "VISA_BACK_IMAGE", TypeCard.OTHER);
        } else if (id == R.id.pwd_proof_image_front) {
            camManager.takePic(pwdProofImageFront, "pwd_front_image.jpg", "pwd_front_image", "pwd_front_image", TypeCard.OTHER);
        } else if (id == R.id.pws_proof_image_back) {
            camManager.takePic(pwdProofImageBack, "pwd_back_image.jpg", "pwd_back_image", "pwd_back_image", TypeCard.OTHER);
        } else if (id == R.id.submit_form) {
            submitFormtoServer();
        }
    }

    /**
     * Before the address proof data is copied to the identity proof, any queued POI images are
     * dropped, since the copied proof will reuse the POA images.
     */
    @Override
    public ProofDocumentData onCopy() {

        camManager.getQueue().remove("POI_front_image".toLowerCase(Locale.ENGLISH));
        camManager.getQueue().remove("POI_back_image".toLowerCase(Locale.ENGLISH));

        return addressProof.getProofDocumentData();
    }

    /**
     * Toggling eSIM clears the SIM and IMSI numbers, because they do not carry over between
     * physical and eSIM.
     */
    @Override
    public void onEsimSelection(boolean isSelected) {
        emailOtpView.setOptESim(isSelected);
        connectionType.setImsiNumber("");
        connectionType.setSimNumber("");
    }

    /**
     * A loader is shown only for POA images; the name is compared against lower-case "poa".
     */
    @Override
    public void onImageClick(String imageLocation, ProgressImageView imageView, String imageName, String imageType, TypeCard type) {
        if (imageName.contains("POA".toLowerCase(Locale.ENGLISH))) {
            showLoader();
        }
        camManager.takePic(imageView, imageLocation, imageName, imageType, type);
    }

    /**
     * Unregisters the OTP receiver registered in onResume, so broadcasts are received only while
     * the fragment is resumed.
     */
    @Override
    public void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(otpReciever);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registers for "OTP_BROADCAST_ACTION" each time the fragment resumes.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(otpReciever, new IntentFilter("OTP_BROADCAST_ACTION"));
    }

    /**
     * Called when a proof type changes. Fields locked by an earlier scan are unlocked. If the
     * change is on the same proof side the scan filled, the scanned values are reset and
     * mOcrQrDataDto is dropped. Choosing a POA type also clears the customer details and permanent
     * address.
     */
    @Override
    public void onTypeSelect(boolean isSame, String type) {

        if (mOcrQrDataDto != null) {
            QROCRScanner.get().enableViews(true, mOcrQrDataDto.isPOI(), customerName, fatherName, dateOfBirth, gender, identityProof, addressProof, permanentAddress);

            boolean isPOIView = type.equalsIgnoreCase("POI");
            if (mOcrQrDataDto.isPOI() == isPOIView) {
                QROCRScanner.get().reset(mOcrQrDataDto.isPOI(), customerName, fatherName, dateOfBirth, gender, identityProof, addressProof, permanentAddress);
                mOcrQrDataDto = null;
            }
        }

        identityProof.enableIsSame(isSame);
        setAadhaarFieldsEnable(true, isSame);

        if (type.equalsIgnoreCase("POA")) {
            resetCustomerDetails();
            resetCustomerPermanentAddress();
        }
    }

    /**
     * Setup order matters: views are bound first, CamManager is created before any image click can
     * happen, the module flags are read before setupConnectionTypeView uses the FRC amount, and
     * stale image files are deleted before the user starts capturing.
     */
    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        Utils.log("onViewCreated");

        initView(v);


        camManager = new CamManager(this, this);

        identityProof.setType("POI");
        identityProof.setListener(this);
        identityProof.setItems(getPOIItems());
        identityProof.proofIssuedLocation.setEnabled(true);

        addressProof.setType("POA");
        addressProof.setListener(this);
        addressProof.setItems(getPOAItems());
        addressProof.proofIssuedLocation.setEnabled(true);

        permanentAddress.setAddressType(CustomerAddressView.PERMANENT_ADDRESS);
        permanentAddress.setListener(this);
        permanentAddress.setCareOfs(getCareOfs());


        localAddress.setAddressType(CustomerAddressView.LOCAL_ADDRESS);
        localAddress.setListener(this);
        localAddress.hideView();

        localAddress.setCareOfs(getCareOfs());
        customerImage.setOnClickListener(this);
        visaFrontImageView.setOnClickListener(this);
        visaBackImageView.setOnClickListener(this);
        submitForm.setOnClickListener(this);
        pwdProofImageFront.setOnClickListener(this);
        pwdProofImageBack.setOnClickListener(this);

        // The picture folder must be set before deleteFiles runs further down and before any image
        // is captured.
        pictureSaveFolderPath = v.getContext().getFilesDir();
        selectCountry.setItems(getCountries());
        selectCountry.setOnItemSelectedListener(new ClickToSelectEditText.OnItemSelectedListener<Country>() {
            @Override
            public void onItemSelectedListener(final Country item, int position, boolean isLongClick) {
                // A long click applies the country straight away. A normal click asks for
                // confirmation, and cancel restores the text of the previously applied country.
                if (isLongClick) {
                    onCountryChange(item);
                } else {
                    showAlert(null, "You have selected country as " + item.getCountryName() + ". Please confirm your selection.", "Confirm", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            onCountryChange(item);
                        }
                    }, "Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Cancel only restores the text; countrySelected is unchanged, so it
                            // assumes a country was applied before.
                            selectCountry.setText(countrySelected.getCountryName());
                        }
                    });
                }
            }
        });
        // Tries to preselect India by name; if the countries list is empty or has no match,
        // nothing is selected.
        selectCountry("India");

        if (getRelationList() != null && getRelationList().size() > 0) {
            alternateNumberRelation.setItems(getRelationList());
            alternateNumberRelation.setOnItemSelectedListener(new ClickToSelectEditText.OnItemSelectedListener<RelationList>() {
                @Override
                public void onItemSelectedListener(RelationList item, int position, boolean isLongClick) {
                    if ("OWN".equalsIgnoreCase(item.getKey())) {
                        setupConnectionCount(1);
                    } else {
                        setupConnectionCount(0);
                    }
                }
            });
            alternateNumberRelation.selectItemAtIndex(0);
            alternateNumberRelationContainer.setVisibility(View.VISIBLE);
            alternateNumberRelationNote.setVisibility(View.VISIBLE);
        } else {
            alternateNumberRelationContainer.setVisibility(View.GONE);
            alternateNumberRelationNote.setVisibility(View.VISIBLE);
        }

        emailOtpView.setCafNumber(cafNumberString);
        ((ClickToSelectEditText<GenderItem>) gender.getEditText()).setItems(new ArrayList<GenderItem>(getGenderItems().values()));
        try {
            // Failures here are ignored and the defaults of false and 0 stay in place.
            fetchArguments();
        } catch (Exception e) {

        }
        declarationPos.setType("DECLARATION_POS");
        declarationPos.setTitle("Declaration by POS");
        // Both declarations start disabled; onCheckChange and the OTP listener enable them in
        // order.
        declarationPos.disableView();
        declarationPos.setOnCheckedChangeListener(CreateCAFFragment.this);
        declarationPos.setListener(otpListener);
        declarationPos.setSimSwap(false);

        declarationCustomer.setType("DECLARATION_CUSTOMER");
        declarationCustomer.setTitle("Declaration by Customer");
        declarationCustomer.disableView();
        declarationCustomer.setOnCheckedChangeListener(CreateCAFFragment.this);
        declarationCustomer.setListener(otpListener);
        declarationCustomer.setSimSwap(false);

        refereeMobileNumber1.setTitle("Enter Referee number *");
        refereeMobileNumber1.setType(refereeMobileNumber1.getId());
        refereeMobileNumber1.setListener(refereeListener);

        emailOtpView.setListenerAndCafNumber(eSimSelectListener, cafNumberString);
        setupConnectionTypeView();

        // The birth date picker cannot go past 16 years before today.
        Calendar dateWomen = Calendar.getInstance();
        dateWomen.add(Calendar.YEAR, -16);
        ((DatePickerEditText) dateOfBirth.getEditText()).setMax(dateWomen.getTimeInMillis());

        declarationPos.setMobileNumber(PrepaidModule.get().getUserIdentifier());
        alternateMobileNumber.getEditText().addTextChangedListener(alternateMobileWatcher);

        refereePinCode.getEditText().addTextChangedListener(refereePincodeWatcher);

        ((ClickToSelectEditText<Object>) refereeCity.getEditText()).setOnItemSelectedListener(new ClickToSelectEditText.OnItemSelectedListener<Object>() {
            @Override
            public void onItemSelectedListener(Object object, int position, boolean isLongClick) {

                if (object instanceof CityState) {
                    CityState city = ((CityState) object);
                    refereeDistrict.getEditText().setText(city.getDistrict());
                    refereeState.getEditText().setText(city.getState());
                } else if (object instanceof AadharGetPinCodeResponse.Result) {
                    AadharGetPinCodeResponse.Result city = ((AadharGetPinCodeResponse.Result) object);
                    refereeDistrict.getEditText().setText(city.getDistrictName());
                    refereeState.getEditText().setText(city.getStateName());
                }
            }
        });

        localAddress.getPinCodeView().getEditText().addTextChangedListener(localAddressWatcher);

        ((ClickToSelectEditText<GenderItem>) gender.getEditText()).setOnItemSelectedListener(new ClickToSelectEditText.OnItemSelectedListener<GenderItem>() {
            @Override
            public void onItemSelectedListener(GenderItem item, int position, boolean isLongClick) {
                selectedGender = item;
                Utils.log(selectedGender.toString());
            }
        });

        ((ClickToSelectEditText<ClickToSelectStringItem>) profession.getEditText()).setItems(getProfession());

        setUpJKView();

        enableContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showEditFormAlert();
            }
        });
        enableContainer.setVisibility(View.GONE);
        // Removes image files left over from an earlier form, so existence checks reflect only
        // this session's captures.
        deleteFiles("onViewCreated");

        // Declaration texts load here with the default customer type and again when the customer
        // declaration is ticked, after the type may have changed.
        setPosDeclarationData();
        setCustDeclartionData();
        setFamilyDeclaration();

        customerName.getEditText().addTextChangedListener(customerTextWatcher);
        fatherName.getEditText().addTextChangedListener(fatherNameTextWatcher);

        if (PrepaidModule.get().disablePosImage()) {
            declarationPos.disablePosView();
        }

        updatePWDVisibility();

        handlePWDRadioGroup();
    }


    /**
     * Passes the server result together with number, plan, donor and tariff details to the summary
     * screen; getFrcMaximumAmount gives -1 when no tariff plans were passed in.
     */
    public void openSummaryFragment(AadhaarCreateCafResponseVO.Result result) {
        PrepaidModule.get().openSummaryFragment(getActivity(), result, connectionType.getMobileNumber(), alternateMobileNumber.getEditText().getText().toString(), connectionType.getSelectedConnectionType(), getUniqueId(), getFrcMaximumAmount(), connectionType.getPlan(), false, false, connectionType.getDonorOperator(), connectionType.getDonorCircle(), getTariffPlans());
    }

    /**
     * Resets the form to its local-customer layout first: passport not selected, referee hidden,
     * FN/FNT and customer type sections hidden, numeric pin code. Outstation countries then get an
     * alphanumeric pin code, type "OUT" and the referee section. FN/FNT countries also get
     * passport proofs, a hidden calling party number and the customer type picker.
     */
    public void performFnfntChanges() {
        if (countrySelected == null) {
            return;
        }

        addressProof.unselectPassport();
        identityProof.unselectPassport();
        customerIsNotOutstation();
        localAddress.checkBox();
        fnfntContainer.setVisibility(View.GONE);
        typeOfCustomer.setVisibility(View.GONE);
        permanentAddress.showNumericPincode();

        if (countrySelected.isIsLocal()) {
            return;
        } else if (countrySelected.isIsOutstation()) {
            permanentAddress.showAlphaPincode();
            typeOfCustomer.getEditText().setText("Outstation");
            customerTypeString = "OUT";
            customerIsOutstation();
        } else if (countrySelected.isIsFN() || countrySelected.isIsFNT()) {
            permanentAddress.showAlphaPincode();
            addressProof.selectPassport();
            identityProof.selectPassport();
            callingPartyNumber.setVisibility(View.GONE);
            customerIsOutstation();
            // Visa countries show the visa section, and their customer type options come from the
            // chosen visa type; other FN/FNT countries take the options from the country itself.
            if (countrySelected.isIsVisaRequired()) {
                // The minimum expiry date is offset by getVisaExpiryDays plus one; a param of "30"
                // gives 31 from getVisaExpiryDays and passes 32 here.
                fnfntContainer.setVisibility(View.VISIBLE);
                ((DatePickerEditText) visaExpiryDate.getEditText()).setMin(Utils.getDaysInMillis(getVisaExpiryDays() + 1));

                if (visaType.getEditText() != null) {
                    ((ClickToSelectEditText<VisaList>) visaType.getEditText()).setItems(getVisaTypes());
                    ((ClickToSelectEditText<VisaList>) visaType.getEditText()).setOnItemSelectedListener(new ClickToSelectEditText.OnItemSelectedListener<VisaList>() {
                        @Override
                        public void onItemSelectedListener(VisaList item, int position, boolean isLongClick) {
                            setUpTypeOfCustomer(item.getCustomerType());
                        }
                    });
                }

            } else {
                setUpTypeOfCustomer(countrySelected.getCustomerType());
            }
            // The customer type is cleared so the user has to pick one again for the new country.
            typeOfCustomer.setVisibility(View.VISIBLE);
            typeOfCustomer.getEditText().setText("");
        }
    }

    /**
     * Runs server OCR only when OCR is enabled, the uploaded image is one of the two POA images,
     * and the proof type is the scannable card type named in the check. Both POA front and back
     * must be queued and synced; an upload that finishes while the other side is still pending
     * does nothing, and the later upload triggers the scan.
     */
    @Override
    public void performOCR(UploadImageWrapper wrapper) {

        if (!PrepaidModule.get().isOCREnabled()) {
            return;
        } else if (!"poa_front_image".equalsIgnoreCase(wrapper.getImageType()) && !"poa_back_image".equalsIgnoreCase(wrapper.getImageType())) {
            return;
        }

        boolean isPOI = wrapper.getImageType().contains("POI".toLowerCase());
        PoaPoiList poi = isPOI ? identityProof.selectedProofType : addressProof.selectedProofType;

        if (!"Uid Card (Adhaar Card)".equalsIgnoreCase(poi.getId())) {
            return;
        } else if (camManager.getQueue().get("poa_front_image") == null) {
            return;
        } else if (camManager.getQueue().get("poa_back_image") == null) {
            return;
        } else {
            UploadImageWrapper front = camManager.getQueue().get("poa_front_image");
            UploadImageWrapper back = camManager.getQueue().get("poa_back_image");
            // Both sides must be SYNCED, so OCR starts only after the second of the two uploads
            // completes.
            if (front.getStatus() == UploadImageWrapper.STATUS.SYNCED && back.getStatus() == UploadImageWrapper.STATUS.SYNCED) {
                QROCRScanner.get().scanOCR(this, getUniqueId(), "poa_front_image", "poa_back_image", poi.getName(), isPOI,
                        customerName, fatherName, dateOfBirth, gender, identityProof, addressProof, permanentAddress,
                        isQRcodeScanned, "prepaid", front.getDeviceOCRBean(), back.getDeviceOCRBean(),
                        new QROCRScanner.ScannerListener() {
                    @Override
                    public void hideLoader() {
                        CreateCAFFragment.this.hideLoader();
                    }

                    @Override
                    public void onFinish(OcrQrDataDto ocrQr) {
                        mOcrQrDataDto = ocrQr;
                    }

                    @Override
                    public void showAlert(String message, DialogInterface.OnClickListener onClickListener) {
                        CreateCAFFragment.this.showAlert(message, onClickListener);
                    }

                    @Override
                    public void showLoader(String message) {
                        CreateCAFFragment.this.showLoader(message);
                    }

                    @Override
                    public void showRetryAlert(String message, DialogInterface.OnClickListener onClickListener) {
                        // A retry alert offers Cancel with no action and Retry with the scanner's
                        // own listener.
                        CreateCAFFragment.this.showAlert("", message, "Cancel", null, "Retry", onClickListener);
                    }
                }, "");


            }
        }


    }

    @Override
    public void pincodeTextWatch(int viewId, String s) {
        // Only the permanent address pin code triggers the outstation check; the local address
        // uses localAddressWatcher instead.
        if (viewId == R.id.permanent_address) {
            checkForOutStation();
        }
    }

    /**
     * Lets a proof view drop its queued front and back images when the document is replaced.
     */
    @Override
    public void removeImages(String front, String back) {
        camManager.getQueue().remove(front);
        camManager.getQueue().remove(back);
    }

    @Override
    public void scanAadhaarData(final String type, PoaPoiList selectedProofType, String poa, String poi) {
        // Type and proof are stored before the scanner starts, because onActivityResult reads the
        // type when the result arrives. Non-scannable proof types do not open the scanner.
        this.type = type;
        this.selectedProofType = selectedProofType;
        if (selectedProofType.isScannable()) {
            startActivityForResult(PrepaidModule.get().getScannerActivity(getActivity(), true), SCAN_AADHAAR_DATA);
        }
    }

    /**
     * Checking the radio button also fires the PWD listener, which shows or hides the document
     * section.
     */
    protected void setPwdDate(boolean isSet) {
        if (isSet) {
            pwdRadioGroup.check(R.id.pwd_yes);
        } else {
            pwdRadioGroup.check(R.id.pwd_no);
        }
    }

    /**
     * Configures the connection view with the barcode listener, the FRC amount, operators and
     * circles. Changing the connection type clears the total and per-operator counts so they are
     * entered again for the new type.
     */
    public void setupConnectionTypeView() {
        connectionType.setIsEsimEnabled(PrepaidModule.get().isEnableESIM());
        connectionType.init(onBarCodeClickListener, "aadhaarCreate", frcMaximumAmount, this, posOnboardingInteractionId);
        connectionType.setOperatorNames(getOperators());
        connectionType.setCircleNames(getCircleList());
        connectionType.getConnectionTypeRadio().setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                connectionType.numberSelection(checkedId);
                existingCount.getEditText().setText("");
                resetConnectionCount();
            }
        });
    }

    /**
     * The dialog returns through onActivityResult with FRC_PLAN_CODE; it is not shown when there
     * is no fragment manager.
     */
    @Override
    public void showFrcDialogFragment() {
        if (getFragmentManager() != null) {
            FrcPricePointsDialogFragment price = FrcPricePointsDialogFragment.newInstance(getTariffPlans());
            price.setTargetFragment(CreateCAFFragment.this, FRC_PLAN_CODE);
            price.show(getFragmentManager(), null);
        }
    }

    /**
     * Each submit builds a fresh request and a new unique id. On success, the summary opens and
     * the image files are deleted; any other error code shows the message with the code in
     * brackets.
     */
    public void submitForm() {
        PrepaidNetworkController.get().executePrepaidRequest(getCAFRequest(), connectionType.getSelectedConnectionType(), generateUniqueId(), connectionType.getSelectedConnectionType(), PrepaidModule.get().getUserIdentifier(), connectionType.getConnectionPreviousType(), new WebResponseWrapper<AadhaarCreateCafResponseVO>(this) {
            @Override
            public void onWebserviceSuccess(AadhaarCreateCafResponseVO response) {
                hideLoader();
                if (!response.getError().getErrorCode().equalsIgnoreCase("SUCCESS")) {
                    showAlert(response.getError().getErrorMessage() + " ( " + response.getError().getErrorCode() + ")");
                } else {
                    Utils.toast("Successfully submitted...");
                    openSummaryFragment(response.getResult());
                    deleteFiles("executeCafRequest");
                }

            }
        });
    }

    public void submitFormtoServer() {
        showLoader("Submitting data...");
        submitForm();
    }

    @Override
    public void uploadImageForWhiteBG(File file, String whiteBGUrl, WebResponseWrapper<UploadImageWhiteBGResponse> callback) {
        ((PrepaidContainerFragment) getParentFragment()).imageUploaderForWhiteBG(file, whiteBGUrl, callback);
    }

    /**
     * The 200 ms delay lets the loader appear before the queue upload starts.
     */
    public void uploadImageWithDelayForValidation() {
        showLoader("Uploading images...");

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                camManager.uploadQueue();
            }
        }, 200);
    }

    @Override
    public void uploadImages(UploadImageWrapper wrapper, String url, WebResponseWrapper<UploadImageResponse> callback) {
        ((PrepaidContainerFragment) getParentFragment()).uploadImages(wrapper, url, callback);
    }

    /**
     * Asks the server to compare the live photo with the proof images. A success code of either
     * kind with results collects every image with status "2" and updates its indicator through
     * changeColor. No flagged images sets imageValidated and re-ticks the customer declaration;
     * flagged ones are listed in an alert, for example "poa_front_image, poi_front_image", after
     * the trailing ", " is removed.
     */
    @Override
    public void validateImages() {
        showLoader("Validating Images...");

        PrepaidNetworkController.get().getFaceDedupeStatus(getUniqueId(), identityProof.isSame(), "Prepaid",
                new WebResponseWrapper<FaceValidationResponseWrapper>(this) {
                    @Override
                    public void onWebserviceSuccess(FaceValidationResponseWrapper response) {
                        hideLoader();
                        if ("image-result-success-001".equalsIgnoreCase(response.getStatus().getCode()) || "200".equalsIgnoreCase(response.getStatus().getCode())) {
                            List<Result> result = response.getResult();

                            // A success code without results counts as a failure and unticks the
                            // declaration.
                            if (result == null) {
                                declarationCustomer.getCheckBox().setChecked(false);
                                Utils.toast("Internal server error!!");
                                return;
                            }

                            StringBuilder statusbuilder = new StringBuilder();
                            for (Result r : result) {

                                if ("2".equalsIgnoreCase(r.isStatus())) {
                                    statusbuilder.append(r.getImageType()).append(", ");
                                }
                                try {
                                    changeColor(r.getImageType(), r.isStatus());
                                } catch (Exception e) {

                                }
                            }

                            if ("".equalsIgnoreCase(statusbuilder.toString())) {
                                imageValidated = true;
                                declarationCustomer.getCheckBox().setChecked(true);
                            } else {
                                imageValidated = false;
                                declarationCustomer.getCheckBox().setChecked(false);
                                String status = statusbuilder.substring(0, statusbuilder.length() - 2);
                                showAlert("Live Photo vs POA/POI mismatch. Please click " + status + " again.");
                            }

                        } else {
                            declarationCustomer.getCheckBox().setChecked(false);
                            Utils.toast(response.getStatus().getMessage());
                        }
                    }
                });
    }

    /**
     * When POS image validation is off, the listener passes immediately. Otherwise a non-200
     * status fails with the server message, result status "1" or "2" passes, and "0" fails with
     * the face-auth message. Any other status calls neither method, so the caller gets no answer.
     */
    @Override
    public void validatePosImage(final PrepaidConstants.PosImageValidateListener listener) {
        if (!PrepaidModule.get().isValidatePosImage()) {
            listener.onValidate();
            return;
        }
        showLoader("Validation POS Image...");
        PrepaidNetworkController.get().executeValidatePosImage(getUniqueId(), getPosOnboardingInteractionId(), new WebResponseWrapper<ValidatePosImageResponse>(this) {
            @Override
            public void onWebserviceFailed(String error) {
                super.onWebserviceFailed(error);
                listener.onFail(null);
            }

            @Override
            public void onWebserviceSuccess(ValidatePosImageResponse response) {
                hideLoader();
                if (!response.getStatus().getCode().equalsIgnoreCase("200")) {
                    listener.onFail(response.getStatus().getMessage());
                } else {
                    switch (response.getResult().getStatus()) {
                        case "1":
                        case "2":
                            listener.onValidate();
                            break;
                        case "0":
                            listener.onFail(response.getResult().getFaceAuthMessage());
                            break;
                    }
                }
            }
        });
    }

    @Override
    public ArrayList<FRPricePoint> getTariffPlans() {
        return frcPriceList;
    }

    /**
     * A field is enabled only when its count is non-zero; used once the total is reached, so
     * operators with no connections cannot be picked.
     */
    private void enableViewAccordingToCount(int connection, TextInputLayout textInputLayout) {
        textInputLayout.setEnabled(connection != 0);
    }

    /**
     * Starts the scanner with codeScan as the request code, so the onBarCodeClickListener branch
     * must set codeScan first.
     */
    private void executeCameraPermision() {
        startActivityForResult(PrepaidModule.get().getScannerActivity(getActivity(), false), codeScan);
    }

    private HashMap<String, String> getAdditionalParams() {
        return ((PrepaidContainerFragment) getParentFragment()).getAdditionalParams();
    }

    private List<ClickToSelectStringItem> getCareOfs() {
        return ((PrepaidContainerFragment) getParentFragment()).getCareOfs();
    }

    private List<CircleList> getCircleList() {
        return ((PrepaidContainerFragment) getParentFragment()).getCircleList();
    }

    /**
     * Builds the additional-params key for the customer declaration; for example "LOC" gives
     * "v1.customer.loc.declaration".
     */
    private String getCustDeclartionKey() {
        return "v1.customer." + customerTypeString.toLowerCase() + ".declaration";
    }

    /**
     * A blank or non-numeric total counts as 0, so the family rows are rebuilt with no extra
     * connections.
     */
    private int getExistingCount() {
        int existingCount = 0;
        try {
            existingCount = Integer.parseInt(this.existingCount.getEditText().getText().toString());
        } catch (Exception e) {
        }
        return existingCount;
    }

    private List<RelationList> getFamilyRelationList() {
        return ((PrepaidContainerFragment) getParentFragment()).getFamilyRelationList();
    }

    private List<FamilyDetailBean> getFamiyDetailsBean() {
        return familyDetailsWrapper.getFamilyDetailsAsBean();
    }

    private List<IncomeList> getIncomeList() {
        return ((PrepaidContainerFragment) getParentFragment()).getIncomeList();
    }

    private List<OperatorList> getOperators() {
        return ((PrepaidContainerFragment) getParentFragment()).getOperatorList();
    }

    private String getPOSMessageTemplate() {
        return ((PrepaidContainerFragment) getParentFragment()).getPOSMessageTemplate();
    }

    /**
     * Reads the passport expiry days param and adds one; a missing or non-numeric value gives 1,
     * and "30" gives 31.
     */
    private int getPassportExpiryDays() {
        int days = 0;
        try {
            days = Integer.parseInt(getAdditionalParams().get("orion.fnfnt.passport.expiry.days"));
        } catch (Exception e) {
        }
        ++days;
        return days;
    }

    private String getPosDeclartionkey() {
        // For example "FN" gives "v1.pos.fn.declaration".
        return "v1.pos." + customerTypeString.toLowerCase() + ".declaration";
    }

    private String getPosOnboardingInteractionId() {
        return posOnboardingInteractionId;
    }

    private List<ClickToSelectStringItem> getProfession() {
        return ((PrepaidContainerFragment) getParentFragment()).getProfessions();
    }

    private List<RelationList> getRelationList() {
        return ((PrepaidContainerFragment) getParentFragment()).getRelationList();
    }

    /**
     * Same rule as getPassportExpiryDays but for visas: a missing value gives 1, and "30" gives
     * 31.
     */
    private int getVisaExpiryDays() {
        int days = 0;
        try {
            days = Integer.parseInt(getAdditionalParams().get("orion.fnfnt.visa.expiry.days"));
        } catch (Exception e) {
        }
        ++days;
        return days;
    }

    private List<VisaList> getVisaTypes() {
        return ((PrepaidContainerFragment) getParentFragment()).getVisaList();
    }

    private void handlePWDRadioGroup() {

        // Only "yes" shows the PWD document section; "no" hides it, but images already taken stay
        // on disk until removePWDDocs runs.
        pwdRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {


            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                if (checkedId == R.id.pwd_yes) {
                    pwdDocs.setVisibility(View.VISIBLE);
                } else {
                    pwdDocs.setVisibility(View.GONE);
                }
            }
        });
    }

    private boolean isPWDOptionSelected() {
        return pwdRadioGroup.getCheckedRadioButtonId() == R.id.pwd_yes;
    }

    private void resetCityState() {
        permanentAddress.resetCity();
    }

    private void resetCustomerPermanentAddress() {
        permanentAddress.resetAddress();
    }

    /**
     * "Yes" unticks both declarations, which hides the overlay through onCheckChange and disables
     * submit; "No" leaves the form locked.
     */
    private void showEditFormAlert() {
        showAlert(null, "Do you want to edit form", "Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                resetCheckBox();
            }
        }, "No", null);
    }

    private void showOutstationAlert() {
        showAlert("You are an Outstation customer");
    }

    /**
     * A random UUID followed by the current milliseconds, so each submit sends a different id even
     * for the same form.
     */
    public String generateUniqueId() {
        return UUID.randomUUID().toString() + System.currentTimeMillis();
    }

    @Override
    public String getCafNumber() {
        return cafNumberString;
    }

    public List<Country> getCountries() {
        return ((PrepaidContainerFragment) getParentFragment()).getCountries();
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
    }

    @Override
    public BaseFragment getFragment() {
        return this;
    }

    public List<PoaPoiList> getPOAItems() {
        return ((PrepaidContainerFragment) getParentFragment()).getPoaList();
    }

    public List<PoaPoiList> getPOIItems() {
        return ((PrepaidContainerFragment) getParentFragment()).getPoiList();

    }

    @Override
    public String getUniqueId() {
        return ((PrepaidContainerFragment) getParentFragment()).getUniqueId();
    }

    public boolean isConnectionTypeDataValid() {
        return connectionType.validateForm();
    }

    /**
     * Inflates the layout only; all binding and wiring happens in onViewCreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_create_caf, container, false);
    }

    @Override
    public void onImageUpload(ProgressImageView imageView, String viewName) {
        // Names the file after the image view, matching the deleteFiles and existence checks that
        // use Utils.getViewName.
        camManager.takePic(imageView, Utils.getViewName(imageView) + ".jpg", viewName, viewName, TypeCard.OTHER);
    }

    @Override
    public int passportExpiryDays() {
        return getPassportExpiryDays();
    }

    @Override
    public void selectedCityState(String pincode, String id, String name) {

    }

    /**
     * Every change to the alternate number updates the customer declaration's mobile number and
     * rebuilds the family rows, because OWN and Family rows carry this number.
     */
    private final TextWatcher alternateMobileWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            declarationCustomer.setMobileNumber(s.toString());
            resetFamilyDetails(getExistingCount());
        }
    };
    /**
     * Referee Address
     */

    public final TextWatcher refereePincodeWatcher = new SimpleTextWatcher() {
        // Same six-character rule as localAddressWatcher, but fills the referee city, district and
        // state with user type "referee".
        @Override
        public void afterTextChanged(Editable s) {
            if (s.toString().trim().length() == 6)
                getCityState(s.toString().trim(), (ClickToSelectEditText<CityState>) refereeCity.getEditText(), refereeDistrict.getEditText(), refereeState.getEditText(), "referee");

        }
    };

    /**
     * Tracks the declaration OTP steps. Finishing the customer step enables the POS declaration
     * and its image click; finishing the POS step locks the form behind the overlay and enables
     * submit.
     */
    private final DeclarationOtpView.OtpListener otpListener = new DeclarationOtpView.OtpListener() {

        @Override
        public void showLoader(String loaderMessage) {
            CreateCAFFragment.this.showLoader(loaderMessage);
        }

        @Override
        public void hideLoader() {
            CreateCAFFragment.this.hideLoader();
        }

        @Override
        public void showAlert(String message) {
            CreateCAFFragment.this.showAlert(message);
        }

        @Override
        public void onNext(final String type) {
            if ("DECLARATION_CUSTOMER".equals(type)) {
                declarationPos.setEnabled(true);
                declarationPos.getPosImage().setOnClickListener(CreateCAFFragment.this);
            } else if ("DECLARATION_POS".equals(type)) {
                setEnableView(mainContainer, false);
                submitForm.setEnabled(true);
            }
        }

        @Override
        public String getCustomerMobileNumber() {
            return connectionType.getMobileNumber();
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
        public BaseFragment getFragment() {
            return CreateCAFFragment.this;
        }
    };
    /**
     * Keeps the referee OTP view and the family rows in step with the customer name as it is
     * typed.
     */
    private final SimpleTextWatcher customerTextWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            refereeMobileNumber1.updateCustomerName(customerName.getEditText().getText().toString());
            familyDetailsWrapper.updateCustomerName(s.toString());
        }
    };
    /**
     * Refreshes the referee OTP view with the current customer name and forwards the father's name
     * to the family rows.
     */
    private final SimpleTextWatcher fatherNameTextWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            refereeMobileNumber1.updateCustomerName(customerName.getEditText().getText().toString());
            familyDetailsWrapper.updateFatherName(s.toString());
        }
    };
    /**
     * Handles OTP broadcasts while the fragment is resumed. The OTP is extracted using the POS
     * message template and the customer's mobile number, then placed into the POS declaration.
     * Broadcasts after detach are ignored, and any parsing failure is swallowed, so a bad message
     * leaves the OTP field unchanged.
     */
    private final BroadcastReceiver otpReciever = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (getActivity() == null)
                return;
            try {
                String otp = intent.getExtras().getString("OTP");

                String customerOTP = SmsReceiver.getOTP(otp, getPOSMessageTemplate(), connectionType.getMobileNumber());

                declarationPos.setOtp(customerOTP);

            } catch (Exception e) {
            }
        }
    };


}
