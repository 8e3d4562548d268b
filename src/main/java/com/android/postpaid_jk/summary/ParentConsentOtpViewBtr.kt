/*
 * Runs a two-step OTP check for parent consent inside an inflated LinearLayout. A send tap posts a
 * SEND request for the number in the read-only mobile field, and a verify tap posts a VERIFY
 * request with a six-character code. Both requests go through OtpRequestSender with this view as
 * the WebServiceListener2, so results come back through onWebServiceSuccess. After a successful
 * send, that callback reveals the OTP input; after a successful verify, it locks the view into its
 * verified state. The host must call setData before any request, because the activity and seven
 * extra parameters it stores feed every request and dialog.
 */
package com.android.postpaid_jk.summary

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.android.postpaid_jk.beans.TransactionBean
import com.android.postpaid_jk.network.RequestConfig
import com.android.postpaid_jk.nonadhaarbutterfly.bean.OtpResponseBean
import com.google.android.material.textfield.TextInputLayout
import java.util.Date
import unnamed.ClockOffset
import unnamed.LayoutIds12
import unnamed.OtpRequestSender
import unnamed.ProgressDialogUtils
import unnamed.StringUtils2
import unnamed.ViewIds9
import unnamed.WebServiceListener2

/**
 * Callers read isValidationCompleted to learn whether consent passed, and setOtpVerified(true)
 * restores the verified look without a network call.
 */
