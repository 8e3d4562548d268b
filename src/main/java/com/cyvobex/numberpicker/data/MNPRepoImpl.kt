/*
 * Implements MnpApi by handing each call to one of two injected API services and returning
 * whatever BaseRepository's fetchData yields as a ResponseResult. Most methods build a small
 * request object from their arguments inside the fetchData block, so building the request and
 * making the call run together. All calls go through ecafApiService except UPC image parsing,
 * which uses orionNonencryptedApi. The class keeps no state of its own beyond these services and
 * the Gson passed to its base.
 */
package com.cyvobex.numberpicker.data

import com.cyvobex.networking.helpers.BaseRepository
import com.cyvobex.networking.helpers.ResponseResult
import com.google.gson.Gson
import com.google.gson.JsonObject
import unnamed.OrionResponse
import unnamed.ButterflyResponse
import unnamed.MnpApi

internal class MNPRepoImpl(
    private val ecafApiService: EcafApiService,
    gson: Gson,
    private val orionNonencryptedApi: OrionNonencryptedApi
) : BaseRepository(gson), MnpApi {

    override suspend fun checkMnpEligibility(
        msisdn: String?,
        type: String?,
        productType: String?
    ): ResponseResult<MNPEligibilityResponse> {
        return fetchData {
            // The constructor takes msisdn, productType, then type, which differs from this
            // method's parameter order.
            val requestBody = MNPEligiblityRequest(msisdn, productType, type)
            ecafApiService.checkMnpEligiblity(requestBody)
        }
    }

    override suspend fun getMnpConfigPostpaid(requestBody: JsonObject?): ResponseResult<ButterflyResponse<PostpaidConfigData>> {
        return fetchData { ecafApiService.fetchPostpaidConfigurationData(requestBody) }
    }

    /**
     * Sends no request body and, unlike postpaid, wraps the result in OrionResponse.
     */
    override suspend fun getMnpConfigPrepaid(): ResponseResult<OrionResponse<PostpaidConfigData>> {
        return fetchData { ecafApiService.fetchPrepaidConfigurationData() }
    }

    override suspend fun getMnpDetails(mobileNumber: String?): ResponseResult<ButterflyResponse<OperatorBean>> {
        return fetchData { ecafApiService.getnMnpDetails(MnpRequest(mobileNumber)) }
    }

    override suspend fun getOperatorInfo(
        msisdn: String?,
        storeId: String?
    ): ResponseResult<OrionResponse<OperatorInfo>> {
        return fetchData {
            // GetOperatorsRequest takes storeId first, then msisdn.
            ecafApiService.getOperatorInfo(GetOperatorsRequest(storeId, msisdn))
        }
    }

    override suspend fun parseUPCImage(interactionId: String?): ResponseResult<UpcImageParseResponse> {
        return fetchData { orionNonencryptedApi.parseUPCImage(UPCImageParseRequest(interactionId)) }
    }
}
