/*
 * Runs the KYC summary screen as a chain of consent steps that gate order submission, with all of
 * them sharing state through kycViewModel's kycFormData and posData. When the prerequisite plan
 * needs a parent's consent, the primary-number OTP view comes first and replaces the customer
 * consent view until onParentConsentDone brings it back. The customer authentication then starts
 * the POS authentication when it finishes, and the POS scan enables the submit button. Submitting
 * either sends the order at once or first sends the date of birth through EkycSdk, whose onSuccess
 * or onFail callback on this fragment decides what happens next.
 */
package unnamed

import android.view.View
import com.zalmevex.agilelab.ekyc.repo.model.EKycInputData
import com.zalmevex.agilelab.ekyc.repo.model.UpdateDOBRequest
import com.zalmevex.agilelab.ekyc.utils.GlobalSetting
import com.zalmevex.agilelab.ekyc.view.authview.EkycAuthenticationView
import com.zalmevex.agilelab.ekyc.view.authview.EkycAuthenticationView.Companion.USERTYPE
import com.cyvobex.kyc.data.models.KycFormData
import com.cyvobex.kyc.data.models.OtpRequestModel
import com.cyvobex.kyc.domain.models.KycConfigurationData
import com.cyvobex.kyc.viewmodels.ViewEvent
import com.cyvobex.utility.ServiceType
import com.cyvobex.utility.gone
import com.cyvobex.utility.showToast
import com.cyvobex.utility.visible
import kotlinx.android.synthetic.main.fragment_kyc_summary.*

class KycSummaryFragment3 : KycSummaryFragment(), EkycSdk.UpdateDobCallback {

    companion object {
        fun newInstance(
            kycFormData: KycFormData,
            configuration: KycConfigurationData?,
            fromComponent: String?
        ): KycSummaryFragment3 {
            val fragment = KycSummaryFragment3()
            putArguments(kycFormData, configuration,fromComponent)
            return fragment
        }
    }

    // Compares ignoring case, so "PREPAID" and "prepaid" both give "prepaid"; any other value
    // gives "postpaid".
    private fun getServiceTypeLabel(): String {
        return if (kycViewModel.serviceType.equals(ServiceType.PREPAID.serviceType, true))
            "prepaid"
        else
            "postpaid"
    }

    private fun onSubmitClicked(view: View) {
        val cartId = kycViewModel.kycFormData.cartId
        val subCartIds = kycViewModel.kycFormData.subCartIds

        // This check runs before the progress indicator is shown, so a missing cart leaves no
        // spinner behind; it also backs the non-null assertions in executeSubmitRequest on both
        // submit paths.
        if (cartId.isNullOrEmpty() || subCartIds.isNullOrEmpty()) {
            showToast("Cart id is missing.")
            return
        }

        showProgress()
        populateDeviceDetails()
        kycViewModel.kycFormData.aadhaar = true
        kycViewModel.kycFormData.posInteractionId =
            kycViewModel.posData.posImageInteractionId

        // On the DOB path the order is not sent here: submission waits for onSuccess. The date
        // must be present, and slashes become hyphens, so "01/02/1990" is sent as "01-02-1990".
        if (kycViewModel.kycFormData.isDobEkycAPI) {
            EkycSdk.getInstance().updateDob(
                requireActivity(), UpdateDOBRequest(
                    kycViewModel.kycFormData.customerDetails?.dob!!.replace("/", "-"),
                    kycViewModel.userId,
                    "cust"
                ), this
            )
        } else {
            executeSubmitRequest()
        }
    }


    private fun populateDeviceDetails() {
        // Device details are copied only when both the device listener and additionalDetails
        // exist, with null fields written as empty strings. Any exception is swallowed so that
        // submission still goes ahead.
        try {
            GlobalSetting.getDeviceListener()?.let { device ->
                kycViewModel.kycFormData.additionalDetails?.apply {
                    deviceModel = device.deviceModel ?: ""
                    deviceName = device.deviceName ?: ""
                    deviceSerialNo = device.deviceSerialNo ?: ""
                }
            }
        } catch (e: Exception) {
        }
    }

