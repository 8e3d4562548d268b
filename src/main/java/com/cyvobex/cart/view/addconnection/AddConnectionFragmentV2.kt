/*
 * Runs the add-connection screen of the cart, where a user picks plans, boosters, add-ons, top-ups
 * and set-top boxes for each sub-item of a cart item. Observers on the shared
 * AddConnectionViewModel and callbacks from CartSubItemAdapter3 start the other screens, either as
 * activities launched for a result or as bottom sheets. Results come back through onActivityResult
 * and are handed to the adapter as typed notifyItemChanged payloads. The fields parentPosition,
 * childPosition and postpaidPlanId are shared state, set before a screen is opened and read when
 * its result or a view-model event comes back.
 */
package com.cyvobex.cart.view.addconnection

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.cyvobex.cart.data.models.AddonPlans
import com.cyvobex.cart.data.models.BoosterRequest
import com.cyvobex.cart.data.models.CartItem
import com.cyvobex.cart.data.models.CatalogPlanResponse
import com.cyvobex.cart.data.models.DthBoxPrices
import com.cyvobex.cart.data.models.ProductOfferingPrice
import com.cyvobex.cart.data.models.ProductSpecification
import com.cyvobex.cart.data.models.dth_models_new.DTHAttributesNew
import com.cyvobex.cart.view.CartActivity
import com.cyvobex.cart.view.addconnection.viewmodel.AddConnectionViewModel
import com.cyvobex.cart.view.booster.BoosterActivityV2
import com.cyvobex.cart.view.catalog.AddOnPlansActivityV2
import com.cyvobex.cart.view.topup.TopUpActivity
import com.cyvobex.cart.viewmodel.ViewEvent
import com.cyvobex.cart_common.domain.sharedmodels.Booster
import com.cyvobex.cart_common.domain.sharedmodels.CartSubItem
import com.cyvobex.cart_common.domain.sharedmodels.Cost
import com.cyvobex.cart_common.domain.sharedmodels.PlanItem
import com.cyvobex.cart_common.domain.sharedmodels.Profile
import com.cyvobex.cart_common.domain.sharedmodels.TopUpDetails
import com.cyvobex.utility.GlobalState
import com.cyvobex.utility.ServiceSubType
import com.cyvobex.utility.ServiceType
import com.cyvobex.utility.State
import com.cyvobex.utility.getLobMapping
import com.cyvobex.utility.visible
import com.google.gson.reflect.TypeToken
import unnamed.AdditionalInfo
import unnamed.AddonPlanDetailsRequest
import unnamed.BoosterCache
import unnamed.BoosterUpdateEvent
import unnamed.DthBoxBottomSheet
import unnamed.DthRemovePlanAdapter
import com.cyvobex.cart.viewmodel.ViewEvent.EmptyEvent
import unnamed.CartSubItemAdapter3
import unnamed.AddOnPlanPayload
import unnamed.R
import unnamed.AddOnSelectionEvent
import unnamed.EditServiceBottomSheet
import unnamed.dismissProgress
import unnamed.showProgress
import unnamed.TopUpPayload

/**
 * The fragment depends on the view model being created in onCreate and on lobCategoryAdapter being
 * set in renderCartDetails before any callback, observer or result handler touches them.
 */
class AddConnectionFragmentV2 : AddConnectionBaseFragment2() {
    /** The task list's standalone addon journey on an existing postpaid connection. */
    private val isAddonJourney: Boolean
        get() = arguments?.getBoolean("IS_POSTPAID_STANDALONE_ADDON_JOURNEY", false) ?: false

    /**
     * A change to the connection is forwarded to the view model as an update click, with no local
     * state changed.
     */
    override fun onAddConnectionChanged() {
        addConnectionViewModel.onUpdateClicked()
    }

