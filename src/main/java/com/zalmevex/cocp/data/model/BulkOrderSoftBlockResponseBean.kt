/*
 * Maps string keys to soft-block details; errorResponse is typed Any, so this class does not fix
 * its shape.
 */
package com.zalmevex.cocp.data.model

import com.zalmevex.cocp.data.model.request.SoftBlockAPIDetails
import java.util.HashMap

data class BulkOrderSoftBlockResponseBean(
    val errorResponse: Any,
    val httpStatusCode: Int,
    val successResponse: HashMap<String, SoftBlockAPIDetails>,
)
