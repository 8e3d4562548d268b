/*
 * Runs the declaration step of the order flow, in which a customer panel and a retailer (POS)
 * panel each take a live photo and pass OTP checks, with an optional email OTP on the customer
 * side. Once the retailer OTP is verified, a submit button appears that builds and posts the order
 * request. Panel events come in through DeclarationCustomView, OtpDialog and the watermark
 * callbacks. These record who is acting in shared fields (declarationOwner, declarationType,
 * imageOwnerType, otpAction) and then call DeclarationCocpViewModel. The results come back through
 * the observers registered in observeViewModels, which read those same fields to decide which
 * panel to update and which panel to unlock next. The view models come from the hosting
 * CustomerCOCP activity's scope, and consent timestamps and OTPs gathered along the way are packed
 * into a CustomerPosConsentRequest at submit time.
 */
package com.zalmevex.cocp.view.declaration

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Html
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.ViewModelProvider

import capture.face.com.facelibrary.View.FaceCaptureActivity

import com.zalmevex.agile.imagesyncmodule.bean.ImageDetailsBean
import com.zalmevex.agile.imagesyncmodule.imageProcessor.IAddWatermarkCallBackV2
import com.zalmevex.agile.imagesyncmodule.imageProcessor.ImageUtilsV2
import com.zalmevex.cocp.data.model.COCPImageMatchResultResponse
import com.zalmevex.cocp.data.model.COCPSendEmailOTPResponse
import com.zalmevex.cocp.data.model.CompanyPremisesResponseBean
import com.zalmevex.cocp.data.model.EmailOTPCOCPResponseBean
import com.zalmevex.cocp.data.model.FetchBulkIdResponseBean
import com.zalmevex.cocp.data.model.GlobalState
import com.zalmevex.cocp.data.model.ImageDetails
import com.zalmevex.cocp.data.model.OrderDetailsUpdateResponseData
import com.zalmevex.cocp.data.model.SendOtpCocpModel
import com.zalmevex.cocp.data.model.SignatoryDetails
import com.zalmevex.cocp.data.model.SimDeliverySuccessResponse
import com.zalmevex.cocp.data.model.SubmitBulkResponseBean
import com.zalmevex.cocp.data.model.UploadPhotoCocpModel
import com.zalmevex.cocp.data.model.VerifyOtpCocpModel
import com.zalmevex.cocp.data.model.request.APKDetailsRequest
import com.zalmevex.cocp.data.model.request.AddressBean
import com.zalmevex.cocp.data.model.request.COCPImageMatchRequest
import com.zalmevex.cocp.data.model.request.COCPValidatePostImageRequestBean
import com.zalmevex.cocp.data.model.request.CustomerPosConsentRequest
import com.zalmevex.cocp.data.model.request.OrderDistanceRequestBean
import com.zalmevex.cocp.data.model.request.PoiPoaDetailsRequest
import com.zalmevex.cocp.data.model.request.ReuseCustomerConsentRequest
import com.zalmevex.cocp.helper.COCPSmsReceiver
import com.zalmevex.cocp.view.customer.CustomerCOCP
import com.zalmevex.cocp.view.declaration.customview.DeclarationCustomView
import com.cyvobex.location_module.LastKnownLocationTime
import com.cyvobex.utility.showToast
import com.cyvobex.utility.roundTo3Decimal
import com.google.gson.Gson
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener

import facedetector.activity.ScannerActivity

import java.io.File
import java.util.ArrayList
import java.util.HashMap

import kotlin.random.Random

import kotlinx.android.synthetic.main.declaration_fragment.*

import unnamed.AlertDialogHelper
import unnamed.PoiCocpViewModel
import unnamed.LayoutIds
import unnamed.ViewIds
import unnamed.StringResourceIds2
import unnamed.OtpDialog
import unnamed.showFragmentDialogSimple
import unnamed.ObservableLiveData
import unnamed.dismissProgress
import unnamed.showProgress
import unnamed.CommonUtils2
import unnamed.DeclarationCocpViewModel
import unnamed.CompanyPremisesViewModel
import unnamed.PlaceholderLabels
import unnamed.CustomerInfoCocpViewModel
import unnamed.GstValidator
import unnamed.StringCallback
import unnamed.BaseFragment3
import unnamed.ImageRequestFactory
import unnamed.CocpDataHolder
import unnamed.IntentImageLoader
import unnamed.LocationService
import unnamed.ReserveNumberCocpViewModel
import androidx.localbroadcastmanager.content.LocalBroadcastManager

