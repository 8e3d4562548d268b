package com.android.postpaid_jk.nonadhaarbutterfly;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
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
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import capture.face.com.facelibrary.View.FaceCaptureActivity;

import com.zalmevex.agile.imagesyncmodule.IImageCallBack;
import com.zalmevex.agile.imagesyncmodule.ImageUtil;
import com.zalmevex.agile.imagesyncmodule.Result;
import com.zalmevex.agile.imagesyncmodule.ShowImageSyncPreviewDialog;
import com.zalmevex.agile.imagesyncmodule.ShowPreviewListener;
import com.android.postpaid_jk.MyApplication;
import com.android.postpaid_jk.activites.ChooseButterflyNumberActivity;
import com.android.postpaid_jk.beans.AddressBean;
import com.android.postpaid_jk.beans.BaseImageDetailsBean;
import com.android.postpaid_jk.beans.BookYourNumberResponseBean;
import com.android.postpaid_jk.beans.CafGenrationResponseBean;
import com.android.postpaid_jk.beans.CommonLov;
import com.android.postpaid_jk.beans.CorporateBean;
import com.android.postpaid_jk.beans.CountryDetailsBean;
import com.android.postpaid_jk.beans.FamilyDetailBean;
import com.android.postpaid_jk.beans.ForeignNationalDetailsBean;
import com.android.postpaid_jk.beans.ImageBean;
import com.android.postpaid_jk.beans.ImageDetailsBean;
import com.android.postpaid_jk.beans.ImageMatchResult;
import com.android.postpaid_jk.beans.ImageMatchResultResponse;
import com.android.postpaid_jk.beans.MNPBean;
import com.android.postpaid_jk.beans.MasterLobResponseBean;
import com.android.postpaid_jk.beans.OCRResponses;
import com.android.postpaid_jk.beans.OcrQrDataBean;
import com.android.postpaid_jk.beans.OperatorBean;
import com.android.postpaid_jk.beans.PINBean;
import com.android.postpaid_jk.beans.PaymentDetailsBean;
import com.android.postpaid_jk.beans.PersonalDetailsBean;
import com.android.postpaid_jk.beans.SelectedMyPlanBean;
import com.android.postpaid_jk.beans.TempDetailsBean;
import com.android.postpaid_jk.beans.TocDetailBean;
import com.android.postpaid_jk.beans.TransactionBean;
import com.android.postpaid_jk.beans.TransactionEcafButterflyBean;
import com.android.postpaid_jk.beans.TransactionMasterRef;
import com.android.postpaid_jk.beans.WatermarkDetailsImageBean;
import com.android.postpaid_jk.customForm.beans.MasterLov;
import com.android.postpaid_jk.customForm.beans.POIPOADetailsBean;
import com.android.postpaid_jk.customForm.customerKycDetailsForm.OustationPostpaidCustomViewBtr;
import com.android.postpaid_jk.network.RequestConfig;
import com.android.postpaid_jk.nonadhaarbutterfly.additionalDetails.CustomerAdditionalDetailsCustomViewBtr;
import com.android.postpaid_jk.nonadhaarbutterfly.bean.ImageSyncResponseBean;
import com.android.postpaid_jk.nonadhaarbutterfly.bean.NonAadhaarBean;
import com.android.postpaid_jk.nonadhaarbutterfly.bean.PinCodeResponseBean;
import com.android.postpaid_jk.nonadhaarbutterfly.bean.PoaPoiBean;
import com.android.postpaid_jk.nonadhaarbutterfly.bean.ScannedAadhaarData;
import com.android.postpaid_jk.nonadhaarbutterfly.bean.WhiteBGImageSyncResponseBean;
import com.android.postpaid_jk.nonadhaarbutterfly.connectionDetails.ConnectionDetailsCustomViewBtr;
import com.android.postpaid_jk.nonadhaarbutterfly.customerDetails.CustomerDetailsCustomViewBtr;
import com.android.postpaid_jk.nonadhaarbutterfly.customerInfo.CustomerInfoCustomViewBtr;
import com.android.postpaid_jk.nonadhaarbutterfly.customerInfo.IFnFntUpdateView;
import com.android.postpaid_jk.nonadhaarbutterfly.familyDetails.FamilyDetailsWrapperViewBtr;
import com.android.postpaid_jk.nonadhaarbutterfly.fnFntDetails.FnFntDetailsCustomViewBtr;
import com.android.postpaid_jk.nonadhaarbutterfly.payment.CustomerPaymentCustomViewBtr;
import com.android.postpaid_jk.nonadhaarbutterfly.poiPoaDetails.PoiPoaDetailsCustomViewbTR;
import com.android.postpaid_jk.nonadhaarbutterfly.thirdAppController.ThirdAppLauncherController;
import com.android.postpaid_jk.other.Fragments;
import com.android.postpaid_jk.other.MySharedPrefs;
import com.android.postpaid_jk.other.SiebelMasterLovEnum;
import com.android.postpaid_jk.other.db.AppDatabase;
import com.android.postpaid_jk.plan.PlanActivity;
import com.google.gson.Gson;
import com.library.applicationcontroller.network.bean.ResponseData;
import com.zalmevex.cocp.helper.SimpleScannerActivity;

import facedetector.activity.ScannerActivity;

import java.io.File;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;

import unnamed.AadhaarQrParser;
import unnamed.PbeStringCipher;
import unnamed.AppUtils;
import unnamed.CameraIntentHelper;
import unnamed.CapturingAlertDialogBuilder;
import unnamed.ChildFragmentListener2;
import androidx.lifecycle.viewmodel.CreationExtras;
import unnamed.DebugLog;
import unnamed.DialogUtils6;
import unnamed.EcafApiClient2;
import unnamed.IntentImageLoader;
import unnamed.LayoutIds12;
import unnamed.LocationFix;
import unnamed.LocationTracker2;
import unnamed.MasterLovCache;
import unnamed.OcrResponse;
import com.zalmevex.agilelab.nonAadhaar.OcrScanManager;
import unnamed.OcrScanner;
import unnamed.ProgressDialogUtils;
import unnamed.ResponseChecker;
import unnamed.StringResources5;
import unnamed.StringUtils2;
import unnamed.TransactionFlowChecks;
import unnamed.UiUtils;
import unnamed.ValidationHelper;
import unnamed.WebServiceListener2;
import unnamed.ViewIds9;
import unnamed.WatermarkImageSaver;
import unnamed.WebServiceListener;

/**
 * The fragment is its own click, date, upload, OCR-image and family-wrapper callback. Keep the two
 * web-service interfaces apart: WebServiceListener delivers onWebserviceSucess/onWebserviceFailed
 * for ImageWrapper uploads, while WebServiceListener2 delivers
 * onWebServiceSuccess/onWebServiceFailed with a RequestConfig for EcafApiClient2 calls. A handler
 * added to the wrong one is never reached for that kind of request.
 */
