/*
 * Shows one expandable card per cart sub-item in a RecyclerView, and each card hosts a nested
 * add-on adapter and an optional DTH remove-plan list. A full bind rebuilds the card's labels,
 * price, number, view type and a new AddOnAdapter2 from the sub-item. A bind with a payload
 * instead changes the sub-item in place (plan, boosters, top-ups, DTH prices or selection) and
 * usually marks it selected. The subItems list is the shared state: the adapter writes into its
 * elements, and click listeners find their element through the holder's boundPosition. User
 * actions leave the adapter only through the constructor callbacks.
 */
package unnamed

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyvobex.cart.data.models.CombinedJourneyResponse
import com.cyvobex.cart.data.models.DthBoxPrices
import com.cyvobex.cart_common.domain.sharedmodels.Booster
import com.cyvobex.cart_common.domain.sharedmodels.CartSubItem
import com.cyvobex.cart_common.domain.sharedmodels.DTHRemovePlanData
import com.cyvobex.cart_common.domain.sharedmodels.DTHRemovePlanSiData
import com.cyvobex.cart_common.domain.sharedmodels.PlanItem
import com.cyvobex.cart_common.domain.sharedmodels.TopUpDetails
import com.cyvobex.utility.ServiceType
import com.cyvobex.utility.getLobMapping
import com.teldevio.oneui.customview.AddConnectionCategoryView

