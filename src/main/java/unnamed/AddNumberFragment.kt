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

/**
 * The add-numbers step after BulkUploadFragment: lists the numbers reserved for the order (the
 * shared soft-block map of ReserveNumberCocpViewModel) with each number's user details. type is
 * the connection status ("NCA" ...); bulk is "bulk" when a sheet was uploaded, so rows without
 * details offer the uploaded users to pick from.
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
    }

    override fun onEditNumber(numbers: HashMap<String, SoftBlockAPIDetails>) {
        selectedDetails = numbers.values.firstOrNull()
    }

    override fun onViewNumber(numbers: HashMap<String, SoftBlockAPIDetails>) {
        selectedDetails = numbers.values.firstOrNull()
    }
}
