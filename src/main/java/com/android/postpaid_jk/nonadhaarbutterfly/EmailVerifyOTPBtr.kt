/*
 * A compound view that takes an email address and, when verification is mandatory, has the user
 * request and confirm an OTP over the network before the address counts as verified. Editing the
 * email field resets the flow through onEmailChanged. Send OTP fires the send request, and its
 * success code reveals the OTP input and Verify button. Verify checks the OTP locally, then fires
 * the verify request, whose success code hides the controls and shows the status. Both requests
 * report back to this view as the listener, and activity and data must be set before any button
 * tap or setEmailVerificationMandatory call.
 */
package com.android.postpaid_jk.nonadhaarbutterfly

import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.android.postpaid_jk.R
import com.android.postpaid_jk.plan.beans.BaseESLResponse
import com.android.postpaid_jk.network.RequestConfig
import kotlinx.android.synthetic.main.email_mandatory_verification_custom.view.*
import unnamed.AppUtils
import unnamed.DialogUtils
import unnamed.ProgressDialogUtils
import unnamed.EcafApiClient2
import unnamed.StringUtils2
import unnamed.WebServiceListener2

@Suppress("UNUSED")
class EmailVerifyOTPBtr : LinearLayout, WebServiceListener2 {

    /**
     * Set true only by emailVerified; cleared on every email edit and on a failed verify response.
     */
    private var isEmailVerify = false
    /**
     * Changed only by setEmailVerificationMandatory; while false, isEmailVerified returns true and
     * setEmailVerfied does nothing.
     */
    private var isEmailVerificationMandatory: Boolean = false
    lateinit var activity: Activity
    lateinit var data: Data

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
            super(context, attrs, defStyleAttr)

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) :
            super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * cafNumber is a function, called at each request, so the value current at tap time is sent;
     * isDisableEmailVerification true makes setEmailVerificationMandatory ignore its argument.
     */
    data class Data(
        val url: String,
        val cafNumber: () -> String,
        val isDisableEmailVerification: Boolean = false
    )

    init {
        // The layout is inflated into this view before initView, because the synthetic accessors
        // it uses look up children in this inflated layout.
        LayoutInflater.from(context).inflate(R.layout.email_mandatory_verification_custom, this)
        initView()
    }

    private fun emailVerified() {
        enter_otp_container.visibility = View.GONE
        verify_otp.visibility = View.GONE
        isEmailVerify = true
        send_otp.visibility = View.GONE
        status.visibility = View.VISIBLE
    }

    private fun initView() {
        etEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Programmatic changes such as setEmail also land here, so any edit to a verified
                // address drops the verified state.
                onEmailChanged()
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        send_otp.setOnClickListener { sendOtp() }
        verify_otp.setOnClickListener { verifyOTP() }
    }

    private fun isValidOtp(): Boolean {
        var otp = enter_otp.text.toString()
        otp = otp.trim()


        // The OTP is trimmed first; blank gives one error, and any other length than six gives
        // another, e.g. "12345" fails on length. Digits are not checked.
        if (StringUtils2.isNotBlankString(otp)) {
            if (otp.length != 6) {
                setOtpError("Please enter a OTP of valid length")
                return false
            }
        } else {
            setOtpError("Please enter a valid OTP")
            return false
        }
        return true
    }

    private fun onEmailChanged() {
        // Only a well-formed address under mandatory verification shows Send OTP, with Verify
        // disabled and grey until a send succeeds; in this branch the OTP container keeps whatever
        // visibility it already had.
        if (isValidEmail() && isEmailVerificationMandatory) {
            send_otp.visibility = View.VISIBLE
            setOtpError(null)
            send_otp.text = "Send OTP"
            isEmailVerify = false
            status.visibility = View.GONE
            verify_otp.isEnabled = false
            verify_otp.setTextColor(Color.LTGRAY)
            enter_otp.setText("")
        } else {
            isEmailVerify = false
            status.visibility = View.GONE
            send_otp.visibility = View.GONE
            enter_otp_container.visibility = View.GONE
            verify_otp.visibility = View.GONE
        }
    }

    private fun sendOtp() {
        // The label switches before the request, so it reads "Resend OTP" even if the request
        // fails, until the next email edit resets it.
        send_otp.text = "Resend OTP"

        ProgressDialogUtils.showProgressDialog(activity)
        EcafApiClient2(activity).requestEmailCafUpdate(
            RequestConfig.EMAIL_SEND_OTP,
            data.url, etEmail.text.toString(),
            data.cafNumber(), this
        )
    }

    private fun verifyOTP() {
        if (isValidOtp()) {
            ProgressDialogUtils.showProgressDialog(activity)
            EcafApiClient2(activity).requestVerifyEmailOtp(
                RequestConfig.EMAIL_VERIFY_OTP,
                data.url, etEmail.text.toString(), enter_otp.text.toString().trim(),
                data.cafNumber(), this
            )
        }
    }

    fun isEmailVerified(): Boolean {
        if (!isEmailVerificationMandatory) {
            return true
        }
        return isEmailVerify
    }

    /**
     * The progress dialog is dismissed first, then the response is routed by request type and its
     * status code compared exactly.
     */
    override fun onWebServiceSuccess(config: RequestConfig?, response: Any?) {
        ProgressDialogUtils.dismissProgressDialog(activity)
        val retryMessage = "Please try again later"

        when (config) {
            RequestConfig.EMAIL_SEND_OTP -> {
                // A null response or status falls to the else branch, which shows the fallback
                // retry message.
                val eslResponse = response as BaseESLResponse?
                if (eslResponse?.status?.code == "ESim-success003") {
                    enter_otp.setText("")
                    verify_otp.isEnabled = true
                    enter_otp_container.visibility = View.VISIBLE
                    verify_otp.visibility = View.VISIBLE
                    verify_otp.setTextColor(ContextCompat.getColor(activity, R.color.bg_btn_blue_main))
                } else {
                    DialogUtils.showMessage(activity, eslResponse?.status?.message ?: retryMessage)

                }
            }
            RequestConfig.EMAIL_VERIFY_OTP -> {
                val eslResponse = response as BaseESLResponse?
                if (eslResponse?.status?.code == "ValidateOtp-success-001") {
                    emailVerified()
                } else {
                    // On a failed check the OTP controls stay visible so the user can retry
                    // without resending.
                    isEmailVerify = false
                    enter_otp_container.visibility = View.VISIBLE
                    verify_otp.visibility = View.VISIBLE
                    DialogUtils.showMessage(activity, eslResponse?.status?.message ?: retryMessage)
                }

            }
            else -> {

            }
        }
    }

    /**
     * Marks the address verified without any network call, and only under mandatory verification.
     */
    fun setEmailVerfied() {
        if (!isEmailVerificationMandatory) {
            return
        }
        emailVerified()
    }

    fun setEmailVerificationMandatory(value: Boolean) {
        if (!data.isDisableEmailVerification) {
            isEmailVerificationMandatory = value
            // Re-running onEmailChanged shows or hides Send OTP to match the new setting.
            onEmailChanged()
        }
    }

    fun setOtpError(error: String?) {
        // Passing null clears the error without moving focus.
        enter_otp_container.error = error
        if (error != null)
            enter_otp_container.requestFocus()
    }

    private fun isValidEmail(): Boolean {
        val email = etEmail
        if (!AppUtils.isBlank(email.text.toString())) {
            if (email.text.toString().matches(
                    ("^[a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,4}$").toRegex()
                )
            ) {
                return true
            }
        }

        return false
    }


    fun getEmail(): String {
        return etEmail.text.toString()
    }

    fun isEmailVerificationMandatory(): Boolean {
        return isEmailVerificationMandatory
    }

    /**
     * If we have clicked send-otp (optional or not(if mandatory)) then it will return true else false
     */
    fun isSendOtpClicked(): Boolean {
        // True once a successful send has shown the OTP input and no later email edit or verify
        // success has hidden it.
        return enter_otp_container.visibility == View.VISIBLE

    }

    fun isValidEmailOrEmpty(): Boolean {
        val email = etEmail
        // Blank and optional returns true; blank and mandatory reaches the regex and fails,
        // returning false.
        if (!AppUtils.isBlank(email.text.toString()) || isEmailVerificationMandatory) {
            if (email.text.toString().matches(
                    ("^[a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,4}$").toRegex()
                )
            ) {
                return true
            }
        } else {
            return true

        }

        return false
    }

    override fun onWebServiceFailed(config: RequestConfig?, response: String?, error: String?) {
        // A failure only dismisses the dialog; no message is shown and the view state is left as
        // it was.
        ProgressDialogUtils.dismissProgressDialog(activity)
    }

    fun setEnableEmailField(value: Boolean) {
        etEmail.isEnabled = value
    }

    fun setEmail(value: String?) {
        etEmail.setText(value)
    }

}
