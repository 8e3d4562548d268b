/*
 * Implements the number picker repository by forwarding each call to one of three API services. It
 * builds request bodies from the call's arguments and from the shared CartSession, which supplies
 * store id, circle id, MSISDN and POS number. Each method runs its network call inside fetchData,
 * inherited from BaseRepository, which returns a ResponseResult; two methods first convert the raw
 * response through ResponseMappers. Session values are read when the request is built, so they
 * reflect whatever the session holds at that moment.
 */
package com.cyvobex.numberpicker.data

import com.cyvobex.networking.helpers.BaseRepository
import com.cyvobex.networking.helpers.ResponseResult
import com.cyvobex.numberpicker.domain.models.NumberInfo
import com.cyvobex.numberpicker.domain.models.PostpaidESIMInfo
import com.cyvobex.numberpicker.domain.models.PrepaidCYNInfo
import com.cyvobex.numberpicker.domain.models.PrepaidESIMInfo
import com.google.gson.Gson
import com.google.gson.JsonObject
import okhttp3.MultipartBody
import okhttp3.RequestBody
import unnamed.OrionResponse
import unnamed.ApiResponse
import unnamed.CartSession
import unnamed.ButterflyResponse
import unnamed.DateTimeUtils
import unnamed.NumberPickerRepository
import unnamed.ResponseMappers
import java.util.UUID

/**
 * Gson is handed straight to BaseRepository and not kept as a field, so this class never uses it
 * directly.
 */
