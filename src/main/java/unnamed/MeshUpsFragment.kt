/*
 * Drives a screen for picking mesh schemes for a cart. onCreate obtains MeshUpsViewModel. Once the
 * view exists, the fragment wires clicks and the adapter, observes the view model and, if the
 * arguments carry a cartSubItemId, asks it to fetch that cart. Loaded sub items are kept for the
 * proceed actions, and category updates recompute the totals and toggle the buttons. A message
 * event finishes the host activity with RESULT_OK, and the global state streams drive the progress
 * indicator and error dialogs.
 */
package unnamed

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProviders
import com.cyvobex.cart.view.CartActivity
import com.cyvobex.cart.viewmodel.MeshUpsViewModel
import com.cyvobex.cart.viewmodel.ViewEvent
import com.cyvobex.cart_common.domain.sharedmodels.CartSubItem
import com.cyvobex.cart_common.domain.sharedmodels.SchemeData
import com.cyvobex.utility.GlobalState
import com.cyvobex.utility.ServiceSubType
import com.cyvobex.utility.State
import com.cyvobex.utility.toPreINR
import com.google.gson.Gson
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_mesh_bb.*

class MeshUpsFragment: BaseFragment2() {

    private var meshAdapter: MeshAdapter? = null
    override fun getFragLayoutId() = R.layout.fragment_mesh_bb

    // These are the GlobalState streams whose states drive the progress and error handling; the
    // base class gets them through getGlobalStateLiveDatum.
    private val globalStateLiveData:ArrayList<ObservableLiveData<GlobalState>> = ArrayList()
    override fun getGlobalStateLiveDatum():ArrayList<ObservableLiveData<GlobalState>>  = globalStateLiveData

    // This is replaced whenever the cart loads. Both click handlers read its first element, so it
    // must hold at least one item before they are tapped.
    private var cartSubItems: List<CartSubItem> = ArrayList()
    private val selectedSchemes: ArrayList<SchemeData> = ArrayList()

    private lateinit var meshUpsViewModel: MeshUpsViewModel

    @Inject
    lateinit var gson: Gson

    override fun afterViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity as CartActivity?)?.setToolbarTitle("Mesh")
        // The fragment outlives its view, so the contains check stops the same stream being added
        // again when the view is recreated.
        if (!globalStateLiveData.contains(meshUpsViewModel.globalStateData)) globalStateLiveData.add(meshUpsViewModel.globalStateData)
        setupViews()
        observeViewModel()

        // Once cartSubItemId is present, cartId is required too; the !! throws if either is
        // missing.
        arguments?.let { bundle ->
            if (bundle.containsKey("cartSubItemId")) {

                meshUpsViewModel.handleViewEvent(
                    ViewEvent.FetchCartByCartIdEvent(
                        bundle.getString("cartId")!!,
                        bundle.getString("cartSubItemId")!!
                    )
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?){
        super.onCreate(savedInstanceState)
        // This is set in onCreate so the view model exists before afterViewCreated uses it.
        meshUpsViewModel = ViewModelProviders.of(this, getViewModelFactory()).get(MeshUpsViewModel::class.java)
    }

    private fun observeViewModel() {
        globalStateLiveData.forEach { liveData ->
            liveData.observe(viewLifecycleOwner) {
                when (it.state) {
                    State.LOADING -> {
                        showProgress()
                    }
                    State.SUCCESS -> {
                        dismissProgress()
                    }
                    State.ERROR -> {
                        dismissProgress()
                        // The error dialog only appears while the view is at least resumed;
                        // otherwise the error just hides the progress.
                        if(viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                            showFragmentDialogSimple(
                                message = it.message
                            )
                        }
                    }
                    else -> {
                        dismissProgress()
                    }
                }
            }
        }

        meshUpsViewModel.apply {
            cartItemLiveData().observe(viewLifecycleOwner, { cartItem ->
                cartSubItems = cartItem.cartSubItems

                meshUpsViewModel.convertSubItem(cartItem.cartSubItems)
            })

            // Each emission rebuilds the totals from scratch. Take two entries: one with
            // selectedCount 2, rental 100 and offeringPrice 500, and one with selectedCount 0.
            // Gross rental is 200 and the deposit is 1000, so proceed is enabled and CNI is
            // disabled. Entries with a count of zero are still passed to the adapter.
            getCategoryLiveData().observe(viewLifecycleOwner, { map ->
                selectedSchemes.clear()
                var isAnySchemeSelected = false
                var grossRental = 0.0
                var securityDeposit = 0.0
                map.entries.forEach {
                    if (it.value.selectedCount > 0) {
                        isAnySchemeSelected = true
                    }
                    grossRental += (it.value.selectedCount * it.value.rental)
                    securityDeposit += (it.value.selectedCount * it.value.offeringPrice)
                    selectedSchemes.add(it.value)
                }
                meshAdapter?.updateSchemes(selectedSchemes)
                setCniEnabled(isAnySchemeSelected.not())
                proceedBt.isEnabled = isAnySchemeSelected
                securityDepositTv.text = securityDeposit.toInt().toPreINR()
                grossRentalTv.text = grossRental.toInt().toPreINR()
            })
            messageEventLiveData().observe(viewLifecycleOwner,  {
                dismissProgress()
                activity
                    ?.apply {
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
            })
        }
    }

    private fun setupViews() {
        cniLayout.setOnClickListener {
            showProgress()
            // This and proceed send the same request: the first sub item with the MESH subtype.
            // The progress stays up until a state or message event dismisses it.
            meshUpsViewModel.updateSubItem(cartSubItems[0], ServiceSubType.MESH)
        }

        proceedBt.setOnClickListener {
            showProgress()
            meshUpsViewModel.updateSubItem(cartSubItems[0], ServiceSubType.MESH)
        }


        meshAdapter = MeshAdapter(callback = { category ->
            if (meshUpsViewModel.hasSelectionOutsideCategory(category)) {
                showFragmentDialogSimple(
                    message = "Only one category of Mesh can be selected at a time."
                )
            } else {
                meshUpsViewModel?.let {
                    activity?.let { MeshUpsBottomSheet(it, meshUpsViewModel).showCategory(category) }
                }
            }
        })

        meshRv.adapter = meshAdapter

    }

    private fun setCniEnabled(isEnabled: Boolean) {
        if (isEnabled) {
            cniLayout.enableView()
            cniTv.setTextColor(Color.parseColor("#ff003e"))
        } else {
            cniLayout.disableView()
            cniTv.setTextColor(Color.parseColor("#26393939"))
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
