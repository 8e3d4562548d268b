/*
 * Builds the cart-creation request from catalog selections, turning each item into a
 * CartRequestBody. mapToOriginalRequest walks the source model's newPlans. It normalizes dongle
 * items to postpaid and copies loose fields into attributes. It then routes each item: add-ons
 * with a parent mobile number are grouped per number, items with a parent id become COIP entries
 * with running counts, and the rest are converted directly. Grouped add-ons are emitted after the
 * loop as one EXISTING postpaid body per parent number. getFormattedCartRequestBody copies the
 * common fields and fills attribute gaps, then attaches type-specific details by round-tripping
 * the item through Gson; for postpaid items with nested plans it recurses through getAddOnPlans.
 */
package com.cyvobex.cart.data.models

import com.cyvobex.cart.domain.model.AttributeData
import com.cyvobex.cart.domain.model.CartRequestBody
import com.cyvobex.cart.domain.model.CatalogData
import com.cyvobex.cart.domain.model.PostpaidPlans
import com.cyvobex.utility.ServiceSubType
import com.cyvobex.utility.ServiceType
import com.google.gson.Gson

/**
 * Converts each nested plan in input order, so an empty list gives an empty result;
 * getFormattedCartRequestBody calls this for postpaid parents, making the two mutually recursive.
 */
fun getAddOnPlans(postPlans: ArrayList<PostpaidPlans>, gson: Gson): ArrayList<Any> {
    val plans = ArrayList<Any>()
    postPlans.forEach {
        plans.add(getFormattedCartRequestBody(it, gson))
    }
    return plans
}

fun getFormattedCartRequestBody(catData: CatalogData, gson: Gson): CartRequestBody {
    val newPlan = CartRequestBody()
    newPlan.serviceType = catData.serviceType
    newPlan.serviceSubType = catData.serviceSubType
    newPlan.selectedCount = catData.selectedCount
    newPlan.uniquePlanId = catData.uniquePlanId
    newPlan.unitPrice = catData.unitPrice
    // Defaults to NEW when absent; the grouped parent bodies built in mapToOriginalRequest pass
    // EXISTING instead.
    newPlan.connectionType = catData.connectionType?: "NEW"
    newPlan.parentPlanItem = catData.parentPlanItem
    newPlan.attributes = catData.attributes

    // Only attribute fields that are still null are filled from the item's top-level fields, so
    // existing values win; when attributes is null nothing is filled.
    newPlan.attributes?.let { item ->
        if (item.activationCost == null) {
            item.activationCost = catData.activationCost
        }
        if (item.arpActivationCost == null) {
            item.arpActivationCost = catData.arpActivationCost
        }
        if (item.coipAccountNo == null) {
            item.coipAccountNo = catData.parentId
        }
        if (item.existingMobileNo == null) {
            item.existingMobileNo = catData.parentMsisdn
        }
        if (item.dthPincode == null) {
            item.dthPincode = catData.pinCode
        }
        if (item.freeAddons == null) {
            item.freeAddons = catData.attributes?.freeAddons
        }
    }

    // The type is uppercased before matching; a null type, or one with no branch, leaves only the
    // common fields set and no planDetails.
    when(catData.serviceType?.uppercase()){
        ServiceType.HOME.serviceType -> {
            // Serializing and deserializing copies every field whose JSON name matches into the
            // HOME detail model.
            val json = gson.toJson(catData)
            newPlan.planDetails = gson.fromJson(json, CatalogPlanResponse.HomeData::class.java)
        }

        ServiceType.POSTPAID.serviceType -> {
            // Requires a POSTPAID item to be a PostpaidPlans instance, because the cast below
            // depends on it.
            newPlan.cartSubitemId = (catData as PostpaidPlans).cartSubitemId
            newPlan.journeyDetails = catData.journeyDetails
            // Replaces the uniquePlanId and unitPrice set above with planCode and priceInDouble.
            newPlan.uniquePlanId = catData.planCode
            newPlan.unitPrice = catData.priceInDouble
            // A plain plan carries its own details, while a grouping parent carries its nested
            // add-ons, converted recursively, in plans.
            if(catData.plans.isNullOrEmpty()){
                val json = gson.toJson(catData)
                newPlan.planDetails = gson.fromJson(json, CatalogPlanResponse.PostpaidResponse.PostpaidData::class.java)
            } else {
                newPlan.plans = getAddOnPlans((catData).plans!!, gson)
            }

        }
        // Broadband matches either its service type or its uppercased display name.
        ServiceType.BROADBAND.serviceType,ServiceType.BROADBAND.displayName.uppercase() -> {
            val json = gson.toJson(catData)
            newPlan.planDetails = gson.fromJson(json, CatalogPlanResponse.BroadbandResponse.BroadbandData.BroadbandPlan::class.java)
        }

        ServiceType.DTH.serviceType -> {
            val json = gson.toJson(catData)
            newPlan.planDetails = gson.fromJson(json, CatalogPlanResponse.DthResponse.DthBoxPlan.StbDetails::class.java)
        }
        // XSAFE gets only the add-on flag and no planDetails.
        ServiceType.XSAFE.serviceType -> {
            newPlan.isAddOn = true
        }
    }
    return newPlan
}