    /**
     * Each observer is bound to viewLifecycleOwner, so it stops with the view. Several observers
     * look up views through requireView(), which throws if it runs without a view.
     */
    override fun observeViewModel() {
        super.observeViewModel()
        val sharedVieModel = addConnectionViewModel
        // When the parent has an MSISDN and either a free add-on journey or postpaid eligibility
        // applies, this asks the view model which of the selected add-on plan ids were already
        // used.
        sharedVieModel.getCombinedJourneyEventFor().observe(viewLifecycleOwner) { combinedJourneyResponse ->
            // Call the notifyItemChanged when combinedJourney is true
            if (combinedJourneyResponse.positionParent > -1 && combinedJourneyResponse.combinedJourney) {
                requireView().findViewById<RecyclerView>(R.id.rvLobCategory).adapter?.notifyItemChanged(
                    combinedJourneyResponse.positionParent
                )
            }
            if (combinedJourneyResponse.parentMSISDN != null
                && (sharedVieModel.isFreeAddonJourney() || postpaidEligible)
            ) {
                // Plans with a null id are skipped, so the list can be shorter than addonPlans, or
                // empty.
                val addOnPlanType = ArrayList<String>()
                if (selectedAddon?.addonPlans?.isNotEmpty() == true) {
                    selectedAddon?.addonPlans!!.forEach {
                        it.id?.let { planId -> addOnPlanType.add(planId) }
                    }
                }

                addConnectionViewModel.handleViewEvent(
                    ViewEvent.FetchAlreadyConsumedFreeAddons(
                        combinedJourneyResponse.parentMSISDN, addOnPlanType
                    )
                )
            }
        }
        // The pair's first value must be true and its second value must be zero or more before
        // anything changes.
        sharedVieModel.planPopup().observe(viewLifecycleOwner) { counterpair ->
            if (counterpair != null) {
                if (counterpair.first && counterpair.second >= 0) {
                    // Units are subtracted from the free child count, and a null count counts as
                    // zero. For example, 3 free units with a second value of 1 leave 2, while a
                    // null count with 1 gives -1.
                    selectedAddon?.freeChildAddonUnits =
                        (selectedAddon?.freeChildAddonUnits ?: 0) - counterpair.second
                    val lobCategoryAdapter =
                        requireView().findViewById<RecyclerView>(R.id.rvLobCategory).adapter as CartSubItemAdapter3?
                    lobCategoryAdapter?.setFreeAddon(selectedAddon)
                    // The whole list is refreshed and the total price is then recomputed, so the
                    // price follows the new free-unit count.
                    lobCategoryAdapter?.notifyDataSetChanged()
                    sharedVieModel.updateTotalPrice()
                }
            }
        }
        sharedVieModel.emptyEvent.observe(viewLifecycleOwner) {
            onEmptyEvent(it)
        }
        sharedVieModel.dthRemovePlanEvent().observe(viewLifecycleOwner) {
            // The no-DTH panel is made visible and filled with the SI list; tapping a row opens
            // the replica plan screen for that row.
            requireView().findViewById<View>(R.id.ll_no_dth).visible()

            val data = ArrayList(it.siList)
            requireView().findViewById<RecyclerView>(R.id.rv_no_dth).adapter =
                DthRemovePlanAdapter(data) {
                    navigateToReplicaPlanScreen(it)
                }
        }
        // Booster lists are cached under the current postpaidPlanId, so a later
        // launchBoosterActivity for the same plan id can reuse them instead of fetching again.
        sharedVieModel.boosterList().observe(viewLifecycleOwner) { data ->
            BoosterCache.boosterMap[postpaidPlanId] = ArrayList(data)
            // The view model's selected subset is applied through updateBoosterItem, which targets
            // the parentPosition and childPosition fields.
            updateBoosterItem(sharedVieModel.getSelectedBoosters(data))
        }
        // The popup's positions are stored in the shared fields before onAdditionalInfoChanged
        // runs, so later booster or plan results can find the right row.
        sharedVieModel.bundledPlanPopup().observe(viewLifecycleOwner) { data ->
            parentPosition = data.positionParent
            childPosition = data.childPosition
            onAdditionalInfoChanged(data)
        }
        // A true event adds at position 0 with child 0; a false event does nothing.
        sharedVieModel.requestItemAddEvent.observe(viewLifecycleOwner) {
            if (it) requestItemAdd(0, 0, false)
        }
        // This completes the round trip started in selectAddOnPlan: the progress shown there is
        // dismissed here, and add-on handling continues with the stored positions.
        sharedVieModel.addonPlanDetails.observe(viewLifecycleOwner) {
            dismissProgress()
            handleAddonSelection(it.parentPosition, it.childPosition)
        }
    }

    private fun onEmptyEvent(event: EmptyEvent) {

    }

    /**
     * This adapts the DthBoxBottomSheet callback to navigateToDTHNewJourney. The bundle type is
     * fixed at 1, and a non-null OTT flag from the box prices overrides the isOttEligible
     * argument.
     */
    private fun navigateToDTHJourney(
        position: Int,
        data: DthBoxPrices?,
        serviceSubType: String?,
        postEnabled: Int,
        plainLob: String,
        isOttEligible: Boolean,
        d3Item: Cost?
    ) {
        navigateToDTHNewJourney(
            position = position,
            baseServicePrice = data,
            channelNumber = serviceSubType,
            posDth = postEnabled,
            bundleType = 1,
            setTopBoxType = plainLob,
            ottEligible = if (data != null && data.resourcesMap?.ottEligible != null)
                data.resourcesMap?.ottEligible!!
            else isOttEligible,
            minimumTotalAmount = d3Item
        )
    }

