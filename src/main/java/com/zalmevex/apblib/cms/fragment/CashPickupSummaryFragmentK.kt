/*
 * Shows a read-only summary of a cash pickup or cash denial request and drives its confirmation.
 * The confirm button asks for the depositor mobile number, then either opens an MPIN-only dialog
 * or first requests an OTP, and the dialog's verify callback builds a JSON request and submits it
 * to a background task. Results come back as Otto bus events to the @Subscribe methods, which show
 * an error in the open verification dialog, replace the back stack with FragmentCashPickUpResultK,
 * or hide the summary and poll a transaction enquiry every three seconds. Fields filled by init
 * and the dialogs are read later when the OTP and submit requests are built, so init must have run
 * before any click is handled. The cash denial status in shared preferences chooses between the
 * pickup and denial request shapes throughout.
 */
package com.zalmevex.apblib.cms.fragment

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.R
import com.zalmevex.apblib.cms.dto.CmsSendMoneyResponseDto
import com.zalmevex.apblib.cms.event.CashPickupOtpVerifyEventK
import com.zalmevex.apblib.cms.event.GenerateCmsOtpEvent
import com.zalmevex.apblib.cms.event.SendMoneyCashPickupEventK
import com.zalmevex.apblib.cms.task.CashDenialOtpTask
import com.zalmevex.apblib.cms.task.CmsTransactionEnquiryTask
import com.zalmevex.apblib.cms.task.GenerateCashPicupOtpTaskK
import com.zalmevex.apblib.cms.task.SendMoneyCashDenialTask
import com.zalmevex.apblib.cms.task.SendMoneyCashPickUpTaskK
import com.zalmevex.apblib.constants.Constants
import com.zalmevex.apblib.dialog.DialogGeneric
import com.zalmevex.apblib.dialog.DialogMobileNo
import com.zalmevex.apblib.dialog.MpinOtpCommonVerificationDialog
import com.zalmevex.apblib.dto.CommonResponseDTO
import com.zalmevex.apblib.formbuilder.utils.FormBuilderUtils
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.zalmevex.apblib.util.BusProvider
import com.zalmevex.apblib.util.DialogUtil
import com.zalmevex.apblib.util.Resource
import com.zalmevex.apblib.util.ThreadUtils
import com.zalmevex.apblib.util.Util
import com.zalmevex.apblib.util.setViewVisibility
import com.zalmevex.apblib.utility.dto.GenerateOtpInsDto
import com.android.volley.VolleyError
import com.garnerex.retailer.feature.transaction.FragmentTransactionHistory
import com.google.gson.JsonObject

import java.util.HashMap
import java.util.Timer
import java.util.TimerTask
import java.util.UUID

import io.reactivex.disposables.Disposable
import io.reactivex.SingleObserver
import com.squareup.otto.Subscribe

/**
 * Handles the three summary buttons as the click listener, and the resend and verify callbacks as
 * the MPIN/OTP dialog listener.
 */
class CashPickupSummaryFragmentK : Fragment(), View.OnClickListener, MpinOtpCommonVerificationDialog.MpinOTPCommonDialogListener {
    private var mListLayout: LinearLayout? = null
    private var llPendingPhView: LinearLayout? = null
    private var ll_btns_summary: LinearLayout? = null
    /**
     * Request fields taken from the arguments; onVerify copies the non-empty ones into the submit
     * request, and generateOTP reads feSessionId, email, billerName, amount and txnType from it.
     */
    private var formData: HashMap<String, String>? = null
    /**
     * Entries are joined as key##value pairs separated by # to form reference1, and reference3 is
     * derived from that string.
     */
    private var msgDataMap: HashMap<String, String>? = null
    /**
     * Label-to-value rows shown on screen; generateOTP also reads the amount-to-be-paid row from
     * it for multiple transactions.
     */
    private var summaryDataMap: HashMap<String, String>? = null
    private var mpinOTPCommonVerificationDialog: MpinOtpCommonVerificationDialog? = null
    private var btnMoveToHistory: Button? = null
    private var tvPendingStatus: TextView? = null
    /**
     * Number entered in the mobile number dialog, sent as assistCustId, branchRepMobile and the
     * OTP customerId. onGatewayOTPGenerated shows it from index 6 onward, so it must be at least
     * six characters long.
     */
    private var customerMobileNo: String? = null
    /**
     * Reset to null on each confirmation, so generateOTP makes one new CMS- UUID per confirmation
     * and reuses it when the OTP is resent.
     */
    private var partnerId: String? = null
    /**
     * Verification token from the OTP generation response, sent back as verToken on verify.
     */
    private var mVerificationToken: String? = null
    private var formSubmitUrl: String? = null
    private var sendMoneyUrlCD: String? = null
    private var svCmsSummary: ScrollView? = null
    /**
     * Sent as paymentRefNo and, for cash denial, as branchHubId; defaults to an empty string when
     * the argument is missing.
     */
    private var uniqueReference: String = ""
    /**
     * True only after the terms checkbox row is added, which happens only outside cash denial; the
     * confirm button then requires it ticked.
     */
    private var checkBoxFlag = false
    private var cdReason: String? = null
    private var cdOption: String? = null
    private var tvLabel: CheckBox? = null

