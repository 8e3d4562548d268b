/*
 * Collects a subscriber's identity, address, document-image, mobile number, SIM and port-in
 * details on one form and passes them on as a Bundle. onCreateView inflates the layout and may
 * request SFO codes; onViewCreated then requests a CAF number and calls initData, which builds the
 * custom views, restores values from the arguments and wires listeners; setDefaultData then fills
 * those views. Clicks go through onClick, which starts camera, scanner, plan and number screens
 * whose results all come back through onActivityResult, where each image is registered in the
 * TempDetailsBean image map and some are uploaded with syncImages. Server replies arrive in
 * onWebServiceSuccess and onWebServiceFailed, switched on RequestConfig, and state is shared
 * through the TransactionBean, FloatingBean, TempDetailsBean and WatermarkDetailsImageBean
 * singletons. The Next button reads every view into beans and runs validateDetails, and only when
 * that passes does it hand the Bundle to the ChildFragmentListener.
 */
package com.zalmevex.agilelab.nonAadhaar.fragments;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import capture.face.com.facelibrary.View.FaceCaptureActivity;

import com.zalmevex.agile.imagesyncmodule.IImageCallBack;
import com.zalmevex.agile.imagesyncmodule.ImageUtil;
import com.zalmevex.agilelab.eCafCore.beans.BaseResponseBean;
import com.zalmevex.agilelab.eCafCore.beans.SelectedMyPlanBean;
import com.zalmevex.agilelab.eactivation.R;
import com.zalmevex.agilelab.eactivation.beans.AddressBean;
import com.zalmevex.agilelab.eactivation.beans.CorporateBean;
import com.zalmevex.agilelab.eactivation.beans.FloatingBean;
import com.zalmevex.agilelab.eactivation.beans.GetOpertorResponseBean;
import com.zalmevex.agilelab.eactivation.beans.MNPBean;
import com.zalmevex.agilelab.eactivation.beans.OCRResponseBean;
import com.zalmevex.agilelab.eactivation.beans.OperatorRequestBean;
import com.zalmevex.agilelab.eactivation.beans.PINBean;
import com.zalmevex.agilelab.eactivation.beans.PersonalDetailsBean;
import com.zalmevex.agilelab.eactivation.beans.PinCodeResponseBean;
import com.zalmevex.agilelab.eactivation.beans.QRSIMBean;
import com.zalmevex.agilelab.eactivation.beans.TransactionBean;
import com.zalmevex.agilelab.eactivation.form.customViews.ThorOutstationPostpaidCustomView;
import com.zalmevex.agilelab.eactivation.form.network.RequestConfig;
import com.zalmevex.agilelab.eactivation.login.activities.LoginActivity;
import com.zalmevex.agilelab.eactivation.number.activities.ChooseNumberActivity;
import com.zalmevex.agilelab.eactivation.number.beans.butteryfly.BaseESLResponse;
import com.zalmevex.agilelab.eactivation.other.activities.BaseAuthCheckActivity;
import com.zalmevex.agilelab.eactivation.other.activities.MyApplication;
import com.zalmevex.agilelab.eactivation.other.activities.QRScannerActivity;
import com.zalmevex.agilelab.eactivation.other.constants.Fragments;
import com.zalmevex.agilelab.eactivation.plan.activities.PlanActivity;
import com.zalmevex.agilelab.nonAadhaar.CafGenerationResponseBean;
import com.zalmevex.agilelab.nonAadhaar.OcrScanManager;
import com.zalmevex.agilelab.nonAadhaar.ScannedAadhaarData;
import com.zalmevex.agilelab.nonAadhaar.SfoCodeResponse;
import com.zalmevex.agilelab.nonAadhaar.TimePickerFragment;
import com.zalmevex.agilelab.nonAadhaar.customView.CustomerPaymentCustomViewThor;
import com.zalmevex.agilelab.nonAadhaar.customView.ThorCustomerAdditionalDetailsCustomView;
import com.zalmevex.agilelab.nonAadhaar.customView.ThorCustomerDetailsCustomView;
import com.zalmevex.agilelab.nonAadhaar.customView.ThorPoiPoaDetailsCustomView;
import com.android.postpaid_jk.beans.BaseImageDetailsBean;
import com.android.postpaid_jk.beans.CommonLov;
import com.android.postpaid_jk.beans.CountryDetailsBean;
import com.android.postpaid_jk.beans.ForeignNationalDetailsBean;
import com.android.postpaid_jk.beans.ImageBean;
import com.android.postpaid_jk.beans.ImageDetailsBean;
import com.android.postpaid_jk.beans.OcrQrDataBean;
import com.android.postpaid_jk.beans.OperatorBean;
import com.android.postpaid_jk.beans.ReconnectionValidationResponseBean;
import com.android.postpaid_jk.beans.TempDetailsBean;
import com.android.postpaid_jk.beans.WatermarkDetailsImageBean;
import com.android.postpaid_jk.customForm.beans.CircleLovBean;
import com.android.postpaid_jk.nonadhaarbutterfly.AddWaterMark;
import com.android.postpaid_jk.nonadhaarbutterfly.FetchLocationWrapper;
import com.android.postpaid_jk.nonadhaarbutterfly.ImageWrapper;
import com.android.postpaid_jk.nonadhaarbutterfly.bean.ImageSyncResponseBean;
import com.android.postpaid_jk.nonadhaarbutterfly.customerInfo.CustomerInfoCustomViewBtr;
import com.android.postpaid_jk.nonadhaarbutterfly.customerInfo.IFnFntUpdateView;
import com.android.postpaid_jk.nonadhaarbutterfly.fnFntDetails.FnFntDetailsCustomViewBtr;
import com.google.android.material.textfield.TextInputLayout;
import com.library.applicationcontroller.network.bean.ResponseData;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import org.json.JSONException;

import unnamed.AppUtils;
import unnamed.AppUtils2;
import unnamed.CameraFragmentHelper;
import unnamed.CapturingAlertDialogBuilder;
import unnamed.ChildFragmentListener;
import unnamed.CircleLovAdapter2;
import unnamed.DialogUtils2;
import unnamed.AlertDialogUtils;
import unnamed.DialogUtils5;
import unnamed.EcafApiClient;
import unnamed.EslResponseChecker;
import unnamed.ExceptionReporter;
import unnamed.FlowChecks;
import unnamed.LocationFix;
import unnamed.LocationPreferences;
import unnamed.LocationTracker2;
import unnamed.MasterLovCache;
import unnamed.NumberValidator;
import unnamed.OcrResponse;
import unnamed.OcrScanClient;
import unnamed.OperatorSpinnerAdapter;
import unnamed.PbeStringCipher;
import unnamed.PersonalDetailsHelper;
import unnamed.PinBeanAdapter;
import unnamed.ProgressDialogUtils2;
import unnamed.QrDataParser;
import unnamed.ValidationHelper;
import unnamed.ViewAnimationHelper;
import unnamed.WatermarkImageSaver;
import unnamed.WebServiceCallback;
import unnamed.WebServiceListener;