    /**
     * In replace mode, a sub-item that is missing or is not an EXISTING connection skips the sheet
     * and goes straight to booster selection. The parent lookup still throws if parentPosition is
     * out of range.
     */
    override fun openAddonSheet(parentPosition: Int, childPosition: Int) {
        val cartSubItem = addConnectionViewModel.cartItemLiveData().value!!
            .cartSubItems[parentPosition] as CartSubItem?
        if (replaceMode
            && (cartSubItem == null || !cartSubItem.connectionType.equals(
                "EXISTING", true
            ))
        ) {
            selectBooster(parentPosition, childPosition)
            return
        }
        // The sheet gets removeAddon and selectBooster as callbacks, so its actions come back
        // through the same paths as adapter clicks.
        EditServiceBottomSheet(
            requireContext(),
            addConnectionViewModel,
            parentPosition,
            childPosition,
            ::removeAddon,
            ::selectBooster,
            replaceMode
        ).show()

    }

    /**
     * Outside the standalone add-on journey, the add request is left to the view model. Inside it,
     * add-on handling runs at once, and a null child position becomes -1.
     */
    override fun requestItemAdd(parentPos: Int, childPosition: Int?, isFromBridge: Boolean) {
        super.requestItemAdd(parentPos, childPosition, isFromBridge)
        if (!isAddonJourney) {
            addConnectionViewModel.handleViewEvent(ViewEvent.RequestItemAddEvent(parentPos))
            return
        }
        handleAddonSelection(parentPos = parentPos, childPosition ?: -1)
    }

    /**
     * The plan is chosen in one of three ways: a LEAD add-on type builds a bare plan without an
     * id, two or more plans open a picker activity, and exactly one plan is used directly. An
     * empty or null list raises an error event.
     */
    private fun handleAddonSelection(
        parentPos: Int,
        childPosition: Int,
    ) {
        val addonPlans = selectedAddon?.addonPlans
        if (!addonPlans.isNullOrEmpty()) {
            val planId = addConnectionViewModel.getAddonPlanType()
            if (planId?.equals(
                    "LEAD", ignoreCase = true
                ) == true
            ) {
                val cartSubItem = addConnectionViewModel
                    .getCartSubItemAt(parentPos)
                // The sub-type is ADDON unless the sub-item's service name contains COIP, ignoring
                // case. A name such as "coip-basic" gives COIP_ADDON, and a null name gives ADDON.
                val addonPlanType = "ADDON".takeIf {
                    cartSubItem?.subServiceName?.contains(
                        "COIP", true
                    ) != true
                } ?: "COIP_ADDON"
                val addonType =
                    (addConnectionViewModel).getAddonPlanType()
                val selectedPlan = PlanItem(
                    serviceType = "Postpaid",
                    serviceSubType = addonPlanType,
                    connectionType = addonType,
                    custClass = "",
                    custType = "",
                    isPostpaidFamilyAddon = isAddonJourney,
                    leadMobileNumber = cartSubItem?.leadMobileNumber
                )
                // postpaidPlanId is updated here because the boosterList observer files its cache
                // under this id.
                postpaidPlanId = selectedPlan.uniquePlanId.toString()
                lobCategoryAdapter.notifyItemChanged(parentPos, AddOnPlanPayload(childPosition, selectedPlan))
            } else if (addonPlans.size >= 2) {
                val addonPlansData: ArrayList<CatalogPlanResponse.PostpaidResponse.PostpaidData> =
                    buildAddonPostpaidData(addonPlans)
                // The intent carries the row positions through buildActivityIntent. The picker's
                // result comes back under quaternaryRequestCode and is handled in
                // onActivityResult.
                val intent = buildActivityIntent(parentPos, childPosition) {
                    this.setClass(requireContext(), AddOnPlansActivityV2::class.java)
                    putExtra(
                        "addon_plan_type", (addConnectionViewModel).getAddonPlanType()
                    )
                    putParcelableArrayListExtra("param_addon_list", addonPlansData)
                }
                startActivityForResult(
                    intent, quaternaryRequestCode
                )
            } else {
                val singleAddonPlan = addonPlans[0]
                val cartSubItem = addConnectionViewModel
                    .getCartSubItemAt(parentPos)
                val priceString = extractRecurringPrice(singleAddonPlan.productOfferingPrice)
                val brandName = extractBrandText(singleAddonPlan.productSpecification)
                val addonPlanType =
                    "ADDON".takeIf {
                        cartSubItem?.subServiceName?.contains(
                            "COIP", true
                        ) != true
                    } ?: "COIP_ADDON"
                val selectedPlan = PlanItem(
                    uniquePlanId = singleAddonPlan.id,
                    planName = singleAddonPlan.name,
                    serviceType = "Postpaid",
                    serviceSubType = addonPlanType,
                    brand = brandName,
                    price = priceString?.toDouble(),
                    connectionType = (addConnectionViewModel).getAddonPlanType(),
                    custClass = "",
                    custType = "",
                    isPostpaidFamilyAddon = isAddonJourney
                )

                postpaidPlanId = selectedPlan.uniquePlanId.toString()
                lobCategoryAdapter.notifyItemChanged(parentPos, AddOnPlanPayload(childPosition, selectedPlan))
                // The global state is set to LOADING now and to SUCCESS when
                // notifyPlanAddedDelayed runs 800 ms later on the main looper. The adapter payload
                // is sent first, and the add event is raised only after the delay.
                addConnectionViewModel.getGlobalStateData().value =
                    GlobalState(State.LOADING, "")

                android.os.Handler(Looper.getMainLooper())
                    .postDelayed({
                        notifyPlanAddedDelayed(parentPos, selectedPlan, childPosition)
                    }, 800)
            }
        } else {
            addConnectionViewModel.handleViewEvent(
                ViewEvent.ErrorEvent("", "No addon plan found")
            )
        }
    }

