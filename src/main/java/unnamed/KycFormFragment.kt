/*
 * Runs a customer KYC screen inside the fragment base class, acting as the scan listener for the
 * embedded EkycAuthenticationView. When kycViewModel.isUserAuth emits, the content is shown, the
 * sections are reset by updateUi and the eKYC scan is started; onEKycScanFinish then reveals and
 * fills the form from the scan result. A live photo can be taken only after the scan completes.
 * The photo is watermarked through the view model, and the observed watermark result is sent for
 * face-match upload. validateAndSubmit checks every section in a fixed order before image
 * validation, and openKycFormFragment pushes the summary screen with the collected data.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import com.zalmevex.agilelab.ekyc.deviceregistration.bean.BMDDeviceDetail
import com.zalmevex.agilelab.ekyc.deviceregistration.bean.DEVICE_JOURNEY
import com.zalmevex.agilelab.ekyc.repo.model.EKycInputData
import com.zalmevex.agilelab.ekyc.repo.model.EkycResponseData
import com.zalmevex.agilelab.ekyc.view.authview.EkycAuthenticationView
import com.zalmevex.agilelab.ekyc.view.authview.EkycAuthenticationView.Companion.USERTYPE
import com.cyvobex.kyc.helpers.CustomerType
import com.cyvobex.kyc.view.custom_views.AdditionalDetailsView
import com.cyvobex.kyc.view.custom_views.AdditionalImageUploadView
import com.cyvobex.kyc.view.custom_views.BillingAddressView
import com.cyvobex.kyc.view.custom_views.CompanyDetailsView
import com.cyvobex.kyc.view.custom_views.CustomerDetailsView
import com.cyvobex.kyc.view.custom_views.FamilyDetailsView
import com.cyvobex.kyc.view.custom_views.FnFntDetailsView
import com.cyvobex.kyc.view.custom_views.GSTDetailsView
import com.cyvobex.kyc.view.custom_views.GstView
import com.cyvobex.kyc.view.custom_views.InstallationAddressView
import com.cyvobex.kyc.view.custom_views.LivePhotoView
import com.cyvobex.kyc.view.custom_views.LocalAddressView
import com.cyvobex.kyc.view.custom_views.PaymentModeView
import com.cyvobex.kyc.view.custom_views.PoaView
import com.cyvobex.kyc.view.custom_views.PoiView
import com.cyvobex.kyc.view.custom_views.PwdView
import com.cyvobex.kyc.view.custom_views.RefereeDetailsView
import com.cyvobex.kyc.view.custom_views.TOCDocuments
import com.cyvobex.ui_components.AirtelButton
import com.cyvobex.ui_components.AirtelRadioButton
import com.cyvobex.ui_components.AirtelTextEditText
import com.cyvobex.utility.GlobalState
import com.cyvobex.utility.addFragment
import com.cyvobex.utility.gone
import com.cyvobex.utility.showToast
import com.cyvobex.utility.visible

/**
 * KYC form: customer eKYC → live photo upload → validation and submit → summary screen.
 */
class KycFormFragment : KycFormFragment2(), EkycAuthenticationView.KycScanListener {

    /**
     * Keeps rbYes and rbNo mutually exclusive: checking Yes hides correspondenceAddressBlock, and
     * checking No shows it. Events where a button becomes unchecked are ignored, so clearing the
     * partner button does nothing further here.
     */
    private val radioChangeListener =
        CompoundButton.OnCheckedChangeListener { compoundButton, isCheckedChanged ->
            if (isCheckedChanged) {
                when (compoundButton.id) {
                    R.id.rbYes -> {
                        requireView().findViewById<AirtelRadioButton>(R.id.rbNo).uncheckButton()
                        requireView().findViewById<ConstraintLayout>(R.id.correspondenceAddressBlock).visibility =
                            View.GONE
                    }

                    R.id.rbNo -> {
                        requireView().findViewById<AirtelRadioButton>(R.id.rbYes).uncheckButton()
                        requireView().findViewById<ConstraintLayout>(R.id.correspondenceAddressBlock).visibility =
                            View.VISIBLE
                    }
                }
            }
        }

