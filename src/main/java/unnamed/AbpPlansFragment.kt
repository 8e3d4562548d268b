package unnamed

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ProgressBar
import androidx.lifecycle.ViewModelProvider

import androidx.recyclerview.widget.RecyclerView

import com.cyvobex.cart.viewmodel.ViewEvent
import com.cyvobex.ui_components.AirtelTextEditText
import com.cyvobex.utility.GlobalState

/**
 * Lists ABP plans from the activity-wide DthPlansViewModel, filters them as the user types, and
 * shows dialogs for failed requests based on their request id.
 */
class AbpPlansFragment : BaseFragment2() {
    /** The activity's view model, where a fragment that the system rebuilds finds it too. */
    private val dthPlansViewModel by lazy {
        ViewModelProvider(requireActivity(), getViewModelFactory()).get(DthPlansViewModel::class.java)
    }

    private var adapter: PlanListAdapter3?= null

    /**
     * afterViewCreated adds the view model's global state stream here, and getGlobalStateLiveDatum
     * returns this list.
     */
    private val globalStateList = ArrayList<ObservableLiveData<GlobalState>>()

    override fun getFragLayoutId() = R.layout.fragment_dth_abp

    override fun afterViewCreated(view: View, bundle: Bundle?) {
        globalStateList.add(dthPlansViewModel.globalStateData)
        observeViewModel()
    }

    override fun getGlobalStateLiveDatum(): ArrayList<ObservableLiveData<GlobalState>> = globalStateList

    private fun observeViewModel() {
        // This progress is dismissed when the first list of search results arrives.
        showProgress()
        dthPlansViewModel.getAbpSearchResults().observe(viewLifecycleOwner) {
            dismissProgress()
            // Each result list gets a fresh adapter, and the three click lambdas below look up
            // positions in that same list, so a position is only meaningful for the list that
            // built this adapter.
            adapter = PlanListAdapter3(
                activity!!,
                it,
                dthPlansViewModel.isPlanSummaryRequired(),
                { selectedPlanPos: Int ->
                    // Plans with several tariffs let the user pick one first
                    if (it[selectedPlanPos].tariffs.size > 1) {
                        // In the dialog path only UpdatePlanSelection is sent, with the tariff the
                        // user picks; SavePlanDetails is not sent here.
                        activity?.let {activity ->
                            TariffSelectionDialog(activity) { tariffId ->
                                dthPlansViewModel.handleViewEvent(
                                    ViewEvent.UpdatePlanSelection("ABP", arrayListOf(tariffId))
                                )
                            }.show(it[selectedPlanPos].tariffs)
                        }
                    } else {
                        // For a single-tariff plan, the selection is updated with tariff 0 and the
                        // plan details are saved in the same step, selection first; this expects
                        // the plan to have at least one tariff.
                        val tariffId = arrayListOf(it[selectedPlanPos].tariffs[0].tariffId)
                        dthPlansViewModel.handleViewEvent(
                            ViewEvent.UpdatePlanSelection("ABP", tariffId)
                        )
                        dthPlansViewModel.handleViewEvent(ViewEvent.SavePlanDetails(it[selectedPlanPos]))
                    }
                },
                { groupPosition: Int ->
                    showProgress()
                    // Requests channels for the first tariff of the group; the reply comes through
                    // getAbpChannelsEvent, whose observer dismisses the progress shown just above.
                    dthPlansViewModel.selectTariff("ABP", it[groupPosition].tariffs[0].tariffId, groupPosition)
                },
                {
                    ChannelDialog(activity!!).show(it)
                }
            )
            requireView().findViewById<RecyclerView>(R.id.abpRv).adapter = adapter
        }

        dthPlansViewModel.getAbpChannelsEvent().observe(viewLifecycleOwner) {
            dismissProgress()
            // If channels arrive before any result list has built an adapter, the safe call drops
            // them.
            adapter?.setPlanChannels(it.groupPosition, it.channels)
        }

        // Starts loading the plans whose results reach the observer above; Retry in handleError
        // calls it again.
        dthPlansViewModel.fetchAbpData()

        dthPlansViewModel.getLoadingState().observe(viewLifecycleOwner) {
            if (it) {
                // Loading state only toggles searchLoader, separately from the indicator driven by
                // showProgress and dismissProgress.
                requireView().findViewById<ProgressBar>(R.id.searchLoader).showView()
            } else {
                requireView().findViewById<ProgressBar>(R.id.searchLoader).hideView()
            }
        }

        requireView().findViewById<AirtelTextEditText>(R.id.searchPlanEt).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Every edit triggers a search, including clearing the field; a null Editable is
                // searched as an empty string.
                dthPlansViewModel.searchAbpPlans(s?.toString() ?: "")
            }
        })
    }

    /**
     * Only "ABP_PLAN" failures offer Retry and Exit; every other request id just shows its
     * message.
     */
    override fun handleError(globalState: GlobalState) {
        when(globalState.requestId) {
            "ABP_PLAN" -> {
                showFragmentDialogSimple(
                    message = globalState.message,
                    positiveText = "Retry",
                    negativeText = "Exit"
                ) {
                    // A true result is Retry, which shows progress and fetches again; false is
                    // Exit, which goes back.
                    if (it) {
                        showProgress()
                        dthPlansViewModel.fetchAbpData()
                    } else {
                        activity?.onBackPressed()
                    }
                }
            }

            "ABP_CHANNEL" -> {
                // Channel failures are shown the same way as the fallback branch, with no retry.
                showFragmentDialogSimple(
                    message = globalState.message
                )
            }

            else -> showFragmentDialogSimple(
                message = globalState.message
            )
        }
    }

}
