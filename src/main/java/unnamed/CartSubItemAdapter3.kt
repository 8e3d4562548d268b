/*
 * Binds each cart sub-item to an AddConnectionCategoryViewV2 row. A full bind sets labels, the
 * primary number, the selection view type, the add-on count, the expanded state and a fresh nested
 * PlanAddOnAdapter for the item's add-ons. A partial bind reads one payload object and, by its
 * type, updates the nested adapter or writes topups, DTH box prices, boosters or a new plan into
 * the CartSubItem before marking it selected. The adapter mutates items of the shared subItems
 * list directly (isSelected, expand, plan, topUps), so later full binds redraw from that state.
 * Results go back through the constructor callbacks, such as successfulAddition after each
 * selection.
 */
package unnamed

import android.content.Context
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.cyvobex.cart.data.models.CombinedJourneyResponse
import com.cyvobex.cart.data.models.DthBoxPrices
import com.cyvobex.cart.data.models.FreeAddon
import com.cyvobex.cart_common.domain.sharedmodels.Booster
import com.cyvobex.cart_common.domain.sharedmodels.CartSubItem
import com.cyvobex.cart_common.domain.sharedmodels.DTHRemovePlanData
import com.cyvobex.cart_common.domain.sharedmodels.DTHRemovePlanSiData
import com.cyvobex.cart_common.domain.sharedmodels.PlanItem
import com.cyvobex.cart_common.domain.sharedmodels.TopUpDetails
import com.cyvobex.utility.ServiceSubType
import com.cyvobex.utility.ServiceType
import com.cyvobex.utility.getLobMapping
import com.teldevio.oneui.customview.AddConnectionCategoryViewV2

/**
 * Every callback receives adapter positions; isPostpaid limits arrow toggling to postpaid items
 * and is passed to each nested adapter as boosterOnly.
 */