class DeclarationCocpFragment : BaseFragment3(), DeclarationCustomView.PhotoListener,
    OtpDialog.OtpListener,
    IAddWatermarkCallBackV2 {
    /**
     * Each of these five view models is fetched in onCreate from a ViewModelProvider scoped to the
     * CustomerCOCP activity, so it is the instance that the activity's other screens also use. The
     * fragment sends its requests through baseviewModel. It reads CAF numbers, signatory, address
     * and count data from customerBaseviewModel, POI data from poiBaseviewModel, reserved numbers
     * from reserveViewModel and company premises form fields from companyPremisesBaseviewModel.
     */
    private lateinit var baseviewModel: DeclarationCocpViewModel
    private lateinit var poiBaseviewModel: PoiCocpViewModel
    private lateinit var customerBaseviewModel: CustomerInfoCocpViewModel
    private lateinit var companyPremisesBaseviewModel: CompanyPremisesViewModel
    private lateinit var reserveViewModel: ReserveNumberCocpViewModel
    /**
     * Holds the OTP dialog that is currently open. It is replaced by every showOtpDialog call and
     * written to by otpReceiver when an OTP SMS broadcast arrives. It stays null until the first
     * OTP send succeeds, so a broadcast before then fails inside the receiver's try block and is
     * dropped.
     */
    var otpHelper: OtpDialog? = null
        private set
    /**
     * Starts as the activity's stored location in afterViewCreated and is replaced in
     * onLocationUpdate. It may stay null if neither source has a fix. It is passed to every OTP,
     * upload and watermark call and to the order coordinates.
     */
    private var location: Location? = null
    internal lateinit var locationService: LocationService
    /**
     * Null until onCreate sets it. sendOtpRequest unwraps it with !!, so a retailer OTP request
     * depends on onCreate having run. It is forced to true for the company premises journey.
     */
    private var posOtpAutoReadDisabled: Boolean? = null
    /**
     * Both panels are looked up in afterViewCreated, and most observers dereference them with !!,
     * so results must not arrive before the view exists.
     */
    private var retailerView: DeclarationCustomView? = null
    private var customerView: DeclarationCustomView? = null
    lateinit var imageUtilV2: ImageUtilsV2
    /**
     * The app's files directory. onActivityResult writes each captured photo here under a fixed
     * name, so a new capture of the same kind overwrites the earlier file.
     */
    private lateinit var pictureSaveFolderPath: File
    /**
     * The root view kept from afterViewCreated, so that showSubmitButton can find the submit
     * button later from an observer callback.
     */
    private lateinit var inflate: View
    /**
     * The number of connections shown on both panels. setUpDeclarationViews fills it from the
     * reserved number list or from the stored MSISDN count.
     */
    private var reserveCount: String = ""
    /**
     * Parsed from the "data" argument. When present, submitDeclaration takes the shorter order
     * path that carries no POI, signatory or address data.
     */
    private var simDeliveryResponse: SimDeliverySuccessResponse? = null
    private var customerNumber: String? = ""
    private var posNumber: String? = ""
    /**
     * The customer OTP as last entered. sendOtpRequest stores it, and it goes into the consent
     * request. The retailer's OTP is kept separately in otp by sendPosOtp.
     */
    private var customerOtp = ""
    private var emailOtp = ""
    private var otp = ""
    private var cafNumber: String? = ""
    /**
     * Set by sendOtpRequest and sendPosOtp and by the email OTP handler. It tells showOtpDialog
     * and the email observers whose OTP is in flight. onOtpSubmitted reuses it to verify against
     * the same party.
     */
    private var declarationType = ""
    /**
     * Records which panel started the current photo flow ("CUSTOMER" or "RETAILER"). The upload
     * and error observers read it to choose which panel gets the image or is disabled.
     */
    private var imageOwnerType = ""
    /**
     * Holds "SEND", "RESEND" or the verify tag from PlaceholderLabels. The send-OTP observer
     * branches on it to decide whether to open the OTP dialog or treat the reply as a
     * verification.
     */
    private var otpAction = ""
    /**
     * Passed to setButtonVisibility on every panel update. It is true after a mobile OTP request
     * (onNextRequested) and false after an email OTP request.
     */
    private var isOtpRequested: Boolean = false
    /**
     * Despite the name, these hold timestamps. customerTnc and retailerTnc are stamped when an OTP
     * send succeeds, and the matching *TncTime fields are stamped when the OTP is verified. Each
     * pair is shown on its panel through setTncText and sent in the consent request.
     */
    private var customerTnc: String = ""
    private var customerTncTime = ""
    /**
     * customerConsentTime is stamped when an email OTP send succeeds for the customer.
     * posConsentTime is stamped when the customer's email OTP is verified. Both go into
     * CustomerPosConsentRequest.
     */
    private var customerConsentTime = ""
    private var posConsentTime = ""
    private var retailerTnc: String = ""
    private var retailerTncTime = ""
    /**
     * Built in submitDeclaration, either from the reuse consent carried by simDeliveryResponse or
     * as a new request from the reuse checkbox and its text.
     */
    private var reuseConsentRequest: ReuseCustomerConsentRequest? = null
    /**
     * Parsed from the fragment arguments. setUpDeclarationViews offers the non-watermarked image
     * for reuse first and falls back to the watermarked one.
     */
    private var watermarkImageDetails: ImageDetails? = null
    private var nonWatermarkImageDetails: ImageDetails? = null
    /**
     * Only one of these is non-empty at a time. onNextRequested sets the mobile number and clears
     * the email, and onEmailOtpRequested does the reverse. showOtpDialog passes both, so the
     * dialog can tell which channel it serves.
     */
    private var mobileNumber: String = ""
    private var emailId: String = ""
    /**
     * The panel whose OTP or email verification is in progress. The verify observers use it to
     * decide which panel to lock and which to unlock.
     */
    private var declarationOwner: String = ""

    /**
     * An empty list handed to the base fragment through getGlobalStateLiveDatum. Global state is
     * observed directly in onCreate instead.
     */
    private val globalStateLiveData: ArrayList<ObservableLiveData<GlobalState>> = ArrayList()


    /**
     * Called once from the end of onCreate, with the fragment as lifecycle owner for every
     * observer. Each observer hides the progress indicator first and then branches on the shared
     * owner fields set by the call that triggered it. Observers that unlock one panel usually lock
     * the other, so only one panel is interactive at a time.
     */
    private fun observeViewModels() {

        // Answers the watermarked upload from uploadWatermarkedImage or uploadUncroppedImage.
        // Example for the customer with face auth on: a "200" reply whose LIVENESS status is "2"
        // resets the panel. Any other reply sends an image-match request, whose answer arrives at
        // getImageMatchLiveData. With face auth off, the panel's next step is enabled at once.
        baseviewModel.getUploadPhotoModelLiveData().observe(this) { model: UploadPhotoCocpModel ->
            dismissProgress()
            showToast(model.status.message)
            if (model.status.code.equals("200")) {
                if (imageOwnerType == "CUSTOMER") {
                    // The third argument matches the request code onActivityResult uses for that
                    // panel: 309 for the customer and 310 for the retailer.
                    customerView!!.setImage(model.result.securedImageUrl, true, 309)
                    if (!retailerProfile().enableFaceAuth()) {
                        customerView!!.setNextEnabled(true)
                    } else {
                        // The null checks cover a missing result or a missing liveness block,
                        // either of which goes on to the image-match call. Only a liveness status
                        // of "2", compared without case, sends the customer back to retake the
                        // photo.
                        if (model.result != null && model.result.faceAuthResults != null && model.result.faceAuthResults.LIVENESS != null && model.result.faceAuthResults.LIVENESS.status.equals(
                                "2", ignoreCase = true
                            )
                        ) {
                            resetPhotoView("CUSTOMER")
                        } else {
                            // The interaction id is the selected CAF number from the customer view
                            // model. imageSameAsPOA is sent as the string "false", not a boolean.
                            val cOCPImageMatchRequest = COCPImageMatchRequest()
                            cOCPImageMatchRequest.interactionId = customerBaseviewModel.getSelectedCafNumber()
                            cOCPImageMatchRequest.lob = "COCP"
                            cOCPImageMatchRequest.imageSameAsPOA = "false"
                            showProgress()
                            baseviewModel.validateFaceAuthImage(cOCPImageMatchRequest)
                        }
                    }
                } else if (imageOwnerType == "RETAILER") {
                    retailerView!!.setImage(model.result.securedImageUrl, true, 310)
                    if (!retailerProfile().enableFaceAuth()) {
                        retailerView!!.setNextEnabled(true)
                    } else {
                        if (model.result != null && model.result.faceAuthResults != null && model.result.faceAuthResults.LIVENESS != null && model.result.faceAuthResults.LIVENESS.status.equals(
                                "2", ignoreCase = true
                            )
                        ) {
                            resetPhotoView("RETAILER")
                        } else {
                            // The retailer photo is checked against the retailer profile's
                            // postInteractionId. The answer is handled by the getPosImageLiveData
                            // observer below.
                            val cOCPValidatePostImageRequestBean =
                                COCPValidatePostImageRequestBean()
                            cOCPValidatePostImageRequestBean.interactionId =
                                customerBaseviewModel.getSelectedCafNumber()
                            cOCPValidatePostImageRequestBean.lob = "COCP"
                            cOCPValidatePostImageRequestBean.posOnboardingInteractionId =
                                retailerProfile().postInteractionId
                            showProgress()
                            baseviewModel.validatePosImage(cOCPValidatePostImageRequestBean)
                        }
                    }
                }
            } else {
                // Any non-"200" upload status disables the next step of the panel that started the
                // upload. The image already shown is left as it is.
                if (imageOwnerType == "CUSTOMER") {
                    customerView!!.setNextEnabled(false)
                } else if (imageOwnerType == "RETAILER") {
                    retailerView!!.setNextEnabled(false)
                }
            }
        }
        // The non-watermarked upload only needs its progress indicator hidden. The reply is not
        // inspected.
        baseviewModel.getNonWatermarkUploadLiveData().observe(this) { modal: UploadPhotoCocpModel ->
            dismissProgress()
        }

        // Answers submitBulkData and submitRepushBulkData. Integer.valueOf needs httpStatusCode to
        // be a numeric string. On 200 a non-cancellable dialog shows the new CAF number. Any other
        // code shows the error response's exception message.
        baseviewModel.getSubmitBulkLiveData().observe(this)
        { response: SubmitBulkResponseBean ->
            dismissProgress()
            if (Integer.valueOf(
                    response.httpStatusCode
                ) == 200
            ) {
                showFragmentDialogSimple(
                    "Congratulations",
                    "Your CAF number is generated : " + response.successResponse.cafNumber,
                    false,
                    "Done"
                ) {
                    // In the COCP journey the activity is finished through finishWithCafNumber
                    // with the view model's CAF number. Otherwise the activity is simply finished.
                    if ((activity as CustomerCOCP).isCocpJourney()) {
                        (activity as CustomerCOCP).finishWithCafNumber(
                            customerBaseviewModel.getCafNumber()
                        )
                    } else {
                        activity!!.finish()
                    }
                }
            } else
                showToast("" + response.errorResponse.exceptionMessage)
        }
        // Answers validatePosImage. A missing status resets the retailer panel. With "200", a
        // result status of "0" disables and resets, "1" or "2" enables the next step, and any
        // other value leaves the panel unchanged. A "200" without a result resets and shows the
        // E-01 message.
        baseviewModel.getPosImageLiveData().observe(this)
        { modal: UploadPhotoCocpModel ->
            dismissProgress()
            modal.status?.let { showToast(it.message) }
            if (modal.status == null) {
                showToast("We are not able to serve request.Please try again later.")
                resetPhotoView("RETAILER")

            } else if (modal.status.code.equals("200")) {
                if (modal.result != null) {
                    if (modal.result.status != null && modal.result.status.equals("0", true)) {
                        retailerView?.setNextEnabled(false)
                        resetPhotoView("RETAILER")
                    } else if (modal.result.status != null && (modal.result.status.equals(
                            "1",
                            ignoreCase = true
                        ) || modal.result.status.equals("2", ignoreCase = true))
                    ) {
                        retailerView!!.setNextEnabled(true)
                    }
                } else {
                    resetPhotoView("RETAILER")
                    showToast("We are not able to serve request.Please try again later(E-01).")
                }
            } else {
                retailerView!!.setNextEnabled(false)
                resetPhotoView("RETAILER")
            }
        }

        // Answers validateFaceAuthImage for the customer photo. The results are scanned in order,
        // and the first one with status "2" or "1" decides. For example, results [status "0",
        // status "1"] skip the first and show a Continue/Retake dialog for the second. Only when
        // no result has either status is the next step enabled directly.
        baseviewModel.getImageMatchLiveData().observe(this)
        { response: COCPImageMatchResultResponse ->
            dismissProgress()
            response.status?.let { showToast(it.message) }
            if (response.status == null) {
                showToast("We are not able to serve request.Please try again later.")
                resetPhotoView("CUSTOMER")

            } else if (response.status.code.equals("200")) {
                for (result in response.result) {
                    if (result.status.equals("2")) {
                        // The server message carries an {imageType} placeholder, replaced here
                        // with the result's image type before it is shown.
                        showToast(
                            result.faceAuthMessage.replace(
                                "{imageType}",
                                result.imageType
                            )
                        )
                        resetPhotoView("CUSTOMER")
                        // Returning from the observer stops the scan, so later results cannot
                        // re-enable the panel after a reset.
                        return@observe

                    }
                    if (result.status.equals("1")) {
                        AlertDialogHelper.showAlertDialog(
                            activity,
                            "",
                            result.faceAuthMessage.replace(
                                "{imageType}",
                                result.imageType
                            ),
                            "Continue",
                            "Retake",
                            { _: DialogInterface?, _: Int ->
                                customerView!!.setNextEnabled(true)
                            },
                            { _: DialogInterface?, _: Int ->
                                resetPhotoView("CUSTOMER")
                            })
                        return@observe
                    }
                }
                customerView?.setNextEnabled(true)
            } else {
                customerView!!.setNextEnabled(false)
                resetPhotoView("CUSTOMER")
            }
        }
        // This state stream and the error stream below are used only to hide the progress
        // indicator.
        baseviewModel.getGlobalStateLiveData2()
            .observe(this)
            { aBoolean: GlobalState ->
                dismissProgress()
            }

        baseviewModel.getErrorStateLiveData().observe(this)
        { state: GlobalState ->
            dismissProgress()
        }
        // Answers submitCompanyPremisesData. On 200 the dialog shows primaryAddress as the
        // reinspection ID, and the same value is handed back to the activity through
        // finishWithCafNumber.
        baseviewModel.getCompanyPremisesLiveData().observe(this)
        { response: CompanyPremisesResponseBean ->
            dismissProgress()
            if (Integer.valueOf(
                    response.httpStatusCode
                ) == 200
            ) {
                showFragmentDialogSimple(
                    "Congratulations",
                    "Your Reinspection ID is : " + companyPremisesBaseviewModel.primaryAddress,
                    false,
                    "Done"
                ) {
                    (activity as CustomerCOCP).finishWithCafNumber(
                        companyPremisesBaseviewModel.primaryAddress
                    )
                }
            } else {
                showToast("" + response.errorResponse.exceptionMessage)
            }
        }
        // Answers sendEmailOtp. Either of the two success codes opens the OTP dialog with the
        // remaining attempts. For the customer it also stamps customerConsentTime. A null status
        // here reaches status!! in the else branch.
        baseviewModel.getEmailOtpLiveData().observe(this)
        { response: EmailOTPCOCPResponseBean ->
            dismissProgress()
            if (response.status?.code == "ESim-success003" || response.status?.code == "ValidateOtp-success-001") {
                showOtpDialog(response.result.remainingAttempts)
                if (declarationType == "CUSTOMER") {
                    customerConsentTime = CommonUtils2.getCurrentTimestamp()
                }
            } else {
                showToast(response.status!!.message)
            }
        }
        // Answers checkCocpEmailOtp and sendCocpEmailOtp. The result shape differs from the
        // observer above, but success is handled the same way.
        baseviewModel.getSendCocpEmailOtpLiveData().observe(this)
        { aBoolean: COCPSendEmailOTPResponse ->
            dismissProgress()
            if (aBoolean.successResponse.success) {
                showOtpDialog(aBoolean.successResponse.remainingAttempts)
                if (declarationType == "CUSTOMER") {
                    customerConsentTime = CommonUtils2.getCurrentTimestamp()
                }
            } else {
                showToast(aBoolean.successResponse.message)
            }
        }

        // Answers verifyCocpEmailOtp, and only customer verification changes the panels. On
        // success the customer's buttons are hidden (company premises) or collapsed, the customer
        // panel is locked, the retailer panel is unlocked and posConsentTime is stamped. On
        // failure the buttons return and both panels are locked until the customer retries.
        baseviewModel.getVerifyCocpEmailOtpLiveData().observe(this)
        { response: COCPSendEmailOTPResponse ->
            dismissProgress()
            showToast(response.successResponse.message)
            if (response.successResponse.success) {

                if (declarationOwner == "CUSTOMER") {
                    if ((context as CustomerCOCP).isCompanyPremisesJourney()) {
                        customerView?.hideButtons()
                    } else {
                        customerView?.setButtonVisibility(false, isOtpRequested)
                    }
                    customerView?.setSuccessText(response.successResponse?.message)
                    customerView?.setInteractive(false, "CUSTOMER")
                    retailerView?.setInteractive(true, "RETAILER")
                    posConsentTime = CommonUtils2.getCurrentTimestamp()
                }

            } else {
                if (declarationOwner == "CUSTOMER") {
                    customerView!!.setButtonVisibility(true, isOtpRequested)
                    retailerView!!.setInteractive(false, "RETAILER")
                    customerView!!.setInteractive(false, "CUSTOMER")
                }
            }
        }
        // The same panel handling as the observer above, for verifyEmailOtp, with success decided
        // by the "ValidateOtp-success-001" status code instead of a flag.
        baseviewModel.getVerifyEmailOtpLiveData().observe(this)
        { response: EmailOTPCOCPResponseBean ->
            dismissProgress()
            showToast(response.status?.message.toString())
            if (response.status?.code == "ValidateOtp-success-001") {

                if (declarationOwner == "CUSTOMER") {
                    if ((context as CustomerCOCP).isCompanyPremisesJourney()) {
                        customerView?.hideButtons()
                    } else {
                        customerView?.setButtonVisibility(false, isOtpRequested)
                    }
                    customerView?.setSuccessText(response.status?.message)
                    customerView?.setInteractive(false, "CUSTOMER")
                    retailerView?.setInteractive(true, "RETAILER")
                    posConsentTime = CommonUtils2.getCurrentTimestamp()
                }
            } else {
                if (declarationOwner == "CUSTOMER") {
                    customerView!!.setButtonVisibility(true, isOtpRequested)
                    retailerView!!.setInteractive(false, "RETAILER")
                    customerView!!.setInteractive(false, "CUSTOMER")
                }
            }
        }

        // Answers both the customer send path (orderDistance) and executeOtpRequest, which covers
        // sends and, through the verify tag, verifications. otpAction separates them. For example,
        // "SEND" with code "200" opens the OTP dialog and stamps the owner's TnC time, while the
        // verify tag with "200" marks that owner as verified.
        baseviewModel.getSendOtpLiveData().observe(this)
        { response: SendOtpCocpModel ->
            dismissProgress()
            showToast(response.status.message)
            if (response.status.code.equals("200")) {
                if (otpAction == "SEND" || otpAction == "RESEND") {
                    showOtpDialog(response.result.remainingAttempts)

                    if (declarationOwner == "CUSTOMER") {
                        customerTnc = CommonUtils2.getCurrentTimestamp()
                    } else if (declarationOwner == "RETAILER") {
                        retailerTnc = CommonUtils2.getCurrentTimestamp()
                    }
                } else if (otpAction == PlaceholderLabels.getVerifyTag()) {
                    if (declarationOwner == "CUSTOMER") {
                        customerView?.setSuccessText(response.status.message)
                        customerTncTime = CommonUtils2.getCurrentTimestamp()
                        customerView?.setTncText(customerTnc, customerTncTime)
                        if ((context as CustomerCOCP).isCompanyPremisesJourney()) {
                            customerView?.hideButtons()
                            customerView?.setInteractive(false, "CUSTOMER")
                            retailerView?.setInteractive(true, "RETAILER")
                        } else {
                            customerView?.setButtonVisibility(false, isOtpRequested)
                            // When email verification is on, the customer panel stays interactive
                            // with the email OTP enabled and the retailer waits. Otherwise the
                            // retailer panel is unlocked right away.
                            if (retailerProfile().emailVerification()) {
                                customerView?.setEmailOtpEnabled(true)
                                customerView?.setInteractive(true, "CUSTOMER")
                                retailerView?.setInteractive(false, "RETAILER")
                            } else {
                                customerView?.setInteractive(false, "CUSTOMER")
                                retailerView?.setInteractive(true, "RETAILER")
                            }
                        }
                    } else if (declarationOwner == "RETAILER") {
                        retailerView?.setButtonVisibility(false, isOtpRequested)
                        retailerView?.setSuccessText(response.status.message)
                        retailerView?.setInteractive(false, "RETAILER")
                        customerView?.setInteractive(false, "CUSTOMER")
                        retailerTncTime = CommonUtils2.getCurrentTimestamp()
                        retailerView?.setTncText(retailerTnc, retailerTncTime)
                        // A verified retailer OTP is the last step, so the submit button is shown
                        // here.
                        showSubmitButton()

                    }
                }
            } else {
                // Failures are acted on only for verification. A failed send or resend leaves both
                // panels as they are.
                if (otpAction == PlaceholderLabels.getVerifyTag()) {
                    if (declarationOwner == "CUSTOMER") {
                        customerView!!.setButtonVisibility(true, isOtpRequested)
                        // When the company premises pincode holds "Negative", a failed customer
                        // verification still enables email OTP and unlocks the retailer panel.
                        // Otherwise both panels are locked.
                        if (companyPremisesBaseviewModel.pincode == "Negative") {
                            customerView?.setEmailOtpEnabled(true)
                            retailerView!!.setInteractive(true, "RETAILER")
                            customerView!!.setInteractive(false, "CUSTOMER")

                        } else {
                            if (retailerProfile().emailVerification()) {
                                customerView?.setEmailOtpEnabled(false)
                            }
                            retailerView!!.setInteractive(false, "RETAILER")
                            customerView!!.setInteractive(false, "CUSTOMER")
                        }

                    } else if (declarationOwner == "RETAILER") {
                        retailerView!!.setButtonVisibility(true, isOtpRequested)
                        retailerView!!.setInteractive(false, "RETAILER")
                        customerView!!.setInteractive(false, "CUSTOMER")
                    }
                }
            }
        }

        // Answers verifyOtpRequest, which sendOtpRequest and sendPosOtp use when called from
        // onOtpSubmitted. The flow matches the verify branch above, except that an email already
        // verified on the POI screen (emailOtpVerified) skips the email step and unlocks the
        // retailer at once.
        baseviewModel.getVerifyOtpLiveData().observe(this)
        { response: VerifyOtpCocpModel ->
            dismissProgress()
            showToast(response.status.message)
            if (response.status.code.equals("200")) {
                if (declarationOwner == "CUSTOMER") {
                    customerView?.setSuccessText(response.status.message)
                    customerTncTime = CommonUtils2.getCurrentTimestamp()
                    customerView?.setTncText(customerTnc, customerTncTime)
                    if ((context as CustomerCOCP).isCompanyPremisesJourney()) {
                        customerView?.hideButtons()
                        customerView?.setInteractive(false, "CUSTOMER")
                        retailerView?.setInteractive(true, "RETAILER")
                    } else {
                        customerView?.setButtonVisibility(false, isOtpRequested)
                        if (retailerProfile().emailVerification()) {
                            if (!poiBaseviewModel.emailOtpVerified) {
                                customerView?.setEmailOtpEnabled(true)
                                customerView?.setInteractive(true, "CUSTOMER")
                                retailerView?.setInteractive(false, "RETAILER")
                            } else {
                                customerView?.setInteractive(false, "CUSTOMER")
                                customerView?.showEmailVerified()
                                retailerView?.setInteractive(true, "RETAILER")
                            }
                        } else {
                            customerView?.setInteractive(false, "CUSTOMER")
                            customerView?.showEmailVerified()
                            retailerView?.setInteractive(true, "RETAILER")
                        }

                    }
                } else if (declarationOwner == "RETAILER") {
                    retailerView?.setButtonVisibility(false, isOtpRequested)
                    retailerView?.setSuccessText(response.status.message)
                    retailerView?.setInteractive(false, "RETAILER")
                    customerView?.setInteractive(false, "CUSTOMER")
                    retailerTncTime = CommonUtils2.getCurrentTimestamp()
                    retailerView?.setTncText(retailerTnc, retailerTncTime)
                    showSubmitButton()

                }

            } else {
                if (declarationOwner == "CUSTOMER") {
                    customerView!!.setButtonVisibility(true, isOtpRequested)
                    if (companyPremisesBaseviewModel.pincode == "Negative") {
                        customerView?.setEmailOtpEnabled(true)
                        retailerView!!.setInteractive(true, "RETAILER")
                        customerView!!.setInteractive(false, "CUSTOMER")

                    } else {
                        if (retailerProfile().emailVerification()) {
                            customerView?.setEmailOtpEnabled(false)
                        }
                        retailerView!!.setInteractive(false, "RETAILER")
                        customerView!!.setInteractive(false, "CUSTOMER")
                    }

                } else if (declarationOwner == "RETAILER") {
                    retailerView!!.setButtonVisibility(true, isOtpRequested)
                    retailerView!!.setInteractive(false, "RETAILER")
                    customerView!!.setInteractive(false, "CUSTOMER")
                }
            }


        }
        // Answers request failures reported as plain text. Any message except the exact timeout
        // text clears the image of the panel in imageOwnerType and disables its next step. A
        // timeout keeps the current image.
        baseviewModel.getMessageLiveData().observe(this)
        { errorMessage: String ->
            dismissProgress()
            showToast(errorMessage)
            if (errorMessage != "We are facing timeout. Please check your connection or try again.") {
                if (imageOwnerType == "CUSTOMER") {
                    customerView!!.setImage("", false, 309)
                    customerView!!.setNextEnabled(false)
                } else if (imageOwnerType == "RETAILER") {
                    retailerView!!.setImage("", false, 310)
                    retailerView!!.setNextEnabled(false)
                }
            }
        }

        // Shows the server's message in a non-cancellable one-button dialog. Proceed repeats the
        // OTP request through executeOtpRequest, using the mobile number, operation type, OTP,
        // MSISDNs, interaction id, count and lob from the response, always as the "CUSTOMER"
        // party.
        baseviewModel.getOrderDetailsLiveData().observe(this)
        { data: OrderDetailsUpdateResponseData ->
            dismissProgress()
            val dialog = Dialog(requireActivity())
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setCancelable(false)
            dialog.setContentView(LayoutIds.cutsom_layout)

            val message = dialog.findViewById<View>(ViewIds.message) as TextView
            val yesButton = dialog.findViewById<View>(ViewIds.yesBtn) as TextView
            val cancel = dialog.findViewById<View>(ViewIds.noBtn) as TextView
            val heading = dialog.findViewById<View>(ViewIds.tvHeading) as TextView

            message.text = data.message
            // The cancel button and heading are hidden, so Proceed is the only way to close this
            // dialog.
            cancel.visibility = View.GONE
            heading.visibility = View.GONE
            yesButton.text = "Proceed"

            yesButton.setOnClickListener {
                showProgress()
                baseviewModel.executeOtpRequest(
                    data.mobileNo,
                    data.operationType.toString(), "CUSTOMER",
                    data.otp.toString(),
                    data.selectedMsisdn.toString(),
                    data.interactionId,
                    data.registeredMsisdn.toString(),
                    location,
                    data.numberofConnection,
                    data.number.toString(),
                    data.lob
                )
                dialog.dismiss()
            }

            cancel.setOnClickListener { dialog.dismiss() }
            dialog.show()
        }
    }

    /**
     * Builds a new OtpDialog for each send, passing whichever of mobileNumber or emailId the last
     * request left non-empty, plus declarationType, the auto-read setting and the remaining
     * attempts. The listener is attached right after show(), so submissions come back to this
     * fragment.
     */
    private fun showOtpDialog(remainingAttempts: Int) {
        otpHelper = OtpDialog(
            activity as CustomerCOCP,
            mobileNumber,
            emailId,
            declarationType,
            posOtpAutoReadDisabled,
            retailerProfile().emailVerification(),
            location,
            remainingAttempts
        )
        otpHelper!!.show()
        otpHelper!!.setOtpListener(this)
    }

    /**
     * Fills the open OTP dialog when an SMS broadcast arrives. The OTP is taken from the "OTP"
     * extra using the stored OTP key and the MSISDN count. Any exception, such as no dialog yet or
     * a missing extra, ends the call without feedback.
     */
    private val otpReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A broadcast delivered after the fragment has detached is ignored.
            if (activity == null) return
            try {
                val msisdnCount: String? =
                    try {
                        // The stored MSISDN count is used only when it is non-empty, non-null and
                        // not the literal text "null", compared without case. Otherwise the count
                        // is the size of the reserved number list, for example "3" for three
                        // reserved numbers. If that lookup throws, the stored count is used as is.
                        if (!CocpDataHolder.isEmpty(customerBaseviewModel.getMsisdnCount()) && customerBaseviewModel.getMsisdnCount() != null && !customerBaseviewModel.getMsisdnCount()?.equals(
                                "null",
                                ignoreCase = true
                            )!!
                        ) {
                            customerBaseviewModel.getMsisdnCount()
                        } else {
                            reserveViewModel.numberList.size.toString()
                        }
                    } catch (e: Exception) {
                        customerBaseviewModel.getMsisdnCount()
                    }
                otpHelper!!.setOtp(
                    COCPSmsReceiver.extractOtp(
                        intent.extras!!.getString("OTP")!!,
                        CocpDataHolder.getOtpKey(),
                        msisdnCount
                    )
                )
            } catch (e: Exception) {
                return
            }
        }
    }

    /**
     * The view models must be assigned before globalState is observed and before observeViewModels
     * runs, since both dereference baseviewModel at once.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        baseviewModel =
            ViewModelProvider(
                activity as CustomerCOCP, viewModelFactory
            )[DeclarationCocpViewModel::class.java]
        poiBaseviewModel =
            ViewModelProvider(
                activity as CustomerCOCP, viewModelFactory
            )[PoiCocpViewModel::class.java]

        customerBaseviewModel =
            ViewModelProvider(
                activity as CustomerCOCP, viewModelFactory
            )[CustomerInfoCocpViewModel::class.java]
        reserveViewModel =
            ViewModelProvider(
                activity as CustomerCOCP, viewModelFactory
            )[ReserveNumberCocpViewModel::class.java]

        companyPremisesBaseviewModel =
            ViewModelProvider(
                activity as CustomerCOCP, viewModelFactory
            )[CompanyPremisesViewModel::class.java]

        // globalState may be null, in which case no global messages are shown from it.
        baseviewModel.globalState
            ?.observe(this) { state: GlobalState ->
                showGlobalStateMessage(state)
            }
        posOtpAutoReadDisabled = retailerProfile().isPosOTPAutoReadDisabled

        // The company premises journey always takes the POS OTP by hand and uses the reinspection
        // id in place of a CAF number. Otherwise the CAF number arrives later through
        // getFetchBulkLiveData().
        if ((activity as CustomerCOCP).isCompanyPremisesJourney()) {
            posOtpAutoReadDisabled = true
            cafNumber = companyPremisesBaseviewModel.primaryAddress
        } else {
            posOtpAutoReadDisabled = retailerProfile().isPosOTPAutoReadDisabled
            // The observed value overwrites cafNumber with the bulk response's CAF number, or with
            // null if successResponse is missing. The email OTP calls later unwrap cafNumber with
            // !!.
            customerBaseviewModel
                .getFetchBulkLiveData()
                .observe(
                    this
                )
                { response: FetchBulkIdResponseBean ->
                    cafNumber =
                        response.successResponse?.cafNumber
                }
        }
        observeViewModels()
    }

    /**
     * The base fragment's hook after the view exists. Arguments are parsed first, because
     * setUpDeclarationViews reads the reuse image details, and both panels are looked up before it
     * is called.
     */
    override fun afterViewCreated(view: View, savedInstanceState: Bundle?) {
        inflate = view
        arguments?.getString("data")?.let {
            simDeliveryResponse = Gson().fromJson(it, SimDeliverySuccessResponse::class.java)
        }
        arguments?.getString("customerWaterMarkImageUrl")?.let {
            watermarkImageDetails = Gson().fromJson(it, ImageDetails::class.java)
        }
        arguments?.getString("customerNONWaterMarkImageUrl")?.let {
            nonWatermarkImageDetails = Gson().fromJson(it, ImageDetails::class.java)
        }
        // Used only in onReuseImageReady to watermark a reused image, with reports coming back to
        // this fragment's IAddWatermarkCallBackV2 methods.
        imageUtilV2 = ImageUtilsV2(context!!.filesDir, activity)
        // A 30 second timeout for a fresh fix. Its result feeds onLocationUpdate through the
        // observed LiveData.
        locationService = LocationService.LocationServiceBuilder(activity!!)
            .setLoggingEnabled(true)
            .setLastKnownLocationTime(LastKnownLocationTime.DEFAULT)
            .setTimeoutMillis(30000L)
            .setMinAccuracy(100)
            .build()
        location = (activity as CustomerCOCP).getLocation()
        locationService.getLocationResultLiveData().observe(this) { result: LocationService.LocationResult ->
            onLocationUpdate(result)
        }
        locationService.fetchCurrentLocation()
        pictureSaveFolderPath = context!!.filesDir
        customerView = getView()!!.findViewById(ViewIds.add_lay_customer)
        retailerView = getView()!!.findViewById(ViewIds.add_lay_retailer)
        // Company premises fills both panels from the company premises form and the company
        // details. The other journeys pass only the signatory's email and mobile, and empty names.
        if ((activity as CustomerCOCP).isCompanyPremisesJourney()) {
            setUpDeclarationViews(
                companyPremisesBaseviewModel.emailAddress,
                companyPremisesBaseviewModel.mobile,
                companyPremisesBaseviewModel.name,
                retailerProfile().agentName,
                customerBaseviewModel.getCompanyDetails()?.organizationName,
                GstValidator.formatAddress(customerBaseviewModel),
                true
            )
        } else {
            setUpDeclarationViews(
                customerBaseviewModel.getSignatoryDetails()?.emailId,
                customerBaseviewModel.getSignatoryDetails()?.mobileNumber,
                "", "", "", "", false
            )
        }
        // With email verification off, the customer panel's buttons start hidden.
        if (!retailerProfile().emailVerification()) {
            customerView?.setButtonVisibility(false, false)
        }
        // The reuse consent checkbox and its text appear only outside the company premises
        // journey. For store delivery they are shown but disabled, so the box keeps its default
        // state.
        if (!(activity as CustomerCOCP).isCompanyPremisesJourney()) {
            tvTncReuseText.visibility = View.VISIBLE
            containerReuseTNC.visibility = View.VISIBLE
            if ((activity as CustomerCOCP).isStoreDelivery()) {
                tvTncReuseText.isEnabled = false
                cbReuseTnc.isEnabled = false
            }
            // The purpose placeholder is replaced with an empty string. A missing signatory or
            // company becomes the text "null" through toString().
            setReuseTncText(
                customerBaseviewModel.getSignatoryDetails()?.name.toString(),
                "",
                customerBaseviewModel.getCompanyDetails()?.organizationName.toString()
            )
        } else {
            containerReuseTNC.visibility = View.GONE
            tvTncReuseText.visibility = View.GONE
        }
    }

    /**
     * Once the activity holds a location, that stored value wins and newer results are ignored.
     * Only the first result, taken while the activity has none, is saved on the activity.
     */
    private fun onLocationUpdate(result: LocationService.LocationResult) {
        if ((activity as CustomerCOCP).getLocation() != null) {
            location = (activity as CustomerCOCP).getLocation()
        } else {
            (activity as CustomerCOCP).setLocation(result.location)
            location = result.location
        }
        // Logs the coordinates and provider at error level on every update.
        Log.e(
            "this",
            "Latitude::" + result.location?.latitude + ", Longitude::" + result.location?.longitude
                    + ":::" + result.location?.provider
        )
    }

    /**
     * Configures both panels for the current journey. The customer panel is filled and given its
     * reuse image only when a mobile number is known. The retailer panel uses the POS number from
     * the retailer profile. The TnC URLs come from CocpDataHolder, with the company premises
     * variants when isCompanyPremises is true.
     */
    private fun setUpDeclarationViews(
        email: String?,
        mobile: String?,
        authorizedName: String?,
        agentName: String?,
        companyName: String?,
        authorizedInfo: String?,
        isCompanyPremises: Boolean,
    ) {
        customerNumber = mobile
        posNumber = retailerProfile().posNumber
        val customerTncUrl: String
        val posTncUrl: String
        if (isCompanyPremises) {
            customerTncUrl = CocpDataHolder.getCustomerCompanyPremisesFetchTnsData()
            posTncUrl = CocpDataHolder.getPOSCompanyPremisesFetchTnsData()
        } else {
            customerTncUrl = CocpDataHolder.getCustomerFetchTnsData()
            posTncUrl = CocpDataHolder.getPOSFetchTnsData()
        }
        if (mobile != null) {
            customerView!!.setData("CUSTOMER", mobile, email, true, customerTncUrl, companyPremisesBaseviewModel)
            customerView!!.setPhotoClickListener(this)
            val nonWatermarkImage = nonWatermarkImageDetails
            // A non-watermarked reuse image is preferred (flag true). The watermarked one is used
            // only when no non-watermarked details were passed.
            if (nonWatermarkImage != null) {
                customerView?.setReuseImage(nonWatermarkImage, true)
            } else {
                val watermarkImage = watermarkImageDetails
                if (watermarkImage != null) {
                    customerView?.setReuseImage(watermarkImage, false)
                }
            }
        }
        customerView!!.setHeader(
            activity!!.resources.getString(StringResourceIds2.form_customer_declaration_customer)
        )
        retailerView!!.setData(
            "RETAILER", retailerProfile().posNumber, "", false, posTncUrl, companyPremisesBaseviewModel
        )
        retailerView!!.setPhotoClickListener(this)
        retailerView!!.setHeader(
            activity!!.resources.getString(StringResourceIds2.form_customer_declaration_po)
        )
        if (mobile != null) {
            // Fresh orders count the reserved numbers, so five reserved numbers give "5". Repush
            // and fetch-bulk orders use the stored MSISDN count, which becomes "null" if absent.
            reserveCount =
                if (!(activity as CustomerCOCP).isRepush() && !(activity as CustomerCOCP).isFetchBulkFlag()) {
                    reserveViewModel.numberList.size.toString()
                } else {
                    customerBaseviewModel.getMsisdnCount().toString()
                }
            retailerView!!.setAuthorizedData(
                reserveCount, mobile, authorizedName.toString(), agentName.toString(),
                companyName.toString(), authorizedInfo.toString()
            )
            customerView!!.setAuthorizedData(
                reserveCount, mobile, authorizedName.toString(), agentName.toString(),
                companyName.toString(), authorizedInfo.toString()
            )
        }
        // Company premises hides the live photo on both panels, matching validateAndSendOtp, which
        // skips the photo check there. A "Negative" pincode also hides the customer layout.
        if ((activity as CustomerCOCP).isCompanyPremisesJourney()) {
            customerView!!.hideLivePhoto()
            if (companyPremisesBaseviewModel.pincode == "Negative") {
                customerView!!.setLayoutHidden(true)
            } else {
                customerView!!.setLayoutHidden(false)
            }
            retailerView!!.hideLivePhoto()
        }
    }

    fun setReuseTncText(authorisedName: String, purpose: String, companyName: String) {
        // The template holds %100s, %101s and %102s placeholders for name, company and purpose
        val tncText = CocpDataHolder.getReuseTncTemplate()
            ?.replace("%100s", authorisedName)
            ?.replace("%101s", companyName)
            ?.replace("%102s", purpose)
        // The template is rendered as HTML. The resulting plain text is read back in
        // submitDeclaration as reuseDeclarationTnc.
        tvTncReuseText.text = Html.fromHtml(tncText)
    }

    /**
     * The OTP receiver listens only between onStart and onStop, and only for local broadcasts with
     * this action, so the SMS helper must send through LocalBroadcastManager with the same action
     * text.
     */
    override fun onStart() {
        super.onStart()
        LocalBroadcastManager.getInstance(context!!)
            .registerReceiver(otpReceiver, IntentFilter("OTP_BROADCAST_ACTION_COCP"))
    }

    override fun onStop() {
        super.onStop()
        LocalBroadcastManager.getInstance(context!!).unregisterReceiver(otpReceiver)
    }

    /**
     * Launches the scanner for the panel that asked, with the panel's request code, which is 309
     * for the customer or 310 for the retailer in onActivityResult. imageOwnerType is recorded
     * first, so the upload observers know which panel the result belongs to.
     */
    override fun onPhotoRequested(declarationTypeValue: Int, declarationType: String) {
        imageOwnerType = declarationType
        val intent = Intent(activity, ScannerActivity::class.java)
        intent.putExtra("isAutomate", retailerProfile().isAutomationBuild())
        intent.putExtra("photo_warning", getString(StringResourceIds2.white_background_warning))
        intent.putExtra(FaceCaptureActivity.KEY_NEED_URI, true)
        intent.putExtra("isFileFormatRequired", true)
        // The extra name comes from the property at the end of the class, which is set at
        // construction.
        intent.putExtra(boundaryRequiredExtra, true)

        startActivityForResult(intent, declarationTypeValue)
    }

    /**
     * Watermarks an image reused from an earlier step. Request code 100 makes
     * onAddWaterMarkSuccess route the result into the matching branch of onActivityResult. The
     * file name gets a random prefix from 0 to 999999, so random 42, name "a.jpg" and count 2 give
     * "42a.jpg_2".
     */
    override fun onReuseImageReady(details: ImageDetails?) {
        imageOwnerType = "CUSTOMER"
        imageUtilV2.initData(
            location,
            retailerProfile().lapuNo,
            customerBaseviewModel.getSelectedCafNumber(),
            retailerProfile().posCode,
            retailerProfile().posName,
            customerBaseviewModel.getCafNumber(),
            false,
            false
        )
        val randomNumber = Random.nextInt(1000000)
        imageUtilV2.addWaterMarkFromBitmap(
            100,
            details?.imageUrl,
            "$randomNumber${details?.imageName}_${details?.count}",
            this
        )
    }

    /**
     * Builds a non-cancellable dialog with whichever of title, message and buttons are non-null.
     * Without a context the builder is null and every step, including show, does nothing.
     */
    fun showAlert(
        title: String?, message: String?, positiveButtom: String?,
        positiveClickListener: DialogInterface.OnClickListener?, negativeButton: String?,
        negativeClickListener: DialogInterface.OnClickListener?
    ) {
        val context = context
        val alertDialogBuilder = if (context != null) AlertDialog.Builder(context) else null
        if (title != null) {
            alertDialogBuilder?.setTitle(title)
        }
        if (message != null) {
            alertDialogBuilder?.setMessage(message)
        }
        if (positiveButtom != null) {
            alertDialogBuilder?.setPositiveButton(positiveButtom) { dialog: DialogInterface?, which: Int ->
                positiveClickListener?.onClick(
                    dialog,
                    which
                )
            }
        }
        if (negativeButton != null) {
            alertDialogBuilder?.setNegativeButton(negativeButton) { dialog: DialogInterface?, which: Int ->
                negativeClickListener?.onClick(
                    dialog,
                    which
                )
            }
        }
        alertDialogBuilder?.setCancelable(false)
        val alertDialog = alertDialogBuilder?.create()
        alertDialog?.show()
    }

    /**
     * Called by a panel's email OTP button. The reply arrives at getEmailOtpLiveData or
     * getSendCocpEmailOtpLiveData, which open the OTP dialog with emailId set.
     */
    override fun onEmailOtpRequested(
        declarationType: String, isEmailed: Boolean, isVerificationSuccess: Boolean,
        mobile_no: String, emailID: String,
    ) {
        // mobileNumber is cleared so this request is tied to the email alone; onNextRequested
        // does the reverse. isOtpRequested false tells the views that no mobile OTP is pending.
        this.emailId = emailID
        this.mobileNumber = ""
        declarationOwner = declarationType
        this.declarationType = declarationType
        this.isOtpRequested = false
        showProgress()
        // Company premises uses sendEmailOtp, answered by getEmailOtpLiveData. The other
        // journeys use checkCocpEmailOtp, which picks the email OTP path for the CAF.
        if ((activity as CustomerCOCP).isCompanyPremisesJourney()) {
            // cafNumber is unwrapped with !!, so a null CAF number throws here.
            baseviewModel.sendEmailOtp(emailID, cafNumber!!, "COCP", false)

        } else {
            baseviewModel.checkCocpEmailOtp(emailID, cafNumber!!, "COCP")
        }
    }

    /**
     * Called by a panel's next button to start the mobile OTP. declarationType is not set here.
     * sendOtpRequest sets it for the customer, and sendPosOtp for the retailer.
     */
    override fun onNextRequested(
        declarationType: String, isEmailed: Boolean, isVerificationSuccess: Boolean,
        mobile_no: String, emailID: String,
    ) {
        this.emailId = ""
        this.mobileNumber = mobile_no
        declarationOwner = declarationType
        isOtpRequested = true
        validateAndSendOtp(isEmailed, isVerificationSuccess, declarationType, mobile_no)
    }

    /**
     * Acts on the customer panel only, whichever panel reported the image.
     */
    override fun onImageReady() {
        customerView?.setNextEnabled(true)
    }

    override fun onPhotoDenied(declarationType: String) {
        showToast("Please verify the $declarationType declaration first.")
    }

    /**
     * Any value other than "CUSTOMER" or "RETAILER" is ignored.
     */
    fun resetPhotoView(declarationTypeValue: String) {
        if (declarationTypeValue == "CUSTOMER") {
            customerView?.resetState()
        } else if (declarationTypeValue == "RETAILER") {
            retailerView?.resetState()
        }
    }

    /**
     * Gates the first OTP send. Every journey needs the panel's declaration confirmed (isEmailed).
     * The other journeys also need a passed live photo (isVerificationSuccess). For example, a
     * confirmed declaration with no photo shows the photo prompt and sends nothing.
     */
    private fun validateAndSendOtp(
        isEmailed: Boolean,
        isVerificationSuccess: Boolean,
        declarationType: String,
        mobileNo: String,
    ) {
        if (
            (activity as CustomerCOCP).isCompanyPremisesJourney()
        ) {
            if (!isEmailed) {
                showToast("Please verify the $declarationType declaration first.")
            } else {
                sendOtpRequest(declarationType, mobileNo, "", "SEND", false)
            }
        } else {
            if (!isEmailed) {
                showToast("Please verify the $declarationType declaration first.")
            } else {
                if (!isVerificationSuccess) {
                    showToast("Please capture  $declarationType live photo first.")
                } else {
                    sendOtpRequest(declarationType, mobileNo, "", "SEND", false)
                }
            }
        }
    }

    /**
     * Asks the view model to watermark the saved photo with the location, POS code and name, and
     * the CAF number. When a path comes back, the file is uploaded under imgName with the selected
     * CAF number, and the reply reaches getUploadPhotoModelLiveData. A null path shows an error
     * dialog instead.
     */
    private fun uploadWatermarkedImage(path: String, imgName: String) {

        // Logs the image path, location, POS details and CAF number at error level.
        Log.e(
            "this",
            "Image Name" + path + "\n location: " + location + "\nPost Code : " + retailerProfile().posCode
                    + "\n Pos Name :" + retailerProfile().posName + "\n Caf Number :" + cafNumber
        )
        baseviewModel.addWaterMark(
            path,
            location,
            retailerProfile().posCode,
            retailerProfile().posName,
            cafNumber,
            retailerProfile().isNewWaterMarkEnabled,
            object : StringCallback {
                override fun onResult(imagePath: String?) {
                    imagePath?.let {
                        showProgress()
                        val file = File(imagePath)
                        baseviewModel.uploadImagesSync(
                            ImageRequestFactory.create(
                                imgName,
                                file, "1", customerBaseviewModel.getSelectedCafNumber(), location
                            )
                        )
                    } ?: run {
                        showFragmentDialogSimple(
                            "Error!",
                            "Something went wrong. Please try again."
                        )
                    }
                }
            })
    }

    /**
     * Used when the white background check is on. The raw capture is uploaded first, and only a
     * face-matched reply goes on to the watermarked upload as "user_image". Observers are removed
     * before a new one is added, so repeated captures keep a single observer on this LiveData.
     */
    private fun uploadUncroppedImage(path: String, imgName: String) {
        val file = File(path)
        showProgress()
        baseviewModel.uploadWhiteBackground(
            ImageRequestFactory.create(
                imgName,
                file, "1", customerBaseviewModel.getSelectedCafNumber(), location
            )
        )
        baseviewModel.getWhiteBackgroundLiveData().removeObservers(this)
        baseviewModel.getWhiteBackgroundLiveData().observe(this) { response: UploadPhotoCocpModel ->
            dismissProgress()
            showToast(response.status.message)
            if (response.status.code.equals("200")) {
                response.result.is_FACE_MATCHED

                if
                        (response.result.is_FACE_MATCHED
                ) {
                    uploadWatermarkedImage(path, "user_image")
                } else {
                    showToast(response.result.faceAuthMessage)
                }
            } else {
                // A non-"200" reply disables the customer's next step. A "200" reply without a
                // face match only shows the server's message.
                customerView!!.setNextEnabled(false)
            }
        }
    }



    /**
     * Handles the activity-scoped global state: it hides progress and shows the state's message
     * when one is set.
     */
    private fun showGlobalStateMessage(state: GlobalState) {
        dismissProgress()
        val message = state.message
        if (message != null) {
            showToast(message)
        }
    }

    /**
     * The single entry for sending or verifying an OTP, with calls routed by declarationType.
     * isEmailed is true only from onOtpSubmitted, which means verify. validateAndSendOtp and
     * onResendMobileOtp pass false, which means send or resend. A retailer request goes through
     * sendPosOtp. A customer request stores its OTP and action, then calls verifyOtpRequest or
     * orderDistance.
     */
    private fun sendOtpRequest(
        declarationType: String,
        mobileNo: String?,
        otp: String,
        operationType: String,
        isEmailed: Boolean,
    ) {

        if (declarationType == "RETAILER") {
            // Clears the retailer TnC time on the panel, so a fresh send shows no verified time.
            retailerView!!.setTncText(retailerTnc, "")
            // When auto-read is off (always so for company premises) or the OS predates runtime
            // permissions, no SMS permission is needed and the request goes straight out.
            if (posOtpAutoReadDisabled!!) {
                sendPosOtp(otp, operationType, mobileNo, declarationType, isEmailed)
                return
            }
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                sendPosOtp(otp, operationType, mobileNo, declarationType, isEmailed)
                return
            }
            // Otherwise RECEIVE_SMS is requested first, so the broadcast receiver can fill the
            // OTP. A denial shows an alert that opens the app settings, and the OTP is not sent.
            Dexter.withActivity(activity).withPermission(
                Manifest.permission.RECEIVE_SMS
            ).withListener(object : PermissionListener {
                override fun onPermissionGranted(permissionGrantedResponse: PermissionGrantedResponse) {
                    sendPosOtp(
                        otp, operationType,
                        mobileNo, declarationType, isEmailed
                    )
                }

                override fun onPermissionDenied(permissionDeniedResponse: PermissionDeniedResponse) {

                    showAlert(
                        null, "Please provide permission for SMS to run app normally", "Ok",
                        { dialog: DialogInterface?, which: Int ->
                            openAppSettings(dialog, which)
                        }, null, null
                    )
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissionRequest: PermissionRequest, permissionToken: PermissionToken
                ) {
                    // Cancelling at the rationale step leaves the request unsent and shows no
                    // alert.
                    permissionToken.cancelPermissionRequest()
                }
            }).check()
        } else {
            customerView!!.setTncText(customerTnc, "")
            showProgress()
            customerOtp = otp
            this.declarationType = declarationType
            otpAction = operationType
            // The same MSISDN count fallback as in otpReceiver.
            val msisdnCount: String? =
                try {
                    if (!CocpDataHolder.isEmpty(customerBaseviewModel.getMsisdnCount()) && customerBaseviewModel.getMsisdnCount() != null && !customerBaseviewModel.getMsisdnCount()?.equals(
                            "null",
                            ignoreCase = true
                        )!!
                    ) {
                        customerBaseviewModel.getMsisdnCount()
                    } else {
                        reserveViewModel.numberList.size.toString()
                    }
                } catch (e: Exception) {
                    customerBaseviewModel.getMsisdnCount()
                }
            // The lob sent with every OTP call: "cocp_company_premise" for the company premises
            // journey and "COCP" otherwise.
            val journeyType =
                if ((activity as CustomerCOCP).isCompanyPremisesJourney()
                ) "cocp_company_premise" else "COCP"
            if (isEmailed) {
                baseviewModel.verifyOtpRequest(
                    mobileNo,
                    operationType,
                    "CUSTOMER",
                    otp,
                    "",
                    customerBaseviewModel.getSelectedCafNumber(),
                    "",
                    location,
                    msisdnCount,
                    "",
                    journeyType

                )
            } else {

                // A customer send goes through orderDistance, with a fresh UUID request number,
                // the CAF number and the current coordinates. The OTP arguments follow, and their
                // reply reaches either the send-OTP observer or the order details dialog.
                val orderDistanceRequestBean = OrderDistanceRequestBean()
                orderDistanceRequestBean.requestNo = CommonUtils2.createUuid()
                orderDistanceRequestBean.cafNumber = cafNumber
                orderDistanceRequestBean.lob = journeyType
                orderDistanceRequestBean.interactionId = customerBaseviewModel.getSelectedCafNumber()
                orderDistanceRequestBean.latitude = location?.latitude.roundTo3Decimal()
                orderDistanceRequestBean.longitude = location?.longitude.roundTo3Decimal()
                baseviewModel.orderDistance(
                    orderDistanceRequestBean, mobileNo,
                    operationType, "CUSTOMER", otp, "",
                    customerBaseviewModel.getSelectedCafNumber(),
                    "", location, msisdnCount, "", journeyType
                )

            }
        }
    }

    /**
     * The retailer counterpart of the customer branch in sendOtpRequest. It stores the retailer
     * OTP in otp and uses "POS" as the party. isEmailed true verifies, and false goes through
     * executeOtpRequest, whose reply the send-OTP observer handles by otpAction.
     */
    fun sendPosOtp(
        otp: String,
        operationType: String,
        mobileNo: String?,
        declarationType: String,
        isEmailed: Boolean,
    ) {
        showProgress()
        this.otp = otp
        otpAction = operationType
        this.declarationType = declarationType
        val msisdnCount: String? =
            try {
                if (!CocpDataHolder.isEmpty(customerBaseviewModel.getMsisdnCount()) && customerBaseviewModel.getMsisdnCount() != null && !customerBaseviewModel.getMsisdnCount()?.equals(
                        "null",
                        ignoreCase = true
                    )!!
                ) {
                    customerBaseviewModel.getMsisdnCount()
                } else {
                    reserveViewModel.numberList.size.toString()
                }
            } catch (e: Exception) {
                customerBaseviewModel.getMsisdnCount()
            }
        val journeyType =
            if ((activity as CustomerCOCP).isCompanyPremisesJourney()) "cocp_company_premise" else "COCP"
        if (isEmailed) {
            baseviewModel.verifyOtpRequest(
                mobileNo,
                operationType,
                "POS",
                otp,
                "",
                customerBaseviewModel.getSelectedCafNumber(),
                "",
                location,
                msisdnCount,
                "",
                journeyType

            )
        } else {
            baseviewModel.executeOtpRequest(
                mobileNo,
                operationType,
                "POS",
                otp,
                "",
                customerBaseviewModel.getSelectedCafNumber(),
                "",
                location,
                msisdnCount,
                "",
                journeyType
            )
        }

    }

    /**
     * Opens this app's details page in system settings so the SMS permission can be granted there.
     * A failure to start it only shows a toast.
     */
    private fun openAppSettings(dialog: DialogInterface?, which: Int) {
        try {
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            val uri = Uri.fromParts("package", context?.packageName, null)
            intent.data = uri
            activity?.startActivity(intent)
        } catch (exception: Exception) {
            Toast.makeText(context, "Something went wrong. Please try again!", Toast.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * Verifies the mobile OTP for the party and number from the last request. The email OTP
     * argument is not used here, because email codes arrive through onEmailOtpSubmitted.
     */
    override fun onOtpSubmitted(otp: String, emailotp: String) {
        sendOtpRequest(declarationType, mobileNumber, otp, PlaceholderLabels.getVerifyTag(), true)
    }

    /**
     * Resends through the same path as a first send, with "RESEND" as the action, so the observer
     * opens a new dialog.
     */
    override fun onResendMobileOtp(mobileNo: String?) {
        showProgress()
        sendOtpRequest(declarationType, mobileNo, "", "RESEND", false)
    }

    /**
     * Stores the email OTP for the consent request, then verifies it on whichever backend the view
     * model reports. The reply arrives at getVerifyCocpEmailOtpLiveData or
     * getVerifyEmailOtpLiveData.
     */
    override fun onEmailOtpSubmitted(emailId: String?, emailOtp: String) {

        showProgress()
        this.emailOtp = emailOtp

        if (baseviewModel.isBackend()) {
            baseviewModel.verifyCocpEmailOtp(emailId!!, emailOtp, cafNumber!!)
        } else {
            baseviewModel.verifyEmailOtp(emailId!!, emailOtp, cafNumber!!)
        }

    }

    /**
     * The COCP backend resend applies only outside company premises. Every other case falls
     * through to sendEmailOtp with the resend flag set.
     */
    override fun onResendEmailOtp(emailId: String?) {
        showProgress()
        if (baseviewModel.isBackend() && !(activity as CustomerCOCP).isCompanyPremisesJourney()) {
            baseviewModel.sendCocpEmailOtp(emailId!!, cafNumber!!, "COCP", true)
            return
        }
        baseviewModel.sendEmailOtp(emailId!!, cafNumber!!, "COCP", true)
    }

    /**
     * Shows the submit button and sets its click handler each time it is called. A click is
     * refused when both panels report the same trimmed MSISDN, so " 98765" and "98765" count as
     * equal. Any exception during submit shows its message and hides progress.
     */
    private fun showSubmitButton() {
        inflate.findViewById<AppCompatButton>(ViewIds.btn_submit).visibility = View.VISIBLE
        inflate.findViewById<AppCompatButton>(ViewIds.btn_submit).setOnClickListener {
            try {
                val posMsisdn = retailerView?.getMsisdn()?.trim()
                val customerMsisdn = customerView?.getMsisdn()?.trim()
                if (posMsisdn == customerMsisdn) {
                    showToast("POS Number and Customer Number can't be same.")
                    return@setOnClickListener
                }
                submitDeclaration()
            } catch (e: Exception) {
                showToast("Error" + e.message)
                dismissProgress()
            }
        }
    }

    /**
     * Builds the final order from the collected consent data. With simDeliveryResponse present,
     * the order carries no POI, signatory or address data and is sent as repush or regular.
     * Otherwise repush outside company premises sends an eCaf order, company premises sends its
     * own request, and every other case sends the full order.
     */
    fun submitDeclaration() {
        showProgress()
        val response = simDeliveryResponse
        if (response != null) {
            // Reuse consent from the delivery response is kept, with its declaration text and
            // checkbox state updated. Without it, a new request carries only the text and
            // checkbox.
            if (response.reuseCustomerConsent != null) {
                reuseConsentRequest = simDeliveryResponse?.reuseCustomerConsent
                reuseConsentRequest?.reuseWatermarkTnc = reuseConsentRequest?.reuseWatermarkTnc
                reuseConsentRequest?.reuseDeclarationTnc = tvTncReuseText.text.toString()
                reuseConsentRequest?.isConstent = cbReuseTnc.isChecked
                reuseConsentRequest?.isWaterMarkConstent = reuseConsentRequest?.isWaterMarkConstent
            } else {
                reuseConsentRequest = ReuseCustomerConsentRequest(
                    null, tvTncReuseText.text.toString(), cbReuseTnc.isChecked, null
                )
            }
            val customerPosConsentRequest = CustomerPosConsentRequest(
                customerTnc, customerTncTime, customerView!!.getText(),
                retailerTnc, retailerTncTime, retailerView!!.getText(),
                customerOtp, otp, customerNumber, posNumber,
                customerConsentTime, posConsentTime, emailOtp
            )
            val apkDetailsRequest =
                APKDetailsRequest(retailerProfile().appVersionCode, retailerProfile().appVersionName)
            val customerCategory: String?
            val isNewCustomer: Boolean
            // A bulk request id on the activity that differs from the bulk_id string resource
            // marks the customer as "Existing". No id, or that default value, uses the view
            // model's customer type and counts as a new customer.
            if ((activity as CustomerCOCP).getBulkRequestId() != null && !(activity as CustomerCOCP).getBulkRequestId().equals(
                    resources.getString(StringResourceIds2.bulk_id), ignoreCase = true
                )
            ) {
                customerCategory = "Existing"
                isNewCustomer = false
            } else {
                customerCategory = customerBaseviewModel.getTypeOfCustomer()
                isNewCustomer = true
            }
            val isECaf: Boolean = (activity as CustomerCOCP).isRepush()
            // A repush order is typed "eCaf". Otherwise the activity's source type is used.
            val orderType = if (isECaf) "eCaf" else (activity as CustomerCOCP).getSourceType()
            val createOrderRequest = baseviewModel.createCocpOrderRequest(
                null, null, null, null, null, null,
                apkDetailsRequest, customerPosConsentRequest,
                customerBaseviewModel.getCafNumber(),
                customerBaseviewModel.getSelectedCafNumber(),
                customerBaseviewModel.getValidatedCount(),
                customerCategory,
                customerBaseviewModel.getCircleCode(),
                customerBaseviewModel.getAgentLoadedBulk(),
                customerBaseviewModel.getBulkRequestId(),
                false,
                customerBaseviewModel.getNewServicesOpted(),
                null, null,
                isECaf, isNewCustomer, orderType,
                customerBaseviewModel.getAddressFlag(),
                customerBaseviewModel.getExtraParams(),
                false, null,
                poiBaseviewModel.sameSignPoa,
                location?.latitude.roundTo3Decimal().toString(),
                location?.longitude.roundTo3Decimal().toString(),
                (activity as CustomerCOCP).getKonnectId(),
                "declaration",
                reuseConsentRequest!!
            )
            if (isECaf) {
                baseviewModel.submitRepushBulkData(createOrderRequest)
            } else {
                baseviewModel.submitBulkData(createOrderRequest)
            }
        } else {
            // The company premises journey sends an empty proof map. The other journeys send the
            // POI, POA, POE and LOA details gathered on the POI screen.
            val poiPoaMap = HashMap<String, PoiPoaDetailsRequest>()
            if (!(activity as CustomerCOCP).isCompanyPremisesJourney()) {
                poiPoaMap["POI"] = poiBaseviewModel.poiPoaDetailsRequest
                poiPoaMap["POA"] = poiBaseviewModel.poaDetailsRequest
                poiPoaMap["POE"] = poiBaseviewModel.poeDetailsRequest
                poiPoaMap["LOA"] = poiBaseviewModel.loaDetailsRequest
            }
            val signatoryMap = HashMap<String, SignatoryDetails>()
            if (customerBaseviewModel.getSignatoryDetails() != null) {
                signatoryMap["Authorized Signatory"] = customerBaseviewModel.getSignatoryDetails()!!
            }
            // The local and billing addresses are added even when null. The customer and company
            // addresses are added only when present. A secondary address is added only when its
            // addressType text is non-blank, and a null type becomes "null", which counts as
            // non-blank.
            val addressList = ArrayList<AddressBean?>()
            addressList.add(customerBaseviewModel.getLocalAddress())
            addressList.add(customerBaseviewModel.getBillingAddress())
            if (customerBaseviewModel.getCustomerAddress() != null) {
                addressList.add(customerBaseviewModel.getCustomerAddress())
            }
            if (customerBaseviewModel.getCompanyAddress() != null) {
                addressList.add(customerBaseviewModel.getCompanyAddress())
            }
            if (customerBaseviewModel.getSecondaryAddress() != null) {
                val alternateAddress = customerBaseviewModel.getSecondaryAddress()!!
                if (alternateAddress.addressType.toString().trim().length > 0) {
                    addressList.add(customerBaseviewModel.getSecondaryAddress())
                }
            }
            val apkDetailsRequest =
                APKDetailsRequest(retailerProfile().appVersionCode, retailerProfile().appVersionName)
            val customerPosConsentRequest = CustomerPosConsentRequest(
                customerTnc, customerTncTime, customerView!!.getText(),
                retailerTnc, retailerTncTime, retailerView!!.getText(),
                customerOtp, otp, customerNumber, posNumber,
                customerConsentTime, posConsentTime, emailOtp
            )
            customerBaseviewModel.getFetchBulkLiveData().observe(this) { }
            if (simDeliveryResponse?.reuseCustomerConsent != null) {
                reuseConsentRequest = simDeliveryResponse?.reuseCustomerConsent
                reuseConsentRequest?.reuseWatermarkTnc = reuseConsentRequest?.reuseWatermarkTnc
                reuseConsentRequest?.reuseDeclarationTnc = tvTncReuseText.text.toString()
                reuseConsentRequest?.isConstent = cbReuseTnc.isChecked
                reuseConsentRequest?.isWaterMarkConstent = reuseConsentRequest?.isWaterMarkConstent!!
            } else {
                reuseConsentRequest = ReuseCustomerConsentRequest(
                    null, tvTncReuseText.text.toString(), cbReuseTnc.isChecked, null
                )
            }
            // The repush order is sent as "eCaf" with both of its eCaf and new customer flags
            // true, and it leaves out the company details and count maps.
            if ((activity as CustomerCOCP).isRepush() && !(activity as CustomerCOCP).isCompanyPremisesJourney()) {
                val createOrderRequest = baseviewModel.createCocpOrderRequest(
                    poiPoaMap, signatoryMap, null, null, null, null,
                    apkDetailsRequest, customerPosConsentRequest,
                    customerBaseviewModel.getCafNumber(),
                    customerBaseviewModel.getSelectedCafNumber(),
                    null, null,
                    customerBaseviewModel.getCircleCode(),
                    customerBaseviewModel.getAgentLoadedBulk(),
                    customerBaseviewModel.getBulkRequestId(),
                    false, null,
                    poiBaseviewModel.simDeliveryContactName,
                    poiBaseviewModel.simDeliveryContactMobileNumber,
                    true, true, "eCaf",
                    customerBaseviewModel.getAddressFlag(),
                    customerBaseviewModel.getExtraParams(),
                    false,
                    poiBaseviewModel.savePoiDataModel?.isSamePOA,
                    poiBaseviewModel.sameSignPoa,
                    location?.latitude.roundTo3Decimal().toString(),
                    location?.longitude.roundTo3Decimal().toString(),
                    (activity as CustomerCOCP).getKonnectId(),
                    "declaration",
                    reuseConsentRequest!!
                )
                baseviewModel.submitRepushBulkData(createOrderRequest)
                return
            }
            val customerCategory: String?
            val isNewCustomer: Boolean
            if ((activity as CustomerCOCP).getBulkRequestId() != null && !(activity as CustomerCOCP).getBulkRequestId().equals(
                    resources.getString(StringResourceIds2.bulk_id), ignoreCase = true
                )
            ) {
                customerCategory = "Existing"
                isNewCustomer = false
            } else {
                customerCategory = customerBaseviewModel.getTypeOfCustomer()
                isNewCustomer = true
            }
            // The company premises order is built from the company premises form fields, dated
            // with the current date, and answered by getCompanyPremisesLiveData.
            if ((activity as CustomerCOCP).isCompanyPremisesJourney()) {
                val companyPremisesOrderRequest = baseviewModel.createCompanyPremisesOrderRequest(
                    (activity as CustomerCOCP).getOrderKonnectId(),
                    companyPremisesBaseviewModel.primaryAddress,
                    companyPremisesBaseviewModel.secondaryAddress,
                    companyPremisesBaseviewModel.emailAddress,
                    companyPremisesBaseviewModel.companyId,
                    poiPoaMap,
                    signatoryMap,
                    customerBaseviewModel.getCompanyDetails()!!,
                    addressList,
                    apkDetailsRequest,
                    customerPosConsentRequest,
                    "eCaf",
                    location?.latitude.roundTo3Decimal().toString(),
                    location?.longitude.roundTo3Decimal().toString(),
                    CommonUtils2.getCurrentDate(),
                    companyPremisesBaseviewModel.alternateMobile,
                    customerBaseviewModel.getSelectedCafNumber(),
                    companyPremisesBaseviewModel.consentGiven,
                    companyPremisesBaseviewModel.posConsent,
                    companyPremisesBaseviewModel.declarationAccepted,
                    companyPremisesBaseviewModel.termsAccepted,
                    companyPremisesBaseviewModel.name,
                    companyPremisesBaseviewModel.remarks,
                    companyPremisesBaseviewModel.mobile,
                    companyPremisesBaseviewModel.designation,
                    companyPremisesBaseviewModel.pincode,
                    companyPremisesBaseviewModel.reason,
                    (activity as CustomerCOCP).getAgencyName()
                )
                baseviewModel.submitCompanyPremisesData(companyPremisesOrderRequest)
            } else {
                // The regular order carries the company details, count maps, addresses and the
                // customer category from above. Its reply reaches getSubmitBulkLiveData.
                val createOrderRequest = baseviewModel.createCocpOrderRequest(
                    poiPoaMap,
                    signatoryMap,
                    customerBaseviewModel.getCompanyDetails()!!,
                    customerBaseviewModel.getCountMap(),
                    customerBaseviewModel.getFlatCountMap(),
                    addressList,
                    apkDetailsRequest,
                    customerPosConsentRequest,
                    customerBaseviewModel.getCafNumber(),
                    customerBaseviewModel.getSelectedCafNumber(),
                    customerBaseviewModel.getValidatedCount(),
                    customerCategory,
                    customerBaseviewModel.getCircleCode(),
                    customerBaseviewModel.getAgentLoadedBulk(),
                    customerBaseviewModel.getBulkRequestId(),
                    false,
                    customerBaseviewModel.getNewServicesOpted(),
                    poiBaseviewModel.simDeliveryContactName,
                    poiBaseviewModel.simDeliveryContactMobileNumber,
                    false,
                    isNewCustomer,
                    (activity as CustomerCOCP).getSourceType(),
                    customerBaseviewModel.getAddressFlag(),
                    customerBaseviewModel.getExtraParams(),
                    false,
                    poiBaseviewModel.savePoiDataModel?.isSamePOA,
                    poiBaseviewModel.sameSignPoa,
                    location?.latitude.roundTo3Decimal().toString(),
                    location?.longitude.roundTo3Decimal().toString(),
                    (activity as CustomerCOCP).getKonnectId(),
                    "declaration",
                    reuseConsentRequest!!
                )
                baseviewModel.submitBulkData(createOrderRequest)
            }
        }
    }


    /**
     * Three request codes arrive here: 309 for the customer scanner photo, 310 for the retailer
     * scanner photo, and 100 for a reused image after watermarking. Results that are not RESULT_OK
     * are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 309 && resultCode == Activity.RESULT_OK) {

            val imagePath = IntentImageLoader.getInstance().getImageFromIntent(activity, data)
            val imageFileName: String =
                    if (retailerProfile().enableWhiteBackground()) "UNCROPPED_USER_IMAGE" + ".jpg" else "user_image" + ".jpg"
            val dataBitmap: Bitmap = CocpDataHolder.stringToBitmap(imagePath)

            var file = File(pictureSaveFolderPath.getPath() + "/" + imageFileName)

            // If saving the JPEG fails, nothing is uploaded and no message is shown.
            if (CocpDataHolder.saveJpegWithMetadata(dataBitmap, file, null)) {
                if (retailerProfile().enableWhiteBackground()) {
                    uploadUncroppedImage(file.path, "UNCROPPED_USER_IMAGE")
                } else {
                    uploadWatermarkedImage(file.path, "user_image")
                }

            }


        } else if (requestCode == 310 && resultCode == Activity.RESULT_OK) {
            val imagePath = IntentImageLoader.getInstance().getImageFromIntent(activity, data)
            val dataBitmap: Bitmap = CocpDataHolder.stringToBitmap(imagePath)

            val imageFileName = "pos_image.jpg"


            var file = File(pictureSaveFolderPath.getPath() + "/" + imageFileName)

            if (CocpDataHolder.saveJpegWithMetadata(dataBitmap, file, null)) {

                uploadWatermarkedImage(file.path, "pos_image")

            }
        } else if (requestCode == 100 && resultCode == Activity.RESULT_OK) {

            // The reused image path comes from onAddWaterMarkSuccess. The 80 by 80 scaled bitmap
            // only confirms that the file can be read. The file itself is uploaded directly
            // without the watermark step, and the customer's next step is enabled before the
            // upload replies.
            val imagePath = data!!.getStringExtra("path")
            val file: File = File(imagePath)
            val sourceImageUri: Uri = Uri.parse(imagePath)
            val bitmap = CommonUtils2.loadScaledBitmap(sourceImageUri, 80, 80)
            if (bitmap != null) {
                showProgress()
                baseviewModel.uploadImagesSync(
                    ImageRequestFactory.create(
                        "user_image",
                        file, "1", customerBaseviewModel.getSelectedCafNumber(), location
                    )
                )
                customerView?.setNextEnabled(true)
            }

        }
    }

    /**
     * Watermarking of a reused image reports back here. The LatLong argument is what gets
     * forwarded as the "path" extra. The request code passed in (100 from onReuseImageReady)
     * routes it into the matching branch of onActivityResult.
     */
    override fun onAddWaterMarkSuccess(
        requestCode: Int, imagePath: String?, LatLong: String?, watermarkText: String?,
        imageDetailsBean: ImageDetailsBean?,
    ) {
        val path = LatLong

        val data = Intent()
        data.putExtra("path", path)
        onActivityResult(requestCode, Activity.RESULT_OK, data)
    }

    override fun onAddWatermarkFail(requestCode: Int, imageBitmapUri: Uri?) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The base fragment inflates this layout, which holds both panels, the reuse consent views and
     * the submit button.
     */
    override fun getFragLayoutId(): Int {
        return LayoutIds.declaration_fragment
    }


    override fun getGlobalStateLiveDatum(): ArrayList<ObservableLiveData<GlobalState>> {
        return globalStateLiveData
    }

    /**
     * The extra name that onPhotoRequested sets to true on the scanner intent.
     */
    private var boundaryRequiredExtra = "isBoundaryRequired"
}
