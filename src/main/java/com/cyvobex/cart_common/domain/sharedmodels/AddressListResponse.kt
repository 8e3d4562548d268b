/*
 * Carries nullable UserAddress data inside the shared BaseResponse envelope.
 */
package com.cyvobex.cart_common.domain.sharedmodels

import com.cyvobex.utility.BaseResponse

data class AddressListResponse(val data: UserAddress?) : BaseResponse()