    private fun executeSubmitRequest() {
        // Consents are read from the two authentication views at the moment of sending, and no
        // photo is attached.
        val cartId = kycViewModel.kycFormData.cartId!!
        val subCartIds = kycViewModel.kycFormData.subCartIds!!
        val kycFormData = kycViewModel.kycFormData
        val customerConsent =
            ekycCustomerConsentView.getConsent()
        val posConsent =
            ekycPosConsentView.getConsent()

        kycViewModel.sendEvent(
            ViewEvent.SubmitOrderEvent(
                cartId = cartId,
                subCartId = subCartIds,
                kycFormData = kycFormData,
                customerConsent = customerConsent,
                posConsent = posConsent,
                photo = null
            )
        )
    }


    // The two inputs differ only in mobileNumber (POS MSISDN versus custUid) and userType. Both
    // carry the POS interaction id, code, name and address.
    private fun getEkycData(isPos: Boolean): EKycInputData {
        if (isPos)
            return EKycInputData(
                uid = kycViewModel.userId,
                mobileNumber = kycViewModel.posData.posMsisdn,
                userType = "pos",
                serviceType = getServiceTypeLabel(),
                screenId = "T",
                isEkycEnabled = "Y",
                language = "english",
                posInteractionId = kycViewModel.posData.posImageInteractionId,
                posCode = kycViewModel.posData.posCode,
                posName = kycViewModel.posData.posName,
                posAddress = kycViewModel.posData.posAddress
            )

        return EKycInputData(
            uid = kycViewModel.userId,
            mobileNumber = kycViewModel.kycFormData.custUid,
            userType = "cust",
            serviceType = getServiceTypeLabel(),
            screenId = "T",
            isEkycEnabled = "Y",
            language = "english",
            posInteractionId = kycViewModel.posData.posImageInteractionId,
            posCode = kycViewModel.posData.posCode,
            posName = kycViewModel.posData.posName,
            posAddress = kycViewModel.posData.posAddress
        )
    }

    private fun setupCustomerConsent() {
        ekycCustomerConsentView.visible()
        ekycCustomerConsentView.startAuth(
            userType = USERTYPE.CUSTOMER,
            ekycData = getEkycData(false),
            authListener = object : EkycAuthenticationView.AuthScanListener {
                // Unlike the POS step, whether customer authentication is enabled is left to the
                // view model.
                override fun isAuthEnabled() = kycViewModel.isAuthEnabled()

                override fun onAuthScanFinish() {
                    // Chaining here makes the POS authentication start only after the customer
                    // scan has finished.
                    setupPosConsent()
                }

                override fun onAuthError(error: String, backNeeded: Boolean) {
                    // An error of the form "Title: detail" is split at the colons: "Auth failed:
                    // retry" shows title "Auth failed" and message "retry". Any text after a
                    // second colon is dropped. If backNeeded is set, closing the dialog navigates
                    // back.
                    if (error.contains(":")) {
                        val errorData = error.split(":")
                        showFragmentDialogSimple(
                            title = errorData[0],
                            message = errorData[1].trim(), onClick = {
                                if (backNeeded)
                                    getComponentActivity()?.onBackPressed()
                            })
                    } else
                        showFragmentDialogSimple(title = error, onClick = {
                            if (backNeeded)
                                getComponentActivity()?.onBackPressed()
                        })
                }
            }
        )
        // Missing names, referee details or POS code are shown as "-" in the terms text.
        ekycCustomerConsentView.setTnc(
            customerName = kycViewModel.kycFormData.customerName
                ?: "-",
            refereeName = kycViewModel.kycFormData.refereeDetails?.name
                ?: "-",
            refereeNo = kycViewModel.kycFormData.refereeDetails?.number
                ?: "-",
            posCode = kycViewModel.posData.posCode ?: "-"
        )
    }

