/*
 * Data classes that hold the result of an eligibility and serviceability check together with a
 * pincode lookup response, plus a cart item model. Eligibility results nest in three levels under
 * each product, and every level has its own eligibility status, code and message. Only a few
 * fields and the cart item flags are mutable, so callers can change them after the objects are
 * built.
 */
package com.cyvobex.feasibility.domain.datamodel.response

import com.cyvobex.cart_common.domain.sharedmodels.CartSubItem
import com.cyvobex.cart_common.domain.sharedmodels.Charge
import com.cyvobex.cart_common.domain.sharedmodels.Offer
import com.cyvobex.cart_common.domain.sharedmodels.PromoOffer
import com.cyvobex.utility.ServiceType
import com.google.gson.annotations.Expose

/**
 * Pairs the product eligibility result with the pincode response; both are non-null and must be
 * supplied at construction.
 */
data class XsafeEligibilityCheckResponse(
    val eligibilityServicebilityResponse: EligibilityServicebilityResponse,
    val pincodeResponse: PincodeResponse
) {
    data class EligibilityServicebilityResponse(
        val requestId: String,
        val statusCode: String,
        val statusMessage: String,
        val products: ArrayList<ProductData>
    ) {
        /**
         * Every field is nullable with a null default, so a missing value stays null rather than
         * failing construction.
         */
        data class ProductData(
            val uniqueIdentifier: String? = null,
            val rtn: String? = null,
            val productType: String? = null,
            val orderType: String? = null,
            val eligibilityStatus: String? = null,
            val eligibilityCode: String? = null,
            val subProducts: ArrayList<SubProductData>? = null,
            val agentJourneyEligibilityMessage: String? = null
        ) {
            data class SubProductData(
                val accountId: String? = null,
                val si: String? = null,
                val productType: String? = null,
                val productBundleStatus: String? = null,
                val eligibilityStatus: String? = null,
                val eligibilityCode: String? = null,
                val subProducts: ArrayList<SubSubProducts>? = null,
                val onlineJourneyEligibilityMessage: String? = null,
                val agentJourneyEligibilityMessage: String? = null
            ) {
                /**
                 * rtn and disable are vars so they can be changed in place; disable starts as true
                 * unless passed otherwise. rulesMetadata has no default, so every constructor call
                 * must pass it, even as null.
                 */
                data class SubSubProducts(
                    var rtn: String? = null,
                    val accountId: String? = null,
                    val si: String? = null,
                    val productType: String? = null,
                    val connectionType: String? = null,
                    val marketType: String? = null,
                    val customerSegment: String? = null,
                    val customerSubSegment: String? = null,
                    val eligibilityStatus: String? = null,
                    val eligibilityCode: String? = null,
                    val agentJourneyEligibilityMessage: String? = null,
                    val onlineJourneyEligibilityMessage: String? = null,
                    val customerAddress: CustomerAddress? = null,
                    var disable: Boolean = true,
                    val rulesMetadata: ArrayList<RulesMetadata>?

                ) {
                    /**
                     * Declared in the body rather than the constructor, so the generated equals,
                     * hashCode, copy and toString ignore it, and a copy always starts it at false.
                     */
                    var isSelected: Boolean = false

                    data class CustomerAddress(
                        val city: String? = null,
                        val state: String? = null,
                    )

                    data class RulesMetadata(
                        val name: String? = null,
                        val value: String? = null,
                        val message: String? = null
                    )
                }
            }
        }
    }

    /**
     * All fields are non-null Strings and keep their capitalised names as they stand.
     */
    data class PincodeResponse(
        val BlinkIdentifier: String,
        val TransactionId: String,
        val TransactionDateTimestamp: String,
        val UserName: String,
        val LobName: String,
        val AppName: String,
        val FieldRequest: String

    )

    data class CartItem(
        var itemPrice: Double,
        val cartSubItemId: String,
        val cartSubItems: List<CartSubItem>,
        val productName: String,
        val alternatePhoneNo: String?,
        val offers: ArrayList<Offer>? = null,
        val promoOffers: ArrayList<PromoOffer>? = null,
        val charges: ArrayList<Charge>? = null
    ) {
        fun isHome(): Boolean {
            // The comparison ignores case, so a productName that differs from
            // ServiceType.HOME.serviceType only in letter case still counts as home.
            return productName.equals(ServiceType.HOME.serviceType, true)
        }

        @Expose(serialize = false, deserialize = false)
        var requestUpdate = false

        /**
         * Starts at -1 and, like requestUpdate, is outside the generated equals, hashCode and
         * copy.
         */
        @Expose(serialize = false, deserialize = false)
        var subItemChanged = -1
    }
}