class ParentConsentOtpViewBtr @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context,
    attrs, defStyleAttr), WebServiceListener2 {
    private lateinit var currentView: View
    private lateinit var activity: Activity
    private lateinit var enterMobileNumberContainer: TextInputLayout
    private lateinit var enterMobileNumber: EditText
    private lateinit var sendOtp: TextView
    private lateinit var enterOtpContainer: TextInputLayout
    private lateinit var enterOtp: EditText
    private lateinit var verifyOtp: TextView
    private lateinit var status: TextView

    /**
     * Counts successful send responses, not taps. It stays 0 until the server answers SEND_OTP
     * with a success code, so repeated failures keep the button on the first-send path.
     */
    private var sendCount = 0
    /**
     * The seven extra values are set only through setData and are passed unchanged, in order, to
     * every send, resend and verify request.
     */
    private var extraParamOne: String? = null
    private var extraParamTwo: String? = null
    private var extraParamThree: String? = null
    private var extraParamFour: String? = null
    private var extraParamFive: String? = null
    private var extraParamSix: String? = null
    private var extraParamSeven: String? = null
    /**
     * Set true by showVerifiedState or through setValidationCompleted, and reset to false by
     * initViews.
     */
    private var validationCompleted = false

    init {
        val inflater = LayoutInflater.from(context)
        currentView = inflater.inflate(LayoutIds12.parent_consent_otp_layout_btr,
            this,
            true)
        initViews()
    }

    private fun initViews() {
        enterMobileNumberContainer = currentView.findViewById(
            ViewIds9.enter_mobile_number_container);
        enterMobileNumber = currentView.findViewById(ViewIds9.enter_mobile_number)
        sendOtp = currentView.findViewById(ViewIds9.send_otp)
        enterOtpContainer = currentView.findViewById(ViewIds9.enter_otp_container)
        enterOtp = currentView.findViewById(ViewIds9.enter_otp)
        verifyOtp = currentView.findViewById(ViewIds9.verify_otp)
        status = currentView.findViewById(ViewIds9.status)
        // The number field is read-only: its text comes from setReferenceNumber, so the user
        // cannot type a number here.
        enterMobileNumber.isEnabled = false
        sendOtp.setOnClickListener {
            onSendOtpClicked(this, it);
        }
        verifyOtp.setOnClickListener{onVerifyOtpClicked(this, it)}
        sendOtp.isEnabled = true
        validationCompleted = false
        sendOtp.setVisibility(VISIBLE)
        sendCount=0
        sendOtp.setText("Send OTP")
        status.setVisibility(GONE)
        enterOtp.setText("")
    }

    private fun onSendOtpClicked(btr: ParentConsentOtpViewBtr, view: View) {
        // Checks only length. A 9-character reference such as 987654321 is rejected with a toast,
        // while 10 or more characters pass. This toast uses the view's own context, so it works
        // before setData, but both request paths below need activity.
        if (btr.enterMobileNumber.text.length<10) {
            Toast.makeText(btr.context, "Please enter Correct Number", Toast.LENGTH_SHORT).show()
            return
        }
        // The first tap sends the OTP, later taps resend it
        if (btr.sendCount==0) {
            btr.requestOtp()
        }else {
            btr.resendOtp()
        }
    }

    private fun onVerifyOtpClicked(btr: ParentConsentOtpViewBtr, view: View) {
        if (!validateOtpInput()) {
            return
        }
        btr.verifyOtp()
    }

    private fun validateOtpInput(): Boolean {
        // Reads through the container's EditText and trims, so " 12345 " becomes "12345" with
        // length 5 and fails the exact-six check. A blank entry gets the separate valid-OTP toast
        // instead.
        val hexaDecimal: String = enterOtpContainer.editText!!.text.toString().trim();
        if (StringUtils2.isNotBlankString(hexaDecimal)) {
            if (hexaDecimal.length != 6 ) {
                Toast.makeText(activity, "Please enter a OTP of valid length",
                    Toast.LENGTH_SHORT).show()
                return false
            }
        } else {
            Toast.makeText(activity, "Please enter a valid OTP", Toast.LENGTH_SHORT).show()
            return false
        }
        return true
    }

    private fun showVerifiedState() {
        // Hides the verify button, OTP input and send button so no further send or verify can be
        // started, while the mobile field stays disabled.
        validationCompleted = true;
        status.setVisibility(VISIBLE)
        status.setText("Validated successfully")
        status.setTextColor(Color.GREEN);
        enterMobileNumber.isEnabled = false
        verifyOtp.setVisibility(GONE)
        enterOtpContainer.setVisibility(GONE)
        sendOtp.isEnabled = false
        sendOtp.setVisibility(GONE)
        // Stores the current epoch time in milliseconds in ClockOffset and flags the shared
        // TransactionBean, so state outside this view also records the verification.
        ClockOffset.INSTANCE.setOffset(Date().time)
        TransactionBean.getInstance().setParentConsentVerified(true)
    }

    private fun resendOtp() {
        // Builds the same SEND_OTP request as requestOtp; the two differ only in which sendCount
        // value routes the tap to them.
        ProgressDialogUtils.showProgressDialog(activity)
        val otpRequestSender = OtpRequestSender(activity)
        otpRequestSender.sendOtpRequest(RequestConfig.SEND_OTP,
            this,
            enterMobileNumber.text.toString(),
            "SEND",
            "PARENTCONSENT",
            null,
            extraParamOne,
            extraParamTwo,
            extraParamThree,
            extraParamFour,
            extraParamFive,
            extraParamSix,
            extraParamSeven)
    }

    private fun requestOtp() {
        // The progress dialog stays up until one of the listener callbacks dismisses it. The OTP
        // argument is null because no code is being checked yet.
        ProgressDialogUtils.showProgressDialog(activity)
        val otpRequestSender = OtpRequestSender(activity)
        otpRequestSender.sendOtpRequest(RequestConfig.SEND_OTP,
            this,
            enterMobileNumber.text.toString(),
            "SEND",
            "PARENTCONSENT",
            null,
            extraParamOne,
            extraParamTwo,
            extraParamThree,
            extraParamFour,
            extraParamFive,
            extraParamSix,
            extraParamSeven)
    }

    private fun verifyOtp() {
        ProgressDialogUtils.showProgressDialog(activity)
        val otpRequestSender = OtpRequestSender(activity)
        // Sends the trimmed OTP text together with the same number and extra parameters used when
        // sending.
        otpRequestSender.sendOtpRequest(RequestConfig.VERIFY_OTP,
            this,
            enterMobileNumber.text.toString(),
            "VERIFY",
            "PARENTCONSENT",
            enterOtp.text.toString().trim(),
            extraParamOne,
            extraParamTwo,
            extraParamThree,
            extraParamFour,
            extraParamFive,
            extraParamSix,
            extraParamSeven)
    }

    @SuppressLint("SetTextI18n")
    override fun onWebServiceSuccess(requestConfig: RequestConfig, data: Any?) {
        // Dismisses the dialog first whatever the outcome; a response for any config other than
        // SEND_OTP or VERIFY_OTP does nothing further.
        ProgressDialogUtils.dismissProgressDialog(activity)
        enterMobileNumber.isEnabled = false;
        if (RequestConfig.SEND_OTP == requestConfig) {
            // Assumes the payload is an OtpResponseBean, so a null or differently typed value
            // throws here.
            val `object` = data as OtpResponseBean
            // Three status codes count as success. Any other code shows the server message in a
            // dialog and leaves sendCount and the button label unchanged.
            if (!(`object`.status.code == "otp-success002" || `object`.status.code == "otp-success001" || `object`.status.code == "200")) {
                StringUtils2.showMessageDialog(activity,
                    `object`.status.message,
                    null)
            } else {
                verifyOtp.setVisibility(VISIBLE)
                enterOtpContainer.setVisibility(VISIBLE)
                // After the first success the button reads Resend OTP, and later taps go to
                // resendOtp.
                sendCount++
                sendOtp.setText("Resend OTP")
                val message = `object`.status?.message
                // Falls back to a fixed message when the server message is null or empty.
                Toast.makeText(activity,
                    if (!TextUtils.isEmpty(message)) message else "OTP has been sent successfully!",
                    Toast.LENGTH_SHORT).show()
            }
        } else if (RequestConfig.VERIFY_OTP == requestConfig) {
            val `object` = data as OtpResponseBean
            if ((`object`.status.code == "otp-success002" || `object`.status.code == "otp-success001" || `object`.status.code == "200")) {
                showVerifiedState()
            }else{
                StringUtils2.showMessageDialog(activity,
                    `object`.status.message,
                    null)
            }
        }
    }

    override fun onWebServiceFailed(requestConfig: RequestConfig, errorCode: String?, errorMsg: String?) {
        // Only closes the progress dialog: no message appears and the controls stay as they were,
        // so the user can tap again.
        ProgressDialogUtils.dismissProgressDialog(activity)
    }


    /**
     * Must run before any send or verify request, since activity is lateinit and every request,
     * the toasts in validateOtpInput and every progress dialog use it.
     */
    fun setData(activity: Activity, extraParamOne: String?, extraParamTwo: String?, extraParamThree: String?, extraParamFour: String?, extraParamFive: String?, extraParamSix: String?, extraParamSeven: String?) {
        this.activity = activity;
        this.extraParamOne = extraParamOne;
        this.extraParamTwo = extraParamTwo;
        this.extraParamThree = extraParamThree;
        this.extraParamFour = extraParamFour;
        this.extraParamFive = extraParamFive;
        this.extraParamSix = extraParamSix;
        this.extraParamSeven = extraParamSeven;
    }

    /**
     * Shows the error on the mobile container and moves focus there. setOtpError does the same for
     * the OTP container, and passing null to it clears the error.
     */
    fun setError(mobileNumberError: String) {
        enterMobileNumberContainer.setError(mobileNumberError)
        enterMobileNumberContainer.requestFocus()
    }
    fun setOtpError(otpMobileNumberError: String?) {
        enterOtpContainer.setError(otpMobileNumberError)
        enterOtpContainer.requestFocus()
    }

    fun isValidationCompleted(): Boolean {
        return this.validationCompleted
    }

    fun getEditText(): EditText {
        return enterMobileNumber
    }
    /**
     * A false value is ignored, so this cannot undo a verified state.
     */
    fun setOtpVerified(isValue: Boolean) {
        if (isValue) {
            showVerifiedState()
        }
    }

    fun setReferenceNumber(consentReferenceNumber: String?) {
        enterMobileNumber.setText(consentReferenceNumber)
    }

    fun setTitle(mobileNumberText: String) {
        enterMobileNumberContainer.hint = mobileNumberText
    }

    fun setType(parentConsentOtpView: Int) {
        this.setId(parentConsentOtpView)
    }

    /**
     * Changes only the flag: no views are shown or hidden, so after setting it false the controls
     * hidden by showVerifiedState stay hidden.
     */
    fun setValidationCompleted(value: Boolean) {
        validationCompleted = value
    }
}
