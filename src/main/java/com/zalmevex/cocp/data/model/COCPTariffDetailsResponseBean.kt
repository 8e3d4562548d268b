/*
 * Tariff details reply in which every field except httpStatusCode is nullable, so readers must
 * check for null before use.
 */
package com.zalmevex.cocp.data.model

data class COCPTariffDetailsResponseBean(
    val status: BaseResponseVO.Status?,
    val hashCode: String?,
    val signature: String?,
    val errorResponse: BaseESLErrorResponse?,
    val httpStatusCode: Int,
    val successResponse: ResponseTariffDetails?
)
