/*
 * Builds the prepaid KYC form screen on top of KycFormFragment2 by finding each section view by id
 * and calling it in turn. Setup, repush restore and country changes change what each section
 * shows. updateUi hides the sections this flow does not use and shows the extra image upload
 * section for MNP plan tasks. validateAndSubmit runs every section's validator in a fixed order
 * and either starts image validation in kycViewModel or resets the form data. The Next button does
 * not validate directly: it shows progress and starts the queued image upload through the view
 * model.
 */
package unnamed

import android.os.Bundle
import android.view.View
import com.cyvobex.kyc.data.models.Task
import com.cyvobex.kyc.data.models.VisaData
import com.cyvobex.kyc.helpers.CustomerType
import com.cyvobex.kyc.view.custom_views.AdditionalDetailsView
import com.cyvobex.kyc.view.custom_views.AdditionalImageUploadView
import com.cyvobex.kyc.view.custom_views.BillingAddressView
import com.cyvobex.kyc.view.custom_views.CompanyDetailsView
import com.cyvobex.kyc.view.custom_views.CustomerDetailsView
import com.cyvobex.kyc.view.custom_views.FamilyDetailsView
import com.cyvobex.kyc.view.custom_views.FnFntDetailsView
import com.cyvobex.kyc.view.custom_views.GstView
import com.cyvobex.kyc.view.custom_views.InstallationAddressView
import com.cyvobex.kyc.view.custom_views.LivePhotoView
import com.cyvobex.kyc.view.custom_views.LocalAddressView
import com.cyvobex.kyc.view.custom_views.PaymentModeView
import com.cyvobex.kyc.view.custom_views.PoaView
import com.cyvobex.kyc.view.custom_views.PoiView
import com.cyvobex.kyc.view.custom_views.PwdView
import com.cyvobex.kyc.view.custom_views.RefereeDetailsView
import com.cyvobex.kyc.viewmodels.ViewEvent
import com.cyvobex.ui_components.AirtelButton
import com.cyvobex.utility.ServiceType
import com.cyvobex.utility.gone
import com.cyvobex.utility.visible

open class OcrKycFragment : KycFormFragment2() {
    public override fun getFragLayoutId(): Int {
        return LayoutIds8.fragment_kyc
    }

    /**
     * Every section must be set up through these calls before updateUi, onCountryChanged or
     * validation touch it. The Next button is wired first, and the password section is set up with
     * true.
     */
    public override fun setUpViews() {
        requireView().findViewById<AirtelButton>(ViewIds7.nextBt)
            .setOnClickListener {
                onNextClick(
                    it
                )
            }
        setUpLivePhotoView()
        setUpPoaView()
        setUpPoiView()
        setUpOCR()
        setUpCustomerDetailsView()
        setUpFnFntDetailsView()
        setUpAdditionalDetailsView()
        setUpFamilyDetailsView()
        setUpLocalAddressView()
        setUpRefereeDetailsView()
        setUpAdditionalImageUploadView()
        setUpPwdView(true)
    }

    /**
     * Live photo, POA, POI and referee sections use their prepaid-specific restore. The other
     * sections use the general setRepushData.
     */
    public override fun setRepushData() {
        val livePhotoView =
            requireView().findViewById<LivePhotoView>(ViewIds7.livePhotoView)
        livePhotoView.setRepushDataFromPrepaid()
        val poaView =
            requireView().findViewById<PoaView>(ViewIds7.poaView)
        poaView.setRepushDataFromPrepaid()
        val poiView =
            requireView().findViewById<PoiView>(ViewIds7.poiView)
        poiView.setRepushDataFromPrepaid()
        val customerDetailsView =
            requireView().findViewById<CustomerDetailsView>(ViewIds7.customerDetailsView)
        customerDetailsView.setRepushData()
        val localAddressView =
            requireView().findViewById<LocalAddressView>(ViewIds7.localAddressView)
        localAddressView.setRepushData()
        val refereeDetailsView =
            requireView().findViewById<RefereeDetailsView>(ViewIds7.refereeView)
        refereeDetailsView.setRepushDataFromPrepaid()
        val fnFntView =
            requireView().findViewById<FnFntDetailsView>(ViewIds7.fnFntView)
        fnFntView.setRepushData()
        val additionalDetailsView =
            requireView().findViewById<AdditionalDetailsView>(ViewIds7.additionalView)
        additionalDetailsView.setRepushData()
        val familyDetailsView =
            requireView().findViewById<FamilyDetailsView>(ViewIds7.familyView)
        familyDetailsView.setRepushData()
        val pwdView =
            requireView().findViewById<PwdView>(ViewIds7.pwdView)
        pwdView.setRepushData()
    }

