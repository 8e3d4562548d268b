/*
 * Runs the screen that lists the connections under one cart item. It gets AddConnectionViewModel,
 * binds the item's cartSubItems to an AddConnectionAdapter, and passes the adapter's clicks to the
 * view model as ViewEvent objects. Picks that need another screen (boosters, add-on plans,
 * top-ups, DTH plans) start with startActivityForResult, using an intent that createResultIntent
 * builds from the parent and child positions. onActivityResult reads the positions back from the
 * returned intent and pushes the result into the adapter as a notifyItemChanged payload; for some
 * request codes it also tells the view model. An add-on plan result leads straight into the
 * booster screen, so one pick can pass through two activities.
 */
package com.cyvobex.cart.view.addconnection

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.cyvobex.cart.data.models.BoosterRequest
import com.cyvobex.cart.data.models.CartItem
import com.cyvobex.cart.data.models.CombinedJourneyResponse
import com.cyvobex.cart.data.models.DthBoxPrices
import com.cyvobex.cart.data.models.dth_models_new.DTHAttributesNew
import com.cyvobex.cart.view.CartActivity
import com.cyvobex.cart.view.addconnection.viewmodel.AddConnectionViewModel
import com.cyvobex.cart.view.booster.BoosterActivity
import com.cyvobex.cart.view.catalog.AddOnPlansActivity
import com.cyvobex.cart.view.topup.TopUpActivity
import com.cyvobex.cart.viewmodel.ViewEvent
import com.cyvobex.cart_common.domain.sharedmodels.Booster
import com.cyvobex.cart_common.domain.sharedmodels.CartSubItem
import com.cyvobex.cart_common.domain.sharedmodels.Cost
import com.cyvobex.cart_common.domain.sharedmodels.DTHRemovePlanData
import com.cyvobex.cart_common.domain.sharedmodels.PlanItem
import com.cyvobex.cart_common.domain.sharedmodels.Profile
import com.cyvobex.cart_common.domain.sharedmodels.TopUpDetails
import com.cyvobex.utility.ServiceSubType
import com.cyvobex.utility.ServiceType
import com.cyvobex.utility.getLobMapping
import com.cyvobex.utility.visible
import com.google.gson.reflect.TypeToken
import unnamed.AddConnectionAdapter
import unnamed.AddOnPlanPayload
import unnamed.AddOnSelectionEvent
import unnamed.AdditionalInfo
import unnamed.BoosterUpdateEvent
import unnamed.DthBoxBottomSheet
import unnamed.DthRemovePlanAdapter
import unnamed.EditServiceBottomSheet
import unnamed.StringResources
import unnamed.TopUpPayload
import unnamed.ViewIds