/**
 * Makes a new plan from the constructor fields, forces the postpaid type and the given subtype,
 * and copies the cart fields; fields not passed here keep their defaults in the copy.
 */
fun getFormattedPostpaidPlan(plans: PostpaidPlans,pServiceSubType: String): PostpaidPlans{
    val formattedPlan = PostpaidPlans(
        plans.planCode,
        plans.planName,
        plans.brand,
        plans.price,
        plans.isAdvanceRentailPlan,
        plans.noOfFreebies,
        plans.planInventoryItemId,
        plans.itemType,
        plans.pricePoint,
        plans.planConstructId,
        plans.customerAccountId,
        plans.parentAccountNumber,
        plans.rootAccountNumber,
        plans.benefits,
        plans.networkType,
        plans.custValue,
        plans.sharingType,
        plans.combinedJourney,
        plans.parentPlanName,
        plans.billingId,
        plans.accountId,
        plans.custClass,
        plans.custType,
        plans.organizationName,
        plans.priceInDouble,
        plans.pricePlan
    )

    formattedPlan.serviceType = ServiceType.POSTPAID.displayName
    formattedPlan.serviceSubType = pServiceSubType
    formattedPlan.selectedCount = plans.selectedCount
    formattedPlan.uniquePlanId = plans.uniquePlanId
    formattedPlan.unitPrice = plans.unitPrice
    formattedPlan.attributes = plans.attributes
    formattedPlan.journeyDetails = plans.journeyDetails
    return formattedPlan
}

/**
 * Resets newPlans and rebuilds it from cartRequestModel, copying cartId only when keepCartId is
 * true. Each element must be CatalogData, and any with parentMsisdn or parentId must also be
 * PostpaidPlans.
 */
