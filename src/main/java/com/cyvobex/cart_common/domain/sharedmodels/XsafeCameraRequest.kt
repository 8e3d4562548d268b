/*
 * Holds one cart sub-item request as a Gson-mapped data class with customer, plan, pricing and
 * service fields. Gson's defaults skip the transient properties, existingPlan is read and written
 * under the key existingPlanObj, and the Expose-marked flags are excluded only when Gson filters
 * on Expose. Requests nest through parent and childCartSubItems. Equality keys on cartSubItemId
 * and serviceName, while hashing mixes in many more properties.
 */
package com.cyvobex.cart_common.domain.sharedmodels

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * As a data class, copy, toString and componentN cover only these constructor properties, so copy
 * drops every property declared in the body.
 */
data class XsafeCameraRequest(
    @Transient
    var cartId: String = "",
    var leadId: String? = "",
    var referenceLeadId: String? = "",
    val cartSubItemId: String = "",
    var connectionType: String? = "",
    val customerName: String? = "",
    var itemPrice: Double? = 0.0,
    var source: String = "",
    var planId: String? = null,
    val existingCustName: String? = "",
    val isHomesOrderPlaced: Boolean? = false,
    var existingNumber: String? = "",
    var siNumber: String? = "",
    val planDescription: String? = null,
    var planName: String? = null,
    var brand: String? = null,
    var alternatePhoneNo:String="",
    var serviceName:String?=null,
    var subServiceName:String?=null,
    var subServiceType:String?=null,
    var serviceType:String?=null,
    var discount:String?="",
    var totalPrice:Double = 0.0,
    var subscriptionPrice:Double = 0.0,
    var paymentPrice:Double= 0.0,
    val tasks: List<TaskItem>? = null,
    val promoOffers: List<PromoOffer>? = null,
    var planDetails: XsafePlanItem? = null,
    val upfrontCosts: Double? = null,
    val referralCode: String? = null,
    var existingAccountNumber: String? = null,
    var productType: String? = null,
    var isXsafeAddOn: Boolean? = false,
    var isAddOn: Boolean? = false,
    var cartSubItemIdList: ArrayList<String> = ArrayList()

) {
    @Transient
    var siData: Profile.SiData? = null
    var action: String? = null

    @SerializedName(value = "existingPlanObj")
    var existingPlan: ExistingPlan? = null


    var cartSubItemAttributes: SubSubProducts? = null
    var parent: XsafeCameraRequest? = null
    var pinCode: String? = null
    var plan: XsafePlanItem? = null

    @Transient
    var sbPlan: PlanItem? = null

    @Transient
    var topUps: List<TopUpDetails>? = null
    /**
     * Child requests nest here, and the default is an empty list, so callers can add to it without
     * a null check.
     */
    var childCartSubItems: ArrayList<XsafeCameraRequest> = ArrayList()
    var childLobs: ArrayList<String>? = null
    var selectedCount: Int? = 0



    @Transient
    var charges: Map<String, String>? = null

    @Transient
    var isAdvanceRental: Boolean = false

    @Expose(serialize = false, deserialize = false)
    var isCombined: Boolean = false

    @Expose(deserialize = false, serialize = false)
    var isSelected: Boolean = false
        get() {
            if (field && connectionType?.equals("EXISTING", true) == true) {
                return true
            }
            return field
        }

    @Expose(serialize = false, deserialize = false)
    var expand: Boolean = false


    /**
     * Only cartSubItemId and serviceName are compared, which replaces the generated equality, so
     * two requests with the same id and service but different prices are equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is XsafeCameraRequest && this.cartSubItemId == other.cartSubItemId
                && serviceName == other.serviceName

    }

    /**
     * Each property is folded in by multiplying the running result by 31 and adding the property's
     * hash, with null adding 0; most of these inputs are var, so the hash changes when they are
     * reassigned.
     */
    override fun hashCode(): Int {
        var result = cartSubItemId.hashCode()
        result = 31 * result + (connectionType?.hashCode() ?: 0)
        result = 31 * result + (itemPrice?.hashCode() ?: 0)
        result = 31 * result + (planId?.hashCode() ?: 0)
        result = 31 * result + (existingCustName?.hashCode() ?: 0)
        result = 31 * result + (existingNumber?.hashCode() ?: 0)
        result = 31 * result + (existingPlan?.hashCode() ?: 0)
        result = 31 * result + (planDescription?.hashCode() ?: 0)
        result = 31 * result + (planName?.hashCode() ?: 0)
        result = 31 * result + (serviceName?.hashCode() ?: 0)
        result = 31 * result + (subServiceName?.hashCode() ?: 0)
        result = 31 * result + (plan?.hashCode() ?: 0)
        result = 31 * result + childCartSubItems.hashCode()
        result = 31 * result + isSelected.hashCode()
        result = 31 * result + isCombined.hashCode()
        result = 31 * result + expand.hashCode()
        return result
    }

    fun isSubServiceAddOn() :Boolean{
        // This is a case-sensitive substring check, and a null name gives false: "CAM_ADDON"
        // yields true, "addon" yields false.
        return subServiceName?.contains("ADD") == true
    }
}