class AddConnectionFragment : AddConnectionBaseFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // The view model is assigned before super.onCreate, so it is already set when the base
        // class's onCreate runs; ViewModelProviders.of(this) ties its lifetime to this fragment.
        addConnectionViewModel =
            ViewModelProviders.of(this, viewModelFactory).get(AddConnectionViewModel::class.java)
        super.onCreate(savedInstanceState)
    }

    override fun onConnectionAdded() {
        addConnectionViewModel.onUpdateClicked()
    }

    /**
     * Also handed to EditServiceBottomSheet as its removeAddOn callback. The AddOnSelectionEvent
     * payload lets the adapter update only the child at childPos rather than rebind the whole row.
     */
    override fun removeAddon(position: Int, childPos: Int) {
        lobCategoryAdapter.notifyItemChanged(position, AddOnSelectionEvent(childPos))
    }

    override fun observeViewModel() {
        super.observeViewModel()
        with(addConnectionViewModel) {
            // Null emissions are dropped; refreshParentItem then acts only on combined journeys
            // that name a real parent row.
            getCombinedJourney().observe(viewLifecycleOwner) { data ->
                data?.let { refreshParentItem(it) }
            }
            homesRemovePlanEvent().observe(viewLifecycleOwner) {
                // state updates need no handling on this screen
            }
            dthRemovePlanEvent().observe(viewLifecycleOwner) {
                // Each emission replaces the no-DTH list with the plans in the event.
                displayDthRemovePlans(it)
            }
        }
    }

    override fun showBottomSheetWithIds(position: Int, childPosition: Int) {
        // The sheet gets the shared view model plus removeAddon and selectBooster, so edits made
        // there take the same paths as taps in the list.
        EditServiceBottomSheet(
            context = requireContext(),
            addConnectionViewModel = addConnectionViewModel,
            subItemIndex = position,
            childItemIndex = childPosition,
            removeAddOn = ::removeAddon,
            onEditBoosters = ::selectBooster
        ).show()
    }

    override fun setupViews(cartItem: CartItem) {
        super.setupViews(cartItem)
        // The cast means the host activity must be a CartActivity; the title puts the product
        // name, mapped through getLobMapping, into the connections string.
        activity?.let {
            (it as CartActivity).setToolbarTitle(
                String.format(
                    requireContext().getString(StringResources.text_connections_partof_service),
                    cartItem.productName.getLobMapping()
                )
            )
        }
        val recyclerView = requireView().findViewById<RecyclerView>(ViewIds.rvLobCategory)
        // The function references are the adapter's only route back to this fragment: parent
        // clicks, booster, add-on and edit requests, change and success notices, and replica plan
        // navigation.
        val adapter = AddConnectionAdapter(
            requireContext(),
            cartItem.cartSubItems,
            ::handleParentClick,
            ::selectBooster,
            ::selectAddOnPlan,
            ::showBottomSheetWithIds,
            ::itemModified,
            ::itemAddedSuccessfully,
            ::navigateToReplicaPlanScreen
        )
        // Kept so that removeAddon, updateDthItem and onActivityResult can push payloads into the
        // same adapter the list shows.
        lobCategoryAdapter = adapter
        recyclerView.adapter = adapter
    }

    override fun requestItemAdd(position: Int, childPosition: Int?, isUpdated: Boolean) {
        super.requestItemAdd(position, childPosition, isUpdated)
        // Only the parent position reaches the view model; childPosition and isUpdated go to the
        // base implementation alone.
        addConnectionViewModel.handleViewEvent(ViewEvent.RequestItemAddEvent(position))
    }

    private fun handleParentClick(position: Int) {
        addConnectionViewModel.handleViewEvent(ViewEvent.ParentItemClickEvent(position))
    }

    private fun itemAddedSuccessfully(position: Int) {
        addConnectionViewModel.handleViewEvent(ViewEvent.ItemAddedSuccessfully(position))
    }

    private fun itemModified() {
        // The modification event carries an empty string, so the view model gets no product detail
        // from this path.
        addConnectionViewModel.handleViewEvent(ViewEvent.ProductModifiedEvent(""))
    }

    override fun handleAdditionalInfo(additionalInfo: AdditionalInfo) {
        // showPage picks the screen. Codes not listed here fall back to the base implementation.
        when (additionalInfo.showPage) {
            753 -> {
                // The child position is -1 because these extras concern the parent.
                // secondRequestCode means the booster result also gets the free-addon and brand
                // checks in onActivityResult.
                createResultIntent(additionalInfo.positionParent, -1) {
                    navigateToBoosterPlan(this, additionalInfo.extraData as PlanItem, secondRequestCode)
                }
            }

            864 -> {
                val topUpList = additionalInfo.extraData as List<TopUpDetails>
                startActivityForResult(
                    createResultIntent(additionalInfo.positionParent, -1) {
                        // extraData must be an ArrayList here, because putParcelableArrayListExtra
                        // accepts only ArrayList; the result comes back under thirdRequestCode.
                        putParcelableArrayListExtra("topUpDetails", topUpList as ArrayList<TopUpDetails>)
                        setClass(requireContext(), TopUpActivity::class.java)
                    },
                    thirdRequestCode
                )
            }

            975 -> { // DTH Box
                val upDateData = additionalInfo.extraData as MutableList<DthBoxPrices>
                // The sheet calls updateDthItem to refresh the row in place, or
                // navigateToDTHJourney to open the full DTH flow for that row.
                val bottomSheet = DthBoxBottomSheet(
                    context!!,
                    additionalInfo.positionParent,
                    upDateData,
                    addConnectionViewModel,
                    ::updateDthItem,
                    ::navigateToDTHJourney
                )
                bottomSheet.show()
            }

            115 -> {
                val siData = additionalInfo.extraData as Profile.SiData
                val position = additionalInfo.positionParent
                // Pincode, box type and OTT flag all come from the subscriber's siData; the
                // minimum commitment cost is looked up per parent position in the view model.
                navigateToDTHNewJourney(
                    position,
                    dthPincode = siData.demographicDetails?.pincode,
                    modificationType = 2,
                    siData = siData,
                    action = 1,
                    boxType = siData.stbType,
                    minimumCost = addConnectionViewModel.getMinimumCommitmentCost(additionalInfo.positionParent),
                    isOttEligible = siData.ottEligible
                )
            }

            else -> super.handleAdditionalInfo(additionalInfo)
        }
    }

    private fun navigateToDTHJourney(
        position: Int,
        dthBoxPrices: DthBoxPrices?,
        pincode: String?,
        flowType: Int,
        status: String,
        ottEligible: Boolean,
        cost: Cost?
    ) {
        // The price data's flag wins: resourcesMap.ottEligible false overrides a true argument. If
        // dthBoxPrices or its resourcesMap is null, the caller's ottEligible is used.
        val isOttEligible = dthBoxPrices?.resourcesMap?.ottEligible ?: ottEligible
        // status is passed on as boxType, and action is always 1 from this path.
        navigateToDTHNewJourney(
            position,
            dthBoxPrices,
            pincode,
            flowType,
            action = 1,
            boxType = status,
            minimumCost = cost,
            isOttEligible = isOttEligible
        )
    }

    private fun selectAddOnPlan(position: Int, childPos: Int, subType: String, brand: String, parentMsisdn: String?, parentId: String?) {
        // The add-on screen's result comes back under fourthRequestCode, which then chains into
        // the booster screen.
        startActivityForResult(
            createResultIntent(position, childPos) {
                setClass(requireContext(), AddOnPlansActivity::class.java)
                putExtra("type", subType)
                putExtra("parentBrand", brand)
                putExtra("parent_msisdn", parentMsisdn)
                putExtra("parent_id", parentId)
            },
            fourthRequestCode
        )
    }

    private fun selectBooster(itemPosition: Int, childPos: Int) {
        // Assumes the cart item has already loaded, since value!! throws if it is null;
        // itemPosition must also be a valid index into cartSubItems.
        val parentItem = this@AddConnectionFragment.addConnectionViewModel.cartItemLiveData().value!!
            .cartSubItems[itemPosition]

        // childPos of -1 (or lower) selects the parent row itself. A child index out of range
        // gives null, and then nothing is launched.
        val subItem: CartSubItem? = if (childPos > -1) {
            parentItem.childCartSubItems?.getOrNull(childPos)
        } else {
            parentItem
        }

        if (subItem != null) {
            createResultIntent(itemPosition, childPos) {
                // custClass and custType are read from the planDetails map and cast to String?, so
                // each becomes null when its key is missing.
                val item = PlanItem(
                    serviceSubType = subItem.subServiceName,
                    uniquePlanId = subItem.planId,
                    custClass = subItem.planDetails?.get("custClass") as String?,
                    custType = subItem.planDetails?.get("custType") as String?
                )
                // Items flagged isAddOn go back through firstRequestCode. All others use
                // secondRequestCode, which alone gets the free-addon and combined-brand checks in
                // onActivityResult and the isJk10 flag.
                val requestCode = if (subItem.isAddOn()) {
                    firstRequestCode
                } else {
                    secondRequestCode
                }
                navigateToBoosterPlan(this, item, requestCode)
            }
        }
    }

    private fun displayDthRemovePlans(data: DTHRemovePlanData) {
        // The no-DTH container is only ever made visible here; nothing in this class hides it
        // again.
        requireView().findViewById<View>(ViewIds.ll_no_dth).visible()
        // siList is copied into a new ArrayList before it is given to the adapter.
        requireView().findViewById<RecyclerView>(ViewIds.rv_no_dth).adapter =
            DthRemovePlanAdapter(
                ArrayList(data.siList),
                ::navigateToReplicaPlanScreen
            )
    }

    private fun refreshParentItem(data: CombinedJourneyResponse) {
        // A positionParent of -1 means no row is involved, and non-combined journeys need no
        // refresh here.
        if (data.positionParent > -1 && data.combinedJourney) {
            requireView().findViewById<RecyclerView>(ViewIds.rvLobCategory).apply {
                adapter?.notifyItemChanged(data.positionParent)
            }
        }
    }

    /**
     * Fills in the given intent rather than making a new one, so any extras already on it, such as
     * positions, travel to BoosterActivity.
     */
    private fun navigateToBoosterPlan(intent: Intent, planItem: PlanItem?, requestCode: Int) {
        val serviceSubType = planItem?.serviceSubType
        // Comparison ignores case: "coip" maps to ServiceType.COIP.displayName. Null, blank,
        // "RETAIL" or any other value maps to ServiceSubType.DEFAULT.displayName.
        val subType = when {
            serviceSubType.isNullOrBlank() -> {
                ServiceSubType.DEFAULT.displayName
            }

            serviceSubType.equals("RETAIL", ignoreCase = true) -> {
                ServiceSubType.DEFAULT.displayName
            }

            serviceSubType.equals("COIP", ignoreCase = true) -> {
                ServiceType.COIP.displayName
            }
            else -> {
                ServiceSubType.DEFAULT.displayName
            }
        }
        // A missing uniquePlanId becomes an empty string. isHome is 1 only when the combined
        // journey has emitted with combinedJourney true, and 0 otherwise, including before any
        // emission.
        val request = BoosterRequest(
            planItem?.custClass,
            planItem?.custType,
            planItem?.uniquePlanId ?: "",
            subType,
            "",
            "15",
            isHome = if (addConnectionViewModel.getCombinedJourney().value?.combinedJourney == true) 1 else 0
        )
        intent.setClass(requireContext(), BoosterActivity::class.java)
        intent.putExtra("BOOSTER_REQUEST", request)
        // isJk10 is true only for secondRequestCode launches while the view model reports a single
        // advance rental; firstRequestCode launches always send false.
        intent.putExtra("isJk10", requestCode == secondRequestCode && addConnectionViewModel.isSingleAdvanceRental())
        startActivityForResult(intent, requestCode)
    }

    private fun updateDthItem(position: Int, item: DthBoxPrices) {
        lobCategoryAdapter.notifyItemChanged(position, item)
    }

    /**
     * Each branch acts whenever data is non-null, whatever the resultCode is.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        val isBoosterResult =
            requestCode == firstRequestCode || requestCode == secondRequestCode

        if (isBoosterResult) {
            data?.let {
                // Missing position extras default to -1.
                val position = it.getIntExtra(adposKey, -1)
                val childPos = it.getIntExtra(chAdposKey, -1)
                val boosterDataList = it.getParcelableArrayListExtra<Booster>("SELECTED_BOOSTERS")
                // The booster list goes to the parent row; childPos inside BoosterUpdateEvent
                // tells the adapter which child, or -1 for the parent.
                lobCategoryAdapter.notifyItemChanged(
                    position, BoosterUpdateEvent(
                        boosterPosition = childPos,
                        boosterData = boosterDataList
                    )
                )

                // Only non-add-on booster picks reach this point, as set in selectBooster and
                // handleAdditionalInfo.
                if (requestCode == secondRequestCode) {

                    val cartItem = addConnectionViewModel.getCartSubItemAt(position)
                    if (cartItem != null) {
                        val isFreeAddon = cartItem.cartSubItemAttributes?.get("freeAddons")
                        // The free-addon update is sent only when the row has no freeAddons
                        // attribute yet and at least one booster came back; an empty or null list
                        // sends nothing.
                        if (isFreeAddon == null && !boosterDataList.isNullOrEmpty()) {
                            addConnectionViewModel.handleViewEvent(
                                ViewEvent.UpdateFreeAddon(position, boosterDataList)
                            )
                        }

                        val brand = cartItem.planDetails?.get("brand")

                        // The combined check runs only when planDetails holds brand as a String; a
                        // missing or non-string brand skips it.
                        if (brand is String) {
                            addConnectionViewModel.handleViewEvent(
                                ViewEvent.CheckCombinedEvent(
                                    brand,
                                    position
                                )
                            )
                        }
                    }
                }
            }
        } else if (requestCode == fourthRequestCode) {
            data?.let { intent ->
                val plan = intent.getParcelableExtra<PlanItem>("SELECTED_PLAN")
                val position = intent.getIntExtra(adposKey, -1)
                val childPos = intent.getIntExtra(chAdposKey, -1)

                // Example: a plan picked for child 2 of row 0 sends AddOnPlanPayload(2, plan) to
                // row 0.
                lobCategoryAdapter.notifyItemChanged(
                    position, AddOnPlanPayload(
                        childPos,
                        plan
                    )
                )
                // The returned intent is reused, so the booster result arrives under
                // firstRequestCode with the same position extras, and the free-addon and brand
                // checks are skipped.
                navigateToBoosterPlan(intent, plan, firstRequestCode)
            }
        } else if (requestCode == thirdRequestCode) {
            data?.let { intent ->
                val position = intent.getIntExtra(adposKey, -1)
                val childPos = intent.getIntExtra(chAdposKey, -1)
                val topUpData = intent.getParcelableArrayListExtra<TopUpDetails>("SELECTED_TOPUPS")
                // Top-ups picked for childPos are handed to the row at position as a TopUpPayload.
                lobCategoryAdapter.notifyItemChanged(
                    position, TopUpPayload(
                        childPos,
                        topUpData
                    )
                )
            }
        } else if (requestCode == dthPlansRequestCode) {
            data?.let { intent ->
                val posParent = intent.getIntExtra("position_parent", -1)
                val stringAttr = intent.getStringExtra("dth_attribute_data")
                val stringPrice = intent.getStringExtra("dth_box_prices")
                val stringAddSi = intent.getStringExtra("existing_si_data")

                // Each JSON extra is parsed only when present and non-empty; otherwise that piece
                // stays null and its fields are left unset on the item.
                val dthAttribute = if (!stringAttr.isNullOrEmpty()) {
                    gson.fromJson(stringAttr, DTHAttributesNew::class.java)
                } else null

                val dthPrice = if (!stringPrice.isNullOrEmpty()) {
                    gson.fromJson(stringPrice, DthBoxPrices::class.java)
                } else null

                val item = PlanItem()
                if (dthPrice != null) {
                    item.prodType = dthPrice.prodType
                    item.resourcesMap = dthPrice.resourcesMap
                }
                // gtmLive is set on every item built here, whether or not any DTH data came back.
                item.gtmLive = true

                if (dthAttribute != null) {
                    // Serialising the attributes object and parsing it back turns its fields into
                    // a String-to-value HashMap, the shape PlanItem.attributes takes.
                    val dthFlow = gson.toJson(dthAttribute)
                    val attrType = object : TypeToken<HashMap<String, Any?>>() {}.type
                    item.attributes = gson.fromJson<HashMap<String, Any?>>(dthFlow, attrType)
                }

                if (!stringAddSi.isNullOrEmpty()) {
                    val extraUse = gson.fromJson(stringAddSi, Profile.SiData::class.java)
                }

                // The built PlanItem is the payload, so the adapter tells it apart from the other
                // payload types by its class.
                lobCategoryAdapter.notifyItemChanged(posParent, item)
            }
        }
    }
}
