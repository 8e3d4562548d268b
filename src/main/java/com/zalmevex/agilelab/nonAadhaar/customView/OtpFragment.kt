/*
 * Collects a mobile number, sends an OTP to it through EcafApiClient, then verifies the OTP that
 * the user types or that setOtp supplies, and reports success or token errors to the registered
 * CallBackListner. setData must be called before the dialog is created, because onCreateDialog
 * reads sharedPrefs, and the send and verify calls use activity, interactionId, imei and imsi. The
 * fragment is its own WebServiceCallback. Both requests show a progress dialog, and the callbacks
 * dismiss it and branch on which RequestConfig answered. The otpToken from a successful send is
 * stored and passed to the verify call. A verified number is saved to preferences, so the next
 * dialog prefills it and sends an OTP at once.
 */
package com.zalmevex.agilelab.nonAadhaar.customView

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.DialogFragment

import com.zalmevex.agilelab.eactivation.R
import com.zalmevex.agilelab.eactivation.beans.SendOtpResponseBean
import com.zalmevex.agilelab.eactivation.form.network.RequestConfig
import com.zalmevex.agilelab.eactivation.login.beans.VerifyOTPRequestBean
import com.zalmevex.agilelab.nonAadhaar.ValidateOtpMsisdnController
import com.google.android.material.textfield.TextInputLayout
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener

import unnamed.CapturingAlertDialogBuilder
import unnamed.EcafApiClient
import unnamed.LocationPreferences
import unnamed.ProgressDialogUtils
import unnamed.StringUtils2
import unnamed.WebServiceCallback

class OtpFragment : DialogFragment(), View.OnClickListener, WebServiceCallback {
    private var currentView: View? = null
    lateinit var sharedPrefs: LocationPreferences
    var imsi: String? = null
    var imei: String? = null
    var interactionId: String? = null
    var isAutoReadPosOtpDisable = false

    private var enterOtp: EditText? = null
    private var enterMobileVontainer: TextInputLayout? = null
    private var btnSendOtp: TextView? = null
    private var cancelBtn: TextView? = null
    /**
     * Set only from the result of a SEND_OTP response with code "200". It stays null until then,
     * and the verify call sends whatever value it holds.
     */
    private var otpToken: String? = null
    private var etMobileNumber: EditText? = null
    /**
     * Set by executeSubmitRequest and cleared by a delayed handler after 1000 ms. Submits from the
     * watcher and from setOtp within that window therefore collapse into one request.
     */
    private var isSubmitRequestRunning = false
    private var hintOtp: TextView? = null
    private var listner: ValidateOtpMsisdnController.CallBackListner? = null
    /**
     * Assigned only in setData. Any send, verify, alert or progress call made before setData
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var activity: Activity

    /**
     * Reads the field on every access. Because toString is called on a nullable, it yields the
     * text "null" when etMobileNumber is not bound yet.
     */
    val msisdn: String
        get() = etMobileNumber?.text.toString()

    fun setListner(listner: ValidateOtpMsisdnController.CallBackListner) {
        this.listner = listner
    }

    fun setData(
        activity: Activity,
        imsi: String,
        imei: String,
        intractionId: String,
        isAutoReadPosOtpDisable: Boolean,
        sharedPrefs: LocationPreferences
    ) {
        this.imsi = imsi
        this.imei = imei
        this.interactionId = intractionId
        this.activity = activity
        this.isAutoReadPosOtpDisable = isAutoReadPosOtpDisable
        this.sharedPrefs = sharedPrefs
    }