    /**
     * Each request code leads to one adapter payload type: boosters for primary and secondary, an
     * add-on plan for quaternary, top-ups for tertiary and a PlanItem for the DTH journey.
     * Position extras default to -1 when absent.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == primaryRequestCode || requestCode == secondaryRequestCode) {
            if (data != null) {
                val position =
                    data.getIntExtra(adPosExtraKey, -1)
                val offer = data.getIntExtra(childAdPosExtraKey, -1)
                val boostersSelected = data.getParcelableArrayListExtra<Booster>(
                    "SELECTED_BOOSTERS"
                )
                lobCategoryAdapter.notifyItemChanged(
                    position, BoosterUpdateEvent(
                        offer, boostersSelected

                    )
                )
                // Only non-add-on booster results, which use the secondary code, may add free
                // add-ons and check combined offers for the sub-item's brand.
                if (requestCode == secondaryRequestCode) {
                    val sub = addConnectionViewModel
                        .getCartSubItemAt(position)
                    if (sub != null) {
                        // Free add-ons are requested only when the sub-item has no freeAddons
                        // attribute yet and at least one booster came back, so a repeat selection
                        // does not request them again.
                        if (sub.cartSubItemAttributes?.get("freeAddons") == null && !boostersSelected.isNullOrEmpty()) {
                            addConnectionViewModel.handleViewEvent(
                                ViewEvent.UpdateFreeAddon(position, boostersSelected)
                            )
                        }
                        val brand = sub.planDetails?.get("brand")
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
        } else if (requestCode == quaternaryRequestCode) {
            if (data != null) {
                val selectedPlan =
                    data.getParcelableExtra<com.cyvobex.cart_common.domain.sharedmodels.PlanItem>(
                        "SELECTED_PLAN"
                    )
                // The result positions overwrite the shared fields, so the delayed add below and
                // later booster updates use the row the picker returned.
                parentPosition = data.getIntExtra(
                        adPosExtraKey, -1
                    )
                childPosition = data.getIntExtra(childAdPosExtraKey, -1)
                lobCategoryAdapter.notifyItemChanged(
                    parentPosition, AddOnPlanPayload(
                        childPosition, selectedPlan

                    )
                )
                postpaidPlanId = selectedPlan?.uniquePlanId.toString()
                addConnectionViewModel.getGlobalStateData().value =
                    GlobalState(State.LOADING, "")

                android.os.Handler(Looper.getMainLooper())
                    .postDelayed({
                        // If the result holds no plan, an empty PlanItem is passed so the non-null
                        // parameter of notifyPlanAddedDelayed is met.
                        notifyPlanAddedDelayed(parentPosition, selectedPlan ?: PlanItem(), childPosition)
                    }, 800)
            }
        } else if (requestCode == tertiaryRequestCode) {
            if (data != null) {
                val position =
                    data.getIntExtra(adPosExtraKey, -1)
                val offer = data.getIntExtra(childAdPosExtraKey, -1)

                val topUps = data.getParcelableArrayListExtra<TopUpDetails>(
                    "SELECTED_TOPUPS"
                )
                lobCategoryAdapter.notifyItemChanged(
                    position, TopUpPayload(
                        offer, topUps

                    )
                )
            }
        } else if (requestCode == journeyRequestCode) {
            if (data != null) {
                val parentPos = data.getIntExtra(
                    "position_parent", -1
                )
                val dthAttributesString = data.getStringExtra("dth_attribute_data")
                val dthBoxPricesString = data.getStringExtra("dth_box_prices")
                val siString = data.getStringExtra("existing_si_data")
                // Each JSON extra is parsed only when present and non-empty; otherwise the value
                // stays null and its step is skipped.
                val dthAttributesData = if (dthAttributesString.isNullOrEmpty()) null
                else gson.fromJson(
                    dthAttributesString,
                    DTHAttributesNew::class.java
                )
                val dthBoxPrices = if (dthBoxPricesString.isNullOrEmpty()) null
                else gson.fromJson(dthBoxPricesString, DthBoxPrices::class.java)

                val selectedPlan = PlanItem()
                if (dthBoxPrices != null) {
                    selectedPlan.prodType = dthBoxPrices.prodType
                    selectedPlan.resourcesMap = dthBoxPrices.resourcesMap
                }
                // The plan is marked gtmLive even when no box prices came back.
                selectedPlan.gtmLive = true
                dthAttributesData?.let {
                    // The attributes object is turned into a generic map by serialising it to JSON
                    // and reading it back with a TypeToken for HashMap<String, Any?>.
                    selectedPlan.attributes =
                        (gson.fromJson(
                            gson.toJson(it), object : TypeToken<HashMap<String, Any?>>() {}.type
                        ) as HashMap<String, Any?>?)
                }
                if (!siString.isNullOrEmpty()) {
                    gson.fromJson(
                        siString, Profile.SiData::class.java
                    )
                }
                lobCategoryAdapter.notifyItemChanged(parentPos, selectedPlan)
            }
        }
    }

    /**
     * The arguments are read and the view model is created before super.onCreate runs, so the base
     * fragment's onCreate already sees replaceMode, selectedPlanId and autoAddRequired.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        fromCart = false
        addConnectionViewModel = ViewModelProvider(
            this, viewModelFactory
        )[AddConnectionViewModel::class.java]
        arguments?.let {
            // Each flag is assigned only when its key exists, so a missing key keeps the field's
            // existing value instead of resetting it to the default.
            if (it.containsKey("editBoosterJourney")) {
                replaceMode = it.getBoolean("editBoosterJourney", false)
                addConnectionViewModel
                    .setReplaceMode(replaceMode)
            }
            if(it.containsKey("cartId")){
                selectedPlanId = it.getString("cartId","")
            }
            if (it.containsKey("is_soft_bundle_journey")) {
                autoAddRequired = it.getBoolean("is_soft_bundle_journey", false)
            }
        }
        super.onCreate(savedInstanceState)
    }

    /**
     * The host must be a CartActivity, because the cast would throw for any other activity.
     */
    override fun renderCartDetails(cartItem: CartItem) {
        super.renderCartDetails(cartItem)
        activity?.let {
            (it as CartActivity).setToolbarTitle(
                String.format(
                    requireContext().getString(R.string.text_connections_partof_service),
                    cartItem.productName.getLobMapping()
                )
            )
        }
        // In replace mode on a postpaid-only cart, non-postpaid rows are collapsed before the
        // adapter is built, so the first draw already shows them collapsed.
        if (addConnectionViewModel.isPostpaidOnly()
            && replaceMode
        ) {
            collapseNonPostpaidItems(cartItem.cartSubItems)
        }

        // A new adapter is built on each render and stored in lobCategoryAdapter, which the result
        // handlers and booster updates use as their notify target.
        requireView().findViewById<RecyclerView>(R.id.rvLobCategory).also { recyclerView ->
            val adapter = CartSubItemAdapter3(
                requireContext(),
                cartItem.cartSubItems,
                ::handleParentClick,
                ::selectBooster,
                ::selectAddOnPlan,
                ::openAddonSheet,
                ::itemModified,
                ::itemAddedSuccessfully,
                ::navigateToReplicaPlanScreen,
                selectedAddon,
                replaceMode
            )
            lobCategoryAdapter = adapter
            recyclerView.adapter = adapter
        }
    }

