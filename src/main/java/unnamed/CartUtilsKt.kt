/*
 * Reshapes cart sub-items and plan-change benefits for display. Cart items form a tree of
 * CartSubItem nodes. buildSoftBundleItems replaces a Home item's children with three fixed groups
 * (postpaid, broadband, DTH), filled either from the current children or from the existing plan.
 * applyExistingPlan marks matching children as existing connections, copyWithGrandchildren
 * flattens one level, and toCartItem wraps a node into a CartItem; several of these change the
 * given items in place. The benefit functions fold a list of Benefits into one BenefitsResponse on
 * a ChangePlanPreviewItemData, using getValueDelta and getValueChange to turn old and new values
 * into a difference.
 */
package unnamed

import com.cyvobex.cart.data.models.CartItem
import com.cyvobex.cart.data.models.home.Benefits
import com.cyvobex.cart.domain.model.BenefitsResponse
import com.cyvobex.cart.domain.model.ChangePlanPreviewItemData
import com.cyvobex.cart_common.domain.sharedmodels.Booster
import com.cyvobex.cart_common.domain.sharedmodels.CartSubItem
import com.cyvobex.cart_common.domain.sharedmodels.ExistingPlan
import com.cyvobex.cart_common.domain.sharedmodels.PlanItem
import com.cyvobex.cart_common.domain.sharedmodels.Profile
import com.cyvobex.cart_common.domain.sharedmodels.ServicePlan
import com.cyvobex.utility.ServiceSubType
import com.cyvobex.utility.ServiceType
import com.cyvobex.utility.getLobMapping
import com.google.gson.Gson
import com.google.gson.JsonElement

/**
 * Extracts delta value from benefits
 */
fun getValueDelta(benefits: Benefits): Float? {
    // When both values are present the result is new minus old, e.g. old 100 and new 150 give
    // 50.0; a smaller new value gives a negative delta.
    return if (benefits.oldBenefit?.value != null && benefits.newBenefit?.value != null) {
        benefits.newBenefit?.value?.minus(benefits.oldBenefit?.value!!)
    } else {
        // When either value is missing the new value is returned as is, e.g. old null and new 150
        // give 150.0, and a missing new value gives null.
        benefits.newBenefit?.value
    }
}

/**
 * Same delta as [getValueDelta]; used for percentage discounts.
 */
fun getValueChange(benefits: Benefits): Float? {
    return if (benefits.oldBenefit?.value != null && benefits.newBenefit?.value != null) {
        // Gives the same result as getValueDelta, e.g. old 10 and new 15 give 5.0, which the
        // percent branch of populateChangePlanBenefits shows as "5.0%".
        benefits.newBenefit?.value?.minus(benefits.oldBenefit?.value!!)
    } else {
        benefits.newBenefit?.value
    }
}

/**
 * Finds the bundle id of the plan whose LOB matches the given service type.
 */
fun getBundleIdForService(servicePlanBundledServices: ArrayList<ServicePlan>?, serviceType: String): String? {
    // Returns the bundle id of the first plan whose LOB matches, in list order; a null list or no
    // match gives null. The return inside forEach leaves the whole function, because forEach is
    // inline.
    servicePlanBundledServices?.forEach { servicePlan ->
        val lob = serviceType.normalizeServiceType()
        // The comparison ignores case, and a plan with a null LOB never matches, so "postpaid"
        // finds a plan whose LOB is "Mobility" or "mobility".
        if (servicePlan.lob?.equals(other = lob, ignoreCase = true) == true) {
            return servicePlan.bundleId
        }
    }
    return null
}

/**
 * Maps "Postpaid", in any letter case, to "Mobility" and returns every other string unchanged,
 * e.g. "BROADBAND" stays "BROADBAND"; callers use it to compare service names with LOB values.
 */
fun String.normalizeServiceType(): String {
    return if (this.equals("Postpaid", ignoreCase = true)) {
        "Mobility"
    } else {
        this
    }
}

