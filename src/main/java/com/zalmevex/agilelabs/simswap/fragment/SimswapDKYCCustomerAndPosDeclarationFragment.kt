/*
 * Runs the two-step declaration screen of a DKYC SIM swap. The customer first accepts a
 * declaration and verifies an OTP; then the POS side captures and uploads an image, accepts its
 * own declaration and verifies its own OTP, and only then does the done button submit the CAF.
 * Clicks build SimSwapNonAadhaarOTPResponse requests for SimswapViewModel, and the observed
 * responses drive the views through the counters, request-type strings and completion flags held
 * here, while journey data is read from and written to SimswapTempData.INSTANCE. A local broadcast
 * receiver, registered between onResume and onPause, can fill in and verify an OTP taken from an
 * SMS. The CAF result is routed either to an eSIM dialog or to payment screens, according to the
 * payment response.
 */
package com.zalmevex.agilelabs.simswap.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.zalmevex.agilelabs.simswap.R
import com.zalmevex.agilelabs.simswap.SimswapActivity
import com.zalmevex.agilelabs.simswap.custom_views.SimswapEsimNumberBottomSheet
import com.zalmevex.agilelabs.simswap.data.model.CommonImageUploadRequest
import com.zalmevex.agilelabs.simswap.data.model.OtpRequestBean
import com.zalmevex.agilelabs.simswap.data.model.Per2PostBean
import com.zalmevex.agilelabs.simswap.data.model.SimSwapNonAadhaarOTPResponse
import com.zalmevex.agilelabs.simswap.data.model.SimswapCreateCAFResult
import com.zalmevex.agilelabs.simswap.data.model.SimswapNonAadhaarOTPOperationsResponse
import com.zalmevex.agilelabs.simswap.data.model.local.SimswapData
import com.zalmevex.agilelabs.simswap.data.model.local.SimswapTempData
import com.zalmevex.agilelabs.simswap.databinding.DialogSimswapSubmitBinding
import com.zalmevex.agilelabs.simswap.databinding.FragmentSimswapDkycPosAndCustomerDecBinding
import com.zalmevex.agilelabs.simswap.domain.mapToRequest
import com.zalmevex.agilelabs.simswap.helper.PaymentInstrumentsJourneyMode
import com.zalmevex.agilelabs.simswap.helper.PaymentResponseNavigationMode
import com.zalmevex.agilelabs.simswap.helper.UploadImageWrapper
import com.zalmevex.agilelabs.simswap.utility.CamManager
import com.zalmevex.agilelabs.simswap.utility.Utils
import com.zalmevex.agilelabs.simswap.viewmodel.SimswapViewModel
import com.cyvobex.utility.GlobalState
import com.cyvobex.utility.State
import com.cyvobex.utility.gone
import com.cyvobex.utility.replaceFragment
import com.cyvobex.utility.visible
import com.bumptech.glide.Glide
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import java.io.File
import java.util.UUID
import unnamed.BaseFragment
import unnamed.disable
import unnamed.ObservableLiveData
import unnamed.hideLoader
import unnamed.show
import unnamed.showFragmentDialogSimple
import unnamed.showLoader

/**
 * Also serves CamManager: it implements uploadPosImage for CamManager.ImageUploader, and the
 * override getters at the end hand CamManager location, CAF number, agent, LAPU number and
 * interaction id values.
 */
class SimswapDKYCCustomerAndPosDeclarationFragment : BaseFragment<FragmentSimswapDkycPosAndCustomerDecBinding>(), CamManager.CamListener, CamManager.ImageUploader {

    /**
     * Returned as-is by getGlobalStateLiveDatum.
     */
    private val globalStateList = ArrayList<ObservableLiveData<GlobalState>>()

    /**
     * Most reads use ?., but checkSMSPermission, the POS listeners, the OTP receiver and several
     * getters force it with !!, so it must be set before those run.
     */
    var simswapData: SimswapData? = null

    /**
     * Assigned in onCreateView before super is called, and getBinding returns this same instance.
     * showEsimBottomsheetDialog declares a local of the same name for the dialog's own binding.
     */
    lateinit var viewBinding: FragmentSimswapDkycPosAndCustomerDecBinding

    /**
     * Incremented on each successful customer or POS SEND and reset to 0 whenever the matching
     * consent box is toggled; sendOtpClick reads both to choose between SEND and RESEND.
     */
    private var countCustomerConsent: Int = 0
    private var countPosConsent: Int = 0
    /**
     * Created in initView. The POS listeners read isPosImageUploadSuccess from it with !!, so it
     * must exist before any POS click; afterViewCreated ensures this by calling initView before
     * setListeners.
     */
    private var camManager: CamManager? = null

    /**
     * Taken from the activity's ViewModelProvider in onCreateView, so every fragment of this
     * activity gets the same instance, and doneBt can read the submitCafRequest held on it.
     */
    internal lateinit var simswapViewModel: SimswapViewModel

    /**
     * Fills slot %1$s of the customer declaration in updateDeclaration; it prints as "__" until a
     * value is stored.
     */
    private var customerNumber: String = "__"

    /**
     * Fills slot %1$s of the POS declaration, shown as "__" while unset.
     */
    private var posNumber: String = "__"

    /**
     * Holds "SEND_CUS" or "SEND_POS", set by the matching send button just before
     * checkSMSPermission. sendOtp, resendOtp and the OTP receiver all branch on it.
     */
    private var sendOTPRequestType: String? = null

    /**
     * Holds "VERIFY_CUS" or "VERIFY_POS", set by the verify buttons and by the OTP receiver.
     * isOtpValid and verifyOtp read it to pick the section.
     */
    private var verifyOTPRequestType: String? = null

    /**
     * isCustomerConsentCompleted gates every POS step: the POS consent listener and the image
     * container refuse to act until a CUSTOMER verify succeeds. Both flags go back to false when
     * their consent box is unchecked.
     */
    private var isPosConsentCompleted: Boolean = false
    private var isCustomerConsentCompleted: Boolean = false

    /**
     * Written by updateSendTime from Utils.currentDateTime after a successful POS send; it keeps
     * its previous value ("__" at first) if that time is null.
     */
    private var sentPOSTime: String = "__"

    /**
     * Customer counterpart of sentPOSTime, filling slot %2$s of the customer declaration.
     */
    private var sentCUSTime: String = "__"

    /**
     * Set by updateVerifyTime after a successful POS verify and placed in slot %3$s.
     */
    private var verifyPOSTime: String = "__"

    private var verifyCUSTime: String = "__"

    /**
     * Used only by the RTV OTP branch of updateDeclaration, for slot %7$s.
     */
    private var customerRelation: String = "__"

    private var refereeName: String = "__"

    /**
     * Nullable, yet updateDeclaration dereferences it with !!, so it must never be set to null;
     * the same holds for callingPartyNumber, refereeSentTime and refereeVerifyTime below.
     */
    private var refereeNumber: String? = "__"

    private var callingPartyNumber: String? = "__"

    private var refereeSentTime: String? = "__"

    private var refereeVerifyTime: String? = "__"

    /**
     * Switches the customer controls together. The mobile number container is disabled whatever
     * status is passed. verifyAndFreeze calls it with false to lock the customer side once its OTP
     * is verified.
     */
    private fun disabledCusView(status: Boolean) {
        with(viewBinding.customerDeclaration) {
            cusConsent.isEnabled = status
            enterMobileNumberContainer.isEnabled = false
            sendOtp.isEnabled = status
            enterOtpContainer.isEnabled = status
            verifyOtp.isEnabled = status
        }
    }

    /**
     * initView calls this with false so the POS side starts locked. A successful CUSTOMER verify
     * calls it with true, and verifyAndFreeze calls it with false again after the POS verify.
     */
    private fun disabledPosView(status: Boolean) {
        with(viewBinding.posDeclaration) {
            posConsent.isEnabled = status
            posMobileNumber.isEnabled = false
            sendOtp.isEnabled = status
            posOtpContainer.isEnabled = status
            verifyOtp.isEnabled = status
        }
    }

