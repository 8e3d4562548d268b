package com.zalmevex.cocp.data.model

import java.io.Serializable

/**
 * One address as the B2B services return it (registered, billing or local address), with the
 * proof document that backs it. isSameRegiAdd and isSameBillingAdd tell that a local address was
 * copied from the registered or the billing address.
 */
class CommonAddressData : Serializable {
    var locality: String? = ""
    var addressType: String? = ""
    var buildingNumber: String? = ""
    var buildingName: String? = ""
    var city: String? = ""
    var district: String? = ""
    var landmark: String? = ""
    var pincode: String? = ""
    var state: String? = ""
    var docNo: String? = ""
    var docType: String? = ""
    var issueDate: String? = ""
    var expiryDate: String? = ""
    var placeOfIssue: String? = ""
    var address: String? = ""
    var isSameRegiAdd: Boolean? = false
    var isSameBillingAdd: Boolean? = false
}