    // Pos consent
    private fun setupPosConsent() {
        ekycPosConsentView.visible()
        ekycPosConsentView.startAuth(
            userType = USERTYPE.POS,
            ekycData = getEkycData(isPos = true),
            authListener = object : EkycAuthenticationView.AuthScanListener {
                // POS authentication is always enabled, whatever the view model says.
                override fun isAuthEnabled() = true

                override fun onAuthError(error: String, backNeeded: Boolean) {
                    // POS errors are shown whole, without being split at a colon, and never
                    // trigger back navigation.
                    showFragmentDialogSimple(title = error)
                }

                override fun onAuthScanFinish() {
                    // Submission becomes possible only after this final scan.
                    submitOrderBt.enableView()
                }
            }
        )
        ekycPosConsentView.setTnc(
            customerName = kycViewModel.kycFormData.customerName
                ?: "-",
            refereeName = kycViewModel.kycFormData.refereeDetails?.name
                ?: "-",
            refereeNo = kycViewModel.kycFormData.refereeDetails?.number
                ?: "-",
            posCode = kycViewModel.posData.posCode ?: "-"
        )
    }

    // The order of these steps matters. setupCustomerConsent shows the customer view, and
    // setupPrimaryNumberConsent, which runs last, may hide it again until parent consent is done.
    override fun initViews() {
        submitOrderBt.setOnClickListener {
            onSubmitClicked(it)
        }
        primaryNumConsentView.gone()
        customerConsentView.gone()
        posView.gone()
        setupCustomerInfoSummary()
        setupBillSummary()
        setupCustomerConsent()
        setupPrimaryNumberConsent()
    }


    override fun onSuccess() {
        // The date of birth is cleared once the SDK accepts it, so the order that follows is sent
        // without it.
        kycViewModel.kycFormData.customerDetails?.dob = null
        executeSubmitRequest()
    }

    override fun setupPrimaryNumberConsent() {
        val prePlan = kycViewModel.kycFormData.prerequisitePlanDataForKyc
        // Parent consent is needed for a combined journey, or for an ADDON or COIP_ADDON plan that
        // has a parent MSISDN.
        if (prePlan != null && (prePlan.combinedJourneyWithP2pOrMnpParent || ((prePlan.serviceSubType == "COIP_ADDON" || prePlan.serviceSubType == "ADDON") && prePlan.parentMsisdn != null))) {
            primaryNumConsentView.visible()
            ekycCustomerConsentView.gone()
            primaryNumConsentView.setViewModel(kycViewModel)
            // A missing plan price becomes 0.0, so rentalPrice is sent as "0.0".
            val rentalTemp = prePlan.planPrice?.toDouble() ?: 0.0
            primaryNumConsentView.setOnCallBack { action, msisdn ->
                if ("actionSendPrimaryNumberOtp" == action) {
                    showProgress()
                    kycViewModel.sendEvent(
                        ViewEvent.OtpEvent(
                            OtpRequestModel(
                                type = "PARENTCONSENT",
                                label = msisdn,
                                operation = "SEND",
                                customerName = "${kycViewModel.kycFormData?.customerDetails?.firstName} ${kycViewModel.kycFormData?.customerDetails?.lastName}",
                                kiteRefConsent = "${kycViewModel.kycFormData?.customerDetails?.firstName} ${kycViewModel.kycFormData?.customerDetails?.lastName}",
                                parentMsisdn = prePlan.chosenMsisdn,
                                msisdnForOtp = msisdn,
                                productName = prePlan.planName,
                                rentalPrice = rentalTemp.toString()
                            )
                        )
                    )
                }
            }
        } else
            primaryNumConsentView.gone()
    }

    override fun onParentConsentDone() {
        super.onParentConsentDone()
        // Brings back the customer consent view that setupPrimaryNumberConsent hid, so the consent
        // chain can go on.
        ekycCustomerConsentView.visible()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onFail(errorMsg: String) {
        // Shows the SDK's failure message when the date-of-birth update fails, and the order is
        // not submitted.
        showFragmentDialogSimple(message = errorMsg)
    }

    override fun getFragLayoutId() = R.layout.fragment_kyc_summary
}
