/*
 * Holds one uploaded person record with name, contact, address, poi and poa document details, and
 * a failureReason.
 */
package com.zalmevex.cocp.data.model.request

/**
 * Every field is a nullable string defaulting to null, so callers can name only the fields they
 * have.
 */
data class  DataItemUpload(
    val lastName: String? = null,
    val poiDocumentNo: String? = null,
    val city: String? = null,
    val locality: String? = null,
    val firstName: String? = null,
    val streetAddress: String? = null,
    val failureReason: String? = null,
    val pinCode: String? = null,
    val houseNo: String? = null,
    val designation: String? = null,
    val state: String? = null,
    val landmark: String? = null,
    val poiDocumentType: String? = null,
    val poaDocumentType: String? = null,
    val poaDocumentNo: String? = null,
    val upcCode: String? = null,
    val emailId: String? = null,
    val alternateMobileNo: String? = null,
)
