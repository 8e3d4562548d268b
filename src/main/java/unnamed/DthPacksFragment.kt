/*
 * A fragment that lists packs, backed by a DthPacksViewModel scoped to the activity, so the model
 * outlives this view and the activity shares it. afterViewCreated registers the model's global
 * state, requests packs, subscribes to four model events, attaches the adapter, loads packs and
 * wires the info button. packsList is shared by reference with the adapter, and every update
 * refills it in place and then notifies the adapter. Adapter callbacks either call the model or
 * open the channel and comparison sheets.
 */
package unnamed

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.cyvobex.cart.data.models.dth_models_new.DTHChannelsData
import com.cyvobex.cart.data.models.dth_models_new.DTHChannelsDetailsData
import com.cyvobex.cart.data.models.dth_models_new.DTHComparisonData
import com.cyvobex.cart.data.models.dth_models_new.DTHPacksData
import com.cyvobex.cart.data.models.dth_models_new.TariffPack
import com.cyvobex.ui_components.AirtelTextView
import com.cyvobex.utility.GlobalState

class DthPacksFragment : BaseFragment2() {

    private var viewModel: DthPacksViewModel? = null
    private var packsAdapter: DthPacksAdapter? = null

    /**
     * The adapter holds this same list instance, so it must be cleared and refilled, never
     * reassigned.
     */
    private val packsList = ArrayList<DTHPacksData>()
    /**
     * Returned from getGlobalStateLiveDatum; it stays empty when the model exposes no global
     * state.
     */
    private val globalStateData = ArrayList<ObservableLiveData<GlobalState>>()

    override fun getFragLayoutId() = LayoutIds4.fragment_dth_packs

    override fun afterViewCreated(view: View, savedInstanceState: Bundle?) {
        // Scoped to the activity, so the same model instance is returned each time this fragment's
        // view is recreated.
        viewModel = ViewModelProvider(requireActivity(), getViewModelFactory())[DthPacksViewModel::class.java]

        viewModel?.globalStateData?.let { globalStateData.add(it) }
        requestPacks()
        observeViewModel()
        setupAdapter()
        updatePacks()
        loadData()
        setListeners()
    }

    private fun setupAdapter() {
        // The adapter is built once and reused when the view is recreated; only the RecyclerView
        // link is set again.
        if (packsAdapter == null) {
            packsAdapter = DthPacksAdapter(
                packsList,
                ::onPlanSelected,
                ::onHitInternalApi,
                ::onChannelDetailsSelected,
                ::onComparisonHeaderSelected
            )
        }
        requireView().findViewById<RecyclerView>(ViewIds3.rv_packs)
            .adapter = packsAdapter
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun observeViewModel() {
        viewModel?.apply {
            packsListEvent().observe(viewLifecycleOwner, ::updatePacksList)
            channelDetailsEvent().observe(viewLifecycleOwner, ::onChannelDetailsChanged)
            comparisonEvent().observe(viewLifecycleOwner, ::onComparisonChanged)
            infoMessageEvent().observe(viewLifecycleOwner, ::updateInfoMessage)
        }
    }

    private fun updatePacksList(list: List<DTHPacksData>) {
        packsList.clear()
        packsList.addAll(list)
        // The whole list is replaced, so a full refresh is needed rather than per-item
        // notifications.
        packsAdapter?.notifyDataSetChanged()
    }

    private fun onChannelDetailsChanged(data: DTHChannelsDetailsData) {
        packsAdapter?.onChannelsLoaded(data)
    }

    private fun onComparisonChanged(data: DTHComparisonData) {
        packsAdapter?.onComparisonLoaded(data)
    }

    private fun updateInfoMessage(pair: Pair<Boolean, String>) {
        // true shows the message text, the got-it button and the divider; false hides all three
        // together.
        if (pair.first) {
            requireView().findViewById<AirtelTextView>(ViewIds3.tv_info_msg)
                .text = pair.second
            requireView().findViewById<AirtelTextView>(ViewIds3.tv_info_msg)
                .visibility = View.VISIBLE
            requireView().findViewById<AirtelTextView>(ViewIds3.tv_got_it).visibility = View.VISIBLE
            requireView().findViewById<View>(ViewIds3.v_div).visibility = View.VISIBLE
        } else {
            requireView().findViewById<AirtelTextView>(ViewIds3.tv_info_msg)
                .visibility = View.GONE
            requireView().findViewById<AirtelTextView>(ViewIds3.tv_got_it).visibility = View.GONE
            requireView().findViewById<View>(ViewIds3.v_div).visibility = View.GONE
        }
    }

    private fun updatePacks() {
        // When remove-plan data carries a tariff list, the packs are built from it and no fetch
        // happens. Otherwise a fetch happens only if the list is empty, so a recreated view that
        // still holds packs does not refetch.
        if (viewModel?.getRemovePlanSiData()?.tariffDetailsList != null) {
            packsList.clear()
            packsList.addAll(
                viewModel?.getRemovePlanSiData()?.let { planSiData ->
                    planSiData.toPacksData()
                }!!
            )
            packsAdapter?.notifyDataSetChanged()
        } else if (packsList.isEmpty()) {
            viewModel?.fetchPacks()
        }
    }

    private fun loadData() = viewModel?.loadData()

    private fun onChannelDetailsSelected(data: DTHChannelsData) {
        ChannelsBottomSheet(requireActivity(), null).showChannels(data)
    }

    private fun onComparisonHeaderSelected(data: DTHComparisonData?, footerText: String) {
        ChannelComparisonSheet(requireActivity(), data, footerText).display()
    }

    /**
     * position must index packsList, and that pack's first tariff must be a TariffPack; an empty
     * tariff list or another type throws.
     */
    private fun onHitInternalApi(position: Int) {
        viewModel?.hitInternalApi(
            position,
            ((packsList[position].tariffs[0] as TariffPack).tariffId)
        )
    }

    private fun onPlanSelected(position: Int) {
        viewModel?.onPlanSelected(packsList[position])
    }

    private fun onGotItClicked(view: View) = viewModel?.dismissInfoMessage()

    private fun requestPacks() = viewModel?.requestPacks()

    private fun setListeners() {
        requireView().findViewById<AirtelTextView>(ViewIds3.tv_got_it).setOnClickListener {
            onGotItClicked(it)
        }
    }

    override fun getGlobalStateLiveDatum() = globalStateData

    override fun onDestroyView() {
        // The adapter is cleared while the view still exists, so the RecyclerView releases it,
        // while packsAdapter keeps it for reuse.
        requireView().findViewById<RecyclerView>(ViewIds3.rv_packs).adapter = null
        super.onDestroyView()
    }
}
