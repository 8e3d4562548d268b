/*
 * Shows each cart sub-item as a collapsible connection card in a RecyclerView, with its add-on
 * children in a nested AddOnAdapter and its DTH remove-plan entries in a DthRemovePlanAdapter2. A
 * full bind rebuilds the card: title with child count, summed child cost, add-on grid, expand
 * state and remove-plan list. Partial binds keyed by payload type update only what one child
 * addition or removal changes. The adapter writes the expand and isSelected flags straight onto
 * the shared CartSubItem objects, so the card state survives recycling.
 */
package unnamed

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyvobex.cart_common.domain.sharedmodels.CartSubItem
import com.cyvobex.cart_common.domain.sharedmodels.DTHRemovePlanData
import com.cyvobex.cart_common.domain.sharedmodels.DTHRemovePlanSiData
import com.cyvobex.utility.ServiceType
import com.cyvobex.utility.getLobMapping
import com.teldevio.oneui.customview.AddConnectionCategoryView

/**
 * subItems is indexed by adapter position, so its order and size must match what is shown.
 * onItemClick, showSummary and itemModified are passed into every AddOnAdapter, and
 * navigateToReplicaPlanScreen receives the remove-plan entry the user picks.
 */
class CartSubItemAdapter5(
    private val context: Context,
    private val subItems: List<CartSubItem>, private val onItemClick: (Int, Int) -> Unit,
    private val showSummary: (Int, Int) -> Unit,
    private val itemModified: () -> Unit,
    private val navigateToReplicaPlanScreen: (
        DTHRemovePlanSiData
    ) -> Unit
) : RecyclerView.Adapter<AddConnectionViewHolder>() {
    /**
     * Listeners are attached once per holder, not per bind, so they look up the sub-item from the
     * holder's current position at click time.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddConnectionViewHolder {
        val addConnectionCategoryView =
            AddConnectionCategoryView(context, null)
        val viewHolder =
            AddConnectionViewHolder(addConnectionCategoryView)
        val view = viewHolder.categoryView()
        view.setArrowOnClickListener {
            val curSubItem = subItems[viewHolder.position()]
            val systemViewState = view.viewState
            // View state 0 means collapsed
            if (systemViewState == 0) {
                // Storing expand on the model lets onBindViewHolder restore the same open or
                // closed state when the holder is reused.
                curSubItem.expand = true
                view.expandSecondaryOnly(curSubItem.isSelected)
            } else {
                curSubItem.expand = false
                view.collapse(curSubItem.isSelected)
            }
        }
        view.setParentEditClick {
            // -1 as the second argument marks a summary request for the whole card rather than for
            // one add-on child.
            showSummary(
                viewHolder.position(),
                -1
            )
        }
        return viewHolder
    }

    /**
     * Adds up itemPrice over the children, and null or empty children give 0.0. For example,
     * children priced 100.0 and 49.5 give 149.5.
     */
    private fun calculateChildrenPrice(position: Int): Double {
        var finalCost = 0.0
        subItems[position].childCartSubItems?.forEach {
            finalCost += it.itemPrice
        }
        return finalCost
    }

    /**
     * Every part of the recycled view is set again here, so no state from a previous position
     * leaks into this card.
     */
    override fun onBindViewHolder(holder: AddConnectionViewHolder, position: Int) {
        val curSystemItem = subItems[position]
        var apiServiceName = ""
        curSystemItem.serviceName?.let {
            apiServiceName = it.getLobMapping()
        }
        holder.setPosition(position)
        val view = holder.categoryView()
        view.setConnectionTitle(apiServiceName, 1)
        view.setConnectionCost(calculateChildrenPrice(position))
        view.hidePrimaryGroup()
        // A new AddOnAdapter is built for each bind, bound to this position and sub-item. The
        // partial binds below later fetch it back from the secondary grid.
        view.setAddOnAdapter(AddOnAdapter(
            context,
            position, curSystemItem, onItemClick, showSummary, itemModified

        ) as RecyclerView.Adapter<RecyclerView.ViewHolder>)
        view.setAddOnCount(1)
        val subItemsCount = curSystemItem.childCartSubItems?.size ?: 0
        // A card with at least one child is marked selected and its secondary section is opened.
        if (subItemsCount > 0) {
            curSystemItem.isSelected = true
            view.expandSecondaryOnly(view.isSelected)
        }
        // serviceName must be non-null here, or the !! throws. An unknown type falls back to an
        // empty title next to the child count.
        holder.categoryView().setConnectionTitle(
            ServiceType.displayNameByType(
                curSystemItem.serviceName!!
            ) ?: "", subItemsCount
        )
        // The saved expand flag is applied last, so it decides the final open or closed state.
        if (curSystemItem.expand) view.expandSecondaryOnly(curSystemItem.isSelected)
        else view.collapse(curSystemItem.isSelected)
        bindRemovePlanData(curSystemItem.dthRemoveExistingPlanData, view)

    }

    /**
     * A null list clears the section. Otherwise a new DthRemovePlanAdapter2 forwards the chosen
     * entry to navigateToReplicaPlanScreen.
     */
    private fun bindRemovePlanData(
        dthRemoveExistingPlanData: ArrayList<DTHRemovePlanData>?,
        view: AddConnectionCategoryView,
    ) {
        dthRemoveExistingPlanData?.let {
            view.setDTHRemovePlanData(
                DthRemovePlanAdapter2(
                    it,
                    navigateToReplicaPlans = { selectedItem ->
                        navigateToReplicaPlanScreen(
                            selectedItem
                        )
                    })
            )
        } ?: run {
            // The view is cleared explicitly so a recycled card cannot keep another item's remove
            // plans.
            view.setDTHRemovePlanData(null)
        }
    }

    /**
     * Only payloads[0] is examined. A first payload that is neither an Int nor an
     * AddOnSelectionEvent leaves the holder unchanged.
     */
    override fun onBindViewHolder(
        holder: AddConnectionViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        when {

            payloads.isEmpty() -> {
                // The base implementation routes an empty payload list to the full two-argument
                // bind.
                super.onBindViewHolder(holder, position, payloads)
            }

            // An Int payload means a child was added. The nested adapter grows by one, then the
            // title count, cost and selection are recomputed from the model.
            payloads[0] is Int -> {
                val addOnAdapter = holder.categoryView().getSecondaryGrid().adapter as AddOnAdapter?
                addOnAdapter?.let {
                    it.addChild()
                }

                val curSubItem = subItems[position]
                val subItemsCount = curSubItem.childCartSubItems?.size ?: 0
                holder.categoryView().setConnectionTitle(
                    ServiceType.displayNameByType(
                        curSubItem.serviceName!!
                    ) ?: "", subItemsCount
                )
                holder.categoryView().setConnectionCost(calculateChildrenPrice(position))

                // Selection follows the child count: 2 children give selected, 0 give unselected,
                // and the section is expanded or collapsed to match.
                curSubItem.isSelected = if (subItemsCount > 0) true else false
                holder.categoryView().expandSecondaryOnly(curSubItem.isSelected)
            }

            // A removal event removes the child at the event's position from the nested adapter
            // before the totals are refreshed. For example, removing one of 3 children leaves a
            // count of 2 and the cost of the remaining two.
            payloads[0] is AddOnSelectionEvent -> {
                val addOnAdapter = holder.categoryView().getSecondaryGrid().adapter as AddOnAdapter?
                addOnAdapter?.let {
                    val addOnSelectionEvent = payloads[0] as AddOnSelectionEvent
                    it.removeChildAt(addOnSelectionEvent.position)
                }

                val curSubItem = subItems[position]
                val subItemsCount = curSubItem.childCartSubItems?.size ?: 0
                holder.categoryView().setConnectionTitle(
                    ServiceType.displayNameByType(
                        curSubItem.serviceName!!
                    ) ?: "", subItemsCount
                )
                holder.categoryView().setConnectionCost(calculateChildrenPrice(position))

                curSubItem.isSelected = if (subItemsCount > 0) true else false
                holder.categoryView().expandSecondaryOnly(curSubItem.isSelected)
                // Remove-plan data is rebound after a removal so the section reflects the model's
                // current list.
                bindRemovePlanData(
                    subItems[position].dthRemoveExistingPlanData,
                    holder.categoryView()
                )
            }
        }
    }

    override fun getItemCount(): Int = subItems.size
}