    private fun onNextClick(view: View) {
        // Progress stays visible until later view model work dismisses it.
        showProgress()
        kycViewModel.uploadImagesFromQueue()
    }

    public override fun readArguments() {
        // With no arguments nothing is copied, and the service type event below is not sent
        // either.
        arguments?.let {
            kycViewModel.kycFormData
                .setSubCartIds(it.getStringArrayList("CART_ITEM_LIST"))
            alternateNumber = it.getString("ALTERNATE_NUMBER")
            kycViewModel.kycFormData.setCartId(it.getString("cartId"))
            it.getString("KYC_PRIORITY")
            kycViewModel.kycFormData.setRepush(it.getBoolean("REPUSH"))
            // The line of business is always set to prepaid, whatever the arguments hold.
            kycViewModel.handleViewEvent(ViewEvent.LobSetterEvent(ServiceType.PREPAID.serviceType))
            kycViewModel.kycFormData.setUniquePosCode(it.getString("POS_UNIQUE_CODE"))
        }
    }

    override fun takeCustomerPic() {
        takeCustomerLivePic();
    }

    override fun onCountryChanged(countryName: String) {
        // Compared ignoring case. India needs no country-specific changes, so the method returns
        // before reading the selected country.
        if (countryName.equals(
                "India",
                true
            )
        ) return

        // Also returns early when the live photo section has no country selected yet.
        val selectedCountry = requireView().findViewById<LivePhotoView>(ViewIds7.livePhotoView)
            .selectedCountry
            ?: return
        // The outstation flag is checked first, so a country flagged both outstation and FN/FNT
        // takes only this branch.
        if (selectedCountry.isIsOutstation) {
            requireView().findViewById<CustomerDetailsView>(ViewIds7.customerDetailsView)
                .setCustomerType(CustomerType.OUT_STATION)
            requireView().findViewById<LocalAddressView>(ViewIds7.localAddressView)
                .updateSameAsPoaState(false)
            val refereeDetailsView =
                requireView().findViewById<RefereeDetailsView>(ViewIds7.refereeView)
            refereeDetailsView.visible()
            refereeDetailsView.setCustomerType(CustomerType.OUT_STATION)
            requireView().findViewById<AdditionalDetailsView>(ViewIds7.additionalView)
                .setCustomerType(CustomerType.OUT_STATION)
        } else if (selectedCountry.isIsFN || selectedCountry.isIsFNT) {
            requireView().findViewById<PoaView>(ViewIds7.poaView)
                .setCustomerType(CustomerType.FN)
            requireView().findViewById<PoaView>(ViewIds7.poaView).selectFirstFnDoc()
            requireView().findViewById<PoiView>(ViewIds7.poiView)
                .setSameAsPoaState(true, true)
            requireView().findViewById<LocalAddressView>(ViewIds7.localAddressView)
                .updateSameAsPoaState(false)
            requireView().findViewById<RefereeDetailsView>(ViewIds7.refereeView).visible()
            requireView().findViewById<RefereeDetailsView>(ViewIds7.refereeView)
                .setCustomerType(CustomerType.FN)
            requireView().findViewById<CustomerDetailsView>(ViewIds7.customerDetailsView)
                .setCustomerType(CustomerType.FN)
            requireView().findViewById<AdditionalDetailsView>(ViewIds7.additionalView)
                .setCustomerType(CustomerType.FN)

            // A visa-required country shows the FN/FNT details section. Otherwise the additional
            // details section gets the country's customer type list with an empty first VisaData
            // value. That list must really be an ArrayList, or the cast throws.
            if (selectedCountry.isVisaRequired) {
                requireView().findViewById<FnFntDetailsView>(ViewIds7.fnFntView).visible()
            } else {
                requireView().findViewById<AdditionalDetailsView>(ViewIds7.additionalView)
                    .setUpCustomerType(
                        VisaData(
                            "",
                            selectedCountry.customerType as ArrayList<String>
                        )
                    )
            }
        }
    }