/**
 * Creates a new CartSubItem from the main fields of [item] whose children are
 * the grandchildren of [item], flattened into one list.
 *
 * @param item     The parent sub-item to copy.
 * @return A new item holding the basic fields and plan of [item] and its grandchildren.
 */
fun copyWithGrandchildren(item: CartSubItem): CartSubItem {
    // Only grandchildren are collected, and the direct children are left out of the result, e.g.
    // children A(a1, a2) and B(b1) give a new item whose children are a1, a2, b1. The grandchild
    // objects are added by reference, not copied.
    val flattenedChildren = ArrayList<CartSubItem>()
    
    item.childCartSubItems?.forEach { child ->
        child.childCartSubItems?.forEach { grandChild ->
            flattenedChildren.add(grandChild)
        }
    }
    
    // Only the fields passed here come from item; its other properties, such as attributes, plan
    // details or selection state, are not carried over by this call.
    val newItem = CartSubItem(
        cartId = item.cartId,
        leadId = item.leadId,
        referenceLeadId = item.referenceLeadId,
        cartSubItemId = item.cartSubItemId,
        connectionType = item.connectionType,
        customerName = item.customerName,
        itemPrice   = item.itemPrice,
        source = item.source,
        planId = item.planId,
        alternatePhoneNo = item.alternatePhoneNo,
        serviceName = item.serviceName,
        subServiceName = item.subServiceName
    )
    newItem.childCartSubItems = flattenedChildren
    
    newItem.plan = item.plan
    return newItem
}

/**
 * Marks each child as an existing connection when the existing plan has exactly one
 * bundled service with the same LOB; DTH services are left unchanged.
 */
fun applyExistingPlan(
    item: CartSubItem,
    existingPlan: ExistingPlan?,
    processedBroadBandLobs: java.util.HashMap<String, Boolean>?
) {
    // Every child is compared with every bundled service of the existing plan, and a null plan or
    // child list does nothing. If a child matches several services, the last qualifying one wins,
    // because each overwrites the fields below.
    item.childCartSubItems?.forEach { child ->
        existingPlan?.bundledServices?.forEach { existingPlanObj ->
            if (existingPlanObj.lob.equals(
                    child.serviceName?.normalizeServiceType(),
                    ignoreCase = true
                )
            ) {
                // The outer match ignores case, but this count uses exact equality of LOB strings;
                // two services with the same LOB make the size 2, and the child is then left as it
                // is.
                val samePlanLobInExistingBundled =
                    existingPlan?.bundledServices?.filter { it.lob == existingPlanObj.lob }
                // Apply only when exactly one bundled service has this LOB
                if (samePlanLobInExistingBundled?.size == 1) {
                    // The LOB is passed through getLobMapping before it is compared with the DTH
                    // type; a DTH match skips all updates, so DTH children keep their own
                    // connection type.
                    if (ServiceType.DTH.serviceType.equals(
                            existingPlanObj.lob?.let { it.getLobMapping() },
                            ignoreCase = true
                        )
                    ) {
                        // DTH is left unchanged
                    } else {
                        // homesSiId and existingNumber both take the first SI id of the matched
                        // service, or null when it has no SI list.
                        child.homesSiId = existingPlanObj.siList?.firstOrNull()?.id
                        child.isSelected = true
                        child.connectionType = "EXISTING"
                        child.existingNumber = existingPlanObj.siList?.firstOrNull()?.id
                        // The SI record uses the child's service name as LOB. It reads the STB
                        // upgrade flag and product type from the parent item's attributes, not the
                        // child's. A missing key gives null, and a value of another type makes the
                        // cast throw.
                        val siData = Profile.SiData(
                            "", "", "",
                            lob = child.serviceName ?: "",
                            siNumber = existingPlanObj.siList?.get(0)?.id ?: ""
                        )
                        siData.upgradeRequired = item.cartSubItemAttributes?.get("isStbUpgrade") as Boolean?
                        siData.newStbType = item.cartSubItemAttributes?.get("prodType") as String?
                        child.siData = siData
                    }
                }
            }
        }
    }
}

