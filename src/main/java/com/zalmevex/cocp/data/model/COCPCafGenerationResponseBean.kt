/*
 * Carries a generated CAF number on success; every top-level field except httpStatusCode is
 * nullable.
 */
package com.zalmevex.cocp.data.model

data class COCPCafGenerationResponseBean(
	val status: BaseResponseVO.Status?,
	val hashCode: String?,
	val signature: String?,
	val errorResponse: BaseESLErrorResponse?,
	val httpStatusCode: Int,
	val successResponse: FetchResponse?
) {

	data class FetchResponse(
		val cafNumber: String
	)
}
