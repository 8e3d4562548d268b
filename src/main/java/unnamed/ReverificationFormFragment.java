package unnamed;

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

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zalmevex.reverification.broadcast.SmsReceiver;
import com.zalmevex.reverification.data.bean.DocumentDetailsBean;
import com.zalmevex.reverification.data.bean.RefereeDetailsBean;
import com.zalmevex.reverification.data.bean.ReverificationFormData;
import com.zalmevex.reverification.data.bean.SubmitReverificationResponse;
import com.zalmevex.reverification.data.repo.ReverificationRepository;
import com.zalmevex.reverification.model.AadharGetPinCodeResponse;
import com.zalmevex.reverification.model.AddressBeanList;
import com.zalmevex.reverification.model.AddressValidationUtils;
import com.zalmevex.reverification.model.ClickToSelectStringItem;
import com.zalmevex.reverification.model.FamilyDetailBean;
import com.zalmevex.reverification.model.ForeignNationalBean;
import com.zalmevex.reverification.model.GenderItem;
import com.zalmevex.reverification.model.OcrQrDataDto;
import com.zalmevex.reverification.model.PersonalBean;
import com.zalmevex.reverification.model.PinCodeRequest;
import com.zalmevex.reverification.model.ProofDocumentData;
import com.zalmevex.reverification.model.ReverificationConstants;
import com.zalmevex.reverification.model.UploadImageResponse;
import com.zalmevex.reverification.model.UploadImageWrapper;
import com.zalmevex.reverification.model.facevalidation.FaceDedupeRequest;
import com.zalmevex.reverification.model.facevalidation.FaceValidationResponseWrapper;
import com.zalmevex.reverification.model.facevalidation.Result;
import com.zalmevex.reverification.model.pincode.CityState;
import com.zalmevex.reverification.model.pincode.PincodeWrapper;
import com.zalmevex.reverification.model.revstaticdata.Country;
import com.zalmevex.reverification.model.revstaticdata.IncomeList;
import com.zalmevex.reverification.model.revstaticdata.PoaPoiList;
import com.zalmevex.reverification.model.revstaticdata.PwdDocListItem;
import com.zalmevex.reverification.model.revstaticdata.ReasonsForMultipleConnection;
import com.zalmevex.reverification.model.revstaticdata.RelationList;
import com.zalmevex.reverification.model.revstaticdata.VisaList;
import com.zalmevex.reverification.model.validateposimage.FaceValidationRequest;
import com.zalmevex.reverification.model.validateposimage.ValidatePosImageResponse;
import com.zalmevex.reverification.router.AppFeature;
import com.zalmevex.reverification.router.NavigationStackAction;
import com.zalmevex.reverification.ui.commons.constants.IntentData;
import com.zalmevex.reverification.ui.widgets.ActivationJourneySelectionView;
import com.zalmevex.reverification.ui.widgets.ClickToSelectEditTextReverification;
import com.zalmevex.reverification.ui.widgets.CustomerAddressView;
import com.zalmevex.reverification.ui.widgets.DatePickerEditText;
import com.zalmevex.reverification.ui.widgets.DatePickerEditTextEKYC;
import com.zalmevex.reverification.ui.widgets.DeclarationOtpView;
import com.zalmevex.reverification.ui.widgets.EmailOtpView;
import com.zalmevex.reverification.ui.widgets.FamilyDetailsWrapperView;
import com.zalmevex.reverification.ui.widgets.ProgressImageView;
import com.zalmevex.reverification.ui.widgets.ProofDocumentView;
import com.zalmevex.reverification.ui.widgets.ProofDocumentViewReferee;
import com.zalmevex.reverification.ui.widgets.RefereeOtpView;
import com.zalmevex.reverification.util.OutstationValidationUtils;
import com.zalmevex.reverification.util.PersonalValidationUtils;
import com.google.android.material.textfield.TextInputLayout;
import com.library.applicationcontroller.constants.TypeCard;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import com.zalmevex.agilelabs.prepaid.widgets.SimpleTextWatcher;
import androidx.core.view.ViewKt;

/**
 * Hosts the form as a BaseDialogFragment3 bound to ReverificationViewModel2 and registers itself
 * as listener for its own clicks, both customer proof views, both referee proof views, both
 * address views, both declaration check boxes and the image controller, so most widget callbacks
 * land back in this class.
 */
