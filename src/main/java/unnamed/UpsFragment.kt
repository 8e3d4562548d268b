/*
 * Screen for adding UPS to a cart sub item, driven by a MeshUpsViewModel obtained in onCreate.
 * afterViewCreated registers the view model's global state source, wires the click handlers and
 * starts observing. When the arguments name a cart sub item, it then asks the view model to fetch
 * that cart. The fetched cart item supplies cartSubItems, which both buttons send back with
 * ServiceSubType.UPS, while the UPS count drives the tile text and which controls are enabled. Any
 * message event ends the flow by finishing the activity with RESULT_OK.
 */
package unnamed

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProviders
import com.cyvobex.cart.data.models.CartItem
import com.cyvobex.cart.view.CartActivity
import com.cyvobex.cart.viewmodel.MeshUpsViewModel
import com.cyvobex.cart.viewmodel.ViewEvent
import com.cyvobex.cart_common.domain.sharedmodels.CartSubItem
import com.cyvobex.ui_components.AirtelButton
import com.cyvobex.ui_components.AirtelTextView
import com.cyvobex.utility.GlobalState
import com.cyvobex.utility.ServiceSubType
import com.cyvobex.utility.State
import com.cyvobex.utility.toPreINR
import com.teldevio.oneui.customview.AddConnectionItemView
import com.google.gson.Gson

class UpsFragment : BaseFragment2() {

    private lateinit var meshUpsViewModel: MeshUpsViewModel
    lateinit var gson: Gson

    /**
     * Global state sources this fragment reacts to; the base class reads the same list through
     * getGlobalStateLiveDatum.
     */
    private val globalStateLiveDatum = arrayListOf<ObservableLiveData<GlobalState>>()
    /**
     * Starts empty, and both click handlers read index 0, so a cart item with at least one sub
     * item must arrive first or they throw IndexOutOfBoundsException.
     */
    private var cartSubItems: List<CartSubItem> = ArrayList()


