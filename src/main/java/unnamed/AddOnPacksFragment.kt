/*
 * Shows the add-on packs held by a view model shared across the activity, and turns list actions
 * into view model calls. Pack updates are copied into the local addOnPacks list, which the adapter
 * reads by reference. A channel request goes out with the pack's group and child positions, and
 * the reply carries them back. Those positions place the result on the right bundle, where it is
 * cached for later clicks. The not-interested flag switches the Next button and the option on the
 * last pack in opposite directions.
 */
package unnamed

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import com.cyvobex.cart.data.models.dth_models_new.DTHAddOnPacksBundle
import com.cyvobex.cart.data.models.dth_models_new.DTHAddOnPacksData
import com.cyvobex.cart.data.models.dth_models_new.DTHChannels
import com.cyvobex.cart.data.models.dth_models_new.DTHChannelsData
import com.cyvobex.cart.data.models.dth_models_new.DTHChannelsDetailsData
import com.cyvobex.utility.GlobalState
import kotlinx.android.synthetic.main.fragment_dth_add_on_packs.*

class AddOnPacksFragment : BaseFragment2() {

    // Scoped to the activity, so the packs and flags it holds outlive this view and are shared
    // with anything else that gets it from the same activity.
    private var viewModel: DthPacksViewModel? = null
    private var addOnAdapter: DthAddOnPacksAdapter? = null
    // Returned to the base class by getGlobalStateLiveDatum and filled with the view model's
    // global state in afterViewCreated.
    private val globalStateData = arrayListOf<ObservableLiveData<GlobalState>>()
    // The adapter holds this list by reference, so updates clear and refill it in place and never
    // swap in a new list.
    private val addOnPacks = arrayListOf<DTHAddOnPacksData>()

    override fun getFragLayoutId(): Int = R.layout.fragment_dth_add_on_packs

    override fun getGlobalStateLiveDatum(): ArrayList<ObservableLiveData<GlobalState>> =
        globalStateData

    override fun afterViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel = ViewModelProviders.of(requireActivity(), viewModelFactory)
            .get(DthPacksViewModel::class.java)
        viewModel?.globalStateData?.let(globalStateData::add)
        observeViewModel()
        setupAdapter()
        loadInitialData()
        loadPacksIfEmpty()
        setListeners()
    }

    private fun setListeners() {
        bt_filter.setOnClickListener { openFilter() }
        bt_next.setOnClickListener { viewModel?.setNotInterested(false) }
    }

    private fun setupAdapter() {
        // The adapter is built once per fragment instance and only attached again to a recreated
        // RecyclerView.
        if (addOnAdapter == null) {
            addOnAdapter = DthAddOnPacksAdapter(
                addOnPacks,
                ::onCustomerNotInterestedSelected,
                ::onViewChannelsClicked,
                ::onPackSelected
            )
        }
        rv_add_on_packs.adapter = addOnAdapter
    }

    private fun loadPacksIfEmpty() {
        // addOnPacks outlives the view, so a recreated view reuses packs it already has and
        // fetches only when none have arrived.
        if (addOnPacks.isEmpty()) {
            viewModel?.fetchAddOnPacks()
        }
    }

    private fun loadInitialData() {
        viewModel?.loadInitialData()
    }

    private fun openFilter() {
        viewModel?.openFilter()
    }

    private fun onViewChannelsClicked(childPosition: Int, groupPos: Int) {
        // Channels are fetched once per bundle. The first click sends the positions and tariff id
        // to the view model, and the channels observer caches the reply on the bundle, so later
        // clicks open the sheet directly.
        if ((addOnPacks[groupPos].bundles[childPosition] as DTHAddOnPacksBundle).channels != null)
            showChannelsDialog((addOnPacks[groupPos].bundles[childPosition] as DTHAddOnPacksBundle).channels!!)
        else
            viewModel?.loadChannels(
                groupPos,
                childPosition,
                (addOnPacks[groupPos].bundles[childPosition] as DTHAddOnPacksBundle).tariff.tariffId
            )
    }

    private fun showChannelsDialog(channelListData: DTHChannelsDetailsData) {
        val list = arrayListOf<DTHChannels>()
        // The list must be non-null here. Every entry's channels are merged into one list, and no
        // sheet opens when the total is zero.
        channelListData.list!!.forEach { list.addAll(it.channelList) }

        if (list.size > 0) {
            val bottomSheet = ChannelsBottomSheet(requireActivity(), null)
            bottomSheet.showChannels(
                DTHChannelsData(
                    (addOnPacks[channelListData.groupPos]
                        .bundles[channelListData.childPos] as DTHAddOnPacksBundle)
                        .offerDesc ?: "Channels Included",
                    list
                )
            )
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun observeViewModel() {
        viewModel?.run {
            // Each update replaces the whole list, so the entire adapter is refreshed.
            packsLiveData.observe(viewLifecycleOwner) {
                addOnPacks.clear()
                addOnPacks.addAll(it)
                addOnAdapter?.notifyDataSetChanged()
            }

            // The reply's group and child positions index into the current addOnPacks to find the
            // bundle that caches it.
            channelsLiveData.observe(viewLifecycleOwner) {
                (addOnPacks[it.groupPos].bundles[it.childPos] as DTHAddOnPacksBundle).channels = it
                showChannelsDialog(it)
            }

            // A true value enables Next and turns off the not-interested option, which is kept on
            // the last pack, and only that row is rebound. Nothing happens to the list when it is
            // empty.
            notInterestedLiveData.observe(viewLifecycleOwner) { enabled ->
                bt_next.isEnabled = enabled
                if (addOnPacks.size > 0) {
                    addOnPacks[addOnPacks.size - 1].isCustomerNotInterestedEnabled = !enabled
                    addOnAdapter?.notifyItemChanged(addOnPacks.size - 1)
                }
            }

            filterDotLiveData.observe(viewLifecycleOwner) { enabled ->
                iv_filter_dot.visibility = if (enabled) View.VISIBLE else View.GONE
            }
        }
    }

    private fun onCustomerNotInterestedSelected() {
        viewModel?.setNotInterested(true)
    }

    private fun onPackSelected(packSelected: Boolean) {
        viewModel?.setPackSelected(packSelected)
    }

    override fun onDestroyView() {
        // Detaches the kept adapter from the destroyed RecyclerView; setupAdapter attaches it
        // again when the view is recreated.
        rv_add_on_packs.adapter = null
        super.onDestroyView()
    }

}
