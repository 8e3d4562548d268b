/*
 * Shows the details of one cart sub-item, either a top-level entry or one of its children, with
 * its price, catalogue plan lines, applied boosters, and optional remove and edit-boosters
 * actions. onCreate picks the sub-item by index, asks AddConnectionViewModel to build item details
 * from it and observes catalogEvent. Each emitted plan list drives populatePlans, which fills the
 * views and wires the buttons. Removal goes either to the view model as a ViewEvent or to the
 * removeAddOn callback, and booster editing goes to onEditBoosters; each of these closes the
 * sheet. onStop removes the observer.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyvobex.cart.view.addconnection.viewmodel.AddConnectionViewModel
import com.cyvobex.cart.viewmodel.ViewEvent
import com.cyvobex.cart_common.domain.sharedmodels.CartSubItem
import com.cyvobex.cart_common.domain.sharedmodels.CatalogPlanDetails
import com.cyvobex.ui_components.AirtelTextView
import com.cyvobex.utility.ServiceSubType
import com.cyvobex.utility.getLobMapping
import com.cyvobex.utility.gone
import com.cyvobex.utility.toPreINR

class EditServiceBottomSheet(
    context: Context,
    private val addConnectionViewModel: AddConnectionViewModel,
    private val subItemIndex: Int,
    private val childItemIndex: Int,
    private val removeAddOn: (subItemIndex: Int, planItemIndex: Int) -> Unit,
    private val onEditBoosters: ((subItemIndex: Int, planItemIndex: Int) -> Unit)?,
    private val isRemovable: Boolean? = false
) : BaseBottomSheet(context, R.style.XBottomSheetTheme_FullScreen) {

    /**
     * Null when childItemIndex points past the child list; then nothing is populated and an error
     * event is sent instead.
     */
    private var cartSubItem: CartSubItem? = null
    /**
     * Constant true, so isFullScreen always returns true.
     */
    private val isCancelable = true

    /**
     * Lazy so the same Observer instance is registered in onCreate and removed in onStop.
     */
    private val plansObserver: Observer<ArrayList<CatalogPlanDetails>> by lazy {
        Observer { populatePlans(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(true)
        // A childItemIndex of -1 or lower selects the top-level sub-item, and a non-negative value
        // selects a child. For a child, an out-of-range index yields null through getOrNull, while
        // an out-of-range subItemIndex or an empty cartItemLiveData throws.
        cartSubItem = if (childItemIndex > -1) {
            addConnectionViewModel.cartItemLiveData().value!!.cartSubItems[subItemIndex].childCartSubItems?.getOrNull(
                childItemIndex
            )
        } else {
            addConnectionViewModel.cartItemLiveData().value!!.cartSubItems[subItemIndex]
        }
        cartSubItem?.let {
            addConnectionViewModel.createItemDetailsFromSubItem(it)
            addConnectionViewModel.catalogEvent()
                .observeForever(plansObserver)
        }
            ?: addConnectionViewModel.handleViewEvent(ViewEvent.ErrorEvent("", "SubItem is null"))
    }

    private fun populatePlans(
        planDetails: ArrayList<CatalogPlanDetails>
    ) {
        // Edit boosters is hidden only for the family journey with isRemovable exactly false; a
        // null isRemovable counts as not false and keeps it visible.
        if (addConnectionViewModel.isFamilyJourneyEnabled() && isRemovable == false) {
            findViewById<AirtelTextView>(R.id.tvEditBoosters)?.gone()
        } else {
            findViewById<AirtelTextView>(R.id.tvEditBoosters)?.showView()
        }
        cartSubItem?.let {
            findViewById<AirtelTextView>(R.id.rentalAmountTv)!!.text =
                it.itemPrice.toInt().toPreINR()
            findViewById<AirtelTextView>(R.id.serviceLabelTv)!!.text =
                "${it.serviceName?.getLobMapping()} - ${
                    it.itemPrice.toInt().toPreINR()
                }"
            findViewById<AppCompatImageView>(R.id.closeTv)!!.setOnClickListener {
                this@EditServiceBottomSheet.dismiss()
            }
            findViewById<RecyclerView>(R.id.planDetailsRv)!!.apply {
                layoutManager = LinearLayoutManager(this@EditServiceBottomSheet.context)
                adapter = PlanDetailsAdapter(planDetails)
            }
            // The booster list and its group appear only when the plan carries a booster list,
            // even an empty one.
            it.plan?.boosters?.let { boosters ->
                findViewById<RecyclerView>(R.id.rvAppliedBoosters)!!.apply {
                    layoutManager = LinearLayoutManager(this@EditServiceBottomSheet.context)
                    adapter = BoosterPlanAdapter(boosters)
                }
                findViewById<Group>(R.id.grpBooster)!!.showView()
            }

            // The family journey accepts NEW, MNP, P2P and LEAD connection types, compared
            // case-insensitively, or any home cart item.
            if (addConnectionViewModel.isFamilyJourneyEnabled()) {
                if (it.connectionType.equals(
                        "NEW",
                        true
                    ) || it.connectionType.equals(
                        "MNP",
                        true
                    ) || it.connectionType.equals(
                        "P2P",
                        true
                    ) || it.connectionType.equals(
                        "LEAD",
                        true
                    ) || addConnectionViewModel.isHomeCartItem()
                ) {
                    // A null isHomesOrderPlaced counts as not placed; items under a soft-bundle
                    // parent never get a remove action.
                    if (it.isHomesOrderPlaced != true
                        && it.parent?.subServiceName != ServiceSubType.SOFT_BUNDLE.serviceSubType
                    ) {
                        findViewById<AirtelTextView>(R.id.removeServiceTv)!!.also { textView ->
                            textView.setOnClickListener { _ ->
                                if (!it.isAddOn() && !addConnectionViewModel.isSoftBundle()) {
                                    addConnectionViewModel.handleViewEvent(
                                        ViewEvent.RemoveParentFamily(
                                            subItemIndex, childItemIndex, null
                                        )
                                    )
                                } else {
                                    removeAddOn(subItemIndex, childItemIndex)
                                }
                                dismiss()
                            }
                            // The listener is set regardless, but the view is made visible here
                            // only when isRemovable is false. For example, isRemovable true leaves
                            // its visibility as the layout defines it.
                            if (isRemovable == false) {
                                textView.showView()
                            }
                        }
                    }
                }
            } else {
                // Outside the family journey only NEW connections, compared case-insensitively, or
                // home cart items qualify, and the button is shown once the checks pass.
                if (it.connectionType.equals(
                        "NEW",
                        true
                    ) || addConnectionViewModel.isHomeCartItem()
                ) {
                    if (it.isHomesOrderPlaced != true
                        && it.parent?.subServiceName != ServiceSubType.SOFT_BUNDLE.serviceSubType
                    ) {
                        findViewById<AirtelTextView>(R.id.removeServiceTv)!!.also { textView ->
                            textView.setOnClickListener { _ ->
                                if (!it.isAddOn() && !addConnectionViewModel.isSoftBundle()) {
                                    addConnectionViewModel.handleViewEvent(
                                        ViewEvent.RemoveParent(
                                            subItemIndex, childItemIndex, null
                                        )
                                    )
                                } else {
                                    removeAddOn(subItemIndex, childItemIndex)
                                }
                                dismiss()
                            }
                            textView.showView()
                        }
                    }
                }
            }

            // Visibility of this view was decided at the top of the method regardless of boosters;
            // without boosters it gets no listener and no underlined text.
            if (it.plan?.boosters != null) {
                val underlineEditBoosters =
                    SpannableString(context.resources.getString(R.string.edit_boosters))
                underlineEditBoosters.setSpan(UnderlineSpan(), 0, 12, 18)
                findViewById<AirtelTextView>(R.id.tvEditBoosters)!!.apply {
                    setOnClickListener {
                        // onEditBoosters is optional; when it is null the click just dismisses.
                        onEditBoosters?.invoke(subItemIndex, childItemIndex)
                        dismiss()
                    }
                    text = underlineEditBoosters
                }
            }
        }

    }

    override fun isFullScreen(): Boolean {
        return isCancelable
    }

    override fun getLayoutId(): Int {
        return R.layout.bottom_sheet_edit_service
    }

    /**
     * Pairs with the observeForever in onCreate, which no lifecycle would otherwise remove.
     */
    override fun onStop() {
        super.onStop()
        addConnectionViewModel.catalogEvent()
            .removeObserver(plansObserver)
    }
}
