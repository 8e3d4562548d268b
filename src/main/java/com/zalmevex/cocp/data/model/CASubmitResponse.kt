/*
 * Data classes for the result of a CA submission. A response has a status, hash code, optional
 * signature and HTTP status code, plus either an error or a success payload. The success payload
 * holds CA details and an optional registered address. That address can nest a billing address and
 * a local address, and carries the same flat fields itself.
 */
package com.zalmevex.cocp.data.model

import java.io.Serializable
import java.util.ArrayList

data class CASubmitResponse(
	val status: BaseResponseVO.Status,
	val hashCode: String,
	val signature: String?,
	val errorResponse: BaseESLErrorResponse?,
	val httpStatusCode: Int,
	val successResponse: SuccessCASubmitResponse?
) : Serializable {

	data class BaseESLErrorResponse(
		val code: String,
		val description: String,
		val exceptionMessage: String
	)

	class SuccessCASubmitResponse {
		/**
		 * Null until set, while the string fields below start as empty strings, so only this
		 * field, regAddress and multiBa need null checks.
		 */
		var multiBaIds: ArrayList<String>? = null
		var regAddress: CommonAddress? = null
		var timestamp: String = ""
		var caId: String = ""
		var status: String = ""
		var cafNumber: String = ""
		var message: String = ""
		var segment: String = ""
		var productType: String = ""
		var caName: String = ""
		var issueDate: String = ""
		var expiryDate: String = ""
		var placeOfIssue: String = ""
		/**
		 * Nullable even though it defaults to false, so readers must handle null as well as true
		 * and false.
		 */
		var multiBa: Boolean? = false
	}

	class CommonAddress : Serializable {
		var billingAddress: BillingAddress? = null
		var localAddress: CommonAddressData? = null
		var locality: String = ""
		var addressType: String = ""
		var buildingNumber: String = ""
		var buildingName: String = ""
		var city: String = ""
		var district: String = ""
		var landmark: String = ""
		var pincode: String = ""
		var state: String = ""
		var docNo: String = ""
		var docType: String = ""
		var issueDate: String = ""
		var expiryDate: String = ""
		var placeOfIssue: String = ""
		var address: String = ""
	}

	/**
	 * Same flat fields as CommonAddress, but without the nested billing and local addresses.
	 */
	class BillingAddress : Serializable {
		var locality: String = ""
		var addressType: String = ""
		var buildingNumber: String = ""
		var buildingName: String = ""
		var city: String = ""
		var district: String = ""
		var landmark: String = ""
		var pincode: String = ""
		var state: String = ""
		var docNo: String = ""
		var docType: String = ""
		var issueDate: String = ""
		var expiryDate: String = ""
		var placeOfIssue: String = ""
		var address: String = ""
	}
}
