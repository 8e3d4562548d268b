/*
 * Models a paged response of carts: page counters and flags wrap a content list, each cart holds
 * items, and each item holds sub-items. Almost every property is nullable, so readers must handle
 * missing values at each level.
 */
package com.cyvobex.cart.data.models

import com.google.gson.annotations.Expose

data class InboxData(
    val content: List<Content>?,
    val empty: Boolean?,
    val first: Boolean?,
    val last: Boolean?,
    val number: Int?,
    val numberOfElements: Int?,
    val size: Int?,
    val cartTrackingId:String?,
    val totalElements: Int?,
    val totalPages: Int?,
) {

    /**
     * One cart; cartItems, status, paymentStatus and isSyncOrderDisabled are var, so they can
     * change after construction.
     */
    data class Content(
        val alternateNo: String?,
        val cartId: String?,
        var cartItems: List<CartItem>?,
        val cartTotal: Double?,
        val name: String?,
        var status: String?,
        val subStatus: String?,
        var paymentStatus: String?,
        val ecafTrackingId: String?,
        val cartProperties: HashMap<String,Any>?,
        val payable: Double?,
        val orderEntry: Boolean?,
        var isSyncOrderDisabled: Boolean?,
    ) {

        /**
         * isXsafeAddOn falls back to false only when the constructor is called without it.
         */
        data class CartItem(
            val cartSubItems: List<CartSubItem>?,
            val productType: String?,
            val status: String?,
            val totalPrice: Double?,
            val homesOrderId: String?,
            val isXsafeAddOn: Boolean?=false,
        ) {

            /**
             * isAadhaar is the only non-nullable constructor property in these models, so any code
             * building one must supply it.
             */
            data class CartSubItem(
                val connectionType: String?,
                val lob: String?,
                val subLob: String?,
                val subLobType: String?,
                val planDescription: String?,
                val price: Double?,
                val status: String?,
                val cafNumber: String?,
                val kycAlternateNum:String?,
                val failureReason: String?,
                val selectedNumber: String?,
                val comOrderItemId: String?,
                val orderId: String?,
                val cameraName: String?,
                val siNumber: String? = null,
                val cameraType: String?,
                val isAadhaar: Boolean,
                val isXsafeAddOn: Boolean?=false,

                ) {
                /**
                 * Declared in the body, so equals, hashCode, copy and toString ignore it; it
                 * starts empty.
                 */
                @Expose(deserialize = false, serialize = false)
                var phoneNumber: String = ""
            }
        }
    }

    data class CartItemPair(
        val displayName: String?,
        val value: String?,
    )
}
