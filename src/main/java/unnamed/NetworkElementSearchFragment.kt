/*
 * Shows the network elements from FeasibilityByRsuViewModel as a list, lets the user search them
 * in a bottom sheet and jump to a chosen row, and hands off to the address-based feasibility
 * screen. Data arrives through three LiveData streams observed from onCreate. When elements load,
 * the list view and the commonItemNEList snapshot are built, and later searches run against that
 * snapshot. Search results come back through the view model into searchListBTS, and the selection
 * callback scrolls the list and dismisses the sheet. Row taps and the Proceed button only forward
 * events to the view model, and its response re-enables Proceed.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.cardview.widget.CardView
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyvobex.cart_common.presentation.basemvvm.BaseMvvmFragment
import com.cyvobex.feasibility.domain.datamodel.response.NetworkElementResponse
import com.cyvobex.feasibility.domain.datamodel.response.common.NetworkElement
import com.cyvobex.feasibility.presentation.view.FeasibilityByAddressActivity
import com.cyvobex.feasibility.presentation.viewmodel.FeasibilityByRsuViewModel
import com.cyvobex.ui_components.AirtelButton
import com.cyvobex.ui_components.AirtelTextView
import com.cyvobex.utility.GlobalState
import com.cyvobex.utility.gone
import java.io.Serializable

class NetworkElementSearchFragment(
    private val injector: ActivityComponent,
    private val showFragment: (Int) -> Unit,
) : BaseMvvmFragment() {
    override fun getFragLayoutId(): Int = R.layout.fragment_generic_card_list

    lateinit var feasibilityByRSUViewModel: FeasibilityByRsuViewModel

    /**
     * This is set only when a non-empty list arrives, so reading it before then throws, as with
     * any lateinit property.
     */
    lateinit var networkElements: List<NetworkElement>

    /**
     * Holds the rows built from the loaded elements, and searches filter this list. It stays
     * uninitialized until the first non-empty load, which is why searchChange checks it first.
     */
    private lateinit var commonItemNEList: ArrayList<CommonItem>

    /**
     * A new sheet replaces this one each time search is opened, or when results arrive while no
     * sheet is showing. selectedFromSearch dismisses whichever sheet is current.
     */
    lateinit var searchListBTS: SearchBottomSheet

    override fun afterViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // Uses a vertical, non-reversed layout manager, and the divider added below uses the same
        // orientation.
        requireView().findViewById<RecyclerView>(R.id.rvSearchList).apply {
            layoutManager =
                LinearLayoutManager(
                    requireContext(),
                    LinearLayoutManager.VERTICAL,
                    false
                )
        }
        requireView().findViewById<AirtelTextView>(R.id.tvLabelListType).text = "Search Network element"
        requireView().findViewById<RecyclerView>(R.id.rvSearchList).addItemDecoration(
            DividerItemDecoration(requireContext(), LinearLayoutManager.VERTICAL),
        )


        requireView().findViewById<AirtelTextView>(R.id.tvSearchBar).text =
            getString(R.string.search_by_network_element)

        requireView().findViewById<AirtelTextView>(R.id.tvSearchBar).setOnClickListener { view ->
            showSearchDialog(view)
        }

        requireView().findViewById<AirtelButton>(R.id.btnProceed).setOnClickListener { viewx ->
            onProceedClicked(viewx)
        }
        requireView().findViewById<AirtelTextView>(R.id.tvSearchByInstallationAddress).setOnClickListener { view ->

            onAddressSearchClicked(view)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection happens before the view model lookup below, which reads viewModelFactory.
        injector.inject(this)
        feasibilityByRSUViewModel =
            ViewModelProviders.of(
                this,
                viewModelFactory
            )[FeasibilityByRsuViewModel::class.java]

        // The observers are tied to the fragment's own lifecycle, so they are registered once per
        // fragment instance rather than once per view.
        observeViewModel()
    }

    private fun showSearchDialog(view: View) {

        // A fresh sheet is built on every tap of the search bar. Picking a row routes to
        // selectedFromSearch, and each query change routes to searchChange.
        searchListBTS =
            SearchBottomSheet(
                requireActivity(),
                getString(R.string.search_by_network_element),
                selectedListener = { position ->
                    selectedFromSearch(position)
                },
                searchChanged = { query ->
                    searchChange(query)
                },
            )

        searchListBTS.showSheet()
    }

    private fun observeViewModel() {
        with(feasibilityByRSUViewModel) {
            getNetworkElementsLiveData().observe(this@NetworkElementSearchFragment) { items ->
                onNetworkElementsLoaded(items)
            }

            getSearchResults().observe(this@NetworkElementSearchFragment) { results ->
                onSearchResults(results)
            }

            getNetworkElementResponseEvent().observe(this@NetworkElementSearchFragment) { it ->
                onNetworkElementResponse(it)
            }
        }
    }

    private fun onNetworkElementsLoaded(items: List<NetworkElement>?) {
        // Null and empty are treated alike: the card is hidden and the user is offered the address
        // flow. A positive answer (it is true) launches that flow, and any other answer leaves the
        // screen as it is.
        if (items.isNullOrEmpty()) {
            requireView().findViewById<CardView>(R.id.cardView).gone()
            showFragmentDialogSimple(
                message = getString(R.string.no_ne_in_rsu),
                positiveText = "OK",
                negativeText = "Cancel"
            ) {
                if (it) {
                    launchFeasibilityActivity()
                }
            }
        } else {
            networkElements = items

            // Each element is mapped together with its index, and order is kept, so a row's
            // position matches its index in networkElements; for example, the third element
            // becomes item 2.
            commonItemNEList =
                items.mapIndexed { index, networkElement ->
                    CommonItemMapper.map(
                        networkElement,
                        index
                    )
                } as ArrayList<CommonItem>

            requireView().findViewById<RecyclerView>(R.id.rvSearchList).apply {
                // clickMode is false, and a row tap passes its position to selectBuilding.
                this.adapter =
                    SearchResultAdapter(commonItemNEList, { position ->
                        selectBuilding(position)
                    }, clickMode = false)
            }
        }
    }

    private fun onSearchResults(results: List<CommonItem>) {
        // Reuses the open sheet when there is one. Otherwise a new sheet, titled for building
        // search, is shown first and then filled, so results that arrive with no sheet open still
        // appear.
        if (::searchListBTS.isInitialized && searchListBTS.isShowing) {
            searchListBTS.updateSearchResults(results)
        } else {
            searchListBTS =
                SearchBottomSheet(
                    requireActivity(),
                    getString(R.string.search_by_building),
                    selectedListener = { position ->
                        selectedFromSearch(position)
                    },
                    searchChanged = { query ->
                        searchChange(query)
                    },
                )
            searchListBTS.showSheet()
            searchListBTS.updateSearchResults(results)
        }
    }

    /**
     * Any response, including null, re-enables Proceed, because the argument is not inspected.
     */
    private fun onNetworkElementResponse(it: NetworkElementResponse?) {
        requireView().findViewById<AirtelButton>(R.id.btnProceed).enableView()
    }

    private fun searchChange(query: String) {
        // Queries typed before any elements have loaded are dropped, since there is no list to
        // search yet.
        if (!::commonItemNEList.isInitialized) return
        feasibilityByRSUViewModel.searchCommonItemList(query, commonItemNEList)
    }

    /**
     * Sends the tapped position to the view model as a select event and does nothing more here.
     */
    private fun selectBuilding(position: Int) {
        feasibilityByRSUViewModel.onViewEvent(
            FeasibilityEvent.NetworkElementSelectEvent(
                position
            )
        )
    }

    private fun selectedFromSearch(position: Int) {
        // The listener is registered before scrolling starts, so the chosen row is refreshed once
        // the smooth scroll settles.
        val adapterDataObserver = ScrollToPositionListener(position)
        requireView().findViewById<RecyclerView>(R.id.rvSearchList).addOnScrollListener(adapterDataObserver)
        // The list scrolls at once only if it has been laid out and has no pending layout.
        // Otherwise the scroll is deferred to the next layout pass.
        if (ViewCompat.isLaidOut(requireView().findViewById<RecyclerView>(R.id.rvSearchList)) && !requireView().findViewById<RecyclerView>(
                R.id.rvSearchList
            ).isLayoutRequested
        ) {
            requireView().findViewById<RecyclerView>(R.id.rvSearchList).smoothScrollToPosition(position)
        } else {
            requireView().findViewById<RecyclerView>(R.id.rvSearchList).addOnLayoutChangeListener(object :
                View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int,
                ) {
                    // The listener removes itself first, so the deferred scroll runs on just one
                    // layout change.
                    v.removeOnLayoutChangeListener(this)
                    requireView().findViewById<RecyclerView>(R.id.rvSearchList).smoothScrollToPosition(position)
                }
            })
        }
        // The sheet is dismissed as soon as the scroll is queued, not after the scroll finishes.
        searchListBTS.dismiss()
    }

    /**
     * Fires once: when the list's scroll state becomes idle, it notifies the chosen row with
     * payload true and then unregisters itself.
     */
    class ScrollToPositionListener(
        private val position: Int,
    ) : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(
            recyclerView: RecyclerView,
            newState: Int,
        ) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // Passing true as a payload lets the adapter treat this as a partial update of
                // that single row.
                recyclerView.adapter?.notifyItemChanged(position, true)
                recyclerView.removeOnScrollListener(this)
            }
        }
    }

    /**
     * Returns null, so this fragment supplies no global-state streams.
     */
    override fun getGlobalStateLiveDatum(): ArrayList<ObservableLiveData<GlobalState>>? = null

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun onProceedClicked(view: View) {
        // Proceed only triggers validation in the view model, and the fragment does nothing else
        // on the click.
        feasibilityByRSUViewModel.validateFinalData()
    }

    private fun onAddressSearchClicked(view: View) {
        launchFeasibilityActivity()
    }

    /**
     * Both the installation-address link and the positive answer of the no-elements dialog call
     * this. Because the request is started on the activity and not the fragment, the result goes
     * to the host activity's result callback.
     */
    private fun launchFeasibilityActivity() {
        val activity: Activity = requireActivity()
        activity.startActivityForResult(
            Intent(activity, FeasibilityByAddressActivity::class.java).apply {
                putExtra("CITY", feasibilityByRSUViewModel.connectionId)
                putExtra("PINCODE", feasibilityByRSUViewModel.billingCycle)
                // STATE is null if the pin-code details have not loaded yet, because the current
                // value is read without waiting.
                putExtra("STATE", feasibilityByRSUViewModel.getPinCodeDetailsLiveData().value?.state)
                putExtra("ishome", feasibilityByRSUViewModel.monthlyOnly)
                putExtra("cartId", feasibilityByRSUViewModel.cartId)
                putExtra("cartSubItemId", feasibilityByRSUViewModel.cartSubItemId)
                putExtra("taskid", feasibilityByRSUViewModel.selectedPlanId)
                putExtra("taskSource", feasibilityByRSUViewModel.selectedCategory)
                // filters is cast to Serializable so that the Serializable overload of putExtra is
                // chosen.
                putExtra("taskextra", feasibilityByRSUViewModel.filters as Serializable)
                putExtra("plan_allowed", feasibilityByRSUViewModel.getPlanInfo())
            },
            // this action should launch the feasibility search by address flow
            133,
            null,
        )
    }
}
