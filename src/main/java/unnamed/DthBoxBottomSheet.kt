/*
 * Full-screen bottom sheet that lets the user choose a DTH box for the cart entry at boxIndex. A
 * six-digit pincode sends a serviceability check to AddConnectionViewModel, and a positive answer
 * reveals the box list. Tapping a box asks the view model for its GTM-live status. The status
 * reply either hands off to the new DTH journey or reports the box back through notifyItemAdded,
 * and the sheet dismisses itself either way. The three view-model LiveData streams are observed
 * from onCreate until onStop, and updated box lists are copied into the shared dthBoxList that the
 * adapter renders.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.cardview.widget.CardView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyvobex.cart.data.models.DthBoxPrices
import com.cyvobex.cart.data.models.dth_models_new.DTHGTMResponse
import com.cyvobex.cart.view.addconnection.viewmodel.AddConnectionViewModel
import com.cyvobex.cart.viewmodel.ViewEvent
import com.cyvobex.cart_common.domain.sharedmodels.Cost
import com.cyvobex.ui_components.AirtelTextEditText
import com.cyvobex.ui_components.AirtelTextView
import com.cyvobex.ui_components.CyvoBexToolbar
import com.cyvobex.utility.gone
import com.cyvobex.utility.visible

class DthBoxBottomSheet(
    context: Context,
    private val boxIndex: Int,
    private val dthBoxList: MutableList<DthBoxPrices>,
    private val addConnectionViewModel: AddConnectionViewModel,
    private val notifyItemAdded: (Int, DthBoxPrices) -> Unit,
    private val navigateToDTHNewJourney: (Int, DthBoxPrices, String, Int, String, Boolean, Cost?) -> Unit
) : BaseBottomSheetDialog(
    context,
    R.style.XBottomSheetTheme_FullScreen
) {
    /**
     * Always true.
     */
    val isFullScreen: Boolean
        get() = true

    override fun getLayoutResId(): Int = R.layout.layout_dth_box_home

    /**
     * These observers are assigned in onCreate, and onStop reads them, so onStop must not run
     * before onCreate.
     */
    lateinit var dthServiceableObserver: Observer<Boolean?>
    lateinit var dthGTMLiveStatusObserver: Observer<DTHGTMResponse>
    lateinit var dthBoxUpdatedListObserver: Observer<List<DthBoxPrices>>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<CyvoBexToolbar>(R.id.toolbar)?.apply {
            hideLogo()
            setNavigationIcon(R.drawable.ic_close_black)
            setOnNavigationClickListener {
                dismiss()
            }
        }
        dthServiceableObserver = Observer { onServiceableChanged(it == true) }
        dthBoxUpdatedListObserver = Observer { onBoxListUpdated(it) }
        dthGTMLiveStatusObserver = Observer { handleGtmResponse(it) }

        // observeForever is not tied to any lifecycle, so each registration must be matched by the
        // removeObserver calls in onStop.
        addConnectionViewModel.serviceableFlag.observeForever(dthServiceableObserver)
        addConnectionViewModel.dthBoxPricesEvent().observeForever(dthBoxUpdatedListObserver)
        addConnectionViewModel.getDthGtmLiveData().observeForever(dthGTMLiveStatusObserver)

        findViewById<AirtelTextEditText>(R.id.etPincode)?.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Not required
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Not required
            }

            override fun afterTextChanged(editable: Editable?) {
                // A complete six-digit pincode triggers the serviceability check
                if (editable != null && editable.length == 6) {
                    // boxIndex goes with the pincode so the view model checks serviceability for
                    // this cart entry.
                    addConnectionViewModel.handleViewEvent(
                        ViewEvent.CheckServiceabilityEvent(
                            boxIndex, editable.toString()
                        )
                    )
                }
            }
        })
        // With an empty starting list no adapter is set, and a later non-empty update creates one
        // through setupAdapter.
        if (dthBoxList.isNotEmpty()) {
            findViewById<RecyclerView>(R.id.rvDTH)?.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            findViewById<RecyclerView>(R.id.rvDTH)?.adapter =
                DthBoxPricesAdapter(context, dthBoxList,
                    { position, ottEligible ->
                        selectBox(position, ottEligible)
                    }
                )
        }
    }

    /**
     * Detaches the observers so the view model's LiveData stops calling into a sheet that is no
     * longer shown.
     */
    override fun onStop() {
        super.onStop()
        addConnectionViewModel.serviceableFlag.removeObserver(dthServiceableObserver)
        addConnectionViewModel.dthBoxPricesEvent().removeObserver(dthBoxUpdatedListObserver)
        addConnectionViewModel.getDthGtmLiveData().removeObserver(dthGTMLiveStatusObserver)

    }

    /**
     * Sends the current pincode text, the tapped row and its OTT flag. The answer arrives later
     * through handleGtmResponse, whose pos refers back to this row.
     */
    private fun selectBox(position: Int, ottEligible: Boolean) {
        addConnectionViewModel.handleViewEvent(
            ViewEvent.FetchDTHGTMLiveStatus(
                findViewById<AirtelTextEditText>(R.id.etPincode)?.text.toString(),
                position,
                null,
                ottEligible
            )
        )
    }

    /**
     * Refills the constructor's list in place before building a new adapter over it.
     */
    private fun setupAdapter(dthList: List<DthBoxPrices>) {
        dthBoxList.clear()
        dthBoxList.addAll(dthList)
        findViewById<RecyclerView>(R.id.rvDTH)?.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(R.id.rvDTH)?.adapter =
            DthBoxPricesAdapter(context, dthBoxList, { position, ottEligible ->
                selectBox(position, ottEligible)
            })
    }

    /**
     * An empty update is ignored and keeps the current rows.
     */
    private fun updateBoxList(dthBoxList: List<DthBoxPrices>) {
        if (dthBoxList.isNotEmpty())
            // let runs even when the adapter is null, so a missing adapter or RecyclerView falls
            // through to setupAdapter.
            findViewById<RecyclerView>(R.id.rvDTH)?.adapter.let { adapter ->
                if (adapter != null) {
                    // The existing adapter was built over this same list object, so the list is
                    // changed in place and the adapter is then notified of the change.
                    this.dthBoxList.clear()
                    this.dthBoxList.addAll(dthBoxList)
                    // After an update the first box is shown expanded. setupAdapter does not set
                    // this flag.
                    this.dthBoxList[0].isExpanded = true
                    findViewById<RecyclerView>(R.id.rvDTH)?.adapter?.notifyDataSetChanged()
                } else {
                    setupAdapter(dthBoxList)
                }
            }
    }

    private fun onBoxListUpdated(boxUpdatedList: List<DthBoxPrices>) {
        updateBoxList(boxUpdatedList)
    }

    /**
     * A null flag counts as false. A false value changes nothing, so the pincode card stays
     * visible until a true value arrives.
     */
    private fun onServiceableChanged(serviceableEvent: Boolean) {
        if (serviceableEvent) {
            findViewById<CardView>(R.id.dthPincodeCard)?.gone()
            findViewById<AirtelTextView>(R.id.labelDth)?.visible()
            findViewById<RecyclerView>(R.id.rvDTH)?.visible()
        }
    }

    private fun handleGtmResponse(gtmResponse: DTHGTMResponse) {
        // pos -1 carries no selection, so the response is ignored and the sheet stays open.
        if (gtmResponse.pos == -1) {
            return
        }
        // The live flag is stored on the cart entry's plan, if that entry and plan exist, before
        // branching on it.
        addConnectionViewModel.getCartSubItemAt(boxIndex)?.plan?.gtmLive =
            gtmResponse.isGtmLive
        if (gtmResponse.isGtmLive) {
            // pos indexes dthBoxList and must be in range. A missing ottEligible counts as false.
            navigateToDTHNewJourney(
                boxIndex,
                dthBoxList[gtmResponse.pos],
                findViewById<AirtelTextEditText>(R.id.etPincode)?.text.toString(),
                1,
                dthBoxList[gtmResponse.pos].prodType,
                gtmResponse.ottEligible ?: false,
                addConnectionViewModel.getMinimumCommitmentCost(boxIndex)
            )
            dismiss()
        } else {
            // A box that is not GTM-live is returned to the caller as the chosen item instead of
            // opening the new journey.
            notifyItemAdded(boxIndex, dthBoxList[gtmResponse.pos])
            dismiss()
        }
    }
}