    /**
     * Must run after currentView is inflated, or every lookup returns null and no button works.
     * The auto-submit watcher is attached only when isAutoReadPosOtpDisable is true. In that case
     * the OTP field is enabled and the hint is hidden.
     */
    fun getReferences() {
        etMobileNumber = currentView?.findViewById(R.id.enter_mobile_number)
        enterOtp = currentView?.findViewById(R.id.enter_otp)
        enterMobileVontainer = currentView?.findViewById(R.id.enter_mobile_number_container)
        hintOtp = currentView?.findViewById(R.id.hintOtp)
        cancelBtn = currentView?.findViewById(R.id.cancelBtn)
        cancelBtn?.setOnClickListener { dismiss() }
        btnSendOtp = currentView?.findViewById(R.id.sendOtpBtn)
        btnSendOtp?.setOnClickListener(this)
        if (isAutoReadPosOtpDisable) {
            enterOtp?.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // onTextChanged fires on every edit. For example, typing the sixth digit of
                    // "123456" submits, and deleting back to six characters from seven submits
                    // again, subject to the one-second guard.
                    if (enterOtp != null && enterOtp!!.text != null && enterOtp!!.text.length == 6) {
                        executeSubmitRequest()
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun afterTextChanged(s: Editable?) {}
            })
            enterOtp?.isEnabled = true
            hintOtp?.visibility = View.GONE
        }
    }

    override fun onClick(v: View) {
        when {
            v.id == R.id.sendOtpBtn -> {
                enterMobileVontainer?.error = null
                val mobile = etMobileNumber?.text.toString()
                // The regex requires a first digit from 6 to 9 followed by nine more digits. For
                // example, "9876543210" passes, while "5876543210" and "987654321" fail and show
                // the field error.
                if (mobile.length == 10 && Regex("^[6-9]\\d{9}$").matches(mobile)) {
                    checkPermissionAndSendOtp()
                } else {
                    enterMobileVontainer?.error = "Please enter the valid mobile number"
                }
            }
        }
    }

    private fun checkPermissionAndSendOtp() {
        // Below API 23 SMS permission is granted at install, so the OTP is sent without a runtime
        // check.
        if (Build.VERSION.SDK_INT < 23) {
            executeOtp()
            return
        }
        Dexter.withActivity(activity)
            .withPermission(Manifest.permission.RECEIVE_SMS)
            .withListener(object : PermissionListener {
                override fun onPermissionGranted(response: PermissionGrantedResponse) {
                    executeOtp()
                }

                // On denial no OTP is sent. The alert's Ok button opens this app's system details
                // page, where the user can grant SMS access by hand.
                override fun onPermissionDenied(response: PermissionDeniedResponse) {
                    showAlert(
                        null, "Please provide permission for SMS to run app normally", "Ok",
                        { dialog: DialogInterface, which: Int ->
                            try {
                                val intent = Intent()
                                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                val uri = Uri.fromParts("package", getActivity()!!.packageName, null)
                                intent.data = uri
                                activity.startActivity(intent)
                            } catch (e: Exception) {
                                Toast.makeText(
                                    getActivity(),
                                    "Something went wrong. Please try again!",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }, null, null
                    )
                }

                override fun onPermissionRationaleShouldBeShown(
                    permission: PermissionRequest,
                    token: PermissionToken
                ) {
                    // No rationale is shown; the pending request is simply cancelled.
                    token.cancelPermissionRequest()
                }
            }).check()
    }

    /**
     * Sends the number currently in the field, not a validated copy. The progress dialog stays up
     * until onWebServiceSuccess or onWebServiceFailed dismisses it.
     */
    fun executeOtp() {
        ProgressDialogUtils.showProgressDialog(activity)
        val apiClient = EcafApiClient(activity)
        apiClient.sendOtp(RequestConfig.SEND_OTP, etMobileNumber?.text.toString(), interactionId, this)
    }

    /**
     * Sends the number, the OTP text, otpToken, imei, imsi and interactionId together. The result
     * returns through onWebServiceSuccess with VERIFY_OTP.
     */
    fun executeSubmitRequest() {
        if (isSubmitRequestRunning) {
            return
        }
        isSubmitRequestRunning = true
        // Ignore further submits for one second
        Handler().postDelayed({ isSubmitRequestRunning = false }, 1000)
        ProgressDialogUtils.showProgressDialog(activity)
        val apiClient = EcafApiClient(activity)
        apiClient.verifyOtp(
            RequestConfig.VERIFY_OTP,
            etMobileNumber?.text.toString(),
            enterOtp?.text.toString(),
            otpToken,
            imei,
            imsi,
            interactionId,
            this
        )
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val inflater = getActivity()!!.layoutInflater
        currentView = inflater.inflate(R.layout.fragment_otp_popup, null)
        getReferences()
        // A stored number of exactly ten characters is prefilled, and performClick runs the same
        // validation as a tap. A valid saved number therefore triggers the permission check and
        // the OTP send while the dialog is still being built.
        val mobile = sharedPrefs.getString("registration_mobile_msisdn")
        if (mobile != null && mobile.length == 10) {
            etMobileNumber?.setText(mobile)
            btnSendOtp?.performClick()
        }
        val builder = CapturingAlertDialogBuilder(
            ContextThemeWrapper(
                getActivity(),
                R.style.NewDialogTheme
            )
        )
        builder.setView(currentView)
        return builder.create()
    }

    override fun onWebServiceSuccess(requestConfig: RequestConfig?, responseObject: Any?) {
        ProgressDialogUtils.dismissProgressDialog(activity)
        // The responseObject cast depends on the requestConfig. A SEND_OTP reply must be a
        // SendOtpResponseBean and a VERIFY_OTP reply a VerifyOTPRequestBean.
        if (RequestConfig.SEND_OTP == requestConfig) {
            val result = responseObject as SendOtpResponseBean
            // On success the button is relabelled RE-SEND. A later click sends a new OTP and
            // replaces otpToken with the new result.
            if (result.status.code == "200") {
                otpToken = result.result
                btnSendOtp?.text = "RE-SEND"
                Toast.makeText(activity, result.status.message, Toast.LENGTH_SHORT).show()
            } else if (result.status.code == "CMS_1003" || result.status.code == "CMS_1002") {
                StringUtils2.showMessageDialog(activity, result.status.message) {
                    listner?.invalidToken()
                }
            } else {
                StringUtils2.showMessageDialog(activity, result.status.message, null)
            }
        } else if (RequestConfig.VERIFY_OTP == requestConfig) {
            val verifyOtpResponseBean = responseObject as VerifyOTPRequestBean
            if ("200" == verifyOtpResponseBean.status.code) {
                // The listener is told before the dialog is dismissed, and it receives the number
                // from the field and the current interactionId.
                listner?.onSuccess(etMobileNumber?.text.toString(), interactionId)
                Toast.makeText(
                    activity,
                    "OTP verification completed",
                    Toast.LENGTH_SHORT
                ).show()
                // Stored under the same key that onCreateDialog reads to prefill and auto-send
                // next time.
                sharedPrefs.putString("registration_mobile_msisdn", etMobileNumber?.text.toString())
                dismiss()
            } else if (verifyOtpResponseBean.status.code == "CMS_1003" || verifyOtpResponseBean.status.code == "CMS_1002") {
                StringUtils2.showMessageDialog(activity, verifyOtpResponseBean.status.message) {
                    listner?.invalidToken()
                }
            } else {
                StringUtils2.showMessageDialog(activity, verifyOtpResponseBean.status.message, null)
            }
        }
    }

    /**
     * Failures only hide the progress dialog. No message is shown, and otpToken and the button
     * label are left as they were.
     */
    override fun onWebServiceFailed(
        requestConfig: RequestConfig?,
        responseObject: Any?,
        errorCode: String?,
        errorMessage: String?
    ) {
        ProgressDialogUtils.dismissProgressDialog(activity)
    }

    /**
     * When the watcher is attached and otp has six characters, setText already triggers a submit
     * through onTextChanged. The call below then returns early because the guard flag is set.
     */
    fun setOtp(otp: String) {
        enterOtp?.setText(otp)
        executeSubmitRequest()
    }

    /**
     * Builds a non-cancelable alert, so back presses and outside touches do not close it. Each
     * button is added only when its text is non-null, and it forwards to the given listener if
     * there is one.
     */
    fun showAlert(
        title: String?,
        message: String?,
        positiveText: String?,
        listener: DialogInterface.OnClickListener?,
        negativeText: String?,
        negListener: DialogInterface.OnClickListener?
    ) {
        val alertDialogBuilderUserInput = CapturingAlertDialogBuilder(activity)
        if (title != null) {
            alertDialogBuilderUserInput.setTitle(title)
        }
        if (message != null) {
            alertDialogBuilderUserInput.setMessage(message)
        }
        if (positiveText != null) {
            alertDialogBuilderUserInput.setPositiveButton(
                positiveText
            ) { dialog, which -> listener?.onClick(dialog, which) }
        }
        if (negativeText != null) {
            alertDialogBuilderUserInput.setNegativeButton(
                negativeText
            ) { dialog, which -> negListener?.onClick(dialog, which) }
        }
        alertDialogBuilderUserInput.setCancelable(false)
        alertDialogBuilderUserInput.create().show()
    }
}