/**
 * Build the Home bundle hierarchy (postpaid, broadband and DTH groups) from the
 * child items, or from the existing plan when there are none.
 */
fun buildSoftBundleItems(item: CartSubItem) {
    // All three groups are created every time and replace item's children at the end, even when no
    // child or existing-plan entry lands in a group; such a group keeps a null child list.
    val softBundleItems = ArrayList<CartSubItem>()
    
    // 1. Create Root Children
    val postpaid = CartSubItem(
        cartId = "",
        leadId = item.leadId,
        referenceLeadId = item.referenceLeadId,
        customerName = item.customerName,
        itemPrice = 0.0,
        serviceName = ServiceType.POSTPAID.serviceType,
        subServiceName = ServiceSubType.SOFT_BUNDLE.serviceSubType,
        alternatePhoneNo = item.alternatePhoneNo ?: ""
    )
    val broadband = CartSubItem(
        cartId = "",
        leadId = item.leadId,
        referenceLeadId = item.referenceLeadId,
        customerName = item.customerName,
        itemPrice = 0.0,
        serviceName = ServiceType.BROADBAND.serviceType,
        subServiceName = ServiceSubType.SOFT_BUNDLE.serviceSubType,
        alternatePhoneNo = item.alternatePhoneNo ?: ""
    )
    val dth = CartSubItem(
        cartId = "",
        leadId = item.leadId,
        referenceLeadId = item.referenceLeadId,
        customerName = item.customerName,
        itemPrice = 0.0,
        serviceName = ServiceType.DTH.serviceType,
        subServiceName = ServiceSubType.SOFT_BUNDLE.serviceSubType,
        alternatePhoneNo = item.alternatePhoneNo ?: ""
    )
    
    // Added in the order postpaid, broadband, DTH; the list holds the group objects themselves, so
    // children added to the groups later show up through it.
    softBundleItems.add(postpaid)
    softBundleItems.add(broadband)
    softBundleItems.add(dth)
    
    // 2. Distribute Child Items from bundledItems
    if (!item.childCartSubItems.isNullOrEmpty()) {
        // Each child moves under the group whose service type equals its serviceName exactly; a
        // child with any other serviceName, including null, falls through the when and is dropped
        // from the item.
        item.childCartSubItems!!.forEach { bundledItem ->
            
            // Set default selection state
            bundledItem.isSelected = true // Default true for bundle members
            
            // Handle existing connection logic for child items
            if (bundledItem.connectionType == "EXISTING") {
                // For an existing connection the SI number comes from the homesSiId attribute,
                // else existingNumber, else an empty string; e.g. with the attribute missing and
                // existingNumber set, existingNumber is used. The LOB is POSTPAID in every group.
                val siData = Profile.SiData(
                    "", "", "",
                    lob = ServiceType.POSTPAID.serviceType,
                    siNumber = bundledItem.cartSubItemAttributes?.get("homesSiId") as String?
                        ?: bundledItem.existingNumber ?: ""
                )
                siData.upgradeRequired = bundledItem.cartSubItemAttributes?.get("isStbUpgrade") as Boolean?
                siData.newStbType = bundledItem.cartSubItemAttributes?.get("prodType") as String?
                bundledItem.siData = siData
            }
            
            when (bundledItem.serviceName) {
                ServiceType.POSTPAID.serviceType -> {
                    // A group's list is created only when its first child arrives, which is why a
                    // group with no members ends with a null list.
                    if (postpaid.childCartSubItems == null) postpaid.childCartSubItems = ArrayList()
                    
                    val plan = PlanItem()
                    if (bundledItem.connectionType == "EXISTING") {
                        // An existing line takes its price from the existingPrice attribute when
                        // that is a Double; otherwise the item's own price stays. planDetails must
                        // be non-null here, because the isArp read uses !!.
                        bundledItem.itemPrice = (bundledItem.cartSubItemAttributes?.get("existingPrice") as Double?) ?: bundledItem.itemPrice
                        plan.connectionType = "EXISTING"
                        plan.isArp = bundledItem.planDetails!!["isArp"] as Boolean? ?: false
                    } else {
                        // A new postpaid line copies plan id, type, subtype and price from the
                        // item and reads the name and advance-rental flag from planDetails, which
                        // must be non-null; a missing flag defaults to false.
                        plan.connectionType = "NEW"
                        plan.uniquePlanId = bundledItem.planId
                        plan.planName = bundledItem.planDetails!!["planName"] as String?
                        plan.serviceType = bundledItem.serviceName
                        plan.serviceSubType = bundledItem.subServiceName
                        plan.price = bundledItem.itemPrice
                        plan.isArp = bundledItem.planDetails!!["isAdvanceRentail"] as Boolean? ?: false
                    }
                    bundledItem.sbPlan = plan
                    postpaid.childCartSubItems!!.add(bundledItem)
                }
                
                ServiceType.BROADBAND.serviceType -> {
                    if (broadband.childCartSubItems == null) broadband.childCartSubItems = ArrayList()
                    
                    val plan = PlanItem()
                    if (bundledItem.connectionType == "EXISTING") {
                        // Existing broadband lines are priced the same way as in the postpaid
                        // branch.
                        bundledItem.itemPrice = (bundledItem.cartSubItemAttributes?.get("existingPrice") as Double?) ?: bundledItem.itemPrice
                        plan.connectionType = "EXISTING"
                        plan.isArp = bundledItem.planDetails!!["isArp"] as Boolean? ?: false
                    } else {
                        plan.connectionType = "NEW"
                        plan.uniquePlanId = bundledItem.planId
                        plan.serviceType = bundledItem.serviceName
                        plan.serviceSubType = bundledItem.subServiceName
                        plan.price = bundledItem.itemPrice
                        // New broadband plans read description, CRM id, speed and quota from
                        // planDetails, each defaulting to an empty string when absent.
                        plan.planName = bundledItem.planDetails!!["planDescription"] as String? ?: ""
                        // arpRentalMonth is stored as a string, and the plan is ARP when its
                        // integer value is above zero, e.g. "3" gives true, and a missing value
                        // counts as "0", giving false. A value that is not a whole number makes
                        // toInt throw.
                        plan.isArp = (bundledItem.planDetails!!["arpRentalMonth"] as String? ?: "0").toInt() > 0
                        plan.ldapCode = bundledItem.planDetails!!["crmID"] as String? ?: ""
                        plan.dslSpeed = bundledItem.planDetails!!["billPlanSpeed"] as String? ?: ""
                        plan.dslData = bundledItem.planDetails!!["billPlanQuota"] as String? ?: ""
                    }
                    bundledItem.sbPlan = plan
                    broadband.childCartSubItems!!.add(bundledItem)
                }
                
                ServiceType.DTH.serviceType -> {
                    if (dth.childCartSubItems == null) dth.childCartSubItems = ArrayList()
                    
                    val plan = PlanItem()
                    if (bundledItem.connectionType == "EXISTING") {
                        // Existing DTH lines are priced the same way as the other groups.
                        bundledItem.itemPrice = (bundledItem.cartSubItemAttributes?.get("existingPrice") as Double?) ?: bundledItem.itemPrice
                        plan.connectionType = "EXISTING"
                        plan.isArp = bundledItem.planDetails!!["isArp"] as Boolean? ?: false
                    } else {
                        plan.connectionType = "NEW"
                        plan.serviceType = bundledItem.serviceName
                        plan.serviceSubType = bundledItem.subServiceName
                        plan.uniquePlanId = bundledItem.planDetails?.get("stbType") as String?
                        plan.price = when (val p = bundledItem.cartSubItemAttributes?.get("totalPrice")) {
                            is Double -> p
                            is String -> p.toDouble()
                            else -> 0.0
                        }
                        // Name, LDAP code and plan code come from the item attributes, not from
                        // planDetails, each defaulting to an empty string.
                        plan.planName = bundledItem.cartSubItemAttributes?.get("planName") as String? ?: ""
                        plan.ldapCode = bundledItem.cartSubItemAttributes?.get("planLdapCode") as String? ?: ""
                        plan.planCode = bundledItem.cartSubItemAttributes?.get("planCode") as String? ?: ""
                        plan.stbCode = bundledItem.planDetails?.get("stbCategory") as String?
                        plan.prodType = bundledItem.planDetails?.get("stbType") as String?
                    }
                    bundledItem.sbPlan = plan
                    dth.childCartSubItems!!.add(bundledItem)
                }
            }
        }
    } else if (item.existingPlan != null) {
        // With no children, the groups are built from the existing plan's bundled services
        // instead. Each service is matched by its mapped LOB, and a service that fits none of the
        // three cases is skipped.
        item.existingPlan!!.bundledServices?.forEach { existingPlanObj ->
            if (ServiceType.POSTPAID.serviceType.equals(existingPlanObj.lob?.let { it.getLobMapping() }, ignoreCase = true) &&
                !(item.existingPlan?.existingChildSiList?.contains(existingPlanObj.siList?.firstOrNull()?.id) == true)) {
                // A postpaid service becomes a child only when its first SI id is not in
                // existingChildSiList; a null list counts as not containing it.
                if (postpaid.childCartSubItems == null) postpaid.childCartSubItems = ArrayList()
                
                var subServiceName = ServiceSubType.SOFT_BUNDLE.serviceSubType
                if (item.existingPlan?.existingChildSiList?.contains(existingPlanObj.siList?.get(0)?.id) == true) {
                    subServiceName += "_ADDON"
                }
                // The plan and the new sub-item both record the service's plan id, name and
                // discounted price. A missing price gives 0.0, and a missing service type falls
                // back to POSTPAID.
                val plan = PlanItem()
                plan.connectionType = "EXISTING"
                plan.uniquePlanId = existingPlanObj.plan?.servicePlanId
                plan.planName = existingPlanObj.plan?.servicePlanName
                plan.serviceType = existingPlanObj.serviceType ?: ServiceType.POSTPAID.serviceType
                plan.price = existingPlanObj.finalPlanPrice?.discountedPrice ?: 0.0
                plan.attributes = hashMapOf<String, Any?>("homesSiId" to existingPlanObj.siList?.get(0)?.id)
                
                // The new child is created as an EXISTING connection with the first SI id as its
                // existing number, and is then preselected.
                val mobileSubChild = CartSubItem(
                    cartId = "",
                    leadId = item.leadId,
                    referenceLeadId = item.referenceLeadId,
                    customerName = item.customerName,
                    connectionType = "EXISTING",
                    itemPrice = existingPlanObj.finalPlanPrice?.discountedPrice ?: 0.0,
                    existingNumber = existingPlanObj.siList?.get(0)?.id,
                    planId = existingPlanObj.plan?.servicePlanId,
                    planDescription = existingPlanObj.plan?.servicePlanName,
                    serviceName = ServiceType.POSTPAID.serviceType,
                    subServiceName = subServiceName,
                    alternatePhoneNo = item.alternatePhoneNo ?: ""
                )
                mobileSubChild.isSelected = true
                mobileSubChild.plan = plan
                // Here homesSiId and accountId both hold the first SI id.
                mobileSubChild.cartSubItemAttributes = hashMapOf<String, Any?>("homesSiId" to existingPlanObj.siList?.get(0)?.id, "accountId" to existingPlanObj.siList?.get(0)?.id) as HashMap<String, Any>
                postpaid.childCartSubItems!!.add(mobileSubChild)
                
            } else if (ServiceType.DTH.serviceType.equals(existingPlanObj.lob?.let { it.getLobMapping() }, ignoreCase = true)
                && item.existingPlan?.bundleFamily != "HARD_BUNDLE") {
                
                // DTH services are added only when the plan's bundleFamily is not HARD_BUNDLE, and
                // the postpaid case is tested first.
                if (dth.childCartSubItems == null) dth.childCartSubItems = ArrayList()
                val plan = PlanItem()
                plan.connectionType = "EXISTING"
                plan.uniquePlanId = existingPlanObj.plan?.servicePlanId
                plan.planName = existingPlanObj.plan?.servicePlanName
                plan.serviceType = existingPlanObj.serviceType ?: ServiceType.DTH.serviceType
                plan.price = existingPlanObj.finalPlanPrice?.discountedPrice ?: 0.0
                plan.attributes = hashMapOf<String, Any?>("homesSiId" to existingPlanObj.siList?.get(0)?.id)
                
                val dthSubChild = CartSubItem(
                    cartId = "",
                    leadId = item.leadId,
                    referenceLeadId = item.referenceLeadId,
                    customerName = item.customerName,
                    serviceName = ServiceType.DTH.serviceType,
                    subServiceName = ServiceSubType.SOFT_BUNDLE.serviceSubType,
                    itemPrice = existingPlanObj.finalPlanPrice?.discountedPrice ?: 0.0,
                    existingNumber = existingPlanObj.siList?.get(0)?.id,
                    planId = existingPlanObj.plan?.servicePlanId,
                    planDescription = existingPlanObj.plan?.servicePlanName,
                    alternatePhoneNo = item.alternatePhoneNo ?: "",
                    connectionType = "EXISTING"
                )
                dthSubChild.isSelected = true
                dthSubChild.plan = plan
                // Unlike the postpaid and broadband children, accountId here comes from the
                // service's own accountId.
                dthSubChild.cartSubItemAttributes = hashMapOf<String, Any?>("homesSiId" to existingPlanObj.siList?.get(0)?.id, "accountId" to existingPlanObj.accountId) as HashMap<String, Any>
                dth.childCartSubItems!!.add(dthSubChild)
                
            } else if (ServiceType.BROADBAND.displayName.equals(existingPlanObj.lob?.let { it.getLobMapping() }, ignoreCase = true)) {
                // The broadband case compares the mapped LOB with the BROADBAND displayName rather
                // than its serviceType, ignoring case.
                if (broadband.childCartSubItems == null) broadband.childCartSubItems = ArrayList()
                val plan = PlanItem()
                plan.connectionType = "EXISTING"
                plan.uniquePlanId = existingPlanObj.plan?.servicePlanId
                plan.planName = existingPlanObj.plan?.servicePlanName
                plan.serviceType = existingPlanObj.serviceType ?: ServiceType.BROADBAND.serviceType
                plan.price = existingPlanObj.finalPlanPrice?.discountedPrice ?: 0.0
                plan.attributes = hashMapOf<String, Any?>("homesSiId" to existingPlanObj.siList?.get(0)?.id)
                
                val broadbandSubChild = CartSubItem(
                    leadId = item.leadId,
                    referenceLeadId = item.referenceLeadId,
                    cartSubItemId = "",
                    customerName = item.customerName,
                    serviceName = ServiceType.BROADBAND.serviceType,
                    subServiceName = ServiceSubType.SOFT_BUNDLE.serviceSubType,
                    itemPrice = existingPlanObj.finalPlanPrice?.discountedPrice ?: 0.0,
                    existingNumber = existingPlanObj.siList?.get(0)?.id,
                    planId = existingPlanObj.plan?.servicePlanId,
                    planDescription = existingPlanObj.plan?.servicePlanName,
                    alternatePhoneNo = item.alternatePhoneNo ?: "",
                    connectionType = "EXISTING"
                )
                broadbandSubChild.isSelected = true
                broadbandSubChild.plan = plan
                broadbandSubChild.cartSubItemAttributes = hashMapOf<String, Any?>("homesSiId" to existingPlanObj.siList?.get(0)?.id, "accountId" to existingPlanObj.siList?.get(0)?.id) as HashMap<String, Any>
                broadband.childCartSubItems!!.add(broadbandSubChild)
            }
        }
    }
    // Because the children are replaced last, earlier children now live only inside the groups
    // they were moved to.
    item.childCartSubItems = softBundleItems
}