    /**
     * Any request other than "SEND_CUS" (ignoring case), null included, targets the POS section.
     * The enabled state follows the visibility: VISIBLE enables the OTP box and the verify button,
     * and any other value disables them. For POS the caller may disable posOtpContainer again
     * right after this call.
     */
    private fun fillOTPView(request: String?, visible: Int) {
        if (request.equals("SEND_CUS", true)) {
            with(viewBinding.customerDeclaration) {
                enterOtpContainer.visibility = visible
                verifyOtp.visibility = visible
                enterOtpContainer.isEnabled = visible == View.VISIBLE
                verifyOtp.isEnabled = visible == View.VISIBLE
            }
        } else {
            with(viewBinding.posDeclaration) {
                posOtpContainer.visibility = visible
                verifyOtp.visibility = visible
                posOtpContainer.isEnabled = visible == View.VISIBLE
                verifyOtp.isEnabled = visible == View.VISIBLE
            }
        }
    }

    /**
     * Prefers the DKYC-specific text, then the static-data text, and returns "" when both are
     * null. The result is an HTML template whose %n$s markers updateDeclaration fills in.
     */
    private fun getCustomerDeclaration(): String {
        return when {
            (SimswapTempData.INSTANCE.customerDeclarationDkyc != null) -> SimswapTempData.INSTANCE.customerDeclarationDkyc!!
            (SimswapTempData.INSTANCE.staticData?.customerDeclaration != null) -> SimswapTempData.INSTANCE.staticData?.customerDeclaration!!
            else -> ""
        }
    }

    /**
     * A non-empty customerAlternateNumberChanged takes priority. If it is null or "", the stored
     * alternateNumber of customerDetails is used, and the result is null when customerDetails is
     * null.
     */
    private fun getCustomerNumber(): String? {
        return when {
            SimswapTempData.INSTANCE.customerAlternateNumberChanged.isNullOrEmpty() -> {
                SimswapTempData.INSTANCE.customerDetails?.alternateNumber
            }
            else -> {
                SimswapTempData.INSTANCE.customerAlternateNumberChanged
            }
        }
    }

    // SMS template used to pick the OTP out of an incoming message
    private val messageTemplate: String
        get() = if (SimswapTempData.INSTANCE.isEsimEnable) {
            // The getter is evaluated on every access, so the receiver always reads the template
            // that matches the current isEsimEnable value. A null template becomes "".
            SimswapTempData.INSTANCE.dynamicMessageTemplateForEsim ?: ""
        } else {
            SimswapTempData.INSTANCE.dynamicMessageTemplate ?: ""
        }

    /**
     * Same precedence as getCustomerDeclaration, but with the POS texts.
     */
    private fun getPosDeclaration(): String {
        return when {
            (SimswapTempData.INSTANCE.posDeclarationDkyc != null) -> SimswapTempData.INSTANCE.posDeclarationDkyc!!
            (SimswapTempData.INSTANCE.staticData?.posDeclaration != null) -> SimswapTempData.INSTANCE.staticData?.posDeclaration!!

            else -> ""
        }
    }

    /**
     * Creates camManager first. The pre2post block is shown only when simswapData enables it, the
     * consent text is non-empty and pre2postFlag is set; otherwise, and also when simswapData is
     * null, it is hidden. Each consent box gets LinkMovementMethod so links inside its HTML
     * declaration can be tapped.
     */
    private fun initView() {
        camManager = CamManager(simswapData, this, this, this)
        simswapData?.let {
            if (it.isSimswapDkycPreToPostEnable == true && !SimswapTempData.INSTANCE.pre2postConsentText.isNullOrEmpty() && SimswapTempData.INSTANCE.pre2postFlag) {
                viewBinding.preToPostConsentLayout.visible()
                viewBinding.preToPostConsentText.text = SimswapTempData.INSTANCE.pre2postConsentText
            } else {
                viewBinding.preToPostConsentLayout.gone()
            }
        } ?: kotlin.run {
            viewBinding.preToPostConsentLayout.gone()
        }
        with(viewBinding) {
            customerDeclaration.cusConsent.isFocusable = true
            customerDeclaration.cusConsent.isClickable = true
            customerDeclaration.cusConsent.isLongClickable = true
            customerDeclaration.cusConsent.movementMethod = LinkMovementMethod.getInstance()
            customerDeclaration.cusConsent.text =
                Html.fromHtml(getCustomerDeclaration())
            // The customer number field is filled from getCustomerNumber and is never editable.
            customerDeclaration.enterMobileNumber.setText(getCustomerNumber())
            customerDeclaration.enterMobileNumber.isEnabled = false
            // Replaces the raw HTML just set with the placeholder-filled version, provided the
            // template passes Utils.isValidString.
            updateDeclaration("SEND_CUS")

            posDeclaration.posConsent.isFocusable = true
            posDeclaration.posConsent.isClickable = true
            posDeclaration.posConsent.isLongClickable = true
            posDeclaration.posConsent.movementMethod = LinkMovementMethod.getInstance()
            posDeclaration.posConsent.text =
                Html.fromHtml(getPosDeclaration())
            posDeclaration.enterMobileNumber.isEnabled = false
            // The POS number comes from simswapData rather than from SimswapTempData.
            posDeclaration.enterMobileNumber.setText(simswapData?.posMobileNumber)
            updateDeclaration("SEND_POS")
            // The POS section stays locked until the customer OTP has been verified.
            disabledPosView(false)
        }


    }

    /**
     * Reads the box chosen by verifyOTPRequestType (any value other than "VERIFY_CUS" means POS).
     * The trimmed text must pass Utils.isValid and then be exactly 6 characters long; for example,
     * "12345" fails on length. Each failure shows a toast and returns false, and verifyOtp then
     * returns without sending a request.
     */
    private fun isOtpValid(): Boolean {
        val otpEditText =
            if (verifyOTPRequestType == "VERIFY_CUS") viewBinding.customerDeclaration.enterOtp else viewBinding.posDeclaration.enterOtp
        with(Utils) {
            if (!isValid(otpEditText.text.toString().trim())) {
                showToastData("Please enter a valid OTP")
                return false
            } else if (otpEditText.text.toString().trim().length != 6) {
                showToastData("Please enter a OTP of valid length")
                return false
            }
        }
        return true
    }

    /**
     * Opens the retry payment screen in RETRY journey mode, passing the charges, CAF number and
     * MSISDN as string arguments, and replaces the content of containernew.
     */
    private fun moveToRetryPaymentInstrumentScreen(
        simSwapCharges: String?,
        cafNumber: String?,
        mobileNumber: String?
    ) {
        val paymentDetailsFragment = SimswapRetryPaymentInstrumentFragment()
        val args = Bundle()
        args.putString(
            "intent_key_journey_type",
            PaymentInstrumentsJourneyMode.RETRY.name
        )
        args.putString(
            "intent_key_sim_charges",
            simSwapCharges
        )
        args.putString("intent_key_caf_number", cafNumber)
        args.putString("intent_key_msisdn", mobileNumber)
        paymentDetailsFragment.arguments = args

        activity?.replaceFragment(
            R.id.containernew,
            paymentDetailsFragment,
            true
        )

    }

    /**
     * Casts context to FragmentActivity, so it must run while the fragment is attached. It is
     * called from the configureEsim button of the eSIM success dialog.
     */
    private fun openEsimNumberBottomSheet() {
        SimswapEsimNumberBottomSheet().apply {
            show(
                (context as FragmentActivity).supportFragmentManager,
                "EsimNumberBottomSheet"
            )
        }
    }

