/*
 * Shows the KYC order summary screen and submits the order. newInstance stores the form data,
 * configuration and display message in companion fields. afterViewCreated hands these to the
 * KycViewModel, then wires the bill summary, customer info and submit button. Submitting checks
 * the cart ids, shows progress and sends a SubmitOrderEvent. The submitKycResult LiveData then
 * drives onSubmitResult, which shows a custom dialog with a configureEsim action, a simple success
 * dialog or an error dialog, and closing a success dialog routes home or finishes the activity.
 */
package unnamed

import android.app.Activity
import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import com.cyvobex.kyc.data.models.KycFormData
import com.cyvobex.kyc.data.models.SubmitKycResponseData
import com.cyvobex.kyc.domain.models.KycConfigurationData
import com.cyvobex.kyc.viewmodels.ViewEvent
import com.cyvobex.utility.GlobalState
import com.cyvobex.utility.showToast
import kotlinx.android.synthetic.main.fragment_kyc_dsl_summary.*

class KycSummaryFragment2 : BaseInjectableFragment() {

    private lateinit var kycViewModel: KycViewModel
    // Holds only the view model's globalStateData once the view exists, and the base class reads
    // it through getGlobalStateLiveDatum.
    private val globalStateList = ArrayList<ObservableLiveData<GlobalState>>()

    override fun getFragLayoutId(): Int {
        return LayoutIds.fragment_kyc_dsl_summary
    }

    override fun getGlobalStateLiveDatum(): ArrayList<ObservableLiveData<GlobalState>> {
        return globalStateList
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so each fragment instance gets its own KycViewModel and its own
        // kycFormData.
        kycViewModel = ViewModelProviders.of(this, viewModelFactory).get(KycViewModel::class.java)
    }

    override fun afterViewCreated(view: View, savedInstanceState: Bundle?) {
        globalStateList.add(kycViewModel.globalStateData)
        // newInstance must run before this fragment's view is created, because the form data and
        // config are read from static fields rather than arguments.
        kycViewModel.setKycData(pendingFormData, pendingConfig)
        // Only the form data is cleared; pendingConfig and pendingDisplayMessage keep their values
        // until the next newInstance call.
        pendingFormData = null
        setupListeners()
        observeSubmitResult()
        appVersionTv.text = "Version: ${kycViewModel.getAppVersion()}"
    }

    override fun onDestroy() {
        // Fires cleanup on the view model before the base fragment tears itself down.
        kycViewModel.cleanupEvent.call()
        super.onDestroy()
    }

    private fun setupListeners() {
        submitOrderBt.setOnClickListener(::onSubmitClicked)
        setupBillSummary()
        setupCustomerInfo()
    }

    private fun onSubmitClicked(view: View) {
        val cartId = kycViewModel.kycFormData.cartId
        val subCartIds = kycViewModel.kycFormData.subCartIds

        // Both the cart id and the sub-cart ids must be present, so an empty subCartIds list
        // blocks submission just like a null one.
        if (cartId.isNullOrEmpty() || subCartIds.isNullOrEmpty()) {
            showToast("Cart id is missing.")
            return
        }
        showProgress(this)
        val data = kycViewModel.kycFormData
        val customerTnC = kycViewModel.kycFormData.customerTnC
        val posTnC = kycViewModel.kycFormData.posTnC
        kycViewModel.handleViewEvent(ViewEvent.SubmitOrderEvent(cartId, subCartIds, data, customerTnC, posTnC, null))
    }

    private fun observeSubmitResult() {
        // Observing with viewLifecycleOwner ties the observer to the view, so a recreated view
        // does not stack duplicate observers.
        kycViewModel.submitKycResult.observe(viewLifecycleOwner) { onSubmitResult(it) }
    }