    /**
     * Replaced with a new Timer each time polling starts, and cancelled by success, failure
     * status, the retry limit, leaving for history or view destruction.
     */
    var timer = Timer()
    /**
     * Polling period in milliseconds.
     */
    val delay = 3000
    /**
     * Number of enquiries already issued. Each run checks it before calling transactionEnquiry,
     * which increments it. Runs seen at counts 0 to 20 issue 21 enquiries; the 22nd run, about 63
     * s after the first, sees 21 and gives up.
     */
    var phApiCount: Int? = 0


    /**
     * init runs here rather than in onCreateView because it uses requireView().
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    override fun onCreateView(inflater: LayoutInflater, containerK: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Registration is paired with the unregister in onDestroyView, so bus events reach this
        // fragment only while its view exists.
        BusProvider.getInstance().register(this)
        return inflater.inflate(R.layout.fragment_summary_apbl, containerK, false)
    }

    override fun onDestroyView() {
        // Cancelling first stops further polling runs from issuing enquiries for a view that is
        // going away.
        timer.cancel()
        super.onDestroyView()
        BusProvider.getInstance().unregister(this)
    }

    /**
     * Shared by the bus error handlers: it closes any loading dialog and shows the message in a
     * snackbar on this fragment's view.
     */
    fun onFormBuilderShowError(s: String?) {
        DialogUtil.dismissLoadingDialog()
        Util.showSnackBar(view, s)
    }

    override fun onClick(view: View) {
        if (view.id == R.id.btn_summary_confirm_apb) {
            // When the checkbox row exists the terms must be ticked before the mobile number
            // dialog opens; in cash denial there is no checkbox and the dialog opens directly.
            if (checkBoxFlag) {
                if (validateTermsCondition()) {
                    getUserMobileNoDialog()
                }
            } else {
                getUserMobileNoDialog()
            }
        } else if (view.id == R.id.btn_summary_edit_apb) {
            requireActivity().onBackPressed()
        } else if (view.id == R.id.btn_move_to_history) {
            timer.cancel()
            val fragment = FragmentTransactionHistory()
            val fragmentManagerK: FragmentManager = requireActivity().getSupportFragmentManager()
            // A null name with POP_BACK_STACK_INCLUSIVE pops every entry, so the history screen
            // becomes the only entry, tagged "CMS".
            fragmentManagerK.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            val fragmentManager = fragmentManagerK.beginTransaction()
            fragmentManager.addToBackStack("CMS")
            fragmentManager.replace(R.id.frag_container, fragment, "CMS")
            fragmentManager.commit()
        }
    }

    /**
     * tvLabel is set only by addCheckBoxDescView, so this is called only when checkBoxFlag is
     * true. It shows a long toast and returns false when the box is unticked.
     */
    fun validateTermsCondition(): Boolean {
        if (!tvLabel!!.isChecked) {
            Toast.makeText(activity, getString(R.string.check_box_error_cash_pickup), Toast.LENGTH_LONG).show()
            return false
        }
        return true
    }


