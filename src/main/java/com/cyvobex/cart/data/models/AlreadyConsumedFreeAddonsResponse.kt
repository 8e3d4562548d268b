/*
 * Wraps that consumed-free-add-on data as a BaseResponse payload.
 */
package com.cyvobex.cart.data.models

import com.cyvobex.utility.BaseResponse

data class AlreadyConsumedFreeAddonsResponse(
    val data: AlreadyConsumedFreeAddons
) : BaseResponse()
