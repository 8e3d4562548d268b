/*
 * Turns inbox calls into JSON request bodies and sends them to remote sources, wrapping each call
 * in the inherited fetchData so every method returns a ResponseResult. Inbox pages and
 * payment-link resends go through the injected data stores, while order sync, config and status
 * details call CartApi5 directly. Request models are converted to JsonObject trees with the shared
 * Gson. Only fetchOrderStatusDetails takes a JsonObject the caller has already built.
 */
package com.cyvobex.cart.data.remote.repo

import com.cyvobex.cart.data.models.InboxData
import com.cyvobex.cart.data.models.InboxRequestModel
import com.cyvobex.cart.data.models.OrderStatusDetails
import com.cyvobex.cart.data.models.ResendPaymentRequest
import com.cyvobex.cart.data.models.SyncInboxRequest
import com.cyvobex.networking.helpers.BaseRepository
import com.cyvobex.networking.helpers.DataStore
import com.cyvobex.networking.helpers.ResponseResult
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

import unnamed.ApiResponse
import unnamed.CartApi5
import unnamed.AgentCartData
import unnamed.DataStoreResult
import unnamed.InboxRepository
import unnamed.unwrapOrderStatusDetails

class InboxRepoImpl(
    private val inboxCloudDataStore: DataStore<ApiResponse<InboxData>>,
    private val resendLinkCloudDataStore: DataStore<DataStoreResult<String>>,
    private val inboxApi: CartApi5,
    private val cartData: AgentCartData,
    gson: Gson
) : BaseRepository(gson), InboxRepository {

    override suspend fun getInboxList(
        pageNumber: Int,
        pageSize: Int?,
        query: String?,
        fromTime: Long?,
        toTime: Long?,
        statusList: List<String>?,
        typeList: List<String>?
    ): ResponseResult<ApiResponse<InboxData>> {
        val gson = this.gson
        // The agent id is read from AgentCartData on each call, so a change there shows up in the
        // next page request without rebuilding the repository.
        val mRequest = InboxRequestModel(
            cartData.getAgentId(),
            pageNumber,
            // default page size when none is given
            pageSize ?: 5,
            query,
            fromTime,
            toTime,
            statusList,
            typeList
        )
        // The cast holds because a model object serialises to a JSON object, and the data store
        // takes that JsonObject as its request.
        val request = gson.toJsonTree(mRequest) as JsonObject
        return fetchData { inboxCloudDataStore.getDataFromSource(request) }
    }

    override suspend fun syncInboxOrder(orderId: String): ResponseResult<ApiResponse<InboxData.Content>> {
        val request = gson.toJsonTree(SyncInboxRequest(orderId)) as JsonObject
        return fetchData { inboxApi.syncCartOrder(request) }
    }

    override suspend fun resendPaymentLink(
        orderId: String,
        waNumber: String
    ): ResponseResult<DataStoreResult<String>> {
        val request = gson.toJsonTree(ResendPaymentRequest(orderId, waNumber)) as JsonObject
        return fetchData { resendLinkCloudDataStore.getDataFromSource(request) }
    }

    override suspend fun getInboxConfig(): ResponseResult<Map<String, List<String>>> {
        return fetchData {
            val response = inboxApi.fetchConfig()
            // Generic type arguments are erased at runtime, so the anonymous TypeToken subclass is
            // what carries Map<String, List<String>> to Gson. Passing Map::class alone would lose
            // the key and value types.
            val type = object : TypeToken<Map<String, List<String>>>() {}.type
            // response.data must already be a JsonElement; any other value fails the cast inside
            // the fetchData block.
            gson.fromJson(response.data as JsonElement, type)
        }
    }

    override suspend fun fetchOrderStatusDetails(request: JsonObject): ResponseResult<ArrayList<OrderStatusDetails>> =
        fetchData {
            // The caller's request is sent unchanged, with no agent id added here, and
            // unwrapOrderStatusDetails turns the API response into the list.
            inboxApi.fetchInboxDetails(request).unwrapOrderStatusDetails()
        }
}