    /**
     * Handles the submit result. Code -1 shows the message in the verification dialog. Code 0 with
     * phEnabledFlag "true" and an order id starts pending polling. Any other code 0 opens the
     * result screen. Other codes open the result screen when a response DTO exists and the event
     * reports success, otherwise they show the message. A null response shows a server error, and
     * other codes without a DTO only close the loading dialog.
     */
    @Subscribe
    fun doSubmitAfterVerifyComplete(sendMoneyCashPickupEventK: SendMoneyCashPickupEventK) {
        DialogUtil.dismissLoadingDialog()
        if (sendMoneyCashPickupEventK.response != null) {
            if (sendMoneyCashPickupEventK.response.code == -1) {
                mpinOTPCommonVerificationDialog!!.setError(sendMoneyCashPickupEventK.response.messageText)
            } else {
                // phEnabledFlag is compared as the string "true", so any other value, or a missing
                // order id, falls through to the direct result branch.
                if (sendMoneyCashPickupEventK.response.code == 0 && sendMoneyCashPickupEventK.response.phEnabledFlag == "true"
                        && sendMoneyCashPickupEventK.response.orderId != null) {
                    // The pending layout replaces the summary and its buttons until an enquiry or
                    // the retry limit decides the outcome.
                    if (llPendingPhView != null) {
                        llPendingPhView!!.setViewVisibility(true)
                    }
                    if (svCmsSummary != null) {
                        svCmsSummary!!.setViewVisibility(false)
                    }
                    if (ll_btns_summary != null) {
                        ll_btns_summary!!.setViewVisibility(false)
                    }
                    // Polls the transaction status until the retry limit is passed, then shows the result as pending
                    val timerTask: TimerTask = object : TimerTask() {
                        override fun run() {
                            if (phApiCount!! <= 20) {
                                transactionEnquiry(sendMoneyCashPickupEventK)
                            } else {
                                timer.cancel()
                                // Before the result screen opens, setFormData relabels the visible
                                // "Success!" row of the submit response as "Pending", because the
                                // outcome is still unknown at this point.
                                var responseDTO: CmsSendMoneyResponseDto? = sendMoneyCashPickupEventK.response.responseDTO
                                if (responseDTO != null) {
                                    setFormData(responseDTO)
                                }
                                val bundle = Bundle()
                                bundle.putParcelable("EXTRA_CMS_RESULT_FORM", sendMoneyCashPickupEventK.response.responseDTO)
                                bundle.putInt("EXTRA_CMS_RESULT_STATUS", sendMoneyCashPickupEventK.response.code)
                                val fragment: Fragment = FragmentCashPickUpResultK()
                                fragment.setArguments(bundle)
                                val fragmentManagerK: FragmentManager = this@CashPickupSummaryFragmentK.requireActivity().getSupportFragmentManager()
                                // The back stack is cleared so that back from the result screen
                                // does not return to this summary.
                                fragmentManagerK.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                                val fragmentManager = fragmentManagerK.beginTransaction()
                                fragmentManager.replace(R.id.frag_container, fragment, "CmsResultFragment")
                                fragmentManager.addToBackStack("CmsResultFragment")
                                fragmentManager.commit()
                                mpinOTPCommonVerificationDialog!!.dismiss()
                            }
                        }
                    }
                    // The first run is immediate (initial delay 0) and then every delay ms on the
                    // Timer's own thread. A java.util.Timer cannot schedule again once cancelled,
                    // so each polling run gets a new Timer and a fresh retry count.
                    timer.cancel()
                    timer = Timer()
                    phApiCount = 0
                    timer.scheduleAtFixedRate(timerTask, 0, delay.toLong())
                    // Shows the value of the "Success!" row in the pending status text; if several
                    // rows match, the last one wins.
                    if (sendMoneyCashPickupEventK.response.responseDTO?.data != null) {
                        var i = 0
                        val n = sendMoneyCashPickupEventK.response.responseDTO?.data?.size
                        // data was checked to be non-null just above, so its size n cannot be null
                        // here.
                        while (i<n!!) {
                            if (sendMoneyCashPickupEventK.response.responseDTO!!.data[i].label == "Success!") {
                                if (tvPendingStatus != null) {
                                    tvPendingStatus!!.text = sendMoneyCashPickupEventK.response.responseDTO!!.data[i].value
                                }
                            }
                            i++
                        }
                    }
                    mpinOTPCommonVerificationDialog!!.dismiss()
                } else if (sendMoneyCashPickupEventK.response.code == 0) {
                    val bundle = Bundle()
                    if (APBSharedPrefrenceUtil.getCpDenialStatus()) {
                        bundle.putString("EXTRA_CMS_CASH_DENIAL", sendMoneyCashPickupEventK.response.messageText)
                        bundle.putInt("EXTRA_CMS_RESULT_STATUS", sendMoneyCashPickupEventK.response.code)
                    } else {
                        bundle.putParcelable("EXTRA_CMS_RESULT_FORM", sendMoneyCashPickupEventK.response.responseDTO)
                        bundle.putInt("EXTRA_CMS_RESULT_STATUS", sendMoneyCashPickupEventK.response.code)
                    }
                    val fragment: Fragment = FragmentCashPickUpResultK()
                    fragment.setArguments(bundle)
                    val fragmentManagerK: FragmentManager = requireActivity().getSupportFragmentManager()
                    fragmentManagerK.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                    val fragmentManager = fragmentManagerK.beginTransaction()
                    fragmentManager.replace(R.id.frag_container, fragment, "CmsResultFragment")
                    fragmentManager.addToBackStack("CmsResultFragment")
                    fragmentManager.commit()
                    mpinOTPCommonVerificationDialog!!.dismiss()
                } else if (sendMoneyCashPickupEventK.response.responseDTO != null) {
                    if (sendMoneyCashPickupEventK.isSuccess) {
                        val bundle = Bundle()
                        bundle.putParcelable("EXTRA_CMS_RESULT_FORM", sendMoneyCashPickupEventK.response.responseDTO)
                        bundle.putInt("EXTRA_CMS_RESULT_STATUS", sendMoneyCashPickupEventK.response.code)
                        val fragment: Fragment = FragmentCashPickUpResultK()
                        fragment.setArguments(bundle)
                        val fragmentManagerK: FragmentManager = requireActivity().getSupportFragmentManager()
                        fragmentManagerK.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                        val fragmentManager = fragmentManagerK.beginTransaction()
                        fragmentManager.replace(R.id.frag_container, fragment, "CmsResultFragment")
                        fragmentManager.addToBackStack("CmsResultFragment")
                        fragmentManager.commit()
                        mpinOTPCommonVerificationDialog!!.dismiss()
                    } else {
                        mpinOTPCommonVerificationDialog!!.setError(sendMoneyCashPickupEventK.response.messageText)
                    }
                }
            }
        } else {
            // A null response means nothing usable came back, so a generic server error is shown
            // in the dialog.
            mpinOTPCommonVerificationDialog!!.setError(getString(R.string.server_error))
        }
    }

