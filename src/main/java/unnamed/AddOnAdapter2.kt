/*
 * Drives a RecyclerView list of add-on rows under one parent cart sub-item, in one of two modes
 * fixed at construction. In booster mode it works over the parent's existing children; in add-on
 * mode it appends new children to the parent. selectedCount is the shared state: rows below it
 * show filled items, and while it is under maxCount one trailing row offers adding another. Clicks
 * go to the caller's select or summary callbacks, and the caller reports results back through
 * updatePlan, setBoosters and deleteItem, which change the cart items, adjust the count and notify
 * the list.
 */
package unnamed

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyvobex.cart_common.domain.sharedmodels.Booster
import com.cyvobex.cart_common.domain.sharedmodels.CartSubItem
import com.cyvobex.cart_common.domain.sharedmodels.PlanItem
import com.cyvobex.utility.ServiceSubType
import com.cyvobex.utility.getLobMapping
import com.cyvobex.utility.toPreINR
import com.teldevio.oneui.customview.AddConnectionItemView

class AddOnAdapter2(
    private val context: Context,
    private val parentId: Int,
    private val parentItem: CartSubItem?,
    private val parentBrand: String,
    private val selectBoosterAction: (parentId: Int, childId: Int) -> Unit,
    private val selectPlanAction: (parentId: Int, childId: Int, serviceSubType: String, parentBrand: String, existingNumber: String?, accountNumber: String?) -> Unit,
    private val showSummaryAction: (parentId: Int, childId: Int) -> Unit,
    private val itemModifiedAction: () -> Unit,
) : RecyclerView.Adapter<AddOnViewHolder>() {

    /**
     * Row cap: 9 in add-on mode, otherwise the number of existing children, e.g. a parent with 3
     * non-new children caps at 3.
     */
    private val maxCount: Int
    /**
     * Non-null only in booster mode; null selects add-on mode, where rows come from
     * parentItem.childCartSubItems instead.
     */
    private val childItems: List<CartSubItem>?
    private var selectedCount = 0

    init {
        // Connection type is compared case-insensitively; a null parent or null type counts as not
        // new.
        val parentIsNewConnection = parentItem?.connectionType?.equals("NEW", true) ?: false
        val children = parentItem?.childCartSubItems

        maxCount = when {
            children.isNullOrEmpty() || parentIsNewConnection -> 9
            else -> children.size
        }

        childItems = if (children.isNullOrEmpty() || parentIsNewConnection) {
            null
        } else {
            children
        }

        // Booster mode counts only selected children; add-on mode also counts children with a
        // non-blank cart sub-item id, so saved add-ons appear as filled rows.
        childItems?.forEach {
            if (it.isSelected) {
                selectedCount++
            }
        } ?: run {
            parentItem?.childCartSubItems?.forEach {
                if (it.isSelected || !it.cartSubItemId.isNullOrBlank()) selectedCount++
            }

        }
    }

    private fun selectItem(position: Int) {
        // In add-on mode item is the parent, so the plan picker receives the parent's sub-service,
        // existing number and account number.
        val item = childItems?.get(position) ?: parentItem
        if (childItems != null) {
            selectBoosterAction(parentId, position)
        } else {
            selectPlanAction(
                parentId,
                position,
                item?.subServiceName ?: ServiceSubType.DEFAULT.displayName,
                parentBrand,
                item?.existingNumber,
                item?.siData?.accountNumber
            )
        }
    }

    private fun addAddOn(parentItem: CartSubItem, plan: PlanItem) {
        if (parentItem.childCartSubItems == null) {
            parentItem.childCartSubItems = ArrayList()
        }
        // A new add-on starts with an empty id and NEW connection, taking price and service from
        // the parent when the plan lacks them; a parent sub-service of FIBER yields FIBER_ADDON,
        // and a null or blank one yields ADDON.
        val quoteItem = CartSubItem(
            cartSubItemId = "",
            connectionType = "NEW",
            itemPrice = plan.price ?: parentItem.itemPrice,
            planId = plan.uniquePlanId,
            planName = plan.planName,
            brand = plan.brand,
            existingNumber = null,
            alternatePhoneNo = null,
            serviceName = plan.serviceType ?: parentItem.serviceName,
            subServiceName = parentItem.subServiceName?.takeIf { it.isNotBlank() }?.let { "${it}_ADDON" } ?: "ADDON"
        ).apply {
            this.cartSubItemAttributes = null
            this.plan = plan
            this.isSelected = true
        }
        (parentItem.childCartSubItems as MutableList<CartSubItem>).add(quoteItem)
    }

    private fun replaceOrAddPlan(position: Int, plan: PlanItem) {
        // Booster mode fills the existing child in place; add-on mode appends a new child; both
        // then grow the filled-row count.
        childItems?.let {
            val child = it[position]
            child.plan = plan
            child.isSelected = true
        } ?: let {
            parentItem?.let { addAddOn(it, plan) }
        }
        notifyCountChanged()
    }

    private fun notifyCountChanged() {
        // Below the cap the count grows and rows from the old count onward refresh, e.g. 2 of 9
        // becomes 3 and refreshes from position 2, so the old add row turns into a filled row; at
        // the cap the count stays the same.
        if (selectedCount < maxCount) {
            selectedCount++
            notifyItemRangeChanged(selectedCount - 1, selectedCount)
        } else if (selectedCount == maxCount) {
            notifyItemChanged(selectedCount)
        }
        itemModifiedAction()
    }

    private fun removeItem(position: Int) {
        // In add-on mode the child list is trimmed at the decremented count; the REMOVED payload
        // then makes the following rows shift their bound position down by one instead of fully
        // rebinding.
        selectedCount--
        if (childItems == null) {
            parentItem?.childCartSubItems?.let {
                if (selectedCount >= 0 && selectedCount < it.size) {
                    it.removeAt(selectedCount)
                }
            }
        }
        notifyItemRemoved(position)
        notifyItemRangeChanged(position, selectedCount - position + 1, "REMOVED")
        itemModifiedAction()
    }

    private fun removeChild(parent: CartSubItem, position: Int): Boolean {
        // Returns false for a missing list or out-of-range position, so deleteItem leaves the
        // count unchanged.
        return if (parent.childCartSubItems != null && position < parent.childCartSubItems!!.size) {
            parent.childCartSubItems?.removeAt(position)
            true
        } else {
            false
        }
    }

    override fun onBindViewHolder(holder: AddOnViewHolder, position: Int) {
        var item: CartSubItem? = null
        // Rows at or past selectedCount have no item and show an empty service name and a zero
        // price.
        if (position < selectedCount) {
            item = childItems?.get(position)
                ?: parentItem?.childCartSubItems?.get(position)
        }

        holder.bindPosition(position)

        holder.view.serviceName = item?.serviceName.orEmpty().getLobMapping()
        holder.view.connectionPrice = (item?.let { it.itemPrice.toPreINR() }
            ?: "\u20B9 0").toString()
        if (position != selectedCount) {
            // filled row
            holder.view.setViewType(96)
        } else {
            // trailing row that offers adding another item
            holder.view.setTitle(if (childItems != null) "Select Boosters" else "Add Add-On")
            holder.view.setViewType(95)
        }
    }

    override fun onBindViewHolder(
        holder: AddOnViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        when {
            // Without payloads the super call falls back to the full bind above.
            payloads.isEmpty() -> super.onBindViewHolder(holder, position, payloads)
            payloads[0] as String == "REMOVED" -> holder.bindPosition(position = holder.position - 1)
        }
    }

    fun setBoosters(position: Int, boosters: List<Booster>?) {
        childItems?.let {
            val item = it[position]
            boosters?.let {
                // Creates an empty plan when the child has none, so the boosters are kept; a null
                // booster list leaves the plan unchanged but still marks the child selected.
                item.plan = (item.plan ?: PlanItem()).also { plan -> plan.boosters = boosters }
            }
            item.isSelected = true
            notifyCountChanged()
        } ?: parentItem?.let { item ->
            boosters?.let { b ->
                item.childCartSubItems?.get(position)?.plan?.boosters = b
            }
        }
        // Runs in both modes; in booster mode notifyCountChanged has already invoked it once.
        itemModifiedAction()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddOnViewHolder {
        val holder = AddOnViewHolder(AddConnectionItemView(context, null))
        // Tapping a selected item opens its summary; tapping an unselected item, or the trailing
        // add row that has no item, opens selection.
        holder.view.setClickHandler {
            val item =
                childItems?.get(holder.position)
                    ?: parentItem?.childCartSubItems?.getOrNull(holder.position)
            val isHandled = item?.let { _item ->
                if (_item.isSelected) {
                    showSummaryAction(parentId, holder.position)
                } else {
                    selectItem(holder.position)
                }
                true
            } == true
            if (!isHandled) {
                selectItem(holder.position)
            }
        }
        holder.view.setAddClickHandler {
            selectItem(holder.position)
        }
        // Edit does nothing on the add row, where no item exists.
        holder.view.setEditClickHandler {
            val item =
                childItems?.get(holder.position)
                    ?: parentItem?.childCartSubItems?.get(holder.position)
            item?.let {
                showSummaryAction(parentId, holder.position)
            }
        }

        return holder
    }

    fun deleteItem(position: Int) {
        // Booster mode keeps the child but clears its plan and leaves it selected; add-on mode
        // removes the child from the parent's list.
        val deleted = childItems?.get(position)?.let {
            it.plan = null
            it.isSelected = true
            true
        } ?: parentItem?.let { removeChild(it, position) }
        if (deleted == true) {
            removeItem(position)
        }
    }

    fun updatePlan(position: Int, plan: PlanItem) {
        val item =
            childItems?.getOrNull(position)
                ?: parentItem?.childCartSubItems?.getOrNull(position)
        var isPlanUpdated = false
        // Only an item that already has a plan is edited in place, with price and service falling
        // back to the old values; otherwise the plan counts as a new selection and the count
        // grows.
        item?.takeIf { it.plan != null }?.let {
            item.plan = plan
            item.itemPrice = plan.price ?: item.itemPrice
            item.planId = plan.uniquePlanId
            item.planName = plan.planName
            item.brand = plan.brand
            item.serviceName = plan.serviceType ?: item.serviceName
            notifyItemChanged(position)
            isPlanUpdated = true
        }
        if (!isPlanUpdated) {
            replaceOrAddPlan(position, plan)
        }
    }

    override fun getItemCount(): Int {
        // One extra trailing add row while below the cap, e.g. 3 of 9 gives 4 rows and 9 of 9
        // gives 9.
        return if (selectedCount < maxCount) selectedCount + 1 else selectedCount
    }
}
