/*
 * Lists the buildings of an RSU that FeasibilityByRsuViewModel publishes, mapping each Building to
 * a CommonItem row in a RecyclerView. Searching opens a bottom sheet whose queries go to the view
 * model along with the mapped list. Results come back through getSearchResults, and picking one
 * scrolls the list to that row and refreshes it. An empty building list hides the card and offers
 * a jump to screen 1236 through showFragment. The proceed button is enabled once a network element
 * response arrives, and clicking it asks the view model to validate.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.cardview.widget.CardView
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyvobex.cart_common.presentation.basemvvm.BaseMvvmFragment
import com.cyvobex.feasibility.domain.datamodel.response.NetworkElementResponse
import com.cyvobex.feasibility.domain.datamodel.response.common.Building
import com.cyvobex.feasibility.presentation.viewmodel.FeasibilityByRsuViewModel
import com.cyvobex.ui_components.AirtelButton
import com.cyvobex.ui_components.AirtelTextView
import com.cyvobex.utility.GlobalState
import com.cyvobex.utility.gone

class RsuBuildingsFragment(
    private val injector: ActivityComponent,
    private val showFragment: (Int) -> Unit
) : BaseMvvmFragment() {

    override fun getFragLayoutId() = LayoutIds.fragment_generic_card_list
    override fun getGlobalStateLiveDatum(): ArrayList<ObservableLiveData<GlobalState>>? = null
    lateinit var feasibilityByRSUViewModel: FeasibilityByRsuViewModel

    lateinit var buildings: List<Building>
    private var commonItemBuildingList: MutableList<CommonItem> = arrayListOf()
    lateinit var searchListBTS: SearchBottomSheet

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before the view model lookup on the next line, which reads
        // viewModelFactory.
        injector.inject(this)
        feasibilityByRSUViewModel =
            ViewModelProviders.of(this, viewModelFactory).get(FeasibilityByRsuViewModel::class.java)
    }

    private fun observeViewModel() {
        feasibilityByRSUViewModel.run {
            // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed
            // and are registered again on each call from afterViewCreated.
            getBuildingListLiveData().observe(this@RsuBuildingsFragment.viewLifecycleOwner) { list ->
                onBuildingsChanged(list)
            }
            getSearchResults().observe(this@RsuBuildingsFragment.viewLifecycleOwner) { list -> onSearchResultsChanged(list) }
            getNetworkElementResponseEvent().observe(this@RsuBuildingsFragment.viewLifecycleOwner) { response ->
                showProceedButton(response)
            }
        }
    }

    private fun onSearchResultsChanged(list: List<CommonItem>) {
        // An open sheet is reused, but if none was built yet or the last one was dismissed, a new
        // sheet is shown, so results that arrive after a dismissal reopen it.
        if (!::searchListBTS.isInitialized || !searchListBTS.isShowing) {
            searchListBTS = SearchBottomSheet(activity!!,
                getString(R.string.search_by_building),
                ::selectedFromSearch,
                ::searchChange)
            searchListBTS.show()
        }
        searchListBTS.updateSearchResults(list)
    }

    /**
     * The response is not read, so any emission, including null, enables the button.
     */
    private fun showProceedButton(response: NetworkElementResponse?) {
        val btnProceed = requireView().findViewById<AirtelButton>(ViewIds.btnProceed)
        btnProceed.enableView()
    }

    private fun onBuildingsChanged(list: List<Building>?) {
        // Each building is mapped with its index, so row positions match indexes in buildings.
        if (!list.isNullOrEmpty()) {
            buildings = list
            // A new list is assigned rather than the old one cleared, so an adapter built earlier
            // keeps its own list.
            commonItemBuildingList = arrayListOf()
            list.forEachIndexed { index, building ->
                commonItemBuildingList.add(CommonItemMapper.map(building, index))
            }
            requireView().findViewById<RecyclerView>(ViewIds.rvSearchList).adapter =
                SearchResultAdapter(
                    commonItemBuildingList as ArrayList<CommonItem>,
                    ::selectBuilding,
                    false
                )
        } else {
            // For null or empty input, buildings and the previous rows stay as they were. Choosing
            // the positive button goes to the same screen as the network element search.
            requireView().findViewById<CardView>(ViewIds.cardView).gone()
            showFragmentDialogSimple(message = getString(R.string.no_buildings_in_rsu),
                negativeText = "Cancel",
                positiveText = "Proceed with Network Element",
                onClick = { response -> if (response) showFragment(1236) })
        }

    }

    /**
     * position is the row index from the search result and is the same index used in
     * commonItemBuildingList.
     */
    private fun selectedFromSearch(position: Int) {
        val scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Once scrolling settles, the target row is rebound with the payload true, and the
                // listener removes itself so it runs only once.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    recyclerView.adapter?.notifyItemChanged(position, true)
                    recyclerView.removeOnScrollListener(this)
                }
            }
        }
        requireView().findViewById<RecyclerView>(ViewIds.rvSearchList)
            .addOnScrollListener(scrollListener)

        // smoothScrollToPosition needs a completed layout, so before the first pass the scroll
        // waits for the next layout change.
        val recyclerView = requireView().findViewById<RecyclerView>(ViewIds.rvSearchList)
        // Check if RecyclerView is laid out yet
        if (ViewCompat.isLaidOut(recyclerView) && !recyclerView.isLayoutRequested) {
            // If laid out, scroll to position
            requireView().findViewById<RecyclerView>(ViewIds.rvSearchList)
                .smoothScrollToPosition(position)
        } else {
            // Add a layout listener to wait for the layout pass
            recyclerView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Remove listener once layout is complete
                    v.removeOnLayoutChangeListener(this)
                    requireView().findViewById<RecyclerView>(ViewIds.rvSearchList)
                        .smoothScrollToPosition(position)
                }
            })
        }
        // The sheet is closed right after the scroll is scheduled, and the scroll and refresh
        // finish afterwards.
        searchListBTS.dismiss()
    }

    override fun afterViewCreated(view: View, savedInstanceState: Bundle?) {
        observeViewModel()
        requireView().findViewById<RecyclerView>(ViewIds.rvSearchList).apply {
            // The list scrolls vertically and has dividers between rows. context!! throws if the
            // fragment is detached.
            layoutManager = LinearLayoutManager(context!!, RecyclerView.VERTICAL, false)
            addItemDecoration(DividerItemDecoration(context!!, RecyclerView.VERTICAL))
        }
        requireView().findViewById<AirtelTextView>(ViewIds.tvLabelListType)
            .setText("Buildings in this RSU")
        requireView().findViewById<AirtelTextView>(ViewIds.tvSearchBar)
            .setText(getString(R.string.search_by_building))
        requireView().findViewById<AirtelTextView>(ViewIds.tvSearchByInstallationAddress)
            .setText(getString(R.string.search_by_network_element))
        requireView().findViewById<AirtelTextView>(ViewIds.tvSearchBar).setOnClickListener { view ->
            onSearchByBuildingClick(view)
        }
        requireView().findViewById<AirtelTextView>(ViewIds.tvSearchByInstallationAddress)
            .setOnClickListener { view ->
                onSearchByNetworkElementClick(view)
            }
        requireView().findViewById<AirtelButton>(ViewIds.btnProceed).setOnClickListener { view ->
            onProceedClick(view)
        }
    }

    private fun onSearchByNetworkElementClick(view: View) {
        // 1236 opens the network element search
        showFragment(1236)
    }

    private fun onSearchByBuildingClick(view: View) {
        // Each tap builds a new sheet and replaces the reference that onSearchResultsChanged and
        // selectedFromSearch use.
        searchListBTS = SearchBottomSheet(
            activity!!,
            getString(R.string.search_by_building),
            ::selectedFromSearch,
            ::searchChange)
        searchListBTS.show()
    }

    private fun onProceedClick(view: View) {
        feasibilityByRSUViewModel.validateFinalData()
    }

    /**
     * Matches come back through getSearchResults and are pushed into the sheet by
     * onSearchResultsChanged.
     */
    private fun searchChange(query: String) {
        // commonItemBuildingList is filled only when a non-empty building list arrives. A search
        // before that runs against an empty list.
        feasibilityByRSUViewModel.searchCommonItemList(query, commonItemBuildingList)
    }

    /**
     * The adapter position is sent unchanged, tagged as a building-based selection.
     */
    private fun selectBuilding(position: Int) {
        feasibilityByRSUViewModel.onViewEvent(
            FeasibilityEvent.NearestNEEvent(
                "BYBUILDING", position
            )
        )
    }

}
