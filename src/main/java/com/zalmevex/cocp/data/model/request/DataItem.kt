/*
 * Holds a person's name, designation, address parts, and the types and numbers of identity and
 * address proof documents.
 */
package com.zalmevex.cocp.data.model.request

/**
 * All fields are mutable and default to null, so DataItem() builds an empty item.
 */
data class DataItem(

    var lastName: String? = null,

    var poiDocumentNo: String? = null,

    var city: String? = null,

    var locality: String? = null,

    var firstName: String? = null,

    var streetAddress: String? = null,

    var pinCode: String? = null,

    var houseNo: String? = null,

    var designation: String? = null,

    var state: String? = null,

    var landmark: String? = null,

    var poiDocumentType: String? = null,

    var poaDocumentType: String? = null,

    var poaDocumentNo: String? = null
)