    /**
     * For code -1 or a null response, shows the error in the verification dialog, like the submit
     * handler does.
     */
    @Subscribe
    fun onCashPickWorkComplete(cashPickupOtpVerifyEventK: CashPickupOtpVerifyEventK) {
        DialogUtil.dismissLoadingDialog()
        if (cashPickupOtpVerifyEventK.response != null) {
            if (cashPickupOtpVerifyEventK.response.code == -1) {
                mpinOTPCommonVerificationDialog!!.setError(cashPickupOtpVerifyEventK.response.messageText)
            } else if (cashPickupOtpVerifyEventK.response.code == 0) {
                cashPickupOtpVerifyEventK.response.responseDTO!!.feSessionId
            }
        } else {
            mpinOTPCommonVerificationDialog!!.setError(getString(R.string.server_error))
        }
    }

    /**
     * Binds the views, reads the arguments, adds one read-only row per summary entry and, outside
     * cash denial, the terms checkbox row.
     */
    private fun init() {
        Util.getTondoBoldTypeFace(context)
        val regularTypeface = Util.getTondoRegularTypeFace(context)
        val tvTitle = requireView().findViewById<View>(R.id.tv_frag_cms_summary_title) as TextView
        tvTitle.text = "Summary"
        requireView().findViewById<View>(R.id.btn_summary_confirm_apb).setOnClickListener(this)
        requireView().findViewById<View>(R.id.btn_summary_edit_apb).setOnClickListener(this)
        tvPendingStatus = requireView().findViewById<View>(R.id.tvTranStausMsg) as TextView
        btnMoveToHistory = requireView().findViewById<View>(R.id.btn_move_to_history) as Button
        // The summary scroll view and the button row are looked up in the activity's view
        // hierarchy, not only in this fragment's view; the casts throw if either is absent.
        svCmsSummary = requireActivity().findViewById<View>(R.id.sv_cms_summary) as ScrollView
        llPendingPhView = requireView().findViewById<View>(R.id.ll_ph_pending_layout) as LinearLayout
        ll_btns_summary = requireActivity().findViewById<View>(R.id.ll_summary_btns_apb) as LinearLayout
        mListLayout = requireView().findViewById<View>(R.id.ll_cms_summary_apb) as LinearLayout
        formData = HashMap()
        msgDataMap = HashMap()
        summaryDataMap = HashMap()
        partnerId = null
        btnMoveToHistory!!.setOnClickListener(this)
        val bundle = arguments

        // Without EXTRA_SUMMARY_DATA the maps stay empty, no rows are added, and formSubmitUrl,
        // cdReason and cdOption stay null.
        if (bundle != null && bundle.containsKey("EXTRA_SUMMARY_DATA")) {
            formData = bundle.getSerializable("EXTRA_SUMMARY_DATA") as HashMap<String, String>?
            msgDataMap = bundle.getSerializable("EXTRA_MSG_MAP") as HashMap<String, String>?
            summaryDataMap = bundle.getSerializable("EXTRA_CMS_SUMMARY") as HashMap<String, String>?
            formSubmitUrl = bundle.getString("form_submit_url")
            uniqueReference = bundle.getString("EXTRA_UNIQUE_REFERENCE", "")
            cdReason = bundle.getString("CASH DENIAL REASON", "")
            cdOption = bundle.getString("CASH_DENIAL_OPTION", "")
            // Removing "submit" keeps it out of the properties that onVerify copies from formData
            // into the request.
            formData!!.remove("submit")

            // Rows follow HashMap iteration order, which is not the order in which the entries
            // were put. The DECLARATION entry is never shown.
            for ((k, v) in summaryDataMap!!) {
                if ("DECLARATION" != k) addDataView(k, v, regularTypeface)
            }
            // The terms checkbox exists only for cash pickup, and validateTermsCondition relies on
            // this through checkBoxFlag.
            if (!APBSharedPrefrenceUtil.getCpDenialStatus()) {
                addCheckBoxDescView()
            }
        }
    }

