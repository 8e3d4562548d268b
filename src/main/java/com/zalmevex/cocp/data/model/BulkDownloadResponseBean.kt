/*
 * Every field defaults to null, so the success payload, the error record or the HTTP status may
 * each be absent.
 */
package com.zalmevex.cocp.data.model

import com.zalmevex.cocp.data.model.BaseResponseVO.BaseESLErrorResponse

data class BulkDownloadResponseBean(
    val successResponse: SuccessResponseBulkDownload? = null,
    val errorResponse: BaseESLErrorResponse? = null,
    val httpStatusCode: Int? = null
)
