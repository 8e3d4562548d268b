/*
 * Lists OTT tariff packs from DthPlansViewModel and saves the pack the user picks. The view model
 * is scoped to the activity. afterViewCreated registers the view model's global state for the base
 * class's error handling, then shows progress, observes the packs, requests them and wires the
 * Done button. When packs arrive, progress closes and a new adapter fills the list. Done saves the
 * adapter's selection and records its first tariff ID under "VAS", or prompts when nothing is
 * chosen.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.cyvobex.cart.data.models.dth_models.TariffPacksDetailDto
import com.cyvobex.cart.viewmodel.ViewEvent
import com.cyvobex.ui_components.AirtelButton
import com.cyvobex.utility.GlobalState

class OttPlansFragment : BaseFragment2() {
    /** The activity's view model, where a fragment that the system rebuilds finds it too. */
    private val dthPlansViewModel by lazy {
        ViewModelProvider(requireActivity(), getViewModelFactory()).get(DthPlansViewModel::class.java)
    }

    /**
     * Stays null until the packs load, so Done before then shows the selection prompt.
     */
    private var ottAdapter: OttPlansAdapter? = null
    /**
     * Filled once in afterViewCreated and returned as is by getGlobalStateLiveDatum.
     */
    private val globalStateLiveData = ArrayList<ObservableLiveData<GlobalState>>()

    override fun getFragLayoutId(): Int = R.layout.fragment_dth_ott

    private fun setupObservers() {
        showProgress()
        // Registered before fetchOttData so the result reaches onOttPlansLoaded. It is bound to
        // viewLifecycleOwner, so it stops with the view.
        dthPlansViewModel.getTariffPacksEvent().observe(viewLifecycleOwner){
            onOttPlansLoaded(it)
        }
        dthPlansViewModel.fetchOttData()
        requireView().findViewById<AirtelButton>(R.id.doneBt).setOnClickListener {
            onDoneClicked(it)
        }

    }

    private fun onOttPlansLoaded(ottPlans : ArrayList<TariffPacksDetailDto>){
        dismissProgress()
        // Each load, including one after Retry, replaces the adapter and so clears any earlier
        // selection.
        ottAdapter = OttPlansAdapter(ottPlans)
        requireView().findViewById<RecyclerView>(R.id.ottRv).adapter = ottAdapter
    }

    private fun onDoneClicked(it: View?) {
        val selectedOttPack = ottAdapter?.getSelectedTariffPack()
        if (selectedOttPack != null){
            dthPlansViewModel.handleViewEvent(ViewEvent.SaveTariffDetails(selectedOttPack))
            // Uses the tarrifID of the first tariffPackDetails entry, so the selected pack needs
            // at least one.
            dthPlansViewModel.handleViewEvent(ViewEvent.UpdatePlanSelection("VAS",
                arrayListOf(selectedOttPack.tariffPackDetails[0].tarrifID)))
        }else
            showFragmentDialogSimple(message = "Please select at least one OTT service.")
    }

    override fun afterViewCreated(view: View, savedInstanceState: Bundle?) {
        globalStateLiveData.add(dthPlansViewModel.globalStateData)
        setupObservers()
    }

    override fun handleError(globalState: GlobalState) {
        // Only "OTT_PLAN" errors offer Retry and Exit: Retry shows progress and calls
        // fetchOttData, Exit goes back. Other errors show the message alone.
        if (globalState.requestId == "OTT_PLAN") {
            showFragmentDialogSimple(
                message = globalState.message,
                positiveText = "Retry",
                negativeText = "Exit"
            ) {
                if (it) {
                    showProgress()
                    dthPlansViewModel.fetchOttData()
                } else {
                    activity?.onBackPressed()
                }
            }
        }else
            showFragmentDialogSimple(message = globalState.message)
    }

    override fun getGlobalStateLiveDatum(): ArrayList<ObservableLiveData<GlobalState>> = globalStateLiveData

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