fun CartCreationRequestModel.mapToOriginalRequest(name: String,number :String,alternateEmail : String?,cartRequestModel : CartCreationRequestModel?,gson:Gson,keepCartId: Boolean = false) {
    this.customerName = name
    this.alternatePhoneNo = number
    this.alternateEmail = alternateEmail
    this.totalRental = cartRequestModel?.totalRental
    this.totalServicesAdded = cartRequestModel?.totalServicesAdded
    this.cartSource = "eCaf"
    this.newPlans = arrayListOf()
    this.isFromPostpaidAddonJourney = cartRequestModel?.isFromPostpaidAddonJourney
    if (keepCartId)
        this.cartId = cartRequestModel?.cartId
    // Keyed by parent mobile number; since this is a HashMap, the grouped parents are emitted in
    // no fixed order.
    val postpaidMap: HashMap<String, ArrayList<PostpaidPlans>> = HashMap()
    // Keyed by parentId joined with planCode, holding the running selectedCount for that pair.
    val coipMap: HashMap<String, Int> = HashMap()
    cartRequestModel?.newPlans?.forEach { data ->
        val item = data as CatalogData
        // Dongles become postpaid: a COIP dongle gets the TOC subtype, and any other dongle gets
        // the DONGLE_RETAIL display name.
        if(item.serviceType == ServiceType.DONGLE.displayName || item.serviceType == ServiceType.DONGLE.serviceType){
            item.serviceType = ServiceType.POSTPAID.displayName
            if(item.serviceSubType == ServiceSubType.DONGLE_COIP.displayName || item.serviceSubType == ServiceSubType.DONGLE_COIP.serviceSubType) {
                if(item.serviceSubType != ServiceSubType.TOC.serviceSubType) {
                    item.serviceSubType = ServiceSubType.TOC.serviceSubType
                }
            } else
                item.serviceSubType = ServiceSubType.DONGLE_RETAIL.displayName
        }
        // Copies pinCode into attributes as dthPincode, creating attributes first if needed.
        if (item.pinCode != null) {
            if (item.attributes == null) {
                item.attributes = AttributeData()
            }
            item.attributes?.dthPincode = item.pinCode
        }
        // parentMsisdn is checked before parentId, so an item with both is grouped only by its
        // mobile number.
        if (item.parentMsisdn != null){
            val plan = data as PostpaidPlans
            // The subtype is COIP_ADDON when the service type equals the COIP display name,
            // otherwise ADDON.
            val addonItemType = if (item.serviceType == ServiceType.COIP.displayName) "COIP_ADDON" else "ADDON"
            if (postpaidMap[item.parentMsisdn!!] != null) {
                // A repeated planCode under the same parent merges into one entry; counts 1 and 2
                // for plan X give a single X with 3.
                val addonData = postpaidMap[item.parentMsisdn!!]?.find { it.planCode == plan.planCode }
                if (addonData != null) {
                    addonData.selectedCount += item.selectedCount
                }else{
                    postpaidMap[item.parentMsisdn!!]?.add(
                        getFormattedPostpaidPlan(plan,addonItemType)
                    )
                }
            }else{
                postpaidMap[item.parentMsisdn!!] = arrayListOf(getFormattedPostpaidPlan(plan,addonItemType))
            }
            return@forEach
        }else if(item.parentId != null){
            val plan = data as PostpaidPlans
            // Each item still emits its own body, but with the cumulative count: for parent A and
            // plan P, counts 1 then 2 emit bodies with 1 and then 3.
            if(coipMap[item.parentId+plan.planCode] != null){
                coipMap[item.parentId+plan.planCode] = coipMap[item.parentId+plan.planCode]!! + item.selectedCount
            }else{
                coipMap[item.parentId+plan.planCode] = item.selectedCount
            }
            // The subtype falls back to COIP when the item has none.
            val formattedPlan = getFormattedPostpaidPlan(plan,item.serviceSubType ?: "COIP")
            formattedPlan.selectedCount = coipMap[item.parentId+plan.planCode]!!
            formattedPlan.attributes = item.attributes
            if (formattedPlan.attributes == null) {
                formattedPlan.attributes = AttributeData()
            }
            formattedPlan.attributes!!.coipAccountNo = item.parentId
            newPlans!!.add(getFormattedCartRequestBody(formattedPlan, gson))
            return@forEach
        } else if(item.lcoFlag != null || item.billingPortabilityFlag != null ||item.planAllowed != null || item.selectedPlan != null){

            if (item.attributes == null){
                item.attributes = AttributeData()
            }
            item.attributes?.lcoFlag = item.lcoFlag
            item.attributes?.billingPortabilityFlag = item.billingPortabilityFlag
            item.attributes?.planAllowed = item.planAllowed
            item.attributes?.telemediaPincode = item.telemediaPincode
            item.attributes?.telemediaPlanSelected = item.selectedPlan
            item.attributes?.city = item.city
        }
        if (item.serviceType == ServiceType.XSAFE.serviceType){
            item.isAddOn = true
        }
        if (item.serviceSubType == ServiceSubType.TOC.serviceSubType){
            // TOC items take the journeyDetails already held by this request, which this method
            // does not reset.
            item.journeyDetails = journeyDetails
        }
        newPlans!!.add(getFormattedCartRequestBody(item, gson))
    }
    // Emits one parent per mobile number with count 1, EXISTING and no subtype. Its attributes
    // come from the first add-on, with existingMobileNo set to the key. The non-empty plans list
    // sends it down the recursive postpaid path.
    postpaidMap.forEach {
        newPlans!!.add(getFormattedCartRequestBody(PostpaidPlans().apply {
            serviceType = ServiceType.POSTPAID.displayName
            selectedCount = 1
            serviceSubType = null
            connectionType = "EXISTING"
            attributes = it.value?.get(0)?.attributes
            if (attributes == null){
                attributes = AttributeData()
            }
            attributes!!.existingMobileNo = it.key
            plans = it.value
        }, gson))
    }
}