    /**
     * Runs once from afterViewCreated. The country and nationality fields in the live photo
     * section are locked, and kycGroupView stays hidden until onEKycScanFinish shows it.
     */
    private fun initViews() {
        requireView().findViewById<LivePhotoView>(
            R.id.livePhotoView
        ).findViewById<AirtelTextEditText>(R.id.countryEt)
            .disableView()
        requireView().findViewById<LivePhotoView>(
            R.id.livePhotoView
        ).findViewById<AirtelTextEditText>(R.id.nationalityEt)
            .disableView()
        requireView().findViewById<Group>(R.id.kycGroupView).gone()
        initFingerCapture()
        // A missing IS_EKYC argument leaves the flag unset; a bundle without the key sets it to
        // false.
        arguments?.let { bundle ->
            kycViewModel.setIsEkyc(bundle.getBoolean("IS_EKYC", false))
        }
        // The match with the LOCAL label ignores case, so "local" and "LOCAL" both hide the local
        // address section. A null customer type leaves it as it is.
        kycViewModel.kycFormData.additionalDetails?.customerType?.let {
            if (it.equals(CustomerType.LOCAL.label, ignoreCase = true))
                requireView().findViewById<LocalAddressView>(R.id.localAddressView).gone()
        }
    }

    /**
     * Shows the progress spinner before starting the queued upload; this method never dismisses
     * it.
     */
    private fun onNextClicked(view: View) {
        showProgress()
        kycViewModel.uploadImagesFromQueue()
    }

    /**
     * Runs on each emission of isUserAuth, including null, because the value is never read. It
     * dismisses progress, shows the scroll content, resets sections through updateUi, and then
     * starts one of the two scan modes on the auth view.
     */
    private fun onCustomerAuthStateChanged(it: Boolean?) {
        dismissProgress()
        requireView().findViewById<NestedScrollView>(R.id.contentNsv).visible()
        updateUi()
        requireView().findViewById<EkycAuthenticationView>(R.id.ekyCustomerAuthView)
            .visible()
        // For a repush, the scan is started by customer name, built as "first last" from
        // customerDetails, so a missing part appears as the text "null". The input carries the
        // interaction id in its second slot. Without a repush, a customer-type scan starts with
        // that slot null.
        if (kycViewModel.kycFormData.isRepush) {
            requireView().findViewById<EkycAuthenticationView>(R.id.ekyCustomerAuthView)
                .startCustomerNameKyc(
                    "${kycViewModel.kycFormData.customerDetails?.firstName} ${kycViewModel.kycFormData.customerDetails?.lastName}",
                    getEkycData(withDob = true),
                    this@KycFormFragment
                )
            setRepushData()
        } else
            requireView().findViewById<EkycAuthenticationView>(R.id.ekyCustomerAuthView)
                .startKyc(
                    USERTYPE.CUSTOMER,
                    getEkycData(withDob = false),
                    this@KycFormFragment
                )
        // The email field is filled from the plan prerequisites after the scan has started, and
        // both branches reach this point.
        kycViewModel?.kycFormData?.let { data ->
            requireView().findViewById<CustomerDetailsView>(R.id.customerDetailsView)
                .setEmailId(data.prerequisitePlanDataForKyc?.customerEmail)
        }
    }

    /**
     * Kept as one instance so repeated observeWatermarkResult calls register the same observer.
     * LiveData ignores a second registration of the same owner and observer pair.
     */
    private val watermarkObserver = Observer<String?> { ekycWatermarkResult ->
        onWatermarkReceived(ekycWatermarkResult)
    }

    private fun observeWatermarkResult() {
        kycViewModel.ekycWatermarkResult.observe(this, watermarkObserver)
    }

    /**
     * Handles the result of addWaterMarkEkyc. A non-null string replaces the first progress dialog
     * with an upload dialog and is sent to uploadImageFaceMatch with "user_image" in two slots and
     * the view model's lob. A null result only shows an error dialog.
     */
    private fun onWatermarkReceived(ekycWatermarkResult: String?) {
        dismissProgress()
        if (ekycWatermarkResult != null) {
            showProgress("imageUpload", "Uploading customer live photo...")
            kycViewModel.uploadImageFaceMatch(
                ekycWatermarkResult,
                "user_image",
                kycViewModel.lob,
                null,
                "user_image"
            )
        } else {
            showFragmentDialogSimple(
                title = "Error!",
                message = "Something went wrong. Please try again."
            )
        }
    }

    /**
     * A null flag counts as not outstation. Outstation shows the referee section, turns off the
     * "same as" state in the local address section and marks both views OUT_STATION. Otherwise the
     * additional details are set to LOCAL and the local address section is hidden.
     */
    private fun applyOutstationState(isOutstation: Boolean?) {
        if (isOutstation == true) {
            requireView().findViewById<LocalAddressView>(R.id.localAddressView)
                .updateSameAsPoaState(false)
            requireView().findViewById<RefereeDetailsView>(R.id.refereeView).visible()
            requireView().findViewById<RefereeDetailsView>(R.id.refereeView)
                .setCustomerType(CustomerType.OUT_STATION)
            requireView().findViewById<AdditionalDetailsView>(R.id.additionalView)
                .setCustomerType(CustomerType.OUT_STATION)
        } else {
            requireView().findViewById<AdditionalDetailsView>(R.id.additionalView)
                .setCustomerType(CustomerType.LOCAL)
            requireView().findViewById<LocalAddressView>(R.id.localAddressView).gone()
        }
    }

