/*
 * Shows a parent cart item's add-on connections as rows and, while capacity remains, a trailing
 * row for adding one more. The rows come from the parent's child list. `childItems` refers to that
 * same list unless the parent is "NEW" or has no children. Clicks are passed to the host through
 * the selection and summary callbacks. The host then calls `updatePlan`, `setBoosters` or
 * `removeItem`. These change `addedCount` and `freeAddedCount`, notify the RecyclerView and report
 * the new count through `itemModified`.
 */
package unnamed

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyvobex.cart.data.models.FreeAddon
import com.cyvobex.cart_common.domain.sharedmodels.Booster
import com.cyvobex.cart_common.domain.sharedmodels.CartSubItem
import com.cyvobex.cart_common.domain.sharedmodels.PlanItem
import com.cyvobex.utility.ServiceSubType
import com.cyvobex.utility.getLobMapping
import com.cyvobex.utility.toPreINR
import com.teldevio.oneui.customview.AddConnectionItemViewV2

class PlanAddOnAdapter(
    private val context: Context,
    private val parentPosition: Int,
    private val parentItem: CartSubItem?,
    private val parentBrand: String,
    private val selectAddOnBooster: (parentPosition: Int, position: Int) -> Unit,
    private val selectAddOnPlan: (
        parentPosition: Int,
        position: Int,
        subService: String,
        brand: String,
        existingNumber: String?,
        accountNumberOrSubId: String?
    ) -> Unit,
    private val showSummary: (parentPosition: Int, position: Int) -> Unit,
    private val itemModified: (count: Int, plan: PlanItem?) -> Unit,
    private val freeAddon: FreeAddon?,
    private val boosterOnly: Boolean
) : RecyclerView.Adapter<ConnectionViewHolder>() {

    /**
     * The cap on added rows. For example, a parent with 3 children and connection type "EXISTING"
     * gets 9, and one with 3 children and type "LEAD" gets 3. The `!!` in the last branch cannot
     * fail, because the first branch already handled null or empty children.
     */
    private val maxCount: Int = when {
        parentItem?.childCartSubItems.isNullOrEmpty() -> 9

        parentItem?.connectionType?.let { type ->
            listOf("NEW", "MNP", "P2P", "EXISTING")
                .any { type.equals(it, ignoreCase = true) }
        } == true -> 9

        else -> parentItem?.childCartSubItems!!.size
    }

    /**
     * The number of rows backed by a child item. Positions below it are item rows, and position
     * `addedCount` is the add row.
     */
    private var addedCount = 0
    private var freeAddedCount = 0
    /**
     * Recomputed whenever the add row is bound, and used to pick that row's title.
     */
    private var paidMode = false

    /**
     * This is the parent's own list object, not a copy, so appends and removals through either
     * reference are seen by both. A null connection type counts as not "NEW", so it keeps this
     * list.
     */
    private val childItems: MutableList<CartSubItem>? =
        if (!parentItem?.childCartSubItems.isNullOrEmpty() &&
            !parentItem?.connectionType.equals("NEW", ignoreCase = true)
        ) {
            parentItem?.childCartSubItems
        } else {
            null
        }

    init {
        (childItems ?: parentItem?.childCartSubItems)?.forEach {
            // A child counts as added if it is selected or already has a cart id. For example, 3
            // children of which 2 have ids, one of them free, give `addedCount` 2 and
            // `freeAddedCount` 1.
            if (it.isSelected || it.cartSubItemId.isNotBlank()) {
                addedCount++
                it.isPostpaidFamilyAddon = true
                if (it.isFreeAddOn == true) freeAddedCount++
            }
        }
    }

    fun setBoosters(
        position: Int,
        subItemBooster: List<Booster>?
    ) {
        // With `childItems` present, a null booster list still marks the item selected and
        // refreshes it. On the other path, boosters are only written when the child already has a
        // plan, and no row is refreshed.
        if (childItems != null) {
            childItems[position].apply {
                if (subItemBooster != null) {
                    // Creates an empty `PlanItem` when the item has none, so that the boosters
                    // have somewhere to live.
                    val newPlan = plan ?: PlanItem()
                    newPlan.boosters = subItemBooster
                    plan = newPlan
                }
                isSelected = true
                refreshAfterUpdate()
            }
        } else {
            if (parentItem != null && subItemBooster != null) {
                parentItem.childCartSubItems
                    ?.get(position)
                    ?.plan
                    ?.boosters = subItemBooster
            }
        }
        // Runs on both paths and reports the `lastPlan` from the most recent `updatePlan`, or null
        // if that was never called.
        itemModified(addedCount, lastPlan)
    }

    private var lastPlan: PlanItem? = null

    // ---------- ViewHolder binding ----------
    override fun getItemCount(): Int =
        if (addedCount < maxCount && !boosterOnly) addedCount + 1 else addedCount

    /**
     * The handlers read `boundPosition` at click time, so after a removal they follow the shifted
     * position instead of the one the holder was created with.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ConnectionViewHolder =
        ConnectionViewHolder(AddConnectionItemViewV2(context, null)).apply {
            connectionView.setClickHandler {
                val currentItem = childItems?.getOrNull(boundPosition) ?: parentItem?.childCartSubItems?.getOrNull(boundPosition)
                // Opens plan selection when there is no item at the position (the add row), or
                // when the item is unselected and lacks either a connection type or a plan id.
                // Otherwise it shows the summary.
                if (currentItem == null || (!currentItem.isSelected && (currentItem.connectionType == null || currentItem.planId == null))) {
                    selectAddOn(boundPosition)
                } else {
                    showSummary(parentPosition, boundPosition)
                }
            }

            connectionView.setAddClickHandler { selectAddOn(boundPosition) }

            connectionView.setEditClickHandler {
                val currentItem = childItems?.get(boundPosition) ?: parentItem?.childCartSubItems?.get(boundPosition)
                if (currentItem != null) {
                    if (boosterOnly) {
                        selectAddOnBooster(parentPosition, boundPosition)
                    } else {
                        showSummary(parentPosition, boundPosition)
                    }
                }
            }
        }

    override fun onBindViewHolder(
        holder: ConnectionViewHolder,
        position: Int
    ) {
        // Only positions below `addedCount` look up an item. The add row binds with null, so the
        // views fall back to empty text and "₹ 0".
        val currentItem =
            if (position < addedCount) {
                childItems?.getOrNull(position) ?: parentItem?.childCartSubItems?.getOrNull(position)
            } else null

        holder.bindPosition(position)

        // Set common properties
        holder.connectionView.apply {
            serviceName = (currentItem?.serviceName ?: "").getLobMapping()
            connectionPrice = (currentItem?.itemPrice?.toPreINR() ?: "\u20b9 0").toString()
            addOnConnectionType = currentItem?.connectionType ?: ""
            setPostpaidFamilyAddon(currentItem?.isPostpaidFamilyAddon)
            setFreeAddon(currentItem?.isFreeAddOn)
            leadMobileNumber = currentItem?.leadMobileNumber
        }

        if (position != addedCount) {
            holder.connectionView.setViewType(96)
        } else if (!boosterOnly) {
            // With `freeChildAddonUnits` 2 and `freeAddedCount` 2, the title becomes "Add Paid
            // Add-On". With no `freeAddon` the limit is 0, so the add row is always paid.
            paidMode = freeAddedCount >= (freeAddon?.freeChildAddonUnits ?: 0)
            holder.connectionView.setTitle(if (!paidMode) "Add Free Add-On" else "Add Paid Add-On")
            holder.connectionView.setViewType(95)
        }
    }

    override fun onBindViewHolder(
        holder: ConnectionViewHolder,
        position: Int, payloads: MutableList<Any>
    ) {
        // With no payload it does a full bind through the two-argument overload. Each payload is
        // cast to `String`, so any other payload type throws.
        if (payloads.isEmpty()) super.onBindViewHolder(holder, position, payloads)
        payloads.getOrNull(0)?.let { payload: Any ->
            when (payload as String) {
                "REMOVED" -> holder.bindPosition(holder.boundPosition - 1)
            }
        }
    }

    // ---------- public API ----------

    fun removeItem(position: Int) {
        // The result is null when there is no `childItems` and no parent, and false when the index
        // is past the end. In both cases no count or notification changes.
        val removed = if (childItems != null) {
            childItems.removeAt(position)
            true
        } else {
            parentItem?.let { removeChildAt(it, position) }
        }

        if (removed == true) removeItemAt(position)
    }

    /**
     * Update existing plan or add a new one.
     *
     * @param index   Position of the item in the adapter (0-based).
     * @param plan    The [PlanItem] to add/update.
     */
    fun updatePlan(index: Int, plan: PlanItem) {
        lastPlan = plan
        val currentItem = childItems?.getOrNull(index) ?: parentItem?.childCartSubItems?.getOrNull(index)

        // An item that exists but has no plan is treated as new and is added through
        // `onPlanAdded`, not updated in place.
        if (currentItem?.plan != null) {
            currentItem.apply {
                this.plan = plan
                // Keeps the old price and service name when the new plan leaves them null.
                itemPrice = plan.price ?: itemPrice
                planId = plan.uniquePlanId
                planName = plan.planName
                brand = plan.brand
                serviceName = plan.serviceType ?: serviceName
            }
            notifyItemChanged(index)
        } else {
            onPlanAdded(index, plan)
        }
    }

    // ---------- Internal helpers (private) ----------
    private fun onPlanAdded(index: Int, plan: PlanItem) {
        // The count is incremented before the child is appended, so `addChildItem` sees the new
        // count but a list that does not yet hold the new item.
        incrementCount()
        parentItem?.let { addChildItem(it, plan) }

        if (!plan.connectionType.equals("LEAD", ignoreCase = true)) {
            val freeLimit = freeAddon?.freeChildAddonUnits ?: 0
            // For example, with a free limit of 2, `addedCount` raised to 3 and one "LEAD" child
            // in the list, this gives 2, which is within the limit, so the add-on counts as free.
            // "LEAD" plans never change `freeAddedCount`.
            val exceptLead = addedCount - countLeadItems(parentItem?.childCartSubItems)
            if (exceptLead <= freeLimit) freeAddedCount++
        }
        refreshAfterAdd()
    }

    private fun incrementCount() {
        if (addedCount < maxCount) addedCount++
    }

    private fun addChildItem(parent: CartSubItem, plan: PlanItem) {
        // Gives the parent an empty list first, so a parent with no children can still take its
        // first add-on.
        parent.childCartSubItems ?: run { parent.childCartSubItems = mutableListOf() }

        // A parent sub-service of "X" gives "X_ADDON", and a blank or null one gives plain
        // "ADDON".
        val sub = if (!parent.subServiceName.isNullOrBlank())
            "${parent.subServiceName}_ADDON" else "ADDON"

        val leadCount = countLeadItems(parent.childCartSubItems)
        val exceptLead = addedCount - leadCount
        val freeUnits = freeAddon?.freeChildAddonUnits ?: 0

        // The new child starts selected and has an empty cart id. Its free flag uses the same
        // non-lead count against the free limit as `onPlanAdded`.
        CartSubItem(
            cartSubItemId = "",
            connectionType = plan.connectionType,
            existingNumber = "",
            planId = plan.uniquePlanId,
            planDescription = "",
            planName = plan.planName,
            brand = plan.brand,
            alternatePhoneNo = null,
            serviceName = plan.serviceType ?: parent.serviceName,
            subServiceName = sub,
            itemPrice = plan.price ?: parent.itemPrice,
            isPostpaidFamilyAddon = plan.isPostpaidFamilyAddon,
            isFreeAddOn = (exceptLead <= freeUnits),
            leadMobileNumber = plan.leadMobileNumber
        ).apply {
            cartSubItemAttributes = null
            this.plan = plan
            isSelected = true
            (parent.childCartSubItems as MutableList<CartSubItem>).add(this)
        }
    }

    private fun countLeadItems(list: List<CartSubItem>?): Int =
        list?.count { it.connectionType.equals("LEAD", ignoreCase = true) } ?: 0

    /**
     * Marks the first `freeChildAddonUnits` children as free, at indices 0 up to the limit minus
     * one. It never clears the flag on later children.
     */
    private fun updateFreeAddons(parent: CartSubItem?) {
        val freeLimit = freeAddon?.freeChildAddonUnits ?: 0
        parent?.childCartSubItems?.forEachIndexed { index, child ->
            if (index <= freeLimit - 1) child.isFreeAddOn = true
        }
    }

    private fun refreshAfterAdd() {
        when {
            // Both capacity cases refresh the rows starting at the last added item, which includes
            // the add row that follows it. Above the cap nothing is notified, but the count is
            // still reported.
            addedCount < maxCount -> notifyItemRangeChanged(addedCount - 1, addedCount)
            addedCount == maxCount -> notifyItemRangeChanged(addedCount - 1, addedCount)
        }
        itemModified(addedCount, lastPlan)
    }

    private fun refreshAfterUpdate() {
        when {
            addedCount < maxCount -> notifyItemRangeChanged(addedCount - 1, addedCount)
            // At capacity only position `addedCount` is refreshed.
            addedCount == maxCount -> notifyItemChanged(addedCount)
        }
        itemModified(addedCount, lastPlan)
    }

    private fun removeChildAt(parent: CartSubItem, index: Int): Boolean =
        parent.childCartSubItems?.takeIf { index < it.size }?.let {
            it.removeAt(index)
            true
        } ?: false

    private fun removeItemAt(position: Int) {
        addedCount -= 1
        // Without `childItems`, this also drops the entry at the new `addedCount` if the parent's
        // list is still longer than that count.
        if (childItems == null && parentItem?.childCartSubItems?.let { it.size > addedCount && addedCount >= 0 } == true) {
            parentItem?.childCartSubItems?.removeAt(addedCount)
        }
        freeAddon?.freeChildAddonUnits?.let {
            if (it > 0) {
                updateFreeAddons(parentItem)
                val exceptLead = addedCount - countLeadItems(parentItem?.childCartSubItems)
                // Runs only when free units are configured. The free count drops by one, but never
                // below zero, when the non-lead items fall under the limit.
                if (exceptLead < (freeAddon?.freeChildAddonUnits ?: 0)) {
                    if (freeAddedCount > 0) freeAddedCount--
                }
            }
        }
        notifyDataSetChanged()
        // After the full refresh, this ranged call with the "REMOVED" payload tells the bound
        // holders from the removed position onward to shift their positions down by one.
        notifyItemRangeChanged(position, addedCount - position + 1, "REMOVED")
        itemModified(addedCount, lastPlan)
    }

    private fun selectAddOn(position: Int) {
        // On the add row, or when there is no `childItems`, this uses the parent, so the
        // sub-service, existing number and account number come from the parent.
        val currentItem = childItems?.getOrNull(position) ?: parentItem
        if (boosterOnly) selectAddOnBooster(parentPosition, position)
        else {
            selectAddOnPlan(
                parentPosition,
                position,
                currentItem?.subServiceName ?: ServiceSubType.DEFAULT.displayName,
                parentBrand,
                currentItem?.existingNumber,
                currentItem?.siData?.accountNumber
            )
        }
    }
}
