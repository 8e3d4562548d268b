/*
 * Wraps nullable task data in the shared BaseResponse envelope.
 */
package com.cyvobex.cart_common.domain

import com.cyvobex.utility.BaseResponse

data class TasksResponse(val data: TasksData?) : BaseResponse()
