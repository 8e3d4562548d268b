package unnamed

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.zalmevex.cocp.data.model.COCPPlanDetailResponseBean
import com.zalmevex.cocp.data.model.COCPPlanResponseBean
import com.zalmevex.cocp.data.model.GlobalState
import com.zalmevex.cocp.data.model.MasterLOVCocpResponseBean
import com.zalmevex.cocp.data.model.request.COCPPlanDetailRequest
import com.zalmevex.cocp.data.model.request.COCPPlanRequestBean
import com.zalmevex.cocp.view.customer.CustomerCOCP
import com.cyvobex.utility.addFragment

/**
 * Connection step of the COCP journey, opened by the customer info step once the CAF number is
 * kept by the activity. It lists the bill plans offered for the interaction (the plan's details
 * open on its info icon), takes the number of connections, the service opted, the device and the
 * sub plan, and stores them with setOrderData for the number reservation step.
 */
class ConnectionDetailsFragment : BaseFragment3() {

    private lateinit var customerInfoViewModel: CustomerInfoCocpViewModel
    private lateinit var orderViewModel: OrderDetailsCocpViewModel
    private lateinit var planAdapter: PlanListAdapter
    private var interactionId: String? = ""
    private var cafNumber: String? = ""
    private val globalStateLiveData = ArrayList<ObservableLiveData<GlobalState>>()

    override fun getFragLayoutId(): Int {
        return R.layout.fragment_connection_details
    }

    override fun getGlobalStateLiveDatum(): ArrayList<ObservableLiveData<GlobalState>> {
        return globalStateLiveData
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both view models are scoped to the activity: the customer info step filled the first,
        // and the number reservation step reads the plan choice from the second.
        customerInfoViewModel = activity?.let {
            ViewModelProviders.of(it, viewModelFactory).get(CustomerInfoCocpViewModel::class.java)
        }!!
        orderViewModel = activity?.let {
            ViewModelProviders.of(it, viewModelFactory).get(OrderDetailsCocpViewModel::class.java)
        }!!
        interactionId = (activity as CustomerCOCP).getInteractionId()
        cafNumber = (activity as CustomerCOCP).getCafNumber()

        orderViewModel.planLiveData.observe(this) { onPlansLoaded(it) }
        orderViewModel.planDetailLiveData.observe(this) { onPlanDetailLoaded(it) }
        orderViewModel.globalState.observe(this) { onGlobalStateMessage(it) }
        customerInfoViewModel.getMasterLovLiveData().observe(this) { onMasterLovLoaded(it) }
    }

    override fun afterViewCreated(view: View, savedInstanceState: Bundle?) {
        customerInfoViewModel.putFragment(this, "ConnectionDetailsCOCP")

        planAdapter = PlanListAdapter(activity, ArrayList(), false) { planCode ->
            onPlanDetailsClicked(planCode)
        }
        view.findViewById<RecyclerView>(R.id.recycler_view_plan).apply {
            layoutManager = LinearLayoutManager(this@ConnectionDetailsFragment.context)
            adapter = planAdapter
        }

        // The services come from the bulk fetch (or repush) of the customer info step.
        val services = customerInfoViewModel.getNewServicesOpted()
        if (!services.isNullOrEmpty()) {
            view.findViewById<AutoCompleteTextView>(R.id.autoCompletedServiceOpted)
                .setAdapter(dropdownAdapter(services))
        }

        // Back on this step, the choice stored before is shown again.
        if (orderViewModel.maxNumberSelected != null) {
            view.findViewById<TextInputLayout>(R.id.txtInpLay_no_of_connection).editText
                ?.setText(orderViewModel.maxNumberSelected)
            view.findViewById<AutoCompleteTextView>(R.id.autoCompletedServiceOpted)
                .setText(orderViewModel.serviceUpdated, false)
            view.findViewById<AutoCompleteTextView>(R.id.autoCompleteddevice)
                .setText(orderViewModel.device, false)
            view.findViewById<AutoCompleteTextView>(R.id.autoCompletedmonth)
                .setText(orderViewModel.subPlan, false)
        }

        view.findViewById<AppCompatButton>(R.id.btn_next).setOnClickListener {
            onNextClicked()
        }

        showProgress()
        orderViewModel.sendPlanRequest(COCPPlanRequestBean(interactionId, cafNumber))
        customerInfoViewModel.getFetchLOV()
    }