/**
 * Converts this sub-item into a [CartItem]; a Home item contributes its children.
 */
fun CartSubItem.toCartItem(preselectedItemsForPreview: List<Boolean>? = null): CartItem {
    // One Gson instance serves every booster conversion in this call.
    val gson = Gson()
    val subCartItems = ArrayList<CartSubItem>()

    // Only a node whose serviceName equals the HOME type passes on its children; any other node
    // becomes the single sub-item of the result.
    if (this.serviceName == ServiceType.HOME.serviceType) {
        if (this.childCartSubItems != null) {
            // The children are added before they are changed below; the list holds the same
            // objects, so those changes still show in the returned CartItem.
            subCartItems.addAll(this.childCartSubItems!!)

            this.childCartSubItems!!.forEachIndexed { index, child ->
                // Inherit selected state based on preview list if provided
                if (preselectedItemsForPreview != null) {
                    // With a preview list, child n takes entry n, so the list needs at least as
                    // many entries as there are children or indexing throws; e.g. [true, false]
                    // selects only the first of two children. Without the list, each child copies
                    // this node's selection.
                    child.isSelected = preselectedItemsForPreview[index]
                } else {
                    child.isSelected = this.isSelected
                }

                // Process child level 1
                child.planDetails?.let { pd ->
                    // Map brand from plan details if present
                    val planMap = pd["plan"] as Map<*, *>?
                    pd["brand"] = planMap?.get("serviceAccountType") as String? ?: ""

                    // Map boosters
                    val boosters = pd["boosters"]
                    // The brand detail has just been overwritten with the plan's
                    // serviceAccountType, or an empty string, so planDetails must be mutable.
                    // Boosters are serialised to a JSON tree and read back as Booster objects, so
                    // they must form a JSON array or asJsonArray throws. The child's plan is then
                    // replaced by a new PlanItem holding only these boosters.
                    if (boosters != null) {
                        val boosterList: ArrayList<Booster> = ArrayList()
                        val boosterArray = gson.toJsonTree(boosters).asJsonArray
                        boosterArray.forEach { element: JsonElement ->
                            val booster = gson.fromJson(element, Booster::class.java)
                            boosterList.add(booster)
                        }
                        child.plan = PlanItem(boosters = boosterList)
                    }
                }

                // Handle nested level 2
                child.childCartSubItems?.forEach { grandChild ->
                    grandChild.planDetails?.let { pd ->
                        val planMap = pd["plan"] as Map<*, *>?
                        pd["brand"] = planMap?.get("serviceAccountType") as String? ?: ""

                        // Grandchildren get the same brand and booster handling as children, but
                        // their selection state is left unchanged.
                        val booster = pd["boosters"]
                        if (booster != null) {
                            val boosterList: ArrayList<Booster> = ArrayList()
                            val boosterArray = gson.toJsonTree(booster).asJsonArray
                            boosterArray.forEach { element: JsonElement ->
                                val booster = gson.fromJson(element, Booster::class.java)
                                boosterList.add(booster)
                            }
                            grandChild.plan = PlanItem(boosters = boosterList)
                        }
                    }
                }
            }
        }
    } else {
        // Add self if not a Home root
        subCartItems.add(this)
    }

    // A null serviceName gives an empty productName; price, id and alternate phone come from this
    // node, not from its children.
    return CartItem(
        itemPrice = this.itemPrice,
        cartSubItemId = this.cartSubItemId,
        cartSubItems = subCartItems,
        productName = this.serviceName ?: "",
        alternatePhoneNo = this.alternatePhoneNo
    )
}