    /**
     * Inflates the checkbox row with no parent, so its layout params are set by hand to full width
     * and wrapped height. It then records the checkbox in tvLabel and raises checkBoxFlag.
     */
    private fun addCheckBoxDescView() {

        var view = (requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(R.layout.cash_pickup_checkbox_desc_layout, null)
        var chk_box_desc_cash_Pickup = view.findViewById<View>(R.id.chk_box_desc_cash_Pickup) as CheckBox
        var chk_box_desc = view.findViewById<View>(R.id.chk_box_desc_txt_cash_pickup) as TextView
        var layoutParams: ViewGroup.LayoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        )
        view.setLayoutParams(layoutParams)
        chk_box_desc.setText(Resource.toString(R.string.check_box_description))
        mListLayout!!.addView(view)
        checkBoxFlag = true
        tvLabel = chk_box_desc_cash_Pickup

    }

    /**
     * Each row is an EditText made read-only: no background, not focusable, not clickable and not
     * long-clickable, so it looks like a label-value pair.
     */
    private fun addDataView(k: String, v: String, regularTypeface: Typeface) {

        var view = (requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(R.layout.item_form_editable_2, null)
        var label = view.findViewById<View>(R.id.item_form_input_text_label) as TextView
        var value = view.findViewById<View>(R.id.item_form_input_text_editText) as EditText
        var labelString = k
        // Every case-sensitive "SELECT" is removed before trimming and title-casing. For example,
        // the key "SELECT BANK " becomes "BANK" before FormBuilderUtils.toTitleCase runs.
        labelString = labelString.replace("SELECT".toRegex(), "")
        label.text = FormBuilderUtils.toTitleCase(labelString.trim { it <= ' ' })
        value.setText(v)
        value.setBackgroundDrawable(null)
        value.setFocusableInTouchMode(false)
        value.setFocusable(false)
        value.setTextColor(ContextCompat.getColor(APBLibApp.context, R.color.text_label))
        value.setLongClickable(false)
        value.setClickable(false)
        mListLayout!!.addView(view)

    }

    /**
     * Shows the message in a DialogGeneric with OK and Cancel buttons and the error dialog
     * colours.
     */
    private fun showErrorMessageDialog(s: String) {
        val dialogGeneric = DialogGeneric()
        dialogGeneric.config(s, getString(R.string.btn_ok), getString(R.string.btn_cancel), false,
                resources.getColor(R.color.error_dialog_textcolor),
                resources.getColor(R.color.error_dialog_bgcolor), null)
        dialogGeneric.show(requireFragmentManager(), "GenericDialog")
    }

    /**
     * Closes the verification dialog and asks for a new OTP. partnerId is left as it is, so the
     * resent request carries the same partner value.
     */
    override fun onResendOTP() {
        mpinOTPCommonVerificationDialog!!.dismiss()
        generateOTP()
    }

    /**
     * Builds the submit request from fixed fields, the OTP and MPIN, the entered mobile number,
     * the token, the references and the form data. It then posts it to the cash denial or cash
     * pickup task on the default executor.
     */
    override fun onVerify(otp: String, mpin: String) {
        var refValues: String? = ""
        val mobileNo = APBSharedPrefrenceUtil.getString("mobileNo", "")
        val dto = JsonObject()
        try {
            dto.addProperty("ver", Constants.DEFAULT_VERSION)
            dto.addProperty("channel", "RAPP")
            // The session id from the form wins; only when the form has none is the insurance
            // session id used.
            if (formData!!.containsKey("feSessionId")) {
                dto.addProperty("feSessionId", formData!!["feSessionId"])
            } else {
                dto.addProperty("feSessionId", Util.getInsuranceSessionId())
            }
            dto.addProperty("langId", "001")
            dto.addProperty("apiMode", "REAL")
            dto.addProperty("customerId", mobileNo)
            dto.addProperty("otpCode", otp)
            dto.addProperty("custAuthValue", mpin)
            dto.addProperty("assistCustId", customerMobileNo)
            dto.addProperty("verToken", mVerificationToken)
            dto.addProperty("consent", "true")
            dto.addProperty("paymentRefNo", uniqueReference)
            if (formData!!.containsKey("billerName")) {
                dto.addProperty("reference2", formData!!["billerName"])
            }
            // Example: msgDataMap {A=1, B=2} gives reference1 "A##1#B##2", and getReference3 turns
            // it into "A - 1, B - 2". The pair order follows HashMap iteration.
            for ((key, value) in msgDataMap!!) {
                if (TextUtils.isEmpty(refValues)) refValues = getRefValue(key, value) else refValues += "#" + getRefValue(key, value)
            }
            dto.addProperty("reference1", refValues)
            dto.addProperty("reference3", getReference3(refValues!!))
            // Form entries with empty values are skipped, and customerId is skipped because it was
            // already set to the retailer's number. Any other form key with the same name as a
            // property set above replaces that property's value.
            for ((key, value) in formData!!) {
                if (value.length != 0 && !key.equals("customerId", ignoreCase = true)) {
                    dto.addProperty(key, value)
                }
            }
        } catch (e: Exception) {
        }
        DialogUtil.showLoadingDialog(activity)
        // Cash denial adds its own fields and posts to the fixed "/cashDenial" path. Pickup needs
        // formSubmitUrl from the arguments, and the !! throws when it is missing.
        if (APBSharedPrefrenceUtil.getCpDenialStatus()) {
            sendMoneyUrlCD = "/cashDenial"
            dto.addProperty("companyName", formData!!["billerName"])
            dto.addProperty("branchRepMobile", customerMobileNo)
            dto.addProperty("retailerNumber", mobileNo)
            dto.addProperty("branchHubId", uniqueReference)
            dto.addProperty("cashDenialOption", cdOption)
            dto.addProperty("remarks", cdReason)
            ThreadUtils.getDefaultExecutorService().submit(SendMoneyCashDenialTask(dto, sendMoneyUrlCD!!))
        } else {
            ThreadUtils.getDefaultExecutorService().submit(SendMoneyCashPickUpTaskK(dto, formSubmitUrl!!))
        }
    }

    /**
     * Produces "key##value"; the double # lets getReference3 tell the pair separator apart from
     * the single # between pairs.
     */
    private fun getRefValue(key: String, value: String): String {
        return "$key##$value"
    }

    /**
     * Opens the mobile number dialog, prefilled when the form has a depositor number. It rejects
     * the retailer's own number and resets partnerId. Then it opens the MPIN-only dialog when
     * cdOption is "0", or requests an OTP otherwise.
     */
    private fun getUserMobileNoDialog() {
        val userMobileNo = depositorNoFromData()
        customerMobileNo = userMobileNo
        // With a prefilled number, the form's depUnmask value is also passed to the dialog.
        val dialogMobileNo = if (userMobileNo != null) DialogMobileNo.newInstance(userMobileNo, false, formData!!["depUnmask"]) else DialogMobileNo()
        dialogMobileNo.setListener { customerNo ->
            customerMobileNo = customerNo
            if (APBSharedPrefrenceUtil.getString("mobileNo", "").equals(customerMobileNo, ignoreCase = true)) {
                dialogMobileNo.setErrorMessage(getString(R.string.depositor_number_cannot_be_same))
            } else {
                dialogMobileNo.dismiss()
                partnerId = null
                // cdOption defaults to "" and may be null; both differ from "0", so those flows go
                // through OTP generation.
                if (cdOption.equals("0", ignoreCase = false)) {
                    mpinOTPCommonVerificationDialog = MpinOtpCommonVerificationDialog.newInstance(false, true, getString(R.string.enter_mpin_msg))
                    mpinOTPCommonVerificationDialog?.setMpinOTPCommonDialogListener(this@CashPickupSummaryFragmentK)
                    mpinOTPCommonVerificationDialog?.show(requireActivity().supportFragmentManager, "CashPickupOTPDialog")
                } else {
                    generateOTP()
                }
            }
        }
        dialogMobileNo.show(requireActivity().supportFragmentManager, "DialogMobile")
    }

    /**
     * Returns the last 10 characters of the form's depositorNo. For example, a 12-character value
     * loses its first two characters. It returns null when there are no arguments, no form data,
     * or a missing, empty or shorter-than-10 value.
     */
    private fun depositorNoFromData(): String? {
        if (arguments != null && formData != null) {
            if (formData!!.containsKey("depositorNo")) {
                val depositorNo = formData!!["depositorNo"]
                if (!TextUtils.isEmpty(depositorNo)) {
                    if (depositorNo!!.length >= 10) {
                        return depositorNo.substring(depositorNo.length - 10)
                    }
                }
            }
        }
        return null
    }

    /**
     * Replaces "##" before "#"; in the other order every "##" would become ", , ".
     */
    private fun getReference3(reference: String): String {
        return reference.replace("##".toRegex(), " - ").replace("#".toRegex(), ", ")
    }

    /**
     * Builds the OTP request the same way onVerify builds its references, adds a partner id and a
     * pipe-separated temp data model, then posts a CASHDENIAL or CASHPICKUP OTP task on the
     * single-threaded executor.
     */
    private fun generateOTP() {
        val dto = GenerateOtpInsDto()
        try {
            dto.setVer(Constants.DEFAULT_VERSION)
            if (formData!!.containsKey("feSessionId")) {
                dto.setFeSessionId(formData!!["feSessionId"])
            } else {
                dto.setFeSessionId(Util.getInsuranceSessionId())
            }
            dto.setLanguageId("001")
            dto.setCustomerId(customerMobileNo)
            dto.setChannel("RAPP")
            // When the form has an email, the OTP is requested on both channels.
            if (formData!!.containsKey("email")) {
                dto.setEmailId(formData!!["email"])
                dto.setSendOnBoth("true")
            }
            if (formData!!.containsKey("billerName")) {
                dto.setReference2(formData!!["billerName"])
            }
            var refValues: String? = ""
            var reference3: String? = ""
            for ((key, value) in msgDataMap!!) {
                if (TextUtils.isEmpty(refValues)) refValues = getRefValue(key, value) else refValues += "#" + getRefValue(key, value)
            }
            dto.setReference1(refValues)
            reference3 = getReference3(refValues!!)
            dto.setReference3(reference3)
            // Created once per confirmation because getUserMobileNoDialog resets it to null;
            // resends keep it.
            if (partnerId == null) {
                val uuid = UUID.randomUUID()
                partnerId = "CMS-$uuid"
            }
            dto.setPartner(partnerId)
            // tempDataModel is amount|billerName|reference3. For "multiple" transactions the
            // amount comes from the summary row named by the amount-to-be-paid string, otherwise
            // from the form. A missing value is written as "null" by toString.
            if ("multiple".equals(formData!!["txnType"],ignoreCase = true)) {
                dto.setTempDataModel(summaryDataMap!![getString(R.string.apb_cms_amount_to_be_paid)].toString() + "|" + formData!!["billerName"] + "|" + reference3)
            } else {
                dto.setTempDataModel(formData!!["amount"].toString() + "|" + formData!!["billerName"] + "|" + reference3)
            }
        } catch (e: Exception) {
        }
        // Consent and the request type are set outside the try, so they are present even if
        // building the fields above failed.
        DialogUtil.showLoadingDialog(context)
        dto.setConsent("true")
        if (APBSharedPrefrenceUtil.getCpDenialStatus()) {
            dto.setBranchRepMobile(customerMobileNo)
            dto.setCashDenialOption(cdOption)
            dto.setRemarks(cdReason)
            dto.setRequestType("CASHDENIAL")
            ThreadUtils.getSingleThreadedExecutor().submit(CashDenialOtpTask(dto))
        } else {
            dto.setRequestType("CASHPICKUP")
            ThreadUtils.getSingleThreadedExecutor().submit(GenerateCashPicupOtpTaskK(dto))
        }
    }

    /**
     * Only code 0 with a response DTO stores the verification token and opens the OTP plus MPIN
     * dialog. The dialog masks the number as the mask string followed by its characters from index
     * 6. Any other response only closes the loading dialog.
     */
    @Subscribe
    fun onGatewayOTPGenerated(mResponse: GenerateCmsOtpEvent) {
        DialogUtil.dismissLoadingDialog()
        val response = mResponse.response
        if (response != null) {
            if (response.code == 0) {
                if (response.responseDTO != null) {
                    mVerificationToken = response.responseDTO.verificationToken
                    mpinOTPCommonVerificationDialog = MpinOtpCommonVerificationDialog.newInstance(true, true, getString(R.string.we_have_just_sent_you) + getString(R.string.phone_mask_first_six) + customerMobileNo!!.substring(6) + getString(R.string.please_submit_the_otp))
                    mpinOTPCommonVerificationDialog?.setMpinOTPCommonDialogListener(this@CashPickupSummaryFragmentK)
                    mpinOTPCommonVerificationDialog?.show(requireActivity().supportFragmentManager, "CashPickupOTPDialog")
                }
            }
        }
    }

    /**
     * Only errors with a message reach the snackbar; others are ignored and leave any loading
     * dialog open.
     */
    @Subscribe
    fun onResponseError(e: VolleyError?) {
        if (e != null && e.message != null) {
            onFormBuilderShowError(e.message)
        }
    }

    /**
     * Any String posted on the bus is shown as an error.
     */
    @Subscribe
    fun onFormBuilderError(s: String?) {
        onFormBuilderShowError(s)
    }

    /**
     * Changes the DTO in place, so the bundle built afterwards carries "Pending" instead of
     * "Success!" on visible rows whose trimmed label matches. Hidden rows are left unchanged.
     */
    private fun setFormData(dto: CmsSendMoneyResponseDto) {

        if (dto.data != null && dto.data.size > 0) {
            for (formBean: CmsSendMoneyResponseDto.DataBean? in dto.data) {
                if (formBean!!.isVisible) {
                    var label = formBean.label
                    label = label.trim { it <= ' ' }
                    if (label == "Success!") {
                        formBean?.label = "Pending"
                    }
                }
            }
        }
    }

    /**
     * Counts the attempt and then requests the status of the order id. Status 0 on a successful
     * response restores the summary views, stops polling and opens the result screen with the
     * enquiry message and transaction id. Status 1 on an unsuccessful response shows the message
     * and stops polling. Any other outcome lets polling continue until the retry limit.
     */
    fun transactionEnquiry(sendMoneyCashPickupEventK: SendMoneyCashPickupEventK) {
        phApiCount = phApiCount?.plus(1)
        CmsTransactionEnquiryTask(sendMoneyCashPickupEventK.response.orderId).requestRx()
                .subscribe(object : SingleObserver<CommonResponseDTO<*>> {
                    override fun onSubscribe(d: Disposable) {}
                    override fun onSuccess(commonResponseDTO: CommonResponseDTO<*>) {
                        if (commonResponseDTO.isSuccessful) {
                            if (commonResponseDTO.meta.status != null && commonResponseDTO.meta.status == 0) {
                                if (llPendingPhView != null) {
                                    llPendingPhView!!.setViewVisibility(false)
                                }
                                if (svCmsSummary != null) {
                                    svCmsSummary!!.setViewVisibility(true)
                                }
                                if (ll_btns_summary != null) {
                                    ll_btns_summary!!.setViewVisibility(true)
                                }
                                if (tvPendingStatus != null) {
                                    tvPendingStatus!!.text = commonResponseDTO.meta.description
                                }
                                timer.cancel()
                                val bundle = Bundle()
                                // The result screen gets the original submit response plus the
                                // enquiry's description and transaction id, with the
                                // pending-handling flag set to "true".
                                bundle.putParcelable("EXTRA_CMS_RESULT_FORM", sendMoneyCashPickupEventK.response.responseDTO)
                                bundle.putInt("EXTRA_CMS_RESULT_STATUS", sendMoneyCashPickupEventK.response.code)
                                bundle.putString("EXTRA_CMS_PH_RESULT_MESSAGE", commonResponseDTO.meta.description)
                                bundle.putString("EXTRA_CMS_PH_TRAN_ID_FLAG", commonResponseDTO.meta.transactionID)
                                bundle.putString("EXTRA_CMS_PH_ENABLED_FLAG", "true")
                                val fragment: Fragment = FragmentCashPickUpResultK()
                                fragment.arguments = bundle
                                val fragmentManagerK: FragmentManager = requireActivity().supportFragmentManager
                                fragmentManagerK.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                                val fragmentManager = fragmentManagerK.beginTransaction()
                                fragmentManager.replace(R.id.frag_container, fragment, "CmsResultFragment")
                                fragmentManager.addToBackStack("CmsResultFragment")
                                fragmentManager.commit()
                            }
                        } else {
                            if (commonResponseDTO.meta.status != null && commonResponseDTO.meta.status == 1) {
                                Util.showSnackBar(getView(), commonResponseDTO.meta.description)
                                if (llPendingPhView != null) {
                                    llPendingPhView!!.setViewVisibility(false)
                                }
                                if (svCmsSummary != null) {
                                    svCmsSummary!!.setViewVisibility(true)
                                }
                                if (ll_btns_summary != null) {
                                    ll_btns_summary!!.setViewVisibility(true)
                                }
                                timer.cancel()
                            }
                        }
                    }

                    // A failed enquiry is ignored; the next timer run tries again while the count
                    // allows.
                    override fun onError(e: Throwable) {}
                })
    }


}
