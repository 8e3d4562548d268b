/*
 * Shows the result screen after a cash pickup transaction, reading status and result rows from
 * fragment arguments and letting the user send SMS or email receipts, start another pickup or
 * leave. When the view is created, init binds the views and either shows a denial message (if the
 * stored denial flag is set) or walks the result rows through setFormData, which sets the message,
 * label, merchant name and the receipt modes on offer. visibleReceiptModes is the shared state
 * here: setFormData fills it, and the email callback and the SMS bus response each remove their
 * mode and re-run setReceiptModesVisibility. Bus registration lasts from onCreateView to
 * onDestroyView, and a delayed profile fetch refreshes the retailer balance through
 * onProfileFetched.
 */
package com.zalmevex.apblib.cms.fragment

import androidx.lifecycle.viewmodel.CreationExtras
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.R
import com.zalmevex.apblib.activity.APBActivity
import com.zalmevex.apblib.base.BackPressHandler
import com.zalmevex.apblib.cms.dto.CmsSendMoneyResponseDto
import com.zalmevex.apblib.cms.task.SendSMSReceiptTask
import com.zalmevex.apblib.constants.Constants
import com.zalmevex.apblib.dialog.DialogMobileNo
import com.zalmevex.apblib.event.BusEvent
import com.zalmevex.apblib.event.ProfileFetchEvent
import com.zalmevex.apblib.formbuilder.utils.FormConstants
import com.zalmevex.apblib.response.APBCommonResponse
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.zalmevex.apblib.util.BusProvider
import com.zalmevex.apblib.util.setViewVisibility
import com.zalmevex.apblib.util.DialogUtil
import com.zalmevex.apblib.util.ThreadUtils
import com.zalmevex.apblib.util.Util
import com.garnerex.retailer.feature.myprofile.model.dto.ProfileRequestDTO
import com.garnerex.retailer.feature.myprofile.task.ProfileFetchTask
import com.google.gson.JsonArray
import com.google.gson.JsonObject

import java.util.ArrayList