    /**
     * Both interaction id slots come from the same ensureInteractionId call. The second slot is
     * filled only when withDob is true, which is the repush path. The last four values come from
     * separate getPosDetails calls.
     */
    private fun getEkycData(withDob: Boolean): EKycInputData =
        EKycInputData(
            kycViewModel.ensureInteractionId(),
            if (withDob) kycViewModel.ensureInteractionId() else null,
            "cust",
            "postpaid",
            "A",
            "Y",
            "english",
            kycViewModel.getPosDetails().posImageInteractionId,
            kycViewModel.getPosDetails().lapuNumber,
            kycViewModel.getPosDetails().posName,
            kycViewModel.getPosDetails().posAddress,
        )

    /**
     * The && chain stops at the first section that returns false, so later sections are not
     * validated or written for that attempt. The GST details view is only validated, not asked to
     * set data.
     */
    override fun validateAndSubmit() {
        if (requireView().findViewById<AdditionalImageUploadView>(R.id.additionalImgUploadView)
                .validateAndSetData()
            && requireView().findViewById<LivePhotoView>(R.id.livePhotoView)
                .validateAndSetData()
            && requireView().findViewById<TOCDocuments>(R.id.tocDocuments).validateAndSetData()
            && requireView().findViewById<CustomerDetailsView>(R.id.customerDetailsView)
                .validateAndSetData()
            && requireView().findViewById<PwdView>(R.id.pwdView).validateAndSetData()
            && requireView().findViewById<LocalAddressView>(R.id.localAddressView)
                .validateAndSetData()
            && requireView().findViewById<RefereeDetailsView>(R.id.refereeView)
                .validateAndSetData()
            && requireView().findViewById<InstallationAddressView>(R.id.installationView)
                .validateAndSetData()
            && requireView().findViewById<BillingAddressView>(R.id.billingAddView)
                .validateAndSetData()
            && requireView().findViewById<FnFntDetailsView>(R.id.fnFntView).validateAndSetData()
            && requireView().findViewById<AdditionalDetailsView>(R.id.additionalView)
                .validateAndSetData()
            && requireView().findViewById<FamilyDetailsView>(R.id.familyView).validateAndSetData()
            && requireView().findViewById<PaymentModeView>(R.id.paymentModeView).validateAndSetData()
            && requireView().findViewById<GstView>(R.id.gstView).validateAndSetData()
            && requireView().findViewById<CompanyDetailsView>(R.id.companyDetailsView)
                .validateAndSetData()
            && requireView().findViewById<GSTDetailsView>(R.id.gstDetailsView)
                .validate()
        ) {
            // Reached only when every section passes; image validation is the next step.
            kycViewModel.validateKycImages()
            return
        }
        // A failed check clears the form data in kycFormData, including anything written by the
        // sections that passed before the failing one.
        kycViewModel.kycFormData.resetData()
    }

    /**
     * Stores the consent from the auth view into additionalDetails before navigating, so the
     * summary receives it. If additionalDetails is null, the consent is not stored.
     */
    override fun openKycFormFragment() {
        kycViewModel.kycFormData.additionalDetails?.customerEkycdeclaration =
            requireView().findViewById<EkycAuthenticationView>(R.id.ekyCustomerAuthView).getConsent()
        getHostActivity()?.addFragment(
            R.id.container,
            KycSummaryFragment.create(
                kycViewModel.kycFormData,
                kycViewModel.kycConfigurationData,
                kycViewModel.storedResponse,
            ),
            true
        )
    }

    /**
     * The base setup runs first, so initViews finds the views already inflated.
     */
    override fun afterViewCreated(view: View, savedInstanceState: Bundle?) {
        super.afterViewCreated(view, savedInstanceState)
        initViews()
    }

    /**
     * Every error dismisses progress and goes to the base handler. A FACE_MATCH failure also
     * re-enables the customer image in the live photo view so another photo can be taken.
     */
    override fun handleError(state: GlobalState) {
        dismissProgress()
        if (state.requestId == "FACE_MATCH") {
            requireView().findViewById<LivePhotoView>(R.id.livePhotoView)
                .enableCustomerImage()
            super.handleError(state)
        } else {
            super.handleError(state)
        }
    }

    // Watermarks the captured live photo; the result is uploaded in onWatermarkReceived.
    override fun handleLiveCustomerPhoto(livePhotoPath: String) {
        showProgress()
        kycViewModel.addWaterMarkEkyc(livePhotoPath)
    }

