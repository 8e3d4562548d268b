/*
 * onCreate takes the CAViewModel scoped to the activity, hands it the app config and adds its
 * globalState to the list the base reads. afterViewCreated then observes the repush, error and
 * success streams before it starts the repush, so no result is missed. The repush result is stored
 * in caDetails, which submit needs; the success stream replaces this screen with the business
 * account. Every call to the activity casts it to CustomerCOCP, so any other host throws
 * ClassCastException.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.zalmevex.cocp.data.model.B2BCommonSuccessResponse
import com.zalmevex.cocp.data.model.CASubmitRequest
import com.zalmevex.cocp.data.model.CaRepushDetails
import com.zalmevex.cocp.data.model.GlobalState
import com.zalmevex.cocp.data.model.request.CompanyCADetailsRequest
import com.zalmevex.cocp.view.customer.CustomerCOCP
import com.cyvobex.utility.replaceFragment
import com.cyvobex.utility.showToast

/**
 * The customer account (CA) step that CustomerCOCP opens for the "cocp_ca" journey. Arguments (as
 * CustomerCOCP sets them): "interactionId", "caId" (the CA to work on) and "isRepush". A repush
 * loads the CA's saved details (CAViewModel.rePush) and shows them; submitting sends them back
 * (CAViewModel.submitCA), and the accepted CA goes on to its business account screen, marked as
 * coming from the CA screen.
 */
class CaRequestFragment() : BaseFragment6() {

    /**
     * The no-argument constructor remains so the system can recreate the fragment; it then
     * restores these arguments.
     */
    constructor(bundle: Bundle) : this() {
        arguments = bundle
    }

    private lateinit var viewModel: CAViewModel
    /**
     * Stays null until repush data arrives, and submit refuses to run while it is null, so a
     * screen opened without a repush can't submit.
     */
    private var caDetails: CaRepushDetails? = null
    /**
     * Handed to the base class through getGlobalStateLiveDatum; it holds the view model's single
     * state.
     */
    private val globalStateLiveData = ArrayList<MutableLiveData<GlobalState>>()

    override fun getFragLayoutId(): Int = R.layout.fragment_ca_request

    override fun getGlobalStateLiveDatum(): ArrayList<MutableLiveData<GlobalState>> = globalStateLiveData

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoping to the activity returns the same CAViewModel instance to every fragment of this
        // activity that asks for it.
        viewModel = ViewModelProvider(requireActivity(), getViewModelFactory()).get(CAViewModel::class.java)
        // cocpData is replaced only when appConfig is not null.
        appConfig?.let { viewModel.cocpData = it }
        globalStateLiveData.add(viewModel.globalState)
    }

    override fun afterViewCreated(view: View, savedInstanceState: Bundle?) {
        // Bound to the view's lifecycle, so the observers stop when the view is destroyed and are
        // not added twice when it is recreated.
        viewModel.getCaRepushData().observe(viewLifecycleOwner) { showDetails(it) }
        viewModel.getErrorMessage().observe(viewLifecycleOwner) {
            // Every error closes the progress that a repush or submit opened; a null message only
            // closes it.
            dismissProgress()
            it?.let { message -> showToast(message) }
        }
        viewModel.getCaSuccessData().observe(viewLifecycleOwner) { openBusinessAccount(it) }
        view.findViewById<Button>(R.id.btn_ca_submit).setOnClickListener { submit() }

        val caId = arguments?.getString("caId").orEmpty()
        // Loads only when the flag is true and caId is not empty; otherwise the fields stay blank.
        if (arguments?.getBoolean("isRepush", false) == true && caId.isNotEmpty()) {
            showProgress()
            viewModel.rePush(requestNo(), interactionId(), caId)
        }
    }

    /**
     * The argument comes first, and the activity's id is the fallback when the argument is
     * missing.
     */
    private fun interactionId(): String? =
        arguments?.getString("interactionId") ?: (activity as CustomerCOCP).getInteractionId()

    /** The request the CA belongs to: the CAF number the activity holds. */
    private fun requestNo(): String = (activity as CustomerCOCP).getCafNumber().orEmpty()

    private fun showDetails(details: CaRepushDetails) {
        dismissProgress()
        caDetails = details
        val view = view ?: return
        // Falls back to caName only when customerAccountName is null, not when it is empty.
        view.findViewById<TextView>(R.id.txt_ca_name).text = details.customerAccountName ?: details.caName
        // An empty or null company account number shows caId instead: with "" and caId "C1" the
        // field reads "C1".
        view.findViewById<TextView>(R.id.txt_ca_number).text =
            details.companyAccountNumber?.takeIf { it.isNotEmpty() } ?: details.caId
        // Trimmed so that a missing type or number leaves no stray space; when both are missing
        // the text is empty.
        view.findViewById<TextView>(R.id.txt_ca_doc).text = "${details.docType.orEmpty()} ${details.docNo.orEmpty()}".trim()
        val address = details.addressDetails
        // Drops null parts and then empty ones before joining: a locality "A", a city "B" and all
        // other parts null give "A, B".
        view.findViewById<TextView>(R.id.txt_ca_address).text = listOfNotNull(
            address?.buildingNumber, address?.buildingName, address?.locality, address?.landmark,
            address?.city, address?.district, address?.state, address?.pincode
        ).filter { it.isNotEmpty() }.joinToString(", ")
        details.message?.takeIf { it.isNotEmpty() }?.let { showToast(it) }
    }

    private fun submit() {
        val details = caDetails
        if (details == null) {
            showToast("No customer account details to submit")
            return
        }
        val address = details.addressDetails
        val location = (activity as CustomerCOCP).getLocation()
        // Built only from the loaded details; the tax and registration numbers are sent as null.
        // With no location fix, the latitude and longitude go as empty strings.
        val caRequest = CompanyCADetailsRequest(
            groupName = null,
            groupId = null,
            customerAccountName = details.customerAccountName ?: details.caName,
            ParentAccountName = null,
            accountClass = details.caType,
            pan = null,
            tin = null,
            tan = null,
            gst = null,
            uin = null,
            cin = null,
            locality = address?.locality,
            streetAddress1 = address?.buildingNumber,
            streetAddress2 = address?.buildingName,
            pincode = address?.pincode,
            state = address?.state,
            city = address?.city,
            serviceZone = null,
            interactionId = interactionId(),
            apkDetails = null,
            latitude = location?.latitude?.toString().orEmpty(),
            longitude = location?.longitude?.toString().orEmpty()
        )
        showProgress()
        // The activity's CAF number fills both requestNo and cafNumber.
        viewModel.submitCA(
            CASubmitRequest(
                caDetails = caRequest,
                interactionId = interactionId(),
                lob = "COCP",
                requestNo = requestNo(),
                cafNumber = requestNo()
            )
        )
    }

    private fun openBusinessAccount(response: B2BCommonSuccessResponse) {
        dismissProgress()
        // A response with no caId takes the one the screen was opened with.
        if (response.caId.isNullOrEmpty()) {
            response.caId = arguments?.getString("caId").orEmpty()
        }
        // The response is changed in place before it is passed on, so BusinessAccountFragment
        // receives these three values.
        response.isFromCAScreen = true
        response.interactionId = interactionId()
        requireActivity().replaceFragment(ViewIds.framelay, BusinessAccountFragment(response), false)
    }
}