import unnamed.ContextElements
import com.squareup.otto.Subscribe
class FragmentCashPickUpResultK : Fragment(), View.OnClickListener, BackPressHandler,
    CMSSendEmailReceiptDialog.EmailSentCallbackListener {
    /**
     * Set only in the non-denial path of init; the email handler edits its rows in place, and both
     * receipt handlers read from it.
     */
    private var mCmsResultForm: CmsSendMoneyResponseDto? = null
    /**
     * Set just before the SMS task starts and cleared after one response, so a BusEvent of
     * APBCommonResponse that arrives while no SMS is pending is ignored.
     */
    private var isSMSRequestInProgress = false
    /**
     * Taken from the row labelled "merchantName" in any letter case and passed to the next pickup
     * form as lastTransactionMerchant; it stays null when no such row exists.
     */
    private var merchantName: String? = null
    /**
     * Holds the receipt codes "S" and "E"; setFormData adds them, and a successful send removes
     * its code again.
     */
    private val visibleReceiptModes: MutableList<String> = ArrayList()

    private var tvTitle: TextView? = null

    private var btnNextTrans: Button? = null

    private var tvLabel: TextView? = null

    private var tvMessage: TextView? = null

    /**
     * Submits ProfileFetchTask on the shared executor; the loading dialog shown here is dismissed
     * in onProfileFetched, which receives the result over the bus.
     */
    private fun fetchProfile() {
        val requestDTO = ProfileRequestDTO()
        requestDTO.setChannel("RAPP")
        requestDTO.setFeSessionId(Util.sessionId())
        requestDTO.setLanguageId("001")
        DialogUtil.showLoadingDialog(activity)
        ThreadUtils.getDefaultExecutorService().submit(ProfileFetchTask(requestDTO))
    }

    /**
     * Uses requireView, so it must run after the view exists; onViewCreated calls it.
     */
    private fun init() {
        tvLabel = requireView().findViewById<View>(R.id.tvLabel) as TextView
        tvMessage = requireView().findViewById<View>(R.id.tvMessage) as TextView
        tvTitle = requireView().findViewById<View>(R.id.tv_frag_cms_title) as TextView
        tvTitle!!.setText(resources.getString(R.string.cash_pickup_title))
        btnNextTrans = requireView().findViewById<View>(R.id.btn_another_cashin) as Button
        btnNextTrans!!.setText(resources.getString(R.string.cash_pickup_another_trans))
        val imgStatus = requireView().findViewById<View>(R.id.imgStatus) as ImageView
        val otp = APBSharedPrefrenceUtil.getCpDenialStatus()

        if (otp) {
            // Cash pickup denied: show the denial message instead of the result form
            if (arguments != null) {
                // A missing status extra defaults to -1 and counts as failure; only 0 keeps the
                // success icon and the next-transaction button.
                if (requireArguments().getInt("EXTRA_CMS_RESULT_STATUS", -1) != 0) {
                    imgStatus.setImageResource(R.drawable.ic_failure)
                    btnNextTrans!!.visibility = View.GONE
                }
                // Falls back to the text "Success" when no denial message was passed.
                tvMessage!!.setText(requireArguments().getString("EXTRA_CMS_CASH_DENIAL", "Success"))
                tvLabel!!.visibility = View.GONE
            }
        } else if (arguments != null) {
            val phStatus = requireArguments().getInt("EXTRA_CMS_RESULT_STATUS", -1)
            if (phStatus != 0) {
                imgStatus.setImageResource(R.drawable.ic_failure)
                btnNextTrans!!.visibility = View.GONE
            }
            // Becomes null when the extra is absent, and setFormData is then skipped.
            mCmsResultForm = requireArguments().getParcelable<Parcelable>("EXTRA_CMS_RESULT_FORM") as CmsSendMoneyResponseDto?
            if (mCmsResultForm != null) {
                setFormData(mCmsResultForm!!)
            }
        }
        // Click listeners are attached in both branches, so all five controls respond even on the
        // denial screen.
        btnNextTrans!!.setOnClickListener(this)
        requireView().findViewById<View>(R.id.btn_send_copy).setOnClickListener(this)
        requireView().findViewById<View>(R.id.btn_home).setOnClickListener(this)
        requireView().findViewById<View>(R.id.tvSendEmail).setOnClickListener(this)
        requireView().findViewById<View>(R.id.tvSendSms).setOnClickListener(this)
    }

    /**
     * Popping with a null name and POP_BACK_STACK_INCLUSIVE clears every back stack entry, so the
     * new form's transaction is left as the only entry.
     */
    private fun loadFragment(fragment: Fragment, tag: String) {
        val fm: FragmentManager = requireActivity().supportFragmentManager
        fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        val ot: FragmentTransaction = fm.beginTransaction()
        ot.addToBackStack(tag)
        ot.replace(R.id.frag_container, fragment, tag)
        ot.commit()
    }

    /**
     * Each visible row overwrites tvMessage and tvLabel, so the last visible row wins. For
     * example, label " Success! " trims to "Success!"; when EXTRA_CMS_PH_ENABLED_FLAG is "true"
     * the message comes from EXTRA_CMS_PH_RESULT_MESSAGE, otherwise from the row value.
     */
    private fun setFormData(cmsResultForm: CmsSendMoneyResponseDto) {
        if (cmsResultForm.getData() != null && cmsResultForm.getData()!!.size > 0) {
            for (bean in cmsResultForm.getData()!!) {
                if (bean.getIsVisible()) {
                    val label = bean.getLabel()
                    // Strips spaces and control characters from both ends, matching Java's
                    // String.trim.
                    val trimmedString = label.trim { it <= ' ' }
                    val value = bean.getValue()
                    if (trimmedString == "Success!") {
                        if (requireArguments().getString("EXTRA_CMS_PH_ENABLED_FLAG", "false").equals("true")) {
                            tvMessage!!.text = requireArguments().getString("EXTRA_CMS_PH_RESULT_MESSAGE", "")
                        } else tvMessage!!.text = value
                    } else {
                        tvMessage!!.text = value
                    }
                    // A later receipt-mode row calls setReceiptModesVisibility, which can show the
                    // email link again after this hides it.
                    if (trimmedString.equals("Pending")) {
                        tvLabel!!.setTextColor(ContextCompat.getColor(APBLibApp.context, R.color.orange))
                        setViewVisibility(requireView().findViewById(R.id.tvSendEmail), false)
                    }
                    tvLabel!!.text = trimmedString
                }
                // Receipt-mode rows are read whether or not they are visible. "SE" adds both
                // codes, in any letter case, while any other value adds nothing but still
                // refreshes visibility.
                if (FormConstants.TYPE.RECEIPT_MODE == bean.getInputType()) {
                    if ("SE".equals(bean.getValue(), ignoreCase = true)) {
                        visibleReceiptModes.add("S")
                        visibleReceiptModes.add("E")
                    } else if ("S".equals(bean.getValue(), ignoreCase = true)) {
                        visibleReceiptModes.add("S")
                    } else if ("E".equals(bean.getValue(), ignoreCase = true)) {
                        visibleReceiptModes.add("E")
                    }
                    setReceiptModesVisibility()
                }
                // The label is compared ignoring case, so "MerchantName" also matches.
                if (!TextUtils.isEmpty(bean.getLabel()) && bean.getLabel().equals("merchantName", true)) {
                    merchantName = bean.getValue()
                }
            }
        }
    }

    /**
     * Hides all three views, then reveals them from the list contents; the divider appears only
     * when both modes are offered.
     */
    private fun setReceiptModesVisibility() {
        if (view != null) {
            requireView().findViewById<View>(R.id.tvSendSms).visibility = View.GONE
            requireView().findViewById<View>(R.id.vwDivider).visibility = View.GONE
            requireView().findViewById<View>(R.id.tvSendEmail).visibility = View.GONE
            if (visibleReceiptModes.contains("S") && visibleReceiptModes.contains("E")) {
                requireView().findViewById<View>(R.id.tvSendSms).visibility = View.VISIBLE
                requireView().findViewById<View>(R.id.vwDivider).visibility = View.VISIBLE
                requireView().findViewById<View>(R.id.tvSendEmail).visibility = View.VISIBLE
            } else if (visibleReceiptModes.contains("S")) {
                requireView().findViewById<View>(R.id.tvSendSms).visibility = View.VISIBLE
            } else if (visibleReceiptModes.contains("E")) {
                requireView().findViewById<View>(R.id.tvSendEmail).visibility = View.VISIBLE
            }
        }
        // This check runs even without a view; an empty list calls onBackPress, which here only
        // returns false.
        if (visibleReceiptModes.size == 0) {
            onBackPress()
        }
    }

    /**
     * Called by CMSSendEmailReceiptDialog after a send; once SMS has also been sent, the list is
     * empty and no receipt links remain.
     */
    override fun emailSent() {
        visibleReceiptModes.remove("E")
        setReceiptModesVisibility()
    }

    override fun onClick(v: View) {
        if (v.id == R.id.btn_another_cashin) {
            val bundle = Bundle()
            // The bundle keys configure the first cash pickup form; merchantName may be null here.
            val cashPickup: Fragment = FragmentCashPickup()
            bundle.putString("form_id", "CashPickupFirstForm")
            bundle.putBoolean("bill_fetch_requires", false)
            bundle.putString("form_builder_context_path", "v3/cms")
            bundle.putString("lastTransactionMerchant", merchantName)
            cashPickup.setArguments(bundle)
            val tag = Constants.APBTitleBarHeading.CASH_PICKUP
            loadFragment(cashPickup, tag)
        } else if (v.id == R.id.btn_home) {
            // Home closes the whole hosting activity rather than popping this fragment.
            requireActivity().finish()
        } else if (v.id == R.id.tvSendSms) {
            val dialogMobileNo = DialogMobileNo()
            // Runs once a number is entered. It builds JSON holding an smsRecipients array plus
            // one property per result row keyed by its label; with a repeated label, Gson's
            // addProperty keeps the last value.
            dialogMobileNo.setListener { mMobile: String? ->
                dialogMobileNo.dismiss()
                val dataDTO = JsonObject()
                val smsRecipients = JsonArray()
                smsRecipients.add(mMobile)
                dataDTO.add("smsRecipients", smsRecipients)
                for (bean in mCmsResultForm!!.getData()) {
                    dataDTO.addProperty(bean.getLabel(), bean.getValue())
                }
                DialogUtil.showLoadingDialog(activity)
                // Set before the request so the bus response handler accepts the reply.
                isSMSRequestInProgress = true
                SendSMSReceiptTask(dataDTO).request()
            }
            dialogMobileNo.show(requireActivity().supportFragmentManager, "DialogMobile")
            // The hint is set after show is called on the dialog.
            dialogMobileNo.setHint(getString(R.string.enter_mobile_number))
        } else if (v.id == R.id.tvSendEmail) {
            // Rewrites the transaction id row in place with EXTRA_CMS_PH_TRAN_ID_FLAG, keeping the
            // existing value if absent. The change stays in mCmsResultForm, so later SMS payloads carry it too.
            for (i in 0 until mCmsResultForm!!.getData().size) {
                if (mCmsResultForm!!.getData()[i].getLabel().equals(
                        getString(R.string.volt_txn_id), ignoreCase = true
                    )
                ) {
                    arguments
                    mCmsResultForm!!.getData()[i].setValue(
                        requireArguments().getString(
                            "EXTRA_CMS_PH_TRAN_ID_FLAG", mCmsResultForm!!.getData()[i].getValue()
                        )
                    )
                }
            }
            val dialog = CMSSendEmailReceiptDialog()
            dialog.setEmailSentCallbackListener(this)
            val dataArgs = Bundle()
            // The dialog receives the form with any transaction id rewrite applied above.
            dataArgs.putParcelable("EXTRA_CMS_RESULT_FORM", mCmsResultForm)
            dialog.setArguments(dataArgs)
            dialog.show(requireActivity().supportFragmentManager, "SendEmailReceiptDialog")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Paired with the unregister in onDestroyView, so subscribers only receive events while
        // this view exists.
        BusProvider.getInstance().register(this)
        return inflater.inflate(R.layout.frag_cms_result, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        BusProvider.getInstance().unregister(this)
    }

    /**
     * Dismisses the loading dialog from fetchProfile, stores the current balance under "Retailer
     * Balance" and asks an APBActivity host to refresh its toolbar; an exception there shows a
     * toast, and a missing response or balance shows a different toast.
     */
    @Subscribe
    fun onProfileFetched(profileFetchEvent: ProfileFetchEvent) {
        DialogUtil.dismissLoadingDialog()
        if (profileFetchEvent.getResponse() != null) {
            val profileResponse = profileFetchEvent.getResponse().getResponseDTO()
            if (profileResponse != null && profileResponse.getCurrentBal() != null) {
                APBSharedPrefrenceUtil.putString(
                    "Retailer Balance",
                    profileResponse.getCurrentBal()
                )
                try {
                    if (activity is APBActivity) {
                        val homeA = activity as APBActivity?
                        homeA!!.setToolBarBalance()
                    }
                } catch (e: Exception) {
                    Toast.makeText(
                        context,
                        "Some Problem Occur.Retailer Balance Not Updated",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } else Toast.makeText(context, "Retailer Balance Not Updated", Toast.LENGTH_SHORT)
                .show()
        } else Toast.makeText(context, "Retailer Balance Not Updated", Toast.LENGTH_SHORT).show()
    }

    /**
     * Returns the superclass extras unchanged.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = super.defaultViewModelCreationExtras

    override fun onPause() {
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
        // Refresh the retailer balance shortly after the result screen is shown
        Handler().postDelayed({
            // Guards against the view being destroyed or the fragment detached during the 300 ms
            // delay.
            if (this.view != null && activity != null) {
                fetchProfile()
            }
        }, 300)
    }

    /**
     * Returns false with no other action; setReceiptModesVisibility calls it once no receipt mode
     * is left.
     */
    override fun onBackPress(): Boolean {
        return false
    }

    /**
     * Handles every BusEvent of APBCommonResponse but acts only while an SMS send is pending. On
     * success it removes "S" and refreshes the links; on failure it shows the error message, or
     * server_error when that is null, and keeps the SMS link.
     */
    @Subscribe
    fun onSendSMSReceiptResponse(rechargeResponse: BusEvent<APBCommonResponse<*>>) {
        if (isSMSRequestInProgress) {
            DialogUtil.dismissLoadingDialog()
            val response = rechargeResponse.getResponse()
            if (rechargeResponse.getResponse().isSuccessful()) {
                Util.showToastL(response.getSuccessMessage())
                visibleReceiptModes.remove("S")
                setReceiptModesVisibility()
            } else {
                Util.showSnackBar(
                    view,
                    if (response.getErrorMessage() == null) getString(R.string.server_error) else response.getErrorMessage()
                )
            }
            // Cleared on both outcomes, so later events are ignored until the next send.
            isSMSRequestInProgress = false
        }
    }
}
