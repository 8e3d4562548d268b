/*
 * Implements TaskRepository's cart and task calls by building request bodies and handing each
 * service call to BaseRepository.fetchData, whose ResponseResult is returned. Some methods send a
 * hand-built JSON payload and others a request model. Several map the service response to a domain
 * type inside the same fetchData block, so the mapping runs as part of the fetched work rather
 * than after it.
 */
package unnamed

import com.cyvobex.cart_common.domain.CrossellPlanModel
import com.cyvobex.cart_common.domain.KycData
import com.cyvobex.cart_common.domain.TasksData
import com.cyvobex.cart_common.domain.sharedmodels.CartSubItem
import com.cyvobex.cart_common.domain.sharedmodels.UpdateTaskRequest
import com.cyvobex.cart_common.domain.sharedmodels.UserAddress
import com.cyvobex.networking.helpers.BaseRepository
import com.cyvobex.networking.helpers.ResponseResult
import com.cyvobex.tasklist.data.models.CartRequestModel
import com.cyvobex.tasklist.domain.mapToDomain
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject

class TaskRepoImpl(
	private val taskApiService: TaskApiService,
	gson: Gson
) : BaseRepository(gson), TaskRepository {

	override suspend fun getEligibleItems(cartId: String): ResponseResult<ApiResponse<List<CartSubItem>>> {
		// The request body is {"cartId": cartId}.
		val payload = JsonObject().apply { addProperty("cartId", cartId) }
		return fetchData { taskApiService.getEligibleItems(payload) }
	}

	override suspend fun createSoftBundle(cartId: String, cartSubItemId: List<String>): ResponseResult<ApiResponse<Any>> {
		val payload = JsonObject().apply {
			addProperty("cartId", cartId)
			// The ids are sent in list order as a JSON array of strings, and an empty list sends
			// an empty array.
			add("cartSubItemIds", JsonArray().apply { cartSubItemId.forEach { add(it) } })
		}
		return fetchData { taskApiService.createSoftBundle(payload) }
	}


	override suspend fun updateXsafeAddressTask(
		cartId: String,
		taskId: String,
		dataJson: String
	): ResponseResult<ApiResponse<Any>> {
		return fetchData {
			// dataJson is parsed inside the fetchData block, so malformed JSON surfaces there
			// rather than before the call. The parsed object is sent as the request's clob field.
			val jsonObject = gson.fromJson(dataJson, JsonObject::class.java)
			val request = UpdateTaskRequest(
				cartId = cartId,
				taskId = taskId,
				clob = jsonObject
			)

			taskApiService.updateXsafeAddressTask(request)
		}
	}

	override suspend fun deleteItemFromCart(payload: JsonObject): ResponseResult<ApiResponse<Boolean>> {
		// The caller's payload is forwarded unchanged, and its shape is not checked here.
		return fetchData { taskApiService.deleteItemFromCart(payload) }
	}

	override suspend fun getKycGroup(cartId: String): ResponseResult<ApiResponse<KycData>> {
		return fetchData { taskApiService.getKycGroup(CartRequestModel(cartId = cartId)) }
	}

	override suspend fun fetchTaskList(
		cartId: String,
		accountId: String
	): ResponseResult<TasksData> {
		return fetchData {
			// Only cartId goes to the service, while accountId is used solely by the mapping
			// below.
			val rsp = taskApiService.fetchTaskList(
				CartRequestModel(
					cartId = cartId,
				)
			)
			rsp.mapToDomain(accountId)
		}
	}

	override suspend fun fetchAddressList(
		cartId: String,
		customerId: String,
		sessionId: String
	): ResponseResult<UserAddress> {
		return fetchData {
			val rsp = taskApiService.fetchAddressList(
				AddressListRequest(
					cartId = cartId,
					customerId = customerId,
					sessionId = sessionId
				)
			)
			// The address response is mapped with cartId, not with the customer or session id.
			rsp.mapToDomain(cartId)
		}
	}

	override suspend fun getDthDetails(): ResponseResult<ApiResponse<CrossellPlanModel>> {
		return fetchData {
			val rsp = taskApiService.getDthDetails()
			// Only the response's data part reaches CrossellPlanMapper, and the mapper's result
			// becomes the fetched value.
			CrossellPlanMapper.toModel(rsp.data)
		}
	}
}