    /**
     * Any progress indicator is dismissed before the view model handles the parent click.
     */
    private fun handleParentClick(parentPos: Int) {
        dismissProgress()
        addConnectionViewModel
            .handleViewEvent(ViewEvent.ParentItemClickEventFamily(parentPos))
    }

    private fun itemAddedSuccessfully(parentPos: Int) {
        addConnectionViewModel.handleViewEvent(ViewEvent.ItemAddedSuccessfully(parentPos))
    }

    private fun updateDthItem(position: Int, boxPrices: DthBoxPrices) {
        lobCategoryAdapter.notifyItemChanged(position, boxPrices)
    }

    /**
     * The index and plan are stored in the view model first, so the modified-product event reads
     * them in the right state.
     */
    private fun itemModified(
        parentPos: Int,
        selectedPlan: com.cyvobex.cart_common.domain.sharedmodels.PlanItem?,
    ) {
        addConnectionViewModel.setSelectedIndex(
            parentPos
        )
        addConnectionViewModel.setSelectedPlan(selectedPlan)
        addConnectionViewModel.handleViewEvent(
            ViewEvent.ProductModifiedEvent("")
        )
    }

    /**
     * This runs after the 800 ms delay. It sets the global state back to SUCCESS and then asks the
     * view model to add the add-on plan at the given row.
     */
    private fun notifyPlanAddedDelayed(
        parentPos: Int,
        selectedPlan: com.cyvobex.cart_common.domain.sharedmodels.PlanItem,
        childPosition: Int,
    ) {
        addConnectionViewModel.getGlobalStateData().value =
            GlobalState(State.SUCCESS, "")

        addConnectionViewModel.handleViewEvent(
            ViewEvent.RequestItemAddAddonEvent(parentPos, selectedPlan, childPosition)
        )
    }

