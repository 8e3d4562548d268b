/*
 * Location fields for one city, all nullable, including state codes and pin code.
 */
package com.cyvobex.cart_common.domain

data class CityDetails(

    val stateCode: String?,
    val stateName: String?,
    val cityName: String?,
    val cityCode: String?,
    val pinCode: String?

)
