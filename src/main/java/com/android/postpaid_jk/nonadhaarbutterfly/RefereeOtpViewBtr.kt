/*
 * A compound LinearLayout that takes a referee's 10-digit mobile number, requests an OTP for it,
 * verifies the OTP the user types, and handles the server replies through the WebServiceListener2
 * callbacks. The host must call setData first, because the Activity it stores is used by every
 * progress dialog, toast and request. Each edit of the number field resets the OTP section. A
 * successful send reply shows the verify controls and turns the button into "Resend OTP". A
 * successful verify reply locks the form and sets isValidationCompleted. Send and resend both
 * refuse to run while customerName is blank.
 */
package com.android.postpaid_jk.nonadhaarbutterfly

import com.android.postpaid_jk.R

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import com.android.postpaid_jk.network.RequestConfig
import com.android.postpaid_jk.nonadhaarbutterfly.bean.OtpResponseBean
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import java.util.Date

import unnamed.ClockOffset
import unnamed.LayoutIds4
import unnamed.OtpRequestSender
import unnamed.ProgressDialogUtils
import unnamed.StringUtils2
import unnamed.WebServiceListener2

class RefereeOtpViewBtr : LinearLayout, WebServiceListener2 {

    private var currentView: View
    /**
     * Counts successful send replies. At zero a tap on the send button goes to sendOtp, and after
     * that it goes to resendOtp, which sends the same request.
     */
    private var count = 0
    var customerName: String? = null
        set(value) {
            field = value
            enterMobileNumber.setText("")
        }