    override fun updateUi() {
        // This resets the layout: FN/FNT and referee sections stay hidden until onCountryChanged
        // shows them, and local address is shown mirroring POA.
        requireView().findViewById<PoaView>(ViewIds7.poaView).setConfigData()
        requireView().findViewById<View>(ViewIds7.fnFntView).gone()
        requireView().findViewById<View>(ViewIds7.refereeView).gone()
        requireView().findViewById<View>(ViewIds7.localAddressView).visible()
        requireView().findViewById<LocalAddressView>(ViewIds7.localAddressView)
            .updateSameAsPoaState(true)
        requireView().findViewById<View>(ViewIds7.installationView).gone()
        requireView().findViewById<View>(ViewIds7.billingAddView).gone()
        requireView().findViewById<View>(ViewIds7.companyDetailsView).gone()
        requireView().findViewById<View>(ViewIds7.gstView).gone()
        requireView().findViewById<View>(ViewIds7.paymentModeView).gone()
        setupPrepaidTask(kycViewModel.kycFormData.getPrerequisitePrepaidPlanData())
    }

    private fun setupPrepaidTask(task: Task?) {
        task?.let {
            // The request type is compared ignoring case. A null clob or request type makes equals
            // false, so the MNP branch is skipped.
            if (task.clob?.requestType.equals("MNP", true)) {
                requireView().findViewById<View>(ViewIds7.additionalImgUploadView).visible()
                requireView().findViewById<AdditionalImageUploadView>(ViewIds7.additionalImgUploadView)
                    .setData(task.clob?.mnpInfo)
                // Only a "Corporate" existing product, ignoring case, adds the NPIT letter field.
                // A missing mnpInfo leaves it hidden.
                if (task.clob?.mnpInfo?.existingProduct.equals("Corporate", true))
                    requireView().findViewById<AdditionalImageUploadView>(ViewIds7.additionalImgUploadView)
                        .showNpitLetterField()
            }
        }

        // Runs even when the task is null, so the referee flag is always applied from kycPreData.
        requireView().findViewById<RefereeDetailsView>(ViewIds7.refereeView)
            .setIsJkCircle(kycViewModel.kycPreData.isRefereePoaPoiEnabled)
    }

    public override fun validateAndSubmit() {
        // The && chain stops at the first section that fails, so later sections neither validate
        // nor write their data. Additional images are checked first and family details last. A
        // hidden section still runs its validator.
        if (requireView().findViewById<AdditionalImageUploadView>(ViewIds7.additionalImgUploadView)
                .validateAndSetData()
            && requireView().findViewById<LivePhotoView>(ViewIds7.livePhotoView)
                .validateAndSetData()
            && requireView().findViewById<PoaView>(ViewIds7.poaView).validateAndSetData()
            && requireView().findViewById<PoiView>(ViewIds7.poiView).validateAndSetData()
            && requireView().findViewById<CustomerDetailsView>(ViewIds7.customerDetailsView)
                .validateAndSetData()
            && requireView().findViewById<PwdView>(ViewIds7.pwdView).validateAndSetData()
            && requireView().findViewById<LocalAddressView>(ViewIds7.localAddressView)
                .validateAndSetData()
            && requireView().findViewById<RefereeDetailsView>(ViewIds7.refereeView)
                .validateAndSetData()
            && requireView().findViewById<FnFntDetailsView>(ViewIds7.fnFntView)
                .validateAndSetData()
            && requireView().findViewById<AdditionalDetailsView>(ViewIds7.additionalView)
                .validateAndSetData()
            && requireView().findViewById<FamilyDetailsView>(ViewIds7.familyView)
                .validateAndSetData()
        ) {
            // Reached only when every section passed. It returns so the reset below runs only on
            // failure.
            kycViewModel.validateKycImages()
            return
        }
        // Any failed section clears the whole form data, including what earlier passing sections
        // had written.
        kycViewModel.kycFormData.resetData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets the base class flag right after super.onCreate, before any view is created.
        bypassOutStationCheck = true
    }

    override fun afterViewCreated(view: View, savedInstanceState: Bundle?) {
        super.afterViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