    private fun dropdownAdapter(values: List<String>): ArrayAdapter<String> =
        ArrayAdapter(requireContext(), android.R.layout.simple_dropdown_item_1line, values)

    private fun onPlansLoaded(response: COCPPlanResponseBean?) {
        dismissProgress()
        if (response != null && response.httpStatusCode == 200 && response.successResponse != null) {
            planAdapter.updateData(response.successResponse, false)
        } else {
            showToast(this, response?.errorResponse?.exceptionMessage ?: "Unable to fetch plans")
        }
    }

    private fun onPlanDetailsClicked(planCode: String) {
        showProgress()
        orderViewModel.fetchPlanDetails(
            COCPPlanDetailRequest(planCode, cafNumber ?: "", interactionId ?: "")
        )
    }

    /** Shows the plan's monthly rental and its freebies. */
    private fun onPlanDetailLoaded(response: COCPPlanDetailResponseBean?) {
        dismissProgress()
        val detail = response?.successResponse
        if (response == null || response.httpStatusCode != 200 || detail == null) {
            showToast(this, response?.errorResponse?.exceptionMessage ?: "Unable to fetch plan details")
            return
        }
        val message = StringBuilder("Monthly Rental : ${detail.monthlyRental}")
        detail.freebieList?.forEach { message.append("\n").append(it.name) }
        AlertDialog.Builder(requireContext())
            .setTitle("Plan Details")
            .setMessage(message.toString())
            .setPositiveButton("OK", null)
            .show()
    }

    /** The sub plans are the master list's subPlanValues. */
    private fun onMasterLovLoaded(response: MasterLOVCocpResponseBean?) {
        val subPlans = response?.successResponse?.subPlanValues
        if (view != null && !subPlans.isNullOrEmpty()) {
            requireView().findViewById<AutoCompleteTextView>(R.id.autoCompletedmonth)
                .setAdapter(dropdownAdapter(subPlans))
        }
    }

    private fun onGlobalStateMessage(globalState: GlobalState?) {
        dismissProgress()
        globalState?.message?.let { showToast(this, it) }
    }

    /**
     * Moves on only with at least one plan selected, a connection count above zero and a service
     * opted; the number reservation step needs the count as a number and the first plan.
     */
    private fun onNextClicked() {
        val root = requireView()
        val countLayout = root.findViewById<TextInputLayout>(R.id.txtInpLay_no_of_connection)
        val count = countLayout.editText?.text.toString().trim()
        val service = root.findViewById<AutoCompleteTextView>(R.id.autoCompletedServiceOpted)
            .text.toString().trim()
        val device = root.findViewById<AutoCompleteTextView>(R.id.autoCompleteddevice)
            .text.toString().trim()
        val subPlan = root.findViewById<AutoCompleteTextView>(R.id.autoCompletedmonth)
            .text.toString().trim()
        val selectedPlans = planAdapter.selectedPlanList

        countLayout.error = null
        when {
            selectedPlans.isEmpty() -> showToast(this, "Please select a plan")
            (count.toIntOrNull() ?: 0) <= 0 -> countLayout.error = "Please enter the number of connections"
            service.isEmpty() -> showToast(this, "Please select the service opted")
            else -> {
                orderViewModel.setOrderData(selectedPlans, count.toInt().toString(), service, device, subPlan)
                activity!!.addFragment(R.id.framelay, ReservedNumberDetailFragment(), true)
            }
        }
    }
}