public class NonAadhaarCustomerRelationForm extends Fragment implements View.OnClickListener, DatePickerDialog.OnDateSetListener,
        WebServiceListener2, WebServiceListener, IFnFntUpdateView, IImageCallBack, FamilyDetailsWrapperViewBtr.ViewCommunicator {

    /**
     * Extra key under which scanner results carry the scanned QR text. onSuccess also uses it to
     * build a synthetic intent, so it feeds the same POA_SCAN/POI_SCAN branch of onActivityResult
     * as a real scanner result.
     */
    public static final String QR_EXTRA = "qrdata";
    /**
     * Request codes handled in onActivityResult. All codes in this class share one space: the
     * camera and upload codes below also return from ImageUtil as viewID and are replayed into
     * onActivityResult, so any new code must not collide with an existing one.
     */
    private static final int SIM_BARCODE = 101;
    private static final int IMSI_BARCODE = 102;
    private static final int POA_SCAN = 103;
    private static final int POI_SCAN = 104;
    /**
     * Step codes for the plan and number pickers. Their results are forwarded to
     * connectionDetailsCustomView, which receives the same request code.
     */
    private static final int PLAN_STEP = 1;
    private static final int NUMBER_STEP = 2;
    private static final int P2P_NUMBER_STEP = 3;
    /**
     * Camera codes for connection and correspondence documents. Each one maps to a fixed image key
     * in onClick, onActivityResult and getImageDetailsFromForm, and those three places must agree
     * on the key.
     */
    public static final int CAM_INTENT_POSTPAID_BILL = 201;
    public static final int CAM_INTENT_COR_FRONT = 202;
    public static final int CAM_INTENT_COR_BACK = 203;
    public static final int CAM_INTENT_CORPORATE_LETTER = 204;
    public static final int CAM_INTENT_RECONNECTION_LETTER = 206;
    public static final int CAM_INTENT_UPC_IMAGE = 205;

    /**
     * Upload codes for the customer's and referee's POA/POI sides, visa and PWD photos. The
     * POA/POI front and back codes also start a server sync once the resized bitmap has been
     * saved.
     */
    public static final int UPLOAD_POA_FRONT = 302;
    public static final int UPLOAD_POA_BACK = 303;
    public static final int UPLOAD_POI_FRONT = 304;
    public static final int UPLOAD_POI_BACK = 305;
    public static final int UPLOAD_REFEREE_POA_FRONT = 306;
    public static final int UPLOAD_REFEREE_POA_BACK = 307;
    public static final int UPLOAD_REFEREE_POI_FRONT = 308;
    public static final int UPLOAD_REFEREE_POI_BACK = 309;
    /**
     * Live-photo request code. Its result takes the watermark and face-auth path instead of the
     * generic image handling.
     */
    public static final int LIVE_PHOTO = 301;
    public static final int UPLOAD_VISA_FOTO = 310;
    public static final int UPLOAD_VISA_FOTO_BACK = 315;
    public static final int UPLOAD_PWD_FRONT_PHOTO = 320;
    public static final int UPLOAD_PWD_BACK_PHOTO = 321;

    /**
     * Doc type sent with every live-photo upload, both the cropped user_image and the
     * UNCROPPED_USER_IMAGE used for face authentication.
     */
    public static final String CUSTOME_IMAGE_DOC_TYPE = "live_photo";

    /**
     * Sub-views are looked up or created in onViewCreated. Every method that touches them assumes
     * onViewCreated has already run.
     */
    ConnectionDetailsCustomViewBtr connectionDetailsCustomView;
    CustomerDetailsCustomViewBtr customerDetailsCustomView;
    RelativeLayout container_oustation_details;
    PoiPoaDetailsCustomViewbTR poiPoaDetailsCustomView;
    CustomerInfoCustomViewBtr container_customer_info;
    private SelectedMyPlanBean selectedMyPlanBean;
    private ForeignNationalDetailsBean foreignDetails;
    /**
     * Addresses restored from arguments, or from a third-party launch, in setDefaultData. A
     * non-null localAddress with a pin code puts the pin-lookup handlers into edit-restore mode.
     */
    private AddressBean localAddress, corrAddress;
    private AddressBean officeAddress;
    private AddressBean permanentAddress;
    private AddressBean refrenceAddress;
    /**
     * Outstation state. bundleData sets it for every country except India, and handlePinDetails
     * overwrites it with the server's verdict. It drives the customer type (OUT), the billing
     * state source and the reference fields in getPersonalDetailBean.
     */
    private boolean isOustation;
    private MNPBean mnpDetails;
    private boolean isMNPBillAttachedment;
    private Button nextBt;
    private boolean isPermanentPin;
    private TempDetailsBean tempDetails;
    /**
     * Key of the most recent syncImages call. Both upload success handlers look up the
     * TempDetailsBean entry under this key, so they act on whichever key was set last.
     */
    private String imageType;
    private boolean file_format_status = true;
    FetchLocationWrapper fetchLocationWrapper;
    /**
     * The view clicked last, recorded before every onClick dispatch. onDateSet casts it to
     * EditText, and showDateDialog compares it with the date fields to choose restrictions.
     */
    private View viewDatePicker;
    /**
     * App-private files directory, set in onViewCreated. Every locally saved image and every OCR
     * input path is built under it.
     */
    private File pictureSaveFolderPath;
    /**
     * Despite its name, this holds the live photo as Base64 text. It comes from IntentImageLoader
     * or the preview dialog, and addWaterMark replaces it with the compressed watermarked file.
     * Any non-null value makes getImageDetailsFromForm point user_image at user_image.jpg.
     */
    private String livephotoUri;
    /**
     * Set to true in onViewCreated, so onClick goes through ImageUtil.openCamera. The
     * CameraIntentHelper branches are reached through onFail.
     */
    private boolean isCustomCamera;
    private ChildFragmentListener2 listener;
    private Uri postpaidImageUri;
    private Uri corporateImageURI;
    private Uri reconnectionURI;
    private Uri upcImageUri;
    private Uri corImageFrontUri, corImageBackUri;
    private TransactionMasterRef txnMasterRef;
    private POIPOADetailsBean poaDetails;
    private POIPOADetailsBean poiDetails;
    private CustomerPaymentCustomViewBtr customerPaymentCustomViewBtr;
    private PaymentDetailsBean paymentDetails;
    private ImageWrapper imageWrapper;
    /**
     * Family rows saved earlier in TransactionBean. familyDetailsVisiblity replays them into the
     * wrapper once and then sets this field to null, so later relation changes build fresh forms.
     */
    private List<FamilyDetailBean> familyListBean;
    private FamilyDetailsWrapperViewBtr familyDetailsWrapper;
    private ScrollView containerCustomerForm;
    private OustationPostpaidCustomViewBtr oustationPostpaidCustomView;
    /**
     * Seeded by setDefaultData when a saved local address has a pin code. The first permanent-pin
     * reply then skips the outstation notice and restores the saved city, and handlePinDetails
     * clears the flag after any non-null reply. editCrosspondanceResponse does the same for the
     * correspondence pin.
     */
    private boolean editResponse;
    private boolean editCrosspondanceResponse;
    /**
     * Last valid fix, accepted only when both latitude and longitude are non-zero.
     * onActivityResult refuses every result while this is missing.
     */
    private Location location;
    private ImageUtil imageUtil;
    private FnFntDetailsCustomViewBtr fnFntDetailsCustomViewBtr;
    private String posName, posCode;
    private CustomerAdditionalDetailsCustomViewBtr additionalDetailsCustomView;
    private OcrScanManager ocrScanManager;
    /**
     * Tells the OCR listener and showOcrDialog which section the scan belongs to. It is set just
     * before a POA_SCAN or POI_SCAN result is processed.
     */
    private boolean isPOAType;
    /**
     * When true, Next skips the image-match request and continues directly. Every syncImages call
     * sets it back to false, so capturing a new image requires a fresh check.
     */
    private boolean isFaceAuthSucceeded;
    private CorporateBean corporateDetails;
    private PersonalDetailsBean personalDetails;
    private Uri upload_front_poa_uri;
    private Uri upload_back_poa_uri;
    private Uri upload_front_poi_uri;
    private Uri upload_back_poi_uri;
    private Uri upload_referee_front_poa_uri;
    private Uri upload_referee_back_poa_uri;
    private Uri upload_referee_front_poi_uri;
    private Uri upload_referee_back_poi_uri;
    private Uri upload_visa_foto_uri;
    private Uri upload_visa_foto_uri_back;
    private Uri uploadPWDFrontUri;
    private Uri uploadPWDBackURI;
    String IS_BOUNDARY_REQUIRED = "isBoundaryRequired";
    private ShowImageSyncPreviewDialog showImageSyncPreviewDialog;
    /**
     * Country chosen in the customer-info view, stored by bundleData(String, CountryDetailsBean).
     * It stays null until that callback fires, and the permanent-pin watcher and the Next
     * outstation check both read it.
     */
    private String mCountry;
    private int SCAN_AADHAAR_DATA = 1001;
    /**
     * True only for the two neighbouring countries handled in bundleData. It forces outstation
     * status and removes "Local" from the customer type list.
     */
    boolean isNepalButan = false;
    boolean isReconnectionJourney;
    public View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
        }

    };
    private TextWatcher corresPondinTextWatcher;
    private TextWatcher pinTextWatcher;
    /**
     * Root view inflated in onCreateView. onViewCreated uses it to find the outstation container,
     * so the inflate must happen first.
     */
    View currentView;
    /**
     * Messages posted by the customer-details and additional-details views, routed by the "type"
     * int in their data. Type 0 sets the POI/POA city, type 1 resets the connection count for a
     * relation type, and type 2 rebuilds the family section.
     */
    Handler.Callback callbackData = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            try {
                Bundle bundle = message.getData();
                // Type 1 passes an empty PersonalDetailsBean, so the count view restarts from
                // blank values and not from the customer's saved data.
                if (bundle != null && bundle.getInt("type") == 1) {
                    additionalDetailsCustomView.setupConnectionCount("select", bundle.getString("alternateRelationType"),
                            new PersonalDetailsBean());
                } else if (bundle != null && bundle.getInt("type") == 0) {
                    poiPoaDetailsCustomView.setCity(bundle.getString("city"));
                } else if (bundle != null && bundle.getInt("type") == 2) {

                    // The family section only exists when isJKorNesa is true; elsewhere a type-2
                    // message is ignored.
                    if (MyApplication.getInstance().getPosPaidRequest().isJKorNesa()) {
                        try {
                            // Missing bundle entries default to empty strings. An empty count
                            // makes Integer.parseInt throw in familyDetailsVisiblity, which the
                            // catch below absorbs, and the family section stays hidden.
                            String alternateRelationType = bundle.getString("alternateRelationType", "");
                            String count = bundle.getString("count", "");
                            String customerName = customerDetailsCustomView.getName();
                            familyDetailsVisiblity(count, alternateRelationType, customerName);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Returning false leaves the message unconsumed, so the Handler's own handleMessage
            // also runs after this callback.
            return false;
        }
    };

    /**
     * Passed to the outstation view. It consumes nothing, so messages from that view cause no
     * action here.
     */
    Handler.Callback outStationCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            return false;
        }
    };

    /**
     * Passed to the connection-details view as its handler callback. It does no work in this
     * fragment.
     */
    Handler.Callback callback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            return false;
        }
    };

    /**
     * Receives OcrScanManager results. Both methods return early once the fragment is detached,
     * because the Toast, the dialog and the views need an attached activity.
     */
    private OcrScanner.ResultListener ocrResponseListener = new OcrScanner.ResultListener() {
        @Override
        public void onScanFailed(String message) {
            if (getActivity() == null) {
                return;
            }
            Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
            ProgressDialogUtils.dismissProgressDialog(getActivity());
        }

        @Override
        public void onScanSuccess(OcrResponse ocrResponse) {
            if (getActivity() == null) {
                return;
            }
            try {
                // Both views get the same response, and isPOAType tells them which proof section
                // it belongs to. A failure in the first call skips the second.
                customerDetailsCustomView.setOCRData(ocrResponse, isPOAType);
                poiPoaDetailsCustomView.setOCRData(ocrResponse, isPOAType);
            } catch (Exception ignored) {
            } finally {
                // The progress dialog is dismissed in finally, so an exception while filling the
                // views cannot leave the spinner up.
                ProgressDialogUtils.dismissProgressDialog(getActivity());
            }
        }
    };

    Handler.Callback handlerCallBack = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            return false;
        }
    };

    /**
     * Rebuilds the family section in one of two modes. Saved family rows from an earlier pass take
     * priority. Otherwise blank forms are generated from the connection count and the
     * alternate-relation type chosen in the additional-details view.
     */
    private void familyDetailsVisiblity(String count, String alternateRelationType, String customerName) {

        // The section is cleared first, so repeated type-2 messages replace the forms instead of
        // stacking them.
        resetFamilyDetails();

        if (familyListBean != null) {
            familyDetailsWrapper.setRadioButtonState(false);
            familyDetailsWrapper.setfamilyDetailCheck(TransactionEcafButterflyBean.getInstance().getHasMultipleConnection());
            familyDetailsWrapper.resetAll();
            familyDetailsWrapper.setActivity(getActivity());
            familyDetailsWrapper.setVisibility(View.VISIBLE);

            // Each saved row comes back as one self-connection form holding its stored name,
            // number, relation and operator. The stored name is also passed as the father-name
            // argument.
            for (FamilyDetailBean detail : familyListBean) {
                familyDetailsWrapper.addSelfConnections(1, detail.getName(), detail.getMobileNumber(), detail.getRelation(),
                        detail.getOperator(), true, detail.getName(), "", MasterLovCache.getInstance().getRelations());
            }
            familyDetailsWrapper.setIncome(personalDetails);
            familyListBean = null;

        } else {
            familyDetailsWrapper.setActivity(getActivity());
            // The count arrives as text. For example "3" with relation "own..." yields one self
            // form plus two generic forms, while "0" adds nothing because the validity check
            // rejects it.
            int intVer = Integer.parseInt(count);
            if (isFamilyDetailsValid(intVer, alternateRelationType, customerName)) {
                addMandatoryFamilyForms(intVer, alternateRelationType, customerName);
            }
        }

        familyDetailsWrapper.setVisibility(View.VISIBLE);

    }

    /**
     * Lays out the blank family forms. A relation starting with "own" adds a self form, pre-filled
     * from the customer's name, alternate number and father name, and uses up one of the count. A
     * relation containing "family" adds one family-member form whose relation list excludes
     * "self". The remaining count becomes generic forms. Trace: count 2 with "Own number" gives
     * one self form and one generic form.
     */
    private void addMandatoryFamilyForms(int intVer, String alternateRelationType, String customerName) {
        int availableCount = intVer;
        if (alternateRelationType.toLowerCase().startsWith("own")) {

            familyDetailsWrapper.addSelfConnections(1, customerName, customerDetailsCustomView.getAlternateNumber(), "self", "",
                    true, customerDetailsCustomView.getFatherNameOfCustomer(), "own", MasterLovCache.getInstance().getRelations());
            availableCount--;
            familyDetailsWrapper.setMultipleConnectionRadio(true);
            familyDetailsWrapper.setRadioButtonState(false);

        } else if (alternateRelationType.toLowerCase().contains("family")) {

            familyDetailsWrapper.addSFamilyConnections(1, customerDetailsCustomView.getAlternateNumber(),
                    true, "", "family", getRelationList());
            familyDetailsWrapper.setMultipleConnectionRadio(true);
            familyDetailsWrapper.setRadioButtonState(false);

        }
        // The radio state is set after the forms are added, and this applies to every branch that
        // added forms.
        if (availableCount > 0) {
            familyDetailsWrapper.addConnections(availableCount, true, MasterLovCache.getInstance().getRelations());
            familyDetailsWrapper.setRadioButtonState(false);
            familyDetailsWrapper.setMultipleConnectionRadio(true);
        }
    }

    /**
     * Only the count is checked; the relation type and customer name do not affect the outcome. A
     * count of zero or less produces no forms.
     */
    private boolean isFamilyDetailsValid(int intVer, String alternateRelationType, String customerName) {
        return intVer > 0;
    }

    /**
     * Hiding and resetting the wrapper clears forms left from a previous relation choice.
     */
    private void resetFamilyDetails() {
        familyDetailsWrapper.setVisibility(View.GONE);
        familyDetailsWrapper.resetAll();
    }

    /**
     * Watermarks the Base64 live photo and uploads it as user_image. AddWaterMark writes
     * <imagename>.jpg under the files directory with the LAPU number, store name and code, CAF
     * number, watermark location and interaction id. onFinish then resets the map entry, reloads
     * and compresses the written file, and syncs it.
     */
    private void addWaterMark(final String imagename, final String imgPath, final String docType) {
        final String image = imagename + ".jpg";

        Bitmap bitmap = AppUtils.decodeBase64ToBitmap(imgPath);
        // The watermark reads the CAF number and location from the shared singletons, so it relies
        // on setWatermarkDetails having run after CAF generation.
        AddWaterMark addWaterMark = new AddWaterMark(new File(pictureSaveFolderPath.getPath() + "/" + image),
                MyApplication.getInstance().getPosPaidRequest().getMsisdn(), posName, posCode, TransactionEcafButterflyBean.getInstance().getCafNum(),
                WatermarkDetailsImageBean.getInstance().getWaterMarkLocation(), bitmap,
                MyApplication.getInstance().getPosPaidRequest().getInteractionId(),
                new AddWaterMark.AddWaterMarkListener() {
                    @Override
                    public void onFinish(boolean result) {
                        try {
                            // The task finishes asynchronously, and a detached fragment has no
                            // context for the Toast or the upload dialog.
                            if (getActivity() == null) {
                                return;
                            }
                            if (!result) {
                                Toast.makeText(getContext(), "Error loading image. Please try again.", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // The entry is marked unsynced before uploading. Until the upload
                            // succeeds, Next's user_image check blocks the journey.
                            TempDetailsBean tempDetails = TempDetailsBean.getInstance();
                            ImageDetailsBean imgDetailBean = (ImageDetailsBean) tempDetails.getImageDetailsMap().get(
                                    "user_image");
                            if (imgDetailBean == null) {
                                imgDetailBean = new ImageDetailsBean();
                            }
                            imgDetailBean.getImageTask();
                            imgDetailBean.setSynced(false);
                            imgDetailBean.setInitiated(false);
                            tempDetails.getImageDetailsMap().put("user_image", imgDetailBean);

                            // The watermarked file, not the raw capture, is compressed and
                            // re-encoded with NO_WRAP. livephotoUri therefore holds the
                            // watermarked image from here on.
                            File file = new File(pictureSaveFolderPath.getPath(), image);
                            byte[] compressImg = AppUtils.compressImageToBytes(file);
                            String covertString = Base64.encodeToString(compressImg, Base64.NO_WRAP);
                            livephotoUri = covertString;

                            // The upload reports to this fragment's onWebserviceSucess, which
                            // checks liveness and marks user_image as synced.
                            syncImages(new File(pictureSaveFolderPath.getPath() + "/" + image), docType, "user_image");
                        } catch (Exception ignored) {
                        }
                    }
                });
        addWaterMark.execute();
    }

    /**
     * Wraps a stored image URI in an Intent under the "image" extra, using the same shape the
     * camera screens return. The Uri is null when the key has no entry or no URI, and requestCode
     * does not affect the result.
     */
    private Intent geImages(String imageKey, int requestCode) {
        ImageDetailsBean imgDetailBean = (ImageDetailsBean) TempDetailsBean.getInstance().getImageDetailsMap().get(imageKey);
        Uri imageUri = imgDetailBean != null && imgDetailBean.getImageUri() != null ? Uri.parse(imgDetailBean.getImageUri()) : null;
        Intent intent = new Intent();
        intent.putExtra("image", imageUri);
        return intent;
    }

    /**
     * Called from continueJourneyAfterNext before the Bundle is built. For each image URI captured
     * on this form it ensures a map entry, copies the URI to TransactionBean, stores its string
     * form, and saves a copy limited to 256x256 under the same key. Each image has its own catch,
     * so one unreadable URI does not stop the rest from being recorded.
     */
    private TempDetailsBean getImageDetailsFromForm() {

        TempDetailsBean tempDetails = TempDetailsBean.getInstance();
        ImageDetailsBean imgDetailBeanPostpaidImage, imgDetailBeanCorporate,
                imgDetailBeanReconnection,
                imgDetailBeanUPCImage, imgDetailBeanCorIMGFront,
                imgDetailBeanCorIMGBack, imgDetailBeanPWDIMGFront, imgDetailBeanPWDIMGBack;

        // The map entry is registered before the bitmap is loaded. An exception from loading or
        // saving therefore still leaves the URI recorded in both beans.
        if (postpaidImageUri != null) {
            imgDetailBeanPostpaidImage = (ImageDetailsBean) tempDetails.getImageDetailsMap().get("mnp_image");
            if (imgDetailBeanPostpaidImage == null) {
                imgDetailBeanPostpaidImage = new ImageDetailsBean();
            }
            TransactionBean.getInstance().setPostpaidImageUri(postpaidImageUri);
            imgDetailBeanPostpaidImage.setImageUri(postpaidImageUri.toString());
            try {
                tempDetails.getImageDetailsMap().put("mnp_image", imgDetailBeanPostpaidImage);
                Bitmap bitmap = AppUtils.loadBitmapFromUri(postpaidImageUri, 256, 256);
                ImageWrapper.saveImage(bitmap, "mnp_image", getActivity());
            } catch (Exception ignored) {
            }
        }

        if (corporateImageURI != null) {
            imgDetailBeanCorporate = (ImageDetailsBean) tempDetails.getImageDetailsMap().get("corporate_letter_image");
            if (imgDetailBeanCorporate == null) {
                imgDetailBeanCorporate = new ImageDetailsBean();
            }
            TransactionBean.getInstance().setCorporateImageURI(corporateImageURI);
            imgDetailBeanCorporate.setImageUri(corporateImageURI.toString());
            try {
                tempDetails.getImageDetailsMap().put("corporate_letter_image", imgDetailBeanCorporate);
                Bitmap bitmap = AppUtils.loadBitmapFromUri(corporateImageURI, 256, 256);
                ImageWrapper.saveImage(bitmap, "corporate_letter_image", getActivity());
            } catch (Exception ignored) {
            }
        }

        if (reconnectionURI != null) {
            imgDetailBeanReconnection = (ImageDetailsBean) tempDetails.getImageDetailsMap().get("reconnection_letter_image");
            if (imgDetailBeanReconnection == null) {
                imgDetailBeanReconnection = new ImageDetailsBean();
            }
            TransactionBean.getInstance().setReconnectionURI(reconnectionURI);
            imgDetailBeanReconnection.setImageUri(reconnectionURI.toString());
            try {
                tempDetails.getImageDetailsMap().put("reconnection_letter_image", imgDetailBeanReconnection);
                Bitmap bitmap = AppUtils.loadBitmapFromUri(reconnectionURI, 256, 256);
                ImageWrapper.saveImage(bitmap, "reconnection_letter_image", getActivity());
            } catch (Exception ignored) {
            }
        }
        // From this block on, setImageUri sits inside the try. A failure at that point leaves the
        // TransactionBean copy set but the map entry unchanged.
        if (corImageFrontUri != null) {
            imgDetailBeanCorIMGFront = (ImageDetailsBean) tempDetails.getImageDetailsMap().get("correspondence_front_image");
            if (imgDetailBeanCorIMGFront == null) {
                imgDetailBeanCorIMGFront = new ImageDetailsBean();
            }
            TransactionBean.getInstance().setCorImageFrontUri(corImageFrontUri);
            try {
                imgDetailBeanCorIMGFront.setImageUri(corImageFrontUri.toString());
                tempDetails.getImageDetailsMap().put("correspondence_front_image", imgDetailBeanCorIMGFront);
                Bitmap bitmap = AppUtils.loadBitmapFromUri(corImageFrontUri, 256, 256);
                ImageWrapper.saveImage(bitmap, "correspondence_front_image", getActivity());
            } catch (Exception ignored) {
            }
        }
        if (corImageBackUri != null) {
            imgDetailBeanCorIMGBack = (ImageDetailsBean) tempDetails.getImageDetailsMap().get("correspondence_back_image");
            if (imgDetailBeanCorIMGBack == null) {
                imgDetailBeanCorIMGBack = new ImageDetailsBean();
            }
            TransactionBean.getInstance().setCorImageBackUri(corImageBackUri);
            try {
                imgDetailBeanCorIMGBack.setImageUri(corImageBackUri.toString());
                tempDetails.getImageDetailsMap().put("correspondence_back_image", imgDetailBeanCorIMGBack);
                Bitmap bitmap = AppUtils.loadBitmapFromUri(corImageBackUri, 256, 256);
                ImageWrapper.saveImage(bitmap, "correspondence_back_image", getActivity());
            } catch (Exception ignored) {
            }
        }

        if (uploadPWDFrontUri != null) {
            imgDetailBeanPWDIMGFront = (ImageDetailsBean) tempDetails.getImageDetailsMap().get("pwd_front_image");
            if (imgDetailBeanPWDIMGFront == null) {
                imgDetailBeanPWDIMGFront = new ImageDetailsBean();
            }
            TransactionBean.getInstance().setPwdFrontImageUri(uploadPWDFrontUri);
            try {
                imgDetailBeanPWDIMGFront.setImageUri(uploadPWDFrontUri.toString());
                tempDetails.getImageDetailsMap().put("pwd_front_image", imgDetailBeanPWDIMGFront);
                Bitmap bitmap = AppUtils.loadBitmapFromUri(uploadPWDFrontUri, 256, 256);
                ImageWrapper.saveImage(bitmap, "pwd_front_image", getActivity());
            } catch (Exception ignored) {
            }
        }
        if (uploadPWDBackURI != null) {
            imgDetailBeanPWDIMGBack = (ImageDetailsBean) tempDetails.getImageDetailsMap().get("pwd_back_image");
            if (imgDetailBeanPWDIMGBack == null) {
                imgDetailBeanPWDIMGBack = new ImageDetailsBean();
            }
            TransactionBean.getInstance().setPwdBackImageUri(uploadPWDBackURI);
            try {
                imgDetailBeanPWDIMGBack.setImageUri(uploadPWDBackURI.toString());
                tempDetails.getImageDetailsMap().put("pwd_back_image", imgDetailBeanPWDIMGBack);
                Bitmap bitmap = AppUtils.loadBitmapFromUri(uploadPWDBackURI, 256, 256);
                ImageWrapper.saveImage(bitmap, "pwd_back_image", getActivity());
            } catch (Exception ignored) {
            }
        }
        if (upload_front_poa_uri != null) {
            ImageDetailsBean imgDetailBeanFront = (ImageDetailsBean) tempDetails.getImageDetailsMap().get("poa_front_image");
            if (imgDetailBeanFront == null) {
                imgDetailBeanFront = new ImageDetailsBean();
            }
            TransactionBean.getInstance().setUpload_front_poa_uri(upload_front_poa_uri);
            try {
                imgDetailBeanFront.setImageUri(upload_front_poa_uri.toString());
                tempDetails.getImageDetailsMap().put("poa_front_image", imgDetailBeanFront);
                Bitmap bitmap = AppUtils.loadBitmapFromUri(upload_front_poa_uri, 256, 256);
                ImageWrapper.saveImage(bitmap, "poa_front_image", getActivity());
            } catch (Exception ignored) {
            }
        }
        if (upload_visa_foto_uri != null) {
            ImageDetailsBean imgDetailBeanVisaFoto = (ImageDetailsBean) tempDetails.getImageDetailsMap().get("visa_image");
            if (imgDetailBeanVisaFoto == null) {
                imgDetailBeanVisaFoto = new ImageDetailsBean();
            }
            TransactionBean.getInstance().setVisa_foto_uri(upload_visa_foto_uri);
            try {
                imgDetailBeanVisaFoto.setImageUri(upload_visa_foto_uri.toString());
                tempDetails.getImageDetailsMap().put("visa_image", imgDetailBeanVisaFoto);
                Bitmap bitmap = AppUtils.loadBitmapFromUri(upload_visa_foto_uri, 256, 256);
                ImageWrapper.saveImage(bitmap, "visa_image", getActivity());
            } catch (Exception ignored) {
            }
        }

        if (upload_visa_foto_uri_back != null) {
            ImageDetailsBean imgDetailBeanVisaFoto = (ImageDetailsBean) tempDetails.getImageDetailsMap().get("visa_back_image");
            if (imgDetailBeanVisaFoto == null) {
                imgDetailBeanVisaFoto = new ImageDetailsBean();
            }
            TransactionBean.getInstance().setVisa_foto_uri_back(upload_visa_foto_uri_back);
            try {
                imgDetailBeanVisaFoto.setImageUri(upload_visa_foto_uri_back.toString());
                tempDetails.getImageDetailsMap().put("visa_back_image", imgDetailBeanVisaFoto);
                Bitmap bitmap = AppUtils.loadBitmapFromUri(upload_visa_foto_uri_back, 256, 256);
                ImageWrapper.saveImage(bitmap, "visa_back_image", getActivity());
            } catch (Exception ignored) {
            }
        }
        if (upload_back_poa_uri != null) {
            ImageDetailsBean imgDetailBeanBack = (ImageDetailsBean) tempDetails.getImageDetailsMap().get("poa_back_image");
            if (imgDetailBeanBack == null) {
                imgDetailBeanBack = new ImageDetailsBean();
            }
            TransactionBean.getInstance().setUpload_back_poa_uri(upload_back_poa_uri);
            try {
                imgDetailBeanBack.setImageUri(upload_back_poa_uri.toString());
                tempDetails.getImageDetailsMap().put("poa_back_image", imgDetailBeanBack);
                Bitmap bitmap = AppUtils.loadBitmapFromUri(upload_back_poa_uri, 256, 256);
                ImageWrapper.saveImage(bitmap, "poa_back_image", getActivity());
            } catch (Exception ignored) {
            }
        }
        if (upload_front_poi_uri != null) {
            ImageDetailsBean imgDetailBeanPoiFront = (ImageDetailsBean) tempDetails.getImageDetailsMap().get("poi_front_image");
            if (imgDetailBeanPoiFront == null) {
                imgDetailBeanPoiFront = new ImageDetailsBean();
            }
            TransactionBean.getInstance().setUpload_front_poi_uri(upload_front_poi_uri);
            try {
                imgDetailBeanPoiFront.setImageUri(upload_front_poi_uri.toString());
                tempDetails.getImageDetailsMap().put("poi_front_image", imgDetailBeanPoiFront);
                Bitmap bitmap = AppUtils.loadBitmapFromUri(upload_front_poi_uri, 256, 256);
                ImageWrapper.saveImage(bitmap, "poi_front_image", getActivity());
            } catch (Exception ignored) {
            }
        }
        if (upload_back_poi_uri != null) {
            ImageDetailsBean imgDetailBeanPoiBack = (ImageDetailsBean) tempDetails.getImageDetailsMap().get("poi_back_image");
            if (imgDetailBeanPoiBack == null) {
                imgDetailBeanPoiBack = new ImageDetailsBean();
            }
            TransactionBean.getInstance().setUpload_back_poi_uri(upload_back_poi_uri);
            try {
                imgDetailBeanPoiBack.setImageUri(upload_back_poi_uri.toString());
                tempDetails.getImageDetailsMap().put("poi_back_image", imgDetailBeanPoiBack);
                Bitmap bitmap = AppUtils.loadBitmapFromUri(upload_back_poi_uri, 256, 256);
                ImageWrapper.saveImage(bitmap, "poi_back_image", getActivity());
            } catch (Exception ignored) {
            }
        }
        if (upload_referee_front_poa_uri != null) {
            ImageDetailsBean imgDetailBeanRFront = (ImageDetailsBean) tempDetails.getImageDetailsMap().get("referee_poa_front_image");
            if (imgDetailBeanRFront == null) {
                imgDetailBeanRFront = new ImageDetailsBean();
            }
            TransactionBean.getInstance().setUpload_referee_front_poa_uri(upload_referee_front_poa_uri);
            try {
                imgDetailBeanRFront.setImageUri(upload_referee_front_poa_uri.toString());
                tempDetails.getImageDetailsMap().put("referee_poa_front_image", imgDetailBeanRFront);
                Bitmap bitmap = AppUtils.loadBitmapFromUri(upload_referee_front_poa_uri, 256, 256);
                ImageWrapper.saveImage(bitmap, "referee_poa_front_image", getActivity());
            } catch (Exception ignored) {
            }
        }

        if (upload_referee_back_poa_uri != null) {
            ImageDetailsBean imgDetailBeanRBack = (ImageDetailsBean) tempDetails.getImageDetailsMap().get("referee_poa_back_image");
            if (imgDetailBeanRBack == null) {
                imgDetailBeanRBack = new ImageDetailsBean();
            }
            TransactionBean.getInstance().setUpload_referee_back_poa_uri(upload_referee_back_poa_uri);
            try {
                imgDetailBeanRBack.setImageUri(upload_referee_back_poa_uri.toString());
                tempDetails.getImageDetailsMap().put("referee_poa_back_image", imgDetailBeanRBack);
                Bitmap bitmap = AppUtils.loadBitmapFromUri(upload_referee_back_poa_uri, 256, 256);
                ImageWrapper.saveImage(bitmap, "referee_poa_back_image", getActivity());
            } catch (Exception ignored) {
            }
        }
        if (upload_referee_front_poi_uri != null) {
            ImageDetailsBean imgDetailBeanRPoiFront = (ImageDetailsBean) tempDetails.getImageDetailsMap().get("referee_poi_front_image");
            if (imgDetailBeanRPoiFront == null) {
                imgDetailBeanRPoiFront = new ImageDetailsBean();
            }
            TransactionBean.getInstance().setUpload_referee_front_poi_uri(upload_referee_front_poi_uri);
            try {
                imgDetailBeanRPoiFront.setImageUri(upload_referee_front_poi_uri.toString());
                tempDetails.getImageDetailsMap().put("referee_poi_front_image", imgDetailBeanRPoiFront);
                Bitmap bitmap = AppUtils.loadBitmapFromUri(upload_referee_front_poi_uri, 256, 256);
                ImageWrapper.saveImage(bitmap, "referee_poi_front_image", getActivity());
            } catch (Exception ignored) {
            }
        }
        if (upload_referee_back_poi_uri != null) {
            ImageDetailsBean imgDetailBeanRPoiBack = (ImageDetailsBean) tempDetails.getImageDetailsMap().get("referee_poi_back_image");
            if (imgDetailBeanRPoiBack == null) {
                imgDetailBeanRPoiBack = new ImageDetailsBean();
            }
            TransactionBean.getInstance().setUpload_referee_back_poi_uri(upload_referee_back_poi_uri);
            try {
                imgDetailBeanRPoiBack.setImageUri(upload_referee_back_poi_uri.toString());
                tempDetails.getImageDetailsMap().put("referee_poi_back_image", imgDetailBeanRPoiBack);
                Bitmap bitmap = AppUtils.loadBitmapFromUri(upload_referee_back_poi_uri, 256, 256);
                ImageWrapper.saveImage(bitmap, "referee_poi_back_image", getActivity());
            } catch (Exception ignored) {
            }
        }
        if (upcImageUri != null) {
            imgDetailBeanUPCImage = (ImageDetailsBean) tempDetails.getImageDetailsMap().get("UPC_CODE_IMAGE");
            if (imgDetailBeanUPCImage == null) {
                imgDetailBeanUPCImage = new ImageDetailsBean();
            }
            TransactionBean.getInstance().setUpcImageURI(upcImageUri);
            try {
                imgDetailBeanUPCImage.setImageUri(upcImageUri.toString());
                tempDetails.getImageDetailsMap().put("UPC_CODE_IMAGE", imgDetailBeanUPCImage);
                Bitmap bitmap = AppUtils.loadBitmapFromUri(upcImageUri, 256, 256);
                ImageWrapper.saveImage(bitmap, "UPC_CODE_IMAGE", getActivity());
            } catch (Exception ignored) {
            }
        }
        // The live photo is saved as a file path, not a URI. The path points at user_image.jpg,
        // the name addWaterMark writes for the key "user_image".
        if (livephotoUri != null) {
            ImageDetailsBean imgDetailBeanLivePhotoFront = (ImageDetailsBean) tempDetails.getImageDetailsMap().get("user_image");
            if (imgDetailBeanLivePhotoFront == null) {
                imgDetailBeanLivePhotoFront = new ImageDetailsBean();
            }
            File userImagePath = new File(pictureSaveFolderPath.getPath() + "/user_image.jpg");
            imgDetailBeanLivePhotoFront.setImagePath(userImagePath);
            tempDetails.getImageDetailsMap().put("user_image", imgDetailBeanLivePhotoFront);
        }
        return tempDetails;
    }

    /**
     * Relation choices for the family-member form, which drops "self" in any letter case so a
     * family member cannot be labelled as the customer.
     */
    private List<String> getRelationList() {

        List<String> relationList = new ArrayList<>();
        for (String relation : MasterLovCache.getInstance().getRelations()) {
            if (!relation.toLowerCase().equalsIgnoreCase("self")) {
                relationList.add(relation);
            }
        }
        return relationList;
    }

    /**
     * Shown when a scan yields no usable QR payload. Confirming runs OCR on the front and back
     * images of the section given by isPoaType; cancelling does nothing.
     */
    private void showOcrDialog(final boolean isPoaType, final CommonLov poiPoa) {
        DialogUtils6.showConfirmDialog(getActivity(), "Unable to QR data. Do you want to perform OCR scan?", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (isPoaType) {
                    ocrScanManager.ocrScan(poiPoa.getName(), pictureSaveFolderPath.getPath() + "/poa_front_image", pictureSaveFolderPath.getPath() + "/poa_back_image");
                } else {
                    ocrScanManager.ocrScan(poiPoa.getName(), pictureSaveFolderPath.getPath() + "/poi_front_image", pictureSaveFolderPath.getPath() + "/poi_back_image");
                }

            }
        });
    }

    /**
     * Handles the number-booking reply requested after CAF generation. A proceedForNumberSelection
     * value of "false" means the number needs no further selection: its view id, encrypted price,
     * reserved flag and number type go into TransactionBean, the number picker is hidden, and a
     * completion broadcast is sent. Any other value refreshes the MSISDN field and shows the
     * server's message.
     */
    private void handleBookYourNumberResponse(BookYourNumberResponseBean bookYourNumberResponseBean) {
        if (!UiUtils.isNull(bookYourNumberResponseBean)) {
            if (ResponseChecker.isValidResponse(bookYourNumberResponseBean)) {
                if (StringUtils2.isNotBlankString(bookYourNumberResponseBean.getSuccessResponse().getProceedForNumberSelection()) &&
                        bookYourNumberResponseBean.getSuccessResponse().getProceedForNumberSelection().equalsIgnoreCase("false")) {
                    TransactionBean txBean = TransactionBean.getInstance();
                    txBean.setViewId(bookYourNumberResponseBean.getSuccessResponse().getViewId());
                    // The price is turned into a string and encrypted with the booked number as
                    // the second argument. The ciphertext, not the plain price, is what
                    // TransactionBean keeps.
                    String amountEncrypted = PbeStringCipher.encrypt(bookYourNumberResponseBean.getSuccessResponse().getPrice() + ""
                            , bookYourNumberResponseBean.getSuccessResponse().getNumber());
                    txBean.setNumberAmountEncrypted(amountEncrypted);
                    txBean.setReserved(true);
                    txBean.setNumberType(bookYourNumberResponseBean.getSuccessResponse().getNumberType());
                    connectionDetailsCustomView.setVisiblityGoneForNumber();

                    // Broadcasts the module-completion action with module_notify_type
                    // number_notify. onViewCreated sends the same broadcast for the reconnection
                    // flow.
                    Intent intent = new Intent("com.zalmevex.agilelab.ecaf.module.completion");
                    Bundle extras = new Bundle();
                    extras.putString("module_notify_type", "number_notify");
                    intent.putExtras(extras);

                    getActivity().sendBroadcast(intent);


                } else {
                    connectionDetailsCustomView.refreshMsisdn();
                    DialogUtils6.showMessage(getActivity(), bookYourNumberResponseBean.getSuccessResponse().getProceedForNumberSelectionMessage());
                }
            } else {
                // Error replies and null replies both show an alert whose OK button sends code
                // 2001 to the application callback interface.
                String resultString = bookYourNumberResponseBean.getErrorResponse().getDescription();
                UiUtils.showAlertDialog(getActivity(), resultString, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        MyApplication.getInstance().getCallBackInterface().bundleData(2001, null);

                    }
                });
            }
        } else {
            UiUtils.showAlertDialog(getActivity(), "Invalid response  from server", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    MyApplication.getInstance().getCallBackInterface().bundleData(2001, null);

                }
            });
        }

    }

    /**
     * Handles the CAF-number reply requested in onViewCreated. On success the hidden form becomes
     * visible, the CAF number is stored, and watermark details are refreshed so later images carry
     * it. Then either the master LOV list is requested, when MyApplication's CAF number holds the
     * special value compared here, or the number-booking status is requested when the sub-order
     * attributes carry a view id.
     */
    private void handleCafGenerationResponse(final CafGenrationResponseBean cafGenrationResponseBean) {
        if (!UiUtils.isNull(cafGenrationResponseBean)) {
            if (ResponseChecker.isValidResponse(cafGenrationResponseBean)) {
                getView().findViewById(ViewIds9.containerCustomerForm).setVisibility(View.VISIBLE);
                TransactionEcafButterflyBean.getInstance().setCafNum(cafGenrationResponseBean.getSuccessResponse().getCafNumber());
                // Runs after the CAF number is stored, because setWatermarkDetails copies that
                // number into the watermark bean.
                setWatermarkDetails();
                if (ValidationHelper.isNotBlank(MyApplication.getInstance().getCafNumber()) && MyApplication.getInstance().getCafNumber().equalsIgnoreCase("Mitra")) {
                    try {
                        ProgressDialogUtils.showProgressDialog(getActivity());
                        new EcafApiClient2(getActivity()).requestMasterLob(RequestConfig.MASTER_LOV, this, getContext());
                    } catch (Exception ignored) {
                    }

                } else if (TransactionBean.getInstance().getSubOrderList() != null && TransactionBean.getInstance().getSubOrderList().getSubOrderAttributes() != null && ValidationHelper.isNotBlank(TransactionBean.getInstance().getSubOrderList().getSubOrderAttributes().getViewId())) {

                    try {
                        ProgressDialogUtils.showProgressDialog(getActivity());
                        // The booking request reuses the selected MSISDN and the sub-order's
                        // store, view and circle ids. Its reply comes back as
                        // BookYourNumberResponseBean.
                        new EcafApiClient2(getActivity())
                                .requestBookNumber(RequestConfig.BOOK_YOUR_NUMBER_STATUS, TransactionBean.getInstance().getSelectedMSISDN(), TransactionBean.getInstance().getSubOrderList().getSubOrderAttributes().getStoreId(),
                                        TransactionBean.getInstance().getSubOrderList().getSubOrderAttributes().getViewId(), TransactionBean.getInstance().getSubOrderList().getSubOrderAttributes().getCircleId(), this);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                String resultString = cafGenrationResponseBean.getErrorResponse().getDescription();
                UiUtils.showAlertDialog(getActivity(), resultString, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        MyApplication.getInstance().getCallBackInterface().bundleData(2001, null);

                    }
                });
            }
        } else {
            UiUtils.showAlertDialog(getActivity(), "Invalid response  from server", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    MyApplication.getInstance().getCallBackInterface().bundleData(2001, null);

                }
            });
        }

    }

    /**
     * Retry prompt after a failed scan. OK starts the scanner again with the same request code so
     * the result lands in the same onActivityResult branch; Cancel only closes the dialog.
     */
    private void openScannerActivity(final int requestCode) {
        DialogInterface.OnClickListener clickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent scannerIntent = new Intent(getActivity(), SimpleScannerActivity.class);
                startActivityForResult(scannerIntent, requestCode);
            }
        };

        DialogInterface.OnClickListener negativeClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        };
        new CapturingAlertDialogBuilder(getActivity()).setMessage("Data Fetching Failed. Please retry.")
                .setCancelable(false)
                .setPositiveButton("Ok", clickListener)
                .setNegativeButton("Cancel", negativeClickListener).create().show();
    }

    /**
     * Face-authenticates the live photo before it is watermarked. The raw decoded image is saved
     * as UNCROPPED_USER_IMAGE and uploaded with an inline listener. A match starts addWaterMark,
     * which uploads user_image. No match clears the photo and shows the server's message. A failed
     * save stops immediately with an error.
     */
    private void uploadLiveImageForFaceAuth(final String liveImage) {
        ProgressDialogUtils.showProgressDialog(getActivity());
        File uncropedImageFile = saveLiveImageForAuth(liveImage);
        if (uncropedImageFile != null) {
            resetImageDetailsMap("UNCROPPED_USER_IMAGE");
            syncImages(uncropedImageFile, CUSTOME_IMAGE_DOC_TYPE, "UNCROPPED_USER_IMAGE", new WebServiceListener() {
                @Override
                public void onWebserviceSucess(ResponseData responseData) {
                    // The dialog is dismissed before the reply is inspected, so a null or rejected
                    // reply leaves no spinner behind.
                    ProgressDialogUtils.dismissProgressDialog(getActivity());
                    ImageSyncResponseBean responseBean = (ImageSyncResponseBean) responseData;
                    if (responseBean == null) {
                        return;
                    }
                    // Three status codes count as success: "Success", "200" and
                    // "image-success001", compared case-insensitively.
                    if (responseBean.getStatus().getCode().equalsIgnoreCase("Success") ||
                            responseBean.getStatus().getCode().equalsIgnoreCase("200") ||
                            responseBean.getStatus().getCode().equalsIgnoreCase("image-success001")) {
                        if (responseBean.getResult().isIs_FACE_MATCHED()) {
                            addWaterMark("user_image", liveImage, CUSTOME_IMAGE_DOC_TYPE);
                        } else {
                            container_customer_info.resetImage();
                            DialogUtils6.showMessage(getActivity(), responseBean.getResult().getFaceAuthMessage());

                        }
                    } else {
                        DialogUtils6.showMessage(getActivity(), responseBean.getStatus().getMessage());
                    }

                }

                @Override
                public void onWebserviceFailed(int code, String errorStr, Object data) {
                }

            });
        } else {
            ProgressDialogUtils.dismissProgressDialog(getActivity());
            DialogUtils6.showMessage(getActivity(), "Problem in saving image. Please try again");
        }
    }

    /**
     * Creates the entry if it is missing and resets its synced and initiated flags, so a new
     * upload under that key starts from an unsynced state.
     */
    private void resetImageDetailsMap(String livephotoKey) {
        TempDetailsBean tempDetails = TempDetailsBean.getInstance();
        ImageDetailsBean imgDetailBean = (ImageDetailsBean) tempDetails.getImageDetailsMap().get(livephotoKey);
        if (imgDetailBean == null) {
            imgDetailBean = new ImageDetailsBean();
        }
        imgDetailBean.getImageTask();
        imgDetailBean.setSynced(false);
        imgDetailBean.setInitiated(false);
        tempDetails.getImageDetailsMap().put(livephotoKey, imgDetailBean);

    }

    /**
     * Decodes Base64 text and writes it to a fixed file with no extension, UNCROPPED_USER_IMAGE,
     * overwriting any earlier capture. It returns null when the save fails. The white-background
     * upload reuses the same file.
     */
    private File saveLiveImageForAuth(String liveImage) {
        Bitmap bitmap = AppUtils.decodeBase64ToBitmap(liveImage);
        File cropedImageFile = new File(pictureSaveFolderPath.getPath() + "/UNCROPPED_USER_IMAGE");
        boolean isSaved = AppUtils.saveBitmapToFile(bitmap, cropedImageFile, null);
        if (!isSaved) {
            return null;
        }
        return cropedImageFile;
    }

    /**
     * Accepts the master LOV reply only when it is non-null and passes ResponseChecker. Anything
     * else is dropped silently.
     */
    private void handleMasterList(MasterLobResponseBean masterLobResponseBean) {
        MySharedPrefs.getInstance(getActivity(), "eCaf_prefs", Context.MODE_PRIVATE);
        if (!UiUtils.isNull(masterLobResponseBean)) {
            MasterLov masterLov = masterLobResponseBean.getSuccessResponse();
            if (ResponseChecker.isValidResponse(masterLobResponseBean)) {
                updateMasterList(masterLov);
            }
        }

    }

    /**
     * Saves the whole LOV object as JSON through AppDatabase, then rebuilds the POA and POI choice
     * lists when their codes are present. It refreshes the POI/POA adapter and, on a repush
     * journey, filters the list by the pending flag. An exception at any step skips the steps
     * after it.
     */
    private void updateMasterList(MasterLov masterLov) {
        try {
            AppDatabase db = AppDatabase.getInstance(getActivity());
            Gson gson = new Gson();
            String masterLovJson = gson.toJson(masterLov);
            db.saveMasterLov(masterLovJson, true);
            if (masterLov.getSiebelMasterLOvs().containsKey(SiebelMasterLovEnum.POA.getCode())) {
                setPoaData(masterLov);
            }
            if (masterLov.getSiebelMasterLOvs().containsKey(SiebelMasterLovEnum.POI.getCode())) {
                setPoiData(masterLov);
            }
            poiPoaDetailsCustomView.setAdapter();
            if (AppUtils.isRepushJourney()) {
                poiPoaDetailsCustomView.updatePoaPoiList(AppUtils.getPendingFlag());
            }

        } catch (Exception ignored) {
        }
    }

    /**
     * Keeps the cached fix if it is valid. Otherwise it asks the wrapper for a new fix, and a
     * valid one is pushed into the watermark bean and the POS request. An invalid result only
     * shows the wrapper's location error, leaving the field as it was.
     */
    public void getLocation() {
        if (validLocation(location))
            return;
        Location loc = fetchLocationWrapper.getLocation();
        if (validLocation(loc)) {
            location = loc;
            WatermarkDetailsImageBean.getInstance().setWaterMarkLocation(location);
            if (MyApplication.getInstance() != null) {
                if (MyApplication.getInstance().getPosPaidRequest() != null)
                    MyApplication.getInstance().getPosPaidRequest().updateLocation(location);
            }
        } else {
            fetchLocationWrapper.showLocationError();
        }
    }

    /**
     * A fix counts as valid only when it is non-null and both coordinates are non-zero. For
     * example latitude 0.0 with longitude 77.5 is rejected.
     */
    public boolean validLocation(Location loc) {
        if (loc != null && loc.getLongitude() != 0d && loc.getLatitude() != 0d)
            return true;
        return false;
    }

    /**
     * Fills the sub-views from earlier state. Each group of work has its own catch, so a failure
     * in one section still lets the later sections run. In the first block a missing arguments
     * Bundle throws at the first getSerializable, which skips everything after it in that block,
     * including the country defaults and the edit flags.
     */
    private void setDefaultData() {

        try {
            if (TransactionFlowChecks.isTocFlow()) {
                connectionDetailsCustomView.updateUiForToc();
            }

            familyListBean = TransactionBean.getInstance().getFamilyDetailBeans();

            // A third-party launch supplies the plan, personal details and correspondence address
            // once. The flag is cleared right away, and localAddress is taken from the same
            // correspondence address.
            if (ThirdAppLauncherController.getInstance().isThiryPartyLaunch()) {
                selectedMyPlanBean = ThirdAppLauncherController.getInstance().getOrderSelectedMyPlanBean();
                personalDetails = ThirdAppLauncherController.getInstance().getPersonalDetails();
                corrAddress = ThirdAppLauncherController.getInstance().getCorrAddress();
                TransactionEcafButterflyBean.getInstance().setAddressChecked(false);
                ThirdAppLauncherController.getInstance().setThiryPartyLaunch(false);
                localAddress = corrAddress;
            } else {

                selectedMyPlanBean = (SelectedMyPlanBean) getArguments().getSerializable("selectedplan");
                personalDetails = (PersonalDetailsBean) getArguments().getSerializable("personaldetails");
                corrAddress = (AddressBean) getArguments().getSerializable("correspondenceaddrdetails");
                localAddress = (AddressBean) getArguments().getSerializable("firstaddress");

            }

            // For the flow type compared here, eSIM is enabled and a stored alternate number is
            // copied into the customer details.
            if (TransactionBean.getInstance().getFlowType() != null && TransactionBean.getInstance().getFlowType().equalsIgnoreCase("sawatch")) {

                connectionDetailsCustomView.enableEsimKconnect();

                if (getArguments() != null && StringUtils2.isNotBlankString(TransactionBean.getInstance().getAlternateNumber())) {
                    customerDetailsCustomView.setAlternateNumber(TransactionBean.getInstance().getAlternateNumber());
                }

            }

            corporateDetails = (CorporateBean) getArguments().getSerializable("corporatedetails");

            mnpDetails = (MNPBean) getArguments().getSerializable("mnpdetails");

            paymentDetails = (PaymentDetailsBean) getArguments().getSerializable("paymentdetails");

            txnMasterRef = (TransactionMasterRef) getArguments().getSerializable("txnmasterref");

            foreignDetails = (ForeignNationalDetailsBean) getArguments().getSerializable("foreigndetails");

            refrenceAddress = (AddressBean) getArguments().getSerializable("refrenceAddress");

            permanentAddress = (AddressBean) getArguments().getSerializable("secondaddress");
            officeAddress = (AddressBean) getArguments().getSerializable("officeaddrdetails");

            poiDetails = (POIPOADetailsBean) getArguments().getSerializable("poidetails");
            poaDetails = (POIPOADetailsBean) getArguments().getSerializable("poadetails");

            // Restores the country and nationality from a NonAadhaarBean saved by an earlier
            // continueJourneyAfterNext; passes nulls when none is saved.
            if (TransactionBean.getInstance().getNonAadhaarBean() != null) {
                container_customer_info.setDefaultData(TransactionBean.getInstance().getNonAadhaarBean().getCountry(), TransactionBean.getInstance().getNonAadhaarBean().getNationality());

            } else {
                container_customer_info.setDefaultData(null, null);

            }

            if (foreignDetails != null) {
                fnFntDetailsCustomViewBtr.setDefaultData(foreignDetails);
                fnFntDetailsCustomViewBtr.setImages();
                poiPoaDetailsCustomView.setPassportExpiry(foreignDetails.getPassportValidTo());
            }

            // These flags put the first pin lookups into restore mode. They are true only when a
            // saved local address has a pin code.
            if (localAddress != null && localAddress.getPinCode() != null) {
                editResponse = true;
                editCrosspondanceResponse = true;
            } else {
                editResponse = false;
                editCrosspondanceResponse = false;
            }

        } catch (Exception ignored) {
        }


        try {
            if (localAddress != null)
                customerDetailsCustomView.setLocalDefaultData(localAddress);
        } catch (Exception ignored) {
        }

        try {
            if (permanentAddress != null)
                customerDetailsCustomView.setPermanentDefaultData(permanentAddress);
        } catch (Exception ignored) {
        }

        try {
            connectionDetailsCustomView.enableEsim();
        } catch (Exception ignored) {
        }

        try {
            if (personalDetails != null) {
                customerDetailsCustomView.setPersonalBean(personalDetails);
                additionalDetailsCustomView.setDefaultData(personalDetails);

            }

            // Retail-homes journeys pre-fill name, alternate number and email from launch extras,
            // except on a repush. When both this condition and the one below hold, the second
            // block's TransactionBean values are written last.
            if (TransactionFlowChecks.isRetailHomesFlow() && getArguments() != null && !AppUtils.isRepushJourney()) {
                String name = getArguments().getString("extra_homes_customer_name");
                String alternateNumber = getArguments().getString("extra_homes_alternate_number");
                String emailId = getArguments().getString("extra_homes_email_id");
                additionalDetailsCustomView.setEmail(emailId);
                customerDetailsCustomView.setCustomerNameAndAlternateNumber(name, alternateNumber);

                if (TransactionFlowChecks.isKonnectOrMobilityFlow()) {
                    if (TransactionBean.getInstance().getAddressBean() != null) {
                        AddressBean konnectAddressBean = TransactionBean.getInstance().getAddressBean();
                        customerDetailsCustomView.setPermanentDefaultData(konnectAddressBean);
                    }
                }
            }

            if (TransactionFlowChecks.isKonnectOrMobilityFlow() && getArguments() != null && !AppUtils.isRepushJourney()) {
                String customerName = TransactionBean.getInstance().getCustomerName();
                String alternateNumber = TransactionBean.getInstance().getAlternateNumber();
                String emailId = TransactionBean.getInstance().getEmailId();

                additionalDetailsCustomView.setEmail(emailId);
                customerDetailsCustomView.setCustomerNameAndAlternateNumber(customerName, alternateNumber);

                if (TransactionFlowChecks.isKonnectOrMobilityFlow()) {
                    if (TransactionBean.getInstance().getAddressBean() != null) {
                        AddressBean konnectAddressBean = TransactionBean.getInstance().getAddressBean();
                        customerDetailsCustomView.setPermanentDefaultData(konnectAddressBean);
                    }
                }
            }

        } catch (Exception ignored) {
        }

        try {
            poiPoaDetailsCustomView.setImage();
            customerDetailsCustomView.setImage();
            oustationPostpaidCustomView.setImage();
            container_customer_info.setImage();
        } catch (Exception ignored) {
        }

        try {
            connectionDetailsCustomView.setDefaultData(selectedMyPlanBean, TransactionBean.getInstance().getSelectedMSISDN(), mnpDetails, TransactionBean.getInstance().getCustomerType(), TransactionBean.getInstance().getSimNumber(),
                    TransactionBean.getInstance().getImsiNumber());

        } catch (Exception ignored) {
        }

        try {
            // MNP fields are filled when MNP details were passed, or when the connection is MNP in
            // the special, AES or retail-homes flows. In that second case mnpDetails may be null.
            if (mnpDetails != null || (TransactionFlowChecks.isMnpConnection() && (TransactionFlowChecks.isSpecialOrAesFlow() || TransactionFlowChecks.isRetailHomesFlow()))) {
                connectionDetailsCustomView.setMnpDetailsEditData(mnpDetails);
            }

        } catch (Exception ignored) {
        }

        if (UiUtils.isNotBlank(TransactionBean.getInstance().getConnectionType())) {
            if ("retail_p2p".equalsIgnoreCase(TransactionBean.getInstance().getConnectionType()) ||
                    "coip_p2p".equalsIgnoreCase(TransactionBean.getInstance().getConnectionType())) {
                connectionDetailsCustomView.setP2PDefaultResponse();
            }
        }


        oustationPostpaidCustomView.setData(personalDetails, refrenceAddress);

        // Scans the saved proof list. When several entries share a proof type, the last POA and
        // the last POI found are passed on, and either may stay null.
        if (TransactionBean.getInstance().getNonAadhaarBean() != null) {
            PoaPoiBean poaBean = null;
            PoaPoiBean poiBean = null;
            for (int i = 0; i < TransactionBean.getInstance().getNonAadhaarBean().getPaoPoiBeans().size(); i++) {
                if (((PoaPoiBean) TransactionBean.getInstance().getNonAadhaarBean().getPaoPoiBeans().get(i)).getProofType().equalsIgnoreCase("POA")) {
                    poaBean = (PoaPoiBean) TransactionBean.getInstance().getNonAadhaarBean().getPaoPoiBeans().get(i);
                } else if (((PoaPoiBean) TransactionBean.getInstance().getNonAadhaarBean().getPaoPoiBeans().get(i)).getProofType().equalsIgnoreCase("POI")) {
                    poiBean = (PoaPoiBean) TransactionBean.getInstance().getNonAadhaarBean().getPaoPoiBeans().get(i);
                }
            }


            poiPoaDetailsCustomView.setPoiPoaBean(poaBean, poiBean, TransactionEcafButterflyBean.getInstance().isPoaPoiChecked());

        }

        try {
            customerPaymentCustomViewBtr.setData(MasterLovCache.getInstance().getPaymentModes());
        } catch (Exception ignored) {
        }

    }

    /**
     * Makes the EditText clickable but not focusable on touch, since it is used
     * for both text input and the date picker.
     */
    private void setProperty(EditText editText) {
        editText.setInputType(InputType.TYPE_CLASS_TEXT);
        editText.setEnabled(true);
        editText.setClickable(true);
        editText.setFocusableInTouchMode(false);
    }


    /**
     * Country-selection callback from the customer-info view. India: numeric pin entry, pin
     * lookups re-enabled, local proof list, and no foreign or outstation sections. The two
     * neighbouring countries: text pin, no lookups, outstation section shown, visa section per the
     * bean. Every other country: foreign (pending) mode with passport expiry, outstation forced,
     * and visa section per the bean. It ends by rebuilding the customer type list.
     */
    @Override
    public void bundleData(String screenType, CountryDetailsBean bean) {

        mCountry = screenType;
        if (screenType.equalsIgnoreCase("india")) {

            isNepalButan = false;
            AppUtils.setPendingFlag(false);
            customerDetailsCustomView.setPincodeInputType(false);
            poiPoaDetailsCustomView.updatePoaPoiList(false);
            customerDetailsCustomView.setResponse(true);
            poiPoaDetailsCustomView.setVisibilityOfPassportExpiry(false);
            EditText editText = customerDetailsCustomView.findViewById(ViewIds9.et_pincode);
            // Removing before adding leaves exactly one registration, even if India is picked
            // several times.
            editText.removeTextChangedListener(pinTextWatcher);
            editText.addTextChangedListener(pinTextWatcher);
            getView().findViewById(ViewIds9.container_fnfntCustomView).setVisibility(View.GONE);
            container_oustation_details.setVisibility(View.GONE);

        } else if (screenType.equalsIgnoreCase("NEPAL") || screenType.equalsIgnoreCase("BHUTAN")) {
            isNepalButan = true;
            AppUtils.setPendingFlag(false);
            EditText editText = customerDetailsCustomView.findViewById(ViewIds9.et_pincode);
            editText.removeTextChangedListener(pinTextWatcher);
            poiPoaDetailsCustomView.setVisibilityOfPassportExpiry(false);
            customerDetailsCustomView.setPincodeInputType(true);
            poiPoaDetailsCustomView.updatePoaPoiList(false);
            customerDetailsCustomView.setResponse(false);
            if (bean.isVisaRequired()) {
                fnFntDetailsCustomViewBtr.setVisibility(View.VISIBLE);

            } else {
                fnFntDetailsCustomViewBtr.setVisibility(View.GONE);

            }

            container_oustation_details.setVisibility(View.VISIBLE);

        } else {
            isNepalButan = false;
            // The pending flag marks the foreign journey. It chooses the foreign proof list here
            // and, later, the FN/FNT customer types and the billing-state source in
            // continueJourneyAfterNext.
            AppUtils.setPendingFlag(true);
            isOustation = true;
            customerDetailsCustomView.setPincodeInputType(true);
            poiPoaDetailsCustomView.updatePoaPoiList(true);
            poiPoaDetailsCustomView.setVisibilityOfPassportExpiry(true);
            EditText editText = customerDetailsCustomView.findViewById(ViewIds9.et_pincode);
            editText.removeTextChangedListener(pinTextWatcher);
            customerDetailsCustomView.setResponse(false);
            if (bean.isVisaRequired()) {
                fnFntDetailsCustomViewBtr.setVisibility(View.VISIBLE);

            } else {
                fnFntDetailsCustomViewBtr.setVisibility(View.GONE);

            }

            container_oustation_details.setVisibility(View.VISIBLE);
        }

        customerDetailsCustomView.setFnFntView(mCountry);


        // The two neighbouring countries count as outstation, and selection index 1 is applied to
        // the additional-details view.
        if (isNepalButan) {
            isOustation = true;

            additionalDetailsCustomView.setSelection(1);
        }

        poiPoaDetailsCustomView.requestFocus();
        oustationPostpaidCustomView.updateRtvOtpView();

        // Refreshes the customer-type choices from the flags just set, so it must run last.
        bundleData();
    }


    /**
     * Every click first records the view for the date picker, clears ImageUtil's QR/OCR dialog
     * flag, and refreshes the location. The branch below then matches the view id. Only the
     * POA/POI branches turn the QR/OCR flag back on, and only when the POS request has QR enabled.
     */
    @Override
    public void onClick(View v) {

        viewDatePicker = v;
        imageUtil.setQrOCRDialog(false);
        getLocation();

        if (v.getId() == ViewIds9.btn_my_plan) {
            AppUtils.hideKeyboard(getActivity());
            Intent intent = new Intent(getActivity(), PlanActivity.class);
            if (selectedMyPlanBean != null)
                intent.putExtra("selectedplan", selectedMyPlanBean);
            // Vanity numbers are offered only when the other-parameters vanity flag equals "Y",
            // compared case-insensitively.
            if (MyApplication.getInstance().getOtherParameters() != null
                    && MyApplication.getInstance().getOtherParameters().getVanityFlag() != null
                    && MyApplication.getInstance().getOtherParameters().getVanityFlag().equalsIgnoreCase("Y")) {
                intent.putExtra("is_vanity_number", true);
            }
            startActivityForResult(intent, PLAN_STEP);
        } else if (v.getId() == ViewIds9.btn_mobile) {
            // Choosing a new number resets the parent-consent verification, because consent
            // applies to a specific number.
            TransactionBean.getInstance().setParentConsentVerified(false);
            AppUtils.hideKeyboard(getActivity());
            Intent i = new Intent(getActivity(), ChooseButterflyNumberActivity.class);
            i.putExtra("is_back_enable", true);
            startActivityForResult(i, NUMBER_STEP);
        } else if (v.getId() == ViewIds9.img_barcode_sim) {
            startActivityForResult(new Intent(getActivity(), SimpleScannerActivity.class), SIM_BARCODE);
        } else if (v.getId() == ViewIds9.iv_postpaid_bill) {
            // The openCamera arguments are the file name, three key strings and a doc type.
            // Results come back through onSuccess and onFail with the same request code.
            if (isCustomCamera) {
                imageUtil.openCamera(CAM_INTENT_POSTPAID_BILL, "mnp_image.jpg", "mnp_image", "mnp_image", "mnp_image", this);
            } else {
                CameraIntentHelper.launchCamera(this, CAM_INTENT_POSTPAID_BILL);
            }
        } else if (v.getId() == ViewIds9.iv_corporate_letter) {
            if (isCustomCamera) {
                imageUtil.openCamera(CAM_INTENT_CORPORATE_LETTER, "corporate_letter_image.jpg", "corporate_letter_image", "corporate_letter_image",
                        "corporate_letter_image", this);
            } else {
                CameraIntentHelper.launchCamera(this, CAM_INTENT_CORPORATE_LETTER);
            }
        } else if (v.getId() == ViewIds9.iv_reconnectionPhoto) {
            if (isCustomCamera) {
                imageUtil.openCamera(CAM_INTENT_RECONNECTION_LETTER, "reconnection_letter_image.jpg", "reconnection_letter_image",
                        "reconnection_letter_image", "reconnection_letter_image", this);
            } else {
                CameraIntentHelper.launchCamera(this, CAM_INTENT_RECONNECTION_LETTER);
            }
        } else if (v.getId() == ViewIds9.iv_upcimage) {
            if (isCustomCamera) {
                imageUtil.openCamera(CAM_INTENT_UPC_IMAGE, "UPC_CODE_IMAGE.jpg", "UPC_CODE_IMAGE", "UPC_CODE_IMAGE", "UPC_CODE_IMAGE", this);
            } else {
                CameraIntentHelper.launchCamera(this, CAM_INTENT_UPC_IMAGE);
            }
        } else if (v.getId() == ViewIds9.img_barcode_imsi) {
            Intent intent = new Intent(getContext(), SimpleScannerActivity.class);
            startActivityForResult(intent, IMSI_BARCODE);
        } else if (v.getId() == ViewIds9.iv_live_photo) {
            // The live photo waits for a location fix. With white background required,
            // ScannerActivity opens with the boundary, warning text and file-format extras;
            // otherwise FaceCaptureActivity opens. Both return with LIVE_PHOTO.
            CameraIntentHelper.requestLocationForCamera(this, new LocationTracker2.LocationChangeListener() {
                @Override
                public void onLocationChanged(LocationFix location) {

                    if (MyApplication.getInstance().getPosPaidRequest().isWhiteBackgroundRequired()) {
                        Intent i = new Intent(getActivity(), ScannerActivity.class);
                        i.putExtra("isAutomate", MyApplication.getInstance().isVerifiedFlag());
                        i.putExtra("photo_warning", getString(StringResources5.white_background_warning));
                        i.putExtra(IS_BOUNDARY_REQUIRED, true);
                        i.putExtra("isFileFormatRequired", file_format_status);
                        startActivityForResult(i, LIVE_PHOTO);
                    } else {
                        Intent i = new Intent(getActivity(), FaceCaptureActivity.class);
                        i.putExtra("isAutomate", MyApplication.getInstance().isVerifiedFlag());
                        startActivityForResult(i, LIVE_PHOTO);
                    }
                }
            });
        } else if (v.getId() == ViewIds9.img_front_poa) {
            // A POA document type must be selected first, because its name is sent as the doc type
            // of the image and used for OCR.
            if (poiPoaDetailsCustomView.getPOAAddressName() == null ||
                    poiPoaDetailsCustomView.getPOAAddressName().equalsIgnoreCase("select")) {
                Toast.makeText(getActivity(), "Please select POA doc type", Toast.LENGTH_SHORT).show();
            } else {
                if (isCustomCamera) {
                    imageUtil.setQrOCRDialog(MyApplication.getInstance().getPosPaidRequest().isQrEnabled());
                    imageUtil.openCamera(UPLOAD_POA_FRONT, "poa_front_image.jpg", "poa_front_image", "poa_front_image",
                            poiPoaDetailsCustomView.getPOAAddressName(), this);
                } else {
                    CameraIntentHelper.launchCamera(this, UPLOAD_POA_FRONT);
                }
            }
        } else if (v.getId() == ViewIds9.img_back_poa) {
            if (poiPoaDetailsCustomView.getPOA_FRONT_IMAGE() == null ||
                    poiPoaDetailsCustomView.getPOA_FRONT_IMAGE().equalsIgnoreCase("select")) {
                Toast.makeText(getActivity(), "Please select POA doc type", Toast.LENGTH_SHORT).show();
            } else {
                if (isCustomCamera) {
                    imageUtil.setQrOCRDialog(MyApplication.getInstance().getPosPaidRequest().isQrEnabled());
                    imageUtil.openCamera(UPLOAD_POA_BACK, "poa_back_image.jpg", "poa_back_image", "poa_back_image",
                            poiPoaDetailsCustomView.getPOAAddressName(), this);
                } else {
                    CameraIntentHelper.launchCamera(this, UPLOAD_POA_BACK);
                }
            }
        } else if (v.getId() == ViewIds9.img_front_poi) {
            if (poiPoaDetailsCustomView.getPOIAddressName() == null ||
                    poiPoaDetailsCustomView.getPOIAddressName().equalsIgnoreCase("select")) {
                Toast.makeText(getActivity(), "Please select POI doc type", Toast.LENGTH_SHORT).show();
            } else {
                if (isCustomCamera) {
                    imageUtil.setQrOCRDialog(MyApplication.getInstance().getPosPaidRequest().isQrEnabled());
                    imageUtil.openCamera(UPLOAD_POI_FRONT, "poi_front_image.jpg", "poi_front_image", "poi_front_image",
                            poiPoaDetailsCustomView.getPOIAddressName(), this);
                } else {
                    CameraIntentHelper.launchCamera(this, UPLOAD_POI_FRONT);
                }
            }
        } else if (v.getId() == ViewIds9.img_back_poi) {
            if (poiPoaDetailsCustomView.getPOIAddressName() == null ||
                    poiPoaDetailsCustomView.getPOIAddressName().equalsIgnoreCase("select")) {
                Toast.makeText(getActivity(), "Please select POI doc type", Toast.LENGTH_SHORT).show();
            } else {
                if (isCustomCamera) {
                    imageUtil.setQrOCRDialog(MyApplication.getInstance().getPosPaidRequest().isQrEnabled());
                    imageUtil.openCamera(UPLOAD_POI_BACK, "poi_back_image.jpg", "poi_back_image", "poi_back_image",
                            poiPoaDetailsCustomView.getPOIAddressName(), this);
                } else {
                    CameraIntentHelper.launchCamera(this, UPLOAD_POI_BACK);
                }
            }
        } else if (v.getId() == ViewIds9.img_referee_front_poa) {
            if (isCustomCamera) {
                imageUtil.openCamera(UPLOAD_REFEREE_POA_FRONT, "referee_poa_front_image.jpg", "referee_poa_front_image", "referee_poa_front_image",
                        "referee_poa_front_image", this);
            } else {
                CameraIntentHelper.launchCamera(this, UPLOAD_REFEREE_POA_FRONT);
            }
        } else if (v.getId() == ViewIds9.img_visaFoto) {
            if (isCustomCamera) {
                imageUtil.openCamera(UPLOAD_VISA_FOTO, "visa_image.jpg", "visa_image", "visa_image",
                        "visa_image", this);
            } else {
                CameraIntentHelper.launchCamera(this, UPLOAD_VISA_FOTO);
            }
        } else if (v.getId() == ViewIds9.img_visaFotoBack) {
            if (isCustomCamera) {
                imageUtil.openCamera(UPLOAD_VISA_FOTO_BACK, "visa_back_image.jpg", "visa_back_image", "visa_back_image",
                        "visa_back_image", this);
            } else {
                CameraIntentHelper.launchCamera(this, UPLOAD_VISA_FOTO_BACK);
            }
        } else if (v.getId() == ViewIds9.img_referee_back_poa) {
            if (isCustomCamera) {
                imageUtil.openCamera(UPLOAD_REFEREE_POA_BACK, "referee_poa_back_image.jpg", "referee_poa_back_image", "referee_poa_back_image",
                        "referee_poa_back_image", this);
            } else {
                CameraIntentHelper.launchCamera(this, UPLOAD_REFEREE_POA_BACK);
            }
        } else if (v.getId() == ViewIds9.img_referee_front_poi) {
            if (isCustomCamera) {
                imageUtil.openCamera(UPLOAD_REFEREE_POI_FRONT, "referee_poi_front_image.jpg", "referee_poi_front_image", "referee_poi_front_image",
                        "referee_poi_front_image", this);
            } else {
                CameraIntentHelper.launchCamera(this, UPLOAD_REFEREE_POI_FRONT);
            }
        } else if (v.getId() == ViewIds9.img_referee_back_poi) {
            if (isCustomCamera) {
                imageUtil.openCamera(UPLOAD_REFEREE_POI_BACK, "referee_poi_back_image.jpg", "referee_poi_back_image", "referee_poi_back_image",
                        "referee_poi_back_image", this);
            } else {
                CameraIntentHelper.launchCamera(this, UPLOAD_REFEREE_POI_BACK);
            }
        } else if (v.getId() == ViewIds9.iv_cor_front) {
            if (isCustomCamera) {
                imageUtil.openCamera(CAM_INTENT_COR_FRONT, "correspondence_front_image.jpg", "correspondence_front_image",
                        "correspondence_front_image", "correspondence_front_image", this);
            } else {
                CameraIntentHelper.launchCamera(this, CAM_INTENT_COR_FRONT);
            }
        } else if (v.getId() == ViewIds9.iv_cor_back) {
            if (isCustomCamera) {
                imageUtil.openCamera(CAM_INTENT_COR_BACK, "correspondence_back_image.jpg", "correspondence_back_image"
                        , "correspondence_back_image", "correspondence_back_image", this);
            } else {
                CameraIntentHelper.launchCamera(this, CAM_INTENT_COR_BACK);
            }
        } else if (v.getId() == ViewIds9.img_front_pwd) {
            if (isCustomCamera) {
                imageUtil.openCamera(UPLOAD_PWD_FRONT_PHOTO, "pwd_front_image.jpg", "pwd_front_image"
                        , "pwd_front_image", "pwd_front_image", this);
            } else {
                CameraIntentHelper.launchCamera(this, UPLOAD_PWD_FRONT_PHOTO);
            }
        } else if (v.getId() == ViewIds9.img_back_pwd) {
            if (isCustomCamera) {
                imageUtil.openCamera(UPLOAD_PWD_BACK_PHOTO, "pwd_back_image.jpg", "pwd_back_image"
                        , "pwd_back_image", "pwd_back_image", this);
            } else {
                CameraIntentHelper.launchCamera(this, UPLOAD_PWD_BACK_PHOTO);
            }
        } else if (v.getId() == ViewIds9.btn_fetch_details_data) {
            initiatePOAScanning();
        } else if (v.getId() == ViewIds9.nextbtn) {

            // Next validates in a fixed order and stops at the first failure. The order is: live
            // photo synced, customer info, POI/POA, customer details, family (isJKorNesa only),
            // issue dates against DOB, outstation references, foreign details, connection,
            // additional details, payment, bill type, then email rules. Reordering changes which
            // error the user sees first.
            if (TempDetailsBean.getInstance().getImageDetailsMap().get("user_image") == null ||
                    !((BaseImageDetailsBean) TempDetailsBean.getInstance().getImageDetailsMap().get("user_image")).isSynced()) {

                Toast.makeText(getActivity(), "Please captured correct user image", Toast.LENGTH_SHORT).show();
                return;
            }
            if (!container_customer_info.validateData()) {
                return;
            }
            // Old errors on the input layout are cleared before validation, so they do not stay
            // after the field is corrected.
            if (poiPoaDetailsCustomView.getTextInputLayout() != null) {
                poiPoaDetailsCustomView.getTextInputLayout().setErrorEnabled(false);
                poiPoaDetailsCustomView.getTextInputLayout().setError(null);
            }
            if (!poiPoaDetailsCustomView.validateData()) {
                return;
            }
            if (customerDetailsCustomView.getTextInputLayout() != null) {
                customerDetailsCustomView.getTextInputLayout().setErrorEnabled(false);
                customerDetailsCustomView.getTextInputLayout().setError(null);
            }
            if (!customerDetailsCustomView.validateData()) {
                return;
            }

            if (MyApplication.getInstance().getPosPaidRequest().isJKorNesa()) {
                if (!familyDetailsWrapper.runValidation()) {
                    return;
                }
            }
            // The POA issue date is compared with the DOB only when it is non-blank and not
            // 01/01/1900. isDateOnOrBefore(dob, issue) must hold, so an issue date earlier than
            // the birth date is rejected.
            if (!poiPoaDetailsCustomView.getPoaIssueDate().getText().toString().equalsIgnoreCase("01/01/1900") &&
                    ValidationHelper.isNotBlank(poiPoaDetailsCustomView.getPoaIssueDate().getText().toString())) {

                if (!AppUtils.isDateOnOrBefore(customerDetailsCustomView.getDobDate().getText().toString(), poiPoaDetailsCustomView.getPoaIssueDate().getText().toString())) {
                    DialogUtils6.showMessage(getActivity(), "POA Issue date cannot be less than DOB.");
                    return;
                }
            }

            // The POI issue-date check is also skipped while the POA/POI checkbox is ticked.
            if (!poiPoaDetailsCustomView.isPOAPOIisChecked() && !poiPoaDetailsCustomView.getPoiIssueDate().getText().toString().equalsIgnoreCase("01/01/1900") &&
                    ValidationHelper.isNotBlank(poiPoaDetailsCustomView.getPoiIssueDate().getText().toString())) {


                if (!AppUtils.isDateOnOrBefore(customerDetailsCustomView.getDobDate().getText().toString(), poiPoaDetailsCustomView.getPoiIssueDate().getText().toString())) {
                    DialogUtils6.showMessage(getActivity(), "POI Issue date cannot be less than DOB.");
                    return;
                }
            }

            // Outstation references are validated for outstation customers and for any country
            // other than India. The call receives the customer name, the selected MSISDN, the POS
            // MSISDN and the alternate number.
            if (isOustation || !mCountry.equalsIgnoreCase("india")) {
                if (!oustationPostpaidCustomView.validOutstation(customerDetailsCustomView.getName(), TransactionBean.getInstance().getSelectedMSISDN(),
                        MyApplication.getInstance().getPosPaidRequest().getMsisdn(), customerDetailsCustomView.getAlternateNumber()))
                    return;
            }

            if (fnFntDetailsCustomViewBtr.getVisibility() == View.VISIBLE) {
                if (!fnFntDetailsCustomViewBtr.validateData()) {
                    return;
                }
            }

            if (!connectionDetailsCustomView.validateDetails(getPersonalDetailBean())) {
                return;
            }

            if (!additionalDetailsCustomView.validateData()) {
                return;
            }

            if (!customerPaymentCustomViewBtr.validateData()) {
                return;
            }


            // A bill type left at "Select" blocks the journey. A blank bill type passes this
            // check.
            if (StringUtils2.isNotBlankString(getPersonalDetailBean().getBillType())) {

                if (getPersonalDetailBean().getBillType().equalsIgnoreCase("Select")) {
                    DialogUtils6.showMessage(getActivity(), "Please select Bill Type.");
                    return;
                }
            }

            if (StringUtils2.isNotBlankString(MyApplication.getInstance().getCafNumber()) && MyApplication.getInstance().getCafNumber().equalsIgnoreCase("Mitra")) {
                if (AppUtils.isBlank(additionalDetailsCustomView.getEmail().toString())) {

                    DialogUtils6.showMessage(getActivity(), "Please enter valid email");
                    return;
                }
            }

            // An e-bill, a paper-plus-e-bill or an eSIM connection requires an email address.
            if ((StringUtils2.isNotBlankString(getPersonalDetailBean().getBillType()) && (getPersonalDetailBean().getBillType().equals("Ebill") ||
                    getPersonalDetailBean().getBillType().equals("Paper + Ebill"))) ||
                    connectionDetailsCustomView.isEsim()) {

                if (AppUtils.isBlank(additionalDetailsCustomView.getEmail())) {
                    DialogUtils6.showMessage(getActivity(), "Please enter valid email");
                    return;
                }
            }
            // A completed face-auth check skips the image-match request.
            if (isFaceAuthSucceeded) {
                continueJourneyAfterNext(v);
                return;
            }
            // The image-match reply returns through onWebServiceSuccess as
            // ImageMatchResultResponse, and handleOnNextButtonClickProcess then decides whether to
            // continue.
            ProgressDialogUtils.showProgressDialog(getActivity());
            EcafApiClient2 apiCLient2 = new EcafApiClient2(getActivity());
            try {
                apiCLient2.requestImageMatchResult(RequestConfig.IMAGE_MATCHING, this, MyApplication.getInstance().getPosPaidRequest().getInteractionId(),
                        String.valueOf(poiPoaDetailsCustomView.isPOAPOIisChecked()));
            } catch (JSONException e) {
            }

        } else if (v.getId() == ViewIds9.et_poa_issue_date) {
            // Each date field opens the same picker. showDateDialog chooses the restrictions from
            // viewDatePicker, which this click has just set.
            showDateDialog();

        } else if (v.getId() == ViewIds9.et_poa_expiry_date) {
            showDateDialog();

        } else if (v.getId() == ViewIds9.et_poi_issue_date) {
            showDateDialog();

        } else if (v.getId() == ViewIds9.et_poi_expiry_date) {
            showDateDialog();

        } else if (v.getId() == ViewIds9.tv_customer_dob) {
            showDateDialog();

        } else if (v.getId() == ViewIds9.etVisaExpiry) {
            showDateDialog();
        }
    }

    /**
     * Final step of Next. It records the image metadata, builds the Bundle under the same keys
     * setDefaultData reads, sets the customer type and SIM data in TransactionBean, and saves
     * proof, country, family and OCR data. It then hands the Bundle to the parent listener. The
     * view argument is not used.
     */
    public void continueJourneyAfterNext(View v) {

        getImageDetailsFromForm();
        Bundle bundle = new Bundle();
        bundle.putSerializable("selectedplan", connectionDetailsCustomView.getPlanSelectedbean());
        bundle.putSerializable("personaldetails", getPersonalDetailBean());
        bundle.putSerializable("firstaddress", customerDetailsCustomView.getlocalAddressbean());
        bundle.putSerializable("correspondenceaddrdetails", customerDetailsCustomView.getCrosspondanceAddressbean());
        bundle.putSerializable("refrenceAddress", oustationPostpaidCustomView.getAddressBean());
        bundle.putSerializable("secondaddress", customerDetailsCustomView.getPermanentAddressbean());
        // MNP details are bundled only for the retail_mnp and coip_mnp connection types.
        if (TransactionBean.getInstance().getConnectionType().equalsIgnoreCase("retail_mnp") || TransactionBean.getInstance().getConnectionType().equalsIgnoreCase("coip_mnp")) {
            bundle.putSerializable("mnpdetails", connectionDetailsCustomView.getMNPDetailsFromForm());
        }

        // Billing state comes from the local address for outstation or foreign customers and from
        // the permanent address otherwise.
        if (isOustation || AppUtils.getPendingFlag()) {
            bundle.putSerializable("billingstate", customerDetailsCustomView.getlocalAddressbean().getStateName());
        } else {
            bundle.putSerializable("billingstate", customerDetailsCustomView.getPermanentAddressbean().getStateName());
        }

        // Customer type is chosen in order: foreign mode gives FN for Foreign National, or for an
        // FN value already set, and FNT otherwise; outstation gives OUT; otherwise LOC. For
        // example an Indian customer whose permanent pin is outstation becomes OUT.
        if (AppUtils.getPendingFlag()) {
            if (additionalDetailsCustomView.getCustomerType().equalsIgnoreCase("Foreign National") ||
                    additionalDetailsCustomView.getCustomerType().equalsIgnoreCase("FN")) {
                TransactionBean.getInstance().setCustomerType("FN");
            } else {
                TransactionBean.getInstance().setCustomerType("FNT");
            }
        } else if (isOustation) {
            TransactionBean.getInstance().setCustomerType("OUT");
        } else {
            TransactionBean.getInstance().setCustomerType("LOC");
        }

        // On port-to-postpaid the old SIM is kept for reference. A newly entered SIM replaces the
        // SIM and clears the IMSI, except on a repush. Without a new SIM the old SIM and IMSI are
        // reused. An eSIM always counts as a new SIM.
        if (TransactionFlowChecks.isP2pConnection()) {
            TransactionEcafButterflyBean.getInstance().setOldSim(connectionDetailsCustomView.getOldSimNumber());
            TransactionBean.getInstance().setSelectedMSISDN(connectionDetailsCustomView.getP2PNumber());
            if (StringUtils2.isNotBlankString(connectionDetailsCustomView.getSimNumber())) {
                if (!TransactionEcafButterflyBean.getInstance().isRepushCase()) {
                    TransactionBean.getInstance().setImsiNumber("");
                }
                TransactionBean.getInstance().setSimNumber(connectionDetailsCustomView.getSimNumber());
                TransactionEcafButterflyBean.getInstance().setP2pNewSim(true);
            } else {
                TransactionBean.getInstance().setSimNumber(connectionDetailsCustomView.getOldSimNumber());
                TransactionBean.getInstance().setImsiNumber(connectionDetailsCustomView.getOldImsi());
                TransactionEcafButterflyBean.getInstance().setP2pNewSim(false);
            }

            if (connectionDetailsCustomView.isEsim()) {
                TransactionEcafButterflyBean.getInstance().setP2pNewSim(true);
            }
        }
        // A fresh NonAadhaarBean replaces the saved one, so setDefaultData restores exactly what
        // was on screen at this Next.
        NonAadhaarBean nonAadhaarBean = new NonAadhaarBean();
        nonAadhaarBean.setPaoPoiBeans(poiPoaDetailsCustomView.getPOIPOABeanList());
        nonAadhaarBean.setCountry(container_customer_info.getCountryName());
        nonAadhaarBean.setNationality(container_customer_info.getNationalityName());
        TransactionEcafButterflyBean.getInstance().setHasMultipleConnection(familyDetailsWrapper.getHasMultipleConnection());
        TransactionEcafButterflyBean.getInstance().setFamilyConsent(familyDetailsWrapper.getFamilyConsent());
        TransactionBean.getInstance().setHasMultipleConnection(familyDetailsWrapper.getHasMultipleConnection());
        TransactionBean.getInstance().setFamilyConsent(familyDetailsWrapper.getFamilyConsent());
        TransactionBean.getInstance().setFamilyDetailBeans(familyDetailsWrapper.getFamilyList());
        TransactionBean.getInstance().setNonAadhaarBean(nonAadhaarBean);


        // Outside port-to-postpaid, SIM and IMSI come straight from the connection view.
        if (!TransactionFlowChecks.isP2pConnection()) {
            TransactionBean.getInstance().setSimNumber(connectionDetailsCustomView.getSimNumber());
            TransactionBean.getInstance().setImsiNumber(connectionDetailsCustomView.getImsiNumber());
        }

        // The passport expiry is read from the POA expiry field's tag, which holds the ISO-style
        // string set by onDateSet, not the displayed dd/MM/yyyy text.
        if (fnFntDetailsCustomViewBtr.getVisibility() == View.VISIBLE && fnFntDetailsCustomViewBtr.validateData()) {
            foreignDetails = fnFntDetailsCustomViewBtr.getDataBean(false);
            foreignDetails.setPassportValidTo(poiPoaDetailsCustomView.getPoaExpiryDate().getTag().toString());
            foreignDetails.setPassportNumber(poiPoaDetailsCustomView.getPOANumber());
            bundle.putSerializable("foreigndetails", foreignDetails);
        }

        // When autofill is on, the OCR/QR snapshot is rebuilt from the current personal details
        // and permanent address. A failure here leaves the previous snapshot in place.
        if (MyApplication.getInstance().getPosPaidRequest().autoFilledData()) {
            try {
                OcrQrDataBean bean = customerDetailsCustomView.getOcrQrData(customerDetailsCustomView.getPersonalDetailBean(new PersonalDetailsBean()), customerDetailsCustomView.getPermanentAddressbean());
                TransactionBean.getInstance().setOcrQrDataBean(bean);
            } catch (Exception ignored) {
            }
        }
        listener.onChildFragmentInteraction(Fragments.AADHAAR_CAF_PERSONAL_DETAILS_FRAGMENT, nextBt, bundle);
    }

    /**
     * The picker month is zero-based, so one is added. Day 5 with monthOfYear 0 becomes
     * "5/1/yyyy", which getText pads to "05/01/yyyy" for display, and the tag receives setData's
     * ISO-style form of the same date.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        EditText editText = (EditText) viewDatePicker;
        editText.setText(getText(dayOfMonth + "/" + (monthOfYear + 1) + "/" + year));
        String date = getText(dayOfMonth + "/" + (monthOfYear + 1) + "/" + year);
        viewDatePicker.setTag(setData(date));

    }

    /**
     * Converts dd/MM/yyyy into yyyy-MM-dd'T'HH:mm:ss.SSS with a zero time of day, so "05/01/yyyy"
     * becomes "yyyy-01-05T00:00:00.000". Parsing uses the default locale and formatting uses
     * English.
     */
    public String setData(String getDate) {
        final String OLD_FORMAT = "dd/MM/yyyy";
        final String NEW_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS";
        SimpleDateFormat sdf = new SimpleDateFormat(NEW_FORMAT, Locale.ENGLISH);
        SimpleDateFormat formatter = new SimpleDateFormat(OLD_FORMAT);
        Date date = null;
        try {
            date = formatter.parse(getDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return sdf.format(date);
    }

    /**
     * Round-trips through SimpleDateFormat to add leading zeros. The default lenient parsing rolls
     * an out-of-range day into the next month instead of rejecting it.
     */
    private String getText(String datePickerValue) {
        DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
        Date date = null;
        try {
            date = formatter.parse(datePickerValue);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formatter.format(date);
    }

    /**
     * Chooses the picker restriction from the clicked field. Both issue dates use the today
     * restriction, the DOB uses the DOB restriction, and both expiry fields use the expiry
     * restriction. The visa expiry field gets the visa flag, and any other field has no
     * restriction.
     */
    public void showDateDialog() {
        TimePickerFragment timePickerFragment = new TimePickerFragment();
        timePickerFragment.setOnclickLister(this);
        if (viewDatePicker == poiPoaDetailsCustomView.getPoaIssueDate()) {
            timePickerFragment.setRistrictionOfToday(true);
        } else if (viewDatePicker == poiPoaDetailsCustomView.getPoiIssueDate()) {
            timePickerFragment.setRistrictionOfToday(true);
        } else if (viewDatePicker == customerDetailsCustomView.getDobDate()) {
            timePickerFragment.setDobRestriction(true);
        } else if (viewDatePicker != poiPoaDetailsCustomView.getPoaExpiryDate()
                && viewDatePicker != poiPoaDetailsCustomView.getPoiExpiryDate()) {
            if (viewDatePicker != null && viewDatePicker.getId() == ViewIds9.etVisaExpiry) {
                timePickerFragment.visaExpiry(true);
            }
        } else {
            timePickerFragment.setRistrictionOfExpire(true);
        }
        timePickerFragment.show(getActivity().getSupportFragmentManager(), "TimePicker");
    }

    /**
     * Wires the whole form, so the order matters. Watchers and helpers are created first, then
     * views are found or created and given listeners, then setDefaultData fills them, and only
     * then is the CAF number requested or the watermark refreshed. setDefaultData relies on every
     * view field being assigned.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both watchers must exist before they are attached to the pin fields below and before
        // bundleData re-registers the permanent one.
        pinTextWatcher = new PermanentPinWatcher(getView());
        corresPondinTextWatcher = new CorrespondencePinWatcher(getView());

        pictureSaveFolderPath = view.getContext().getFilesDir();
        imageUtil = new ImageUtil(pictureSaveFolderPath, getActivity());
        // The customer-info view is created in code and added to its layout; the connection and
        // outstation views below are created the same way.
        container_customer_info = new CustomerInfoCustomViewBtr(getActivity());
        isCustomCamera = true;

        containerCustomerForm = (ScrollView) getView().findViewById(ViewIds9.containerCustomerForm);
        nextBt = (Button) getView().findViewById(ViewIds9.nextbtn);
        // handlerCallBack consumes nothing, so ImageWrapper messages cause no action in this
        // fragment.
        imageWrapper = new ImageWrapper(getActivity(), handlerCallBack);

        RelativeLayout layout = getView().findViewById(ViewIds9.container_customer_info_btr);
        layout.addView(container_customer_info);
        container_customer_info.setAdditionalParams(getActivity(), this);
        customerPaymentCustomViewBtr = (CustomerPaymentCustomViewBtr) getView().findViewById(ViewIds9.paymentView);
        customerDetailsCustomView = (CustomerDetailsCustomViewBtr) getView().findViewById(ViewIds9.container_customer_details_custom_view);
        container_customer_info.findViewById(ViewIds9.iv_live_photo).setOnClickListener(this);
        customerDetailsCustomView.setCustomerNameChangeListener(new CustomerDetailsCustomViewBtr.CustomerNameChangeListener() {
            @Override
            public void onCustomerNameChanged(String name) {
                if (oustationPostpaidCustomView != null) {
                    oustationPostpaidCustomView.setCutomerName(name);
                }
            }
        });
        poiPoaDetailsCustomView = (PoiPoaDetailsCustomViewbTR) getView().findViewById(ViewIds9.container_customer_poa_poi_btr);
        poiPoaDetailsCustomView.setAdditionalParams(getActivity());
        poiPoaDetailsCustomView.findViewById(ViewIds9.btn_fetch_details_data).setOnClickListener(this);

        additionalDetailsCustomView = (CustomerAdditionalDetailsCustomViewBtr) getView().findViewById(ViewIds9.container_additional_details_view);
        additionalDetailsCustomView.setAdditionalParam(getActivity(), callbackData);
        container_customer_info.findViewById(ViewIds9.iv_live_photo).setOnClickListener(this);
        poiPoaDetailsCustomView.findViewById(ViewIds9.img_front_poa).setOnClickListener(this);
        poiPoaDetailsCustomView.findViewById(ViewIds9.img_back_poa).setOnClickListener(this);
        poiPoaDetailsCustomView.findViewById(ViewIds9.img_front_poi).setOnClickListener(this);
        poiPoaDetailsCustomView.findViewById(ViewIds9.img_back_poi).setOnClickListener(this);

        // OCR results return on ocrResponseListener, which fills both the customer and the proof
        // views.
        ocrScanManager = new OcrScanManager(getActivity(), ocrResponseListener);

        fnFntDetailsCustomViewBtr = (FnFntDetailsCustomViewBtr) getView().findViewById(ViewIds9.container_fnfntCustomView);
        fnFntDetailsCustomViewBtr.setActivity(getActivity());

        try {

            // A failure here leaves fetchLocationWrapper and the POS name and code unset, and the
            // later location and watermark steps depend on them.
            fetchLocationWrapper = new FetchLocationWrapper(getActivity());

            if (MyApplication.getInstance().getPosPaidRequest() != null) {
                posName = MyApplication.getInstance().getPosPaidRequest().getPostStoreName();
                posCode = MyApplication.getInstance().getPosPaidRequest().getPosCode();
            }

        } catch (Exception ignored) {
        }


        // Connection details
        layout = getView().findViewById(ViewIds9.container_cpnnection_details_btr);

        connectionDetailsCustomView = new ConnectionDetailsCustomViewBtr(getActivity(), callback, null);
        layout.addView(connectionDetailsCustomView);
        connectionDetailsCustomView.setAdditionalParam(getActivity(), TransactionBean.getInstance().getConnectionType());
        setEsimChangeListener(connectionDetailsCustomView);
        connectionDetailsCustomView.findViewById(ViewIds9.btn_mobile).setOnClickListener(this);

        // With a null listener the plan button does nothing in retail-create and homes flows,
        // where the plan is fixed before this form.
        connectionDetailsCustomView.findViewById(ViewIds9.btn_my_plan).setOnClickListener(TransactionFlowChecks.isRetailCreateOrHomes() ? null : this);

        customerDetailsCustomView.setAdditionalParam(getActivity(), callbackData);
        EditText editText = (EditText) customerDetailsCustomView.findViewById(ViewIds9.et_pincode);
        // The permanent pin starts with a lookup watcher. bundleData later removes it for
        // non-India countries and adds it back for India.
        editText.addTextChangedListener(pinTextWatcher);
        EditText corrEt_pincode = customerDetailsCustomView.findViewById(ViewIds9.cor_et_pincode);
        corrEt_pincode.addTextChangedListener(corresPondinTextWatcher);
        getView().findViewById(ViewIds9.nextbtn).setOnClickListener(this);

        oustationPostpaidCustomView = new OustationPostpaidCustomViewBtr(getActivity(), outStationCallback, null);
        // The outstation container is found through currentView, which onCreateView must have set.
        container_oustation_details = (RelativeLayout) currentView.findViewById(ViewIds9.container_oustation_details);
        container_oustation_details.addView(oustationPostpaidCustomView);
        // RTV success is cleared for each new form so that an earlier verification is not carried
        // over.
        TransactionBean.getInstance().setRtvSuccess(false);
        oustationPostpaidCustomView.disableRefereeDetails(false);
        container_oustation_details.findViewById(ViewIds9.img_referee_front_poa).setOnClickListener(this);
        container_oustation_details.findViewById(ViewIds9.img_referee_back_poa).setOnClickListener(this);
        container_oustation_details.findViewById(ViewIds9.img_referee_front_poi).setOnClickListener(this);
        container_oustation_details.findViewById(ViewIds9.img_referee_back_poi).setOnClickListener(this);
        fnFntDetailsCustomViewBtr.findViewById(ViewIds9.img_visaFoto).setOnClickListener(this);
        fnFntDetailsCustomViewBtr.findViewById(ViewIds9.img_visaFotoBack).setOnClickListener(this);
        (poiPoaDetailsCustomView.findViewById(ViewIds9.et_poa_issue_date)).setOnClickListener(this);
        (poiPoaDetailsCustomView.findViewById(ViewIds9.et_poa_expiry_date)).setOnClickListener(this);
        (poiPoaDetailsCustomView.findViewById(ViewIds9.et_poi_issue_date)).setOnClickListener(this);
        (poiPoaDetailsCustomView.findViewById(ViewIds9.et_poi_expiry_date)).setOnClickListener(this);
        (customerDetailsCustomView.findViewById(ViewIds9.tv_customer_dob)).setOnClickListener(this);
        (connectionDetailsCustomView.findViewById(ViewIds9.rl_postpaid_bill)).setOnClickListener(this);
        (fnFntDetailsCustomViewBtr.findViewById(ViewIds9.etVisaExpiry)).setOnClickListener(this);
        poiPoaDetailsCustomView.findViewById(ViewIds9.et_poa_expiry_date).setOnClickListener(this);
        // Date fields get setProperty so that a tap opens the picker instead of the keyboard.
        setProperty((EditText) poiPoaDetailsCustomView.findViewById(ViewIds9.et_poa_expiry_date));
        setProperty((EditText) poiPoaDetailsCustomView.findViewById(ViewIds9.et_poa_issue_date));
        setProperty((EditText) poiPoaDetailsCustomView.findViewById(ViewIds9.et_poa_expiry_date));
        setProperty((EditText) poiPoaDetailsCustomView.findViewById(ViewIds9.et_poi_issue_date));
        setProperty((EditText) poiPoaDetailsCustomView.findViewById(ViewIds9.et_poi_expiry_date));
        setProperty((EditText) customerDetailsCustomView.findViewById(ViewIds9.tv_customer_dob));
        setProperty((EditText) fnFntDetailsCustomViewBtr.findViewById(ViewIds9.etVisaExpiry));
        (customerDetailsCustomView.findViewById(ViewIds9.iv_cor_back)).setOnClickListener(this);
        (customerDetailsCustomView.findViewById(ViewIds9.iv_cor_front)).setOnClickListener(this);
        (customerDetailsCustomView.findViewById(ViewIds9.img_front_pwd)).setOnClickListener(this);
        (customerDetailsCustomView.findViewById(ViewIds9.img_back_pwd)).setOnClickListener(this);
        connectionDetailsCustomView.findViewById(ViewIds9.img_barcode_sim).setOnClickListener(this);
        connectionDetailsCustomView.findViewById(ViewIds9.iv_postpaid_bill).setOnClickListener(this);
        connectionDetailsCustomView.findViewById(ViewIds9.iv_corporate_letter).setOnClickListener(this);
        connectionDetailsCustomView.findViewById(ViewIds9.iv_reconnectionPhoto).setOnClickListener(this);
        connectionDetailsCustomView.findViewById(ViewIds9.iv_upcimage).setOnClickListener(this);
        fnFntDetailsCustomViewBtr.setListener();

        // The family wrapper is shown and given operator and relation lists only when isJKorNesa
        // is true. Otherwise it stays hidden and Next skips its validation.
        familyDetailsWrapper = (FamilyDetailsWrapperViewBtr) view.findViewById(ViewIds9.containerFamilyDetailsView);
        if (MyApplication.getInstance().getPosPaidRequest().isJKorNesa()) {
            List<OperatorBean> operatorLovs = MasterLovCache.getInstance().getOperatorLovs();
            familyDetailsWrapper.setViewCommunicator(this);
            familyDetailsWrapper.setVisibility(View.VISIBLE);
            familyDetailsWrapper.setOperatorAndRelationList(operatorLovs, MasterLovCache.getInstance().getRelations());
            familyDetailsWrapper.setCircle();
        } else {
            familyDetailsWrapper.setVisibility(View.GONE);
        }

        // Runs only after every sub-view and listener above exists, because it writes into all of
        // them.
        setDefaultData();

        try {
            // Without a CAF number the form stays hidden behind a progress dialog until
            // handleCafGenerationResponse shows it. A failed request reports code 2001 through
            // onWebServiceFailed. With a CAF number the form shows at once.
            if (!ValidationHelper.isNotBlank(TransactionEcafButterflyBean.getInstance().getCafNum())) {

                getView().findViewById(ViewIds9.containerCustomerForm).setVisibility(View.GONE);
                ProgressDialogUtils.showProgressDialog(getActivity());
                new EcafApiClient2(getActivity()).requestCafGeneration(RequestConfig.CAF_GENERATION, MyApplication.getInstance().getPosPaidRequest().getInteractionId(), this);
            } else {
                getView().findViewById(ViewIds9.containerCustomerForm).setVisibility(View.VISIBLE);
                setWatermarkDetails();
            }
        } catch (Exception ignored) {
        }

        if (MyApplication.getInstance().getPosPaidRequest().disableFNFNT()) {
            container_customer_info.disabledCountryNationality();
        }


        // A reconnection flow with a stored result fills the number from it and sends the same
        // number_notify broadcast used after booking.
        if (StringUtils2.isNotBlankString(TransactionEcafButterflyBean.getInstance().getFlowType())
                && TransactionEcafButterflyBean.getInstance().getFlowType().equalsIgnoreCase("Reconnection")) {
            if (TocDetailBean.INSTANCE.getReconnectionResult() != null) {
                connectionDetailsCustomView.setNumber(TocDetailBean.INSTANCE.getReconnectionResult().getMsisdn());
                Intent intent = new Intent("com.zalmevex.agilelab.ecaf.module.completion");
                Bundle extras = new Bundle();
                extras.putString("module_notify_type", "number_notify");
                intent.putExtras(extras);
                getActivity().sendBroadcast(intent);
            }
        }
    }

    /**
     * Copies the CAF number, POS details, LAPU number, interaction id and location wrapper into
     * the watermark singleton that the watermarking code reads. The location is replaced only by a
     * valid fix, and any exception is swallowed.
     */
    public void setWatermarkDetails() {

        try {
            WatermarkDetailsImageBean.getInstance().setCafNumber(TransactionEcafButterflyBean.getInstance().getCafNum());
            WatermarkDetailsImageBean.getInstance().setPosCode(posCode);
            WatermarkDetailsImageBean.getInstance().setPosName(posName);
            WatermarkDetailsImageBean.getInstance().setLapuNumber(MyApplication.getInstance().getPosPaidRequest().getMsisdn());
            WatermarkDetailsImageBean.getInstance().setInteractionId(MyApplication.getInstance().getPosPaidRequest().getInteractionId());
            WatermarkDetailsImageBean.getInstance().setFetchLocationWrapper(fetchLocationWrapper);


            Location loc = MyApplication.getInstance().getPosPaidRequest().getLocation();
            if (validLocation(loc)) {
                location = loc;
                WatermarkDetailsImageBean.getInstance().setWaterMarkLocation(location);
            }


        } catch (Exception e) {

        }
    }

    /**
     * Merges the views' data into one cached bean on each call, first the customer details and
     * then the additional details. It adds outstation references, clears references on a
     * non-outstation repush, and finally adds country, nationality and family income data. Next
     * calls it several times, and each call re-reads the views.
     */
    public PersonalDetailsBean getPersonalDetailBean() {
        if (personalDetails == null) {
            personalDetails = new PersonalDetailsBean();
        }
        personalDetails = customerDetailsCustomView.getPersonalDetailBean(personalDetails);
        personalDetails = additionalDetailsCustomView.getPersonalDetailBean(personalDetails);
        if (isOustation) {
            personalDetails.setReferenceName(oustationPostpaidCustomView.getLocalRefNameField());
            personalDetails.setReferenceNumber(oustationPostpaidCustomView.getLocalRefNumField());
            personalDetails.setCallingPartyNumber(oustationPostpaidCustomView.getLocalRefCallingNumField());
            personalDetails.setReferenceAddress(oustationPostpaidCustomView.getFullRefrenceAddress());
            personalDetails.setPrimaryReferenceNumber(oustationPostpaidCustomView.getLocalRefNumField1());
        }

        if (AppUtils.isRepushJourney() && !isOustation) {
            personalDetails.setReferenceName(null);
            personalDetails.setReferenceNumber(null);
            personalDetails.setCallingPartyNumber(null);
            personalDetails.setReferenceAddress(null);
        }

        personalDetails.setCountry(container_customer_info.getCountryName());
        personalDetails.setNationality(container_customer_info.getNationalityName());

        personalDetails.setFamilyYIncome(familyDetailsWrapper.getFamilyIncome());
        personalDetails.setIndividualYIncome(familyDetailsWrapper.getIndividualIncome());
        personalDetails.setReasonForMultipleConnection(familyDetailsWrapper.getReasonForMultipleConnection());

        return personalDetails;
    }

    /**
     * A scannable POA type opens the QR scanner, reporting to POA_SCAN; an OCR-capable type runs
     * OCR on the saved front and back POA images. A type that is neither does nothing.
     */
    private void initiatePOAScanning() {
        CommonLov poaScanType = poiPoaDetailsCustomView.getPoaType();
        if (poaScanType.isScannable()) {
            Intent scannerIntent = new Intent(getActivity(), SimpleScannerActivity.class);
            scannerIntent.putExtra("isAadhaar", true);
            startActivityForResult(scannerIntent, POA_SCAN);
        } else if (poaScanType.isOcrScan()) {
            ocrScanManager.ocrScan(poaScanType.getName(), pictureSaveFolderPath.getPath() + "/poa_front_image", pictureSaveFolderPath.getPath() + "/poa_back_image");
        }
    }

    /**
     * Ticking eSIM makes email verification mandatory in the additional details, and unticking it
     * lifts that requirement.
     */
    private void setEsimChangeListener(ConnectionDetailsCustomViewBtr connectionDetailsCustomViewBtr) {
        connectionDetailsCustomViewBtr.seteSimChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                additionalDetailsCustomView.setEmailVerificationMadatory(isChecked);
            }
        });
    }

    /**
     * Treats a payload containing PrintLetterBarcodeData as a parseable QR. Its parsed fields fill
     * both views and the QR flag is set. Any other payload offers OCR for the section currently
     * held in isPOAType.
     */
    private void populatePOAData(String code, int requestCode, CommonLov poiPoaType) {
        DebugLog.log("eCaf", NonAadhaarCustomerRelationForm.class.getName() + " >> scannedData received", false);
        if (!AppUtils.isBlank(code) && code.contains("PrintLetterBarcodeData")) {
            ScannedAadhaarData scannedAadhaarData = AadhaarQrParser.parse(code);
            customerDetailsCustomView.setQRData(scannedAadhaarData, requestCode);
            poiPoaDetailsCustomView.setQRData(scannedAadhaarData, requestCode);
            TransactionEcafButterflyBean.getInstance().setQRcode(true);
        } else {
            showOcrDialog(isPOAType, poiPoaType);
        }

    }

    /**
     * The location gate comes first and covers every request code, including plan, number and
     * barcode results, and results replayed from onSuccess. Without a valid fix the settings alert
     * appears and the returned data is dropped.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (location == null || location.getLongitude() == 0d || location.getLatitude() == 0d) {
            fetchLocationWrapper.showSettingsAlert();
            return;
        }

        if (requestCode == PLAN_STEP && resultCode == Activity.RESULT_OK) {
            if (intent.hasExtra("selectedplan")) {
                connectionDetailsCustomView.onActivityResult(requestCode, resultCode, intent);
            } else if (intent.hasExtra("status_code")) {
                String code = intent.getStringExtra("status_code");
                String.valueOf(401).equalsIgnoreCase(code);
            }

        } else if (requestCode == NUMBER_STEP && resultCode == Activity.RESULT_OK) {
            // After a number is chosen, focus moves to the SIM field, the next thing the user must
            // fill.
            connectionDetailsCustomView.onActivityResult(requestCode, resultCode, intent);
            connectionDetailsCustomView.requestFocus();
            connectionDetailsCustomView.getSim().requestFocus();
        } else if (requestCode == P2P_NUMBER_STEP && resultCode == Activity.RESULT_OK) {

            connectionDetailsCustomView.onActivityResult(requestCode, resultCode, intent);

        } else if (requestCode == SIM_BARCODE && resultCode == Activity.RESULT_OK) {

            connectionDetailsCustomView.onActivityResult(requestCode, resultCode, intent);

        } else if (requestCode == IMSI_BARCODE && resultCode == Activity.RESULT_OK) {

            connectionDetailsCustomView.onActivityResult(requestCode, resultCode, intent);

        } else if (requestCode == CAM_INTENT_POSTPAID_BILL && resultCode == Activity.RESULT_OK) {
            // Image results for documents without a server upload share one pattern. The URI comes
            // from the "image" extra, is mirrored to TransactionBean, and the map entry is reset
            // to unsynced. The owning sub-view then shows the preview. getImageDetailsFromForm
            // saves these images later.
            postpaidImageUri = intent.getParcelableExtra("image");
            TransactionBean.getInstance().setPostpaidImageUri(postpaidImageUri);
            TempDetailsBean tempDetails = TempDetailsBean.getInstance();
            ImageDetailsBean imgDetailBean = (ImageDetailsBean) tempDetails.getImageDetailsMap().get("mnp_image");
            if (imgDetailBean == null) {
                imgDetailBean = new ImageDetailsBean();
            }
            imgDetailBean.getImageTask();
            imgDetailBean.setSynced(false);
            imgDetailBean.setInitiated(false);
            tempDetails.getImageDetailsMap().put("mnp_image", imgDetailBean);
            connectionDetailsCustomView.onActivityResult(requestCode, resultCode, intent);
        } else if (requestCode == CAM_INTENT_CORPORATE_LETTER && resultCode == Activity.RESULT_OK) {
            corporateImageURI = intent.getParcelableExtra("image");
            TransactionBean.getInstance().setCorporateImageURI(corporateImageURI);
            TempDetailsBean tempDetails = TempDetailsBean.getInstance();
            ImageDetailsBean imgDetailBean = (ImageDetailsBean) tempDetails.getImageDetailsMap().get("corporate_letter_image");
            if (imgDetailBean == null) {
                imgDetailBean = new ImageDetailsBean();
            }
            imgDetailBean.getImageTask();
            imgDetailBean.setSynced(false);
            imgDetailBean.setInitiated(false);
            tempDetails.getImageDetailsMap().put("corporate_letter_image", imgDetailBean);
            connectionDetailsCustomView.onActivityResult(requestCode, resultCode, intent);
        } else if (requestCode == CAM_INTENT_RECONNECTION_LETTER && resultCode == Activity.RESULT_OK) {
            reconnectionURI = intent.getParcelableExtra("image");
            TransactionBean.getInstance().setReconnectionURI(reconnectionURI);
            TempDetailsBean tempDetails = TempDetailsBean.getInstance();
            ImageDetailsBean imgDetailBean = (ImageDetailsBean) tempDetails.getImageDetailsMap().get("reconnection_letter_image");
            if (imgDetailBean == null) {
                imgDetailBean = new ImageDetailsBean();
            }
            imgDetailBean.getImageTask();
            imgDetailBean.setSynced(false);
            imgDetailBean.setInitiated(false);
            tempDetails.getImageDetailsMap().put("reconnection_letter_image", imgDetailBean);
            connectionDetailsCustomView.onActivityResult(requestCode, resultCode, intent);

        } else if (requestCode == CAM_INTENT_UPC_IMAGE && resultCode == Activity.RESULT_OK) {
            upcImageUri = intent.getParcelableExtra("image");
            TransactionBean.getInstance().setUpcImageURI(upcImageUri);
            TempDetailsBean tempDetails = TempDetailsBean.getInstance();
            ImageDetailsBean imgDetailBean = (ImageDetailsBean) tempDetails.getImageDetailsMap().get("UPC_CODE_IMAGE");
            if (imgDetailBean == null) {
                imgDetailBean = new ImageDetailsBean();
            }
            imgDetailBean.getImageTask();
            imgDetailBean.setSynced(false);
            imgDetailBean.setInitiated(false);
            tempDetails.getImageDetailsMap().put("UPC_CODE_IMAGE", imgDetailBean);
            connectionDetailsCustomView.onActivityResult(requestCode, resultCode, intent);

        } else if (requestCode == CAM_INTENT_COR_FRONT && resultCode == Activity.RESULT_OK) {
            corImageFrontUri = intent.getParcelableExtra("image");
            TransactionBean.getInstance().setCorImageFrontUri(corImageFrontUri);
            TempDetailsBean tempDetails = TempDetailsBean.getInstance();
            ImageDetailsBean imgDetailBean = (ImageDetailsBean) tempDetails.getImageDetailsMap().get("correspondence_front_image");
            if (imgDetailBean == null) {
                imgDetailBean = new ImageDetailsBean();
            }
            imgDetailBean.getImageTask();
            imgDetailBean.setSynced(false);
            imgDetailBean.setInitiated(false);
            tempDetails.getImageDetailsMap().put("correspondence_front_image", imgDetailBean);

            customerDetailsCustomView.setLivePhoto(requestCode, resultCode, intent);

        } else if (requestCode == CAM_INTENT_COR_BACK && resultCode == Activity.RESULT_OK) {
            corImageBackUri = intent.getParcelableExtra("image");
            TransactionBean.getInstance().setCorImageBackUri(corImageBackUri);
            TempDetailsBean tempDetails = TempDetailsBean.getInstance();
            ImageDetailsBean imgDetailBean = (ImageDetailsBean) tempDetails.getImageDetailsMap().get("correspondence_back_image");
            if (imgDetailBean == null) {
                imgDetailBean = new ImageDetailsBean();
            }
            imgDetailBean.getImageTask();
            imgDetailBean.setSynced(false);
            imgDetailBean.setInitiated(false);
            tempDetails.getImageDetailsMap().put("correspondence_back_image", imgDetailBean);

            customerDetailsCustomView.setLivePhoto(requestCode, resultCode, intent);

        } else if (requestCode == UPLOAD_PWD_FRONT_PHOTO && resultCode == Activity.RESULT_OK) {
            uploadPWDFrontUri = intent.getParcelableExtra("image");
            TransactionBean.getInstance().setPwdFrontImageUri(uploadPWDFrontUri);
            TempDetailsBean tempDetails = TempDetailsBean.getInstance();
            ImageDetailsBean imgDetailBean = (ImageDetailsBean) tempDetails.getImageDetailsMap().get("pwd_front_image");
            if (imgDetailBean == null) {
                imgDetailBean = new ImageDetailsBean();
            }
            imgDetailBean.getImageTask();
            imgDetailBean.setSynced(false);
            imgDetailBean.setInitiated(false);
            tempDetails.getImageDetailsMap().put("pwd_front_image", imgDetailBean);

            customerDetailsCustomView.setLivePhoto(requestCode, resultCode, intent);

        } else if (requestCode == UPLOAD_PWD_BACK_PHOTO && resultCode == Activity.RESULT_OK) {
            uploadPWDBackURI = intent.getParcelableExtra("image");
            TransactionBean.getInstance().setPwdBackImageUri(uploadPWDBackURI);
            TempDetailsBean tempDetails = TempDetailsBean.getInstance();
            ImageDetailsBean imgDetailBean = (ImageDetailsBean) tempDetails.getImageDetailsMap().get("pwd_back_image");
            if (imgDetailBean == null) {
                imgDetailBean = new ImageDetailsBean();
            }
            imgDetailBean.getImageTask();
            imgDetailBean.setSynced(false);
            imgDetailBean.setInitiated(false);
            tempDetails.getImageDetailsMap().put("pwd_back_image", imgDetailBean);
            customerDetailsCustomView.setLivePhoto(requestCode, resultCode, intent);

        } else if (requestCode == LIVE_PHOTO && resultCode == Activity.RESULT_OK) {
            // The live photo arrives as Base64 text. With white background required it goes
            // through the preview dialog, which can accept, retake or request a white-background
            // version. Otherwise it is watermarked and uploaded directly, without the face-auth
            // upload.
            livephotoUri = IntentImageLoader.getInstance().getImageFromIntent(getActivity(), intent);
            container_customer_info.setLivePhoto();

            if (location == null || location.getLongitude() == 0d || location.getLatitude() == 0d) {
                fetchLocationWrapper.showSettingsAlert();
                return;

            } else {
                if (MyApplication.getInstance().getPosPaidRequest().isWhiteBackgroundRequired()) {
                    showImageSyncPreviewDialog = new ShowImageSyncPreviewDialog(getActivity(),
                            imageType,
                            fetchLocationWrapper.getLocation(),
                            livephotoUri,
                            MyApplication.getInstance().getPosPaidRequest().getLapuNumber(),
                            MyApplication.getInstance().getPosPaidRequest().getInteractionId(),
                            MyApplication.getInstance().getPosPaidRequest().getPosCode(),
                            MyApplication.getInstance().getPosPaidRequest().getPostStoreName(),
                            TransactionEcafButterflyBean.getInstance().getCafNum(),
                            getActivity(),
                            true,
                            false,
                            false,
                            MyApplication.getInstance().getPosPaidRequest().isWhiteBGButtonEnabled(),
                            new ShowPreviewListener() {
                                @Override
                                public void onResult(Result result) {
                                    // Accept uses the dialog's current image, possibly the
                                    // white-background version, and runs face authentication
                                    // before watermarking.
                                    if (result == Result.ACCEPT) {
                                        ProgressDialogUtils.showProgressDialog(getActivity());
                                        livephotoUri = showImageSyncPreviewDialog.getImage();
                                        TransactionBean.getInstance().setLivephotoUri(livephotoUri);
                                        container_customer_info.setLivePhoto();
                                        uploadLiveImageForFaceAuth(livephotoUri);
                                    } else if (result == Result.RETAKE) {
                                        container_customer_info.resetImage();
                                        if (MyApplication.getInstance().getPosPaidRequest().isWhiteBackgroundRequired()) {
                                            Intent i = new Intent(getActivity(), ScannerActivity.class);
                                            i.putExtra("photo_warning", getString(StringResources5.white_background_warning));
                                            i.putExtra("isAutomate", MyApplication.getInstance().isVerifiedFlag());
                                            i.putExtra(IS_BOUNDARY_REQUIRED, true);
                                            i.putExtra("isFileFormatRequired", file_format_status);
                                            startActivityForResult(i, LIVE_PHOTO);
                                        } else {
                                            Intent i = new Intent(getActivity(), FaceCaptureActivity.class);
                                            i.putExtra("isAutomate", MyApplication.getInstance().isVerifiedFlag());
                                            startActivityForResult(i, LIVE_PHOTO);
                                        }
                                    } else if (result == Result.WHITE_BG) {
                                        // The current image is uploaded for background
                                        // replacement. A "200" reply swaps the processed image
                                        // into the still-open dialog for the user to accept; other
                                        // replies and failures show a message.
                                        ProgressDialogUtils.showProgressDialog(getActivity());
                                        File mWhiteBGImage = saveLiveImageForAuth(livephotoUri);
                                        if (mWhiteBGImage != null) {
                                            imageWrapper.uploadImageForWhiteBG(mWhiteBGImage, new WebServiceListener() {
                                                @Override
                                                public void onWebserviceSucess(ResponseData responseData) {
                                                    ProgressDialogUtils.dismissProgressDialog(getActivity());
                                                    WhiteBGImageSyncResponseBean whiteBGImageSyncResponseBean = (WhiteBGImageSyncResponseBean) responseData;
                                                    if (whiteBGImageSyncResponseBean.status.getCode().equals("200")) {
                                                        showImageSyncPreviewDialog.setImage(whiteBGImageSyncResponseBean.result.WHITEBG_IMAGE);
                                                    } else {
                                                        DialogUtils6.showMessage(getActivity(), whiteBGImageSyncResponseBean.status.getMessage());
                                                    }
                                                }

                                                @Override
                                                public void onWebserviceFailed(int code, String errorStr, Object data) {
                                                    ProgressDialogUtils.dismissProgressDialog(getActivity());
                                                    DialogUtils6.showMessage(getActivity(), errorStr);
                                                }

                                            });
                                        } else {
                                            ProgressDialogUtils.dismissProgressDialog(getActivity());
                                            DialogUtils6.showMessage(getActivity(), "Problem in saving image for white background. Please try again");
                                        }

                                    }
                                }
                            }
                    );
                    showImageSyncPreviewDialog.show();
                } else {
                    ProgressDialogUtils.showProgressDialog(getActivity());
                    TransactionBean.getInstance().setLivephotoUri(livephotoUri);
                    container_customer_info.setLivePhoto();
                    addWaterMark("user_image", livephotoUri, CUSTOME_IMAGE_DOC_TYPE);
                }
            }

        } else if (requestCode == UPLOAD_POA_FRONT && resultCode == Activity.RESULT_OK) {
            // POA and POI images are saved first as resized bitmaps. Only when the save reports
            // ready does the view show the preview and the upload start, using the path on the map
            // entry and the selected document name as the doc type.
            upload_front_poa_uri = intent.getParcelableExtra("image");
            TransactionBean.getInstance().setUpload_front_poa_uri(upload_front_poa_uri);
            TempDetailsBean tempDetails = TempDetailsBean.getInstance();
            ImageDetailsBean storedBean = (ImageDetailsBean) tempDetails.getImageDetailsMap().get("poa_front_image");
            final ImageDetailsBean imgDetailBean = storedBean == null ? new ImageDetailsBean() : storedBean;

            imgDetailBean.getImageTask();
            imgDetailBean.setSynced(false);
            imgDetailBean.setInitiated(false);
            tempDetails.getImageDetailsMap().put("poa_front_image", imgDetailBean);
            ImageWrapper.saveImage(AppUtils.loadBitmapFromUri(upload_front_poa_uri, 256, 256), "poa_front_image",
                    getActivity(), new WatermarkImageSaver.ImageReadyCallback() {
                        @Override
                        public void onImageReady(ImageDetailsBean imageDetailsBean, String name) {
                            poiPoaDetailsCustomView.setLivePhoto(requestCode, resultCode, intent);
                            syncImages(imgDetailBean.getImagePath(), poiPoaDetailsCustomView.getPOAAddressName(), "poa_front_image");
                        }
                    });
        } else if (requestCode == UPLOAD_POA_BACK && resultCode == Activity.RESULT_OK) {
            upload_back_poa_uri = intent.getParcelableExtra("image");
            TransactionBean.getInstance().setUpload_back_poa_uri(upload_back_poa_uri);
            TempDetailsBean tempDetails = TempDetailsBean.getInstance();
            ImageDetailsBean storedBean = (ImageDetailsBean) tempDetails.getImageDetailsMap().get("poa_back_image");
            final ImageDetailsBean imgDetailBean = storedBean == null ? new ImageDetailsBean() : storedBean;

            imgDetailBean.getImageTask();
            imgDetailBean.setSynced(false);
            imgDetailBean.setInitiated(false);
            tempDetails.getImageDetailsMap().put("poa_back_image", imgDetailBean);
            ImageWrapper.saveImage(AppUtils.loadBitmapFromUri(upload_back_poa_uri, 256, 256), "poa_back_image",
                    getActivity(), new WatermarkImageSaver.ImageReadyCallback() {
                        @Override
                        public void onImageReady(ImageDetailsBean imageDetailsBean, String name) {
                            poiPoaDetailsCustomView.setLivePhoto(requestCode, resultCode, intent);
                            syncImages(imgDetailBean.getImagePath(), poiPoaDetailsCustomView.getPOAAddressName(), "poa_back_image");
                        }
                    });
        } else if (requestCode == UPLOAD_POI_FRONT && resultCode == Activity.RESULT_OK) {
            upload_front_poi_uri = intent.getParcelableExtra("image");
            TransactionBean.getInstance().setUpload_front_poi_uri(upload_front_poi_uri);
            TempDetailsBean tempDetails = TempDetailsBean.getInstance();
            ImageDetailsBean storedBean = (ImageDetailsBean) tempDetails.getImageDetailsMap().get("poi_front_image");
            final ImageDetailsBean imgDetailBean = storedBean == null ? new ImageDetailsBean() : storedBean;
            imgDetailBean.getImageTask();
            imgDetailBean.setSynced(false);
            imgDetailBean.setInitiated(false);
            tempDetails.getImageDetailsMap().put("poi_front_image", imgDetailBean);
            ImageWrapper.saveImage(AppUtils.loadBitmapFromUri(upload_front_poi_uri, 256, 256), "poi_front_image",
                    getActivity(), new WatermarkImageSaver.ImageReadyCallback() {
                        @Override
                        public void onImageReady(ImageDetailsBean imageDetailsBean, String name) {
                            poiPoaDetailsCustomView.setLivePhoto(requestCode, resultCode, intent);
                            syncImages(imgDetailBean.getImagePath(), poiPoaDetailsCustomView.getPOIAddressName(), "poi_front_image");
                        }
                    });
        } else if (requestCode == UPLOAD_POI_BACK && resultCode == Activity.RESULT_OK) {
            upload_back_poi_uri = intent.getParcelableExtra("image");
            TransactionBean.getInstance().setUpload_back_poi_uri(upload_back_poi_uri);
            TempDetailsBean tempDetails = TempDetailsBean.getInstance();
            ImageDetailsBean storedBean = (ImageDetailsBean) tempDetails.getImageDetailsMap().get("poi_back_image");
            final ImageDetailsBean imgDetailBean = storedBean == null ? new ImageDetailsBean() : storedBean;
            imgDetailBean.getImageTask();
            imgDetailBean.setSynced(false);
            imgDetailBean.setInitiated(false);
            tempDetails.getImageDetailsMap().put("poi_back_image", imgDetailBean);
            ImageWrapper.saveImage(AppUtils.loadBitmapFromUri(upload_back_poi_uri, 256, 256), "poi_back_image",
                    getActivity(), new WatermarkImageSaver.ImageReadyCallback() {
                        @Override
                        public void onImageReady(ImageDetailsBean imageDetailsBean, String name) {
                            poiPoaDetailsCustomView.setLivePhoto(requestCode, resultCode, intent);
                            syncImages(imgDetailBean.getImagePath(), poiPoaDetailsCustomView.getPOIAddressName(), "poi_back_image");
                        }
                    });

        } else if (requestCode == UPLOAD_VISA_FOTO && resultCode == Activity.RESULT_OK) {
            // Visa front and back update the foreign-national view; they are not uploaded here.
            upload_visa_foto_uri = intent.getParcelableExtra("image");
            TransactionBean.getInstance().setVisa_foto_uri(upload_visa_foto_uri);
            TempDetailsBean tempDetails = TempDetailsBean.getInstance();
            ImageDetailsBean imgDetailBean = (ImageDetailsBean) tempDetails.getImageDetailsMap().get("visa_image");
            if (imgDetailBean == null) {
                imgDetailBean = new ImageDetailsBean();
            }
            imgDetailBean.getImageTask();
            imgDetailBean.setSynced(false);
            imgDetailBean.setInitiated(false);
            tempDetails.getImageDetailsMap().put("visa_image", imgDetailBean);

            fnFntDetailsCustomViewBtr.setLivePhoto(requestCode, resultCode, intent);

        } else if (requestCode == UPLOAD_VISA_FOTO_BACK && resultCode == Activity.RESULT_OK) {
            upload_visa_foto_uri_back = intent.getParcelableExtra("image");
            TransactionBean.getInstance().setVisa_foto_uri_back(upload_visa_foto_uri_back);
            TempDetailsBean tempDetails = TempDetailsBean.getInstance();
            ImageDetailsBean imgDetailBean = (ImageDetailsBean) tempDetails.getImageDetailsMap().get("visa_back_image");
            if (imgDetailBean == null) {
                imgDetailBean = new ImageDetailsBean();
            }
            imgDetailBean.getImageTask();
            imgDetailBean.setSynced(false);
            imgDetailBean.setInitiated(false);
            tempDetails.getImageDetailsMap().put("visa_back_image", imgDetailBean);

            fnFntDetailsCustomViewBtr.setLivePhotoBack(requestCode, resultCode, intent);

        } else if (requestCode == UPLOAD_REFEREE_POA_FRONT && resultCode == Activity.RESULT_OK) {
            // Referee proof images are recorded and shown in the outstation view; their upload
            // waits for getImageDetailsFromForm.
            upload_referee_front_poa_uri = intent.getParcelableExtra("image");
            TransactionBean.getInstance().setUpload_referee_front_poa_uri(upload_referee_front_poa_uri);
            TempDetailsBean tempDetails = TempDetailsBean.getInstance();
            ImageDetailsBean imgDetailBean = (ImageDetailsBean) tempDetails.getImageDetailsMap().get("referee_poa_front_image");
            if (imgDetailBean == null) {
                imgDetailBean = new ImageDetailsBean();
            }
            imgDetailBean.getImageTask();
            imgDetailBean.setSynced(false);
            imgDetailBean.setInitiated(false);
            tempDetails.getImageDetailsMap().put("referee_poa_front_image", imgDetailBean);
            oustationPostpaidCustomView.setPhoto(requestCode, resultCode, intent);

        } else if (requestCode == UPLOAD_REFEREE_POA_BACK && resultCode == Activity.RESULT_OK) {
            upload_referee_back_poa_uri = intent.getParcelableExtra("image");
            TransactionBean.getInstance().setUpload_referee_back_poa_uri(upload_referee_back_poa_uri);
            TempDetailsBean tempDetails = TempDetailsBean.getInstance();
            ImageDetailsBean imgDetailBean = (ImageDetailsBean) tempDetails.getImageDetailsMap().get("referee_poa_back_image");
            if (imgDetailBean == null) {
                imgDetailBean = new ImageDetailsBean();
            }
            imgDetailBean.getImageTask();
            imgDetailBean.setSynced(false);
            imgDetailBean.setInitiated(false);
            tempDetails.getImageDetailsMap().put("referee_poa_back_image", imgDetailBean);
            oustationPostpaidCustomView.setPhoto(requestCode, resultCode, intent);

        } else if (requestCode == UPLOAD_REFEREE_POI_FRONT && resultCode == Activity.RESULT_OK) {
            upload_referee_front_poi_uri = intent.getParcelableExtra("image");
            TransactionBean.getInstance().setUpload_referee_front_poi_uri(upload_referee_front_poi_uri);
            TempDetailsBean tempDetails = TempDetailsBean.getInstance();
            ImageDetailsBean imgDetailBean = (ImageDetailsBean) tempDetails.getImageDetailsMap().get("referee_poi_front_image");
            if (imgDetailBean == null) {
                imgDetailBean = new ImageDetailsBean();
            }
            imgDetailBean.getImageTask();
            imgDetailBean.setSynced(false);
            imgDetailBean.setInitiated(false);
            tempDetails.getImageDetailsMap().put("referee_poi_front_image", imgDetailBean);
            oustationPostpaidCustomView.setPhoto(requestCode, resultCode, intent);

        } else if (requestCode == UPLOAD_REFEREE_POI_BACK && resultCode == Activity.RESULT_OK) {
            upload_referee_back_poi_uri = intent.getParcelableExtra("image");
            TransactionBean.getInstance().setUpload_referee_back_poi_uri(upload_referee_back_poi_uri);
            TempDetailsBean tempDetails = TempDetailsBean.getInstance();
            ImageDetailsBean imgDetailBean = (ImageDetailsBean) tempDetails.getImageDetailsMap().get("referee_poi_back_image");
            if (imgDetailBean == null) {
                imgDetailBean = new ImageDetailsBean();
            }
            imgDetailBean.getImageTask();
            imgDetailBean.setSynced(false);
            imgDetailBean.setInitiated(false);
            tempDetails.getImageDetailsMap().put("referee_poi_back_image", imgDetailBean);
            oustationPostpaidCustomView.setPhoto(requestCode, resultCode, intent);

        } else if (requestCode == POA_SCAN) {
            isPOAType = true;
            CommonLov poaScanType = poiPoaDetailsCustomView.getPoaType();

            if (resultCode == Activity.RESULT_OK) {
                String code = intent.getStringExtra(QR_EXTRA);
                if (AppUtils.isBlank(code)) {
                    showOcrDialog(isPOAType, poaScanType);
                } else {
                    populatePOAData(code, POA_SCAN, poaScanType);
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                if (intent != null) {
                    if (intent.getExtras().getBoolean("isOCR")) {
                        ocrScanManager.ocrScan(poaScanType.getName(), pictureSaveFolderPath.getPath() + "/poa_front_image", pictureSaveFolderPath.getPath() + "/poa_back_image");
                    }
                }
            }

        } else if (requestCode == POI_SCAN) {
            isPOAType = false;
            CommonLov poiScanType = poiPoaDetailsCustomView.getPoiType();
            if (resultCode == Activity.RESULT_OK) {
                String code = intent.getStringExtra(QR_EXTRA);
                if (AppUtils.isBlank(code)) {
                    showOcrDialog(isPOAType, poiScanType);

                } else {
                    populatePOAData(code, POI_SCAN, poiScanType);
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                if (intent != null) {
                    if (intent.getExtras().getBoolean("isOCR")) {
                        ocrScanManager.ocrScan(poiScanType.getName(), pictureSaveFolderPath.getPath() + "/poi_front_image", pictureSaveFolderPath.getPath() + "/poi_back_image");
                    }
                }
            }
        }
    }

    /**
     * Replays ImageUtil results through onActivityResult. When a POA or POI front image carries QR
     * text, the scan branch runs first so its data is filled in before the image branch saves and
     * uploads the picture.
     */
    @Override
    public void onSuccess(Uri imageUri, int viewID, String qrData) {
        if (viewID == UPLOAD_POA_FRONT && StringUtils2.isNotBlankString(qrData)) {
            Intent intent = new Intent();
            intent.putExtra(QR_EXTRA, qrData);
            NonAadhaarCustomerRelationForm.this.onActivityResult(POA_SCAN, Activity.RESULT_OK, intent);
        } else if (viewID == UPLOAD_POI_FRONT && StringUtils2.isNotBlankString(qrData)) {
            Intent intent = new Intent();
            intent.putExtra(QR_EXTRA, qrData);
            NonAadhaarCustomerRelationForm.this.onActivityResult(POI_SCAN, Activity.RESULT_OK, intent);
        }
        Intent i = new Intent();
        i.putExtra("image", imageUri);
        NonAadhaarCustomerRelationForm.this.onActivityResult(viewID, Activity.RESULT_OK, i);
    }

    /**
     * A custom-camera failure falls back to the system camera with the same request code, so the
     * result still lands in the matching branch.
     */
    @Override
    public void onFail(int viewID, Uri imageUri) {
        CameraIntentHelper.launchCamera(this, viewID);
    }

    /**
     * Handles the permanent-pin lookup. The server's outstation verdict sets isOustation, shows or
     * hides the outstation section, sets additional-details selection 1 or 0, and sets the
     * customer view's response flag. The city list gets a "Select City" entry at index 0, so real
     * cities start at index 1. In restore mode the saved city and address-checked state are put
     * back.
     */
    public void handlePinDetails(PinCodeResponseBean pinCodeResponseBean) {
        if (!UiUtils.isNull(pinCodeResponseBean)) {

            boolean isOutstation;

            if (ResponseChecker.isValidResponse(pinCodeResponseBean)) {

                isOutstation = (pinCodeResponseBean.getSuccessResponse().isOutstation());
                isOustation = isOutstation;


                if (isOutstation) {
                    container_oustation_details.setVisibility(View.VISIBLE);
                    additionalDetailsCustomView.setSelection(1);
                    customerDetailsCustomView.setResponse(false);
                    // The outstation notice is skipped in restore mode, because the address was
                    // already accepted on an earlier pass.
                    if (!editResponse) {
                        DialogUtils6.showMessage(getActivity(), "You are an outstation customer. Please enter local and referee address details");

                    }
                } else {
                    container_oustation_details.setVisibility(View.GONE);
                    additionalDetailsCustomView.setSelection(0);

                    customerDetailsCustomView.setResponse(true);
                }

                ArrayList<PINBean> pinlistBean = pinCodeResponseBean.getSuccessResponse().getPinCodeList();
                PINBean pinBean = new PINBean();
                pinBean.setCityName("Select City");
                pinlistBean.add(0, pinBean);
                customerDetailsCustomView.setPincode(pinlistBean);

                try {
                    if (editResponse) {
                        customerDetailsCustomView.setResponse(TransactionEcafButterflyBean.getInstance().isAddressChecked());
                        customerDetailsCustomView.setLocalCity(permanentAddress.getCityName());
                        customerDetailsCustomView.setOustationCheck(isOustation);
                    }
                } catch (Exception ignored) {
                }
            } else {
                String resultString = pinCodeResponseBean.getErrorResponse().getDescription();
                UiUtils.showAlertDialog(getActivity(), resultString, null);

            }
            // Any non-null reply, success or error, ends restore mode, so only the first lookup
            // restores the saved city.
            editResponse = false;
        }
    }

    /**
     * Correspondence pins must be local. An outstation pin shows a message and the city list is
     * not replaced. The saved correspondence city is restored once, on the first reply after
     * setDefaultData.
     */
    private void handleCorrPinDetails(PinCodeResponseBean pinCodeResponseBean) {
        if (!UiUtils.isNull(pinCodeResponseBean)) {

            if (ResponseChecker.isValidResponse(pinCodeResponseBean)) {

                ArrayList<PINBean> pinlistBean = pinCodeResponseBean.getSuccessResponse().getPinCodeList();
                PINBean pinBean = new PINBean();
                pinBean.setCityName("Select City");
                pinlistBean.add(0, pinBean);

                if (pinCodeResponseBean.getSuccessResponse().isOutstation()) {
                    DialogUtils6.showMessage(getActivity(), "Sorry! This is an outstation pincode. Please enter a local pincode.");
                } else {
                    customerDetailsCustomView.setCorrespondancePincode(pinlistBean);
                }

                try {
                    if (editCrosspondanceResponse) {
                        customerDetailsCustomView.setCorrospondanceCity(localAddress.getCityName());
                    }
                } catch (Exception ignored) {
                }
            } else {
                String resultString = pinCodeResponseBean.getErrorResponse().getDescription();
                UiUtils.showAlertDialog(getActivity(), resultString, null);

            }
            editCrosspondanceResponse = false;
        }
    }


    /**
     * Receives image-upload replies from syncImages. For user_image with the liveness check on, a
     * LIVENESS status of "2" shows its message and clears the photo; otherwise the live-photo
     * control is disabled. On success the entry under imageType is marked synced, the returned
     * transaction id is stored for the next upload, and OCR is attempted.
     */
    @Override
    public void onWebserviceSucess(ResponseData responseData) {

        ProgressDialogUtils.dismissProgressDialog(getActivity());
        if (responseData instanceof ImageSyncResponseBean) {

            ImageSyncResponseBean imageResult = (ImageSyncResponseBean) responseData;

            if (imageResult.getStatus().getCode().equalsIgnoreCase("Success") || imageResult.getStatus().getCode().equalsIgnoreCase("200")) {

                if (StringUtils2.isNotBlankString(imageType) && imageType.equalsIgnoreCase("user_image")) {
                    if (MyApplication.getInstance().getPosPaidRequest().isLivenessCHeck() && imageResult.getResult() != null && imageResult.getResult().getFaceAuthResults() != null && imageResult.getResult().getFaceAuthResults().getLIVENESS() != null && imageResult.getResult().getFaceAuthResults().getLIVENESS().getStatus().equalsIgnoreCase("2")) {
                        DialogUtils6.showMessage(getActivity(), imageResult.getResult().getFaceAuthResults().getLIVENESS().getFaceAuthMessage());
                        container_customer_info.resetImage();
                        return;
                    } else {
                        container_customer_info.disabledLivephoto();
                    }
                }

                BaseImageDetailsBean imgDetailBean = (BaseImageDetailsBean) TempDetailsBean.getInstance().getImageDetailsMap().get(imageType);
                imgDetailBean.setSynced(true);
                imgDetailBean.setImageTask(null);


                // The stored transaction id is attached to every later ImageBean by syncImages.
                String transactionId = imageResult.getResult().getTransactionId();
                TransactionBean.getInstance().setTransactionIdParam(transactionId);
                performOCRScan();
            } else {
                DialogUtils6.showMessage(getActivity(), imageResult.getStatus().getMessage());
            }
        }

    }

    /**
     * Dispatches EcafApiClient2 replies by runtime type. Image-sync replies get the same success
     * handling as above, minus the liveness check. Exceptions are swallowed, so a malformed reply
     * only dismisses the dialog.
     */
    @Override
    public void onWebServiceSuccess(RequestConfig reqConfig, Object rawJSON) {
        ProgressDialogUtils.dismissProgressDialog(getActivity());
        try {

            if (rawJSON instanceof ImageSyncResponseBean) {
                ImageSyncResponseBean imageResult = (ImageSyncResponseBean) rawJSON;

                if (imageResult.getStatus().getCode().equalsIgnoreCase("Success") || imageResult.getStatus().getCode().equalsIgnoreCase("200")) {

                    BaseImageDetailsBean imgDetailBean = (BaseImageDetailsBean) TempDetailsBean.getInstance().getImageDetailsMap().get(imageType);
                    imgDetailBean.setSynced(true);
                    imgDetailBean.setImageTask(null);
                    String transactionId = imageResult.getResult().getTransactionId();
                    TransactionBean.getInstance().setTransactionIdParam(transactionId);

                    performOCRScan();
                } else {
                    DialogUtils6.showMessage(getActivity(), imageResult.getStatus().getMessage());
                }

            } else if (rawJSON instanceof OCRResponses) {
                OCRResponses ocrResponses = (OCRResponses) rawJSON;
                handleOCRResponse(ocrResponses);
            } else if (rawJSON instanceof MasterLobResponseBean) {
                handleMasterList((MasterLobResponseBean) rawJSON);
            } else if (rawJSON instanceof MasterLov) {
                updateMasterList((MasterLov) rawJSON);
            } else if (rawJSON instanceof CafGenrationResponseBean) {
                handleCafGenerationResponse((CafGenrationResponseBean) rawJSON);
            } else if (rawJSON instanceof BookYourNumberResponseBean) {
                handleBookYourNumberResponse((BookYourNumberResponseBean) rawJSON);
            } else if (rawJSON instanceof ImageMatchResultResponse) {
                handleOnNextButtonClickProcess((ImageMatchResultResponse) rawJSON);
            }
        } catch (Exception e) {
        }
    }

    /**
     * A non-blank document number has every space removed before it fills the proof view; for
     * example "1234 5678 9012" becomes "123456789012". Customer fields are filled from the same
     * result, keyed by the POA type id.
     */
    void handleOCRResponse(OCRResponses ocrResponses) {
        if (ocrResponses.getResult() == null) {
            return;
        }

        if (StringUtils2.isNotBlankString(ocrResponses.getResult().getDocumentNo())) {
            poiPoaDetailsCustomView.setDataFetchedFromOCR(StringUtils2.isNotBlankString(ocrResponses.getResult().getDocumentNo()) ? ocrResponses.getResult().getDocumentNo().trim().replaceAll(" ", "") : "");
        }
        customerDetailsCustomView.setDataFetchedFromOCR(ocrResponses.getResult(), poiPoaDetailsCustomView.getPoaType().getId());
    }

    /**
     * Runs after each successful upload but acts only when OCR is enabled, the POA type has the
     * exact name compared below, and both POA sides are synced. OCR therefore starts after
     * whichever side finishes uploading second.
     */
    void performOCRScan() {

        if (!MyApplication.getInstance().getPosPaidRequest().getOCRScanningPostpaid())
            return;

        if (poiPoaDetailsCustomView.getPoaType() != null && poiPoaDetailsCustomView.getPoaType().getName().equalsIgnoreCase("Uid Card (Adhaar Card)")) {


            BaseImageDetailsBean poaFrontDetails = (BaseImageDetailsBean) TempDetailsBean.getInstance().getImageDetailsMap().get("poa_front_image");
            BaseImageDetailsBean poaBackDetails = (BaseImageDetailsBean) TempDetailsBean.getInstance().getImageDetailsMap().get("poa_back_image");
            if (poaFrontDetails != null && poaBackDetails != null && poaFrontDetails.isSynced() && poaBackDetails.isSynced()) {
                ProgressDialogUtils.showProgressDialogWithMessage(getActivity(), "Please wait, Auto-Populating details");

                new EcafApiClient2(getActivity()).requestOcrParse(RequestConfig.OCR_SCAN, this, MyApplication.getInstance().getPosPaidRequest().getInteractionId(),
                        "poa_front_image", "poa_back_image", poiPoaDetailsCustomView.getPoaType().getName());
            }
        }

    }


    /**
     * Applies the image-match verdicts in list order, and the first entry with status "2" or "1"
     * decides. "2" shows an alert and on OK scrolls to the proof section and clears that image
     * type. "1" offers Continue or Retake. When neither status appears, the journey continues.
     */
    private void handleOnNextButtonClickProcess(ImageMatchResultResponse imageMatchResultResponse) {
        if (!(imageMatchResultResponse.getStatus().getCode().equalsIgnoreCase("Success") || imageMatchResultResponse.getStatus().getCode().equalsIgnoreCase("200"))) {
            DialogUtils6.showMessage(getActivity(), imageMatchResultResponse.getStatus().getMessage());
            return;
        }
        if (imageMatchResultResponse.getResult() == null || imageMatchResultResponse.getResult().isEmpty()) {
            UiUtils.showAlertDialog(getActivity(), "Invalid response from server.", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            return;
        }

        for (final ImageMatchResult result : imageMatchResultResponse.getResult()) {
            if (result.getStatus().equals("2")) {
                // The server message may contain the {imageType} placeholder, which is replaced
                // with the image type from the same result.
                UiUtils.showAlertDialog(getActivity(), result.getFaceAuthMessage().replace("{imageType}", result.getImageType()), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AppUtils.scrollToView(containerCustomerForm, poiPoaDetailsCustomView.findViewById(ViewIds9.img_front_poa));
                        poiPoaDetailsCustomView.resetPoaPoiImages(result.getImageType());
                    }
                });
                return;
            } else if (result.getStatus().equals("1")) {
                DialogUtils6.showChoiceDialog(getActivity(), "", result.getFaceAuthMessage().replace("{imageType}", result.getImageType()), "Continue", "Retake", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        continueJourneyAfterNext(getView());
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AppUtils.scrollToView(containerCustomerForm, poiPoaDetailsCustomView.findViewById(ViewIds9.img_front_poa));
                        poiPoaDetailsCustomView.resetPoaPoiImages(result.getImageType());
                    }
                });
                return;
            }


        }
        // No rejection or warning, so continue
        continueJourneyAfterNext(getView());
    }


    @Override
    public void onWebserviceFailed(int code, String errorStr, Object data) {
    }

    /**
     * Only a failed CAF-generation request reports code 2001 to the application; other failures
     * only dismiss the dialog.
     */
    @Override
    public void onWebServiceFailed(RequestConfig reqConfig, String errorCode, String errorStr) {
        ProgressDialogUtils.dismissProgressDialog(getActivity());
        if (reqConfig == RequestConfig.CAF_GENERATION) {
            MyApplication.getInstance().getCallBackInterface().bundleData(2001, null);
        }
    }


    @Override
    public List<String> getIncomeOptions() {
        return MasterLovCache.getInstance().getIncomeList();
    }

    /**
     * Builds the operator-count map for the family wrapper: six lowercase operator keys, each
     * mapped to the count the additional-details view derives from its existing-connection value
     * for that operator.
     */
    @Override
    public HashMap<String, Integer> getOperatorCounts() {
        HashMap<String, Integer> operatorCounts = new HashMap<>();
        operatorCounts.put("Airtel".toLowerCase(),
                additionalDetailsCustomView.getCountPerOperator(additionalDetailsCustomView.getExistingCountAirtel()));
        operatorCounts.put("Vodafone".toLowerCase(),
                additionalDetailsCustomView.getCountPerOperator(additionalDetailsCustomView.getExistingCountVODA()));
        operatorCounts.put("BSNL".toLowerCase(),
                additionalDetailsCustomView.getCountPerOperator(additionalDetailsCustomView.getExistingCountBSNL()));
        operatorCounts.put("Jio".toLowerCase(),
                additionalDetailsCustomView.getCountPerOperator(additionalDetailsCustomView.getExistingCountJIO()));
        operatorCounts.put("MTNL".toLowerCase(),
                additionalDetailsCustomView.getCountPerOperator(additionalDetailsCustomView.getExistingCountMTNL()));
        operatorCounts.put("Idea".toLowerCase(),
                additionalDetailsCustomView.getCountPerOperator(additionalDetailsCustomView.getExistingCountIDEA()));
        return operatorCounts;
    }

    /**
     * getCustomerName and getName both return the customer name shown in the customer-details
     * view.
     */
    @Override
    public String getCustomerName() {
        return customerDetailsCustomView.getName();
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
    }

    @Override
    public String getFatherName() {
        return customerDetailsCustomView.getFatherNameOfCustomer();
    }

    @Override
    public String getName() {
        return customerDetailsCustomView.getName();
    }

    /**
     * currentView must be assigned here because onViewCreated reads it to find the outstation
     * container.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        currentView = inflater.inflate(LayoutIds12.fragment_customer_relationship_form_btr, container, false);
        return currentView;
    }


    /**
     * Foreign mode offers the two foreign-national types. Otherwise "Outstation" is always offered
     * and "Local" only when the country is not one of the two neighbouring countries.
     * continueJourneyAfterNext compares the chosen text with "Foreign National".
     */
    public void bundleData() {


        if (AppUtils.getPendingFlag()) {
            List<String> customerType = new ArrayList<>();
            customerType.add("Foreign National");
            customerType.add("Foreign National Tourist");
            additionalDetailsCustomView.setTypeOfCustomerlist(customerType);


        } else {
            List<String> customerType = new ArrayList<>();
            if (!isNepalButan)
                customerType.add("Local");
            customerType.add("Outstation");
            additionalDetailsCustomView.setTypeOfCustomerlist(customerType);

        }

    }

    /**
     * Permanent-pin lookup. Once the field holds exactly six characters after trimming, and the
     * country is India, it requests the pin details. The reply goes to this watcher's
     * onWebServiceSuccess, which hands it to handlePinDetails.
     */
    private class PermanentPinWatcher implements TextWatcher, WebServiceListener2 {
        private View view;

        public PermanentPinWatcher(View view) {
            this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            try {

                // A null mCountry throws here before bundleData has run; the catch absorbs it and
                // no lookup happens.
                if (!mCountry.equalsIgnoreCase("INDIA")) {

                    return;
                }
                String pinCode = charSequence.toString().trim();
                // Five characters, or seven, end the method early; only a six-character value
                // reaches the request.
                if (pinCode.length() != 6) {
                    return;
                }

                isPermanentPin = true;
                ProgressDialogUtils.showProgressDialog(getActivity());
                new EcafApiClient2(getActivity()).requestPinCodeLookup(RequestConfig.CORR_PIN, this, pinCode, getContext());


            } catch (Exception ignored) {
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }

        @Override
        public void onWebServiceSuccess(RequestConfig reqConfig, Object obj) {
            PinCodeResponseBean pinCodeResponseBean = (PinCodeResponseBean) obj;
            handlePinDetails(pinCodeResponseBean);
        }

        @Override
        public void onWebServiceFailed(RequestConfig reqConfig, String errorCode, String errorStr) {
        }
    }

    /**
     * Correspondence-pin lookup. It has the same six-character rule but no country check, and
     * replies go to handleCorrPinDetails.
     */
    private class CorrespondencePinWatcher implements TextWatcher, WebServiceListener2 {
        private View view;

        public CorrespondencePinWatcher(View view) {
            this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            try {

                String pinCode = charSequence.toString().trim();


                if (pinCode.length() != 6) {
                    return;
                }

                isPermanentPin = true;
                ProgressDialogUtils.showProgressDialog(getActivity());
                new EcafApiClient2(getActivity()).requestPinCodeLookup(RequestConfig.CORR_PIN, this, pinCode, getContext());


            } catch (Exception ignored) {
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }

        @Override
        public void onWebServiceSuccess(RequestConfig reqConfig, Object obj) {
            PinCodeResponseBean pinCodeResponseBean = (PinCodeResponseBean) obj;
            handleCorrPinDetails(pinCodeResponseBean);
        }

        @Override
        public void onWebServiceFailed(RequestConfig reqConfig, String errorCode, String errorStr) {
        }
    }

    public void setListener(ChildFragmentListener2 childFragmentListener) {
        listener = childFragmentListener;
    }

    /**
     * Uploads with this fragment as the listener, so replies reach onWebserviceSucess.
     */
    public void syncImages(File imagePath, String docType, String imageType) {
        syncImages(imagePath, docType, imageType, this);
    }

    /**
     * Copies each POA list entry into a new CommonLov and publishes the copies as MyApplication's
     * secondary list, which the POI/POA view's adapter uses after setAdapter.
     */
    public void setPoaData(MasterLov masterLovs) {
        LinkedList<CommonLov> commonLovs = (LinkedList<CommonLov>) masterLovs.getSiebelMasterLOvs().get(SiebelMasterLovEnum.POA.getCode());
        ArrayList<CommonLov> secondaryLovList = new ArrayList<>();
        for (int i = 0; i < commonLovs.size(); i++) {
            CommonLov commonLov = new CommonLov();
            commonLov.setId(commonLovs.get(i).getId());
            commonLov.setName(commonLovs.get(i).getName());

            commonLov.setScannable(commonLovs.get(i).isScannable());
            commonLov.setOcrScan(commonLovs.get(i).isOcrScan());
            commonLov.setIssuingAuthority(commonLovs.get(i).getIssuingAuthority());
            commonLov.setEligibleForBoth(commonLovs.get(i).isEligibleForBoth());
            commonLov.setMinLength(commonLovs.get(i).getMinLength());
            commonLov.setAllowedForFnCustomer(commonLovs.get(i).isAllowedForFnCustomer());
            commonLov.setVisaRequired(commonLovs.get(i).isAllowedForFnCustomer());
            secondaryLovList.add(commonLov);
        }
        MyApplication.getInstance().setSecondaryLovList(secondaryLovList);
    }

    /**
     * Same copy as setPoaData for the POI entries, published as MyApplication's main LOV list.
     */
    public void setPoiData(MasterLov masterLovs) {


        LinkedList<CommonLov> commonLovs = (LinkedList<CommonLov>) masterLovs.getSiebelMasterLOvs().get(SiebelMasterLovEnum.POI.getCode());
        ArrayList<CommonLov> lovList = new ArrayList<>();
        for (int i = 0; i < commonLovs.size(); i++) {
            CommonLov commonLov = new CommonLov();
            commonLov.setId(commonLovs.get(i).getId());
            commonLov.setName(commonLovs.get(i).getName());
            commonLov.setScannable(commonLovs.get(i).isScannable());
            commonLov.setOcrScan(commonLovs.get(i).isOcrScan());
            commonLov.setIssuingAuthority(commonLovs.get(i).getIssuingAuthority());
            commonLov.setEligibleForBoth(commonLovs.get(i).isEligibleForBoth());
            commonLov.setMinLength(commonLovs.get(i).getMinLength());
            commonLov.setVisaRequired(commonLovs.get(i).isAllowedForFnCustomer());
            commonLov.setAllowedForFnCustomer(commonLovs.get(i).isAllowedForFnCustomer());
            lovList.add(commonLov);
        }
        MyApplication.getInstance().setLovList(lovList);
    }

    /**
     * Uploads one image with location, interaction id, the transaction id from the previous
     * successful upload, and a doc type. Face auth is reset first. If the wrapper cannot supply a
     * location, latitude and longitude fall back to 0.0, and both are rounded to three decimals.
     * imageType is recorded before the request so the success handler can find the right map
     * entry.
     */
    public void syncImages(File imagePath, String docType, String imageType, final WebServiceListener webServiceListener) {
        isFaceAuthSucceeded = false;
        double lat = 0.0, lng = 0.0;
        try {
            lat = fetchLocationWrapper.getLatitude();
            lng = fetchLocationWrapper.getLongitude();

        } catch (Exception ignored) {
        }
        this.imageType = imageType;
        ProgressDialogUtils.showProgressDialog(getActivity());
        ImageBean imgBean = new ImageBean();
        imgBean.setImageType(imageType);
        imgBean.setFilePath(imagePath);
        imgBean.setInteractionId(MyApplication.getInstance().getPosPaidRequest().getInteractionId());
        imgBean.setLatitude(AppUtils.formatThreeDecimals(lat));
        imgBean.setLongitude(AppUtils.formatThreeDecimals(lng));
        imgBean.setTransactionId(TransactionBean.getInstance().getTransactionIdParam());
        imgBean.setDocType(docType);
        if (imageType != "user_image" && imageType != "UNCROPPED_USER_IMAGE") {
            imageWrapper.uploadImages(imgBean, webServiceListener);
            return;
        }

        imageWrapper.uploadImages(imgBean, webServiceListener, imageType);
    }

}