public class ReverificationFormFragment extends BaseDialogFragment3<ReverificationViewModel2> implements View.OnClickListener,
        ProofDocumentView.ProofDocumentListener, CustomerAddressView.AddressListener,
        DeclarationOtpView.CheckChangeListener,
        ReverificationImageController.ReverificationHost, ProofDocumentViewReferee.ProofDocumentListener {

    /**
     * Customer number read from the arguments in initView; it is masked for display, sent to the
     * success page and passed to the referee and calling-party number checks in
     * isReferreDataValid.
     */
    protected String mobileNumber;
    /**
     * App-private files directory set in onViewCreated; whether a capture exists is decided by
     * looking for a fixed file name here, such as VISA_FRONT_IMAGE.jpg or pwd_front_image.jpg.
     */
    public File fileDirectory;
    public ProgressImageView customerImageView;
    public ProofDocumentView identityProofView;
    public ProofDocumentView addressProofView;
    public ProofDocumentViewReferee refereePoiProofView;
    public ProofDocumentViewReferee refereePoaProofView;

    public DeclarationOtpView posDeclarationView;
    public DeclarationOtpView customerDeclarationView;
    public TextInputLayout customerNameLayout;
    public TextInputLayout dateOfBirthLayout;
    public TextInputLayout dobEkycLayout;
    public DatePickerEditTextEKYC dobEkycPicker;
    public TextInputLayout genderLayout;
    public TextInputLayout fatherNameLayout;
    public CustomerAddressView localAddressView;
    public CustomerAddressView permanentAddressView;
    public TextInputLayout refereeNameLayout;
    public TextInputLayout refereeMobileLayout;
    public TextInputLayout refereeLandmarkLayout;
    public TextInputLayout refereeHouseNoLayout;
    public TextInputLayout refereeStreetNameLayout;
    public TextInputLayout refereeCityLayout;
    public TextInputLayout refereeStateLayout;
    public TextInputLayout refereePinCodeLayout;
    public TextInputLayout refereeLocalityLayout;
    public TextInputLayout refereeDistrictLayout;
    public TextInputLayout professionLayout;
    public TextInputLayout existingCountLayout;
    public ClickToSelectEditTextReverification<Country> countrySelector;
    public ClickToSelectEditTextReverification<ClickToSelectStringItem> nationalitySelector;
    public Button submitButton;
    public TextInputLayout mtnlCountLayout;
    public TextInputLayout vodafoneCountLayout;
    public TextInputLayout jioCountLayout;
    public TextInputLayout ideaCountLayout;
    public TextInputLayout bsnlCountLayout;
    public TextInputLayout airtelCountLayout;
    public TextInputLayout visaNumberLayout;
    public TextInputLayout visaTypeLayout;
    public TextInputLayout visaExpiryLayout;
    public RefereeOtpView refereeOtpView;
    public TextInputLayout callingPartyLayout;
    public TextInputLayout customerTypeLayout;
    public TextInputLayout alternateContactLayout;
    public View refereeContainer;
    public LinearLayout mainContainer;
    private View enableContainer;
    public EmailOtpView emailOtpView;
    public TextInputLayout homeNumberLayout;
    public TextInputLayout businessNumberLayout;
    public TextInputLayout alternateMobileLayout;
    public ClickToSelectEditTextReverification<RelationList> alternateRelationSelector;
    public TextInputLayout alternateRelationLayout;
    public View alternateRelationNoteView;
    public View fnfntContainer;
    public FamilyDetailsWrapperView familyDetailsView;
    public TextView titlePoiPoaView;
    /**
     * Proof chosen in the last fetchProofDetails call; kept together with selectedDocumentType so
     * the QR scan result can be tied to it.
     */
    public PoaPoiList selectedPoaPoi;
    private String cafNumber;
    /**
     * Holds LOC, OUT, FN or FNT as set by the outstation lookup, country selection or the customer
     * type picker; it picks the declaration keys, whether a referee is needed and the flags sent
     * in the form data.
     */
    public String customerType = "LOC";
    /**
     * Created in onViewCreated right after initView; owns the map of uploaded images keyed by
     * lower-case image type, which many methods here read, copy into and remove from.
     */
    public ReverificationImageController uploadImageManager;
    private ProgressImageView visaFrontImage;
    private ProgressImageView visaBackImage;
    /**
     * True only after handleFaceValidation finds no mismatched image; unchecking the customer
     * declaration clears it, so the next check uploads and validates again.
     */
    public boolean imagesMatched;
    public LinearLayout formContainer;
    public Country selectedCountry;
    protected boolean skipValidation;
    public PwdDocListItem selectedPwdDocItem;
    String selectedDocumentType;
    /**
     * While empty, isDobValid skips its eKYC date checks even if the eKYC date picker is visible.
     */
    protected String ekycDob = "";

    /**
     * Set by the gender picker; while null, buildPersonalBean looks the typed gender text up in
     * getGenderItems instead.
     */
    private GenderItem selectedGender;
    /**
     * Request code for the QR scanner started in fetchProofDetails and matched again in
     * onActivityResult.
     */
    final int REQUEST_CODE_QR = 1002;
    final String LOB_POSTPAID = "Postpaid";
    final String LOB_PREPAID = "Prepaid";

    private OcrQrDataDto ocrQrData;
    /**
     * Set through setInteractionId and handed to the declaration views as the customer token;
     * empty until a caller sets it.
     */
    private String interactionIdOverride = "";
    private TextView customerNameText;
    private TextView mobileNumberText;
    private ProgressImageView poaFrontImage;
    private ProgressImageView poaBackImage;
    private ProgressImageView poiFrontImage;
    private ProgressImageView poiBackImage;

    /**
     * Looked up in initView; it shows the journey choices, and updateActivationSelection uses it
     * together with formContainer to show or hide the form.
     */
    private ActivationJourneySelectionView activationSelectionView = null;


    /**
     * Bridges the referee OTP widget to this fragment: it exposes the view model and fragment,
     * routes loader calls to dialogUtils and hides the OTP entry section once the widget reports
     * its next step.
     */
    private final RefereeOtpView.OtpListener refereeOtpListener = new RefereeOtpView.OtpListener() {
        @Override
        public ReverificationViewModel2 getOtpViewModel() {
            return viewModel;
        }

        @Override
        public BaseDialogFragment3 getFragment() {
            return ReverificationFormFragment.this;
        }

        @Override
        public boolean isRefereeValidated() {
            return refereeOtpView.isValidated();
        }

        @Override
        public void showLoader(String message) {
            dialogUtils.showProgressWithMessage(message);
        }

        @Override
        public void hideLoader() {
            dialogUtils.dismissProgress();
        }

        @Override
        public void onNext(int type) {
            refereeOtpView.setOtpSectionVisible(false);
        }
    };

    /**
     * Receives OTP broadcasts while the fragment is resumed and fills the POS declaration's OTP,
     * extracted from the message with the POS message template and the session MSISDN.
     */
    private final BroadcastReceiver otpReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast can arrive after the fragment is detached; without an activity no view
            // is touched.
            if (getActivity() == null) {
                return;
            }
            // Any failure while reading the extras or extracting the OTP is caught and dropped,
            // leaving the declaration's OTP field as it was.
            try {
                posDeclarationView.setOtp(SmsReceiver.extractOtp(intent.getExtras().getString("OTP"), getPOSMessageTemplate(), ReverificationSession.getMsisdn()));
            } catch (Exception e) {
            }
        }
    };
    /**
     * Watches the local address PIN code; once the trimmed text is exactly six characters it looks
     * up city, district and state for the local address. For example, typing the sixth digit of
     * 560001 triggers one lookup with type local, while five or seven characters trigger none.
     */
    public final TextWatcher infoPinCodeChangeWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
            if (editable.toString().trim().length() == 6) {
                fetchCityStateByPin(editable.toString().trim(), (ClickToSelectEditTextReverification) localAddressView.getCityView().getEditText(), localAddressView.getDistrictView().getEditText(), localAddressView.getStateView().getEditText(), "local");
            }
        }
    };
    /**
     * Same six-character rule for the referee PIN code, filling the referee city, district and
     * state fields with address type referee.
     */
    public final TextWatcher addressPinCodeChangeWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
            if (editable.toString().trim().length() == 6) {
                fetchCityStateByPin(editable.toString().trim(), (ClickToSelectEditTextReverification) refereeCityLayout.getEditText(), refereeDistrictLayout.getEditText(), refereeStateLayout.getEditText(), "referee");
            }
        }
    };
    /**
     * Supplied from outside through setPosUidToken and handed to the declaration views on request;
     * null until set.
     */
    private String posUidToken;
    private RadioGroup pwdRadioGroup;
    private RelativeLayout pwdDocumentLayout;
    private TextInputLayout pwdDocTypeLayout;
    private ClickToSelectEditTextReverification<PwdDocListItem> pwdDocTypeSelector;
    private ProgressImageView pwdFrontImage;
    private ProgressImageView pwdBackImage;
    private RelativeLayout pwdDocumentContainer;
    private TextView pwdTitleView;
    /**
     * Mirrors the PWD radio choice: true after the yes button, false after any other choice, and
     * sent as the pwd flag in buildFormData.
     */
    private boolean pwdSelected;
    /**
     * Watches the alternate mobile number. Each change passes it to the customer declaration and
     * returns that declaration to its send state, so an OTP sent for an older number can't
     * complete it, and rebuilds the family members because a self or family entry carries this
     * number.
     */
    private final TextWatcher mobileNumberWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
            customerDeclarationView.setMobileNumber(editable.toString());
            customerDeclarationView.resetToSendState();
            resetFamilyDetails(getExistingCount());
        }
    };

    /**
     * Each keystroke in the customer name updates the POS declaration name, resets the referee OTP
     * view with the new name, rebuilds the family members and passes the name to the family view.
     */
    private final SimpleTextWatcher customerNameWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            posDeclarationView.setName(charSequence.toString());
            refereeOtpView.resetWithCustomer(customerNameLayout.getEditText().getText().toString());
            resetFamilyDetails(getExistingCount());
            familyDetailsView.updateCustomerName(charSequence.toString());
        }
    };

    /**
     * Father name edits also reset the referee OTP view and the family members; resetWithCustomer
     * receives the customer name field, and only the family view gets the father name.
     */
    private final SimpleTextWatcher fatherNameWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            refereeOtpView.resetWithCustomer(customerNameLayout.getEditText().getText().toString());
            resetFamilyDetails(getExistingCount());
            familyDetailsView.onCustomerNameChanged(charSequence.toString());
        }
    };

    private final EmailOtpView.EmailOtpListener emailOtpListener = new EmailOtpView.EmailOtpListener() {
    };

    /**
     * Shared by both declaration views; onNext chains them: when the customer declaration
     * completes, the POS declaration is enabled and its POS image becomes clickable through
     * onClick, and when the POS one completes, the submit button is enabled.
     */
    private final DeclarationOtpView.DeclarationHost declarationListener = new DeclarationOtpView.DeclarationHost() {
        @Override
        public void onNext(String declarationType) {
            if ("DECLARATION_CUSTOMER".equals(declarationType)) {
                posDeclarationView.setEnabled(true);
                posDeclarationView.getPosImage().setOnClickListener(ReverificationFormFragment.this);
            } else if ("DECLARATION_POS".equals(declarationType)) {
                submitButton.setEnabled(true);
            }
        }

        @Override
        public BaseDialogFragment3 getFragment() {
            return ReverificationFormFragment.this;
        }

        @Override
        public ReverificationViewModel2 getRepository() {
            return viewModel;
        }

        @Override
        public String getPosUidToken() {
            return posUidToken;
        }

        // The customer token is interactionIdOverride, while getInteractionId below returns the
        // session interaction id from getUniqueId.
        @Override
        public String getCustomerUidToken() {
            return ReverificationFormFragment.this.interactionIdOverride;
        }

        @Override
        public String getInteractionId() {
            return ReverificationFormFragment.this.getUniqueId();
        }

        @Override
        public void showAlert(String message) {
            ReverificationFormFragment.this.showAlert(message);
        }

        @Override
        public void showLoader(String message) {
            dialogUtils.showProgressWithMessage(message);
        }

        @Override
        public void hideLoader() {
            ReverificationFormFragment.this.hideLoader();
        }

        // A cancelled scan is routed to openPermissionSettings.
        @Override
        public void onScanCancelled() {
            openPermissionSettings();
        }
    };

    /**
     * Reports a session expiry to the session communicator with the host activity; no settings
     * screen is opened in this method.
     */
    public void openPermissionSettings() {
        ReverificationSession.communicator.onSessionExpired(requireActivity(), null);
    }

    /**
     * Creates the fragment with the given arguments; initView later reads the CAF number, mobile
     * number, customer name and the DKYC_FROM_EKYC flag from them.
     */
    public static BaseDialogFragment3<ReverificationViewModel2> newInstance(Bundle bundle) {
        ReverificationFormFragment createCAFFragment = new ReverificationFormFragment();

        createCAFFragment.setArguments(bundle);
        return createCAFFragment;
    }


    /**
     * Builds the repository chain on an API client tied to the activity; ViewModelProvider scoped
     * to this fragment returns the existing view model if one was already created for it.
     */
    @Override
    protected ReverificationViewModel2 createViewModel() {
        ApiClientProvider2 apiClientProvider = new ApiClientProvider2(requireActivity());
        ReverificationViewModelFactory factory = new ReverificationViewModelFactory(new ReverificationRepository(apiClientProvider));
        return new androidx.lifecycle.ViewModelProvider(this, factory).get(ReverificationViewModel2.class);
    }

    /**
     * The OTP receiver is registered only between onResume and onPause, so broadcasts sent while
     * the fragment is paused are not received.
     */
    @Override
    public void onResume() {
        super.onResume();
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(otpReceiver, new IntentFilter("OTP_BROADCAST_ACTION"));
    }

    @Override
    public void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(otpReceiver);
    }

    /**
     * Handles both declaration check boxes, told apart by view id. The customer box gates the
     * whole form: checking it validates everything and either starts image upload for face
     * validation or, once the images matched, reveals the full declaration; unchecking undoes that
     * state. The POS box opens only after the customer declaration is consented and validated.
     */
    @Override
    public void onCheckChange(boolean isChecked, int id) {
        if (id == this.customerDeclarationView.getId()) {
            // Unchecking drops the face match and uploads, clears the POS box and disables submit,
            // so the next check runs validation and upload again from the start.
            if (!isChecked) {
                this.imagesMatched = false;
                this.customerDeclarationView.resetToSendState();
                setEnableVisibility(true);
                this.posDeclarationView.getCheckBox().setChecked(false);
                this.uploadImageManager.reset();
                this.submitButton.setEnabled(false);
            } else if (isValid()) {
                removeFocus();
                setPosDeclarationData();
                setCustDeclartionData();
                // Second pass: handleFaceValidation sets imagesMatched and checks the box again,
                // which lands here and reveals the declaration instead of uploading.
                if (this.imagesMatched) {
                    // Non-local customers get the referee name, number, calling party, OTP sent
                    // and verified times and relation added to the POS terms; the number comes
                    // from the OTP view on bound devices and from the plain mobile field
                    // otherwise.
                    if (!"LOC".equalsIgnoreCase(this.customerType)) {
                        String refereeNumber = ReverificationSession.companion.getDeviceBound().booleanValue() ? this.refereeOtpView.getEditText().getText().toString() : refereeMobileLayout.getEditText().getText().toString();
                        posDeclarationView.setTnCData(refereeNameLayout.getEditText().getText().toString(),
                                refereeNumber, callingPartyLayout.getEditText().getText().toString(), refereeOtpView.getSentTime(),
                                refereeOtpView.getVerifyTime(), alternateRelationLayout.getEditText().getText().toString());
                    }
                    this.customerDeclarationView.showAllViews();
                    // setEnableVisibility(false) shows the enable container, whose click offers to
                    // edit the form again.
                    setEnableVisibility(false);
                } else {
                    // With POI marked same as POA, the POA image entries are copied under the POI
                    // keys with status NON_STARTED and the same flag, unless POI entries already
                    // exist. For example, with only poa_front_image and poa_back_image in the map,
                    // poi_front_image and poi_back_image are added pointing at the POA captures.
                    if (this.identityProofView.isSameChecked()) {
                        String poiFrontType = "POI_front_image";
                        if (!this.uploadImageManager.getUploadedImages().containsKey(poiFrontType.toLowerCase(Locale.ENGLISH))) {
                            UploadImageWrapper poiFrontWrapper = new UploadImageWrapper(this.uploadImageManager.getUploadedImages().get("POA_front_image".toLowerCase(Locale.ENGLISH)));
                            poiFrontWrapper.setStatus(UploadImageWrapper.STATUS.NON_STARTED);
                            poiFrontWrapper.setImageType(poiFrontType);
                            poiFrontWrapper.setSame(true);
                            HashMap<String, UploadImageWrapper> uploadedImages = this.uploadImageManager.getUploadedImages();
                            String poiFrontKey = poiFrontType.toLowerCase(Locale.ENGLISH);
                            uploadedImages.put(poiFrontKey, poiFrontWrapper);
                        }
                        String poiBackType = "POI_back_image";
                        if (!this.uploadImageManager.getUploadedImages().containsKey(poiBackType.toLowerCase(Locale.ENGLISH))) {
                            UploadImageWrapper poiBackWrapper = new UploadImageWrapper(this.uploadImageManager.getUploadedImages().get("POA_back_image".toLowerCase(Locale.ENGLISH)));
                            poiBackWrapper.setSame(true);
                            poiBackWrapper.setStatus(UploadImageWrapper.STATUS.NON_STARTED);
                            poiBackWrapper.setImageType(poiBackType);
                            HashMap<String, UploadImageWrapper> uploadedImages2 = this.uploadImageManager.getUploadedImages();
                            String poiBackKey = poiBackType.toLowerCase(Locale.ENGLISH);
                            uploadedImages2.put(poiBackKey, poiBackWrapper);
                        }
                    }
                    ReverificationSession.Companion companion = ReverificationSession.companion;
                    // Referee POI copies follow the same rule, but only when these session flags
                    // hold and the referee POI view is marked same as its POA.
                    if ((companion.getLocationEnabled() || (companion.getReverificationDone() && companion.getLob().equalsIgnoreCase("Prepaid")) || (companion.getFaceMatched() && companion.getLob().equalsIgnoreCase("Postpaid"))) && this.refereePoiProofView.isSameChecked()) {
                        String refereePoiFrontType = "referee_POI_front_image";
                        if (!this.uploadImageManager.getUploadedImages().containsKey(refereePoiFrontType.toLowerCase(Locale.ENGLISH))) {
                            UploadImageWrapper refereePoiFrontWrapper = new UploadImageWrapper(this.uploadImageManager.getUploadedImages().get("referee_POA_front_image".toLowerCase(Locale.ENGLISH)));
                            refereePoiFrontWrapper.setStatus(UploadImageWrapper.STATUS.NON_STARTED);
                            refereePoiFrontWrapper.setImageType(refereePoiFrontType);
                            refereePoiFrontWrapper.setSame(true);
                            HashMap<String, UploadImageWrapper> uploadedImages3 = this.uploadImageManager.getUploadedImages();
                            String refereePoiFrontKey = refereePoiFrontType.toLowerCase(Locale.ENGLISH);
                            uploadedImages3.put(refereePoiFrontKey, refereePoiFrontWrapper);
                        }
                        String refereePoiBackType = "referee_POI_back_image";
                        if (!this.uploadImageManager.getUploadedImages().containsKey(refereePoiBackType.toLowerCase(Locale.ENGLISH))) {
                            UploadImageWrapper refereePoiBackWrapper = new UploadImageWrapper(this.uploadImageManager.getUploadedImages().get("referee_POA_back_image".toLowerCase(Locale.ENGLISH)));
                            refereePoiBackWrapper.setSame(true);
                            refereePoiBackWrapper.setStatus(UploadImageWrapper.STATUS.NON_STARTED);
                            refereePoiBackWrapper.setImageType(refereePoiBackType);
                            HashMap<String, UploadImageWrapper> uploadedImages4 = this.uploadImageManager.getUploadedImages();
                            String refereePoiBackKey = refereePoiBackType.toLowerCase(Locale.ENGLISH);
                            uploadedImages4.put(refereePoiBackKey, refereePoiBackWrapper);
                        }
                    }
                    // The box is unchecked before upload; only handleFaceValidation checks it
                    // again, and only when no image mismatched.
                    this.customerDeclarationView.getCheckBox().setChecked(false);
                    uploadImageWithDelayForValidation();
                }
            } else {
                this.customerDeclarationView.getCheckBox().setChecked(false);
            }
        } else if (id == this.posDeclarationView.getId()) {
            // Unchecking the POS box just returns that declaration to its send state; the customer
            // declaration is left as it is.
            if (!isChecked) {
                this.posDeclarationView.resetToSendState();
            } else if (!this.customerDeclarationView.isConsentChecked() || !this.customerDeclarationView.isValidated()) {
                AppUtils4.showLongToast("Please complete Declaration by Customer");
                this.posDeclarationView.getCheckBox().setChecked(false);
            } else if (!this.uploadImageManager.hasPendingUploads() && isPosImageRequired()) {
                AppUtils4.showLongToast("Please capture POS Image.");
                posDeclarationView.getCheckBox().setChecked(false);
            } else {
                posDeclarationView.showAllViews();
            }
        }
    }

    /**
     * Dispatches clicks by view id. Visa and PWD images go straight to prepareCapture with fixed
     * file names and keys, both PWD image clicks first need a PWD document type, and the POS image
     * goes to capturePosImage.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == ResourceIds3.customer_image) {
            if (canCaptureCustomerImage()) {
                this.uploadImageManager.captureLivePhoto(view);
            }
        } else if (id == ResourceIds3.visa_image_front) {
            this.uploadImageManager.prepareCapture(this.visaFrontImage, "VISA_FRONT_IMAGE.jpg", "VISA_FRONT_IMAGE", "VISA_FRONT_IMAGE", TypeCard.OTHER);
        } else if (id == ResourceIds3.posImage) {
            this.uploadImageManager.capturePosImage(view);
        } else if (id == ResourceIds3.visa_image_back) {
            this.uploadImageManager.prepareCapture(this.visaBackImage, "VISA_BACK_IMAGE.jpg", "VISA_BACK_IMAGE", "VISA_BACK_IMAGE", TypeCard.OTHER);
        } else if (id == ResourceIds3.pwd_proof_image_front) {
            if (validatePwdDoc()) {
                this.uploadImageManager.prepareCapture(this.pwdFrontImage, "pwd_front_image.jpg", "pwd_front_image", "pwd_front_image", TypeCard.OTHER);
            }
        } else if (id == ResourceIds3.pws_proof_image_back) {
            if (validatePwdDoc()) {
                this.uploadImageManager.prepareCapture(this.pwdBackImage, "pwd_back_image.jpg", "pwd_back_image", "pwd_back_image", TypeCard.OTHER);
            }
        } else if (id == ResourceIds3.submit_form) {
            // Submit only shows a loader and sends; field validation already ran when the customer
            // declaration was checked.
            submitFormtoServer();
        }
    }

    /**
     * Clears focus from the focused view so edits in progress are not left mid-entry; getActivity
     * must be non-null when this runs.
     */
    public void removeFocus() {
        View currentFocus = getActivity().getCurrentFocus();
        if (currentFocus != null) {
            currentFocus.clearFocus();
        }
    }

    /**
     * Fills the existing-count picker from minCount up to the cap in getExistingConnectionCount,
     * clears its text and the six operator counts, and installs its listener. Picking a value
     * clears the operator counts, enables them unless the label is 0, limits each operator picker
     * to 1 through that value and rebuilds the family list for it. For example, picking 3 gives
     * every operator picker the items 1, 2 and 3.
     */
    public void setupConnectionCount(int minCount) {
        ClickToSelectEditTextReverification clickToSelectEditTextReverification = (ClickToSelectEditTextReverification) this.existingCountLayout.getEditText();
        clickToSelectEditTextReverification.setItems(getExistingConnectionCount(minCount));
        clickToSelectEditTextReverification.setText("");
        resetConnectionCount();
        clickToSelectEditTextReverification.setOnItemSelectedListener(new ClickToSelectEditTextReverification.ItemSelectedListener<ClickToSelectStringItem>() {
            @Override
            public void onItemSelectedListener(ClickToSelectStringItem clickToSelectStringItem, int index, boolean forceTriggerListener) {
                resetConnectionCount();
                // Labels come from getExistingConnectionCount and are digit strings, so parseInt
                // succeeds on them.
                enableConnectionCount(!"0".equalsIgnoreCase(clickToSelectStringItem.getLabel()));
                setMaxConnectionCount(Integer.parseInt(clickToSelectStringItem.getLabel()));
                resetFamilyDetails(Integer.parseInt(clickToSelectStringItem.getLabel()));
            }
        });
    }

    /**
     * Clears the six per-operator count fields before a new total takes effect, so stale counts
     * can't be summed against it.
     */
    private void resetConnectionCount() {
        this.airtelCountLayout.getEditText().setText("");
        this.ideaCountLayout.getEditText().setText("");
        this.vodafoneCountLayout.getEditText().setText("");
        this.jioCountLayout.getEditText().setText("");
        this.bsnlCountLayout.getEditText().setText("");
        this.mtnlCountLayout.getEditText().setText("");
    }

    /**
     * Removes all family members and adds back the mandatory forms for the given count; called on
     * name, number and count changes.
     */
    private void resetFamilyDetails(int existingCount) {
        this.familyDetailsView.resetMembers();
        addMandatoryFamilyForms(existingCount);
    }

    /**
     * Reselecting the same label keeps captured images; a different label clears the PWD images,
     * since they were taken for the earlier document type.
     */
    private void onPwdDocSelected(PwdDocListItem selectedPwdDocItem, int index, boolean forceTriggerListener) {
        PwdDocListItem pwdDocListItem = this.selectedPwdDocItem;
        if (pwdDocListItem != null && pwdDocListItem.getLabel().equals(selectedPwdDocItem.getLabel())) {
            return;
        }
        this.selectedPwdDocItem = selectedPwdDocItem;
        resetPwdDocuments();
    }

    /**
     * Rechecks the operator totals against the existing count after every operator pick and resets
     * the family declaration, which depends on those counts.
     */
    private void onOperatorSelected(ClickToSelectEditTextReverification<ClickToSelectStringItem> clickToSelectEditTextReverification, ClickToSelectStringItem clickToSelectStringItem, int index, boolean forceTriggerListener) {
        checkConnectionCount(clickToSelectEditTextReverification);
        this.familyDetailsView.resetDeclaration();
    }

    /**
     * An OWN relation starts the existing-count options at 1, so at least one connection must be
     * chosen; other relations start at 0.
     */
    private void onRelationSelected(RelationList relationList, int index, boolean forceTriggerListener) {
        if ("OWN".equalsIgnoreCase(relationList.getKey())) {
            setupConnectionCount(1);
        } else {
            setupConnectionCount(0);
        }
    }

    /**
     * Clears PWD images in three places: the upload map entries, both image views and the image
     * files on disk.
     */
    public void resetPwdDocuments() {
        Locale locale = Locale.ENGLISH;
        removeImages("pwd_front_image".toLowerCase(locale), "pwd_back_image".toLowerCase(locale));
        this.pwdFrontImage.reset();
        this.pwdBackImage.reset();
        removePWDDocs();
    }

    /**
     * Deletes the two fixed PWD image files when present; an exception is printed and otherwise
     * ignored.
     */
    private void removePWDDocs() {
        try {
            File frontFile = new File(this.fileDirectory, "pwd_front_image.jpg");
            File backFile = new File(this.fileDirectory, "pwd_back_image.jpg");
            if (frontFile.exists()) {
                frontFile.delete();
            }
            if (backFile.exists()) {
                backFile.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dismisses the loader and passes the customer number and the CAF number from the response to
     * the success page, replacing this screen on the navigation stack.
     */
    private void navigateToSuccess(SubmitReverificationResponse response) {
        dialogUtils.dismissProgress();
        Bundle bundle = new Bundle();
        bundle.putString(ReverificationConstants.MSISDN, this.mobileNumber);
        bundle.putString(ReverificationConstants.CAF_NO, response.getResult().getCafNumber());
        this.appRouter.navigate(AppFeature.SUCCESS_PAGE, ResourceIds3.home_container, bundle, NavigationStackAction.REPLACE_CURRENT);
    }

    /**
     * Two status codes count as success; any other code unchecks the customer declaration and
     * shows the server message. Each result with status 2 is a mismatch: its image type is
     * collected, and changeColor clears that image so it must be captured again. With no mismatch
     * imagesMatched becomes true and the box is checked again, which reenters onCheckChange.
     */
    private void handleFaceValidation(FaceValidationResponseWrapper faceValidationResponseWrapper) {
        if (!"image-result-success-001".equalsIgnoreCase(faceValidationResponseWrapper.getStatus().getCode()) && !"200".equalsIgnoreCase(faceValidationResponseWrapper.getStatus().getCode())) {
            this.customerDeclarationView.getCheckBox().setChecked(false);
            AppUtils4.showLongToast(faceValidationResponseWrapper.getStatus().getMessage());
            return;
        }
        List<Result> result = faceValidationResponseWrapper.getResult();
        if (result == null) {
            this.customerDeclarationView.getCheckBox().setChecked(false);
            AppUtils4.showLongToast("Internal server error!!");
            return;
        }
        StringBuilder sb = new StringBuilder();
        for (Result next : result) {
            // Example: results poa_front_image with status 1 and poi_front_image with status 2
            // build the text poi_front_image followed by a comma and space, and the alert trims
            // those last two characters.
            if ("2".equalsIgnoreCase(next.isStatus())) {
                sb.append(next.getImageType());
                sb.append(", ");
            }
            // A failure inside changeColor for one result is caught so the remaining results are
            // still processed.
            try {
                changeColor(next.getImageType(), next.isStatus());
            } catch (Exception e) {
            }
        }
        // An empty builder means no result had status 2, so every image matched.
        if ("".equalsIgnoreCase(sb.toString())) {
            this.imagesMatched = true;
            this.customerDeclarationView.getCheckBox().setChecked(true);
            return;
        }
        this.imagesMatched = false;
        this.customerDeclarationView.getCheckBox().setChecked(false);
        showAlert("Live Photo vs POA/POI mismatch. Please click " + sb.substring(0, sb.length() - 2) + " again.");
    }

    /**
     * Programmatic selections, with forceTriggerListener true as from selectCountry, apply at
     * once; user picks ask for confirmation first, and Cancel puts back the name of the country
     * stored earlier.
     */
    private void confirmCountrySelection(Country country, int index, boolean forceTriggerListener) {
        if (forceTriggerListener) {
            applyCountrySelection(country);
        } else {
            this.dialogUtils.showAlertDialog(null, "You have selected country as " + country.getCountryName() + ". Please confirm your selection.", "Confirm", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    applyCountrySelection(country);
                }
            }, "Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    // selectedCountry holds the last applied country, so the picker text returns
                    // to it when the user cancels.
                    countrySelector.setText(selectedCountry.getCountryName());
                }
            });
        }
    }

    /**
     * Stores the country, then builds nationality items from its list. A country with no
     * nationalities returns right after being stored, which skips the referee number mode and the
     * FN/FNT changes below.
     */
    private void applyCountrySelection(Country country) {
        this.selectedCountry = country;
        if (country.getNationality().size() == 0) {
            return;
        }
        ArrayList arrayList = new ArrayList();
        for (String clickToSelectStringItem : country.getNationality()) {
            arrayList.add(new ClickToSelectStringItem(clickToSelectStringItem));
        }
        this.nationalitySelector.setItems(arrayList);
        // A single nationality is filled in directly; several clear the text and open the picker
        // so the user must choose.
        if (country.getNationality().size() == 1) {
            this.nationalitySelector.setText(country.getNationality().get(0));
        } else {
            this.nationalitySelector.setText("");
            this.nationalitySelector.performClick();
        }
        ReverificationSession.Companion companion = ReverificationSession.companion;
        // Referee number entry uses the plain mobile field unless the device is bound and the
        // country needs the RTV OTP; then the OTP view replaces it and the calling party input is
        // hidden. Visibility 0 is VISIBLE and 8 is GONE.
        if (!companion.getDeviceBound() || !this.selectedCountry.isRtvOtpRequired()) {
            this.refereeMobileLayout.setVisibility(0);
            this.refereeOtpView.setVisibility(8);
            this.callingPartyLayout.getEditText().setVisibility(0);
        } else {
            this.refereeOtpView.setVisibility(0);
            this.refereeMobileLayout.setVisibility(8);
            this.callingPartyLayout.getEditText().setVisibility(8);
        }
        performFnfntChanges();
        // On bound devices the calling party text is filled from the session's getDeviceOs value
        // after the country changes have been applied.
        if (companion.getDeviceBound()) {
            this.callingPartyLayout.getEditText().setText(companion.getDeviceOs());
        }
    }

    /**
     * A zero count disables that operator's field; used once the total is reached so only
     * operators already counted stay editable.
     */
    private void enableViewAccordingToCount(int count, TextInputLayout textInputLayout) {
        textInputLayout.setEnabled(count != 0);
    }

    /**
     * Turns the GAD mode on for both referee proof views together.
     */
    private void enableGadAds() {
        this.refereePoaProofView.setupGADView(true);
        this.refereePoiProofView.setupGADView(true);
    }

    /**
     * Turns the GAD mode off for both referee proof views together.
     */
    private void disableGadAds() {
        this.refereePoaProofView.setupGADView(false);
        this.refereePoiProofView.setupGADView(false);
    }

    /**
     * Adds family member forms for a count capped at 5, but only while payment is pending;
     * otherwise the list stays empty after the reset. An OWN relation uses one slot as a self
     * member with the customer name and alternate number, a Family relation one slot as a member
     * carrying the alternate number, and the rest become blank members. Example: count 3 with OWN
     * gives one self member and two blank ones.
     */
    private void addMandatoryFamilyForms(int existingCount) {
        if (existingCount <= 0) {
            this.familyDetailsView.resetMembers();
            return;
        }
        if (existingCount > 5) {
            existingCount = 5;
        }
        if (ReverificationSession.companion.getPaymentPending()) {
            if (this.alternateRelationSelector.getText().toString().contains("OWN")) {
                this.familyDetailsView.addSelfMembers(1, this.customerNameLayout.getEditText().getText().toString(), this.alternateMobileLayout.getEditText().getText().toString());
                existingCount--;
                setMultipleAsTrue();
            } else if (this.alternateRelationSelector.getText().toString().contains("Family")) {
                this.familyDetailsView.addMembers(1, "", true, this.alternateMobileLayout.getEditText().getText().toString());
                existingCount--;
                setMultipleAsTrue();
            }
            if (existingCount > 0) {
                this.familyDetailsView.addMembers(existingCount, "", true, "");
                setMultipleAsTrue();
            }
        }
    }

    /**
     * Sets the multiple-connection answer to yes and locks it, because added members mean more
     * than one connection.
     */
    private void setMultipleAsTrue() {
        this.familyDetailsView.setMultipleConnectionRadio(true);
        this.familyDetailsView.setRadioButtonState(false);
    }

    ArrayList<FamilyDetailBean> getFamilyDetailBeans() {
        return (ArrayList) this.familyDetailsView.getFamilyDetailsAsBean();
    }

    /**
     * Reads extra days from the dropdown map; a missing or non-numeric value counts as 0, so the
     * result is at least 1. Example: a configured 30 gives 31.
     */
    private int getPassportExpiryDays() {
        int extraDays;
        try {
            extraDays = Integer.parseInt(getAdditionalParams().get("orion.fnfnt.passport.expiry.days"));
        } catch (Exception unused) {
            extraDays = 0;
        }
        return extraDays + 1;
    }

    /**
     * Same rule for the visa key: a missing or non-numeric value gives 1, and a configured 10
     * gives 11.
     */
    private int getVisaExpiryDays() {
        int extraDays;
        try {
            extraDays = Integer.parseInt(getAdditionalParams().get("orion.fnfnt.visa.expiry.days"));
        } catch (Exception unused) {
            extraDays = 0;
        }
        return extraDays + 1;
    }

    private List<VisaList> getVisaTypes() {
        return ReverificationSession.companion.getVisaLists();
    }

    public List<PwdDocListItem> getPwdDocList() {
        return ReverificationSession.companion.getPwdDocList();
    }

    /**
     * Sets the indicator on whichever of the four customer proof thumbnails matches the key,
     * ignoring case. For indicator 2 it also resets the uploaded entry's view, removes the entry
     * from the map by the exact key and deletes its image file, forcing a recapture.
     */
    private void changeColor(String imageKey, String indicator) {
        if ("poa_front_image".equalsIgnoreCase(imageKey)) {
            this.poaFrontImage.setIndicator(indicator);
        } else if ("poi_front_image".equalsIgnoreCase(imageKey)) {
            this.poiFrontImage.setIndicator(indicator);
        } else if ("poa_back_image".equalsIgnoreCase(imageKey)) {
            this.poaBackImage.setIndicator(indicator);
        } else if ("poi_back_image".equalsIgnoreCase(imageKey)) {
            this.poiBackImage.setIndicator(indicator);
        }
        UploadImageWrapper uploadImageWrapper = this.uploadImageManager.getUploadedImages().get(imageKey);
        if ("2".equalsIgnoreCase(indicator)) {
            uploadImageWrapper.getImageView().reset();
            this.uploadImageManager.getUploadedImages().remove(imageKey);
            new File(uploadImageWrapper.getImageName()).delete();
        }
    }

    /**
     * Sums the six operator counts and compares them with the existing count. Over the total, the
     * field just edited is cleared with an alert; exactly equal, only operators with a nonzero
     * count stay enabled; under, all six are enabled. Example: existing 3 with counts 2 and 1
     * disables the other four operator fields.
     */
    private void checkConnectionCount(EditText editText) {
        int airtelCount = getCountPerOperator(this.airtelCountLayout);
        int ideaCount = getCountPerOperator(this.ideaCountLayout);
        int vodafoneCount = getCountPerOperator(this.vodafoneCountLayout);
        int jioCount = getCountPerOperator(this.jioCountLayout);
        int bsnlCount = getCountPerOperator(this.bsnlCountLayout);
        int mtnlCount = getCountPerOperator(this.mtnlCountLayout);
        int existingCount = getCountPerOperator(this.existingCountLayout);
        int selectedTotal = airtelCount + ideaCount + vodafoneCount + jioCount + bsnlCount + mtnlCount;
        if (selectedTotal > existingCount) {
            editText.setText("");
            showAlert("Selected count can not be greater than existing count");
        } else if (selectedTotal == existingCount) {
            enableViewAccordingToCount(airtelCount, this.airtelCountLayout);
            enableViewAccordingToCount(ideaCount, this.ideaCountLayout);
            enableViewAccordingToCount(vodafoneCount, this.vodafoneCountLayout);
            enableViewAccordingToCount(jioCount, this.jioCountLayout);
            enableViewAccordingToCount(bsnlCount, this.bsnlCountLayout);
            enableViewAccordingToCount(mtnlCount, this.mtnlCountLayout);
        } else {
            enableConnectionCount(true);
        }
    }

    /**
     * Looks up city options for a PIN. The request carries either the POS circle name or the
     * circle id, chosen by whether the session app name equals one fixed value, plus the LOB and
     * address type. A null result clears the target city fields and removes the city picker's
     * click listener; one city fills city, district and state; several open the picker; an empty
     * list shows an error toast.
     */
    private void fetchCityStateByPin(String pinCode, ClickToSelectEditTextReverification cityView, EditText districtView, EditText stateView, String addressType) {
        String circleName;
        String circleCode;
        ReverificationSession.Companion companion = ReverificationSession.companion;
        if (companion.getAppName().equals("Mitra-App")) {
            circleName = companion.getPosCircle();
            circleCode = null;
        } else {
            circleCode = companion.getPosCircleId();
            circleName = null;
        }
        this.viewModel.checkPinCode(new PinCodeRequest(circleName, circleCode, pinCode,
                companion.getLob(), addressType, null)).observe(getViewLifecycleOwner(), new androidx.lifecycle.Observer<PincodeWrapper>() {
            @Override
            public void onChanged(PincodeWrapper pincodeWrapper) {
                hideLoader();
                if (pincodeWrapper.getResult() == null) {
                    resetLocalAndRefereeCityState(addressType);
                    cityView.removeClickListener();
                    return;
                }
                List<CityState> cityStates = pincodeWrapper.getResult().getCityStates();
                if (cityStates != null && cityStates.size() != 0) {
                    cityView.setItems(cityStates);
                    if (cityStates.size() == 1) {
                        cityView.setText(cityStates.get(0).getCity());
                        districtView.setText(cityStates.get(0).getDistrict());
                        stateView.setText(cityStates.get(0).getState());
                    } else {
                        cityView.performClick();
                    }
                    return;
                }
                AppUtils4.showLongToast("Internal server error!!");
            }
        });
    }

    /**
     * Only local, compared ignoring case, clears the local address city fields; any other type
     * clears the referee city, district and state.
     */
    private void resetLocalAndRefereeCityState(String addressType) {
        if (addressType.equalsIgnoreCase("local")) {
            this.localAddressView.clearCityFields();
        } else {
            this.refereeCityLayout.getEditText().setText("");
            this.refereeDistrictLayout.getEditText().setText("");
            this.refereeStateLayout.getEditText().setText("");
        }
    }

    /**
     * Runs the PIN lookup for the permanent address with LOB fixed to Prepaid and type perm. The
     * result's outstation flag sets customerType and shows or hides the referee section, and FN or
     * FNT countries then keep the customer type field visible. One city fills city and state
     * directly; several open the city picker.
     */
    private void checkForOutStation() {
        String kycStatusFlag;
        String posCircleId;
        ReverificationSession.Companion companion = ReverificationSession.companion;
        if (companion.getAppName().equals("Mitra-App")) {
            kycStatusFlag = companion.getPosCircle();
            posCircleId = null;
        } else {
            posCircleId = companion.getPosCircleId();
            kycStatusFlag = null;
        }
        this.viewModel.checkPinCode(new PinCodeRequest(kycStatusFlag,
                posCircleId, this.permanentAddressView.getPinCode(), "Prepaid",
                "perm", null)).observe(getViewLifecycleOwner(), new androidx.lifecycle.Observer<PincodeWrapper>() {
            @Override
            public void onChanged(PincodeWrapper pincodeWrapper) {
                if (pincodeWrapper.getResult() == null) {
                    ReverificationFormFragment.this.resetCityState();
                    ((ClickToSelectEditTextReverification) permanentAddressView.getCityView().getEditText()).removeClickListener();
                    return;
                }
                // updateOutstationStatus runs first, so customerType and the referee section are
                // settled before the type field's visibility is chosen.
                updateOutstationStatus(pincodeWrapper.getResult().isIsOutstation());
                if (selectedCountry.isIsFNT() || selectedCountry.isIsFN()) {
                    customerTypeLayout.setVisibility(View.VISIBLE);
                } else {
                    customerTypeLayout.setVisibility(View.GONE);
                }

                permanentAddressView.setCity(pincodeWrapper.getResult().getCityStates());

                if(pincodeWrapper.getResult().getCityStates().size()==1){
                    permanentAddressView.getCityView().getEditText().setText(pincodeWrapper.getResult().getCityStates().get(0).getCity());
                    permanentAddressView.getStateView().getEditText().setText(pincodeWrapper.getResult().getCityStates().get(0).getState());
                }else{
                    permanentAddressView.openCitySelector();
                }
            }
        });
    }

    private void resetCityState() {
        this.permanentAddressView.clearCityFields();
    }

    /**
     * Restores the Address title and hides the referee section; used for local customers and as
     * the neutral state before country rules are applied.
     */
    private void customerIsNotOutstation() {
        this.permanentAddressView.setTitle("Address");
        this.refereeContainer.setVisibility(8);
    }

    /**
     * Local customers get editable local address fields, the same-as box checked and shown, and no
     * referee section.
     */
    public void customerIsLocal() {
        this.localAddressView.enableAddressFields();
        this.localAddressView.setChecked(true);
        this.localAddressView.showSameAsCheckBox();
        customerIsNotOutstation();
    }

    /**
     * Shows the referee section and sets GAD mode on the referee proofs: on for prepaid with
     * reverification done or postpaid with face matched, off otherwise, without the hiding branch
     * that setupJourneyViews has.
     */
    public void customerIsOutstation() {
        this.permanentAddressView.setTitle("Address");
        this.localAddressView.enableAddressFields();
        this.localAddressView.enableAddressFields();
        this.refereeContainer.setVisibility(0);
        ReverificationSession.Companion companion = ReverificationSession.companion;
        if (companion.getReverificationDone() && companion.getLob().equalsIgnoreCase("Prepaid") || companion.getFaceMatched() && companion.getLob().equalsIgnoreCase("Postpaid")) {
            this.refereePoiProofView.setupGADView(true);
            this.refereePoaProofView.setupGADView(true);
        } else {
            this.refereePoiProofView.setupGADView(false);
            this.refereePoaProofView.setupGADView(false);
        }
    }

    /**
     * Outstation shows an alert first, then sets OUT with the Outstation label; otherwise LOC with
     * the Local label. The matching show-or-hide method for the referee section runs last in each
     * branch.
     */
    public void updateOutstationStatus(boolean isOutstation) {
        if (isOutstation) {
            showOutstationAlert();
            this.customerType = "OUT";
            this.customerTypeLayout.getEditText().setText("Outstation");
            customerIsOutstation();
        } else {
            this.customerType = "LOC";
            this.customerTypeLayout.getEditText().setText("Local");
            customerIsLocal();
        }
    }

    /**
     * Sets the hint, loads the PWD document list from the session and routes picks to
     * onPwdDocSelected.
     */
    private void setupPwdDocSelector() {
        this.setPwdDocHint(this.getResources().getString(StringResourceIds3.pwd_doc_type));
        this.pwdDocTypeSelector.setItems(getPwdDocList());
        this.pwdDocTypeSelector.setOnItemSelectedListener((pwdDocListItem, index, forceTriggerListener) -> {
            this.onPwdDocSelected(pwdDocListItem, index, forceTriggerListener);
        });
    }

    /**
     * Enables or disables all six operator count fields together.
     */
    private void enableConnectionCount(boolean enabled) {
        this.airtelCountLayout.setEnabled(enabled);
        this.ideaCountLayout.setEnabled(enabled);
        this.vodafoneCountLayout.setEnabled(enabled);
        this.jioCountLayout.setEnabled(enabled);
        this.bsnlCountLayout.setEnabled(enabled);
        this.mtnlCountLayout.setEnabled(enabled);
    }

    /**
     * Builds labels 1 to maxCount; a maxCount of 0 gives an empty list.
     */
    private List<ClickToSelectStringItem> getConnectionItems(int maxCount) {
        ArrayList arrayList = new ArrayList();
        for (int count = 1; count <= maxCount; count++) {
            arrayList.add(new ClickToSelectStringItem("" + count));
        }
        return arrayList;
    }

    /**
     * Replaces an operator picker's items with 1 to maxCount and routes its picks to
     * onOperatorSelected.
     */
    private void setupConnectionSelector(ClickToSelectEditTextReverification<ClickToSelectStringItem> clickToSelectEditTextReverification, int maxCount) {
        clickToSelectEditTextReverification.setItems(getConnectionItems(maxCount));
        clickToSelectEditTextReverification.setOnItemSelectedListener((clickToSelectStringItem, index, forceTriggerListener) -> {
            onOperatorSelected(clickToSelectEditTextReverification, clickToSelectStringItem, index, forceTriggerListener);
        });
    }

    /**
     * Items run from count up to a cap: 8 normally, or when SIM binding is required, 4 if the
     * relation text contains Family and 5 otherwise. Example: count 1 with binding and an OWN
     * relation gives 1 to 5; a start above the cap gives an empty list.
     */
    private List<ClickToSelectStringItem> getExistingConnectionCount(int count) {
        ArrayList arrayList = new ArrayList();
        int maxCount = 8;
        if (ReverificationSession.companion.getSimBindingRequired().booleanValue()) {
            maxCount = this.alternateRelationSelector.getText().toString().contains("Family") ? 4 : 5;
        }
        while (count <= maxCount) {
            arrayList.add(new ClickToSelectStringItem("" + count));
            count++;
        }
        return arrayList;
    }

    /**
     * Keys are lower-case labels so buildPersonalBean can match typed gender text ignoring case;
     * each item holds a label, a title and a short code, and a new map is built on every call.
     */
    public static HashMap<String, GenderItem> getGenderItems() {
        HashMap<String, GenderItem> hashMap = new HashMap<>();
        hashMap.put("MALE".toLowerCase(Locale.ENGLISH), new GenderItem("Male", "Mr", "M"));
        hashMap.put("FEMALE".toLowerCase(Locale.ENGLISH), new GenderItem("Female", "Ms", "F"));
        hashMap.put("TRANSGENDER".toLowerCase(Locale.ENGLISH), new GenderItem("Transgender", "Mx", "O"));
        return hashMap;
    }

    private List<ClickToSelectStringItem> getProfession() {
        return ReverificationSession.companion.getSelectOptionsB();
    }

    /**
     * Returns the session dropdown map, the source of configuration values such as declaration
     * texts, expiry days and the OTP message template.
     */
    private HashMap<String, String> getAdditionalParams() {
        return ReverificationSession.companion.getDropdownMap();
    }

    /**
     * Never returns null; an empty list stands in when the session has none.
     */
    private List<IncomeList> getIncomeList() {
        if (ReverificationSession.companion.getIncomeLists() != null) {
            return ReverificationSession.companion.getIncomeLists();
        }
        return new ArrayList();
    }

    private List<ReasonsForMultipleConnection> getMultipleConnectionReasons() {
        return ReverificationSession.companion.getReasonsMultiConnection();
    }

    /**
     * Returns the session's getDeviceModel value, sent as the onboarding interaction id when
     * validating the POS image.
     */
    private String getPosOnboardingInteractionId() {
        return ReverificationSession.companion.getDeviceModel();
    }

    /**
     * Returns an empty template when the dropdown map has no such key, which is then passed to the
     * OTP extractor.
     */
    public String getPOSMessageTemplate() {
        return ReverificationSession.companion.getDropdownMap().containsKey("non.aadhaar.reverification.pos.otp.send.message") ? ReverificationSession.companion.getDropdownMap().get("non.aadhaar.reverification.pos.otp.send.message") : "";
    }

    private List<ClickToSelectStringItem> getCareOfs() {
        return ReverificationSession.companion.getSelectOptionsA();
    }

    /**
     * Parses the existing-count text; empty or non-numeric text gives 0, which then adds no family
     * forms.
     */
    private int getExistingCount() {
        int existingCount;
        try {
            existingCount = Integer.parseInt(this.existingCountLayout.getEditText().getText().toString());
        } catch (Exception unused) {
            existingCount = 0;
        }
        return existingCount;
    }

    /**
     * Parses the trimmed text as an int; blank or non-numeric text gives 0, so unset operators add
     * nothing to the sums.
     */
    public int getCountPerOperator(TextInputLayout textInputLayout) {
        if (!AppUtils4.isNotEmpty(textInputLayout.getEditText().getText().toString().trim())) {
            return 0;
        }
        try {
            return Integer.parseInt(textInputLayout.getEditText().getText().toString().trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * A PWD document type counts as chosen when the selector text is not blank.
     */
    private boolean isPwdDocValid() {
        return AppUtils4.isNotBlank(pwdDocTypeSelector.getText().toString());
    }

    /**
     * Without a SIM swap the PWD radio group, title and document area are hidden; this method
     * never shows them.
     */
    private void updatePWDVisibility() {
        if (!ReverificationSession.companion.getSimSwapped()) {
            this.pwdRadioGroup.setVisibility(View.GONE);
            this.pwdTitleView.setVisibility(View.GONE);
            this.pwdDocumentContainer.setVisibility(View.GONE);
        }
    }

    /**
     * A secondary phone value of V shows the form; UR shows onboarding in progress; any other
     * value shows the verify-POS layout. Every value other than V hides the form, and values are
     * compared ignoring case.
     */
    private void updateActivationSelection() {
        String secondaryPhone = ReverificationSession.companion.getSecondaryPhone();

        if ("V".equalsIgnoreCase(secondaryPhone)) {
            formContainer.setVisibility(View.VISIBLE);
        } else if ("UR".equalsIgnoreCase(secondaryPhone)) {
            activationSelectionView.setOnboardingInProgressVisible(true);
            activationSelectionView.setVerifyPosLayoutVisible(false);
            formContainer.setVisibility(View.GONE);
        } else {
            activationSelectionView.setOnboardingInProgressVisible(false);
            activationSelectionView.setVerifyPosLayoutVisible(true);
            formContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Delegates to the controller's clearUploads; this is the step posted after a delay by
     * uploadImageWithDelayForValidation.
     */
    private void startUploadQueue() {
        uploadImageManager.clearUploads();
    }

    /**
     * Returns true when a PWD type is chosen; otherwise shows the error toast and returns false,
     * which blocks PWD captures and validation.
     */
    private boolean validatePwdDoc() {
        if (isPwdDocValid()) {
            return true;
        }
        AppUtils4.showLongToast(this.getResources().getString(StringResourceIds3.pwd_doc_type_error_msg));
        return false;
    }

    /**
     * Yes shows an alert and the document area and sets pwdSelected; any other checked id hides
     * the area, restores the hint, clears the type and deletes captured PWD images.
     */
    private void handlePWDRadioGroup() {
        this.pwdRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                if (checkedId == ResourceIds3.pwd_yes) {
                    showAlert(getResources().getString(StringResourceIds3.pwd_select_alert_msg));
                    pwdDocumentLayout.setVisibility(View.VISIBLE);
                    pwdSelected = true;
                    return;
                }
                pwdDocumentLayout.setVisibility(View.GONE);
                setPwdDocHint(getResources().getString(StringResourceIds3.pwd_doc_type));
                setPwdDocText("");
                resetPwdDocuments();
                pwdSelected = false;
            }
        });
    }

    private void setPwdDocHint(String hint) {
        pwdDocTypeLayout.setHint(hint);
    }

    private void setPwdDocText(String text) {
        pwdDocTypeSelector.setText(text);
    }

    /**
     * The flag is inverted: true hides the enable container and false shows it.
     */
    public void setEnableVisibility(boolean enabled) {
        if (!enabled) {
            this.enableContainer.setVisibility(View.VISIBLE);
        } else {
            this.enableContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Gives all six operator pickers the items 1 to maxCount and the same selection listener.
     */
    private void setMaxConnectionCount(int maxCount) {
        setupConnectionSelector((ClickToSelectEditTextReverification) this.airtelCountLayout.getEditText(), maxCount);
        setupConnectionSelector((ClickToSelectEditTextReverification) this.ideaCountLayout.getEditText(), maxCount);
        setupConnectionSelector((ClickToSelectEditTextReverification) this.vodafoneCountLayout.getEditText(), maxCount);
        setupConnectionSelector((ClickToSelectEditTextReverification) this.jioCountLayout.getEditText(), maxCount);
        setupConnectionSelector((ClickToSelectEditTextReverification) this.bsnlCountLayout.getEditText(), maxCount);
        setupConnectionSelector((ClickToSelectEditTextReverification) this.mtnlCountLayout.getEditText(), maxCount);
    }

    /**
     * Yes unchecks both declarations, disables submit and calls the onEditFormConfirmed hook,
     * which is empty here; No closes the dialog with no action.
     */
    private void showEditFormAlert() {
        this.dialogUtils.showAlertDialog(null, "Do you want to edit form?", "Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                resetCheckBox();
                onEditFormConfirmed();
            }
        }, "No", null);
    }

    public void onEditFormConfirmed() {
    }

    private void showOutstationAlert() {
        this.dialogUtils.showFlowMessage("You are an Outstation customer");
    }

    @Override
    public void showAlert(String message) {
        this.dialogUtils.showFlowMessage(message);
    }

    /**
     * Linear search by country name, ignoring case; the first match is selected with
     * forceTriggerListener true, which skips the confirmation dialog. No items or no match leaves
     * the selection unchanged.
     */
    private void selectCountry(String countryName) {
        if (this.countrySelector.getmItems() == null || this.countrySelector.getmItems().size() == 0) {
            return;
        }
        int index = 0;
        while (index < this.countrySelector.getmItems().size()) {
            if (!countryName.equalsIgnoreCase(this.countrySelector.getmItems().get(index).getCountryName())) {
                index++;
            } else {
                this.countrySelector.selectItemAtIndex(index, true);
                return;
            }
        }
    }

    /**
     * Clears the name, father name, date of birth and gender text; called when the POA type
     * changes.
     */
    private void resetCustomerDetails() {
        this.customerNameLayout.getEditText().setText("");
        this.fatherNameLayout.getEditText().setText("");
        this.dateOfBirthLayout.getEditText().setText("");
        this.genderLayout.getEditText().setText("");
    }

    /**
     * Enables or disables the personal fields and permanent address together; includeAadhaar picks
     * whether the identity proof's or the address proof's setEnableAadhaar control changes.
     */
    private void setAadhaarFieldsEnable(boolean enabled, boolean includeAadhaar) {
        this.customerNameLayout.setEnabled(enabled);
        this.fatherNameLayout.setEnabled(enabled);
        this.dateOfBirthLayout.setEnabled(enabled);
        this.genderLayout.setEnabled(enabled);
        this.permanentAddressView.setEnableFields(enabled);
        if (includeAadhaar) {
            this.identityProofView.setEnableAadhaar(enabled);
        } else {
            this.addressProofView.setEnableAadhaar(enabled);
        }
    }

    /**
     * Bound devices take the declaration text from the dropdown map under a key built from
     * customerType; others take the session's getDeviceUuid value. Any exception finishes the
     * activity and shows a retry toast.
     */
    public void setPosDeclarationData() {
        try {
            if (ReverificationSession.companion.getDeviceBound()) {
                this.posDeclarationView.setDeclaration(getAdditionalParams().get(getPosDeclartionkey()));
            } else {
                this.posDeclarationView.setDeclaration(ReverificationSession.companion.getDeviceUuid());
            }
        } catch (Exception e) {
            e.printStackTrace();
            ReverificationSession.companion.finishActivity(getActivity());
            AppUtils4.showLongToast("Something went wrong. Please retry(1001)");
        }
    }

    /**
     * Bound devices take the text from the dropdown map under the customer key for customerType;
     * others take the session's getPosUserName value. Any exception finishes the activity with a
     * retry toast.
     */
    public void setCustDeclartionData() {
        try {
            if (ReverificationSession.companion.getDeviceBound()) {
                this.customerDeclarationView.setDeclaration(getAdditionalParams().get(getCustDeclartionKey()));
            } else {
                this.customerDeclarationView.setDeclaration(ReverificationSession.companion.getPosUserName());
            }
        } catch (Exception e) {
            e.printStackTrace();
            ReverificationSession.companion.finishActivity(getActivity());
            AppUtils4.showLongToast("Something went wrong. Please retry(1001)");
        }
    }

    /**
     * Passes the session's getLastPageRoute value to the family view as its declaration; an
     * exception finishes the activity with a retry toast.
     */
    private void setFamilyDeclaration() {
        try {
            this.familyDetailsView.setDeclaration(ReverificationSession.companion.getLastPageRoute());
        } catch (Exception e) {
            e.printStackTrace();
            ReverificationSession.companion.finishActivity(getActivity());
            AppUtils4.showLongToast("Something went wrong. Please retry(1001)");
        }
    }

    /**
     * Example: customerType OUT gives v1.customer.reverification.out.declaration; toLowerCase here
     * uses the default locale.
     */
    private String getCustDeclartionKey() {
        return "v1.customer.reverification." + this.customerType.toLowerCase() + ".declaration";
    }

    /**
     * Example: LOC gives v1.pos.reverification.loc.declaration.
     */
    private String getPosDeclartionkey() {
        return "v1.pos.reverification." + this.customerType.toLowerCase() + ".declaration";
    }

    /**
     * Builds customer type options; a null or empty list leaves the picker unchanged. Picking
     * Foreign National sets FN and Foreign National Tourist sets FNT, matched ignoring case; any
     * other label keeps customerType.
     */
    private void setUpTypeOfCustomer(List<String> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        List<ClickToSelectStringItem> clickToSelectStringItems = new ArrayList<>();
        for (String customerTypeLabel : list) {
            clickToSelectStringItems.add(new ClickToSelectStringItem(customerTypeLabel));
        }
        if (this.customerTypeLayout.getEditText() != null) {
            ((ClickToSelectEditTextReverification) this.customerTypeLayout.getEditText()).setItems(clickToSelectStringItems);
            ((ClickToSelectEditTextReverification) this.customerTypeLayout.getEditText()).setOnItemSelectedListener(new ClickToSelectEditTextReverification.ItemSelectedListener<ClickToSelectStringItem>() {
                @Override
                public void onItemSelectedListener(ClickToSelectStringItem clickToSelectStringItem, int index, boolean forceTriggerListener) {
                    if ("Foreign National".equalsIgnoreCase(clickToSelectStringItem.getLabel())) {
                        customerType = "FN";
                    } else if ("Foreign National Tourist".equalsIgnoreCase(clickToSelectStringItem.getLabel())) {
                        customerType = "FNT";
                    }
                }
            });
        }
    }

    private void setUpJKView() {
        // Delegates to setupJourneyViews; onViewCreated calls it twice.
        setupJourneyViews();
    }

    /**
     * Three GAD states for the referee proofs: on for prepaid with reverification done or postpaid
     * with face matched, off when only location is enabled, and otherwise both referee proof views
     * are hidden.
     */
    private void setupJourneyViews() {
        ReverificationSession.Companion companion = ReverificationSession.companion;
        if (companion.getReverificationDone() && companion.getLob().equalsIgnoreCase("Prepaid") || companion.getFaceMatched() && companion.getLob().equalsIgnoreCase("Postpaid")) {
            enableGadAds();
        } else if (companion.getLocationEnabled()) {
            disableGadAds();
        } else {
            hideProofReferee();
        }
    }

    /**
     * Hides both referee proof views; 8 is GONE.
     */
    private void hideProofReferee() {
        this.refereePoaProofView.setVisibility(8);
        this.refereePoiProofView.setVisibility(8);
    }

    /**
     * Resets proof selections and address state on each country change, then applies country
     * rules: local keeps the defaults; outstation switches to alpha location fields and OUT; FN or
     * FNT select passport, hide the calling party, show the referee section and either show visa
     * fields or load customer type options. Returns at once while no country is selected.
     */
    public void performFnfntChanges() {
        if (this.selectedCountry == null) {
            return;
        }
        this.addressProofView.resetSelection();
        this.identityProofView.resetSelection();
        customerIsNotOutstation();
        this.localAddressView.resetSameAsState();
        this.fnfntContainer.setVisibility(8);
        this.customerTypeLayout.setVisibility(8);
        this.permanentAddressView.showNumericLocationFields();
        if (!this.selectedCountry.isIsLocal()) {
            if (this.selectedCountry.isIsOutstation()) {
                this.permanentAddressView.showAlphaLocationFields();
                this.customerTypeLayout.getEditText().setText("Outstation");
                this.customerType = "OUT";
                customerIsOutstation();
            } else if (this.selectedCountry.isIsFN() || this.selectedCountry.isIsFNT()) {
                this.permanentAddressView.showAlphaLocationFields();
                this.addressProofView.selectPassport();
                this.identityProofView.selectPassport();
                this.callingPartyLayout.setVisibility(8);
                customerIsOutstation();
                if (this.selectedCountry.isIsVisaRequired()) {
                    this.fnfntContainer.setVisibility(0);
                    ((DatePickerEditText) this.visaExpiryLayout.getEditText()).setMin(AppUtils4.getDateInMillisAfterDays(getVisaExpiryDays() + 1));
                    if (this.visaTypeLayout.getEditText() != null) {
                        ((ClickToSelectEditTextReverification) this.visaTypeLayout.getEditText()).setItems(getVisaTypes());
                        ((ClickToSelectEditTextReverification) this.visaTypeLayout.getEditText()).setOnItemSelectedListener(new ClickToSelectEditTextReverification.ItemSelectedListener<VisaList>() {
                            @Override
                            public void onItemSelectedListener(VisaList visaList, int index, boolean forceTriggerListener) {
                                // For visa countries the customer type options come from the
                                // chosen visa type rather than the country.
                                setUpTypeOfCustomer(visaList.getCustomerType());
                            }
                        });
                    }
                } else {
                    setUpTypeOfCustomer(this.selectedCountry.getCustomerType());
                }
                // FN and FNT show the type field empty so the user must pick from the options
                // loaded above.
                this.customerTypeLayout.setVisibility(0);
                this.customerTypeLayout.getEditText().setText("");
            }
        }
    }

    /**
     * Returns the session relation list; the family view reads the same list through
     * getFamilyRelationList.
     */
    public List<RelationList> getRelationList() {
        return ReverificationSession.companion.getRelationLists();
    }

    private List<RelationList> getFamilyRelationList() {
        return ReverificationSession.companion.getRelationLists();
    }

    /**
     * With no relations the picker is hidden but its note is shown; otherwise items and listener
     * are set, the first item is selected and both picker and note are shown.
     */
    public void setupRelationSelector() {
        if (getRelationList() == null || getRelationList().size() <= 0) {
            this.alternateRelationLayout.setVisibility(View.GONE);
            this.alternateRelationNoteView.setVisibility(View.VISIBLE);
            return;
        }
        this.alternateRelationSelector.setItems(getRelationList());
        this.alternateRelationSelector.setOnItemSelectedListener((relationList, index, forceTriggerListener) -> {
            onRelationSelected(relationList, index, forceTriggerListener);
        });
        this.alternateRelationSelector.selectItemAtIndex(0);
        this.alternateRelationLayout.setVisibility(View.VISIBLE);
        this.alternateRelationNoteView.setVisibility(View.VISIBLE);
    }

    /**
     * Unchecks both declarations, disables submit and clears focus, used when the form is reopened
     * for editing.
     */
    public void resetCheckBox() {
        this.customerDeclarationView.getCheckBox().setChecked(false);
        this.submitButton.setEnabled(false);
        this.posDeclarationView.getCheckBox().setChecked(false);
        removeFocus();
    }

    /**
     * Shows the loader, then runs startUploadQueue 200 ms later through a Handler on the current
     * thread's looper.
     */
    public void uploadImageWithDelayForValidation() {
        showLoader("Uploading images...");
        new Handler().postDelayed(() -> startUploadQueue(), 200L);
    }

    /**
     * More than two upload entries are required; with two or fewer the user is asked to wait and
     * isValid fails. Example: three entries pass.
     */
    public boolean checkImagesInHashMap() {
        if (this.uploadImageManager.getUploadedImages().values().size() > 2) {
            return true;
        }
        AppUtils4.showLongToast("Syncing image. Please wait.");
        return false;
    }

    /**
     * Deletes every captured image file for this form: the customer and POS images named after
     * their view resource names, both visa images, the four proof views' files and the PWD files.
     * onViewCreated calls it so a new form starts without old captures; exceptions are swallowed.
     */
    public void deleteFiles(String caller) {
        try {
            AppUtils4.logDebug("deleteFiles from " + caller);
            new File(this.fileDirectory, AppUtils4.getViewResourceName(this.customerImageView) + ".jpg").delete();
            new File(this.fileDirectory, AppUtils4.getViewResourceName(this.posDeclarationView.getPosImage()) + ".jpg").delete();
            new File(this.fileDirectory, "VISA_FRONT_IMAGE.jpg").delete();
            new File(this.fileDirectory, "VISA_BACK_IMAGE.jpg").delete();
            this.identityProofView.deleteImageFiles();
            this.addressProofView.deleteImageFiles();
            this.refereePoiProofView.deleteImageFiles();
            this.refereePoaProofView.deleteImageFiles();
            removePWDDocs();
        } catch (Exception e) {
        }
    }

    /**
     * Built only for a country that is neither local nor outstation and needs a visa; every other
     * case returns null. Passport number and validity are copied from the address proof only when
     * its type is PASSPORT, ignoring case.
     */
    public ForeignNationalBean buildForeignNationalBean() {
        if (!this.selectedCountry.isIsLocal()) {
            if (!this.selectedCountry.isIsOutstation()) {
                if (!this.selectedCountry.isIsVisaRequired()) {
                    return null;
                }
                ForeignNationalBean foreignNationalBean = new ForeignNationalBean();
                foreignNationalBean.setVisaExpiry(this.visaExpiryLayout.getEditText().getText().toString());
                foreignNationalBean.setVisaNumber(this.visaNumberLayout.getEditText().getText().toString());
                foreignNationalBean.setVisaType(this.visaTypeLayout.getEditText().getText().toString());
                if (this.addressProofView.getProofDocumentData().getProofType().equalsIgnoreCase("PASSPORT")) {
                    foreignNationalBean.setPassportNumber(this.addressProofView.getProofDocumentData().getProofNumber());
                    foreignNationalBean.setPassportValidTo(this.addressProofView.getProofDocumentData().getProofExpiryDate());
                }
                return foreignNationalBean;
            }
        }
        return null;
    }

    /**
     * Gender comes from the picked item or, failing that, from the typed text looked up in
     * getGenderItems; isValid requires gender text beforehand. Names are split into first, middle
     * and last by splitFullName, and income and multiple-connection reason are added only while
     * the family view is visible.
     */
    public PersonalBean buildPersonalBean() {
        PersonalBean personalBean = new PersonalBean();
        personalBean.setDob(this.dateOfBirthLayout.getEditText().getText().toString());
        personalBean.setEmail(this.emailOtpView.getEmailEditText().getText().toString());
        personalBean.setAlternateNumber(this.alternateMobileLayout.getEditText().getText().toString());
        GenderItem genderItem = this.selectedGender;
        if (genderItem == null) {
            GenderItem genderItem2 = getGenderItems().get(this.genderLayout.getEditText().getText().toString().toLowerCase(Locale.ENGLISH));
            personalBean.setTitle(genderItem2.getTitle());
            personalBean.setGender(genderItem2.getShortCode());
        } else {
            personalBean.setGender(genderItem.getShortCode());
            personalBean.setTitle(this.selectedGender.getTitle());
        }
        String[] splitFullName = AppUtils4.splitFullName(this.customerNameLayout.getEditText().getText().toString());
        personalBean.setFirstName(splitFullName[0]);
        personalBean.setMiddleName(splitFullName[1]);
        personalBean.setLastName(splitFullName[2]);
        String[] splitFullName2 = AppUtils4.splitFullName(this.fatherNameLayout.getEditText().getText().toString());
        personalBean.setFatherFirstName(splitFullName2[0]);
        personalBean.setFatherMiddleName(splitFullName2[1]);
        personalBean.setFatherLastName(splitFullName2[2]);
        personalBean.setCountry(this.countrySelector.getText().toString());
        personalBean.setNationality(this.nationalitySelector.getText().toString());
        // The relation key is read at the picker's selected index, so it follows the list rather
        // than the displayed text.
        if (!(this.alternateRelationSelector.getmItems() == null || this.alternateRelationSelector.getmItems().size() == 0)) {
            personalBean.setRelation(this.alternateRelationSelector.getmItems().get(this.alternateRelationSelector.getSelectedIndex()).getKey());
        }
        personalBean.setCallingPartyNumber(this.callingPartyLayout.getEditText().getText().toString());
        FamilyDetailsWrapperView familyDetailsWrapperView = this.familyDetailsView;
        // Visibility 0 is VISIBLE.
        if (familyDetailsWrapperView != null && familyDetailsWrapperView.getVisibility() == 0) {
            personalBean.setFamilyYIncome(this.familyDetailsView.getFamilyIncome());
            personalBean.setIndividualYIncome(this.familyDetailsView.getIndividualIncome());
            personalBean.setReasonForMultipleCon(this.familyDetailsView.getMultipleConnectionReason());
        }
        return personalBean;
    }

    /**
     * Builds the referee address from the eight referee fields, tagged with the upper-cased
     * referee string.
     */
    public AddressBeanList buildAddressBean() {
        AddressBeanList addressBeanList = new AddressBeanList();
        addressBeanList.setCityName(this.refereeCityLayout.getEditText().getText().toString());
        addressBeanList.setHouseNo(this.refereeHouseNoLayout.getEditText().getText().toString());
        addressBeanList.setLandmark(this.refereeLandmarkLayout.getEditText().getText().toString());
        addressBeanList.setLocality(this.refereeLocalityLayout.getEditText().getText().toString());
        addressBeanList.setPinCode(this.refereePinCodeLayout.getEditText().getText().toString());
        addressBeanList.setStateName(this.refereeStateLayout.getEditText().getText().toString());
        addressBeanList.setDistrict(this.refereeDistrictLayout.getEditText().getText().toString());
        addressBeanList.setStreetName(this.refereeStreetNameLayout.getEditText().getText().toString());
        addressBeanList.setAddressType(getString(StringResourceIds3.referee).toUpperCase(Locale.ROOT));
        return addressBeanList;
    }

    /**
     * Supplies the permanent address for the local address view to copy, retagged with the
     * upper-cased local string.
     */
    @Override
    public AddressBeanList copyAddress() {
        AddressBeanList data = this.permanentAddressView.getData();
        data.setAddressType(getString(StringResourceIds3.local).toUpperCase(Locale.ROOT));
        return data;
    }

    /**
     * Order is permanent, local, then referee when the customer is not LOC or the referee section
     * is visible, then the POS address from the communicator.
     */
    public ArrayList<AddressBeanList> getAddressBeanList() {
        ArrayList<AddressBeanList> arrayList = new ArrayList<>();
        arrayList.add(this.permanentAddressView.getData());
        arrayList.add(this.localAddressView.getData());
        if (!"LOC".equalsIgnoreCase(this.customerType) || this.refereeContainer.getVisibility() == View.VISIBLE) {
            arrayList.add(buildAddressBean());
        }
        arrayList.add(ReverificationSession.communicator.getPosAddress());
        return arrayList;
    }

    /**
     * Returns null for LOC customers or when either referee proof has no data. The number comes
     * from the mobile field unless the device is bound and the country needs the RTV OTP; then it
     * is the OTP view's trimmed text once validated, or empty.
     */
    public RefereeDetailsBean buildRefereeDetailsBean() {
        String refereeNumber;
        if ("LOC".equalsIgnoreCase(this.customerType)) {
            return null;
        }
        String emptyText = "";
        if (!ReverificationSession.companion.getDeviceBound()) {
            refereeNumber = this.refereeMobileLayout.getEditText().getText().toString();
        } else if (!this.selectedCountry.isRtvOtpRequired()) {
            refereeNumber = this.refereeMobileLayout.getEditText().getText().toString();
        } else if (this.refereeOtpView.isValidated()) {
            refereeNumber = this.refereeOtpView.getEditText().getText().toString().trim();
        } else {
            refereeNumber = emptyText;
        }
        if (this.refereePoaProofView.getProofDocumentData() == null || this.refereePoiProofView.getProofDocumentData() == null) {
            return null;
        }
        return new RefereeDetailsBean(null, null, this.refereePoaProofView.getProofDocumentData().getProofNumber(), this.refereePoaProofView.getProofDocumentData().getProofType() == null ? "" : this.refereePoaProofView.getProofDocumentData().getProofType(), this.refereePoiProofView.getProofDocumentData().getProofNumber(), (this.refereePoiProofView == null || this.refereePoiProofView.getProofDocumentData().getProofType() == null) ? emptyText : this.refereePoiProofView.getProofDocumentData().getProofType(), this.refereeNameLayout.getEditText().getText().toString().trim(), refereeNumber, getRefereeAddressString());
    }

    /**
     * Joins eight referee fields with a comma and space, blanks included. Example: house 12 and
     * street Main with the rest empty starts with 12, Main followed by six empty parts.
     */
    public String getRefereeAddressString() {
        return this.refereeHouseNoLayout.getEditText().getText().toString() + ", " + this.refereeStreetNameLayout.getEditText().getText().toString() + ", " + this.refereeLocalityLayout.getEditText().getText().toString() + ", " + this.refereeLandmarkLayout.getEditText().getText().toString() + ", " + this.refereeCityLayout.getEditText().getText().toString() + ", " + this.refereeDistrictLayout.getEditText().getText().toString() + ", " + this.refereeStateLayout.getEditText().getText().toString() + ", " + this.refereePinCodeLayout.getEditText().getText().toString();
    }

    /**
     * Copies session identity, POS and location values into the form data; getLastLocation must be
     * non-null here. FN or FNT also set their matching flag, and pwdSelected is carried as the pwd
     * flag.
     */
    ReverificationFormData buildFormData() {
        ReverificationFormData reverificationFormData = new ReverificationFormData();
        ReverificationSession.Companion companion = ReverificationSession.companion;
        reverificationFormData.setMsisdn(ReverificationSession.getMsisdn());
        reverificationFormData.setCafNumber(this.cafNumber);
        reverificationFormData.setAgentLapuNumber(ReverificationSession.agentLapuNumber);
        reverificationFormData.setAppName(ReverificationSession.appName);
        reverificationFormData.setAppVersion(ReverificationSession.appVersion);
        reverificationFormData.setPosAgentName(ReverificationSession.posAgentName);
        reverificationFormData.setJourney(ReverificationSession.agentCode);
        reverificationFormData.setInteractionId(ReverificationSession.interactionId);
        reverificationFormData.setLatitude(String.valueOf(companion.getLastLocation().getLatitude()));
        reverificationFormData.setLongitude(String.valueOf(companion.getLastLocation().getLongitude()));
        reverificationFormData.setFieldAgent(companion.getFullName());
        reverificationFormData.setPosCircleCode(companion.getPosCircleId());
        reverificationFormData.setPosCircleName(companion.getPosCircle());
        reverificationFormData.setLob(ReverificationSession.lob);
        reverificationFormData.setPosName(ReverificationSession.posName);
        reverificationFormData.setPosStreetAddress(ReverificationSession.posStreetAddress);
        if (this.customerType.equalsIgnoreCase("FN")) {
            reverificationFormData.setFn(Boolean.TRUE);
        } else if (this.customerType.equalsIgnoreCase("FNT")) {
            reverificationFormData.setFnT(Boolean.TRUE);
        }
        reverificationFormData.setCustomerType(this.customerType);
        reverificationFormData.setPwd(this.pwdSelected);
        return reverificationFormData;
    }

    /**
     * One bean holding the POA fields first and the POI fields after them, with an empty final
     * argument.
     */
    ArrayList<DocumentDetailsBean> buildDocumentDetails() {
        ArrayList<DocumentDetailsBean> arrayList = new ArrayList<>();
        ProofDocumentData proofDocumentData = this.identityProofView.getProofDocumentData();
        ProofDocumentData proofDocumentData2 = this.addressProofView.getProofDocumentData();
        DocumentDetailsBean documentDetailsBean = new DocumentDetailsBean(proofDocumentData2.getProofExpiryDate(), proofDocumentData2.getIssuingAuthority(), proofDocumentData2.getProofIssuedDate(), proofDocumentData2.getProofNumber(), proofDocumentData2.getProofIssuedLocation(), proofDocumentData2.getProofType(), proofDocumentData.getProofExpiryDate(), proofDocumentData.getIssuingAuthority(), proofDocumentData.getProofIssuedDate(), proofDocumentData.getProofNumber(), proofDocumentData.getProofIssuedLocation(), proofDocumentData.getProofType(), "");
        arrayList.add(documentDetailsBean);
        return arrayList;
    }

    /**
     * buildForeignNationalBean is called once per field, each call building a new bean from the
     * current views.
     */
    public void submitForm() {
        ReverificationFormData reverificationFormData = buildFormData();
        if (buildForeignNationalBean() != null) {
            reverificationFormData.setVisaExpiry(buildForeignNationalBean().getVisaExpiry());
            reverificationFormData.setVisaNumber(buildForeignNationalBean().getVisaNumber());
            reverificationFormData.setVisaType(buildForeignNationalBean().getVisaType());
            reverificationFormData.setPassportNumber(buildForeignNationalBean().getPassportNumber());
            reverificationFormData.setPassportValidTo(buildForeignNationalBean().getPassportValidTo());
        }
        // The POS code comes from the session's secondary number; every response emitted to the
        // observer navigates to the success page.
        reverificationFormData.setPosCode(ReverificationSession.getSecondaryNumber());
        this.viewModel.submitFullKyc(reverificationFormData, buildDocumentDetails(), getAddressBeanList(), buildPersonalBean(), getFamilyDetailBeans(), buildRefereeDetailsBean(), null, isPosImageRequired())
                .observe(getViewLifecycleOwner(), response -> navigateToSuccess(response));
    }

    /**
     * Shows the submit loader before sending, which navigateToSuccess later dismisses.
     */
    public void submitFormtoServer() {
        showLoader("Submitting data...");
        submitForm();
    }

    /**
     * Asks the server to dedupe faces for this interaction, passing whether POI is same as POA and
     * LOB Prepaid; the reply goes to handleFaceValidation.
     */
    @Override
    public void validateImages() {
        showLoader("Validating Images...");
        this.viewModel.getFaceDedupeStatus(new FaceDedupeRequest(getUniqueId(), this.identityProofView.isSameChecked(), "Prepaid"))
                .observe(getViewLifecycleOwner(), wrapper -> handleFaceValidation(wrapper));
    }

    /**
     * When the session's mobile-verified flag is false the listener succeeds at once. Otherwise a
     * non-200 code fails with the server message or a default; result status 0 fails with its face
     * message, 1 or 2 pass, and any other status calls neither method.
     */
    @Override
    public void validatePosImage(ReverificationConstants.PosImageValidateListener listener) {
        if (!ReverificationSession.companion.getMobileVerified()) {
            listener.onValidate();
            return;
        }
        this.dialogUtils.showProgressWithMessage("Validation POS Image...");
        this.viewModel.validatePosImage(new FaceValidationRequest(getUniqueId(), getPosOnboardingInteractionId(), "prepaid"))
                .observe(getViewLifecycleOwner(), new androidx.lifecycle.Observer<ValidatePosImageResponse>() {
            @Override
            public void onChanged(ValidatePosImageResponse response) {
                hideLoader();
                if (!response.getStatus().getCode().equalsIgnoreCase("200")) {
                    String message = AppUtils4.isNotEmpty(response.getStatus().getMessage()) ? response.getStatus().getMessage()
                            : "Something went wrong, please try again later";
                    listener.onFail(message);
                    return;
                }
                String status = response.getResult().getStatus();
                switch (status) {
                    case "0":
                        listener.onFail(response.getResult().getFaceAuthMessage());
                        break;
                    case "1":
                    case "2":
                        listener.onValidate();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Acts only when OCR is enabled, the upload is a POA front or back image, the chosen proof's
     * id matches one fixed value, and both POA images exist in the map and are SYNCED.
     */
    @Override
    public void onImageUploaded(UploadImageWrapper uploadImageWrapper) {
        if (uploadImageWrapper == null) {
            return;
        }
        if (!ReverificationSession.companion.isAadhaarOcrEnabled()) {
            return;
        }
        if (!"poa_front_image".equalsIgnoreCase(uploadImageWrapper.getImageType())
                && !"poa_back_image".equalsIgnoreCase(uploadImageWrapper.getImageType())) {
            return;
        }
        PoaPoiList proof;
        if (uploadImageWrapper.getImageType().contains("POI".toLowerCase())) {
            proof = this.identityProofView.selectedProofType;
        } else {
            proof = this.addressProofView.selectedProofType;
        }
        if (!"Uid Card (Adhaar Card)".equalsIgnoreCase(proof.getId())) {
            return;
        }
        if (this.uploadImageManager.getUploadedImages().get("poa_front_image") == null) {
            return;
        }
        if (this.uploadImageManager.getUploadedImages().get("poa_back_image") == null) {
            return;
        }
        UploadImageWrapper frontWrapper = this.uploadImageManager.getUploadedImages().get("poa_front_image");
        UploadImageWrapper backWrapper = this.uploadImageManager.getUploadedImages().get("poa_back_image");
        UploadImageWrapper.STATUS frontStatus = frontWrapper.getStatus();
        UploadImageWrapper.STATUS synced = UploadImageWrapper.STATUS.SYNCED;
        if (frontStatus == synced && backWrapper.getStatus() == synced) {
            DocumentOcrHelper.getInstance();
            getUniqueId();
            proof.getName();
            frontWrapper.getDeviceOCRBean();
            backWrapper.getDeviceOCRBean();
            new DocumentOcrHelper.Callback() {};
            throw null;
        }
    }

    /**
     * Customer type and existing count must be filled and the operator counts must add up; an
     * email is optional but, when given, must be well formed.
     */
    public boolean isCustomerAdditionalDataValid() {
        if (!AppUtils4.validateRequiredField(this.customerTypeLayout)) {
            return false;
        }
        if (!AppUtils4.validateRequiredField(this.existingCountLayout)) {
            return false;
        }
        if (!isValidConnectionCount()) {
            return false;
        }
        String email = this.emailOtpView.getEmailEditText().getText().toString();
        if (email.length() > 0 && !AppUtils4.isValidEmail(email)) {
            this.emailOtpView.getEmailLayout().setError("Please enter a valid email id");
            this.emailOtpView.getEmailLayout().requestFocus();
            AppUtils4.showLongToast("Please enter a valid email id");
            return false;
        }
        return true;
    }

    /**
     * Checks apply only while the eKYC date picker is visible and an eKYC date is known: the date
     * must parse and the age must be 16 to 120 as DobValidator judges.
     */
    private boolean isDobValid() {
        if (ViewKt.isVisible(this.dobEkycPicker) && !this.ekycDob.isEmpty()) {
            DobValidator.Companion validator = DobValidator.companion;
            if (!validator.isValidDate(this.dobEkycPicker.getText().toString())) {
                int pleaseEnterValidDob = StringResourceIds3.please_enter_valid_dob;
                AppUtils4.showLongToast(getString(pleaseEnterValidDob));
                this.dobEkycLayout.setError(getString(pleaseEnterValidDob));
                return false;
            }
            if (!validator.isAgeBetween(this.dobEkycPicker.getText().toString(), 16, 120)) {
                int minMaxValidMsg = StringResourceIds3.min_max_valid_msg;
                AppUtils4.showLongToast(getString(minMaxValidMsg));
                this.dobEkycLayout.setError(getString(minMaxValidMsg));
                return false;
            }
        }
        return true;
    }

    /**
     * Checks in order: name, eKYC date, date of birth, proof issue dates, gender, relation when
     * relations exist, father name, then the alternate number. That number must be present and
     * valid and differ from the session's POS values and the customer number; PWD data, permanent
     * address and local address follow. Any failure, including a missing alternate number, returns
     * false.
     */
    public boolean isCustomerAddressDataValid() {
        if (!PersonalValidationUtils.validateFieldWithLayout(PersonalValidationUtils.FIELD.CUSTOMER_NAME, this.customerNameLayout)) {
            return false;
        }
        if (!isDobValid()) {
            return false;
        }
        if (!AppUtils4.validateRequiredField(this.dateOfBirthLayout)) {
            return false;
        }
        // The proofs' issue dates may not be before the entered DOB: the address proof's and, when
        // POI is not marked same, the identity proof's. A proof without an issue date passes null
        // so it is not compared.
        if (!AppUtils4.validateIssueDates(this.dateOfBirthLayout,
                AppUtils4.isNotBlank(this.addressProofView.issuedDateLayout.getEditText().getText().toString()) ? this.addressProofView.issuedDateLayout : null,
                !this.identityProofView.isSameChecked() && AppUtils4.isNotBlank(this.identityProofView.issuedDateLayout.getEditText().getText().toString()) ? this.identityProofView.issuedDateLayout : null)) {
            return false;
        }
        if (!AppUtils4.validateRequiredField(this.genderLayout)) {
            return false;
        }
        if (getRelationList() != null && getRelationList().size() > 0 && !AppUtils4.validateRequiredField(this.alternateRelationLayout)) {
            return false;
        }
        if (!PersonalValidationUtils.validateFieldWithLayout(PersonalValidationUtils.FIELD.FATHER_NAME, this.fatherNameLayout)) {
            return false;
        }
        // The alternate number is required here: failing the required or phone check skips to the
        // final return false.
        if (AppUtils4.validateRequiredField(this.alternateMobileLayout) && AppUtils4.validatePhoneNumber(this.alternateMobileLayout)) {
            String alternateNumber = this.alternateMobileLayout.getEditText().getText().toString().trim();
            ReverificationSession.Companion companion = ReverificationSession.companion;
            // A match with the session's getDeviceOs or getFullName value falls to the POS alert
            // below the block.
            if (!AppUtils4.isSameOrBothEmpty(alternateNumber, companion.getDeviceOs()) && !AppUtils4.isSameOrBothEmpty(this.alternateMobileLayout.getEditText().getText().toString().trim(), companion.getFullName())) {
                this.alternateMobileLayout.setError(null);
                if (AppUtils4.isSameOrBothEmpty(ReverificationSession.getMsisdn(), companion.getDeviceOs())) {
                    showAlert("POS number & Customer number cannot be same.");
                    return false;
                }
                if (AppUtils4.isSameOrBothEmpty(ReverificationSession.getMsisdn(), companion.getDeviceOs())) {
                    showAlert("POS number & Customer number cannot be same.");
                    return false;
                }
                // The alternate number must also differ from the customer number, compared after
                // trimming.
                if (AppUtils4.isSameOrBothEmpty(this.alternateMobileLayout.getEditText().getText().toString().trim(), ReverificationSession.getMsisdn())) {
                    this.alternateMobileLayout.setError("Customer number & Customer alternate number cannot be same.");
                    this.alternateMobileLayout.requestFocus();
                    showAlert("Customer number & Customer alternate number cannot be same.");
                    return false;
                }
                this.alternateMobileLayout.setError(null);
                if (!isPWDDataValid()) {
                    return false;
                }
                if (!this.permanentAddressView.validate()) {
                    return false;
                }
                // The local address is validated last, and its result is the method's result.
                return this.localAddressView.validate();
            }
            this.alternateMobileLayout.setError("POS number & Customer alternate number cannot be same.");
            this.alternateMobileLayout.requestFocus();
            showAlert("POS number & Customer alternate number cannot be same.");
        }
        return false;
    }

    /**
     * Rejects a customer name that CustomerNameValidation flags when compared with the POS name
     * and agent name, showing the error on the name field.
     */
    public boolean isCustomerDataValid() {
        CustomerNameValidation.Companion validator = CustomerNameValidation.companion;
        String customerName = this.customerNameLayout.getEditText().getText().toString();
        ReverificationSession.Companion companion = ReverificationSession.companion;
        String error = validator.validate(customerName, companion.getPosName(), companion.getPosAgentName());
        if (StringChecks.hasText(error)) {
            this.customerNameLayout.getEditText().setError(error);
            this.customerNameLayout.getEditText().requestFocus();
            AppUtils4.showLongToast(error);
            return false;
        }
        return true;
    }

    /**
     * Requires the customer photo file, country, nationality and a valid address proof, then
     * compares the POA and POI numbers ignoring whitespace and case unless POI is marked same.
     * Different proof types need different numbers, and the same type needs the same number.
     * Example: two different types both numbered AB 12 and ab12 fail.
     */
    public boolean isCustomerProofDataValid() {
        if (!new File(this.fileDirectory, AppUtils4.getViewResourceName(this.customerImageView) + ".jpg").exists()) {
            showAlert("Please take Customer Image");
            return false;
        }
        if (!AppUtils4.validateRequiredField((TextInputLayout) getView().findViewById(ResourceIds3.select_country_container))) {
            return false;
        }
        this.countrySelector.setError(null);
        if (!AppUtils4.validateRequiredField((TextInputLayout) getView().findViewById(ResourceIds3.select_nationality_container))) {
            return false;
        }
        this.nationalitySelector.setError(null);
        if (!this.addressProofView.validate()) {
            return false;
        }
        if (!this.identityProofView.isSameChecked() && this.addressProofView.getSelectedProofType() != null && this.identityProofView.getSelectedProofType() != null
                && !this.addressProofView.getSelectedProofType().getId().equalsIgnoreCase(this.identityProofView.getSelectedProofType().getId())
                && AppUtils4.isNotEmpty(this.addressProofView.getProofDocumentData().getProofNumber()) && AppUtils4.isNotEmpty(this.identityProofView.getProofDocumentData().getProofNumber())
                && this.addressProofView.getProofDocumentData().getProofNumber().replaceAll("\\s", "")
                .equalsIgnoreCase(this.identityProofView.getProofDocumentData().getProofNumber().replaceAll("\\s", ""))) {
            showAlert("You have selected different POA and POI type, please enter different POA and POI proof number");
            return false;
        }
        if (!this.identityProofView.isSameChecked() && this.addressProofView.getSelectedProofType() != null && this.identityProofView.getSelectedProofType() != null
                && this.addressProofView.getSelectedProofType().getId().equalsIgnoreCase(this.identityProofView.getSelectedProofType().getId())
                && AppUtils4.isNotEmpty(this.addressProofView.getProofDocumentData().getProofNumber()) && AppUtils4.isNotEmpty(this.identityProofView.getProofDocumentData().getProofNumber())
                && !this.addressProofView.getProofDocumentData().getProofNumber().replaceAll("\\s", "")
                .equalsIgnoreCase(this.identityProofView.getProofDocumentData().getProofNumber().replaceAll("\\s", ""))) {
            showAlert("You have selected same POA and POI type, please enter same POA and POI proof number");
            return false;
        }
        // Identity proof validation runs last and decides the result.
        return this.identityProofView.validate();
    }

    /**
     * For a visa-required foreign country the visa type, a visa number of at least 4 trimmed
     * characters, the expiry date and the front visa image file are required; the back image is
     * not checked.
     */
    public boolean isFNFNTDataValid() {
        if (!this.selectedCountry.isIsLocal() && !this.selectedCountry.isIsOutstation() && this.selectedCountry.isIsVisaRequired()) {
            if (!AppUtils4.validateRequiredField(this.visaTypeLayout)) {
                return false;
            }
            if (!AppUtils4.validateRequiredField(this.visaNumberLayout)) {
                return false;
            }
            if (this.visaNumberLayout.getEditText().getText().toString().trim().length() < 4) {
                AppUtils4.showLongToast("Please enter a valid Visa number");
                this.visaNumberLayout.setError("Please enter a valid Visa number");
                return false;
            }
            this.visaNumberLayout.setError(null);
            if (!AppUtils4.validateRequiredField(this.visaExpiryLayout)) {
                return false;
            }
            if (!new File(this.fileDirectory, "VISA_FRONT_IMAGE.jpg").exists()) {
                showAlert("Please take Visa Front Image");
                return false;
            }
        }
        return true;
    }

    /**
     * Applies only after a SIM swap: a PWD choice is required, and yes also needs a document type
     * and the front image file; the back image is not checked.
     */
    public boolean isPWDDataValid() {
        if (!ReverificationSession.companion.getSimSwapped()) {
            return true;
        }
        if (this.pwdRadioGroup.getCheckedRadioButtonId() == -1) {
            showAlert(getResources().getString(StringResourceIds3.pwd_select_error));
            return false;
        }
        int checkedRadioButtonId = this.pwdRadioGroup.getCheckedRadioButtonId();
        int pwdYes = ResourceIds3.pwd_yes;
        if (checkedRadioButtonId == pwdYes && !validatePwdDoc()) {
            return false;
        }
        if (this.pwdRadioGroup.getCheckedRadioButtonId() == pwdYes && !new File(this.fileDirectory, "pwd_front_image.jpg").exists()) {
            showAlert(getResources().getString(StringResourceIds3.pwd_front_image_error));
            return false;
        }
        return true;
    }

    /**
     * LOC customers need no referee. Otherwise referee proofs, name, address and number are
     * checked; the referee number follows either the OTP route or the plain mobile route.
     */
    public boolean isReferreDataValid() {
        if ("LOC".equalsIgnoreCase(this.customerType)) {
            return true;
        }
        ReverificationSession.Companion companion = ReverificationSession.companion;
        // When the session flag expression on the left is false, the referee POA view's
        // validateInputs decides; its failure falls through to the final return false.
        if (!companion.getLocationEnabled() && ((!companion.getReverificationDone() || !companion.getLob().equalsIgnoreCase("Prepaid"))
                && (!companion.getFaceMatched() || !companion.getLob().equalsIgnoreCase("Postpaid")) || !companion.getLob().equalsIgnoreCase("Prepaid"))
                && (!companion.getFaceMatched() || !companion.getLob().equalsIgnoreCase("Postpaid")) || this.refereePoaProofView.validateInputs()) {
            // Cross-checks run only for prepaid with reverification done or postpaid with face
            // matched.
            if (companion.getReverificationDone() && companion.getLob().equalsIgnoreCase("Prepaid") || companion.getFaceMatched() && companion.getLob().equalsIgnoreCase("Postpaid")) {
                if (!this.refereePoiProofView.isSameChecked() && this.refereePoaProofView.getSelectedProofType() != null && this.refereePoiProofView.getSelectedProofType() != null
                        && !this.refereePoaProofView.getSelectedProofType().getId().equalsIgnoreCase(this.refereePoiProofView.getSelectedProofType().getId())
                        && AppUtils4.isNotEmpty(this.refereePoaProofView.getProofDocumentData().getProofNumber())
                        && AppUtils4.isNotEmpty(this.refereePoiProofView.getProofDocumentData().getProofNumber()) && this.refereePoaProofView.getProofDocumentData().getProofNumber()
                        .replaceAll("\\s", "")
                        .equalsIgnoreCase(this.refereePoiProofView.getProofDocumentData().getProofNumber().replaceAll("\\s", ""))) {
                    showAlert("You have selected different POA and POI type, please enter different POA and POI proof number");
                    return false;
                }
                // Customer and referee proofs must differ pairwise, compared by proof image number
                // ignoring case.
                if (this.addressProofView.getProofImageNumber().equalsIgnoreCase(this.refereePoaProofView.getProofImageNumber())) {
                    showAlert("Customer POA and referee POA cannot be same");
                    return false;
                }
                if (AppUtils4.isNotBlank(this.identityProofView.getProofImageNumber()) && AppUtils4.isNotBlank(this.refereePoiProofView.getProofImageNumber())
                        && this.identityProofView.getProofImageNumber().equalsIgnoreCase(this.refereePoiProofView.getProofImageNumber())) {
                    showAlert("Customer POI and referee POI cannot be same");
                    return false;
                }
                if (AppUtils4.isNotBlank(this.identityProofView.getProofImageNumber()) && AppUtils4.isNotBlank(this.refereePoaProofView.getProofImageNumber())
                        && this.identityProofView.getProofImageNumber().equalsIgnoreCase(this.refereePoaProofView.getProofImageNumber())) {
                    showAlert("Customer POI and referee POA can not be same");
                    return false;
                }
                if (AppUtils4.isNotBlank(this.addressProofView.getProofImageNumber()) && AppUtils4.isNotBlank(this.refereePoiProofView.getProofImageNumber())
                        && this.addressProofView.getProofImageNumber().equalsIgnoreCase(this.refereePoiProofView.getProofImageNumber())) {
                    showAlert("Customer POA and referee POI can not be same");
                    return false;
                }
                // Referee proofs of the same type, when POI is not marked same, must carry the
                // same number.
                if (AppUtils4.isNotBlank(this.refereePoaProofView.getProofImageNumber()) && AppUtils4.isNotBlank(this.refereePoiProofView.getProofImageNumber()) && !this.refereePoiProofView.isSameChecked()
                        && this.refereePoiProofView.getSelectedProofType().getId().equalsIgnoreCase(this.refereePoaProofView.getSelectedProofType().getId())
                        && !this.refereePoaProofView.getProofImageNumber().equalsIgnoreCase(this.refereePoiProofView.getProofImageNumber())) {
                    showAlert("Referee POA and POI number must be same");
                    return false;
                }
            }
            // Referee POI inputs are checked only when the flag expression is false and POI is not
            // marked same; a failure there returns false below.
            if (!companion.getLocationEnabled() && (!companion.getReverificationDone() || !companion.getLob().equalsIgnoreCase("Prepaid"))
                    && (!companion.getFaceMatched() || !companion.getLob().equalsIgnoreCase("Postpaid")) || this.refereePoiProofView.isSameChecked() || this.refereePoiProofView.validateInputs()) {
                if (!PersonalValidationUtils.validateFieldWithLayout(PersonalValidationUtils.FIELD.REFEREE_NAME, this.refereeNameLayout)) {
                    return false;
                }
                // The referee name must pass OutstationValidationUtils against the customer, POS
                // and agent names.
                String nameError = OutstationValidationUtils.validateRefName(this.refereeNameLayout.getEditText().getText().toString(),
                        this.customerNameLayout.getEditText().getText().toString(), companion.getPosName(), companion.getPosAgentName());
                if (StringChecks.hasText(nameError)) {
                    this.refereeNameLayout.getEditText().setError(nameError);
                    this.refereeNameLayout.getEditText().requestFocus();
                    AppUtils4.showLongToast(nameError);
                    return false;
                }
                this.refereeNameLayout.getEditText().setError(null);
                if (!AddressValidationUtils.isFieldValidView(AddressValidationUtils.FIELD.HOUSE_NO, this.refereeHouseNoLayout)) {
                    return false;
                }
                if (!AddressValidationUtils.isFieldValidView(AddressValidationUtils.FIELD.STREET_NAME, this.refereeStreetNameLayout)) {
                    return false;
                }
                if (!AddressValidationUtils.isFieldValidView(AddressValidationUtils.FIELD.LOCALITY, this.refereeLocalityLayout)) {
                    return false;
                }
                if (!AddressValidationUtils.isFieldValidView(AddressValidationUtils.FIELD.PINCODE, this.refereePinCodeLayout)) {
                    return false;
                }
                if (!AppUtils4.validateRequiredField(this.refereeCityLayout)) {
                    return false;
                }
                if (!AppUtils4.validateRequiredField(this.refereeDistrictLayout)) {
                    return false;
                }
                if (!AppUtils4.validateRequiredField(this.refereeStateLayout)) {
                    return false;
                }
                // OTP route: the number must be entered and OTP-validated, then pass the referee
                // number and calling party checks.
                if (companion.getDeviceBound() && this.selectedCountry.isRtvOtpRequired()) {
                    if (!AppUtils4.isNotBlank(this.refereeOtpView.getEditText().getText().toString())) {
                        this.refereeOtpView.getEnterMobileNumberContainer().setError("Please enter mobile number");
                        this.refereeOtpView.getEnterMobileNumberContainer().requestFocus();
                        return false;
                    }
                    this.refereeOtpView.getEditText().setError(null);
                    if (!this.refereeOtpView.isValidated()) {
                        showAlert("Please complete Referee Number OTP Validation");
                        return false;
                    }
                    // isOwnRelation is true when the selected relation key equals the first item's
                    // key; its error is then put on the relation field instead of the number.
                    boolean isOwnRelation = this.alternateRelationSelector.getmItems().get(this.alternateRelationSelector.getSelectedIndex()).getKey()
                            .equalsIgnoreCase(this.alternateRelationSelector.getmItems().get(0).getKey());
                    String numberError = OutstationValidationUtils.validateRefNumber(this.refereeOtpView.getEditText().getText().toString(), this.mobileNumber,
                            this.alternateMobileLayout.getEditText().getText().toString(), isOwnRelation);
                    if (StringChecks.hasText(numberError)) {
                        if (!isOwnRelation) {
                            this.refereeOtpView.getEnterMobileNumberContainer().setError(numberError);
                            this.refereeOtpView.getEnterMobileNumberContainer().requestFocus();
                        } else {
                            this.alternateRelationLayout.setError("\"OWN\" Alternate no. type can't be selected, if Alternate no. & Referee no. is same.");
                            this.alternateRelationLayout.requestFocus();
                        }
                        return false;
                    }
                    this.refereeOtpView.getEditText().setError(null);
                    this.alternateRelationLayout.setError(null);
                    // A calling party conflict clears and reenables the referee number so a new
                    // one must be entered and validated again.
                    String uniqueNumberError = OutstationValidationUtils.validateCpNumber(companion.getDeviceOs(), this.callingPartyLayout.getEditText().getText().toString(), this.mobileNumber,
                            this.alternateMobileLayout.getEditText().getText().toString(), this.refereeOtpView.getEditText().getText().toString());
                    if (StringChecks.hasText(uniqueNumberError)) {
                        this.refereeOtpView.getEditText().setEnabled(true);
                        this.refereeOtpView.getEditText().setText("");
                        this.refereeOtpView.getEditText().setError(uniqueNumberError);
                        this.refereeOtpView.getEditText().requestFocus();
                        return false;
                    }
                    this.refereeOtpView.getEditText().setError(null);
                    if (StringChecks.hasText(uniqueNumberError)) {
                        this.callingPartyLayout.getEditText().setError(uniqueNumberError);
                        this.callingPartyLayout.getEditText().requestFocus();
                        return false;
                    }
                    this.callingPartyLayout.getEditText().setError(null);
                } else {
                    if (!AppUtils4.isNotBlank(this.refereeMobileLayout.getEditText().getText().toString())) {
                        this.refereeMobileLayout.getEditText().setError("Please enter mobile number");
                        this.refereeMobileLayout.getEditText().requestFocus();
                        return false;
                    }
                    this.refereeMobileLayout.getEditText().setError(null);
                    boolean isOwnRelation = this.alternateRelationSelector.getmItems().get(this.alternateRelationSelector.getSelectedIndex()).getKey()
                            .equalsIgnoreCase(this.alternateRelationSelector.getmItems().get(0).getKey());
                    String numberError = OutstationValidationUtils.validateRefNumber(this.refereeMobileLayout.getEditText().getText().toString(), this.mobileNumber,
                            this.alternateMobileLayout.getEditText().getText().toString(), isOwnRelation);
                    if (StringChecks.hasText(numberError)) {
                        if (!isOwnRelation) {
                            this.refereeMobileLayout.getEditText().setError(numberError);
                            this.refereeMobileLayout.getEditText().requestFocus();
                        } else {
                            this.alternateRelationLayout.setError("\"OWN\" Alternate no. type can't be selected, if Alternate no. & Referee no. is same.");
                            this.alternateRelationLayout.requestFocus();
                        }
                        return false;
                    }
                    this.refereeMobileLayout.getEditText().setError(null);
                    this.alternateRelationLayout.setError(null);
                    String uniqueNumberError = OutstationValidationUtils.validateCpNumber(companion.getDeviceOs(), this.callingPartyLayout.getEditText().getText().toString(), this.mobileNumber,
                            this.alternateMobileLayout.getEditText().getText().toString(), this.refereeMobileLayout.getEditText().getText().toString());
                    if (StringChecks.hasText(uniqueNumberError)) {
                        this.refereeMobileLayout.getEditText().setEnabled(true);
                        this.refereeMobileLayout.getEditText().setText("");
                        this.refereeMobileLayout.getEditText().setError(uniqueNumberError);
                        this.refereeMobileLayout.getEditText().requestFocus();
                        return false;
                    }
                    this.refereeMobileLayout.getEditText().setError(null);
                }
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Runs the validators in a fixed order and stops at the first failure, so at most one message
     * shows per attempt. The family declaration is checked only while payment is pending, and the
     * image map size comes last.
     */
    public boolean isValid() {
        if (!isJourneyDataValid()) {
            return false;
        }
        if (!isCustomerProofDataValid()) {
            return false;
        }
        if (!isCustomerAddressDataValid()) {
            return false;
        }
        if (!isReferreDataValid()) {
            return false;
        }
        if (!isFNFNTDataValid()) {
            return false;
        }
        if (!isCustomerDataValid()) {
            return false;
        }
        if (!isCustomerAdditionalDataValid()) {
            return false;
        }
        if (ReverificationSession.companion.getPaymentPending() && !this.familyDetailsView.validateDeclaration()) {
            return false;
        }
        return checkImagesInHashMap();
    }

    /**
     * The operator counts must add up to the existing count; example: existing 3 with counts 2 and
     * 1 passes. An OWN relation text also needs a nonzero existing count.
     */
    public boolean isValidConnectionCount() {
        if (getCountPerOperator(this.existingCountLayout) != getCountPerOperator(this.airtelCountLayout) + getCountPerOperator(this.ideaCountLayout) + getCountPerOperator(this.vodafoneCountLayout)
                + getCountPerOperator(this.jioCountLayout) + getCountPerOperator(this.bsnlCountLayout) + getCountPerOperator(this.mtnlCountLayout)) {
            AppUtils4.showLongToast("Please select valid existing connection count");
            this.existingCountLayout.setError("Please select valid existing connection count");
            return false;
        }
        if ("OWN".equalsIgnoreCase(this.alternateRelationSelector.getText().toString()) && getCountPerOperator(this.existingCountLayout) == 0) {
            this.existingCountLayout.setError("Please select valid existing connection count");
            return false;
        }
        this.existingCountLayout.setError(null);
        return true;
    }

    /**
     * A null message becomes Loading....
     */
    void showLoader(String message) {
        if (message == null) {
            message = "Loading...";
        }
        dialogUtils.showProgressWithMessage(message);
    }

    /**
     * Shows a fixed blocked message; the journey callbacks call it when location is enabled.
     */
    void showBlockedMessage() {
        DialogUtils.showMessageDialog(getActivity(), "blocked ");
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        // Inflates the form layout without attaching it to the container.
        return inflater.inflate(LayoutIds3.fragment_create_caf_reverification, container, false);
    }

    /**
     * Returns false in this class; onCheckChange and submitForm read it.
     */
    @Override
    public boolean isPosImageRequired() {
        return false;
    }

    /**
     * Returns true in this class; isValid calls it first.
     */
    public boolean isJourneyDataValid() {
        return true;
    }

    /**
     * Returns true in this class, so customer photo clicks always start capture.
     */
    public boolean canCaptureCustomerImage() {
        return true;
    }

    /**
     * Reads the arguments and binds every view field by id; onViewCreated calls it first and
     * relies on each field being found. DKYC_FROM_EKYC locks the journey view on DKYC; otherwise
     * eKYC is selected, the form follows the secondary phone value, and journey callbacks are
     * installed.
     */
    @Override
    public void initView(View view) {
        final boolean isDkyc = getArguments().getBoolean("DKYC_FROM_EKYC", false);
        formContainer = view.findViewById(ResourceIds3.form_container);

        cafNumber = getArguments().getString(IntentData.CAF_NUMBER.name(), "");
        mobileNumber = getArguments().getString(IntentData.MOBILE_NUMBER.name(), "");
        String customerName = getArguments().getString(IntentData.CUSTOMER_NAME.name(), "");
        activationSelectionView = view.findViewById(ResourceIds3.activation_selection_view);

        customerNameText = view.findViewById(ResourceIds3.tv_customer_name);
        mobileNumberText = view.findViewById(ResourceIds3.tv_mobile_number);

        // The name and number are shown masked.
        customerNameText.setText(AppUtils4.maskName(customerName));
        mobileNumberText.setText(AppUtils4.maskNumber(mobileNumber));

        if (isDkyc) {
            activationSelectionView.selectDkyc();
            activationSelectionView.disableAll();
            activationSelectionView.setOnboardingInProgressVisible(false);
        } else {
            activationSelectionView.selectEkyc();
            activationSelectionView.selectDocumentAtIndex(0);
            updateActivationSelection();

            activationSelectionView.setCallback(new ActivationJourneySelectionView.ActivationJourneyListener() {
                @Override
                public void onVerifyAgentRequested() {

                    // A flag that is not exactly FALSE, null included, goes to the
                    // onBmdNotVerified path; only FALSE shows the not-allowed toast.
                    if (!Boolean.FALSE.equals(ReverificationSession.companion.getKycStatusFlag())) {
                        ReverificationSession.communicator.onBmdNotVerified(getActivity());
                    } else {
                        AppUtils4.showLongToast(getActivity().getString(StringResourceIds3.acquisition_is_not_allowed));
                    }
                }


                @Override
                public void onDkycSelected() {
                    // DKYC is blocked while location is enabled; otherwise an interaction id is
                    // needed to navigate.
                    if (ReverificationSession.companion.getLocationEnabled()) {
                        showBlockedMessage();
                    } else if (AppUtils4.isNotBlank(ReverificationSession.companion.getInteractionId())) {
                        appRouter.navigate(AppFeature.CREATE_CAF_DKYC, getArguments(), NavigationStackAction.ADD_TO_TOP);
                    } else {
                        AppUtils4.showLongToast(getActivity().getString(StringResourceIds3.internal_server_error));
                    }
                }

                @Override
                public void onNonAadhaarSelected() {

                    // DKYC_FROM_EKYC is put before putAll copies the arguments, so an argument
                    // with that key would replace it.
                    if (Boolean.TRUE.equals(ReverificationSession.companion.getLocationEnabled())) {
                        showBlockedMessage();
                    } else if (AppUtils4.isNotBlank(ReverificationSession.companion.getInteractionId())) {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("DKYC_FROM_EKYC", true);
                        bundle.putAll(getArguments());
                        appRouter.navigate(AppFeature.CREATE_CAF_DKYC, bundle, NavigationStackAction.ADD_TO_TOP);
                    } else {
                        AppUtils4.showLongToast(getActivity().getString(StringResourceIds3.internal_server_error));
                    }
                }

                @Override
                public void onEkycSelected() {
                    updateActivationSelection();
                }
            });
        }

        familyDetailsView = view.findViewById(ResourceIds3.familyDetailsWrapper);
        // onViewCreated later sets a second listener with the same behaviour.
        familyDetailsView.setViewCommunicator(new FamilyDetailsWrapperView.Listener() {
            @Override
            public HashMap<String, Integer> getOperatorCounts() {
                HashMap<String, Integer> hashMap = new HashMap<>();
                hashMap.put("Airtel".toLowerCase(), Integer.valueOf(getCountPerOperator(airtelCountLayout)));
                hashMap.put("Vodafone".toLowerCase(), Integer.valueOf(getCountPerOperator(vodafoneCountLayout)));
                hashMap.put("BSNL".toLowerCase(), Integer.valueOf(getCountPerOperator(bsnlCountLayout)));
                hashMap.put("Jio".toLowerCase(), Integer.valueOf(getCountPerOperator(jioCountLayout)));
                hashMap.put("MTNL".toLowerCase(), Integer.valueOf(getCountPerOperator(mtnlCountLayout)));
                hashMap.put("Idea".toLowerCase(), Integer.valueOf(getCountPerOperator(ideaCountLayout)));
                return hashMap;
            }

            @Override
            public List<ReasonsForMultipleConnection> getReasonOptions() {
                return ReverificationFormFragment.this.getMultipleConnectionReasons();
            }

            @Override
            public String getCustomerName() {
                return customerNameLayout.getEditText().getText().toString();
            }

            @Override
            public String getFatherName() {
                return fatherNameLayout.getEditText().getText().toString();
            }

            @Override
            public List<IncomeList> getIncomeOptions() {
                return ReverificationFormFragment.this.getIncomeList();
            }

            @Override
            public List<RelationList> getRelationOptions() {
                return ReverificationFormFragment.this.getFamilyRelationList();
            }
        });

        ReverificationSession.Companion companion = ReverificationSession.companion;
        // Here visibility needs payment pending and postpaid LOB; onViewCreated later sets it
        // again from payment pending alone.
        if (companion.getPaymentPending() && "Postpaid".equalsIgnoreCase(companion.getLob())) {
            familyDetailsView.setVisibility(View.VISIBLE);
        } else {
            familyDetailsView.setVisibility(View.GONE);
        }
        customerImageView = view.findViewById(ResourceIds3.customer_image);
        countrySelector = view.findViewById(ResourceIds3.select_country);
        nationalitySelector = view.findViewById(ResourceIds3.select_nationality);
        identityProofView = view.findViewById(ResourceIds3.identity_proof);
        addressProofView = view.findViewById(ResourceIds3.address_proof);
        refereeContainer = view.findViewById(ResourceIds3.referee_container);

        refereePoiProofView = view.findViewById(ResourceIds3.refereePOI);
        refereePoaProofView = view.findViewById(ResourceIds3.refereePOA);


        customerNameLayout = view.findViewById(ResourceIds3.customer_name);
        dateOfBirthLayout = view.findViewById(ResourceIds3.date_of_birth);
        dobEkycLayout = view.findViewById(ResourceIds3.date_of_birth_til_ekyc);
        dobEkycPicker = view.findViewById(ResourceIds3.et_dob_ekyc);
        genderLayout = view.findViewById(ResourceIds3.gender);
        fatherNameLayout = view.findViewById(ResourceIds3.father_name);
        alternateMobileLayout = view.findViewById(ResourceIds3.alternate_mobile_number);
        alternateRelationSelector = view.findViewById(ResourceIds3.et_alternate_relation);
        alternateRelationLayout = view.findViewById(ResourceIds3.alternate_number_relation);
        alternateRelationNoteView = view.findViewById(ResourceIds3.alternate_number_relation_note);

        permanentAddressView = view.findViewById(ResourceIds3.permanent_address);
        localAddressView = view.findViewById(ResourceIds3.local_address);

        refereeNameLayout = view.findViewById(ResourceIds3.referee_name);
        refereeMobileLayout = view.findViewById(ResourceIds3.referee_mobile_number);
        refereeOtpView = view.findViewById(ResourceIds3.referee_mobile_number_1);
        callingPartyLayout = view.findViewById(ResourceIds3.calling_party_number);
        customerTypeLayout = view.findViewById(ResourceIds3.type_of_customer);
        existingCountLayout = view.findViewById(ResourceIds3.existing_count);
        airtelCountLayout = view.findViewById(ResourceIds3.existing_count_airtel);
        bsnlCountLayout = view.findViewById(ResourceIds3.existing_count_bsnl);
        ideaCountLayout = view.findViewById(ResourceIds3.existing_count_idea);
        jioCountLayout = view.findViewById(ResourceIds3.existing_count_jio);
        vodafoneCountLayout = view.findViewById(ResourceIds3.existing_count_vodafone);
        mtnlCountLayout = view.findViewById(ResourceIds3.existing_count_mtnl);
        professionLayout = view.findViewById(ResourceIds3.profession);
        visaTypeLayout = view.findViewById(ResourceIds3.visa_type);
        visaNumberLayout = view.findViewById(ResourceIds3.visa_number);
        visaExpiryLayout = view.findViewById(ResourceIds3.visa_expiry_date);
        visaFrontImage = view.findViewById(ResourceIds3.visa_image_front);
        visaBackImage = view.findViewById(ResourceIds3.visa_image_back);
        posDeclarationView = view.findViewById(ResourceIds3.declaration_pos);
        customerDeclarationView = view.findViewById(ResourceIds3.declaration_customer);

        refereeHouseNoLayout = view.findViewById(ResourceIds3.referee_house_no);
        refereeStreetNameLayout = view.findViewById(ResourceIds3.referee_street_name);
        refereeLandmarkLayout = view.findViewById(ResourceIds3.referee_landmark);
        refereeLocalityLayout = view.findViewById(ResourceIds3.referee_locality);
        refereePinCodeLayout = view.findViewById(ResourceIds3.referee_pin_code);
        refereeCityLayout = view.findViewById(ResourceIds3.referee_city);
        refereeDistrictLayout = view.findViewById(ResourceIds3.referee_district);
        refereeStateLayout = view.findViewById(ResourceIds3.referee_state);

        fnfntContainer = view.findViewById(ResourceIds3.fnfnt_container);
        submitButton = view.findViewById(ResourceIds3.submit_form);
        mainContainer = view.findViewById(ResourceIds3.main_container);
        enableContainer = view.findViewById(ResourceIds3.enable_container);
        emailOtpView = view.findViewById(ResourceIds3.email_otp_view);
        homeNumberLayout = view.findViewById(ResourceIds3.home_number);
        businessNumberLayout = view.findViewById(ResourceIds3.business_number);
        alternateContactLayout = view.findViewById(ResourceIds3.alternate_contact_number);
        titlePoiPoaView = view.findViewById(ResourceIds3.title_poi_poa);

        // PWD views; pwdDocumentLayout and pwdDocumentContainer are bound to the same view id.
        this.pwdRadioGroup = view.findViewById(ResourceIds3.rg_pwd);
        this.pwdDocumentLayout = view.findViewById(ResourceIds3.rl_pwd_document);
        this.pwdFrontImage = view.findViewById(ResourceIds3.pwd_proof_image_front);
        this.pwdBackImage = view.findViewById(ResourceIds3.pws_proof_image_back);
        this.pwdDocumentContainer = view.findViewById(ResourceIds3.rl_pwd_document);
        this.pwdTitleView = view.findViewById(ResourceIds3.tv_pdw);
        this.pwdDocTypeLayout = view.findViewById(ResourceIds3.pwd_doc_type_container);
        this.pwdDocTypeSelector = view.findViewById(ResourceIds3.pwd_doc_type);

    }

    /**
     * Order matters: initView binds the fields, then the upload controller is created before any
     * proof listener can fire. Proof views get types, listeners and lists, address views their
     * listeners and care-of options, and pickers their items. Old captures are deleted before the
     * declaration texts are filled.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        AppUtils4.logDebug("onViewCreated");
        initView(view);
        this.uploadImageManager = new ReverificationImageController(this, this);
        this.dialogUtils.dismissProgress();
        this.identityProofView.setType("POI");
        this.identityProofView.setListener(this);
        this.identityProofView.setItems(getPOIItems());
        this.identityProofView.issuedLocationLayout.setEnabled(true);
        this.addressProofView.setType("POA");
        this.addressProofView.setListener(this);
        this.addressProofView.setItems(getPOAItems());
        this.refereePoiProofView.setType("POI");
        this.refereePoiProofView.setListener(this);
        this.refereePoiProofView.setItems(getPOIItems());
        this.refereePoaProofView.setType("POA");
        this.refereePoaProofView.setListener(this);
        this.refereePoaProofView.setItems(getPOAItems());
        this.addressProofView.issuedLocationLayout.setEnabled(true);
        this.permanentAddressView.setAddressType(CustomerAddressView.permanentAddressType);
        this.permanentAddressView.setListener(this);
        this.permanentAddressView.setCareOfs(getCareOfs());
        this.localAddressView.setAddressType(CustomerAddressView.localAddressType);
        this.localAddressView.setListener(this);
        this.localAddressView.disableAddressFields();
        this.localAddressView.setCareOfs(getCareOfs());
        this.customerImageView.setOnClickListener(this);
        this.visaFrontImage.setOnClickListener(this);
        this.visaBackImage.setOnClickListener(this);
        this.submitButton.setOnClickListener(this);
        this.pwdFrontImage.setOnClickListener(this);
        this.pwdBackImage.setOnClickListener(this);
        this.fileDirectory = view.getContext().getFilesDir();
        this.countrySelector.setItems(getCountries());
        this.countrySelector.setOnItemSelectedListener((country, index, forceTriggerListener) -> {
            confirmCountrySelection(country, index, forceTriggerListener);
        });
        // Selects India by default; the forced selection applies the country without the dialog.
        selectCountry("India");
        setupRelationSelector();
        setupPwdDocSelector();
        setUpJKView();
        this.emailOtpView.setCafNumber(this.cafNumber);
        ((ClickToSelectEditTextReverification) this.genderLayout.getEditText()).setItems(new ArrayList(getGenderItems().values()));
        this.posDeclarationView.setType("DECLARATION_POS");
        this.posDeclarationView.setTitle("Declaration by POS");
        this.posDeclarationView.resetToSendState();
        this.posDeclarationView.setOnCheckedChangeListener(this);
        this.posDeclarationView.setListener(this.declarationListener);
        this.posDeclarationView.setSimSwap(false);
        this.customerDeclarationView.setType("DECLARATION_CUSTOMER");
        this.customerDeclarationView.setTitle("Declaration by Customer");
        this.customerDeclarationView.resetToSendState();
        this.customerDeclarationView.setOnCheckedChangeListener(this);
        this.customerDeclarationView.setListener(this.declarationListener);
        this.customerDeclarationView.setSimSwap(false);
        this.refereeOtpView.setTitle("Enter Referee number *");
        RefereeOtpView refereeOtpView = this.refereeOtpView;
        // The OTP view's type is set to its own view id.
        refereeOtpView.setType(refereeOtpView.getId());
        this.refereeOtpView.setListener(this.refereeOtpListener);
        this.emailOtpView.setListenerAndCafNumber(this.emailOtpListener, this.cafNumber);
        // The date-of-birth maximum is today minus 16 years, matching the lower age bound in
        // isDobValid.
        Calendar instance = Calendar.getInstance();
        instance.add(Calendar.YEAR, -16);
        ((DatePickerEditText) this.dateOfBirthLayout.getEditText()).setMax(instance.getTimeInMillis());
        // The POS declaration uses the session's getDeviceOs value as its mobile number.
        this.posDeclarationView.setMobileNumber(ReverificationSession.companion.getDeviceOs());
        this.alternateMobileLayout.getEditText().addTextChangedListener(this.mobileNumberWatcher);
        this.refereePinCodeLayout.getEditText().addTextChangedListener(this.addressPinCodeChangeWatcher);

        ((ClickToSelectEditTextReverification) this.refereeCityLayout.getEditText()).setOnItemSelectedListener(new ClickToSelectEditTextReverification.ItemSelectedListener() {
            @Override
            public void onItemSelectedListener(Object item, int index, boolean forceTriggerListener) {
                if (item instanceof CityState) {
                    refereeDistrictLayout.getEditText().setText(((CityState) item).getDistrict());
                    refereeStateLayout.getEditText().setText(((CityState) item).getState());
                } else if (item instanceof AadharGetPinCodeResponse.Result) {
                    refereeDistrictLayout.getEditText().setText(((AadharGetPinCodeResponse.Result) item).getDistrictName());
                    refereeStateLayout.getEditText().setText(((AadharGetPinCodeResponse.Result) item).getStateName());
                }
            }
        });

        this.localAddressView.getPinCodeView().getEditText().addTextChangedListener(this.infoPinCodeChangeWatcher);
        ((ClickToSelectEditTextReverification) this.genderLayout.getEditText()).setOnItemSelectedListener(new ClickToSelectEditTextReverification.ItemSelectedListener<GenderItem>() {
            @Override
            public void onItemSelectedListener(GenderItem genderItem, int index, boolean forceTriggerListener) {
                selectedGender = genderItem;
                AppUtils4.logDebug(selectedGender.toString());
            }
        });
        ((ClickToSelectEditTextReverification) this.professionLayout.getEditText()).setItems(getProfession());
        setUpJKView();
        this.enableContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showEditFormAlert();
            }
        });
        // The enable container starts hidden; it appears once the declaration is revealed after a
        // face match.
        this.enableContainer.setVisibility(View.GONE);
        deleteFiles("onViewCreated");
        setPosDeclarationData();
        setCustDeclartionData();
        setFamilyDeclaration();
        this.customerNameLayout.getEditText().addTextChangedListener(this.customerNameWatcher);
        this.fatherNameLayout.getEditText().addTextChangedListener(this.fatherNameWatcher);
        updatePWDVisibility();
        handlePWDRadioGroup();
        this.familyDetailsView.setViewCommunicator(new FamilyDetailsWrapperView.Listener() {
            @Override
            public HashMap<String, Integer> getOperatorCounts() {
                HashMap<String, Integer> hashMap = new HashMap<>();
                hashMap.put("Airtel".toLowerCase(), getCountPerOperator(airtelCountLayout));
                hashMap.put("Vodafone".toLowerCase(), getCountPerOperator(vodafoneCountLayout));
                hashMap.put("BSNL".toLowerCase(), getCountPerOperator(bsnlCountLayout));
                hashMap.put("Jio".toLowerCase(), getCountPerOperator(jioCountLayout));
                hashMap.put("MTNL".toLowerCase(), getCountPerOperator(mtnlCountLayout));
                hashMap.put("Idea".toLowerCase(), getCountPerOperator(ideaCountLayout));
                return hashMap;
            }

            @Override
            public List<ReasonsForMultipleConnection> getReasonOptions() {
                return ReverificationFormFragment.this.getMultipleConnectionReasons();
            }

            @Override
            public String getCustomerName() {
                return customerNameLayout.getEditText().getText().toString();
            }

            @Override
            public String getFatherName() {
                return fatherNameLayout.getEditText().getText().toString();
            }

            @Override
            public List<IncomeList> getIncomeOptions() {
                return ReverificationFormFragment.this.getIncomeList();
            }

            @Override
            public List<RelationList> getRelationOptions() {
                return ReverificationFormFragment.this.getFamilyRelationList();
            }
        });
        // Family visibility here depends on payment pending alone.
        if (ReverificationSession.companion.getPaymentPending()) {
            this.familyDetailsView.setVisibility(View.VISIBLE);
        } else {
            this.familyDetailsView.setVisibility(View.GONE);
        }
    }

    @Override
    public String getCafNumber() {
        return this.cafNumber;
    }

    /**
     * The session interaction id identifies this form in uploads, validation and declarations.
     */
    @Override
    public String getUniqueId() {
        return ReverificationSession.companion.getInteractionId();
    }

    public List<Country> getCountries() {
        return ReverificationSession.companion.getCountries();
    }

    @Override
    public Location getLocation() {
        return ReverificationSession.companion.getLastLocation();
    }

    @Override
    public void onConsentMobile(String mobileNumber) {
    }

    @Override
    public void uploadImage(UploadImageWrapper uploadImageWrapper, String interactionId, BaseDialogFragment3.UploadListener<UploadImageResponse> uploadListener) {
        // Delegates to the base upload with an empty third argument.
        uploadImage(uploadImageWrapper, interactionId, "", uploadListener);
    }

    @Override
    public int passportExpiryDays() {
        return getPassportExpiryDays();
    }

    public List<PoaPoiList> getPOAItems() {
        return ReverificationSession.companion.getPoaList();
    }

    public List<PoaPoiList> getPOIItems() {
        return ReverificationSession.companion.getPoiList();
    }

    public void setInteractionId(String interactionId) {
        this.interactionIdOverride = interactionId;
    }

    public void setPosUidToken(String token) {
        this.posUidToken = token;
    }

    @Override
    public ProofDocumentData onCopy() {
        // When POI copies POA, the POI upload entries are dropped so onCheckChange later copies
        // the POA images under the POI keys.
        this.uploadImageManager.getUploadedImages().remove("POI_front_image".toLowerCase(Locale.ENGLISH));
        this.uploadImageManager.getUploadedImages().remove("POI_back_image".toLowerCase(Locale.ENGLISH));
        return this.addressProofView.getProofDocumentData();
    }

    @Override
    public ProofDocumentData fetchProofDocumentData() {
        // Same for the referee: referee POI entries are dropped before the POA data is copied.
        this.uploadImageManager.getUploadedImages().remove("referee_POI_front_image".toLowerCase(Locale.ENGLISH));
        this.uploadImageManager.getUploadedImages().remove("referee_POI_back_image".toLowerCase(Locale.ENGLISH));
        return this.refereePoaProofView.getProofDocumentData();
    }

    @Override
    public void selectedCityState(String city, String district, String state) {
    }

    @Override
    public void pincodeTextWatch(int viewId, String pincode) {
        // Only the permanent address PIN triggers the outstation check; the local address uses its
        // own watcher.
        if (viewId == ResourceIds3.permanent_address) {
            checkForOutStation();
        }
    }

    @Override
    public void captureProofImage(String fileName, ProgressImageView imageView, String imageType, String imageKey, TypeCard typeCard) {
        // POA image types, matched in lower case, show a loader first; the capture is prepared in
        // every case.
        if (imageType.contains("POA".toLowerCase(Locale.ENGLISH))) {
            showLoader("Loading...");
        }
        this.uploadImageManager.prepareCapture(imageView, fileName, imageType, imageKey, typeCard);
    }

    @Override
    public void uploadImage(String fileName, ProgressImageView imageView, String imageType, String imageKey, TypeCard typeCard) {
        // Same as captureProofImage, except that the POA loader reads Loading...
        if (imageType.contains("POA".toLowerCase(Locale.ENGLISH))) {
            this.dialogUtils.showProgressWithMessage("Loading..");
        }
        this.uploadImageManager.prepareCapture(imageView, fileName, imageType, imageKey, typeCard);
    }

    /**
     * The QR scanner opens only for scannable proofs, using request code REQUEST_CODE_QR.
     */
    @Override
    public void fetchProofDetails(String documentType, PoaPoiList poaPoiList, String frontImageName, String backImageName) {
        // Document type and proof are stored even when no scan starts.
        this.selectedDocumentType = documentType;
        this.selectedPoaPoi = poaPoiList;
        if (poaPoiList != null && poaPoiList.isScannable()) {
            startActivityForResult(ReverificationSession.companion.getScannerActivity(getActivity(), true), REQUEST_CODE_QR);
        }
    }

    /**
     * Referee counterpart of onTypeSelect. On a POA change the referee POI counts as existing if
     * it has a number or an upload entry; a POI-capable POA offers the same-as box, checked only
     * when nothing exists, otherwise the box is hidden and unchecked. setPoaEvent brackets those
     * changes, and a POI change unchecks same-as.
     */
    @Override
    public void updateProofType(boolean isPoi, String proofType) {
        int hasExistingProof;
        if (proofType.equalsIgnoreCase("POA")) {
            this.refereePoiProofView.setPoaEvent(true);
            ProofDocumentViewReferee proofDocumentViewReferee = this.refereePoiProofView;
            if (proofDocumentViewReferee != null) {
                String proofImageNumber = proofDocumentViewReferee.getProofImageNumber();
                String frontImageKey = this.refereePoiProofView.getFrontImageKey();
                String backImageKey = this.refereePoiProofView.getBackImageKey();
                if (AppUtils4.isNotEmpty(proofImageNumber) || this.uploadImageManager.getUploadedImages().containsKey(frontImageKey) || this.uploadImageManager.getUploadedImages().containsKey(backImageKey)) {
                    hasExistingProof = 1;
                } else {
                    hasExistingProof = 0;
                }
            } else {
                hasExistingProof = 0;
            }
            if (isPoi) {
                this.refereePoiProofView.showSameCheckBox();
                if (hasExistingProof != 0) {
                    this.refereePoiProofView.setSame(false);
                } else {
                    this.refereePoiProofView.enableUpload();
                    this.refereePoiProofView.setSame(true);
                    this.refereePoiProofView.resetToDefault();
                }
            } else {
                this.refereePoiProofView.hideSameCheckBox();
                if (hasExistingProof == 0 && this.refereePoiProofView.isSameChecked()) {
                    this.refereePoiProofView.setSame(false);
                    this.refereePoiProofView.enableUpload();
                }
            }
            this.refereePoiProofView.setPoaEvent(false);
        } else {
            this.refereePoiProofView.enableUpload();
            this.refereePoiProofView.setSame(false);
            this.refereePoiProofView.setPoiDocumentType();
        }
    }

    @Override
    public void removeImageFiles(String frontImage, String backImage) {
        // Drops both keys from the upload map; the image files stay on disk.
        this.uploadImageManager.getUploadedImages().remove(frontImage);
        this.uploadImageManager.getUploadedImages().remove(backImage);
    }

    @Override
    public void removeImages(String frontKey, String backKey) {
        // Same map removal, used by resetPwdDocuments with the PWD keys.
        this.uploadImageManager.getUploadedImages().remove(frontKey);
        this.uploadImageManager.getUploadedImages().remove(backKey);
    }

    @Override
    public void onTypeSelect(boolean isPoi, String type) {
        int hasExistingProof;
        if (this.ocrQrData != null) {
            DocumentOcrHelper.getInstance();
            this.ocrQrData.isPOI();
            throw null;
        }
        // Same same-as rules as updateProofType for the customer proofs, except that the POA data
        // is copied into the POI view when nothing exists.
        if (type.equalsIgnoreCase("POA")) {
            this.identityProofView.setPoaEvent(true);
            ProofDocumentView proofDocumentView = this.identityProofView;
            if (proofDocumentView != null) {
                String proofImageNumber = proofDocumentView.getProofImageNumber();
                String frontImageKey = this.identityProofView.getFrontImageKey();
                String backImageKey = this.identityProofView.getBackImageKey();
                if (AppUtils4.isNotEmpty(proofImageNumber) || this.uploadImageManager.getUploadedImages().containsKey(frontImageKey) || this.uploadImageManager.getUploadedImages().containsKey(backImageKey)) {
                    hasExistingProof = 1;
                } else {
                    hasExistingProof = 0;
                }
            } else {
                hasExistingProof = 0;
            }
            if (isPoi) {
                this.identityProofView.showSameCheckBox();
                if (hasExistingProof != 0) {
                    this.identityProofView.setSame(false);
                } else {
                    this.identityProofView.enableUpload();
                    this.identityProofView.setSame(true);
                    this.identityProofView.copyPoiData();
                }
            } else {
                this.identityProofView.hideSameCheckBox();
                if (hasExistingProof == 0 && this.identityProofView.isSameChecked()) {
                    this.identityProofView.setSame(false);
                    this.identityProofView.enableUpload();
                }
            }
            this.identityProofView.setPoaEvent(false);
        } else {
            this.identityProofView.enableUpload();
            this.identityProofView.setSame(false);
            this.identityProofView.setPoiDocumentType();
        }
        // Personal fields are enabled again on every type change, and a POA change also clears the
        // personal details and the permanent address basics.
        setAadhaarFieldsEnable(true, isPoi);
        if (type.equalsIgnoreCase("POA")) {
            resetCustomerDetails();
            resetCustomerPermanentAddress();
        }
    }

    private void resetCustomerPermanentAddress() {
        // Clears the basic permanent address fields after a POA type change.
        this.permanentAddressView.clearBasicFields();
    }

    /**
     * A result code of -1 is RESULT_OK; request 1001 confirms the captured image through the
     * controller, and the loader is hidden first in every case.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (getActivity() == null) {
            return;
        }
        hideLoader();
        if (requestCode == 1001 && resultCode == -1) {
            uploadImageManager.confirmImage(null);
        } else if (requestCode == REQUEST_CODE_QR && resultCode == -1) {
            DocumentOcrHelper.getInstance();
            intent.getStringExtra("qrdata");
            "POI".equalsIgnoreCase(selectedDocumentType);
            getUniqueId();
            new DocumentOcrHelper.Callback() {};
            throw null;
        }
    }
}