    private fun launchBoosterActivity(
        data: Intent,
        planItem: PlanItem?,
        requestCode: Int,
    ) {
        // The checks run in order, so RETAIL is tested before COIP: "RETAIL_COIP" maps to the
        // default, "COIP_X" maps to the COIP type, and blank or null also maps to the default.
        val getServiceSubType = when {
            planItem?.serviceSubType.isNullOrBlank() -> ServiceSubType.DEFAULT.displayName
            planItem?.serviceSubType?.contains(
                "RETAIL",
                true
            ) == true -> ServiceSubType.DEFAULT.displayName

            planItem?.serviceSubType?.contains(
                "COIP",
                true
            ) == true -> ServiceType.COIP.displayName

            else -> ServiceSubType.DEFAULT.displayName
        }
        // isHome is 1 only in the free add-on journey. The bill plan id falls back to an empty
        // string when the plan has no id.
        val request = BoosterRequest(
            custClass = planItem?.custClass,
            custType = planItem?.custType,
            billPlanId = planItem?.uniquePlanId ?: "",
            requestType = getServiceSubType,
            accNum = "",
            locationCode = "15",
            isHome = when {
                addConnectionViewModel
                .isFreeAddonJourney() -> 1

                else -> 0
            }
        )

        // In replace mode the booster activity is opened with cached boosters when they exist, or
        // else with the request so it can fetch them. Otherwise nothing is opened: the view model
        // fetches or filters, and the result reaches updateBoosterItem through the boosterList
        // observer.
        if (replaceMode) {
            val bData = BoosterCache.boosterMap[planItem?.uniquePlanId]
            if (!bData.isNullOrEmpty()) {
                data.putParcelableArrayListExtra(
                    "BOOSTER_DATA",
                    bData as ArrayList<Booster>
                )
            } else {
                data.putExtra("BOOSTER_REQUEST", request)
            }
            // Boosters already chosen for this linked sub-item are passed on so the screen can
            // show them as preselected.
            if (boosters != null && boosters!!.containsKey(
                    planItem?.linkedSubCartItemId
                )
            ) {
                data.putParcelableArrayListExtra(
                    "SELECTED_BOOSTER_DATA",
                    boosters?.get(planItem?.linkedSubCartItemId)?.let { ArrayList<Booster>(it) }
                )
            }
            data.setClass(requireContext(), BoosterActivityV2::class.java)
            // The isJk10 flag is true only for the secondary request code when the view model
            // reports a single advance rental.
            data.putExtra("isJk10", requestCode == secondaryRequestCode &&
                    addConnectionViewModel
                        .isSingleAdvanceRental()
            )
            startActivityForResult(data, requestCode)
        } else {
            val tempBsr = BoosterCache.boosterMap[planItem?.uniquePlanId]
            if (tempBsr == null) {
                addConnectionViewModel.fetchBooster(request)
            } else {
                addConnectionViewModel.filterMandatoryBoosters(request, tempBsr)
            }
        }

    }

    /**
     * Items are changed in place, so the collapse reaches the same list the adapter is given;
     * postpaid rows keep their current expand state.
     */
    private fun collapseNonPostpaidItems(cartSubItems: List<CartSubItem>) {
        if (cartSubItems.isNotEmpty()) {
            cartSubItems.forEach {
                if (!it.connectionType.equals(ServiceType.POSTPAID.serviceType, true)) {
                    it.expand = false
                }
            }
        }
    }

