/*
 * Holds a bulk upload result; the error is untyped, so any error shape fits.
 */
package com.zalmevex.cocp.data.model.request

data class BulkUploadResponse(
    val successResponse: SuccessResponseUpload? = null,
    val errorResponse: Any? = null,
    val httpStatusCode: Int? = null
)
