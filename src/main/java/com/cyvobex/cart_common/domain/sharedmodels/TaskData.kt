/*
 * Record of one task whose fields are all non-null, with details held in ClobTaskData.
 */
package com.cyvobex.cart_common.domain.sharedmodels

data class TaskData(
    val taskId: String,
    val status: String,
    val type: String,
    val clob: ClobTaskData,
    val displayName: String
)