    /**
     * Only the parent row's service name and positions are sent; the other arguments are not read.
     * The progress shown here is dismissed by the addonPlanDetails observer. If no sub-item exists
     * at the position, no request is made.
     */
    private fun selectAddOnPlan(
        parentPosition: Int,
        childPosition: Int,
        addonType: String,
        freeUnit: String,
        planId: String?,
        addonPlanId: String?,
    ) {
        showProgress()
        val item = addConnectionViewModel
            .getCartSubItemAt(parentPosition)
        if (item != null) {
            addConnectionViewModel.addonPlanDetails.value =
                AddonPlanDetailsRequest(
                    isFreeAddon = addConnectionViewModel.isFreeAddonJourney(),
                    serviceName = item.serviceName ?: "",
                    parentPosition = parentPosition,
                    childPosition = childPosition
                )
        }
    }

    private fun selectBooster(parentPosition: Int, childPosition: Int) {
        // A child position above -1 selects the child sub-item, where getOrNull gives null if it
        // is out of range. Otherwise the parent is used, and an out-of-range parent index throws.
        val cartSubItem: CartSubItem? = if (childPosition > -1) {
            addConnectionViewModel.cartItemLiveData().value!!
                .cartSubItems[parentPosition].childCartSubItems?.getOrNull(
                    childPosition
                )
        } else {
            addConnectionViewModel.cartItemLiveData().value!!
                .cartSubItems[parentPosition]
        }
        if (cartSubItem != null) {
            buildActivityIntent(parentPosition, childPosition) {
                val planItem = PlanItem(
                    linkedSubCartItemId = cartSubItem.cartSubItemId,
                    uniquePlanId = cartSubItem.planId,
                    serviceSubType = cartSubItem.subServiceName,
                    custClass = cartSubItem.planDetails?.get("custClass") as String?,
                    custType = cartSubItem.planDetails?.get("custType") as String?
                )
                postpaidPlanId = planItem.uniquePlanId.toString()
                // Add-on sub-items use primaryRequestCode and all others use secondaryRequestCode,
                // which decides whether the free add-on and combined-offer checks run on return.
                val requestCode = if (cartSubItem.isAddOn()) primaryRequestCode else secondaryRequestCode
                launchBoosterActivity(this, planItem, requestCode)
            }
        }
    }

    /**
     * Each branch casts extraData to the type its page expects, and a mismatched type throws. Page
     * values without a branch go to the base fragment.
     */
    override fun onAdditionalInfoChanged(data: AdditionalInfo) {
        when (data.showPage) {
            // Existing set-top box selected: continue the DTH journey with its SI data
            115 -> {
                val siData = data.extraData as Profile.SiData
                // The existing box is handled with posDth 2 and the row's minimum commitment cost;
                // the OTT flag is a forced Boolean cast, so it must not be null.
                navigateToDTHNewJourney(
                    position = data.positionParent,
                    channelNumber = siData.demographicDetails?.pincode,
                    posDth = 2,
                    existingSiData = siData,
                    bundleType = 1,
                    setTopBoxType = siData.stbType,
                    minimumTotalAmount = addConnectionViewModel.getMinimumCommitmentCost(data.positionParent),
                    ottEligible = siData.ottEligible as Boolean
                )
            }

            // Booster selection for a bundled plan uses the secondary code and no child row, so
            // the free add-on and combined checks run on return.
            753 -> {
                buildActivityIntent(data.positionParent, -1) {
                    val planItem = data.extraData as PlanItem
                    postpaidPlanId = planItem.uniquePlanId.toString()
                    launchBoosterActivity(this, data.extraData as PlanItem, secondaryRequestCode)
                }
            }

            // The top-up list must be an ArrayList at runtime, because the cast to put it in the
            // intent would fail otherwise.
            864 -> {
                val ids = data.extraData as List<TopUpDetails>
                startActivityForResult(
                    buildActivityIntent(data.positionParent, -1) {
                        this.putParcelableArrayListExtra(
                            "topUpDetails", ids as ArrayList<TopUpDetails>
                        )
                        this.setClass(requireContext(), TopUpActivity::class.java)
                    },
                    tertiaryRequestCode
                )
            }

            // The set-top box sheet either updates the row directly with the chosen prices or
            // continues into the DTH journey.
            975 -> {
                val gTMReponse = data.extraData as MutableList<DthBoxPrices>
                DthBoxBottomSheet(
                    requireContext(),
                    data.positionParent,
                    gTMReponse,
                    addConnectionViewModel,
                    ::updateDthItem,
                    ::navigateToDTHJourney
                ).show()
            }
            else -> super.onAdditionalInfoChanged(data)
        }
    }

