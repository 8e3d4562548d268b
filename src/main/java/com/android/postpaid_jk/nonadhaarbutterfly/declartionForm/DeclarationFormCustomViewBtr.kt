/*
 * Shows a declaration form that a retailer or a customer confirms by receiving and verifying a
 * one-time password, together with an optional live photo of the retailer that must be uploaded
 * and validated. A host calls setData first, then setTncText, then setPosLivePhotoClickListener
 * and setLivePhoto as needed. User clicks and the checkbox route through permission and
 * precondition checks into OtpRequestSender requests. The results come back through the
 * web-service callbacks, which update the buttons, the OTP field, the thumbnail and the
 * isPosImageUploaded flag. A retailer instance can be linked to a customer instance through
 * customerDeclarationView, and it refuses to send an OTP until that instance reports
 * isDeclarationVerified.
 */
package com.android.postpaid_jk.nonadhaarbutterfly.declartionForm

import com.android.postpaid_jk.R

import android.Manifest
import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.text.Html
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import com.android.postpaid_jk.MyApplication
import com.android.postpaid_jk.beans.BaseImageDetailsBean
import com.android.postpaid_jk.beans.ImageBean
import com.android.postpaid_jk.beans.TempDetailsBean
import com.android.postpaid_jk.beans.TransactionBean
import com.android.postpaid_jk.beans.ValidatePostpaidPosImageResponse
import com.android.postpaid_jk.beans.WatermarkDetailsImageBean
import com.android.postpaid_jk.network.RequestConfig
import com.android.postpaid_jk.nonadhaarbutterfly.FetchLocationWrapper
import com.android.postpaid_jk.nonadhaarbutterfly.ImageWrapper
import com.android.postpaid_jk.nonadhaarbutterfly.bean.ImageSyncResponseBean
import com.android.postpaid_jk.nonadhaarbutterfly.bean.OtpResponseBean
import com.google.android.material.textfield.TextInputEditText
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import com.library.applicationcontroller.network.bean.ResponseData
import java.io.File
import unnamed.WebServiceListener2
import unnamed.AppUtils
import unnamed.CapturingAlertDialogBuilder
import unnamed.DialogUtils
import unnamed.DrawableIds
import unnamed.LayoutIds
import unnamed.OtpRequestSender
import unnamed.ProgressDialogUtils
import unnamed.StringResources
import unnamed.StringUtils2
import unnamed.ViewIds
import unnamed.WatermarkImageSaver
import unnamed.WebServiceListener

/**
 * Acts as the click listener for its own buttons and as the listener for both web-service callback
 * styles, so it receives OTP, image-upload and image-validation results.
 */