class AddConnectionAdapter(
    private val context: Context,
    private val subItems: List<CartSubItem>,
    private val itemClickHandler: (Int) -> Unit,
    private val selectAddOnBooster: (subItemPos: Int, boosterPosition: Int) -> Unit,
    private val selectAddOnPlan: (
        parentPosition: Int,
        childPosition: Int,
        parentPlanName: String,
        childPlanName: String,
        parentDay: String?,
        childDay: String?,
    ) -> Unit,
    private val showSummary: (Int, Int) -> Unit,
    private val itemModified: () -> Unit,
    private val successfulAddition: (position: Int) -> Unit,
    private val navigateToReplicaPlanScreen:(replicaData:DTHRemovePlanSiData)->Unit
) : RecyclerView.Adapter<AddConnectionViewHolder>() {

    /**
     * These two labels replace the lob-based labels whenever serviceName matches the broadband
     * service type, ignoring case.
     */
    private val broadbandPrimaryLabel: String = "Add Broadband Topups"
    private val broadbandParentLabel = "Broadband Connection"

    /**
     * Writes the same top-ups to the plan's topUpDetails (the plan is created if missing) and to
     * subItem.topUps as a separate mutable copy.
     */
    private fun updateTopUps(position: Int, topUps: List<TopUpDetails>) {
        val subItem = subItems[position]
        PlanItemExtKt.getOrCreatePlan(subItem).topUpDetails = topUps
        subItem.topUps = topUps.toMutableList()
    }

    /**
     * Copies prodType and resourcesMap onto the plan. The pin code goes into the "dthPincode"
     * attribute only when it is non-null, so a pin set earlier stays when the new prices carry
     * none.
     */
    private fun applyDthPrices(position: Int, dthBoxPrices: DthBoxPrices) {
        PlanItemExtKt.getOrCreatePlan(subItems[position]).apply {
            prodType = dthBoxPrices.prodType
            this.resourcesMap = dthBoxPrices.resourcesMap
            if (dthBoxPrices.resourcesMap.dthPinCode != null) {
                PlanItemExtKt.getOrCreateAttributes(this).apply {
                    put("dthPincode", dthBoxPrices.resourcesMap.dthPinCode)
                }
            }
        }
    }

    private fun updatePlan(
        holder: AddConnectionViewHolder,
        position: Int,
        planItem: PlanItem
    ) {
        val subItem = subItems[position]
        subItem.plan = planItem
    }

    /**
     * Null entries are dropped, and a null list sets the boosters to null. itemModified is then
     * always called, even though no view is refreshed here.
     */
    private fun addBoosters(
        position: Int,
        boosterItems: List<Booster?>?,
    ) {
        //add boosters to parent plan
        val subItem = subItems[position]
        // Only the boosters of the plan are replaced, so earlier plan fields are kept.
        PlanItemExtKt.getOrCreatePlan(subItem).boosters = boosterItems?.filterNotNull()
        //sendEvent
        itemModified()
    }

    /**
     * Called after every payload that changes the item. Unlike the full bind, it resets the shown
     * number from existingNumber only and ignores planDetails, then reports the position through
     * successfulAddition.
     */
    private fun selectItem(holder: AddConnectionViewHolder, position: Int) {
        val subItem = subItems[position]
        val primaryCategoryView = holder.categoryView
        primaryCategoryView.setPrimaryNumber(subItem.existingNumber.orEmpty())
        subItem.isSelected = true
        //update viewtype
        primaryCategoryView.primaryItem.setViewType(99)
        //send event(next step listener)
        successfulAddition(position)
    }

    /**
     * Clearing the list on null matters because views are recycled, and otherwise a card could
     * keep the previous item's remove plans.
     */
    private fun bindDthRemovePlans(
        dthRemovePlanData: ArrayList<DTHRemovePlanData>?,
        primaryItem: AddConnectionCategoryView
    ) {
        dthRemovePlanData?.let {
            primaryItem.setDTHRemovePlanData(
                DthRemovePlanAdapter2(
                    removePlanDataList =it,
                    navigateToReplicaPlans = navigateToReplicaPlanScreen
                )
            )
        } ?: run {
            primaryItem.setDTHRemovePlanData(null)
        }
    }

    override fun onBindViewHolder(holder: AddConnectionViewHolder, position: Int) {
        val subItem = subItems[position]
        // With a null serviceName, lob is empty, so the labels become "Parent  Connection" and
        // "Add-On  Connection".
        val lob = subItem.serviceName?.getLobMapping().orEmpty()
        val parentLabel = "Parent $lob Connection"
        val addOnLabel = "Add-On $lob Connection"
        // The listeners are created once in onCreateViewHolder, and they read this field at click
        // time to find the item the holder currently shows.
        holder.boundPosition = position
        val primaryItem = holder.categoryView
        if (subItem.serviceName?.equals(
                ServiceType.BROADBAND.serviceType,
                ignoreCase = true
            ) == true
        ) {
            primaryItem.setPrimaryLabel(broadbandPrimaryLabel)
        } else {
            // The lob name is put into the string resource's format placeholder.
            primaryItem.setPrimaryLabel(primaryItem.resources.getString(R.string.text_label_addparent).format(lob))
        }
        primaryItem.setPrimaryDescription("")
        primaryItem.setConnectionTitle(lob, 1)
        primaryItem.setParentLabel(
            if (subItem.serviceName?.equals(
                    ServiceType.BROADBAND.serviceType,
                    ignoreCase = true
                ) == true
            ) broadbandParentLabel else parentLabel
        )
        primaryItem.setConnectionCost(subItem.itemPrice)
        primaryItem.setPrimaryItemData(subItem)
        primaryItem.setPrimaryItemId(subItem.cartSubItemId)
        primaryItem.setPrimaryItemServiceName(lob)
        primaryItem.setPrimaryItemPrice("${subItem.itemPrice}")
        val planData = subItem.planDetails
        // Prefers planDetails["existingMobileNo"] and falls back to existingNumber, or to empty
        // text.
        primaryItem.setPrimaryNumber(
            (planData?.get("existingMobileNo") as String?) ?: subItem.existingNumber.orEmpty()
        )
        primaryItem.setParentPosition(position)
        // The view type follows isSelected, so a recycled holder never keeps the previous item's
        // selection look.
        if (subItem.isSelected) {
            primaryItem.primaryItem.setViewType(99)
        } else {
            primaryItem.primaryItem.setViewType(
                95
            )
        }
        // A fresh child adapter is built on every full bind, with the parent position as parentId,
        // and is cast to the generic adapter type that the setter takes.
        primaryItem.setAddOnAdapter(
            AddOnAdapter2(
                context = primaryItem.context,
                parentId = position,
                parentItem = subItem,
                parentBrand = (planData?.get("brand") as String?).orEmpty(),
                selectBoosterAction = selectAddOnBooster,
                selectPlanAction = selectAddOnPlan,
                showSummaryAction = showSummary,
                itemModifiedAction = itemModified
            ) as RecyclerView.Adapter<RecyclerView.ViewHolder>
        )
        //bind view
        if (subItem.isCombined || !subItem.childCartSubItems.isNullOrEmpty()) {
            //show addon adapter
            if (subItem.serviceName?.equals(
                    ServiceType.BROADBAND.serviceType,
                    ignoreCase = true
                ) != true
            ) {
                //set count to one and expand button text to add on lob connection
                primaryItem.setAddOnCount(1)
                primaryItem.setAddOnLabel(addOnLabel)
            } else {
                primaryItem.setAddOnCount(0)
                primaryItem.setAddOnLabel("")
            }
        } else {
            primaryItem.setAddOnCount(0)
            primaryItem.setAddOnLabel("")
        }
        // Restores the expand state that the arrow listener saved on the sub-item.
        if (subItem.expand) {
            primaryItem.expand(subItem.isSelected)
        } else {
            primaryItem.collapse(subItem.isSelected)
        }
        bindDthRemovePlans(subItem.dthRemoveExistingPlanData, primaryItem)
    }


    /**
     * Only payloads[0] is examined. An empty list goes to super, which falls back to the full
     * bind, and payload types not matched below do nothing.
     */
    override fun onBindViewHolder(
        holder: AddConnectionViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            val data: Any = payloads[0]
            when (data) {
                is Boolean -> {
                    // true selects the item. false deselects it, clears the add-on row, sets view
                    // type 98 and rebinds the DTH remove plans.
                    if (data) {
                        selectItem(holder, position)
                    } else {
                        subItems[position].isSelected = false
                        holder.categoryView.apply {
                            setAddOnCount(0)
                            setAddOnLabel("")
                        }
                        holder.categoryView.primaryItem.setViewType(98)
                        bindDthRemovePlans(subItems[position].dthRemoveExistingPlanData,holder.categoryView)
                    }
                }
                is AddOnSelectionEvent -> {
                    ((holder.categoryView
                        .getSecondaryGrid().adapter) as? AddOnAdapter2)?.deleteItem(data.position)
                }
                is AddOnPlanPayload -> {
                    // A null plan is ignored, and the safe cast makes this a no-op when the grid's
                    // adapter is not an AddOnAdapter2.
                    data.planItem?.let {
                        (holder.categoryView
                            .getSecondaryGrid().adapter as? AddOnAdapter2)?.updatePlan(
                            data.childPosition,
                            it
                        )
                    }
                }
                is BoosterUpdateEvent -> {
                    // A position of 0 or more updates that child in the nested adapter. Any lower
                    // value applies the boosters to the parent plan and selects the item, and null
                    // boosters then do nothing.
                    if (data.boosterPosition > -1) {
                        (holder.categoryView
                            .getSecondaryGrid().adapter as? AddOnAdapter2)?.setBoosters(
                            data.boosterPosition,
                            data.boosters
                        )
                    } else {
                        data.boosters?.let {
                            addBoosters(position, it)
                            selectItem(holder, position)
                        }
                    }
                }
                is TopUpPayload -> {
                    updateTopUps(position, data.topUpList)
                    selectItem(holder, position)
                }
                is DthBoxPrices -> {
                    applyDthPrices(position, data)
                    selectItem(holder, position)
                }
                is PlanItem -> {
                    updatePlan(holder, position, data)
                    selectItem(holder, position)
                }
                is CombinedJourneyResponse -> {
                    // Only a true flag turns on the add-on row, and there is no broadband check
                    // here, unlike the full bind.
                    if (data.combinedJourney) {
                        val lob =
                            subItems[position].serviceName?.getLobMapping().orEmpty()
                        val addOnLabel = "Add-On $lob Connection"
                        holder.categoryView.apply {
                            setAddOnCount(1)
                            setAddOnLabel(addOnLabel)
                        }
                    }
                }
            }
        }
    }

    /**
     * Listeners are attached once per holder and must resolve the item through boundPosition,
     * since the holder is reused across positions.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddConnectionViewHolder {
        val connectionCategoryView = AddConnectionCategoryView(context, null)
        val primaryCategoryViewHolder = AddConnectionViewHolder(connectionCategoryView)

        primaryCategoryViewHolder.categoryView.apply {

            setParentItemClick(this@AddConnectionAdapter::onItemClick)
            setArrowOnClickListener {

                // The toggle writes expand to the sub-item before animating, so a later full bind
                // keeps the same state.
                val subItem = subItems[primaryCategoryViewHolder.boundPosition]

                // view state 0 is the collapsed state
                if (viewState == 0) {
                    subItem.expand = true
                    expand(subItem.isSelected)
                } else {
                    subItem.expand = false
                    collapse(subItem.isSelected)
                }
            }
            setParentEditClick {
                // -1 as the second argument asks for the parent's summary rather than a child's.
                showSummary(primaryCategoryViewHolder.boundPosition, -1)
            }
        }

        return primaryCategoryViewHolder
    }

    private fun onItemClick(position: Int) {
        itemClickHandler(position)
    }

    override fun getItemCount(): Int {
        return subItems.size
    }


}