/**
 * Populates a ChangePlanPreviewItemData object with benefits information.
 *
 * This function processes a list of benefits and updates the provided ChangePlanPreviewItemData
 * with the appropriate discount or offer information based on the change type and benefit type.
 *
 * @param data The ChangePlanPreviewItemData object to populate
 * @param benefits A list of Benefits objects containing discount and offer information
 */
fun populateChangePlanBenefits(data: ChangePlanPreviewItemData, benefits: List<Benefits>?) {
    // One response collects all benefits and is assigned after each one is processed. A null or
    // empty list leaves the field untouched.
    val respBuilder = lazy { BenefitsResponse() }
    // A discount benefit overwrites discountValue, so with several discounts the last one in the
    // list wins. Offers build up instead: adding descriptions "A" then "B" gives "A | B", and null
    // or empty descriptions are skipped.
    benefits?.forEach { benefit ->
        when (benefit.change) {
            "ADD", "MOD" -> {
                // ADD and MOD are handled alike. An absolute discount shows the numeric delta,
                // e.g. 100 to 150 gives "50.0", and a percent discount adds a % sign. Any other
                // unit, type or change value leaves the response unchanged, though it is still
                // assigned.
                if (benefit.type == "DISCOUNT" && benefit.newBenefit?.benefitUnit == "ABSOLUTE") {
                    respBuilder.value.discountValue = getValueDelta(benefit)?.toString()
                } else if (benefit.type == "DISCOUNT" && benefit.newBenefit?.benefitUnit == "PERCENT") {
                    respBuilder.value.discountValue = "${getValueChange(benefit)}%"
                } else if (benefit.type == "OFFER") {
                    respBuilder.value.offersAdded = listOf(
                        respBuilder.value.offersAdded,
                        benefit.newBenefit?.description
                    )
                        .filterNot { it.isNullOrEmpty() }
                        .joinToString(" | ")
                }
            }

            "DEL" -> {
                // For a deleted benefit the old value itself is shown, not a delta, e.g. an old 10
                // percent discount gives "10.0%".
                if (benefit.type == "DISCOUNT" && benefit.oldBenefit?.benefitUnit == "ABSOLUTE") {
                    respBuilder.value.discountValue = benefit.oldBenefit?.value?.toString()
                } else if (benefit.type == "DISCOUNT" && benefit.oldBenefit?.benefitUnit == "PERCENT") {
                    respBuilder.value.discountValue = "${benefit.oldBenefit?.value}%"
                } else if (benefit.type == "OFFER") {
                    respBuilder.value.offersRemoved =
                        listOf(respBuilder.value.offersRemoved, benefit.oldBenefit?.description)
                            .filterNot { it.isNullOrEmpty() }
                            .joinToString(" | ")
                }
            }
        }
        data.benefitsResponse = respBuilder.value
    }
}

