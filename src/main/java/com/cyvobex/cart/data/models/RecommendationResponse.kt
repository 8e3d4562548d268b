/*
 * Response whose optional data holds recommended products, plus the BaseResponse fields.
 */
package com.cyvobex.cart.data.models

import com.cyvobex.utility.BaseResponse

data class RecommendationResponse(
    val data: RecommendationsData?
):BaseResponse()
