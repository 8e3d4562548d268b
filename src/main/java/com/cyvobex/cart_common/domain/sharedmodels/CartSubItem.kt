/*
 * CartSubItem is one cart line: a mutable model that Gson maps to and from JSON, with pricing,
 * plan and lead details, plus fields that exist only in memory for the screen. Items can nest, a
 * parent holding childCartSubItems and each child pointing back through parent. Two items count as
 * the same item when cartSubItemId and serviceName match, whatever their other values are.
 */
package com.cyvobex.cart_common.domain.sharedmodels

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Because equals, hashCode and toString are overridden, the data class keeps only its generated
 * copy and componentN functions. Those use only constructor properties, so copy() does not carry
 * over body fields such as plan, isSelected or childCartSubItems.
 */
data class CartSubItem(
    @Transient var cartId: String = "",
    var leadId: String? = "",
    var referenceLeadId: String? = "",
    val cartSubItemId: String = "",
    var connectionType: String? = "",
    val customerName: String? = "",
    var itemPrice: Double,
    val source: String = "",
    var planId: String? = null,
    val existingCustName: String? = "",
    val isHomesOrderPlaced: Boolean? = false,
    var existingNumber: String? = "",
    var homesSiId: String? = "",
    val planDescription: String? = null,
    var planName: String? = null,
    var brand: String? = null,
    var alternatePhoneNo:String?,
    var serviceName:String?,
    var subServiceName:String?,
    var subServiceType:String?=null,
    val discount: String? = "",
    val totalPrice: Double = 0.0,
    val paymentPrice: Double = 0.0,
    val subscriptionPrice: Double = 0.0,
    val outstandingDetails: OutstandingDetails? = null,
    val tasks: List<TaskItem>? = null,
    val promoOffers: List<PromoOffer>? = null,
    var planDetails: HashMap<String, Any>? = null,
    val upfrontCosts: Double? = null,
    val referralCode: String? = null,
    var isPostpaidFamilyAddon: Boolean? = false,
    var isFreeAddOn: Boolean? = false,
    var orderId: String? = null,
    var leadMobileNumber: String? = null
) {
    /**
     * The JSON key existingPlanObj fills this property.
     */
    @SerializedName("existingPlanObj")
    var existingPlan: ExistingPlan? = null
    var plan: PlanItem? = null
    var cartSubItemAttributes: HashMap<String, Any>? = null
    var xsafeBillingRelation: XsafeAttribute? = null
    var childCartSubItems: MutableList<CartSubItem>? = null
    var parent: CartSubItem? = null

    /**
     * This is set once from homesSiId when the object is built, so later changes to homesSiId do
     * not update siNumber.
     */
    var siNumber: String? = homesSiId

    @Expose(deserialize = false, serialize = false)
    var isCombined = false

    @Expose(deserialize = false, serialize = false)
    var isSelected = false

    // The existing-connection check only confirms an already stored selection
    get() {
        if (field && connectionType?.contains("EXISTING", true) == true) return true
        return field
    }

    @Expose(deserialize = false, serialize = false)
    var expand: Boolean = false

    @Transient
    var charges: Map<String, String>? = null

    @Transient
    var siData: Profile.SiData? = null

    @Transient
    var addToBillProductType: String? = null

    @Transient
    var topUps: MutableList<TopUpDetails>? = null

    @Transient
    var sbPlan: PlanItem? = null

    @Transient
    var isXsafeAddon: Boolean = false

    @Transient
    var isAdvanceRental: Boolean = false

    @Transient
    var dthRemoveExistingPlanData: ArrayList<DTHRemovePlanData>? = null

    override fun equals(other: Any?): Boolean {
        // Items that differ in price, plan or children still compare equal, which decides matches
        // in contains, remove and set lookups.
        return if (other is CartSubItem) cartSubItemId == other.cartSubItemId && serviceName == other.serviceName else false
    }

    override fun hashCode(): Int {
        // Built from the same two fields that equals compares.
        var result = cartSubItemId.hashCode()
        // A null serviceName adds 0, just as equals treats two null names as equal.
        result = 31 * result + (serviceName?.hashCode() ?: 0)
        return result
    }

    fun isAddOn(): Boolean {
        // The check is case-sensitive: "ADD_ON" gives true, "add_on" false, and null false.
        return subServiceName?.contains("ADD") == true
    }

    override fun toString(): String {
        // Only constructor fields are printed, so the parent and child links are never followed
        // here.
        return "CartSubItem(cartId=$cartId, leadId=$leadId, referenceLeadId=$referenceLeadId, cartSubItemId=$cartSubItemId, connectionType=$connectionType, customerName=$customerName, itemPrice=$itemPrice, source=$source, planId=$planId, existingCustName=$existingCustName, isHomesOrderPlaced=$isHomesOrderPlaced, existingNumber=$existingNumber, homesSiId=$homesSiId, planDescription=$planDescription, planName=$planName, brand=$brand, alternatePhoneNo=$alternatePhoneNo, serviceName=$serviceName, subServiceName=$subServiceName, subServiceType=$subServiceType, discount=$discount, totalPrice=$totalPrice, paymentPrice=$paymentPrice, subscriptionPrice=$subscriptionPrice, outstandingDetails=$outstandingDetails, tasks=$tasks, promoOffers=$promoOffers, planDetails=$planDetails, upfrontCosts=$upfrontCosts, referralCode=$referralCode, isPostpaidFamilyAddon=$isPostpaidFamilyAddon, isFreeAddOn=$isFreeAddOn, orderId=$orderId, leadMobileNumber=$leadMobileNumber)"
    }


}