    override fun getFragLayoutId() = LayoutIds4.fragment_ups

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        meshUpsViewModel =
            ViewModelProviders.of(this, getViewModelFactory()).get(MeshUpsViewModel::class.java)

    }

    override fun afterViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity as CartActivity?)?.setToolbarTitle(ServiceSubType.UPS.displayName)
        // The fragment instance outlives its view, so this can run more than once; the contains
        // check keeps the view model's source from being added twice.
        if (!globalStateLiveDatum.contains(meshUpsViewModel.globalStateData)) globalStateLiveDatum.add(meshUpsViewModel.globalStateData)

        setupClickListeners()
        // This must follow the registration above, because observeViewModel only subscribes to the
        // sources already in globalStateLiveDatum.
        observeViewModel()

        arguments?.run {
            // The fetch is sent only when cartSubItemId is present; cartId is then required too,
            // and the !! throws if it is missing.
            if (containsKey("cartSubItemId")) {

                val cartId = getString("cartId")!!
                val cartSubItemId = getString("cartSubItemId")!!
                meshUpsViewModel.handleViewEvent(
                    ViewEvent.FetchCartByCartIdEvent(
                        cartId,
                        cartSubItemId
                    )
                )
            }
        }

    }

    private fun setupClickListeners() {
        findViewById<View>(ViewIds3.cniLayout).setOnClickListener {
            onAddUpsClick(it)
        }
        findViewById<AirtelButton>(ViewIds3.proceedBt).setOnClickListener {
            onProceedClick(it)
        }
        findViewById<AddConnectionItemView>(ViewIds3.itemUpsV).setClickHandler {
            // The sheet gets the same MeshUpsViewModel instance this fragment observes; activity!!
            // throws if the fragment is detached.
            UpsBottomSheet(activity!!,meshUpsViewModel).showSheet()
        }

    }

    /**
     * Shows progress and sends the first sub item with UPS; the progress is cleared by a later
     * global state or by onFlowFinished.
     */
    private fun onAddUpsClick(it: View?) {
        showProgress()
        meshUpsViewModel.updateSubItem(
            cartSubItems[0],
            ServiceSubType.UPS
        )
    }

    /**
     * Does the same update as onAddUpsClick.
     */
    private fun onProceedClick(it: View?) {
        showProgress()
        meshUpsViewModel.updateSubItem(
            cartSubItems[0],
            ServiceSubType.UPS
        )
    }

    private fun observeViewModel() {
        globalStateLiveDatum.forEach { globalStateLiveData ->
            globalStateLiveData.observe(viewLifecycleOwner) {
                onGlobalState(it)
            }
        }

        meshUpsViewModel.cartItemLiveData().observe(viewLifecycleOwner) {
            onCartItemChanged(it)
        }
        meshUpsViewModel.upsCountLiveData.observe(viewLifecycleOwner) {
            onUpsCountChanged(it)
        }

        meshUpsViewModel.messageEventLiveData().observe(viewLifecycleOwner) {
            onFlowFinished(it)
        }

    }

    /**
     * The message text is ignored: any event ends the flow.
     */
    private fun onFlowFinished(it: String) {
        dismissProgress()
        activity?.apply {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    /**
     * ERROR shows a dialog only while the view lifecycle is at least RESUMED. Every other state,
     * ERROR_RETRY included, only hides the progress.
     */
    private fun onGlobalState(it: GlobalState) {
        when (it.state) {
            State.LOADING -> {
                showProgress()
            }

            State.SUCCESS -> {
                dismissProgress()
            }

            State.ERROR -> {
                dismissProgress()
                if (viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    showFragmentDialogSimple(message = it.message)
                }
            }

            else -> {
                dismissProgress()
            }
        }
    }


    /**
     * Keeps the sub items for the click handlers and passes them to the view model for conversion.
     */
    private fun onCartItemChanged(it: CartItem) {
        cartSubItems = it.cartSubItems
        meshUpsViewModel.convertSubItem(it.cartSubItems)

    }

    /**
     * A count above 0 needs upsSchemes to be non-empty; for example, a count of 2 with an
     * offeringPrice of 499.0 gives 998.0, then 998 after toInt, before toPreINR formats it.
     */
    private fun onUpsCountChanged(selectedUpsCount: Int) {
        findViewById<AddConnectionItemView>(ViewIds3.itemUpsV).apply {
            if (selectedUpsCount > 0) {
                setViewType(99)
                setTitle(ServiceSubType.UPS.displayName + "(" + selectedUpsCount + ")")
                setDescription(meshUpsViewModel.upsSchemes[0].offeringPrice.times(
                    selectedUpsCount
                ).toInt().toPreINR().toString())
                val btn = this@UpsFragment.findViewById<AirtelButton>(ViewIds3.proceedBt)
                btn.enableView()
                setCniVisible(false)
            } else {
                setViewType(95)
                setTitle("Add " + ServiceSubType.UPS.displayName)
                val btn = this@UpsFragment.findViewById<AirtelButton>(ViewIds3.proceedBt)
                btn.disableView()
                setCniVisible(true)
            }
        }
    }

    /**
     * The cniLayout row and its text are enabled and recoloured together, and this runs only when
     * no UPS is selected.
     */
    private fun setCniVisible(isVisible: Boolean) {
        if (isVisible) {
            findViewById<View>(ViewIds3.cniLayout).apply {
                enableView()
                this@UpsFragment.findViewById<AirtelTextView>(ViewIds3.cniTv).setTextColor(Color.parseColor("#ff003e"))
            }

        } else {
            findViewById<View>(ViewIds3.cniLayout).apply {
                disableView()
                this@UpsFragment.findViewById<AirtelTextView>(ViewIds3.cniTv).setTextColor(Color.parseColor("#26393939"))
            }
        }
    }

    override fun getGlobalStateLiveDatum(): ArrayList<ObservableLiveData<GlobalState>> {
        return globalStateLiveDatum
    }

    /**
     * Only delegates to the base class.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

}