class NPickerRepoImpl(
    private val ecafApiService: EcafApiService,
    private val orionNonencryptedApi: OrionNonencryptedApi,
    private val numberPickerData: CartSession,
    private val orionEncryptedApi: OrionEncryptedApi,
    gson: Gson
) : BaseRepository(gson), NumberPickerRepository {

    override suspend fun fetchP2pBenefit(msisdn: String): ResponseResult<P2pValidityTransferData> =
        fetchData {
            val requestBody = JsonObject().apply {
                addProperty("msisdn", msisdn)
            }

            // The raw response is mapped to P2pValidityTransferData inside the fetchData block, so
            // callers receive the mapped model rather than the API envelope.
            val response = ecafApiService.fetchP2pBenefit(requestBody)
            ResponseMappers.toP2pValidityTransferData(response)
        }

    override suspend fun requestP2POtp(msisdn: String): ResponseResult<ButterflyResponse<OTPResponseBean>> =
        fetchData {
            ecafApiService.requestP2pOtp(P2PRequest(msisdn))
        }

    override suspend fun sendSafoLinkP2P(
        mobileNumber: String,
        cartId: String
    ): ResponseResult<ApiResponse<SendSafoP2PResponseData>> = fetchData {
        val requestBody = JsonObject().apply {
            addProperty("mobileNumber", mobileNumber)
            addProperty("cartId", cartId)
        }
        ecafApiService.sendSafoLinkP2P(requestBody)
    }

    override suspend fun validateP2POtp(
        msisdn: String,
        otp: String,
        cartId: String,
        requestId: String
    ): ResponseResult<ButterflyResponse<GetP2PDetails>> =
        fetchData {
            ecafApiService.validateP2pOtp(P2POTPVaidationRequest(msisdn, otp, cartId, requestId))
        }

    override suspend fun validatePostpaidEsim(eid: String, interactionId: String):
            ResponseResult<ButterflyResponse<PostpaidESIMInfo>> =
        fetchData {
            // Besides the two arguments, the body carries fixed source and requestFlag values, the
            // session's circle id and the current time formatted by DateTimeUtils.
            val requestBody = JsonObject().apply {
                addProperty("eid", eid)
                addProperty("interactionId", interactionId)
                addProperty("source", "ecaf")
                addProperty("requestFlag", "1")
                addProperty("circleId", numberPickerData.circleId)
                addProperty("requestDateTime", DateTimeUtils.formatDateTime(System.currentTimeMillis()))
            }
            ecafApiService.validatePostpaidEsim(requestBody)
        }

    override suspend fun fetchPreBookPrepaidNumbers():
            ResponseResult<OrionResponse<List<PrepaidCYNInfo>>> =
        fetchData {
            // The pre-book search sends null hlrNo and searchPattern, while fetchPrepaidNumbers
            // fills both from its arguments. In both requests salesChannelId is "91" followed by
            // the session MSISDN; for example, 9876543210 becomes 919876543210.
            val request = PrepaidCYNRequest(
                storeId = numberPickerData.storeId,
                hlrNo = null,
                salesChannelId = "91" + numberPickerData.getMsisdn(),
                searchPattern = null
            )
            orionNonencryptedApi.fetchPreBookPrepaidNumbers(request)
        }

    override suspend fun fetchPrepaidNumbers(
        searchPattern: String,
        hlrNo: String
    ): ResponseResult<OrionResponse<List<PrepaidCYNInfo>>> =
        fetchData {
            val request = PrepaidCYNRequest(
                storeId = numberPickerData.storeId,
                hlrNo = hlrNo,
                salesChannelId = "91" + numberPickerData.getMsisdn(),
                searchPattern = searchPattern
            )
            orionNonencryptedApi.fetchPrepaidNumbers(request)
        }

    override suspend fun getNumbers(
        searchCriteriaType: String,
        searchCriteriaValue: String,
        isPreBook: Boolean,
        isVanity: String,
        isFree: String
    ): ResponseResult<ButterflyResponse<List<NumberInfo>>> {
        return fetchData {
            // The parameter names do not match the request fields: isVanity is sent as nptPrefix
            // and isFree as claimNumbers, both as strings, while isPreBook stays a Boolean.
            val request = GetNumbersRequest(
                searchCriteriaType = searchCriteriaType,
                searchCriteriaValue = searchCriteriaValue,
                storeId = numberPickerData.storeId,
                isPreBook = isPreBook,
                nptPrefix = isVanity,
                claimNumbers = isFree,
            )
            ecafApiService.fetchNewNumbers(request)
        }
    }

    override suspend fun uploadImage(
        interactionId: RequestBody,
        imageType: RequestBody,
        latitude: RequestBody,
        longitude: RequestBody,
        lob: RequestBody,
        docType: RequestBody,
        captureTime: RequestBody,
        file: MultipartBody.Part
    ): ResponseResult<ImageUploadResult> =
        fetchData {
            // The file part is passed first and the form parts after it, an order that differs
            // from this method's parameters, so the arguments must line up with the service's
            // declared parameter order. The result is mapped to ImageUploadResult before fetchData
            // wraps it.
            ResponseMappers.toImageUploadResult(
                orionNonencryptedApi.uploadImage(
                    file,
                    interactionId,
                    imageType,
                    latitude,
                    longitude,
                    lob,
                    docType,
                    captureTime
                )
            )
        }

    override suspend fun validatePrepaidEsim(
        eid: String,
        interactionId: String
    ): ResponseResult<OrionResponse<PrepaidESIMInfo>> =
        fetchData {
            // The eid is sent as requestNumber, and storeId is filled from the session's posNumber
            // rather than its storeId. requestDatetime is raw epoch milliseconds, unlike the
            // formatted string used for postpaid eSIM, and mapId is a fresh random UUID on each
            // call.
            val request = PrepaidEsimValidateRequest(
                requestNumber = eid,
                interactionId = interactionId,
                channel = "ecaf",
                actionType = "",
                isPortIn = "1",
                requestDatetime = System.currentTimeMillis(),
                requestuser = "",
                circleId = numberPickerData.circleId,
                simType = "prepaid",
                storeId = numberPickerData.posNumber,
                mapId = UUID.randomUUID().toString()
            )
            // This is the only call in this class that goes through the encrypted Orion service;
            // the other Orion requests use the non-encrypted one.
            orionEncryptedApi.validatePrepaidEsim(request)
        }

}
