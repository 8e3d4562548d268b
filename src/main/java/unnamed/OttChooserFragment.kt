/*
 * Lets the user pick OTT services for a DTH pack through a view model shared at activity scope.
 * Setup runs in afterViewCreated: fetch the view model, register its global state, set the title,
 * observe, attach the adapter, fetch data if needed, then wire the done button. Data flows from
 * the view model's list stream into ottList, which the adapter also holds. Selection changes flow
 * back through setOttListEnableLiveData to control the done button.
 */
package unnamed

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.cyvobex.cart.data.models.dth_models_new.DTHOttData
import com.cyvobex.ui_components.AirtelButton
import com.cyvobex.utility.GlobalState

class OttChooserFragment : BaseFragment2() {
    /**
     * Exposed to the base class through getGlobalStateLiveDatum.
     */
    private val globalStateLiveData = ArrayList<ObservableLiveData<GlobalState>?>()
    private var viewModel: DthPacksViewModel? = null
    private var ottAdapter: OttListAdapter? = null
    /**
     * The same list instance is given to the adapter, so it is refilled in place rather than
     * replaced.
     */
    private var ottList = arrayListOf<DTHOttData>()
    override fun getGlobalStateLiveDatum() = globalStateLiveData
    override fun getFragLayoutId() = LayoutIds4.fragment_choose_ott
    override fun afterViewCreated(view: View, savedInstanceState: Bundle?) {
        // Activity scope keeps the view model and its data alive across this fragment's view
        // recreation.
        viewModel =
            ViewModelProviders.of(requireActivity(), getViewModelFactory())
                .get(DthPacksViewModel::class.java)
        viewModel?.globalStateData?.let { globalStateLiveData.add(it) }
        setToolbarTitle()
        observeViewModel()
        setupOttRecycler()
        // Fetches only when nothing is held yet, so returning to this view doesn't reload the
        // list.
        loadOttListIfEmpty()
        setListeners()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun observeViewModel() {
        viewModel?.getOttListLiveData()?.observe(viewLifecycleOwner) {
            ottList.clear()
            ottList.addAll(it)
            ottAdapter?.notifyDataSetChanged()
            val packs = it.filter {
                it.isAlreadyTaken ?: false
            }
            // Enables the button when any service is already taken. It is never disabled here;
            // disabling comes only from the enable stream.
            if (packs.count()!=0) {
                requireView().findViewById<AirtelButton>(ViewIds3.bt_done).isEnabled = true
            }
        }
        viewModel?.getOttListEnableLiveData()?.observe(viewLifecycleOwner){
            requireView().findViewById<AirtelButton>(ViewIds3.bt_done).isEnabled = it
        }
    }

    private fun setupOttRecycler() {
        // The adapter is created once per fragment instance and attached again to each new view.
        if (ottAdapter == null) {
            ottAdapter = OttListAdapter(ottList) { isAnyOttSelected ->
                onOttSelected(isAnyOttSelected)
            }
        }
        requireView().findViewById<RecyclerView>(ViewIds3.rv_ott).adapter = ottAdapter
    }

    private fun loadOttListIfEmpty() {
        if (ottList.isEmpty()) {
            viewModel?.fetchOttList()
        }
    }

    private fun onOttSelected(isAnyNtSelected: Boolean) {
        viewModel?.setOttListEnableLiveData(isAnyNtSelected)
    }

    private fun setToolbarTitle() {
        viewModel?.setToolbarTitle(getString(StringResources2.toolbar_title_choose_ott))
    }

    private fun setListeners() {
        requireView().findViewById<AirtelButton>(ViewIds3.bt_done).setOnClickListener {
            viewModel?.submitSelectedOtt(ottAdapter?.getSelectedOtt())
        }
    }

    override fun onDestroyView() {
        // Detaching before super, while the view still exists, stops the long-lived adapter from
        // keeping the old RecyclerView.
        requireView().findViewById<RecyclerView>(ViewIds3.rv_ott).adapter = null
        super.onDestroyView()
    }
}
