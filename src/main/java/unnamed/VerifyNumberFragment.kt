/*
 * Collects a customer mobile number, asks the reverification view model to verify it, and advances
 * the flow when the number qualifies. The model is scoped to the activity, so formData and events
 * are shared with other screens of that activity. afterViewCreated registers the model's global
 * state, wires input and submit, then observes the result. A positive result stores the customer
 * name and raises VERIFY_NUMBER, and anything else shows an error dialog.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import com.cyvobex.kyc.data.models.reverification.VerifyNumberResult
import com.cyvobex.kyc.viewmodels.ReverificationViewModel
import com.cyvobex.utility.GlobalState
import com.cyvobex.utility.isMobileNumber
import kotlinx.android.synthetic.main.layout_customer_number_verification.*

class VerifyNumberFragment : BaseInjectableFragment() {
    override fun getFragLayoutId(): Int {
        return R.layout.layout_customer_number_verification
    }

    private lateinit var reverificationModel: ReverificationViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // activity!! throws if the fragment is not attached when it is created.
        reverificationModel = ViewModelProviders.of(
            activity!!,
            viewModelFactory
        )[ReverificationViewModel::class.java]

    }

    private val globalStateLiveDatum: ArrayList<ObservableLiveData<GlobalState>> =
        arrayListOf()

    override fun getGlobalStateLiveDatum(): ArrayList<ObservableLiveData<GlobalState>> =
        globalStateLiveDatum

    private fun setupMobileInput() {
        // formData.msisdn is written only for valid numbers, so after editing to an invalid one it
        // keeps the last valid value while the button is disabled.
        customerMobileNumberEt.addTextChangedCallback { msisdn ->
            if (msisdn.isMobileNumber()) {
                reverificationModel.formData.msisdn = msisdn
                submitOrderBt.enableView()
            } else {
                submitOrderBt.disableView()
            }
        }
        submitOrderBt
            .setOnClickListener { this.onSubmitClicked(it) }
    }

    private fun onSubmitClicked(view: View) {
        if (reverificationModel.isPosDataValid()) {
            // The !! relies on submit being enabled only after a valid number has set msisdn.
            val msisdn = reverificationModel.formData.msisdn!!
            reverificationModel.verifyNumber(msisdn)
        } else {
            showFragmentDialogSimple(message = "Your pos data is not valid. please contact administrator")
        }
    }

    private fun observeVerifyResult() {
        reverificationModel.verifyNumberData
            .observe(viewLifecycleOwner, { onVerifyResult(it) })
    }

    private fun onVerifyResult(result: VerifyNumberResult) {
        // A null result or status counts as failure, and the dialog falls back to the
        // unhandled-error text.
        if (result.result?.reverificationStatus == true) {
            reverificationModel.formData.name = result.result.customerName
            reverificationModel.setEvent(ReverificationViewModel.EVENTS.VERIFY_NUMBER)
        } else {
            val message = result.status?.message
                ?: getString(R.string.error_unhandled)
            showFragmentDialogSimple(message = message)
        }
    }

    override fun afterViewCreated(view: View, savedInstanceState: Bundle?) {
        globalStateLiveDatum.add(reverificationModel.globalStateData)
        setupMobileInput()
        observeVerifyResult()
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