/**
 * Populates a ChangePlanPreviewItemData object with information about removed offers.
 *
 * This function processes a list of benefits and updates the provided ChangePlanPreviewItemData
 * with information about offers that have been removed (but not offers that have been changed).
 *
 * @param changePlanPreviewItemData The ChangePlanPreviewItemData object to populate
 * @param benefits A list of Benefits objects containing offer information
 */
fun populateRemovedOffers(changePlanPreviewItemData: ChangePlanPreviewItemData, benefits: List<Benefits>?) {
    // Only deleted OFFER benefits add content. Other changes and types still create and assign the
    // response, so any non-empty list sets the field.
    val respBuilder = lazy { BenefitsResponse() }
    benefits?.forEach { benefit ->
        when (benefit.change) {
            "DEL" -> {
                if (benefit.type == "OFFER") {
                    // Descriptions are joined as in populateChangePlanBenefits, e.g. "A" then "B"
                    // gives "A | B", and null or empty ones are skipped.
                    respBuilder.value.offersRemoved =
                        listOf(respBuilder.value.offersRemoved, benefit.oldBenefit?.description)
                            .filterNot { it.isNullOrEmpty() }
                            .joinToString(" | ")
                }
            }
        }
        changePlanPreviewItemData.benefitsResponse = respBuilder.value
    }
}
