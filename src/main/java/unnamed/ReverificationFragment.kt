/*
 * Shows reverification logs in a list with a search box. When the view is created, it sets the
 * session token from kycData and then loads all logs for the kycData lapu number. Submitting a
 * non-empty query searches instead, and clearing the box reloads all logs. Both fetches post into
 * the activity-scoped view model, whose observers switch the screen between the list and the error
 * text. A 401 status shows a session-expired dialog that navigates to logout and finishes the
 * activity.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.reverification.data.bean.LogsResult
import com.cyvobex.kyc.viewmodels.ReverificationViewModel
import com.cyvobex.ui_components.AirtelTextView
import com.cyvobex.utility.GlobalState
import com.cyvobex.utility.gone
import com.cyvobex.utility.isEmptyText
import com.cyvobex.utility.visible

class ReverificationFragment : BaseInjectableFragment(), SearchView.OnQueryTextListener {
    private lateinit  var reverificationModel: ReverificationViewModel
    private lateinit var reverificationLogsAdapter: ReverificationLogsAdapter
    /**
     * It must be assigned by whoever creates the fragment before afterViewCreated runs; otherwise
     * the token read there throws UninitializedPropertyAccessException.
     */
    lateinit var kycData: PosDetails
    /**
     * Handed to the base class through getGlobalStateLiveDatum and filled with the view model's
     * state in onCreate.
     */
    private val globalStateData = ArrayList<ObservableLiveData<GlobalState>>()

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The view model is scoped to the activity, so its events are shared with any other
        // fragment that uses the same activity.
        reverificationModel = ViewModelProvider(requireActivity(), viewModelFactory).get(ReverificationViewModel::class.java)
        globalStateData += reverificationModel.globalStateData
    }

    override fun afterViewCreated(view: View, bundle: Bundle?) {
        setupViews()
        observeViewModel()
        // Runs before loadAllLogs, so the token is set ahead of the first fetch.
        ReverificationSession.companion.setToken(kycData.getJwtToken())
        loadAllLogs()
    }

    private fun setupViews() {
        requireView().findViewById<SearchView>(R.id.searchCafOrRtnEt).setOnQueryTextListener(this)
        requireView().findViewById<RecyclerView>(R.id.logsList).apply {
            layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            reverificationLogsAdapter = ReverificationLogsAdapter()
            adapter = reverificationLogsAdapter
        }
    }

    private fun observeViewModel() {
        reverificationModel.logsEvent().observe(viewLifecycleOwner) { showLogs(it) }
        reverificationModel.errorEvent().observe(viewLifecycleOwner) { showError(it) }
    }

    override fun getFragLayoutId(): Int {
       return R.layout.fragment_reverification_logs
    }

    override fun getGlobalStateLiveDatum(): ArrayList<ObservableLiveData<GlobalState>> {
        return globalStateData
    }

    override fun onQueryTextSubmit(query: String?): Boolean {

        // Null or empty queries do nothing, but whitespace such as " " still searches. Returning
        // false keeps the SearchView's default submit handling.
        query?.takeIf { it.isNotEmpty() }?.run { searchLogs(this) }

        return false
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        // Every change that leaves the box empty starts a new fetch of all logs.
        if (newText.isEmptyText()) {
            loadAllLogs()
        }
        return false
    }

    private fun searchLogs(query: String) {
        showProgress(this)
        // Observed with the fragment itself as owner, not viewLifecycleOwner, and each search
        // registers a new observer on the returned LiveData.
        ReverificationSession.companion.fetchReverificationLogs(requireActivity(), query).observe(this){ result ->
            dismissProgress(this)
            // The code is compared as the string "401". A missing status or code falls through to
            // the else branch.
            if (result.status != null && result.status?.code != null && result.status?.code.equals("401")) {
                showFragmentDialogSimple(this,
                    message = "Session has been expired. Please login again.",
                    onClick = {
                    activity?.run {
                        appRouter.navigate(this,"logout")
                        requireActivity().finish()
                    }
                })
            } else{
                // A non-empty list goes to logsEvent. A null or empty list is treated as an error,
                // using the status message or, if that is null, a fixed default text.
                if (result.result?.isNotEmpty()==true){
                    reverificationModel.logsEvent().postValue(result.result!!)
                }else {
                    val message = result.status?.message ?: "Something went wrong, please try again later."
                    reverificationModel.errorEvent().postValue(message)
                }
            }
        }
    }

    private fun loadAllLogs() {
        showProgress(this)
        // Handled the same way as searchLogs, but the logs are fetched by the lapu number instead
        // of a query.
        ReverificationSession.companion.fetchLogsForNumber(requireActivity(), kycData.getLapuNumber()).observe(this){ result ->
            dismissProgress(this)
            if (result.status != null && result.status?.code != null && result.status?.code.equals("401")) {
                showFragmentDialogSimple(this,
                    message = "Session has been expired. Please login again.",
                    onClick = {
                    activity?.run {
                        appRouter.navigate(this,"logout")
                        requireActivity().finish()
                    }
                })
            } else {
                if (result.result?.isNotEmpty()==true){
                    reverificationModel.logsEvent().postValue(result.result!!)
                }else{
                    val message = result.status?.message ?: "Something went wrong, please try again later."
                    reverificationModel.errorEvent().postValue(message)
                }
            }
        }

    }

    /**
     * Only calls super, so no view references are released here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }


    private fun showLogs(list: List<LogsResult>) {
        requireView().findViewById<AirtelTextView>(R.id.error).gone()
        requireView().findViewById<RecyclerView>(R.id.logsList).visible()
        // Replaces the adapter's data and redraws the whole list.
        reverificationLogsAdapter.setData(list)
        reverificationLogsAdapter.notifyDataSetChanged()
    }

    private fun showError(error: String?) {
        requireView().findViewById<RecyclerView>(R.id.logsList).gone()
        requireView().findViewById<AirtelTextView>(R.id.error).visible()
        // The message may be null, which leaves the error view with no text.
        requireView().findViewById<AirtelTextView>(R.id.error).text = error
    }
}