    /**
     * Called by the auth view when the scan ends. It reveals the sections hidden since initViews
     * and updateUi, and passes the outstation flag and attributes from the result.
     */
    override fun onEKycScanFinish(data: EkycResponseData?) {
        requireView().findViewById<Group>(R.id.kycGroupView).visible()
        requireView().findViewById<GstView>(R.id.gstView).visible()
        requireView().findViewById<PaymentModeView>(R.id.paymentModeView).visible()
        setUpPwdView()
        // The result is read null-safely, so a null data or result is handled as not outstation,
        // and updateDobViaEkyc defaults to false.
        applyOutstationState(data?.result?.outstation)
        requireView().findViewById<CustomerDetailsView>(R.id.customerDetailsView).setKycData(
            data?.result?.updateDobViaEkyc ?: false,
            data?.result?.outstation,
            data?.result?.attributes,
        )
    }

    /**
     * A message such as "Timeout: retry later" is split at ":" into the title "Timeout" and the
     * message "retry later". Only the first two pieces are used. In both forms, pressing the
     * dialog goes back when isFragmentPop is true.
     */
    override fun onScanError(message: String, isFragmentPop: Boolean) {
        if (message.contains(":")) {
            val list = message.split(":")
            showFragmentDialogSimple(
                title = list[0],
                message = list[1].trim(),
                onClick = {
                    if (isFragmentPop) getHostActivity()?.onBackPressed()
                },
            )
        } else
            showFragmentDialogSimple(
                message = message,
                onClick = {
                    if (isFragmentPop) getHostActivity()?.onBackPressed()
                },
            )

    }

    /**
     * The registration fragment gets the registration journey name and the lapuNumber from
     * getPosDetails, and is added to the container.
     */
    override fun onStartDeviceRegistration(bmdDeviceDetail: BMDDeviceDetail, journey: String) {
        val fragment = DeviceRegistrationFragment.newInstance(
            bmdDeviceDetail,
            DEVICE_JOURNEY.REGISTRATION_JOURNEY.name,
            kycViewModel.getPosDetails().lapuNumber
        )
        getHostActivity()?.addFragment(
            R.id.container,
            fragment,
            true
        )
    }

    /**
     * Blocks the live photo until the auth view reports a completed scan, showing a toast instead.
     */
    override fun takeCustomerPic() {
        if (!requireView().findViewById<EkycAuthenticationView>(R.id.ekyCustomerAuthView)
                .isScanComplete()
        ) {
            showToast("Please complete customer kyc first")
            return
        }
        takeCustomerLivePic()
    }

    /**
     * Returns the form to its pre-scan layout before each new scan. The address, identity and
     * referee sections are hidden, and plan-specific changes are applied last, so they take
     * precedence over these defaults.
     */
    override fun updateUi() {
        observeWatermarkResult()
        requireView().findViewById<FnFntDetailsView>(R.id.fnFntView).gone()
        requireView().findViewById<RefereeDetailsView>(R.id.refereeView).gone()
        requireView().findViewById<PoaView>(R.id.poaView).gone()
        requireView().findViewById<PoiView>(R.id.poiView).gone()
        requireView().findViewById<BillingAddressView>(R.id.billingAddView).gone()
        requireView().findViewById<InstallationAddressView>(R.id.installationView).gone()
        // Hidden and set to the "same as" state; applyOutstationState later turns that state off
        // for outstation customers.
        requireView().findViewById<LocalAddressView>(R.id.localAddressView).gone()
        requireView().findViewById<LocalAddressView>(R.id.localAddressView)
            .updateSameAsPoaState(true)
        updatePlanSpecificUi(kycViewModel.kycFormData.prerequisitePlanDataForKyc)
    }

    /**
     * Wires the next button and configures each section once; the section views receive their
     * setup here before any scan data arrives.
     */
    override fun setUpViews() {
        requireView().findViewById<AirtelButton>(R.id.nextBt).setOnClickListener {
            onNextClicked(it)
        }
        setUpLivePhotoView()
        setUpCustomerDetailsView()
        setUpPaymentModeView()
        setUpFnFntDetailsView()
        setUpFamilyDetailsView()
        setUpLocalAddressView()
        setUpGstView()
        setUpRefereeDetailsView()
        setUpCompanyDetailsView()
        setUpAdditionalImageUploadView()
        setUpTocDocuments()
        setUpPwdView(true)
    }


    /**
     * Auth state drives the whole screen flow; each emission restarts the scan through
     * onCustomerAuthStateChanged.
     */
    override fun updateViewModelObservers() {
        kycViewModel.isUserAuth.observe(this) {
            onCustomerAuthStateChanged(it)
        }
    }

    /**
     * The layout must contain every view id looked up in this fragment, or
     * requireView().findViewById fails at runtime.
     */
    override fun getFragLayoutId(): Int {
        return R.layout.fragment_kyc
    }


    /**
     * Adds nothing to the base teardown.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