    /**
     * Builds the same request as sendOtp, but with operationType "RESEND". The OTP type (CUSTOMER
     * or POS) comes from sendOTPRequestType. status carries the number shown in that section's
     * field, while msisdn is always SimswapTempData's customerNumber. getLocation is called once
     * per coordinate, and a null location leaves that coordinate null.
     */
    private fun resendOtp() {
        var otpRequest = SimSwapNonAadhaarOTPResponse()
        if ("SEND_CUS".equals(sendOTPRequestType, true)) {
            val otpRequestBean =
                OtpRequestBean(SimswapTempData.INSTANCE.journeyInteractionId, "CUSTOMER")
            val mobileNumber = SimswapTempData.INSTANCE.customerNumber
            val status =
                viewBinding.customerDeclaration.enterMobileNumber.text.toString().trim()
            val longitude = getLocation()?.run { Utils.roundTo3Decimal(this.longitude) }
            val latitude = getLocation()?.run { Utils.roundTo3Decimal(this.latitude) }
            val simswapDKYCEnabled = SimswapTempData.INSTANCE.isJK10
            val simswapType = if (SimswapTempData.INSTANCE.isEsimEnable) "esim" else "sim"
            val productType = SimswapTempData.INSTANCE.productType
            val simswapReason = SimswapTempData.INSTANCE.simswapReason
            otpRequest = SimSwapNonAadhaarOTPResponse(
                otpRequestBean,
                longitude = longitude,
                status = status,
                latitude = latitude,
                isJK10 = simswapDKYCEnabled,
                productFlag = true,
                simType = simswapType,
                productType = productType,
                simswapReason = simswapReason,
                appName = simswapData?.appName,
                operationType = "RESEND",
                msisdn = mobileNumber
            )
        } else if ("SEND_POS".equals(sendOTPRequestType, true)) {
            val otpRequestBean =
                OtpRequestBean(SimswapTempData.INSTANCE.journeyInteractionId, "POS")
            val mobileNumber = SimswapTempData.INSTANCE.customerNumber
            val status =
                viewBinding.posDeclaration.enterMobileNumber.text.toString().trim()
            val longitude = getLocation()?.run { Utils.roundTo3Decimal(this.longitude) }
            val latitude = getLocation()?.run { Utils.roundTo3Decimal(this.latitude) }
            val simswapDKYCEnabled = SimswapTempData.INSTANCE.isJK10
            val simswapType = if (SimswapTempData.INSTANCE.isEsimEnable) "esim" else "sim"
            val productType = SimswapTempData.INSTANCE.productType
            val simswapReason = SimswapTempData.INSTANCE.simswapReason
            otpRequest = SimSwapNonAadhaarOTPResponse(
                otpRequestBean,
                longitude = longitude,
                status = status,
                latitude = latitude,
                isJK10 = simswapDKYCEnabled,
                productFlag = true,
                simType = simswapType,
                productType = productType,
                simswapReason = simswapReason,
                appName = simswapData?.appName,
                operationType = "RESEND",
                msisdn = mobileNumber
            )
        }
        // The reply is delivered through simswapNonAadhaarOTPOperationsResponse to
        // onOtpOperationResponse.
        simswapViewModel.simswapNonAadhaarOTPOperation(otpRequest)
    }

    /**
     * Sets the send button label ("Send OTP" when consent is cleared, "Resend OTP" after a
     * successful send) and clears the OTP entry and status text, so a new round never shows the
     * previous OTP or "Validated successfully".
     */
    private fun resetView(request: String, buttonText: String) {
        if (request.equals("SEND_CUS", true)) {
            viewBinding.customerDeclaration.sendOtp.text = buttonText
            viewBinding.customerDeclaration.enterOtpContainer.editText?.setText("")
            viewBinding.customerDeclaration.status.text = ""
        } else {
            viewBinding.posDeclaration.sendOtp.text = buttonText
            viewBinding.posDeclaration.posOtpContainer.editText?.setText("")
            viewBinding.posDeclaration.status.text = ""
        }
    }

    /**
     * Posts a SEND request for the section named by sendOTPRequestType. The fields match
     * resendOtp; coordinates are rounded by Utils.roundTo3Decimal, and simType is "esim" or "sim"
     * depending on isEsimEnable.
     */
    private fun sendOtp() {
        var otpRequest = SimSwapNonAadhaarOTPResponse()
        if ("SEND_CUS".equals(sendOTPRequestType, true)) {
            val otpRequestBean =
                OtpRequestBean(SimswapTempData.INSTANCE.journeyInteractionId, "CUSTOMER")
            val mobileNumber = SimswapTempData.INSTANCE.customerNumber
            val status =
                viewBinding.customerDeclaration.enterMobileNumber.text.toString().trim()
            val longitude = getLocation()?.run { Utils.roundTo3Decimal(this.longitude) }
            val latitude = getLocation()?.run { Utils.roundTo3Decimal(this.latitude) }
            val simswapDKYCEnabled = SimswapTempData.INSTANCE.isJK10
            val simswapType = if (SimswapTempData.INSTANCE.isEsimEnable) "esim" else "sim"
            val productType = SimswapTempData.INSTANCE.productType
            val simswapReason = SimswapTempData.INSTANCE.simswapReason
            otpRequest = SimSwapNonAadhaarOTPResponse(
                otpRequestBean,
                longitude = longitude,
                status = status,
                latitude = latitude,
                isJK10 = simswapDKYCEnabled,
                productFlag = true,
                simType = simswapType,
                productType = productType,
                simswapReason = simswapReason,
                appName = simswapData?.appName,
                operationType = "SEND",
                msisdn = mobileNumber
            )
        } else if ("SEND_POS".equals(sendOTPRequestType, true)) {
            val otpRequestBean =
                OtpRequestBean(SimswapTempData.INSTANCE.journeyInteractionId, "POS")
            val mobileNumber = SimswapTempData.INSTANCE.customerNumber
            val status =
                viewBinding.posDeclaration.enterMobileNumber.text.toString().trim()
            val longitude = getLocation()?.run { Utils.roundTo3Decimal(this.longitude) }
            val latitude = getLocation()?.run { Utils.roundTo3Decimal(this.latitude) }
            val simswapDKYCEnabled = SimswapTempData.INSTANCE.isJK10
            val simswapType = if (SimswapTempData.INSTANCE.isEsimEnable) "esim" else "sim"
            val productType = SimswapTempData.INSTANCE.productType
            val simswapReason = SimswapTempData.INSTANCE.simswapReason
            otpRequest = SimSwapNonAadhaarOTPResponse(
                otpRequestBean,
                longitude = longitude,
                status = status,
                latitude = latitude,
                isJK10 = simswapDKYCEnabled,
                productFlag = true,
                simType = simswapType,
                productType = productType,
                simswapReason = simswapReason,
                appName = simswapData?.appName,
                operationType = "SEND",
                msisdn = mobileNumber
            )
        }
        simswapViewModel.simswapNonAadhaarOTPOperation(otpRequest)
    }


    /**
     * Posts SEND while either counter is still 0, and RESEND only once both are above 0. For
     * example, with the customer OTP sent once (countCustomerConsent = 1) and no POS send yet
     * (countPosConsent = 0), another customer send click still posts SEND. Toggling a consent box
     * zeroes its counter, so the next click is a SEND again.
     */
    private fun sendOtpClick() {
        if ((countCustomerConsent == 0) || (countPosConsent == 0)) {
            sendOtp()
        } else {
            resendOtp()
        }
    }