    private lateinit var enterMobileNumberContainer: TextInputLayout
    private lateinit var enterMobileNumber: EditText
    private lateinit var sendOtp: TextView
    private lateinit var enterOtpContainer: TextInputLayout
    private lateinit var enterOtp: EditText
    private lateinit var verifyOtp: TextView
    private lateinit var status: TextView
    /**
     * Becomes true only in otpVerified. Both branches of the text watcher set it back to false, so
     * any change to the number means the OTP has to be verified again.
     */
    var isValidationCompleted: Boolean = false
    /**
     * selectedMsisdn, storeId and interactionId come from setData and are passed unchanged into
     * every send and verify request.
     */
    private var selectedMsisdn: String? = null
    private lateinit var activity: Activity
    private var storeId: String? = null
    private var interactionId: String? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // The layout is inflated first because initView looks up its children in currentView. The
        // watcher is attached after that, once the lateinit fields are assigned.
        currentView = LayoutInflater.from(context).inflate(R.layout.referee_otp_layout_btr, this, true)
        initView()
        enterMobileNumber.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.let {
                    // The OTP section shows only when the length is exactly 10. For example,
                    // typing the 10th digit shows the container and the send button, and deleting
                    // one digit (length 9) hides them again and clears the OTP.
                    if (it.length == 10) {
                        findViewById<TextInputLayout>(R.id.enter_otp_container).visibility = View.VISIBLE
                        sendOtp.visibility = View.VISIBLE
                        sendOtp.isEnabled = true
                        isValidationCompleted = false
                        sendOtp.text = "Send OTP"
                        status.visibility = View.GONE
                        enterOtp.setText("")
                    } else {
                        findViewById<TextInputLayout>(R.id.enter_otp_container).visibility = View.GONE
                        enterMobileNumber.isEnabled = true
                        sendOtp.visibility = View.GONE
                        verifyOtp.visibility = View.GONE
                        sendOtp.isEnabled = false
                        isValidationCompleted = false
                        status.visibility = View.GONE
                        enterOtp.setText("")
                    }
                    // Errors set through setError or setOtpError are cleared on every keystroke,
                    // in either branch.
                    enterMobileNumberContainer.setError(null)
                    enterOtpContainer.setError(null)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable?) {}

        })
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        currentView = LayoutInflater.from(context).inflate(R.layout.referee_otp_layout_btr, this, true)
        initView()
        enterMobileNumber.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.let {
                    if (it.length == 10) {
                        findViewById<TextInputLayout>(R.id.enter_otp_container).visibility = View.VISIBLE
                        sendOtp.visibility = View.VISIBLE
                        sendOtp.isEnabled = true
                        isValidationCompleted = false
                        sendOtp.text = "Send OTP"
                        status.visibility = View.GONE
                        enterOtp.setText("")
                    } else {
                        findViewById<TextInputLayout>(R.id.enter_otp_container).visibility = View.GONE
                        enterMobileNumber.isEnabled = true
                        sendOtp.visibility = View.GONE
                        verifyOtp.visibility = View.GONE
                        sendOtp.isEnabled = false
                        isValidationCompleted = false
                        status.visibility = View.GONE
                        enterOtp.setText("")
                    }
                    enterMobileNumberContainer.setError(null)
                    enterOtpContainer.setError(null)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable?) {}

        })
    }

    private fun initView() {
        enterMobileNumberContainer = currentView.findViewById(R.id.enter_mobile_number_container)
        enterMobileNumber = currentView.findViewById(R.id.enter_mobile_number)
        sendOtp = currentView.findViewById(R.id.send_otp)
        enterOtpContainer = currentView.findViewById(R.id.enter_otp_container)
        enterOtp = currentView.findViewById(R.id.enter_otp)
        verifyOtp = currentView.findViewById(R.id.verify_otp)
        status = currentView.findViewById(R.id.status)
        sendOtp.setOnClickListener {
            // Fewer than 10 characters shows a toast. Ten or more go on to send or resend,
            // depending on count.
            if (enterMobileNumber.text.length < 10) {
                Toast.makeText(context, "Please enter Correct Number", Toast.LENGTH_SHORT).show()
            } else if (count == 0) {
                sendOtp()
            } else {
                resendOtp()
            }

        }
        verifyOtp.setOnClickListener { verifyOtp() }
    }

    /**
     * Shown by send and resend when customerName is null or blank; no request is made then.
     */
    private fun sendErrorCustomerName() {
        Toast.makeText(context, "Please enter customer first name and last name", Toast.LENGTH_SHORT).show()
    }

    /**
     * Gives the host direct access to the mobile number field.
     */
    val editText: EditText
        get() = enterMobileNumber

    /**
     * Trims characters up to and including space, then requires a non-blank value of exactly 6
     * characters. For example, " 12345 " trims to "12345" (5 characters) and gets the length
     * toast. It reads the OTP through the container's editText.
     */
    private fun isOtpValid(): Boolean {
        val otpEditText = enterOtpContainer.editText!!
        val otp = otpEditText.text.toString().trim { it <= ' ' }
        if (!StringUtils2.isNotBlankString(otp)) {
            Toast.makeText(activity, "Please enter a valid OTP", Toast.LENGTH_SHORT).show()
            return false
        }
        if (otp.length != 6) {
            Toast.makeText(activity, "Please enter a OTP of valid length", Toast.LENGTH_SHORT).show()
            return false
        }
        return true
    }

    /**
     * Hides the send and verify controls and disables the number field, so the verified number
     * cannot be edited from this view. The current time in epoch milliseconds is then stored in
     * ClockOffset.INSTANCE.offset.
     */
    private fun otpVerified() {
        isValidationCompleted = true
        status.visibility = View.VISIBLE
        status.text = "Validated successfully"
        status.setTextColor(Color.GREEN)
        enterMobileNumber.isEnabled = false
        verifyOtp.visibility = View.GONE
        enterOtpContainer.visibility = View.GONE
        sendOtp.isEnabled = false
        sendOtp.visibility = View.GONE
        ClockOffset.INSTANCE.offset = Date().time

    }

    private fun resendOtp() {
        // Makes exactly the same request as sendOtp, with action "SEND" and type "REFEREE". Only
        // the click routing through count separates the two.
        if (StringUtils2.isNotBlankString(customerName)) {
            ProgressDialogUtils.showProgressDialog(activity)
            // Arguments in order: config, this as listener, number, action, type, OTP (null when
            // sending), selectedMsisdn, storeId, interactionId, customerName, then three empty
            // strings.
            OtpRequestSender(activity).sendRequest(
                RequestConfig.SEND_OTP,
                this,
                enterMobileNumber.text.toString(),
                "SEND",
                "REFEREE",
                null,
                selectedMsisdn,
                storeId,
                interactionId,
                customerName,
                "",
                "",
                ""
            )
        } else {
            sendErrorCustomerName()
        }

    }

    private fun sendOtp() {
        if (StringUtils2.isNotBlankString(customerName)) {
            ProgressDialogUtils.showProgressDialog(activity)
            OtpRequestSender(activity).sendRequest(
                RequestConfig.SEND_OTP,
                this,
                enterMobileNumber.text.toString(),
                "SEND",
                "REFEREE",
                null,
                selectedMsisdn,
                storeId,
                interactionId,
                customerName,
                "",
                "",
                ""
            )
        } else {
            sendErrorCustomerName()
        }

    }

    private fun verifyOtp() {
        // Stops before showing a progress dialog if the OTP fails the local checks.
        if (!isOtpValid()) return
        ProgressDialogUtils.showProgressDialog(activity)
        // The trimmed OTP goes in the slot where the send requests pass null.
        OtpRequestSender(activity).sendRequest(
            RequestConfig.VERIFY_OTP, this, enterMobileNumber.text.toString(),
            "VERIFY", "REFEREE", enterOtp.text.toString().trim { it <= ' ' }, selectedMsisdn, storeId, interactionId, customerName, "", "", ""
        )
    }

    override fun onWebServiceFailed(config: RequestConfig?, code: String?, message: String?) {
        // A failure only dismisses the dialog. No message is shown and no state changes, so the
        // user can tap again.
        ProgressDialogUtils.dismissProgressDialog(activity)
    }

    @SuppressLint("SetTextI18n")
    override fun onWebServiceSuccess(requestConfig: RequestConfig?, responseBean: Any?) {
        ProgressDialogUtils.dismissProgressDialog(activity)
        if (RequestConfig.SEND_OTP == requestConfig) {
            val otpResponse: OtpResponseBean = responseBean as OtpResponseBean
            if (otpResponse.status.code == "otp-success002" || otpResponse.status.code == "otp-success001" || otpResponse.status.code == "200") {
                verifyOtp.visibility = View.VISIBLE
                enterOtpContainer.visibility = View.VISIBLE
                // After the first successful send, every later tap goes to resendOtp.
                count++
                sendOtp.text = "Resend OTP"
                val message =
                    if (!TextUtils.isEmpty(otpResponse.status?.message)) otpResponse.status?.message else "OTP has been sent successfully!"
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
            } else {
                StringUtils2.showMessage(activity, otpResponse.status.message, null)
            }
        } else if (RequestConfig.VERIFY_OTP == requestConfig) {
            val otpResponse: OtpResponseBean = responseBean as OtpResponseBean
            if (otpResponse.status.code == "otp-success002" || otpResponse.status.code == "otp-success001" || otpResponse.status.code == "200") {
                otpVerified()
            } else {
                StringUtils2.showMessage(activity, otpResponse.status.message, null)
            }

        }
    }

    fun setData(activity: Activity, selectedMsisdn: String?, storeId: String?, interactionId: String?) {
        // Must run before any button tap, since activity is lateinit and reading it earlier throws
        // UninitializedPropertyAccessException.
        this.activity = activity
        this.selectedMsisdn = selectedMsisdn
        this.storeId = storeId
        this.interactionId = interactionId
    }

    fun setError(error: String) {
        // The error stays until the next change to the number text clears it.
        enterMobileNumberContainer.setError(error)
        enterMobileNumberContainer.requestFocus()
    }

    fun setOtpError(error: String?) {
        enterOtpContainer.setError(error)
        enterOtpContainer.requestFocus()
    }

    fun setTitle(title: String) {
        enterMobileNumberContainer.setHint(title)
    }

    fun setReferenceNumber(referenceNumber: String?) {
        // Setting text fires the watcher. A 10-character value shows the send button, and any
        // value resets isValidationCompleted.
        this.enterMobileNumber.setText(referenceNumber)
    }

    fun setType(type: Int) {
        // Stores the given type as this view's id.
        this.id = type
    }

    fun setOtp(otp: String) {
        // Looks up the same enter_otp view that enterOtp holds, cast to TextInputEditText.
        findViewById<TextInputEditText>(R.id.enter_otp).setText(otp)
    }

    fun setOtpVerified(otpVerified: Boolean) {
        // Only true runs otpVerified. False does nothing and does not undo an earlier
        // verification.
        otpVerified.takeIf { otpVerified }?.let { otpVerified() }
    }

}