class CartSubItemAdapter3(
    private val context: Context,
    private val subItems: List<CartSubItem>,
    private val itemClickHandler: (position: Int) -> Unit,
    private val selectAddOnBooster: (parentPos: Int, childPos: Int) -> Unit,
    private val selectAddOnPlan: (
        parentPos: Int,
        childPos: Int,
        planId: String,
        planName: String,
        itemPrice: String?,
        searchLob: String?
    ) -> Unit,
    private val showSummary: (parentPos: Int, modifiedPos: Int) -> Unit,
    private val itemModified: (parentPos: Int, yearlyRentalPlanModifiedData: PlanItem?) -> Unit,
    private val successfulAddition: (parentPos: Int) -> Unit,
    private val navigateToReplicaPlanScreen: (data: DTHRemovePlanSiData) -> Unit,
    private var freeAddon: FreeAddon?,
    private val isPostpaid: Boolean
) :
    RecyclerView.Adapter<AddConnectionViewHolder>() {

    /**
     * Used in place of the LOB-formatted primary and parent labels whenever the item's service
     * name matches the broadband service type, ignoring case.
     */
    private val addBroadbandLabel = "Add Broadband Topups"
    private val broadbandParentLabel = "Broadband Connection"

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AddConnectionViewHolder {
        // One view per holder; the listeners below are attached once here and read
        // holder.boundPosition when clicked, so they act on the item bound last rather than on a
        // position captured at creation.
        val holder = AddConnectionViewHolder(AddConnectionCategoryViewV2(context, null))
        val v = holder.connectionView

        v.setParentItemClick(::onItemClick)

        v.setArrowOnClickListener {
            val item = subItems[holder.boundPosition]
            // With isPostpaid set, an item whose service name is null or is not the postpaid type
            // only gets the toast, and its expand state is left as it was.
            if (isPostpaid && (item.serviceName == null || !item.serviceName.equals(ServiceType.POSTPAID.serviceType, true))) {
                Toast.makeText(v.context, "You can only make changes to postpaid boosters", Toast.LENGTH_SHORT).show()
            } else {
                // view state 0 means the item is currently collapsed
                if (v.viewState == 0) {
                    // Storing expand on the item lets onBindViewHolder restore the same state when
                    // the row is recycled or rebound.
                    item.expand = true
                    v.expand(item.isSelected)
                } else {
                    item.expand = false
                    v.collapse(item.isSelected)
                }
            }
        }

        // Edit on the parent calls showSummary with -1 as modifiedPos instead of a child position.
        v.setParentEditClick { showSummary(holder.boundPosition, -1) }
        return holder
    }

    private fun onItemClick(position: Int) {
        itemClickHandler(position)
    }

    override fun onBindViewHolder(
        holder: AddConnectionViewHolder,
        position: Int
    ) {
        val item = subItems[position]
        // A null service name gives an empty lobName, so the parent label reads "Parent
        // Connection" with a double space.
        var lobName = item.serviceName?.getLobMapping() ?: ""
        val parentLabelText = "Parent $lobName Connection"
        val addOnLabelText = "Add-On $lobName Connection"

        // Recorded before the setters so the listeners from onCreateViewHolder resolve this item.
        holder.boundPosition = position
        with(holder.connectionView) {

            if (item.serviceName.equals(ServiceType.BROADBAND.serviceType, true)) {
                setPrimaryLabel(addBroadbandLabel)
            } else {
                // The text_label_addparent string is formatted with lobName as its argument.
                setPrimaryLabel(
                    resources.getString(StringResources2.text_label_addparent).format(lobName))
            }
            setPrimaryDescription("")
            setConnectionTitle(lobName, 1)
            setParentLabel(if (item.serviceName.equals(
                    ServiceType.BROADBAND.serviceType,
                    true
                )
            ) broadbandParentLabel else parentLabelText)
            setConnectionCost(item.itemPrice)
            setPrimaryItemData(item)
            setPrimaryItemId(item.cartSubItemId)
            setPrimaryItemServiceName(lobName)
            setPrimaryItemPostpaidConnectionType(item.connectionType)
            setPrimaryItemPrice(item.itemPrice.toString())
            // The number comes from planDetails["existingMobileNo"] when that key exists,
            // otherwise from existingNumber, and is an empty string when both are absent.
            setPrimaryNumber(item.planDetails?.let {
                if (it.containsKey("existingMobileNo"))
                    it["existingMobileNo"] as String
                else item.existingNumber
            } ?: item.existingNumber ?: "")

            setParentPosition(position)
            // 99: selected item, 95: unselected item
            if (item.isSelected) {
                primaryItem.setPostpaidFamilyAddon(false)
                primaryItem.setViewType(99)
            } else {
                primaryItem.setViewType(95)
            }
            // A new PlanAddOnAdapter is built on every full bind with the current freeAddon and
            // this position; the unchecked cast lets it be handed to the view's generic setter.
            setAddOnAdapter(PlanAddOnAdapter(
                context = context,
                parentPosition = position,
                parentItem = item,
                parentBrand = item.planDetails?.get("brand") as String? ?: "",
                selectAddOnBooster = selectAddOnBooster,
                selectAddOnPlan = selectAddOnPlan,
                showSummary = showSummary,
                itemModified = itemModified,
                freeAddon = freeAddon,
                boosterOnly = isPostpaid
            ) as RecyclerView.Adapter<RecyclerView.ViewHolder>)

            when {
                // Only a combined item or one with child items shows the add-on row, and even then
                // not for broadband or the TOC sub-service: a combined broadband item gets count 0
                // and an empty label.
                item.isCombined || !item.childCartSubItems.isNullOrEmpty() -> {
                    if (item.serviceName.equals(ServiceType.BROADBAND.serviceType, true) || item.subServiceName.equals(
                            ServiceSubType.TOC.serviceSubType,
                            true
                        )
                    ) {
                        setAddOnCount(0)
                        setAddOnLabel("")
                    } else {
                        setAddOnCount(1)
                        setAddOnLabel(addOnLabelText)
                    }
                }

                else -> {
                    setAddOnCount(0)
                    setAddOnLabel("")
                }
            }
            // Reapplies the flag stored by the arrow listener so a recycled view does not keep the
            // previous item's expanded state.
            if (item.expand) {
                expand(item.isSelected)
            } else {
                collapse(item.isSelected)
            }

            // A null remove-plan list clears any adapter left on the view by a previous item.
            bindRemovePlanData(item.dthRemoveExistingPlanData, this)
        }

    }

    override fun onBindViewHolder(
        holder: AddConnectionViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Without payloads the call goes to the base implementation, which runs the full bind
        // above.
        if (payloads.isEmpty()) super.onBindViewHolder(holder, position, payloads)
        else {
            // Only the first payload is read; any others in the list are ignored.
            payloads[0].run {
                when (this) {
                    is Boolean -> {
                        // A true payload selects the item; false clears isSelected and the add-on
                        // row but, unlike selectItem, does not call successfulAddition.
                        if (this) {
                            selectItem(holder, position)
                        } else {
                            subItems[position].isSelected = false
                            with(holder.connectionView) {
                                setAddOnCount(0)
                                setAddOnLabel("")
                                // 98: deselected item
                                primaryItem.setViewType(98)
                                bindRemovePlanData(subItems[position].dthRemoveExistingPlanData, this)
                            }
                        }
                    }

                    is AddOnSelectionEvent -> {
                        // When the nested grid has no adapter, the cast gives null and the removal
                        // is skipped.
                        val adapter = holder.connectionView.secondaryGrid.adapter as PlanAddOnAdapter?
                        adapter?.removeItem(this.position)
                    }

                    is AddOnPlanPayload -> {
                        // Nothing happens when the payload carries no plan; inside, this@run is
                        // that plan.
                        planItem?.run {
                            val adapter = holder.connectionView.secondaryGrid.adapter as PlanAddOnAdapter?
                            adapter?.updatePlan(childPosition, this@run)
                        }
                    }

                    is BoosterUpdateEvent -> {
                        // A non-negative boosterPosition targets an add-on row in the nested
                        // adapter; -1 means the boosters belong to the parent item, which is then
                        // also selected. With -1 and null boosters the event does nothing.
                        if (boosterPosition > -1) {
                            val adapter = holder.connectionView.secondaryGrid.adapter as PlanAddOnAdapter?
                            adapter?.setBoosters(boosterPosition, boosters)
                        } else if (boosters != null) {
                            applyBoosters(position, boosters!!)
                            selectItem(holder, position)
                        }
                    }

                    is TopUpPayload -> {
                        // Topups, DTH prices and a new plan follow the same order: first the
                        // CartSubItem is written, then selectItem runs, so successfulAddition sees
                        // the updated item.
                        updateTopUps(position, topUpList)
                        selectItem(holder, position)
                    }

                    is DthBoxPrices -> {
                        applyDthPrices(position, this)
                        selectItem(holder, position)
                    }

                    is PlanItem -> {
                        updatePlan(holder, position, this)
                        selectItem(holder, position)
                    }

                    is CombinedJourneyResponse -> {
                        // A false combinedJourney leaves the add-on row as it was; a true one
                        // shows it without the broadband/TOC check of the full bind.
                        if (this.combinedJourney) {
                            val lobName = subItems[position].serviceName?.getLobMapping() ?: ""
                            val addOnLabelText = "Add-On $lobName Connection"
                            with(holder.connectionView) {
                                setAddOnCount(1)
                                setAddOnLabel(addOnLabelText)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return subItems.size
    }

    /**
     * Unlike the full bind, the number here is taken only from existingNumber, not from
     * planDetails.
     */
    private fun selectItem(
        holder: AddConnectionViewHolder,
        position: Int
    ) {
        val item = subItems[position]
        with(holder.connectionView) {
            setPrimaryNumber(item.existingNumber ?: "")
            item.isSelected = true
            primaryItem.setViewType(99)
        }
        // The caller is told only after the item and view are marked selected.
        successfulAddition(position)
    }

    private fun bindRemovePlanData(
        dthRemoveExistingPlanData: ArrayList<DTHRemovePlanData>?,
        v: AddConnectionCategoryViewV2
    ) {
        dthRemoveExistingPlanData?.run {
            v.setDTHRemovePlanData(
                DthRemovePlanAdapter2(this) { data ->
                    navigateToReplicaPlanScreen(data)
                }
            )
        } ?: run { v.setDTHRemovePlanData(null) }
    }

    private fun updateTopUps(
        position: Int,
        topUpList: MutableList<TopUpDetails>
    ) {
        val item = subItems[position]
        // The same list object is stored on the plan and on the item, so a later change to it
        // shows in both.
        PlanItemExtKt.getOrCreatePlan(item).topUpDetails = topUpList
        item.topUps = topUpList
    }

    private fun applyDthPrices(
        position: Int,
        dthBoxPrices: DthBoxPrices
    ) {
        PlanItemExtKt.getOrCreatePlan(subItems[position]).also {
            it.prodType = dthBoxPrices.prodType
            it.resourcesMap = dthBoxPrices.resourcesMap
            // The pin code is written under "dthPincode" only when present, so an earlier value
            // stays when the new prices have none.
            dthBoxPrices.resourcesMap.dthPinCode?.let { pinCode ->
                PlanItemExtKt.getOrCreateAttributes(it)["dthPincode"] = pinCode
            }
        }
    }

    private fun updatePlan(
        holder: AddConnectionViewHolder,
        position: Int,
        planItem: PlanItem
    ) {
        // Replaces the whole plan, unlike applyBoosters, updateTopUps and applyDthPrices, which
        // set fields on the plan from getOrCreatePlan.
        subItems[position].plan = planItem
    }

    private fun applyBoosters(
        position: Int,
        boosters: List<Booster>
    ) {
        // Only the boosters of the plan are replaced, so earlier plan fields are kept.
        PlanItemExtKt.getOrCreatePlan(subItems[position]).boosters = boosters
        // itemModified receives null as its yearly rental plan data here.
        itemModified(position, null)

    }

    /**
     * Does not notify the adapter; only PlanAddOnAdapter instances created in later full binds
     * receive the new value.
     */
    fun setFreeAddon(freeAddon: FreeAddon?) {
        this.freeAddon = freeAddon
    }
}