    /**
     * With auto-read on and API 23 or higher, asks for RECEIVE_SMS through Dexter before sending,
     * so that the OTP receiver can act. A denial shows a dialog whose click presses back and
     * leaves the screen, and a rationale request is cancelled through the token. When auto-read is
     * off, or on older APIs, the send happens at once. Requires simswapData and its
     * isAutoReadOtpPos flag to be non-null.
     */
    private fun checkSMSPermission() {
        if (simswapData?.isAutoReadOtpPos!!) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Dexter.withActivity(activity)
                    .withPermission(Manifest.permission.RECEIVE_SMS)
                    .withListener(object : PermissionListener {
                        override fun onPermissionGranted(response: PermissionGrantedResponse) {
                            sendOtpClick()
                        }

                        override fun onPermissionDenied(response: PermissionDeniedResponse) {
                            showFragmentDialogSimple(
                                message = "Please provide permission for SMS to run app normally",
                                onClick = { activity?.onBackPressed() }
                            )
                        }

                        override fun onPermissionRationaleShouldBeShown(
                            permission: PermissionRequest,
                            token: PermissionToken
                        ) {
                            token.cancelPermissionRequest()
                        }
                    }).check()
            } else {
                sendOtpClick()
            }
        } else {
            sendOtpClick()
        }
    }

    /**
     * Wires every control; this must run after initView has created camManager and set the texts.
     */
    private fun setListeners() {
        with(viewBinding) {
            closeTv.setOnClickListener { activity?.onBackPressed() }

            // Only the yes button sets pre2postConsentFlag to true, and any other checked id sets
            // it to false. AddPre2PostData copies the flag into the CAF request at submit time.
            preToPostRadioGroup.setOnCheckedChangeListener { _, checkedId ->
                SimswapTempData.INSTANCE.pre2postConsentFlag =
                    checkedId == R.id.preToPostYesRadioButton
            }

            // Requires a checked declaration and a non-blank mobile number before recording
            // SEND_CUS and going through the permission check.
            customerDeclaration.sendOtp.setOnClickListener {
                when {
                    !customerDeclaration.cusConsent.isChecked -> {
                        showToastData("Please check and accept the declaration to proceed.")
                    }
                    customerDeclaration.enterMobileNumber.text?.toString()?.trim()
                        .isNullOrEmpty() -> {
                        showToastData("Enter valid customer mobile number.")
                    }
                    else -> {
                        sendOTPRequestType = "SEND_CUS"
                        checkSMSPermission()
                    }
                }
            }

            // Checks only for blank input here; isOtpValid inside verifyOtp then applies the
            // validity and 6-character checks.
            customerDeclaration.verifyOtp.setOnClickListener {
                when {
                    customerDeclaration.enterOtp.text?.toString()?.trim().isNullOrEmpty() -> {
                        showToastData("Enter valid OTP.")
                    }
                    else -> {
                        verifyOTPRequestType = "VERIFY_CUS"
                        verifyOtp()
                    }
                }
            }

            // Any toggle restarts the customer round by zeroing the counter. When the pre2post
            // block is visible and no radio is selected, checking the box is refused; setting
            // isChecked to false calls this listener again with false, and that call clears the
            // OTP view.
            customerDeclaration.cusConsent.setOnCheckedChangeListener { _, isChecked ->
                countCustomerConsent = 0
                if (viewBinding.preToPostConsentLayout.isVisible && preToPostRadioGroup.checkedRadioButtonId == -1 && isChecked) {
                    showFragmentDialogSimple(message = "Please select Pre2post consent")
                    customerDeclaration.cusConsent.isChecked = false
                } else {
                    if (!isChecked) {
                        isCustomerConsentCompleted = false
                        resetView("SEND_CUS", "Send OTP")
                        fillOTPView("SEND_CUS", View.GONE)
                    }
                }
            }

            // The checks run in this order: POS image uploaded (skipped when disablePosImage() is
            // true), declaration checked, POS number present. A missing image also unchecks the
            // consent box.
            posDeclaration.sendOtp.setOnClickListener {
                if (!camManager?.isPosImageUploadSuccess!! && !simswapData?.disablePosImage()!!) {
                    showToastData("Please capture POS Image.")
                    posDeclaration.posConsent.isChecked = false
                } else if (!posDeclaration.posConsent.isChecked) {
                    showToastData("Please check and accept the declaration to proceed.")
                } else if (posDeclaration.enterMobileNumber.text?.toString()?.trim()
                        .isNullOrEmpty()
                ) {
                    showToastData("Enter valid Pos mobile number.")
                } else {
                    sendOTPRequestType = "SEND_POS"
                    checkSMSPermission()
                }
            }

            // As on the customer side, only blank input is caught here, and the rest of the
            // checking happens in isOtpValid.
            posDeclaration.verifyOtp.setOnClickListener {
                when {
                    posDeclaration.enterOtp.text?.toString()?.trim().isNullOrEmpty() -> {
                        showToastData("Enter valid OTP.")
                    }
                    else -> {
                        verifyOTPRequestType = "VERIFY_POS"
                        verifyOtp()
                    }
                }
            }

            // The three checks run one after another, with no else between them. Each refusal
            // unchecks the box, which calls this listener again with false and resets the POS OTP
            // view. Checking the box before the customer verify, or without an uploaded image when
            // one is required, is therefore undone.
            posDeclaration.posConsent.setOnCheckedChangeListener { _, isChecked ->
                countPosConsent = 0
                if (!isCustomerConsentCompleted) {
                    posDeclaration.posConsent.isChecked = false
                    disabledPosView(false)
                    showToastData("Please complete Declaration by Customer")
                }
                if (!camManager?.isPosImageUploadSuccess!! && !simswapData?.disablePosImage()!!) {
                    showToastData("Please capture POS Image.")
                    posDeclaration.posConsent.isChecked = false
                }
                if (!isChecked) {
                    isPosConsentCompleted = false
                    resetView("SEND_POS", "Send OTP")
                    fillOTPView("SEND_POS", View.GONE)
                }
            }

            // The camera can be opened only after the customer OTP has been verified; before that,
            // the POS section is locked again.
            posDeclaration.imageContainer.setOnClickListener {
                if (!isCustomerConsentCompleted) {
                    posDeclaration.posConsent.isChecked = false
                    disabledPosView(false)
                    showToastData("Please complete Declaration by Customer")
                } else {
                    camManager?.takePosPic(posDeclaration.imageContainer)
                }
            }

            // doneBt becomes visible only after a successful POS verify. AddPre2PostData must run
            // first so that the pre2post flags are on submitCafRequest before createCafSubmit
            // sends it. The result arrives through simswapCreateCAFResult and is handled in
            // onCafResult.
            doneBt.setOnClickListener {
                AddPre2PostData()
                simswapViewModel.createCafSubmit(
                    simswapViewModel.submitCafRequest,
                    "sim_swap",
                    SimswapTempData.INSTANCE.journeyInteractionId,
                    "recreation",
                    simswapData?.posMobileNumber,
                    false,
                    false
                )
            }
        }
    }

    /**
     * Does nothing when the view model has no submitCafRequest. Otherwise it replaces the
     * request's pre2postBean with one holding the current pre2postFlag and the consent flag chosen
     * on the radio group.
     */
    private fun AddPre2PostData() {
        simswapViewModel.submitCafRequest?.let {
            val preToPostConsentBean = Per2PostBean()
            preToPostConsentBean.pre2postFlag = SimswapTempData.INSTANCE.pre2postFlag
            preToPostConsentBean.pre2postConsentFlag = SimswapTempData.INSTANCE.pre2postConsentFlag
            it.pre2postBean = preToPostConsentBean
        }
    }

    /**
     * Every observer is bound to viewLifecycleOwner, so callbacks stop when the view is destroyed.
     */
    private fun setObserver() {

        // Both state streams are handled the same way: ERROR hides the loader and shows the
        // message, SUCCESS hides the loader, and LOADING shows it with the message when there is
        // one. All other states are ignored.
        simswapViewModel.getGlobalStateData().observe(viewLifecycleOwner) { state ->
            when (state.state) {
                State.ERROR -> {
                    hideLoader()
                    showFragmentDialogSimple(message = state.message, positiveText = "OK")
                }
                State.SUCCESS -> {
                    hideLoader()
                }
                State.LOADING -> {
                    state.message?.let { showLoader(message = it) } ?: showLoader()
                }
                else -> {
                }
            }
        }

        simswapViewModel.errorData.observe(viewLifecycleOwner) { state ->
            when (state.state) {
                State.ERROR -> {
                    hideLoader()
                    showFragmentDialogSimple(message = state.message, positiveText = "OK")
                }
                State.SUCCESS -> {
                    hideLoader()
                }
                State.LOADING -> {
                    state.message?.let { showLoader(message = it) } ?: showLoader()
                }
                else -> {
                }
            }
        }

        // Each OTP SEND, RESEND or VERIFY reply from the view model arrives here.
        simswapViewModel.simswapNonAadhaarOTPOperationsResponse
            .observe(viewLifecycleOwner, ::onOtpOperationResponse)

        // LiveData hands its current value to a new observer straight away. The value present
        // before observing is captured so that a result from an earlier visit is not handled again
        // when this screen opens. Only null or a different object instance, compared by identity,
        // reaches onCafResult.
        val staleCafResult = simswapViewModel.simswapCreateCAFResult.value
        simswapViewModel.simswapCreateCAFResult
            .observe(
                viewLifecycleOwner
            ) { result -> if (result == null || result !== staleCafResult) onCafResult(result) }
    }

    /**
     * Toasts the server message for every non-null response, failures included. The expression
     * x.takeIf { cond } == true holds only when both x and cond are true. So the first branch
     * needs operationType SEND with status otp-success001, and the second needs VERIFY with
     * otp-success002, all compared ignoring case; any other code changes nothing beyond the toast.
     */
    private fun onOtpOperationResponse(response: SimswapNonAadhaarOTPOperationsResponse?) {
        response?.also {
            showToastData(it.status?.statusMessage.orEmpty())
            if (it.operationType.equals("SEND", ignoreCase = true)
                    .takeIf { response.status?.statusCode.orEmpty().equals("otp-success001", true) } ==
                true
            ) {
                if (it.operationType.equals(
                        "SEND",
                        ignoreCase = true
                    ) && it.otpType.equals("CUSTOMER", ignoreCase = true)
                ) {
                    // Counts a delivered customer OTP. The button turns into "Resend OTP", the OTP
                    // box appears, and the new send time is written into the declaration text.
                    countCustomerConsent++
                    resetView("SEND_CUS", "Resend OTP")
                    fillOTPView("SEND_CUS", View.VISIBLE)
                    updateSendTime("SEND_CUS")
                    updateDeclaration("SEND_CUS")
                } else if (it.operationType.equals(
                        "SEND",
                        ignoreCase = true
                    ) && it.otpType.equals("POS", ignoreCase = true)
                ) {
                    // Same steps as for the customer, applied to the POS section.
                    countPosConsent++
                    resetView("SEND_POS", "Resend OTP")
                    fillOTPView("SEND_POS", View.VISIBLE)
                    updateSendTime("SEND_POS")
                    updateDeclaration("SEND_POS")
                    // fillOTPView has just enabled this box. When isAutoReadOtpPosSimswap is true
                    // it is disabled again, which leaves the OTP receiver to fill it in.
                    viewBinding.posDeclaration.posOtpContainer.isEnabled =
                        simswapData?.isAutoReadOtpPosSimswap != true
                } else if (it.operationType.equals(
                        "RESEND",
                        ignoreCase = true
                    ) && it.otpType.equals("CUSTOMER", ignoreCase = true)
                ) {
                    countCustomerConsent++
                    fillOTPView("SEND_CUS", View.VISIBLE)
                    updateSendTime("SEND_CUS")
                    updateDeclaration("SEND_CUS")
                } else if (it.operationType.equals(
                        "RESEND",
                        ignoreCase = true
                    ) && it.otpType.equals("POS", ignoreCase = true)
                ) {
                    countPosConsent++
                    fillOTPView("SEND_POS", View.VISIBLE)
                    updateSendTime("SEND_POS")
                    updateDeclaration("SEND_POS")
                    disabledPosView(true)
                    viewBinding.posDeclaration.posOtpContainer.isEnabled =
                        simswapData?.isAutoReadOtpPosSimswap != true
                }
            } else if (it.operationType.equals("VERIFY", ignoreCase = true).takeIf {
                    response.status?.statusCode.orEmpty().equals("otp-success002", true)
                } == true) {
                when {
                    response.operationType.equals(
                        "VERIFY",
                        ignoreCase = true
                    ) && response.otpType.equals("CUSTOMER", ignoreCase = true) -> {
                        // Marks the customer declaration as verified in the shared journey data.
                        // The pre2post radios and the customer section are then frozen and the POS
                        // section is unlocked.
                        SimswapTempData.INSTANCE.setDkycDecByCustomerVerified(true)
                        isCustomerConsentCompleted = true
                        // updatePosStatusColor tints posHeader. "COMPLETED" is not "IN_PROGRESS",
                        // so the tint is color_008300.
                        updatePosStatusColor("COMPLETED")
                        verifyAndFreeze("SEND_CUS")
                        disablePreToPostConsentSelection()
                        disabledPosView(true)
                        updateVerifyTime("SEND_CUS")
                        updateDeclaration("SEND_CUS")
                    }
                    response.operationType.equals(
                        "VERIFY",
                        ignoreCase = true
                    ) && response.otpType.equals("POS", ignoreCase = true) -> {
                        // Submission becomes possible only here, after the POS OTP has been
                        // verified.
                        viewBinding.doneBt.show()
                        isPosConsentCompleted = true
                        // Tints the customer header with color_008300.
                        updateCustomerStatusColor("COMPLETED")
                        verifyAndFreeze("SEND_POS")
                        updateVerifyTime("SEND_POS")
                        updateDeclaration("SEND_POS")
                    }
                }
            }
        }
    }

    /**
     * eSIM journeys get a non-cancelable dialog showing the request message and the CAF number;
     * all other journeys go through payment routing.
     */
    private fun onCafResult(result: SimswapCreateCAFResult?) {

        if (SimswapTempData.INSTANCE.isEsimEnable) {
            showEsimBottomsheetDialog(
                "${result?.simswapProcessRequestMessage}\nCaf Number: ${result?.cafNumber}"
            )
        } else {
            handleNormalOrderCafResponse(result)
        }

    }

    /**
     * Decides what happens after CAF creation from simswapChargesEnabled and the payment
     * response's journeyResultAction.
     */
    private fun handleNormalOrderCafResponse(result: SimswapCreateCAFResult?) {

        // Only an explicit true enables charge handling; null or false goes to the plain dialog at
        // the end.
        if (SimswapTempData.INSTANCE.simswapChargesEnabled == true) {
            // With no payment response, the CAF is shown and the activity closes on click; the
            // return makes sure nothing below runs.
            val paymentResponse = result?.paymentResponse ?: run {
                showCafDetailDialog(result) {
                    (activity as? SimswapActivity)?.clearAndClose()
                }
                return
            }

            // A missing code becomes "000", which counts as a failure. For example, code "200"
            // gives an errorMessage of "", while a null code gives "000", so errorMessage becomes
            // the server message or, if that is absent, payment_fail_message.
            val resultCode = paymentResponse.payemntResponseCode ?: "000"
            val nextAction = paymentResponse.journeyResultAction
            val errorMessage = if (!resultCode.equals("200", true)) {
                paymentResponse.paymentResponseMessage
                    ?: resources.getString(R.string.payment_fail_message)
            } else {
                ""
            }

            // These values are captured before any dialog is shown, so the click handlers still
            // hold them after deleteAllResources has run.
            val cafNumber = result?.cafNumber
            val mobileNumber = SimswapTempData.INSTANCE.customerNumber

            val simswapCharges = SimswapTempData.INSTANCE.simswapChargesAmount
            val journeyInteractionId = SimswapTempData.INSTANCE.journeyInteractionId
            val paymentMethod = SimswapTempData.INSTANCE.simswapChargesPaymentMode.orEmpty()

            when {
                // journeyResultAction is compared with the enum names as plain strings; an
                // unmatched value falls through to the final else.
                nextAction == PaymentResponseNavigationMode.RETRY_PAYMENT.name -> {
                    showCafDetailDialog(result, resources.getString(R.string.payment), errorMessage) {
                        (activity as? SimswapActivity)?.deleteAllResources()
                        // deleteAllResources runs first, and the saved id is then written back, so
                        // SimswapTempData holds it when the retry screen opens.
                        SimswapTempData.INSTANCE.journeyInteractionId = journeyInteractionId
                        moveToRetryPaymentInstrumentScreen(
                            simSwapCharges = simswapCharges,
                            cafNumber = cafNumber,
                            mobileNumber = mobileNumber
                        )
                    }
                }

                nextAction == PaymentResponseNavigationMode.SHOW_QR.name -> {
                    // no payment mode was selected, so the journey cannot go on to payment;
                    // show the CAF and let the user continue it from the inbox
                    if (paymentMethod.isEmpty()) {
                        showFragmentDialogSimple(
                            title = "Congratulations",
                            message = "${result?.simswapProcessRequestMessage}\nCaf Number: ${result?.cafNumber}\nSomething went wrong, go to inbox to continue it again",
                            positiveText = "OK",
                            onClick = {
                                (activity as SimswapActivity).clearAndClose()
                            }
                        )
                    } else {
                        // The QR expiry falls back to Utils.getQRcodeDefaultExpireTime when the
                        // response has no expiryTimestamp.
                        showCafDetailDialog(result, resources.getString(R.string.payment), errorMessage) {
                            val bundle = Bundle()
                            bundle.putString("intent_key_qr_code", paymentResponse.qrCodeUrl)
                            bundle.putString("intent_key_interaction_id", journeyInteractionId)
                            bundle.putString("intent_key_selected_payment_mode", paymentMethod)
                            bundle.putLong(
                                "intent_key_qr_code_expire_time",
                                paymentResponse.expiryTimestamp?.toLong()
                                    ?: Utils.getQRcodeDefaultExpireTime()
                            )
                            bundle.putString(
                                "intent_key_payment_response_mode",
                                PaymentResponseNavigationMode.SHOW_QR.name
                            )
                            bundle.putString("intent_key_caf_number", cafNumber)
                            bundle.putString("intent_key_msisdn", mobileNumber)
                            (activity as? SimswapActivity)?.deleteAllResources()
                            // Resources are deleted before navigating, and the bundle already
                            // holds every value the payment detail screen receives.
                            moveToNextScreen(bundle)
                        }
                    }
                }

                nextAction == PaymentResponseNavigationMode.USE_PERFORMA_NUMBER.name -> {
                    // no payment mode was selected, so the journey cannot go on to payment;
                    // show the CAF and let the user continue it from the inbox
                    if (paymentMethod.isEmpty()) {
                        showFragmentDialogSimple(
                            title = "Congratulations",
                            message = "${result?.simswapProcessRequestMessage}\nCaf Number: ${result?.cafNumber}\nSomething went wrong, go to inbox to continue it again",
                            positiveText = "OK",
                            onClick = {
                                (activity as SimswapActivity).clearAndClose()
                            }
                        )
                    } else {
                        // Same flow as SHOW_QR, except that the bundle carries the proforma
                        // invoice number instead of a QR code and expiry.
                        showCafDetailDialog(result, resources.getString(R.string.payment), errorMessage) {
                            (activity as? SimswapActivity)?.deleteAllResources()
                            val bundle = Bundle()
                            bundle.putString(
                                "intent_key_performa_number",
                                paymentResponse.performaInvoiceNumber
                            )
                            bundle.putString("intent_key_interaction_id", journeyInteractionId)
                            bundle.putString("intent_key_selected_payment_mode", paymentMethod)
                            bundle.putString(
                                "intent_key_payment_response_mode",
                                PaymentResponseNavigationMode.USE_PERFORMA_NUMBER.name
                            )
                            bundle.putString("intent_key_caf_number", cafNumber)
                            bundle.putString("intent_key_msisdn", mobileNumber)
                            moveToNextScreen(bundle)
                        }
                    }
                }

                // Shows the payment error, if any, under the CAF details and then closes the
                // activity.
                nextAction == PaymentResponseNavigationMode.CLOSE.name -> {
                    showCafDetailDialog(result, message = errorMessage) {
                        (activity as SimswapActivity).clearAndClose()
                    }
                }

                else -> {
                    // Any other action is treated like CLOSE.
                    showCafDetailDialog(result, message = errorMessage) {
                        (activity as? SimswapActivity)?.clearAndClose()
                    }
                }
            }
        } else {
            // Reached when charges are disabled or unset; only the CAF details are shown.
            showCafDetailDialog(result) {
                (activity as? SimswapActivity)?.clearAndClose()
            }
        }
    }

    /**
     * Acts only when the pre2post block is visible, and disables each child of the radio group
     * through the disable extension.
     */
    private fun disablePreToPostConsentSelection() {
        if (viewBinding.preToPostConsentLayout.visibility == View.VISIBLE) {
            viewBinding.preToPostRadioGroup.children.forEach {
                it.disable()
            }
        }
    }

    /**
     * Any status other than exactly "IN_PROGRESS" (case-sensitive), null included, gives
     * color_008300.
     */
    private fun updatePosStatusColor(status: String?) {
        val progressBg =
            if (status == "IN_PROGRESS")
                R.color.yellow_text_xlabs
            else
                R.color.color_008300
        ViewCompat.setBackgroundTintList(
            viewBinding.posDeclaration.posHeader,
            ContextCompat.getColorStateList(
                requireContext(),
                progressBg
            )
        )
    }

    /**
     * Same rule as updatePosStatusColor, but applied to the customer header.
     */
    private fun updateCustomerStatusColor(status: String?) {
        val progressBg =
            if (status == "IN_PROGRESS")
                R.color.yellow_text_xlabs
            else
                R.color.color_008300
        ViewCompat.setBackgroundTintList(
            viewBinding.customerDeclaration.header,
            ContextCompat.getColorStateList(
                requireContext(),
                progressBg
            )
        )
    }

    /**
     * Picks the customer or POS template and consent box, then swaps literal "%n$s" markers using
     * String.replace rather than formatting, so a marker the template lacks is simply skipped.
     * Both branches fill slots 1 to 5 the same way. The RTV OTP branch adds the referee send and
     * verify times in slots 6 and 8 and the relation in slot 7; the other branch puts
     * callingPartyNumber in slot 6. Example: before any send, "sent at %2$s" becomes "sent at __".
     */
    private fun updateDeclaration(request: String?) {
        val declaration =
            if (request.equals("SEND_CUS", true)) getCustomerDeclaration() else getPosDeclaration()
        val declConsent =
            if (request.equals("SEND_CUS", true)) viewBinding.customerDeclaration.cusConsent else viewBinding.posDeclaration.posConsent

        // Stops here when Utils.isValidString rejects the template, leaving the consent text as it
        // was.
        if (!Utils.isValidString(declaration)) return

        if (simswapData?.isRTVOTPEnabled == true) {
            val consent = declaration?.run {
                this
                    .replace("%1\$s", if (request.equals("SEND_CUS", true)) customerNumber else posNumber)
                    .replace("%2\$s", if (request.equals("SEND_CUS", true)) sentCUSTime else sentPOSTime)
                    .replace("%3\$s", if (request.equals("SEND_CUS", true)) verifyCUSTime else verifyPOSTime)
                    .replace("%4\$s", refereeName)
                    .replace("%5\$s", refereeNumber!!)
                    .replace("%6\$s", refereeSentTime!!)
                    .replace("%8\$s", refereeVerifyTime!!)
                    .replace("%7\$s", customerRelation)
            }

            declConsent.text = Html.fromHtml(consent)
        } else {
            val consent = declaration?.run {
                this
                    .replace(
                        "%1\$s",
                        if (request.equals("SEND_CUS", true)) customerNumber else posNumber
                    )
                    .replace("%2\$s", if (request.equals("SEND_CUS", true)) sentCUSTime else sentPOSTime)
                    .replace("%3\$s", if (request.equals("SEND_CUS", true)) verifyCUSTime else verifyPOSTime)
                    .replace("%4\$s", refereeName)
                    .replace("%5\$s", refereeNumber!!)
                    .replace("%6\$s", callingPartyNumber!!)
            }

            declConsent.text = Html.fromHtml(consent)
        }

    }

    /**
     * Any request other than "SEND_CUS" writes the POS time. If Utils.currentDateTime is null, the
     * previous value stays. Callers run this before updateDeclaration so the new time appears in
     * the text.
     */
    private fun updateSendTime(request: String) {
        if ("SEND_CUS".equals(request, true)) {
            Utils.currentDateTime?.let {
                sentCUSTime = it
            }
        } else {
            Utils.currentDateTime?.let {
                sentPOSTime = it
            }
        }
    }

    /**
     * Same rule as updateSendTime, but for the verify times in slot %3$s.
     */
    private fun updateVerifyTime(request: String) {
        if ("SEND_CUS".equals(request, true)) {
            Utils.currentDateTime?.let {
                verifyCUSTime = it
            }
        } else {
            Utils.currentDateTime?.let {
                verifyPOSTime = it
            }
        }
    }

    /**
     * Locks the section through disabledCusView or disabledPosView with false and shows "Validated
     * successfully". resetView clears this text when the section's consent box is unchecked.
     */
    @SuppressLint("SetTextI18n")
    private fun verifyAndFreeze(request: String?) {
        if ("SEND_CUS".equals(request, true)) {
            disabledCusView(false)
            viewBinding.customerDeclaration.status.visible()
            viewBinding.customerDeclaration.status.show()
            viewBinding.customerDeclaration.status.text =
                "Validated successfully"
        } else {
            disabledPosView(false)
            viewBinding.posDeclaration.status.visible()
            viewBinding.posDeclaration.status.show()
            viewBinding.posDeclaration.status.text =
                "Validated successfully"
        }
    }

    /**
     * Returns before building anything when isOtpValid fails. Otherwise it builds a VERIFY request
     * for CUSTOMER or POS, chosen by verifyOTPRequestType, and reads the OTP through the
     * container's editText. As in sendOtp, status is the section's mobile number and msisdn is the
     * journey's customer number. The reply is handled by the VERIFY branch of
     * onOtpOperationResponse.
     */
    private fun verifyOtp() {
        val otpRequest = if (!isOtpValid()) return else {
            var otpReq: SimSwapNonAadhaarOTPResponse = SimSwapNonAadhaarOTPResponse()
            if ("VERIFY_CUS".equals(verifyOTPRequestType, true)) {
                val otpRequestBean =
                    OtpRequestBean(SimswapTempData.INSTANCE.journeyInteractionId, "CUSTOMER")

                val mobileNumber = SimswapTempData.INSTANCE.customerNumber

                val status =
                    viewBinding.customerDeclaration.enterMobileNumber.text.toString().trim()

                val otp = viewBinding.customerDeclaration.enterOtpContainer.editText?.text.toString().trim()

                val longitude = getLocation()?.run { Utils.roundTo3Decimal(this.longitude) }
                val latitude = getLocation()?.run { Utils.roundTo3Decimal(this.latitude) }

                val simswapDKYCEnabled = SimswapTempData.INSTANCE.isJK10
                val simswapType = if (SimswapTempData.INSTANCE.isEsimEnable) "esim" else "sim"
                val productType = SimswapTempData.INSTANCE.productType
                val simswapReason = SimswapTempData.INSTANCE.simswapReason

                otpReq = SimSwapNonAadhaarOTPResponse(
                    otpRequestBean,
                    otp = otp,
                    longitude = longitude,
                    status = status,
                    latitude = latitude,
                    isJK10 = simswapDKYCEnabled,
                    productFlag = true,
                    simType = simswapType,
                    productType = productType,
                    simswapReason = simswapReason,
                    appName = simswapData?.appName,
                    operationType = "VERIFY",
                    msisdn = mobileNumber
                )
            } else if ("VERIFY_POS".equals(verifyOTPRequestType, true)) {
                val otpRequestBean =
                    OtpRequestBean(SimswapTempData.INSTANCE.journeyInteractionId, "POS")

                val mobileNumber = SimswapTempData.INSTANCE.customerNumber

                val status =
                    viewBinding.posDeclaration.enterMobileNumber.text.toString().trim()

                val otp = viewBinding.posDeclaration.posOtpContainer.editText?.text.toString().trim()

                val longitude = getLocation()?.run { Utils.roundTo3Decimal(this.longitude) }
                val latitude = getLocation()?.run { Utils.roundTo3Decimal(this.latitude) }

                val simswapDKYCEnabled = SimswapTempData.INSTANCE.isJK10
                val simswapType = if (SimswapTempData.INSTANCE.isEsimEnable) "esim" else "sim"
                val productType = SimswapTempData.INSTANCE.productType
                val simswapReason = SimswapTempData.INSTANCE.simswapReason

                otpReq = SimSwapNonAadhaarOTPResponse(
                    otpRequestBean,
                    otp = otp,
                    longitude = longitude,
                    status = status,
                    latitude = latitude,
                    isJK10 = simswapDKYCEnabled,
                    productFlag = true,
                    simType = simswapType,
                    productType = productType,
                    simswapReason = simswapReason,
                    appName = simswapData?.appName,
                    operationType = "VERIFY",
                    msisdn = mobileNumber
                )
            }
            otpReq
        }
        simswapViewModel.simswapNonAadhaarOTPOperation(otpRequest)
    }

    /**
     * viewBinding is assigned before super.onCreateView is called, and getBinding returns that
     * field.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewBinding = FragmentSimswapDkycPosAndCustomerDecBinding.inflate(inflater)
        // Scoped to the activity, not to this fragment, so the journey state in the view model
        // outlives this screen.
        simswapViewModel = ViewModelProviders.of(requireActivity(), viewModelFactory).get(SimswapViewModel::class.java)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * The order matters: initView creates camManager and fills the texts, setListeners then relies
     * on camManager, and setObserver captures the stale CAF result last.
     */
    override fun afterViewCreated(view: View, savedInstanceState: Bundle?) {
        initView()
        setListeners()
        setObserver()

    }

    /**
     * Replaces containernew with the payment detail screen; a null bundle leaves its arguments
     * unset.
     */
    fun moveToNextScreen(args: Bundle? = null) {
        val simswapPaymentDetailFragment = SimswapPaymentDetailFragment()
        args?.let { simswapPaymentDetailFragment.arguments = it }
        activity?.replaceFragment(
            R.id.containernew,
            simswapPaymentDetailFragment,
            true
        )
    }

    /**
     * Unregisters the receiver registered in onResume, so no OTP is auto-filled while the screen
     * is paused.
     */
    override fun onPause() {
        super.onPause()
        activity?.run {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(otpReciever)
        }
    }

    /**
     * Listens only for local broadcasts with action OTP_BROADCAST_ACTION, and only while the
     * fragment is resumed.
     */
    override fun onResume() {
        super.onResume()
        activity?.run {
            LocalBroadcastManager.getInstance(this)
                .registerReceiver(otpReciever, IntentFilter("OTP_BROADCAST_ACTION"))
        }

    }

    /**
     * Ignores broadcasts once the fragment is detached, and acts only when isAutoReadOtpPos is on.
     * The "OTP" extra is parsed by Utils.getOTP with the current messageTemplate and the journey's
     * customer number. Any exception, including one from a !! on a null flag, is caught and
     * dropped, so a bad message does nothing.
     */
    private val otpReciever: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            activity ?: return
            try {
                if (simswapData?.isAutoReadOtpPos!!) {
                    val otp =
                        intent.extras?.getString("OTP")?.let {
                            Utils.getOTP(
                                it,
                                messageTemplate,
                                SimswapTempData.INSTANCE.customerNumber
                            )
                        }
                    // The section is chosen from the last send request, not from which OTP box is
                    // visible. The filled OTP then goes through verifyOtp and its length check,
                    // just like a typed one.
                    if (!otp.isNullOrEmpty()) {
                        if (sendOTPRequestType?.contains("CUS") == true) {
                            viewBinding.customerDeclaration.enterOtp.setText(otp)
                            verifyOTPRequestType = "VERIFY_CUS"
                            verifyOtp()
                        } else {
                            viewBinding.posDeclaration.enterOtp.setText(otp)
                            verifyOTPRequestType = "VERIFY_POS"
                            verifyOtp()
                        }
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Uploads a captured POS image, then marks it usable only after the upload and any server
     * validation succeed.
     */
    override fun uploadPosImage(wrapper: UploadImageWrapper?) {
        // Cleared first, so POS send and consent stay blocked until this upload finishes
        // successfully.
        camManager?.isPosImageUploadSuccess = false
        // Requires a non-null imageName. A missing file or lost connectivity sends the image down
        // the failure path so it can be retaken.
        if (!File(wrapper?.imageName!!).exists()) {
            showToastData("Please Retake ${wrapper.imageType}")
            onUploadImageFailure(wrapper)
            return
        }
        val isConnectedToInternet =
            Utils.isConnectedToInternet(requireActivity())
        if (!isConnectedToInternet) {
            showToastData("Please check your internet connection & take image again.")
            onUploadImageFailure(wrapper)
            return
        }

        // With isSame set, Utils.createDummyFile is called and the image check is skipped.
        // Otherwise an image that Utils.isValidImage rejects restores the placeholder and stops
        // the upload.
        if (wrapper.isSame) {
            Utils.createDummyFile(this)
        } else if (!Utils.isValidImage(wrapper.imageName)) {
            reset()
            showToastData("Please Retake ${wrapper.imageType}")
            return
        }

        SimswapTempData.INSTANCE.tempImageMap.apply {
            // Each capture is stored under a fresh random UUID key, so repeated captures add new
            // entries instead of replacing one.
            put(UUID.randomUUID().toString(), File(wrapper.imageName).absoluteFile.toString())
            val filePath = "filepath000 ${File(wrapper.imageName!!).absoluteFile}"
            val commonImageUploadRequest = CommonImageUploadRequest()
            // mapToRequest builds the upload body from the wrapper.
            val commonImageUploadRequestMapped = commonImageUploadRequest.mapToRequest(wrapper)

            simswapViewModel.uploadImageData(
                commonImageUploadRequestMapped, {
                    it?.also {
                        Log.e("uploadImageData", it.toString())
                        // Either "image-success001" or "200", ignoring case, counts as success.
                        // Anything else shows the server message and takes the failure path.
                        if (!it.status?.statusCode.orEmpty()
                                .equals("image-success001", true) && !it.status?.statusCode.orEmpty()
                                .equals("200", true)
                        ) {
                            showToastData(it.status?.statusMessage)
                            onUploadImageFailure(wrapper)
                            return@uploadImageData
                        }
                        // With isValidatePosImageNew false, the upload alone is enough. Otherwise
                        // the server must also validate the image against posImageInteractionId
                        // before the success flag is set, and a rejection takes the failure path.
                        if (!simswapData?.isValidatePosImageNew!!)
                            onPosImageSuccessValidate(wrapper)
                        else simswapViewModel.posAndUserImageValidations(
                            SimswapTempData.INSTANCE.journeyInteractionId,
                            simswapData?.posImageInteractionId,
                            { onPosImageSuccessValidate(wrapper) }
                        ) { onUploadImageFailure(wrapper) }
                    }
                }
            ) {
                // Called when the upload request itself fails.
                onUploadImageFailure(wrapper)
            }
        }

    }

    /**
     * Sets the flag that the POS send button and consent listener check, marks the wrapper SYNCED,
     * and removes the click listener from the wrapper's image view.
     */
    private fun onPosImageSuccessValidate(wrapper: UploadImageWrapper?) {
        camManager?.isPosImageUploadSuccess = true
        wrapper?.imageView?.isEnabled = true
        wrapper?.status = UploadImageWrapper.STATUS.SYNCED
        wrapper?.imageView?.setOnClickListener(null)
    }

    /**
     * Returns the POS image to a state where it can be retaken: container enabled, wrapper
     * NON_STARTED, placeholder restored, and the captured file deleted.
     */
    private fun onUploadImageFailure(wrapper: UploadImageWrapper?) {
        viewBinding.posDeclaration.imageContainer.isEnabled = true
        wrapper?.status = UploadImageWrapper.STATUS.NON_STARTED
        reset()
        wrapper?.imageName?.let { File(it).delete() }
    }

    /**
     * Puts the fn_upload placeholder back into the POS image view through Glide.
     */
    fun reset() {
        Glide.with(this)
            .load(R.drawable.fn_upload)
            .into(viewBinding.posDeclaration.imageView)
    }

    /**
     * May return null, and the OTP requests then carry null coordinates; it assumes the host
     * activity is a SimswapActivity.
     */
    private fun getLocation(): Location? {
        return (activity as SimswapActivity).getUserLocation()
    }

    override fun getBinding(): FragmentSimswapDkycPosAndCustomerDecBinding {
        return viewBinding
    }

    /**
     * Unlike getLocation, this forces a non-null location and throws if the activity has none.
     */
    override fun getUserLocation(): Location {
        return (activity as SimswapActivity).getUserLocation()!!
    }

    /**
     * Forces the journey CAF number, so it throws if SimswapTempData does not hold one yet.
     */
    override fun getCafNumber(): String {
        return SimswapTempData.INSTANCE.journeyCafNumber!!
    }

    /**
     * Both this and getLapuNumber require simswapData and the value to be non-null.
     */
    override fun getAgentName(): String {
        return simswapData?.agentName!!
    }

    override fun getLapuNumber(): String {
        return simswapData?.lapuNumber!!
    }

    /**
     * Returns the journey interaction id, which must be set before CamManager asks for it.
     */
    override fun getUniqueId(): String {
        return SimswapTempData.INSTANCE.journeyInteractionId!!
    }

    override fun getGlobalStateLiveDatum(): ArrayList<ObservableLiveData<GlobalState>> {
        return globalStateList
    }

    /**
     * The message is made of the process message, the CAF number and, when message is not null, a
     * newline followed by message; the default "" therefore still adds an empty line. The positive
     * button runs action, if any, and is labelled "Go To Home" unless btnLabel says otherwise.
     */
    private fun showCafDetailDialog(
        result: SimswapCreateCAFResult?,
        btnLabel: String = "Go To Home",
        message: String? = "",
        action: (() -> Unit)? = null,
    ) {
        showFragmentDialogSimple(
            title = "Congratulations",
            message = "${result?.simswapProcessRequestMessage}\nCaf Number: ${result?.cafNumber}${message?.let { "\n$message" }}",
            positiveText = btnLabel,
            onClick = { action?.invoke() },
        )
    }

    /**
     * A non-cancelable dialog, so the user must either configure the eSIM or tap done, which
     * closes the activity; the local viewBinding is the dialog's own binding.
     */
    private fun showEsimBottomsheetDialog(closure: String = "") {
        val builder = AlertDialog.Builder(requireContext())
        val viewBinding = DialogSimswapSubmitBinding.inflate(layoutInflater)
        builder.apply {
            setView(viewBinding.root)
            setCancelable(false)
            setTitle("Congratulations")
            viewBinding.tvSuccessKyc.text = closure
            viewBinding.configureEsim.setOnClickListener {
                openEsimNumberBottomSheet()
            }
            viewBinding.doneBt.setOnClickListener {
                (activity as SimswapActivity).clearAndClose()
            }
        }
        val dialog = builder.create()
        dialog.show()

    }

}
