package com.cyvobex.feasibility.data.api

import com.cyvobex.feasibility.domain.datamodel.response.AutoCompleteAddressResponse
import retrofit2.http.GET
import retrofit2.http.QueryMap
import unnamed.RecommendationApi

/**
 * The eDSL calls of the feasibility screens: those of [RecommendationApi] (nearest RSU, network
 * elements, buildings, pincode, plans) and the address suggestions for a typed address.
 */
interface FeasibilityApi : RecommendationApi {
    @GET("http://services.example:8083/eDSL/edsl/address/autoComplete")
    suspend fun autoCompleteAddress(@QueryMap request: Map<String, String>): AutoCompleteAddressResponse
}
