/*
 * Shows a bottom sheet with an account's DTH removal details and asks the user to confirm the
 * removal. onCreate registers a permanent observer on the view model's dthRemovePlanEvent and asks
 * the view model to load data for cartSubItem. After that it wires the clicks. Each emission fills
 * the account header and a list of SI entries, and tapping an entry passes it to
 * navigateToReplicaPlanScreen. Confirming sends a RemoveParent event with both indexes and the
 * event's current value, then closes the sheet. onStop removes the observer.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.cyvobex.cart.view.addconnection.viewmodel.AddConnectionViewModel
import com.cyvobex.cart.viewmodel.ViewEvent
import com.cyvobex.cart_common.domain.sharedmodels.CartSubItem
import com.cyvobex.cart_common.domain.sharedmodels.DTHRemovePlanData
import com.cyvobex.cart_common.domain.sharedmodels.DTHRemovePlanSiData
import com.cyvobex.ui_components.AirtelTextView

class DthRemoveBottomSheet(
    context: Context,
    private val addConnectionViewModel: AddConnectionViewModel,
    private val itemIndex: Int?,
    private val subItemIndex: Int?,
    private val cartSubItem: CartSubItem?,
    private val navigateToReplicaPlanScreen: (dthRemovePlanSiData: DTHRemovePlanSiData) -> Unit
) : BaseBottomSheetDialog(context, R.style.XBottomSheetTheme_FullScreen) {

    /**
     * This is set in observeDthRemoveData, so onCreate must run before onStop uses it for
     * removeObserver.
     */
    private lateinit var dthRemoveDataObserver: Observer<DTHRemovePlanData>
    override fun isCancelableSheet(): Boolean = true

    private fun observeDthRemoveData() {
        dthRemoveDataObserver = Observer {
            bindData(it)
        }
        // observeForever is not tied to a lifecycle, so the sheet must remove this observer itself
        // in onStop.
        addConnectionViewModel.dthRemovePlanEvent().observeForever(
            dthRemoveDataObserver
        )
    }

    @SuppressLint("SetTextI18n")
    private fun bindHeader(dthRemovePlanData: DTHRemovePlanData) {
        findViewById<AirtelTextView>(R.id.tv_account)!!.text =
            "Account No. - ${dthRemovePlanData.accountNo}"
        findViewById<AirtelTextView>(R.id.tv_address)!!.text = dthRemovePlanData.address
    }

    private fun bindSiList(dthRemovePlanData: DTHRemovePlanData) {
        // The cast needs siList to be an ArrayList at runtime.
        val adapter = DthRemovePlanAdapter(dthRemovePlanData.siList as ArrayList<DTHRemovePlanSiData>) {
            navigateToReplicaPlanScreen(it)
        }
        // Each emission builds a new adapter, replacing the list that was shown before.
        findViewById<RecyclerView>(R.id.rv_si)!!.adapter = adapter
    }

    private fun bindData(dthRemovePlanData: DTHRemovePlanData?) {
        // A null emission is ignored, so the last bound content stays on screen.
        dthRemovePlanData?.let {
            bindHeader(it)
            bindSiList(it)
        }
    }

    private fun setupClickListeners() {
        findViewById<ImageView>(R.id.iv_close)!!.setOnClickListener { dismiss() }
        findViewById<AirtelTextView>(R.id.tv_remove)!!.setOnClickListener {
            // This reads the latest event value at tap time, and it may still be null if nothing
            // was emitted.
            val dthRemovePlanData = addConnectionViewModel.dthRemovePlanEvent().value
            // Both indexes must be non-null here, or the !! operator throws.
            addConnectionViewModel.handleViewEvent(
                ViewEvent.RemoveParent(
                    itemIndex!!, subItemIndex!!, dthRemovePlanData
                )
            )
            dismiss()
        }
    }

    override fun getLayoutResId(): Int = R.layout.dialog_dth_remove

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(true)
        observeDthRemoveData()
        // When cartSubItem is null, no load is requested and only an already held event value can
        // be shown.
        cartSubItem?.let { addConnectionViewModel.removeDthExistingHomePlan(it) }
        setupClickListeners()
    }

    override fun onStop() {
        super.onStop()
        addConnectionViewModel.dthRemovePlanEvent().removeObserver(dthRemoveDataObserver)
    }
}
