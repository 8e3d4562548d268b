/*
 * Shows a journey selection view for choosing a KYC mode and, once the view is set up, loads DKYC
 * static data into the shared ReverificationSession. When a mode is chosen, it asks the view model
 * for a CAF number and then moves to the matching journey screen. initView registers the selection
 * callbacks and then starts observeStaticData. Both network results are observed on
 * viewLifecycleOwner, so neither may be started before the view exists. A null response from
 * either call clears the radio selection so the user can choose again.
 */
package com.zalmevex.reverification.enduserverification.kycverification.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.zalmevex.reverification.enduserverification.model.GenerateCafRequest
import com.zalmevex.reverification.router.AppFeature
import com.zalmevex.reverification.router.NavigationStackAction
import com.zalmevex.reverification.ui.commons.constants.IntentData
import com.zalmevex.reverification.ui.widgets.ActivationJourneySelectionView
import unnamed.ApiClientProvider2
import unnamed.AppUtils4
import unnamed.BaseDialogFragment3
import unnamed.DialogUtils
import unnamed.EndUserKycRepo
import unnamed.EndUserKycViewModel
import unnamed.FragmentChoseKycModeBinding
import unnamed.ListUtils
import unnamed.ResourceIds3
import unnamed.ReverificationSession
import unnamed.StringResources
import unnamed.ViewModelFactory2
import unnamed.StringResourceIds3

/**
 * The base dialog fragment is typed to EndUserKycViewModel; createViewModel returns the lazily
 * built kycViewModel below.
 */
class ChoseKycModeFragment : BaseDialogFragment3<EndUserKycViewModel>() {

    private lateinit var binding: FragmentChoseKycModeBinding

    /**
     * Holds the latest CAF number from a response; it can be null when the result lacks one, and
     * that null is still written into the outgoing arguments.
     */
    private var cafNumber:String? = null

    companion object {
        /**
         * The given bundle becomes the fragment's arguments, and requestCaf later adds the CAF
         * number to that same bundle before navigating.
         */
        fun newInstance(bundle: Bundle?): Fragment {
            val fragment = ChoseKycModeFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun createViewModel(): EndUserKycViewModel {
        return kycViewModel
    }

    /**
     * The view model is built on first access, and its factory calls requireContext, so that first
     * access must happen while the fragment is attached.
     */
    private val kycViewModel: EndUserKycViewModel by viewModels  {
        ViewModelFactory2(
            EndUserKycRepo(
                ApiClientProvider2(requireContext())
            )
        )
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentChoseKycModeBinding.inflate(inflater, null, false)
        return binding.root
    }

    /**
     * Sends the device id with the mode and navigates only for the exact strings "DKYC" or "EKYC",
     * replacing the current screen in the home container. Any other mode string stores the CAF
     * number but stays on this screen.
     */
    fun requestCaf(kycMode: String) {
        getViewModel().generateCaf(
            GenerateCafRequest.RequestParams(
                ReverificationSession.mobileDeviceId,
                kycMode
            )
        ).observe(viewLifecycleOwner) { response ->
            if (response != null) {
                cafNumber = response.result?.cafNumber
                // The CAF number goes with this fragment's own arguments (or new ones) to the next
                // screen.
                val arguments = arguments ?: Bundle()
                arguments.putString(IntentData.CAF_NUMBER.name, cafNumber)
                // The comparison is case-sensitive, so "dkyc" matches neither branch.
                if (kycMode == "DKYC") {
                    appRouter.navigate(AppFeature.END_USER_DKYC, ResourceIds3.home_container_cocp, arguments, NavigationStackAction.REPLACE_CURRENT)
                } else if (kycMode == "EKYC") {
                    appRouter.navigate(AppFeature.END_USER_EKYC, ResourceIds3.home_container_cocp, arguments, NavigationStackAction.REPLACE_CURRENT)
                }
            } else {
                binding.journeySelectionView.clearRadioSelection()
            }
        }
    }

    override fun initView(view: View) {
        // The first entry is preselected before the callback is attached.
        binding.journeySelectionView.selectDocumentAtIndex(0)
        binding.journeySelectionView.setCallback(object : ActivationJourneySelectionView.ActivationJourneyListener {
            override fun onDkycSelected() {
                // locationEnabled is nullable, and only an exact true shows the dialog; false or
                // null falls through to the interaction id check.
                if (true == ReverificationSession.locationEnabled) {
                    showBlockedMessage()
                } else if (AppUtils4.isNotBlank(ReverificationSession.interactionId)) {
                    requestCaf("DKYC")
                } else {
                    // Without an interaction id, no CAF request is made. The !! throws if the host
                    // context is null.
                    AppUtils4.showLongToast(getHostContext()!!.getString(StringResourceIds3.internal_server_error))
                }
            }

            override fun onEkycSelected() {
                // Choosing EKYC does not request a CAF directly; applyKycModeVisibility decides
                // based on simSerial.
                applyKycModeVisibility()
            }

            override fun onNonAadhaarSelected() {
                if (true == ReverificationSession.locationEnabled) {
                    showBlockedMessage()
                } else if (AppUtils4.isNotBlank(ReverificationSession.interactionId)) {
                    requestCaf("DKYC")
                } else {
                    AppUtils4.showLongToast(getHostContext()!!.getString(StringResourceIds3.internal_server_error))
                }
            }

            override fun onVerifyAgentRequested() {
                // Only an explicit false blocks; null still goes on to the agent's verification.
                if (false == ReverificationSession.kycStatusFlag) {
                    AppUtils4.showLongToast(getHostContext()!!.getString(StringResourceIds3.acquisition_is_not_allowed))
                } else {
                    ReverificationSession.communicator.onBmdNotVerified(getHostActivity())
                }
            }
        })
        observeStaticData()
    }

    private fun observeStaticData() {
        getViewModel().fetchCOCPDKYCStaticData().observe(viewLifecycleOwner) { response ->
            if (response != null) {
                // A response whose result is null writes null into every session field set here.
                ReverificationSession.posMessageTemplate = response.result?.declarations?.posMessageTemplate
                // Empty document lists are stored as null
                val poaList = response.result?.poaList
                ReverificationSession.poaList = if (ListUtils.isNotEmpty(poaList)) poaList else null
                val poiList = response.result?.poiList
                ReverificationSession.poiList = if (ListUtils.isNotEmpty(poiList)) poiList else null
                ReverificationSession.dkycCustomerDeclaration = response.result?.declarations?.DkycCustomerLocal
                ReverificationSession.dkycPosDeclaration = response.result?.declarations?.DkycPosLocal
            } else {
                binding.journeySelectionView.clearRadioSelection()
            }
        }
    }

    private fun applyKycModeVisibility() {
        // The comparisons ignore case and handle null. "v" requests an EKYC CAF at once, and "UR"
        // shows onboarding in progress and hides POS verification. Any other value, null included,
        // shows POS verification instead.
        val phone = ReverificationSession.simSerial

        when {
            phone.equals("V", ignoreCase = true) -> {
                requestCaf("EKYC")
            }
            phone.equals("UR", ignoreCase = true) -> {
                binding.journeySelectionView.setOnboardingInProgressVisible(true)
                binding.journeySelectionView.setVerifyPosLayoutVisible(false)
            }
            else -> {
                binding.journeySelectionView.setOnboardingInProgressVisible(false)
                binding.journeySelectionView.setVerifyPosLayoutVisible(true)
            }
        }
    }

    fun showBlockedMessage() {
        // The dialog always shows the same fixed text.
        DialogUtils.showMessageDialog(
            getHostContext(),
            "blocked "
        )
    }

}
