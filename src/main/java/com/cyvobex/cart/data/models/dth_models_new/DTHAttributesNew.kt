/*
 * Holds a DTH cart item's attributes as mutable fields, each nullable and defaulting to null, so
 * an empty instance can be filled in later.
 */
package com.cyvobex.cart.data.models.dth_models_new

import java.util.ArrayList

/**
 * isPrimaryDth is held as a String, not a Boolean.
 */
data class DTHAttributesNew(
    var flowType: String? = null,
    var customerMobileNumber: String? = null,
    var isPrimaryDth: String? =null,
    var addTopUpDetails: DTHAddTopUpDetailsNew? = null,
    var subscriberId: String? = null,
    var dthPincode: String? = null,
    var planName: String? = null,
    var planCode: String? = null,
    var couponCode : String? = null,
    var upgradeCustomerClass: String? = null,
    var upgradeTariffId: String? = null,
    var totalPrice: Double? =  null,
    var prefLanguages: ArrayList<DTHSelectedLangList>? = null
)
