/*
 * Drives a RecyclerView of cart products where each row's itemType picks one of three layouts: a
 * collapsible product header, a task indicator row or an add-more-products button. Header rows
 * host two nested lists, TaskGroupAdapter for task groups and PromoOfferAdapter for promo offers,
 * and both receive the same onItemClicked callback. Task and add-more rows report a tap as
 * onItemClicked(row, -1). A header tap toggles its expansion instead. The header's menu reports
 * the chosen action through onOptionClicked. Expansion is stored on each item's isExpanded flag,
 * and expandedPosition tracks the last expanded row so that expanding another row collapses it.
 */
package unnamed

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.cyvobex.cart_common.domain.ProductItem
import com.cyvobex.cart_common.domain.TaskGroups
import com.cyvobex.cart_common.domain.sharedmodels.PromoOffer
import com.cyvobex.ui_components.AirtelButton
import com.cyvobex.ui_components.AirtelTextView
import com.cyvobex.utility.ServiceSubType
import com.cyvobex.utility.ServiceType
import com.cyvobex.utility.gone
import com.cyvobex.utility.getLobMapping
import com.cyvobex.utility.visible

class TaskListAdapter(
    private val taskList: ArrayList<ProductItem>,
    private val onItemClicked: (
        taskGroupPosition: Int,
        groupTaskPosition: Int
    ) -> Unit,
    private val onOptionClicked: (
        option: String,
        lob: String,
        cartSubItemId: String,
        promoOfferList: List<PromoOffer>?,
    ) -> Unit,
) :
    RecyclerView.Adapter<TaskListAdapter.ItemViewHolder>() {

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Index of the row treated as expanded. It starts at 0, so the first tap on any other header
     * collapses row 0, subject to the guard in toggleExpanded.
     */
    private var expandedPosition = 0

    companion object {
        val TYPE_HEADER = 0
        val TYPE_TASK = 1
        val TYPE_ADD_MORE = 2
    }

    /**
     * Returns size - 1, minus one more when the second-to-last row is a task row, and 0 for lists
     * of one or none. For example, size 5 with row 3 of TYPE_TASK gives 3, otherwise 4.
     * showItemOptions disables Remove when this is 1 or less.
     */
    private fun getLastProductIndex() =
        if (taskList.size > 1)
            taskList.size - 1 - (if (taskList[taskList.size - 2].itemType == TYPE_TASK) 1 else 0)
        else
            0

    /**
     * Joins the descriptions of offers whose status is AVAILED, in any case, with " | " and puts
     * "| " in front. Offers A and B give "| A | B". A null offer list, no matching offers or only
     * blank descriptions give "".
     */
    private fun getAvailedOffersText(item: ProductItem): String {
        val availedOffersSb = StringBuilder()

        val filteredOffers = item.offers?.filter { offer ->
            offer.status.equals("AVAILED", ignoreCase = true)
        }

        filteredOffers?.forEach { offer ->
            if (availedOffersSb.isEmpty())
                availedOffersSb.append(offer.description)
            else
                availedOffersSb.append(" | ${offer.description}")
        }

        return if (availedOffersSb.isBlank()) "" else "| $availedOffersSb"
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return when (viewType) {
            TYPE_TASK -> {
                val view: View = LayoutInflater.from(parent.context)
                    .inflate(R.layout.row_item_task_recommendation, parent, false)
                ItemViewHolder(view).apply {
                    // Reports only the row position. The -1 fills the group-position slot that
                    // nested adapters use for their own clicks.
                    itemView.setOnClickListener { onItemClick(this, it) }
                }
            }
            TYPE_ADD_MORE -> {
                val view: View = LayoutInflater.from(parent.context)
                    .inflate(R.layout.row_item_task_add_more_product, parent, false)
                ItemViewHolder(view).apply {
                    itemView.setOnClickListener { onAddMoreClick(this, it) }
                    // The row and its button share one handler, so a tap on either reports the
                    // same row.
                    itemView.findViewById<AirtelButton>(R.id.addMoreServicesBt).setOnClickListener { onAddMoreClick(this, it) }
                }
            }
            else -> {
                val itemView: View = LayoutInflater.from(parent.context)
                    .inflate(R.layout.row_item_tasks_header, parent, false)
                ItemViewHolder(itemView).apply {
                    itemView.setOnClickListener { onHeaderClick(this, it) }
                    itemView.findViewById<ImageView>(R.id.meatBallsIv).setOnClickListener { showItemOptions(this, parent, it) }
                    // Keeps the layout's original cross-sell text in the tag. A soft-bundle bind
                    // later overwrites the text, and a cross-sell bind on the recycled view
                    // restores it from here.
                    itemView.findViewById<AirtelTextView>(R.id.crosssellTv).run { tag = text }
                }
            }
        }
    }

    private fun onItemClick(
        viewHolder: ItemViewHolder,
        view: View,
    ) {
        onItemClicked(viewHolder.adapterPosition, -1)
    }

    private fun onAddMoreClick(
        viewHolder: ItemViewHolder,
        view: View,
    ) {
        onItemClicked(viewHolder.adapterPosition, -1)
    }

    private fun onHeaderClick(
        viewHolder: ItemViewHolder,
        view: View,
    ) {
        // Uses the holder's current adapter position, so the toggle hits the row shown now rather
        // than the position it was bound at.
        toggleExpanded(viewHolder.adapterPosition)
    }

    override fun getItemCount(): Int {
        return taskList.size
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {

        val item = taskList[position]
        when (holder.itemViewType) {
            TYPE_TASK -> {
                // Green marks a product whose tasks are all done. Otherwise the disabled circle is
                // shown.
                if (item.isAllTasksDoneForItem) {
                    holder.itemView.findViewById<ImageView>(R.id.indicatorRecommendation)
                        .setImageResource(R.drawable.ic_circle_green)
                } else {
                    holder.itemView.findViewById<ImageView>(R.id.indicatorRecommendation)
                        .setImageResource(R.drawable.ic_circle_disable)
                }
            }
            TYPE_ADD_MORE -> {
                // Adding more products is possible only once this row's own item has all its tasks
                // done.
                holder.itemView.findViewById<AirtelButton>(R.id.addMoreServicesBt).isEnabled =
                    item.isAllTasksDoneForItem
            }
            else -> {
                // Cross-sell is checked before soft bundle, so an item with both flags shows the
                // cross-sell text. Each branch sets visibility because header views are recycled
                // between items.
                when {
                    item.isCrossSell -> {
                        holder.itemView.findViewById<AirtelTextView>(R.id.crosssellTv)
                            .run {
                                text = tag as? CharSequence
                                visible()
                            }
                    }
                    item.isSoftBundle -> {
                        val availedOffers = getAvailedOffersText(item)
                        holder.itemView.findViewById<AirtelTextView>(R.id.crosssellTv)
                            .run {
                                text = "Added in ${ServiceSubType.SOFT_BUNDLE.displayName} $availedOffers"
                                showView()
                            }
                    }
                    else -> {
                        holder.itemView.findViewById<AirtelTextView>(R.id.crosssellTv).gone()
                    }
                }
                holder.itemView.findViewById<AirtelTextView>(R.id.tasksRemainingTv)
                    .apply {
                        // Only 0 and 1 get special wording. For example, 3 gives "3 tasks
                        // remaining." and any other count, including negatives, uses the plural
                        // form.
                        text = when (item.remainingTasks) {
                            0 -> "All tasks completed."
                            1 -> "${item.remainingTasks} task remaining."
                            else -> "${item.remainingTasks} tasks remaining."
                        }
                    }
                // Made visible on every bind because the TOC branch below hides it, and a recycled
                // view would otherwise keep it hidden.
                holder.itemView.findViewById<ImageView>(R.id.meatBallsIv).visible()
                // Branch order sets precedence: a DTH lob, matched in any case, wins over the
                // soft-bundle subLob, which wins over TOC. Note that the soft-bundle subLob is
                // compared exactly, unlike the others.
                when {
                    item.lob.equals(ServiceType.DTH.serviceType, ignoreCase = true) -> {
                        holder.itemView.findViewById<AirtelTextView>(R.id.lobTv)
                            .run {
                                text = "${item.lob}"
                            }
                    }
                    item.subLob == ServiceSubType.SOFT_BUNDLE.serviceSubType -> {
                        holder.itemView.findViewById<AirtelTextView>(R.id.lobTv)
                            .run {
                                text = "Services in ${ServiceSubType.SOFT_BUNDLE.displayName}"
                            }
                    }
                    item.subLob.equals(ServiceSubType.TOC.serviceSubType, ignoreCase = true) -> {
                        holder.itemView.findViewById<ImageView>(R.id.meatBallsIv)
                            .gone()
                        holder.itemView.findViewById<AirtelTextView>(R.id.lobTv)
                            .run {
                                text = ServiceSubType.TOC.displayName
                            }
                    }
                    else -> {
                        holder.itemView.findViewById<AirtelTextView>(R.id.lobTv)
                            .run {
                                text = "Tasks for ${item.lob.getLobMapping()}"
                            }
                    }
                }
                // This tag must be set before updateExpandedState runs below, because the
                // collapsed state reads it to choose the green or disabled circle.
                holder.itemView.findViewById<ImageView>(R.id.indicator)
                    .tag = if (item.isAllTasksDoneForItem) "green" else "gray"

                // Both branches turn off nested scrolling so the inner task list does not scroll
                // on its own within the outer list.
                if (Build.VERSION.SDK_INT >= 21) {
                    holder.itemView.findViewById<RecyclerView>(R.id.itemTasksRv).isNestedScrollingEnabled = false
                } else {
                    ViewCompat.setNestedScrollingEnabled(holder.itemView.findViewById<RecyclerView>(R.id.itemTasksRv), false)
                }

                holder.itemView.findViewById<RecyclerView>(R.id.itemTasksRv).apply {
                    // Task groups that share a displayName are reduced to the first one. The row
                    // position is passed as taskGroupPosition for the nested adapter.
                    adapter = TaskGroupAdapter(
                        item.taskGroups?.distinctBy { it.displayName } as ArrayList<TaskGroups>,
                        taskGroupPosition = position,
                        onItemClicked,
                    )
                }
                updateExpandedState(item.isExpanded, holder.itemView)
                // The referral list appears only when the item has promo offers. Otherwise it is
                // hidden so a recycled row shows no stale offers.
                if (item.promoOffers!!.isNotEmpty()) {
                    holder.itemView.findViewById<RecyclerView>(R.id.referralTasksRv)
                        .visible()
                    holder.itemView.findViewById<RecyclerView>(R.id.referralTasksRv).apply {
                        adapter = PromoOfferAdapter(
                            item.promoOffers!! as ArrayList,
                            position,
                            onItemClicked
                        )
                    }
                } else {
                    holder.itemView.findViewById<RecyclerView>(R.id.referralTasksRv).gone()
                }
            }
        }
    }

    private fun showItemOptions(holder: ItemViewHolder, parent: ViewGroup, view: View) {
        // Base menu entries. Anything also placed in removeOptions stays listed but is not
        // selectable.
        val updateOptions = ArrayList<String>().apply {
            add("Update")
            add("Remove")
        }

        // Options shown disabled in the popup
        val removeOptions = ArrayList<String>()

        val currentItem = taskList[holder.adapterPosition]
        // Update is disabled for prepaid or XSAFE lobs, cross-sell and soft-bundle items, and the
        // listed dongle subLobs. The dongle retail check compares against the display name rather
        // than the sub-type code.
        if ((currentItem.lob.equals(
                ServiceType.PREPAID.serviceType,
                ignoreCase = true
            )) ||
            (currentItem.isCrossSell) ||
            (currentItem.isSoftBundle) ||
            currentItem.subLob == ServiceSubType.SOFT_BUNDLE.serviceSubType ||
            currentItem.subLob.equals(
                ServiceSubType.DONGLE_RETAIL.displayName,
                ignoreCase = true
            ) ||
            currentItem.subLob.equals(
                ServiceSubType.DONGLE_COIP.serviceSubType,
                ignoreCase = true
            ) || currentItem.lob.equals(ServiceType.XSAFE.serviceType, ignoreCase = true)
        ) {
            removeOptions.add("Update")
        }

        // Remove is disabled when the product count from getLastProductIndex is 1 or less, or when
        // the item is marked not removable or is a soft bundle.
        if (getLastProductIndex() <= 1 || currentItem.isNotRemovable || currentItem.isSoftBundle) {
            removeOptions.add("Remove")
        }

        if (currentItem.isUpgradeToBlackApplicable) {
            // Inserted at index 0 so it is listed above Update and Remove.
            updateOptions.add(0, "Update to Black")
        }

        view.showPopupMenuWithDisabled(
            parent.context, updateOptions, removeOptions
        ) { _, actionName ->
            if (taskList[holder.adapterPosition].promoOffers != null) {
                onOptionClicked(
                    actionName,
                    taskList[holder.adapterPosition].lob,
                    taskList[holder.adapterPosition].cartSubItemId,
                    taskList[holder.adapterPosition].promoOffers
                )
            } else {
                onOptionClicked(
                    actionName,
                    taskList[holder.adapterPosition].lob,
                    taskList[holder.adapterPosition].cartSubItemId,
                    null
                )
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The stored itemType picks both the layout in onCreateViewHolder and the bind branch.
        return taskList[position].itemType
    }

    /**
     * Tapping the expanded row flips its flag. Tapping another row collapses the previous one and
     * expands the tapped one. For example, with size 6, expandedPosition 2 and a tap on row 4, row
     * 2 collapses and is rebound, then row 4 expands.
     */
    private fun toggleExpanded(position: Int) {
        if (expandedPosition == position) {
            taskList[position].isExpanded = !taskList[position].isExpanded
        } else {
            // The previous row is collapsed only when its index is below size - 2. With size 6, a
            // previous index of 4 or 5 stays expanded.
            if (expandedPosition < taskList.size - 2) {
                taskList[expandedPosition].isExpanded = false
                notifyItemChanged(expandedPosition)
            }
            taskList[position].isExpanded = true
            expandedPosition = position
        }
        // Rebinding the tapped row makes onBindViewHolder apply the new flag through
        // updateExpandedState.
        notifyItemChanged(position)
    }

    private fun updateExpandedState(expanded: Boolean, view: View) {
        // Expanded shows the task list and bottom area, an up arrow and an orange indicator.
        // Collapsed hides them, shows a down arrow and picks the circle from the "green" or "gray"
        // tag set during bind.
        if (expanded) {
            view.findViewById<RecyclerView>(R.id.itemTasksRv).visible()
            view.findViewById<ConstraintLayout>(R.id.bottomCl).visible()
            view.findViewById<AirtelTextView>(R.id.lobTv)
                .setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_up_dark, 0)
            view.findViewById<ImageView>(R.id.indicator).setImageResource(R.drawable.ic_circle_orange)
        } else {
            view.findViewById<RecyclerView>(R.id.itemTasksRv).gone()
            view.findViewById<ConstraintLayout>(R.id.bottomCl).gone()
            view.findViewById<AirtelTextView>(R.id.lobTv)
                .setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down_dark, 0)
            if (view.findViewById<ImageView>(R.id.indicator).tag == "green") {
                view.findViewById<ImageView>(R.id.indicator)
                    .setImageResource(R.drawable.ic_circle_green)
            } else {
                view.findViewById<ImageView>(R.id.indicator)
                    .setImageResource(R.drawable.ic_circle_disable)
            }
        }
    }
}
