/*
 * Shows cart sub-items as AddConnectionCategoryViewV2 cards. Each card has a nested
 * CartSubItemAdapter4 for its child items and an optional DthRemovePlanAdapter2 for existing
 * plans. A full bind sets the title, the total child price and the open or closed state. Partial
 * binds use the first payload: an Int after an addition or an AddOnSelectionEvent after a removal.
 * They update the nested adapter in place, then refresh the title, cost and expansion without
 * rebuilding it. Open state is kept in item.expand, which arrow clicks set. item.isSelected is
 * derived from whether the item has children.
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
import com.teldevio.oneui.customview.AddConnectionCategoryViewV2

class CartSubItemAdapter6(
    private val context: Context,
    private val subItems: List<CartSubItem>,
    private val onItemClick: (parentPos: Int, childPos: Int) -> Unit,
    private val showSummary: (parentPos: Int, childPos: Int) -> Unit,
    private val itemModified: () -> Unit,
    private val navigateToReplicaPlanScreen: (DTHRemovePlanSiData) -> Unit
) : RecyclerView.Adapter<CartSubItemAdapter6.SubItemViewHolder>() {

    /**
     * Sums itemPrice over the children, or 0.0 when the child list is null. Example: prices 100.0
     * and 49.5 give 149.5.
     */
    private fun getChildPriceTotal(position: Int) =
        subItems[position].childCartSubItems?.sumOf { it.itemPrice } ?: 0.0

    private fun bindDthRemovePlans(
        list: ArrayList<DTHRemovePlanData>?,
        v: AddConnectionCategoryViewV2
    ) {
        // A null list clears the card's plan data, so a recycled card does not keep the previous
        // item's plans.
        if (list != null) {
            v.setDTHRemovePlanData(
                DthRemovePlanAdapter2(
                    list
                ) { result -> navigateToReplicaPlanScreen(result) }
            )
        } else {
            v.setDTHRemovePlanData(null)
        }
    }

    class SubItemViewHolder(val categoryView: AddConnectionCategoryViewV2) :
        RecyclerView.ViewHolder(categoryView) {
        /**
         * Written on each full bind and read by the click listeners set once in
         * onCreateViewHolder. It stays NO_POSITION until the first bind.
         */
        var boundPosition = RecyclerView.NO_POSITION
    }

    override fun onBindViewHolder(holder: SubItemViewHolder, position: Int) {
        val item = subItems[position]
        val name = item.serviceName?.getLobMapping() ?: ""
        holder.boundPosition = position
        val v = holder.categoryView
        // This title is later replaced by the display name and the child count.
        v.setConnectionTitle(name, 1)
        v.setConnectionCost(getChildPriceTotal(position))
        v.hidePrimaryGroup()
        v.setAddOnAdapter(
            CartSubItemAdapter4(
                v.context,
                position,
                item,
                onItemClick,
                showSummary,
                itemModified
            )
        )
        v.setAddOnCount(1)

        val childCount = item.childCartSubItems?.size ?: 0

        // Having any child marks the item selected. Items without children keep their earlier
        // isSelected value.
        if (childCount > 0) {
            item.isSelected = true
            holder.categoryView.expandSecondary(v.isSelected)
        }
        holder.categoryView.setConnectionTitle(
            ServiceType.displayNameByType(item.serviceName!!) ?: "",
            childCount
        )
        // item.expand makes the final open or closed choice after the earlier expand, passing the
        // selection state along.
        if (item.expand) {
            v.expandSecondary(item.isSelected)
        } else {
            v.collapse(item.isSelected)
        }
        bindDthRemovePlans(item.dthRemoveExistingPlanData, v)

    }

    override fun onBindViewHolder(holder: SubItemViewHolder, position: Int, payloads: MutableList<Any?>) {
        // With no payload this falls back to the full bind.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // Only the first payload is handled, and any other payload types are ignored.
            when (val payload = payloads[0]) {
                is Int -> {
                    // The existing nested adapter is reused and told about the addition. The
                    // header is then recomputed from the current child list.
                    val adapter =
                        holder.categoryView.getSecondaryGrid().adapter as CartSubItemAdapter4?
                    adapter?.onItemAdded()
                    val item = subItems[position]
                    val childCount = item.childCartSubItems?.size ?: 0
                    holder.categoryView.setConnectionTitle(
                        ServiceType.displayNameByType(item.serviceName!!) ?: "", childCount
                    )
                    holder.categoryView.setConnectionCost(getChildPriceTotal(position))
                    // Selection is derived again after the change. Example: adding a first child
                    // turns it true, and removing the last child turns it false.
                    item.isSelected = childCount > 0
                    holder.categoryView.expandSecondary(item.isSelected)
                }

                is AddOnSelectionEvent -> {
                    val adapter =
                        holder.categoryView.getSecondaryGrid().adapter as CartSubItemAdapter4?
                    adapter?.removeChild(payload.position)
                    val item = subItems[position]
                    val childCount = item.childCartSubItems?.size ?: 0
                    holder.categoryView.setConnectionTitle(
                        ServiceType.displayNameByType(item.serviceName!!) ?: "", childCount
                    )
                    holder.categoryView.setConnectionCost(getChildPriceTotal(position))
                    item.isSelected = childCount > 0
                    holder.categoryView.expandSecondary(item.isSelected)

                    // Remove-plan data is rebound after a removal, but not after an addition.
                    bindDthRemovePlans(subItems[position].dthRemoveExistingPlanData, holder.categoryView)

                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubItemViewHolder {
        val v = AddConnectionCategoryViewV2(context, null)
        val holder = SubItemViewHolder(v)

        with(v) {
            // A view state of 0 opens the card and any other value closes it. The choice is stored
            // in item.expand so later full binds bring it back.
            setArrowOnClickListener {
                val item = subItems[holder.boundPosition]

                if (this.getViewState() == 0) {
                    item.expand = true
                    this.expandSecondary(item.isSelected)
                } else {
                    item.expand = false
                    this.collapse(item.isSelected)
                }
            }
            // A parent edit reports -1 as the child position.
            setParentEditClick { showSummary(holder.boundPosition, -1) }
        }
        return holder
    }

    override fun getItemCount() = subItems.size

}
