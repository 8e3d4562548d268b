/*
 * Master list response whose error, status and success parts are all required and non-null, and
 * which is Serializable.
 */
package com.zalmevex.cocp.data.model

import java.io.Serializable

data class MasterLOVCocpResponseBean(
    val errorResponse: BaseESLErrorResponse,
    val httpStatusCode: Int,
    val successResponse: SuccessResponseBean
):Serializable
