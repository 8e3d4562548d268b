/*
 * Response with an optional list of CityDetails, extending EcafBaseResponse.
 */
package com.cyvobex.cart_common.domain

import com.cyvobex.utility.EcafBaseResponse

data class CityDetailsResponse (

    val cityDetails:List<CityDetails>?
) : EcafBaseResponse()