public class NonAadhaarPersonalDetailsFragment extends Fragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, WebServiceCallback, DatePickerDialog.OnDateSetListener, WebServiceListener, IFnFntUpdateView, IImageCallBack {
    /**
     * Request codes for the image slots. onClick passes them to the camera helpers, and
     * onActivityResult matches them to decide which URI field, image-map key and custom view a
     * result belongs to. All of them differ from each other and from the private codes below,
     * which keeps each branch of onActivityResult unambiguous, so a new slot needs a new distinct
     * value.
     */
    public static final int UPLOAD_POA_FRONT = 302;
    public static final int UPLOAD_POA_BACK = 303;
    public static final int UPLOAD_POI_FRONT = 304;
    public static final int UPLOAD_POI_BACK = 305;
    /**
     * LIVE_PHOTO starts FaceCaptureActivity. Its result carries base64 text in the
     * "SubscriberImage" extra rather than a URI under "image", so it has a branch of its own in
     * onActivityResult.
     */
    public static final int LIVE_PHOTO = 301;
    public static final int UPLOAD_REFEREE_POI_FRONT = 401;
    public static final int UPLOAD_REFEREE_POI_BACK = 402;
    public static final int UPLOAD_REFEREE_POA_FRONT = 403;
    public static final int UPLOAD_REFEREE_POA_BACK = 404;
    public static final int UPLOAD_VISA_FOTO = 310;
    public static final int UPLOAD_VISA_FOTO_BACK = 315;
    /**
     * These codes cover the postpaid bill, the correspondence front and back, and the UPC images.
     * The bill and UPC images are also kept as bitmaps in FloatingBean, so a later instance of the
     * fragment can show them again.
     */
    public static final int CAM_INTENT_POSTPAID_BILL = 201;
    public static final int CAM_INTENT_COR_FRONT = 202;
    public static final int CAM_INTENT_COR_BACK = 203;
    public static final int CAM_INTENT_UPC_IMAGE = 204;
    /**
     * SIM_BARCODE and IMSI_BARCODE open QRScannerActivity for the SIM and IMSI fields. POA_SCAN
     * and POI_SCAN open it for the selected identity document and also decide which document OCR
     * data fills.
     */
    private static final int SIM_BARCODE = 101;
    private static final int IMSI_BARCODE = 102;
    private static final int POA_SCAN = 103;
    private static final int POI_SCAN = 104;
    /**
     * Request codes for PlanActivity and ChooseNumberActivity. Their results are handled only when
     * the result code is RESULT_OK.
     */
    private static final int PLAN_STEP = 1;
    private static final int NUMBER_STEP = 2;
    /**
     * Prefix placed in front of every log line and error report from this class; showClassLog is
     * passed along as the flag for ExceptionReporter.
     */
    private final String CLASS_NAME = "NonAadhaarPersonalDetailsFragment";
    private final boolean showClassLog = true;
    /**
     * Holds the base64 text returned by the face capture, and after watermarking the saved file's
     * bytes read back as UTF-8 text. getImageDetailsFromForm only tests it for null to decide
     * whether a live-photo entry is recorded.
     */
    private String livephotoUri;
    /**
     * Receives the Next and Back clicks. It is set through setListener and cleared in onDetach, so
     * both buttons expect setListener to have been called first.
     */
    private ChildFragmentListener listener;
    private CheckBox cbEsim;
    private PersonalDetailsBean personalDetails;
    private SelectedMyPlanBean selectedMyPlanBean;
    /**
     * Entries of the existing_products array. The product spinner adapters report one item fewer
     * than this array, so its last entry is never listed and appears only as the initial
     * selection.
     */
    private String[] existingProducts;
    /**
     * True while the port-in section is open. toggleMNPFields passes the negated old value to
     * setMNPFields and flips the flag afterwards, so code running inside setMNPFields still sees
     * the previous state.
     */
    private boolean isMNPEnabled = false;
    private boolean isOtherInfoOpen = false;
    /**
     * Set from the local pincode lookup and forced true for Nepal or Bhutan. Together with
     * isNepalBhutan and the pending flag it decides whether referee details are read, validated
     * and sent, and whether the customer type is OUT.
     */
    private boolean isOutstation = false;
    private boolean isNepalBhutan = false;
    /**
     * Gate checked last in the port-in validation. It is set true directly after an operator
     * lookup when reconnection validation is off; otherwise only an eligible reply in
     * handleMnpResponse sets it. In a port-in connection it is cleared whenever the mobile number
     * is not ten characters.
     */
    private boolean isMnpSuccess;
    /**
     * Port-in details restored from the arguments or read by getMNPDetailsFromForm on Next;
     * resetMNPFields drops it to null.
     */
    private MNPBean mnpDetails;
    private AddressBean referenceAddress;
    private Spinner spinnerExistingOperator;
    private Spinner spinnerExistingCircle;
    private ForeignNationalDetailsBean foreignDetails;
    /**
     * Last location that passed validLocation. Once a valid location is held, getLocation keeps it
     * and does not fetch again.
     */
    private Location location;
    private CustomerPaymentCustomViewThor customerPaymentCustomViewthor;
    /**
     * Shared FloatingBean singleton. It holds the eSIM choice, the SFO codes and the bill and UPC
     * bitmaps across fragment instances.
     */
    private FloatingBean floatingBean;
    /**
     * Preference store read for feature switches and POS details. It is created in onCreateView,
     * so every use must come after that call.
     */
    private LocationPreferences mySharedPrefs;
    /**
     * Country chosen in the customer info view. LocalPinTextWatcher reads it, so bundleData must
     * set it before a local pincode is typed.
     */
    private String mCountry;
    private String mPlanType;
    /**
     * Connection type copied from the transaction in initData. setMNPFields switches it between
     * the new and port-in variants in step with the transaction's own value.
     */
    private String mConnectionType;
    /**
     * Field whose error was shown last. Next and resetMNPFields clear its error before a fresh
     * round of checks.
     */
    private TextInputLayout textInputLayout;
    private Spinner existingProductSpinner;
    private Button nextButton;
    /**
     * Runs OCR scans on stored document images and reports back through ocrResponseListener;
     * created in onCreateView.
     */
    private OcrScanManager ocrScanManager;
    /**
     * Content URIs of captured document images, one per slot. They are filled in onActivityResult
     * and copied into the image map by getImageDetailsFromForm; null means that slot was not
     * captured in this instance.
     */
    private Uri upload_front_poa_uri, upload_back_poa_uri;
    private Uri upload_front_poi_uri, upload_back_poi_uri;
    private Uri upload_visa_photo_uri, upload_visa_foto_uri_back;
    private Uri upload_referee_front_poi_uri, upload_referee_back_poi_uri;
    private Uri upload_referee_front_poa_uri, upload_referee_back_poa_uri;
    /**
     * Callback passed to ImageWrapper for upload messages. Returning false leaves each message to
     * the Handler's own handling.
     */
    Handler.Callback handlerCallBack = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            return false;
        }
    };
    /**
     * Receives results of OCR scans started through OcrScanManager. Both paths dismiss the
     * progress dialog, and both return first if the fragment is no longer attached to an activity,
     * because Toast and the dialogs need one.
     */
    private OcrScanClient.OcrResultListener ocrResponseListener = new OcrScanClient.OcrResultListener() {
        @Override
        public void onFailure(String message) {
            if (getActivity() == null) {
                return;
            }
            Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
            ProgressDialogUtils2.dismissProgressDialog(getActivity());
        }

        @Override
        public void onSuccess(OcrResponse ocrResponse) {
            if (getActivity() == null) {
                return;
            }
            try {
                // isPOAType tells the two custom views whether the result belongs to the POA or
                // the POI document. It holds whatever value the last POA_SCAN or POI_SCAN result
                // set.
                thorCustomerDetailsCustomView.setOCRData(ocrResponse, isPOAType);
                thorPoiPoaDetailsCustomView.setOCRData(ocrResponse, isPOAType);
            } catch (Exception e) {
                ExceptionReporter.reportError("eCaf", CLASS_NAME + " onSuccess >> ocrResponseListener", showClassLog, e);
            } finally {
                // Runs whether or not filling the views threw, so the progress dialog is not left
                // on screen.
                ProgressDialogUtils2.dismissProgressDialog(getActivity());
            }
        }
    };
    private ThorCustomerAdditionalDetailsCustomView thorCustomerAdditionalDetailsCustomView;
    /**
     * Customer info view, created in initData and added to its container in code. It hosts the
     * live photo and reports the chosen country back through bundleData.
     */
    private CustomerInfoCustomViewBtr thorCustomerInfoCustomView;
    private FnFntDetailsCustomViewBtr fnFntDetailsCustomView;
    /**
     * Preview bitmaps. The bill and UPC bitmaps are recycled before being replaced, so the old
     * pixels are released.
     */
    private Bitmap corImageFrontBmap, corImageBackBmap, upcImageBitmap;
    private Uri corImageFrontUri, corImageBackUri, upload_upc_image_uri;
    /**
     * viewDatePicker is the view clicked last, kept so that onDateSet and showDateDialog know
     * which field a date belongs to. currentView is the inflated root that most lookups run
     * against.
     */
    private View viewDatePicker, currentView;
    private ScrollView mScrollView;
    /**
     * App files directory, set in onViewCreated. Images are stored in it under their slot keys,
     * and OCR and upload calls build their paths from it.
     */
    private File pictureSaveFolderPath;
    private ImageUtil imageUtil;
    /**
     * Selects POA or POI for incoming OCR data. The POA_SCAN and POI_SCAN branches set it before
     * any OCR path starts.
     */
    private boolean isPOAType;
    private CorrespondencePinTextWatcher mCorPinTextWatcher;
    private RefereePinTextWatcher mRefereePinTextWatcher;
    /**
     * Location source used by getLocation and onViewCreated; it is also handed to the watermark
     * singleton.
     */
    private FetchLocationWrapper fetchLocationWrapper;
    private LocalPinTextWatcher mLocalPinTextWatcher;
    private AddressBean corrAddress;
    private AddressBean localAddress;
    /**
     * One-shot flags that setDefaultData sets when a restored address already has a pincode. The
     * next matching pincode reply then restores the saved city and clears its flag. While editPin
     * is true, handlePinDetails also skips the outstation warning.
     */
    private boolean editCorrospondencePin;
    private boolean editPin;
    private boolean editRefereePin;
    private AddressBean permanentAddress;
    /**
     * Transaction singleton, fetched in initData and read by most steps that touch the number, SIM
     * or connection type.
     */
    private TransactionBean txn;
    /**
     * City lists from the last correspondence and referee pincode replies. The referee list gets a
     * "Select City" placeholder at index 0.
     */
    private ArrayList<PINBean> pinCorList, pinRefreeList;
    /**
     * Key of the image passed to syncImages last. onWebserviceSucess marks the entry under this
     * key as synced, and handleOCRResponse checks it, so with two uploads in flight the later
     * call's key is the one used.
     */
    private String imageType;
    private ThorPoiPoaDetailsCustomView thorPoiPoaDetailsCustomView;
    /**
     * True unless a preference turns the SDK camera off. It chooses between imageUtil.openCamera,
     * which reports back through onSuccess and onFail, and CameraFragmentHelper, which reports
     * through onActivityResult.
     */
    private boolean isCustomCamera;
    private CorporateBean corporateDetails;
    private ThorCustomerDetailsCustomView thorCustomerDetailsCustomView;
    private Uri postpaidImageUri;
    private Bitmap postPaidBillImageFrontBmap;
    private ThorOutstationPostpaidCustomView thorOutstationPostpaidCustomView;
    /**
     * Target size in pixels for decoding the bill and UPC previews, derived from an integer
     * resource in initData.
     */
    private int width;
    private AddressBean officeAddress;
    /**
     * Operator id from the last lookup or from restored port-in details; used to pick the matching
     * operator spinner row.
     */
    private String opertorId;
    private String upcGenreatedDate;
    /**
     * A single watcher instance, so setMNPFields can remove it before adding it and each edit does
     * not start the lookup twice.
     */
    private final MobileNumberTextWatcher mMobileNumberTextWatcher = new MobileNumberTextWatcher();

    /**
     * Decodes the base64 live photo and hands it to AddWaterMark with the CAF number, POS details,
     * location and interaction id from the watermark singleton; AddWaterMark writes the result to
     * the files directory under imageName. setWatermarkDetails fills those watermark values, so a
     * CAF number must already be known for it to appear. On success the callback registers the
     * user_image entry as not yet synced and uploads the file.
     */
    private void addWaterMark(final String imageName, String b64Image) {
        Bitmap bitmap = AppUtils2.decodeBase64Bitmap(b64Image);
        AddWaterMark aa = new AddWaterMark(new File(pictureSaveFolderPath.getPath() + "/" + imageName), WatermarkDetailsImageBean.getInstance().getLapuNumber()
                , WatermarkDetailsImageBean.getInstance().getPosName(),
                WatermarkDetailsImageBean.getInstance().getPosCode(),
                WatermarkDetailsImageBean.getInstance().getCafNumber(),
                WatermarkDetailsImageBean.getInstance().getWaterMarkLocation(), bitmap, TransactionBean.getInstance().getInteractionId(), new AddWaterMark.AddWaterMarkListener() {
                    @Override
                    public void onFinish(boolean isComplete) {
                        try {
                            // The watermark task finishes asynchronously, so the fragment may
                            // already be detached when this runs.
                            if (getActivity() == null) {
                                return;
                            }
                            if (isComplete) {
                                TempDetailsBean imageDetailsBean = TempDetailsBean.getInstance();
                                // An existing entry is reused so its other fields survive. The
                                // synced and initiated flags are reset so the new image counts as
                                // not uploaded.
                                ImageDetailsBean imageTempDetails = (ImageDetailsBean) imageDetailsBean.getImageDetailsMap().get("user_image");
                                if (imageTempDetails == null)
                                    imageTempDetails = new ImageDetailsBean();
                                imageTempDetails.getImageTask();
                                imageTempDetails.setSynced(false);
                                imageTempDetails.setInitiated(false);
                                imageDetailsBean.getImageDetailsMap().put("user_image", imageTempDetails);
                                // The watermarked file is read back from disk rather than reusing
                                // the bitmap, so what is recorded matches what AddWaterMark wrote.
                                byte[] userImageByte = AppUtils2.imageFileToBytes(new File(pictureSaveFolderPath.getPath(), imageName));
                                livephotoUri = (new String(userImageByte, "UTF-8"));

                                // Uploads the file named imageName from the files directory as
                                // user_image; executeImageSync does not read the byte array.
                                executeImageSync(userImageByte, imageName);
                            } else {
                                // A failed watermark leaves the earlier entry untouched and only
                                // asks the user to try again.
                                Toast.makeText(getContext(), "Error loading image. Please try again.", Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            ExceptionReporter.reportError("eCaf", CLASS_NAME + " >> addWaterMark", showClassLog, e);
                        }
                    }
                });
        aa.execute();

    }

    /**
     * Shows the eSIM container and checkbox only when FlowChecks allows a new registration. It
     * uses getView, so it can run only after the view exists. toggleMNPFields calls it again after
     * each switch.
     */
    private void checkEsimVisibility() {
        if (FlowChecks.isNewRegistrationEligible()) {
            getView().findViewById(R.id.esim_container).setVisibility(View.VISIBLE);
            cbEsim.setVisibility(View.VISIBLE);
        } else {
            getView().findViewById(R.id.esim_container).setVisibility(View.GONE);
            cbEsim.setVisibility(View.GONE);
        }
    }

    /**
     * Enables or disables the IMSI field depending on the SIM number.
     *
     * @param simNumber : Sim number
     */
    private void enableDisableIMSIField(String simNumber) {
        // Only a 19- or 20-character SIM number is judged; any other length, blank included,
        // leaves the IMSI field as it is. The characters at indexes 4 to 6 are read. For a
        // 19-character number whose fifth to seventh characters are "000", the IMSI field is
        // cleared, disabled, dimmed to half alpha and has its scanner detached. Any other three
        // characters enable the field again.
        if (!AppUtils2.isBlank(simNumber)) {
            if (simNumber.length() == 19 || simNumber.length() == 20) {
                String billPlan = simNumber.substring(4, 7);
                if ("000".equals(billPlan)) {
                    // The SIM category is written only when eSIM support is on: "blank" for the
                    // 000 case and "normal" otherwise.
                    if (AppUtils2.isEsimEnabled()) {
                        txn.setSimCategory("blank");
                    }
                    currentView.findViewById(R.id.et_imsi).setEnabled(false);
                    currentView.findViewById(R.id.img_barcode_imsi).setOnClickListener(null);
                    ((EditText) currentView.findViewById(R.id.et_imsi)).setText("");
                    currentView.findViewById(R.id.til_imsi_number).setAlpha(0.5f);
                    currentView.findViewById(R.id.img_barcode_imsi).setAlpha(0.5f);
                } else {
                    if (AppUtils2.isEsimEnabled()) {
                        txn.setSimCategory("normal");
                    }
                    currentView.findViewById(R.id.et_imsi).setEnabled(true);
                    currentView.findViewById(R.id.img_barcode_imsi).setOnClickListener(NonAadhaarPersonalDetailsFragment.this);
                    currentView.findViewById(R.id.til_imsi_number).setAlpha(1f);
                    currentView.findViewById(R.id.img_barcode_imsi).setAlpha(1f);
                }
            }
        }
    }

    /**
     * In the secondary (repush) flow, the number, SIM, IMSI, plan, number-chooser and eSIM
     * controls are disabled and dimmed so the carried-over values cannot change. Otherwise they
     * are enabled and wired back to this fragment. et_number is only ever disabled here;
     * setMNPFields governs its enabled state otherwise.
     */
    private void enableDisableRepushFields() {

        if (AppUtils2.getSecondaryFlag()) {
            currentView.findViewById(R.id.et_number).setEnabled(false);
            currentView.findViewById(R.id.et_duplicate_number).setEnabled(false);
            currentView.findViewById(R.id.et_sim).setEnabled(false);
            currentView.findViewById(R.id.img_barcode_sim).setOnClickListener(null);
            currentView.findViewById(R.id.img_barcode_sim).setAlpha(.5f);
            currentView.findViewById(R.id.et_imsi).setEnabled(false);
            currentView.findViewById(R.id.img_barcode_imsi).setOnClickListener(null);
            currentView.findViewById(R.id.img_barcode_imsi).setAlpha(.5f);
            currentView.findViewById(R.id.btn_my_plan).setOnClickListener(null);
            currentView.findViewById(R.id.btn_my_plan).setAlpha(.5f);
            currentView.findViewById(R.id.btn_mobile).setOnClickListener(null);
            currentView.findViewById(R.id.btn_mobile).setAlpha(.5f);
            cbEsim.setOnCheckedChangeListener(null);
            cbEsim.setEnabled(false);
            cbEsim.setAlpha(.5f);


        } else {
            currentView.findViewById(R.id.et_duplicate_number).setEnabled(true);
            currentView.findViewById(R.id.et_imsi).setEnabled(true);
            currentView.findViewById(R.id.img_barcode_imsi).setOnClickListener(NonAadhaarPersonalDetailsFragment.this);
            currentView.findViewById(R.id.img_barcode_imsi).setAlpha(1f);
            currentView.findViewById(R.id.et_sim).setEnabled(true);
            currentView.findViewById(R.id.img_barcode_sim).setOnClickListener(NonAadhaarPersonalDetailsFragment.this);
            currentView.findViewById(R.id.img_barcode_sim).setAlpha(1f);
            currentView.findViewById(R.id.btn_my_plan).setOnClickListener(NonAadhaarPersonalDetailsFragment.this);
            currentView.findViewById(R.id.btn_my_plan).setAlpha(1f);
            currentView.findViewById(R.id.btn_mobile).setOnClickListener(NonAadhaarPersonalDetailsFragment.this);
            currentView.findViewById(R.id.btn_mobile).setAlpha(1f);
            cbEsim.setOnCheckedChangeListener(NonAadhaarPersonalDetailsFragment.this);
            cbEsim.setEnabled(true);
            cbEsim.setAlpha(1f);
        }
        // Runs in both branches: the RTV success flag is cleared and the outstation view gets
        // setFieldsDisabled(true). setListeners calls this during initData, so it runs on every
        // view creation.
        TransactionBean.getInstance().setRtvSuccess(false);
        thorOutstationPostpaidCustomView.setFieldsDisabled(true);


    }

    /**
     * Copies the three addresses from the customer details view into fields. Next calls it before
     * building the Bundle, and the pincode handlers read corrAddress and permanentAddress to
     * restore cities.
     */
    private void getAddressFromCustomView() {
        permanentAddress = thorCustomerDetailsCustomView.getPermanentAddressbean();
        localAddress = thorCustomerDetailsCustomView.getlocalAddressbean();
        corrAddress = thorCustomerDetailsCustomView.getCorrespondenceAddressBean();
    }

    /**
     * Records the current URI of every captured slot in the TempDetailsBean image map under a
     * fixed key, creating the entry when it is missing. The keys must match those used in
     * onActivityResult and the camera calls, or one image ends up in two entries. Null URIs leave
     * any earlier entry alone. The singleton is returned, but Next ignores the return value and
     * relies on the map being changed in place.
     */
    private TempDetailsBean getImageDetailsFromForm() {

        TempDetailsBean imageDetailsBean = TempDetailsBean.getInstance();
        if (postpaidImageUri != null) {

            ImageDetailsBean imageTempDetails = (ImageDetailsBean) imageDetailsBean.getImageDetailsMap().get("mnp_image");
            if (imageTempDetails == null)
                imageTempDetails = new ImageDetailsBean();
            try {
                imageTempDetails.setImageUri(postpaidImageUri.toString());
                imageDetailsBean.getImageDetailsMap().put("mnp_image", imageTempDetails);
            } catch (Exception e) {
                ExceptionReporter.reportError("eCaf", CLASS_NAME + " >> getImageDetailsFromForm >> postpaidImageUri: " + e, showClassLog, e);
            }

        }

        if (upload_upc_image_uri != null) {

            ImageDetailsBean imageTempDetails = (ImageDetailsBean) imageDetailsBean.getImageDetailsMap().get("UPC_CODE_IMAGE");
            if (imageTempDetails == null)
                imageTempDetails = new ImageDetailsBean();
            try {
                imageTempDetails.setImageUri(upload_upc_image_uri.toString());
                imageDetailsBean.getImageDetailsMap().put("UPC_CODE_IMAGE", imageTempDetails);
            } catch (Exception e) {
                ExceptionReporter.reportError("eCaf", CLASS_NAME + " >> getImageDetailsFromForm >> upload_upc_image_uri: " + e, showClassLog, e);
            }

        }

        if (corImageFrontUri != null) {

            ImageDetailsBean imageTempDetails = (ImageDetailsBean) imageDetailsBean.getImageDetailsMap().get("correspondence_front_image");
            if (imageTempDetails == null)
                imageTempDetails = new ImageDetailsBean();
            try {
                imageTempDetails.setImageUri(corImageFrontUri.toString());
                imageDetailsBean.getImageDetailsMap().put("correspondence_front_image", imageTempDetails);
            } catch (Exception e) {
                ExceptionReporter.reportError("eCaf", CLASS_NAME + " >> getImageDetailsFromForm >> corImageFrontUri: " + e, showClassLog, e);
            }

        }

        if (corImageBackUri != null) {

            ImageDetailsBean imageTempDetails = (ImageDetailsBean) imageDetailsBean.getImageDetailsMap().get("correspondence_back_image");
            if (imageTempDetails == null)
                imageTempDetails = new ImageDetailsBean();
            try {
                imageTempDetails.setImageUri(corImageBackUri.toString());
                imageDetailsBean.getImageDetailsMap().put("correspondence_back_image", imageTempDetails);
            } catch (Exception e) {
                ExceptionReporter.reportError("eCaf", CLASS_NAME + " >> getImageDetailsFromForm >> corImageBackUri: " + e, showClassLog, e);
            }

        }

        if (upload_front_poa_uri != null) {

            ImageDetailsBean imageTempDetails = (ImageDetailsBean) imageDetailsBean.getImageDetailsMap().get("poa_front_image");
            if (imageTempDetails == null)
                imageTempDetails = new ImageDetailsBean();
            try {
                imageTempDetails.setImageUri(upload_front_poa_uri.toString());
                imageDetailsBean.getImageDetailsMap().put("poa_front_image", imageTempDetails);
            } catch (Exception e) {
                ExceptionReporter.reportError("eCaf", CLASS_NAME + " >> getImageDetailsFromForm >> upload_front_poa_uri: " + e, showClassLog, e);
            }

        }

        if (upload_back_poa_uri != null) {

            ImageDetailsBean imageTempDetails = (ImageDetailsBean) imageDetailsBean.getImageDetailsMap().get("poa_back_image");
            if (imageTempDetails == null)
                imageTempDetails = new ImageDetailsBean();
            try {
                imageTempDetails.setImageUri(upload_back_poa_uri.toString());
                imageDetailsBean.getImageDetailsMap().put("poa_back_image", imageTempDetails);
            } catch (Exception e) {
                ExceptionReporter.reportError("eCaf", CLASS_NAME + " >> getImageDetailsFromForm >> upload_back_poa_uri: " + e, showClassLog, e);
            }

        }

        if (upload_front_poi_uri != null) {

            ImageDetailsBean imageTempDetails = (ImageDetailsBean) imageDetailsBean.getImageDetailsMap().get("poi_front_image");
            if (imageTempDetails == null)
                imageTempDetails = new ImageDetailsBean();
            try {
                imageTempDetails.setImageUri(upload_front_poi_uri.toString());
                imageDetailsBean.getImageDetailsMap().put("poi_front_image", imageTempDetails);
            } catch (Exception e) {
                ExceptionReporter.reportError("eCaf", CLASS_NAME + " >> getImageDetailsFromForm >> upload_front_poi_uri: " + e, showClassLog, e);
            }
        }

        if (upload_back_poi_uri != null) {

            ImageDetailsBean imageTempDetails = (ImageDetailsBean) imageDetailsBean.getImageDetailsMap().get("poi_back_image");
            if (imageTempDetails == null)
                imageTempDetails = new ImageDetailsBean();
            try {
                imageTempDetails.setImageUri(upload_back_poi_uri.toString());
                imageDetailsBean.getImageDetailsMap().put("poi_back_image", imageTempDetails);
            } catch (Exception e) {
                ExceptionReporter.reportError("eCaf", CLASS_NAME + " >> getImageDetailsFromForm >> upload_back_poi_uri: " + e, showClassLog, e);
            }

        }

        if (upload_referee_front_poi_uri != null) {
            ImageDetailsBean imageTempDetails = (ImageDetailsBean) imageDetailsBean.getImageDetailsMap().get("referee_poi_front_image");
            if (imageTempDetails == null)
                imageTempDetails = new ImageDetailsBean();
            try {
                imageTempDetails.setImageUri(upload_referee_front_poi_uri.toString());
                imageDetailsBean.getImageDetailsMap().put("referee_poi_front_image", imageTempDetails);
            } catch (Exception e) {
                ExceptionReporter.reportError("eCaf", CLASS_NAME + " >> getImageDetailsFromForm >> upload_referee_front_poi_uri: " + e, showClassLog, e);
            }

        }

        if (upload_referee_front_poa_uri != null) {
            ImageDetailsBean imageTempDetails = (ImageDetailsBean) imageDetailsBean.getImageDetailsMap().get("referee_poa_front_image");
            if (imageTempDetails == null)
                imageTempDetails = new ImageDetailsBean();
            try {
                imageTempDetails.setImageUri(upload_referee_front_poa_uri.toString());
                imageDetailsBean.getImageDetailsMap().put("referee_poa_front_image", imageTempDetails);
            } catch (Exception e) {
                ExceptionReporter.reportError("eCaf", CLASS_NAME + " >> getImageDetailsFromForm >> upload_referee_front_poa_uri: " + e, showClassLog, e);
            }

        }

        if (upload_referee_back_poi_uri != null) {
            ImageDetailsBean imageTempDetails = (ImageDetailsBean) imageDetailsBean.getImageDetailsMap().get("referee_poi_back_image");
            if (imageTempDetails == null)
                imageTempDetails = new ImageDetailsBean();
            try {
                imageTempDetails.setImageUri(upload_referee_back_poi_uri.toString());
                imageDetailsBean.getImageDetailsMap().put("referee_poi_back_image", imageTempDetails);
            } catch (Exception e) {
                ExceptionReporter.reportError("eCaf", CLASS_NAME + " >> getImageDetailsFromForm >> upload_referee_back_poi_uri: " + e, showClassLog, e);
            }

        }

        if (upload_referee_back_poa_uri != null) {
            ImageDetailsBean imageTempDetails = (ImageDetailsBean) imageDetailsBean.getImageDetailsMap().get("referee_poa_back_image");
            if (imageTempDetails == null)
                imageTempDetails = new ImageDetailsBean();
            try {
                imageTempDetails.setImageUri(upload_referee_back_poa_uri.toString());
                imageDetailsBean.getImageDetailsMap().put("referee_poa_back_image", imageTempDetails);
            } catch (Exception e) {
                ExceptionReporter.reportError("eCaf", CLASS_NAME + " >> getImageDetailsFromForm >> upload_referee_back_poa_uri: " + e, showClassLog, e);
            }

        }

        // The live photo is recorded by its file in the files directory, the same name
        // addWaterMark and executeImageSync use, and not by a URI.
        if (livephotoUri != null) {
            ImageDetailsBean imageTempDetails = (ImageDetailsBean) imageDetailsBean.getImageDetailsMap().get("user_image");
            if (imageTempDetails == null)
                imageTempDetails = new ImageDetailsBean();
            File imageFile = new File(pictureSaveFolderPath.getPath() + "/user_image");
            imageTempDetails.setImagePath(imageFile);
            imageDetailsBean.getImageDetailsMap().put("user_image", imageTempDetails);
        }


        return imageDetailsBean;
    }

    /**
     * Linear, case-insensitive search of the cached circle list for circleId. It returns the index
     * of the first match, or 0 when nothing matches, so the spinner falls back to its first row.
     * Callers check circleId for blank first because a null would throw here.
     */
    private int getItemCircle(String circleId) {
        List<CircleLovBean> responseList = MasterLovCache.getInstance().getCircleLovs();
        int position = 0;
        for (int i = 0; i < responseList.size(); i++) {
            if (circleId.equalsIgnoreCase(responseList.get(i).getId())) {
                position = i;
                break;
            }
        }
        return position;
    }

    /**
     * The same search over the cached operator list by operator id, returning 0 when no id
     * matches.
     */
    private int getItemOperator(String opId) {
        List<OperatorBean> responseList = MasterLovCache.getInstance().getOperatorLovs();
        int position = 0;
        for (int i = 0; i < responseList.size(); i++) {
            if (opId.equalsIgnoreCase(responseList.get(i).getOperatorId())) {
                position = i;
                break;
            }
        }
        return position;
    }

    /**
     * Updates the existing port-in bean, or a new one, from the section's widgets. A product of
     * "Select Product" is not copied, so any earlier value stays. Offers at position 0 mean none
     * and store null. Operator and circle come from the selected spinner beans, so with the
     * "Select" row chosen the name is "Select" and the ids are whatever that placeholder bean
     * holds.
     */
    private MNPBean getMNPDetailsFromForm() {
        MNPBean bean = mnpDetails;
        if (bean == null) bean = new MNPBean();
        String prodSpinnerSel = (String) ((Spinner) currentView.findViewById(R.id.spinner_existing_product)).getSelectedItem();
        if (prodSpinnerSel != null && !prodSpinnerSel.equalsIgnoreCase("Select Product")) {
            bean.setExistingProduct(prodSpinnerSel);
        }
        if (((Spinner) currentView.findViewById(R.id.spinner_mnp_offers)).getSelectedItemPosition() > 0)
            bean.setMnpOffer((String) ((Spinner) currentView.findViewById(R.id.spinner_mnp_offers)).getSelectedItem());
        else
            bean.setMnpOffer(null);
        bean.setUpcCode(((EditText) currentView.findViewById(R.id.et_upc_code)).getText().toString());
        bean.setUpcGeneratedDate(((EditText) currentView.findViewById(R.id.et_upc_date)).getText().toString());
        bean.setPostpaidBillAttached(((CheckBox) currentView.findViewById(R.id.cb_isPostpaidBillAttached)).isChecked());
        // The spinners hold OperatorBean and CircleLovBean objects set up by setDefaultValuesList,
        // which is what makes these casts valid.
        OperatorBean di = (OperatorBean) spinnerExistingOperator.getSelectedItem();
        bean.setPreviousOperatorName(di.getOperatorName());
        bean.setOperatorId(di.getOperatorId());
        CircleLovBean cc = (CircleLovBean) spinnerExistingCircle.getSelectedItem();
        bean.setPreviousCircle(cc.getId());
        return bean;
    }

    /**
     * Copies the number and SIM fields onto the transaction. With port-in on, the typed number
     * becomes the selected MSISDN, marked reserved with type SERIES, and "0" is encrypted together
     * with the MSISDN as the number amount. SIM and IMSI are copied only when eSIM is not opted,
     * so otherwise the transaction keeps the values onCheckedChanged set.
     */
    private void getOtherDetailsFromForm() {
        TransactionBean txn = TransactionBean.getInstance();
        if (isMNPEnabled) {
            txn.setSelectedMSISDN(((EditText) currentView.findViewById(R.id.et_number)).getText().toString());
            txn.setNumberAmountEncrypted(PbeStringCipher.encrypt(String.valueOf(0), txn.getSelectedMSISDN()));
            // amount set to 0
            txn.setReserved(true);
            txn.setNumberType("SERIES");
        }
        if (!floatingBean.iseSimOpted()) {
            txn.setSimNumber(((EditText) currentView.findViewById(R.id.et_sim)).getText().toString());
            txn.setImsiNumber(((EditText) currentView.findViewById(R.id.et_imsi)).getText().toString());
        }

    }

    /**
     * Builds the personal details bean by passing it through each custom view in turn, each
     * returning the bean with its part filled in. Parent ids from the plan are copied only outside
     * the secondary flow. Reference name, number, calling number and address come from the
     * outstation view when the customer is outstation, Nepal/Bhutan or pending. In the secondary
     * flow for a local, non-pending customer they are set to null.
     */
    private PersonalDetailsBean getPersonalDetailsFromForm() {

        if (personalDetails == null) {
            personalDetails = new PersonalDetailsBean();
        }
        if (selectedMyPlanBean != null && !AppUtils2.getSecondaryFlag()) {
            personalDetails.setParentId(selectedMyPlanBean.getParentId());
            personalDetails.setParentMsisdn(selectedMyPlanBean.getParentMsisdn());
        }
        personalDetails = thorCustomerDetailsCustomView.getPersonalDetailBean(personalDetails);


        personalDetails.setCountry(thorCustomerInfoCustomView.getCountryName());

        personalDetails.setNationality(thorCustomerInfoCustomView.getNationalityName());
        personalDetails = thorPoiPoaDetailsCustomView.getPOIPOABeanList(personalDetails);
        personalDetails = thorCustomerAdditionalDetailsCustomView.getPersonalDetailBean(personalDetails);
        personalDetails = thorCustomerAdditionalDetailsCustomView.getPersonalDetailBean(personalDetails);

        if (isOutstation || isNepalBhutan || AppUtils.getPendingFlag()) {

            personalDetails.setReferenceName(thorOutstationPostpaidCustomView.getLocalRefNameField());
            // With RTV on and no pending flag, the first reference number field is used; otherwise
            // the other getter is read.
            if (AppUtils2.isRtvEnabled() && !AppUtils.getPendingFlag()) {
                personalDetails.setReferenceNumber(thorOutstationPostpaidCustomView.getLocalRefNumField1());

            } else {

                personalDetails.setReferenceNumber(thorOutstationPostpaidCustomView.getLocalRefNumField());
            }
            personalDetails.setCallingPartyNumber(thorOutstationPostpaidCustomView.getLocalRefCallingNumField());
            personalDetails.setReferenceAddress(thorOutstationPostpaidCustomView.getFullRefrenceAddress());
        }
        if (AppUtils2.getSecondaryFlag() && !isOutstation && !AppUtils.getPendingFlag()) {
            personalDetails.setReferenceName(null);
            personalDetails.setReferenceNumber(null);
            personalDetails.setCallingPartyNumber(null);
            personalDetails.setReferenceAddress(null);
        }
        return personalDetails;
    }

    /**
     * Shows the message and opens the home screen on OK. With appendCode the text becomes message,
     * " (", the code, a space and ")"; for example, message "Failed" with code "500" reads "Failed
     * (500 )".
     */
    private void goToHomeActivity(String code, String message, boolean appendCode) {
        if (appendCode) {
            message = String.format("%s%s%s %s", message, " (", code, ")");
        }
        DialogUtils2.showMessageWithListener(getActivity(), message, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                AppUtils2.openHome(getActivity());
            }
        });
    }

    /**
     * Handles the operator lookup for a port-in number. On success it fills the UPC code and date
     * and selects the matching product, circle and operator. It then either asks the server to
     * validate reconnection or marks the number valid at once, depending on a preference. On an
     * unsuccessful reply both spinners go back to row 0 and the error is shown.
     */
    private void handleButterflyFetchOperatorResponse(GetOpertorResponseBean bean) {
        ProgressDialogUtils2.dismissProgressDialog(getActivity());

        if (!DialogUtils5.isErrorResponse(bean)) {
            OperatorBean operatorBean = bean.getSuccessResponse();
            if (EslResponseChecker.isSuccessful(bean)) {
                String circleId = operatorBean.getCircle();
                opertorId = operatorBean.getOperatorId();

                if (!AppUtils2.isBlank(operatorBean.getUpcCode())) {
                    ((EditText) currentView.findViewById(R.id.et_upc_code)).setText(operatorBean.getUpcCode());
                }
                // The assignment inside the test stores the raw ISO date even when it is blank;
                // the text field gets the value converted to the US date pattern.
                if (!AppUtils2.isBlank(upcGenreatedDate = operatorBean.getUpcGenerationDate())) {
                    ((EditText) currentView.findViewById(R.id.et_upc_date)).setText(AppUtils2.convertDateFormat(upcGenreatedDate, AppUtils2.isoDateTimePattern, AppUtils2.usDatePattern));
                }
                String productType = operatorBean.getProductType();

                if (!AppUtils2.isBlank(productType)) {
                    // The loop stops before the last array entry, the hidden hint row, so a
                    // product type equal to the hint is never selected.
                    for (int i = 0; i < existingProducts.length - 1; i++) {
                        if (existingProducts[i].equals(productType)) {
                            existingProductSpinner.setSelection(i);
                            break;
                        }
                    }
                }
                if (!AppUtils2.isBlank(circleId)) {
                    spinnerExistingCircle.setSelection(getItemCircle(circleId));
                }

                if (!AppUtils2.isBlank(opertorId)) {
                    spinnerExistingOperator.setSelection(getItemOperator(opertorId));
                }

                // With reconnection validation on, isMnpSuccess stays false until
                // handleMnpResponse sees an eligible reply.
                if (mySharedPrefs.getBoolean("enable_validate_mnp_reconnection")) {
                    isMnpSuccess = false;
                    ProgressDialogUtils2.showProgressDialog(getActivity());
                    EcafApiClient ecafApiClient = new EcafApiClient(getActivity());
                    ecafApiClient.validateReconnection(RequestConfig.VALIDATE_MNP_MSISDN, ((EditText) currentView.findViewById(R.id.et_number)).getText().toString(), this);
                } else {
                    isMnpSuccess = true;
                }

            } else {
                spinnerExistingOperator.setSelection(0);
                spinnerExistingCircle.setSelection(0);
                String message = bean.getErrorResponse().getDescription();
                DialogUtils5.showErrorDialog(getActivity(), message, null);
            }

        }
    }

    /**
     * A CAF generation failure sends the user home. The server's own status code and message are
     * preferred, with the code appended; otherwise the raw errorCode and message are shown without
     * it.
     */
    private void handleCafNumberFailure(Object response, String errorCode, String message) {
        ProgressDialogUtils2.dismissProgressDialog(getActivity());
        BaseResponseBean baseBean = (BaseResponseBean) response;
        if (baseBean != null && baseBean.getStatus() != null) {
            goToHomeActivity(baseBean.getStatus().getCode(), baseBean.getStatus().getMessage(), true);
        } else {
            goToHomeActivity(errorCode, message, false);
        }
    }

    /**
     * Fills the correspondence city spinner from a pincode reply. An outstation pincode is
     * refused, and OK clears city and state. Otherwise the cities are listed and, when a restored
     * correspondence address has both city and state, the row matching both is selected.
     * setCorrespondencePincode gets the list in both success branches, and the edit flag is
     * cleared at the end whatever the outcome.
     */
    private void handleCorrPinDetails(PinCodeResponseBean response) {
        ProgressDialogUtils2.dismissProgressDialog(getActivity());

        if (EslResponseChecker.isSuccessful(response)) {
            if (response.getSuccessResponse().isOutstation()) {

                DialogUtils2.showMessageWithListener(getActivity(), "Sorry! This is an outstation pincode. Please enter a local pincode.", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        PinBeanAdapter emptyCityAdapter = new PinBeanAdapter(getActivity(), android.R.layout.simple_spinner_item, new ArrayList<PINBean>());
                        ((Spinner) thorCustomerDetailsCustomView.findViewById(R.id.cor_spinner_city)).setAdapter(emptyCityAdapter);
                        ((EditText) thorCustomerDetailsCustomView.findViewById(R.id.cor_et_state)).setText("");

                    }
                });

            } else {
                pinCorList = response.getSuccessResponse().getPinCodeList();

                thorCustomerDetailsCustomView.findViewById(R.id.cor_spinner_city).setEnabled(true);
                PinBeanAdapter dataAdapter = new PinBeanAdapter(getActivity(), android.R.layout.simple_spinner_item,
                        pinCorList);
                ((Spinner) thorCustomerDetailsCustomView.findViewById(R.id.cor_spinner_city)).setAdapter(dataAdapter);

                if (corrAddress != null && !AppUtils2.isBlank(corrAddress.getCityName()) && !AppUtils2.isBlank(corrAddress.getStateName())) {
                    ExceptionReporter.logDebug("eCaf", CLASS_NAME + " >> onSuccess >> CityName: " + corrAddress.getCityName(), showClassLog);
                    for (int i = 0; i < pinCorList.size(); i++) {
                        if (pinCorList.get(i).getCityName().equalsIgnoreCase(corrAddress.getCityName()) && pinCorList.get(i).getStateName().equalsIgnoreCase(corrAddress.getStateName())) {
                            ((Spinner) currentView.findViewById(R.id.cor_spinner_city)).setSelection(i);
                            break;
                        }
                    }
                }
            }
            thorCustomerDetailsCustomView.setCorrespondencePincode(response.getSuccessResponse().getPinCodeList());
            try {
                // When restoring, the city is taken from localAddress, which setDefaultData set to
                // corrAddress.
                if (editCorrospondencePin) {
                    thorCustomerDetailsCustomView.setCorrespondenceCity(localAddress.getCityName());
                }
            } catch (Exception e) {
                ExceptionReporter.reportError("eCaf", CLASS_NAME + " >> handleCorrPinDetails >> setCorrespondanceCity: " + e, showClassLog, e);
            }
        } else {
            // On an unsuccessful reply the description is shown, and OK empties the city list and
            // the state field.
            DialogUtils2.showMessageWithListener(getActivity(), response.getErrorResponse().getDescription(), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    PinBeanAdapter emptyCityAdapter = new PinBeanAdapter(getActivity(), android.R.layout.simple_spinner_item, new ArrayList<PINBean>());
                    ((Spinner) currentView.findViewById(R.id.cor_spinner_city)).setAdapter(emptyCityAdapter);
                    ((EditText) currentView.findViewById(R.id.cor_et_state)).setText("");

                }
            });


        }
        editCorrospondencePin = false;
    }

    /**
     * Server failure of a correspondence pincode lookup. Any error in the response is shown with
     * its code, and the city list and state are cleared in every case.
     */
    private void handleFailedCorrPin(Object response, String errorCode, String errorMsg) {
        ProgressDialogUtils2.dismissProgressDialog(getActivity());
        BaseESLResponse baseBean = (BaseESLResponse) response;
        if (baseBean != null && baseBean.getErrorResponse() != null) {
            this.showDialog(String.valueOf(baseBean.getErrorResponse().getCode()), baseBean.getErrorResponse().getDescription());
        }

        PinBeanAdapter emptyCityAdapter = new PinBeanAdapter(getActivity(), android.R.layout.simple_spinner_item, new ArrayList<PINBean>());
        ((Spinner) currentView.findViewById(R.id.cor_spinner_city)).setAdapter(emptyCityAdapter);
        ((EditText) currentView.findViewById(R.id.cor_et_state)).setText("");
    }

    /**
     * Operator lookup failure. Any error is shown, then the previous circle and operator text
     * fields are cleared; the spinners keep their selection.
     */
    private void handleFailedFetchOperator(Object response, String errorCode, String errorMsg) {
        ProgressDialogUtils2.dismissProgressDialog(getActivity());
        BaseESLResponse baseBean = (BaseESLResponse) response;
        if (baseBean != null && baseBean.getErrorResponse() != null) {
            this.showDialog(String.valueOf(baseBean.getErrorResponse().getCode()), baseBean.getErrorResponse().getDescription());
        }


        ((EditText) currentView.findViewById(R.id.et_prev_circle)).setText("");
        ((EditText) currentView.findViewById(R.id.et_prev_op_name)).setText("");

    }

    /**
     * Local pincode lookup failure. Any error is shown, and the local city list and state field
     * are emptied.
     */
    private void handleFailedPin(Object response, String errorCode, String errorMsg) {
        ProgressDialogUtils2.dismissProgressDialog(getActivity());
        BaseESLResponse baseBean = (BaseESLResponse) response;
        if (baseBean != null && baseBean.getErrorResponse() != null) {
            this.showDialog(String.valueOf(baseBean.getErrorResponse().getCode()), baseBean.getErrorResponse().getDescription());
        }

        PinBeanAdapter emptyCityAdapter = new PinBeanAdapter(getActivity(), android.R.layout.simple_spinner_item, new ArrayList<PINBean>());
        ((Spinner) currentView.findViewById(R.id.spinner_city)).setAdapter(emptyCityAdapter);
        ((EditText) currentView.findViewById(R.id.et_state)).setText("");

    }

    /**
     * Referee pincode lookup failure. Any error is shown, and the referee city list and state
     * field are emptied.
     */
    private void handleFailedRefreePin(Object response, String errorCode, String errorMsg) {
        ProgressDialogUtils2.dismissProgressDialog(getActivity());
        BaseESLResponse baseBean = (BaseESLResponse) response;
        if (baseBean != null && baseBean.getErrorResponse() != null) {
            this.showDialog(String.valueOf(baseBean.getErrorResponse().getCode()), baseBean.getErrorResponse().getDescription());
        }

        PinBeanAdapter emptyCityAdapter = new PinBeanAdapter(getActivity(), android.R.layout.simple_spinner_item, new ArrayList<PINBean>());
        ((Spinner) currentView.findViewById(R.id.refrence_spinner_city)).setAdapter(emptyCityAdapter);
        ((EditText) currentView.findViewById(R.id.refrence_et_state)).setText("");
    }

    /**
     * A failure to fetch SFO codes also sends the user home, preferring the server's status in the
     * same way CAF failures do.
     */
    private void handleFailedSfoCode(Object response, String errorCode, String message) {
        ProgressDialogUtils2.dismissProgressDialog(getActivity());
        BaseResponseBean baseBean = (BaseResponseBean) response;
        if (baseBean != null && baseBean.getStatus() != null) {
            goToHomeActivity(baseBean.getStatus().getCode(), baseBean.getStatus().getMessage(), true);
        } else {
            goToHomeActivity(errorCode, message, false);
        }
    }

    /**
     * Marks the port-in number valid only when the status code is "200" and isEligible is the text
     * "true", both compared ignoring case. An ineligible number or a non-200 status shows a
     * dialog. A missing status or result shows nothing. In every failing case isMnpSuccess stays
     * false.
     */
    private void handleMnpResponse(ReconnectionValidationResponseBean response) {

        ProgressDialogUtils2.dismissProgressDialog(getActivity());
        if (!DialogUtils5.isErrorResponse(response)) {
            if (response.getStatus() != null && response.getStatus().getCode() != null && response.getStatus().getCode().equalsIgnoreCase("200") && response.getResult() != null) {
                if (response.getResult().isEligible() != null && response.getResult().isEligible().equalsIgnoreCase("true")) {
                    isMnpSuccess = true;
                } else {
                    DialogUtils5.showErrorDialog(getActivity(), "Number is not eligible", null);
                }
            } else if (response.getStatus() != null && response.getStatus().getCode() != null && !response.getStatus().getCode().equalsIgnoreCase("200")) {
                DialogUtils5.showErrorDialog(getActivity(), response.getStatus().getMessage(), null);
            }
        }
    }

    /**
     * Fills the referee city list from a pincode reply. An outstation pincode is refused for the
     * referee. Otherwise a "Select City" row is placed at index 0 so real cities start at 1, the
     * list goes to the outstation view, and a restored referee city is reselected once.
     * editRefereePin is cleared at the end.
     */
    private void handleRefreePinDetails(PinCodeResponseBean response) {
        ProgressDialogUtils2.dismissProgressDialog(getActivity());

        if (EslResponseChecker.isSuccessful(response)) {
            if (response.getSuccessResponse().isOutstation()) {

                DialogUtils2.showMessageWithListener(getActivity(), "Sorry! This is an outstation pincode. Please enter a local pincode.", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        PinBeanAdapter emptyCityAdapter = new PinBeanAdapter(getActivity(), android.R.layout.simple_spinner_item, new ArrayList<PINBean>());
                        ((Spinner) currentView.findViewById(R.id.refrence_spinner_city)).setAdapter(emptyCityAdapter);
                        ((EditText) currentView.findViewById(R.id.refrence_et_state)).setText("");
                    }
                });

            } else {
                pinRefreeList = response.getSuccessResponse().getPinCodeList();
                PINBean refreePinBean = new PINBean();
                refreePinBean.setCityName("Select City");
                pinRefreeList.add(0, refreePinBean);
                thorOutstationPostpaidCustomView.setRefreePinDetails(pinRefreeList, getActivity());
                try {
                    if (editRefereePin) {
                        thorOutstationPostpaidCustomView.setRefereeCity(pinRefreeList, referenceAddress.getCityName());
                    }
                } catch (Exception e) {
                    ExceptionReporter.reportError("eCaf", CLASS_NAME + " >> handleRefreePinDetails >> setRefereeCity: " + e, showClassLog, e);
                }
            }


        } else {
            DialogUtils2.showMessageWithListener(getActivity(), response.getErrorResponse().getDescription(), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    PinBeanAdapter emptyCityAdapter = new PinBeanAdapter(getActivity(), android.R.layout.simple_spinner_item, new ArrayList<PINBean>());
                    ((Spinner) currentView.findViewById(R.id.refrence_spinner_city)).setAdapter(emptyCityAdapter);
                    ((EditText) currentView.findViewById(R.id.refrence_et_state)).setText("");
                }
            });


        }
        editRefereePin = false;
    }

    /**
     * Starts reading the selected POA document. A scannable type opens QRScannerActivity flagged
     * isAadhaar with POA_SCAN; an OCR-capable type sends the stored front and back files to OCR; a
     * type with neither does nothing. Scannable is checked first when both are set.
     */
    private void initiatePOAScanning() {
        CommonLov commonLov = thorPoiPoaDetailsCustomView.getPoaType();
        if (commonLov.isScannable()) {
            Intent intent = new Intent(getActivity(), QRScannerActivity.class);
            intent.putExtra("isAadhaar", true);
            startActivityForResult(intent, POA_SCAN);
        } else if (commonLov.isOcrScan()) {
            // The paths are built from the same slot names the camera branches use for the POA
            // images.
            ocrScanManager.ocrScan(commonLov.getName(), pictureSaveFolderPath.getPath() + "/poa_front_image", pictureSaveFolderPath.getPath() + "/poa_back_image");

        }
    }

    /**
     * Same as initiatePOAScanning but for the POI document, answering with POI_SCAN or running OCR
     * on the POI files.
     */
    private void initiatePOIScanning() {
        CommonLov commonLov = thorPoiPoaDetailsCustomView.getPoiType();
        if (commonLov.isScannable()) {
            Intent intent = new Intent(getActivity(), QRScannerActivity.class);
            intent.putExtra("isAadhaar", true);
            startActivityForResult(intent, POI_SCAN);
        } else if (commonLov.isOcrScan()) {
            ocrScanManager.ocrScan(commonLov.getName(), pictureSaveFolderPath.getPath() + "/poi_front_image", pictureSaveFolderPath.getPath() + "/poi_back_image");

        }
    }

    /**
     * Requests SFO codes. onCreateView calls this only when FloatingBean holds no list, and
     * handleSfoCodeResponse stores the list there, so later instances skip the request.
     */
    private void initiateSfoCodeGeneration() {
        try {
            ProgressDialogUtils2.showProgressDialogWithMessage(getActivity(), "Fetching SFO Code");
            EcafApiClient ecafApiClient = new EcafApiClient(getActivity());
            ecafApiClient.fetchSfoCode(RequestConfig.SFO_CODE, this);
        } catch (JSONException je) {
            ExceptionReporter.reportError("eCaf", CLASS_NAME + " >> initiateSfoCodeGeneration: " + je, showClassLog, je);
        }
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
    }

    /**
     * Custom camera success. The URI is wrapped under the "image" extra and passed into
     * onActivityResult with RESULT_OK, so both camera paths share the same result handling.
     */
    @Override
    public void onSuccess(final Uri uri, final int requestCode, String cameraType) {
        Intent intent = new Intent();
        intent.putExtra("image", uri);
        onActivityResult(requestCode, Activity.RESULT_OK, intent);
    }

    /**
     * Shown when scanned SIM data cannot be read. OK reopens the scanner with the same request
     * code, so the result lands in the same branch; Cancel only closes the dialog.
     */
    private void openScannerActivity(final int requestCode) {
        CapturingAlertDialogBuilder builder = new CapturingAlertDialogBuilder(getActivity());
        builder.setMessage("Data Fetching Failed. Please retry.").setCancelable(false).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                startActivityForResult(new Intent(getActivity(), QRScannerActivity.class), requestCode);
            }
        }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Scanned text containing "PrintLetterBarcodeData" is parsed and pushed into the customer
     * details and document views, and the transaction is marked as QR-scanned. Any other text
     * leads to the offer of an OCR scan.
     */
    private void populatePOAData(String value, int requestCode, CommonLov commonLov) {
        ExceptionReporter.logDebug("eCaf", CLASS_NAME + " >> scannedData: " + value, showClassLog);

        if (!AppUtils2.isBlank(value) && value.contains("PrintLetterBarcodeData")) {
            ScannedAadhaarData mSaleableDetails = QrDataParser.parseScannedAadhaar(value);
            thorCustomerDetailsCustomView.setQRData(mSaleableDetails, requestCode);
            thorPoiPoaDetailsCustomView.setQRData(mSaleableDetails, requestCode);
            TransactionBean.getInstance().isQRcodeScanned(true);
        } else {
            showOcrDialog(isPOAType, commonLov);
        }
    }

    /**
     * A SIM QR payload is accepted only when it contains all three markers. SIM and IMSI are
     * trimmed, the SIM is upper-cased, and each is written only when not blank; the IMSI field is
     * then re-evaluated from the SIM. Anything else offers a rescan with the same request code.
     */
    private void populateQRData(String eSim, int requestCode) {
        ExceptionReporter.logDebug("eCaf", CLASS_NAME + " >> scannedData: " + eSim, showClassLog);

        if (!AppUtils2.isBlank(eSim) && eSim.contains("PrintLetterBarcodeData") && eSim.contains("simNo") && eSim.contains("imsiNo")) {
            QRSIMBean mSaleableDetails = QrDataParser.parseSimData(new ByteArrayInputStream(eSim.getBytes()));
            if (!AppUtils2.isBlank(mSaleableDetails.getSimNo().trim())) {
                ((EditText) currentView.findViewById(R.id.et_sim)).setText(mSaleableDetails.getSimNo().trim().toUpperCase());
            }
            if (!AppUtils2.isBlank(mSaleableDetails.getImsiNo().trim())) {
                ((EditText) currentView.findViewById(R.id.et_imsi)).setText(mSaleableDetails.getImsiNo().trim());
            }
            enableDisableIMSIField(mSaleableDetails.getSimNo());
            currentView.findViewById(R.id.et_sim).requestFocus();
        } else {
            openScannerActivity(requestCode);
        }
    }

    /**
     * Returns the port-in section to its empty state: details dropped, field error cleared,
     * product spinner rebuilt, UPC fields emptied, and circle and operator set back to the
     * "Select" row.
     */
    private void resetMNPFields() {
        mnpDetails = null;

        if (textInputLayout != null) {
            textInputLayout.setErrorEnabled(false);
            textInputLayout.setError(null);
        }
        // The adapter reports one item fewer than the array, and the selection asks for the
        // position equal to that count, which is the last array entry. With four entries, for
        // example, rows 0 to 2 are listed and the fourth entry is shown as the hint.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, existingProducts) {

            @Override
            public int getCount() {
                int count = super.getCount();
                return count - 1;
            }
        };

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        existingProductSpinner.setAdapter(adapter);
        existingProductSpinner.setSelection(adapter.getCount());

        ((EditText) currentView.findViewById(R.id.et_upc_code)).setText("");
        ((EditText) currentView.findViewById(R.id.et_upc_date)).setText("");
        // Tagging today's calendar makes the UPC date picker open on today.
        currentView.findViewById(R.id.et_upc_date).setTag(new GregorianCalendar());
        try {
            // A failure selecting the spinner rows is logged and the rest of the reset still runs.
            spinnerExistingCircle.setSelection(0);
            spinnerExistingOperator.setSelection(0);
        } catch (Exception e) {
            ExceptionReporter.reportError("eCaf", CLASS_NAME + " >> resetMNPFields >> spinner set selection: " + e, showClassLog, e);
        }
        existingProductSpinner.setSelected(true);
        existingProductSpinner.setEnabled(true);
        existingProductSpinner.setClickable(true);

    }

    /**
     * Pushes the restored beans into the custom views. Each section has its own try, so one
     * failing view does not stop the rest. It runs after initData in onViewCreated because it
     * needs the views and the argument fields initData sets.
     */
    private void setDefaultData() {
        try {
            if (foreignDetails != null) {
                thorPoiPoaDetailsCustomView.setPassportExpiry(foreignDetails.getPassportValidTo());
                fnFntDetailsCustomView.setThorDefaultData(foreignDetails);
                fnFntDetailsCustomView.setImages();
            }
        } catch (Exception e) {
            ExceptionReporter.reportError("eCaf", CLASS_NAME + " setDefaultData >> fnFntDetailsCustomView.setLocalDefaultData", showClassLog, e);
        }
        try {
            // The local address is replaced by the correspondence address, so the "secondaddress"
            // argument read in initData is not used after this point.
            localAddress = corrAddress;

            // A restored pincode makes the pincode watcher fire when the views are filled. The
            // edit flags make those replies restore the saved city and skip the outstation
            // warning.
            if (corrAddress != null && corrAddress.getPinCode() != null) {
                editPin = true;
                editCorrospondencePin = true;
            } else {
                editPin = false;
                editCorrospondencePin = false;
            }
            if (referenceAddress != null && referenceAddress.getPinCode() != null) {
                editRefereePin = true;

            } else {
                editRefereePin = false;
            }
            boolean isPoaPoiSame = TransactionBean.getInstance().getPoiPoaSame();
            if (personalDetails != null) {
                thorCustomerInfoCustomView.setDefaultData(personalDetails.getCountry(), personalDetails.getNationality());
                thorPoiPoaDetailsCustomView.setPoiPoaBean(personalDetails, isPoaPoiSame);
            }
        } catch (Exception e) {
            ExceptionReporter.reportError("eCaf", CLASS_NAME + " setDefaultData >> thorPoiPoaDetailsCustomView.setPoiPoaBean", showClassLog, e);
        }

        try {
            if (permanentAddress != null) {

                thorCustomerDetailsCustomView.setPermanentDefaultData(permanentAddress);
            }
        } catch (Exception e) {
            ExceptionReporter.reportError("eCaf", CLASS_NAME + " setDefaultData >> thorCustomerDetailsCustomView.setPermanentDefaultData", showClassLog, e);
        }

        try {

            if (localAddress != null) {

                thorCustomerDetailsCustomView.setLocalDefaultData(localAddress);

            }
        } catch (Exception e) {
            ExceptionReporter.reportError("eCaf", CLASS_NAME + " setDefaultData >> thorCustomerDetailsCustomView.setLocalDefaultData", showClassLog, e);
        }


        try {

            if (personalDetails != null) {
                thorCustomerDetailsCustomView.setPersonalBean(personalDetails);
                thorCustomerAdditionalDetailsCustomView.setDefaultData(personalDetails);
            }

        } catch (Exception e) {
            ExceptionReporter.reportError("eCaf", CLASS_NAME + " setDefaultData >> thorCustomerDetailsCustomView.setPersonalBean", showClassLog, e);
        }


        try {
            if (referenceAddress != null)
                thorOutstationPostpaidCustomView.setData(personalDetails, referenceAddress, getActivity());
        } catch (Exception e) {
            ExceptionReporter.reportError("eCaf", CLASS_NAME + " setDefaultData >>  thorOutstationPostpaidCustomView.setData", showClassLog, e);
        }


        try {

            // Each view reloads its own captured images.
            thorPoiPoaDetailsCustomView.setImage();
            thorCustomerInfoCustomView.setImage();
            thorOutstationPostpaidCustomView.setImage();
            thorCustomerDetailsCustomView.setImage();
        } catch (Exception e) {
            ExceptionReporter.reportError("eCaf", CLASS_NAME + " setDefaultData >> thorPoiPoaDetailsCustomView setImage", showClassLog, e);

        }


        try {
            customerPaymentCustomViewthor.setData(MasterLovCache.getInstance().getPaymentModes());
        } catch (Exception e) {

        }

        // setUpcImage keeps the UPC bitmap in FloatingBean, which is what lets a new instance show
        // it again.
        if (FloatingBean.getInstance().upload_Upc_Image_bitMap != null) {
            ((ImageView) getView().findViewById(R.id.iv_upcimage)).setImageBitmap(FloatingBean.getInstance().upload_Upc_Image_bitMap);
        }

    }

    /**
     * Restores the plan, number, SIM, IMSI and port-in details on the form from the transaction
     * and mnpDetails. It is called last in initData, after the spinners have adapters. The UPC
     * date is split on "/" as month, day and year and turned into a GregorianCalendar with the
     * month minus one, because Calendar months count from zero. A date not in that shape throws,
     * and the catch in initData ends setup.
     */
    private void setDefaultValues() throws ParseException {
        ExceptionReporter.logDebug("eCaf", CLASS_NAME + " >> setDefaultValues", showClassLog);

        // The eSIM display is applied first, so the SIM fields are already hidden before values
        // are written.
        setDefaultValuesForCustomView();
        setPlanName();
        if (!AppUtils2.isBlank(txn.getSelectedMSISDN())) {
            ((EditText) currentView.findViewById(R.id.et_number)).setText(txn.getSelectedMSISDN());
            ((EditText) currentView.findViewById(R.id.et_duplicate_number)).setText(txn.getSelectedMSISDN());
        }
        if (!AppUtils2.isBlank(txn.getSimNumber())) {
            ((EditText) currentView.findViewById(R.id.et_sim)).setText(txn.getSimNumber());
        }
        if (!AppUtils2.isBlank(txn.getImsiNumber())) {
            ((EditText) currentView.findViewById(R.id.et_imsi)).setText(txn.getImsiNumber());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, existingProducts) {

            @Override
            public int getCount() {
                int count = super.getCount();
                return count - 1;
            }
        };
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        existingProductSpinner.setAdapter(adapter);
        existingProductSpinner.setSelection(adapter.getCount());

        if (mnpDetails != null) {
            String existingProdRequired = mnpDetails.getExistingProduct();
            // The same product match as the operator lookup, skipping the hidden last entry.
            for (int i = 0; i < existingProducts.length - 1; i++) {
                if (existingProducts[i].equals(existingProdRequired)) {
                    existingProductSpinner.setSelection(i);
                    break;
                }
            }
            ((EditText) currentView.findViewById(R.id.et_upc_code)).setText(mnpDetails.getUpcCode());
            if (!AppUtils2.isBlank(mnpDetails.getUpcGeneratedDate())) {
                upcGenreatedDate = mnpDetails.getUpcGeneratedDate();
                ((EditText) currentView.findViewById(R.id.et_upc_date)).setText(upcGenreatedDate);
                String[] dateArray = ((EditText) currentView.findViewById(R.id.et_upc_date)).getText().toString().split("/");
                GregorianCalendar gc = new GregorianCalendar(Integer.parseInt(dateArray[2]), Integer.parseInt(dateArray[0]) - 1, Integer.parseInt(dateArray[1]));
                currentView.findViewById(R.id.et_upc_date).setTag(gc);
            }

            if (!AppUtils2.isBlank(mnpDetails.getPreviousCircle())) {
                spinnerExistingCircle.setSelection(getItemCircle(mnpDetails.getPreviousCircle()));
            }

            if (!AppUtils2.isBlank((opertorId = mnpDetails.getOperatorId()))) {
                spinnerExistingOperator.setSelection(getItemOperator(opertorId));
            }
            // Restored port-in data is shown through the spinners, so the plain text fields are
            // hidden.
            currentView.findViewById(R.id.et_prev_op_name).setVisibility(View.GONE);
            currentView.findViewById(R.id.et_prev_circle).setVisibility(View.GONE);
            spinnerExistingOperator.setVisibility(View.VISIBLE);
            spinnerExistingCircle.setVisibility(View.VISIBLE);
            ((CheckBox) currentView.findViewById(R.id.cb_isPostpaidBillAttached)).setChecked(mnpDetails.isPostpaidBillAttached());
            // The bill photo is restored from FloatingBean only when the restored details say a
            // bill was attached.
            if (mnpDetails.isPostpaidBillAttached() && FloatingBean.getInstance() != null && FloatingBean.getInstance().postpaidBillImageBitMap != null) {
                ((ImageView) currentView.findViewById(R.id.iv_postpaid_bill)).setImageBitmap(FloatingBean.getInstance().postpaidBillImageBitMap);
            }


        }

    }

    /**
     * When eSIM is allowed and already opted, ticks the checkbox and hides the SIM and IMSI fields
     * with their scanners. setListeners attaches the checkbox listener before this first runs, so
     * unless the secondary flow removed that listener, a change of state here also goes through
     * onCheckedChanged. onStart calls this again on each start.
     */
    private void setDefaultValuesForCustomView() {
        if (FlowChecks.isNewRegistrationEligible() && floatingBean.iseSimOpted()) {
            cbEsim.setChecked(true);
            currentView.findViewById(R.id.til_sim_number).setVisibility(View.GONE);
            currentView.findViewById(R.id.til_imsi_number).setVisibility(View.GONE);
            currentView.findViewById(R.id.img_barcode_sim).setVisibility(View.GONE);
            currentView.findViewById(R.id.img_barcode_imsi).setVisibility(View.GONE);
        }
    }

    /**
     * Sets the initial shape of the number section. When port-in is allowed, the flag is set false
     * and then toggled, which calls setMNPFields(true) and leaves the section open with
     * isMNPEnabled true. The port-in button is hidden for special-handling flows and for the
     * secondary flow, and the offers row is always hidden.
     */
    private void setDefaultViews() {
        setPlanName();
        if (FlowChecks.isMnpAllowed()) {
            isMNPEnabled = false;
            toggleMNPFields();
        }
        if (FlowChecks.isTocFlow()) {
            currentView.findViewById(R.id.btn_mobile).setVisibility(View.INVISIBLE);
        }
        if (FlowChecks.requiresSpecialHandling()) {
            currentView.findViewById(R.id.btn_mnp).setVisibility(View.GONE);
        } else if (AppUtils2.getSecondaryFlag()) {
            currentView.findViewById(R.id.btn_mnp).setVisibility(View.GONE);
        } else {
            currentView.findViewById(R.id.btn_mnp).setVisibility(View.VISIBLE);
        }
        currentView.findViewById(R.id.tv_mnp_offers).setVisibility(View.GONE);
        currentView.findViewById(R.id.spinner_mnp_offers).setVisibility(View.GONE);
        if (FlowChecks.isDongleConnection()) {
            ((TextInputLayout) currentView.findViewById(R.id.til_my_plan)).setHint("select plans *");
        }
    }

    /**
     * Attaches the fragment as click and check listener to the buttons, scanners and bill
     * checkbox, and sets up the product spinner and the UPC date picker. It runs in initData
     * before setDefaultValues, so these listeners fire for restored values.
     */
    private void setListeners() {
        ExceptionReporter.logDebug("eCaf", CLASS_NAME + " >> setListeners", showClassLog);
        nextButton = currentView.findViewById(R.id.nextbtn);
        nextButton.setOnClickListener(this);
        ((CheckBox) currentView.findViewById(R.id.cb_isPostpaidBillAttached)).setOnCheckedChangeListener(this);
        currentView.findViewById(R.id.backbtn).setOnClickListener(this);
        currentView.findViewById(R.id.bt_other_info).setOnClickListener(this);
        currentView.findViewById(R.id.bt_outstation_info).setOnClickListener(this);
        currentView.findViewById(R.id.btn_mnp).setOnClickListener(this);
        currentView.findViewById(R.id.btn_mobile).setOnClickListener(this);

        // In the retail create flow outside the secondary flow, the plan button is dimmed and does
        // nothing when tapped.
        if ((FlowChecks.isRetailCreateFlow()) && !AppUtils2.getSecondaryFlag()) {
            currentView.findViewById(R.id.btn_my_plan).setOnClickListener(null);
            currentView.findViewById(R.id.btn_my_plan).setAlpha(.5f);
        } else {
            currentView.findViewById(R.id.btn_my_plan).setOnClickListener(this);
            currentView.findViewById(R.id.btn_my_plan).setAlpha(1f);
        }

        currentView.findViewById(R.id.img_barcode_sim).setOnClickListener(this);
        currentView.findViewById(R.id.img_barcode_imsi).setOnClickListener(this);
        currentView.findViewById(R.id.bt_postpaid_bill_click).setOnClickListener(this);
        cbEsim = currentView.findViewById(R.id.cb_esim);
        cbEsim.setOnCheckedChangeListener(this);
        // Visibility and repush state are applied after cbEsim is looked up again, since both use
        // it.
        checkEsimVisibility();
        enableDisableRepushFields();
        SimNumberTextWatcher simNumberTextWatcher = new SimNumberTextWatcher();
        ((EditText) currentView.findViewById(R.id.et_sim)).addTextChangedListener(simNumberTextWatcher);
        existingProductSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                // Choosing Prepaid disables and unticks the bill checkbox; any other product
                // enables it again.
                if (parent.getAdapter().getItem(pos).toString().equals("Prepaid")) {
                    currentView.findViewById(R.id.cb_isPostpaidBillAttached).setEnabled(false);
                    ((CheckBox) currentView.findViewById(R.id.cb_isPostpaidBillAttached)).setChecked(false);
                } else
                    currentView.findViewById(R.id.cb_isPostpaidBillAttached).setEnabled(true);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        currentView.findViewById(R.id.et_upc_date).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    final EditText dateField = (EditText) v;
                    // The tag carries the date chosen last; with none, the picker opens on today.
                    // Dates after today cannot be picked.
                    GregorianCalendar gc = (GregorianCalendar) v.getTag();
                    if (gc == null) {
                        gc = new GregorianCalendar();
                    }
                    int pYear = gc.get(Calendar.YEAR);
                    int pMonth = gc.get(Calendar.MONTH);
                    int pDay = gc.get(Calendar.DAY_OF_MONTH);
                    DatePickerDialog mDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                            // The picker's month counts from zero, hence the plus one. The text is
                            // not zero-padded, and the split in setDefaultValues accepts that
                            // form.
                            dateField.setText((monthOfYear + 1) + "/" + dayOfMonth + "/" + year);
                            dateField.setTag(new GregorianCalendar(year, monthOfYear, dayOfMonth));
                        }
                    }, pYear, pMonth, pDay);
                    mDialog.getDatePicker().setMaxDate(new Date().getTime());
                    mDialog.setCancelable(false);
                    mDialog.getDatePicker().setCalendarViewShown(false);
                    mDialog.show();
                } catch (Exception e) {
                    ExceptionReporter.reportError("eCaf", CLASS_NAME + " >> setListeners >> Exception: " + e, showClassLog, e);
                }

            }
        });

    }

    /**
     * Opens (true) or closes (false) the port-in section and keeps the number, SIM and transaction
     * state consistent. Opening clears the typed number, SIM and reservation unless the connection
     * is already a port-in type, changes retail_new or coip_new to the port-in type and attaches
     * the number watcher. Closing always clears those values, resets the section and changes the
     * type back. Closing always sends the module completion broadcast; opening sends it only for
     * port-in types.
     */
    private void setMNPFields(boolean isEnabled) {
        if (((CheckBox) currentView.findViewById(R.id.cb_isPostpaidBillAttached)).isChecked()) {
            currentView.findViewById(R.id.rl_postpaid_bill).setVisibility(View.VISIBLE);
        } else
            currentView.findViewById(R.id.rl_postpaid_bill).setVisibility(View.GONE);
        if (isEnabled) {
            currentView.findViewById(R.id.et_number).setEnabled(true);
            // With a null connection type nothing is cleared here.
            if (mConnectionType != null && (!"retail_mnp".equalsIgnoreCase(mConnectionType) && !"coip_mnp".equalsIgnoreCase(mConnectionType))) {
                ((EditText) currentView.findViewById(R.id.et_number)).setText("");
                ((EditText) currentView.findViewById(R.id.et_duplicate_number)).setText("");
                ((EditText) currentView.findViewById(R.id.et_sim)).setText("");
                ((EditText) currentView.findViewById(R.id.et_imsi)).setText("");
                txn.setSelectedMSISDN("");
                txn.setNumberAmountEncrypted("");
                txn.setReserved(false);
                txn.setNumberType("");
            }

            ((TextInputLayout) currentView.findViewById(R.id.til_mobile_number)).setHint("mobile number *");
            currentView.findViewById(R.id.til_renter_mobile_number).setVisibility(View.VISIBLE);
            currentView.findViewById(R.id.btn_mobile).setVisibility(View.INVISIBLE);
            currentView.findViewById(R.id.rl_mnp_container).setVisibility(View.VISIBLE);
            currentView.findViewById(R.id.til_renter_mobile_number).setVisibility(View.VISIBLE);
            if (mConnectionType != null && "retail_new".equalsIgnoreCase(mConnectionType)) {
                txn.setConnectionType("retail_mnp");
                mConnectionType = "retail_mnp";
            }

            if (mConnectionType != null && "coip_new".equalsIgnoreCase(mConnectionType)) {
                txn.setConnectionType("coip_mnp");
                mConnectionType = "coip_mnp";
            }
            // Removing the shared watcher before adding it keeps exactly one registration.
            NonAadhaarPersonalDetailsFragment.MobileNumberTextWatcher mobileNumberTextWatcher = mMobileNumberTextWatcher;
            ((EditText) currentView.findViewById(R.id.et_number)).removeTextChangedListener(mobileNumberTextWatcher);
            ((EditText) currentView.findViewById(R.id.et_number)).addTextChangedListener(mobileNumberTextWatcher);
            if (mConnectionType != null && ("retail_mnp".equalsIgnoreCase(mConnectionType) || "coip_mnp".equalsIgnoreCase(mConnectionType))) {
                Intent intent = new Intent("com.zalmevex.agilelab.ecaf.module.completion");
                Bundle extras = new Bundle();
                extras.putString("module_notify_type", "number_disabled_notify");
                intent.putExtras(extras);
                getActivity().sendBroadcast(intent);
            }
        } else {
            currentView.findViewById(R.id.et_number).setEnabled(false);
            ((EditText) currentView.findViewById(R.id.et_number)).setText("");
            currentView.findViewById(R.id.et_number).clearFocus();
            ((EditText) currentView.findViewById(R.id.et_sim)).setText("");
            ((EditText) currentView.findViewById(R.id.et_imsi)).setText("");
            ((CheckBox) currentView.findViewById(R.id.cb_isPostpaidBillAttached)).setChecked(false);
            txn.setSelectedMSISDN("");
            txn.setNumberAmountEncrypted("");
            txn.setReserved(false);
            txn.setNumberType("");

            ((TextInputLayout) currentView.findViewById(R.id.til_mobile_number)).setHint("new mobile number *");
            currentView.findViewById(R.id.btn_mobile).setVisibility(View.VISIBLE);
            resetMNPFields();
            currentView.findViewById(R.id.rl_mnp_container).setVisibility(View.GONE);
            currentView.findViewById(R.id.til_renter_mobile_number).setVisibility(View.GONE);
            // The constant is on the left, so a null connection type just fails the test.
            if ("retail_mnp".equalsIgnoreCase(mConnectionType)) {
                txn.setConnectionType("retail_new");
                mConnectionType = "retail_new";
            }

            if ("coip_mnp".equalsIgnoreCase(mConnectionType)) {
                txn.setConnectionType("coip_new");
                mConnectionType = "coip_new";
            }
            Intent intent = new Intent("com.zalmevex.agilelab.ecaf.module.completion");
            Bundle extras = new Bundle();
            extras.putString("module_notify_type", "number_enabled_notify");
            intent.putExtras(extras);
            getActivity().sendBroadcast(intent);
        }
    }

    /**
     * Shows the plan field in every case. Its text is the bill plan name, else the MYOP id, else
     * whatever it already held.
     */
    private void setPlanName() {

        if (selectedMyPlanBean != null) {
            currentView.findViewById(R.id.et_my_plan).setVisibility(View.VISIBLE);
            currentView.findViewById(R.id.til_my_plan).setVisibility(View.VISIBLE);

            if (selectedMyPlanBean.getBillPlan() != null && !AppUtils2.isBlank(selectedMyPlanBean.getBillPlan().getPlanName())) {
                ((EditText) currentView.findViewById(R.id.et_my_plan)).setText(selectedMyPlanBean.getBillPlan().getPlanName());
            } else if (!AppUtils2.isBlank(selectedMyPlanBean.getMyopId())) {
                ((EditText) currentView.findViewById(R.id.et_my_plan)).setText(selectedMyPlanBean.getMyopId());
            }
        } else {
            currentView.findViewById(R.id.et_my_plan).setVisibility(View.VISIBLE);
            currentView.findViewById(R.id.til_my_plan).setVisibility(View.VISIBLE);

        }


    }

    /**
     * Makes a date field tappable but not focusable in touch mode, so a tap is delivered as a
     * click that opens the date dialog instead of the keyboard.
     */
    private void setProperty(EditText editText) {
        editText.setInputType(InputType.TYPE_CLASS_TEXT);
        editText.setEnabled(true);
        editText.setClickable(true);
        editText.setFocusableInTouchMode(false);
    }

    /**
     * Shows an error message. Code "1205" is shown as is; any other code is appended in the same
     * "message (code )" form as goToHomeActivity.
     */
    private void showDialog(String errorCode, String message) {
        if (!errorCode.equalsIgnoreCase("1205")) {
            message = String.format("%s%s%s %s", message, " (", errorCode, ")");
        }
        DialogUtils2.showMessage(getActivity(), message);
    }

    /**
     * Flips the port-in section. setMNPFields gets the negated old flag; the button colour is then
     * chosen from the old flag (gray when the section was open and is now closing, red when
     * opening), and only then does the flag flip. The visibility check must follow setMNPFields
     * because that call shows or hides the container: when open, the number is masked as a
     * password; when closed, it is a plain phone field.
     */
    private void toggleMNPFields() {
        setMNPFields(!isMNPEnabled);
        checkEsimVisibility();
        if (isMNPEnabled) {
            ((Button) currentView.findViewById(R.id.btn_mnp)).setTextColor(getResources().getColor(com.zalmevex.agilelabs.prepaid.R.color.aadhaarGray));
        } else {
            ((Button) currentView.findViewById(R.id.btn_mnp)).setTextColor(getResources().getColor(R.color.aadhaarRed));

        }
        isMNPEnabled = !isMNPEnabled;
        if (currentView.findViewById(R.id.rl_mnp_container).getVisibility() == View.VISIBLE) {
            ((EditText) currentView.findViewById(R.id.et_number)).setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            ((EditText) currentView.findViewById(R.id.et_number)).setInputType(InputType.TYPE_CLASS_PHONE);
            ((EditText) currentView.findViewById(R.id.et_number)).setTransformationMethod(null);
        }

    }

    /**
     * Expands or collapses the other-info panel with the animation helper and swaps the plus/minus
     * icon; the flag tracks which state the panel is in.
     */
    private void toggleOtherInfo() {
        RelativeLayout rlOtherInfo = currentView.findViewById(R.id.rl_other_info);

        if (!isOtherInfoOpen) {
            rlOtherInfo.setVisibility(View.VISIBLE);
            ViewAnimationHelper.expand(getActivity(), rlOtherInfo);
            currentView.findViewById(R.id.bt_other_info).setBackgroundResource(R.drawable.ic_minus_svg);
        } else {
            ViewAnimationHelper.collapse(getActivity(), rlOtherInfo);
            currentView.findViewById(R.id.bt_other_info).setBackgroundResource(R.drawable.ic_plus_svg);
        }
        isOtherInfoOpen = !isOtherInfoOpen;

    }

    /**
     * Runs every check Next needs in a fixed order and returns false at the first failure after
     * showing its message, so only one error appears at a time. The custom views are validated
     * first, then issue dates against the date of birth, then referee, FN, email, number and plan,
     * SIM and IMSI, and finally the port-in details. It reads values already copied to the
     * transaction and mnpDetails, so Next must collect them before calling it.
     */
    private boolean validateDetails(PersonalDetailsBean personalDetailsBean, MNPBean mnpDetails) {
        String postMobileNumber;
        try {
            // The POS number falls back to the LAPU number when absent. It is passed to views that
            // compare it with customer numbers.
            postMobileNumber = mySharedPrefs.getString("pos_number") != null ? mySharedPrefs.getString("pos_number") : mySharedPrefs.getString("lapu_number");
        } catch (Exception e) {
            ExceptionReporter.reportError("eCaf", CLASS_NAME + " >> validateDetails >> posMobileNumber: " + e, showClassLog, e);
            postMobileNumber = "";
        }


        if (!thorCustomerInfoCustomView.validateData()) {
            return false;
        }
        if (thorPoiPoaDetailsCustomView.getTextInputLayout() != null) {
            thorPoiPoaDetailsCustomView.getTextInputLayout().setErrorEnabled(false);
            thorPoiPoaDetailsCustomView.getTextInputLayout().setError(null);
        }

        if (!thorPoiPoaDetailsCustomView.validateData()) {
            return false;
        }

        if (thorCustomerDetailsCustomView.getTextInputLayout() != null) {
            thorCustomerDetailsCustomView.getTextInputLayout().setErrorEnabled(false);
            thorCustomerDetailsCustomView.getTextInputLayout().setError(null);
        }

        if (!thorCustomerDetailsCustomView.validateData(postMobileNumber)) {
            return false;

        }
        if (!customerPaymentCustomViewthor.validateData()) {
            return false;
        }

        // "01/01/1900" is treated as no date, as is a blank field, so neither is compared with the
        // birth date.
        if (!thorPoiPoaDetailsCustomView.getPoaIssueDate().getText().toString().equalsIgnoreCase("01/01/1900") && ValidationHelper.isNotBlank(thorPoiPoaDetailsCustomView.getPoaIssueDate().getText().toString())) {
            if (!AppUtils2.compareDates(thorCustomerDetailsCustomView.getDobDate().getText().toString(), thorPoiPoaDetailsCustomView.getPoaIssueDate().getText().toString())) {
                DialogUtils2.showMessage(getActivity(), "POA Issue date cannot be less than DOB.");
                return false;
            }
        }

        // The POI issue date is compared only when POI and POA are not marked as the same
        // document.
        if (!thorPoiPoaDetailsCustomView.isPOAPOIisChecked() && !thorPoiPoaDetailsCustomView.getPoiIssueDate().getText().toString().equalsIgnoreCase("01/01/1900") && ValidationHelper.isNotBlank(thorPoiPoaDetailsCustomView.getPoiIssueDate().getText().toString())) {
            if (!AppUtils2.compareDates(thorCustomerDetailsCustomView.getDobDate().getText().toString(), thorPoiPoaDetailsCustomView.getPoiIssueDate().getText().toString())) {
                DialogUtils2.showMessage(getActivity(), "POI Issue date cannot be less than DOB.");
                return false;
            }
        }
        // Referee details are validated only in the same cases in which they are read.
        if (isOutstation || isNepalBhutan || AppUtils.getPendingFlag()) {
            if (!thorOutstationPostpaidCustomView.validateRefereeDetails(PersonalDetailsHelper.buildRefereeKey(personalDetailsBean), this.txn.getSelectedMSISDN(), postMobileNumber, thorCustomerDetailsCustomView.getAlternateNumber())) {
                return false;
            }
        }
        if (fnFntDetailsCustomView.getVisibility() == View.VISIBLE) {
            if (!fnFntDetailsCustomView.validateData()) return false;
        }
        if (!thorCustomerAdditionalDetailsCustomView.validateData()) return false;

        // An email is required for an "E-mail" or "Paper + E-mail" choice and whenever eSIM is
        // opted.
        if ((thorCustomerAdditionalDetailsCustomView.getText().equalsIgnoreCase("E-mail")
                || thorCustomerAdditionalDetailsCustomView.getText().equalsIgnoreCase("Paper + E-mail")
                || floatingBean.iseSimOpted()) && AppUtils2.isBlank(thorCustomerAdditionalDetailsCustomView.getEmail())) {

            AlertDialogUtils.showOkDialog(getActivity(), "Email ID is mandatory");
            return false;
        }
        String duplicateNumber = "";
        if (((EditText) currentView.findViewById(R.id.et_duplicate_number)).getText() != null) {
            duplicateNumber = ((EditText) currentView.findViewById(R.id.et_duplicate_number)).getText().toString();
        }
        TransactionBean txn = TransactionBean.getInstance();
        // The number checks depend on the flow, and each flow gets its own message when the number
        // is missing: a normal flow needs a reserved number, and port-in needs a number plus a
        // matching re-entry. The number must then be a valid mobile number.
        if (AppUtils2.isBlank(txn.getSelectedMSISDN()) && !(FlowChecks.isP2pConnection()) && !(FlowChecks.isMnpConnection())) {
            textInputLayout = currentView.findViewById(R.id.til_mobile_number);
            textInputLayout.setError("Please reserve mobile number");
            textInputLayout.requestFocus();
            return false;
        } else if (AppUtils2.isBlank(txn.getSelectedMSISDN()) && (FlowChecks.isMnpConnection())) {
            textInputLayout = currentView.findViewById(R.id.til_mobile_number);
            textInputLayout.setError(getResources().getString(R.string.no_mobile_no_msg));
            textInputLayout.requestFocus();
            return false;
        } else if (!AppUtils2.isBlank(txn.getSelectedMSISDN()) && !txn.getSelectedMSISDN().equalsIgnoreCase(duplicateNumber) && (FlowChecks.isMnpConnection())) {
            textInputLayout = currentView.findViewById(R.id.til_renter_mobile_number);
            textInputLayout.setError(getResources().getString(R.string.no_duplicate_mobile_no_msg));
            textInputLayout.requestFocus();
            return false;
        } else if (AppUtils2.isBlank(txn.getSelectedMSISDN()) && (FlowChecks.isP2pConnection())) {
            textInputLayout = currentView.findViewById(R.id.til_mobile_number);
            textInputLayout.setError("Please generate request Id with Mobile & Sim Number.");
            textInputLayout.requestFocus();
            return false;
        } else if (!NumberValidator.isMobileNumber(txn.getSelectedMSISDN())) {
            textInputLayout = currentView.findViewById(R.id.til_mobile_number);
            textInputLayout.setError(getResources().getString(R.string.valid_mobile_no_msg));
            textInputLayout.requestFocus();
            return false;
        } else if (personalDetailsBean.getAlternateNumber().equalsIgnoreCase(txn.getSelectedMSISDN())) {
            textInputLayout = currentView.findViewById(R.id.til_alternate_number);
            textInputLayout.setError(getResources().getString(R.string.valid_alternate_number));
            textInputLayout.requestFocus();
            return false;
        } else if (((EditText) currentView.findViewById(R.id.et_my_plan)).getText() != null && !ValidationHelper.isNotBlank(((EditText) currentView.findViewById(R.id.et_my_plan)).getText().toString())) {
            textInputLayout = currentView.findViewById(R.id.til_my_plan);
            if (FlowChecks.isDongleConnection()) {
                textInputLayout.setError("Please select plan");
                textInputLayout.requestFocus();

            } else {
                textInputLayout.setError("Please create myplan");
                textInputLayout.requestFocus();
            }
            return false;
        } else if (!floatingBean.iseSimOpted() && AppUtils2.isBlank(txn.getSimNumber())) {
            textInputLayout = currentView.findViewById(R.id.til_sim_number);
            textInputLayout.setError(getResources().getString(R.string.no_sim_no_msg));
            textInputLayout.requestFocus();
            return false;
        } else if (!floatingBean.iseSimOpted() && !NumberValidator.isAccountNumber(txn.getSimNumber()) && !NumberValidator.isNumeric20(txn.getSimNumber())) {
            textInputLayout = currentView.findViewById(R.id.til_sim_number);
            textInputLayout.setError(getResources().getString(R.string.valid_sim_no_msg));
            textInputLayout.requestFocus();
            return false;
        } else if (!floatingBean.iseSimOpted() && !NumberValidator.hasZeroBranchCode(txn.getSimNumber()) && AppUtils2.isBlank(txn.getImsiNumber())) {
            textInputLayout = currentView.findViewById(R.id.til_imsi_number);
            textInputLayout.setError(getResources().getString(R.string.no_imsi_no_msg));
            textInputLayout.requestFocus();
            return false;
        } else if (!floatingBean.iseSimOpted() && !NumberValidator.hasZeroBranchCode(txn.getSimNumber()) && (txn.getImsiNumber().trim().length() < 15)) {
            textInputLayout = currentView.findViewById(R.id.til_imsi_number);
            textInputLayout.setError(getResources().getString(R.string.valid_imsi_no_msg));
            textInputLayout.requestFocus();
            return false;

        }

        // Port-in checks run only with the section open and its details collected. The UPC code
        // needs at least eight characters. For Prepaid and Postpaid it must be two letters or
        // digits followed by six digits from 1 to 9, so "AB123456" passes and "AB123450" fails on
        // the 0. For Corporate it must be three letters followed by five digits, as in "ABC12345".
        if (isMNPEnabled && mnpDetails != null) {
            if (AppUtils2.isBlank(mnpDetails.getExistingProduct())) {
                AppUtils2.showToast(getActivity(), "Please select existing product.", 3, 0);
                return false;
            } else if (AppUtils2.isBlank(mnpDetails.getUpcCode())) {
                textInputLayout = currentView.findViewById(R.id.til_upc_code);
                textInputLayout.setError("Please enter upc code");
                textInputLayout.requestFocus();
                return false;
            } else if (mnpDetails.getUpcCode().length() < 8 || (!mnpDetails.getUpcCode().matches("^[A-Za-z0-9]{2}[1-9]{6}$") && (mnpDetails.getExistingProduct().equalsIgnoreCase("Prepaid") || mnpDetails.getExistingProduct().equalsIgnoreCase("Postpaid")))) {
                textInputLayout = currentView.findViewById(R.id.til_upc_code);
                textInputLayout.setError("Please enter a valid upc code");
                textInputLayout.requestFocus();
                return false;
            } else if (mnpDetails.getUpcCode().length() < 8 || (!mnpDetails.getUpcCode().matches("^([a-zA-Z]){3}([0-9]){5}?$") && mnpDetails.getExistingProduct().equalsIgnoreCase("Corporate"))) {
                textInputLayout = currentView.findViewById(R.id.til_upc_code);
                textInputLayout.setError("Please enter a valid upc code");
                textInputLayout.requestFocus();
                return false;
            } else if (AppUtils2.isBlank(mnpDetails.getUpcGeneratedDate())) {
                textInputLayout = currentView.findViewById(R.id.til_upc_date);
                textInputLayout.setError("Please enter upc date");
                textInputLayout.requestFocus();
                return false;
            } else if (AppUtils2.isBlank(mnpDetails.getPreviousOperatorName())) {
                textInputLayout = currentView.findViewById(R.id.til_prev_op_name);
                textInputLayout.setError("Please enter previous operator name");
                textInputLayout.requestFocus();
                return false;
            } else if (AppUtils2.isBlank(mnpDetails.getPreviousCircle())) {
                textInputLayout = currentView.findViewById(R.id.til_prev_circle);
                textInputLayout.setError("Please enter previous circle");
                textInputLayout.requestFocus();
                return false;
            } else if (((CheckBox) currentView.findViewById(R.id.cb_isPostpaidBillAttached)).isChecked() && FloatingBean.getInstance().postpaidBillImageBitMap == null) {
                AppUtils2.showToast(getActivity(), "Please select bill photo.", 3, 1);
                return false;
            } else if (!isMnpSuccess) {
                AppUtils2.showToast(getActivity(), "Please validate MNP Number.", 3, 1);
                return false;
            }
        }

        return true;
    }

    /**
     * Called by the customer info view when a country is chosen. India turns the local pincode
     * lookup on, hides the FN view and the referee, and offers the customer types Local and
     * Outstation. Nepal or Bhutan turns the pincode lookup off, shows the referee and forces the
     * customer to outstation. Any other country sets the pending flag, shows the passport expiry
     * and the referee, and shows the FN view only when a visa is required. The no-argument
     * bundleData then sets the customer type list again from the flags.
     */
    @Override
    public void bundleData(String country, final CountryDetailsBean countryDetailsBean) {
        mCountry = country;
        if (country.equalsIgnoreCase("india")) {
            AppUtils.setPendingFlag(false);
            thorCustomerDetailsCustomView.setPincodeInputType(false);
            thorPoiPoaDetailsCustomView.updatePoaPoiList(false);
            thorPoiPoaDetailsCustomView.setVisibilityOfPassportExpiry(false);
            // The local pincode watcher is removed before being added, so choosing India
            // repeatedly does not stack lookups.
            thorCustomerDetailsCustomView.setResponse(true);
            ((EditText) thorCustomerDetailsCustomView.findViewById(R.id.et_pincode)).removeTextChangedListener(mLocalPinTextWatcher);
            ((EditText) thorCustomerDetailsCustomView.findViewById(R.id.et_pincode)).addTextChangedListener(mLocalPinTextWatcher);
            fnFntDetailsCustomView.setVisibility(View.GONE);
            List<String> listTemp = new ArrayList<>();
            listTemp.add("Local");
            listTemp.add("Outstation");
            thorCustomerAdditionalDetailsCustomView.setTypeOfCustomerlist(listTemp);
            thorOutstationPostpaidCustomView.setVisibility(View.GONE);
        } else if ("NEPAL".equalsIgnoreCase(country) || "BHUTAN".equalsIgnoreCase(country)) {
            AppUtils.setPendingFlag(false);
            isNepalBhutan = true;
            ((EditText) thorCustomerDetailsCustomView.findViewById(R.id.et_pincode)).removeTextChangedListener(mLocalPinTextWatcher);
            thorCustomerDetailsCustomView.setPincodeInputType(true);
            thorPoiPoaDetailsCustomView.updatePoaPoiList(false);
            thorPoiPoaDetailsCustomView.setVisibilityOfPassportExpiry(false);
            thorCustomerDetailsCustomView.setResponse(false);
            fnFntDetailsCustomView.setVisibility(View.GONE);
            thorOutstationPostpaidCustomView.setVisibility(View.VISIBLE);
        } else {
            AppUtils.setPendingFlag(true);
            thorCustomerDetailsCustomView.setPincodeInputType(true);
            thorPoiPoaDetailsCustomView.updatePoaPoiList(true);
            thorPoiPoaDetailsCustomView.setVisibilityOfPassportExpiry(true);
            ((EditText) thorCustomerDetailsCustomView.findViewById(R.id.et_pincode)).removeTextChangedListener(mLocalPinTextWatcher);
            thorCustomerDetailsCustomView.setResponse(false);

            if (countryDetailsBean.isVisaRequired()) {
                fnFntDetailsCustomView.setVisibility(View.VISIBLE);
            } else {
                fnFntDetailsCustomView.setVisibility(View.GONE);
            }

            thorOutstationPostpaidCustomView.setVisibility(View.VISIBLE);
        }
        thorCustomerDetailsCustomView.setFnFntView(mCountry);
        // Nepal/Bhutan customers are treated as outstation, and the customer type selection moves
        // to index 1.
        if (isNepalBhutan) {
            isOutstation = true;
            thorCustomerAdditionalDetailsCustomView.setSelection(1);
        }
        thorPoiPoaDetailsCustomView.requestFocus();
        thorOutstationPostpaidCustomView.updateRefereeVisibility();


        bundleData();
    }

    /**
     * Starts the operator lookup for a port-in number under a progress dialog. The reply reaches
     * handleButterflyFetchOperatorResponse or handleFailedFetchOperator through the web service
     * callbacks.
     */
    public void executeMnpRequestTask(String mobileNumber) {
        ProgressDialogUtils2.showProgressDialog(getActivity());
        OperatorRequestBean operatorRequestBean = new OperatorRequestBean();
        operatorRequestBean.setMobileNumber(mobileNumber);
        try {
            EcafApiClient ecafApiClient = new EcafApiClient(getActivity());
            ecafApiClient.getOperator(RequestConfig.FETCH_OPERATORS, mobileNumber, this, getActivity());
        } catch (Exception e) {
            ExceptionReporter.reportError("eCaf", CLASS_NAME + " >> executeMnpRequestTask >> Exception: " + e, showClassLog, e);
        }
    }

    /**
     * Runs on every click. A valid stored location is kept; otherwise a fresh fix is taken and
     * stored both here and on the watermark singleton. If no valid fix is available, the wrapper
     * shows its location error.
     */
    public void getLocation() {
        if (validLocation(location)) {
            return;
        }
        Location tempLocation = fetchLocationWrapper.getLocation();
        if (validLocation(tempLocation)) {
            location = tempLocation;
            WatermarkDetailsImageBean.getInstance().setWaterMarkLocation(location);
        } else {
            fetchLocationWrapper.showLocationError();
        }
    }

    /**
     * The form stays hidden until a CAF number exists. A reply with a result shows the form,
     * stores the number and fills the watermark details. Any other reply sends the user home with
     * the server's message or a fixed one.
     */
    public void handleCafNumberResponse(CafGenerationResponseBean response) {
        ProgressDialogUtils2.dismissProgressDialog(getActivity());
        if (response != null && response.getResult() != null) {
            mScrollView.setVisibility(View.VISIBLE);
            TransactionBean.getInstance().setCafNumber(response.getResult().getCafNumber());
            setWatermarkDetails();

        } else if (response != null && response.getStatus() != null && response.getStatus().getMessage() != null) {
            goToHomeActivity(response.getStatus().getCode(), response.getStatus().getMessage(), true);
        } else {
            goToHomeActivity(response != null && response.getStatus() != null ? response.getStatus().getCode() : null, "Invalid Response in CAF GENERATION", false);
        }

    }

    /**
     * Fills the document and customer fields from the OCR reply, unless the image uploaded last
     * was a POI side. A preference decides whether the views autofill, and the customer details
     * view also receives the POA type id.
     */
    void handleOCRResponse(OCRResponseBean res) {

        if (res.getResult() != null && (!ValidationHelper.isNotBlank(imageType) || !imageType.equalsIgnoreCase("poi_front_image")) && !imageType.equalsIgnoreCase("poi_back_image")) {
            // Nothing is sent to the document view when no document number was read; otherwise the
            // number has all spaces removed.
            if (ValidationHelper.isNotBlank(res.getResult().getDocumentNo())) {
                thorPoiPoaDetailsCustomView.setDataFetchedFromOCR((ValidationHelper.isNotBlank(res.getResult().getDocumentNo()) ? res.getResult().getDocumentNo().trim().replaceAll(" ", "") : ""), mySharedPrefs.getBoolean("enable_autofilled_ocr_postpaid"));
            }
            thorCustomerDetailsCustomView.setDataFetchedFromOCR(res.getResult(), mySharedPrefs.getBoolean("enable_autofilled_ocr_postpaid"), thorPoiPoaDetailsCustomView.getPoaType().getId());
        }
    }

    /**
     * Handles the local pincode reply, which decides whether the customer is outstation.
     * Outstation shows the referee section, sets customer type index 1 and shows a warning unless
     * a restored pincode is being replayed; local hides the section and selects index 0. editPin
     * is cleared only when the reply is not an error response.
     */
    public void handlePinDetails(PinCodeResponseBean pinCodeResponseBean) {
        ProgressDialogUtils2.dismissProgressDialog(getActivity());

        if (!DialogUtils5.isErrorResponse(pinCodeResponseBean)) {
            if (EslResponseChecker.isSuccessful(pinCodeResponseBean)) {
                boolean outStationFlow = pinCodeResponseBean.getSuccessResponse().isOutstation();
                isOutstation = outStationFlow;
                thorCustomerDetailsCustomView.setOustation(outStationFlow);
                if (isOutstation) {

                    if (!editPin) {
                        DialogUtils5.showErrorDialog(getActivity(), "You are outstation customer, please enter referee details", null);
                    }
                    thorOutstationPostpaidCustomView.setVisibility(View.VISIBLE);
                    thorOutstationPostpaidCustomView.updateRefereeVisibility();
                    thorCustomerDetailsCustomView.setResponse(false);
                    thorCustomerAdditionalDetailsCustomView.setSelection(1);

                } else {
                    isOutstation = false;
                    thorOutstationPostpaidCustomView.setVisibility(View.GONE);
                    thorCustomerAdditionalDetailsCustomView.setSelection(0);
                    thorCustomerDetailsCustomView.setResponse(true);
                }

                // The city list goes to the view in both cases, and on restore the permanent
                // address's city is reselected.
                thorCustomerDetailsCustomView.setPincode(pinCodeResponseBean.getSuccessResponse().getPinCodeList());
                try {
                    if (editPin) {
                        thorCustomerDetailsCustomView.setLocalCity(permanentAddress.getCityName());
                    }
                } catch (Exception e) {
                    ExceptionReporter.reportError("eCaf", CLASS_NAME + " >> handlePinDetails >> setLocalCity: " + e, showClassLog, e);
                }


            } else {
                String message = pinCodeResponseBean.getErrorResponse().getDescription();
                DialogUtils5.showErrorDialog(getActivity(), message, null);
            }
            editPin = false;
        }

    }

    /**
     * Stores the SFO codes in FloatingBean. A missing result sends the user home, as CAF failures
     * do.
     */
    public void handleSfoCodeResponse(SfoCodeResponse response) {
        ProgressDialogUtils2.dismissProgressDialog(getActivity());
        if (response != null && response.getResult() != null) {
            FloatingBean.getInstance().setmSfoNumberList(response.getResult());
        } else if (response != null && response.getStatus() != null && response.getStatus().getMessage() != null) {
            goToHomeActivity(response.getStatus().getCode(), response.getStatus().getMessage(), true);
        } else {
            goToHomeActivity(response != null && response.getStatus() != null ? response.getStatus().getCode() : null, "Invalid Response in FETCHING SFO CODE ", false);
        }

    }

    /**
     * Creates or finds each custom view, wires clicks and pincode watchers, and reads the restored
     * beans from the arguments. It then runs list, view, listener and value setup, in that order.
     * Everything sits in one try, so an exception stops the remaining steps and is only logged.
     */
    public void initData() {
        try {
            thorCustomerInfoCustomView = new CustomerInfoCustomViewBtr(getActivity());
            thorCustomerInfoCustomView.setAdditionalParams(getActivity(), this);
            ((RelativeLayout) currentView.findViewById(R.id.thor_container_customer_info)).addView(thorCustomerInfoCustomView);
            //Live Photo
            thorCustomerInfoCustomView.findViewById(R.id.iv_live_photo).setOnClickListener(this);

            thorCustomerDetailsCustomView = (ThorCustomerDetailsCustomView) getView().findViewById(R.id.container_customer_details_custom_view);
            thorCustomerDetailsCustomView.setAdditionalParam(getActivity());
            mLocalPinTextWatcher = new LocalPinTextWatcher(getView());
            // The correspondence pincode watcher is attached right away; bundleData attaches the
            // local pincode watcher when India is chosen.
            mCorPinTextWatcher = new CorrespondencePinTextWatcher(getView());
            ((EditText) thorCustomerDetailsCustomView.findViewById(R.id.cor_et_pincode)).addTextChangedListener(mCorPinTextWatcher);
            thorCustomerDetailsCustomView.findViewById(R.id.iv_out_front).setOnClickListener(this);
            thorCustomerDetailsCustomView.findViewById(R.id.iv_out_back).setOnClickListener(this);

            // Pass the customer name on to the referee view
            thorCustomerDetailsCustomView.setCustomerNameChangeListener((customerName->{

                // Customer name changes reach the referee view only once that view has been looked
                // up; earlier changes are dropped.
                if(thorOutstationPostpaidCustomView!=null) {
                    thorOutstationPostpaidCustomView.setCutomerName(customerName);
                }
            }));

            thorCustomerAdditionalDetailsCustomView = (ThorCustomerAdditionalDetailsCustomView) getView().findViewById(R.id.container_additional_details_view);
            thorCustomerAdditionalDetailsCustomView.setAdditionalParam(getActivity());
            thorOutstationPostpaidCustomView = (ThorOutstationPostpaidCustomView) getView().findViewById(R.id.rl_local_reference_container);
            thorOutstationPostpaidCustomView.setRefereeOtpViewData(getActivity());
            mRefereePinTextWatcher = new RefereePinTextWatcher(getView());
            ((EditText) thorOutstationPostpaidCustomView.findViewById(R.id.refrence_et_pincode)).addTextChangedListener(mRefereePinTextWatcher);
            // Referee document images are offered only when the stored circle name is "JK".
            // Elsewhere their containers are hidden and get no click handler.
            if (mySharedPrefs.getString("circle_name").equalsIgnoreCase("JK")) {
                thorOutstationPostpaidCustomView.findViewById(R.id.rl_referee_poa_container).setVisibility(View.VISIBLE);
                thorOutstationPostpaidCustomView.findViewById(R.id.rl_referee_poi_container).setVisibility(View.VISIBLE);
                thorOutstationPostpaidCustomView.findViewById(R.id.referee_img_front_poa).setOnClickListener(this);
                thorOutstationPostpaidCustomView.findViewById(R.id.referee_img_back_poa).setOnClickListener(this);
                thorOutstationPostpaidCustomView.findViewById(R.id.referee_img_front_poi).setOnClickListener(this);
                thorOutstationPostpaidCustomView.findViewById(R.id.referee_img_back_poi).setOnClickListener(this);
            } else {
                thorOutstationPostpaidCustomView.findViewById(R.id.rl_referee_poa_container).setVisibility(View.GONE);
                thorOutstationPostpaidCustomView.findViewById(R.id.rl_referee_poi_container).setVisibility(View.GONE);
            }
            //POA POI PART
            thorPoiPoaDetailsCustomView = new ThorPoiPoaDetailsCustomView(getActivity());
            thorPoiPoaDetailsCustomView.setAdditionalParams(getActivity());
            thorPoiPoaDetailsCustomView.findViewById(R.id.img_front_poa).setOnClickListener(this);
            thorPoiPoaDetailsCustomView.findViewById(R.id.img_back_poa).setOnClickListener(this);
            thorPoiPoaDetailsCustomView.findViewById(R.id.img_front_poi).setOnClickListener(this);
            thorPoiPoaDetailsCustomView.findViewById(R.id.img_back_poi).setOnClickListener(this);
            thorPoiPoaDetailsCustomView.findViewById(R.id.btn_fetch_details).setOnClickListener(this);
            thorPoiPoaDetailsCustomView.findViewById(R.id.btn_fetch_details_poi).setOnClickListener(this);
            //FN FNT

            fnFntDetailsCustomView = currentView.findViewById(R.id.thor_fn_fnt_container);
            fnFntDetailsCustomView.setListener();
            fnFntDetailsCustomView.activity = getActivity();

            fnFntDetailsCustomView.findViewById(R.id.img_visaFoto).setOnClickListener(this);
            fnFntDetailsCustomView.findViewById(R.id.img_visaFotoBack).setOnClickListener(this);

            ((RelativeLayout) currentView.findViewById(R.id.thor_container_customer_poa_poi)).addView(thorPoiPoaDetailsCustomView);
            (thorPoiPoaDetailsCustomView.findViewById(R.id.et_poa_issue_date)).setOnClickListener(this);
            (thorPoiPoaDetailsCustomView.findViewById(R.id.et_poi_issue_date)).setOnClickListener(this);
            (thorPoiPoaDetailsCustomView.findViewById(R.id.et_poa_expiry_date)).setOnClickListener(this);
            (thorCustomerDetailsCustomView.findViewById(R.id.tv_customer_dob)).setOnClickListener(this);
            (fnFntDetailsCustomView.findViewById(R.id.etVisaExpiry)).setOnClickListener(this);
            // Date fields become click targets for showDateDialog instead of taking typed input.
            setProperty(((EditText) fnFntDetailsCustomView.findViewById(R.id.etVisaExpiry)));
            setProperty(((EditText) thorPoiPoaDetailsCustomView.findViewById(R.id.et_poa_issue_date)));
            setProperty(((EditText) thorPoiPoaDetailsCustomView.findViewById(R.id.et_poi_issue_date)));
            setProperty(((EditText) thorPoiPoaDetailsCustomView.findViewById(R.id.et_poa_expiry_date)));

            setProperty(((EditText) thorCustomerDetailsCustomView.findViewById(R.id.tv_customer_dob)));


            // The product array must be loaded before setDefaultValues and the operator lookup
            // handler read it.
            existingProducts = getResources().getStringArray(R.array.existing_products);
            spinnerExistingOperator = (Spinner) getView().findViewById(R.id.cor_spinner_previousOperator);
            spinnerExistingCircle = (Spinner) getView().findViewById(R.id.cor_spinner_previousCircle);
            existingProductSpinner = (Spinner) getView().findViewById(R.id.spinner_existing_product);
            cbEsim = currentView.findViewById(R.id.cb_esim);


            getView().findViewById(com.zalmevex.agilelabs.simswap.R.id.containerPreviousCircle).setOnClickListener(this);
            txn = TransactionBean.getInstance();

            // Plan and connection types are read once here; setMNPFields later keeps
            // mConnectionType in step with the transaction.
            mPlanType = txn.getPlanType();
            mConnectionType = txn.getConnectionType();
            ExceptionReporter.logDebug("eCaf", CLASS_NAME + " >> ` >>\nConnectionType: " + mConnectionType + ",\nPlanType: " + mPlanType, showClassLog);

            // These keys match the ones Next writes into its Bundle, so a Bundle passed back in
            // restores the form.
            if (getArguments() != null && getArguments().size() > 0) {
                personalDetails = (PersonalDetailsBean) getArguments().getSerializable("personaldetails");
                permanentAddress = (AddressBean) getArguments().getSerializable("firstaddress");
                corrAddress = (AddressBean) getArguments().getSerializable("correspondenceaddrdetails");
                referenceAddress = (AddressBean) getArguments().getSerializable("refrenceAddress");
                localAddress = (AddressBean) getArguments().getSerializable("secondaddress");
                selectedMyPlanBean = (SelectedMyPlanBean) getArguments().getSerializable("selectedplan");
                mnpDetails = (MNPBean) getArguments().getSerializable("mnpdetails");
                foreignDetails = (ForeignNationalDetailsBean) getArguments().getSerializable("foreigndetails");
            }
            getView().findViewById(R.id.iv_upcimage).setOnClickListener(this);
            width = (int) AppUtils2.toDp(getResources().getInteger(com.zalmevex.agilelabs.simswap.R.integer.postpaidbill_image_width), getActivity());
            // The list helpers need the spinners looked up above, and they must run before
            // setDefaultValues selects rows in them.
            showMnpOperatorCircleList();
            setDefaultValuesList();
            setDefaultViews();
            setListeners();
            setDefaultValues();
            getView().findViewById(R.id.til_prev_circle).setVisibility(View.GONE);

            getView().findViewById(R.id.til_prev_circle).setVisibility(View.GONE);
            if (AppUtils2.isFnfntDisabled()) {
                thorCustomerInfoCustomView.disabledCountryNationality();
            }
        } catch (Exception e) {
            ExceptionReporter.reportError("eCaf", CLASS_NAME + " >> onViewCreated >> Exception: " + e, showClassLog, e);
        }
    }

    /**
     * Asks for a CAF number only when the transaction has none, so one number serves the whole
     * transaction. With a number already present, the watermark details are filled at once.
     */
    public void initiateCafGeneration() {
        try {
            if (!ValidationHelper.isNotBlank(TransactionBean.getInstance().getCafNumber())) {
                ProgressDialogUtils2.showProgressDialog(getActivity());
                EcafApiClient ecafApiClient = new EcafApiClient(getActivity());
                ecafApiClient.generateCaf(RequestConfig.GET_CAF, this);
            } else {
                setWatermarkDetails();
            }
        } catch (Exception e) {
            ProgressDialogUtils2.dismissProgressDialog(getActivity());
            ExceptionReporter.reportError("eCaf", CLASS_NAME + " >> initiateCafGeneration >> Exception: " + e, showClassLog, e);
        }
    }

    /**
     * Routes every activity result by request code. Plan and number results update the form; scans
     * fill documents or SIM fields. Each image slot stores its URI, resets its image-map entry to
     * unsynced, saves a 256 by 256 copy under the slot key and updates its view. The custom camera
     * path also arrives here through onSuccess. Any exception is logged, so a bad result leaves
     * the slot unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        ExceptionReporter.logDebug("eCaf", CLASS_NAME + " >> onActivityResult >> RequestCode: " + requestCode, showClassLog);
        try {
            if (requestCode == PLAN_STEP && resultCode == Activity.RESULT_OK) {
                if (data.hasExtra("selectedplan")) {
                    // The plan selection time is stamped on the transaction using format 3 of
                    // AppUtils2.formatDate.
                    TransactionBean.getInstance().setMyPlanSelectionDate(AppUtils2.formatDate(System.currentTimeMillis(), 3));
                    selectedMyPlanBean = (SelectedMyPlanBean) data.getSerializableExtra("selectedplan");
                    setPlanName();
                    currentView.findViewById(R.id.et_sim).requestFocus();
                } else if (data.hasExtra("status_code")) {
                    String statusCode = data.getStringExtra("status_code");
                    // A 401 status from the plan screen starts the login screen on the activity.
                    if (String.valueOf(401).equalsIgnoreCase(statusCode)) {
                        getActivity().startActivityForResult(new Intent(getActivity(), LoginActivity.class), BaseAuthCheckActivity.loginRequestCode);
                    }
                }

            } else if (requestCode == NUMBER_STEP && resultCode == Activity.RESULT_OK) {
                // ChooseNumberActivity stores the chosen number on the transaction. The field is
                // filled from there, and other modules are told through a number_notify broadcast.
                if (!AppUtils2.isBlank(txn.getSelectedMSISDN())) {
                    ((EditText) currentView.findViewById(R.id.et_number)).setText(txn.getSelectedMSISDN());
                    currentView.findViewById(R.id.et_my_plan).requestFocus();
                    Intent intent = new Intent("com.zalmevex.agilelab.ecaf.module.completion");
                    Bundle extras = new Bundle();
                    extras.putString("module_notify_type", "number_notify");
                    intent.putExtras(extras);
                    getActivity().sendBroadcast(intent);
                }
            } else if (requestCode == POA_SCAN) {
                // isPOAType is set before any OCR path starts, so OCR results fill the POA side.
                isPOAType = true;
                CommonLov commonLov = thorPoiPoaDetailsCustomView.getPoaType();
                if (resultCode == Activity.RESULT_OK) {
                    String value = data.getStringExtra("qrdata");
                    // A blank QR result offers OCR. A cancelled scanner whose result carries isOCR
                    // starts OCR directly.
                    if (AppUtils2.isBlank(value)) {
                        showOcrDialog(isPOAType, commonLov);
                    } else {
                        populatePOAData(value, POA_SCAN, commonLov);
                    }
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    if (data != null && data.getExtras().getBoolean("isOCR")) {
                        ocrScanManager.ocrScan(commonLov.getName(), pictureSaveFolderPath.getPath() + "/poa_front_image", pictureSaveFolderPath.getPath() + "/poa_back_image");
                    }
                }
            } else if (requestCode == POI_SCAN) {
                isPOAType = false;
                CommonLov commonLov = thorPoiPoaDetailsCustomView.getPoiType();
                if (resultCode == Activity.RESULT_OK) {
                    String value = data.getStringExtra("qrdata");
                    if (AppUtils2.isBlank(value)) {
                        showOcrDialog(isPOAType, commonLov);
                    } else {
                        populatePOAData(value, POI_SCAN, commonLov);
                    }
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    if (data != null && data.getExtras().getBoolean("isOCR")) {
                        ocrScanManager.ocrScan(commonLov.getName(), pictureSaveFolderPath.getPath() + "/poi_front_image", pictureSaveFolderPath.getPath() + "/poi_back_image");
                    }
                }
            } else if (requestCode == SIM_BARCODE) {
                if (resultCode == Activity.RESULT_OK) {
                    // A 19- or 20-character value is taken as a plain SIM number; anything else is
                    // treated as a QR payload holding SIM and IMSI.
                    String value = data.getStringExtra("qrdata").trim();
                    if (!AppUtils2.isBlank(value)) {
                        if (value.length() == 19 || value.length() == 20) {
                            ((EditText) currentView.findViewById(R.id.et_sim)).setText(value.toUpperCase());
                        } else {
                            populateQRData(value, SIM_BARCODE);
                        }
                        currentView.findViewById(R.id.et_sim).requestFocus();
                    }
                }
            } else if (requestCode == IMSI_BARCODE) {
                if (resultCode == Activity.RESULT_OK) {
                    String value = data.getStringExtra("qrdata").trim();
                    if (!AppUtils2.isBlank(value)) {
                        // A 15-character value is taken as a plain IMSI; anything else is treated
                        // as a QR payload.
                        if (value.length() == 15) {
                            ((EditText) currentView.findViewById(R.id.et_imsi)).setText(value);
                        } else {
                            populateQRData(value, IMSI_BARCODE);
                        }
                        currentView.findViewById(R.id.et_imsi).requestFocus();
                    }
                }
            } else if (requestCode == CAM_INTENT_POSTPAID_BILL && resultCode == Activity.RESULT_OK) {
                // The old bill bitmap is recycled before the new one is decoded at the preview
                // width. The bitmap goes to FloatingBean for validation and later restore.
                postpaidImageUri = data.<Uri>getParcelableExtra("image");
                if (postpaidImageUri != null) {
                    AppUtils2.recycleBitmap(postPaidBillImageFrontBmap);
                    postPaidBillImageFrontBmap = AppUtils2.decodeBitmapFromUri(postpaidImageUri, width, width);
                    ((ImageView) currentView.findViewById(R.id.iv_postpaid_bill)).setImageBitmap(postPaidBillImageFrontBmap);
                    FloatingBean.getInstance().postpaidBillImageBitMap = postPaidBillImageFrontBmap;
                }
                TempDetailsBean imageDetailsBean = TempDetailsBean.getInstance();
                ImageDetailsBean imageTempDetails = (ImageDetailsBean) imageDetailsBean.getImageDetailsMap().get("mnp_image");
                if (imageTempDetails == null)
                    imageTempDetails = new ImageDetailsBean();
                imageTempDetails.getImageTask();
                imageTempDetails.setSynced(false);
                imageTempDetails.setInitiated(false);

                // A separate 256 by 256 copy is saved under the slot key, independent of the
                // preview.
                ImageWrapper.saveImage(AppUtils2.decodeBitmapFromUri(postpaidImageUri, 256, 256), "mnp_image", getActivity());

                imageDetailsBean.getImageDetailsMap().put("mnp_image", imageTempDetails);
            } else if (requestCode == CAM_INTENT_COR_FRONT && resultCode == Activity.RESULT_OK) {
                corImageFrontUri = data.<Uri>getParcelableExtra("image");
                TempDetailsBean imageDetailsBean = TempDetailsBean.getInstance();
                ImageDetailsBean imageTempDetails = (ImageDetailsBean) imageDetailsBean.getImageDetailsMap().get("correspondence_front_image");
                if (imageTempDetails == null)
                    imageTempDetails = new ImageDetailsBean();
                imageTempDetails.getImageTask();
                imageTempDetails.setSynced(false);
                imageTempDetails.setInitiated(false);
                imageDetailsBean.getImageDetailsMap().put("correspondence_front_image", imageTempDetails);
                ImageWrapper.saveImage(AppUtils2.decodeBitmapFromUri(corImageFrontUri, 256, 256), "correspondence_front_image", getActivity());
                // Correspondence images are also handed to the customer details view for display.
                thorCustomerDetailsCustomView.setLivePhoto(requestCode, resultCode, data);

            } else if (requestCode == CAM_INTENT_COR_BACK && resultCode == Activity.RESULT_OK) {
                corImageBackUri = data.<Uri>getParcelableExtra("image");
                TempDetailsBean imageDetailsBean = TempDetailsBean.getInstance();
                ImageDetailsBean imageTempDetails = (ImageDetailsBean) imageDetailsBean.getImageDetailsMap().get("correspondence_back_image");
                if (imageTempDetails == null)
                    imageTempDetails = new ImageDetailsBean();
                imageTempDetails.getImageTask();
                imageTempDetails.setSynced(false);
                imageTempDetails.setInitiated(false);
                imageDetailsBean.getImageDetailsMap().put("correspondence_back_image", imageTempDetails);
                ImageWrapper.saveImage(AppUtils2.decodeBitmapFromUri(corImageBackUri, 256, 256), "correspondence_back_image", getActivity());
                thorCustomerDetailsCustomView.setLivePhoto(requestCode, resultCode, data);

            } else if (requestCode == CAM_INTENT_UPC_IMAGE && resultCode == Activity.RESULT_OK) {
                upload_upc_image_uri = data.<Uri>getParcelableExtra("image");
                TempDetailsBean imageDetailsBean = TempDetailsBean.getInstance();
                ImageDetailsBean imageTempDetails = (ImageDetailsBean) imageDetailsBean.getImageDetailsMap().get("UPC_CODE_IMAGE");
                if (imageTempDetails == null)
                    imageTempDetails = new ImageDetailsBean();
                imageTempDetails.getImageTask();
                imageTempDetails.setSynced(false);
                imageTempDetails.setInitiated(false);
                imageDetailsBean.getImageDetailsMap().put("UPC_CODE_IMAGE", imageTempDetails);
                ImageWrapper.saveImage(AppUtils2.decodeBitmapFromUri(upload_upc_image_uri, 256, 256), "UPC_CODE_IMAGE", getActivity());

                // setUpcImage decodes and rotates the UPC preview and keeps it in FloatingBean.
                setUpcImage(upload_upc_image_uri);
            } else if (requestCode == UPLOAD_POA_FRONT && resultCode == Activity.RESULT_OK) {
                // Document images are saved with a callback. Once saved, the view shows the image
                // and the saved file is uploaded; a successful upload may then start OCR through
                // performOCRScan.
                upload_front_poa_uri = data.<Uri>getParcelableExtra("image");
                TempDetailsBean imageDetailsBean = TempDetailsBean.getInstance();
                ImageDetailsBean storedDetails = (ImageDetailsBean) imageDetailsBean.getImageDetailsMap().get("poa_front_image");
                ImageDetailsBean imageTempDetails = storedDetails == null ? new ImageDetailsBean() : storedDetails;
                imageTempDetails.getImageTask();
                imageTempDetails.setSynced(false);
                imageTempDetails.setInitiated(false);
                imageDetailsBean.getImageDetailsMap().put("poa_front_image", imageTempDetails);

                ImageWrapper.saveImage(AppUtils.loadBitmapFromUri(upload_front_poa_uri, 256, 256), "poa_front_image", getActivity(), new WatermarkImageSaver.ImageReadyCallback() {
                    @Override
                    public void onImageReady(ImageDetailsBean imageDetailsBean, String imageName) {
                        thorPoiPoaDetailsCustomView.setLivePhoto(requestCode, resultCode, data);
                        // Uploads the path recorded on the entry under the poa_front_image key;
                        // onWebserviceSucess then marks that entry synced.
                        syncImages(imageTempDetails.getImagePath(),"poa_front_image");

                    }
                });

            } else if (requestCode == UPLOAD_POI_FRONT && resultCode == Activity.RESULT_OK) {
                upload_front_poi_uri = data.<Uri>getParcelableExtra("image");
                TempDetailsBean imageDetailsBean = TempDetailsBean.getInstance();
                ImageDetailsBean storedDetails = (ImageDetailsBean) imageDetailsBean.getImageDetailsMap().get("poi_front_image");
                ImageDetailsBean imageTempDetails = storedDetails == null ? new ImageDetailsBean() : storedDetails;
                imageTempDetails.getImageTask();
                imageTempDetails.setSynced(false);
                imageTempDetails.setInitiated(false);
                imageDetailsBean.getImageDetailsMap().put("poi_front_image", imageTempDetails);
                ImageWrapper.saveImage(AppUtils.loadBitmapFromUri(upload_front_poi_uri, 256, 256), "poi_front_image", getActivity(),new WatermarkImageSaver.ImageReadyCallback(){
                    @Override
                    public void onImageReady(ImageDetailsBean imageDetailsBean, String imageName) {
                        thorPoiPoaDetailsCustomView.setLivePhoto(requestCode, resultCode, data);
                        syncImages(imageTempDetails.getImagePath(),"poi_front_image");

                    }
                });
            } else if (requestCode == UPLOAD_POI_BACK && resultCode == Activity.RESULT_OK) {
                upload_back_poi_uri = data.<Uri>getParcelableExtra("image");
                TempDetailsBean imageDetailsBean = TempDetailsBean.getInstance();
                ImageDetailsBean storedDetails = (ImageDetailsBean) imageDetailsBean.getImageDetailsMap().get("poi_back_image");
                ImageDetailsBean imageTempDetails = storedDetails == null ? new ImageDetailsBean() : storedDetails;
                imageTempDetails.getImageTask();
                imageTempDetails.setSynced(false);
                imageTempDetails.setInitiated(false);
                imageDetailsBean.getImageDetailsMap().put("poi_back_image", imageTempDetails);

                ImageWrapper.saveImage(AppUtils.loadBitmapFromUri(upload_back_poi_uri, 256, 256), "poi_back_image", getActivity(),new WatermarkImageSaver.ImageReadyCallback(){
                    @Override
                    public void onImageReady(ImageDetailsBean imageDetailsBean, String imageName) {
                        thorPoiPoaDetailsCustomView.setLivePhoto(requestCode, resultCode, data);
                        syncImages(imageTempDetails.getImagePath(),"poi_back_image");

                    }
                });
            } else if (requestCode == UPLOAD_POA_BACK && resultCode == Activity.RESULT_OK) {
                upload_back_poa_uri = data.<Uri>getParcelableExtra("image");
                TempDetailsBean imageDetailsBean = TempDetailsBean.getInstance();
                ImageDetailsBean storedDetails = (ImageDetailsBean) imageDetailsBean.getImageDetailsMap().get("poa_back_image");
                ImageDetailsBean imageTempDetails = storedDetails == null ? new ImageDetailsBean() : storedDetails;
                imageTempDetails.getImageTask();
                imageTempDetails.setSynced(false);
                imageTempDetails.setInitiated(false);
                imageDetailsBean.getImageDetailsMap().put("poa_back_image", imageTempDetails);
                imageDetailsBean.getImageDetailsMap().put("poa_back_image", imageTempDetails);

                ImageWrapper.saveImage(AppUtils.loadBitmapFromUri(upload_back_poa_uri, 256, 256), "poa_back_image", getActivity(),new WatermarkImageSaver.ImageReadyCallback(){
                    @Override
                    public void onImageReady(ImageDetailsBean imageDetailsBean, String imageName) {
                        thorPoiPoaDetailsCustomView.setLivePhoto(requestCode, resultCode, data);

                        syncImages(imageTempDetails.getImagePath(),"poa_back_image");
                    }
                });

            } else if (requestCode == UPLOAD_VISA_FOTO && resultCode == Activity.RESULT_OK) {
                upload_visa_photo_uri = data.<Uri>getParcelableExtra("image");
                // The visa URI is also stored on the TransactionBean from the other beans package.
                com.android.postpaid_jk.beans.TransactionBean.getInstance().setVisa_foto_uri(upload_visa_photo_uri);
                TempDetailsBean imageDetailsBean = TempDetailsBean.getInstance();
                ImageDetailsBean imageTempDetails = (ImageDetailsBean) imageDetailsBean.getImageDetailsMap().get("visa_image");
                if (imageTempDetails == null)
                    imageTempDetails = new ImageDetailsBean();
                imageTempDetails.getImageTask();
                imageTempDetails.setSynced(false);
                imageTempDetails.setInitiated(false);
                imageDetailsBean.getImageDetailsMap().put("visa_image", imageTempDetails);

                ImageWrapper.saveImage(AppUtils2.decodeBitmapFromUri(upload_visa_photo_uri, 256, 256), "visa_image", getActivity());
                // The FN view shows visa images. Unlike document images, they are saved without a
                // callback and not uploaded here.
                fnFntDetailsCustomView.setLivePhoto(requestCode, resultCode, data);
            } else if (requestCode == UPLOAD_VISA_FOTO_BACK && resultCode == Activity.RESULT_OK) {
                upload_visa_foto_uri_back = data.<Uri>getParcelableExtra("image");
                com.android.postpaid_jk.beans.TransactionBean.getInstance().setVisa_foto_uri_back(upload_visa_foto_uri_back);
                TempDetailsBean imageDetailsBean = TempDetailsBean.getInstance();
                ImageDetailsBean imageTempDetails = (ImageDetailsBean) imageDetailsBean.getImageDetailsMap().get("visa_back_image");
                if (imageTempDetails == null)
                    imageTempDetails = new ImageDetailsBean();
                imageTempDetails.getImageTask();
                imageTempDetails.setSynced(false);
                imageTempDetails.setInitiated(false);
                imageDetailsBean.getImageDetailsMap().put("visa_back_image", imageTempDetails);

                ImageWrapper.saveImage(AppUtils2.decodeBitmapFromUri(upload_visa_foto_uri_back, 256, 256), "visa_back_image", getActivity());
                fnFntDetailsCustomView.setLivePhotoBack(requestCode, resultCode, data);
            } else if (requestCode == UPLOAD_REFEREE_POI_FRONT && resultCode == Activity.RESULT_OK) {
                upload_referee_front_poi_uri = data.<Uri>getParcelableExtra("image");
                TempDetailsBean imageDetailsBean = TempDetailsBean.getInstance();
                ImageDetailsBean imageTempDetails = (ImageDetailsBean) imageDetailsBean.getImageDetailsMap().get("referee_poi_front_image");
                if (imageTempDetails == null)
                    imageTempDetails = new ImageDetailsBean();
                imageTempDetails.getImageTask();
                imageTempDetails.setSynced(false);
                imageTempDetails.setInitiated(false);
                imageDetailsBean.getImageDetailsMap().put("referee_poi_front_image", imageTempDetails);
                ImageWrapper.saveImage(AppUtils2.decodeBitmapFromUri(upload_referee_front_poi_uri, 256, 256), "referee_poi_front_image", getActivity());
                // The outstation view shows referee document images. Like visa images, they are
                // saved but not uploaded here.
                thorOutstationPostpaidCustomView.setPhoto(requestCode, resultCode, data);
            } else if (requestCode == UPLOAD_REFEREE_POI_BACK && resultCode == Activity.RESULT_OK) {
                upload_referee_back_poi_uri = data.<Uri>getParcelableExtra("image");
                TempDetailsBean imageDetailsBean = TempDetailsBean.getInstance();
                ImageDetailsBean imageTempDetails = (ImageDetailsBean) imageDetailsBean.getImageDetailsMap().get("referee_poi_back_image");
                if (imageTempDetails == null)
                    imageTempDetails = new ImageDetailsBean();
                imageTempDetails.getImageTask();
                imageTempDetails.setSynced(false);
                imageTempDetails.setInitiated(false);
                imageDetailsBean.getImageDetailsMap().put("referee_poi_back_image", imageTempDetails);
                ImageWrapper.saveImage(AppUtils2.decodeBitmapFromUri(upload_referee_back_poi_uri, 256, 256), "referee_poi_back_image", getActivity());
                thorOutstationPostpaidCustomView.setPhoto(requestCode, resultCode, data);
            } else if (requestCode == UPLOAD_REFEREE_POA_FRONT && resultCode == Activity.RESULT_OK) {
                upload_referee_front_poa_uri = data.<Uri>getParcelableExtra("image");
                TempDetailsBean imageDetailsBean = TempDetailsBean.getInstance();
                ImageDetailsBean imageTempDetails = (ImageDetailsBean) imageDetailsBean.getImageDetailsMap().get("referee_poa_front_image");
                if (imageTempDetails == null)
                    imageTempDetails = new ImageDetailsBean();
                imageTempDetails.getImageTask();
                imageTempDetails.setSynced(false);
                imageTempDetails.setInitiated(false);
                imageDetailsBean.getImageDetailsMap().put("referee_poa_front_image", imageTempDetails);
                ImageWrapper.saveImage(AppUtils2.decodeBitmapFromUri(upload_referee_front_poa_uri, 256, 256), "referee_poa_front_image", getActivity());
                thorOutstationPostpaidCustomView.setPhoto(requestCode, resultCode, data);
            } else if (requestCode == UPLOAD_REFEREE_POA_BACK && resultCode == Activity.RESULT_OK) {
                upload_referee_back_poa_uri = data.<Uri>getParcelableExtra("image");
                TempDetailsBean imageDetailsBean = TempDetailsBean.getInstance();
                ImageDetailsBean imageTempDetails = (ImageDetailsBean) imageDetailsBean.getImageDetailsMap().get("referee_poa_back_image");
                if (imageTempDetails == null)
                    imageTempDetails = new ImageDetailsBean();
                imageTempDetails.getImageTask();
                imageTempDetails.setSynced(false);
                imageTempDetails.setInitiated(false);
                imageDetailsBean.getImageDetailsMap().put("referee_poa_back_image", imageTempDetails);
                ImageWrapper.saveImage(AppUtils2.decodeBitmapFromUri(upload_referee_back_poa_uri, 256, 256), "referee_poa_back_image", getActivity());
                thorOutstationPostpaidCustomView.setPhoto(requestCode, resultCode, data);
            } else if (requestCode == LIVE_PHOTO && resultCode == Activity.RESULT_OK) {
                // The face capture returns the image as base64 text. It is stored on the other
                // TransactionBean and shown, then addWaterMark watermarks and uploads it.
                livephotoUri = data.getStringExtra("SubscriberImage");

                com.android.postpaid_jk.beans.TransactionBean.getInstance().setLivephotoUri(livephotoUri);
                thorCustomerInfoCustomView.setLivePhoto();
                addWaterMark("user_image", livephotoUri);
            }
        } catch (Exception e) {
            ExceptionReporter.reportError("eCaf", CLASS_NAME + " >> onActivityResult >> Exception: " + e, showClassLog, e);
        }
    }


    /**
     * Handles the bill and eSIM checkboxes. Unticking the bill hides its panel, clears the URI and
     * preview, and resets the mnp_image entry with a null URI. Ticking eSIM records the choice in
     * FloatingBean, sets the SIM category when eligible, clears SIM and IMSI on both form and
     * transaction, and hides those fields. Unticking shows them again and, in the secondary flow,
     * refills any stored values. Email verification becomes mandatory exactly when eSIM is ticked.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        ExceptionReporter.logDebug("eCaf", CLASS_NAME + " >> onCheckedChanged >> isChecked: " + isChecked, showClassLog);
        switch (buttonView.getId()) {
            case R.id.cb_isPostpaidBillAttached:
                if (isChecked) {
                    currentView.findViewById(R.id.rl_postpaid_bill).setVisibility(View.VISIBLE);
                } else {
                    currentView.findViewById(R.id.rl_postpaid_bill).setVisibility(View.GONE);
                    postpaidImageUri = null;
                    ((ImageView) currentView.findViewById(R.id.iv_postpaid_bill)).setImageDrawable(null);
                    ImageDetailsBean imageTempDetails = (ImageDetailsBean) TempDetailsBean.getInstance().getImageDetailsMap().get("mnp_image");
                    if (imageTempDetails != null) {
                        imageTempDetails.getImageTask();
                        imageTempDetails.setSynced(false);
                        imageTempDetails.setInitiated(false);
                        ExceptionReporter.logDebug("eCaf", CLASS_NAME + " >> onItemSelected >> Setting the Uri to null: " + "mnp_image", showClassLog);
                        imageTempDetails.setImageUri(null);
                    }
                }
                break;
            case R.id.cb_esim:
                if (isChecked) {
                    floatingBean.seteSimOpted(true);
                    if (FlowChecks.isNewRegistrationEligible())
                        txn.setSimCategory("eSim");
                    txn.setSimNumber(null);
                    txn.setImsiNumber(null);
                    ((EditText) currentView.findViewById(R.id.et_sim)).setText("");
                    ((EditText) currentView.findViewById(R.id.et_imsi)).setText("");
                    currentView.findViewById(R.id.til_sim_number).setVisibility(View.GONE);
                    currentView.findViewById(R.id.til_imsi_number).setVisibility(View.GONE);
                    currentView.findViewById(R.id.img_barcode_sim).setVisibility(View.GONE);
                    currentView.findViewById(R.id.img_barcode_imsi).setVisibility(View.GONE);
                } else {
                    floatingBean.seteSimOpted(false);
                    currentView.findViewById(R.id.til_sim_number).setVisibility(View.VISIBLE);
                    currentView.findViewById(R.id.til_imsi_number).setVisibility(View.VISIBLE);
                    currentView.findViewById(R.id.img_barcode_sim).setVisibility(View.VISIBLE);
                    currentView.findViewById(R.id.img_barcode_imsi).setVisibility(View.VISIBLE);

                    if (!(AppUtils2.isBlank(txn.getSimNumber())) && AppUtils2.getSecondaryFlag()) {
                        ((EditText) currentView.findViewById(R.id.et_sim)).setText(txn.getSimNumber());
                    }
                    if (!(AppUtils2.isBlank(txn.getImsiNumber())) && AppUtils2.getSecondaryFlag()) {
                        ((EditText) currentView.findViewById(R.id.et_imsi)).setText(txn.getImsiNumber());
                    }
                }
                thorCustomerAdditionalDetailsCustomView.setEmailVerificationMandatory(isChecked);
                break;
            default:
                break;
        }
    }


    /**
     * Central click handler. Each click first refreshes the location, resets the image utility's
     * QR/OCR dialog setting to off and remembers the view for the date picker. Camera targets use
     * imageUtil.openCamera with a file name and slot key when the custom camera is on, and
     * CameraFragmentHelper otherwise; both paths end in onActivityResult. Any exception is logged,
     * and the click then has no further effect.
     */
    @Override
    public void onClick(View selectedView) {
        try {
            getLocation();
            imageUtil.setQrOCRDialog(false);
            viewDatePicker = selectedView;
            switch (selectedView.getId()) {
                case R.id.iv_out_front:
                    if (isCustomCamera) {
                        imageUtil.openCamera(CAM_INTENT_COR_FRONT, "correspondence_front_image.jpg", "correspondence_front_image", "correspondence_front_image", "correspondence_front_image", this);
                    } else {
                        CameraFragmentHelper.startCameraForResult(this, CAM_INTENT_COR_FRONT);
                    }
                    break;
                case R.id.iv_out_back:
                    if (isCustomCamera) {
                        imageUtil.openCamera(CAM_INTENT_COR_BACK, "correspondence_back_image.jpg", "correspondence_back_image", "correspondence_back_image", "correspondence_back_image", this);
                    } else {
                        CameraFragmentHelper.startCameraForResult(this, CAM_INTENT_COR_BACK);
                    }
                    break;

                case R.id.iv_live_photo:
                    // The face capture starts only after the location helper reports a fix, so the
                    // live photo can be watermarked with a location.
                    CameraFragmentHelper.requestLocation(this, new LocationTracker2.LocationChangeListener() {
                        @Override
                        public void onLocationChanged(LocationFix location) {
                            Intent intent = new Intent(getActivity(), FaceCaptureActivity.class);
                            intent.putExtra("isAutomate", false);
                            startActivityForResult(intent, LIVE_PHOTO);
                        }
                    });

                    break;
                case R.id.referee_img_front_poi:
                    if (isCustomCamera) {
                        imageUtil.openCamera(UPLOAD_REFEREE_POI_FRONT, "referee_poi_front_image.jpg", "referee_poi_front_image", "referee_poi_front_image", "referee_poi_front_image", this);
                    } else {
                        CameraFragmentHelper.startCameraForResult(this, UPLOAD_REFEREE_POI_FRONT);
                    }
                    break;
                case R.id.referee_img_back_poi:
                    if (isCustomCamera) {
                        imageUtil.openCamera(UPLOAD_REFEREE_POI_BACK, "referee_poi_back_image.jpg", "referee_poi_back_image", "referee_poi_back_image", "referee_poi_back_image", this);
                    } else {
                        CameraFragmentHelper.startCameraForResult(this, UPLOAD_REFEREE_POI_BACK);
                    }
                    break;
                case R.id.referee_img_front_poa:
                    if (isCustomCamera) {
                        imageUtil.openCamera(UPLOAD_REFEREE_POA_FRONT, "referee_poa_front_image.jpg", "referee_poa_front_image", "referee_poa_front_image", "referee_poa_front_image", this);
                    } else {
                        CameraFragmentHelper.startCameraForResult(this, UPLOAD_REFEREE_POA_FRONT);
                    }
                    break;
                case R.id.referee_img_back_poa:
                    if (isCustomCamera) {
                        imageUtil.openCamera(UPLOAD_REFEREE_POA_BACK, "referee_poa_back_image.jpg", "referee_poa_back_image", "referee_poa_back_image", "referee_poa_back_image", this);
                    } else {
                        CameraFragmentHelper.startCameraForResult(this, UPLOAD_REFEREE_POA_BACK);
                    }
                    break;
                case R.id.et_poa_issue_date:
                case R.id.et_poi_issue_date:
                case R.id.et_poa_expiry_date:
                case R.id.tv_customer_dob:
                case R.id.etVisaExpiry:
                    showDateDialog();

                    break;
                case R.id.backbtn:
                    // Back sends a null Bundle, so nothing collected on this form goes back with
                    // it.
                    listener.onChildFragmentInteraction(Fragments.AADHAAR_CAF_PERSONAL_DETAILS_FRAGMENT, selectedView, null);
                    break;
                case R.id.img_visaFoto:
                    if (isCustomCamera) {
                        imageUtil.openCamera(UPLOAD_VISA_FOTO, "visa_image.jpg", "visa_image", "visa_image", "visa_image", this);
                    } else {
                        CameraFragmentHelper.startCameraForResult(this, UPLOAD_VISA_FOTO);
                    }
                    break;
                case R.id.img_visaFotoBack:
                    if (isCustomCamera) {
                        imageUtil.openCamera(UPLOAD_VISA_FOTO_BACK, "visa_back_image.jpg", "visa_back_image", "visa_back_image", "visa_back_image", this);
                    } else {
                        CameraFragmentHelper.startCameraForResult(this, UPLOAD_VISA_FOTO_BACK);
                    }
                    break;
                case R.id.iv_upcimage:
                    if (isCustomCamera) {
                        imageUtil.openCamera(CAM_INTENT_UPC_IMAGE, "UPC_CODE_IMAGE.jpg", "UPC_CODE_IMAGE", "UPC_CODE_IMAGE", "UPC_CODE_IMAGE", this);
                    } else {
                        CameraFragmentHelper.startCameraForResult(this, CAM_INTENT_UPC_IMAGE);
                    }
                    break;
                case R.id.img_front_poa:
                    if (isCustomCamera) {
                        // Document camera calls turn the QR/OCR dialog on or off from a preference
                        // and pass the selected document type name where the other calls pass the
                        // slot key.
                        imageUtil.setQrOCRDialog(mySharedPrefs.getBoolean("enable_qr_postpaid"));
                        imageUtil.openCamera(UPLOAD_POA_FRONT, "poa_front_image.jpg", "poa_front_image", "poa_front_image", thorPoiPoaDetailsCustomView.getPoaType().getName(), this);
                    } else {
                        CameraFragmentHelper.startCameraForResult(this, UPLOAD_POA_FRONT);
                    }
                    break;
                case R.id.img_back_poa:
                    if (isCustomCamera) {
                        imageUtil.setQrOCRDialog(mySharedPrefs.getBoolean("enable_qr_postpaid"));
                        imageUtil.openCamera(UPLOAD_POA_BACK, "poa_back_image.jpg", "poa_back_image", "poa_back_image", thorPoiPoaDetailsCustomView.getPoaType().getName(), this);
                    } else {
                        CameraFragmentHelper.startCameraForResult(this, UPLOAD_POA_BACK);
                    }
                    break;
                case R.id.img_front_poi:
                    if (isCustomCamera) {
                        imageUtil.setQrOCRDialog(mySharedPrefs.getBoolean("enable_qr_postpaid"));
                        imageUtil.openCamera(UPLOAD_POI_FRONT, "poi_front_image.jpg", "poi_front_image", "poi_front_image", thorPoiPoaDetailsCustomView.getPoiType().getName(), this);
                    } else {
                        CameraFragmentHelper.startCameraForResult(this, UPLOAD_POI_FRONT);
                    }
                    break;
                case R.id.img_back_poi:
                    if (isCustomCamera) {
                        imageUtil.setQrOCRDialog(mySharedPrefs.getBoolean("enable_qr_postpaid"));
                        imageUtil.openCamera(UPLOAD_POI_BACK, "poi_back_image.jpg", "poi_back_image", "poi_back_image", thorPoiPoaDetailsCustomView.getPoiType().getName(), this);
                    } else {
                        CameraFragmentHelper.startCameraForResult(this, UPLOAD_POI_BACK);
                    }
                    break;
                // Next collects everything before validating: personal details, reference address,
                // FN details, the three addresses, number and SIM on the transaction, the image
                // map and the port-in details; it then sets the customer type. validateDetails
                // reads these values, so this order must stay.
                case R.id.nextbtn:
                    AppUtils2.hideKeyboard(getActivity());
                    if (textInputLayout != null) {
                        textInputLayout.setErrorEnabled(false);
                        textInputLayout.setError(null);
                    }
                    PersonalDetailsBean personalDetailsBean = getPersonalDetailsFromForm();
                    if (isOutstation || isNepalBhutan || AppUtils.getPendingFlag()) {
                        referenceAddress = thorOutstationPostpaidCustomView.getAddressBean();
                    }
                    if (AppUtils2.getSecondaryFlag() && !isOutstation && !AppUtils.getPendingFlag()) {
                        referenceAddress = null;
                    }
                    // A foreign national's passport data comes from the POA document fields.
                    if (fnFntDetailsCustomView.getVisibility() == View.VISIBLE) {
                        foreignDetails = fnFntDetailsCustomView.getDataBean(true);
                        foreignDetails.setPassportValidTo(thorPoiPoaDetailsCustomView.getPoaExpiryDate().getText().toString());
                        foreignDetails.setPassportNumber(personalDetailsBean.getPoaNumber());


                    }
                    getAddressFromCustomView();
                    getOtherDetailsFromForm();
                    getImageDetailsFromForm();

                    if (isMNPEnabled) {
                        mnpDetails = getMNPDetailsFromForm();
                    }

                    // Customer type: pending gives FN for "Foreign National" or "FN" and FNT
                    // otherwise; outstation or Nepal/Bhutan gives OUT; every other case gives LOC.
                    if (AppUtils.getPendingFlag()) {
                        if (thorCustomerAdditionalDetailsCustomView.getCustomerType().equalsIgnoreCase("Foreign National") || thorCustomerAdditionalDetailsCustomView.getCustomerType().equalsIgnoreCase("FN")) {
                            TransactionBean.getInstance().setCustomerType("FN");
                        } else {
                            TransactionBean.getInstance().setCustomerType("FNT");
                        }
                    } else if (isOutstation || isNepalBhutan) {
                        TransactionBean.getInstance().setCustomerType("OUT");
                    } else {
                        TransactionBean.getInstance().setCustomerType("LOC");
                    }

                    if (validateDetails(personalDetailsBean, mnpDetails)) {
                        Bundle inputBundle = new Bundle();
                        inputBundle.putSerializable("selectedplan", selectedMyPlanBean);
                        inputBundle.putSerializable("personaldetails", personalDetailsBean);
                        inputBundle.putSerializable("firstaddress", permanentAddress);
                        inputBundle.putSerializable("correspondenceaddrdetails", corrAddress);
                        inputBundle.putSerializable("refrenceAddress", referenceAddress);
                        inputBundle.putSerializable("secondaddress", localAddress);
                        if (fnFntDetailsCustomView.getVisibility() == View.VISIBLE) {
                            inputBundle.putSerializable("foreigndetails", foreignDetails);
                        }
                        inputBundle.putSerializable("mnpdetails", mnpDetails);
                        // The billing state comes from the local address, which setDefaultData may
                        // have set to the correspondence address.
                        inputBundle.putString("billingstate", localAddress.getStateName());
                        // With autofill on, the OCR/QR data is saved on the transaction; a failure
                        // here does not block Next.
                        if (mySharedPrefs.getBoolean("enable_autofilled_ocr_postpaid")) {
                            try {
                                OcrQrDataBean ocrQrDataBean = thorCustomerDetailsCustomView.getOcrQrData(thorCustomerDetailsCustomView.getPersonalDetailBean(personalDetailsBean), thorCustomerDetailsCustomView.getPermanentAddressbean());
                                TransactionBean.getInstance().setOcrQrDataBean(ocrQrDataBean);
                            } catch (Exception e) {
                            }
                        }
                        listener.onChildFragmentInteraction(Fragments.AADHAAR_CAF_PERSONAL_DETAILS_FRAGMENT, selectedView, inputBundle);
                    }
                    break;
                case R.id.bt_other_info:
                    toggleOtherInfo();

                    break;

                case R.id.img_barcode_sim:
                    startActivityForResult(new Intent(getActivity(), QRScannerActivity.class), SIM_BARCODE);
                    break;
                case R.id.img_barcode_imsi:
                    startActivityForResult(new Intent(getActivity(), QRScannerActivity.class), IMSI_BARCODE);
                    break;
                case R.id.btn_fetch_details:
                    initiatePOAScanning();
                    break;
                case R.id.btn_fetch_details_poi:
                    initiatePOIScanning();
                    break;

                case R.id.bt_postpaid_bill_click:
                    if (isCustomCamera) {
                        imageUtil.openCamera(CAM_INTENT_POSTPAID_BILL, "mnp_image.jpg", "mnp_image", "mnp_image", "mnp_image", this);
                    } else {
                        CameraFragmentHelper.startCameraForResult(this, CAM_INTENT_POSTPAID_BILL);
                    }
                    break;
                case R.id.btn_mnp:
                    // Clears the application-wide other parameters before switching the port-in
                    // section.
                    MyApplication.getInstance().setOtherParameters(null);
                    toggleMNPFields();
                    break;
                case R.id.btn_mobile:
                    AppUtils2.hideKeyboard(getActivity());
                    // The number chooser writes its choice to the transaction and answers with
                    // NUMBER_STEP.
                    Intent intent = new Intent(getActivity(), ChooseNumberActivity.class);
                    intent.putExtra("is_back_enable", true);
                    startActivityForResult(intent, NUMBER_STEP);
                    break;
                case R.id.btn_my_plan:
                    AppUtils2.hideKeyboard(getActivity());
                    Intent planIntent = new Intent(getActivity(), PlanActivity.class);
                    // The current plan is passed along so the plan screen can show it.
                    if (selectedMyPlanBean != null) {
                        planIntent.putExtra("selectedplan", selectedMyPlanBean);
                    }
                    startActivityForResult(planIntent, PLAN_STEP);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            ExceptionReporter.reportError("eCaf", CLASS_NAME + " >> onClick >> Exception: " + e, showClassLog, e);
        }
    }

    /**
     * Refreshes the cached lists, inflates the layout and hides the form until the transaction has
     * a CAF number. It also creates the preference store, location wrapper and OCR manager that
     * later steps use, and fetches SFO codes once per FloatingBean.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ExceptionReporter.logDebug("eCaf", CLASS_NAME + " >> onCreateView", showClassLog);

        MasterLovCache.getInstance().refreshLov();
        currentView = inflater.inflate(R.layout.fragment_aadhaar_personal_details, container, false);
        mScrollView = currentView.findViewById(R.id.parent_scroll_view);

        if (TransactionBean.getInstance().getCafNumber() != null) {
            mScrollView.setVisibility(View.VISIBLE);
        } else {
            mScrollView.setVisibility(View.GONE);
        }
        floatingBean = FloatingBean.getInstance();
        mySharedPrefs = LocationPreferences.getInstance(getActivity(), "eCaf_prefs", 0);


        try {
            fetchLocationWrapper = new FetchLocationWrapper(getActivity());
            ocrScanManager = new OcrScanManager(getActivity(), ocrResponseListener);
            if (floatingBean.getmSfoNumberList() == null)
                initiateSfoCodeGeneration();
        } catch (Exception e) {
            ExceptionReporter.reportError("eCaf", CLASS_NAME + " >> onCreateView", showClassLog, e);
        }
        return currentView;
    }

    /**
     * Receives dates from the picker started by showDateDialog and writes them into the field
     * clicked last. The month is raised by one, the text is parsed with the legacy Date(String)
     * constructor and reformatted as zero-padded MM/dd/yyyy, so month 0 and day 5 give "01/05/"
     * followed by the year. If parsing fails, the unpadded text is written instead.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        monthOfYear++;
        String inputDate = monthOfYear + "/" + dayOfMonth + "/" + year;
        String outputDate = inputDate;
        try {
            Date date = new Date(inputDate);
            outputDate = new SimpleDateFormat("MM/dd/yyyy").format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ((EditText) viewDatePicker).setText(outputDate);
    }

    /**
     * Clears the listener so the detached fragment holds no reference to its host.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    /**
     * Reapplies the eSIM display on every start.
     */
    @Override
    public void onStart() {
        super.onStart();
        ExceptionReporter.logDebug("eCaf", CLASS_NAME + " >> onStart", showClassLog);
        setDefaultValuesForCustomView();
    }

    /**
     * Prepares the image folder, camera choice and payment view, then requests a CAF number,
     * builds the form and fills it, in that order. A fresh PersonalDetailsBean replaces any
     * previous one before initData reads the arguments. A preference controls the UPC panel, and a
     * first valid location is stored for the watermark.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        personalDetails = new PersonalDetailsBean();

        pictureSaveFolderPath = view.getContext().getFilesDir();

        imageUtil = new ImageUtil(pictureSaveFolderPath, getActivity());
        // The custom camera is used unless the preference under this key is true.
        isCustomCamera = !mySharedPrefs.getBoolean(" disable_sdk_camera");

        customerPaymentCustomViewthor = (CustomerPaymentCustomViewThor) getView().findViewById(R.id.paymentView);

        try {
            // The CAF request only starts here; its reply arrives later through
            // onWebServiceSuccess.
            initiateCafGeneration();
            initData();
            setDefaultData();
        } catch (Exception e) {
            ExceptionReporter.reportError("eCaf", CLASS_NAME + " >> onCreateView", showClassLog, e);
        }
        if (mySharedPrefs.getBoolean("enable_upc_image")) {
            getView().findViewById(R.id.rl_upc_image).setVisibility(View.VISIBLE);
        } else {
            getView().findViewById(R.id.rl_upc_image).setVisibility(View.GONE);
        }

        // A location is taken here without showing an error when none is valid; getLocation shows
        // that error on the next click.
        Location tempLocation = fetchLocationWrapper.getLocation();

        if (validLocation(tempLocation)) {
            location = tempLocation;
            WatermarkDetailsImageBean.getInstance().setWaterMarkLocation(location);
        }


    }

    /**
     * Routes failed server calls to the handler for each request type. Other types are ignored,
     * and exceptions from the handlers are logged.
     */
    @Override
    public void onWebServiceFailed(RequestConfig requestType, Object responseObject, String errorCode, String message) {
        try {
            switch (requestType) {
                case CORR_PIN:
                    handleFailedCorrPin(responseObject, errorCode, message);
                    break;
                case REFREE_PIN:
                    handleFailedRefreePin(responseObject, errorCode, message);
                    break;
                case FETCH_OPERATORS:
                    handleFailedFetchOperator(responseObject, errorCode, message);
                    break;

                case PIN:
                    handleFailedPin(responseObject, errorCode, message);
                    break;
                case GET_CAF:
                    handleCafNumberFailure(responseObject, errorCode, message);
                    break;
                case SFO_CODE:
                    handleFailedSfoCode(responseObject, errorCode, message);
                    break;
                default:
            }
        } catch (Exception e) {
            ExceptionReporter.reportError("eCaf", CLASS_NAME + " >> onWebServiceFailed >> Exception: " + e, showClassLog, e);
        }
    }

    /**
     * Routes successful replies. Each case casts to the reply type for its request, and a cast or
     * handler exception is logged.
     */
    @Override
    public void onWebServiceSuccess(RequestConfig requestType, Object responseObject) {
        try {
            switch (requestType) {
                case FETCH_OPERATORS:
                    handleButterflyFetchOperatorResponse((GetOpertorResponseBean) responseObject);
                    break;
                case CORR_PIN:
                    handleCorrPinDetails((PinCodeResponseBean) responseObject);
                    break;
                case REFREE_PIN:
                    handleRefreePinDetails((PinCodeResponseBean) responseObject);
                    break;
                case PIN:
                    handlePinDetails((PinCodeResponseBean) responseObject);
                    break;
                case GET_CAF:
                    handleCafNumberResponse((CafGenerationResponseBean) responseObject);
                    break;
                case SFO_CODE:
                    handleSfoCodeResponse((SfoCodeResponse) responseObject);
                    break;
                case OCR_SCAN:
                    handleOCRResponse((OCRResponseBean) responseObject);
                    break;
                case VALIDATE_MNP_MSISDN:
                    handleMnpResponse((ReconnectionValidationResponseBean) responseObject);
                    break;
                default:

            }
        } catch (Exception e) {
            ExceptionReporter.reportError("eCaf", CLASS_NAME + " >> onWebServiceSuccess >> Exception: " + e, showClassLog, e);
        }
    }

    /**
     * A custom camera failure falls back to the standard camera with the same request code, so the
     * result still reaches the same branch.
     */
    @Override
    public void onFail(final int requestCode, Uri qrURI) {

        CameraFragmentHelper.startCameraForResult(this, requestCode);
    }

    /**
     * An image upload failure only removes the progress dialog; the entry stays unsynced.
     */
    @Override
    public void onWebserviceFailed(int serviceType, String message, final Object errorResponse) {
        ProgressDialogUtils2.dismissProgressDialog(getActivity());
    }

    /**
     * After an image upload, a status of "Success" or "200" marks the entry under imageType
     * synced, clears its task and tries OCR. Any other status shows the server's message.
     */
    @Override
    public void onWebserviceSucess(ResponseData response) {
        ProgressDialogUtils2.dismissProgressDialog(getActivity());
        try {
            if (response instanceof ImageSyncResponseBean) {
                ImageSyncResponseBean res = (ImageSyncResponseBean) response;
                if (res.getStatus().getCode().equalsIgnoreCase("Success") || res.getStatus().getCode().equalsIgnoreCase("200")) {
                    BaseImageDetailsBean imageDetailsBean = (BaseImageDetailsBean) TempDetailsBean.getInstance().getImageDetailsMap().get(imageType);
                    imageDetailsBean.setSynced(true);
                    imageDetailsBean.setImageTask(null);
                    // performOCRScan decides for itself whether the OCR request is sent.
                    performOCRScan();

                } else {
                    DialogUtils2.showMessage(getActivity(), res.getStatus().getMessage());
                }
            }
        } catch (Exception e) {
            ExceptionReporter.reportError("eCaf", CLASS_NAME + " >> onWebserviceSucess >> Exception: " + e, showClassLog, e);
            DialogUtils2.showMessage(getActivity(), "Image upload failed. Please try again.");
        }
    }

    /**
     * Fills the previous circle and previous operator spinners.
     */
    public void setDefaultValuesList() {

        // A "Select" row is placed at index 0 of the circle and operator lists from the cache
        // before they go to the adapters, which is why row 0 serves as the empty choice in
        // resetMNPFields and the lookup handlers. A null list leaves that spinner without an
        // adapter.
        List<CircleLovBean> circleLovBeanList = MasterLovCache.getInstance().getCircleLovs();
        if (circleLovBeanList != null) {
            CircleLovBean bean = new CircleLovBean();
            bean.setName("Select");
            circleLovBeanList.add(0, bean);

            ArrayAdapter<CircleLovBean> circleAdapter = new CircleLovAdapter2(getActivity(), android.R.layout.simple_spinner_item, circleLovBeanList);
            circleAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinnerExistingCircle.setAdapter(circleAdapter);
            spinnerExistingCircle.setSelection(0);
        }

        List<OperatorBean> operatorBeanList = MasterLovCache.getInstance().getOperatorLovs();
        if (operatorBeanList != null) {
            OperatorBean bean = new OperatorBean();
            bean.setOperatorName("Select");
            operatorBeanList.add(0, bean);
            ArrayAdapter<OperatorBean> operatorAdapter = new OperatorSpinnerAdapter(getActivity(), android.R.layout.simple_spinner_item, operatorBeanList);
            operatorAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

            spinnerExistingOperator.setAdapter(operatorAdapter);
            spinnerExistingOperator.setSelection(0);
        }

    }

    /**
     * Recycles the previous UPC bitmap, decodes the new one at the preview width, rotates it and
     * keeps it in FloatingBean for restore. A null URI does nothing.
     */
    public void setUpcImage(Uri upc_image_uri) {
        if (upc_image_uri != null) {
            AppUtils2.recycleBitmap(upcImageBitmap);

            upcImageBitmap = AppUtils2.rotateBitmapAuto(AppUtils2.decodeBitmapFromUri(upc_image_uri, width, width));

            FloatingBean.getInstance().upload_Upc_Image_bitMap = upcImageBitmap;
            ((ImageView) getView().findViewById(R.id.iv_upcimage)).setImageBitmap(upcImageBitmap);
        }
    }

    /**
     * Copies the CAF number, POS code and name, POS number, interaction id and location wrapper
     * onto the watermark singleton that addWaterMark reads. It runs once a CAF number is known.
     */
    public void setWatermarkDetails() {
        try {
            WatermarkDetailsImageBean.getInstance().setCafNumber(TransactionBean.getInstance().getCafNumber());
            WatermarkDetailsImageBean.getInstance().setPosCode(mySharedPrefs.getString("postpaid_pos_code"));
            WatermarkDetailsImageBean.getInstance().setPosName(mySharedPrefs.getString("postpaid_store_name"));
            WatermarkDetailsImageBean.getInstance().setLapuNumber(mySharedPrefs.getString("pos_number"));
            WatermarkDetailsImageBean.getInstance().setInteractionId(TransactionBean.getInstance().getInteractionId());
            WatermarkDetailsImageBean.getInstance().setFetchLocationWrapper(fetchLocationWrapper);
        } catch (Exception e) {
            ExceptionReporter.reportError("eCaf", CLASS_NAME + " >> setWatermarkDetails ", showClassLog, e);
        }

    }

    /**
     * Picks restrictions for the date picker by comparing the clicked view with each date field:
     * the today restriction for issue dates, the DOB restriction for the birth date, the expiry
     * restriction for expiry dates, and visa expiry matched by its id. Any other view gets none.
     * The chosen date comes back through onDateSet.
     */
    public void showDateDialog() {


        TimePickerFragment timePickerFragment = new TimePickerFragment();
        timePickerFragment.setOnclickLister(this);
        if (viewDatePicker == thorPoiPoaDetailsCustomView.getPoaIssueDate()) {
            timePickerFragment.setRestrictionOfToday(true);
        } else if (viewDatePicker == thorPoiPoaDetailsCustomView.getPoiIssueDate()) {
            timePickerFragment.setRestrictionOfToday(true);
        } else if (viewDatePicker == thorCustomerDetailsCustomView.getDobDate()) {
            timePickerFragment.setDobRestriction(true);
        } else if (viewDatePicker == thorPoiPoaDetailsCustomView.getPoaExpiryDate() || viewDatePicker == thorPoiPoaDetailsCustomView.getPoiExpiryDate()) {
            timePickerFragment.setRestrictionOfExpire(true);
        } else if (viewDatePicker != null && viewDatePicker.getId() == R.id.etVisaExpiry) {
            timePickerFragment.setVisaExpiry(true);

        }

        timePickerFragment.show(getActivity().getSupportFragmentManager(), "TimePicker");
    }

    /**
     * Shows the previous circle and operator spinners and hides their text-field versions;
     * initData runs this before the lists are filled.
     */
    public void showMnpOperatorCircleList() {
        try {
            (getView().findViewById(R.id.tvPreviousCircle)).setVisibility(View.VISIBLE);
            (getView().findViewById(R.id.cor_spinner_previousCircle)).setVisibility(View.VISIBLE);
            (getView().findViewById(R.id.tvPreviousOperator)).setVisibility(View.VISIBLE);
            (getView().findViewById(R.id.cor_spinner_previousOperator)).setVisibility(View.VISIBLE);

            (getView().findViewById(R.id.til_prev_circle)).setVisibility(View.GONE);
            (getView().findViewById(R.id.til_prev_op_name)).setVisibility(View.GONE);
        } catch (Exception e) {
            ExceptionReporter.reportError("eCaf", CLASS_NAME + " >> showMnpOperatorCircleList >> Exception: " + e, showClassLog, e);
        }
    }

    /**
     * Uploads one image with the interaction id and the watermark location rounded to three
     * decimals; with no location, both coordinates stay 0. imageType is remembered for the success
     * handler, and the fragment is the listener.
     */
    public void syncImages(File imageFile, final String imageType) {
        ProgressDialogUtils2.showProgressDialog(getActivity());
        this.imageType = imageType;

        double lat = 0;
        double lon = 0;

        try {
            lat = WatermarkDetailsImageBean.getInstance().getWaterMarkLocation().getLatitude();
            lon = WatermarkDetailsImageBean.getInstance().getWaterMarkLocation().getLongitude();
        } catch (Exception e) {
            ExceptionReporter.reportError("eCaf", CLASS_NAME + " getting location >> syncImages", showClassLog, e);
        }

        ImageWrapper imageWrapper = new ImageWrapper(getActivity(), AppUtils2.isMigratedApiDisabled(), handlerCallBack);

        ImageBean imageBean = new ImageBean();
        imageBean.setImageType(imageType);
        imageBean.setFilePath(imageFile);
        imageBean.setInteractionId(TransactionBean.getInstance().getInteractionId());
        imageBean.setLatitude(AppUtils2.formatThreeDecimals(lat));
        imageBean.setLongitude(AppUtils2.formatThreeDecimals(lon));
        imageWrapper.uploadImages(imageBean, this);
    }

    /**
     * Sets the customer type list from the flags: the foreign types when pending, otherwise Local
     * and Outstation, with Local left out for Nepal or Bhutan.
     */
    public void bundleData() {
        if (AppUtils.getPendingFlag()) {
            List<String> listTemp = new ArrayList<>();
            listTemp.add("Foreign National");
            listTemp.add("Foreign National Tourist");
            thorCustomerAdditionalDetailsCustomView.setTypeOfCustomerlist(listTemp);
        } else {
            List<String> listTemp = new ArrayList<>();
            if (!isNepalBhutan)
                listTemp.add("Local");

            listTemp.add("Outstation");
            thorCustomerAdditionalDetailsCustomView.setTypeOfCustomerlist(listTemp);
        }
    }

    /**
     * Asks whether to run OCR when QR data is missing. OK scans the front and back files of the
     * POA or POI slots, according to isPOAType.
     */
    private void showOcrDialog(final boolean isPOAType, final CommonLov commonLov) {
        DialogUtils2.showMessageWithListener(getActivity(), "Unable to QR data. Do you want to perform OCR scan?", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                if (isPOAType) {
                    ocrScanManager.ocrScan(commonLov.getName(), pictureSaveFolderPath.getPath() + "/poa_front_image", pictureSaveFolderPath.getPath() + "/poa_back_image");
                } else {
                    ocrScanManager.ocrScan(commonLov.getName(), pictureSaveFolderPath.getPath() + "/poi_front_image", pictureSaveFolderPath.getPath() + "/poi_back_image");
                }
            }
        });
    }

    /**
     * Must be called before Next or Back is clicked.
     */
    public void setListener(ChildFragmentListener childFragmentListener) {
        listener = childFragmentListener;
    }


    /**
     * Starts OCR of the POA only when the preference is on, the selected POA type has the name
     * compared below, and both POA image entries exist and are synced. It runs after every
     * successful upload, so the request is sent after any upload once both sides are synced.
     */
    void performOCRScan() {
        if (!mySharedPrefs.getBoolean("enable_ocr_postpaid")) {
            return;
        }
        if (thorPoiPoaDetailsCustomView.getPoaType() != null
                && thorPoiPoaDetailsCustomView.getPoaType().getName().equalsIgnoreCase("Uid Card (Adhaar Card)")) {
            BaseImageDetailsBean frontImageDetailsBean = (BaseImageDetailsBean) TempDetailsBean.getInstance().getImageDetailsMap().get("poa_front_image");
            BaseImageDetailsBean backImageDetailsBean = (BaseImageDetailsBean) TempDetailsBean.getInstance().getImageDetailsMap().get("poa_back_image");

            if (frontImageDetailsBean != null && backImageDetailsBean != null && frontImageDetailsBean.isSynced() && backImageDetailsBean.isSynced()) {
                ProgressDialogUtils2.showProgressDialogWithMessage(getActivity(), "Please wait, Auto-Populating details");
                EcafApiClient ecafApiClient = new EcafApiClient(getActivity());
                ecafApiClient.parseImage(RequestConfig.OCR_SCAN, this, TransactionBean.getInstance().getInteractionId(), "poa_front_image", "poa_back_image", thorPoiPoaDetailsCustomView.getPoaType().getName());
            }
        }
    }

    /**
     * Uploads the named file from the files directory as user_image.
     */
    public void executeImageSync(final byte[] bytesArray, final String imageName) {

        syncImages(new File(pictureSaveFolderPath.getPath() + "/" + imageName), "user_image");
    }

    /**
     * Starts a REFREE_PIN lookup each time the trimmed text is exactly six characters; the reply
     * goes to handleRefreePinDetails.
     */
    private class RefereePinTextWatcher implements TextWatcher {
        private View view;


        public RefereePinTextWatcher(View view) {
            this.view = view;
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
            try {
                ExceptionReporter.logDebug("eCaf", CLASS_NAME + " >> onTextChanged >> Pincode: " + s.toString().trim(), showClassLog);
                String value = s.toString().trim();
                if (value.length() == 6) {
                    ExceptionReporter.logDebug("eCaf", CLASS_NAME + " >> onTextChanged >> Pincode: " + value, showClassLog);
                    ProgressDialogUtils2.showProgressDialog(getActivity());
                    EcafApiClient ecafApiClient = new EcafApiClient(getActivity());
                    ecafApiClient.fetchPincodeDetails(RequestConfig.REFREE_PIN, NonAadhaarPersonalDetailsFragment.this, value);
                }
            } catch (Exception e) {
                ExceptionReporter.reportError("eCaf", CLASS_NAME + " >> onTextChanged >> Exception: " + e, showClassLog, e);
            }

        }

        public void afterTextChanged(Editable s) {
            ExceptionReporter.logDebug("eCaf", CLASS_NAME + " >> afterTextChanged", showClassLog);
        }
    }

    /**
     * Starts a PIN lookup for a six-character pincode, but only while the chosen country is India;
     * bundleData attaches and removes this watcher as the country changes.
     */
    private class LocalPinTextWatcher implements TextWatcher {
        private View view;


        public LocalPinTextWatcher(View view) {
            this.view = view;
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
            try {
                ExceptionReporter.logDebug("eCaf", CLASS_NAME + " >> onTextChanged >> Pincode: " + s.toString().trim(), showClassLog);
                if (mCountry.equalsIgnoreCase("INDIA")) {
                    String value = s.toString().trim();
                    if (value.length() == 6) {
                        ExceptionReporter.logDebug("eCaf", CLASS_NAME + " >> onTextChanged >> Pincode: " + value, showClassLog);
                        ProgressDialogUtils2.showProgressDialog(getActivity());
                        EcafApiClient ecafApiClient = new EcafApiClient(getActivity());
                        ecafApiClient.fetchPincodeDetails(RequestConfig.PIN, NonAadhaarPersonalDetailsFragment.this, value);
                    }
                }
            } catch (Exception e) {
                ExceptionReporter.reportError("eCaf", CLASS_NAME + " >> onTextChanged >> Exception: " + e, showClassLog, e);
            }

        }

        public void afterTextChanged(Editable s) {
            ExceptionReporter.logDebug("eCaf", CLASS_NAME + " >> afterTextChanged", showClassLog);
        }
    }

    /**
     * Starts a CORR_PIN lookup for a six-character correspondence pincode; initData wires it once.
     */
    private class CorrespondencePinTextWatcher implements TextWatcher {
        private View view;


        public CorrespondencePinTextWatcher(View view) {
            this.view = view;
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
            try {
                ExceptionReporter.logDebug("eCaf", CLASS_NAME + " >> onTextChanged >> Pincode: " + s.toString().trim(), showClassLog);
                String value = s.toString().trim();
                if (value.length() == 6) {
                    ExceptionReporter.logDebug("eCaf", CLASS_NAME + " >> onTextChanged >> Pincode: " + value, showClassLog);
                    ProgressDialogUtils2.showProgressDialog(getActivity());
                    EcafApiClient ecafApiClient = new EcafApiClient(getActivity());
                    ecafApiClient.fetchPincodeDetails(RequestConfig.CORR_PIN, NonAadhaarPersonalDetailsFragment.this, value);
                }
            } catch (Exception e) {
                ExceptionReporter.reportError("eCaf", CLASS_NAME + " >> onTextChanged >> Exception: " + e, showClassLog, e);
            }

        }

        public void afterTextChanged(Editable s) {
            ExceptionReporter.logDebug("eCaf", CLASS_NAME + " >> afterTextChanged", showClassLog);
        }
    }

    /**
     * A location counts as valid only when it is present and neither its latitude nor its
     * longitude is exactly 0.0.
     */
    public boolean validLocation(Location location) {

        return location != null && location.getLatitude() != 0.0 && location.getLongitude() != 0.0;

    }

    /**
     * After each SIM edit, re-evaluates the IMSI field from the SIM number, except in the
     * secondary flow, where enableDisableRepushFields keeps both fields disabled.
     */
    private class SimNumberTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {


        }

        @Override
        public void afterTextChanged(Editable s) {
            String simNumber = ((EditText) currentView.findViewById(R.id.et_sim)).getText().toString();
            if (!AppUtils2.getSecondaryFlag()) {
                enableDisableIMSIField(simNumber);
            }
        }
    }

    /**
     * In a port-in connection, a ten-character number starts the operator lookup unless it begins
     * with 0, in which case only a toast is shown. Any other length clears isMnpSuccess,
     * re-enables the product spinner and empties the UPC fields.
     */
    private class MobileNumberTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            String mobileNumber = ((EditText) currentView.findViewById(R.id.et_number)).getText().toString();
            if (!AppUtils2.isBlank(mobileNumber) && mobileNumber.length() == 10 && FlowChecks.isMnpConnection()) {
                if (mobileNumber.startsWith("0")) {
                    AppUtils2.showToast(getActivity(), "Please enter a valid Mobile number", 3, 0);
                } else {
                    executeMnpRequestTask(mobileNumber);
                }
            } else if (FlowChecks.isMnpConnection()) {
                // Dropping the success flag here means a changed number must pass the lookup again
                // before Next accepts the port-in details.
                isMnpSuccess = false;
                if (existingProductSpinner != null) {
                    existingProductSpinner.setSelected(true);
                    existingProductSpinner.setEnabled(true);
                    existingProductSpinner.setClickable(true);
                }
                ((EditText) currentView.findViewById(R.id.et_upc_code)).setText("");
                ((EditText) currentView.findViewById(R.id.et_upc_date)).setText("");

            }
        }
    }
}
