/*
 * Fetches address autocomplete results by turning the incoming JSON object into a string map with
 * Gson and passing it to the API, whose response is returned as is.
 */
package com.cyvobex.feasibility.data.datastores

import com.cyvobex.feasibility.data.api.FeasibilityApi
import com.cyvobex.feasibility.domain.datamodel.response.AutoCompleteAddressResponse
import com.cyvobex.networking.helpers.DataStore
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

class AutoCompleteCloudDataStore(
    private val feasibilityApi: FeasibilityApi
) : DataStore<AutoCompleteAddressResponse> {
    override suspend fun getDataFromSource(obj: JsonObject?): AutoCompleteAddressResponse {
        // The TypeToken keeps the generic Map<String, String> type at runtime, so Gson builds a
        // typed string map instead of a raw one.
        val type = object : TypeToken<Map<String, String>>() {}.type
        val map: Map<String, String> = Gson().fromJson(obj, type)
        return feasibilityApi.autoCompleteAddress(map)
    }

}