class DeclarationFormCustomViewBtr : LinearLayout, View.OnClickListener, WebServiceListener2,
    WebServiceListener {

    private lateinit var selectedMsisdn: String
    private lateinit var currentView: View
    private lateinit var tncTextView: TextView
    private lateinit var tncText: String
    private lateinit var etMobileNumber: EditText
    private lateinit var mobileNumber: String
    private lateinit var declarationType: String
    private lateinit var btnSendOtp: Button
    private lateinit var btnSubmitOtp: Button
    private lateinit var tvOtpMessage: TextView
    private lateinit var cbDeclaration: CheckBox
    /**
     * Passed with every OTP, upload and validation request. setData overwrites it, but it stays
     * public so a host can change it later.
     */
    var interactionId: String? = null
    private lateinit var activity: Activity
    private lateinit var tv_local_address_heading: TextView
    /**
     * Becomes true only after a successful sync with no validation step, or after the validation
     * result reports status "1" or "2". executeValidatePosImageValidation clears it again before
     * each validation request.
     */
    private var isPosImageUploaded: Boolean = false
    val CUSTOME_IMAGE_DOC_TYPE = "live_photo"
    /**
     * When true, the retailer flow skips the SMS permission request, and the OTP field is enabled
     * for manual entry after a send.
     */
    var isAutoReadPosOtpDisable = false
    /**
     * Placeholder shown in the declaration text for a date that has not been recorded yet. It is
     * also the registered MSISDN until setData replaces it.
     */
    private var emptyPath = "__"
    private var sendOtpDate = emptyPath
    private var verifyOtpDate = emptyPath
    private var registeredMsisdn = emptyPath
    /**
     * Set by the host only on a RETAILER instance. mayProceedToSenOtp then requires this customer
     * form to be verified first.
     */
    var customerDeclarationView: DeclarationFormCustomViewBtr? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * The one- and two-argument constructors chain here. The layout is inflated into this view
     * before initialize runs, because initialize looks up the inflated children.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        currentView =
            LayoutInflater.from(context).inflate(LayoutIds.customview_form_declaration_btr, this, true)
        initialize()
    }

    /**
     * Used on API 21 and later when a default style resource is supplied. It inflates the layout
     * and initializes exactly like the three-argument constructor.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        currentView =
            LayoutInflater.from(context).inflate(LayoutIds.customview_form_declaration_btr, this, true)
        initialize()
    }

    /**
     * Caches the child views and sets the starting state: Submit and the OTP field are disabled
     * until a SEND_OTP response arrives, and the mobile number can only come from setData.
     */
    private fun initialize() {
        tncTextView = currentView.findViewById(R.id.tv_declaration_text)
        etMobileNumber = currentView.findViewById(R.id.etMobileNumber)
        btnSendOtp = currentView.findViewById(R.id.btnSendOtp)
        btnSubmitOtp = currentView.findViewById(ViewIds.btnSubmitOtp)
        tvOtpMessage = currentView.findViewById(R.id.tvOtpMessage)
        cbDeclaration = currentView.findViewById(R.id.cbDeclaration)
        tv_local_address_heading = currentView.findViewById(R.id.tv_local_address_heading)

        btnSubmitOtp.setOnClickListener(this)
        btnSubmitOtp.isEnabled = false

        btnSendOtp.setOnClickListener(this)
        etMobileNumber.isEnabled = false
        findViewById<TextInputEditText>(R.id.etEnterotp).isEnabled = false

        // Rejects a check by unchecking the box again. The OTP preconditions are tested first and
        // show their own toast; the live-photo check runs only if they pass. The listener uses the
        // lateinit activity, so setData must run before the user can touch the box.
        cbDeclaration.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked == true && !mayProceedToSenOtp()) {
                cbDeclaration.isChecked = false
            } else if (isChecked && !isPOSLiveImageCaptured()) {
                Toast.makeText(activity, "Please capture POS live image first.", Toast.LENGTH_SHORT)
                    .show()
                cbDeclaration.isChecked = false
            }
        }
    }

    /**
     * Only the RETAILER send path comes here. No permission is needed when auto-read is disabled
     * or below Android M, where permissions are granted at install time.
     */
    private fun checkPermissionAndSendOtp(operationType: String) {
        if (isAutoReadPosOtpDisable) {
            executeOtp(operationType)
        } else {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                executeOtp(operationType)
                return
            }
            Dexter.withActivity(activity)
                .withPermission(Manifest.permission.RECEIVE_SMS)
                .withListener(object : PermissionListener {
                    override fun onPermissionGranted(response: PermissionGrantedResponse) {
                        executeOtp(operationType)
                    }

                    // A denial shows a dialog that cannot be dismissed, whose only button opens
                    // this app's system settings page. No OTP is sent in this case.
                    override fun onPermissionDenied(response: PermissionDeniedResponse) {

                        showAlert(null,
                            "Please provide permission for SMS to run app normally",
                            "Ok", { dialog, which ->
                                try {
                                    val intent = Intent()
                                    intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                                    val uri: Uri =
                                        Uri.fromParts("package", context.getPackageName(), null)
                                    intent.data = uri
                                    activity.startActivity(intent)
                                } catch (e: java.lang.Exception) {
                                    Toast.makeText(
                                        context,
                                        "Something went wrong. Please try again!",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            }, null, null
                        )
                    }

                    // Cancelling the request without any rationale UI means neither callback above
                    // runs, so no OTP is sent and no message appears.
                    override fun onPermissionRationaleShouldBeShown(
                        permission: PermissionRequest,
                        token: PermissionToken
                    ) {
                        token.cancelPermissionRequest()
                    }
                }).check()

        }
    }

    /**
     * Shows a blocking message when the declaration box is unchecked. Both the Send and Submit
     * paths, as well as setOtp, call this before any request.
     */
    private fun isAgreeToTnC(): Boolean {
        if (!cbDeclaration.isChecked) {

            DialogUtils.showMessage(
                activity,
                "Please check declaration."
            )
            return false
        }
        return true
    }

    /**
     * Shows a toast and returns false on the first failed rule. For RETAILER, a linked customer
     * form must already be verified; an unlinked one is not checked. For every type, the
     * primary-number consent flag on the shared TransactionBean must be set.
     */
    private fun mayProceedToSenOtp(): Boolean {
        if("RETAILER".equals(declarationType)){
            customerDeclarationView?.let {
                if(!customerDeclarationView!!.isDeclarationVerified()){
                    Toast.makeText(activity, "Please verify the customer declaration first.", Toast.LENGTH_SHORT).show()
                    return false
                }
            }
        }
        if(!TransactionBean.getInstance().isParentConsentVerified){
            Toast.makeText(activity, "Please verify Primary Mobile Number Consent.", Toast.LENGTH_SHORT).show()
            return false
        }
        return true
    }

    /**
     * Records the send time and re-renders the declaration text before the request, so the text
     * shows the send date. setTncText(String) must therefore have supplied the template before
     * this runs.
     */
    fun executeOtp(operationType: String) {
        ProgressDialogUtils.showProgressDialog(activity)
        sendOtpDate = AppUtils.getCurrentDate()
        setTncText()
        // RETAILER requests go out on the "POS" channel with the registered MSISDN; CUSTOMER
        // requests use "CUSTOMER" with no registered MSISDN. Any other type sends nothing.
        if (declarationType.equals("RETAILER")) {
            OtpRequestSender(activity).sendOtpRequest(
                RequestConfig.SEND_OTP,
                this,
                etMobileNumber.text.toString(),
                operationType,
                "POS",
                null,
                selectedMsisdn,
                interactionId,
                registeredMsisdn
            )
        } else if (declarationType.equals("CUSTOMER")) {
            OtpRequestSender(activity).sendOtpRequest(
                RequestConfig.SEND_OTP,
                this,
                etMobileNumber.text.toString(),
                operationType,
                "CUSTOMER",
                null,
                selectedMsisdn,
                interactionId,
                null
            )
        }
    }

    /**
     * Sends a VERIFY request with whatever is currently typed in the OTP field. The result arrives
     * in the VERIFY_OTP branch of onWebServiceSuccess.
     */
    fun executeSubmitRequest() {
        ProgressDialogUtils.showProgressDialog(activity)
        if (declarationType.equals("RETAILER")) {
            OtpRequestSender(activity).sendOtpRequest(
                RequestConfig.VERIFY_OTP,
                this,
                etMobileNumber.text.toString(),
                "VERIFY",
                "POS",
                findViewById<TextInputEditText>(R.id.etEnterotp).text.toString(),
                selectedMsisdn,
                interactionId,
                null
            )

        } else if (declarationType.equals("CUSTOMER")) {
            OtpRequestSender(activity).sendOtpRequest(
                RequestConfig.VERIFY_OTP,
                this,
                etMobileNumber.text.toString(),
                "VERIFY",
                "CUSTOMER",
                findViewById<TextInputEditText>(R.id.etEnterotp).text.toString(),
                selectedMsisdn,
                interactionId,
                null
            )
        }
    }

    /**
     * Clearing the flag first keeps the declaration checkbox blocked until the VALIDATE_POS_IMAGE
     * response explicitly accepts the image.
     */
    fun executeValidatePosImageValidation(interactionRef: String?){
        isPosImageUploaded = false
        ProgressDialogUtils.showProgressDialog(activity)
        OtpRequestSender(activity).validatePosImage(
            RequestConfig.VALIDATE_POS_IMAGE,
            this,
            interactionRef,
            MyApplication.getInstance().getPosPaidRequest().getPosInteractionId()
        )
    }

    /**
     * When setData hid the live-photo section, no photo is required and this returns true;
     * otherwise it depends on the upload and validation outcome.
     */
    fun isPOSLiveImageCaptured(): Boolean {
        if (findViewById<RelativeLayout>(R.id.relative_layout_live_photo).visibility != View.VISIBLE)
            return true
        return isPosImageUploaded
    }

    /**
     * Only a successful VERIFY_OTP response in this class makes tvOtpMessage visible, so its
     * visibility serves as the verified state read by a linked retailer instance.
     */
    fun isDeclarationVerified(): Boolean {
        return tvOtpMessage.visibility == View.VISIBLE
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnSendOtp -> {
                if(!mayProceedToSenOtp()) return

                // The label text selects the operation. The initial "Send OTP" label gives SEND;
                // after the first successful send the label becomes "RE-SEND", so later clicks
                // send RESEND.
                val operationType = if ("Send OTP".equals(btnSendOtp.text.toString())) {
                    "SEND"
                } else {
                    "RESEND"
                }
                if (isAgreeToTnC()) {
                    // Only the retailer path may need the SMS permission; customer OTPs are sent
                    // directly.
                    if (declarationType == "RETAILER") {
                        checkPermissionAndSendOtp(operationType)
                    } else {
                        executeOtp(operationType)
                    }
                }
            }
            ViewIds.btnSubmitOtp -> {
                if (isAgreeToTnC()) executeSubmitRequest()
            }
        }
    }

    /**
     * Dispatches on which request finished. Every branch starts by dismissing the progress dialog
     * shown when that request was sent.
     */
    override fun onWebServiceSuccess(requestConfig: RequestConfig?, data: Any?) {
        ProgressDialogUtils.dismissProgressDialog(activity)
        if (RequestConfig.SEND_OTP == requestConfig) {
            val responseBean = data as OtpResponseBean
            // The send counts as successful when the status code is any of these three values. Any
            // other code shows the server message in an alert instead.
            if (responseBean.getStatus().getCode().equals("otp-success002") || responseBean.getStatus().getCode()
                    .equals("otp-success001") || responseBean.getStatus().getCode().equals("200")
            ) {
                btnSendOtp.text = "RE-SEND"
                val etOtp = findViewById<TextInputEditText>(R.id.etEnterotp)
                // For a retailer with auto-read enabled, the field stays disabled, so the OTP can
                // only arrive through setOtp.
                etOtp.isEnabled = declarationType != "RETAILER" || isAutoReadPosOtpDisable
                Toast.makeText(activity, "OTP sent successfull!", Toast.LENGTH_SHORT).show()
            } else {
                StringUtils2.showAlertDialog(
                    activity,
                    responseBean.getStatus().getMessage(),
                    null
                )
            }

            // Submit is enabled after any SEND_OTP response, whether the send succeeded or not.
            btnSubmitOtp.isEnabled = true

        } else if (RequestConfig.VERIFY_OTP == requestConfig) {
            val responseBean = data as OtpResponseBean
            if (responseBean.getStatus().getCode().equals("otp-success002") || responseBean.getStatus().getCode()
                    .equals("otp-success001") || responseBean.getStatus().getCode().equals("200")
            ) {
                // Hides both buttons and locks the OTP field so a verified declaration cannot be
                // sent or verified again. The visible message is what isDeclarationVerified reads.
                btnSendOtp.visibility = View.GONE
                btnSubmitOtp.visibility = View.GONE
                findViewById<TextInputEditText>(R.id.etEnterotp).isEnabled = false
                tvOtpMessage.visibility = View.VISIBLE
                tvOtpMessage.text = responseBean.getStatus().getMessage()
                verifyOtpDate = AppUtils.getCurrentDate()
                Toast.makeText(activity, "OTP verification completed", Toast.LENGTH_SHORT).show()
                // Re-renders the text so that it now carries both the send date and the
                // verification date.
                setTncText()
            } else {
                StringUtils2.showAlertDialog(
                    activity,
                    responseBean.getStatus().getMessage(),
                    null
                )
            }

        } else if(RequestConfig.VALIDATE_POS_IMAGE == requestConfig){
            ProgressDialogUtils.dismissProgressDialog(activity);
            val validateImageResult = data as ValidatePostpaidPosImageResponse;
            // A missing status is treated as a service error, and the thumbnail goes back to the
            // upload placeholder so the photo can be taken again.
            if (validateImageResult.getStatus() == null) {
                DialogUtils.showMessage(
                    activity,
                    "We are not able to serve request.Please try again later."
                );
                findViewById<ImageView>(R.id.iv_pos_live_photo).setImageBitmap(null);
                findViewById<ImageView>(R.id.iv_pos_live_photo)
                    .setImageResource(DrawableIds.fn_upload);
                return;
            }
            if (validateImageResult.getStatus().getCode().equals("200")) {
                val resultBean =
                    validateImageResult.result;
                if (resultBean == null) {
                    DialogUtils.showMessage(
                        activity,
                        "We are not able to serve request.Please try again later(E-01) ."
                    );
                    return
                }
                // With HTTP-style code "200", result status "0" rejects the photo and shows the
                // face-auth message. "1" or "2" accepts it and disables the image view so it
                // cannot be replaced. Any other value leaves the flag false and shows nothing.
                if (resultBean.getStatus().equals("0", true)) {
                    findViewById<ImageView>(R.id.iv_pos_live_photo).setImageBitmap(null);
                    findViewById<ImageView>(R.id.iv_pos_live_photo)
                        .setImageResource(DrawableIds.fn_upload);
                    DialogUtils.showMessage(
                        activity,
                        validateImageResult.result.getFaceAuthMessage()
                    )
                } else if (validateImageResult.result.getStatus().equals("1", true) ||
                    validateImageResult.result.getStatus().equals("2", true)
                ) {
                    isPosImageUploaded = true;
                    findViewById<ImageView>(R.id.iv_pos_live_photo).setEnabled(false);

                }
            } else {
                findViewById<ImageView>(R.id.iv_pos_live_photo).setImageBitmap(null);
                findViewById<ImageView>(R.id.iv_pos_live_photo)
                    .setImageResource(DrawableIds.fn_upload);
                DialogUtils.showMessage(
                    activity,
                    validateImageResult.getStatus().getMessage()
                );
            }

        }
    }

    override fun onWebserviceFailed(requestId: Int, msg: String?, response: Any?) {
        ProgressDialogUtils.dismissProgressDialog(activity)
        // Only image upload or validation failures reset the thumbnail. Other failures reaching
        // this callback only dismiss the progress dialog.
        if(response is ImageSyncResponseBean || response is ValidatePostpaidPosImageResponse){
            findViewById<ImageView>(R.id.iv_pos_live_photo).setImageBitmap(null);
            findViewById<ImageView>(R.id.iv_pos_live_photo).setImageResource(DrawableIds.fn_upload);
        }
    }

    /**
     * Called after an image upload started by syncImages. A successful sync whose liveness result
     * has status "2" is rejected first, but only while the liveness check is enabled. Any
     * exception thrown in that check is ignored, and the sync check below still runs.
     */
    override fun onWebserviceSucess(results: ResponseData?) {
        try {
            ProgressDialogUtils.dismissProgressDialog(activity);
            if(results is ImageSyncResponseBean){
                val bean = results;
                if ((bean.getStatus().getCode().equals("Success", true) || bean.getStatus().getCode().equals("200", true)) &&
                    MyApplication.getInstance().getPosPaidRequest().isLivenessCHeck() &&
                    bean.getResult() != null && bean.getResult().getFaceAuthResults() != null &&
                    bean.getResult().getFaceAuthResults().getLIVENESS() != null &&
                    bean.getResult().getFaceAuthResults().getLIVENESS().getStatus()
                        .equals("2", true)
                ) {
                    DialogUtils.showMessage(
                        activity,
                        bean.getResult().getFaceAuthResults().getLIVENESS()
                            .getFaceAuthMessage()
                    );
                    findViewById<ImageView>(R.id.iv_pos_live_photo).setImageBitmap(null);
                    findViewById<ImageView>(R.id.iv_pos_live_photo).setImageResource(
                        DrawableIds.fn_upload
                    );
                    return;
                }
            }
        } catch (e: Exception) {

        }

        // Reads the sync flag stored under "pos_image", the same key setLivePhoto saves under. A
        // missing entry or a null flag counts as not uploaded.
        isPosImageUploaded =
            (TempDetailsBean.getInstance().getImageDetailsMap()
                .get("pos_image") as BaseImageDetailsBean?)?.isSynced() ?: false
        if (!isPosImageUploaded) {
            DialogUtils.showMessage(
                activity,
                "POS Image upload failed"
            );
            findViewById<ImageView>(R.id.iv_pos_live_photo).setImageBitmap(null);
            findViewById<ImageView>(R.id.iv_pos_live_photo).setImageResource(
                DrawableIds.fn_upload
            );
            return

        }

        // With the validation API enabled, acceptance is decided by the VALIDATE_POS_IMAGE
        // response. Otherwise the synced photo is accepted here and the image view is locked.
        if(MyApplication.getInstance().getPosPaidRequest().enableValidateImageApi()) {
            executeValidatePosImageValidation(interactionId)
        } else {
            findViewById<ImageView>(R.id.iv_pos_live_photo).setEnabled(false);
        }
    }

    /**
     * Failures of OTP and validation requests only dismiss the progress dialog, so the form keeps
     * its current state and the user can retry.
     */
    override fun onWebServiceFailed(
        requestConfig: RequestConfig?,
        errorCode: String?,
        errorMessage: String?
    ) {
        ProgressDialogUtils.dismissProgressDialog(activity)
    }

    /**
     * Clears the bitmap and shows the upload placeholder, the same reset the callbacks apply after
     * a rejected or failed photo.
     */
    fun resetImage(){
        findViewById<ImageView>(R.id.iv_pos_live_photo).setImageBitmap(null)
        findViewById<ImageView>(R.id.iv_pos_live_photo).setImageResource(DrawableIds.fn_upload)
    }

    /**
     * Must be called before any user interaction, because it sets the lateinit fields that the
     * click handlers and callbacks read. Every type other than "RETAILER" gets the customer
     * heading and hint.
     */
    fun setData(
        mobileNumber: String,
        activity: Activity,
        declartionType: String,
        selectedMsisdn: String,
        interactionId: String,
        hideLivePhoto: Boolean,
        isAutoReadPosOtpDisable: Boolean,
        registeredMsisdn: String
    ) {
        this.activity = activity
        this.mobileNumber = mobileNumber
        this.registeredMsisdn = registeredMsisdn;
        etMobileNumber.setText(mobileNumber)
        this.declarationType = declartionType
        if (declartionType.equals("RETAILER")) {
            tv_local_address_heading.text =
                activity.resources.getString(R.string.form_customer_declaration_pos)
            etMobileNumber.setHint(" POS Mobile Number")
        } else {
            tv_local_address_heading.text =
                activity.resources.getString(R.string.form_customer_declaration_customer)
            etMobileNumber.setHint(" Customer Mobile Number")
        }
        // Hiding the live-photo section makes isPOSLiveImageCaptured return true, so the checkbox
        // no longer requires a photo.
        findViewById<RelativeLayout>(R.id.relative_layout_live_photo).visibility =
            if (hideLivePhoto) View.GONE else View.VISIBLE
        this.selectedMsisdn = selectedMsisdn
        this.interactionId = interactionId
        this.isAutoReadPosOtpDisable = isAutoReadPosOtpDisable
    }

    /**
     * A null image is ignored. Otherwise the decoded bitmap is shown at once, saved with a
     * watermark under "pos_image", and the saved file is uploaded through syncImages from the
     * saver's callback.
     */
    fun setLivePhoto(encodedImage: String?) {
        if (encodedImage != null) {
            val livePhotoResult: Bitmap =
                AppUtils.decodeBase64ToBitmap(
                    encodedImage
                )
            findViewById<ImageView>(R.id.iv_pos_live_photo).setImageBitmap(livePhotoResult)
            val er = WatermarkImageSaver()
            er.saveWatermarkedImage(
                "pos_image",
                livePhotoResult,
                activity
            ) { imageBean, fetchImage ->
                syncImages(imageBean.imagePath, fetchImage)
            }
        }
    }

    /**
     * Fills the OTP field and submits automatically only when the declaration is checked and the
     * OTP is non-blank and exactly six characters long. For example, "12345" is filled in but not
     * submitted. The checkbox test runs first, so an unchecked box shows its message even for a
     * short OTP.
     */
    fun setOtp(otp: String) {
        findViewById<TextInputEditText>(R.id.etEnterotp).setText(otp)
        if(isAgreeToTnC() && StringUtils2.isNotBlankString(otp) && otp.length ==6) {
            executeSubmitRequest()
        }
    }

    /**
     * Stores the declaration template that the private overload renders; every later re-render
     * reuses it.
     */
    fun setTncText(tncText:String) {
        this.tncText =tncText
        setTncText()
    }

    /**
     * The template receives the mobile number, the send date and the verification date as format
     * arguments 1 to 3. Before any send, both dates show as "__". If formatting throws, the
     * fallback replaces only a literal "%1s" with the mobile number and leaves the dates out.
     */
    private fun setTncText() {
        try {
            tncTextView.setText(
                Html.fromHtml(
                    String.format(
                        tncText,
                        mobileNumber,
                        sendOtpDate,
                        verifyOtpDate
                    )
                )
            )
        } catch (e:Exception){
            tncTextView.setText(Html.fromHtml(tncText.replace("%1s", mobileNumber)))
        }

        // Lets links inside the rendered HTML respond to taps.
        tncTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Each button is added only when its text is non-null, and a null listener still lets that
     * button close the dialog. The dialog cannot be cancelled, so the user must pick a shown
     * button.
     */
    public fun showAlert(
        title: String?,
        message: String?,
        positiveButtonText: String?,
        positiveButtonDialogInterface: DialogInterface.OnClickListener?,
        negativeButtonText: String?,
        negativeButtonDialogInterface: DialogInterface.OnClickListener?
    ) {
        val alertDialogBuilder = CapturingAlertDialogBuilder(activity);
        title?.let {
            alertDialogBuilder.setTitle(title);
        }
        message?.let {
            alertDialogBuilder.setMessage(message);
        }
        positiveButtonText?.let {
            alertDialogBuilder.setPositiveButton(
                positiveButtonText
            ) { dialog, which ->
                positiveButtonDialogInterface?.onClick(
                    dialog,
                    which
                )
            };
        }
        negativeButtonText?.let {
            alertDialogBuilder.setNegativeButton(
                negativeButtonText
            ) { dialog, which ->
                negativeButtonDialogInterface?.onClick(
                    dialog,
                    which
                );
            }
        }


        alertDialogBuilder.setCancelable(false);
        val alert = alertDialogBuilder.create();
        alert.show();
    }


    /**
     * Builds the upload bean from the saved file, the "live_photo" doc type, the interaction and
     * transaction ids and the watermark location, with latitude and longitude formatted to three
     * decimals. The upload passes this view as listener, and the callbacks above handle
     * ImageSyncResponseBean results.
     */
    public fun syncImages(file: File, imageType: String) {
        // The location reads run inside a try, so an exception there does not stop the progress
        // dialog or the upload that follow.
        try {
            FetchLocationWrapper(activity);
            WatermarkDetailsImageBean.getInstance().waterMarkLocation.latitude;
            WatermarkDetailsImageBean.getInstance().waterMarkLocation.longitude;
        } catch (e: Exception) {

        }
        ProgressDialogUtils.showProgressDialog(activity);

        val newHeight = ImageWrapper.newHeight;
        val imageWrapper =
            ImageWrapper(activity, false, Handler.Callback { msg ->
                false
            });

        val livePhotoImageBean = ImageBean();
        livePhotoImageBean.setImageType(imageType);
        livePhotoImageBean.setDocType(CUSTOME_IMAGE_DOC_TYPE);
        livePhotoImageBean.setFilePath(file);
        livePhotoImageBean.setInteractionId(interactionId);
        livePhotoImageBean.setLatitude(
            AppUtils.formatThreeDecimals(
                WatermarkDetailsImageBean.getInstance().waterMarkLocation.latitude
            )
        );
        livePhotoImageBean.setLongitude(
            AppUtils.formatThreeDecimals(
                WatermarkDetailsImageBean.getInstance().waterMarkLocation.longitude
            )
        );
        livePhotoImageBean.setTransactionId(
            TransactionBean.getInstance().getTransactionIdParam()
        );
        imageWrapper.uploadImages(livePhotoImageBean, this);
    }

    /**
     * Wraps the host's listener so the photo view only reacts when the OTP preconditions pass.
     * With a null listener, taps only run the precondition checks.
     */
    fun setPosLivePhotoClickListener(listener: View.OnClickListener?) {
        findViewById<ImageView>(R.id.iv_pos_live_photo).setOnClickListener { view ->
            if (mayProceedToSenOtp() && listener != null) {
                listener.onClick(view)
            }
        }
    }
}