    /**
     * Boosters are always pushed to the adapter at the shared positions. The free add-on and
     * combined-offer steps below run only outside the add-on journey and when a sub-item exists at
     * parentPosition.
     */
    private fun updateBoosterItem(data: List<Booster>?) {
        lobCategoryAdapter.notifyItemChanged(
            parentPosition, BoosterUpdateEvent(
                childPosition,
                data

            )
        )
        if (isAddonJourney) return
        val item = addConnectionViewModel
            .getCartSubItemAt(parentPosition)
        if (item == null) return

        if (item.cartSubItemAttributes?.get("freeAddons") == null
            && !data.isNullOrEmpty()
        ) {
            addConnectionViewModel.handleViewEvent(
                ViewEvent.UpdateFreeAddon(parentPosition, ArrayList(data))
            )
        }
        // Sub-items of the TOC sub-type skip the combined-offer check; the free add-on step above
        // has already run for them.
        if (item.subServiceName.equals(ServiceSubType.TOC.serviceSubType, true)) return
        when (val brand = item.planDetails?.get("brand")) {
            is String -> {
                addConnectionViewModel.handleViewEvent(
                    ViewEvent.CheckCombinedEvent(
                        brand,
                        parentPosition
                    )
                )
            }
        }
    }

    /**
     * Each add-on becomes a PostpaidData built by position, with its id (or an empty string), its
     * name, its brand and its recurring price as both text and number. A plan with no recurring
     * price gets 0.0.
     */
    private fun buildAddonPostpaidData(addOnPlanList: ArrayList<AddonPlans>?): ArrayList<CatalogPlanResponse.PostpaidResponse.PostpaidData> {
        val addonPlansData: ArrayList<CatalogPlanResponse.PostpaidResponse.PostpaidData> =
            ArrayList()
        if (addOnPlanList?.isNotEmpty() == true) {
            addOnPlanList.forEach {
                val extractRecurringValue =
                    extractRecurringPrice(it.productOfferingPrice)
                val productSpecBrandName = extractBrandText(it.productSpecification)
                val plInData: CatalogPlanResponse.PostpaidResponse.PostpaidData =
                    CatalogPlanResponse.PostpaidResponse.PostpaidData(
                        "", it.id ?: "", it.name, "", 0, 0, "", null, "", "", "", "", "", false,
                        productSpecBrandName, "", false, "", "", "", "", "", "",
                        extractRecurringValue,
                        extractRecurringValue?.toDouble() ?: 0.0,
                        "", false, 0
                    )
                addonPlansData.add(plInData)
            }
        }
        return addonPlansData
    }

    /**
     * The brand is the first text-valued productBrandName characteristic found under a
     * specification whose brand matches a fixed name, ignoring case. The text check is
     * case-sensitive, and the method returns an empty string when nothing matches.
     */
    private fun extractBrandText(
        productSpecification: ArrayList<ProductSpecification>,
    ): String {
        var brandName = ""
        if (productSpecification.isNotEmpty()) {
            productSpecification.forEach {
                if (it.brand != null && it.brand.equals("airtel", true)) {
                    val productSpecCharacteristic = it.productSpecCharacteristic
                    if (!productSpecCharacteristic.isNullOrEmpty()) {
                        productSpecCharacteristic.forEach {
                            if (it.name != null && it.name.equals("productBrandName", true)) {
                                val productSpecCharacteristicValue =
                                    it.productSpecCharacteristicValue
                                if (!productSpecCharacteristicValue.isNullOrEmpty()) {
                                    productSpecCharacteristicValue.forEach {
                                        if (it.valueType != null && it.valueType.equals(
                                                "text"
                                            )
                                        ) {
                                            brandName = it.value?.textValue ?: ""
                                            // This returns from the whole function, so later
                                            // specifications and characteristics are not examined.
                                            return brandName
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return brandName
    }

    /**
     * Every recurring entry overwrites the previous one, so the last recurring price wins. The
     * value is divided by 100 before toString, so 49900 becomes 499.
     */
    private fun extractRecurringPrice(productOfferingPrice: ArrayList<ProductOfferingPrice>?): String? {
        var recurringPrice: String? = null
        if (!productOfferingPrice.isNullOrEmpty()) {
            productOfferingPrice.forEach {
                if (it.priceType != null) {
                    if (it.priceType.equals("recurring", true)) {
                        recurringPrice = it.price?.value?.div(100)?.toString()
                    }
                }
            }
        }
        return recurringPrice
    }

    /**
     * Removal only sends a selection payload for the child to the adapter and does not call the
     * view model.
     */
    override fun removeAddon(parentPosition: Int, childPosition: Int) {
        lobCategoryAdapter.notifyItemChanged(parentPosition, AddOnSelectionEvent(childPosition))
    }
}
