/*
 * Drives a customer eKYC screen. Setup clears the view-model state and then reads the IS_EKYC
 * argument. Any authentication signal from the view model then reveals the form and starts either
 * a repush name-based KYC or a fresh customer KYC in the authentication view. A finished scan
 * shows the detail groups and chooses local or out-station handling. A live photo is watermarked
 * and, through an observed result, uploaded for face match. Submit validates the listed sections
 * in order before image validation, and a later callback opens the summary screen with the consent
 * attached.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.zalmevex.agilelab.ekyc.deviceregistration.bean.BMDDeviceDetail
import com.zalmevex.agilelab.ekyc.deviceregistration.bean.DEVICE_JOURNEY
import com.zalmevex.agilelab.ekyc.repo.model.EKycInputData
import com.zalmevex.agilelab.ekyc.repo.model.EkycResponseData
import com.zalmevex.agilelab.ekyc.view.authview.EkycAuthenticationView
import com.cyvobex.kyc.data.models.Task
import com.cyvobex.kyc.helpers.CustomerType
import com.cyvobex.utility.GlobalState
import com.cyvobex.utility.addFragment
import com.cyvobex.utility.gone
import com.cyvobex.utility.showToast
import com.cyvobex.utility.visible
import kotlinx.android.synthetic.main.fragment_kyc.*

class CustomerKycFragment : OcrKycFragment(), EkycAuthenticationView.KycScanListener {
    override fun getFragLayoutId(): Int {
        return R.layout.fragment_kyc
    }

    // Hides the KYC group until onEKycScanFinish shows it again. The view-model state is cleared
    // before IS_EKYC (default false) is read, so the flag is set after the reset and not before
    // it.
    private fun setupKycScreen() {
        livePhotoView.apply {
            countryEt.disableView()
            nationalityEt.disableView()
        }
        kycGroupView.gone()
        initFingerCapture()
        kycViewModel.clearState()
        arguments?.let {
            kycViewModel.setIsEkyc(it.getBoolean("IS_EKYC",false))
        }
    }


    override fun setUpViews() {
        nextBt.setOnClickListener(::onNextClicked)
        setUpLivePhotoView()
        setUpCustomerDetailsView()
        setUpAdditionalDetailsView()
        setUpFamilyDetailsView()
        setUpLocalAddressView()
        setUpRefereeDetailsView()
        setUpAdditionalImageUploadView()
        setUpFnFntDetailsView()
        setUpPwdView(true)
    }

    // Only shows progress and starts the queued image upload; the outcome reaches this screen
    // through view-model observers or handleError, which dismiss the dialog.
    private fun onNextClicked(view: View) {
        showProgress()
        kycViewModel.uploadImagesFromQueue()
    }

    // The Boolean is never read, so any emission from isUserAuth, including false or null, reveals
    // the form and starts a KYC.
    private fun onCustomerAuthChanged(b: Boolean?) {
        dismissProgress()
        contentNsv.visible()
        updateUi()
        ekyCustomerAuthView.visible()
       // A null isRepush counts as false and starts a fresh customer KYC. A repush sends the
       // interaction id as the second EKycInputData argument as well, then restores the saved
       // data.
       if(kycViewModel.kycFormData.isRepush == true) {
           ekyCustomerAuthView.startCustomerNameKyc(kycViewModel.kycFormData.customerName,getEkycData(isRepush = true),
               this)
           setRepushData()
       }
        else {
           ekyCustomerAuthView.startKyc(
               EkycAuthenticationView.Companion.USERTYPE.CUSTOMER,
               getEkycData(isRepush = false),
               this
           )
        }
        val kycDataModel = kycViewModel.kycFormData
        if (kycDataModel != null) {
            // prerequisitePlanDataForKyc may be null, in which case setEmailId receives null.
            customerDetailsView.setEmailId(kycDataModel.prerequisitePlanDataForKyc?.customerEmail)
        }
    }

    override fun updateViewModelObservers() {
        kycViewModel.isUserAuth.observe(this, ::onCustomerAuthChanged)
    }

    // Held in a field so each observeWatermarkResult call passes the same instance. LiveData
    // ignores a repeat registration of one observer with the same owner, so repeated updateUi
    // calls don't stack callbacks.
    private val watermarkObserver = Observer<String?> { onWatermarkResult(it) }

    private fun observeWatermarkResult() {
        kycViewModel.ekycWatermarkResult.observe(this, watermarkObserver)
    }

    private fun onWatermarkResult(imagePath: String?) {
        dismissProgress()
        // A null path means watermarking produced no image, so the upload is skipped and a generic
        // error dialog is shown.
        if (imagePath == null) {
            showFragmentDialogSimple(
                this,
                "Error!", "Something went wrong. Please try again."
            )
        } else {
            showProgress("imageUpload", "Uploading customer live photo...")
            kycViewModel.uploadImageFaceMatch(
                imagePath, "user_image",
                kycViewModel.lob, null, "user_image"
            )
        }
    }

    // A null or false value takes the local branch, which hides the local address view.
    // Out-station clears the same-as-POA state and shows the referee view.
    private fun updateCustomerType(isOutStation: Boolean?) {
        if (isOutStation == true) {
            localAddressView.updateSameAsPoaState(false)
            refereeView.visible()
            refereeView.setCustomerType(CustomerType.OUT_STATION)
            additionalView.setCustomerType(CustomerType.OUT_STATION)
        } else {
            additionalView.setCustomerType(CustomerType.LOCAL)
            localAddressView.gone()
        }
    }

    private fun setupPrepaidTask(planForKycData: Task?) {
        planForKycData?.let { task ->
            if (task?.clob?.requestType.equals("MNP",true)) {
                additionalImgUploadView.visible()
                additionalImgUploadView.setData(planForKycData.clob?.mnpInfo)
                var existingProd = task?.clob?.mnpInfo?.existingProduct
                    // The NPIT letter field is added only when the existing product is
                    // "Corporate", in any case.
                    if (existingProd.equals("Corporate", true)) {
                        additionalImgUploadView.showNpitLetterField()
                    }
            }
        }
        // Runs even when the task is null, so the referee view always gets the flag.
        refereeView.setIsJkCircle(kycViewModel.kycPreData.isRefereePoaPoiEnabled())
    }

    // Apart from the view-model values, every argument is a fixed literal; the second argument is
    // the interaction id only when isRepush is true and is null otherwise.
    private fun getEkycData(isRepush: Boolean): EKycInputData {
        return EKycInputData(
            kycViewModel.ensureInteractionId(), if (isRepush) kycViewModel.ensureInteractionId() else null, "cust",
            "prepaid", "A", "Y", "english",
            kycViewModel.kycPreData.posImageInteractionId, kycViewModel.kycPreData.lapuNumber,
            kycViewModel.kycPreData.posName,kycViewModel.kycPreData.posAddress
        )
    }

    override fun validateAndSubmit() {
        // The && chain stops at the first section that fails, so later sections are neither
        // validated nor written; the else branch then resets the form data so partial writes don't
        // linger.
        if (additionalImgUploadView.validateAndSetData() && livePhotoView.validateAndSetData() &&
            customerDetailsView.validateAndSetData() && pwdView.validateAndSetData() &&
            localAddressView.validateAndSetData() && refereeView.validateAndSetData()
            && fnFntView.validateAndSetData()
            && additionalView.validateAndSetData() && familyView.validateAndSetData()
        ) {
            kycViewModel.validateKycImages()
        }
        else kycViewModel.kycFormData.resetData()
    }

    override fun openKycFormFragment() {
        val additionalDetails = kycViewModel.kycFormData.additionalDetails
        // The consent is stored only when additionalDetails is non-null; otherwise it is dropped
        // silently.
        additionalDetails?.customerEkycdeclaration =
            ekyCustomerAuthView.getConsent()
        activity?.addFragment(
            R.id.container, KycSummaryFragment.create(kycViewModel.kycFormData,
                kycViewModel.kycConfigurationData, kycViewModel.storedResponse),
            addToBackStack = true
        )
    }

    override fun afterViewCreated(view: View, savedInstanceState: Bundle?) {
        super.afterViewCreated(view, savedInstanceState)
        setupKycScreen()
    }


    override fun handleError(state: GlobalState) {
        dismissProgress()
        // A FACE_MATCH failure first re-enables the customer image so a new photo can be taken;
        // every error, including this one, still goes to super.handleError.
        when (state.requestId) {
            "FACE_MATCH" -> {
                livePhotoView.enableCustomerImage()
                super.handleError(state)
            }
            else -> {
                super.handleError(state)
            }
        }
    }

    override fun handleLiveCustomerPhoto(livePhotoPath: String) {
        showProgress()
        // The progress shown here is dismissed by onWatermarkResult once the watermark result is
        // emitted.
        kycViewModel.addWaterMarkEkyc(livePhotoPath)
    }

    override fun onEKycScanFinish(data: EkycResponseData?) {
        kycGroupView.visible()
        grpAddress.visible()
        pwdView.visible()
        // A null outstation leads to local handling, and a null updateDobViaEkyc counts as false.
        val isOutStation = data?.result?.outstation
        updateCustomerType(data?.result?.outstation)
        customerDetailsView.setKycData(
            data?.result?.updateDobViaEkyc ?: false,
            isOutStation, data?.result?.attributes
        )
        kycViewModel.kycFormData.isAadhaar = true

    }

    override fun onScanError(message: String, forceFinish: Boolean) {
          // Only the first two pieces of the split are used: "Error:Timeout:retry" gives the title
          // "Error" and the body "Timeout", and "retry" is dropped. With forceFinish, closing the
          // dialog also presses back.
          if (message.contains(":")) {
            val msg = message.split(":")
            showFragmentDialogSimple(
                this,
                msg[0],
                msg[1],
                onClick = {
                    if (forceFinish) activity?.onBackPressed()
                }
            )
        } else showFragmentDialogSimple(
            this, message = message,
            onClick = {
                if (forceFinish) activity?.onBackPressed()
            }
        )
    }

    override fun onStartDeviceRegistration(bmdDeviceDetail: BMDDeviceDetail, journey: String) {
        // The journey parameter is not used; the registration journey name is always passed.
        val deviceRegistrationFragment = DeviceRegistrationFragment.newInstance(
            bmdDeviceDetail, DEVICE_JOURNEY.REGISTRATION_JOURNEY.name,
            kycViewModel.kycPreData.lapuNumber
        )
        activity?.addFragment(
            R.id.container,
            deviceRegistrationFragment, true
        )
    }

    override fun takeCustomerPic() {
        // A live photo can be taken only after the authentication view reports the scan complete.
        if (!ekyCustomerAuthView.isScanComplete()) showToast(
            this,
            "Please complete customer kyc first"
        )
        else takeCustomerLivePic()
    }

    override fun updateUi() {
        // Called on every auth change, which is why watermarkObserver is held in a field. The
        // sections not used in this flow are hidden first, so setupPrepaidTask can then show the
        // additional image upload for MNP.
        observeWatermarkResult()
        fnFntView.gone()
        poaView.gone()
        poiView.gone()
        refereeView.gone()
        localAddressView.gone()
        installationView.gone()
        billingAddView.gone()
        companyDetailsView.gone()
        gstView.gone()
        paymentModeView.gone()
        setupPrepaidTask(kycViewModel.kycFormData.prerequisitePrepaidPlanData)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
