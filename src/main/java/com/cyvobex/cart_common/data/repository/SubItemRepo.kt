/*
 * Builds JSON request bodies for cart sub-item fetches and task updates, then sends each one
 * through CartApi4 inside the inherited fetchData, so every method returns a ResponseResult. Both
 * fetch methods send only the cart id and the sub-item id. updateTask parses a JSON string from
 * the caller and wraps it in an UpdateTaskRequest. updateXsafeTask builds its body from the fields
 * of a SubXsafeItemWrapper. Parsing and serializing use the gson member inherited from
 * BaseRepository.
 */
package com.cyvobex.cart_common.data.repository

import android.content.Context

import com.cyvobex.cart_common.domain.repository.SubItemRepository
import com.cyvobex.cart_common.domain.sharedmodels.FetchXsafeItemWrapper
import com.cyvobex.cart_common.domain.sharedmodels.SubItemWrapper
import com.cyvobex.cart_common.domain.sharedmodels.SubXsafeItemWrapper
import com.cyvobex.cart_common.domain.sharedmodels.UpdateTaskRequest
import com.cyvobex.cart_common.domain.sharedmodels.XsafeCameraRequest
import com.cyvobex.networking.helpers.BaseRepository
import com.cyvobex.networking.helpers.ResponseResult
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

import java.util.HashMap

import unnamed.ApiResponse
import unnamed.CartApi4

open class SubItemRepo(
    gson: Gson,
    private val subItemApi: CartApi4,
    private val context: Context
) : BaseRepository(gson), SubItemRepository {

    override suspend fun fetchCartSubItem(
        cartId: String,
        cartSubItemId: String
    ): ResponseResult<ApiResponse<SubItemWrapper>> {
        val jsonObject = JsonObject()
        jsonObject.addProperty("cartSubItemId", cartSubItemId)
        jsonObject.addProperty("cartId", cartId)
        return fetchData { subItemApi.fetchCartSubItem(jsonObject) }
    }

    override suspend fun fetchXsafeCartSubItem(
        cartId: String,
        cartSubItemId: String
    ): ResponseResult<ApiResponse<FetchXsafeItemWrapper>> {
        val jsonObject = JsonObject()
        jsonObject.addProperty("cartSubItemId", cartSubItemId)
        jsonObject.addProperty("cartId", cartId)
        return fetchData { subItemApi.fetchXsafeCartSubItem(jsonObject) }
    }

    override suspend fun updateTask(
        cartId: String, cartSubItemId: String, taskJson: String
    ): ResponseResult<ApiResponse<Any>> {
        return fetchData {
            // The parse runs inside the fetchData block, so it happens as part of the wrapped call
            // and not before fetchData starts.
            val jsonObject = gson.fromJson(taskJson, JsonObject::class.java)
            subItemApi.updateTask(UpdateTaskRequest(cartId, cartSubItemId, jsonObject))
        }
    }

    override suspend fun updateXsafeTask(wrapper: SubXsafeItemWrapper): ResponseResult<ApiResponse<Any>> {
        val jsonObject = JsonObject()
        jsonObject.addProperty("cartId", wrapper.cartId)
        jsonObject.addProperty("isTaskDone", wrapper.isTaskDone)
        jsonObject.addProperty("action", wrapper.action)
        // These TypeTokens carry the generic element types that erasure would hide, so Gson
        // serializes the lists and the map with their declared element types.
        val itemsType = object : TypeToken<List<XsafeCameraRequest?>?>() {}.type
        val taskType = object : TypeToken<List<String?>?>() {}.type
        val taskClobMapType = object : TypeToken<HashMap<String?, Any?>?>() {}.type
        // The wrapper's cartSubItem list is sent under the key cartSubItemsListDTO.
        jsonObject.add("cartSubItemsListDTO", gson.toJsonTree(wrapper.cartSubItem, itemsType))
        jsonObject.add("taskType", gson.toJsonTree(wrapper.taskType, taskType))
        jsonObject.add("taskClobMap", gson.toJsonTree(wrapper.taskClobMap, taskClobMapType))
        return fetchData { subItemApi.updateXsafeTask(jsonObject) }
    }
}
