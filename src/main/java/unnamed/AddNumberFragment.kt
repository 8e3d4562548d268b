package unnamed

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.cocp.data.model.GlobalState
import com.zalmevex.cocp.data.model.request.SoftBlockAPIDetails
import com.zalmevex.cocp.view.customer.CustomerCOCP
import com.cyvobex.utility.addFragment
import com.cyvobex.utility.showToast

/**
 * The add-numbers step after BulkUploadFragment: lists the numbers reserved for the order (the
 * shared soft-block map of ReserveNumberCocpViewModel) with each number's user details. type is
 * the connection status ("NCA" ...); bulk is "bulk" when a sheet was uploaded, so rows without
 * details offer the uploaded users to pick from. Next validates the order's numbers (its bulk
 * request) and, with the bulk fetched, opens the cart list.
 */
class AddNumberFragment(private val type: String, private val bulk: String) : BaseFragment3(),
    NumberListAdapter2.NumberActionListener {
    private var numberViewModel: ReserveNumberCocpViewModel? = null
    private var customerInfoViewmodel: CustomerInfoCocpViewModel? = null
    private val globalStates = arrayListOf<ObservableLiveData<GlobalState>>()
    private var numberAdapter: NumberListAdapter2? = null

    // Keyed by number; the same map object as the view model's final request.
    private var numberFinalMap: HashMap<String, SoftBlockAPIDetails>? = null

    // The details of the number being edited.
    var selectedDetails: SoftBlockAPIDetails? = null

    fun getNumberDetailsMap(): HashMap<String, SoftBlockAPIDetails>? {
        return numberFinalMap
    }

    override fun getFragLayoutId(): Int {
        return R.layout.fragment_add_number
    }

    override fun getGlobalStateLiveDatum(): ArrayList<ObservableLiveData<GlobalState>> {
        return globalStates
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity: the numbers reserved in ReservedNumberDetailFragment and the
        // users uploaded in BulkUploadFragment are read from the same instances.
        numberViewModel = activity?.let {
            ViewModelProvider(it, viewModelFactory).get(ReserveNumberCocpViewModel::class.java)
        }
        customerInfoViewmodel = activity?.let {
            ViewModelProvider(it, viewModelFactory).get(CustomerInfoCocpViewModel::class.java)
        }
        numberFinalMap = numberViewModel?.finalRequest
        numberViewModel?.validateBulkErrorLiveData?.observe(this) { dismissProgress(); showToast(this, it ?: "") }
        numberViewModel?.validateBulkOrderLiveData?.observe(this) { validated ->
            dismissProgress()
            val order = validated.successResponse
            if (order.isAnyFailedMsisdn) {
                showToast(this, order.failureReason ?: "")
                return@observe
            }
            val bulkRequestId = order.cocpSubmitOrderDetails.bulkRequestId
            showProgress()
            customerInfoViewmodel?.fetchBulkData(bulkRequestId)
            customerInfoViewmodel?.getFetchBulkLiveData()?.observe(this) { bulk ->
                if (bulk.successResponse?.bulkRequestId == bulkRequestId) {
                    dismissProgress()
                    customerInfoViewmodel?.getFetchBulkLiveData()?.removeObservers(this)
                    activity!!.addFragment(R.id.framelay, CartListFragment(), true)
                }
            }
        }
    }

    override fun afterViewCreated(view: View, savedInstanceState: Bundle?) {
        val numbers = numberFinalMap ?: HashMap()
        val channel = (activity as? CustomerCOCP)?.getSourceType() ?: ""
        numberAdapter = NumberListAdapter2(
            activity,
            numbers,
            numbers.keys.toList(),
            channel,
            type,
            customerInfoViewmodel?.getDataItems(),
            bulk
        )
        numberAdapter?.setListener(this)
        val recyclerView = view.findViewById<RecyclerView>(R.id.rv_add_number)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = numberAdapter
        view.findViewById<TextView>(R.id.txt_add_number_count).text =
            "Total Selected Number :  ${numbers.size}"
        view.findViewById<View>(R.id.btn_next).setOnClickListener {
            val cocp = activity as CustomerCOCP
            showProgress()
            numberViewModel?.validateBulkOrder(
                customerInfoViewmodel?.getCafNumber(), customerInfoViewmodel?.getSelectedCafNumber(), cocp.getSourceType(),
                cocp.getBillingAcountId(), cocp.getLocation()?.latitude.toString(), cocp.getLocation()?.longitude.toString(),
                cocp.getKonnectId(), cocp.getLeadIdExtra()
            )
        }
    }

    override fun onEditNumber(numbers: HashMap<String, SoftBlockAPIDetails>) {
        selectedDetails = numbers.values.firstOrNull()
    }

    override fun onViewNumber(numbers: HashMap<String, SoftBlockAPIDetails>) {
        selectedDetails = numbers.values.firstOrNull()
    }
}