    private fun onSubmitResult(response: SubmitKycResponseData?) {
        dismissProgress(this)
        // A null response or one with canSubmit false falls through to the error dialog.
        if (response != null && response.canSubmit) {
            // The pending message is only a switch here; the dialog text still comes from
            // response.displayMessage or the caf-number fallback.
            if (pendingDisplayMessage.isNullOrEmpty().not())
                showSubmitDialog(response)
            else {
                val displayMessage = response.displayMessage
                val message = if (displayMessage.isNullOrEmpty()) {
                    // With an eidNumber set, for example after the eSIM sheet, the fallback text
                    // gains an extra Eid Number line.
                    if (kycViewModel.eidNumber != null)
                        "Your KYC with caf number: ${kycViewModel.kycFormData.cafNumber} is submitted successfully.\n\n Eid Number :${kycViewModel.eidNumber}"
                    else
                        "Your KYC with caf number: ${kycViewModel.kycFormData.cafNumber} is submitted successfully"
                } else {
                    displayMessage
                }
                showFragmentDialogSimple(
                    message = message,
                    positiveText = "Done",
                    onClick = {
                        if (response.kycStatus.equals("AllKycDone", true)) {
                            appRouter.navigate(requireActivity(), "goHome")
                        } else {
                            activity?.setResult(Activity.RESULT_OK)
                            activity?.finish()
                        }
                    }
                )
            }
        } else {
            // Shows the first server error when one exists, otherwise a generic message.
            val error = response?.errorMessages?.firstOrNull() ?: "Something went wrong"
            showFragmentDialogSimple(message = error, positiveText = "Ok")
        }
    }

    private fun setupBillSummary() {
        billSummaryView.setViewModel(kycViewModel)
        // Each plan click opens a tariff sheet for that planId, and is ignored once the fragment
        // is detached.
        billSummaryView.setOnViewClickListener { planId ->
            activity?.let { activity ->
                TariffDetailsBottomSheet(activity).showFor(kycViewModel, planId)
            }
        }
    }

    private fun setupCustomerInfo() {
        customerInfoView.setViewModel(kycViewModel)
        customerInfoView.setOnViewClickListener {
            // Going back lets the user edit customer details on the previous screen.
            activity?.onBackPressed()
        }
    }

    private fun showSubmitDialog(data: SubmitKycResponseData?) {
        val dialogBuilder = AlertDialog.Builder(context)
        val view = layoutInflater.inflate(LayoutIds.dialog_kyc_submit, null)
        dialogBuilder.setView(view)
        val displayMessage = data?.displayMessage
        val message = if (displayMessage.isNullOrEmpty()) {
            "Your KYC with caf number: ${kycViewModel.kycFormData.cafNumber} is submitted successfully."
        } else {
            displayMessage
        }
        // An empty displayMessage falls back to the caf-number text, which ends with a period
        // unlike the simple dialog.
        view.findViewById<TextView>(R.id.tv_success_kyc).text = message
        view.findViewById<TextView>(R.id.configureEsim).setOnClickListener(::onConfigureEsimClicked)
        val dialog = dialogBuilder.create()
        view.findViewById<TextView>(R.id.doneBt).setOnClickListener {
            // The dialog is dismissed before navigating or finishing, so it does not outlive the
            // activity.
            dialog.dismiss()
            onDoneClicked(data, it)
        }
        dialog.show()
    }

    private fun onDoneClicked(data: SubmitKycResponseData?, view: View) {
        // With null data the safe call yields null, which never equals "AllKycDone", so the
        // activity finishes with RESULT_OK.
        if (data?.kycStatus.equals("AllKycDone", true)) {
            appRouter.navigate(requireActivity(), "goHome")
        } else {
            activity?.setResult(Activity.RESULT_OK)
            activity?.finish()
        }
    }

    private fun onConfigureEsimClicked(view: View) {
        openEidNumberBottomSheet()
    }

    private fun openEidNumberBottomSheet() {
        // Assumes the host context is a FragmentActivity; any other host throws
        // ClassCastException.
        EidNumberBottomSheetDialog()
            .show((context as FragmentActivity).supportFragmentManager, "EidNumberBottomSheet")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        // Arguments are handed over through static fields and picked up in afterViewCreated
        private var pendingFormData: KycFormData? = null
        private var pendingConfig: KycConfigurationData? = null
        private var pendingDisplayMessage: String? = null

        private fun setPendingArgs(
            formData: KycFormData?,
            config: KycConfigurationData?,
            displayMessage: String?
        ) {
            pendingFormData = formData
            pendingConfig = config
            pendingDisplayMessage = displayMessage
        }

        /**
         * The returned fragment carries no arguments bundle; a later call overwrites the values
         * shared by every instance.
         */
        fun newInstance(formData: KycFormData, config: KycConfigurationData?, displayMessage: String?): KycSummaryFragment2 {
            return KycSummaryFragment2().also {
                setPendingArgs(formData, config, displayMessage)
            }
        }
    }


}
